package location.guard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;

import com.amap.location.support.bean.location.AmapLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.LocationExample;
import app.scan.signal.SystemServices;

@RunWith(RobolectricTestRunner.class)
public class LocationGuarderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<GuardStatus> told = new ArrayList<>();
    private final GuardListener listener = new GuardListener() {
        @Override
        public void onGuardStatus(GuardStatus status) {
            told.add(status);
        }
    };

    @Before
    public void setUp() {
        LocationExample.feed(new double[0][]);
        // A fresh guarder: fixes an earlier test fed it may still count as recent.
        ReflectionHelpers.setStaticField(LocationGuarder.class, "instance", null);
        shadowOf(SystemServices.getLocationManager())
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        LocationGuarder.getInstance().stop();
        shadowOf(SystemServices.getLocationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private GuardStatus check(AmapLocation fix) {
        told.clear();
        LocationGuarder.getInstance().start(listener);
        if (fix != null) {
            LocationGuarder.getInstance().onLocation(fix);
        }
        LocationExample.advance(Duration.ofSeconds(3));
        LocationGuarder.getInstance().stop();
        assertEquals(1, told.size());
        return told.get(0);
    }

    private static AmapLocation gpsFix(float accuracy) {
        AmapLocation fix = new AmapLocation("gps", 1, 0);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setAccuracy(accuracy);
        return fix;
    }

    @Test
    public void aFreshFineGpsFixIsReportedByItsTypeWithoutAnError() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GuardStatus status = check(gpsFix(5f));
        assertEquals(GuardStatus.TYPE_GPS_FINE, status.type);
        assertEquals(1, status.gnssError);
        assertEquals(GuardStatus.TYPE_GPS_COARSE, check(gpsFix(120f)).type);
    }

    @Test
    public void withoutARecentFixTheFirstFailingDeviceCheckIsTheError() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(GuardStatus.ERR_SWITCH_OFF, check(null).gnssError);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(GuardStatus.ERR_DIM_OFF, check(null).gnssError);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(SystemServices.getLocationManager())
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        GuardStatus status = check(null);
        assertEquals(GuardStatus.ERR_SENSOR_OFF, status.gnssError);
        assertEquals(GuardStatus.TYPE_UNKNOWN, status.type);
    }

    @Test
    public void eachGrantedPermissionSetsOnlyItsOwnAuthBit() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(GuardStatus.AUTH_BIT_0, check(null).authFlags);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        assertEquals(GuardStatus.AUTH_BIT_0 | GuardStatus.AUTH_BIT_1 | GuardStatus.AUTH_BIT_4, check(null).authFlags);
    }
}
