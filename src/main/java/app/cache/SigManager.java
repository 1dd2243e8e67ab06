/*
 * Lazily creates and caches one instance of each engine component: settings hub, GNSS controller,
 * location result, sensor facade, session controller and satellite controller. Each getter uses
 * double-checked locking on a volatile field, so concurrent first calls still yield a single
 * shared instance. stop() goes through the getters in a fixed order: it notifies four components
 * through their Registry onChanged hook and stops the GNSS controller directly.
 */
package app.cache;

import app.cache.bluetooth.BluetoothManager;
import app.cache.device.DeviceManager;
import app.gnss.locate.GnssLocationProvider;
import app.task.ThrottledTask;
import app.bridge.ServiceBridge;
import app.location.dimension.DimensionManager;
import f.c.c.o.engine.EngineFacade;
import f.c.c.o.engine.gnss.GnssController;
import app.location.callback.LocationResult;
import app.location.settings.LocationSettings;
import f.c.c.o.engine.satellite.SatelliteController;
import f.c.c.o.engine.sensorevent.SensorManagerFacade;
import f.c.c.o.engine.session.SessionController;
import util.log.LogUtil;
import f.c.c.o.registry.Registry;
import app.location.sdk.common.thread.TaskContext;

/**
 * 传感器调度器
 */
public class SigManager implements EngineFacade {
    /**
     * Each field is written once, inside the lock, and read without it. Volatile makes the fully
     * constructed object visible to threads that skip the lock.
     */
    private volatile LocationSettings clockModule;
    private volatile GnssController pollModule;
    private volatile LocationResult signalModule;
    private volatile SensorManagerFacade sensorModule;
    private volatile SessionController deviceModule;
    private volatile SatelliteController bleModule;

    @Override
    public LocationSettings getSensorHub() {
        // The outer check avoids locking once the component exists. The inner check stops two
        // threads that both saw null from building two instances.
        if (clockModule == null) {
            synchronized (this) {
                if (clockModule == null) {
                    clockModule = new DimensionManager();
                }
            }
        }
        return clockModule;
    }

    @Override
    public SatelliteController getSatelliteController() {
        if (bleModule == null) {
            synchronized (this) {
                if (bleModule == null) {
                    bleModule = new BluetoothManager();
                }
            }
        }
        return bleModule;
    }

    @Override
    public void stop() {
        // Every component is fetched through its getter, so one not yet created is built here just
        // to be notified.
        LogUtil.info("sigmgr", "retry start");

        ((Registry) (getHeadingController())).onChanged();
        ((Registry) (getSessionController())).onChanged();
        // Only the GNSS controller is told to stop. The others get onChanged so they recompute
        // from their current listeners; each cast throws ClassCastException if that component is
        // not a Registry.
        getGnssController().stop();
        ((Registry) (getSensorHub())).onChanged();
        ((Registry) (getSatelliteController())).onChanged();
    }

    @Override
    public SessionController getSessionController() {
        if (deviceModule == null) {
            synchronized (this) {
                if (deviceModule == null) {
                    deviceModule = new DeviceManager();
                }
            }
        }
        return deviceModule;
    }

    @Override
    public GnssController getGnssController() {
        if (pollModule == null) {
            synchronized (this) {
                if (pollModule == null) {
                    pollModule = new GnssLocationProvider();
                }
            }
        }
        return pollModule;
    }

    @Override
    public LocationResult getHeadingController() {
        if (signalModule == null) {
            synchronized (this) {
                if (signalModule == null) {
                    signalModule = new ThrottledTask();
                }
            }
        }
        return signalModule;
    }

    @Override
    public void registerCallback(TaskContext preferLooper) {

    }

    @Override
    public SensorManagerFacade getSensorController() {
        if (sensorModule == null) {
            synchronized (this) {
                if (sensorModule == null) {
                    sensorModule = new ServiceBridge();
                }
            }
        }
        return sensorModule;
    }
}
