/*
 * Pairs a listener with a scheduler created for the given TaskContext, with bridge as that
 * scheduler's callback. bridge forwards each message it receives to onEvent. Registry reaches the
 * scheduler through sendEvent and sendCallback.
 */
package f.c.c.o.registry;

import app.core.SdkCore;
import app.location.sdk.common.thread.HandlerCallback;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;

/**
 * 抽象的监听者类型类
 */
public abstract class Subscription<T> {


    private Scheduler target;
    private T value;
    private HandlerCallback bridge = new HandlerCallback(){

        @Override
        public void onMessage(int what, int arg1, int arg2, Object obj) {
            onEvent(what, arg1, arg2, obj);
        }
    };

    /**
     * 构造方法
     *
     * @param value 监听器
     */
    public Subscription(T value, TaskContext tc) {
        this.value = value;
        // Created once per subscription, so each listener has its own scheduler.
        target = SdkCore.getSchedulerFactory().createScheduler(tc,bridge);
    }

    /**
     * 处理事件
     *
     * @param what 事件类型
     * @param obj  数据
     */
    public abstract void onEvent(int what, int arg1, int arg2, Object obj);

    protected void sendEvent(int what, int arg1, int arg2, Object arg) {
        target.sendMessage(what, arg1, arg2, arg);
    }

    protected void sendCallback(int what, Object arg) {
        target.postMessage(what, arg);
    }

    /**
     * 获取监听器
     *
     * @return {@link #value}
     */
    public T getValue() {
        return value;
    }
}
