/*
 * Wi-Fi variant of the age estimator, keyed by WifiInfo2.key() and limited by AgeConfig's Wi-Fi
 * size and TTL; AgeService.setWifiFresh sets its fresh flag.
 */
package f.c.c.o.age;

import app.core.SdkCore;
import f.c.c.o.network.WifiInfo2;
import app.location.sdk.common.thread.Scheduler;

public final class WifiAgeEstimator extends AgeEstimator<WifiInfo2> {

    private static final String TAG = "WifiAgeEstimator";
    private boolean fresh;
    private long lastUpdate;

    public WifiAgeEstimator(String n, Scheduler scheduler) {
        super(n, scheduler);

    }

    /**
     * With fresh mode on, a record that isn't connected counts as changed unless the fresh flag is
     * set; otherwise only an rssi change does.
     */
    @Override
    boolean shouldUpdate(WifiInfo2 e, int s) {
        if (AgeConfig.freshEnabled && (!e.connected && !isFresh())) {
            return true;
        }
        return s != getSignal(e);
    }

    @Override
    int getMaxCount() {
        return AgeConfig.wifiSize;
    }

    @Override
    long getMaxAge() {
        return AgeConfig.wifiTtl;
    }

    @Override
    public boolean isFresh() {
        return fresh;
    }

    @Override
    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }

    @Override
    public String getKey(WifiInfo2 e) {
        return e == null ? "" : e.key();
    }

    @Override
    int getSignal(WifiInfo2 e) {
        return e == null ? -113 : e.rssi;
    }

    @Override
    long getTimestamp(WifiInfo2 e) {
        return e == null ? 0 : e.lastUpdateUtcMillis;
    }

    @Override
    void applyTimestamp(WifiInfo2 e, long ts, boolean fresh) {
        if (e == null) {
            return;
        }
        // Connected records always get ts unchanged. Other records are back-dated by their age on
        // the elapsed clock when fresh mode is on, or when both the fresh flag and the
        // new-sighting argument are true.
        e.lastUpdateUtcMillis = (AgeConfig.freshEnabled || (isFresh() && fresh)) && !e.connected ? (ts - (SdkCore.getClock().elapsedRealtime() - e.timestamp)) : ts;
    }

}
