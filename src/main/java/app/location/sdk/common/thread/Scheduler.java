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

    void setTaskListener(HandlerCallback listener);

    // The same operations under the names some callers use.

    default boolean sendMessage(int what, Object obj) {
        return sendMessageWithObject(what, obj);
    }

    default boolean send(int what, Object obj) {
        return sendMessageWithObject(what, obj);
    }

    default boolean dispatch(int what, Object obj) {
        return sendMessageWithObject(what, obj);
    }

    default boolean postMessage(int what, Object obj) {
        return sendMessageWithObject(what, obj);
    }

    default boolean sendMessage(int what, int arg1, int arg2, Object obj) {
        return sendMessageWithArgsAndObject(what, arg1, arg2, obj);
    }

    default boolean sendDelayed(int what, int arg1, int arg2, Object obj, long delayMillis) {
        return sendMessageDelayed(what, arg1, arg2, obj, delayMillis);
    }

    default boolean postTask(Runnable task, long delayMillis) {
        return postDelayed(task, delayMillis);
    }

    default void remove(Runnable task) {
        removeCallbacks(task);
    }

    default void cancelTask(Runnable task) {
        removeCallbacks(task);
    }

    default void cancel(Runnable task) {
        removeCallbacks(task);
    }

    default void cancelMessage(int what) {
        removeMessages(what);
    }
}
