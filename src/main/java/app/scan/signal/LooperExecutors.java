/*
 * Supplies threading helpers for signal work. One helper picks a Looper from a TaskContext,
 * falling back to the main looper; the other hands out one lazily built shared executor.
 * getExecutor creates a single-thread pool on first use under double-checked locking, so every
 * caller gets the same instance.
 */
package app.scan.signal;

import android.os.Looper;

import app.location.sdk.common.thread.TaskContext;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LooperExecutors {
    private static volatile Executor executor = null;

    private static Object lock = new Object();

    public static Looper getLooperOrMain(Looper looper) {
        return looper == null ? Looper.getMainLooper() : looper;
    }

    public static Looper getLooper(TaskContext taskContext) {
        // Returns the context's target only when it is a Looper, otherwise null, which
        // getLooperOrMain then maps to the main looper.
        return taskContext != null && taskContext.getTarget() instanceof Looper ? (Looper)taskContext.getTarget() : null;
    }

    public static Executor getExecutor() {
        if (executor == null) {
            synchronized(lock) {
                if (executor == null) {
                    // One worker thread with a 2048-slot queue. When the queue is full, the oldest
                    // waiting task is discarded to admit the new one, so submission never blocks
                    // or throws for capacity.
                    executor = new ThreadPoolExecutor(1,
                            1,
                            0L,
                            TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue(2048),
                            new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            return new Thread(r, "SignalAync");
                        }
                    },
                            new ThreadPoolExecutor.DiscardOldestPolicy());
                }
            }
        }

        return executor;
    }
}
