/*
 * Runs wifi scan work on its own handler as message codes: 0 registers the scan and flag
 * listeners, triggers a scan and records the last timestamp; 1 unregisters and drops all pending
 * messages; 2 triggers a scan. Completed scans replace a lock-guarded result list that
 * snapshotResults copies out. While wifi grid collection is enabled, each result callback queues
 * another message 2, which keeps a scan loop going. Code that sends messages holds the read lock,
 * and reset and teardown hold the write lock, so sending never overlaps message removal.
 */
package app.collect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

import app.location.cache.CollectConfig.HotGridConfig;
import app.cache.heat.HeatFacade;
import app.core.SdkCore;
import f.c.c.o.age.AgeService;
import app.location.settings.LocationFlags;
import app.location.callback.LocationListener;
import f.c.c.o.network.WifiInfo2;
import util.log.LogUtil;
import app.location.sdk.common.thread.HandlerCallback;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;

public class WifiScanner {
    private final Object lock = new Object();
    /**
     * Guarded by lock; replaced in place on each completed scan and cleared on teardown.
     */
    private List<WifiInfo2> scanResults = new ArrayList();
    /**
     * Wall-clock millis of the last completed scan; 0 until one completes and again after
     * teardown.
     */
    private long lastScanTime = 0;
    /**
     * Timestamp from the last refreshLastScan, or -1 when no wifi info was available.
     */
    private long lastTimestamp = -1;
    private Scheduler handler;
    private ReentrantReadWriteLock rwLock;
    private boolean wifiEnabled;
    private int maxResults;


    private final class ScanCallback implements HandlerCallback {
        @Override
        public void onMessage(int what, int arg1, int arg2, Object obj) {
            switch (what) {
                case 0:
                    try {
                        registerListeners();
                        triggerScan();
                        refreshLastScan();
                        return;
                    } catch (Throwable e) {
                        LogUtil.errorWithTrace("WifiScanner", e);
                        return;
                    }
                case 1:
                    try {
                        unregisterListeners();
                        // With the write lock held, no read-lock sender can post between the
                        // unregister and the removal of all queued messages.
                        rwLock.writeLock().lock();
                        try {
                            handler.removeCallbacksAndMessages(null);
                            return;
                        } finally {
                            rwLock.writeLock().unlock();
                        }
                    } catch (Throwable e2) {
                        LogUtil.errorWithTrace("WifiScanner", e2);
                        return;
                    }
                case 2:
                    try {
                        triggerScan();
                        return;
                    } catch (Throwable e3) {
                        LogUtil.errorWithTrace("WifiScanner", e3);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    private LocationFlags refreshListener = new LocationFlags() {
        @Override
        public long getFlags() {
            return 16L;
        }

        @Override
        public void writeFlags(long flags, JSONObject location) {
            if (flags == getFlags()) {
                // Posted to the handler so the refresh runs on the handler thread, not the
                // caller's; only flag 16 triggers it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLastScan();
                    }
                });
            }
        }
    };

    private void refreshLastScan() {
        WifiInfo2 wifiInfo = SdkCore.services().getHeadingController().getLocation();
        long timeStamp = -1L;
        if (wifiInfo != null) {
            timeStamp = wifiInfo.timestamp;
        }
        lastTimestamp = timeStamp;
        // AgeService receives the info even when it is null.
        AgeService.getInstance().addWifi(wifiInfo);
    }

    private LocationListener scanListener = new LocationListener() {
        @Override
        public void onLocationsReceived(List<WifiInfo2> list, boolean last) {
            List<WifiInfo2> wifiList = list;
            try {
                // Only the final batch replaces the results; intermediate batches only reschedule
                // the next scan.
                if (last) {
                    // clear and addAll under the lock mean snapshotResults never sees a
                    // half-replaced list. HeatFacade is handed the live list while the lock is
                    // still held.
                    synchronized (lock) {
                        AgeService.getInstance().updateWifis(wifiList);
                        lastScanTime = SdkCore.clock().currentTimeMillis();
                        scanResults.clear();
                        scanResults.addAll(wifiList);
                        HeatFacade.updateSecondary(scanResults);
                    }
                }
                if (wifiEnabled) {
                    rwLock.readLock().lock();
                    try {
                        // Removing first leaves at most one pending scan message; maxResults
                        // travels as arg1.
                        handler.removeMessages(2);
                        handler.sendMessage(2, maxResults);
                    } finally {
                        rwLock.readLock().unlock();
                    }
                }
            } catch (Throwable e) {
                LogUtil.errorWithTrace("WifiScanner", e);
            }
        }
    };

    public WifiScanner(HotGridConfig config, TaskContext taskContext) {
        // Config is read once, so later config changes do not reach this scanner.
        wifiEnabled = config.isWifiGridEnabled();
        maxResults = config.getBatchSize();
        handler = SdkCore.handlers().create(taskContext, new ScanCallback());
        rwLock = new ReentrantReadWriteLock();
    }

    private void registerListeners() {
        SdkCore.services().getHeadingController().process(scanListener, handler.getLooper());
        SdkCore.services().getSensorHub().applyFlags(refreshListener, handler.getLooper());
    }

    private void unregisterListeners() {
        synchronized (lock) {
            lastScanTime = 0;
            if (scanResults != null) {
                scanResults.clear();
            }
        }
        SdkCore.services().getSensorHub().supports(refreshListener);
        SdkCore.services().getHeadingController().dispatchTo(scanListener);
    }

    private void triggerScan() {
        if (!wifiEnabled) {
            return;
        }
        // A scan is requested through isValid only when the heading controller reports isEmpty;
        // its return value is not used.
        if (SdkCore.services().getHeadingController().isEmpty()) {
            try {
                SdkCore.services().getHeadingController().isValid();
            } catch (Exception e) {
                LogUtil.errorWithTrace("WifiScanner", e);
            }
        }
    }

    void reset() {
        rwLock.writeLock().lock();
        try {
            // Uses the write lock, so registration cannot be queued while another thread is
            // sending or removing messages.
            handler.sendEmptyMessage(0);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    void startScanning() {
        rwLock.readLock().lock();
        try {
            handler.sendEmptyMessage(1);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    void ensureScanning() {
        rwLock.readLock().lock();
        try {
            // Skips the send when a scan is already queued, so repeated resumes do not stack
            // scans.
            if (!handler.hasMessages(2)) {
                handler.sendEmptyMessage(2);
            }
        } finally {
            rwLock.readLock().unlock();
        }
    }

    void pauseScanning() {
        rwLock.readLock().lock();
        try {
            // Only drops the queued scan; the next result callback still queues another while wifi
            // grid collection is enabled.
            handler.removeMessages(2);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    long getLastTimestamp() {
        return lastTimestamp;
    }

    boolean isScanAvailable() {
        // True when either the isEmpty or the isCached check passes.
        return SdkCore.services().getHeadingController().isEmpty() || SdkCore.services().getHeadingController().isCached();
    }

    ScanSnapshot snapshotResults() {
        ScanSnapshot snapshot = new ScanSnapshot();
        synchronized (lock) {
            if (scanResults == null) {
                return snapshot;
            }
            // Copies under the lock, so the caller's list is independent of later scans. A
            // snapshot taken before any completed scan has an empty list and timestamp 0.
            snapshot.results.addAll(scanResults);
            snapshot.timestamp = lastScanTime;
            return snapshot;
        }
    }

    static class ScanSnapshot {
        long timestamp;
        List<WifiInfo2> results = new ArrayList();

        ScanSnapshot() {
        }
    }
}
