package app.location.detect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.gnss.GnssTestHost;
import app.scan.signal.SystemServices;

@RunWith(RobolectricTestRunner.class)
public class NmeaCheckDetectorTest {

    private static AmapLocation fix(double lat, double lng, float accuracy, long time) {
        AmapLocation location = new AmapLocation("gps", 1, 0);
        location.c0(lat);
        location.f0(lng);
        location.R(accuracy);
        location.e0(time);
        return location;
    }

    @Test
    public void aPoorGpsFixIsCheckedAgainstTheGgaSentenceOfItsSecond() throws Exception {
        GnssTestHost host = GnssTestHost.start("{\"nmea_gga\":{\"enable\":true}}");
        ShadowBuild.setManufacturer("Acme");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        NmeaCheckDetector detector = NmeaCheckDetector.getInstance();
        detector.start(GnssTestHost.main());
        shadowOf(Looper.getMainLooper()).idle();

        // No GGA sentence yet: the fix is marked 771.
        AmapLocation first = fix(39.95, 116.40, 50f, 1_700_000_000_000L);
        detector.checkLocation(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(771, first.I());

        // The SDK keeps the LocationManager it looked up first (SystemServices), for the whole process.
        shadowOf(SystemServices.getLocationManager()).simulateNmeaMessage("$GPGGA,120000,3954.600,N,11624.000,E,1,08,0.9,545.4,M,46.9,M,,*47", 1_700_000_000_500L);
        shadowOf(Looper.getMainLooper()).idle();

        // The GGA position lies 4.4 km from the fix: reported, and its satellites and HDOP copied onto the fix.
        AmapLocation second = fix(39.95, 116.40, 50f, 1_700_000_000_400L);
        detector.checkLocation(second);
        assertEquals(8, second.t("satelliteCount", 0));
        assertEquals(0.9, second.r("hodp", 0), 1e-9);
        assertEquals(1, host.reported(100816).size());
        assertEquals("4446.2", new String(host.reported(100816).get(0)).replaceAll(".*#", ""));

        // A fix better than 30 m stops listening.
        detector.checkLocation(fix(39.91, 116.40, 10f, 1_700_000_000_400L));
        assertEquals(1, host.reported(100816).size());
        detector.stop();
    }
}
