package app.location.sdk.common.thread;

/**
 * Creates the threads, loopers and schedulers the SDK runs on; app.support.LooperProvider is the
 * Android one.
 */
public interface LooperFactory {

    OfflineTask createHandlerThread(String name, int priority, SensorTaskCallback listener);

    Scheduler createScheduler(TaskContext looper, HandlerCallback callback);

    Scheduler createSchedulerForLooper(Object looper, HandlerCallback callback);

    TaskContext getMainTaskContext();

    TaskContext getCurrentTaskContext();

    Object getMainLooper();

    Object getMyLooper();
}
