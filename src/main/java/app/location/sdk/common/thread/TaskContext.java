package app.location.sdk.common.thread;

import android.os.Looper;

/**
 * A handle on a looper that schedulers run on; app.support.LooperWrapper is the Android one.
 */
public interface TaskContext {

    Object getRawLooper();

    void quit();

    void quitSafely();

    boolean isQuitting();

    default Object getTarget() {
        return getRawLooper();
    }

    /**
     * The thread the looper runs on, or null without one.
     */
    default Thread getThread() {
        Object looper = getRawLooper();
        return looper instanceof Looper ? ((Looper) looper).getThread() : null;
    }
}
