package app.location.detect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import app.gnss.GnssTestHost;
import app.status.CloudSwitchPrefs;
import model.loader.ModelLoaderTest;

@RunWith(RobolectricTestRunner.class)
public class IodManagerTest {

    @Test
    public void startingFetchesTheIndoorOutdoorModelSettings() throws Exception {
        GnssTestHost host = GnssTestHost.start("{\"inout\":{\"iod\":false}}");
        host.files.put("https://models.example/model/get", ModelLoaderTest.reply(3, false, "27.1,7.9,27.4,8.0"));
        IodManager.getInstance().start(GnssTestHost.main(), true);
        GnssTestHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !CloudSwitchPrefs.getString2("iod_model_settings", "").isEmpty();
            }
        });
        assertEquals("27.1,7.9,27.4,8.0", CloudSwitchPrefs.getString2("iod_model_settings", ""));
        IodManager.getInstance().stop();
    }
}
