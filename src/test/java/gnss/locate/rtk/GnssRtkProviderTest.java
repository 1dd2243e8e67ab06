package gnss.locate.rtk;

import static org.junit.Assert.assertEquals;

import com.amap.location.support.bean.location.AmapLocation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.LocationExample;
import app.gnss.GnssRestrictor;
import app.cloud.config.CloudConfig;
import app.core.SdkCore;
import location.locator.LocationReceiver;

@RunWith(RobolectricTestRunner.class)
public class GnssRtkProviderTest {

    /** Starts a provider under the given cloud settings that hands its fixes to received. */
    private static GnssRtkProvider startProvider(String config, final List<AmapLocation> received) throws Exception {
        LocationExample.feed(new double[0][]);
        // A fresh restrictor: the one an earlier test loaded may hold a fence around these fixes.
        ReflectionHelpers.setStaticField(GnssRestrictor.class, "instance", null);
        CloudConfig.getInstance().setConfig(new JSONObject(config));
        GnssRtkProvider provider = new GnssRtkProvider(false, SdkCore.getWorkLooper());
        provider.setListener(new LocationReceiver() {
            @Override
            public void handleLocation(AmapLocation location) {
            }

            @Override
            public void onLocationChanged(AmapLocation location) {
                received.add(location);
            }

            @Override
            public void onStatusChanged(String provider, int status) {
            }
        });
        provider.start();
        LocationExample.advance(Duration.ZERO);
        return provider;
    }

    @Test
    public void gpsFixesReachTheListenerUntilTheSameFixRepeatsTooOften() throws Exception {
        List<AmapLocation> received = new ArrayList<>();
        GnssRtkProvider provider = startProvider("{\"gnssfilter_nmsize\":5}", received);

        LocationExample.simulate(new double[][]{{39.9087, 116.3975, 8}, {39.9092, 116.3975, 8}});
        assertEquals(2, received.size());
        assertEquals(39.9092, received.get(1).getLatitude(), 1e-9);

        double[][] standing = new double[7][];
        Arrays.fill(standing, new double[]{39.9100, 116.3975, 8});
        LocationExample.simulate(standing);
        assertEquals(2 + 5, received.size());

        provider.stop();
        LocationExample.simulate(new double[][]{{39.9110, 116.3975, 8}});
        assertEquals(7, received.size());
    }

    @Test
    public void withTheCommonChecksOnARepeatOfTheLastAcceptedFixIsDropped() throws Exception {
        List<AmapLocation> received = new ArrayList<>();
        GnssRtkProvider provider = startProvider("{\"gnssfilter_nmsize\":5,\"forgery\":{\"common\":true}}", received);

        LocationExample.simulate(new double[][]{{39.9087, 116.3975, 8}, {39.9087, 116.3975, 8}, {39.9092, 116.3975, 8}});
        assertEquals(2, received.size());
        assertEquals(39.9092, received.get(1).getLatitude(), 1e-9);
        provider.stop();
        // The providers of later tests keep the default checks.
        CloudConfig.getInstance().setConfig(new JSONObject("{\"gnssfilter_nmsize\":5}"));
    }
}
