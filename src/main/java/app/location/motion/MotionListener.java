package app.location.motion;

import app.core.SdkCore;
import app.location.sdk.common.thread.TaskContext;

import java.util.Map;

public interface MotionListener {
    /**
     * Returns the location the listener currently holds; the element type is used as it stands.
     */
    com.amap.location.support.bean.location.ResultLocation getLocation();

    void onReport(MotionConfig config, TaskContext context, Map<String, String> params);

    void onStateChanged(MotionConfig config, boolean enabled, TaskContext context);

    void onStop(MotionConfig config);

    // The same operations under the names the request manager's callers use.

    default com.amap.location.support.bean.location.ResultLocation getLastLocation() {
        return getLocation();
    }

    default void addRequest(MotionConfig config, boolean enabled, TaskContext context) {
        onStateChanged(config, enabled, context);
    }

    default void addListener(MotionConfig config, boolean enabled, TaskContext context) {
        onStateChanged(config, enabled, context);
    }

    /**
     * The SDK runs inside one app here, so the list of apps allowed to see the locations has
     * nothing to filter; the listener runs on the worker.
     */
    default void registerListener(MotionConfig config, boolean enabled, String[] apps) {
        onStateChanged(config, enabled, SdkCore.getWorkLooper());
    }

    default void requestWithExtras(MotionConfig config, TaskContext context, Map<String, String> params) {
        onReport(config, context, params);
    }

    default void removeRequest(MotionConfig config) {
        onStop(config);
    }

    default void removeListener(MotionConfig config) {
        onStop(config);
    }

    default void unregisterListener(MotionConfig config) {
        onStop(config);
    }

    /**
     * A filtered request has taken a location (LocationSaver); a manager that hands such results
     * on overrides this.
     */
    default void publish(MotionConfig config) {
    }
}
