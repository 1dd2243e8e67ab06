/*
 * Seven callbacks, each with a timestamp and accuracy; magnetic, accelerometer and gyroscope add
 * x, y, z and three bias values, pressure, temperature and heading add one float, and orientation
 * adds three angles in radians.
 */
package f.c.c.o.engine.sensorevent;

public interface SensorDataListener {

    void onSetMagnetic(long timestamp, int accuracy, float x, float y, float z, float xBias, float yBias, float zBias);

    void onSetAccelerometer(long timestamp, int accuracy, float x, float y, float z, float xBias, float yBias, float zBias);

    void onSetGyroscope(long timestamp, int accuracy, float x, float y, float z, float xBias, float yBias, float zBias);

    void onSetPressure(long timestamp, int accuracy, float millibarsOfPressure);

    void onSetTemperature(long timestamp, int accuracy, float celsius);

    void onSetHeading(long timestamp, int accuracy, float heading);

    void onSetOrientation(long timestamp, int accuracy, float azimuthRadian, float pitchRadian, float rollRadian);

}
