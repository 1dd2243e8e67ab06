/*
 * Works out a scene code and confidence for each incoming location from a GNSS classifier in the
 * RTK engine and from app state, then writes the pair back onto the location. start unpacks and
 * copies model files, loads tuning parameters and creates the sub-tasks. It sets started only when
 * initIod returns 1; until then onLocation, onNetworkLocation, reset and stop return early.
 * onNetworkLocation feeds entries whose D() is "gps" to the two timed tasks and the engine, and
 * onLocation picks a result and applies report-based overrides. The fields scene and confidence
 * hold the last recorded pair, shared by onLocation, both tasks (through updateResult) and
 * ParkingTask.
 */
package app.location.detect;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;

import app.location.ephemeris.EphemerisCallback;
import app.location.ephemeris.EphemerisManager;
import app.location.model.LocationInfo;
import app.location.motion.DeviceIdProvider;
import app.location.motion.MotionConfig;
import app.plugin.table.DeviceInfo;
import app.status.AppStatHelper;
import app.status.CloudSwitchPrefs;
import app.core.SdkCore;
import app.location.core.base.data.LocationExtras;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.engine.gnss.GnssListener;
import f.c.c.o.engine.gnss.GnssSatelliteListener;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.DeviceSupport;
import f.c.c.o.runtime.FileUtil;
import f.c.c.o.runtime.LocationUtil;
import f.c.c.o.runtime.RuntimeCache;
import location.guard.LocationGuarder;
import model.loader.ModelLoader;
import util.log.LogUtil;

import java.io.File;
import java.util.List;

public class IodDiscern2 implements IodManager.IodListener {

    private ModelLoader modelFetcher;

    private boolean started;

    private GnssFixTask gnssFixTask;
    private GnssBatchTask gnssBatchTask;
    private ParkingTask parkingTask;

    private Scheduler engine;

    /**
     * Used by both timed tasks: a task reuses its last result for up to timeoutMs - 200 ms, and
     * GnssFixTask accepts a stored fix only if it is at most timeoutMs old.
     */
    private int timeoutMs = 2000;
    private boolean batchEnabled;

    private boolean indoorMode;

    /**
     * Both start at -1 and are only changed by updateResult, or set back to -1 by reset.
     */
    private int scene = -1;
    private int confidence = -1;

    private String modelKey;
    private TaskContext context;
    private EphemerisCallback ephemerisCallback = new EphemerisCallback() {
        @Override
        public void onEphemerisReady(String path, String name) {
            // If setupRtkNav throws, result stays 0 and the value is still logged.
            if (LocationUtil.isNullOrEmpty(path)) {
                return;
            }
            int result = 0;
            try {
                result = SdkCore.getRtkEngine().setupRtkNav(path);
            } catch (Throwable e) {
            }
            LogUtil.info("IodDiscern2", " Ephemeris filePath:" + path + ", " + name + ", rtkNavOk :" + result);
        }
    };
    /**
     * Only read by isGoodGpsFix, where it decides whether entries with I() equal to 770 may count
     * as a good fix.
     */
    private boolean skipFilter;

    public IodDiscern2(int timeoutMs, boolean batchEnabled, boolean skipFilter,
                       String key) {
        this.timeoutMs = timeoutMs;
        this.batchEnabled = batchEnabled;
        this.skipFilter = skipFilter;
        this.modelKey = key;
    }

    @Override
    public void updateGpsFix(AmapLocation location, boolean provider) {
    }

    /**
     * Returns early unless started and listening. listening is set when onLocation starts driving
     * the sub-tasks, so a reset after that stops them and clears scene and confidence.
     */
    @Override
    public void reset() {
        if (!started) {
            return;
        }

        if (!listening) {
            return;
        }

        // Cleared before the sub-tasks stop, so a second reset returns early until onLocation sets
        // it again.
        listening = false;

        stopSubTasks();

        scene = -1;
        confidence = -1;
    }

    @Override
    public void setStatic(boolean indoorMode) {
        this.indoorMode = indoorMode;
    }

    @Override
    public void stop() {
        if (!started) {
            return;
        }
        // Runs before started is cleared, because reset returns early once started is false.
        reset();

        EphemerisManager.getInstance().unregister(ephemerisCallback);

        started = false;
    }

    @Override
    public void onLocation(AmapLocation entry) {
        if (!started) {
            return;
        }
        if (!AmapLocation.v0(entry)) {
            return;
        }
        // One clock reading is shared by updateResult and both tasks for this call, so their
        // throttle windows all use the same value.
        long elapsed = SdkCore.getClock().now();
        listening = true;

        String provider = entry.D();

        int localScene, localConfidence;

        // A good fix skips classification: the pair 2/100 goes to the engine and the sub-tasks are
        // stopped, so their listeners are detached until a later tryFix starts them again.
        if (isGoodGpsFix(entry)) {
            localScene = 2;
            localConfidence = 100;
            updateResult(elapsed, localScene, localConfidence, true);

            stopSubTasks();
        } else if (gnssFixTask.tryFix(elapsed)) {
            localScene = scene;
            localConfidence = confidence;
            // While the fix task gives results the batch task is stopped, so the two tasks do not
            // both keep GNSS listeners attached.
            if (gnssBatchTask != null) {
                gnssBatchTask.stop();
            }

            // Worked case: in indoor mode with scene id 7 or 4, a task result of 2 at confidence
            // 75 and G() of 1.2 is recorded as 1 at 104.
            if (indoorMode) {
                if ((AppStatHelper.getSceneId() == 7
                        || AppStatHelper.getSceneId() == 4)
                        && localScene == 2 && localConfidence < 80 && entry.G() < 1.4) {
                    updateResult(elapsed, localScene = 1, localConfidence = 104, true);
                }
            }

            com.amap.location.support.bean.location.ResultLocation locationInfo =
                    SdkCore.getReporter().getLocation();
            // These overrides change only the local pair, e.g. a report with retype "3" and
            // subtype "2" gives 3/90. The fields keep the last updateResult values, so the entry's
            // extras and the a0/b0 values can differ.
            if ((localScene == 1 || localScene == 0) && locationInfo != null) {
                String notifyStatus = locationInfo.getRetype();
                String reportType = locationInfo.getSubType();
                if (locationInfo.L("parkInfo")) { // 停车场
                    localScene = 5;
                    localConfidence = 70;
                } else if ("3".equals(notifyStatus) && "2".equals(reportType)) {
                    localScene = 3;
                    localConfidence = 90;
                } else if ("3".equals(notifyStatus) && "4".equals(reportType)) {
                    localScene = 4;
                    localConfidence = 90;
                }
            }
        } else if (!"gps".equals(provider)) {
            // Reached only when the fix task returned false. The checks run in order and the first
            // match wins: the batch task, then the strong and weak scan tests, then navigation
            // with a ready guarder, and otherwise 1/50.
            if ((gnssBatchTask != null && gnssBatchTask.tryFix(elapsed))) {
                localScene = scene;
                localConfidence = confidence;
            } else if (isStrongIodScene()) {
                updateResult(elapsed, localScene = 1, localConfidence = 101, true);
            } else if (isWeakIodScene()) {
                updateResult(elapsed, localScene = 2, localConfidence = 102, true);
            } else if (isGnssReady()
                    && LocationGuarder.getInstance().isReady()) {
                updateResult(elapsed, localScene = 2, localConfidence = 103, true);
            } else {
                updateResult(elapsed, localScene = 1, localConfidence = 50, true);

            }

            com.amap.location.support.bean.location.ResultLocation locationInfo =
                    SdkCore.getReporter().getLocation();
            // Unlike the first branch, this override runs for any local scene other than 2,
            // including one produced by the batch task.
            if (localScene != 2 && locationInfo != null) {
                String temp0 = locationInfo.getRetype();
                String temp1 = locationInfo.getSubType();
                if (locationInfo.L("parkInfo")) { // 停车场状态
                    localScene = 5;
                    localConfidence = 70;
                } else if ("3".equals(temp0) && "2".equals(temp1)) {
                    localScene = 3;
                    localConfidence = 90;
                } else if ("3".equals(temp0) && "4".equals(temp1)) {
                    localScene = 4;
                    localConfidence = 90;
                }
            }
        } else {
            // Both tasks gave nothing and D() is "gps", so nothing is recorded and the entry gets
            // -1 for both a0 and b0.
            localScene = -1;
            localConfidence = -1;
        }

        // Second pass for scene 1 when the scene matches modelKey and the guarder is ready. A
        // strong scan keeps 1; a weak scan gives 0 indoors or 2 outdoors; anything else gives 0.
        // The last two cases record confidence 105.
        if (localScene == 1) {
            if (AppStatHelper.matchesScene(modelKey)
                    && LocationGuarder.getInstance().isReady()) {
                if (isStrongIodScene()) {
                } else if (isWeakIodScene()) {
                    if (indoorMode) {
                        localScene = 0;
                    } else {
                        localScene = 2;
                    }
                    localConfidence = 105;
                    updateResult(elapsed, localScene,
                            localConfidence, true);
                } else {
                    localScene = 0;
                    localConfidence = 105;
                    updateResult(elapsed, localScene,
                            localConfidence, true);
                }
            }
        }

        // Scene 0 is written as -1 for both extras, while a0/b0 below still receive the recorded
        // fields.
        entry.P("scence", localScene == 0 ? -1 : localScene);
        entry.P("confidence", localScene == 0 ? -1 : localConfidence);

        entry.a0(localScene == -1 ? -1 : scene);
        entry.b0(localScene == -1 ? -1 : confidence);

        // Reports the recorded fields, not the local pair, so the report-based overrides do not
        // show here.
        AppStatHelper.onStatusEvent(
                "cmdappiod", scene, confidence, null);

        // Runs on every accepted entry, even when the local scene is -1, so parking listening can
        // still start or stop.
        parkingTask.handleLocation(entry);

        if (localScene != -1) {
            // Stored as "scene,confidence" from the fields, e.g. "2,100" after a good fix.
            DeviceIdProvider.getInstance().put("iod", scene + "," + confidence);
        }
    }

    @Override
    public void start(TaskContext context) {
        this.context = context;

        engine = SdkCore.getSchedulerFactory().createScheduler(context, null);

        // Only when the platform type is 8 is the model zip unpacked from the working directory;
        // the file name comes from RuntimeCache with "iod_model.zip" as fallback.
        if (DeviceInfo.getPlatformType() == 8) {
            FileUtil.unzip(new File(System.getProperty("user.dir")
                    + File.separator + RuntimeCache.getValue("iod_model_name", "iod_model.zip"))
                    .getAbsolutePath(), ".", true);
        }
        // The RF model assets must copy successfully before initIod is attempted; if the copy
        // fails, started stays false.
        String modelPath = FileUtil.getDataDir() + "/gnss/model/RF";
        boolean assetStatus = SdkCore.getClock().copyAssetDir("model/RF", modelPath);
        if (DeviceInfo.getPlatformType() == 8) {
            LogUtil.debug("IodDiscern2", "init release model success: " + assetStatus);
        }

        // On success the fetched settings are saved under "iod_model_settings", the key
        // loadModelParams reads before initIod is called.
        modelFetcher = new ModelLoader(context, "gnss_cn0_model",
                "https://model-service.example/model/get") {
            @Override
            public int getAreaLevel() {
                return 3;
            }

            @Override
            public int getModelId() {
                return 0;
            }

            @Override
            public void onModelReady(boolean success, long length, String settings) {
                if (success) {
                    CloudSwitchPrefs.putString("iod_model_settings", settings);
                }
            }
        };
        modelFetcher.load();

        if (assetStatus) {
            int ret = SdkCore.getRtkEngine().initIod(modelPath, loadModelParams());
            // The tasks, the ephemeris callback and started are set up only for a return of 1. Any
            // other value leaves everything unset, so no later call can reach the null tasks.
            if (ret ==  1) {
                gnssFixTask = new GnssFixTask();
                parkingTask = new ParkingTask();

                if (batchEnabled) {
                    gnssBatchTask = new GnssBatchTask();
                }

                EphemerisManager.getInstance().register(ephemerisCallback, context);

                started = true;
            } else {
                LogUtil.warn("IodDiscern2", "init : " + ret);
            }
            if (DeviceInfo.getPlatformType() == 8) {
                LogUtil.debug("IodDiscern2", "init iod success: " + ret);
            }
        } else {
            LogUtil.warn("IodDiscern2", "assets is: " + assetStatus);
        }
    }

    @Override
    public void onNetworkLocation(AmapLocation entry) {
        if (!started) {
            return;
        }
        if (!AmapLocation.v0(entry)) {
            return;
        }
        // Entries whose D() is not "gps" are dropped; only these entries update the tasks' last
        // location.
        if (!"gps".equals(entry.D())) {
            return;
        }

        gnssFixTask.onLocation(entry);
        if (gnssBatchTask != null) {
            gnssBatchTask.onLocation(entry);
        }

        // Also passes each such entry to the engine with the current clock reading.
        SdkCore.getRtkEngine().sendChipGps(
                entry.n(),
                SdkCore.getClock().now(),
                entry.l(),
                entry.o(),
                entry.d(),
                entry.G(),
                entry.e(),
                entry.c()
        );
    }

    /**
     * Always updates the fields. The engine's insetIod2Hmm is only called when shouldUpdate is
     * true, which the tasks pass only for a good fix.
     */
    private void updateResult(long timestamp, int newScene, int newConfidence, boolean shouldUpdate) {
        scene = newScene;
        confidence = newConfidence;
        if (shouldUpdate) {
            SdkCore.getRtkEngine().insetIod2Hmm(timestamp, newScene, newConfidence);
        }
    }

    /**
     * The last clause fails only when all three hold: IOD is supported, I() is 770 and skipFilter
     * is true. Example: c() of 8 and G() of 3.0 with I() of 770 still passes if skipFilter is
     * false.
     */
    private boolean isGoodGpsFix(AmapLocation entry) {
        return entry != null && "gps".equals(entry.D())
                && entry.c() <= 10
                && entry.G() >= 2.8
                && (!DeviceSupport.isIodSupported() || entry.I() != 770 || !skipFilter);
    }

    /**
     * Defaults apply unless the stored string has at least four comma-separated values; any beyond
     * four are ignored.
     */
    private double[] loadModelParams() {
        double[] defaults = new double[]{26.87, 8.56, 28.41, 7.75};
        try {
            String model =
                    CloudSwitchPrefs.getString("iod_model_settings", "");
            if (!LocationUtil.isNullOrEmpty(model)) {
                // Parsing stops at the first bad value. With "1,2,x,4", entries 0 and 1 become 1
                // and 2, the exception is logged, and entries 2 and 3 keep their defaults.
                String[] parts = model.split(",");
                if (parts.length >= 4) {
                    defaults[0] = Double.parseDouble(parts[0]);
                    defaults[1] = Double.parseDouble(parts[1]);
                    defaults[2] = Double.parseDouble(parts[2]);
                    defaults[3] = Double.parseDouble(parts[3]);
                }
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        return defaults;
    }

    /**
     * Each stop below returns early when its target is not listening or running, so repeated calls
     * are harmless.
     */
    private void stopSubTasks() {
        parkingTask.stopListening();

        gnssFixTask.stop();

        if (gnssBatchTask != null) {
            gnssBatchTask.stop();
        }
    }


    /**
     * Set by onLocation and cleared by reset; this is separate from ParkingTask's own field of the
     * same name.
     */
    private boolean listening;

    /**
     * Both scan tests require this check, so a scene id of 7 rules out strong, weak and
     * navigation-based results alike.
     */
    private boolean isGnssReady() {
        return AppStatHelper.isNaviActive()
                && AppStatHelper.getSceneId() != 7;
    }

    /**
     * The last scan must be at most 3000 ms old by SdkCore.getClock().elapsed(); any one of the
     * listed fix, satellite or DOP types is then enough.
     */
    private boolean isWeakIodScene() {
        return isGnssReady()
                && AppStatHelper.getLastScan() != null
                && SdkCore.getClock().elapsed() - AppStatHelper.getLastScan().getTime() <= 3000
                && (AppStatHelper.getLastScan().getFixType() == 0
                || AppStatHelper.getLastScan().getFixType() == 1
                || AppStatHelper.getLastScan().getFixType() == 2
                || AppStatHelper.getLastScan().getSatelliteType() == 4
                || AppStatHelper.getLastScan().getDopType() == 3
                || AppStatHelper.getLastScan().getDopType() == 6
                || AppStatHelper.getLastScan().getDopType() == 8);
    }

    /**
     * Checked before isWeakIodScene wherever both appear, so satellite type 2 takes precedence.
     */
    private boolean isStrongIodScene() {
        return isGnssReady()
                && AppStatHelper.getLastScan() != null
                && SdkCore.getClock().elapsed() - AppStatHelper.getLastScan().getTime() <= 3000
                && AppStatHelper.getLastScan().getSatelliteType() == 2;
    }


    /**
     * start and stop guard on running, so onStart and onStop run once per transition. startTime is
     * never reset by stop.
     */
    abstract class DiscernTask {
        AmapLocation lastLocation;
        long lastLocationTime;
        boolean running;
        long startTime;

        public void start() {
            if (running) {
                return;
            }
            running = true;
            onStart();
        }

        public abstract void onStart();

        public void onLocation(AmapLocation entry) {
            lastLocationTime = SdkCore.getClock().now();
            lastLocation = entry;
        }

        public void stop() {
            if (!running) {
                return;
            }
            running = false;
            onStop();
        }

        public abstract void onStop();
    }


    /**
     * Listens for GNSS measurements while running, and classifies from what the controller returns
     * as listeners.
     */
    class GnssBatchTask extends DiscernTask
    {
        private GnssListener gnssListener;

        public GnssBatchTask() {
            super();
            this.gnssListener = new GnssListener() {
                @Override
                public void onGnssMeasurements(List<com.amap.location.support.bean.gnss.a> measurements, AmapGnssClock clock) {

                }

                @Override
                public void onGnssStatus(int state) {

                }
            };
        }


        @Override
        public void onStart() {
            SdkCore.services().getGnssController().addGnssListener(gnssListener, context);
        }

        @Override
        public void onStop() {
            SdkCore.services().getGnssController().removeGnssListener(gnssListener);
        }

        /**
         * startTime begins at 0, so the first call classifies at once unless the clock reading is
         * at most timeoutMs - 200. With timeoutMs 2000, later calls within 1800 ms return true and
         * keep the previous result.
         */
        public boolean tryFix(long timestamp) {
            start();

            if (timestamp - startTime <= timeoutMs - 200) {
                return true;
            }

            // The first element is cast to the measurement list and the second to the clock. Fewer
            // than two elements, or no last location, makes this return false so onLocation tries
            // its later options.
            Object[] measurements = SdkCore.services().getGnssController()
                    .getListeners();
            if (measurements != null && measurements.length >= 2 && lastLocation != null) {
                List<com.amap.location.support.bean.gnss.a> list = (List) measurements[0];
                AmapGnssClock gnssClock = (AmapGnssClock) measurements[1];
                int[] data = new int[]{-1, -1};
                SdkCore.getRtkEngine().getIodByRgm(list,
                        gnssClock,
                        timestamp, lastLocation.l(),
                        lastLocation.o(),
                        lastLocation.d(), data);
                // Engine output goes into data; if it writes nothing, -1/-1 is recorded. Either
                // way it is not sent to insetIod2Hmm.
                updateResult(timestamp, data[0], data[1], false);

                // The window restarts only after a classification, so a failed attempt is retried
                // on the next call.
                startTime = timestamp;
                return true;
            }
            return false;
        }


    }

    /**
     * Classifies from the controller's satellites while the satellite listener is attached,
     * preferring a recent good fix when there is one.
     */
    class GnssFixTask extends DiscernTask {
        private GnssSatelliteListener satelliteListener;

        public GnssFixTask() {
            super();
            this.satelliteListener = new GnssSatelliteListener() {
                @Override
                public void onStarted() {
                }

                @Override
                public void onFirstFix(int code) {
                }

                @Override
                public void onStopped() {
                }

                @Override
                public void onSatelliteChanged(int status,
                                               float bearing, List<app.location.stats.LocationStats> list) {
                }
            };
        }

        /**
         * Same effect as the base method, in the opposite order.
         */
        @Override
        public void onLocation(AmapLocation entry) {
            lastLocation = entry;
            lastLocationTime = SdkCore.getClock().now();
        }

        @Override
        public void onStart() {
            SdkCore.services().getGnssController().addSatelliteListener(satelliteListener, context);
        }

        @Override
        public void onStop() {
            SdkCore.services().getGnssController().removeSatelliteListener(satelliteListener);
        }

        public boolean tryFix(long timestamp) {
            start();

            if (timestamp - startTime <= timeoutMs - 200) {
                return true;
            }

            int[] classification;
            boolean shouldUpdate;
            // A stored fix counts only if it is at most timeoutMs old and passes isGoodGpsFix; for
            // example, with timeoutMs 2000, a fix 2500 ms old falls through to the engine.
            if (lastLocation != null
                    && timestamp - lastLocationTime <= timeoutMs
                    && isGoodGpsFix(lastLocation)) {
                classification = new int[]{2, 100};
                shouldUpdate = true;
            } else {
                // Without satellites the window is not restarted, so onLocation falls through to
                // its non-task options.
                if (SdkCore.services().getGnssController().getSatellites() == null) {
                    return false;
                }
                classification = new int[]{-1, -1};
                SdkCore.getRtkEngine().getIod(SdkCore.services().getGnssController().getSatellites(),
                        timestamp, classification);
                shouldUpdate = false;
            }
            // Only the good-fix result 2/100 reaches insetIod2Hmm; the engine's own classification
            // updates only the fields.
            updateResult(timestamp, classification[0], classification[1], shouldUpdate);

            startTime = timestamp;
            return true;
        }
    }

    /**
     * Starts or stops a motion listener from the recorded scene and the reporter's location, and
     * copies the POI name and parking data onto entries.
     */
    class ParkingTask {
        private MotionConfig listener;

        private boolean listening;

        public ParkingTask() {
            this.listener = new MotionConfig(32) {
                @Override
                public void processLocation(com.amap.location.support.bean.location.ResultLocation entry,
                                            LocationExtras locationExtraInfo) {
                    if (entry == null) {
                        return;
                    }

                    // Every non-null result clears channel 100824; channel 100825 is also cleared
                    // when I0() is 1.
                    DispatchHub.clearChannel(100824);

                    if (entry.I0() == 1) {
                        DispatchHub.clearChannel(100825);
                    }
                }
            };
            // Set once here; startListening registers the same configured instance each time.
            this.listener.setIntervalMs(3000);
            this.listener.setLimited(false);
        }

        /**
         * A ResultLocation entry only stops listening and returns, so it never gets the POI or
         * parking extras.
         */
        public void handleLocation(AmapLocation entry) {
            if (entry instanceof com.amap.location.support.bean.location.ResultLocation) {
                stopListening();
                return;
            }

            // When the reporter has a location, listening is neither started nor stopped here,
            // unless the recorded scene is 2.
            LocationInfo info =
                    SdkCore.getReporter().getLocation();
            if (info != null) {
                entry.l0(info.getPoiName());

                byte[] extra = (byte[]) info.getExtra("parkInfo");
                if (extra != null) {
                    entry.P("parkInfo", extra);
                }
            } else {
                // Uses the recorded field, which onLocation updates before calling handleLocation.
                if (scene == 1 || scene == 0) {
                    startListening();
                }
            }

            // Checked after the start above, though the two cannot both apply because they need
            // different scene values.
            if (scene == 2) {
                stopListening();
            }
        }

        private void startListening() {
            if (listening) {
                return;
            }
            if (!canListen()) {
                return;
            }
            // Only registers when canListen passes; listening stays false otherwise, so the checks
            // run again on the next call.
            SdkCore.getReporter().onStateChanged(listener, false, context);
            listening = true;
        }

        private void stopListening() {
            if (!listening) {
                return;
            }
            SdkCore.getReporter().onStop(listener);
            listening = false;
        }

        /**
         * Each failed check clears a dispatch channel before refusing: 100832 when GNSS is
         * unsupported, and 100830 when the GNSS switch is off or the app is in the background.
         */
        private boolean canListen() {
            if (!SdkCore.services().getGnssController().isSupported()) {
                DispatchHub.clearChannel(100832);
                return false;
            }
            if (!SdkCore.getComponents().isGnssSwitchOn()) {
                DispatchHub.clearChannel(100830);
                return false;
            }
            if (!AppStatHelper.isAppForeground()) {
                DispatchHub.clearChannel(100830);
                return false;
            }
            return true;
        }
    }

}
