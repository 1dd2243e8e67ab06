/*
 * Acts as the single satellite listener registered with GpsDelegate while it has subscribers,
 * relaying start, stop, first-fix and satellite-change events 1 to 4 to each
 * SatelliteListenerProxy. Each satellite change also caches the list and the clock time.
 * getSatellites and countSatellitesAbove read these back only while they are fresh.
 */
package app.location.satellite;

import app.location.stats.LocationStats;

import app.core.SdkCore;
import f.c.c.o.engine.gnss.GnssSatelliteListener;
import f.c.c.o.registry.Registry;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;
import app.location.delegate.GpsDelegate;

import java.util.List;

public class SatelliteManager extends Registry<GnssSatelliteListener> implements GnssSatelliteListener {

    // 事件类型定义
    // 启动事件
    private static final int GNSS_STARTED_EVENT = 1;
    // 停止事件
    private static final int GNSS_STOPPED_EVENT = 2;
    // 第一次定位事件
    private static final int GNSS_FIRST_FIX_EVENT = 3;
    // 卫星颗数以及信噪比变化
    private static final int GNSS_SATELLITE_CHANGE_EVENT = 4;

    /**
     * 最新卫星列表
     */
    private List<LocationStats> satellites ;
    private long lastSatelliteTime = 0;

    @Override
    public Subscription<GnssSatelliteListener> createSubscription(GnssSatelliteListener value, TaskContext context) {
        return newProxy(value,context);
    }

    public Subscription<GnssSatelliteListener> newProxy(GnssSatelliteListener value, TaskContext context) {
        return new SatelliteListenerProxy(value,context);
    }

    @Override
    public void onStarted() {
        dispatchCallback(GNSS_STARTED_EVENT,null);
    }

    @Override
    public void onStopped() {
        dispatchCallback(GNSS_STOPPED_EVENT,null);
    }

    @Override
    public void onFirstFix(int ttffMillis) {
        dispatchEvent(GNSS_FIRST_FIX_EVENT,ttffMillis,0,null);
    }

    @Override
    public void onSatelliteChanged(int satelliteCount, float snr, List<LocationStats> satelliteList) {
        satellites = satelliteList;
        lastSatelliteTime = SdkCore.getClock().currentMillis();
        // snr is scaled by 100 and truncated to fit an int argument: 35.276 becomes 3527, which
        // the proxy turns back into 35.27.
        dispatchEvent(GNSS_SATELLITE_CHANGE_EVENT,satelliteCount,(int)(snr*100),satelliteList);
    }

    @Override
    public void onChanged() {
        if(size()> 0 && !enabled){
            enabled = GpsDelegate.getInstance().addSatelliteListener(this, SdkCore.getTaskContext());
        }else{
            if(size() == 0 && enabled){
                enabled = false;
                GpsDelegate.getInstance().removeSatelliteListener(this);
            }
        }
    }

    public List<LocationStats> getSatellites() {
        // Returns the cached list only up to 5000 ms after the last change: updated at 10000, a
        // call at 15001 gets null. Before any change the list is null anyway.
        long canBeUsedTime = SdkCore.getClock().currentMillis() - lastSatelliteTime;
        if(canBeUsedTime > 5000){ // 只考虑5秒以内的
            return null;
        }
        return satellites;
    }

    // 统计cnt以上的卫星颗数
    public int countSatellitesAbove(int cnt, int validMillis) {
        // Uses the absolute gap, so a clock behind the last update still counts as fresh; anything
        // older than validMillis yields 0.
        long canBeUsedTime = Math.abs(SdkCore.getClock().currentMillis() - lastSatelliteTime);
        int count = 0;
        if(canBeUsedTime > validMillis){ // 只考虑有效期以内的
            return 0;
        }
        // Reads the field once into a local so a later onSatelliteChanged cannot swap the list
        // mid-loop.
        List<LocationStats> satellites = this.satellites;
        if (satellites != null) {
            for (LocationStats s : satellites) {
                // Counts entries whose c() is strictly above cnt: with cnt 30 and values 25, 31
                // and 40 the result is 2.
                if ( s.c() > cnt) count++;
            }
        }
        return count;
    }
}
