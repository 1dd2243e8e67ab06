package app.gnss.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.GnssStatus;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.SdkCore;
import app.location.sdk.common.thread.TaskContext;
import app.location.stats.LocationStats;
import app.scan.signal.SystemServices;
import f.c.c.o.engine.gnss.GnssController;
import f.c.c.o.engine.gnss.GnssSatelliteListener;
import f.c.c.o.engine.gnss.NmeaListener;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class GnssLocationProviderTest {

    @Test
    public void satelliteAndNmeaListenersGetWhatTheSystemReports() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SdkInitializer.init(app, null, Looper.getMainLooper());
        GnssController gnss = SdkCore.services().getGnssController();
        TaskContext context = SdkCore.getTaskContext();
        final List<String> got = new ArrayList<>();
        final List<String> nmea = new ArrayList<>();
        GnssSatelliteListener satellites = new GnssSatelliteListener() {
            @Override
            public void onFirstFix(int time) {
                got.add("first fix " + time);
            }

            @Override
            public void onSatelliteChanged(int used, float snr, List<LocationStats> list) {
                got.add(used + " used, snr " + snr + ", " + list.size() + " seen");
            }

            @Override
            public void onStarted() {
                got.add("started");
            }

            @Override
            public void onStopped() {
                got.add("stopped");
            }
        };
        gnss.addSatelliteListener(satellites, context);
        gnss.addNmeaListener(new NmeaListener() {
            @Override
            public void onNmeaReceived(long timestamp, String sentence) {
                nmea.add(timestamp + " " + sentence.substring(0, 6));
            }
        }, context);

        ShadowLocationManager system = shadowOf(SystemServices.getLocationManager());
        system.simulateGnssStatusStarted();
        system.simulateGnssStatusFirstFix(1500);
        system.simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 42.5f, 60, 120, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 7, 30.25f, 20, 200, true, true, false, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 9, 0, 5, 40, false, false, false, false, 0, false, 0)
                .build());
        String gga = "$GPGGA,092750.000,3954.5220,N,11623.8500,E,1,8,1.03,61.7,M,55.2,M,,*76";
        system.simulateNmeaMessage(gga, 5_000_000_000_123L);
        system.simulateNmeaMessage("$GPGSV,3,1,11,05,60,120,42*70", 5_000_000_000_400L);
        // NMEA arrives on the looper the SDK's platform adapter was built with
        for (int i = 0; i < 200 && nmea.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Arrays.asList("started", "first fix 1500", "1 used, snr 36.37, 3 seen"), got);
        assertEquals(Arrays.asList("5000000000123 $GPGGA", "5000000000400 $GPGSV"), nmea);
        assertEquals(3, gnss.getSatellites().size());
        // signal strictly above the limit, from a list no older than the given milliseconds
        assertEquals(1, gnss.getMode(31, 5000));
        assertEquals(2, gnss.getMode(30, 5000));
        // the last GGA within a second of the asked time, split on commas
        assertEquals("11623.8500", gnss.getNmeaSentences(5_000_000_001_100L)[4]);
        assertNull(gnss.getNmeaSentences(5_000_000_001_200L));

        gnss.removeSatelliteListener(satellites);
        system.simulateGnssStatusStopped();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, got.size());
    }
}
