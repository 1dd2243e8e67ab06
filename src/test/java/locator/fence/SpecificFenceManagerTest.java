package locator.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.a;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cloud.config.CloudConfig;
import app.core.SdkCore;
import app.location.motion.MotionConfig;
import app.location.motion.MotionListener;
import app.location.sdk.common.thread.TaskContext;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class SpecificFenceManagerTest {
    /** The location requests the indoor locators put to the host. */
    private final List<MotionConfig> requests = new ArrayList<>();

    private static AmapLocation fix(double lat, double lng) {
        AmapLocation location = new AmapLocation("gps", 0, 0);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(SdkCore.getClock().currentTimeMillis());
        return location;
    }

    @Test
    public void insideADownloadedFenceItsIndoorLocatorAsksTheHostForLocations() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        SdkCore.setReporter(new MotionListener() {
            @Override
            public a getLocation() {
                return null;
            }

            @Override
            public void onReport(MotionConfig config, TaskContext context, Map<String, String> params) {
            }

            @Override
            public void onStateChanged(MotionConfig config, boolean enabled, TaskContext context) {
                requests.add(config);
            }

            @Override
            public void onStop(MotionConfig config) {
                requests.remove(config);
            }
        });
        CloudConfig.getInstance().setConfig(new JSONObject(
                "{\"specific\":{\"enable\":true,\"url\":\"http://fence-data.example/specific/\",\"locator\":\"_5_\"}}"));
        SpecificFenceManager fences = SpecificFenceManager.create(SdkCore.getTaskContext());
        fences.start();

        // The first fix starts the download of the fence file (stubs/server/data/specific/other/fence.blds).
        fences.onLocation(fix(39.908, 116.397));
        for (int i = 0; i < 100 && requests.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // A fence counts as entered at the second fix inside it.
            fences.onLocation(fix(39.908, 116.397));
        }
        assertEquals(1, requests.size());
        assertTrue(LocatorCache.getInstance().get("5") instanceof WifiIndoorLocator);

        fences.stop();
        assertTrue(requests.isEmpty());
    }
}
