/*
 * Assigns a scene code and confidence to each valid location passed to onLocation and writes them
 * into that location. Each call picks one source: a direct rule for accurate chip GPS fixes, the
 * RTK engine's getIod on satellite status, getIodByRgm on raw measurements, or fallback rules on
 * AppStatHelper's last scan. The type and subtype of a recent ResultLocation can then override the
 * outcome. The satellite listener, raw listener and a 3 s location request are registered lazily
 * from onLocation and released by stopAll; their callbacks update scene, confidence and the
 * lastSatTime, lastFixTime and lastGnssTime stamps that onLocation checks for freshness.
 * start(request) must run first, because every registration needs its TaskContext and enabled is
 * set only when the engine model initializes.
 */
package app.location.detect;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import app.location.stats.LocationStats;
import com.amap.location.support.bean.location.AmapLocation;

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
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.DeviceSupport;
import f.c.c.o.runtime.FileUtil;
import f.c.c.o.runtime.LocationUtil;
import f.c.c.o.runtime.RuntimeCache;
import util.log.LogUtil;
import location.guard.LocationGuarder;
import model.loader.ModelLoader;

import java.io.File;
import java.util.List;

/**
 * Iod识别
 */
public class IodDiscern implements IodManager.IodListener {
    /**
     * Callbacks accept an update 200 ms early, and cached results count as fresh for intervalMs +
     * 3000 ms.
     */
    private int intervalMs = 2000;//iod结果的更新频率
    /**
     * -1 means no current result. Callbacks and setIodResult write it, and failed freshness checks
     * clear it.
     */
    private int scene = -1;
    private int confidence = -1;
    /**
     * When false, isRawFresh returns false without registering the raw listener.
     */
    private boolean rawEnabled = true;
    /**
     * Together with DeviceSupport and I() == 770, excludes a GPS fix from the direct outcome-2
     * rule in onLocation.
     */
    private boolean allowOverride;
    /**
     * Set only when initIod returns 1; until then onLocation and updateGpsFix return at once.
     */
    private boolean enabled = false;
    /**
     * Set through setStatic; when true, the osd-scene override in onLocation yields 0.
     */
    private boolean stationary;
    /**
     * 模型下载
     */
    private ModelLoader modelDownloader;
    /**
     * 上次根据卫星状态计算iod的时间
     */
    private long lastSatTime;
    /**
     * 上次根据原始观测量计算iod的时间
     */
    private long lastFixTime;
    /**
     * 上次收到lastGnssLocation的时间
     */
    private long lastGnssTime;
    /**
     * 上次传入的有效定位
     */
    private AmapLocation lastLocation;
    /**
     * 上次存储的gps定位，用于后续构建结果解析
     */
    private com.amap.location.support.bean.location.ResultLocation lastGnssLocation;
    private String osdScene;
    /**
     * 传递轨迹点给iod
     */
    private MotionConfig motionConfig = new MotionConfig(32) {
        // Receives fixes from the request started by startLocationCallback and clears two dispatch
        // channels. It records the fix with forceStop false, so that request stays active.
        @Override
        public void processLocation(com.amap.location.support.bean.location.ResultLocation location, LocationExtras extras) {
            if (location != null) {
                DispatchHub.clearChannel(100824);
                if (location.I0() == 1) {
                    DispatchHub.clearChannel(100825);
                }
            }
            updateGpsFix(location, false);
        }
    };
    private TaskContext request;

    /**
     * Values come from IodManager's cloud config; nothing is registered until start.
     */
    public IodDiscern(int interval, boolean rgm, boolean filterIns, String osd) {
        intervalMs = interval;
        rawEnabled = rgm;
        allowOverride = filterIns;
        osdScene = osd;
    }

    /**
     * These flags make each register/unregister call idempotent, so the freshness checks can call
     * register on every location.
     */
    private boolean locationRegistered = false;
    private boolean satelliteRegistered = false;
    private boolean rawRegistered = false;

    private GnssSatelliteListener satelliteCallback = new GnssSatelliteListener() {
        @Override
        public void onStarted() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onFirstFix(int ttffMillis) {
        }

        // With intervalMs 2000, an update is handled at most once every 1800 ms. The result is
        // cached without an HMM push. The raw listener is released here, so raw measurements are
        // used only while satellite updates are missing. For scene 0 or 1 a recent GNSS fix is
        // ensured; any other scene releases the location request.
        @Override
        public void onSatelliteChanged(int timestamp, float fps, List<LocationStats> satellites) {
            if (satellites == null) {
                return;
            }

            long curTime = SdkCore.getEnvironment().elapsedRealtime();
            if ((curTime - lastSatTime) >= intervalMs - 200) {
                int[] result = new int[]{-1, -1};
                SdkCore.getRtkEngine().getIod(satellites, curTime, result);
                setIodResult(curTime, result[0], result[1], false);
                lastSatTime = curTime;
                if (scene == 1 || scene == 0) {
                    checkGnssRecent(lastSatTime);
                } else {
                    stopLocationCallback();
                }
                unregisterRawCallback();
            }
        }
    };
    private GnssListener rawGnssCallback = new GnssListener() {
        @Override
        public void onGnssStatus(int gpsStatus) {
        }

        // Needs lastLocation, which only onLocation sets, so measurements that arrive before the
        // first valid location are ignored. Throttling and follow-up match the satellite callback.
        @Override
        public void onGnssMeasurements(List<com.amap.location.support.bean.gnss.a> measurements, AmapGnssClock clock) {
            if (measurements == null) {
                return;
            }

            long curTime = SdkCore.getEnvironment().elapsedRealtime();
            if (curTime - lastFixTime >= intervalMs - 200 && lastLocation != null) {
                int[] result = new int[]{-1, -1};
                SdkCore.getRtkEngine().getIodByRgm(measurements, clock, curTime, lastLocation.l(), lastLocation.o(), lastLocation.d(), result);
                setIodResult(curTime, result[0], result[1], false);
                lastFixTime = curTime;
                if (scene == 1 || scene == 0) {
                    // Passes curTime, so freshness is judged against this raw update.
                    checkGnssRecent(curTime);
                } else {
                    stopLocationCallback();
                }
            }
        }
    };

    /**
     * iod场景状态更新
     */
    private void setIodResult(long time, int scene, int confidence, boolean updateStatus) {
        // updateStatus is true only for results decided in onLocation; those are also inserted
        // into the engine HMM, while callback results are only cached.
        this.scene = scene;
        this.confidence = confidence;
        if (updateStatus) {
            SdkCore.getRtkEngine().insetIod2Hmm(time, scene, confidence);
        }
    }

    /**
     * 启动校验的函数服务
     */
    private boolean checkGnssRecent(long curTime) {
        // True only when a ResultLocation arrived within 3 s of elapsed time, so callers may
        // dereference lastGnssLocation after a true result. Otherwise it starts the location
        // request if canUseGnss allows it.
        boolean result = (curTime - lastGnssTime <= 3 * 1000 && lastGnssLocation != null);
        if (!result && canUseGnss()) {
            startLocationCallback();
        }
        return result;
    }

    /**
     * 检查当前是否有卫星状态
     */
    private boolean isIodFresh(long curTime, AmapLocation location) {
        // Registering here is a side effect, so the first call usually finds no fresh data. Fresh
        // means within intervalMs + 3000 ms, 5000 ms for the default interval. Stale results are
        // reset to -1 so they cannot reach the outcome. After reset, lastSatTime is 0, so this
        // stays stale until a new update arrives.
        registerSatelliteCallback();
        if (curTime - lastSatTime <= intervalMs + 3 * 1000) {
            return true;
        }
        scene = -1;
        confidence = -1;
        return false;
    }

    /**
     * 检查未处理的卫星状态
     */
    private boolean isRawFresh(long curTime, AmapLocation location) {
        // Same pattern as isIodFresh for the raw listener; when raw use is off, it returns before
        // touching scene or confidence.
        if (!rawEnabled) {
            return false;
        }
        registerRawCallback();
        // Judged by lastFixTime, which the raw callback records.
        if (curTime - lastFixTime <= intervalMs + 3 * 1000) {
            return true;
        }
        scene = -1;
        confidence = -1;
        return false;
    }

    /**
     * 加载模型参数
     */
    private double[] loadModelParams() {
        // Four parameters for initIod. The defaults are replaced only when iod_model_settings has
        // at least four comma-separated parts, and extra parts are ignored. If a part fails to
        // parse, the values assigned before it are kept.
        double[] p = {27.69, 7.93, 27.48, 7.97};
        try {
            String settings = CloudSwitchPrefs.getString2("iod_model_settings", "");
            if (!LocationUtil.isNullOrEmpty(settings)) {
                String[] parts = settings.split(",");
                if (parts.length >= 4) {
                    p[0] = Double.parseDouble(parts[0]);
                    p[1] = Double.parseDouble(parts[1]);
                    p[2] = Double.parseDouble(parts[2]);
                    p[3] = Double.parseDouble(parts[3]);
                }
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }

        return p;
    }

    /**
     * 检查是否可以使用gps
     */
    private boolean canUseGnss() {
        // Checks support, then the switch, then the foreground, and clears a dispatch channel on
        // the first failure; switch-off and background clear the same channel.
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

    /**
     * 启动定位服务
     */
    private void startLocationCallback() {
        // Asks for a location every 3 s with no limit; does nothing when already registered or
        // when there is no request.
        if (!locationRegistered && request != null) {
            motionConfig.setIntervalMs(3 * 1000);
            motionConfig.setLimited(false);
            SdkCore.getReporter().onStateChanged(motionConfig, false, request);
            locationRegistered = true;
        }
    }

    /**
     * 关闭定位服务
     */
    private void stopLocationCallback() {
        if (locationRegistered) {
            SdkCore.getReporter().onStop(motionConfig);
            locationRegistered = false;
        }
    }

    /**
     * 注册卫星服务
     */
    private void registerSatelliteCallback() {
        if (!satelliteRegistered && request != null) {
            SdkCore.services().getGnssController().addSatelliteListener(satelliteCallback, request);
            satelliteRegistered = true;
        }
    }

    /**
     * 关闭注册卫星服务
     */
    private void unregisterSatelliteCallback() {
        if (satelliteRegistered) {
            SdkCore.services().getGnssController().removeSatelliteListener(satelliteCallback);
            satelliteRegistered = false;
        }
    }

    /**
     * 启动gps数据服务
     */
    private void registerRawCallback() {
        if (!rawRegistered && request != null) {
            SdkCore.services().getGnssController().addGnssListener(rawGnssCallback, request);
            rawRegistered = true;
        }
    }

    /**
     * 关闭gps服务
     */
    private void unregisterRawCallback() {
        if (rawRegistered) {
            SdkCore.services().getGnssController().removeGnssListener(rawGnssCallback);
            rawRegistered = false;
        }
    }

    /**
     * 检查是否处于导航状态且场景不为7
     */
    private boolean isGnssAvailable() {
        return AppStatHelper.isNaviActive() && AppStatHelper.getSceneId() != 7;
    }

    /**
     * True during navigation outside scene 7 when the last scan is at most 3 s old by wall clock
     * and has DOP type 0–2, satellite type 4, or fix type 3, 6 or 8.
     */
    private boolean isRecentGoodSignal() {
        return isGnssAvailable() && AppStatHelper.getLastScan() != null &&
                SdkCore.getEnvironment().currentTimeMillis() - AppStatHelper.getLastScan().getTime() <= 3 * 1000 &&
                (AppStatHelper.getLastScan().getDopType() == 0 || AppStatHelper.getLastScan().getDopType() == 1 ||
                        AppStatHelper.getLastScan().getDopType() == 2 || AppStatHelper.getLastScan().getSatelliteType() == 4 ||
                        AppStatHelper.getLastScan().getFixType() == 3 ||
                        AppStatHelper.getLastScan().getFixType() == 6 || AppStatHelper.getLastScan().getFixType() == 8);
    }

    /**
     * 判读是否进入隧道
     */
    private boolean isRecentTunnelExit() {
        // Uses the same navigation and 3 s gate as isRecentGoodSignal, but matches only satellite
        // type 2.
        return isGnssAvailable() && AppStatHelper.getLastScan() != null &&
                SdkCore.getEnvironment().currentTimeMillis() - AppStatHelper.getLastScan().getTime() <= 3 * 1000 &&
                AppStatHelper.getLastScan().getSatelliteType() == 2;
    }

    /**
     * 回调接口
     */

    @Override
    public void reset() {
        // Zeroing lastSatTime makes the next isIodFresh stale. enabled and request are kept, so
        // later locations can register again.
        stopAll();
        scene = -1;
        confidence = -1;
        lastSatTime = 0;
    }

    @Override
    public void setStatic(boolean statics) {
        stationary = statics;
    }

    /**
     * forceStop true, used by onLocation and IodManager, releases the location request once a fix
     * is recorded; the location-request callback passes false.
     */
    @Override
    public void updateGpsFix(AmapLocation location, boolean forceStop) {
        if (!enabled) {
            return;
        }
        if (location == null) {
            return;
        }
        // Only objects of type ResultLocation count as GNSS fixes; other locations are ignored here.
        if (location instanceof com.amap.location.support.bean.location.ResultLocation) {
            lastGnssLocation = (com.amap.location.support.bean.location.ResultLocation) location;
            lastGnssTime = SdkCore.getEnvironment().elapsedRealtime();
            if (forceStop)
                stopLocationCallback();
        }
    }

    /**
     * Same as reset; the listener can be used again without a new start.
     */
    @Override
    public void stop() {
        reset();  //停止所有状态
    }

    @Override
    public void onNetworkLocation(AmapLocation location) {
    }

    /**
     * The final outcome is written into outdoorLoc through the P, a0 and b0 calls near the end.
     * Locations that fail v0 are ignored.
     */
    @Override
    public void onLocation(AmapLocation outdoorLoc) {
        if (!enabled) {
            return;
        }
        //检查传递点的有效性
        if (!AmapLocation.v0(outdoorLoc)) {
            return;
        }
        // lastLocation feeds the raw callback. updateGpsFix refreshes lastGnssTime here only when
        // outdoorLoc is itself a ResultLocation.
        lastLocation = outdoorLoc;
        updateGpsFix(outdoorLoc, true);
        long currTime = SdkCore.getEnvironment().elapsedRealtime();
        //gps定位需传递给引擎
        String provider = outdoorLoc.D();
        // Only gps-provider fixes go to the engine, stamped with the elapsed time of this call.
        if ("gps".equals(provider)) {
            SdkCore.getRtkEngine().sendChipGps(outdoorLoc.n(),
                    SdkCore.getEnvironment().elapsedRealtime(), outdoorLoc.l(), outdoorLoc.o(), outdoorLoc.d(),
                    outdoorLoc.G(), outdoorLoc.e(), outdoorLoc.c());
        }

        // -1/-1 remains when no branch decides, e.g. a gps fix that fails the direct rule while
        // satellite results are stale.
        int outcome = -1;
        int trust = -1;
        //下述是调用方法判断数据结果
        if ("gps".equals(provider) && outdoorLoc.c() <= 10f && outdoorLoc.G() >= 2.8
                && !(DeviceSupport.isSupported() && outdoorLoc.I() == 770 && allowOverride)) {
            // A gps fix with c() at most 10 and G() at least 2.8, outside the excluded I() == 770
            // case, gives outcome 2 with trust 100. This result is pushed to the HMM, and all
            // three registrations are released.
            outcome = 2;
            trust = 100;
            setIodResult(currTime, outcome, trust, true);
            stopAll();
        } else if (isIodFresh(currTime, outdoorLoc)) {
            // Reached only when the direct rule fails. For scene 0 or 1 with a fix in the last 3
            // s, retype "3" with subType "2" gives 3, and with "4" gives 4, both trust 90.
            // parkInfo on outdoorLoc gives 5 with trust 70 whatever the type.
            outcome = scene;
            trust = confidence;
            if ((outcome == 1 || outcome == 0) && checkGnssRecent(currTime)) {
                String type = lastGnssLocation.getRetype();
                String subType = lastGnssLocation.getSubType();
                if (!outdoorLoc.L("parkInfo")) {
                    if ("3".equals(type) && "2".equals(subType)) {
                        outcome = 3;
                        trust = 90;
                    } else if ("3".equals(type) && "4".equals(subType)) {
                        outcome = 4;
                        trust = 90;
                    }
                } else {
                    outcome = 5;
                    trust = 70;
                }
            }

        } else if (!"gps".equals(provider)) {
            // Non-gps locations with stale satellite results try raw results first. The fallbacks
            // in order: recent type-2 scan gives 1/101, good signal gives 2/102, navigation with a
            // ready guarder gives 2/103, and anything else gives 1/50. Each fallback is pushed to
            // the HMM.
            if (isRawFresh(currTime, outdoorLoc)) {
                outcome = scene;
                trust = confidence;
            } else {
                if (isRecentTunnelExit()) {
                    outcome = 1;
                    trust = 101;
                    setIodResult(currTime, outcome, trust, true);
                } else if (isRecentGoodSignal()) {
                    outcome = 2;
                    trust = 102;
                    setIodResult(currTime, outcome, trust, true);
                } else if (isGnssAvailable() && LocationGuarder.getInstance().isReady()) {
                    outcome = 2;
                    trust = 103;
                    setIodResult(currTime, outcome, trust, true);
                } else {
                    outcome = 1;
                    trust = 50;
                    setIodResult(currTime, outcome, trust, true);
                }
            }
            // The same ResultLocation override as above, applied to every outcome except 2;
            // checkGnssRecent may also start the location request.
            if (outcome != 2 && checkGnssRecent(currTime)) {
                String type = lastGnssLocation.getRetype();
                String subType = lastGnssLocation.getSubType();
                if (!outdoorLoc.L("parkInfo")) {
                    if ("3".equals(type) && "2".equals(subType)) {
                        outcome = 3;
                        trust = 90;
                    } else if ("3".equals(type) && "4".equals(subType)) {
                        outcome = 4;
                        trust = 90;
                    }
                } else {
                    outcome = 5;
                    trust = 70;
                }
            }
        }

        //outcome为1且场景匹配时，重新判断结果
        if (outcome == 1 && AppStatHelper.matchesScene(osdScene) &&
                LocationGuarder.getInstance().isReady() && !isRecentTunnelExit()) {
            // In the osdScene scene, with a ready guarder and no recent type-2 scan, outcome 1
            // becomes 2 only when a good signal was seen recently and the device is not
            // stationary; otherwise it becomes 0. Trust becomes 105.
            if (!isRecentGoodSignal() || stationary) {
                outcome = 0;
            } else {
                outcome = 2;
            }
            trust = 105;
            setIodResult(currTime, outcome, trust, true);
        }

        //写入识别结果
        outdoorLoc.P("scence", outcome == 0 ? -1 : outcome);
        outdoorLoc.P("confidence", outcome == 0 ? -1 : trust);

        //将iod数据存入gps数据
        outdoorLoc.a0(outcome == -1 ? -1 : scene);//识别失败时写入-1
        outdoorLoc.b0(outcome == -1 ? -1 : confidence);

        // Reported even when outcome is -1.
        AppStatHelper.onStatusEvent("cmdappiod", scene, confidence, null);//上报iod状态
        // Onto a location of another type, copies E() and any parkInfo from a ResultLocation
        // received within 3 s.
        if (!(outdoorLoc instanceof com.amap.location.support.bean.location.ResultLocation) &&
                lastGnssLocation != null && (currTime - lastGnssTime <= 3 * 1000)) {
            outdoorLoc.l0(lastGnssLocation.E());
            byte[] parkInfo = (byte[]) lastGnssLocation.p("parkInfo");
            if (parkInfo != null) {
                outdoorLoc.P("parkInfo", parkInfo);//附带停车场数据
            }
        }
        if (outcome != -1) {
            // e.g. scene 2 and confidence 100 store "2,100".
            String key = scene + "," + confidence;
            DeviceIdProvider.getInstance().put("iod", key);
        }
    }

    /**
     * request is stored first because every register call returns early without it.
     */
    @Override
    public void start(TaskContext request) {
        this.request = request;
        int osVersion = DeviceInfo.getPlatformType();
        // Only for platform type 8, the model archive in the working directory is unzipped.
        if (osVersion == 8) {
            File originFolder = new File(System.getProperty("user.dir") + File.separator +
                    RuntimeCache.getValue("iod_model_name", "iod_model.zip"));
            FileUtil.unzip(originFolder.getAbsolutePath(), ".", true);//解压iod模型文件
        }
        //关于资源的加载
        String modelDir = FileUtil.getDataDir() + "/gnss/model/RF";
        // valid decides whether initIod is tried at all.
        boolean valid = SdkCore.getEnvironment().copyAsset("model/RF", modelDir);//将模型数据放到指定文件夹下
        if (osVersion == 8) {
            LogUtil.debug("IodDiscern", "init release model success: " + valid);
        }

        //下载最新的模型配置
        modelDownloader = new ModelLoader(request, "gnss_cn0_model", "https://models.example/model/get") {
            @Override
            public int getModelId() {
                return 0;
            }

            @Override
            public int getAreaLevel() {
                return 3;
            }

            // A successful download stores its version string under iod_model_settings, the key
            // that loadModelParams splits into four numbers.
            @Override
            public void onModelReady(boolean success, long timestamp, String version) {
                if (success) {
                    CloudSwitchPrefs.putString3("iod_model_settings", version);
                }
            }
        };
        modelDownloader.load();

        //读取模型信息并进行初始化
        if (valid) {
            // Only 1 enables processing; any other value leaves onLocation and updateGpsFix
            // inactive.
            int result = SdkCore.getRtkEngine().initIod(modelDir, loadModelParams());
            if (result == 1) {
                enabled = true;
            } else {
                LogUtil.warn("IodDiscern", "init : " + result);
            }
            if (osVersion == 8) {
                LogUtil.debug("IodDiscern", "init iod success: " + result);
            }
        } else {
            LogUtil.warn("IodDiscern", "assets is: " + valid);
        }
    }

    /**
     * Clears all three flags, so later freshness checks register again.
     */
    public void stopAll() {
        stopLocationCallback();
        unregisterSatelliteCallback();
        unregisterRawCallback();
    }
}
