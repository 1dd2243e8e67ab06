package app.location.upload;

/**
 * Limits of the recent-location history and the collection switches.
 */
public class LocationConfig {
    /** A snapshot with this many cells, or Wi-Fi networks, has enough of them. */
    public static final int MAX_CELLS = 3;
    public static final int MAX_WIFIS = 10;
    /** The history holds at most this many records, this many from one source. */
    public static final int MAX_ENTRIES = 10;
    public static final int MAX_SAME_SOURCE = 5;
    /** A fix within this distance (m) and time (s) of the newest one adds nothing. */
    public static final float MIN_DISTANCE = 50;
    public static final int MIN_INTERVAL_SECONDS = 30;
    /** Records older than this (s) are dropped. */
    public static final int RECORD_TTL_SECONDS = 600;

    public static volatile boolean sensorEnabled = true;
    public static volatile boolean ready;
}
