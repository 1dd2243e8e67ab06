/*
 * Collects GnssStatusListener subscribers and acts as the one status listener registered with
 * GpsDelegate. It relays navigation messages as event 1 and state changes as event 2 to each
 * subscriber's GnssListenerProxy.
 */
package app.location.gnss;

import com.amap.location.support.bean.gnss.AmapGnssNavigationMessage;

import app.core.SdkCore;
import f.c.c.o.engine.gnss.GnssStatusListener;
import f.c.c.o.registry.Registry;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;
import app.location.delegate.GpsDelegate;

public class GnssListenerManager extends Registry<GnssStatusListener> implements GnssStatusListener {

    // 事件类型定义
    // GNSS 导航数据事件
    private static final int GNSS_NAVIGATION_EVENT = 1;
    // GNSS 状态事件
    private static final int GNSS_STATE_EVENT = 2;

    @Override
    public void onGnssNavigation(AmapGnssNavigationMessage b) {
        dispatchCallback(GNSS_NAVIGATION_EVENT,b);
    }

    @Override
    public Subscription<GnssStatusListener> createSubscription(GnssStatusListener value, TaskContext context) {
        return newProxy(value,context);
    }

    @Override
    public void onChanged() {
        // Registers with the controller only while there are subscribers and it is not already
        // registered; a false result leaves enabled false so the next change retries. Removal
        // happens only when the count reaches zero while enabled.
        if(size()> 0 && !enabled){
            enabled = GpsDelegate.getInstance().addStatusListener(this, SdkCore.getTaskContext());
        }else{
            if(size() == 0 && enabled){
                enabled = false;
                GpsDelegate.getInstance().removeStatusListener(this);
            }
        }
    }

    @Override
    public void onGnssState(int state) {
        dispatchCallback(GNSS_STATE_EVENT,state);
    }

    public Subscription<GnssStatusListener> newProxy(GnssStatusListener value, TaskContext context) {
        return new GnssListenerProxy(value,context);
    }
}
