package app.location.sdk.common.thread;

/**
 * Receives the what, arg1, arg2 and obj of each message a Scheduler delivers.
 */
public interface HandlerCallback {

    void onMessage(int what, int arg1, int arg2, Object obj);
}
