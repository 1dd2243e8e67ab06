/*
 * Runs at most one software-assisted GNSS fix per call from a GnssAlgoInput, throttled by elapsed
 * time. process chooses the algorithm type, calls AgnssLocator.locate and reports result codes. It
 * uploads a snapshot depending on softLogLevel and convergence, then forwards merged data to the
 * CallbackHolder listener. Finally it hands any located result to the input's ReportListener.
 * lastRunTime, lastLocation and the good-epoch streak persist across calls, so each call's
 * behaviour depends on earlier ones.
 */
package app.gnss.algo;

import android.os.Build;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.a;
import com.amap.location.support.bean.gnss.c_2;
import com.amap.location.support.bean.location.AmapLocation;

import app.core.SdkCore;
import location.callback2.CallbackHolder;
import app.plugin.table.DeviceInfo;
import util.log.LogUtil;
import f.c.c.o.runtime.IoUtil;
import f.c.c.o.runtime.RuntimeCache;
import app.gnss.GnssFeedbackUploader;
import app.gnss.agnss.AgnssLocator;
import app.gnss.agnss.AlgoResult;
import app.gnss.agnss.GnssMeasurementsEvent;

import java.util.List;

/**
 * 软件辅助定位的任务逻辑
 */

public class SoftAssistTask {
    /**
     * 最近一次任务输入的标志
     */
    private boolean lastFlag = false;
    /**
     * 上次运行的时间
     */
    private long lastRunTime;
    /**
     * 上一次回调出去的位置
     */
    private AmapLocation lastLocation;

    /**
     * 连续良好历元的计数
     */
    private int consecutiveCount = 0;

    /**
     * 执行一次软件辅助定位，结果通过任务中的回调返回
     *
     * @param task 定位任务
     */
    public void process(GnssAlgoInput task) {
        // Below API 26 nothing runs and no state changes.
        if (DeviceInfo.getSdkInt() < Build.VERSION_CODES.O) {
            return;
        }
        long algoTime = SdkCore.getCore().elapsedRealtime();
        // Until a location has been delivered, every call runs. After that a run needs
        // distanceLimit ms since the previous run: with a limit of 1000, runs at 0 and 900 skip
        // the second, while a run at 1000 proceeds.
        if ((lastLocation == null || algoTime - this.lastRunTime >= GnssAlgoConfig.distanceLimit)) {
            // Updated before the events are checked, so a call with no events still restarts the
            // throttle window.
            this.lastRunTime = algoTime;
            try {
                List<GnssMeasurementsEvent> events = task.getEvents();
                if (events == null || events.size() <= 0) {
                    return;
                }
                RuntimeCache.incrementCount("request_agnss_soft_count");
                AmapLocation baseLocation = task.getLastLocation();
                AmapLocation lastTraceLocation = task.getLocation();
                lastFlag = task.isEnabled();
                int algoType = GnssAlgoConfig.algoType;
                // Type 6 is used only once the streak reaches 5; otherwise type 4 is used. For
                // example, a streak of 4 gives type 4, a fifth good epoch gives type 6, and one
                // bad epoch resets the streak to 0 and falls back to 4.
                if (algoType == 6) {
                    //连续5个历元良好
                    updateConsecutive(events);
                    if (consecutiveCount >= 5) {
                        algoType = GnssAlgoConfig.algoType;
                    } else {
                        algoType = 4;
                    }
                }
                AlgoResult result = AgnssLocator.locate(algoType, this.lastRunTime, events, baseLocation, lastTraceLocation, lastFlag);
                if (result == null) {
                    return;
                }
                AgnssLocator.reportResultCode(result.errorCode, lastFlag);
                boolean converged = AgnssLocator.isConverged(result.errorCode);
                int logLevel = GnssAlgoConfig.softLogLevel;
                // A snapshot is uploaded when logging is on (level not 0) or the fix converged.
                // Events are attached only at level 2 or on convergence, and the trace location
                // only when refType is 1.
                boolean needReport = logLevel != 0 || converged;
                if (needReport) {
                    List<GnssMeasurementsEvent> tempEvents = null;
                    if (logLevel == 2 || converged) {
                        tempEvents = events;
                    }
                    AmapLocation tempLastLocation = null;
                    if (result.refType == 1) {
                        tempLastLocation = lastTraceLocation;
                    }
                    GnssFeedbackUploader.reportGnssSnapshot(this.lastRunTime, result, tempEvents,
                            lastFlag, baseLocation, task.getLocationTime(), task.getLastUpdateTime(), tempLastLocation);
                }
                // Merged data is forwarded whenever locate returned a result, even when that
                // result carries no location.
                this.reportSoftData();
                AmapLocation reference = result.location;
                if (reference == null) {
                    return;
                }
                AgnssLocator.reportCode(result.code, lastFlag);
                final ReportListener callback = task.getCallback();
                if (callback != null) {
                    RuntimeCache.incrementCount("agnss_soft_count");
                    if (DeviceInfo.getOsType() == 8) {
                        // For OS type 8, the receive and elapsed times of the newest event are
                        // added to the location under the eventUnixTime and eventTickTime keys.
                        result.location.P("eventUnixTime", task.getEvents().get(task.getEvents().size() - 1).receiveTime);
                        result.location.P("eventTickTime", task.getEvents().get(task.getEvents().size() - 1).elapsedTime);
                    }
                    result.location.P("softGnssType", 1);
                    callback.onReport(-1, result.location);
                    // Set only when a callback exists, so throttling stays off until a location
                    // has actually been handed out.
                    this.lastLocation = result.location;
                }
            } catch (Exception e) {
                // Failures are logged and swallowed; lastRunTime has already advanced, so the next
                // attempt waits for the throttle.
                LogUtil.errorWithTrace(TAG, e);
            }
        }
    }

    /**
     * Returns -1 below API 26, on null input, or when clock.g() or clock.a() is false;
     * updateConsecutive treats -1 as a bad epoch. Otherwise it counts measurements that have bit
     * 0x08 or 0x80 set in I, have z above 20, and have G × 2.99792458E08 × 1E-9 below 50, which
     * means G below about 166.8.
     */
    private int countGoodSatellites(List<a> measurements, AmapGnssClock clock) {
        if (DeviceInfo.getSdkInt() >= Build.VERSION_CODES.O && measurements != null && clock != null && clock.g() && clock.a()) {
            int count = 0;
            for (a measurement : measurements) {
                int state = measurement.I;
                if ((state & 0x08) > 0 || (state & 0x80) > 0) {
                    if (measurement.z > 20) {
                        double time = (measurement.G * 2.99792458E08) * 1E-9;
                        if (time < 50) {
                            count++;
                        }
                    }
                }
            }
            return count;
        }
        return -1;
    }

    /**
     * 上报软件定位的合并数据
     */
    private void reportSoftData() {
        if (CallbackHolder.getListener() == null) return;
        try {
            c_2 mergeData = new c_2(AgnssLocator.rtkSolution);
            // Nothing is sent when the merged object's j flag is false or its f_4 is not positive.
            if (!mergeData.j || mergeData.f_4 <= 0) {
                return;
            }
            byte[] data = IoUtil.encode(mergeData);
            if (data == null) return;
            // Payloads of 508 KiB (520192 bytes) or more are logged and dropped instead of
            // reported.
            if (data.length < 508 * 1024) {
                CallbackHolder.getListener().onDataReport(
                        "merge_soft_rgm", -1L, -1L, data);
            } else {
                LogUtil.error(TAG, "onDataReport transfer too much data, size:" + data.length);
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace(TAG, e);
        }
    }

    private final String TAG = "gnssalgo";

    /**
     * 连续5个历元良好，才使用配置的算法类型
     */
    private void updateConsecutive(List<GnssMeasurementsEvent> events) {
        // Only the newest event in the batch is scored, so one call moves the streak by at most
        // one.
        GnssMeasurementsEvent lastEvent = events.get(events.size() - 1);
        final int goodSatCount = countGoodSatellites(lastEvent.measurements, lastEvent.clock);
        if (goodSatCount >= 10) {
            consecutiveCount++;
        } else {
            consecutiveCount = 0;
        }
    }

}
