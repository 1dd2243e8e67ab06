/*
 * Wraps sensor access: callbacks register for a sensors int, or per sensor with a rate, sample
 * count and Scheduler; handlers attach per sensor; and getRotationAngle turns gravity and magnetic
 * arrays into one float.
 */
package f.c.c.o.engine.sensorevent;

import app.location.sdk.common.thread.Scheduler;
import f.c.c.o.sensor.SensorInfo;

public interface SensorManagerFacade {

    boolean isAvailable();

    SensorInfo getSensorInfo(int sensor);

    void registerCallback(SensorCallback callback, int sensors);

    boolean registerWithRate(SensorCallback callback, int sensor, int delay, int samples, Scheduler scheduler);

    void unregisterCallback(SensorCallback callback);

    boolean addHandler(SensorEventHandler handler, int sensor);

    boolean removeHandler(SensorEventHandler handler, int sensor);

    float getRotationAngle(float[] gravity, float[] magnetic);

}
