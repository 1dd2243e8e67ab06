package app.location.sdk.common.thread;

/**
 * A handle on a looper that schedulers run on; app.support.LooperWrapper is the Android one.
 */
public interface TaskContext {

    Object getRawLooper();

    void quit();

    void quitSafely();

    boolean isQuitting();
}
