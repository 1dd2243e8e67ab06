package app.control;

import org.json.JSONObject;

import app.location.sdk.common.thread.TaskContext;

/**
 * The engine's control config. The tree holds no rule for what it requests, so it requests
 * nothing: the calls are accepted and change nothing.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void requestConfig(TaskContext context) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void updateLocation(JSONObject location) {
    }
}
