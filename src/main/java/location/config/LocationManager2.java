/*
 * Process-wide singleton that holds the location settings, the config and an OfflineLocator
 * engine. init stores the settings and config and creates the engine. locate, locateWithFallback,
 * preload and reportLocation do work only while isAvailable holds, and create the engine lazily if
 * it is missing. reset drops all three, so init must run again before further use.
 */
package location.config;

import com.amap.location.support.bean.location.ResultLocation;
import offline.locate.OfflineLocator;
import app.core.SdkCore;
import app.location.core.base.data.LocationExtras;
import f.c.c.o.dispatch.DispatchHub;

public class LocationManager2 {
    /**
     * volatile is needed for the double-checked locking below, so other threads never see a partly
     * built instance.
     */
    private static volatile LocationManager2 instance;
    private OfflineLocator engine;
    private LocationContext settings;
    private DelegatingConfig config;

  public static LocationManager2 getInstance() {
    if (instance == null) {
      synchronized(LocationManager2.class) {
        if (instance == null) {
          instance = new LocationManager2();
        }
      }
    }

    return instance;
  }

  private LocationManager2() {

  }

  /**
   * 创建离线定位引擎
   */
  private void createEngine() {
    // Stops the old engine before replacing it, so two engines never run at once.
    if (engine != null) {
      engine.stop();
    }
    engine = new OfflineLocator(this.settings, this.config);
    engine.start2();
  }

  /**
   * 执行定位
   *
   * @param watch 状态对象
   * @param minCnt 最小cell数
   * @param preload 是否是预加载
   * @return 定位结果
   */
  protected synchronized ResultLocation locate(LocationExtras watch, int minCnt, boolean preload) {
    // Returns null while settings or config are missing or disabled.
    if (!this.isAvailable()) {
      return null;
    } else {
      if (this.engine == null) {
        this.createEngine();
      }

      return this.engine.locateOffline(watch, minCnt, preload);
    }
  }

  public synchronized ResultLocation locateWithFallback(LocationExtras watch, boolean clear, ResultLocation cachedLocation) {
    // The configured minimum cell count applies only when clear is true; otherwise 0 is passed.
    int minCnt = clear && this.config != null ? this.config.getMinCells() : 0;
    ResultLocation result;
    // Which DispatchHub channels are cleared depends on clear and, below, on whether the result
    // passes d1().
    if (clear) {
      DispatchHub.clearChannel(100033);
      DispatchHub.clearChannel(100081);
    } else {
      DispatchHub.clearChannel(100034);
      DispatchHub.clearChannel(100082);
    }

    result = this.locate(watch, minCnt, false);
    if (result != null && result.d1()) {
      if (clear) {
        DispatchHub.clearChannel(100083);
      } else {
        DispatchHub.clearChannel(100084);
      }
    } else if (clear) {
      DispatchHub.clearChannel(100085);
    } else {
      DispatchHub.clearChannel(100086);
    }

    // Runs even when result is null; copyCachedFields then does nothing.
    this.copyCachedFields(result, cachedLocation);
    return result;
  }

  /**
   * Keeps any settings and config that are already set, so only reset allows replacing them. The
   * engine is recreated on every call.
   */
  public synchronized void init(LocationContext settings, LocationConfig config) {
    if (this.settings == null) {
      this.settings = settings == null ? new LocationContext() : settings;
    }

    if (this.config == null) {
      this.config = new DelegatingConfig();
      if (config != null) {
        this.config.delegate = config;
      }
    }

    this.createEngine();
  }

  public synchronized void preload(LocationExtras watch) {
    this.locate(watch, 0, true);
  }

  public synchronized void reportLocation(LocationExtras watch, ResultLocation result, String options) {
    if (this.isAvailable()) {
      // If the engine is missing, it is created but this report is not passed on.
      if (this.engine == null) {
        this.createEngine();
      } else {
        this.engine.correctLocation(watch, result, options);
      }
    }

  }

  public void copyCachedFields(ResultLocation dest, ResultLocation src) {
    // Copies fields only when the current SdkCore time minus src.n() is at most 60000. Any
    // exception is swallowed, so the copy can stop partway.
    if (src != null && dest != null && SdkCore.getInstance().getCurrentTime() - src.n() <= 60000L) {
      try {
        dest.F1(src.Q0());
        dest.o1(src.C0());
        dest.t1(src.G0());
        dest.j1(src.x0());
        dest.s1(src.F0());
        dest.E1(src.P0());
        dest.n1(src.B0());
        dest.u1(src.H0());
        dest.I1(src.T0());
        dest.O1(src.Y0());
        dest.B1(src.M0());
        dest.i0(src.B());
        dest.k1(src.y0());
      } catch (Exception e) {
      }

    }
  }

  /**
   * After reset, isAvailable is false, and the config getters below fail until init runs again.
   */
  public synchronized void reset() {
    this.settings = null;
    this.config = null;
    if (this.engine != null) {
      this.engine.stop();
      this.engine = null;
    }

  }

  public synchronized void pause() {
    if (this.engine != null) {
      this.engine.flush();
    }

  }

  public synchronized void resume() {
    if (this.engine != null) {
      this.engine.release();
    }

  }

  public synchronized boolean isAvailable() {
    return this.settings != null && this.settings.enabled && this.config != null && this.config.isEnabled();
  }

  /**
   * Needs init to have set config; until then config is null.
   */
  public float getConfidence() {
    return this.config.getConfidence();
  }

  public int getMaxCells() {
    return this.config.getCacheSize();
  }

  public int getMaxAge() {
    return this.config.getMaxAgeSeconds();
  }

  public int getCellLimit() {
    return this.config.getCellLimit();
  }
}
