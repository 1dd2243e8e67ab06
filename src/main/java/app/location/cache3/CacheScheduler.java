/*
 * Runs a caller-supplied Runnable on a handler that the SDK task manager builds for the given
 * TaskContext. CacheScheduler only forwards start, update and stop to a private Scheduler
 * subclass, which keeps the Runnable as its callback. update cancels any pending post of that
 * callback and posts it again after the given delay, while start and stop cancel it.
 */
package app.location.cache3;

import app.core.SdkCore;
import app.location.sdk.common.thread.TaskContext;

/**
 * 缓存调度器
 */
public class CacheScheduler {

    private Scheduler scheduler;

    public CacheScheduler(TaskContext ctx, Runnable runnable) {
        scheduler = new DefaultScheduler(ctx, runnable);
    }

    public void start() {
        scheduler.start();
    }

    public void update(long interval) {
        scheduler.update(interval);
    }

    public void stop() {
        scheduler.stop();
    }

    private static class DefaultScheduler extends Scheduler {
        private app.location.sdk.common.thread.Scheduler client;

        protected DefaultScheduler(TaskContext ctx, Runnable runnable) {
            super(runnable);
            client = SdkCore.getTaskManager().createHandler(ctx, null);
        }

        @Override
        void start() {
            client.removeCallbacks(callback);
        }

        @Override
        void update(long interval) {
            // Removing the pending post first lets each update reset the delay rather than add
            // another post of the same callback.
            client.removeCallbacks(callback);
            client.postDelayed(callback, interval);
        }

        @Override
        void stop() {
            client.removeCallbacks(callback);
        }
    }

    private static abstract class Scheduler {
        protected Runnable callback;

        protected Scheduler(Runnable callback) {
            this.callback = callback;
        }

        abstract void start();

        abstract void update(long interval);

        abstract void stop();
    }
}
