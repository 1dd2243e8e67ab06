package cache.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.flatbuffers.Table;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import app.core.SdkCore;
import app.upload.collect.UploadBatch;
import dorrovan.builders.UploadBuilder;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    private CacheManager cache;

    @Before
    public void setUp() {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        cache = new CacheManager(SdkCore.getTaskContext());
    }

    @Test
    public void bufferedItemsReachTheStoreAfterAMinuteAndUploadAsOneMessage() {
        cache.add(9, new byte[]{9});
        cache.flush();
        cache.add(1, new byte[]{1, 2});
        cache.add(2, new byte[]{3});
        cache.add(3, new byte[]{4});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(cache.takeBatch(true, 2, 1024));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, cache.getCount());

        UploadBatch batch = cache.takeBatch(true, 2, 1024);
        assertEquals(2, batch.records.size());
        assertEquals(1, cache.getCount());
        byte[] upload = new UploadBuilder().buildUpload(new byte[]{7, 8}, null, batch.records);

        Message message = new Message(upload);
        assertArrayEquals(new byte[]{7, 8}, message.bytes(0));
        assertEquals(2, message.length(2));
        assertNull(new UploadBuilder().buildUpload(null, null, batch.records));
    }

    @Test
    public void tenKilobytesFlushAtOnceAndAFullStoreDropsTheBatch() {
        cache.flush();
        for (int i = 0; i < 12; i++) {
            cache.add(1, new byte[10 * 1024]);
        }
        assertEquals(9, cache.getCount());
        UploadBatch batch = cache.takeBatch(false, 9, 30 * 1024);
        assertEquals(2, batch.records.size());
        cache.release(batch);
        cache.add(1, new byte[10 * 1024]);
        assertEquals(8, cache.getCount());
    }

    /** Reads the upload message's slots: byte vectors and vector lengths. */
    static class Message extends Table {
        Message(byte[] data) {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            __reset(buffer.getInt(0), buffer);
        }

        byte[] bytes(int slot) {
            int o = __offset(4 + 2 * slot);
            byte[] out = new byte[__vector_len(o)];
            for (int i = 0; i < out.length; i++) {
                out[i] = bb.get(__vector(o) + i);
            }
            return out;
        }

        int length(int slot) {
            return __vector_len(__offset(4 + 2 * slot));
        }
    }
}
