/*
 * Checks each incoming fix for a suspicious jump. When it finds one, it asks GnssAlgoManager to
 * add request 2 with gnssConfig and keeps that window open for 3 s after the last suspicious fix.
 * Results from the algorithm arrive through agnssListener, are forwarded to the listener and are
 * kept as lastAgnssLocation for later checks. A history of the four latest fixes, guarded by a
 * read/write lock, feeds isStable and the AGNSS comparison. start/stopGnss and resume/pause add
 * and remove requests 3 and 1 behind their config flags.
 */
package app.location.client.params;

import com.amap.location.support.bean.location.AmapLocation;

import app.gnss.GnssAlgoManager;
import app.gnss.algo.GnssAlgoConfig;
import app.gnss.algo.GnssAlgoInput;
import app.gnss.algo.ReportListener;
import app.cloud.config.CloudConfig;
import app.location.detect.DistanceCalculator;
import app.plugin.table.DeviceInfo;
import app.core.SdkCore;
import f.c.c.o.engine.gnss.LocationListener;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.LocationUtil;
import util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LocationFilter {

    // 为true时每个定位点都视为可疑
    public static boolean keepAlgoDrift = false;

    /**
     * Set by a suspicious fix and cleared by timeoutTask; while it is set, every fix adds request
     * 2 again.
     */
    private boolean filtering;
    /**
     * Makes resume and pause act once per transition, so request 1 is not added or removed twice.
     */
    private boolean started = false;
    private GnssAlgoInput gnssConfig = new GnssAlgoInput();
    /**
     * Holds up to 4 latest fixes with the oldest at index 0; addRecent writes it under the write
     * lock.
     */
    private List<AmapLocation> recentLocations = new ArrayList<>();
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private GnssAlgoManager gnssController;
    private LocationListener locationListener;
    private Scheduler handler;

    private AmapLocation lastLocation;
    private AmapLocation lastAgnssLocation;

    private ReportListener agnssListener = new ReportListener() {
        @Override
        public void onReport(int random, AmapLocation location) {
            if (location == null) {
                return;
            } else {
                if (LocationFilter.this.locationListener != null) {
                    LocationFilter.this.locationListener.onLocationChanged(location);
                }

                LocationFilter.this.lastAgnssLocation = location;
                LogUtil.info("gnssloc", "agnss soft:" + LocationUtil.describeLocation(location));
            }
        }
    };
    /**
     * Ends a filtering window 3 s after the last suspicious fix by removing request 2.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (LocationFilter.this.gnssController != null) {
                LocationFilter.this.gnssController.requestRemove(2);
            }
            LocationFilter.this.filtering = false;
        }
    };

    public LocationFilter(GnssAlgoManager gnssController, LocationListener listener,
            TaskContext taskContext) {
        this.locationListener = listener;
        this.gnssController = gnssController;
        this.gnssConfig.setCallback(this.agnssListener);
        this.handler = SdkCore.getSchedulerFactory().createScheduler(taskContext, null);

        // keepAlgoDrift is read from cloud config, with its current value as default, only on
        // platform 8. Because the field is static, the value then applies to every instance.
        if (DeviceInfo.getPlatform() == 8) {
            keepAlgoDrift = CloudConfig.getInstance()
                    .getBoolean("KeepAlgoDrift", keepAlgoDrift);
        }
    }

    /**
     * Divides the absolute n() difference by 1000 with truncation; a result of 0 returns
     * Float.MAX_VALUE. Otherwise it returns the DistanceCalculator distance over that count, times
     * 3.6. Example: n() values 5000 apart and 100 distance give 100 / 5 × 3.6 = 72.
     */
    private double speedBetween(AmapLocation loc1, AmapLocation loc2) {
        long time = Math.abs((loc1.n() - loc2.n()) / 1000L);
        if (time == 0L) {
            return Float.MAX_VALUE;
        } else {
            double dist = DistanceCalculator.distanceMeters(loc1.o(),
                    loc1.l(), loc2.o(), loc2.l());
            return dist / (double) time * 3.6D;
        }
    }

    /**
     * Runs ordered checks, and the first decisive one wins. keepAlgoDrift forces true. Invalid
     * fixes and slow pairs are never suspicious. Then come the time gap, negative speed,
     * high-speed mismatch, speed jump and mismatch-with-stable-history checks. Last, the latest
     * AGNSS result is compared with a history fix close to it in n().
     */
    private boolean isSuspicious(AmapLocation currentLoc) {
        if (keepAlgoDrift) {
            return true;
        }

        // 检查两个位置信息是否有效，否则返回false
        if (!AmapLocation.v0(currentLoc) || !AmapLocation.v0(lastLocation)) {
            return false;
        }

        float currentSpeed = currentLoc.G() * 3.6F; // 当前速度，单位 km/h
        float lastSpeed = lastLocation.G() * 3.6F;

        // 当前和上一个定位点的速度均在[-1, 10]范围内，返回false
        if (-1.0F <= currentSpeed && currentSpeed <= 10.0D && -1.0F <= lastSpeed
                && lastSpeed <= 10.0D) {
            return false;
        }

        // 前后两个定位点的时间差大于阈值，返回true
        if (currentLoc.n() - lastLocation.n() > GnssAlgoConfig.glitchThreshold * 1000) {
            return true;
        }

        // 当前速度小于-1，返回true
        if (currentSpeed < -1.0F) {
            return true;
        }

        // 当前速度超过 dmsThreshold 时，检查计算速度与平均速度之差是否超过 dmosLimit
        if (currentSpeed > GnssAlgoConfig.dmsThreshold) {
            double speedBetween = this.speedBetween(currentLoc, lastLocation);
            // The measured speed between the two fixes is compared with the mean of their two
            // reported speeds.
            if (Math.abs(speedBetween - (double) (currentSpeed + lastSpeed) / 2.0D)
                    > GnssAlgoConfig.dmosLimit) {
                return true;
            }
        }

        // 前后两个定位点的速度差超过 ljsThreshold，返回true
        if (Math.abs(currentSpeed - lastSpeed) > GnssAlgoConfig.ljsThreshold) {
            return true;
        }

        // 计算速度与平均速度之差超过 cjsThreshold，并且近期速度稳定，返回true
        {
            double speedBetween = this.speedBetween(currentLoc, lastLocation);
            // Because of short-circuit evaluation, isStable runs only when the mismatch already
            // exceeds cjsThreshold.
            if (Math.abs(speedBetween - (double) (currentSpeed + lastSpeed) / 2.0D) > GnssAlgoConfig.cjsThreshold
                    && isStable()) {
                return true;
            }
        }

        if (!AmapLocation.v0(lastAgnssLocation)) {
            return false;
        }

        // 从历史记录中找到与上一次AGNSS定位点时间差最小且不超过2秒的定位点
        AmapLocation closestLocation = currentLoc;
        // Starting at 3000 means any entry within 2000 replaces it; if none qualifies, minTimeDiff
        // stays at 3000 and the check below returns false.
        long minTimeDiff = 3000L;
        this.lock.readLock().lock();

        try {
            // The history does not contain currentLoc yet, because onLocation adds it only after
            // this check.
            for (AmapLocation recent : this.recentLocations) {
                long timeDiff = Math.abs(recent.n() - lastAgnssLocation.n());
                if (timeDiff <= 2000L && timeDiff < minTimeDiff) {
                    closestLocation = recent;
                    minTimeDiff = timeDiff;
                }
            }
        } finally {
            this.lock.readLock().unlock();
        }

        if (minTimeDiff > 2000L) {
            return false;
        }

        // AGNSS 速度与历史记录中的速度差不超过20，返回false
        float lastAgnssSpeed = lastAgnssLocation.G() * 3.6F;
        float closestSpeed = closestLocation.G() * 3.6F;
        // Example: 60 in history against 50 for AGNSS differ by 10, so the fix is not suspicious.
        if (Math.abs(closestSpeed - lastAgnssSpeed) <= 20.0F) {
            return false;
        }

        // 获取 AGNSS 定位的卫星数和速度，以及芯片速度置信度
        int satnums = lastAgnssLocation.t("satunms", -1);
        double lastAgnssSpeed1 = (double) (lastAgnssLocation.H() * 3.6F);
        if (lastAgnssSpeed1 < 20.0D && satnums >= GnssAlgoConfig.minSatellites) {
            return true;
        }

        // 芯片速度置信度不可用或速度为0时，返回false
        double chipDouble = (double) 3.6F * lastAgnssLocation
                .r("chipSpeedConfidence", -1.0D);
        if (chipDouble < 0.0D || lastAgnssSpeed1 == 0.0D) {
            return false;
        }

        // 芯片速度置信度与速度的比值超过4，返回true
        if (chipDouble / lastAgnssSpeed1 > 4.0D) {
            return true;
        }

        return false;
    }

    /**
     * Adds the fix and then drops index 0 once the size passes 4, keeping the newest four.
     */
    private void addRecent(AmapLocation location) {
        this.lock.writeLock().lock();

        try {
            this.recentLocations.add(location);
            if (this.recentLocations.size() > 4) {
                this.recentLocations.remove(0);
            }
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * Needs a full 4-fix history. Computes the three consecutive pair speeds and is stable only
     * when each is within 20 of their mean. Example: 60, 70 and 80 have mean 70, so the history is
     * stable. A pair closer than one unit returns Float.MAX_VALUE, which makes it unstable.
     */
    private boolean isStable() {
        if (this.recentLocations.size() < 4) {
            return false;
        } else {
            this.lock.readLock().lock();

            try {
                double speed1 = this
                        .speedBetween(this.recentLocations.get(3), this.recentLocations.get(2));
                double speed2 = this
                        .speedBetween(this.recentLocations.get(2), this.recentLocations.get(1));
                double speed3 = this
                        .speedBetween(this.recentLocations.get(1), this.recentLocations.get(0));
                double avgSpeed = (speed1 + speed2 + speed3) / 3.0D;
                if (Math.abs(speed1 - avgSpeed) > 20.0D || Math.abs(speed2 - avgSpeed) > 20.0D) {
                    return false;
                }
                return !(Math.abs(speed3 - avgSpeed) > 20.0D);
            } finally {
                this.lock.readLock().unlock();
            }
        }
    }

    /**
     * Request 3 is added only when use3dMap is set; stopGnss removes it under the same flag.
     */
    public void start() {
        if (!GnssAlgoConfig.use3dMap) {
            return;
        }

        this.gnssController.requestAdd(3, this.gnssConfig);
    }

    /**
     * Does nothing without driftEnabled and a controller. requestStart is called for every fix. A
     * suspicious fix adds request 2, restarts the 3 s timer and sets filtering. While filtering, a
     * normal fix adds request 2 again but does not extend the timer. The fix then becomes
     * lastLocation and joins the history, so it is compared with the next fix.
     */
    public void onLocation(AmapLocation location) {
        if (!GnssAlgoConfig.driftEnabled) {
            return;
        }
        if (this.gnssController == null) {
            return;
        }

        this.gnssController.requestStart();
        if (this.isSuspicious(location)) {
            this.gnssController.requestAdd(2, this.gnssConfig);
            Scheduler scheduler = this.handler;
            if (scheduler != null) {
                scheduler.remove(this.timeoutTask);
                this.handler.postDelayed(this.timeoutTask, 3000L);
                this.filtering = true;
            }
        } else if (this.filtering) {
            this.gnssController.requestAdd(2, this.gnssConfig);
        }

        this.lastLocation = location;
        this.addRecent(location);
    }

    public void stopGnss() {
        if (!GnssAlgoConfig.use3dMap) {
            return;
        }
        this.gnssController.requestRemove(3);
    }

    public void resume() {
        if (!GnssAlgoConfig.softEnabled) {
            return;
        }
        // started becomes true even with a null controller, so a later resume does not add request
        // 1.
        if (!this.started) {
            if (this.gnssController != null) {
                this.gnssController.requestAdd(1, this.gnssConfig);
            }
        }

        this.started = true;
    }

    public void pause() {
        if (!GnssAlgoConfig.softEnabled) {
            return;
        }
        if (this.started) {
            if (this.gnssController != null) {
                this.gnssController.requestRemove(1);
            }
        }

        this.started = false;
    }

    /**
     * Only removes a pending timeout; filtering stays true and request 2 is not removed.
     */
    public void cancel() {
        if (this.handler != null) {
            this.handler.remove(this.timeoutTask);
        }
    }
}
