package app.location.sdk.common.thread;

/**
 * Posts tasks and messages to a looper; app.support.HandlerDispatcher is the Android one.
 */
public interface Scheduler {

    boolean post(Runnable task);

    boolean postDelayed(Runnable task, long delayMillis);

    void removeCallbacks(Runnable task);

    void removeCallbacksWithToken(Runnable task, Object token);

    void removeCallbacksAndMessages(Object token);

    void removeMessages(int what);

    boolean hasMessages(int what);

    boolean sendEmptyMessage(int what);

    boolean sendEmptyMessageDelayed(int what, long delayMillis);

    boolean sendMessageWithObject(int what, Object obj);

    boolean sendMessageWithArgs(int what, int arg1, int arg2);

    boolean sendMessageWithArgsAndObject(int what, int arg1, int arg2, Object obj);

    boolean sendMessageDelayed(int what, int arg1, int arg2, Object obj, long delayMillis);

    TaskContext getLooper();

    Object getHandler();
}
