package app.cloud.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.SdkCore;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class CloudConfigTest {

    private static CloudCallback watch(final String key, final List<String> told) {
        return new CloudCallback(key) {
            @Override
            public void onPresent() {
                told.add(key + " present");
            }

            @Override
            public void onAbsent() {
                told.add(key + " absent");
            }
        };
    }

    @Test
    public void lateSubscribersAreToldOnceAndEveryNewConfigTellsAgain() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        CloudConfig cloud = CloudConfig.getInstance();
        cloud.setConfig(new JSONObject("{\"wifi\":{\"scan\":5},\"fence\":[1,2]}"));
        List<String> told = new ArrayList<>();
        CloudCallback wifi = watch("wifi", told);
        CloudCallback gps = watch("gps", told);
        cloud.register(wifi, SdkCore.getTaskContext());
        cloud.register(gps, SdkCore.getTaskContext());
        cloud.register(gps, SdkCore.getTaskContext());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[wifi present, gps absent]", told.toString());

        assertEquals(5, cloud.getJSONObject("wifi", null).optInt("scan"));
        // a key that holds no object gives null, a missing key the default
        assertNull(cloud.getJSONObject("fence", new JSONObject()));
        JSONObject fallback = new JSONObject();
        assertSame(fallback, cloud.getJSONObject("gps", fallback));

        cloud.setConfig(new JSONObject("{\"gps\":{}}"));
        shadowOf(Looper.getMainLooper()).idle();
        cloud.unregister(wifi);
        cloud.unregister(gps);
        assertEquals("[wifi present, gps absent, wifi absent, gps present]", told.toString());
    }
}
