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
    /**
     * Singleton; the controller is fetched from SdkCore services only on first use.
     */
    private CellDelegate(){

    }
    private static final CellDelegate instance = new CellDelegate();

    public static CellDelegate getInstance(){
        return instance;
    }

    @Override
    public SatelliteController createDelegate() {
        return fetchDelegate();
    }

    /**
     * Called once through LazyDelegate.getDelegate; later calls reuse the cached result.
     */
    public SatelliteController fetchDelegate() {
        return SdkCore.getServices().getSatelliteController();
    }

    /**
     * Every method forwards to the lazily fetched controller, so the first call of any method does
     * the fetch.
     */
    @Override
    public boolean isSupported(int paramInt) {
        return getDelegate().isSupported(paramInt);
    }

    @Override
    public boolean addSink(SatelliteSink paramSatelliteSink, TaskContext taskContext) {
        return getDelegate().addSink(paramSatelliteSink, taskContext);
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
    public boolean startTimed(TimedSatelliteSource paramTimedSatelliteSource, TaskContext taskContext) {
      return  getDelegate().startTimed(paramTimedSatelliteSource,taskContext);
    }

    @Override
    public boolean stopTimed(TimedSatelliteSource paramTimedSatelliteSource) {
       return getDelegate().stopTimed(paramTimedSatelliteSource);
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
    public boolean isEnabled(int i) {
        return getDelegate().isEnabled(i);
    }

    @Override
    public List<BeaconDevice> getSatellites() {
        return getDelegate().getSatellites();
    }

    @Override
    public List<BeaconDevice> getSatellitesByType(int i) {
        return getDelegate().getSatellitesByType(i);
    }

    @Override
    public List<BeaconDevice> getRawSatellites(int i) {
        return getDelegate().getRawSatellites(i);
    }

    @Override
    public boolean removeSink(SatelliteSink paramSatelliteSink) {
        return getDelegate().removeSink(paramSatelliteSink);
    }
}
