/*
 * Abstract handler given a sensor id, a timestamp and the values array.
 */
package f.c.c.o.engine.sensorevent;

public abstract class SensorEventHandler {

    public abstract void onEvent(int sensor, long timestamp, float[] values);

}
