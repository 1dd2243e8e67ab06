/*
 * Implements the sensor manager facade by forwarding each call, with its arguments unchanged, to
 * the object returned by SensorDelegate.getInstance() and returning that object's result. It keeps
 * no state of its own, so registered callbacks and handlers are held wherever the delegate holds
 * them.
 */
package app.bridge;

import f.c.c.o.engine.sensorevent.SensorCallback;
import f.c.c.o.engine.sensorevent.SensorEventHandler;
import f.c.c.o.engine.sensorevent.SensorManagerFacade;
import f.c.c.o.sensor.SensorInfo;
import app.location.sdk.common.thread.Scheduler;
import app.location.delegate.SensorDelegate;

public class ServiceBridge implements SensorManagerFacade {
    @Override
    public void registerCallback(SensorCallback sensorCallback, int sensorType) {
        SensorDelegate.getInstance().registerCallback(sensorCallback, sensorType);
    }

    @Override
    public SensorInfo getSensorInfo(int sensorType) {
        return SensorDelegate.getInstance().getSensorInfo(sensorType);
    }

    @Override
    public void unregisterCallback(SensorCallback sensorCallback) {
        SensorDelegate.getInstance().unregisterCallback(sensorCallback);
    }

    @Override
    public boolean registerWithRate(SensorCallback sensorCallback, int sensorType, int interval, int delay, Scheduler scheduler) {
        return SensorDelegate.getInstance().registerWithRate(sensorCallback, sensorType, interval, delay, scheduler);
    }

    @Override
    public boolean addHandler(SensorEventHandler sensorEventHandler, int sensorType) {
        return SensorDelegate.getInstance().addHandler(sensorEventHandler, sensorType);
    }

    @Override
    public float getRotationAngle(float[] first, float[] second) {
        return SensorDelegate.getInstance().getRotationAngle(first, second);
    }

    @Override
    public boolean removeHandler(SensorEventHandler sensorEventHandler, int sensorType) {
        return SensorDelegate.getInstance().removeHandler(sensorEventHandler, sensorType);
    }

    @Override
    public boolean isAvailable() {
        return SensorDelegate.getInstance().isAvailable();
    }
}
