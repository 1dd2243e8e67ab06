/*
 * Base for location sources that share start and stop bookkeeping, availability checks and
 * dispatch to one LocationReceiver. start and stop call the subclass hooks doStart and doStop only
 * when the started flag actually changes, so repeated calls do nothing. checkLocation combines
 * isAvailable and isKeyValid into a state and logs it with throttling. dispatchLocation forwards
 * fixes to whatever listener was set.
 */
package location.locator;

import com.amap.location.support.bean.location.AmapLocation;

import app.core.SdkCore;
import util.log.LogUtil;
import f.c.c.o.runtime.LocationUtil;
import app.status.AppStatHelper;
import app.status.LocationService;

public abstract class AbstractLocator implements LocationService {
    private static final int minLogIntervalMs = 5 * 1000;
    private static final String tag = "AbstractLocator";
    public LocationReceiver listener;
    private long lastLogTime;
    private int lastState = 0;
    private int priority;
    private String sourceKey;
    private boolean started = false;
    private int type;

    /**
     * Logs only when the state changes or more than 5000 ms have passed since the last log. For
     * example, state 1 at t=0 and again at t=3000 logs once, and a switch to 2 at t=4000 logs
     * again. Returns true unless both checks fail.
     */
    public boolean checkLocation(AmapLocation amapLocation) {
        boolean isAvailable = isAvailable();
        // 1: available, 2: key valid, 0: neither
        int state = isAvailable ? 1 : isKeyValid() ? 2 : 0;
        long now = SdkCore.getClock().elapsedTime();
        if (this.lastState != state || now - this.lastLogTime > ((long) minLogIntervalMs)) {
            this.lastLogTime = now;
            LogUtil.verbose(tag, "get loc:" + LocationUtil.formatLocation(amapLocation, String.valueOf(state)));
        }
        this.lastState = state;
        return state != 0;
    }

    public abstract void doStart();

    public abstract void doStop();

    public int getPriority() {
        return this.priority;
    }

    public int getType() {
        return this.type;
    }

    public String getSourceKey() {
        return this.sourceKey;
    }

    public boolean isStarted() {
        return this.started;
    }

    public boolean isAvailable() {
        // False when priority is -2 or equals the current value from AppStatHelper.getIodValue().
        return getPriority() != -2 && getPriority() != AppStatHelper.getIodValue();
    }

    public boolean isKeyValid() {
        // False when sourceKey contains "_0_" or "_<sceneId>_"; for example, sceneId 3 rejects
        // "x_3_y". setSourceKey must have been called first.
        return (this.sourceKey.contains("_0_") || this.sourceKey.contains(new StringBuilder().append("_").append(AppStatHelper.getSceneId()).append("_").toString())) ? false : true;
    }

    public boolean checkState() {
        return checkLocation(null);
    }

    public void dispatchLocation(AmapLocation amapLocation) {
        if (this.listener != null) {
            this.listener.onLocationChanged(amapLocation);
        }
    }

    public void setListener(LocationReceiver locationReceiver) {
        this.listener = locationReceiver;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    @Override
    public void start() {
        if (!this.started) {
            doStart();
        }
        this.started = true;
    }

    @Override
    public void stop() {
        if (this.started) {
            doStop();
        }
        this.started = false;
    }
}
