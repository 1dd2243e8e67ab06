/*
 * Keeps listeners as subscriptions in registration order and fans events out to each subscription.
 * register wraps a new target with the subclass's createSubscription and holds each target once,
 * matched by identity. unregister removes the target. All public methods synchronize on the
 * registry, so a dispatch loop never sees the set change.
 */
package f.c.c.o.registry;

import app.location.sdk.common.thread.TaskContext;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 事件监听注册管理类
 *
 */
public abstract class Registry<T> {
    protected volatile boolean enabled = false;
    private final Set<Subscription<T>> subscriptions = new LinkedHashSet<>();

    public Registry() {

    }

    /**
     * 注册监听器
     *
     * @param target 监听器
     */

    public synchronized boolean register(T target, TaskContext tc) {
        // onChanged runs for any non-null target, even one already registered; the result is true
        // only when a subscription was added.
        boolean result = false;
        if (target != null) {
            Subscription<T> subscription = findSubscription(target);
            if (subscription == null) {
                subscription = createSubscription(target, tc);
                subscriptions.add(subscription);
                result = true;
            }
            onChanged();
        }
        return result;
    }

    public abstract Subscription<T> createSubscription(T target, TaskContext tc);

    public abstract void onChanged();

    /**
     * 取消注册
     *
     * @param target 监听器
     */
    public synchronized boolean unregister(T target) {
        Subscription<T> subscription = findSubscription(target);
        boolean result = false;
        if (subscription != null) {
            subscriptions.remove(subscription);
            onChanged();
            result = true;
        }

        return result;
    }

    /**
     * 发送事件
     */
    public synchronized void dispatchEvent(int what, int arg1, int arg2, Object arg) {
        // Each subscription forwards the event to its own scheduler through sendMessage;
        // dispatchCallback below uses postMessage instead.
        for (Subscription<T> subscription : subscriptions) {
            subscription.sendEvent(what, arg1, arg2, arg);
        }
    }

    public synchronized void dispatchCallback(int what, Object arg) {
        for (Subscription<T> subscription : subscriptions) {
            subscription.sendCallback(what, arg);
        }
    }

    /**
     * 查找订阅者
     *
     * @param target 监听器
     * @return {@link Subscription}
     */
    private Subscription<T> findSubscription(T target) {
        if (target == null) {
            return null;
        }

        for (Subscription<T> subscription : subscriptions) {
            // Identity comparison: an equal but distinct object is treated as a new listener.
            if (subscription.getValue() == target) {
                return subscription;
            }
        }

        return null;
    }

    /**
     * 获取订阅者集合的大小
     *
     * @return {@link #subscriptions} 的大小
     */
    public synchronized int size() {
        return subscriptions.size();
    }

    /**
     * Returns a new set, so callers can change it without touching the registry.
     */
    public synchronized Set<T> getValues() {
        Set<T> result = new LinkedHashSet<>();
        for (Subscription<T> subscription : subscriptions) {
            result.add(subscription.getValue());
        }
        return result;
    }

}
