package app.location.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.gnss.GnssTestHost;

@RunWith(RobolectricTestRunner.class)
public class GpsLossMonitorTest {

    @Test
    public void withoutAGnssProviderTheStatusIsReportedAtOnceThenEveryMinute() throws Exception {
        GnssTestHost host = GnssTestHost.start("{}");
        GpsLossMonitor monitor = new GpsLossMonitor(GnssTestHost.main());
        monitor.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.reported(110133).size());
        String first = new String(host.reported(110133).get(0));
        assertTrue(first, first.matches("v3#-1#\\d+_0#"));

        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals(2, host.reported(110133).size());
        assertTrue(new String(host.reported(110133).get(1)).endsWith("_1#"));

        monitor.stop();
        shadowOf(Looper.getMainLooper()).idleFor(120, TimeUnit.SECONDS);
        assertEquals(2, host.reported(110133).size());
    }
}
