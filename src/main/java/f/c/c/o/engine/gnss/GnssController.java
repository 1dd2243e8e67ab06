/*
 * Controls one GNSS source: callers add and remove measurement, satellite, status and NMEA
 * listeners in pairs, each add also taking a TaskContext, and read state such as enabled, fix and
 * first fix time. Location listeners have three add forms, one without a context and two with one,
 * but a single removeLocationListener serves them all.
 */
package f.c.c.o.engine.gnss;

import app.location.sdk.common.thread.TaskContext;

import java.util.List;

public interface GnssController {

    String getVersion();

    boolean addGnssListener(GnssListener listener, TaskContext context);

    boolean removeGnssListener(GnssListener listener);

    boolean addSatelliteListener(GnssSatelliteListener listener, TaskContext context);

    boolean removeSatelliteListener(GnssSatelliteListener listener);

    boolean addStatusListener(GnssStatusListener listener, TaskContext context);

    boolean removeStatusListener(GnssStatusListener listener);

    boolean addNmeaListener(NmeaListener listener, TaskContext context);

    boolean removeNmeaListener(NmeaListener listener);

    boolean isSupported();

    boolean addLocationListener(LocationListener listener);

    boolean removeLocationListener(LocationListener listener);

    boolean requestLocationUpdates(LocationListener listener, TaskContext context);

    boolean addLocationListenerWithCallback(LocationListener listener, TaskContext context);

    List<app.location.stats.LocationStats> getSatellites();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean hasFix();

    int getFirstFixTime();

    void stop();

    int getMode(int reason, int flag);

    String[] getNmeaSentences(long lastUpdate);

    void clearCache();

    /**
     * Returns a plain Object array, so callers cast each element to the listener type they expect.
     */
    Object[] getListeners();

}
