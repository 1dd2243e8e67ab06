/*
 * Runs raw GNSS fixes from the system location controller through a chain of checks: forged-fix
 * classification, the restrictor, the algorithm localizer and an indoor check. Only a fix that
 * passes every check reaches fusionEngine, dispatchLocation, the recent-location cache and the
 * heartbeat. Each rejecting check records its own reason through LocationState and returns early,
 * so later checks never see that fix. Each accepted fix re-arms two handler tasks: one drops the
 * heartbeat request when fixes stop, and the other resumes fusionEngine. Optional extra sources
 * (softLocator, hmsLocator) exist only under debug on some platforms; app scene changes start and
 * stop them, and their fixes go straight to listener.
 */
package gnss.locate.rtk;

import com.amap.ams.gnss.GnssSoftLocator;
import app.location.stats.LocationStats;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.ResultLocation;

import app.gnss.GnssAlgoManager;
import app.gnss.GnssLocalizer;
import app.gnss.GnssRestrictor;
import app.gnss.GnssSignalCollector;
import app.gnss.algo.GnssAlgoConfig;
import location.cache2.RecentLocCache;
import location.callback.GnssListener;
import app.core.SdkCore;
import app.cloud.config.CloudCallback;
import app.cloud.config.CloudConfig;
import app.location.core.base.data.LocationExtras;
import app.plugin.table.DeviceInfo;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.engine.gnss.GnssSatelliteListener;
import f.c.c.o.engine.gnss.LocationListener;
import location.locator.AbstractLocator;
import location.locator.LocationReceiver;
import location.locator.LocatorFactory;
import util.log.LogUtil;
import app.location.motion.MotionConfig;
import location.state.LocationState;
import app.status.AppStatHelper;
import app.status.AppStatListener;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.DeviceSupport;
import f.c.c.o.runtime.GeoMath;
import f.c.c.o.runtime.LocationUtil;
import app.location.detect.GpsLossMonitor;
import app.location.detect.IodManager;
import app.location.detect.NmeaCheckDetector;
import app.location.client.params.LocationFilter;
import app.location.provider.LocationProvider;
import app.location.model.LocationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The constructor must run before doStart, because it builds the handler, the filters and the
 * optional locators that doStart and doStop use; release is the final teardown.
 */
public class GnssRtkProvider extends LocationProvider {
  private final GnssSignalCollector          sensorCollector;
  private final GpsLossMonitor motionChecker;
  private final GnssAlgoManager rtkTrackFilter;
  private final LocationFilter fusionEngine;
  private final GnssLocalizer altitudeFilter;
  private boolean debugMode;
  private TaskContext locationConfig;
  private Scheduler handler;
  /**
   * Delay in ms after the last accepted fix before heartbeatRemoveTask fires; setStationary
   * switches it between 5000 and 10000.
   */
  private int requestTimeout = 10000;
  /**
   * Delay before softGnssTimeoutTask resumes fusionEngine; it is 2000 until setStationary sets
   * 1200 (stationary) or 10000.
   */
  private int softTimeout = 2000;
  private boolean heartbeatEnable = false;
  /**
   * Heartbeat interval in ms while movement stays below disThreshold; cacheLocation also compares
   * currentInterval with this value by equality to choose stricter checks.
   */
  private int defaultTime = 300000;
  /**
   * Heartbeat interval used once the heartbeat result shows movement of at least disThreshold.
   */
  private int highFrequency = 10000;
  private int disThreshold = 2000;
  /**
   * When true, fusionEngine is not paused after each accepted fix, and doStart arms the soft
   * timeout at 100 ms; it is static, so every instance shares it.
   */
  public static boolean keepAlgoSoft;
  private final ForgeryFilter forgeryFilter;
  private final IndoorFilter indoorFilter;
  private boolean softRtkExpansion;
  /**
   * Scene ids wrapped in '#' on both sides, so isRtkScene matches whole ids only: "#1#" never
   * matches scene 11.
   */
  private String rtkSceneList = "#5#1#2#";
  /**
   * Reacts only to flag value 2: starts softLocator while the current scene is in rtkSceneList and
   * stops it otherwise; hmsLocator follows a separate rule.
   */
  AppStatListener sceneListener = new AppStatListener() {

    @Override
    public long getFlags() {
      return 2L;
    }

    @Override
    public void onFlagsChanged(int flags) {
      if (flags != 2) {
        return;
      }
      try {
        boolean inScene = isRtkScene(AppStatHelper.getSceneId());
        if (inScene) {
          if (softLocator != null) {
            softLocator.start();
          }
        } else {
          if (softLocator != null) {
            softLocator.stop();
          }
        }
        // hmsLocator ignores rtkSceneList and runs only while the scene id is exactly 5.
        if (AppStatHelper.getSceneId() == 5) {
          if (hmsLocator != null) {
            hmsLocator.start();
          }
        } else {
          if (hmsLocator != null) {
            hmsLocator.stop();
          }
        }

        LogUtil.info("gpsloc", "rtk scene:" + AppStatHelper.getSceneId() + "," + inScene);
      } catch (Exception e) {
        LogUtil.errorWithTrace("gpsloc", e);
      }
    }
  };
  /**
   * Distance between the last known location and the current fix; it is appended to the heartbeat
   * extras and reset to 0 when movement falls below disThreshold.
   */
  private int lastDistance = 0;
  /**
   * Starts equal to defaultTime, so the first heartbeat uses the default interval and the stricter
   * accuracy and bearing checks.
   */
  private int currentInterval = 300000;
  /**
   * Receives the system GNSS fixes; the constructor sets the minimum time to 1000 ms, and doStart
   * replaces it with getInterval(). Exceptions from handleLocation are logged so they never escape
   * the callback.
   */
  private LocationListener locationListener = new LocationListener("location") {
    @Override
    public void onLocationChanged(AmapLocation location) {
      try {
        handleLocation(location);
      } catch (Exception e) {
        LogUtil.errorWithTrace("gpsloc", e);
      }
    }

    @Override
    public void onStatusChanged(String provider, int status) {
      if (listener != null) {
        listener.onStatusChanged(provider, status);
      }
    }

    @Override
    public void onProviderEnabled(String provider) {
      DispatchHub.writeBinary(110145, ("provider enable:" + provider).getBytes());
    }

    @Override
    public void onProviderDisabled(String provider) {
      // Only disabling the "gps" provider clears channel 111; every provider disable is still
      // recorded.
      if ("gps".equals(provider)) {
        LogUtil.info("gpsloc", "gps closed");
        DispatchHub.clearChannel(111);
      }
      DispatchHub.writeBinary(110146, ("provider disable:" + provider).getBytes());
    }
  };
  /**
   * Receives softLocator fixes and forwards them straight to listener, bypassing the
   * handleLocation checks; only "gps"-source fixes of type 14 or 15 pass.
   */
  private LocationReceiver rtkListener = new LocationReceiver() {

    @Override
    public void onStatusChanged(String provider, int status) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onLocationChanged(AmapLocation location) {
      if (!AmapLocation.isValid(location)) {
        LogUtil.warn("gpsloc", "rtk loc is null");
        return;
      }
      if ("gps".equals(location.getSourceName())
          && (location.getType() == 14 || location.getType() == 15)) {
        // While hmsLocator holds a fix younger than its timeout, soft fixes are dropped, so that
        // source takes priority.
        if (hmsLocator != null && hmsLocator.isFresh()) {
          return;
        }
        if (listener != null) {
          listener.handleLocation(location);
        }
      }
    }

    @Override
    public void handleLocation(AmapLocation l) {
    }
  };
  /**
   * Output callback handed to fusionEngine; every fused result goes unchanged to listener.
   */
  private LocationListener locationForward = new LocationListener() {
    @Override
    public void onLocationChanged(AmapLocation location) {
      if (listener != null)
        listener.handleLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
  };
  /**
   * Fires only when no accepted fix re-armed it within requestTimeout: it records the gap, starts
   * motionChecker (stopped again by the next accepted fix) and drops the heartbeat request.
   */
  private Runnable heartbeatRemoveTask = new Runnable() {
    @Override
    public void run() {
      DispatchHub.writeBinary(110103, null);
      motionChecker.start();
      removeHeartbeat();
    }
  };
  /**
   * Resumes fusionEngine after softTimeout without an accepted fix, unless LocationState's reason
   * is 2 or 3.
   */
  private Runnable softGnssTimeoutTask = new Runnable() {
    @Override
    public void run() {
      if (2 == LocationState.getReason() || 3 == LocationState.getReason()) {
        return;
      }
      LogUtil.info("gpsloc", "soft gnss timeout");
      fusionEngine.resume();
    }
  };
  private GnssListener satelliteListener;
  private GnssSatelliteListener gnssStatusListener = new GnssSatelliteListener() {
    @Override
    public void onStarted() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onFirstFix(int ttffMillis) {

    }

    @Override
    public void onSatelliteChanged(int satellitesCount, float snrSum,
                                   List<LocationStats> satList) {
      // Reads the field once into a local, so a concurrent setSatelliteCallback(null) between the
      // check and the call cannot cause a null dereference; the list is copied for the callback.
      GnssListener callback = satelliteListener;
      if (callback != null) {
        callback
            .onSatelliteChanged(satellitesCount, snrSum, new ArrayList<>(satList));
      }

    }
  };
  private long lastRequestTime = 0;

  /**
   * Builds the scheduler first, because the timeout tasks post to it. rtkTrackFilter is
   * initialized before fusionEngine and altitudeFilter receive it. NmeaCheckDetector is started
   * here, not in doStart.
   */
  public GnssRtkProvider(boolean debug, TaskContext config) {
    this.debugMode = debug;
    this.locationConfig = config;
    handler = SdkCore.getSchedulerFactory().createScheduler(locationConfig, null);
    NmeaCheckDetector.getInstance().start(locationConfig);
    sensorCollector = new GnssSignalCollector(config);
    motionChecker = new GpsLossMonitor(config);
    rtkTrackFilter = new GnssAlgoManager();
    rtkTrackFilter.initialize(debug);
    GnssRestrictor.getInstance().loadConfig(config, debug);
    fusionEngine = new LocationFilter(rtkTrackFilter, locationForward, config);
    altitudeFilter = new GnssLocalizer(config, rtkTrackFilter);
    forgeryFilter = new ForgeryFilter();
    indoorFilter = new IndoorFilter();
    // A minimum distance of 0 means fixes are limited by time only.
    locationListener.setMinTime(1000L);
    locationListener.setMinDistance(0.0);
    // Optional sources, the heartbeat config and keepAlgoSoft load only under debug on platforms
    // other than 12; otherwise softLocator and hmsLocator stay null and heartbeatEnable stays
    // false, so cacheLocation returns at once.
    if (debug && DeviceInfo.getPlatformType() != 12) {
      String defaultType = CloudConfig.getInstance().getString("rtk_type_soft", "amap");
      rtkSceneList = CloudConfig.getInstance().getString("rtk_type_soft_scene", rtkSceneList);
      // softLocator is built whenever rtk_type_soft is non-empty; the default "amap" means it is
      // built unless the config supplies an empty value.
      if (!LocationUtil.isNullOrEmpty(defaultType)) {
        softLocator = new GnssSoftLocator();
        softLocator.prepare();
        softLocator.setListener(rtkListener);
      }
      softRtkExpansion = CloudConfig.getInstance().getBoolean("softrtk_expansion", true);
      // hmsLocator needs both the cloud value "hms" and a matching device check.
      if ("hms".equals(CloudConfig.getInstance().getString("rtk_type_sys", ""))
          && (DeviceSupport.isHuaweiDevice() || DeviceSupport.isHmsDevice())) {
        hmsLocator = new HmsLocator();
      }
      // Each time the "heartbeat" config is present, the four values are re-read, and any missing
      // key keeps the current value.
      CloudConfig.getInstance().register(new CloudCallback("heartbeat") {

        @Override
        public void onPresent() {
          JSONObject obj = CloudConfig.getInstance().getJSONObject("heartbeat", new JSONObject());
          try {
            heartbeatEnable = obj.optBoolean("enable", heartbeatEnable);
            defaultTime = obj.optInt("default_time", defaultTime);
            highFrequency = obj.optInt("high_frequency", highFrequency);
            disThreshold = obj.optInt("dis_threshold", disThreshold);
          } catch (Exception e) {
          }
        }

        @Override
        public void onAbsent() {
        }
      }, config);
      // keepAlgoSoft is read only on platform type 8; being static, it changes behaviour for all
      // instances.
      if (DeviceInfo.getPlatformType() == 8) {
        keepAlgoSoft = CloudConfig.getInstance().getBoolean("keepAlgoSoft", keepAlgoSoft);
      }
    }
  }

  /**
   * For example, scene 5 builds "#5#", which "#5#1#2#" contains, so it returns true; scene 3
   * builds "#3#", which it does not contain, so it returns false.
   */
  private boolean isRtkScene(int sceneId) {
    return rtkSceneList.contains("#" + sceneId + "#");
  }

  /**
   * The order of checks matters: forgeryFilter first, then the restrictor, then rtkTrackFilter
   * update and altitudeFilter, then indoor. Rejections set reason 1, 2, 3 or 5 and stop before any
   * dispatch.
   */
  private void handleLocation(AmapLocation l) {
    if (!AmapLocation.isValid(l)) {
      LogUtil.warn("gpsloc", "gps loc is null");
      return;
    }
    // Each valid fix clears the entry channel chosen by navigation state; the matching pair
    // (102213/102208) is cleared only after the fix is dispatched.
    DispatchHub.clearChannel(
        AppStatHelper.isNavigating() ? 102212 : 102207);
    if (AppStatHelper.isSceneFive()) {
      DispatchHub
          .clearChannel(AppStatHelper.isNavigating() ? 102312
              : 102307);
    }
    NmeaCheckDetector.getInstance().checkLocation(l);
    // Formatted once and reused as the payload of whichever rejection record is written.
    String result = LocationUtil.formatLocation(l, null);
    // -1 means accepted; any other value is the forged subtype, appended after '#', for example
    // "...#3".
    int shake = forgeryFilter.classify(l);
    if (shake != -1) {
      LocationState.updateStateWithReason(1, 1, debugMode);
      DispatchHub.clearChannel(100261);
      DispatchHub
          .writeBinary(110102, (result + "#" + shake).getBytes());
      return;
    }
    // 1 drops the fix; 3 lets it through but sets state 3 further down.
    int filterForward = GnssRestrictor.getInstance().checkLocation(l);
    if (filterForward == 1) {
      LocationState.updateStateWithReason(1, 2, debugMode);
      DispatchHub.writeBinary(110100, result.getBytes());
      return;
    }
    // rtkTrackFilter sees the fix before altitudeFilter, which was built on the same
    // rtkTrackFilter and processes it next.
    rtkTrackFilter.onLocationUpdate(l);
    int altitudeFiltered = altitudeFilter.processLocation(l);
    if (altitudeFiltered == 1) {
      LocationState.updateStateWithReason(1, 3, debugMode);
      DispatchHub.writeBinary(110101, result.getBytes());
      return;
    }
    IodManager.getInstance().notifyLocation(l);
    int indoor = indoorFilter.check(l);
    if (indoor == 1) {
      LocationState.updateStateWithReason(1, 5, debugMode);
      return;
    }
    // State 3 if either the restrictor or the localizer returned 3; otherwise state 2.
    if (filterForward == 3 || altitudeFiltered == 3) {
      LocationState.updateState(3, debugMode);
    } else {
      LocationState.updateState(2, debugMode);
    }
    // Stopped on each accepted fix; heartbeatRemoveTask restarts it when fixes stop.
    motionChecker.stop();
    fusionEngine.onLocation(l);
    dispatchLocation(l);
    DispatchHub
        .clearChannel(AppStatHelper.isNavigating() ? 102213
            : 102208);
    if (AppStatHelper.isSceneFive()) {
      DispatchHub
          .clearChannel(AppStatHelper.isNavigating() ? 102313
              : 102308);
    }
    RecentLocCache.getInstance().add(l);
    DispatchHub.clearChannel(106);
    cacheLocation(l);
    // Pausing after each fix leaves fusionEngine idle while raw fixes flow; softGnssTimeoutTask
    // resumes it if none arrives within softTimeout.
    if (!keepAlgoSoft) {
      fusionEngine.pause();
    }
    // Removing before posting keeps one pending copy of each task, so every accepted fix pushes
    // both deadlines forward.
    handler.remove(heartbeatRemoveTask);
    handler.postDelayed(heartbeatRemoveTask, requestTimeout);
    handler.remove(softGnssTimeoutTask);
    handler.postDelayed(softGnssTimeoutTask, softTimeout);
  }

  /**
   * Sends the fix as extras on a throttled request; the result returns through heartbeatListener,
   * which sets currentInterval for the next call.
   */
  private void cacheLocation(AmapLocation l) {
    if (!heartbeatEnable) {
      return;
    }
    if (!AmapLocation.isValid(l)) {
      return;
    }
    if (l.getRed() > 0) {
      return;
    }
    // At the default interval, a fix is skipped when accuracy times 3.6 exceeds 100 (accuracy 30
    // gives 108, so it is skipped) or bearing exceeds 20.
    if (currentInterval == defaultTime) {
      if (l.getAccuracy() * 3.6f > 100) {
        return;
      }
      if (l.getBearing() > 20) {
        return;
      }
    }
    long now = SdkCore.getClock().elapsedRealtime();
    LocationInfo last = SdkCore.getRequestManager().getLastLocation();
    if (last != null) {
      // Integer division: a gap of 2,999,999 clock units gives 2999 and updates lastDistance,
      // while 3,000,000 gives 3000 and keeps the previous value.
      if ((now - last.getElapsedTime()) / 1000 < 3000) {
        lastDistance = (int) GeoMath
            .distance(last.getLatitude(), last.getLongitude(), l.getLatitude(), l.getLongitude());
      }
    }
    // Throttle: with currentInterval 300000, at most one request goes out per 300000 ms of elapsed
    // time.
    if (now - lastRequestTime < currentInterval) {
      return;
    }
    lastRequestTime = now;
    heartbeatListener.setLimited(true);
    HashMap<String, String> map = new HashMap<>();
    // Fields joined by '#': latitude and longitude with 6 decimals, accuracy and bearing with 1,
    // fix age in seconds, a literal 2, then lastDistance.
    map.put("gpscache", String.format("%.6f", l.getLatitude()) + "#" + String
        .format("%.6f", l.getLongitude()) + "#" + String.format("%.1f", l.getAccuracy()) + "#"
        + String.format("%.1f", l.getBearing())
        + "#" + (SdkCore.getClock().currentTimeMillis() - l.getTime()) / 1000 + "#2#"
        + lastDistance);
    SdkCore.getRequestManager().requestWithExtras(heartbeatListener, locationConfig, map);
  }

  /**
   * Heartbeat results feed IodManager and recompute lastDistance against the last raw location.
   * With disThreshold 2000, 2500 selects highFrequency (10000 ms), while 800 selects defaultTime
   * and resets lastDistance to 0.
   */
  private MotionConfig heartbeatListener = new MotionConfig(2) {
    @Override
    public void processLocation(ResultLocation l,
                                LocationExtras extras) {

      IodManager.getInstance().updateGpsFix(l);

      if (AppStatHelper.getLastRawLocation() != null && l != null) {
        lastDistance = (int) GeoMath.distance(AppStatHelper.getLastRawLocation().getLatitude(),
            AppStatHelper.getLastRawLocation().getLongitude(), l.getLatitude(),
            l.getLongitude());
        // move farther than the threshold switches the heartbeat to the high frequency
        if (lastDistance >= disThreshold) {
          currentInterval = highFrequency;
        } else {
          currentInterval = defaultTime;
          lastDistance = 0;
        }
      }
    }
  };

  /**
   * Called only from heartbeatRemoveTask, so the heartbeat request ends once fixes stop for
   * requestTimeout.
   */
  private void removeHeartbeat() {
    SdkCore.getRequestManager().removeRequest(heartbeatListener);
    LogUtil.info("gpsloc", "request-heartbeat remove");
  }

  @Override
  public void prepare() {
  }

  @Override
  public boolean isRunning() {
    return isStarted();
  }

  /**
   * Registers for fixes at the provider interval, puts satellite updates on the handler's looper,
   * starts fusion and arms both timers. An exception is logged and skips every later step,
   * including scene listener registration.
   */
  @Override
  public void doStart() {
    try {
      locationListener.setMinTime(getInterval());
      SdkCore.services().getGnssController().addLocationListenerWithCallback(locationListener, locationConfig);
      SdkCore.services().getGnssController().addSatelliteListener(gnssStatusListener, handler.getLooper());
      fusionEngine.start();
      LogUtil.info("gpsloc", "req gps update");
      handler.remove(heartbeatRemoveTask);
      handler.postDelayed(heartbeatRemoveTask, requestTimeout);
      handler.remove(softGnssTimeoutTask);
      // With keepAlgoSoft set, the timer fires after 100 ms, so fusionEngine resumes almost at
      // once unless a fix arrives first.
      handler.postDelayed(softGnssTimeoutTask, keepAlgoSoft ? 100L : softTimeout);
      if (GnssAlgoConfig.driftEnabled || GnssAlgoConfig.softEnabled) {
        if (rtkTrackFilter != null) {
          rtkTrackFilter.requestStart();
        }
      }
      AppStatHelper.addListener(sceneListener);
      // Clears the no-move counter, so repeats seen before this start do not count toward the
      // threshold.
      forgeryFilter.reset();
      boolean inScene = isRtkScene(AppStatHelper.getSceneId());
      if (inScene) {
        if (softLocator != null) {
          softLocator.start();
        }
      }
      if (hmsLocator != null && AppStatHelper.getSceneId() == 5) {
        hmsLocator.start();
      }
      LogUtil.info("gpsloc", "rtk is in scene:" + AppStatHelper.getSceneId() + "," + inScene);
    } catch (Exception e) {
      LogUtil.warnWithTrace("gpsloc", "gps request error:", e);
    }
  }

  private AbstractLocator softLocator;
  private HmsLocator hmsLocator;

  /**
   * Stationary gives a 5000 ms heartbeat removal and a 1200 ms soft timeout; moving gives 10000 ms
   * for both.
   */
  @Override
  public void setStationary(boolean stationary) {
    requestTimeout = stationary ? 5000 : 10000;
    softTimeout = stationary ? 1200 : 10000;
    rtkTrackFilter.setFastMode(stationary);
  }

  /**
   * Undoes doStart in roughly reverse order and also stops NmeaCheckDetector; doStart does not
   * start it again.
   */
  @Override
  public void doStop() {
    try {
      AppStatHelper.removeListener(sceneListener);
      handler.remove(heartbeatRemoveTask);
      handler.remove(softGnssTimeoutTask);
      motionChecker.stop();
      fusionEngine.pause();
      SdkCore.services().getGnssController().removeSatelliteListener(gnssStatusListener);
      if (rtkTrackFilter != null) {
        rtkTrackFilter.requestStop();
      }
      SdkCore.services().getGnssController().removeLocationListener(locationListener);
      fusionEngine.stopGnss();
      LogUtil.info("gpsloc", "remove gps update");
      if (softLocator != null) {
        softLocator.stop();
        LogUtil.info("gpsloc", "remove rkt update");
      }
      if (hmsLocator != null) {
        hmsLocator.stop();
        LogUtil.info("gpsloc", "remove hms update");
      }
      NmeaCheckDetector.getInstance().stop();
      indoorFilter.stopIndoor();
    } catch (Exception e) {
      LogUtil.warnWithTrace("gpsloc", "gps remove error:", e);
    }
  }

  /**
   * Final teardown: cancels fusion, destroys the signal collector and releases the optional
   * locators and the indoor request.
   */
  @Override
  public void release() {
    rtkTrackFilter.release();
    sensorCollector.destroy();
    fusionEngine.cancel();
    motionChecker.stop();
    indoorFilter.stopIndoor();
    if (softLocator != null) {
      softLocator.release();
    }
    if (hmsLocator != null) {
      hmsLocator.release();
    }
  }

  /**
   * Only ResultLocation instances become rtkTrackFilter's pending location; other types are
   * ignored.
   */
  @Override
  public void onLocation(AmapLocation l) {
    if (l instanceof ResultLocation) {
      ResultLocation result = (ResultLocation) l;
      rtkTrackFilter.setPendingLocation(result);
    }
  }

  @Override
  public void onResume() {
  }

  @Override
  public void setLowPower(boolean enable) {

  }

  @Override
  public void restartIfRunning() {

  }

  /**
   * Passing null stops satellite forwarding, because the status listener checks for null on each
   * update.
   */
  public void setSatelliteCallback(GnssListener l) {
    satelliteListener = l;
  }

  /**
   * Reads the "forgery" cloud flags once, at construction. classify returns -1 to accept, or
   * subtype 1 to 8 for the rule that matched.
   */
  class ForgeryFilter {
    private boolean xiaomiEnabled = false;
    private boolean vivoEnabled = true;
    private boolean commonEnabled = false;

    private AmapLocation lastAccepted;
    private final NoMoveFilter noMoveFilter;

    public ForgeryFilter() {
      noMoveFilter = new NoMoveFilter();
      try {
        JSONObject config = CloudConfig.getInstance().getJSONObject("forgery", new JSONObject());
        xiaomiEnabled = config.optBoolean("xiaomi", xiaomiEnabled);
        vivoEnabled = config.optBoolean("vivo", vivoEnabled);
        commonEnabled = config.optBoolean("common", commonEnabled);
        LogUtil.info("gpsloc", "eanble:" + "," + (xiaomiEnabled ? 1 : 0) + "," + (
            vivoEnabled ? 1 : 0) + "," + (commonEnabled ? 1 : 0));
      } catch (Exception e) {
        LogUtil.logError(e);
      }
    }

    /**
     * Values are scaled by 1e7 and truncated to int, so differences below 1e-7 are ignored:
     * 39.12345671 and 39.12345674 both become 391234567.
     */
    private boolean sameFix(AmapLocation before, AmapLocation l) {
      if (before == null || l == null) {
        return false;
      }
      int bearingBefore = (int) (before.getBearing() * 10000000);
      int latitudeBefore = (int) (before.getLatitude() * 10000000);
      int longitudeBefore = (int) (before.getLongitude() * 10000000);
      int bearingAfter = (int) (l.getBearing() * 10000000);
      int latitudeAfter = (int) (l.getLatitude() * 10000000);
      int longitudeAfter = (int) (l.getLongitude() * 10000000);
      return bearingBefore == bearingAfter && latitudeBefore == latitudeAfter
          && longitudeBefore == longitudeAfter;
    }

    // returns the kind of forged fix, or -1 when the fix is accepted
    public int classify(AmapLocation l) {
      if (l == null) {
        return -1;
      }
      // While location is dimmed, every fix is accepted without updating lastAccepted or the
      // no-move counter.
      if (SdkCore.getServices().getLocationSettings().isLocationDim()) {
        return -1;
      }
      int subType = -1;
      // The device branches are exclusive: the first device check that matches decides, and it
      // ignores the config flags; the other two need their flag.
      if (DeviceSupport.isHuaweiDevice() || DeviceSupport.isHmsDevice()) {
        if (l.getVersion() != 768) {
          subType = -1;
        } else {
          subType = 1;
        }
      } else if (DeviceSupport.isXiaomi() && xiaomiEnabled) {
        if (l.getBearing() >= 1000) {
          subType = 2;
        } else {
          subType = -1;
        }
      } else if (DeviceSupport.isVivo() && vivoEnabled) {
        int sv = l.getIntExtra("satelliteCount", 0);
        if (sv == 1 || sv == 31) {
          if (l.getAltitude() == 0) {
            if (l.getBearing() >= 40 || l.getBearing() == 25 || l.getBearing() == 29 || l
                .getBearing() == 30) {
              subType = 3;
            } else {
              subType = -1;
            }
          } else {
            subType = -1;
          }
        } else {
          subType = -1;
        }
      } else {
        subType = -1;
      }
      // Generic rules run only when no device rule matched and are tried in order: 4, 5, 6, then
      // 7.
      if (commonEnabled && subType == -1) {
        if (l.getVersion() == 769) {
          subType = 4;
        } else if (l.getVersion() == 771 && l.getBearing() > 1000) {
          subType = 5;
        } else if (l.getIntExtra("satelliteCount", 0) == 0 && l.getAccuracy() == 0.0f && l
            .getSpeed() == 0.0f) {
          subType = 6;
        } else if (sameFix(lastAccepted, l)) {
          subType = 7;
        }
      }
      // The no-move check sees only fixes every earlier rule accepted.
      if (subType == -1 && noMoveFilter.isNoMove(l)) {
        DispatchHub.clearChannel(102410);
        subType = 8;
      }
      // lastAccepted is written only when no subtype was found.
      if (subType == -1) {
        // Rejected fixes never become the reference, so sameFix always compares against the last
        // accepted fix.
        lastAccepted = l;
      }
      return subType;
    }

    public void reset() {
      noMoveFilter.reset();
    }
  }

  class IndoorFilter {
    boolean skipIndoor;
    ResultLocation lastIndoor;
    boolean indoorActive;
    /**
     * Stores the latest indoor result and records it; startIndoor adds the request at a 5 s
     * interval.
     */
    private MotionConfig indoorListener = new MotionConfig(256) {
      @Override
      public void processLocation(ResultLocation l,
                                  LocationExtras extras) {
        if (l != null) {
          lastIndoor = l;
          DispatchHub.writeBytes(102138, LocationUtil.formatLocation(l, null).getBytes());
        }
      }
    };

    public IndoorFilter() {
      try {
        skipIndoor = CloudConfig.getInstance().getBoolean("skipIndoorGps", false);
        LogUtil.info("gpsloc", "indoor gnss float:" + skipIndoor);
      } catch (Exception e) {
        LogUtil.logError(e);
      }
    }

    private void startIndoor() {
      // indoorActive prevents adding the request twice and removing it when absent.
      if (!indoorActive) {
        indoorListener.setIntervalMs(5 * 1000);
        indoorListener.setLimited(true);
        SdkCore.getRequestManager().addRequest(indoorListener, false, locationConfig);
        indoorActive = true;
      }
    }

    private void stopIndoor() {
      if (indoorActive) {
        SdkCore.getRequestManager().removeRequest(indoorListener);
        indoorActive = false;
      }
    }

    /**
     * Returns 1 (drop the fix) only for a GPS fix outside navigation with IOD value 1 and status
     * at least 80. It also needs an indoor result no older than 5 s with retype "-1" and
     * sub type "7", a network location, mode other than 1, and a gap of at least 50 m. Otherwise
     * it returns -1.
     */
    public int check(AmapLocation l) {
      // With skipIndoor off, the indoor request is never started and every fix passes.
      if (!skipIndoor) {
        return -1;
      }
      if (l == null) {
        stopIndoor();
        return -1;
      }
      if (!"gps".equals(l.getSourceName())) {
        stopIndoor();
        return -1;
      }
      if (AppStatHelper.isNaviActive()) {
        stopIndoor();
        return -1;
      }
      if (AppStatHelper.getIodValue() != 1
          || AppStatHelper.getIodStatus() < 80) {
        stopIndoor();
        return -1;
      }
      DispatchHub.clearChannel(102136);
      // The request starts once a fix qualifies; the first such fix still returns -1 because no
      // indoor result exists yet.
      startIndoor();
      if (lastIndoor == null || (SdkCore.getClock().currentTimeMillis() - lastIndoor
          .getTime() > 5 * 1000)) {
        return -1;
      }
      String retype = lastIndoor.getRetype();
      String subType = lastIndoor.getSubType();
      if (!"-1".equals(retype) || !"7".equals(subType)) {
        return -1;
      }
      if (SdkCore.getRequestManager().getLastLocation() == null
          || SdkCore.getServices().getLocationSettings().getMode() == 1) {
        stopIndoor();
        return -1;
      }
      double distance = GeoMath
          .distance(lastIndoor.getLatitude(), lastIndoor.getLongitude(), l.getLatitude(),
              l.getLongitude());
      if (distance < 50) {
        return -1;
      }
      DispatchHub.clearChannel(102137);
      return 1;
    }
  }

  /**
   * Counts repeats of an identical fix; a threshold of 0 or below, the config default, disables
   * it.
   */
  private static class NoMoveFilter {
    private int sameCount = 0;
    private AmapLocation lastLocation;
    private final int threshold;

    public NoMoveFilter() {
      int count = CloudConfig.getInstance().getInt("gnssfilter_nmsize", 0);
      // values from 1 to 4 are raised to the minimum of 5
      if (count > 0 && count < 5) {
        count = 5;
      }
      threshold = count;
    }

    public void reset() {
      if (threshold <= 0) {
        return;
      }
      lastLocation = null;
      sameCount = 0;
    }

    boolean isNoMove(AmapLocation l) {
      if (threshold <= 0) {
        return false;
      }
      LocationInfo last = lastLocation;
      // Only fixes with accuracy above 5.5 are compared. A null fix, a missing previous fix or
      // accuracy of 5.5 or less resets the count, while a differing fix above 5.5 leaves it
      // unchanged. With threshold 5, the sixth identical fix in a row (the fifth repeat) is the
      // first one filtered.
      if (l != null && last != null && l.getAccuracy() > 5.5) {
        if (l.getLatitude() == last.getLatitude() && l.getLongitude() == last.getLongitude() && l
            .getBearing() == last.getBearing() && l.getAltitude() == last.getAltitude()
            && l.getAccuracy() == last.getAccuracy() && l.getSpeed() == last.getSpeed()) {
          ++sameCount;
          if (sameCount >= threshold) {
            // Logs only on the first filtered repeat; later repeats return true silently.
            if (sameCount == threshold) {
              LogUtil.verbose("gpsloc",
                  "gnss-nomove filter:" + sameCount + "#" + (int) (l.getLatitude() * 1e6) + "#"
                      + (int) (l.getLongitude() * 1e6));
            }
            return true;
          }
        }
      } else {
        // Logs recovery only if the count went past the threshold, meaning at least two repeats
        // were filtered.
        if (sameCount > threshold) {
          LogUtil.verbose("gpsloc", "gnss-nomove recover");
        }
        sameCount = 0;
      }
      lastLocation = l;
      return false;
    }
  }

  /**
   * Wraps the locator that LocatorFactory creates for "9" and runs it only while the device city
   * code is in the configured list; start keeps hmsHeartbeat registered so later flag changes
   * retry.
   */
  class HmsLocator {
    private long timeoutMs = 10000;
    private boolean wantStart;
    private boolean started;
    private String[] cities;
    private AmapLocation lastHmsLocation;
    AppStatListener hmsHeartbeat = new AppStatListener() {

      @Override
      public long getFlags() {
        return 32L;
      }

      @Override
      public void onFlagsChanged(int flags) {
        // Any flag change retries start while a start is wanted, so a city check that failed
        // earlier can pass later.
        if (wantStart) {
          start();
        }
      }
    };
    private LocationReceiver hmsListener = new LocationReceiver() {
      @Override
      public void handleLocation(AmapLocation l) {
      }

      @Override
      public void onLocationChanged(AmapLocation location) {
        if (!AmapLocation.isValid(location)) {
          LogUtil.warn("gpsloc", "hms loc is null");
          return;
        }
        if ("gps".equals(location.getSourceName())
            && (location.getType() == 14 || location.getType() == 15)) {
          if (listener != null) {
            listener.handleLocation(location);
            // Recorded only when listener exists; isFresh depends on it.
            lastHmsLocation = location;
          }
        }
      }

      @Override
      public void onStatusChanged(String provider, int status) {
      }
    };
    /**
     * May be null; then the constructor skips config, cities stays null and inCity is always
     * false.
     */
    private AbstractLocator hmsSource = LocatorFactory.getInstance().createLocator("9");

    public HmsLocator() {
      if (hmsSource != null) {
        hmsSource.prepare();
        hmsSource.setListener(hmsListener);
        JSONObject js = CloudConfig.getInstance().getJSONObject("hms", new JSONObject());
        timeoutMs = js.optLong("timeout", timeoutMs);
        String city = js.optString("city", "");
        // The default "" splits to a single empty entry, which inCity skips, so no city matches
        // and the source never starts.
        cities = city.split(",");
      }
    }

    private boolean inCity() {
      if (cities == null) {
        return false;
      }
      for (String s : cities) {
        if (!LocationUtil.isNullOrEmpty(s)) {
          if (s.equals(DeviceInfo.getCityCode())) {
            return true;
          }
        }
      }
      return false;
    }

    public void start() {
      if (started) {
        return;
      }
      wantStart = true;
      AppStatHelper.addListener(hmsHeartbeat);
      // The listener stays registered even when the city does not match, which lets later flag
      // changes retry.
      if (!inCity()) {
        return;
      }
      if (hmsSource != null) {
        hmsSource.start();
        started = true;
      }
    }

    public void stop() {
      wantStart = false;
      AppStatHelper.removeListener(hmsHeartbeat);
      if (!started) {
        return;
      }
      if (hmsSource != null) {
        hmsSource.stop();
      }
      started = false;
    }

    public void release() {
      stop();
    }

    /**
     * Fresh while the last fix is younger than timeoutMs (10000 by default); rtkListener drops
     * soft fixes during that window.
     */
    public boolean isFresh() {
      return lastHmsLocation != null
          && SdkCore.getClock().currentTimeMillis() - lastHmsLocation.getTime() < timeoutMs;
    }
  }
}
