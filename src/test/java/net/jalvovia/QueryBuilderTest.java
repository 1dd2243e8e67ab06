package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.Base64;
import java.util.Collections;

import app.core.SdkCore;
import app.core.dim.DimStore;
import app.scan.signal.SystemServices;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class QueryBuilderTest {

    @Test
    public void commonParamsCarryTheDeviceAndTheExtrasThroughTheHostsCipher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.init(app, null, Looper.getMainLooper());
        final int[] mode = new int[1];
        // the host's cipher; this one hands the bytes back as they are
        SdkCore.setDimStore(new DimStore() {
            @Override
            public byte[] encrypt(byte[] data, int m) {
                mode[0] = m;
                return data;
            }
        });
        shadowOf(SystemServices.getTelephonyManager()).setNetworkOperator("46001");

        String query = QueryBuilder.buildCommonParams(Collections.singletonMap("scene", "drive"));
        assertTrue(query.startsWith("&commonparmeter="));
        String plain = new String(Base64.getDecoder().decode(URLDecoder.decode(query.substring(16), "UTF-8")), "UTF-8");
        assertTrue(plain, plain.startsWith("model=" + Build.MODEL + "&brand=" + Build.BRAND + "&osinfo=android"));
        assertTrue(plain, plain.contains("&packageName=" + app.getPackageName() + "&"));
        assertTrue(plain, plain.contains("&networkOperator=46001&"));
        assertTrue(plain, plain.endsWith("&scene=drive"));
        assertEquals(1, mode[0]);
    }
}
