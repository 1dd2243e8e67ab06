package app.scan.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.SdkCore;
import f.c.c.o.engine.gnss.GnssController;
import f.c.c.o.engine.gnss.LocationListener;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class MockLocationCheckerTest {

    @Test
    public void gpsNeedsALocationPermissionAndMockFixesAreFlagged() {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.init(app, null, Looper.getMainLooper());
        GnssController system = SdkCore.getServices().getGnssController();
        final List<AmapLocation> fixes = new ArrayList<>();
        LocationListener listener = new LocationListener("mock-test") {
            @Override
            public void onLocationChanged(AmapLocation location) {
                fixes.add(location);
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onStatusChanged(String provider, int status) {
            }
        };
        assertFalse(system.addLocationListenerWithCallback(listener, SdkCore.getTaskContext()));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(system.addLocationListenerWithCallback(listener, SdkCore.getTaskContext()));

        for (boolean mock : new boolean[]{true, false}) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(31.2304);
            location.setLongitude(121.4737);
            location.setMock(mock);
            shadowOf(SystemServices.getLocationManager()).simulateLocation(location);
        }
        shadowOf(Looper.getMainLooper()).idle();
        system.removeLocationListener(listener);
        assertEquals(2, fixes.size());
        assertEquals(1, fixes.get(0).g());
        assertEquals(0, fixes.get(1).g());
    }
}
