/*
 * Indoor locator that accepts only results whose isFlp is true, tagging them with q0(-8) and
 * loc_code 3. Its request interval is blNaviTer while navigation is active and blUnnaTer
 * otherwise.
 */
package locator.fence;

import com.amap.location.support.bean.location.ResultLocation;

import app.core.SdkCore;
import app.status.AppStatHelper;

/**
 * bl识别的
 */

public class BlueIndoorLocator extends BaseIndoorLocator {

    public BlueIndoorLocator() {
        tag2 = tag2 + "_blue";
        locationListener.setLimited(true);
        locationListener.setLocked(true);
        locationListener.setIntervalMs(AppStatHelper.isNaviActive() ? blNaviTer : blUnnaTer);
    }

    @Override
    public void reload() {
        // Re-reads the navigation state. The listener is stopped and registered again so the
        // reporter picks up the new interval.
        int intMs = AppStatHelper.isNaviActive() ? blNaviTer : blUnnaTer;
        locationListener.setIntervalMs(intMs);
        SdkCore.getReporter().onStop(locationListener);
        SdkCore.getReporter().onStateChanged(locationListener, false, SdkCore.getLooper());
    }

    @Override
    boolean accept(ResultLocation location) {
        // A null result is rejected. An accepted result is tagged in place, so handleLocation
        // wraps the already tagged object.
        boolean flp_loc = (location != null && location.isFlp());
        if (flp_loc) {
            location.q0(-8);
            location.P("loc_code", Integer.parseInt("3"));
            return true;
        }
        return false;
    }
}
