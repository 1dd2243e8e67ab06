/*
 * Runs location tasks on a shared thread pool, or inline on the caller's thread when the platform
 * type is 8 and RuntimeCache reports single-thread mode. Pool threads log any uncaught throwable
 * through LogUtil.
 */
package f.c.c.o.runtime;

import app.plugin.table.DeviceInfo;

import util.log.LogUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LocationExecutor {
    public static final Executor EXECUTOR;
    private static final int CORE_POOL_SIZE = 1;
    /**
     * Idle threads above the core size of one are kept for three seconds.
     */
    private static final long KEEP_ALIVE_SECONDS = 3;
    private static final String THREAD_NAME = "locationThread";
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "LocationThreadPool");
            // THREAD_NAME is used only as the log tag; every pool thread is named
            // LocationThreadPool.
            thread.setUncaughtExceptionHandler(new UncaughtLogger());
            return thread;
        }
    };
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    static {
        // The LinkedBlockingDeque is unbounded, and ThreadPoolExecutor adds threads beyond the
        // core only when its queue refuses a task. Tasks therefore queue behind a single worker.
        EXECUTOR = new ThreadPoolExecutor(1, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingDeque(), THREAD_FACTORY);
    }

    public static void execute(Runnable command) {
        // Inline execution is synchronous, so an exception from the command reaches the caller,
        // not the uncaught handler.
        if ((DeviceInfo.getPlatformType() == 8) && (RuntimeCache.getThreadMode() == RuntimeCache.ThreadMode.SINGLE_THREAD)) {
            command.run();
        } else {
            EXECUTOR.execute(command);
        }
    }

    private static class UncaughtLogger implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            // Logs the thread name with a fixed message and the throwable.
            LogUtil.errorWithMessage(THREAD_NAME, thread.getName() + "线程发生异常", throwable);
        }
    }
}
