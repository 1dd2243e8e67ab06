/*
 * Throttles a stream of locations and passes accepted ones to onFilteredLocation. Each location is
 * judged by its C() value against the last accepted value and by the time since that report. Every
 * decision happens in reportLocation, reached inline or through scheduler messages: message 1
 * carries a new location and message 2 a held one. A reset task zeroes the state minIntervalMs
 * after the last accepted report.
 */
package location.locator;

import com.amap.location.support.bean.location.AmapLocation;

import app.core.SdkCore;
import util.log.LogUtil;
import app.location.sdk.common.thread.HandlerCallback;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;

public abstract class LocationFilter {
    private static final String tag = "prilocfilter";
    private boolean delayed;
    private int lastAccuracy = 0;
    private long lastReportTime = 0;
    private Scheduler handler;
    private long minIntervalMs = 0;

    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            lastAccuracy = 0;
            lastReportTime = 0;
            delayed = false;
            onReset();
        }
    };

    public LocationFilter(long minIntervalMs, TaskContext taskContext) {
        this.minIntervalMs = minIntervalMs;
        handler = SdkCore.getTaskManager().createScheduler(taskContext, new HandlerCallback() {
            @Override
            public void onMessage(int what, int arg1, int arg2, Object obj) {
                if (what != 1 || obj == null) {
                    if (what != 2 || obj == null) {
                        return;
                    }
                    delayed = false;
                    LogUtil.info(tag, "delay loc report");
                }
                reportLocation((AmapLocation) obj);
            }
        });
    }

    private void reportLocation(AmapLocation amapLocation) {
        long now = SdkCore.getClock().elapsedTime();
        // Drop rule, for example with minIntervalMs 10000 and a last value of 50 at t=0: a value
        // of 30 is dropped at t=5000 and passes at t=15000, and a value of 50 or more passes at
        // any time.
        if (amapLocation.C() < lastAccuracy && now - lastReportTime < minIntervalMs) {
            return;
        }

        handler.cancelMessage(2);

        // After markDelayed, a lower value arriving within 4 × minIntervalMs is held for 2000 ms
        // as message 2. The cancel above keeps only the latest held location.
        if (delayed && amapLocation.C() < lastAccuracy && now - lastReportTime < minIntervalMs * 4) {
            LogUtil.info(tag, amapLocation.C() + " loc wait 1sec");
            handler.sendDelayed(2, 0, 0, amapLocation, 2000);
            return;
        }
        lastAccuracy = amapLocation.C();
        lastReportTime = now;
        delayed = false;
        handler.cancelTask(resetRunnable);
        handler.postTask(resetRunnable, minIntervalMs);
        onFilteredLocation(amapLocation);
    }

    public void receiveLocation(AmapLocation amapLocation) {
        // Runs inline when the scheduler uses the work looper; otherwise it posts message 1 so the
        // callback does the work.
        if (SdkCore.getWorkLooper() == handler.getLooper()) {
            reportLocation(amapLocation);
        } else {
            handler.send(1, amapLocation);
        }
    }

    public int getLastAccuracy() {
        return lastAccuracy;
    }

    public abstract void onFilteredLocation(AmapLocation amapLocation);

    public abstract void onDelayedLocation(AmapLocation amapLocation);

    public abstract void onReset();

    public void markDelayed() {
        delayed = true;
    }
}
