package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.core.SdkCore;
import app.location.cache.CollectConfig;
import app.location.cache.DataBlock;
import app.upload.collect.UploadBatch;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class SaveManagerTest {

    @Test
    public void batchesOfOneRecordComeBackUntilTheDailyTrafficIsUsedAndAKeptOneReturns() {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        SaveManager saves = new SaveManager(SdkCore.getTaskContext(), new CollectConfig() {
            @Override
            public long getTrafficLimit() {
                return 300;
            }
        });
        saves.release();
        saves.cacheItem(new DataBlock(1, new byte[100]));
        saves.cacheItem(new DataBlock(2, new byte[100]));
        assertNull(saves.loadPending());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        // Each upload counts 117 bytes (the record and its overhead) against the 300 allowed.
        assertEquals(1, upload(saves, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(2, upload(saves, false));
        assertEquals(1, upload(saves, false));
        saves.cacheItem(new DataBlock(3, new byte[10]));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(saves.loadPending());
    }

    /** Loads the pending batch, checks it holds one encoded record, and reports it uploaded. */
    private static int upload(SaveManager saves, boolean keep) {
        DataBlock block = saves.loadPending();
        UploadBatch batch = (UploadBatch) block.getTag();
        assertEquals(1, batch.records.size());
        int type = batch.records.get(0).getType();
        saves.saveItem(keep, block);
        return type;
    }
}
