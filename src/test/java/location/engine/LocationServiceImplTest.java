package location.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.location.GnssStatus;

import com.amap.location.support.bean.location.AmapLocation;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.LocationExample;
import app.core.SdkCore;
import app.gnss.GnssRestrictor;
import app.location.model.GpsLocationInfo;
import app.location.stats.LocationStats;
import app.plugin.table.DeviceInfo;
import app.scan.signal.SystemServices;
import app.status.AppStatHelper;
import f.c.c.o.engine.sensorevent.SensorDataListener;
import location.callback.GnssListener;
import location.callback2.CallbackHolder;
import location.callback2.ReportListener;
import location.state.LocationState;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceImplTest {

    private LocationServiceImpl engine;
    private final List<AmapLocation> located = Collections.synchronizedList(new ArrayList<AmapLocation>());

    @Before
    public void setUp() {
        engine = LocationExample.engine();
        // A fresh restrictor: one an earlier test loaded may hold a fence around these fixes.
        ReflectionHelpers.setStaticField(GnssRestrictor.class, "instance", null);
    }

    @After
    public void tearDown() {
        engine.removeLocationUpdates();
        LocationExample.advance(Duration.ZERO);
    }

    private void requestGps(boolean single) {
        // Mode 2 is GPS alone.
        engine.requestLocationUpdates(2, 1000, 0, single, LocationExample.collect(located));
        LocationExample.advance(Duration.ZERO);
    }

    @Test
    public void initConnectsTheHostAndDestroyEndsTheRequestsAndTellsTheAppLeft() {
        assertTrue(CallbackHolder.getListener() instanceof ConnectListener);
        assertEquals(DeviceInfo.getSdkVersion(), engine.getVersion());
        engine.notifyAppEnterForeBack(true);
        requestGps(false);
        LocationExample.simulate(new double[][]{{39.9087, 116.3975, 8}});
        assertEquals(1, located.size());
        assertTrue(AppStatHelper.isAppForeground());

        engine.destroy();
        LocationExample.advance(Duration.ZERO);
        LocationExample.simulate(new double[][]{{39.9092, 116.3975, 8}});
        assertEquals(1, located.size());
        assertFalse(AppStatHelper.isAppForeground());
        // Resumes what destroy paused, for the tests after this one.
        engine.suspend();
    }

    @Test
    public void gpsFixesReachTheListenerUntilTheUpdatesAreRemoved() {
        requestGps(false);
        LocationExample.simulate(new double[][]{{39.9087, 116.3975, 8}, {39.9092, 116.3975, 6}});
        assertEquals(2, located.size());
        assertEquals("gps", located.get(1).D());
        assertEquals(39.9092, located.get(1).getLatitude(), 1e-9);
        assertSame(located.get(1), AppStatHelper.getLastLocation());

        engine.removeLocationUpdates();
        LocationExample.advance(Duration.ZERO);
        LocationExample.simulate(new double[][]{{39.9097, 116.3975, 6}});
        assertEquals(2, located.size());
    }

    @Test
    public void samplingHandsOnTheNetworkFixesOfTheSdksRequestsUntilTheListenerIsRemoved() throws Exception {
        engine.startSampling(1000, true, LocationExample.collect(located));
        // The SDK's request service asks the backend stand-in, on its own thread.
        for (int i = 0; i < 200 && located.isEmpty(); i++) {
            LocationExample.advance(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals("network", located.get(0).D());

        engine.removeSampleListener();
        LocationExample.advance(Duration.ZERO);
        int sampled = located.size();
        LocationExample.advance(Duration.ofSeconds(3));
        Thread.sleep(200);
        LocationExample.advance(Duration.ZERO);
        assertEquals(sampled, located.size());
    }

    @Test
    public void theGnssListenerGetsTheSatellitesWhileGpsRuns() {
        final List<String> told = new ArrayList<>();
        engine.setGnssListener(new GnssListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onFirstFix(int ttff) {
            }

            @Override
            public void onSatelliteChanged(int used, float snr, List<LocationStats> satellites) {
                told.add(used + " used, " + satellites.size() + " seen");
            }

            @Override
            public void onStopped() {
            }
        });
        requestGps(false);
        shadowOf(SystemServices.getLocationManager()).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 42.5f, 60, 120, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 9, 20f, 5, 40, false, false, false, false, 0, false, 0)
                .build());
        LocationExample.advance(Duration.ZERO);
        assertEquals(Collections.singletonList("1 used, 2 seen"), told);
    }

    @Test
    public void theTrackListenerGetsTheSensorsWhileARequestAsksForThem() throws Exception {
        ShadowSensorManager sensors = shadowOf(SystemServices.getSensorManager());
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE));
        final List<Float> pressures = Collections.synchronizedList(new ArrayList<Float>());
        engine.setTrackListener(new SensorDataListener() {
            @Override
            public void onSetMagnetic(long t, int a, float x, float y, float z, float xb, float yb, float zb) {
            }

            @Override
            public void onSetAccelerometer(long t, int a, float x, float y, float z, float xb, float yb, float zb) {
            }

            @Override
            public void onSetGyroscope(long t, int a, float x, float y, float z, float xb, float yb, float zb) {
            }

            @Override
            public void onSetPressure(long timestamp, int accuracy, float millibars) {
                pressures.add(millibars);
            }

            @Override
            public void onSetTemperature(long timestamp, int accuracy, float celsius) {
            }

            @Override
            public void onSetHeading(long timestamp, int accuracy, float heading) {
            }

            @Override
            public void onSetOrientation(long timestamp, int accuracy, float azimuth, float pitch, float roll) {
            }
        });
        // The fourth argument has LocationClient.requestFromMain switch the motion sensors on,
        // on the sensor thread.
        int registered = sensors.getListeners().size();
        requestGps(true);
        for (int i = 0; i < 100 && sensors.getListeners().size() == registered; i++) {
            Thread.sleep(20);
        }
        Sensor barometer = SystemServices.getSensorManager().getDefaultSensor(Sensor.TYPE_PRESSURE);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(barometer, new float[]{1008f}).build());
        assertEquals(Collections.singletonList(1008f), pressures);

        registered = sensors.getListeners().size();
        engine.removeLocationUpdates();
        for (int i = 0; i < 100 && sensors.getListeners().size() == registered; i++) {
            Thread.sleep(20);
        }
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(barometer, new float[]{1009f}).build());
        assertEquals(1, pressures.size());
    }

    @Test
    public void theHostsStateReachesTheSdk() {
        engine.notifySceneChanged(5);
        LocationExample.advance(Duration.ZERO);
        assertTrue(SdkCore.driveMode);
        assertTrue(AppStatHelper.isNavigating());
        assertEquals(5, AppStatHelper.getSceneId());
        engine.notifySceneChanged(1);
        LocationExample.advance(Duration.ZERO);
        assertFalse(SdkCore.driveMode);
        assertFalse(AppStatHelper.isNavigating());

        engine.notifyAppEnterForeBack(false);
        GpsLocationInfo scan = new GpsLocationInfo("gps", 1, 0);
        engine.pushGpsInfo(scan);
        engine.sendAdcodeChanged("110105");
        engine.updateExtraInfo("{\"tid\":\"t1\"}");
        LocationExample.advance(Duration.ZERO);
        assertFalse(AppStatHelper.isAppForeground());
        assertSame(scan, AppStatHelper.getLastScan());
        assertEquals("110105", DeviceInfo.getAdcode());
        assertEquals("{\"tid\":\"t1\"}", DeviceInfo.getExtraInfo());
        assertFalse(engine.isLocationDim());
    }

    @Test
    public void theReportListenerIsToldWhenGpsFixesPassAndWhatTheGuardSees() {
        final List<String> told = Collections.synchronizedList(new ArrayList<String>());
        ReportListener before = CallbackHolder.getListener();
        CallbackHolder.setListener(new ReportListener() {
            @Override
            public void onStatusChanged(String type, long code, long subCode, JSONObject extra) {
                told.add(type + " " + code + " " + subCode);
            }

            @Override
            public void onDataReport(String type, long code, long subCode, byte[] data) {
            }
        });
        try {
            LocationState.updateState(0, false);
            requestGps(false);
            LocationExample.simulate(new double[][]{{39.9087, 116.3975, 8}});
            assertEquals("block 2 -1", told.get(0));
            LocationExample.advance(Duration.ofSeconds(5));
            assertTrue(told.toString(), told.get(told.size() - 1).startsWith("location_guarder "));
        } finally {
            CallbackHolder.setListener(before);
        }
    }
}
