package app.location.sdk.client.detect;

import org.json.JSONObject;

import app.plugin.table.DeviceInfo;

/**
 * The host's location options (multi, reversegeo, isoverseas, session, aosextra, ...): the extra
 * info it hands the SDK, read as JSON.
 */
public class DetectConfig {

    /**
     * An empty object when the host gave none, or gave text that is not a JSON object.
     */
    public static JSONObject getConfig() {
        try {
            return new JSONObject(DeviceInfo.getExtraInfo());
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
