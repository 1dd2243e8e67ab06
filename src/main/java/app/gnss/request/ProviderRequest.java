/*
 * Aggregates the LocationListeners for one provider, GPS or passive, into a single request on
 * GpsDelegate, and fans delivered fixes back out to each subscriber. A change in the listener set
 * runs onChanged, which takes the smallest minTime and minDistance and the OR of filterMock over
 * all listeners. It applies them to the shared gnssListener and registers that listener again when
 * needed. gnssListener turns delegate callbacks into numbered events that LocationRequestCallback
 * handles per subscriber. For the GPS provider only, two optional helpers enabled from cloud
 * config re-issue the request: one when a fix returns after a location-mode flag change, one when
 * the app comes to the foreground after a long gap without fixes.
 */
package app.gnss.request;

import android.location.LocationManager;

import com.amap.location.support.bean.location.AmapLocation;

import app.location.delegate.GpsDelegate;
import app.location.settings.LocationFlags;
import app.status.AppStatHelper;
import app.status.AppStatListener;
import app.cloud.config.CloudConfig;
import app.core.SdkCore;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.engine.gnss.LocationListener;
import f.c.c.o.registry.Registry;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;
import util.log.LogUtil;

import org.json.JSONObject;

public class ProviderRequest extends Registry<LocationListener> {
    private String tag = "locmgr";

    private String providerName;

    /**
     * Long.MAX_VALUE and Double.MAX_VALUE mark that no request is active, so the first onChanged
     * with listeners always sees changed parameters.
     */
    private long minTime = Long.MAX_VALUE;

    private double minDistance = Double.MAX_VALUE;

    /**
     * Holds isLocationDim as read at the last successful registration; onChanged uses it to force
     * a new request even when parameters are unchanged.
     */
    private boolean started;

    /**
     * Reused buffer for logRequestInfo; onChanged is synchronized, so its calls never interleave.
     */
    private StringBuffer requestInfo = new StringBuffer();

    /**
     * The one listener this registry hands to the delegate; its thresholds are overwritten on
     * every onChanged with the aggregated values.
     */
    private LocationListener gnssListener = new LocationListener("GnssLocationManager") {
        @Override
        public void onLocationChanged(AmapLocation amapLocation) {
            dispatchCallback(1, amapLocation);
            // Every fix also refreshes the lose-retry timer, so a steady stream of fixes keeps the
            // foreground retry from firing.
            if (loseRetryListener != null) {
                loseRetryListener.checkRetry();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            dispatchCallback(4, provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
            dispatchCallback(3, provider);
        }

        @Override
        public void onStatusChanged(String provider, int status) {
            dispatchEvent(2, status, 0, provider);
        }
    };

    private ProviderRequest.LoseRetryListener loseRetryListener;

    /**
     * Set only for the GPS provider when cloud config key gnssReset is true.
     */
    private LocationModeListener modeListener;

    private class LocationModeListener implements LocationFlags {
        /**
         * True while a fix was missing at registration or at a flag-1 event, so the next flag-1
         * event that sees a fix restarts the request once.
         */
        private boolean waitingForFix = false;

        private boolean registered;

        /**
         * 标志变化回调，flag为1时根据定位模式变化重新请求
         *
         * @param flag 标志
         * @param obj  附带数据
         */
        @Override
        public void writeFlags(long flag, JSONObject obj) {
            if (flag != 1L) {
                return;
            }
            // Ignores flag changes while this registry holds no registration.
            if (!enabled) {
                return;
            } else if (!SdkCore.getServices().getGnssController().hasFix()) {
                waitingForFix = true;
                return;
            } else if (!waitingForFix) {
                return;
            } else {
                waitingForFix = false;
                // Example: a flag-1 event with no fix sets waitingForFix; a later flag-1 event
                // that sees a fix clears it and runs retryStart, and further events do nothing
                // until a fix is lost again.
                retryStart();
                LogUtil.info(tag, "location mode change request: " + LocationManager.GPS_PROVIDER.equals(providerName));
            }
        }

        /**
         * 注册
         */
        public void register() {
            // Guards against adding itself to the location settings twice, since onChanged calls
            // register on every successful registration.
            if (registered) {
                return;
            }
            // Seeds the waiting state so a missing fix at registration time counts as lost.
            waitingForFix = !SdkCore.getServices().getGnssController().hasFix();
            SdkCore.getServices().getLocationSettings().applyFlags(this, SdkCore.getTaskContext());
            registered = true;
        }

        /**
         * 反注册
         */
        public void unregister() {
            if (!registered) {
                return;
            }
            waitingForFix = false;
            // Hands itself to getLocationSettings().supports to end flag delivery; the guard above
            // keeps it from running twice.
            SdkCore.getServices().getLocationSettings().supports(this);
            registered = false;
        }

        /**
         * 注册标记
         */
        @Override
        public long getFlags() {
            return 1L;
        }
    }

    private class LoseRetryListener implements AppStatListener {
        /**
         * Minimum gap in ms without fixes, from cloud config key gllt, before a foreground event
         * re-issues the request.
         */
        private long retryInterval = 0L;

        /**
         * Clock time of the last retry; checkRetry compares fixes against it.
         */
        private long lastRetryStart = 0L;

        /**
         * Clock time of the last fix seen through checkRetry.
         */
        private long lastCheck = 0L;

        /**
         * 构造器
         *
         * @param interval 时间间隔
         */
        public LoseRetryListener(long interval) {
            retryInterval = interval;
        }

        /**
         * 收到定位点时记录时间，距上次重新请求不足两秒时调用100770
         */
        public void checkRetry() {
            lastCheck = SdkCore.getClock().now();
            // A fix arriving within 2000 ms of the last retry triggers
            // DispatchHub.clearChannel(100770).
            if (lastCheck - lastRetryStart < 2000L) {
                DispatchHub.clearChannel(100770);
            }
        }

        /**
         * 注册标记
         */
        @Override
        public long getFlags() {
            return AppStatHelper.FLAG_FOREGROUND;
        }

        /**
         * 根据标志位判断是否重新请求
         */
        @Override
        public void onFlagsChanged(int flag) {
            if (flag != AppStatHelper.FLAG_FOREGROUND) {
                return;
            } else if (!AppStatHelper.isAppForeground()) {
                return;
            } else if (SdkCore.getClock().now() - lastCheck >= retryInterval) {
                retryStart();
                DispatchHub.clearChannel(100769);
                lastRetryStart = SdkCore.getClock().now();
                LogUtil.info(tag, "gnss lose retryStart");
            }
        }
    }

    /**
     * 创建回调
     *
     * @param object      监听器
     * @param taskContext 定位任务的上下文信息
     * @return RequestCallback
     */
    @Override
    public Subscription<LocationListener> createSubscription(LocationListener object, TaskContext taskContext) {
        // Each subscriber is wrapped in a LocationRequestCallback, which does its own throttling.
        return createCallback(object, taskContext);
    }

    /**
     * 根据当前监听更新定位请求
     */
    @Override
    public synchronized void onChanged() {
        logRequestInfo();
        // Listener set is non-empty: recompute the shared thresholds and decide whether the
        // delegate must see a new request.
        if (size() > 0) {
            boolean needUpdate = true;
            // Unchanged parameters still need a request when none is active, or when the last
            // registration happened while isLocationDim was true.
            boolean needUpdateNow = !enabled || started;
            boolean filterMock = false;
            long newMinTime = Long.MAX_VALUE;
            double newMinDistance = Double.MAX_VALUE;
            for (LocationListener listener : getValues()) {
                newMinTime = Math.min(newMinTime, listener.getMinTime());
                newMinDistance = Math.min(newMinDistance, listener.getMinDistance());
                // filterMock is ORed, so one listener that filters mock makes the shared listener
                // filter too.
                filterMock |= listener.isFilterMock();
            }
            // 参数未变时，仅在未注册或注册时处于isLocationDim状态下重新请求
            if (minTime == newMinTime && minDistance == newMinDistance) {
                needUpdate = needUpdateNow;
            } else {
                minTime = newMinTime;
                minDistance = newMinDistance;
            }
            gnssListener.setFilterMock(filterMock);
            gnssListener.setMinTime(minTime);
            gnssListener.setMinDistance(minDistance);
            if (needUpdate) {
                // When already enabled, registerGnssListener runs before the listener is handed to
                // the delegate again with the new thresholds.
                if (enabled) {
                    registerGnssListener();
                }
                // GPS uses the delegate's addLocationListenerWithCallback, passive uses
                // requestLocationUpdates; the returned success becomes enabled.
                enabled = LocationManager.GPS_PROVIDER.equals(providerName)
                        ? GpsDelegate.getInstance().addLocationListenerWithCallback(gnssListener, SdkCore.getTaskContext())
                        : GpsDelegate.getInstance().requestLocationUpdates(gnssListener, SdkCore.getTaskContext());
                // Both helpers attach only after a successful registration; their own guards make
                // repeated calls harmless.
                if (modeListener != null && enabled) {
                    modeListener.register();
                }
                if (loseRetryListener != null && enabled) {
                    AppStatHelper.addListener(loseRetryListener);
                }
                // On failure the thresholds go back to their sentinels, so the next onChanged sees
                // changed parameters and tries again.
                if (!enabled) {
                    minTime = Long.MAX_VALUE;
                    minDistance = Double.MAX_VALUE;
                } else {
                    started = SdkCore.getServices().getLocationSettings().isLocationDim();
                }
            }
        } else if (size() == 0 && enabled) {
            enabled = false;
            minTime = Long.MAX_VALUE;
            minDistance = Double.MAX_VALUE;
            registerGnssListener();
            if (modeListener != null) {
                modeListener.unregister();
            }
            if (loseRetryListener != null) {
                AppStatHelper.removeListener(loseRetryListener);
            }
        }
        // Runs after every onChanged, whichever branch was taken.
        GpsDelegate.getInstance().stop();
    }

    /**
     * 注销gnss监听
     */
    private void registerGnssListener() {
        if (LocationManager.GPS_PROVIDER.equals(providerName)) {
            GpsDelegate.getInstance().removeLocationListener(gnssListener);
        } else {
            GpsDelegate.getInstance().addLocationListener(gnssListener);
        }
    }

    public Subscription<LocationListener> createCallback(LocationListener locationListener, TaskContext taskContext) {
        return new LocationRequestCallback(locationListener, taskContext);
    }

    /**
     * 日志打印
     */
    private void logRequestInfo() {
        // Failures while building the log line are logged and swallowed, so logging never blocks
        // onChanged.
        try {
            requestInfo.setLength(0);
            requestInfo.append(providerName + " req info ").append(minTime).append(",").append(minDistance).append(",").append(enabled).append(",").append(size()).append("[");
            for (LocationListener value : getValues()) {
                if (value != null) {
                    requestInfo.append(value.getName()).append(",").append(value.toString()).append(",").append(value.getMinTime()).append(",").append(value.getMinDistance()).append(",").append(value.isFilterMock()).append("*");
                }
            }
            requestInfo.append("]");
            LogUtil.info(tag, requestInfo.toString());
        } catch (Exception e) {
            LogUtil.logError(e);
        }
    }

    /**
     * 是否已注册监听
     *
     * @return true/false
     */
    public boolean isStarted() {
        return enabled;
    }

    /**
     * 重刷请求
     */
    public void retryStart() {
        // Only the GPS provider with an active request and a current fix clears the delegate
        // cache; in every other case this does nothing.
        if (enabled && SdkCore.getServices().getGnssController().hasFix() && LocationManager.GPS_PROVIDER.equals(providerName)) {
            GpsDelegate.getInstance().clearCache();
        }
    }

    /**
     * 构造器
     *
     * @param providerName gps或者passive
     */
    public ProviderRequest(String providerName) {
        this.providerName = providerName;
        // Prefixes the provider name, giving one log tag per provider.
        tag = providerName + tag;
        if (LocationManager.GPS_PROVIDER.equals(this.providerName)) {
            // A config read failure is logged and leaves both helpers unset, so the request still
            // works without retries.
            try {
                if (CloudConfig.getInstance().getBoolean("gnssReset", false)) {
                    modeListener = new LocationModeListener();
                }
                long interval = CloudConfig.getInstance().getInt("gllt", 0);
                if (interval > 0L) {
                    loseRetryListener = new LoseRetryListener(interval);
                }
            } catch (Exception e) {
                LogUtil.logError(e);
            }
        }
    }
}
