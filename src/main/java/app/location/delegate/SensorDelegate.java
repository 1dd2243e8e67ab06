package app.location.delegate;

import app.core.SdkCore;
import f.c.c.o.sensor.SensorInfo;
import f.c.c.o.engine.sensorevent.SensorCallback;
import f.c.c.o.engine.sensorevent.SensorEventHandler;
import f.c.c.o.engine.sensorevent.SensorManagerFacade;
import app.location.sdk.common.thread.Scheduler;

/**
 * Singleton forwarding every sensor call to the SensorManagerFacade fetched on first use.
 */
public class SensorDelegate extends LazyDelegate<SensorManagerFacade> implements SensorManagerFacade{
    private static final SensorDelegate instance = new SensorDelegate();

    public static SensorDelegate getInstance(){
        return instance;
    }
    private SensorDelegate(){

    }

    @Override
    public SensorManagerFacade createDelegate() {
        return fetchDelegate();
    }

    /**
     * Called once, under LazyDelegate's lock.
     */
    public SensorManagerFacade fetchDelegate() {
        return SdkCore.getServices().getSensorManager();
    }

    @Override
    public void registerCallback(SensorCallback sensorCallback, int i) {
        getDelegate().registerCallback(sensorCallback,i);
    }

    @Override
    public boolean registerWithRate(SensorCallback sensorCallback, int i, int i1, int i2, Scheduler scheduler) {
        return getDelegate().registerWithRate(sensorCallback,i,i1,i2,scheduler);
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
    public float getRotationAngle(float[] floats, float[] floats1) {
        return getDelegate().getRotationAngle(floats,floats1);
    }

    @Override
    public boolean addHandler(SensorEventHandler sensorEventHandler,int i) {
        return getDelegate().addHandler(sensorEventHandler,i);
    }

    @Override
    public boolean removeHandler(SensorEventHandler sensorEventHandler,int i) {
        return getDelegate().removeHandler(sensorEventHandler,i);
    }

    @Override
    public SensorInfo getSensorInfo(int i) {
        return getDelegate().getSensorInfo(i);
    }
}
