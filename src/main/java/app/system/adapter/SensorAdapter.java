package app.system.adapter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;
import android.os.Build;
import android.os.Handler;

import f.c.c.o.sensor.SensorInfo;
import util.log.LogUtil;
import f.c.c.o.engine.sensorevent.SensorCallback;
import f.c.c.o.engine.sensorevent.SensorEventHandler;
import f.c.c.o.engine.sensorevent.SensorManagerFacade;
import f.c.c.o.runtime.DeviceSupport;
import f.c.c.o.runtime.LocationUtil;
import app.location.sdk.common.thread.Scheduler;
import app.scan.signal.SystemServices;
import app.system.support.SystemSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapts the platform SensorManager to SensorManagerFacade. Each callback or handler maps to
 * exactly one platform listener, which is created on first use and reused afterwards.
 */
public class SensorAdapter implements SensorManagerFacade {

    /**
     * Neither map is ever emptied, so unregistering leaves the callback and its listener in place.
     * Re-registering the same callback reuses that listener. The maps are plain HashMaps with no
     * locking.
     */
    private Map<SensorCallback, SensorListener> sensorListeners = new HashMap<>();
    private Map<SensorEventHandler, TriggerListener> triggerListeners = new HashMap<>();

    public class SensorListener implements SensorEventListener {

        private SensorCallback sensorCallback;

        public SensorListener(SensorCallback sensorCallback) {
            this.sensorCallback = sensorCallback;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            if (sensorCallback != null && sensor != null) {
                sensorCallback.onAccuracy(sensor.getType(), accuracy);
            }
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorCallback != null && sensorEvent != null && sensorEvent.sensor != null) {
                sensorCallback.onSensorData(sensorEvent.sensor.getType(), sensorEvent.accuracy, sensorEvent.timestamp, sensorEvent.values);
            }
        }
    }

    public class TriggerListener extends TriggerEventListener {

        private SensorEventHandler triggerCallback;

        public TriggerListener(SensorEventHandler handler) {
            this.triggerCallback = handler;
        }

        @Override
        public void onTrigger(TriggerEvent triggerEvent) {
            if (triggerCallback != null && triggerEvent != null && triggerEvent.sensor != null) {
                triggerCallback.onEvent(triggerEvent.sensor.getType(), triggerEvent.timestamp, triggerEvent.values);
            }
        }
    }

    /**
     * The temperature type first checks the full sensor list. For any other type, or when nothing
     * matches, this returns the platform default sensor, which may be null.
     */
    private Sensor findSensor(int sensorType) {
        // For the temperature type, prefer any sensor whose string type mentions "TEMP"
        if (sensorType == Sensor.TYPE_TEMPERATURE) {
            List<Sensor> sensorList = SystemServices.getSensorManager().getSensorList(Sensor.TYPE_ALL);
            for (Sensor next : sensorList) {
                String stringType = next.getStringType();
                // indexOf > 0 requires "TEMP" after the first character. "TEMP_X" does not match,
                // while "ANDROID.SENSOR.AMBIENT_TEMPERATURE" does.
                if (!LocationUtil.isNullOrEmpty(stringType) && stringType.toUpperCase().indexOf("TEMP") > 0) {
                    return next;
                }
            }
        }
        return SystemServices.getSensorManager().getDefaultSensor(sensorType);
    }

    /**
     * Returns the same SensorListener for the same callback. Later unregister calls depend on this
     * to find the listener that was actually registered.
     */
    private SensorListener listenerFor(SensorCallback sensorCallback) {
        if (sensorListeners.containsKey(sensorCallback)) {
            return sensorListeners.get(sensorCallback);
        }
        SensorListener sensorListener = new SensorListener(sensorCallback);
        sensorListeners.put(sensorCallback, sensorListener);
        return sensorListener;
    }

    /**
     * Returns the same TriggerListener for the same handler. cancelTrigger depends on this to
     * cancel the listener that was actually requested.
     */
    private TriggerListener triggerListenerFor(SensorEventHandler handler) {
        if (triggerListeners.containsKey(handler)) {
            return triggerListeners.get(handler);
        }
        TriggerListener triggerListener = new TriggerListener(handler);
        triggerListeners.put(handler, triggerListener);
        return triggerListener;
    }

    private SensorInfo toSensorInfo(Sensor sensor) {
        SensorInfo sensorInfo = new SensorInfo();
        sensorInfo.name = sensor.getName();
        sensorInfo.vendor = sensor.getVendor();
        sensorInfo.type = sensor.getType();
        sensorInfo.stringType = sensor.getStringType();
        sensorInfo.fifoMaxEventCount = sensor.getFifoMaxEventCount();
        sensorInfo.fifoReservedEventCount = sensor.getFifoReservedEventCount();
        // Sensor.getId exists only from API 24. On older releases, id keeps the default value set
        // by SensorInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sensorInfo.id = sensor.getId();
        }
        sensorInfo.maxDelay = sensor.getMaxDelay();
        sensorInfo.minDelay = sensor.getMinDelay();
        sensorInfo.power = sensor.getPower();
        sensorInfo.version = sensor.getVersion();
        sensorInfo.maxRange = sensor.getMaximumRange();
        sensorInfo.resolution = sensor.getResolution();
        return sensorInfo;
    }

    /**
     * Does nothing if this callback was never registered. Otherwise it detaches the listener from
     * only the sensor that findSensor resolves for this type.
     */
    @Override
    public void registerCallback(SensorCallback sensorCallback, int sensorType) {
        if (sensorListeners.containsKey(sensorCallback)) {
            try {
                SystemServices.getSensorManager().unregisterListener(sensorListeners.get(sensorCallback), findSensor(sensorType));
            } catch (Exception e) {
                LogUtil.errorWithTrace("syssenorprd", e);
            }
        }
    }

    @Override
    public SensorInfo getSensorInfo(int sensorType) {
        try {
            Sensor findSensor = findSensor(sensorType);
            if (findSensor != null) {
                return toSensorInfo(findSensor);
            }
            return null;
        } catch (Throwable e) {
            LogUtil.errorWithTrace("syssenorprd", e);
            return null;
        }
    }

    /**
     * Detaches the callback's listener from every sensor. Its map entry remains.
     */
    @Override
    public void unregisterCallback(SensorCallback sensorCallback) {
        if (sensorListeners.containsKey(sensorCallback)) {
            try {
                SystemServices.getSensorManager().unregisterListener(sensorListeners.get(sensorCallback));
            } catch (Exception e) {
                LogUtil.errorWithTrace("syssenorprd", e);
            }
        }
    }

    @Override
    public boolean registerWithRate(SensorCallback sensorCallback, int sensorType, int samplingPeriodUs, int maxReportLatencyUs, Scheduler scheduler) {
        // Registration needs an android.os.Handler to deliver events on. Any other scheduler
        // handler, or a null scheduler, returns false without registering.
        if (scheduler != null && (scheduler.getHandler() instanceof Handler)) {
            try {
                return SystemServices.getSensorManager().registerListener(listenerFor(sensorCallback), findSensor(sensorType), samplingPeriodUs, maxReportLatencyUs, (Handler) scheduler.getHandler());
            } catch (Exception e) {
                LogUtil.errorWithTrace("syssenorprd", e);
            }
        }
        return false;
    }

    @Override
    public boolean isAvailable() {
        if (DeviceSupport.isSupported() && SystemSupport.isSupported()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for handlers that never requested a trigger. Otherwise the platform result is
     * passed back.
     */
    @Override
    public boolean removeHandler(SensorEventHandler handler, int sensorType) {
        if (triggerListeners.containsKey(handler)) {
            try {
                return SystemServices.getSensorManager().cancelTriggerSensor(triggerListeners.get(handler), findSensor(sensorType));
            } catch (Exception e) {
                LogUtil.errorWithTrace("syssenorprd", e);
            }
        }
        return false;
    }

    /** Returns the azimuth in degrees computed from gravity and geomagnetic readings. */
    @Override
    public float getRotationAngle(float[] gravity, float[] geomagnetic) {
        float[] orientation = new float[3];
        float[] rotationMatrix = new float[9];
        // The inclination matrix is not needed, so null is passed. If getRotationMatrix fails, for
        // example in free fall, the matrix stays all zeros.
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[0] is the azimuth in radians within [-π, π]. This returns degrees in [-180,
        // 180], so π/2 becomes 90.0.
        return (float) Math.toDegrees(orientation[0]);
    }

    /**
     * Creates the trigger listener on first request, so a later cancelTrigger can find it.
     */
    @Override
    public boolean addHandler(SensorEventHandler handler, int sensorType) {
        try {
            return SystemServices.getSensorManager().requestTriggerSensor(triggerListenerFor(handler), findSensor(sensorType));
        } catch (Exception e) {
            LogUtil.errorWithTrace("syssenorprd", e);
            return false;
        }
    }
}
