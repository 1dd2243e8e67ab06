/*
 * Named receiver of status updates carrying an event code, satellite count, first-fix time and
 * NMEA sentence.
 */
package location.callback;

public interface StatusCallback {
    String getName();

    void onStatusUpdate(int event, int satellites, int timeToFirstFix, String nmeaSentence);
}
