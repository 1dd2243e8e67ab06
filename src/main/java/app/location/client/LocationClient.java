/*
 * Routes location events from one OriginalLocationManager engine to a main listener and an
 * external listener. The mainRequested and secondaryRequested flags gate which of them receive
 * each event. Requests go through requestLocation, which validates on the caller's thread and
 * applies the change in a task posted to the handler scheduler. Incoming fixes are tagged with the
 * current scene snapshot and then dispatched. Fixes whose D() is "gps", "network" or "indoor" also
 * update bestSource, the jump detector and, with autoStart, a 20 s timeout. While a request is
 * active, pollTask clears one DispatchHub channel every 5 s, chosen by the best source seen, and
 * then resets it.
 */
package app.location.client;

import com.amap.location.support.bean.location.AmapLocation;

import app.location.sdk.client.detect.DetectConfig;
import app.location.detect.IodManager;
import app.location.detect.LocationJumpDetector;
import app.location.provider.OriginalLocationManager;
import app.status.AppStatHelper;
import app.core.SdkCore;
import app.location.sdk.base.scene.SceneSnapshot;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.engine.gnss.LocationListener;
import f.c.c.o.engine.sensorevent.SensorDataListener;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.LocationUtil;
import location.callback.GnssListener;
import util.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationClient {

    private static volatile LocationClient instance;
    private volatile LocationCallback callback;

    // 定位方式
    private int currentType = 0;
    /**
     * With currentType and requestDistance, holds the last request that requestLocation applied; a
     * new request with the same three values is ignored.
     */
    private long requestTime;
    private float requestDistance;
    private long lastRequestTime;
    private float lastRequestDistance;
    private LocationListener externalListener;
    private LocationListener mainListener;

    // 原始定位
    private OriginalLocationManager engine;
    /**
     * True while a non-zero type is in effect; pollTask stops rescheduling itself once this is
     * false.
     */
    private boolean requestActive = false;
    /**
     * Highest source rank seen since the last poll: -1 for none, 0 to 5 from updateBestSource, or
     * Integer.MAX_VALUE once an "indoor" fix arrives. pollTask reads it and resets it to -1.
     */
    private int bestSource = -1;

    // handler
    private Scheduler handler;

    // 主引擎是否请求中
    private boolean mainRequested = false;
    // 辅助引擎是否请求中
    private boolean secondaryRequested = false;

    private int lastType = 0;
    private boolean autoStart;

    // 生效开关
    public boolean enabled = true;

    /**
     * Receives every engine callback. Provider and status events are forwarded to the active
     * listeners, and provider toggles are also written to DispatchHub as the bytes of a short
     * text.
     */
    private RtkNativeBase locationListener = new RtkNativeBase() {

        @Override
        public void onProviderDisabled(String provider) {
            LocationClient.this.dispatchProviderDisabled(provider);
            DispatchHub.writeBinary(110146, ("provider disable:" + provider).getBytes());
        }

        @Override
        public void onProviderEnabled(String provider) {
            LocationClient.this.dispatchProviderEnabled(provider);
            DispatchHub.writeBinary(110145, ("provider enable:" + provider).getBytes());
        }

        @Override
        public void onStatusChanged(String provider, int status) {
            LocationClient.this.dispatchStatusChanged(provider, status);
        }

        @Override
        public void onLocationChanged(final AmapLocation location) {
            // Drops the fix unless AmapLocation.v0 accepts it, so nothing below sees a rejected
            // location.
            if (!AmapLocation.v0(location)) {
                LogUtil.warn("locprovider", "outdoor loc is null");
                return;
            }

            // The order is IodManager, then the scene tag, then the listeners, so the listeners
            // receive the fix after appendSourceTag has run on it.
            IodManager.getInstance().dispatchLocation(location);
            // 标注位置经历的场景
            LocationClient.this.appendSourceTag(location);
            LocationClient.this.dispatchLocation(location);
            // Only these three D() values update the ranking, the jump detector and the timeout;
            // fixes with any other D() value are only dispatched.
            if ("gps".equals(location.D())
                    || "network".equals(location.D())
                    || "indoor".equals(location.D())) {
                LocationClient.this.updateBestSource(location);
                LocationJumpDetector.getInstance().addLocation(location);
                if (LocationClient.this.autoStart) {
                    // 重置超时任务，20s内无新定位则上报超时状态
                    LocationClient.this.handler.remove(LocationClient.this.timeoutTask);
                    LocationClient.this.handler.postDelayed(LocationClient.this.timeoutTask, 20000L);
                }
            }
        }

        @Override
        public void onSubLocationReport(final AmapLocation location) {
            // Sub-location reports go only to the main listener, and only while a main request is
            // active.
            if (LocationClient.this.mainRequested) {
                LocationClient.this.mainListener.onSubLocationReport(location);
            }
        }
    };

    /**
     * Reports status "loc-timeout" with 0 through the same path as engine status events, so both
     * listeners see it. It is posted only when autoStart is true. Any Throwable from the listeners
     * is logged rather than escaping the scheduler task.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            try {
                LocationClient.this.locationListener.onStatusChanged("loc-timeout", 0);
            } catch (Throwable th) {
                LogUtil.logError(th);
            }
        }
    };

    /**
     * While requestActive is true, this task clears one channel chosen by bestSource and resets
     * the rank, so each 5 s period counts only its own fixes. Example: a period with a gps fix
     * (rank 5) and a network fix (rank 0) ends with bestSource 5, so channel 100104 is cleared.
     */
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the poll loop; requestLocation starts it again for
            // the next non-zero type.
            if (!LocationClient.this.requestActive) {
                return;
            }

            switch (LocationClient.this.bestSource) {
                case -1:
                    DispatchHub.clearChannel(100109);
                    break;
                case 0:
                    DispatchHub.clearChannel(100112);
                    break;
                case 1:
                    DispatchHub.clearChannel(100106);
                    break;
                case 2:
                    DispatchHub.clearChannel(100107);
                    break;
                case 3:
                    DispatchHub.clearChannel(100108);
                    break;
                case 4:
                    DispatchHub.clearChannel(100105);
                    break;
                case 5:
                    DispatchHub.clearChannel(100104);
                    break;
                case Integer.MAX_VALUE:
                    DispatchHub.clearChannel(100111);
                    break;
                default:
                    break;
            }

            // The extra channel is cleared whenever the runtime config is enabled and the period
            // had no rank-5 fix, which includes periods with no fix (-1) and indoor periods
            // (Integer.MAX_VALUE).
            if (SdkCore.getInstance().getRuntimeConfig().isEnabled()
                    && LocationClient.this.bestSource != 5) {
                DispatchHub.clearChannel(100214);
            }

            LocationClient.this.bestSource = -1;
            LocationClient.this.handler.postDelayed(this, 5000);
        }
    };

    /**
     * Creates the scheduler from taskContext and then the engine, passing it locationListener and
     * the DetectConfig settings. SensorProxy is started for every client. With autoStart,
     * IodManager is started 1 s later on the handler.
     */
    public LocationClient(LocationListener listener, boolean autoStart,
            TaskContext taskContext) {
        this.handler = SdkCore.getSchedulerFactory().createScheduler(taskContext, null);
        this.autoStart = autoStart;

        this.mainListener = listener;

        final JSONObject detectConfig = DetectConfig.getConfig();
        this.engine = new OriginalLocationManager(autoStart, this.locationListener, detectConfig,
                taskContext);

        SensorProxy.getInstance().start();

        if (autoStart) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    IodManager.getInstance().start(taskContext, autoStart);
                }
            }, 1000);
        }
    }

    /**
     * Ranks the fix and keeps the maximum. "gps" ranks 5. A ResultLocation maps I0() as 1→4, 2→1,
     * 3→2, 4→3 and any other value→0. Any other type is logged and ranks 0. "indoor" keeps
     * newSource at Integer.MAX_VALUE.
     */
    private void updateBestSource(final AmapLocation loc) {
        int newSource = Integer.MAX_VALUE;
        // An indoor fix has already been seen this period, and no rank can exceed it until
        // pollTask resets the value.
        if (this.bestSource == Integer.MAX_VALUE) {
            return;
        }

        final String provider = loc.D();

        // 室内定位保持最大值
        if (!"indoor".equals(provider)) {
            if ("gps".equals(provider)) {
                newSource = 5;
            } else if (loc instanceof com.amap.location.support.bean.location.ResultLocation) {
                int coord = ((com.amap.location.support.bean.location.ResultLocation) loc).I0();
                if (coord == 1) {
                    newSource = 4;
                } else if (coord == 2) {
                    newSource = 1;
                } else if (coord == 3) {
                    newSource = 2;
                } else if (coord == 4) {
                    newSource = 3;
                } else {
                    newSource = 0;
                }
            } else {
                LogUtil.warn("locprovider", "unknow provider " + provider);
                newSource = 0;
            }
        }

        // Example: with bestSource at 1, a gps fix raises it to 5; a later rank-0 fix leaves it at
        // 5.
        if (this.bestSource < newSource) {
            this.bestSource = newSource;
        }
    }

    /**
     * Throws IllegalArgumentException on the caller's thread for types outside 0 to 7 and for type
     * 4. Valid requests are applied later on the handler; type 0 means stop.
     */
    private void requestLocation(final int lType, final long time, final float distance,
            final boolean force) {
        if (lType < 0 || lType > 7) {
            throw new IllegalArgumentException("wrong location type:" + lType);
        } else if (lType == 4) {
            throw new IllegalArgumentException("type indoor is not used alone");
        } else {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    // When type, interval and distance all equal the applied values, the request
                    // is skipped, so repeating a request neither restarts the engine nor resets
                    // the poll timer.
                    if (lType != LocationClient.this.currentType
                            || time != LocationClient.this.requestTime
                            || distance != LocationClient.this.requestDistance) {
                        // Type 0 stops the engine and lets pollTask lapse on its next run.
                        if (lType == 0) {
                            LocationClient.this.requestActive = false;
                            if (LocationClient.this.engine != null) {
                                LocationClient.this.engine.stopAll();
                            }
                        } else {
                            LocationClient.this.requestActive = true;
                            // A fresh poll cycle starts 5 s from now with no rank recorded.
                            // Removing the pending poll first prevents two poll loops from running
                            // at once.
                            LocationClient.this.bestSource = -1;
                            LocationClient.this.handler.remove(LocationClient.this.pollTask);
                            LocationClient.this.handler.postDelayed(LocationClient.this.pollTask, 5000);
                            if (LocationClient.this.engine != null) {
                                LocationClient.this.engine.start(lType, time);
                            }
                        }
                        // These values are stored after acting, also for type 0, so a later
                        // identical stop request is ignored. The distance takes part only in the
                        // comparison above; engine.start receives the type and the time.
                        LocationClient.this.currentType = lType;
                        LocationClient.this.requestTime = time;
                        LocationClient.this.requestDistance = distance;
                    }

                }
            });
        }
    }

    public static void setInstance(LocationClient instance) {
        LocationClient.instance = instance;
    }

    /**
     * Forwards the fix to the main listener and, if set, the external listener. For fixes whose
     * D() is "gps" and whose J() is 0, it also clears DispatchHub channels. One channel is chosen
     * by the request kind and AppStatHelper.isNavigating, and a second is added when
     * AppStatHelper.isSceneFive is true.
     */
    private void dispatchLocation(final AmapLocation location) {
        if (this.mainRequested) {
            this.mainListener.onLocationChanged(location);
        }
        if (this.secondaryRequested && this.externalListener != null) {
            this.externalListener.onLocationChanged(location);
        }
        if (location == null || !"gps".equals(location.D()) || location.J() != 0) {
            return;
        }

        // The main request takes precedence: when both requests are active, only the main channels
        // are cleared.
        if (this.mainRequested) {
            if (AppStatHelper.isNavigating()) {
                DispatchHub.clearChannel(102214);
            } else {
                DispatchHub.clearChannel(102209);
            }

            if (!AppStatHelper.isSceneFive()) {
                return;
            }

            if (AppStatHelper.isNavigating()) {
                DispatchHub.clearChannel(102314);
            } else {
                DispatchHub.clearChannel(102309);
            }
        } else if (this.secondaryRequested) {
            if (AppStatHelper.isNavigating()) {
                DispatchHub.clearChannel(102216);
            } else {
                DispatchHub.clearChannel(102217);
            }

            if (!AppStatHelper.isSceneFive()) {
                return;
            }

            if (AppStatHelper.isNavigating()) {
                DispatchHub.clearChannel(102316);
            } else {
                DispatchHub.clearChannel(102317);
            }
        }
    }

    /**
     * Uses the same gating as dispatchLocation: the main listener receives the event when
     * mainRequested is true, the external one only when secondaryRequested is true and it is
     * non-null.
     */
    private void dispatchProviderEnabled(String provider) {
        if (this.mainRequested) {
            this.mainListener.onProviderEnabled(provider);
        }
        if (this.secondaryRequested && this.externalListener != null) {
            this.externalListener.onProviderEnabled(provider);
        }
    }

    private void dispatchStatusChanged(String provider, int status) {
        if (this.mainRequested) {
            this.mainListener.onStatusChanged(provider, status);
        }
        if (this.secondaryRequested && this.externalListener != null) {
            this.externalListener.onStatusChanged(provider, status);
        }
    }

    /**
     * Detaches the scheduler's task listener and queues a type-0 request that stops the engine and
     * the poll loop. IodManager is cleared immediately, before that queued stop runs on the
     * handler.
     */
    private void stopRequests() {
        this.handler.setTaskListener(null);
        this.requestLocation(0, 0L, 0f, false);
        IodManager.getInstance().clear();
    }

    /**
     * Parses E() as a JSON array, drops the first entry whose "source" is non-zero, appends an
     * entry with the snapshot's source and scenes, and writes the result back with l0. Example:
     * [{"source":0},{"source":3}] with snapshot source 2 becomes
     * [{"source":0},{"source":2,"scenes":...}]. Without a snapshot the location is left as is.
     */
    private void appendSourceTag(AmapLocation location) {
        SceneSnapshot scene = AppStatHelper.getSnapshot();
        if (location == null || scene == null) {
            return;
        }

        try {
            String locJson = location.E();
            JSONArray sourceJsonArray;
            // An empty value or "{}" starts a new array, because "{}" would not parse as a JSON
            // array.
            if (LocationUtil.isNullOrEmpty(locJson) || locJson.equals("{}")) {
                sourceJsonArray = new JSONArray();
            } else {
                sourceJsonArray = new JSONArray(locJson);
                int index = -1;
                for (int i = 0; i < sourceJsonArray.length(); i++) {
                    JSONObject json = sourceJsonArray.optJSONObject(i);
                    // The loop stops at the first match, so at most one earlier scene entry is
                    // replaced per call.
                    if (json.optInt("source", 0) != 0) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    sourceJsonArray.remove(index);
                }
            }

            JSONObject sourceJson = new JSONObject();
            sourceJson.put("source", scene.source);
            sourceJson.put("scenes", scene.scenes);
            sourceJsonArray.put(sourceJson);

            location.l0(sourceJsonArray.toString());
        } catch (Exception e) {
            LogUtil.errorWithTrace("locprovider", e);
        }
    }

    private void dispatchProviderDisabled(String provider) {
        if (this.mainRequested) {
            this.mainListener.onProviderDisabled(provider);
        }
        if (this.secondaryRequested && this.externalListener != null) {
            this.externalListener.onProviderDisabled(provider);
        }
    }

    /**
     * If a secondary request remains, the engine switches to low power and re-requests with
     * lastType, lastRequestTime and lastRequestDistance; otherwise everything stops. Either way
     * the location sensor is set to 0.
     */
    public synchronized void removeFromMain() {
        this.mainRequested = false;
        if (this.secondaryRequested) {
            this.engine.setLowPower(true);
            this.requestLocation(this.lastType, this.lastRequestTime, this.lastRequestDistance, false);
        } else {
            this.stopRequests();
        }
        SensorProxy.getInstance().updateLocationSensor(0);
        LogUtil.info("locprovider",
                "removeFromMain:" + this.mainRequested + "," + this.secondaryRequested);
    }

    /**
     * mainRequested is set before the request is queued, so fixes that arrive meanwhile already
     * reach mainListener. frequent is passed as requestLocation's force flag. speedSensor only
     * raises the location sensor to 2; it is not lowered here.
     */
    public synchronized void requestFromMain(int type, long time, float distance,
            boolean speedSensor, boolean frequent) {
        this.mainRequested = true;
        this.engine.setLowPower(false);
        this.requestLocation(type, time, distance, frequent);
        if (speedSensor) {
            SensorProxy.getInstance().updateLocationSensor(2);
        }
        LogUtil.info("locprovider",
                "requestFromMain:" + this.mainRequested + "," + this.secondaryRequested);
    }

    public void setDataListener(GnssListener listener) {
        this.engine.setGpsCallback(listener);
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void setTrackListener(SensorDataListener listener) {
        SensorProxy.getInstance().setListener(listener);
    }

    public void setEnabled(boolean value) {
        this.engine.setStationary(value);
    }

    /**
     * When enabled, fused output is resumed, 100757 is cleared, and one more channel is chosen by
     * the location config mode, with navi mode checked before lite mode. When disabled, only
     * 100758 is cleared and nothing is paused.
     */
    public void reportSwitch(boolean enabled) {
        int nextChannelId;
        if (enabled) {
            this.engine.resumeFused();
            DispatchHub.clearChannel(100757);
            if (SdkCore.getInstance().getLocationConfig().isNaviMode()) {
                nextChannelId = 100759;
            } else if (SdkCore.getInstance().getLocationConfig().isLiteMode()) {
                nextChannelId = 100760;
            } else {
                nextChannelId = 100761;
            }
        } else {
            nextChannelId = 100758;
        }

        DispatchHub.clearChannel(nextChannelId);

    }
}
