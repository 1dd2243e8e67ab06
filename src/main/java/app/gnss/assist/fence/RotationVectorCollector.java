/*
 * Collects game-rotation-vector samples in short windows on a task made through the task factory.
 * requestSensor must come first: it checks algoMode and sensor availability, then creates the
 * task, whose onPrepared callback builds the scheduler and sets enabled. Until then,
 * startSampling, stopSampling and drainSamples do nothing. Sensor registration and the running
 * flag change only inside runnables posted to that scheduler. drainSamples hands over and clears
 * the buffer, and release shuts the task down.
 */
package app.gnss.assist.fence;

import android.hardware.Sensor;

import app.core.SdkCore;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.engine.sensorevent.SensorCallback;
import f.c.c.o.sensor.SensorInfo;
import util.log.LogUtil;
import app.location.sdk.common.thread.OfflineTask;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.SensorTaskCallback;
import app.location.sdk.common.thread.TaskContext;
import app.gnss.algo.GnssAlgoConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RotationVectorCollector {

    private OfflineTask offlineTask;
    private Scheduler sensorController;
    private boolean enabled = false;
    private boolean running = false;
    /**
     * The buffer stops growing at 100; further samples are dropped until drainSamples or a fresh
     * start clears it.
     */
    private final int maxSamples = 100;
    /**
     * 200 × 1000 µs, i.e. 200 ms, passed as the requested rate to registerWithRate.
     */
    private int sampleIntervalUs = 200 * 1000;
    private List<TimedQuaternion> samples = new ArrayList<>();
    private ReentrantReadWriteLock sampleLock = new ReentrantReadWriteLock();

    private SensorCallback sensorCallback = new SensorCallback() {
        @Override
        public void onSensorData(int sensorType, int accuracy, long timestamp, float[] v) {
            // Only game rotation vector events with at least four values are kept.
            if (sensorType != Sensor.TYPE_GAME_ROTATION_VECTOR) return;
            if (v.length < 4) {
                return;
            }
            sampleLock.readLock().lock();
            try {
                TimedQuaternion q = new TimedQuaternion(timestamp, v);
                if (samples.size() < maxSamples) {
                    samples.add(q);
                }
            } finally {
                sampleLock.readLock().unlock();
            }
        }

        @Override
        public void onAccuracy(int sensorType, int accuracy) {

        }
    };

    //超过2秒自动停止采集
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            stopSampling();
        }
    };

    private final String TAG = "gnssalgo";

    public void requestSensor() {
        // Only mode 1 collects; in any other mode nothing is created and enabled stays false.
        if (GnssAlgoConfig.algoMode != 1) return;
        SensorInfo sensor = SdkCore.services().getSensorController().getSensorInfo(
                Sensor.TYPE_GAME_ROTATION_VECTOR);
        if (sensor == null) {
            // A missing sensor is reported through DispatchHub and no task is created.
            DispatchHub.writeBytes(
                    100225, "no grv".getBytes());
            return;
        }
        LogUtil.info(TAG, "模型加载类型:" + GnssAlgoConfig.algoMode);
        // Creation is skipped once both the task and the scheduler exist.
        if (offlineTask == null || sensorController == null) {
            offlineTask = SdkCore.getTaskFactory().createTask("GameRotationVectorSensor",
                    10, new SensorTaskCallback() {
                        @Override
                        public void onPrepared(TaskContext dataManager) {
                            sensorController = SdkCore.getTaskFactory().createScheduler(
                                    dataManager, null);
                            enabled = true;
                        }
                    });
            offlineTask.start();
        }
    }

    public void startSampling() {
        if (!enabled) return;
        sensorController.post(new Runnable() {
            @Override
            public void run() {
                // Registration and clearing the buffer happen only when moving from idle; a call
                // while running just extends the window.
                if (!running) {
                    SdkCore.services().getSensorController().registerWithRate(sensorCallback,
                            Sensor.TYPE_GAME_ROTATION_VECTOR, sampleIntervalUs, 0, sensorController);
                    sampleLock.writeLock().lock();
                    try {
                        samples.clear();
                    } finally {
                        sampleLock.writeLock().unlock();
                    }
                    LogUtil.info(TAG, "GameRotationVector start");
                }
                // Removing first keeps a single pending stop, due 2000 ms after the latest start
                // call.
                sensorController.remove(pollTask);
                sensorController.postDelayed(pollTask, 2000);
                running = true;
            }
        });
    }

    public void stopSampling() {
        if (!enabled) return;
        sensorController.post(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    SdkCore.services().getSensorController().unregisterCallback(sensorCallback);
                    LogUtil.info(TAG, "GameRotationVector stop");
                }
                running = false;
            }
        });
    }

    /**
     * Returns an empty list when not enabled; otherwise it copies and clears under the write lock,
     * so each sample is handed out once.
     */
    public List<TimedQuaternion> drainSamples() {
        List<TimedQuaternion> result = new ArrayList<>();
        if (enabled) {
            sampleLock.writeLock().lock();
            try {
                result.addAll(samples);
                samples.clear();
            } finally {
                sampleLock.writeLock().unlock();
            }
        }
        return result;
    }

    public void release() {
        try {
            // Before onPrepared has built the scheduler, release does nothing.
            if (offlineTask == null || sensorController == null) {
                return;
            }
            // enabled is reset here so later calls do nothing.
            enabled = false;
            SdkCore.services().getSensorController().unregisterCallback(sensorCallback);
            sensorController.removeCallbacksAndMessages(null);
            offlineTask.quitLooper();
        } catch (Exception e) {
            LogUtil.errorWithTrace(TAG, e);
        }
    }
}
