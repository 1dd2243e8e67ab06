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

    // The same operations under the names some callers use.

    default Scheduler create(TaskContext looper, HandlerCallback callback) {
        return createScheduler(looper, callback);
    }

    default Scheduler newScheduler(TaskContext looper, HandlerCallback callback) {
        return createScheduler(looper, callback);
    }

    default Scheduler createRecorder(TaskContext looper, HandlerCallback callback) {
        return createScheduler(looper, callback);
    }

    default Scheduler createHandler(TaskContext looper, HandlerCallback callback) {
        return createScheduler(looper, callback);
    }

    default OfflineTask createTask(String name, int priority, SensorTaskCallback listener) {
        return createHandlerThread(name, priority, listener);
    }

    default OfflineTask newTask(String name, int priority, SensorTaskCallback listener) {
        return createHandlerThread(name, priority, listener);
    }

    default OfflineTask newLooperThread(String name, int priority, SensorTaskCallback listener) {
        return createHandlerThread(name, priority, listener);
    }

    default OfflineTask createThread(String name, int priority, SensorTaskCallback listener) {
        return createHandlerThread(name, priority, listener);
    }
}
