package app.location.motion;

import org.json.JSONObject;

/**
 * Device context values the detectors publish (for example "iod" as "scene,confidence"); the
 * network request carries them all, as one JSON object, in its device id field.
 */
public class DeviceIdProvider {
    private static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
    private final JSONObject values = new JSONObject();

    public static DeviceIdProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, String value) {
        try {
            values.put(key, value);
        } catch (Exception e) {
            // a null key is not stored
        }
    }

    /**
     * "" while no value was put.
     */
    public synchronized String getDeviceId() {
        return values.length() == 0 ? "" : values.toString();
    }
}
