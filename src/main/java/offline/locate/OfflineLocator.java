/*
 * Answers offline location requests from cached cell and Wi-Fi data and feeds the lookups back
 * into the offline cache. locateOffline builds lookup keys from the current scan, queries
 * OfflineCache for a CellInfo2 and a WifiScanSet, asks OfflineResolver for a position, logs the
 * attempt, then saves the lookups; correctLocation reuses the same lookups to let OfflineCorrector
 * check them against an external fix. The OfflineDownloader follows start2, stop, flush and
 * release, and on device type 8 saving runs on a dedicated task's scheduler once that task reports
 * it is prepared.
 */
package offline.locate;

import app.core.SdkCore;
import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.CellRecord;
import f.c.c.o.network.WifiInfo2;
import app.plugin.table.DeviceInfo;
import f.c.c.o.dispatch.DispatchHub;
import util.log.LogUtil;
import app.location.sdk.common.thread.OfflineTask;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.SensorTaskCallback;
import app.location.sdk.common.thread.TaskContext;
import location.config.LocationConfig;
import location.config.LocationContext;
import location.config.LocationManager2;
import app.location.sdk.offline.locate.cache.OfflineCache;
import app.offline.download.OfflineDownloader;
import app.location.sdk.offline.record.CellRecorder;
import app.location.sdk.offline.util.LocationFormat;
import app.location.sdk.offline.util.OfflineKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class OfflineLocator {

    private LocationContext locationContext;
    private LocationConfig config;
    private Scheduler handler;
    private OfflineTask offlineTask;

    private OfflineDownloader store;

    public OfflineLocator(LocationContext ctx, LocationConfig config) {
        locationContext = ctx;
        this.config = config;
        store = new OfflineDownloader(ctx, config);
    }

    /**
     * handler is assigned only in onPrepared, so until the task is prepared locateOffline saves on
     * the calling thread instead of posting.
     */
    public void start2() {
        store.start();
        if (DeviceInfo.getDeviceType() == 8) {
            offlineTask = SdkCore.getTaskManager().createTask("offlineTrainLocatioin", 10, new SensorTaskCallback() {
                @Override
                public void onPrepared(TaskContext taskContext) {
                    handler = SdkCore.getTaskManager().createScheduler(taskContext, null);
                }
            });
            offlineTask.start();
        }
    }

    public void correctLocation(LocationExtras locationExtras, com.amap.location.support.bean.location.ResultLocation location, String source) {
        if (location != null && config != null) {
            // Fixes whose c() exceeds the configured maximum are not used for correction at all.
            if (location.c() > config.getMaxDistance()) {
                return;
            }
            CellInfo2 cellInfo = loadCellInfo(locationExtras);
            WifiScanSet wifiScanSet = loadWifiScans(locationExtras);
            OfflineCorrector.correctWithSources(locationContext, cellInfo, wifiScanSet, location, source);
        }
    }

    public void stop() {
        store.stop();
        if (DeviceInfo.getDeviceType() == 8) {
            // removeCallbacksAndMessages(null) runs before handler is nulled, and the null
            // reference stops locateOffline from posting further saves.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            OfflineTask task = offlineTask;
            if (task != null) {
                task.quitLooper();
            }
        }
    }

    /**
     * flush pauses the downloader and release resumes it; neither touches the cache or the task.
     */
    public void flush() {
        store.pause();
    }

    public void release() {
        store.resume();
    }

    private CellInfo2 loadCellInfo(LocationExtras locationExtras) {
        String key = OfflineKeys.cellKey(locationExtras);
        long keyHash = OfflineKeys.keyHash(key);
        return OfflineCache.getInstance().queryCell(key, keyHash);
    }

    private WifiScanSet loadWifiScans(LocationExtras locationExtras) {
        WifiScanSet wifiScanSet = new WifiScanSet();
        // buildWifiKeys fills wifiScanSet.wifiMap as a side effect and returns the comma-separated
        // key list, and the returned key string plus the partly filled set are both passed to
        // queryWifi.
        OfflineCache.getInstance().queryWifi(buildWifiKeys(locationExtras, wifiScanSet), wifiScanSet);
        return wifiScanSet;
    }

    private RssiComparator rssiComparator = new RssiComparator();

    /**
     * Counts saveResults calls since the last commit.
     */
    private int saveCounter = 0;

    // 按信号强度从强到弱排序
    private static class RssiComparator implements Comparator {
        public int compareRssi(WifiInfo2 first, WifiInfo2 second) {
            // Arguments are swapped so higher rssi sorts first: -40 comes before -70.
            return Integer.compare(second.rssi, first.rssi);
        }

        @Override
        public int compare(Object o, Object o2) {
            return compareRssi((WifiInfo2) o, (WifiInfo2) o2);
        }
    }

    private String buildWifiKeys(LocationExtras locationExtras, WifiScanSet wifiScanSet) {
        StringBuilder sb = new StringBuilder();
        if (locationExtras.wifis.size() > 0) {
            ArrayList arrayList = new ArrayList();
            for (WifiInfo2 wifiInfo : locationExtras.wifis) {
                // Keeps a scan only if its age, in whole seconds after integer division, is below
                // getCellLimit(); 4999 ms counts as 4 seconds.
                if (wifiInfo != null && ((int) ((SdkCore.getClock().currentTimeMillis() - wifiInfo.lastUpdateUtcMillis) / 1000)) < LocationManager2.getInstance().getCellLimit()) {
                    arrayList.add(wifiInfo);
                }
            }
            Collections.sort(arrayList, this.rssiComparator);
            // At most the 30 strongest scans are used: with 45 fresh scans wifiCount becomes 30.
            // wifiCount counts scans considered, so wifiMap can hold fewer when some mac keys are
            // -1 or repeat.
            wifiScanSet.wifiCount = Math.min(arrayList.size(), 30);
            boolean first = true;
            for (int i = 0; i < wifiScanSet.wifiCount; i++) {
                WifiInfo2 wifiInfo = (WifiInfo2) arrayList.get(i);
                if (wifiInfo != null) {
                    long macKey = OfflineKeys.macKey(wifiInfo.mac);
                    // A macKey of -1 is skipped, so it appears neither in the key string nor in
                    // wifiMap.
                    if (macKey != -1) {
                        // The first flag puts commas only between keys, giving for example
                        // 11,22,33.
                        if (first) {
                            first = false;
                        } else {
                            sb.append(',');
                        }
                        sb.append(macKey);
                        WifiEntry wifiEntry = new WifiEntry();
                        wifiEntry.macKey = macKey;
                        wifiEntry.mac = wifiInfo.mac;
                        wifiEntry.rssi = wifiInfo.rssi;
                        wifiScanSet.wifiMap.put(Long.valueOf(macKey), wifiEntry);
                    }
                }
            }
        }
        return sb.toString();
    }

    public com.amap.location.support.bean.location.ResultLocation locateOffline(
            final LocationExtras locationExtras, int threshold, boolean checkOnly) {
        try {

            final CellInfo2 cellInfo = loadCellInfo(locationExtras);

            final WifiScanSet wifiScanSet = loadWifiScans(locationExtras);

            // With checkOnly no position is resolved, but the lookups are still logged and saved,
            // and the method returns null.
            com.amap.location.support.bean.location.ResultLocation location = checkOnly ?
                    null : OfflineResolver.locate(cellInfo, wifiScanSet, threshold);

            // Logging follows locate because OfflineResolver.locate attaches the cell result to
            // cellInfo, which cellInfo's toString then includes.
            String offlineMsg = "locoff:" + buildLogString(locationExtras, location, wifiScanSet, cellInfo, threshold, checkOnly);
            LogUtil.info("offcore", offlineMsg);
            if (config.isOfflineOnly()) {
                DispatchHub.writeBytes(100524, offlineMsg.getBytes());
            }

            // Saving runs after resolving so the cached CellInfo2 and WifiScanSet carry any
            // locations locate attached to them.
            if (DeviceInfo.getDeviceType() == 8 && handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        saveResults(cellInfo, wifiScanSet);
                    }
                });
            } else {
                saveResults(cellInfo, wifiScanSet);
            }

            return filterLocation(threshold > 0, location);
        } catch (Throwable e) {
            LogUtil.errorWithTrace("offcore", e);
            return null;
        }
    }


    private String buildLogString(LocationExtras locationExtras,
                                  com.amap.location.support.bean.location.ResultLocation location,
                                  WifiScanSet wifiScanSet,
                                  CellInfo2 cellInfo2,
                                  int threshold,
                                  boolean checkOnly) {
        // Fields are separated by ';': time, threshold, checkOnly, the valid registered cells in
        // braces, the formatted result, the wifiMap, and the cell lookup; any exception yields an
        // empty string.
        try {
            StringBuilder sb = new StringBuilder();
            //时间戳
            sb.append(SdkCore.getClock().currentTimeMillis());
            sb.append(";");
            //阈值
            sb.append(threshold);
            sb.append(";");
            sb.append(checkOnly);
            sb.append(";");
            //基站
            sb.append("{");
            for (CellRecord cell : locationExtras.cells) {
                if (cell.isValid() && cell.registered) {
                    sb.append(cell.toString());
                }
            }
            sb.append("};");
            //最终定位结果
            sb.append(LocationFormat.format(location));
            sb.append(";");
            //wifi
            sb.append(wifiScanSet.wifiMap.toString());
            sb.append(";");
            //基站match到的离线结果
            sb.append(cellInfo2.toString());

            return sb.toString();
        } catch (Exception e) {
            LogUtil.logError(e);
            return "";
        }
    }

    /**
     * Each call caches both lookups and records the cell; OfflineCache.commit runs on every 21st
     * call, when saveCounter passes 20, then the count restarts at 0.
     */
    private void saveResults(CellInfo2 cellInfo2, WifiScanSet wifiScanSet) {
        OfflineCorrector.cacheCell(cellInfo2);
        OfflineCorrector.cacheWifi(wifiScanSet);
        CellRecorder.getInstance().record(cellInfo2);
        saveCounter++;
        if (saveCounter > 20) {
            OfflineCache.getInstance().commit();
            saveCounter = 0;
        }
    }

    /**
     * A positive-threshold request rejects a result whose subProvider is "file", the cell-only
     * result OfflineResolver.cellLocate builds, clearing channel 100507 instead; any other
     * non-null result is returned after clearing 100035 or 100036 depending on the threshold.
     */
    private com.amap.location.support.bean.location.ResultLocation filterLocation(boolean isScenario, com.amap.location.support.bean.location.ResultLocation location) {
        if (location == null) return null;
        if (isScenario && "file".equals(location.getSubProvider())) {
            DispatchHub.clearChannel(100507);
            return null;
        }
        DispatchHub.clearChannel(isScenario ? 100035 : 100036);
        return location;
    }
}
