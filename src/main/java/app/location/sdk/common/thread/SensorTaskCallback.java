package app.location.sdk.common.thread;

/**
 * Told on the new thread, before its loop starts, that the thread's looper is ready.
 */
public interface SensorTaskCallback {

    void onPrepared(TaskContext taskContext);
}
