/*
 * Singleton that forwards every SensorManagerFacade call to the facade from SdkCore.getServices(),
 * looked up lazily through LazyDelegate on first use and reused afterwards. Callbacks, handlers,
 * sensor ids, rates, schedulers and the gravity and magnetic arrays are passed through unchanged,
 * and results come back as the facade returns them.
 */
package app.location.delegate;

import app.core.SdkCore;
import f.c.c.o.sensor.SensorInfo;
import f.c.c.o.engine.sensorevent.SensorCallback;
import f.c.c.o.engine.sensorevent.SensorEventHandler;
import f.c.c.o.engine.sensorevent.SensorManagerFacade;
import app.location.sdk.common.thread.Scheduler;

public class SensorDelegate extends LazyDelegate<SensorManagerFacade> implements SensorManagerFacade{
    /**
     * Created when the class loads; the private constructor leaves getInstance() as the way to
     * obtain it from outside the class.
     */
    private static final SensorDelegate instance = new SensorDelegate();

    public static SensorDelegate getInstance(){
        return instance;
    }
    private SensorDelegate(){

    }

    /**
     * Invoked under LazyDelegate's lock until it yields non-null; while the services return null,
     * each forwarding call throws NullPointerException.
     */
    @Override
    public SensorManagerFacade createDelegate() {
        return fetchDelegate();
    }

    /**
     * Queries the services each time, bypassing the cached facade.
     */
    public SensorManagerFacade fetchDelegate() {
        return SdkCore.getServices().getSensorManager();
    }

    @Override
    public void registerCallback(SensorCallback sensorCallback, int sensors) {
        getDelegate().registerCallback(sensorCallback,sensors);
    }

    @Override
    public boolean registerWithRate(SensorCallback sensorCallback, int sensor, int delay, int samples, Scheduler scheduler) {
        return getDelegate().registerWithRate(sensorCallback,sensor,delay,samples,scheduler);
    }

    @Override
    public void unregisterCallback(SensorCallback sensorCallback) {
        getDelegate().unregisterCallback(sensorCallback);
    }

    @Override
    public boolean isAvailable() {
        return getDelegate().isAvailable();
    }

    @Override
    public float getRotationAngle(float[] gravity, float[] magnetic) {
        return getDelegate().getRotationAngle(gravity,magnetic);
    }

    @Override
    public boolean addHandler(SensorEventHandler sensorEventHandler,int sensor) {
        return getDelegate().addHandler(sensorEventHandler,sensor);
    }

    @Override
    public boolean removeHandler(SensorEventHandler sensorEventHandler,int sensor) {
        return getDelegate().removeHandler(sensorEventHandler,sensor);
    }

    @Override
    public SensorInfo getSensorInfo(int sensor) {
        return getDelegate().getSensorInfo(sensor);
    }
}
