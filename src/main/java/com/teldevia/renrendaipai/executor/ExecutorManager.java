/*
 * Holds one process-wide set of executors, reached through getInstance: a single-thread queue, a
 * fixed pool of five threads, a scheduled pool of five core threads, and an executor that runs
 * tasks on the Android main thread. Field initializers build the pools when the singleton is first
 * constructed, and the getters only hand out those same instances.
 */
package com.teldevia.renrendaipai.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

//封装异步线程池
public class ExecutorManager {

    //单例
    private static ExecutorManager instance;
    private static Object lock = new Object();

    private ExecutorManager() {
    }


    public static ExecutorManager getInstance() {

        // The outer check skips the lock once the instance exists, and the inner check stops two
        // racing threads from each constructing one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }

        return instance;
    }

    //单线程线程池
    private final Executor singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
    //子现成更新UL主线程线程池
    private final Executor mainExecutor = new MainThreadExecutor();
    //固定大小的线程池
    private final Executor fixedExecutor = Executors.newFixedThreadPool(5, new NamedThreadFactory("fixed"));
    //包含延时的线程池
    private final ScheduledThreadPoolExecutor scheduledExecutor = new ScheduledThreadPoolExecutor(5, new NamedThreadFactory("sc"),
            new ThreadPoolExecutor.AbortPolicy ());

    //获取单线程线程池
    public Executor getSingleExecutor(){
        return singleExecutor;
    }

    //获取主线程线程池
    public Executor getMainExecutor() {

        return mainExecutor;
    }


    //返回固定大小的线程池
    public Executor getFixedExecutor() {

        return fixedExecutor;
    }


    //延时线程池
    public ScheduledThreadPoolExecutor getScheduledExecutor() {

        // This pool uses AbortPolicy, so a task it rejects, such as one submitted after shutdown,
        // throws RejectedExecutionException to the caller.
        return scheduledExecutor;
    }



    class NamedThreadFactory implements ThreadFactory {

        private int count = 0;
        private final String name;

        NamedThreadFactory(String name) {

            this.name = name;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            count++;
            // Threads get names such as fixed-1-Thread and fixed-2-Thread, because count rises
            // once for each thread this factory creates.
            return new Thread(r, name + "-" + count + "-Thread");
        }
    }

    private static class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posting to a Handler on the main Looper queues the task to run later on the UI
            // thread, even when execute is already called from that thread.
            handler.post(command);
        }
    }




}
