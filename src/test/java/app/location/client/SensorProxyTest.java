package app.location.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.scan.signal.SystemServices;
import f.c.c.o.engine.sensorevent.SensorDataListener;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class SensorProxyTest {
    // Robolectric hands an event to the listener once per sensor it is registered for.
    private final Set<String> received = Collections.synchronizedSet(new LinkedHashSet<String>());

    private static void send(ShadowSensorManager sensors, int type, float... values) {
        Sensor sensor = SystemServices.getSensorManager().getDefaultSensor(type);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    @Test
    public void headingFromGravityAndMagnetismAndPressureReachTheListenerAtMostEvery100Ms() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        ShadowSensorManager sensors = shadowOf(SystemServices.getSensorManager());
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE}) {
            sensors.addSensor(ShadowSensor.newInstance(type));
        }
        SensorProxy proxy = SensorProxy.getInstance();
        proxy.setListener(new SensorDataListener() {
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
            public void onSetPressure(long timestamp, int accuracy, float millibarsOfPressure) {
                received.add("pressure " + millibarsOfPressure);
            }

            @Override
            public void onSetTemperature(long timestamp, int accuracy, float celsius) {
            }

            @Override
            public void onSetHeading(long timestamp, int accuracy, float heading) {
                received.add("heading " + Math.round(heading));
            }

            @Override
            public void onSetOrientation(long timestamp, int accuracy, float azimuth, float pitch, float roll) {
            }
        });
        // Mode 1 (heading and pressure), asked for before the sensor thread runs.
        proxy.updateLocationSensor(1);
        proxy.start();
        for (int i = 0; i < 100 && sensors.getListeners().size() < 3; i++) {
            Thread.sleep(20);
        }
        // the mode is set on the sensor thread once its sensors are registered
        Thread.sleep(200);

        // Lying flat: the first reading is forwarded as it comes (no field yet, heading 0); a
        // heading waits 100 ms after the last one; the top edge to the east is heading 90.
        send(sensors, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        send(sensors, Sensor.TYPE_MAGNETIC_FIELD, 0f, -22f, -40f);
        Thread.sleep(120);
        send(sensors, Sensor.TYPE_MAGNETIC_FIELD, -22f, 0f, -40f);
        send(sensors, Sensor.TYPE_PRESSURE, 1013f);
        assertEquals("[heading 0, heading 90, pressure 1013.0]", received.toString());
        proxy.updateLocationSensor(0);
    }
}
