package app.location.sdk.common.thread;

/**
 * A worker thread with its own looper; app.support.CallbackHandlerThread is the Android one.
 */
public interface OfflineTask {

    void start();

    TaskContext getTaskContext();

    boolean quitLooper();
}
