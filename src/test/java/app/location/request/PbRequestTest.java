package app.location.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.amap.location.support.bean.location.ResultLocation;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.LteCell;
import f.c.c.o.network.WifiInfo2;
import net.jalvovia.HttpResponse2;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class PbRequestTest {
    private final List<String> told = new ArrayList<>();
    private final CountDownLatch answered = new CountDownLatch(1);
    private ResultLocation received;

    private final LocationRequestHandler handler = new LocationRequestHandler() {
        @Override
        public void onSuccess(LocationResult result, LocationInfo response) {
            received = result.getLocation();
            answered.countDown();
        }

        @Override
        public void onFailure(Exception exception, int errorCode, LocationInfo response) {
            told.add("failure " + errorCode);
            answered.countDown();
        }
    };

    @Before
    public void registerSdk() {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        handler.setCallback(new LocationCallback() {
            @Override
            public void onResult(LocationInfo response) {
                told.add("result " + (response == null ? null : response.getCsid()));
            }
        });
    }

    @Test
    public void apsServerAnswersTheRequestWithAFixTaggedWithItsCsid() throws Exception {
        LocationExtras extras = new LocationExtras();
        LteCell cell = new LteCell(true);
        cell.mcc = "460";
        cell.mnc = "00";
        cell.tac = 4096;
        cell.ci = 123456;
        extras.cells.add(cell);
        extras.primary = cell;
        WifiInfo2 wifi = new WifiInfo2();
        wifi.mac = WifiInfo2.stringToMac("a4:5e:60:e8:10:ff");
        wifi.rssi = -60;
        wifi.ssid = "office";
        extras.wifis.add(wifi);
        LocationInfo request = new LocationInfo(extras, "5.1", "csid-7");

        new PbRequest().send(request, false, false, handler);
        assertTrue(answered.await(10, TimeUnit.SECONDS));

        assertTrue(request.path, request.path.startsWith("http://aps.location.example/APS/r?ver=5.1&rt=pb"));
        assertTrue(request.path.endsWith("&csid=csid-7"));
        JSONObject body = new JSONObject(new String(request.body, StandardCharsets.UTF_8));
        assertEquals(123456, body.getJSONObject("cells").getJSONArray("items").getJSONObject(0).getLong("cid"));
        assertEquals("office", body.getJSONObject("wifis").getJSONArray("items").getJSONObject(0).getString("ssid"));
        assertEquals(39.90875, received.l(), 1e-9);
        assertEquals(116.39751, received.o(), 1e-9);
        assertEquals(35f, received.c(), 0f);
        assertEquals("csid-7", received.getCsid());
        assertEquals("[result csid-7]", told.toString());
    }

    @Test
    public void answersWithoutAFixAreFailures() {
        LocationInfo request = new LocationInfo(new LocationExtras(), "5.1", "csid-8");
        handler.onResponse(null, request);
        HttpResponse2 noFix = new HttpResponse2();
        noFix.statusCode = 200;
        noFix.data = "{\"errorCode\":\"9001\"}".getBytes(StandardCharsets.UTF_8);
        handler.onResponse(noFix, request);
        HttpResponse2 refused = new HttpResponse2();
        refused.statusCode = 503;
        handler.onResponse(refused, null);
        assertEquals("[result csid-8, failure -99, result csid-8, failure -98, result null, failure 503]", told.toString());
        assertNull(received);
    }
}
