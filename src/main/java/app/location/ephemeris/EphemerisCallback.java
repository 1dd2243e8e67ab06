package app.location.ephemeris;

/**
 * Told when an ephemeris file is ready for the GNSS engines.
 */
public interface EphemerisCallback {

    void onEphemerisReady(String path, String tag);
}
