/*
 * Runs offline-data download on a dedicated worker scheduler driven by integer message codes.
 * start() creates the scheduler, waits for it, and queues the first start, scan, cleanup and check
 * messages with delays. Scan and peak messages decide whether to ask the RequestScheduler for a
 * download and with which mode byte, and they re-queue themselves while inside a configured peak
 * window. The RequestScheduler callbacks and a sensor-hub listener feed further scan, cleanup and
 * peak messages back in. A read-write lock guards the shared worker reference, and a volatile
 * paused flag gates the scheduler callbacks.
 */
package app.offline.download;

import app.core.SdkCore;
import f.c.c.o.dispatch.DispatchHub;
import app.location.settings.LocationFlags;
import util.log.LogUtil;
import app.location.sdk.common.runtime.TimeWindows;
import app.location.sdk.common.thread.HandlerCallback;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.SensorTaskCallback;
import app.location.sdk.common.thread.TaskContext;
import location.config.LocationConfig;
import location.config.LocationContext;
import app.location.sdk.locate.network.NetworkUtil;
import app.location.sdk.offline.locate.cache.OfflineCache;
import app.location.sdk.locate.store.LocationStore;
import f.c.c.o.runtime.NetworkState;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

//离线定位模块
public class OfflineDownloader {
    /**
     * scheduleDownload, onRequest and start take the read lock around their null check and send,
     * and stop() takes the write lock to null the worker, so none of them posts between stop()
     * detaching the scheduler and clearing its queue.
     */
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Null until onPrepared has run after start(), and null again after stop().
     */
    private Scheduler worker;
    /**
     * Used only to wake start() once onPrepared has assigned the worker.
     */
    private Object monitor = new Object();
    /**
     * Decides when a download is due; it reports back through the Callback built in the
     * constructor and is asked for downloads by the scan and peak handlers.
     */
    private RequestScheduler requestScheduler;
    private LocationContext settings;
    private LocationConfig networkState;
    /**
     * Volatile; pause() and resume() flip it from the caller's thread while the
     * callbacks read it.
     */
    private volatile boolean paused;

    public OfflineDownloader(LocationContext param, LocationConfig env) {
        settings = param;
        networkState = env;
        // The log line below is written only when a peak table or a non-zero random time was read
        // from these keys.
        peakTimes = TimeWindows.readPeakTimes("offline_peaktime_key");
        randomTime = TimeWindows.readRandomTime("offline_randomtime_key");
        if (peakTimes != null || randomTime != 0) {
            LogUtil.info("OfflineDownloader","offline peaktime:"+ Arrays.deepToString(peakTimes)+",random"+randomTime);
        }
        requestScheduler = new RequestScheduler(settings, networkState, new RequestScheduler.Callback() {
            @Override
            public void onRequest() {
                // While paused, requests from the scheduler are dropped rather than queued.
                if (paused) {
                    return;
                }
                lock.readLock().lock();
                try {
                    if (worker != null) {
                        // Removing the pending peak message first collapses repeated requests into
                        // one peak check that runs as soon as the worker handles it.
                        worker.removeMessages(2);
                        worker.sendEmptyMessage(2);
                    }
                } finally {
                    lock.readLock().unlock();
                }
            }

            @Override
            public void onRequestByLimit(long param) {
                if (paused) {
                    return;
                }
                LogUtil.info("OfflineDownloader", "request by limit:" + param);
                // The limit value is used as the delay in milliseconds before the next scan and
                // cleanup.
                scheduleDownload(param);
            }
        });
    }

    /**
     * Runs each message code: 0 flushes the location store, 1 and 2 try a download, 3 maintains
     * the offline cache, 5 cleans it, 4 tears down, and 6 and 7 pass the listener to the sensor
     * hub.
     */
    private final class MessageCallback implements HandlerCallback {
        /**
         * This task context shadows the outer worker field, so case 4 quits this context while
         * case 6 reads the outer scheduler.
         */
        private TaskContext worker;

        public MessageCallback(TaskContext worker) {
            this.worker = worker;
        }

        @Override
        public void onMessage(int code, int arg1, int arg2, Object obj) {
            try {
                switch (code) {//msg.what
                    case 0: // start
                        if (!isDownloadEnabled()) {
                            return;
                        }
                        LocationStore.get().flush();
                        break;
                    case 3: // check
                        if (!isDownloadEnabled()) {
                            return;
                        }
                        // Trimming needs fallback enabled and the current time inside the
                        // configured window; refresh and sync run either way once download is
                        // enabled.
                        if (networkState.isFallbackEnabled()) {
                            if (NetworkUtil.isWithinTimeWindow(networkState.getTimeWindow())) {
                                OfflineCache.getInstance().trim();
                            }
                        }

                        OfflineCache.getInstance().scheduleRefresh();
                        OfflineCache.getInstance().sync();
                        break;
                    case 1: // scan
                        triggerDownload();
                        break;
                    case 2: // peak
                        triggerPeakDownload();
                        break;
                    case 5: // cleanup
                        // Cleanup needs both an idle network state and download enabled; otherwise
                        // the message is consumed with no effect.
                        if (NetworkUtil.isIdle() && isDownloadEnabled()) {
                            OfflineCache.getInstance().cleanUp();
                        }
                        break;
                    case 4: // stop
                        // The listener goes through the hub's supports call before the task
                        // context is asked to quit.
                        SdkCore.getEngine().getSensorHub().supports(listener);
                        if (worker != null) {
                            worker.quitSafely();
                        }
                        break;
                    case 6: // resume
                        if (OfflineDownloader.this.worker != null) {
                            // Repeats start's applyFlags call with the current scheduler's looper,
                            // and is skipped when stop() has already cleared the field.
                            SdkCore.getEngine().getSensorHub().applyFlags(listener, OfflineDownloader.this.worker.getLooper());
                        }
                        break;
                    case 7: // pause
                        SdkCore.getEngine().getSensorHub().supports(listener);
                        break;
                }
            } catch (Throwable e) {
                // Any failure in a handler is logged and swallowed so it does not propagate out of
                // onMessage.
                LogUtil.errorWithTrace("OfflineDownloader", e);
            }
        }
    }

    /**
     * Elapsed-realtime moment the worker became ready; the listener ignores events in the first 10
     * s after it.
     */
    private long startTime;
    /**
     * Reacts only to event 4, the value its own getFlags returns, and then asks for an immediate
     * scan and cleanup. Example: an event 8 s after start is ignored since 8000 < 10000, while one
     * at 12 s calls scheduleDownload(0).
     */
    private LocationFlags listener = new LocationFlags() {
        @Override
        public void writeFlags(long event, JSONObject data) {
            if (event == getFlags()) {
                long current = SdkCore.clock().elapsedRealtime();
                long par = current - startTime;
                if (par < 10000) {
                    return;
                }
                scheduleDownload(0);
            }
        }

        @Override
        public long getFlags() {
            return 4L;
        }
    };
    private int[][] peakTimes;//高峰时段
    private int randomTime;//随机扰动

    /**
     * Replaces any pending scan and cleanup messages with new ones after delayMillis, so
     * back-to-back calls leave one of each pending with the latest delay. Does nothing once stop()
     * has cleared the worker.
     */
    private void scheduleDownload(long delayMillis) {
        lock.readLock().lock();
        try {
            Scheduler worker = this.worker;
            if (worker != null) {
                worker.removeMessages(1);
                worker.sendEmptyMessageDelayed(1, delayMillis);
                //clean up
                worker.removeMessages(5);
                worker.sendEmptyMessageDelayed(5, delayMillis);
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Mode 0 is chosen only for network type 2 when retry is enabled in the config and the
     * connection is not metered.
     */
    private boolean canUseNetworkType(int networkType) {
        return networkState.isRetryEnabled() && networkType == 2 && !NetworkUtil.isMetered();
    }

    /**
     * Gate for mode 1: type 2 needs the access-point check against the configured maximum, type 1
     * needs that plus the minimum-sample check, and every other type is refused.
     */
    private boolean isNetworkAllowed(int networkType) {
        if (networkType == 2) {
            return NetworkUtil.hasAccessPoints(networkState.getMaxAccessPoints());
        } else if (networkType == 1) {
            boolean ret = NetworkUtil.hasAccessPoints(networkState.getMaxAccessPoints()) && NetworkUtil.hasSamples(networkState.getMinSamples());

            if (ret) {
                DispatchHub.clearChannel(100052);
            }
            return ret;
        }
        return false;
    }

    /**
     * Handles scan messages: nothing happens while a request is in flight or download is disabled,
     * and inside a peak window the scan is re-queued instead of run. Example: type 2 with retry on
     * and an unmetered link gives mode 0; the same with a metered link falls through to mode 1 if
     * the access-point check passes.
     */
    private void triggerDownload() {
        if (!requestScheduler.isBusy() && isDownloadEnabled()) {
            int networkType = NetworkState.getInfType();

            boolean isPeakTime = TimeWindows.isInPeakTime(SdkCore.clock().currentTimeMillis(), peakTimes);
            if (isPeakTime) {
                worker.removeMessages(1);
                // The delay is the random extra from randomTime plus a fixed 10 s, so the scan
                // keeps retrying until the peak window is over.
                worker.sendEmptyMessageDelayed(1, TimeWindows.randomDelay(randomTime) + 10 * 1000);

                LogUtil.info("OfflineDownloader", "Offline 首次下载命中高峰时刻..");
                return;
            }

            if (canUseNetworkType(networkType)) {
                requestScheduler.requestDownload((byte) 0, networkType);
            } else if (isNetworkAllowed(networkType)) {
                requestScheduler.requestDownload((byte) 1, networkType);
            }
        }
    }

    /**
     * Handles peak messages; unlike triggerDownload it checks the peak window before the busy and
     * enabled checks, so it keeps re-queuing during peaks even when download is disabled, and it
     * only ever requests mode 1.
     */
    private void triggerPeakDownload() {

        boolean isPeakTime = TimeWindows.isInPeakTime(SdkCore.clock().currentTimeMillis(), peakTimes);
        if (isPeakTime) {
            worker.removeMessages(2);
            worker.sendEmptyMessageDelayed(2, TimeWindows.randomDelay(randomTime) + 10 * 1000);

            LogUtil.info("OfflineDownloader", "Offline 命中高峰时刻..");
            return;
        }

        int networkType = NetworkState.getInfType();
        if (!requestScheduler.isBusy() && isDownloadEnabled()) {
            if (isNetworkAllowed(networkType)) {
                requestScheduler.requestDownload((byte) 1, networkType);
            }
        }
    }

    /**
     * Both the context and the config must be present and enabled; a null for either counts as
     * disabled.
     */
    private boolean isDownloadEnabled() {
        if (settings != null && settings.enabled && networkState != null && networkState.isEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * Blocks the caller until onPrepared on the new task has assigned the worker scheduler.
     */
    public void start()
    {
        SdkCore.schedulers().newTask("OfflineDownloader", 10, new SensorTaskCallback() {
            @Override
            public void onPrepared(TaskContext worker) {
                OfflineDownloader.this.worker = SdkCore.schedulers().createScheduler(worker, new MessageCallback(worker));
                // Notifying right after the assignment lets start() leave its wait; the rest of
                // onPrepared runs in parallel with the caller.
                synchronized (monitor) {
                    monitor.notify();
                }
                //离线定位的开始时间
                startTime = SdkCore.clock().elapsedRealtime();
                lock.readLock().lock();
                try {
                    if (OfflineDownloader.this.worker != null) {

                        // The listener is handed to the sensor hub together with this scheduler's
                        // looper before any message is queued.
                        SdkCore.getEngine().getSensorHub().applyFlags(listener, OfflineDownloader.this.worker.getLooper());
                        // Only the delays set the order: check after 15 s, cleanup after 60 s, and
                        // start and scan each after the random extra plus 10 s.
                        OfflineDownloader.this.worker.removeMessages(0);
                        OfflineDownloader.this.worker.sendEmptyMessageDelayed(0, TimeWindows.randomDelay(randomTime) + 10 * 1000);

                        OfflineDownloader.this.worker.removeMessages(5);
                        OfflineDownloader.this.worker.sendEmptyMessageDelayed(5, 60 * 1000);

                        OfflineDownloader.this.worker.removeMessages(1);
                        OfflineDownloader.this.worker.sendEmptyMessageDelayed(1, TimeWindows.randomDelay(randomTime) + 10 * 1000);

                        OfflineDownloader.this.worker.removeMessages(3);
                        OfflineDownloader.this.worker.sendEmptyMessageDelayed(3, 15 * 1000);
                    }
                } finally {
                    lock.readLock().unlock();
                }
            }
        }).start();

        // Wait until the worker scheduler has been created.
        synchronized (monitor) {
            // The loop re-checks the field, so a notify that fires before wait is reached, or a
            // spurious wakeup, cannot leave start() stuck or let it return early; interrupts are
            // only logged and the wait goes on.
            while (worker == null) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    LogUtil.logError(e);
                }
            }
        }
    }

    /**
     * Detaches the worker under the write lock so concurrent posters either finish before the swap
     * or see null afterwards; clearing the queue and sending the stop message happen outside the
     * lock on the detached reference.
     */
    public void stop() {

        lock.writeLock().lock();
        Scheduler worker = null;
        try {
            worker = OfflineDownloader.this.worker;
            OfflineDownloader.this.worker = null;
        } finally {
            lock.writeLock().unlock();
        }

        if (worker != null) {
            // Messages still queued are dropped before sending stop, so they are not handled.
            worker.removeCallbacksAndMessages(null);
            worker.sendEmptyMessage(4);
        }
    }

    /**
     * Sends message 7 only when entering the paused state, so repeated calls while paused do
     * nothing; the flag is set after sending, and the scheduler callbacks can still post until
     * then.
     */
    public void pause() {
        if (!paused) {
            Scheduler worker = this.worker;
            if (worker != null) {
                worker.sendEmptyMessage(7);
            }
            paused = true;
        }
    }

    /**
     * Mirror of pause: message 6 is sent only when leaving the paused state, and a call while not
     * paused does nothing.
     */
    public void resume() {
        if (paused) {

            Scheduler worker = this.worker;
            if (worker != null) {
                worker.sendEmptyMessage(6);
            }
            paused = false;
        }
    }
}
