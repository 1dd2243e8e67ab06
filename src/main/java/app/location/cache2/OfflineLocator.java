/*
 * Estimates a coarse position from the current cell towers using stored LCL records, and writes
 * good fixes back per tower. locate first queries main cells, keeping every main row and any
 * non-main row whose neighbor text matches a current Wi-Fi id. Only when the caller accepts
 * accuracy above 1000 does it retry with non-main cells, at a confidence bar set by accuracy band.
 * The estimate is a weighted mean of stored coordinates, each weight being the tower's live signal
 * level plus the row's confidence. storeObservation flags which towers already have rows before
 * saving, so existing rows are updated and new ones inserted.
 */
package app.location.cache2;

import com.amap.location.support.bean.location.ResultLocation;

import app.location.cache2.model.CacheEntry;
import app.location.cache2.util.BssidConverter;
import app.core.SdkCore;
import f.c.c.o.dispatch.DispatchHub;
import util.log.LogUtil;
import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.CellRecord;
import f.c.c.o.network.WifiInfo2;
import f.c.c.o.runtime.LocationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class OfflineLocator {
    /**
     * Converts between degrees and the stored integers: 30.123456 degrees is stored as 30123456.
     */
    private double coordinateScale;

    /**
     * Counts storeObservation calls since the last trim; trimOldEntries runs once the count passes
     * 100.
     */
    private int updateCount;
    private ScanStrengthComparator comparator;
    private int pendingCount;

    /**
     * Maps a signal reading to a weight: 99 gives 1, -120 or lower gives 10, -30 or higher gives
     * 100, and values in between give 130 plus the value, so -80 gives 50.
     */
    private int signalLevel(int signal) {
        return signal == 99 ? 1 : (signal <= -120 ? 10 : (signal >= -30 ? 100 : 130 + signal));
    }

    /**
     * Each new locator purges expired rows before trimming to the record cap, so the trim counts
     * only rows that survived expiry.
     */
    public OfflineLocator() {
        this.coordinateScale = 1.0E6D;
        this.pendingCount = 0;

        this.comparator = new ScanStrengthComparator();
        LocationDatabase.getInstance().deleteExpired();
        LocationDatabase.getInstance().trimOldEntries();
    }

    /**
     * 根据计算结果构建ResultLocation定位结果对象
     */
    private ResultLocation estimateLocation(HashMap<Long, Integer> bssidMap, List<CacheEntry> records, int requestedAccuracy) {
        if (records == null || records.size() < 0) {
            return null;
        }
        //此处计算各种权重，并存入
        double latitudeSum = 0.0D;
        double longitudeSum = 0.0D;
        int weightSum = 0;
        // Each weight is the tower's live signal level plus the stored confidence. For example,
        // weights of 200 at latitude 30.0 and 60 at 31.0 give (200*30 + 60*31)/260, about 30.23.
        for (CacheEntry rt : records) {
            int ss = bssidMap.get(rt.id);
            int w = ss + rt.confidence;
            weightSum += w;
            latitudeSum += w * (rt.lat / this.coordinateScale);
            longitudeSum += w * (rt.lng / this.coordinateScale);
        }

        // An empty list leaves the sum at 0, so null is returned instead of dividing by zero.
        if (weightSum == 0) return null;

        //更新结果中的典型值
        ResultLocation location = new ResultLocation();
        location.e0(SdkCore.getClock().currentTimeMillis());
        location.setSubType(String.valueOf(0));
        location.setSubProvider("mini");
        location.f0(longitudeSum / weightSum);
        location.c0(latitudeSum / weightSum);
        location.R(requestedAccuracy);
        return location;
    }

    /**
     * Keeps Wi-Fi scans younger than LimitConfig.wifiMaxAge and sorts them strongest first. It
     * then turns the MACs of up to 30 of them into numeric ids, dropping any that convert to -1.
     * Null extras or no scans give an empty list.
     */
    private List<Long> selectBssidIds(LocationExtras extras) {
        ArrayList result = new ArrayList();
        if (extras == null || extras.wifis.size() <= 0) return result;

        ArrayList<WifiInfo2> sorted = new ArrayList<>();
        for (WifiInfo2 scan : extras.wifis) {
            // The age is compared as a long, so a very old timestamp fails the check.
            if ((SdkCore.getClock().currentTimeMillis() - scan.timestamp) < LimitConfig.wifiMaxAge) {
                sorted.add(scan);
            }
        }

        Collections.sort(sorted, comparator);
        int max = Math.min(sorted.size(), 30);

        for (int i = 0; i < max; i++) {
            long mac = BssidConverter.macToLong(WifiInfo2.macToString(sorted.get(i).mac));

            if (mac != -1L) {
                result.add(mac);
            }
        }
        return result;
    }

    /**
     * Joins the ids from selectBssidIds with commas, so [5, 7] becomes "5,7"; no ids give an empty
     * string.
     */
    private String joinBssidIds(LocationExtras extras) {
        List list = selectBssidIds(extras);
        StringBuffer ids = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            ids.append(list.get(i));
            if (i < list.size() - 1) {
                ids.append(",");
            }
        }

        return ids.toString();
    }

    /**
     * Returns null when there are no cells, when nothing passes the thresholds, or on any error,
     * which is logged.
     */
    public ResultLocation locate(LocationExtras extras, int requestedAccuracy) {
        if (extras == null || extras.cells == null || extras.cells.size() <= 0) {
            return null;
        }

        try {
            SdkCore.getClock().refresh();

            //获取当前的基站以及附近Wifi的部分信息
            String mainBssIds = "";
            String nearbyBssIds = "";
            HashMap<Long, Integer> nearbyBssids = new HashMap<>();
            // Only valid cells seen within LimitConfig.cellMaxAge count. Main and other cells go
            // into separate comma lists, and each counted cell's signal level goes into one map
            // used for weighting.
            for (CellRecord cellRecord : extras.cells) {
                if (cellRecord != null && cellRecord.isValid()) {
                    if (SdkCore.getClock().currentTimeMillis() - cellRecord.timestamp <= LimitConfig.cellMaxAge) {
                        long bssid = BssidConverter.keyToLong(cellRecord.getKey());
                        String text = String.valueOf(bssid);
                        if (cellRecord.main) {
                            mainBssIds = mainBssIds + (LocationUtil.isNullOrEmpty(mainBssIds) ? "" : ",") + text;
                        } else {
                            nearbyBssIds = nearbyBssIds + (LocationUtil.isNullOrEmpty(nearbyBssIds) ? "" : ",") + text;
                        }

                        nearbyBssids.put(bssid, signalLevel(cellRecord.signalStrength));
                    }
                }
            }


            ResultLocation result = null;
            List<Long> preferredIds = selectBssidIds(extras);
            List<CacheEntry> entries = null;

            // A threshold of 100 keeps all main rows, since queryEntries gives them confidence
            // 100. Other rows are kept only when their neighbor text matches a preferred Wi-Fi id.
            if (!LocationUtil.isNullOrEmpty(mainBssIds) &&
                    (entries = LocationDatabase.getInstance().queryEntries(mainBssIds, preferredIds, 100)).size() > 0) {
                result = estimateLocation(nearbyBssids, entries, requestedAccuracy);
            }

            if (result != null) {
                DispatchHub.clearChannel(100807);
            }

            // The neighbor fallback runs only when the main lookup produced nothing and the
            // requested accuracy is worse than 1000.
            if (result == null && requestedAccuracy > 1000) {
                if (!LocationUtil.isNullOrEmpty(nearbyBssIds)) {
                    int confidence = 0;
                    // The accuracy band sets the bar: 1800 falls in the 2000 band and uses
                    // confidence2000, while anything above 3000 leaves the bar at 0. Each band
                    // clears its own channel before querying.
                    if (requestedAccuracy <= 1500) {
                        confidence = LimitConfig.confidence1500;
                        DispatchHub.clearChannel(100812);
                    } else if (requestedAccuracy <= 2000) {
                        confidence = LimitConfig.confidence2000;
                        DispatchHub.clearChannel(100813);
                    } else if (requestedAccuracy <= 3000) {
                        confidence = LimitConfig.confidence3000;
                        DispatchHub.clearChannel(100814);
                    } else {
                        DispatchHub.clearChannel(100815);
                    }

                    entries = LocationDatabase.getInstance().queryEntries(nearbyBssIds, preferredIds, confidence);
                    if (entries.size() > 0) {
                        result = estimateLocation(nearbyBssids, entries, requestedAccuracy);
                    }

                    // Once a fix is found, the channel cleared depends on which band's confidence
                    // value was used.
                    if (result != null) {
                        if (confidence == LimitConfig.confidence1500) {
                            DispatchHub.clearChannel(100808);
                        } else if (confidence == LimitConfig.confidence2000) {
                            DispatchHub.clearChannel(100809);
                        } else if (confidence == LimitConfig.confidence3000) {
                            DispatchHub.clearChannel(100810);
                        } else {
                            DispatchHub.clearChannel(100811);
                        }
                    }
                }
            }

            return result;
        } catch (Throwable th) {
            LogUtil.errorWithTrace("MiniOfflineCore", th);
        }
        return null;
    }

    /**
     * Stores the fix against every fresh valid cell, skipping fixes worse than 550 accuracy, more
     * than 100 cells, or the retype values "14" and "4".
     */
    public void storeObservation(LocationExtras extras, ResultLocation location) {
        if (extras == null) return;

        try {
            if (extras.cells == null || extras.cells.size() <= 0) return;
            if (location == null) return;
            if (extras.cells.size() > 100) return;
            if ("14".equals(location.getRetype()) || "4".equals(location.getRetype())) return;
            if (location.c() > 550.0F) return;

            // 初始化
            HashMap<Long, CacheEntry> bssid2CacheEntry = new HashMap<>();
            // The same joined Wi-Fi id list is stored as neighbor text on every entry built by
            // this call.
            String nbs = joinBssidIds(extras);
            String bssIds = "";

            for (CellRecord cellRecord : extras.cells) {
                if (cellRecord != null && cellRecord.isValid()) {
                    if (SdkCore.getClock().currentTimeMillis() - cellRecord.timestamp <= LimitConfig.cellMaxAge) {
                        long bssid = BssidConverter.keyToLong(cellRecord.getKey());
                        String testStr = String.valueOf(bssid);

                        bssIds = bssIds + (LocationUtil.isNullOrEmpty(bssIds) ? "" : ",") + testStr;

                        // Coordinates become scaled integers, and the fix time is divided by 1000,
                        // as the database methods do with the clock before writing timestamp. Each
                        // entry's confidence is the cell's signal level.
                        int lat = (int) Math.round(location.l() * coordinateScale);
                        int lng = (int) Math.round(location.o() * coordinateScale);
                        long ts = location.n() / 1000;
                        int conf = signalLevel(cellRecord.signalStrength);
                        int acc = (int) location.c();

                        CacheEntry ce = new CacheEntry(cellRecord.main, false, bssid, lat, lng, acc, conf, nbs, ts);
                        // A repeated cell id keeps only the last entry built for it.
                        bssid2CacheEntry.put(bssid, ce);
                    }
                }
            }

            // markCached must run before saveEntries. It flags entries whose ids already exist,
            // which sends them down the UPDATE path instead of an insert.
            if (!LocationUtil.isNullOrEmpty(bssIds)) {
                LocationDatabase.getInstance().markCached(bssIds, bssid2CacheEntry);
            }

            LocationDatabase.getInstance().saveEntries(bssid2CacheEntry);

            // 尝试删除超出上限的旧记录
            if (this.updateCount++ > 100) {
                this.updateCount = 0;
                LocationDatabase.getInstance().trimOldEntries();
            }

        } catch (Exception e) {
            LogUtil.errorWithTrace("MiniOfflineCore", e);
        }
    }

    /**
     * Orders scans by rssi from strongest to weakest by comparing the second argument against the
     * first.
     */
    private static class ScanStrengthComparator implements Comparator {
        public int compareStrength(WifiInfo2 first, WifiInfo2 second) {
            return Integer.compare(second.rssi, first.rssi);
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareStrength((WifiInfo2) o1, (WifiInfo2) o2);
        }
    }
}
