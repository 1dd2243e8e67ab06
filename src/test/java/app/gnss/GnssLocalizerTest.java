package app.gnss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.amap.location.support.bean.location.AmapLocation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import app.gnss.algo.GnssAlgoConfig;
import app.plugin.table.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class GnssLocalizerTest {

    private static AmapLocation fix(double lat, double lng) {
        AmapLocation location = new AmapLocation("gps", 1, 0);
        location.c0(lat);
        location.f0(lng);
        return location;
    }

    @Test
    public void insideAFenceWithItsModelTheFixWaitsForTheAlgorithm() throws Exception {
        GnssTestHost host = GnssTestHost.start("{}");
        GnssAlgoConfig.applyFenceConfig(new JSONObject("{\"filter\":true,\"isCity\":true,"
                + "\"furl\":\"https://gnss.example/fence\",\"murl\":\"https://gnss.example/m/\"}"));
        GnssAlgoConfig.algoMode = 0;
        DeviceInfo.setAdcode("310000");
        String fence = Base64.encodeToString("lujiazui,2,31.22,31.25,121.49,121.52,-0.5,25,0".getBytes(), Base64.NO_WRAP);
        host.files.put("https://gnss.example/fence/310000/fence.blds", ("[{\"fence\":\"" + fence + "\"}]").getBytes());
        // No model for this device's channel: the fence's own model is used.
        host.files.put("https://gnss.example/m/lujiazui.txt", ("{\"leftChilds\":[1,-1,-1],\"rightChilds\":[2,-1,-1],"
                + "\"indices\":[0,0,0],\"classes\":[0,1,2],\"thresholds\":[0.5,0,0],\"featureflag\":[1,0,0,0]}").getBytes());
        final GnssLocalizer localizer = new GnssLocalizer(GnssTestHost.main(), null);

        assertEquals(2, localizer.processLocation(fix(31.23, 121.50)));
        // Pending once the fence and its model are in; the fence's data is not ready, so network
        // fixes are asked for.
        GnssTestHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return localizer.processLocation(fix(31.23, 121.50)) == 3;
            }
        });
        assertTrue(host.requested.contains("https://gnss.example/m/lujiazui.txt"));
        assertTrue(GnssAlgoConfig.algoMode != 0);
        assertEquals(1, host.subscribers.size());

        // Leaving the fence stops it and drops the network request.
        assertEquals(2, localizer.processLocation(fix(30.0, 120.0)));
        assertTrue(host.subscribers.isEmpty());

        GnssAlgoConfig.applyFenceConfig(new JSONObject("{\"filter\":false}"));
        assertEquals(2, localizer.processLocation(fix(31.23, 121.50)));
    }
}
