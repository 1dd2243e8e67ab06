package app.gnss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.ResultLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import app.location.motion.MotionConfig;
import app.plugin.table.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class GnssRestrictorTest {

    private static String box(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    private static AmapLocation fix(String provider, double lat, double lng) {
        ResultLocation location = new ResultLocation(provider, 1, 0);
        location.c0(lat);
        location.f0(lng);
        location.setValid(true);
        return location;
    }

    @Test
    public void aGpsFixInAFenceCountsOnlyWithANetworkFixInThePairedBox() throws Exception {
        final GnssTestHost host = GnssTestHost.start(
                "{\"restrictor\":{\"enable\":true,\"url\":\"https://fences.example/restrict\"}}");
        DeviceInfo.setAdcode("110000");
        host.files.put("https://fences.example/restrict/110000/fence.blds", ("[{\"gps\":\"" + box("39.90,116.39,39.92,116.41")
                + "\",\"net\":\"" + box("39.905,116.395,39.915,116.405") + "\",\"md5id\":\"f1\"}]").getBytes());
        final GnssRestrictor restrictor = GnssRestrictor.getInstance();
        restrictor.loadConfig(GnssTestHost.main(), true);

        // The first fix starts the fence download for the host's area; until it is parsed no fix is restricted.
        assertEquals(2, restrictor.checkLocation(fix("gps", 39.91, 116.40)));
        GnssTestHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return restrictor.checkLocation(fix("gps", 39.91, 116.40)) == 3;
            }
        });
        // Pending: network fixes were asked for once, from the host's location service.
        assertEquals(1, host.subscribers.size());
        MotionConfig network = host.subscribers.get(0);

        // A network fix outside the paired box: the GPS fix does not count.
        network.processLocation((ResultLocation) fix("network", 39.95, 116.45), null);
        assertEquals(2, restrictor.checkLocation(fix("gps", 39.91, 116.40)));
        network.processLocation((ResultLocation) fix("network", 39.91, 116.40), null);
        assertEquals(1, restrictor.checkLocation(fix("gps", 39.91, 116.40)));
        assertEquals("f1", new String(host.reported(100771).get(0)));

        // Leaving every fence drops the network subscription.
        assertEquals(2, restrictor.checkLocation(fix("gps", 31.2, 121.5)));
        assertTrue(host.subscribers.isEmpty());
    }
}
