/*
 * Indoor locator that accepts only results with retype "-1" and subtype "3", tagging them with
 * q0(-9) and loc_code 5. It polls every wiReqTer with wiScanTer as both timeouts and ignores
 * app-state reloads.
 */
package locator.fence;

import com.amap.location.support.bean.location.ResultLocation;

public class WifiIndoorLocator extends BaseIndoorLocator {

    public WifiIndoorLocator() {
        tag2 = tag2 + "_wifi";
        // Ready only when the configured sort string is "age". The default "rssi" leaves it false.
        locationListener.setReady(wifiSortStr.equals("age"));
        locationListener.setLimited(true);
        // Left unlocked, unlike the blue and fusion locators, which lock their listeners.
        locationListener.setLocked(false);
        locationListener.setMinTimeout(wiScanTer);
        locationListener.setMaxTimeout(wiScanTer);
        locationListener.setIntervalMs(wiReqTer);
    }

    @Override
    void reload() {
        // do nothing
    }

    @Override
    boolean accept(ResultLocation location) {
        boolean wifi_loc = (location != null && "-1".equals(location.getRetype()) && "3".equals(location.getSubType()));
        if (wifi_loc) {
            location.q0(-9);
            location.P("loc_code", Integer.parseInt("5"));
            return true;
        }
        return false;
    }
}
