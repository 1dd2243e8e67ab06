package app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.HandlerThread;
import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.SdkCore;
import app.scan.signal.SystemServices;
import f.c.c.o.engine.gnss.GnssController;
import f.c.c.o.engine.gnss.LocationListener;
import sdk.init.SdkInitializer;

/**
 * The location library's example (scripts/location-example.sh; the normal test run skips this
 * class). Registers the SDK's components, asks its GNSS provider for GPS fixes, feeds a walk of
 * GPS fixes through Robolectric's LocationManager and prints each fix the SDK hands back, with
 * the distance walked computed from them.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationExample {

    /** A walk north along a street in Beijing: latitude, longitude, accuracy in metres. */
    static final double[][] WALK = {
            {39.90870, 116.39750, 8}, {39.90915, 116.39752, 6}, {39.90961, 116.39755, 5}, {39.91010, 116.39757, 5}};

    @Test
    public void run() {
        List<AmapLocation> fixes = feed(WALK);
        double walked = 0;
        for (int i = 0; i < fixes.size(); i++) {
            AmapLocation fix = fixes.get(i);
            if (i > 0) {
                walked += fix.u0(fixes.get(i - 1));
            }
            System.out.printf("fix %d: provider=%s lat=%.5f lng=%.5f accuracy=%.0f m time=%d walked=%.1f m%n",
                    i + 1, fix.D(), fix.l(), fix.o(), fix.c(), fix.n(), walked);
        }
        System.out.println("fixes received: " + fixes.size());
    }

    private static HandlerThread worker;

    /**
     * Starts the SDK on a worker looper, requests GPS updates from its GNSS provider and returns the
     * fixes it delivers for the given points.
     */
    public static List<AmapLocation> feed(double[][] points) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (worker == null) {
            // One worker for the JVM: the SDK keeps the platform adapter it built first, with its
            // handler on this looper.
            worker = new HandlerThread("location-sdk");
            worker.start();
        }
        SdkInitializer.init(app, null, worker.getLooper());

        final List<AmapLocation> received = new ArrayList<>();
        GnssController gnss = SdkCore.services().getGnssController();
        gnss.requestLocationUpdates(new LocationListener("example") {
            @Override
            public void onLocationChanged(AmapLocation location) {
                received.add(location);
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
        }, SdkCore.getTaskContext());
        idle(worker.getLooper());

        simulate(points);
        return received;
    }

    private static long time = 1_700_000_000_000L;

    /**
     * Hands each point to the LocationManager the SDK looked up first and keeps, as a GPS fix one
     * second after the last, and runs what that starts.
     */
    public static void simulate(double[][] points) {
        LocationManager lm = SystemServices.getLocationManager();
        for (double[] p : points) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(p[0]);
            location.setLongitude(p[1]);
            location.setAccuracy((float) p[2]);
            location.setTime(time += 1000);
            location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(location);
            advance(Duration.ofSeconds(1));
        }
    }

    /**
     * Moves the clock on by the given time and runs what each looper has due, whichever looper an
     * SDK singleton was built on.
     */
    public static void advance(Duration time) {
        ShadowSystemClock.advanceBy(time);
        for (int round = 0; round < 3; round++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }

    static void idle(Looper looper) {
        shadowOf(looper).idle();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(looper).idle();
    }
}
