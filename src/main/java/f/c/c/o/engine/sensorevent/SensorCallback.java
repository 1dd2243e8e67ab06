/*
 * Subclasses implement both the accuracy and the data callback, each keyed by an int sensor.
 */
package f.c.c.o.engine.sensorevent;

public abstract class SensorCallback {

    public abstract void onAccuracy(int sensor, int accuracy);

    public abstract void onSensorData(int sensor, int reading, long timestamp, float[] values);

}
