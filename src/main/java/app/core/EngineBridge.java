package app.core;

import org.json.JSONObject;

/**
 * The host's navigation engine, asked about the current GNSS situation (tunnel, satellites,
 * foreground, switches); its answer carries a "res" text. Handed in by the host with
 * SdkCore.setEngineBridge.
 */
public interface EngineBridge {

    JSONObject query(JSONObject request);
}
