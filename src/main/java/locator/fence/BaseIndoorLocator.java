/*
 * Shared base for the indoor locators. The constructor reads thresholds from the cloud
 * "indoorconfig" object. doStart registers a MotionConfig listener with the SDK reporter, and each
 * result it receives is either accepted and dispatched as an "indoor" location or dropped after
 * clearing a dispatch channel. Subclasses configure the listener's interval and timeouts in their
 * constructors, choose and tag acceptable results in accept, and re-register the listener in
 * reload when the app status listener fires.
 */
package locator.fence;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.ResultLocation;

import aps.config.ApsConfig;
import app.core.SdkCore;
import app.cloud.config.CloudConfig;
import app.location.core.base.data.LocationExtras;
import f.c.c.o.runtime.CoordConverter;
import location.locator.AbstractLocator;
import util.log.LogUtil;
import app.location.motion.MotionConfig;
import f.c.c.o.dispatch.DispatchHub;
import app.status.AppStatHelper;
import app.status.AppStatListener;

import org.json.JSONObject;

/**
 * 室内定位的基类
 */

public abstract class BaseIndoorLocator extends AbstractLocator {
    /**
     * Not final, so subclass constructors can append a suffix such as "_blue" before any logging
     * happens.
     */
    protected String tag2 = "amap_indoor";
    protected final int blNaviTer;
    protected final int blUnnaTer;
    protected final int wiReqTer;
    protected final int wiScanTer;
    protected final String wifiSortStr;
    /**
     * Added in doStart and removed in doStop. reload runs only when the reported flags equal
     * exactly 4, the same value getFlags returns, so any other flags value is ignored.
     */
    private AppStatListener scanCallback = new AppStatListener() {
        @Override
        public long getFlags() {
            return 4L;
        }

        @Override
        public void onFlagsChanged(int flags) {
            if (flags != 4) {
                return;
            }
            reload();
        }
    };

    public BaseIndoorLocator() {
        // A missing config falls back to an empty object, so every opt call below yields its
        // default, e.g. bl_navi_ter 400, bl_unna_ter 800, wi_req_ter 1000.
        JSONObject config = CloudConfig.getInstance().getJSONObject("indoorconfig", new JSONObject());
        blNaviTer = config.optInt("bl_navi_ter", 400);
        blUnnaTer = config.optInt("bl_unna_ter", 800);
        wiReqTer = config.optInt("wi_req_ter", 1000);
        wiScanTer = config.optInt("wi_scan_ter", 1000);
        wifiSortStr = config.optString("wifi_sort_str", "rssi");
        // Writes a static field in ApsConfig, so constructing any indoor locator sets the window
        // for every user of that config.
        ApsConfig.wifiWindow = config.optInt("wifi_window", 5);
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isRunning() {
        return isStarted();
    }

    @Override
    public void doStart() {
        LogUtil.verbose(tag2, "req amap indoor");
        // The app status listener is added before registering with the reporter, so a status
        // change after start can trigger reload. doStop undoes both steps in the same order.
        AppStatHelper.addListener(scanCallback);
        SdkCore.getReporter().onStateChanged(locationListener, false, SdkCore.getLooper());
    }

    @Override
    public void doStop() {
        LogUtil.verbose(tag2, "remove amap indoor");
        AppStatHelper.removeListener(scanCallback);
        SdkCore.getReporter().onStop(locationListener);
    }

    abstract void reload();

    /**
     * Built at field initialization, before subclass constructor bodies run, so those constructors
     * can set its interval, timeouts and flags.
     */
    protected MotionConfig locationListener = new MotionConfig(1024) {
        @Override
        public void processLocation(ResultLocation location, LocationExtras extras) {
            // A result for which checkLocation returns true is dropped after clearing its channel
            // and never reaches handleLocation.
            if (checkLocation(location)) {
                DispatchHub.clearChannel(102141);
                return;
            }
            handleLocation(location);
        }
    };

    public void handleLocation(ResultLocation location) {
        // Starts as the rejection channel and is switched only when accept passes.
        int loc_state = 102141;
        if (accept(location)) {
            AmapLocation aLoc = new AmapLocation(location);
            aLoc.k0("indoor");
            // The converted pair is read back with index 1 stored as gcjlat and index 0 as gcjlng,
            // so the order of the returned array matters.
            double[] doubles = CoordConverter.toGcj(aLoc.o(), aLoc.l());
            aLoc.P("hasgcj", Boolean.TRUE);
            aLoc.P("gcjlat", doubles[1]);
            aLoc.P("gcjlng", doubles[0]);
            dispatchLocation(aLoc);
            DispatchHub.clearChannel(100207);
            loc_state = 102140;
        }
        // Exactly one of the two state channels is cleared on every call, matching the outcome of
        // accept.
        DispatchHub.clearChannel(loc_state);
    }

    abstract boolean accept(ResultLocation location);

    @Override
    public void release() {

    }
}
