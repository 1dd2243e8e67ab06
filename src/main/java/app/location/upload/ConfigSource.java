package app.location.upload;

import org.json.JSONObject;

/**
 * The host's device id, extra request fields and stored config bytes.
 */
public interface ConfigSource {

    void fillJson(JSONObject json);

    String getUuid();

    byte[] loadBytes();
}
