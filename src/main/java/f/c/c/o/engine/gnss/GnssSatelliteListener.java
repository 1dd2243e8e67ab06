/*
 * Callbacks for the first fix time, satellite counts with SNR and stats, and start and stop.
 */
package f.c.c.o.engine.gnss;

import java.util.List;

public interface GnssSatelliteListener {

    void onFirstFix(int time);

    void onSatelliteChanged(int satellites, float snr, List<app.location.stats.LocationStats> locations);

    void onStarted();

    void onStopped();

}
