/*
 * Singleton that forwards every GnssController call to the controller from SdkCore.getServices(),
 * resolved on first use through LazyDelegate and reused afterwards. GnssListenerManager,
 * NmeaManager and SatelliteManager each register themselves here as one listener when they gain
 * subscribers and remove themselves when they have none. The wrapped controller therefore sees one
 * listener per manager, and the managers fan the events out. Arguments, listeners and return
 * values pass through unchanged.
 */
package app.location.delegate;

import app.location.stats.LocationStats;

import app.core.SdkCore;
import f.c.c.o.engine.gnss.GnssController;
import f.c.c.o.engine.gnss.GnssListener;
import f.c.c.o.engine.gnss.GnssSatelliteListener;
import f.c.c.o.engine.gnss.GnssStatusListener;
import f.c.c.o.engine.gnss.LocationListener;
import f.c.c.o.engine.gnss.NmeaListener;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

public class GpsDelegate extends LazyDelegate<GnssController> implements GnssController {
    /**
     * Created at class load; the private constructor leaves getInstance() as the way to reach it.
     */
    private static final GpsDelegate instance = new GpsDelegate();
    private GpsDelegate(){

    }

    public static GpsDelegate getInstance(){
        return instance;
    }

    /**
     * Called by LazyDelegate.getDelegate() until a non-null controller is returned; while the
     * services return null, every forwarding method throws NullPointerException.
     */
    @Override
    public GnssController createDelegate() {
        return fetchDelegate();
    }

    public GnssController fetchDelegate() {
        return SdkCore.getServices().getGnssController();
    }

    @Override
    public boolean isSupported() {
        return getDelegate().isSupported();
    }

    @Override
    public Object[] getListeners() {
        return getDelegate().getListeners();
    }

    @Override
    public boolean addLocationListenerWithCallback(LocationListener callback, TaskContext taskContext) {
        return getDelegate().addLocationListenerWithCallback(callback, taskContext);
    }

    /**
     * NmeaManager keeps this result as its enabled flag, so a false return is retried on its next
     * change while it has subscribers.
     */
    @Override
    public boolean addNmeaListener(NmeaListener callback, TaskContext taskContext) {
        return getDelegate().addNmeaListener(callback, taskContext);
    }

    /**
     * SatelliteManager stores this result as enabled, so false leaves it unregistered and the add
     * is attempted again on its next onChanged while it has subscribers.
     */
    @Override
    public boolean addSatelliteListener(GnssSatelliteListener callback, TaskContext taskContext) {
        return getDelegate().addSatelliteListener(callback, taskContext);
    }

    /**
     * GnssListenerManager keeps this result as enabled; a false return means it retries on the
     * next change that finds subscribers.
     */
    @Override
    public boolean addStatusListener(GnssStatusListener callback, TaskContext taskContext) {
        return getDelegate().addStatusListener(callback, taskContext);
    }

    @Override
    public boolean addGnssListener(GnssListener callback, TaskContext taskContext) {
        return getDelegate().addGnssListener(callback, taskContext);
    }

    @Override
    public boolean requestLocationUpdates(LocationListener callback, TaskContext taskContext) {
        return getDelegate().requestLocationUpdates(callback, taskContext);
    }

    @Override
    public boolean removeLocationListener(LocationListener callback) {
        return getDelegate().removeLocationListener(callback);
    }

    /**
     * NmeaManager clears enabled before this call and ignores its result, as the other managers do
     * with their remove calls.
     */
    @Override
    public boolean removeNmeaListener(NmeaListener callback) {
        return getDelegate().removeNmeaListener(callback);
    }

    @Override
    public boolean removeSatelliteListener(GnssSatelliteListener callback) {
        return getDelegate().removeSatelliteListener(callback);
    }

    @Override
    public boolean removeStatusListener(GnssStatusListener callback) {
        return getDelegate().removeStatusListener(callback);
    }

    @Override
    public boolean removeGnssListener(GnssListener callback) {
        return getDelegate().removeGnssListener(callback);
    }

    @Override
    public boolean addLocationListener(LocationListener callback) {
        return getDelegate().addLocationListener(callback);
    }

    @Override
    public boolean isEnabled() {
        return getDelegate().isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        getDelegate().setEnabled(enabled);
    }

    @Override
    public void stop() {
        getDelegate().stop();
    }

    /**
     * Passes the time value through to the wrapped controller unchanged.
     */
    @Override
    public String[] getNmeaSentences(long time) {
        return getDelegate().getNmeaSentences(time);
    }

    @Override
    public List<LocationStats> getSatellites() {
        return getDelegate().getSatellites();
    }

    @Override
    public boolean hasFix() {
        return getDelegate().hasFix();
    }

    @Override
    public int getFirstFixTime() {
        return getDelegate().getFirstFixTime();
    }

    @Override
    public void clearCache() {
        getDelegate().clearCache();
    }

    @Override
    public String getVersion() {
        return getDelegate().getVersion();
    }

    @Override
    public int getMode(int reason, int flag) {
        return getDelegate().getMode(reason, flag);
    }
}
