/*
 * Keeps an ordered in-memory list of location snapshots, restored at construction from a
 * per-device file of encoded lines. A task that reposts itself every minute writes the list back,
 * but only when it has changed. addLocation and addRecord append snapshots under duplicate,
 * spacing and capacity rules and mark the list dirty. filterRecent returns recent snapshots only
 * when the current scan holds too few cells and Wi-Fi access points. destroy flushes once, empties
 * the list and sets closed, after which the task neither saves nor reposts.
 */
package app.location.upload.history;

import com.amap.location.support.bean.location.AmapLocation;

import app.location.upload.LocationConfig;
import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.CellRecord;
import f.c.c.o.location.LocationSnapshot;
import f.c.c.o.network.WifiInfo2;
import app.location.sdk.common.thread.Scheduler;
import f.c.c.o.runtime.FileUtil;
import f.c.c.o.runtime.LocationUtil;
import f.c.c.o.runtime.RecordCodec;
import app.plugin.table.DeviceInfo;
import location.state.LocationState;
import app.core.SdkCore;
import util.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class HistoryCache {

    /**
     * Oldest first: new snapshots go to the tail, and capacity evictions take the head.
     */
    private LinkedList<LocationSnapshot> entries = new LinkedList<>();

    private boolean closed = false;
    /**
     * Set by both add methods and cleared only after the refresh task saves.
     */
    private boolean dirty;
    private Scheduler scheduler;
    private File file;

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Once closed, the task does nothing and stops its once-a-minute chain.
            if (!closed){
                if (dirty){
                    saveToFile();
                    dirty = false;
                }

                if (scheduler != null) {
                    scheduler.postDelayed(refreshTask, 1000 * 60L);
                }
            }
        }
    };

    public HistoryCache(Scheduler handler) {
        this.scheduler = handler;

        try {
            // If building the path fails, the error is logged and file stays null.
            this.file = new File(FileUtil.getDataDir(), "hisloc_" + DeviceInfo.getDeviceId());
        }catch (Throwable e){
            LogUtil.logError(e);
        }

        restoreFromFile();

        if (this.scheduler != null) {
            // Removing before posting leaves a single pending copy of the task.
            this.scheduler.removeCallbacks(refreshTask);
            this.scheduler.postDelayed(refreshTask, 1000 * 60L);
        }
    }

    /**
     * 判断是否满足重新对位的条件
     * @param extras  实时位置信息
     * @return  本次是否重新对位
     */
    private boolean needsLocationUpdate(LocationExtras extras) {
        if (extras == null)
            return false;

        // 是否有足够的基站数量
        HashSet<String> set = new HashSet<>();
        // Counts distinct valid cell keys, so a cell reported twice counts once.
        for (CellRecord cell : extras.cells) {
            if (cell != null && cell.isValid()) {
                set.add(cell.key());
            }
        }
        int cellCount = set.size();
        set.clear();
        // Enough distinct cells means no update is needed, and Wi-Fi is not checked.
        if (cellCount >= LocationConfig.MAX_CELLS) {  // 基站数够用
            return false;
        }

        // 是否有足够的wifi数量
        String marker;
        // The serving access point and the scanned ones share one set, so a serving MAC that also
        // appears in the scan counts once.
        if (extras.serving != null) {
            marker = extras.serving.mac+"";
            set.add(marker);
        }
        if(extras.wifis != null){
            for (WifiInfo2 o : extras.wifis){
                if(o != null) {
                    marker = o.mac+"";
                    set.add(marker);
                }
            }
        }
        int wifiCount = set.size();
        set.clear();
        if (wifiCount >= LocationConfig.MAX_WIFIS) { //wifi够用
            return false;
        }

        //wifi和基站都不够，需要重新对位
        return true;
    }

    private void restoreFromFile(){
        StringBuilder sb = new StringBuilder("restore from：\n");

        // Lines that fail to decode are skipped; decoded lines are logged even when they don't
        // parse into a snapshot.
        for (String line : FileUtil.readLines(file)) {
            String eline = RecordCodec.decode(line);
            if (eline == null) {
                continue;
            }

            sb.append(eline).append("\n");

            LocationSnapshot pold = LocationSnapshot.valueOf(eline);
            if (pold != null) {
                entries.add(pold);
            }

        }

        LogUtil.info("nlhisloc", sb.toString());
    }

    private void saveToFile(){
        StringBuilder sb = new StringBuilder();
        for (LocationSnapshot record : entries) {
            sb.append(RecordCodec.encode(record.toString())).
                    append("\n");
        }

        String content = sb.toString();
        // An empty list gives empty content and no write, so the file keeps its earlier contents.
        if (!LocationUtil.isNullOrEmpty(content)) {
            FileUtil.writeText(content, file, false);
        }
    }

    /**
     *  根据当前网络扫描信息，判断是否需要重新对位，并返回记录的历史对位信息
     * @param extras 实时位置信息
     * @return 记录的历史对位信息
     */
    public List<LocationSnapshot> filterRecent(LocationExtras extras) {
        if (!needsLocationUpdate(extras)) {// 不需要重新对位
            return null;
        }

        //需要重新对位，获取最近的历史位置
        long now = SdkCore.clock().currentMillis();

        // Outside state 2, records with source 1 are left out of the result.
        boolean fc2 = LocationState.getState() != 2;

        List<LocationSnapshot> result = new ArrayList<>();
        for (LocationSnapshot record : entries) {
            if (fc2 && record.source == 1) continue;
            long interval = now - record.time;
            // With a TTL of 300 seconds, a record 200 seconds old is kept and one 400 seconds old
            // is not. The result is null when no update is needed, and may be empty otherwise.
            if (interval < LocationConfig.RECORD_TTL_SECONDS * 1000L) {
                result.add(record);
            }
        }

        return result;
    }

    public void stop() {
        if (this.scheduler != null) {
            this.scheduler.removeCallbacks(refreshTask);
        }

        // The task runs at once, so dirty entries are saved, and it posts itself again because
        // closed is still false.
        refreshTask.run();
    }

    public void addLocation(AmapLocation location) {
        LocationSnapshot pnew = LocationSnapshot.fromAmapLocation(location);
        if (pnew == null) {
            return;
        }

        int count = 0;
        LocationSnapshot oldest2 = null;
        LocationSnapshot newest2 = null;
        // One pass finds the count of source-1 entries and the first and last of them in list
        // order.
        for (LocationSnapshot record : entries) {
            if (record.source == 1) {
                if (oldest2 == null) oldest2 = record;
                count++;
                newest2 = record;
            }
        }

        if (newest2 != null) {
            // The new snapshot is dropped only when it is both within the minimum interval and
            // closer than the minimum distance to the latest source-1 entry.
            long interval = pnew.time - newest2.time;
            // 小于时间间隔条件
            if (interval < LocationConfig.MIN_INTERVAL_SECONDS * 1000L) {
                double distance = pnew.distanceTo(newest2);
                //小于距离间隔条件
                if (distance < LocationConfig.MIN_DISTANCE) {
                    return;
                }
            }
        }

        //同类型超过一定数目，就删除最早的一个
        if (count >= LocationConfig.MAX_SAME_SOURCE) {
            // This same-source eviction and the capacity eviction below can both happen for one
            // insert.
            entries.remove(oldest2);
        }

        //已到容量上限，删除最早的一个，增加一个
        if (entries.size() >= LocationConfig.MAX_ENTRIES) {
            entries.removeFirst();
        }

        entries.add(pnew);
        dirty = true;
    }

    public void addRecord(com.amap.location.support.bean.location.ResultLocation bean) {
        LocationSnapshot pnew = LocationSnapshot.fromLocationBean(bean);
        if (pnew == null) {
            return;
        }

        // 比较并替换或丢弃
        if (entries.size() > 0) {
            // A source-2 snapshot is compared only with the last entry, by exact longitude,
            // latitude and accuracy; other sources are checked against the whole list through
            // equals.
            if (pnew.source == 2) {
                LocationSnapshot oldest2 = entries.getLast();
                if (oldest2.longitude == pnew.longitude &&
                        oldest2.latitude == pnew.latitude &&
                        oldest2.accuracy == pnew.accuracy) {
                    return;
                } else {
                    if (entries.size() >= LocationConfig.MAX_ENTRIES) {
                        entries.removeFirst();
                    }
                }
            } else {
                if (entries.contains(pnew)) {
                    return;
                } else {
                    if (entries.size() >= LocationConfig.MAX_ENTRIES) {
                        entries.removeFirst();
                    }
                }
            }
        }

        entries.add(pnew);
        dirty = true;
    }

    public void destroy() {
        // Running the task before setting closed saves pending changes; the removal that follows
        // cancels the copy the run just posted.
        refreshTask.run();

        if (this.scheduler != null) {
            this.scheduler.removeCallbacks(refreshTask);
        }

        entries.clear();

        closed = true;
    }

}
