/*
 * Wraps an Android Looper as a TaskContext and records whether quit was requested through it,
 * which HandlerDispatcher checks before scheduling work.
 */
package app.support;

import android.os.Looper;

import app.location.sdk.common.thread.TaskContext;

public class LooperWrapper implements TaskContext {

    public Looper looper;
    private volatile boolean quitting;

    public LooperWrapper(Looper looper) {
        this.looper = looper;
    }

    @Override
    public Object getRawLooper() {
        return looper;
    }

    @Override
    public void quitSafely() {
        if (looper != null) {
            // The flag is raised before quitting so dispatchers stop scheduling first; with a null
            // looper both quit methods do nothing and the flag stays false.
            quitting = true;
            looper.quitSafely();
        }
    }

    @Override
    public boolean isQuitting() {
        return quitting;
    }

    @Override
    public void quit() {
        if (looper != null) {
            quitting = true;
            looper.quit();
        }
    }

    public Looper getAttachedLooper() {
        return looper;
    }
}
