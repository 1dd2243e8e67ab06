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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.SdkCore;
import app.location.motion.MotionListener;
import app.scan.signal.SystemServices;
import f.c.c.o.engine.gnss.GnssController;
import f.c.c.o.engine.gnss.LocationListener;
import location.engine.ConnectListener;
import location.engine.InitParams;
import location.engine.LocationServiceImpl;
import sdk.init.SdkInitializer;

import org.json.JSONObject;

/**
 * The location library's example (scripts/location-example.sh; the normal test run skips this
 * class). Registers the SDK's components, asks its GNSS provider for GPS fixes, feeds a walk of
 * GPS fixes through Robolectric's LocationManager and prints each fix the SDK hands back, with
 * the distance walked computed from them. Then starts the engine through its facade,
 * LocationServiceImpl, asks it for GPS locations and prints those it hands back from a second
 * walk, with the speed computed from them.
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

        LocationServiceImpl engine = engine();
        System.out.println("engine connected, version " + engine.getVersion());
        final List<AmapLocation> located = new ArrayList<>();
        // Mode 2 is GPS alone; at most one location a second, any distance, not single.
        engine.requestLocationUpdates(2, 1000, 0, false, collect(located));
        advance(Duration.ZERO);
        simulate(WALK_ON);
        engine.removeLocationUpdates();
        for (AmapLocation fix : located) {
            System.out.printf("engine location: provider=%s lat=%.5f lng=%.5f accuracy=%.0f m%n",
                    fix.D(), fix.l(), fix.o(), fix.c());
        }
        if (located.size() > 1) {
            AmapLocation first = located.get(0);
            AmapLocation last = located.get(located.size() - 1);
            double seconds = (last.n() - first.n()) / 1000.0;
            System.out.printf("engine locations: %d, %.1f m in %.0f s, %.1f m/s%n",
                    located.size(), last.u0(first), seconds, last.u0(first) / seconds);
        }
    }

    /** The walk goes on north: latitude, longitude, accuracy in metres. */
    static final double[][] WALK_ON = {
            {39.91056, 116.39760, 5}, {39.91101, 116.39762, 4}, {39.91147, 116.39765, 4}};

    private static final CountDownLatch connected = new CountDownLatch(1);

    /** What the engine reported to the host through its connect listener: type, code, sub-code. */
    public static final List<String> reports = java.util.Collections.synchronizedList(new ArrayList<String>());

    /** The location-request service the engine registered with the SDK when it started. */
    private static MotionListener requests;

    /**
     * Starts the engine through LocationServiceImpl.init and waits until it is connected. The
     * engine's worker starts once for the JVM, so a later call finds it running, and hands the
     * SDK the engine's request service again in case a test registered another.
     */
    public static LocationServiceImpl engine() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        InitParams params = new InitParams();
        params.uuid = "example";
        LocationServiceImpl engine = LocationServiceImpl.getInstance();
        engine.init(app, params, new ConnectListener() {
            @Override
            public void onConnected() {
                connected.countDown();
            }

            @Override
            public void onStatusChanged(String type, long code, long subCode, JSONObject extra) {
                reports.add(type + " " + code + " " + subCode);
            }

            @Override
            public void onDataReport(String type, long code, long subCode, byte[] data) {
                reports.add(type + " " + code + " " + subCode);
            }
        });
        try {
            if (!connected.await(10, TimeUnit.SECONDS)) {
                throw new AssertionError("the engine did not connect");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (requests == null) {
            requests = SdkCore.getReporter();
        }
        SdkCore.setReporter(requests);
        advance(Duration.ZERO);
        return engine;
    }

    /** A location listener that keeps each location it is handed. */
    public static LocationListener collect(final List<AmapLocation> into) {
        return new LocationListener("example") {
            @Override
            public void onLocationChanged(AmapLocation location) {
                into.add(location);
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
        gnss.requestLocationUpdates(collect(received), SdkCore.getTaskContext());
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
