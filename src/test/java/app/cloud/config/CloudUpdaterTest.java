package app.cloud.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.core.SdkCore;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class CloudUpdaterTest {

    @Test
    public void fetchesTheServersConfigAfterStartAndAppliesIt() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        CloudUpdater updater = new CloudUpdater(false, SdkCore.getTaskContext());
        updater.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, CloudConfig.getInstance().getInt("cloud_check", 0));

        // The fetch runs 2.5 s after start, on the SDK's executor; the server's gzipped answer
        // (stubs/server/data/aloc/updatable) holds the provider's config.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int i = 0; i < 100 && CloudConfig.getInstance().getInt("cloud_check", 0) == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(7, CloudConfig.getInstance().getInt("cloud_check", 0));
        updater.stop();
    }
}
