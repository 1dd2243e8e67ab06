package app.sdk.data.satellite;

/**
 * A Bluetooth device seen in a scan: its signal and when it was seen.
 */
public class BeaconDevice {
    public int rssi;
    /**
     * SystemClock.elapsedRealtime() of the sighting.
     */
    public long timeMillis;
    public long lastUpdateUtcMillis;
}
