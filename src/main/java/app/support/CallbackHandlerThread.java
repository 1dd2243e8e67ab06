/*
 * Runs a HandlerThread that exposes its Looper as a TaskContext and passes that context to a
 * SensorTaskCallback once the looper is prepared on the new thread. The wrapper is built lazily
 * and published through a volatile field with double-checked locking, so onLooperPrepared and
 * other threads calling getTaskContext share one instance.
 */
package app.support;

import android.os.HandlerThread;
import android.os.Looper;

import app.location.sdk.common.thread.OfflineTask;
import app.location.sdk.common.thread.SensorTaskCallback;
import app.location.sdk.common.thread.TaskContext;

public class CallbackHandlerThread extends HandlerThread implements OfflineTask {

    SensorTaskCallback listener;
    volatile TaskContext looper;
    private Object lock = new Object();

    public CallbackHandlerThread(String name, int priority, SensorTaskCallback listener) {
        super(name, priority);
        this.listener = listener;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public TaskContext getTaskContext() {
        if (looper == null) {
            synchronized (lock) {
                if (looper == null) {
                    // HandlerThread.getLooper returns null if the thread is not alive, and
                    // otherwise waits until the looper exists.
                    Looper current = getLooper();
                    // A null looper is wrapped but not cached, so a later call after start can
                    // still store the real one.
                    if (current == null) {
                        return new LooperWrapper(current);
                    }
                    looper = new LooperWrapper(current);
                }
            }
        }
        return looper;
    }

    @Override
    public boolean quitLooper() {
        return super.quit();
    }

    @Override
    protected void onLooperPrepared() {
        this.looper = getTaskContext();
        if (listener != null) {
            listener.onPrepared(looper);
        }
    }
}
