/*
 * Keeps a process-wide heat table for two independent key spaces, each a map from a long key to a
 * count, the time that count was last set, and a fresh flag. An update merges a record list from
 * the live map into the backup map, swaps the two, and clears the old live map, so keys missing
 * from the latest list drop out. Queries turn a live entry's age into signed seconds. Updates on
 * each side are serialized by that side's lock, while reads, entry changes and clearing lock the
 * map object itself.
 */
package app.cache.heat;

import app.core.SdkCore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HeatCache {

    /**
     * Double-checked creation in getInstance relies on this field being volatile, so another
     * thread never sees a partly built cache.
     */
    private static volatile HeatCache instance;
    private static Object instanceLock = new Object();

    private Object primaryLock = new Object();
    private Object secondaryLock = new Object();

    private static class HeatEntry {
        int count;
        long time;
        boolean fresh;
    }

    private Map<Long, HeatEntry> primary = new HashMap<Long, HeatEntry>();
    private Map<Long, HeatEntry> primaryBackup = new HashMap<Long, HeatEntry>();

    private Map<Long, HeatEntry> secondary = new HashMap<Long, HeatEntry>();
    private Map<Long, HeatEntry> secondaryBackup = new HashMap<Long, HeatEntry>();

    public static HeatCache getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new HeatCache();
                }
            }
        }
        return instance;
    }

    private HeatCache() {

    }

    private static long now() {
        return SdkCore.getTimeSource().currentTimeMillis();
    }

    // Seconds since the count last changed, clamped to 1..32767;
    // negative for entries taken over from an empty cache.
    private short heatOf(Map<Long, HeatEntry> cache, long key) {
        // Locking the map keeps a concurrent merge from changing this entry, and a swap from
        // clearing this map, mid-read. With the clamp, 0 is returned only for a missing key: an
        // entry set 300 ms ago gives 0 seconds, raised to 1, and one set 5,500 ms ago gives 5, or
        // -5 if not fresh.
        synchronized (cache) {
            HeatEntry entry = cache.get(key);
            if (entry == null) {
                return 0;
            }
            else {
                long nowTime = now();
                long diff = nowTime - entry.time;
                long seconds = diff / 1000L;
                short secsInt = (short) Math.max(1, Math.min(Short.MAX_VALUE, seconds));
                return entry.fresh ? secsInt : (short) (-secsInt);
            }
        }
    }

    private void mergeInto(List<HeatRecord> heatList, Map<Long, HeatEntry> from, Map<Long, HeatEntry> to) {
        now();
        HeatEntry entry;
        HeatRecord record;
        int size = from.size();
        Iterator<HeatRecord> iter = heatList.iterator();
        // An empty source means the first update or the first one after clearAll, so every listed
        // key is stored as not fresh and its heat reads negative.
        if (size == 0) {
            while (iter.hasNext()) {
                record = iter.next();
                entry = new HeatEntry();
                entry.count = record.getCount();
                entry.time = record.getTime();
                entry.fresh = false;
                to.put(record.getKey(), entry);
            }
        }
        else {
            while (iter.hasNext()) {
                record = iter.next();
                long key = record.getKey();
                entry = from.get(key);
                // A key new to a non-empty cache is fresh; an existing entry object is reused, and
                // its time only moves when the count differs, so an unchanged count keeps aging.
                if (entry == null) {
                    entry = new HeatEntry();
                    entry.count = record.getCount();
                    entry.time = record.getTime();
                    entry.fresh = true;
                }
                else {
                    // The same entry object is about to sit in both maps and can be read by heatOf
                    // through the live map, hence the lock on that map while it changes.
                    synchronized (from) {
                        if (entry.count != record.getCount()) {
                            entry.count = record.getCount();
                            entry.time = record.getTime();
                            entry.fresh = true;
                        }
                    }
                }
                to.put(key, entry);
            }
        }
    }

    short getPrimaryHeat(long key) {
        return heatOf(primary, key);
    }

    void updatePrimary(List<HeatRecord> heatList) {
        if (heatList == null || heatList.isEmpty()) {
            return;
        }
        synchronized (primaryLock) {
            mergeInto(heatList, primary, primaryBackup);
            // swap the maps and reuse the old one as the next backup
            Map<Long, HeatEntry> swap = primary;
            primary = primaryBackup;
            primaryBackup = swap;
            // Clearing under the old map's monitor waits for any heatOf call that is already
            // reading it.
            synchronized (swap) {
                swap.clear();
            }
        }
    }

    short getSecondaryHeat(long key) {
        return heatOf(secondary, key);
    }

    void clearAll() {
        synchronized (primaryLock) {
            synchronized (primary) {
                primary.clear();
            }
        }
        synchronized (secondaryLock) {
            synchronized (secondary) {
                secondary.clear();
            }
        }
    }

    void updateSecondary(List<HeatRecord> heatList) {
        if (heatList == null || heatList.isEmpty()) {
            return;
        }
        synchronized (secondaryLock) {
            mergeInto(heatList, secondary, secondaryBackup);
            Map<Long, HeatEntry> swap = secondary;
            secondary = secondaryBackup;
            secondaryBackup = swap;
            synchronized (swap) {
                swap.clear();
            }
        }
    }
}
