/*
 * Collects named start times and, in one report, writes each elapsed duration together with an
 * event name as bytes through DispatchHub. After report or reset the recorder stays disabled,
 * since nothing here sets the flag back, so later marks and reports are ignored.
 */
package util.log;

import app.core.SdkCore;
import f.c.c.o.dispatch.DispatchHub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 持续时间记录器
 */
public class TimingRecorder {

    private volatile boolean disabled;
    private Map<String, Long> startTimes;

    private static final TimingRecorder INSTANCE = new TimingRecorder();

    public static TimingRecorder getInstance() {
        return INSTANCE;
    }

    public TimingRecorder() {
        startTimes = new ConcurrentHashMap<>();
    }

    public void reset() {
        try {
            startTimes.clear();
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        disabled = true;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void markStart(String key) {
        if (disabled) {
            return;
        }
        try {
            Long startTime = startTimes.get(key);
            // Only the first mark of a key counts; later marks keep the original start.
            if (startTime == null) {
                startTimes.put(key, SdkCore.getClock().elapsedTime());
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }
    }

    public void report(String event) {
        if (disabled) {
            return;
        }

        long endTime = SdkCore.getClock().elapsedTime();
        try {
            StringBuilder builder = new StringBuilder();
            // Example: starts a=100 and b=250 with end 400 and event "x" give "a-300&b-150&#x", in
            // map iteration order.
            for (Map.Entry<String, Long> entry : startTimes.entrySet()) {
                builder.append(entry.getKey());
                builder.append("-");
                builder.append(endTime - entry.getValue());
                builder.append("&");
            }
            if (builder.length() > 0) {
                builder.append("#");
                builder.append(event);
            }
            // With no start times nothing is sent, yet the recorder is still disabled below.
            if (builder.length() > 0) {
                DispatchHub.writeBinary(110159, builder.toString().getBytes());
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }

        disabled = true;
    }
}
