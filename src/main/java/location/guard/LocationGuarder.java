/*
 * Singleton that, once started, rebuilds a GuardStatus every 5 seconds on a scheduler tied to the
 * SDK work looper and hands it to the listener passed to start. Between checks, onLocation,
 * onEvent and onMessage record the latest location type, its time, and the time of the last
 * "chp:5" message. The check combines these with satellite stats, permission and switch states,
 * and AppStatHelper scan data to pick a type, a code, a level and two bitmaps. Until start is
 * called, running is false and every input is ignored; stop cancels the pending check and the
 * app-state listener.
 */
package location.guard;

import app.location.stats.LocationStats;
import com.amap.location.support.bean.location.AmapLocation;

import app.location.model.GpsLocationInfo;
import app.location.model.LocationInfo;
import app.core.SdkCore;
import app.cloud.config.CloudConfig;
import f.c.c.o.dispatch.DispatchHub;
import util.log.LogUtil;
import app.location.osd.OsdController;
import location.state.LocationState;
import app.status.AppStatHelper;
import app.status.AppStatListener;
import app.location.sdk.common.thread.Scheduler;

import java.util.List;

public class LocationGuarder {
    private final Scheduler scheduler;
    private static final String TAG = "LocationGuarder";
    private final OsdController cache;
    /**
     * Volatile because the input methods read it without taking the lock that start and stop hold.
     */
    private volatile boolean running;
    private GuardListener listener;
    private GuardStatus lastStatus;
    /**
     * Zero means no recent "chp:5" message; run clears it whenever the type falls in the 100..399
     * band.
     */
    private long lastChpTime;
    /**
     * run trusts lastType only while this stamp is under 5000 ms old.
     */
    private long lastLocationTime;
    private int lastType = GuardStatus.TYPE_UNKNOWN;
    /**
     * Defaults to 20 and is replaced in start by the cloud "weak_linkscore" value.
     */
    private int weakThreshold = 0x14;
    private static volatile LocationGuarder instance = null;
    private static final Object LOCK = new Object();

    /**
     * Each run reposts itself 5000 ms later, so the loop lasts until running turns false or stop
     * removes it.
     */
    public Runnable checkTask = new Runnable() {
        // Returns 0 for null or empty stats. It returns 6 if a valid stat has type 5, and 5 if any
        // stat is valid. Otherwise it grades by speed: no positive speeds gives 1, 1 to 3 gives 2,
        // and 4 or more gives 3 or 4 depending on whether at least 4 exceed 20. Invalid stats
        // still count toward the speeds. For example, speeds 25, 30, 10 and 15, none valid, give
        // effective 4 and strong 2, so the result is 3.
        private int locationLevel() {
            List<LocationStats> stats = SdkCore.getComponents().getGnss().getSatellites();
            if (stats != null && stats.size() > 0) {
                int effectiveCount = 0x0;
                int strongCount = 0x0;
                boolean hasType5 = false;
                boolean hasValid = false;
                for (LocationStats stat : stats) {
                    if (stat == null) {
                        continue;
                    }
                    if (stat.getSpeed() > 0x0) {
                        effectiveCount += 0x1;
                        if (stat.getSpeed() > 0x14) {
                            strongCount += 0x1;
                        }
                    }
                    if (!stat.isValid()) {
                        continue;
                    }
                    hasValid = true;
                    if (stat.getType() == 0x5) {
                        hasType5 = true;
                        break;
                    }
                }
                if (hasType5) {
                    return 0x6;
                }
                if (hasValid) {
                    return 0x5;
                }
                if (effectiveCount == 0x0) {
                    return 0x1;
                }
                if (effectiveCount < 0x4) {
                    return 0x2;
                }
                return strongCount < 0x4 ? 0x3 : 0x4;
            } else {
                return 0;
            }
        }

        // getReason returns -1 unless the state is MODE_ENABLED, so this is true only while
        // enabled with reason 2 or 3.
        private boolean isReasonBlocked() {
            return LocationState.getReason() == 0x2 || LocationState.getReason() == 0x3;
        }

        private boolean isRecentChp(long time) {
            // 60秒内事件
            return lastChpTime > 0L && (time - lastChpTime) < 60000L;
        }

        private boolean isIodStrong() {
            return AppStatHelper.getIodValue() == 0x1 && AppStatHelper.getIodStatus() > 0x32;
        }

        // True only for a scan under 5000 ms old whose step count lies strictly between 0 and
        // weakThreshold. With the default 20, a count of 12 is weak, while 0 or 20 are not.
        private boolean hasWeakSatelliteCount(long time) {
            GpsLocationInfo gnssInfo = AppStatHelper.getLastScan();
            if (gnssInfo != null && time - gnssInfo.getTime() < 0x1388) {
                int stepNum = gnssInfo.getStepCount();
                if (stepNum > 0x0 && stepNum < weakThreshold) {
                    return true;
                }
            }
            return false;
        }

        private boolean isSatelliteType4Recent(long time) {
            if ((AppStatHelper.getIodValue() == 0x0 || (AppStatHelper.getIodValue() == 0x1 && AppStatHelper.getIodStatus() > 0x32))
                    && AppStatHelper.getLastScan() != null && AppStatHelper.getLastScan().getSatelliteType() == 0x4
                    && time - AppStatHelper.getLastScan().getTime() < 0x1388) {
                return true;
            }
            return false;
        }

        // The gate passes when the IOD value is 0, or when it is 1 with status above 50; the scan
        // must have satellite type 2 and be under 5000 ms old.
        private boolean isSatelliteType2Recent(long time) {
            if ((AppStatHelper.getIodValue() == 0x0 || (AppStatHelper.getIodValue() == 0x1 && AppStatHelper.getIodStatus() > 0x32))
                    && AppStatHelper.getLastScan() != null && AppStatHelper.getLastScan().getSatelliteType() == 0x2
                    && time - AppStatHelper.getLastScan().getTime() < 0x1388) {
                return true;
            }
            return false;
        }

        private boolean isOsdDetected() {
            return cache.isDetected();
        }

        // Uses the same IOD gate, but with a 3000 ms window that includes its end point.
        private boolean isParkInfoRecent(long time) {
            if ((AppStatHelper.getIodValue() == 0x0 || (AppStatHelper.getIodValue() == 0x1 && AppStatHelper.getIodStatus() > 0x32))
                    && AppStatHelper.getLastLocation() != null && AppStatHelper.getLastLocation().hasExtra("parkInfo")
                    && time - AppStatHelper.getLastLocation().getTime() <= 0xbb8) {
                return true;
            }
            return false;
        }

        @Override
        public void run() {
            // A task already dequeued when stop runs still reaches this point; returning here,
            // without reposting, ends the loop.
            if (!running) return;
            long timestamp = SdkCore.getClock().now();
            int level = locationLevel();
            int code = GuardStatus.STATE_OK;
            int type = GuardStatus.TYPE_UNKNOWN;
            // 上次定位类型在5秒内才有效
            if (timestamp - lastLocationTime < 0x1388) {
                type = lastType;
                if (type == GuardStatus.TYPE_CHP_EVENT && level == 0x6) type = GuardStatus.TYPE_CHP_BLOCK;
                if (type == GuardStatus.TYPE_GPS_FINE && level == 0x6) type = GuardStatus.TYPE_GPS_BLOCK;
                // Types 100..399 (CHP, GPS and indoor) mark the code STATE_NONE, which skips the
                // error chain. For example, lastType 202 set two seconds ago gives code 1.
                if (type >= GuardStatus.TYPE_CHP_BLOCK && type < GuardStatus.TYPE_NET_FINE) {
                    lastChpTime = 0L;
                    code = GuardStatus.STATE_NONE;
                }
            }
            boolean gnssAuth = SdkCore.getComponents().getDevice().isGnssAuthorized();
            boolean locationAuth = !SdkCore.getComponents().getDevice().isLocationDim();
            boolean sensorEnabled = SdkCore.getComponents().getSensors().isSensorEnabled();
            boolean phoneState = SdkCore.getComponents().getDevice().isPhoneStateAuthorized();
            boolean battery = SdkCore.getComponents().getDevice().isBatteryAuthorized();
            // Each flag sets its own bit, so the sum maps one-to-one onto the AUTH bits; all true
            // gives 0x3B.
            int authBitmap = (gnssAuth ? 0x1 : 0) + (locationAuth ? 0x2 : 0) + (sensorEnabled ? 0x8 : 0)
                    + (phoneState ? 0x10 : 0) + (battery ? 0x20 : 0);

            boolean gnssSwitch = SdkCore.getComponents().getDevice().isGnssSwitchOn();
            boolean indoor = SdkCore.getComponents().getIndoor().isIndoorEnabled();
            boolean dimension = SdkCore.getComponents().getSensors().isDimensionEnabled();
            boolean wifi = SdkCore.getComponents().getDevice().isWifiOn();
            int gpsMode = SdkCore.getComponents().getGps().getGpsMode();
            // For example, with the GNSS switch on, Wi-Fi on and the app in the foreground, the
            // bitmap is 0x1 + 0x8 + 0x100 = 0x109.
            int deviceBitmap = (gnssSwitch ? 0x1 : 0) + (indoor ? 0x2 : 0) + (dimension ? 0x4 : 0) + (wifi ? 0x8 : 0)
                    + (gpsMode == 0x2 ? 0x10 : 0) + (gpsMode == 0x1 ? 0x20 : 0)
                    + (0 != 0 ? 0x40 : 0) + (SdkCore.getComponents().getDevice().isPowerSaving() ? 0x80 : 0)
                    + (AppStatHelper.isAppForeground() ? 0x100 : 0) + (0 != 0 ? 0x200 : 0)
                    + (0 != 0 ? 0x400 : 0);

            // The first matching test wins, so permission and switch problems outrank event and
            // scan conditions; if nothing matches, the code stays STATE_OK.
            if (code != GuardStatus.STATE_NONE) {
                if (!gnssAuth) { // GPS权限关闭
                    code = GuardStatus.ERR_SWITCH_OFF;
                } else if (!locationAuth) { // GPS定位维度受限
                    code = GuardStatus.ERR_DIM_OFF;
                } else if (!gnssSwitch) {  // GPS定位传感器被关闭
                    code = GuardStatus.ERR_SENSOR_OFF;
                } else if (isRecentChp(timestamp)) {  // 60秒内收到chp:5事件
                    code = GuardStatus.ERR_INDOOR_DENIED;
                } else if (isReasonBlocked()) {
                    code = GuardStatus.ERR_INDOOR_BLOCK;
                } else if (isSatelliteType2Recent(timestamp)) {
                    code = GuardStatus.ERR_FIX_WAIT;
                } else if (isParkInfoRecent(timestamp)) {  // 最近定位带有parkInfo
                    code = GuardStatus.ERR_PARK_WAIT;
                } else if (hasWeakSatelliteCount(timestamp)) {  // 最近扫描信号低于阈值
                    code = GuardStatus.ERR_PARK_BLOCK;
                } else if (isIodStrong()) {
                    code = GuardStatus.ERR_PARK_STALL;
                } else if (isOsdDetected()) {
                    code = GuardStatus.ERR_FUSED_BLOCK;
                }
            }

            // The code goes into gnssError and the level into satelliteCount.
            lastStatus = new GuardStatus(timestamp, type, code, level, authBitmap, deviceBitmap);
            // Copying the listener into a local means the null check and the call use the same
            // reference.
            GuardListener l = listener;
            if (l != null) {
                l.onGuardStatus(lastStatus);
            }
            DispatchHub.clearChannel(0x19008);
            scheduler.postDelayed(checkTask, 0x1388);
        }
    };

    /**
     * Watches flag 0x2 and re-applies the current scene mode to the OsdController whenever that
     * flag changes, as start does once.
     */
    private AppStatListener stateCallback = new AppStatListener() {
        @Override
        public long getFlags() {
            return 0x2;
        }

        @Override
        public void onFlagsChanged(int mask) {
            if (mask == 0x2) {
                cache.switchMode(AppStatHelper.getSceneId());
            }
        }
    };

    private LocationGuarder() {
        // Bound to the work looper, so checkTask always runs on that thread.
        scheduler = SdkCore.getSchedulerFactory().create(SdkCore.getWorkLooper(), null);
        cache = new OsdController();
        LogUtil.info(TAG, "con");
    }

    /**
     * Double-checked locking; the volatile instance field makes the published object visible to
     * other threads.
     */
    public static LocationGuarder getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LocationGuarder();
                }
            }
        }
        return instance;
    }

    public GuardStatus getStatus() {
        return lastStatus;
    }

    public boolean isReady() {
        return cache.isDetected();
    }

    public void onLocation(AmapLocation location) {
        if (!running) return;
        if (location == null) return;
        long time = SdkCore.getClock().now();
        // While the last type is a CHP event no more than 2500 ms old, locations do not overwrite
        // the type or its time, but they are still passed to the cache below.
        if (lastType != GuardStatus.TYPE_CHP_EVENT || time - lastLocationTime > 0x9c4) {
            // 定位方式判断
            if ("gps".equals(location.D())) {
                // For "gps", c() below 10 gives FINE, below 50 MID, below 500 COARSE, and anything
                // else LOW; for example, 30 gives TYPE_GPS_MID.
                if (location.c() < 0xa) {
                    lastType = GuardStatus.TYPE_GPS_FINE;
                } else if (location.c() < 0x32) {
                    lastType = GuardStatus.TYPE_GPS_MID;
                } else if (location.c() < 0x1f4) {
                    lastType = GuardStatus.TYPE_GPS_COARSE;
                } else {
                    lastType = GuardStatus.TYPE_GPS_LOW;
                }
            } else if ("indoor".equals(location.D())) {
                lastType = GuardStatus.TYPE_INDOOR;
            } else if ("network".equals(location.D())) {
                // For "network" the cut-offs are 50 and 500, so 120 gives TYPE_NET_MID.
                if (location.c() < 0x32) {
                    lastType = GuardStatus.TYPE_NET_FINE;
                } else if (location.c() < 0x1f4) {
                    lastType = GuardStatus.TYPE_NET_MID;
                } else {
                    lastType = GuardStatus.TYPE_NET_LOW;
                }
            } else {
                lastType = GuardStatus.TYPE_NONE;
            }
            lastLocationTime = time;
        }
        cache.onLocation(location);
    }

    public void onMessage(String eventData) {
        // Any message containing "chp:5" as a substring stamps the time that isRecentChp tests
        // against its 60 second window.
        if (running && eventData != null) {
            // 记录CHP事件
            if (eventData.contains("chp:5"))
                lastChpTime = SdkCore.getClock().now();
        }
    }

    public void onEvent(LocationInfo info) {
        if (running && info != null) {
            // Info types 14 and 15 set TYPE_CHP_EVENT, which onLocation then shields from
            // overwrite for 2500 ms.
            if (info.getType() == 14 || info.getType() == 15) {
                lastType = GuardStatus.TYPE_CHP_EVENT;
                lastLocationTime = SdkCore.getClock().now();
            }
        }
    }

    /**
     * Does nothing while already running, so the listener and threshold change only on a fresh
     * start. Removing checkTask before posting prevents two loops, and the first check runs after
     * 3000 ms.
     */
    public synchronized void start(GuardListener listener) {
        if (!running) {
            running = true;
            this.listener = listener;
            weakThreshold = CloudConfig.getInstance().getInt("weak_linkscore", 0x14);
            scheduler.removeCallbacks(checkTask);
            scheduler.postDelayed(checkTask, 0xbb8);
            cache.switchMode(AppStatHelper.getSceneId());
            AppStatHelper.addListener(stateCallback);
            LogUtil.verbose(TAG, "start");
        }
    }

    /**
     * The listener and lastStatus are kept, so getStatus still returns the last result after
     * stopping.
     */
    public synchronized void stop() {
        if (running) {
            running = false;
            AppStatHelper.removeListener(stateCallback);
            scheduler.removeCallbacks(checkTask);
            LogUtil.verbose(TAG, "stop");
        }
    }
}
