/*
 * Remembers, per key, the signal and first-seen time of scanned records of type T, so that a
 * record whose signal hasn't changed keeps its earlier timestamp across scans. add and replaceAll
 * pass items to recordEntry, which updates the entries map and rewrites each item's timestamp
 * through the subclass hooks. While the estimator is started, saveTask runs on the given scheduler
 * every 60 s. It prunes the map by age and count and rewrites the file that the constructor
 * restored from.
 */
package f.c.c.o.age;

import app.plugin.table.DeviceInfo;

import app.core.SdkCore;
import app.location.sdk.common.thread.Scheduler;
import f.c.c.o.runtime.FileUtil;
import f.c.c.o.runtime.LocationUtil;
import f.c.c.o.runtime.RecordCodec;
import util.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AgeEstimator<T> {
    private static final int DEFAULT_INTERVAL = 60000;
    public String name;
    Map<String, EstimateEntry> entries;
    private File file;
    /**
     * Set when an entry is added or its signal or timestamp changes; a refresh of lastSeen alone
     * doesn't set it.
     */
    private boolean pendingSave;
    private Scheduler scheduler;
    /**
     * Flushes only when something changed, then reposts itself only while started, so clearing
     * started ends the cycle at the next run.
     */
    private Runnable saveTask = new Runnable() {
        public void run() {
            if (started) {
                if (pendingSave) {
                    flush();
                    pendingSave = false;
                }
                if (scheduler != null) {
                    scheduler.postDelayed(this, DEFAULT_INTERVAL);
                }
            }

        }
    };
    private boolean started = false;


    public AgeEstimator(String n, Scheduler scheduler) {
        entries = new ConcurrentHashMap<String, EstimateEntry>();
        this.scheduler = scheduler;
        // A null or empty name becomes "unknow"; the name is the log tag and, joined with the
        // storage suffix, the file name.
        name = !LocationUtil.isNullOrEmpty(n) ? n : "unknow";
        try {
            file = new File(FileUtil.getDataDir(), name + "_" + DeviceInfo.getStorageSuffix());
        } catch (Throwable e) {
            LogUtil.logError(e);
        }
        restoreFromFile();
    }

    /**
     * Each line decodes to key,signal,firstSeen[,lastSeen]. A three-field line takes the current
     * time as lastSeen, shorter lines are ignored, and a line that fails to parse is logged and
     * skipped.
     */
    private void restoreFromFile() {
        StringBuilder sb = new StringBuilder("restore from："+ "\n");
        for (String line : FileUtil.readLines(file)) {
            try {
                String dl = RecordCodec.decode(line);
                if (dl != null) {
                    sb.append(dl + "\n");
                    String[] datas = dl.split(",");
                    if (datas.length >= 3) {
                        long lastSeen = datas.length >= 4
                                ? Long.parseLong(datas[3])
                                : SdkCore.getClock().currentTimeMillis();
                        entries.put(datas[0],
                                new EstimateEntry(Integer.parseInt(datas[1]),
                                        Long.parseLong(datas[2]), lastSeen));
                    }
                }
            } catch (Exception e) {
                LogUtil.errorWithTrace(name, e);
            }
        }
        LogUtil.info(name, sb.toString());
    }

    /**
     * Skips null items and items with a negative timestamp. A known key always has lastSeen
     * refreshed; when shouldUpdate returns false, the item is stamped with the stored firstSeen
     * and nothing is marked for saving. For a new or changed key, the item is stamped from now,
     * and its signal and adjusted timestamp are stored.
     */
    private void recordEntry(T e, long now) {
        if (e != null && getTimestamp(e) >= 0) {
            String key = getKey(e);
            EstimateEntry existingEntry = entries.get(key);
            if (existingEntry == null) {
                applyTimestamp(e, now, true);
                entries.put(key, new EstimateEntry(getSignal(e), getTimestamp(e), now));
            } else {
                existingEntry.lastSeen = now;
                if (!shouldUpdate(e, existingEntry.signal)) {
                    applyTimestamp(e, existingEntry.firstSeen, false);
                    return;
                }
                applyTimestamp(e, now, true);
                existingEntry.signal = getSignal(e);
                existingEntry.firstSeen = getTimestamp(e);
            }
            pendingSave = true;

        }

    }

    /**
     * Removes entries unseen for longer than getMaxAge, then trims the map to getMaxCount; neither
     * step happens when getMaxCount is 0 or less. The file is then replaced by one encoded line
     * per entry. An empty map writes nothing and leaves the old file in place.
     */
    private synchronized void flush() {
        try {
            if (getMaxCount() > 0 && entries.size() > 0) {
                if (getMaxAge() > 0) {
                    final long now = SdkCore.getClock().currentTimeMillis();
                    Iterator<Map.Entry<String, EstimateEntry>> iter = entries.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, EstimateEntry> current = iter.next();
                        if (now - entries.get(current.getKey()).lastSeen > getMaxAge()) {
                            iter.remove();
                        }
                    }
                }
                final int size = entries.size();
                if (size > getMaxCount()) {
                    try {
                        List<String> list = new ArrayList<String>(entries.keySet());
                        // Sorts the newest lastSeen first, so the loop drops the oldest. With
                        // maxCount 100 and 130 entries, positions 100 to 129 are removed and 30 is
                        // logged.
                        Collections.sort(list, new Comparator<String>() {

                            public int compare(String lhs, String rhs) {
                                long l = entries.get(rhs).lastSeen;
                                long r = entries.get(lhs).lastSeen;
                                return l < r ? -1 : (l == r ? 0 : 1);
                            }
                        });
                        for (int i = getMaxCount(); i < list.size(); i++) {
                            entries.remove(list.get(i));
                        }
                        LogUtil.info(name, "del estimator surpass num:" + (size - entries.size()));
                    } catch (Exception ex) {
                        LogUtil.errorWithTrace(name, ex);
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, EstimateEntry> e : entries.entrySet()) {
                sb.append(RecordCodec.encode(e.getKey() + "," + e.getValue().signal + ","
                        + e.getValue().firstSeen + "," + e.getValue().lastSeen) + "\n");
            }
            String saveData = sb.toString();
            if (!LocationUtil.isNullOrEmpty(saveData)) {
                FileUtil.writeText(saveData, file, false);
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace(name, e);
        }
    }

    abstract int getMaxCount();

    abstract long getMaxAge();

    public abstract String getKey(T e);

    abstract int getSignal(T e);

    abstract long getTimestamp(T e);

    abstract boolean isFresh();

    abstract void setFresh(boolean fresh);

    abstract void applyTimestamp(T e, long time, boolean wifiHasAgeInfo);

    /**
     * Posting only when not yet started keeps a single save cycle queued; removing first clears a
     * cycle left over from before.
     */
    public void start() {
        if (!started) {
            if (scheduler != null) {
                scheduler.removeCallbacks(saveTask);
                scheduler.postDelayed(saveTask, DEFAULT_INTERVAL);
            }

            LogUtil.info(name, "start");
        }
        started = true;
    }

    /**
     * Runs saveTask once while started is still true, so pending changes are flushed; clearing
     * started first would skip that flush.
     */
    public void stop() {
        if (scheduler != null) {
            scheduler.removeCallbacks(saveTask);
        }
        saveTask.run();
        started = false;
        LogUtil.info(name, "stop");
    }

    abstract boolean shouldUpdate(T e, int signal);

    public synchronized void add(T m) {
        long current = SdkCore.getClock().currentTimeMillis();
        recordEntry(m, current);

    }

    /**
     * Records every item with one shared timestamp. When the map exceeds twice getMaxCount, or
     * getMaxCount is 0 or less, the map is rebuilt from this list alone with lastSeen set to now.
     * With cellSize 100, 201 keys trigger a reset and 200 do not.
     */
    public synchronized void replaceAll(List<T> all) {
        long current = SdkCore.getClock().currentTimeMillis();
        if(all == null){
            return;
        }
        for (T m : all) {
            recordEntry(m, current);
        }

        if (entries.size() >= all.size()) {

            pendingSave = true;
        }

        int hashMapSize = entries.size();
        if (hashMapSize > getMaxCount() * 2 || getMaxCount() <= 0) {
            entries.clear();
            for (T m : all) {
                entries.put(getKey(m), new EstimateEntry(getSignal(m), getTimestamp(m), current));
            }
            if (getMaxCount() > 0) {
                LogUtil.warn(name, "estimator reset:"
                        + hashMapSize);
            }
        }
    }

    /**
     * signal and firstSeen hold the last accepted values; lastSeen, the time of the latest
     * sighting, drives expiry and trimming in flush.
     */
    class EstimateEntry {
        int signal;
        long firstSeen;
        long lastSeen;

        public EstimateEntry(int signal, long firstSeen, long lastSeen) {
            this.signal = signal;
            this.firstSeen = firstSeen;
            this.lastSeen = lastSeen;
        }
    }
}
