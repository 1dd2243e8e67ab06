/*
 * Adapts an Android Handler to the Scheduler interface so callers can post runnables and send
 * coded messages to a looper's thread. Each delivered message is unpacked into what, arg1, arg2
 * and obj and passed to the current HandlerCallback. That callback is read from a volatile field
 * at delivery time, so setTaskListener also affects messages already queued.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.location.sdk.common.thread.HandlerCallback;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;

// Every operation that schedules or removes work is ignored once the looper is quitting.
public class HandlerDispatcher implements Scheduler {
    /**
     * May be a TaskContext other than LooperWrapper; its own isQuitting is then used while the
     * handler runs on the main looper.
     */
    private TaskContext looperWrapper;
    private Handler handler;
    private volatile HandlerCallback callback;

    public HandlerDispatcher(TaskContext looper, HandlerCallback callback) {
        this.looperWrapper = looper;
        this.callback = callback;
        // Only a LooperWrapper exposes its Looper; any other TaskContext, or a wrapper around
        // null, falls back to the main looper.
        Looper targetLooper = looper instanceof LooperWrapper
                ? ((LooperWrapper) looper).getAttachedLooper() : null;
        this.handler = new Handler(targetLooper == null
                ? Looper.getMainLooper() : targetLooper) {
            @Override
            public void handleMessage(Message msg) {
                // Copied to a local so a concurrent setTaskListener(null) between the check and
                // the call cannot cause a null dereference.
                HandlerCallback callback = HandlerDispatcher.this.callback;
                if (callback != null) {
                    callback.onMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
                }
            }
        };
    }

    public HandlerDispatcher(Looper looper, HandlerCallback callback) {
        // Wraps the given looper, so isQuitting reflects only quit calls made through this
        // wrapper; quitting the Looper directly leaves the flag false, and Handler's own send then
        // returns false.
        looperWrapper = new LooperWrapper(looper);
        this.callback = callback;
        this.handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                HandlerCallback callback = HandlerDispatcher.this.callback;
                if (callback != null) {
                    callback.onMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
                }
            }
        };
    }

    /**
     * Replaces the callback that receives this scheduler's messages; null drops them.
     */
    @Override
    public void setTaskListener(HandlerCallback listener) {
        this.callback = listener;
    }

    @Override
    public void removeCallbacks(Runnable task) {
        if (looperWrapper != null && !looperWrapper.isQuitting()) {
            handler.removeCallbacks(task);
        }
    }

    @Override
    public void removeCallbacksWithToken(Runnable task, Object param) {
        if (looperWrapper != null && !looperWrapper.isQuitting()) {
            handler.removeCallbacks(task, param);
        }
    }

    @Override
    public boolean sendMessageWithArgs(int msgCode, int arg1, int arg2) {
        if (looperWrapper != null && !looperWrapper.isQuitting()) {
            // Message.obtain takes a pooled message with its fields reset, so fields not set here
            // reach the callback as 0 for arg1 and arg2 and null for obj.
            Message message = Message.obtain();
            message.what = msgCode;
            message.arg1 = arg1;
            message.arg2 = arg2;
            return handler.sendMessage(message);
        }
        return false;
    }

    @Override
    public boolean sendEmptyMessageDelayed(int msgCode, long delayMillis) {
        if (looperWrapper != null && !looperWrapper.isQuitting()) {
            Message message = Message.obtain();
            message.what = msgCode;
            // The delay is measured on SystemClock.uptimeMillis, so deep-sleep time does not
            // count, and a negative delay is treated as zero.
            return handler.sendMessageDelayed(message, delayMillis);
        }
        return false;
    }

    @Override
    public boolean post(Runnable task) {
        if (looperWrapper != null && !looperWrapper.isQuitting()) {
            return handler.post(task);
        }
        return false;
    }

    @Override
    public boolean sendMessageWithObject(int msgCode, Object obj) {
        if (looperWrapper != null && !looperWrapper.isQuitting()) {
            Message message = Message.obtain();
            message.what = msgCode;
            message.obj = obj;
            return handler.sendMessage(message);
        }
        return false;
    }

    @Override
    public boolean hasMessages(int msgCode) {
        // Not gated on quitting, so this still reports pending messages while the looper winds
        // down.
        return handler.hasMessages(msgCode);
    }

    @Override
    public TaskContext getLooper() {
        return looperWrapper;
    }

    @Override
    public Object getHandler() {
        // Returned as Object; callers need a cast to android.os.Handler.
        return handler;
    }

    @Override
    public boolean postDelayed(Runnable task, long delayMillis) {
        if (looperWrapper != null && !looperWrapper.isQuitting()) {
            return handler.postDelayed(task, delayMillis);
        }
        return false;
    }

    @Override
    public boolean sendMessageWithArgsAndObject(int msgCode, int arg1, int arg2, Object obj) {
        if (looperWrapper != null && !looperWrapper.isQuitting()) {
            Message message = Message.obtain();
            message.what = msgCode;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = obj;
            return handler.sendMessage(message);
        }
        return false;
    }

    @Override
    public boolean sendMessageDelayed(int msgCode, int arg1, int arg2, Object obj, long delayMillis) {
        if (looperWrapper != null && !looperWrapper.isQuitting()) {
            Message message = Message.obtain();
            message.what = msgCode;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = obj;
            return handler.sendMessageDelayed(message, delayMillis);
        }
        return false;
    }

    @Override
    public boolean sendEmptyMessage(int msgCode) {
        if (looperWrapper != null && !looperWrapper.isQuitting()) {
            Message message = Message.obtain();
            message.what = msgCode;
            return handler.sendMessage(message);
        }
        return false;
    }

    @Override
    public void removeMessages(int msgCode) {
        if (looperWrapper != null && !looperWrapper.isQuitting()) {
            // While quitting, removals are skipped, so after quitSafely, messages already due can
            // still reach the callback; setTaskListener(null) stops those deliveries.
            handler.removeMessages(msgCode);
        }
    }

    @Override
    public void removeCallbacksAndMessages(Object param) {
        if (looperWrapper != null && !looperWrapper.isQuitting()) {
            handler.removeCallbacksAndMessages(param);
        }
    }
}
