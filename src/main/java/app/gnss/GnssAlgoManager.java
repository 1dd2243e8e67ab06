/*
 * Runs a set of GNSS measurement algorithms on a looper thread of its own. The public request
 * methods post numbered messages (0 start, 1 stop, 2 add, 3 remove, 4 release) through a
 * lock-guarded scheduler, and ManagerCallback carries them out, so algoMap is changed on that
 * path. Each measurement batch goes into a bounded list and triggers dispatchToAlgo. That method
 * fills the registered GnssAlgoInput for one active type with the recent batches, locations and
 * satellites, then hands it to that type's runner. It checks type 3 first, then 0, 2 and 1.
 * initialize must finish, setting ready, before any request is accepted.
 */
package app.gnss;

import android.os.Build;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.a;
import app.location.stats.LocationStats;
import com.amap.location.support.bean.location.AmapLocation;

import app.core.SdkCore;
import app.cloud.config.CloudConfig;
import app.plugin.table.DeviceInfo;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.engine.gnss.GnssListener;
import f.c.c.o.engine.gnss.GnssSatelliteListener;
import util.log.LogUtil;
import app.location.sdk.common.thread.HandlerCallback;
import app.location.sdk.common.thread.OfflineTask;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.SensorTaskCallback;
import app.location.sdk.common.thread.TaskContext;
import app.gnss.algo.EphemerisLoader;
import app.gnss.algo.Gnss3DmaRunner;
import app.gnss.algo.GnssAlgoConfig;
import app.gnss.algo.GnssAlgoInput;
import app.gnss.algo.GnssAlgoRunner;
import app.gnss.algo.GnssDriftChecker;
import app.gnss.algo.SoftAssistTask;
import app.gnss.assist.fence.RotationVectorCollector;
import app.gnss.agnss.GnssMeasurementsEvent;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

public class GnssAlgoManager {
    /**
     * Rolling window of recent measurement batches. It is copy-on-write, so inputs holding it can
     * iterate without ConcurrentModificationException while the listener appends.
     */
    private List<GnssMeasurementsEvent> clocks = new CopyOnWriteArrayList<>();
    private List<LocationStats> satellites;
    /**
     * Registered requests keyed by type 0, 1, 2 or 3. Which keys are present decides which runner
     * dispatchToAlgo feeds.
     */
    private HashMap<Integer, GnssAlgoInput> algoMap = new HashMap<>();
    private Scheduler handler;
    /**
     * Guards handler. sendMessage posts under the read lock and release nulls the field under the
     * write lock, so no post can start on a scheduler that release has already detached.
     */
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private OfflineTask looperThread;
    private TaskContext looper;
    private boolean enabled;
    /**
     * Set at the end of onPrepared on the looper thread. It is volatile so callers of the public
     * request methods on other threads see it.
     */
    private volatile boolean ready = false;
    private EphemerisLoader monitor;
    private AmapLocation lastLocation;
    private long lastLocationTime;
    private long satelliteTime;
    private long satelliteRealtime;
    private AmapLocation pendingLocation;
    private long lastLocationRealtime;
    private SoftAssistTask motionAlgo;
    private GnssAlgoRunner driftAlgo;
    private GnssDriftChecker softAlgo;
    private Gnss3DmaRunner s3dmaAlgo;
    private RotationVectorCollector rtkAlgo;
    private ThreeDmaDetector s3dmaProcessor;
    /**
     * Result of rtkNativeInit. dispatchToAlgo runs only when it equals 1, and stopGnssAlgo resets
     * it to 0.
     */
    private int gnssState;
    private boolean lowPower = false;
    private int adjustCount;
    /**
     * Static, so the started state is shared by every instance in the process.
     */
    private static boolean started;
    /**
     * While enabled, this reschedules itself every 1 s in low-power mode or every 5 s otherwise.
     * Each run adds 1 or 5 to adjustCount and clears a channel made of a base plus a bucket of the
     * count. Example: not low power, the first run makes the count 5, so the channel is 100790 + 3
     * = 100793. After six runs the count is 30 and the channel is 100794.
     */
    private Runnable adjustRunnable = new Runnable() {
        public void run() {
            if (!GnssAlgoManager.this.enabled) return;
            GnssAlgoManager.this.adjustCount += GnssAlgoManager.this.lowPower?1:5;
            int channel=GnssAlgoManager.this.lowPower?100780:100790;
            if (GnssAlgoManager.this.adjustCount<2) channel+=1;
            else if (GnssAlgoManager.this.adjustCount<5) channel+=2;
            else if (GnssAlgoManager.this.adjustCount<30) channel+=3;
            else if (GnssAlgoManager.this.adjustCount<60) channel+=4;
            else channel+=5;
            DispatchHub.clearChannel(channel);
            // The handler is copied to a local because release can null the field. If it is null
            // the self-rescheduling chain ends here.
            Scheduler handler=GnssAlgoManager.this.handler;
            if (handler != null){
                handler.postDelayed(GnssAlgoManager.this.adjustRunnable, GnssAlgoManager.this.lowPower?1*1000:5*1000);
            }
        }
    };
    /**
     * Each batch is wrapped with its clock, appended, and trimmed by dropping the oldest entry,
     * which keeps the window at maxErrors entries once full. The algorithms then run at once on
     * the new window.
     */
    private GnssListener clockListener = new GnssListener() {
        public void onGnssMeasurements(List<a> events,
                                       AmapGnssClock clock) {
            GnssAlgoManager.this.clocks.add(new GnssMeasurementsEvent(events, clock));
            if (GnssAlgoManager.this.clocks.size()>GnssAlgoConfig.maxErrors) {
                GnssAlgoManager.this.clocks.remove(0);
            }
            GnssAlgoManager.this.dispatchToAlgo();
        }
        public void onGnssStatus(int status) {}
    };
    /**
     * Only records the latest satellite list with elapsed and wall-clock timestamps. It is
     * attached only while a type 3 request is registered.
     */
    private GnssSatelliteListener satelliteListener = new GnssSatelliteListener() {
        public void onSatelliteChanged(int numExpected, float meanSnr, List<LocationStats> list) {
            GnssAlgoManager.this.satellites = list;
            GnssAlgoManager.this.satelliteTime = SdkCore.getClock().elapsedRealtime();
            GnssAlgoManager.this.satelliteRealtime = SdkCore.getClock().currentTimeMillis();
        }
        public void onFirstFix(int ttff) {}
        public void onStarted() {}
        public void onStopped() {}
    };

    private void startGnssAlgo() {
        // The started guard makes a repeated start a no-op. The measurement listener is attached
        // only on Android O and later, which dispatchToAlgo also requires.
        if (!started) {
            if (DeviceInfo.getSdkInt()>=Build.VERSION_CODES.O) {
                SdkCore.services().getGnssController().addGnssListener(this.clockListener, this.looper);
            }
            this.monitor.start();
            this.gnssState = SdkCore.getRtkEngine().rtkNativeInit();
            LogUtil.info("gnssalgo", "rgm start");
        }
        started = true;
    }

    private void stopGnssAlgo() {
        if (started) {
            if (DeviceInfo.getSdkInt()>=Build.VERSION_CODES.O) {
                SdkCore.services().getGnssController().removeGnssListener(this.clockListener);
            }
            SdkCore.getRtkEngine().rtkNativeUnInit();
            this.gnssState=0;
            LogUtil.info("gnssalgo", "rgm stop");
        }
        started = false;
    }

    /**
     * True only when the newest batch is within 1200 ms of both the last location update and the
     * last satellite report, all on elapsed realtime. Example: batch at 10000, location at 9000
     * and satellites at 8700 give diffs of 1000 and 1300, so the result is false.
     */
    private boolean isLocationFresh() {
        GnssMeasurementsEvent lastTime = getLastClockEntry();
        if (lastTime == null) return false;
        if (Math.abs(lastTime.elapsedTime - this.lastLocationRealtime) > 1200L) return false;
        return Math.abs(lastTime.elapsedTime - this.satelliteTime) <= 1200L;
    }

    private void dispatchToAlgo() {
        // Nothing runs until the engine is started and initialised (gnssState 1), at least one
        // request exists, and the ephemeris loader reports RTK ready.
        if (this.started && DeviceInfo.getSdkInt() >= Build.VERSION_CODES.O && this.gnssState==1) {
            if (this.algoMap.size() == 0) return;
            if (!this.monitor.isRtkReady()) return;
            // Type 3 wins only when the detector is active and the data is fresh, and then the
            // return skips the other types for this batch. Otherwise control falls to the 0, 2, 1
            // chain, where only the first present type runs.
            if (this.algoMap.containsKey(3)){
                ThreeDmaDetector onItemListener = this.s3dmaProcessor;
                if (onItemListener != null && onItemListener.isActive() && isLocationFresh()) {
                    GnssAlgoInput s3dmaAlgoReq = this.algoMap.get(3);
                    if (s3dmaAlgoReq != null) {
                        s3dmaAlgoReq.setEvents(this.clocks);
                        s3dmaAlgoReq.setLastLocation(this.lastLocation);
                        s3dmaAlgoReq.setLocationTime(this.lastLocationTime);
                        s3dmaAlgoReq.setLastUpdateTime(this.lastLocationRealtime);
                        s3dmaAlgoReq.setLocation(this.pendingLocation);
                        s3dmaAlgoReq.setTag(onItemListener.getFenceMd5());
                        s3dmaAlgoReq.setSatellites(this.satellites, this.satelliteTime, this.satelliteRealtime);
                        if (this.s3dmaAlgo == null) {
                            this.s3dmaAlgo = new Gnss3DmaRunner();
                        }
                        this.s3dmaAlgo.process(s3dmaAlgoReq);
                    }
                    return;
                }
            }
            if (this.algoMap.containsKey(0)) {
                GnssAlgoInput rtkAlgoReq = this.algoMap.get(0);
                if (rtkAlgoReq != null) {
                    rtkAlgoReq.setEvents(this.clocks);
                    rtkAlgoReq.setLastLocation(this.lastLocation);
                    rtkAlgoReq.setLocationTime(this.lastLocationTime);
                    rtkAlgoReq.setLastUpdateTime(this.lastLocationRealtime);
                    rtkAlgoReq.setLocation(this.pendingLocation);
                    // Takes the rotation samples gathered since the last run. The sensor is
                    // requested once, when the runner is first created, and sampling is restarted
                    // on every batch.
                    rtkAlgoReq.setInfos(this.rtkAlgo.drainSamples());
                    if (driftAlgo == null) {
                        driftAlgo = new GnssAlgoRunner();
                        this.rtkAlgo.requestSensor();
                    }
                    this.rtkAlgo.startSampling();
                    this.driftAlgo.runAlgo(rtkAlgoReq);
                }
            } else if (this.algoMap.containsKey(2)) {
                GnssAlgoInput driftCheckReq = this.algoMap.get(2);
                if (driftCheckReq != null) {
                    driftCheckReq.setEvents(this.clocks);
                    driftCheckReq.setLastLocation(this.lastLocation);
                    driftCheckReq.setEnabled(this.lowPower);
                    driftCheckReq.setLocationTime(this.lastLocationTime);
                    driftCheckReq.setLastUpdateTime(this.lastLocationRealtime);
                    if (softAlgo == null) {
                        softAlgo = new GnssDriftChecker();
                    }
                    // If the last location is more than 1200 ms old by wall clock, the type 2
                    // request is removed entirely instead of run on stale data. A lastLocationTime
                    // of 0, meaning no location yet, skips this check.
                    if (this.lastLocationTime!=0 && SdkCore.getClock().currentTimeMillis() - this.lastLocationTime > 1200L) {
                        removeAlgo(2);
                        return;
                    }
                    GnssMeasurementsEvent lastClock = getLastClockEntry();
                    if (lastClock != null) {
                        // The drift check runs only when the newest batch's receiveTime is within
                        // 500 ms of the last location's wall-clock time.
                        if (Math.abs(lastClock.receiveTime-this.lastLocationTime)<500) {
                            this.softAlgo.runDriftCheck(driftCheckReq);
                        }
                    }
                }
            } else if (this.algoMap.containsKey(1)) {
                GnssAlgoInput assistSoftReq = this.algoMap.get(1);
                if (assistSoftReq != null) {
                    assistSoftReq.setEvents(this.clocks);
                    assistSoftReq.setLastLocation(this.lastLocation);
                    assistSoftReq.setLocation(this.pendingLocation);
                    assistSoftReq.setLocationTime(this.lastLocationTime);
                    assistSoftReq.setLastUpdateTime(this.lastLocationRealtime);
                    assistSoftReq.setEnabled(this.lowPower);
                    if (this.motionAlgo == null) {
                        this.motionAlgo = new SoftAssistTask();
                    }
                    this.motionAlgo.process(assistSoftReq);
                }
            }
        }
    }

    /**
     * Returns the newest batch, or null when the window is empty.
     */
    private GnssMeasurementsEvent getLastClockEntry() {
        if (this.clocks==null || this.clocks.size()==0) return null;
        return this.clocks.get(this.clocks.size()-1);
    }
    /**
     * The read lock lets many posters run at once while excluding release's swap. arg2 is always
     * 0.
     */
    private void sendMessage(int msgId, int arg1, Object obj) {
        this.lock.readLock().lock();
        try {
            if (this.handler!=null) {
                this.handler.sendMessage(msgId, arg1, 0, obj);
            }
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Removing type 3 detaches the satellite listener. Removing type 1 stops the adjust loop, but
     * only while a handler exists.
     */
    private void removeAlgo(int type) {
        this.algoMap.remove(Integer.valueOf(type));
        LogUtil.info("gnssalgo", "remove gnss algo type is : " + type);
        if (type==3) {
            SdkCore.services().getGnssController().removeSatelliteListener(this.satelliteListener);
        }
        // The engine is stopped only when no requests remain and both the soft and drift config
        // flags are false.
        if (this.algoMap.size()!=0 || GnssAlgoConfig.softEnabled || GnssAlgoConfig.driftEnabled) {
        } else {
            stopGnssAlgo();
        }
        if (type==1) {
            Scheduler handler = this.handler;
            if (handler != null){
                handler.removeCallbacks(this.adjustRunnable);
                this.enabled=false;
            }
        }
    }

    /**
     * Starts the engine first (a no-op if already started), then stores the request, replacing any
     * earlier one of the same type.
     */
    private void addAlgo(int type, GnssAlgoInput req) {
        startGnssAlgo();
        this.algoMap.put(type, req);
        if (type==3) {
            SdkCore.services().getGnssController().addSatelliteListener(this.satelliteListener, this.looper);
        }
        LogUtil.info("gnssalgo", "request gnss algo type is : " + type);
        // For type 1 the counter is reset and any pending runnable is cancelled before reposting,
        // so only one adjust loop is ever queued.
        if (type==1) {
            Scheduler handler = this.handler;
            if (handler != null){
                this.adjustCount=0;
                this.enabled=true;
                handler.removeCallbacks(this.adjustRunnable);
                handler.postDelayed(this.adjustRunnable, this.lowPower?1*1000:5*1000);
            }
        }
        // An immediate dispatch happens only for type 2, and only when no type 0 request is
        // present, since type 0 would take precedence.
        if (this.algoMap.containsKey(0)) {
        } else if (type==2) {
            dispatchToAlgo();
        }
    }

    /**
     * Before initialize completes or after release, requests are dropped silently. The message ids
     * match the cases in ManagerCallback.
     */
    public void requestStart() {
        if (!this.ready) return;
        sendMessage(0, 0, null);
    }

    public void requestRemove(int type) {
        if (!this.ready) return;
        sendMessage(3, type, null);
    }

    public void requestAdd(int type, GnssAlgoInput req) {
        if (!this.ready) return;
        sendMessage(2, type, req);
    }

    /**
     * 添加当前位置
     */
    public void onLocationUpdate(AmapLocation location) {
        // Both clocks are kept. Wall-clock time is compared with now and with batch receiveTime in
        // the drift path; elapsed time is compared with batch elapsedTime in isLocationFresh.
        this.lastLocation = location;
        this.lastLocationTime = SdkCore.getClock().currentTimeMillis();
        this.lastLocationRealtime = SdkCore.getClock().elapsedRealtime();
        ThreeDmaDetector onItemListener = this.s3dmaProcessor;
        if (onItemListener != null) {
            onItemListener.feedLocation(location);
        }
    }

    /**
     * Acts only in the remote process, never in run mode 12, and only once. onPrepared builds the
     * scheduler, loader and collector on the new looper and applies four cloud config sections.
     * ready is set even if applying the config throws, so requests then run with whatever config
     * was applied before the exception.
     */
    public void initialize(final boolean isRemoteProcess) {
        if (!isRemoteProcess) return;
        if (DeviceInfo.getRunMode()==12) return;
        if (this.ready) return;
        if (DeviceInfo.getRunMode()==8) {
            LogUtil.debug("gnssalgo", "init");
        }
        this.looperThread = SdkCore.getThreadFactory().newLooperThread("GnssAlgoManager", 10, new SensorTaskCallback() {
            public void onPrepared(TaskContext looper) {
                if (DeviceInfo.getRunMode() == 8) {
                    LogUtil.debug("gnssalgo", "onAmapLooperPrepared, isRemoteProcess:" + isRemoteProcess+", localCloud:"+CloudConfig.getInstance().toString());
                }
                GnssAlgoManager.this.looper = looper;
                GnssAlgoManager.this.handler = SdkCore.getThreadFactory().newScheduler(looper, new ManagerCallback());
                GnssAlgoManager.this.monitor = new EphemerisLoader(looper);
                GnssAlgoManager.this.rtkAlgo = new RotationVectorCollector();
                try {
                    GnssAlgoConfig.applyFenceConfig(CloudConfig.getInstance().getJSONObject("gnssrtk", new JSONObject()));
                    GnssAlgoConfig.applySoftConfig(CloudConfig.getInstance().getJSONObject("gnsssoft", new JSONObject()));
                    GnssAlgoConfig.applyDriftConfig(CloudConfig.getInstance().getJSONObject("gnssdrift", new JSONObject()));
                    GnssAlgoConfig.applyMapConfig(CloudConfig.getInstance().getJSONObject("gnss3dma", new JSONObject()));
                    if (DeviceInfo.getRunMode() == 8) {
                        LogUtil.debug("gnssalgo", "GnssAlgoConfig.s3dmaEnable:" + GnssAlgoConfig.use3dMap);
                    }
                    if (GnssAlgoConfig.use3dMap) {
                        GnssAlgoManager.this.s3dmaProcessor = new ThreeDmaDetector(looper);
                    }
                } catch (Exception e) {
                    LogUtil.logError(e);
                }
                GnssAlgoManager.this.ready = true;
            }
        });
        this.looperThread.start();
    }

    public void requestStop() {
        if (!this.ready) return;
        sendMessage(1, 0, null);
    }

    public void setPendingLocation(AmapLocation location) {
        this.pendingLocation = location;
        // Overwrites the time on the caller's object with the current wall clock, so location must
        // not be null.
        this.pendingLocation.setTime(SdkCore.getClock().currentTimeMillis());
        ThreeDmaDetector onItemListener = this.s3dmaProcessor;
        if (onItemListener != null) {
            onItemListener.feedLocation(location);
        }
    }

    public void setFastMode(boolean lowPower) {
        this.lowPower = lowPower;
        // The distance limit is 0.9 of the adjust period: 900 in low-power mode and 4500
        // otherwise.
        GnssAlgoConfig.distanceLimit = (lowPower?1*1000:5*1000)*0.9f;
    }

    public void release() {
        if (!this.ready) return;
        this.enabled=false;
        Scheduler current;
        // After the handler is swapped out under the write lock, later sendMessage calls find null
        // and post nothing.
        this.lock.writeLock().lock();
        current = this.handler;
        this.handler = null;
        this.lock.writeLock().unlock();
        if (current != null) {
            // Pending messages are cleared before message 4 is posted, so the release message
            // itself is not removed. The teardown then runs on the looper thread.
            current.removeCallbacksAndMessages(null);
            current.sendEmptyMessage(4);
        }
        this.ready = false;
    }

    /**
     * Runs on the manager's looper, so every state change made through messages happens on one
     * thread.
     */
    private final class ManagerCallback implements HandlerCallback {
        private ManagerCallback() { }

        public void onMessage(int msg, int arg, int arg2, Object obj) {
            switch (msg) {
                case 0: // start
                    GnssAlgoManager.this.startGnssAlgo();
                    return;
                case 1: // stop
                    GnssAlgoManager.this.stopGnssAlgo();
                    return;
                case 2: // add algorithm
                    if (obj == null) {
                        return;
                    }
                    GnssAlgoInput addReq = (GnssAlgoInput) obj;
                    GnssAlgoManager.this.addAlgo(arg, addReq);
                    return;
                case 3: // remove algorithm
                    GnssAlgoManager.this.removeAlgo(arg);
                    return;
                // Teardown quits the looper last, so the engine stop, listener removal, 3DMA
                // destroy, loader stop and collector release all run first.
                case 4: // release
                    GnssAlgoManager.this.stopGnssAlgo();
                    SdkCore.services().getGnssController().removeSatelliteListener(GnssAlgoManager.this.satelliteListener);
                    SdkCore.getRtkEngine().destroy3DMA();
                    if (GnssAlgoManager.this.monitor!=null) {
                        GnssAlgoManager.this.monitor.stop();
                    }
                    if (GnssAlgoManager.this.rtkAlgo!=null) {
                        GnssAlgoManager.this.rtkAlgo.release();
                    }
                    if (GnssAlgoManager.this.looper!=null) {
                        GnssAlgoManager.this.looper.quit();
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
