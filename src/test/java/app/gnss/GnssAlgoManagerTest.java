package app.gnss;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import app.gnss.algo.GnssAlgoConfig;
import app.gnss.algo.GnssAlgoInput;
import app.location.ephemeris.EphemerisManager;

@RunWith(RobolectricTestRunner.class)
public class GnssAlgoManagerTest {

    @Test
    public void aRequestedAlgorithmStartsTheEngineOnItsOwnThreadWithTheEphemerisFiles() throws Exception {
        GnssTestHost.start("{}");
        GnssAlgoConfig.extraTag = "";
        final GnssAlgoManager manager = new GnssAlgoManager();
        manager.initialize(true);
        // Requests wait for the manager's thread; once it runs, a published ephemeris file reaches the engine.
        GnssTestHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                manager.requestAdd(2, new GnssAlgoInput());
                EphemerisManager.getInstance().publish("/data/eph/brdc1.rnx", "brdc1");
                return "brdc1".equals(GnssAlgoConfig.extraTag);
            }
        });

        manager.release();
        Thread.sleep(200);
        EphemerisManager.getInstance().publish("/data/eph/brdc2.rnx", "brdc2");
        Thread.sleep(200);
        assertEquals("brdc1", GnssAlgoConfig.extraTag);
    }
}
