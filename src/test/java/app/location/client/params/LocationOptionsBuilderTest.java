package app.location.client.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.location.core.request.net.NetworkSettings;
import app.location.request.SensorRecord;
import app.location.upload.LocationConfig2;

@RunWith(RobolectricTestRunner.class)
public class LocationOptionsBuilderTest {

    @Test
    public void theHostsAosExtraGivesTheDeviceAndSourceFieldsAndLeavesTheRestAsExtras() throws Exception {
        JSONObject options = new JSONObject("{\"session\":\"s1\",\"tid\":\"outer\",\"isoverseas\":1,"
                + "\"aosextra\":{\"div\":\"v9\",\"channel\":\"store\",\"tid\":\"inner\",\"appkey\":\"k\",\"city\":\"010\"}}");
        SensorRecord record = LocationOptionsBuilder.buildHolder(options).sensor;
        assertEquals("s1", record.getSession());
        assertEquals("v9", record.getDiv());
        assertEquals("store", record.getChannel());
        assertEquals("inner", record.getTid());
        assertEquals("k", record.getAppKey());
        // tid and appkey stay among the extras; the device and source fields do not.
        assertEquals("{appkey=k, city=010, tid=inner}", new java.util.TreeMap<>(record.getExtras()).toString());

        LocationConfig2.Flags flags = new LocationConfig2.Flags();
        LocationOptionsBuilder.applyOptions(options, flags, new LocationStrategy(true));
        assertTrue(NetworkSettings.useHttps);
    }
}
