/*
 * Acts as the single GnssListener on GpsDelegate for all measurement and status subscribers,
 * registering itself when the first subscriber arrives and releasing when the last leaves.
 * Measurement batches are rate-limited to minInterval, cached with their arrival time for
 * getLastStatus, and dispatched on channel 1 as {list, clock}. Status values go out on channel 2,
 * and GnssStatusCallback unpacks both for each subscriber.
 */
package app.gnss.status;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.a;

import app.cloud.config.CloudConfig;
import app.location.delegate.GpsDelegate;
import app.core.SdkCore;
import f.c.c.o.engine.gnss.GnssListener;
import f.c.c.o.registry.Registry;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

public class GnssStatusProvider extends Registry implements GnssListener {
    /**
     * Reloaded from cloud config key maxrgminter, default 500, each time registration starts; zero
     * or less turns rate limiting off.
     */
    private long minInterval = 500L;

    /**
     * Arrival time of the last accepted batch; 0 means none yet, which lets the first batch
     * through unthrottled.
     */
    private long lastTime;

    /**
     * Shared two-slot cache returned as-is by getLastStatus, so later batches overwrite what
     * callers already hold.
     */
    private Object[] lastStatus = new Object[2];

    /**
     * 创建请求回调
     *
     * @param object      监听器
     * @param taskContext 定位任务的上下文信息
     * @return RequestCallback
     */
    @Override
    public Subscription createSubscription(Object object, TaskContext taskContext) {
        return createCallback((GnssListener) object, taskContext);
    }

    /**
     * 根据监听数量注册或注销监听器
     */
    @Override
    public void onChanged() {
        // Registers only on the transition to having subscribers, and unregisters only on the
        // transition to none.
        if (size() > 0 && !enabled) {
            minInterval = CloudConfig.getInstance().getInt("maxrgminter", 500);
            enabled = GpsDelegate.getInstance().addGnssListener(this, SdkCore.getTaskContext());
        } else if (size() == 0 && enabled) {
            enabled = false;
            GpsDelegate.getInstance().removeGnssListener(this);
        }
    }

    public Subscription<GnssListener> createCallback(GnssListener gnssListener, TaskContext taskContext) {
        return new GnssStatusCallback(gnssListener, taskContext);
    }

    /**
     * 分发状态
     */
    @Override
    public void onGnssStatus(int status) {
        dispatchCallback(2, status);
    }

    /**
     * 返回5秒内的最近数据，否则返回null
     *
     * @return Object[]
     */
    public Object[] getLastStatus() {
        // Before any batch lastTime is 0, so this returns null unless the clock itself reads 5000
        // or less.
        if (SdkCore.getClock().now() - lastTime > 5000L) {
            return null;
        }
        return lastStatus;
    }

    /**
     * 按最小间隔缓存并分发数据
     */
    @Override
    public void onGnssMeasurements(List<a> list, AmapGnssClock amapGnssClock) {
        long timeNow = SdkCore.getClock().now();
        // Example: minInterval 500 and last accepted at 1000; a batch at 1300 is dropped and one
        // at 1600 is cached and dispatched.
        if (minInterval > 0L && lastTime > 0L && timeNow - lastTime < minInterval) {
            return;
        }
        lastStatus[0] = list;
        lastStatus[1] = amapGnssClock;
        lastTime = timeNow;
        // Subscribers get a fresh array, while the cache keeps its own.
        dispatchCallback(1, new Object[]{list, amapGnssClock});
    }
}
