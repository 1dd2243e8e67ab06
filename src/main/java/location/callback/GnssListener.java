/*
 * Receives GNSS session events: start, time to first fix, satellite updates with count, average
 * SNR and per-satellite stats, and stop.
 */
package location.callback;

import app.location.stats.LocationStats;

import java.util.List;

public interface GnssListener {
    void onStarted();

    void onFirstFix(int ttff);

    void onSatelliteChanged(int totalSatellites, float avgSnr, List<LocationStats> satellites);

    void onStopped();
}
