package location.discern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.amap.location.api.define.DiscernResult;
import com.amap.location.support.bean.location.ResultLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.LocationExample;
import app.core.SdkCore;
import app.location.model.LocationInfo;
import app.location.motion.MotionConfig;
import app.location.motion.MotionListener;
import app.location.sdk.common.thread.TaskContext;
import location.callback.RequestListener;

@RunWith(RobolectricTestRunner.class)
public class DiscernManagerTest {

    /** The request manager's last network fix, which the distance stage compares with. */
    private static ResultLocation lastNetworkFix;

    private static LocationInfo fix(double lat, int gpsStatus) {
        LocationInfo info = new LocationInfo("gps", 1, 0);
        info.setLatitude(lat);
        info.setLongitude(116.3975);
        info.setGpsStatus(gpsStatus);
        return info;
    }

    @Test
    public void stagesScoreInOrderAndAMissingReferenceIsRetriedLater() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationExample.feed(new double[0][]);
        SdkCore.setReporter(new MotionListener() {
            @Override
            public ResultLocation getLocation() {
                return lastNetworkFix;
            }

            @Override
            public void onReport(MotionConfig config, TaskContext context, Map<String, String> params) {
            }

            @Override
            public void onStateChanged(MotionConfig config, boolean enabled, TaskContext context) {
            }

            @Override
            public void onStop(MotionConfig config) {
            }
        });
        final List<DiscernResult> later = new ArrayList<>();
        RequestListener listener = new RequestListener() {
            @Override
            public String getName() {
                return "test";
            }

            @Override
            public void onRequest(DiscernResult request) {
                later.add(request);
            }
        };
        DiscernManager discern = DiscernManager.getInstance();

        DiscernResult counted = discern.locate(fix(39.9087, 1), listener);
        assertEquals("1/100/11", counted.code + "/" + counted.score + "/" + counted.stage);

        lastNetworkFix = null;
        assertEquals(9, discern.locate(fix(39.9087, 0), listener).code);
        lastNetworkFix = new ResultLocation("network", 1, 0);
        lastNetworkFix.setLatitude(39.9150);
        lastNetworkFix.setLongitude(116.3975);
        LocationExample.advance(Duration.ofSeconds(DiscernConfig.intervalSeconds));
        assertEquals(1, later.size());
        assertEquals("3/40/31", later.get(0).code + "/" + later.get(0).score + "/" + later.get(0).stage);

        lastNetworkFix.setLatitude(39.9090);
        assertEquals(0, discern.locate(fix(39.9087, 0), listener).code);
        assertEquals(-2, discern.locate(null, listener).code);
    }
}
