/*
 * Singleton that forwards every SatelliteController call to the controller returned by
 * SdkCore.getServices(). It inherits from LazyDelegate, so the lookup happens on first use and the
 * result is then reused. Each override only calls getDelegate() and passes arguments and results
 * through unchanged, so behavior, threading and return values are those of the wrapped controller.
 */
package app.location.delegate;

import app.core.SdkCore;
import app.sdk.data.satellite.BeaconDevice;
import f.c.c.o.engine.satellite.SatelliteController;
import f.c.c.o.engine.satellite.SatelliteSink;
import f.c.c.o.engine.satellite.TimedSatelliteSource;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

/**
 * 基站功能托管
 */
public class CellDelegate extends LazyDelegate<SatelliteController> implements SatelliteController {
    private CellDelegate(){

    }
    /**
     * Created when the class loads; getInstance() returns this same object, and the private
     * constructor stops other code from making another.
     */
    private static final CellDelegate instance = new CellDelegate();

    public static CellDelegate getInstance(){
        return instance;
    }

    /**
     * Called by LazyDelegate.getDelegate() until it yields a non-null controller; while the
     * services supply null, the forwarding methods below throw NullPointerException.
     */
    @Override
    public SatelliteController createDelegate() {
        return fetchDelegate();
    }

    /**
     * Queries the services on every call, bypassing the cached delegate.
     */
    public SatelliteController fetchDelegate() {
        return SdkCore.getServices().getSatelliteController();
    }

    @Override
    public boolean isSupported(int mode) {
        return getDelegate().isSupported(mode);
    }

    @Override
    public boolean addSink(SatelliteSink sink, TaskContext taskContext) {
        return getDelegate().addSink(sink, taskContext);
    }

    @Override
    public boolean isActive() {
        return getDelegate().isActive();
    }

    @Override
    public boolean hasData() {
       return  getDelegate().hasData();
    }

    @Override
    public boolean startTimed(TimedSatelliteSource source, TaskContext taskContext) {
      return  getDelegate().startTimed(source,taskContext);
    }

    @Override
    public boolean stopTimed(TimedSatelliteSource source) {
       return getDelegate().stopTimed(source);
    }

    @Override
    public boolean isReady() {
        return getDelegate().isReady();
    }

    @Override
    public boolean isStarted() {
       return  getDelegate().isStarted();
    }


    @Override
    public boolean isEnabled(int mode) {
        return getDelegate().isEnabled(mode);
    }

    @Override
    public List<BeaconDevice> getSatellites() {
        return getDelegate().getSatellites();
    }

    @Override
    public List<BeaconDevice> getSatellitesByType(int mode) {
        return getDelegate().getSatellitesByType(mode);
    }

    @Override
    public List<BeaconDevice> getRawSatellites(int mode) {
        return getDelegate().getRawSatellites(mode);
    }

    @Override
    public boolean removeSink(SatelliteSink sink) {
        return getDelegate().removeSink(sink);
    }
}
