package locator.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.ResultLocation;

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
import app.status.AppStatHelper;
import location.locator.LocationReceiver;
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
    public void insideADownloadedFenceItsIndoorLocatorPassesOnTheHostsIndoorFixes() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        SdkCore.setReporter(new MotionListener() {
            @Override
            public ResultLocation getLocation() {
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
                "{\"specific\":{\"enable\":true,\"url\":\"http://fence-data.example/specific/\",\"locator\":\"_6_\"}}"));
        // The fence's locator works indoors (iod 1) in every scene (_0_).
        AppStatHelper.onStatusEvent("cmdappiod", 1, 100, null);
        SpecificFenceManager fences = SpecificFenceManager.create(SdkCore.getTaskContext());
        final List<AmapLocation> fixes = new ArrayList<>();
        fences.setListener(new LocationReceiver() {
            @Override
            public void handleLocation(AmapLocation location) {
            }

            @Override
            public void onLocationChanged(AmapLocation location) {
                fixes.add(location);
            }

            @Override
            public void onStatusChanged(String provider, int status) {
            }
        });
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
        assertTrue(LocatorCache.getInstance().get("6") instanceof FusionIndoorLocator);

        // The host answers with a fused fix, then with an indoor Wi-Fi fix (status -1, type 3).
        ResultLocation flp = new ResultLocation("network", 0, 0);
        flp.c0(39.909);
        flp.f0(116.398);
        flp.setFlp(true);
        requests.get(0).processLocation(flp, null);
        ResultLocation wifi = new ResultLocation("network", 0, 0);
        wifi.c0(39.909);
        wifi.f0(116.398);
        wifi.setRetype("-1");
        wifi.setSubType("3");
        requests.get(0).processLocation(wifi, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fixes.size());
        assertEquals("indoor", fixes.get(0).D());
        assertEquals(-8, fixes.get(0).I());
        assertEquals(-9, fixes.get(1).I());
        assertEquals(6, fixes.get(1).t("loc_code", 0));
        assertEquals("B000A7BD6C", fixes.get(1).B());

        fences.stop();
        assertTrue(requests.isEmpty());
    }
}
