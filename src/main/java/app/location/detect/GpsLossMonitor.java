/*
 * Builds a '#'-separated GNSS health line on a repeating timer, writes it to DispatchHub, and can
 * reset GNSS along the way. start() registers SatelliteStats with the GNSS controller on the
 * scheduler's looper and posts reportTask. Each run of reportTask reads the latest satellite list
 * through getStats, classifies it with classifyFix, gathers app and guard state, queries the
 * engine bridge, and reposts itself every REPORT_INTERVAL_MS while running is true. stop() removes
 * the pending task and the satellite listener. startTime and reportCount, set in start(), tag
 * every line as startTime_count.
 */
package app.location.detect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

import app.location.stats.LocationStats;

import app.cloud.config.CloudConfig;
import app.status.AppStatHelper;
import app.core.SdkCore;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.engine.gnss.GnssSatelliteListener;
import f.c.c.o.engine.gnss.NmeaListener;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import util.log.LogUtil;
import location.callback2.CallbackHolder;
import location.guard.GuardStatus;
import location.guard.LocationGuarder;
import location.state.LocationState;

/**
 * 卫星丢失状态回捞
 * 每60s回捞一次卫星状态，各段以#分隔：
 * 协议版本号v3、信号状态、开启时间_回捞次数；有信号时再附加设备与卫星状态、
 * 各类卫星计数、距离上一次定位的秒数、引擎返回结果等
 *
 * 卫星状态：
 * - 0 :没有近期的卫星数据
 * - 1 :有卫星参与定位
 * - 2 :没有可见卫星
 * - 3 :没有CN0 > 0的卫星
 * - 4 :CN0 > 20的卫星少于3颗
 * - 5 :可用卫星足够
 **/
public class GpsLossMonitor {
    /**
     * Delay between later reports; start() posts the first one after 2 s, or at once when there is
     * no signal.
     */
    private static int REPORT_INTERVAL_MS = 60 * 1000;
    /**
     * Created from the TaskContext; reportTask runs on it, and the satellite callbacks are
     * delivered on its looper.
     */
    private Scheduler handler;
    /**
     * Keeps start() from registering twice and stops reportTask from reposting after stop().
     */
    private boolean running = false;

    private NmeaCollector nmeaCollector = new NmeaCollector();
    private SatelliteStats satelliteStats = new SatelliteStats();
    /**
     * Wall-clock start of the current session; written into every header.
     */
    private long startTime;
    /**
     * Reset to 0 by each start() and post-incremented per report, so the first line of a session
     * carries startTime_0.
     */
    private int reportCount;

    public GpsLossMonitor(TaskContext request) {
        handler = SdkCore.getSchedulerFactory().createScheduler(request, null);
    }

    public void start() {
        // Only the change from stopped to running resets the counters and registers; a second
        // start() while running only sets running again.
        if (!running) {
            startTime = SdkCore.getEnvironment().currentTimeMillis();
            reportCount = 0;
            SdkCore.services().getGnssController().addSatelliteListener(satelliteStats, handler.getLooper());

            // 启动定时回捞定时器
            final int signalStatus = getSignalStatus();
            // Dropping any queued reportTask first keeps a single timer chain alive.
            handler.removeCallbacks(reportTask);
            // A negative status means GNSS is unsupported, unauthorized or switched off (see
            // getSignalStatus), so there is no satellite section to wait for.
            if (signalStatus >= 0) {
                handler.postDelayed(reportTask, 2000); //如果有信号，2s后回捞一次
            } else {
                handler.postDelayed(reportTask, 0);//无信号，立即回捞
            }
            LogUtil.info("gnssloss", "gnss gpsloss start: " + startTime);
        }
        running = true;
    }

    public void stop() {
        if (running) {
            handler.removeCallbacks(reportTask);
            SdkCore.services().getGnssController().removeSatelliteListener(satelliteStats);
            LogUtil.info("gnssloss", "gnss gpsloss stop: " + startTime);
        }

        running = false;
    }

    /**
     * Builds and writes one report line, then reposts itself. lastResetTime and lastSatelliteType
     * belong to this Runnable and persist across runs, carrying reset state from one report to the
     * next; both start at 0 and start() does not clear them.
     */
    private Runnable reportTask = new Runnable() {
        private long lastResetTime;
        private byte lastSatelliteType;

        @Override
        public void run() {
            long curTime = SdkCore.getEnvironment().currentTimeMillis();
            int signalStatus = getSignalStatus();
            // 头部
            StringBuffer sb = new StringBuffer();
            // The header is always present, e.g. status 0, startTime 5000 and the first report
            // give "v3#0#5000_0#".
            sb.append("v3");
            sb.append("#");
            sb.append(signalStatus);
            sb.append("#");
            sb.append(startTime);
            sb.append("_");
            sb.append(reportCount++);
            sb.append("#");

            //无信号的时候不用回传
            if (signalStatus >= 0) {

                //根据卫星数，星群状态判断
                int[] stats = satelliteStats.getStats();
                // Everything from here to the engine reply is appended only when signalStatus is 0
                // or more. classifyFix turns the five counts into the satellite status code listed
                // in the class comment.
                int statusType = classifyFix(stats);
                // First segment, comma-joined: GPS mode, scene id, foreground flag, two switch
                // flags, guard key ("0" when there is no status), satellite status, IOD value and
                // IOD status.
                sb.append(SdkCore.getComponents().getGpsMode());
                sb.append(",");
                int sceneId = AppStatHelper.getSceneId();
                sb.append(sceneId);
                sb.append(",");
                sb.append(AppStatHelper.isAppForeground() ? 1 : 0);
                sb.append(",");
                sb.append(SdkCore.getComponents().isGnssSwitchOn() ? 1 : 0);
                sb.append(",");
                sb.append(SdkCore.getComponents().isGnssSwitchOn() ? 1 : 0);
                sb.append(",");
                GuardStatus status = LocationGuarder.getInstance().getStatus();
                sb.append(status != null ? status.buildKey() : "0");
                sb.append(",");
                sb.append(statusType); //卫星状态
                sb.append(",");
                sb.append(AppStatHelper.getIodValue());
                sb.append(",");
                sb.append(AppStatHelper.getIodStatus());
                sb.append("#");
                // Second segment: the five counts from getStats, comma-joined; all zeros when the
                // satellite data is more than 5 s old.
                sb.append(formatCounts(satelliteStats.getStats()));
                sb.append("#");
                sb.append(AppStatHelper.getLastScan() != null ? AppStatHelper.getLastScan().getDopType() : -1);
                sb.append("#");
                // Whole seconds since the last location by integer division, e.g. 65 400 ms gives
                // 65.
                sb.append((curTime - AppStatHelper.getLastLocationTime()) / 1000);
                sb.append("#");
                boolean isReady = LocationGuarder.getInstance().isReady();
                sb.append(isReady ? 1 : 0);
                sb.append("#");
                sb.append(LocationState.getState());
                sb.append("#");
                // -1 when there is no last scan. The value is also used by the reset logic below
                // and saved as lastSatelliteType.
                byte satelliteType = AppStatHelper.getLastScan() != null ? AppStatHelper.getLastScan().getSatelliteType() : (byte) -1;
                sb.append(satelliteType);
                sb.append("#");
                sb.append(AppStatHelper.getLastScan() != null ? AppStatHelper.getLastScan().getFixType() : -1);
                sb.append("#");

                //向引擎查询并取回结果
                String networkResponse = "-1";
                // Sends six flags to the engine. A '#' in the returned "res" text becomes '&' so
                // the reply cannot add segments to the line. networkResponse stays "-1" when the
                // reply is null, has no "res", or any step throws.
                try {

                    boolean matchTunnel = AppStatHelper.getLastScan() != null && AppStatHelper.getLastScan().getSatelliteType() == 2;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("matchTunnel", matchTunnel);
                    jsonObject.put("networktrace", isReady);
                    jsonObject.put("satelliteinfo", statusType);
                    jsonObject.put("foreground", AppStatHelper.isAppForeground());
                    jsonObject.put("locationOn", SdkCore.getComponents().isGnssSwitchOn());
                    jsonObject.put("permissionOn", SdkCore.getComponents().isGnssAuthorized());

                    JSONObject res = SdkCore.getEngineBridge().query(jsonObject);
                    if (res != null && res.has("res")) {
                        networkResponse = res.optString("res", "null").replaceAll("#", "&");
                        LocationGuarder.getInstance().onMessage(networkResponse);
                    }
                } catch (Exception e) {
                    LogUtil.logError(e);
                }
                sb.append(networkResponse);
                sb.append("#");

                //在指定场景下按云控配置重置GNSS
                try {
                    // A reset runs only when the current satellite type is not 2 and the scene id
                    // is 5, 6, 7 or 11. The first trigger is a previous report with type 2 and
                    // engnssresetup = 1. Otherwise the second trigger needs reportCount > 1
                    // (already incremented, so from the second report on), more than 5 minutes
                    // since lastResetTime (which starts at 0, so this passes at first), and
                    // engnssresetcn = 1. engnssresetall = 1 chooses the "gnssreset_all" status
                    // callback; otherwise the controller cache is cleared.
                    if (satelliteType != 2 &&
                            (sceneId == 5 || sceneId == 6 || sceneId == 7 || sceneId == 11)) {
                        if (lastSatelliteType == 2) {
                            // 从隧道出来重置GNSS
                            if (CloudConfig.getInstance().getInt("engnssresetup", 0) == 1) {
                                if (CloudConfig.getInstance().getInt("engnssresetall", 0) == 1) {
                                    CallbackHolder.getListener().onStatusChanged("gnssreset_all", 0, 0, null);
                                } else {
                                    SdkCore.services().getGnssController().clearCache();
                                }
                                lastResetTime = curTime;
                                LogUtil.verbose("gnssloss", "reset gps as come out from tunnel");
                            }
                        } else if (reportCount > 1 &&
                                curTime - lastResetTime > 5 * 60 * 1000 &&
                                CloudConfig.getInstance().getInt("engnssresetcn", 0) == 1) {
                            // 距上次重置超过5分钟，重置GNSS
                            if (CloudConfig.getInstance().getInt("engnssresetall", 0) == 1) {
                                CallbackHolder.getListener().onStatusChanged("gnssreset_all", 0, 0, null);
                            } else {
                                SdkCore.services().getGnssController().clearCache();
                            }
                            lastResetTime = curTime;
                            LogUtil.verbose("gnssloss", "reset gps as iod 2");
                        }
                    }
                } catch (Exception e) {
                    LogUtil.logError(e);
                }
                // Updated only on runs with signal, so a stretch without signal keeps the previous
                // type.
                lastSatelliteType = satelliteType;

            }

            // When signalStatus is negative, only the header is written.
            DispatchHub.writeBinary(110133, sb.toString().getBytes());

            // 本次定时回捞完成，启动下次定时器
            if (handler != null && running) {
                // Reposts only while running. stop() clears running and removes callbacks, so a
                // run already in progress ends the chain here.
                handler.postDelayed(reportTask, REPORT_INTERVAL_MS);
            }
        }
    };

    /**
     * Checks support, then permission, then the switch: -1 unsupported, -2 not authorized, -3
     * switched off. Otherwise it gives 0 when the LocationState reason is -1, or reason + 10, e.g.
     * reason 3 gives 13.
     */
    private int getSignalStatus() {
        return SdkCore.services().getGnssController().isSupported() ?
                (SdkCore.getComponents().isGnssAuthorized() ?
                        (SdkCore.getComponents().isGnssSwitchOn() ?
                                (LocationState.getReason() != -1 ? LocationState.getReason() + 10 : 0) : -3) : -2)
                : -1;
    }

    /**
     * Groups GSV sentences by epoch. Sentences with the same epochTime build up in
     * pendingSentences. The first sentence of a new epoch copies that batch into
     * satelliteSentences, stamps lastFlushTime and starts a new batch, so satelliteSentences lags
     * one epoch behind. Null and non-GSV sentences are dropped.
     */
    private static class NmeaCollector implements NmeaListener {
        private long lastEpochTime = 0;
        private long lastFlushTime = 0;
        private List<String> satelliteSentences = new ArrayList<>();
        private List<String> pendingSentences = new ArrayList<>();
        private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

        @Override
        public void onNmeaReceived(long epochTime, String sentence) {
            if (sentence == null || !sentence.contains("GSV")) {
                return;
            }

            if (epochTime != lastEpochTime) {
                lock.readLock().lock();
                try {
                    lastFlushTime = SdkCore.getEnvironment().currentTimeMillis();
                    satelliteSentences.clear();
                    satelliteSentences.addAll(pendingSentences);
                } finally {
                    lock.readLock().unlock();
                }
                pendingSentences.clear();
            }
            lastEpochTime = epochTime;
            pendingSentences.add(sentence);
        }
    }

    /**
     * Holds the latest satellite list from the controller and the wall-clock time it arrived;
     * getStats summarizes it.
     */
    private static class SatelliteStats implements GnssSatelliteListener {
        private List<LocationStats> satellites;
        private long lastUpdateTime = 0;

        @Override
        public void onFirstFix(int ttffMillis) {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onStopped() {
        }

        /**
         * Returns {valid flag, all visible, c() > 0, c() > 20, valid count}. All zeros when there
         * has been no update for 5 s or there is no list yet. Otherwise stats[0] starts at -1 and
         * becomes 1 once any entry isValid. Null entries are skipped, and the field is read once
         * so a concurrent update cannot swap the list mid-loop. An exception returns the counts
         * gathered so far.
         */
        public int[] getStats() {
            int[] stats = new int[5];
            List<LocationStats> satellites = this.satellites;
            long curTime  = SdkCore.getEnvironment().currentTimeMillis();
            if (curTime - lastUpdateTime >= 5000 || satellites == null) {
                return stats;
            }

            try {
                stats[0] = -1;
                for (LocationStats sv : satellites) {
                    if (sv == null) {
                        continue;
                    }
                    stats[1]++; //表示所有可见卫星数，包括CN0值为0的卫星
                    if (sv.c() > 0) {
                        stats[2]++;
                        if (sv.c() > 20) {
                            stats[3]++; //CN0值大于20的卫星数量
                        }
                    }
                    if (sv.isValid()) {
                        stats[0] = 1;
                        stats[4]++;
                    }
                }
            } catch (Exception e) {
                LogUtil.errorWithTrace("gnssloss", e);
            }
            
            return stats;
        }

        @Override
        public void onSatelliteChanged(int satelliteTime, float interval, List<LocationStats> satellites) {
            this.lastUpdateTime  = SdkCore.getEnvironment().currentTimeMillis();
            this.satellites = satellites;
        }
    }

    /**
     * Checked in order: stats[0] of 0 (stale) gives 0, stats[0] of 1 gives 1, then the counts
     * decide. Example {-1, 8, 6, 2, 0}: 8 visible, 6 with c() > 0, only 2 above 20, which is fewer
     * than 3, so 4.
     */
    private int classifyFix(int[] stats) {
        if (stats[0] == 0) {
            return 0;
        } else if (stats[0] == 1) {
            return 1;
        } else if (stats[1] == 0) {
            return 2;
        } else if (stats[2] == 0) {
            return 3;
        } else if (stats[3] < 3) {
            return 4;
        } else {
            return 5;
        }
    }
    
    /**
     * Comma-joins the counts, e.g. {1,9,7,4,3} gives "1,9,7,4,3"; null or empty input gives "".
     */
    private static String formatCounts(int[] stats) {
        if(stats == null || stats.length <= 0) {
            return "";
        }
        
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < stats.length; ++i) {
            sb.append(stats[i]);
            if(i < stats.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

}
