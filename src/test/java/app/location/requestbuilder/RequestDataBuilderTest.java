package app.location.requestbuilder;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.autonavi.aps.protocol.aps.request.model.a.a;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import aps.config.ApsConfig;
import app.location.core.base.data.LocationExtras;
import f.c.c.o.network.WifiInfo2;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class RequestDataBuilderTest {

    @Before
    public void registerSdk() {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
    }

    @After
    public void defaultSignalType() {
        ApsConfig.signalType = "";
    }

    private static void addWifi(LocationExtras extras, int mac, int rssi, String ssid, long seenAt) {
        WifiInfo2 wifi = new WifiInfo2();
        wifi.mac = 0xa45e60e80000L + mac;
        wifi.rssi = rssi;
        wifi.ssid = ssid;
        wifi.lastUpdateUtcMillis = seenAt;
        extras.wifis.add(wifi);
    }

    private static JSONArray sentWifis(LocationExtras extras) throws Exception {
        a request = new a();
        RequestDataBuilder.buildRequest(request, extras, null, null, null, "", "", false, false, false, 0, 0);
        return new JSONObject(request.toString()).getJSONObject("wifis").getJSONArray("items");
    }

    @Test
    public void wifisGoStrongestFirstAtMost25WithLongNamesSentAsTheirIndex() throws Exception {
        LocationExtras extras = new LocationExtras();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 30; i++) {
            addWifi(extras, i, -90 + i, "ap" + i, now);
        }
        addWifi(extras, 99, 200, "a name that is longer than thirty-one bytes", now);
        JSONArray sent = sentWifis(extras);
        assertEquals(25, sent.length());
        // An RSSI outside a byte counts as the strongest but is sent as -113.
        assertEquals(-113, sent.getJSONObject(0).getInt("rssi"));
        assertEquals("0", sent.getJSONObject(0).getString("ssid"));
        assertEquals(-61, sent.getJSONObject(1).getInt("rssi"));
        assertEquals("ap29", sent.getJSONObject(1).getString("ssid"));
    }

    @Test
    public void inAgeModeOnlyScansCloseToTheNewestAreSampled() throws Exception {
        ApsConfig.signalType = "age";
        LocationExtras extras = new LocationExtras();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 40; i++) {
            addWifi(extras, i, -50 - i, "new" + i, now);
        }
        for (int i = 0; i < 20; i++) {
            addWifi(extras, 100 + i, -40, "old" + i, now - 60000);
        }
        JSONArray sent = sentWifis(extras);
        // 60 scans are over the 50 limit: the ones a minute older than the newest are dropped.
        assertEquals(40, sent.length());
        for (int i = 0; i < sent.length(); i++) {
            assertEquals(0, sent.getJSONObject(i).getInt("age"));
        }
        // Only the first ten carry their names.
        assertEquals(false, sent.getJSONObject(10).has("ssid"));
    }
}
