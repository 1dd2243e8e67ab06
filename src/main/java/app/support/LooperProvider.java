/*
 * Supplies looper-backed threading objects: handler threads, LooperWrapper contexts for the main
 * and current thread, and HandlerDispatcher schedulers. The main-thread wrapper is created once
 * per provider under a class lock. The current-thread wrapper is cached per thread in a static
 * ThreadLocal shared by all providers.
 */
package app.support;

import android.os.Looper;

import app.location.sdk.common.thread.HandlerCallback;
import app.location.sdk.common.thread.LooperFactory;
import app.location.sdk.common.thread.OfflineTask;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.SensorTaskCallback;
import app.location.sdk.common.thread.TaskContext;

public class LooperProvider implements LooperFactory {

    static final ThreadLocal<TaskContext> currentLooper = new ThreadLocal<>();
    private volatile LooperWrapper mainLooper;

    @Override
    public OfflineTask createHandlerThread(String name, int priority, SensorTaskCallback listener) {
        // The returned thread is not started; its looper and TaskContext exist only after start.
        return createThread(name, priority, listener);
    }

    @Override
    public TaskContext getMainTaskContext() {
        if (mainLooper == null) {
            synchronized (LooperProvider.class) {
                if (mainLooper == null) {
                    mainLooper = new LooperWrapper(Looper.getMainLooper());
                }
            }
        }

        return mainLooper;
    }

    @Override
    public Object getMyLooper() {
        return Looper.myLooper();
    }

    @Override
    public Scheduler createSchedulerForLooper(Object looper, HandlerCallback callback) {
        if (looper instanceof Looper) {
            // Any non-Looper argument, including null, yields null instead of a scheduler.
            return new HandlerDispatcher((Looper) looper, callback);
        }
        return null;
    }

    @Override
    public TaskContext getCurrentTaskContext() {
        if (currentLooper.get() == null) {
            // On a thread without a looper this wraps null and caches it, so that thread keeps
            // getting a null-backed wrapper even after it later prepares a looper.
            LooperWrapper looperWrapper = new LooperWrapper(Looper.myLooper());
            currentLooper.set(looperWrapper);
            return looperWrapper;
        } else {
            return currentLooper.get();
        }
    }

    @Override
    public Object getMainLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public Scheduler createScheduler(TaskContext looper, HandlerCallback callback) {
        return new HandlerDispatcher(looper, callback);
    }

    public CallbackHandlerThread createThread(String name, int priority, SensorTaskCallback listener) {
        return new CallbackHandlerThread(name, priority, listener);
    }

}
