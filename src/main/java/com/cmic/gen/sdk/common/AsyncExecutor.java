/*
 * Runs SafeTask jobs on a shared pool that starts with no threads, grows to at most 30 and drops
 * threads idle for 60 seconds. Each task carries its own exception handler, which either records
 * the failure in the callback's monitor and answers the callback with an error result, or only
 * prints the stack trace.
 */
package com.cmic.gen.sdk.common;

import android.content.Context;

import com.cmic.gen.sdk.SdkBundle;
import com.cmic.gen.sdk.auth.AuthManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncExecutor {
    /**
     * The SynchronousQueue holds no tasks, so when all 30 threads are busy execute throws instead
     * of queueing.
     */
    private static final ExecutorService executor =
            new ThreadPoolExecutor(0, 30,
                    60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>());

    public static void execute(SafeTask task) {
        try {
            executor.execute(task);
        } catch (Exception e) {
            // A rejected task goes to its own handler on the calling thread, so a callback task
            // still gets a result.
            task.exceptionHandler.uncaughtException(Thread.currentThread(), e);
        }
    }

    public static abstract class SafeTask implements Runnable {
        private final Thread.UncaughtExceptionHandler exceptionHandler;

        protected SafeTask(Context context, SdkBundle callback) {
            exceptionHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    callback.getMonitor().exceptions.add(e);
                    AuthManager.getInstance(context)
                            .callBackResult("200025", "发生未知错误", callback, null);
                }
            };
        }

        protected SafeTask() {
            exceptionHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    e.printStackTrace();
                }
            };
        }

        @Override
        public void run() {
            Thread.currentThread().setUncaughtExceptionHandler(exceptionHandler);
            // If doInBackground throws, the reset below is skipped and the worker thread ends,
            // handing the throwable to the handler set above.
            doInBackground();
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }

        protected abstract void doInBackground();
    }
}
