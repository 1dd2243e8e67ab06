package app.gnss.algo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cloud.config.CloudConfig;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class GnssAlgoConfigTest {

    /** What GnssAlgoManager does once its looper is up. */
    private static void applyCloud() {
        CloudConfig cloud = CloudConfig.getInstance();
        GnssAlgoConfig.applyFenceConfig(cloud.getJSONObject("gnssrtk", new JSONObject()));
        GnssAlgoConfig.applySoftConfig(cloud.getJSONObject("gnsssoft", new JSONObject()));
        GnssAlgoConfig.applyDriftConfig(cloud.getJSONObject("gnssdrift", new JSONObject()));
        GnssAlgoConfig.applyMapConfig(cloud.getJSONObject("gnss3dma", new JSONObject()));
    }

    @Test
    public void cloudSectionsSetTheTunablesAndAMissingSectionResetsOnlyTheSwitches() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        CloudConfig.getInstance().setConfig(new JSONObject("{"
                + "\"gnssrtk\":{\"filter\":true,\"isCity\":false,\"dc\":5,\"reqt\":2000,\"murl\":\"https://m.example/gnss-model/v3/\"},"
                + "\"gnsssoft\":{\"soft\":true,\"algotype\":2,\"slinkdis\":350},"
                + "\"gnssdrift\":{\"drift\":true,\"sat\":6,\"salgo\":\"ekf\"},"
                + "\"gnss3dma\":{\"3dma\":true,\"3dmaurl\":\"https://m.example/3d\",\"logl\":2}}"));
        applyCloud();
        assertTrue(GnssAlgoConfig.filterEnabled);
        assertFalse(GnssAlgoConfig.cityMode);
        assertEquals(5, GnssAlgoConfig.dataCountMin);
        assertEquals(2000L, GnssAlgoConfig.requestInterval);
        assertEquals(20, GnssAlgoConfig.errorCount);
        assertEquals("v3", GnssAlgoConfig.modelVersion);
        assertTrue(GnssAlgoConfig.softEnabled);
        assertEquals(2, GnssAlgoConfig.algoType);
        assertEquals(350, GnssAlgoConfig.softLinkDistance);
        assertTrue(GnssAlgoConfig.driftEnabled);
        assertEquals(6, GnssAlgoConfig.minSatellites);
        assertEquals("ekf", GnssAlgoConfig.solverName);
        assertTrue(GnssAlgoConfig.use3dMap);
        assertEquals("https://m.example/3d", GnssAlgoConfig.map3dUrl);
        assertEquals(2, GnssAlgoConfig.logLevel);

        CloudConfig.getInstance().setConfig(new JSONObject("{}"));
        applyCloud();
        assertFalse(GnssAlgoConfig.filterEnabled);
        assertTrue(GnssAlgoConfig.cityMode);
        assertFalse(GnssAlgoConfig.softEnabled);
        assertFalse(GnssAlgoConfig.driftEnabled);
        assertEquals(5, GnssAlgoConfig.dataCountMin);
        assertEquals("ekf", GnssAlgoConfig.solverName);
        // the 3D-map switch keeps its value, unlike the others
        assertTrue(GnssAlgoConfig.use3dMap);
    }
}
