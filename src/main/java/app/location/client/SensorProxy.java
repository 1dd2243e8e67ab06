/*
 * Process-wide hub that registers Android sensors through the SDK's sensor controller according to
 * a mode and turns their events into listener callbacks. Mode 0 registers nothing. Mode 1
 * registers heading sources plus pressure, and mode 2 registers every motion sensor at a
 * configurable rate. One callback object takes every event: it derives or reads heading and
 * orientation, averages accelerometer and gyroscope data, interpolates magnetometer data onto the
 * same 40000000-unit grid and passes temperature and pressure straight through. start must create
 * the worker thread and its scheduler before a mode can take effect, and a mode requested earlier
 * is held as pending until then.
 */
package app.location.client;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.core.SdkCore;
import app.cloud.config.CloudConfig;
import f.c.c.o.engine.sensorevent.SensorCallback;
import f.c.c.o.engine.sensorevent.SensorDataListener;
import f.c.c.o.engine.sensorevent.SensorManagerFacade;
import util.log.LogUtil;
import app.location.sdk.common.thread.OfflineTask;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.SensorTaskCallback;
import app.location.sdk.common.thread.TaskContext;

public class SensorProxy {

    /**
     * Built eagerly, so the constructor's sensor lookup runs when the class is first loaded.
     */
    private static final SensorProxy instance = new SensorProxy();
    /**
     * Stays null until the worker thread is prepared; updateLocationSensor uses this to choose
     * between posting and deferring.
     */
    private Scheduler handler;
    private SensorDataListener sensorListener;
    private OfflineTask sensorHandle;

    /**
     * Changed only by applyMode; volatile, so onSensorData's checks see the latest value written.
     */
    private volatile int mode = 0;
    /**
     * A mode asked for before the scheduler existed; 0 means nothing is pending.
     */
    private volatile int pendingMode = 0;

    /**
     * Clock time of the last heading emission; 0 lets the first event through at once.
     */
    private long lastUpdateTime;
    private final boolean hasOrientationSensor;
    private final SensorAverager accelerometerFilter;
    private final SensorAverager gyroscopeFilter;
    private final SensorInterpolator magnetometerInterpolator;

    /**
     * The only callback registered for every type, so unregistering it in applyMode drops all of
     * them together.
     */
    private final SensorCallback sensorCallback = new SensorCallback() {
        // Pitch, roll and heading in that order; handleOrientation writes it and handleMotion
        // forwards it.
        private final float[] orientation = { 0f, 0f, 0f };
        private long lastMotionTime = 0;
        // handleOrientation replaces these with the incoming event arrays by reference; they start
        // as zero vectors.
        private float[] accelerometerValues = new float[3];
        private float[] magneticValues = new float[3];
        private final float[] angles = new float[3];
        private final float[] radianAngles = new float[3];
        // These buffers are reused for each event; the averagers and the interpolator copy the
        // values into their own storage on addSample.
        private final float[] accelerometerBuffer = new float[6];
        private final float[] gyroscopeBuffer = new float[6];
        private final float[] magneticBuffer = new float[6];
        // Wall-clock milliseconds of the last orientation forward, used to compute ping.
        private long lastCallbackTime = System.currentTimeMillis();

        @Override
        public void onAccuracy(int sensorType, int accuracy) {

        }

        private void computeAttitude() {
            try {
                // radianAngles is filled from the rotation matrix, so pitch and roll below derive
                // from the latest readings.
                float[] rotation = new float[9];
                // If the rotation matrix cannot be formed, radianAngles keep the previous event's
                // values.
                if (SensorManager.getRotationMatrix(rotation, null, this.accelerometerValues, this.magneticValues)) {
                    SensorManager.getOrientation(rotation, this.radianAngles);
                }
                // getRotationAngle answers in degrees already.
                this.angles[0] = SdkCore.services().getSensorController().getRotationAngle(this.accelerometerValues, this.magneticValues);
                // Azimuth is kept in [0, 360]: -30 becomes 330, and anything above 360 is capped.
                if (this.angles[0] < 0.0F) {
                    this.angles[0] += 360.0F;
                } else if (this.angles[0] > 360.0F) {
                    this.angles[0] = 360.0F;
                }
                // Together with the next step, pitch comes out unchanged in degrees when
                // accelerometer z is positive and as ±180 minus pitch otherwise: 0.5 rad gives
                // about 28.6 in the first case and about 151.4 in the second.
                if (this.radianAngles[1] > 0.0F) {
                    if (this.accelerometerValues[2] > 0.0F) {
                        this.radianAngles[1] = (float) (Math.PI - this.radianAngles[1]);
                    }
                } else if (this.accelerometerValues[2] > 0.0F) {
                    this.radianAngles[1] = (float) (-Math.PI - this.radianAngles[1]);
                }
                this.angles[1] = (float) Math.toDegrees(this.radianAngles[1] > 0.0F ? Math.PI - this.radianAngles[1] : -Math.PI - this.radianAngles[1]);
                if (this.angles[1] < -180.0F) {
                    this.angles[1] = -180.0F;
                } else if (this.angles[1] > 180.0F) {
                    this.angles[1] = 180.0F;
                }
                // Roll is negated and folded into [-90, 90]: 120 becomes 60 and -150 becomes -30,
                // with the clamp below as a bound.
                this.angles[2] = (float) -Math.toDegrees(this.radianAngles[2]);
                if (this.angles[2] > 90.0F) {
                    this.angles[2] = 180.0F - this.angles[2];
                } else if (this.angles[2] < -90.0F) {
                    this.angles[2] = -180.0F - this.angles[2];
                }
                if (this.angles[2] < -90.0F) {
                    this.angles[2] = -90.0F;
                } else if (this.angles[2] > 90.0F) {
                    this.angles[2] = 90.0F;
                }
            } catch (Exception e) {
                // After a failure the angles keep their earlier values.
                LogUtil.logError(e);
            }
        }

        // Feeds one valid reading into its resampler, then forwards the current orientation at a
        // throttled rate.
        private void handleMotion(int sensorType, long eventTime, float[] values, long timestamp) {
            if (!isValidSample(sensorType, values)) {
                return;
            }
            switch (sensorType) {
                case Sensor.TYPE_ACCELEROMETER:
                    // Dividing by standard gravity gives units of g, so 9.80665 becomes 1.0.
                    this.accelerometerBuffer[0] = values[0] / SensorManager.STANDARD_GRAVITY;
                    this.accelerometerBuffer[1] = values[1] / SensorManager.STANDARD_GRAVITY;
                    this.accelerometerBuffer[2] = values[2] / SensorManager.STANDARD_GRAVITY;
                    // Calibrated types fill slots 3 to 5 with a fixed 1000, while uncalibrated
                    // ones place their raw reading there.
                    this.accelerometerBuffer[3] = 1000;
                    this.accelerometerBuffer[4] = 1000;
                    this.accelerometerBuffer[5] = 1000;
                    accelerometerFilter.addSample(eventTime, this.accelerometerBuffer);
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    this.magneticBuffer[0] = values[0];
                    this.magneticBuffer[1] = values[1];
                    this.magneticBuffer[2] = values[2];
                    this.magneticBuffer[3] = 1000;
                    this.magneticBuffer[4] = 1000;
                    this.magneticBuffer[5] = 1000;
                    magnetometerInterpolator.addSample(eventTime, this.magneticBuffer);
                    break;
                // The uncalibrated types report bias in slots 3 to 5, subtracted here.
                case Sensor.TYPE_GYROSCOPE:
                    this.gyroscopeBuffer[0] = values[0];
                    this.gyroscopeBuffer[1] = values[1];
                    this.gyroscopeBuffer[2] = values[2];
                    this.gyroscopeBuffer[3] = 1000;
                    this.gyroscopeBuffer[4] = 1000;
                    this.gyroscopeBuffer[5] = 1000;
                    gyroscopeFilter.addSample(eventTime, this.gyroscopeBuffer);
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
                    this.magneticBuffer[0] = values[0] - values[3];
                    this.magneticBuffer[1] = values[1] - values[4];
                    this.magneticBuffer[2] = values[2] - values[5];
                    // Slots 3 to 5 receive the raw reading before the bias is taken off.
                    this.magneticBuffer[3] = values[0];
                    this.magneticBuffer[4] = values[1];
                    this.magneticBuffer[5] = values[2];
                    magnetometerInterpolator.addSample(eventTime, this.magneticBuffer);
                    break;
                case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                    this.gyroscopeBuffer[0] = values[0] - values[3];
                    this.gyroscopeBuffer[1] = values[1] - values[4];
                    this.gyroscopeBuffer[2] = values[2] - values[5];
                    this.gyroscopeBuffer[3] = values[0];
                    this.gyroscopeBuffer[4] = values[1];
                    this.gyroscopeBuffer[5] = values[2];
                    gyroscopeFilter.addSample(eventTime, this.gyroscopeBuffer);
                    break;
            }

            // Forwards at most once per 37 clock units: after 1000, an event at 1030 is skipped
            // and one at 1040 is sent.
            final int limit = 37;
            boolean hasUpdate = lastMotionTime == 0 || timestamp - lastMotionTime >= limit;
            if (hasUpdate) {
                lastMotionTime = timestamp;
                // ping is the wall-clock gap in milliseconds since the previous forward.
                int ping = (int) (System.currentTimeMillis() - lastCallbackTime);
                lastCallbackTime = System.currentTimeMillis();
                SensorDataListener listener = sensorListener;
                if (listener != null) {
                    listener.onSetOrientation(timestamp, ping, orientation[0], orientation[1], orientation[2]);
                }
            }
        }

        // With no orientation sensor, the code stores the latest accelerometer and magnetic arrays
        // and recomputes the attitude. Otherwise it reads TYPE_ORIENTATION values directly. Both
        // paths emit at most once per 100 clock units, and the same 100 is passed on as the
        // interval.
        private void handleOrientation(int sensorType, float[] values, long timestamp) {
            int freq = 100;
            if (!hasOrientationSensor) {
                if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                    accelerometerValues = values;
                } else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
                    magneticValues = values;
                } else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED) {
                    // Uncalibrated data is written into the existing magneticValues array, bias
                    // removed, and not stored by reference.
                    if (magneticValues != null && magneticValues.length >= 3 && values != null) {
                        magneticValues[0] = values[0] - values[3];
                        magneticValues[1] = values[1] - values[4];
                        magneticValues[2] = values[2] - values[5];
                    }
                }

                // The gap test does not check sensorType, so any event type arriving here can
                // trigger a recompute from the stored vectors.
                long gap = timestamp - lastUpdateTime;
                boolean update = lastUpdateTime == 0 || gap >= freq;
                if (update) {
                    computeAttitude();
                    float heading = angles[0]; //azimuth
                    orientation[0] = angles[1]; //pitch
                    orientation[1] = angles[2]; //roll
                    orientation[2] = heading; //heading
                    SensorDataListener listener = sensorListener;
                    if (listener != null) {
                        listener.onSetHeading(timestamp, freq, heading);
                    }
                    lastUpdateTime = timestamp;
                }
            } else if (sensorType == Sensor.TYPE_ORIENTATION) {
                long gap = timestamp - lastUpdateTime;
                boolean update = lastUpdateTime == 0 || gap >= freq;
                if (update) {
                    float heading = values[0]; //azimuth
                    SensorDataListener listener = sensorListener;
                    if (listener != null) {
                        listener.onSetHeading(timestamp, freq, heading);
                    }
                    lastUpdateTime = timestamp;
                    orientation[0] = values[1]; //pitch
                    orientation[1] = values[2]; //roll
                    orientation[2] = heading; //heading
                }
            }
        }

        // Uncalibrated gyroscope data needs six values for the bias subtraction. Non-gyroscope
        // readings whose first three values are all zero are rejected, while gyroscope zeros are
        // kept.
        private boolean isValidSample(int sensorType, float[] values) {
            if (sensorType == Sensor.TYPE_GYROSCOPE_UNCALIBRATED && values.length < 6) {
                return false;
            }
            if (sensorType != Sensor.TYPE_GYROSCOPE && sensorType != Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
                return values[0] != 0 || values[1] != 0 || values[2] != 0;
            }
            return true;
        }

        private void handleTemperature(int sensorType, float[] values, long timestamp) {
            // Forwarded on every event with no throttle, with -1 as the interval.
            if (sensorType == Sensor.TYPE_AMBIENT_TEMPERATURE || sensorType == Sensor.TYPE_TEMPERATURE) {
                SensorDataListener listener = sensorListener;
                if (listener != null) {
                    listener.onSetTemperature(timestamp, -1, values[0]);
                }
            }
        }

        private void handlePressure(int sensorType, float[] values, long timestamp) {
            if (sensorType == Sensor.TYPE_PRESSURE) {
                SensorDataListener listener = sensorListener;
                if (listener != null) {
                    listener.onSetPressure(timestamp, -1, values[0]);
                }
            }
        }

        @Override
        public void onSensorData(int sensorType, int sensorIndex, long eventTime, float[] values) {
            try {
                long timestamp = SdkCore.clock().currentTime();
                if (mode != 0) {
                    handleOrientation(sensorType, values, timestamp);
                }
                if (mode == 2) {
                    handleMotion(sensorType, eventTime, values, timestamp);
                }
                handleTemperature(sensorType, values, timestamp);
                handlePressure(sensorType, values, timestamp);

            } catch (Exception e) {
                LogUtil.logError(e);
            }
        }
    };

    public static SensorProxy getInstance() {
        return instance;
    }

    private SensorProxy() {

        // Each pipeline emits on the 40000000-unit grid. Dividing by 1000000 and reporting 40 as
        // the interval converts that grid for the listener, and the length check passes only
        // six-value outputs.
        accelerometerFilter = new SensorAverager(new SensorAverager.SampleListener() {
            @Override
            public void onSample(long timestamp, float[] values) {
                if (values != null && values.length == 6) {
                    SensorDataListener listener = sensorListener;
                    if (listener != null) {
                        listener.onSetAccelerometer(timestamp / 1000000, 40, values[0], values[1], values[2], values[3], values[4], values[5]);
                    }
                }
            }
        });
        gyroscopeFilter = new SensorAverager(new SensorAverager.SampleListener() {
            @Override
            public void onSample(long timestamp, float[] values) {
                if (values != null && values.length == 6) {
                    SensorDataListener listener = sensorListener;
                    if (listener != null) {
                        listener.onSetGyroscope(timestamp / 1000000, 40, values[0], values[1], values[2], values[3], values[4], values[5]);
                    }
                }
            }
        });
        magnetometerInterpolator = new SensorInterpolator(new SensorInterpolator.InterpListener() {
            @Override
            public void onSample(long timestamp, float[] values) {
                if (values != null && values.length == 6) {
                    SensorDataListener listener = sensorListener;
                    if (listener != null) {
                        listener.onSetMagnetic(timestamp / 1000000, 40, values[0], values[1], values[2], values[3], values[4], values[5]);
                    }
                }
            }
        });
        // Looked up once; later choices in applyMode and handleOrientation rely on it.
        hasOrientationSensor = SdkCore.services().getSensorController().getSensorInfo(Sensor.TYPE_ORIENTATION) != null;
    }

    private void applyMode(int newMode) {
        // Re-applying the current mode does nothing. For a new mode, every registration is dropped
        // first, so mode 0 ends with no sensors at all.
        if (newMode != mode) {
            SdkCore.services().getSensorController().unregisterCallback(sensorCallback);
            if (newMode == 1) {
                // Mode 1 uses the orientation sensor if one exists and otherwise falls back to
                // accelerometer plus magnetometer so the attitude can be computed.
                if (!registerOrientationSensor()) {
                    registerAccelerometer(SensorManager.SENSOR_DELAY_UI);
                    registerMagnetometer(SensorManager.SENSOR_DELAY_UI);
                }
                registerPressureSensor();
            } else if (newMode == 2) {
                // A missing or negative "sensorfreq" value falls back to SENSOR_DELAY_GAME; 0 or
                // more is passed on as the interval.
                int sensorFreq = CloudConfig.getInstance().getInt("sensorfreq", -1);
                int interval = sensorFreq >= 0 ? sensorFreq : SensorManager.SENSOR_DELAY_GAME;
                registerAccelerometer(interval);
                registerGyroscope(interval);
                registerMagnetometer(interval);
                registerOrientationSensor();
                registerTemperatureSensor();
                registerPressureSensor();
            }
        }

        // Set after registration, so onSensorData gates events by the new mode from then on.
        mode = newMode;
    }

    private void registerAccelerometer(int interval) {
        SdkCore.services().getSensorController().registerWithRate(sensorCallback, Sensor.TYPE_ACCELEROMETER, interval, 0, handler);
    }

    private boolean registerOrientationSensor() {
        if (hasOrientationSensor) {
            SdkCore.services().getSensorController().registerWithRate(sensorCallback, Sensor.TYPE_ORIENTATION, SensorManager.SENSOR_DELAY_UI, 0, handler);
            return true;
        } else {
            return false;
        }
    }

    private void registerTemperatureSensor() {
        if (SdkCore.services().getSensorController().getSensorInfo(Sensor.TYPE_TEMPERATURE) != null) {
            SdkCore.services().getSensorController().registerWithRate(sensorCallback, Sensor.TYPE_TEMPERATURE, SensorManager.SENSOR_DELAY_UI, 0, handler);
        }
    }

    private void registerGyroscope(int interval) {
        SensorManagerFacade sensorManager;
        // Only one gyroscope variant is registered, preferring uncalibrated, so handleMotion sees
        // one kind at a time.
        if (SdkCore.services().getSensorController().getSensorInfo(Sensor.TYPE_GYROSCOPE_UNCALIBRATED) == null) {
            sensorManager = SdkCore.services().getSensorController();
            sensorManager.registerWithRate(sensorCallback, Sensor.TYPE_GYROSCOPE, interval, 0, handler);
        } else {
            sensorManager = SdkCore.services().getSensorController();
            sensorManager.registerWithRate(sensorCallback, Sensor.TYPE_GYROSCOPE_UNCALIBRATED, interval, 0, handler);
        }
    }

    private void registerPressureSensor() {
        SdkCore.services().getSensorController().registerWithRate(sensorCallback, Sensor.TYPE_PRESSURE, SensorManager.SENSOR_DELAY_NORMAL, 0, handler);
    }

    private void registerMagnetometer(int interval) {
        SensorManagerFacade sensorManager;
        // The same preference applies to the magnetometer, with uncalibrated data used when that
        // sensor exists.
        if (SdkCore.services().getSensorController().getSensorInfo(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED) == null) {
            sensorManager = SdkCore.services().getSensorController();
            sensorManager.registerWithRate(sensorCallback, Sensor.TYPE_MAGNETIC_FIELD, interval, 0, handler);
        } else {
            sensorManager = SdkCore.services().getSensorController();
            sensorManager.registerWithRate(sensorCallback, Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, interval, 0, handler);
        }
    }

    /**
     * Synchronized with start. A mode set before the thread is ready is held in pendingMode and
     * applied in onPrepared; once ready, the request is posted to the scheduler and any pending
     * value is cleared.
     */
    public synchronized void updateLocationSensor(final int newMode) {
        LogUtil.info("sensorpxy", "updateLocationSensor,mode:" + newMode + " init:" + (handler != null));
        if (handler != null) {
            pendingMode = 0;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    applyMode(newMode);
                }
            });
        } else {
            pendingMode = newMode;
        }
    }

    /**
     * Every callback copies this field to a local before its null check and call, so a swap to
     * null between them does not matter.
     */
    public void setListener(SensorDataListener listener) {
        this.sensorListener = listener;
    }

    public synchronized void start() {
        // Calling it again is harmless: the thread is created only once.
        if (sensorHandle == null) {
            sensorHandle = SdkCore.threads().createThread("sensorpxy", 0, new SensorTaskCallback() {
                @Override
                public void onPrepared(TaskContext taskContext) {
                    // The scheduler must exist before applyMode runs, because every registration
                    // passes it in.
                    handler = SdkCore.threads().createScheduler(sensorHandle.getTaskContext(), null);
                    LogUtil.info("sensorpxy", "sensor init");
                    if (pendingMode != 0) {
                        applyMode(pendingMode);
                    }
                }
            });
            sensorHandle.start();
        }
    }

}
