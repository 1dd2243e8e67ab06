package app.location.motion;

import app.location.sdk.common.thread.TaskContext;

import java.util.Map;

public interface MotionListener {
    /**
     * Returns the location the listener currently holds; the element type is used as it stands.
     */
    com.amap.location.support.bean.location.a getLocation();

    void onReport(MotionConfig config, TaskContext context, Map<String, String> params);

    void onStateChanged(MotionConfig config, boolean enabled, TaskContext context);

    void onStop(MotionConfig config);
}
