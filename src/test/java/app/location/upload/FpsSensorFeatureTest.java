package app.location.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.location.core.base.data.FeatureSample;
import app.scan.signal.SystemServices;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class FpsSensorFeatureTest {

    @Test
    public void theSampleTakesTheLatestLightAndCappedPressureReadingsUntilPaused() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        ShadowSensorManager sensors = shadowOf(SystemServices.getSensorManager());
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        sensors.addSensor(light);
        sensors.addSensor(pressure);
        LocationConfig.sensorEnabled = true;
        FpsSensorFeature feature = FpsSensorFeature.getInstance();
        int listeners = sensors.getListeners().size();
        feature.start();
        // The sensor task prepares on its own thread; resume registers once it has.
        for (int i = 0; i < 200 && !feature.isActive(); i++) {
            Thread.sleep(10);
            feature.resume();
        }
        assertTrue(sensors.getListeners().size() > listeners);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{300}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(pressure, new float[]{12000}).build());

        FeatureSample sample = new FeatureSample();
        sample.fpsCounts[0] = 7;
        feature.fillFeatures(sample);
        assertEquals(300, sample.fpsFirst, 0);
        assertEquals(10000, sample.fpsSecond, 0);
        assertEquals(0, sample.fpsCounts[0]);

        feature.stop();
        assertEquals(listeners, sensors.getListeners().size());
    }
}
