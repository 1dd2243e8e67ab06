/*
 * Exposes one GnssController that routes each call either to a dedicated listener registry or to
 * the GpsDelegate singleton. Location listeners go to one of two ProviderRequest registries, one
 * for the GPS provider and one for the passive provider. Satellite, NMEA, measurement and status
 * listeners each go to their own manager. Each registry decides from its own listener set when to
 * hold or release a registration on the delegate, and stop() makes all six re-run that decision.
 * Fix state, first-fix time, enable state and version are read straight from GpsDelegate, so they
 * need no registered listener.
 */
package app.gnss.locate;

import android.location.LocationManager;

import app.gnss.request.ProviderRequest;
import app.gnss.status.GnssStatusProvider;
import app.location.delegate.GpsDelegate;
import app.location.gnss.GnssListenerManager;
import app.location.nmea.NmeaManager;
import app.location.satellite.SatelliteManager;
import f.c.c.o.engine.gnss.GnssController;
import f.c.c.o.engine.gnss.GnssListener;
import f.c.c.o.engine.gnss.GnssSatelliteListener;
import f.c.c.o.engine.gnss.GnssStatusListener;
import f.c.c.o.engine.gnss.LocationListener;
import f.c.c.o.engine.gnss.NmeaListener;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.LocationUtil;
import util.log.LogUtil;

import java.util.List;

/**
 * Public facade for GNSS location, satellite status and NMEA data.
 */
public class GnssLocationProvider implements GnssController {
    /**
     * Log tag for the warnings about unnamed listeners.
     */
    private String tag = "gnsslocmgr";

    /**
     * Serves listeners added through addLocationListenerWithCallback; its enabled state also backs
     * isSupported and its retryStart backs clearCache.
     */
    private ProviderRequest gpsRequest;

    /**
     * Serves listeners added through requestLocationUpdates.
     */
    private ProviderRequest passiveRequest;

    private SatelliteManager satelliteProvider;

    private NmeaManager nmeaProvider;

    private GnssStatusProvider statusProvider;

    /**
     * Holds GnssStatusListener subscribers, separate from the GnssListener subscribers kept by
     * statusProvider.
     */
    private GnssListenerManager clockProvider;

    /**
     * Every registry is built here, so the GPS-provider registry reads its cloud-config switches
     * once per facade instance.
     */
    public GnssLocationProvider() {
        gpsRequest = new ProviderRequest(LocationManager.GPS_PROVIDER);
        passiveRequest = new ProviderRequest(LocationManager.PASSIVE_PROVIDER);
        satelliteProvider = new SatelliteManager();
        nmeaProvider = new NmeaManager();
        statusProvider = new GnssStatusProvider();
        clockProvider = new GnssListenerManager();
    }

    @Override
    public void setEnabled(boolean enabled) {
        GpsDelegate.getInstance().setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        return GpsDelegate.getInstance().isEnabled();
    }

    @Override
    public boolean addLocationListenerWithCallback(LocationListener locationListener, TaskContext taskContext) {
        // An unnamed listener is still registered; the name only shows in the per-provider request
        // log, so the check just leaves a warning.
        if (locationListener != null && LocationUtil.isNullOrEmpty(locationListener.getName())) {
            LogUtil.warn(tag, "request gps but not set name");
        }
        return gpsRequest.register(locationListener, taskContext);
    }

    @Override
    public boolean removeLocationListener(LocationListener locationListener) {
        return gpsRequest.unregister(locationListener);
    }

    @Override
    public boolean requestLocationUpdates(LocationListener locationListener, TaskContext taskContext) {
        // Same name check as the GPS path, tagged as passive so the two can be told apart in the
        // log.
        if (locationListener != null && LocationUtil.isNullOrEmpty(locationListener.getName())) {
            LogUtil.warn(tag, "request passive but not set name");
        }
        return passiveRequest.register(locationListener, taskContext);
    }

    @Override
    public boolean addLocationListener(LocationListener locationListener) {
        return passiveRequest.unregister(locationListener);
    }

    @Override
    public boolean isSupported() {
        // True only while the GPS-provider registry's last attempt to register with the delegate
        // succeeded and it still has listeners.
        return gpsRequest.isStarted();
    }

    @Override
    public boolean addSatelliteListener(GnssSatelliteListener gnssSatelliteListener, TaskContext taskContext) {
        return satelliteProvider.register(gnssSatelliteListener, taskContext);
    }

    @Override
    public boolean removeSatelliteListener(GnssSatelliteListener gnssSatelliteListener) {
        return satelliteProvider.unregister(gnssSatelliteListener);
    }

    @Override
    public boolean addGnssListener(GnssListener gnssListener, TaskContext taskContext) {
        return statusProvider.register(gnssListener, taskContext);
    }

    @Override
    public boolean removeGnssListener(GnssListener gnssListener) {
        return statusProvider.unregister(gnssListener);
    }

    @Override
    public boolean addNmeaListener(NmeaListener nmeaListener, TaskContext taskContext) {
        return nmeaProvider.register(nmeaListener, taskContext);
    }

    @Override
    public boolean removeNmeaListener(NmeaListener nmeaListener) {
        return nmeaProvider.unregister(nmeaListener);
    }

    @Override
    public boolean removeStatusListener(GnssStatusListener gnssStatusListener) {
        return clockProvider.unregister(gnssStatusListener);
    }

    @Override
    public boolean addStatusListener(GnssStatusListener gnssStatusListener, TaskContext taskContext) {
        return clockProvider.register(gnssStatusListener, taskContext);
    }

    @Override
    public Object[] getListeners() {
        // Returns the shared {measurement list, clock} array from the last accepted batch, or null
        // once that batch is more than 5000 ms old.
        return statusProvider.getLastStatus();
    }

    @Override
    public boolean hasFix() {
        return GpsDelegate.getInstance().hasFix();
    }

    @Override
    public int getFirstFixTime() {
        return GpsDelegate.getInstance().getFirstFixTime();
    }

    @Override
    public void clearCache() {
        // Only acts when the GPS request is enabled, a fix exists and the provider is GPS;
        // retryStart then asks the delegate to clear its cache.
        gpsRequest.retryStart();
    }

    @Override
    public int getMode(int min_cn0, int min_elevation) {
        // Returns the satellite manager's count for the given min_cn0 and min_elevation
        // thresholds.
        return satelliteProvider.countSatellitesAbove(min_cn0, min_elevation);
    }

    @Override
    public List<app.location.stats.LocationStats> getSatellites() {
        return satelliteProvider.getSatellites();
    }

    @Override
    public String[] getNmeaSentences(long lastUpdate) {
        return nmeaProvider.getNmeaFieldsNear(lastUpdate);
    }

    @Override
    public void stop() {
        // Each onChanged re-evaluates registration against the current listeners, so a registry
        // with none left releases the delegate; both ProviderRequest calls also end with
        // GpsDelegate.stop().
        gpsRequest.onChanged();
        passiveRequest.onChanged();
        satelliteProvider.onChanged();
        nmeaProvider.onChanged();
        statusProvider.onChanged();
        clockProvider.onChanged();
    }

    @Override
    public String getVersion() {
        return GpsDelegate.getInstance().getVersion();
    }
}
