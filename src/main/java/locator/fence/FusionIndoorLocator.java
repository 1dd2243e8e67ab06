/*
 * Indoor locator that combines both acceptance rules. isFlp results are tagged with q0(-8).
 * Results with retype "-1" and subtype "3" are tagged with q0(-9) and loc_code 6. The polling
 * interval is the smaller of the wifi request period and the current blue period.
 */
package locator.fence;

import com.amap.location.support.bean.location.ResultLocation;

import app.core.SdkCore;
import app.status.AppStatHelper;

public class FusionIndoorLocator extends BaseIndoorLocator {

    public FusionIndoorLocator() {
        tag2 = tag2 + "_fusion";
        locationListener.setLimited(true);
        locationListener.setLocked(true);
        locationListener.setMinTimeout(wiScanTer);
        locationListener.setMaxTimeout(wiScanTer);
        // With the defaults this gives min(1000, 400) = 400 ms during navigation and min(1000,
        // 800) = 800 ms otherwise.
        locationListener.setIntervalMs(Math.min(wiReqTer, AppStatHelper.isNaviActive() ? blNaviTer : blUnnaTer));
    }

    @Override
    void reload() {
        // Same formula as the constructor. The stop and re-register that follow let the reporter
        // apply the new interval.
        int intMs = Math.min(wiReqTer, AppStatHelper.isNaviActive() ? blNaviTer : blUnnaTer);
        locationListener.setIntervalMs(intMs);
        SdkCore.getReporter().onStop(locationListener);
        SdkCore.getReporter().onStateChanged(locationListener, false, SdkCore.getLooper());
    }

    @Override
    boolean accept(ResultLocation location) {
        boolean flp_loc = (location != null && location.isFlp());
        if (flp_loc) {
            // The isFlp check runs first, so a result matching both rules takes this branch, which
            // sets no loc_code.
            location.q0(-8);
            return true;
        }
        boolean wifi_loc = (location != null && "-1".equals(location.getRetype()) && "3".equals(location.getSubType()));
        if (wifi_loc) {
            location.q0(-9);
            location.P("loc_code", Integer.parseInt("6"));
            return true;
        }
        return false;
    }
}
