package app.gnss.assist.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.amap.location.support.bean.location.AmapLocation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import app.gnss.GnssTestHost;
import app.gnss.algo.GnssAlgoConfig;
import app.plugin.table.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class FenceManagerTest {

    private static AmapLocation fix(double lat, double lng) {
        AmapLocation location = new AmapLocation("gps", 1, 0);
        location.c0(lat);
        location.f0(lng);
        return location;
    }

    @Test
    public void aFixCountsInsideTheCitysDownloadedFenceUntilTheFenceIsDisabled() throws Exception {
        GnssTestHost host = GnssTestHost.start("{}");
        GnssAlgoConfig.applyFenceConfig(new JSONObject("{\"isCity\":true,\"furl\":\"https://gnss.example/fence\"}"));
        DeviceInfo.setAdcode("310000");
        String fence = Base64.encodeToString("lujiazui,2,31.22,31.25,121.49,121.52,-0.5,25,1".getBytes(), Base64.NO_WRAP);
        host.files.put("https://gnss.example/fence/310000/fence.blds",
                ("[{\"fence\":\"" + fence + "\",\"md5id\":\"m9\"}]").getBytes());
        final FenceManager manager = new FenceManager(GnssTestHost.main());

        assertFalse(manager.checkFence(fix(31.23, 121.50)));
        GnssTestHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return manager.checkFence(fix(31.23, 121.50));
            }
        });
        assertEquals("lujiazui", manager.getFence().name);
        assertEquals("m9", manager.getFence().md5Id);
        assertTrue(manager.getFence().inside);

        // Disabled, the fence does not count; leaving it lifts the disable.
        manager.setDisabled(true);
        assertFalse(manager.checkFence(fix(31.23, 121.50)));
        assertFalse(manager.checkFence(fix(30.0, 120.0)));
        assertTrue(manager.checkFence(fix(31.23, 121.50)));
    }
}
