/*
 * A process-wide singleton keeps the latest light and pressure readings, each with the clock time
 * it arrived. fillFeatures copies a reading into a FeatureSample only if it is no older than 1500
 * ms, and adds two values from the GNSS controller. start() creates a background task whose
 * prepare callback builds the scheduler and sets started. resume() and pause() do nothing until
 * then. resume() registers the shared listener on that scheduler, and stop() runs pause() before
 * tearing the task down.
 */
package app.location.upload;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.core.SdkCore;
import app.location.core.base.data.FeatureSample;
import f.c.c.o.sensor.SensorInfo;
import f.c.c.o.engine.sensorevent.SensorCallback;
import util.log.LogUtil;
import app.location.sdk.common.thread.OfflineTask;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.SensorTaskCallback;
import app.location.sdk.common.thread.TaskContext;

public class FpsSensorFeature {

    private OfflineTask sensorTask; // 传感器任务
    private Scheduler sensorSession;
    /**
     * Set to true only inside onPrepared, so resume and pause stay no-ops until the task is ready;
     * volatile because that write happens on the task's thread.
     */
    private volatile boolean started = false;

    /**
     * Latest pressure reading, capped at 10000 by updateSecondValue; firstValue holds the latest
     * light reading.
     */
    private float secondValue;
    private float firstValue;

    /**
     * Clock times of the last readings; they stay 0 until a reading arrives, and isRecent treats 0
     * as stale.
     */
    private long secondTime;
    private long firstTime;
    private boolean active;

    private volatile static FpsSensorFeature instance;

    private FpsSensorFeature() {

    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads before they use it.
     */
    public static FpsSensorFeature getInstance() {
        if (instance == null) {
            synchronized (FpsSensorFeature.class) {
                if (instance == null) {
                    instance = new FpsSensorFeature();
                }
            }
        }
        return instance;
    }

    private void updateFirstValue(float value) {
        firstValue = value;
        firstTime = SdkCore.getClock().now();
    }

    private boolean hasFeature(int type) {
        return SdkCore.services().getSensorController().getSensorInfo(type) != null;
    }

    /**
     * Example: now=5000 and window=1500 give true for time=4000 (diff 1000) and false for
     * time=3000 (diff 2000). abs also accepts a time slightly ahead of now.
     */
    private boolean isRecent(long time, int window) {
        if (time <= 0) {
            return false;
        }
        return Math.abs(SdkCore.getClock().now() - time) <= window;
    }

    /**
     * Routes readings by sensor type and keeps only values[0]; any other type is ignored.
     */
    private SensorCallback listener = new SensorCallback() {

        @Override
        public void onSensorData(int type, int accuracy, final long timestamp, final float[] values) {
            switch (type) {
                case Sensor.TYPE_LIGHT:
                    updateFirstValue(values[0]);
                    break;
                case Sensor.TYPE_PRESSURE:
                    updateSecondValue(values[0]);
                    break;
            }
        }

        @Override
        public void onAccuracy(int type, int accuracy) {
        }
    };

    private void updateSecondValue(float value) {
        // Example: a reading of 12000 is stored as 10000, while 950.5 is kept as is.
        secondValue = value > 10000 ? 10000 : value;
        secondTime = SdkCore.getClock().now();
    }

    /**
     * All four outputs are zeroed first, so a reused sample never keeps stale values; fpsCounts
     * needs at least two slots.
     */
    public void fillFeatures(FeatureSample sample) {
        sample.fpsSecond = 0;
        sample.fpsFirst = 0;
        sample.fpsCounts[0] = 0;
        sample.fpsCounts[1] = 0;

        // only values received within the last 1500 ms are used
        if (isRecent(secondTime, 1500)) {
            sample.fpsSecond = secondValue;
        }
        if (isRecent(firstTime, 1500)) {
            sample.fpsFirst = firstValue;
        }
        try {
            // If the first call throws, both counts stay 0; if only the second throws, the first
            // count is kept.
            sample.fpsCounts[0] = SdkCore.services().getGnssController().getMode(0, 1500);
            sample.fpsCounts[1] = SdkCore.services().getGnssController().getMode(20, 1500);
        } catch (Exception ex) {
            LogUtil.errorWithTrace("FpsSensorFeatureManager", ex);
        }
    }

    public void start() {
        if (started) {
            return;
        }

        SensorInfo sensor5 = SdkCore.services().getSensorController().getSensorInfo(Sensor.TYPE_LIGHT);
        SensorInfo sensor6 = SdkCore.services().getSensorController().getSensorInfo(Sensor.TYPE_PRESSURE);
        // With neither sensor present, start returns without creating a task, so started stays
        // false for good.
        if (sensor5 == null && sensor6 == null) {
            return;
        }

        // sensorSession is assigned only in onPrepared, so a null session also sends control here
        // to create the task.
        if (sensorTask == null || sensorSession == null) {
            sensorTask = SdkCore.getTaskManager().createTask("fpsSensor", 10, new SensorTaskCallback() {

                @Override
                public void onPrepared(TaskContext task) {
                    sensorSession = SdkCore.getTaskManager().createScheduler(task, null);
                    started = true;
                    LogUtil.info("FpsSensorFeatureManager", "fps sensor init");
                }
            });
            sensorTask.start();
        }
    }

    public boolean isActive() {
        return active;
    }

    public void resume() {
        if (!started || active) {
            return;
        }

        // active is set before the sensorEnabled check, so a later pause still runs even if
        // nothing was registered.
        active = true;

        try {
            if (!LocationConfig.sensorEnabled) {
                return;
            }

            if (hasFeature(Sensor.TYPE_LIGHT)) {
                // Readings are delivered through sensorSession, which onPrepared created, at the
                // normal sensor rate.
                SdkCore.services().getSensorController().registerWithRate(listener, Sensor.TYPE_LIGHT,
                        SensorManager.SENSOR_DELAY_NORMAL,
                        0,
                        sensorSession);
            }

            if (hasFeature(Sensor.TYPE_PRESSURE)) {
                SdkCore.services().getSensorController().registerWithRate(listener, Sensor.TYPE_PRESSURE,
                        SensorManager.SENSOR_DELAY_NORMAL,
                        0,
                        sensorSession);
            }

        } catch (Exception ex) {
            LogUtil.errorWithTrace("FpsSensorFeatureManager", ex);
        }
    }

    public void pause() {
        if (!started || !active) {
            return;
        }

        // Cleared first so that repeated pause calls return at the guard above.
        active = false;

        try {
            if (LocationConfig.sensorEnabled) {
                if (hasFeature(Sensor.TYPE_LIGHT)) {
                    SdkCore.services().getSensorController().registerCallback(listener, Sensor.TYPE_LIGHT);
                }

                if (hasFeature(Sensor.TYPE_PRESSURE)) {
                    SdkCore.services().getSensorController().registerCallback(listener, Sensor.TYPE_PRESSURE);
                }
            }

            // The session is null if onPrepared has not run or stop already cleared it.
            if (sensorSession != null) {
                sensorSession.removeCallbacksAndMessages(null);
            }

        } catch (Exception ex) {
            LogUtil.errorWithTrace("FpsSensorFeatureManager", ex);
        }
    }

    /**
     * pause() must run while started is still true, because its guard returns early otherwise.
     */
    public void stop() {
        pause();
        try {
            if (sensorTask != null) {
                sensorTask.quitLooper();
            }
            if (sensorSession != null) {
                // Clearing the session makes the null check in a later start() create a new task.
                sensorSession = null;
            }
        } catch (Exception ex) {
            LogUtil.errorWithTrace("FpsSensorFeatureManager", ex);
        }
        started = false;

        LogUtil.info("FpsSensorFeatureManager", "fps sensor stop");
    }
}
