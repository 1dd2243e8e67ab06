/*
 * Decides whether approximate-location handling applies on this device and reads a vendor
 * permission for it. The static block reads cloud switches once at class load: bit 0x8 of "dim"
 * gates support, and "d_get_dim" equal to 1 makes each hasApproximateLocation call re-read the
 * permission. isFakeHuawei classifies the device once and caches the answer for later calls.
 */
package location.dim;

import android.os.Build;

import app.cloud.config.CloudConfig;
import f.c.c.o.runtime.DeviceSupport;
import f.c.c.o.runtime.LocationUtil;
import app.plugin.table.DeviceInfo;
import app.scan.signal.PermissionChecker;
import util.log.LogUtil;

public class FakeHuaweiDimLocator {

    private static  boolean dimSupported = true;
    private static boolean permissionCheckEnabled = false;
    private static boolean permissionGranted = false;

    private static Boolean cachedFakeResult = null;


    static {
        try {
            permissionCheckEnabled = CloudConfig.getInstance().getInt("d_get_dim", 0) == 1;
            // With the default 15, 15 & 0x8 = 8, so support is on; a value of 7 gives 0 and turns
            // it off. If the config read throws, the initial values stay: supported, with no
            // re-check.
            dimSupported = (CloudConfig.getInstance().getInt("dim", 15) & 0x8) == 0x8;
        } catch (Exception e) {
            LogUtil.errorWithTrace("FakeHuaweiDimLocator", e);
        }
    }

    public static boolean isSupported() {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && dimSupported;
        } catch (Exception e) {
            LogUtil.errorWithTrace("FakeHuaweiDimLocator", e);
            return false;
        }
    }

    public static boolean hasApproximateLocation() {
        if (!isSupported()) {
            return false;
        }
        if (permissionCheckEnabled) {
            refreshPermission();
        }
        // Without the re-check switch this is the value stored by the last refreshPermission call,
        // or false if that never ran.
        return permissionGranted;
    }

    public static void refreshPermission() {
        if (!isSupported()) {
            return;
        }
        permissionGranted = PermissionChecker.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
    }

    public static boolean isFakeHuawei() {
        if (cachedFakeResult != null) {
            return (boolean) cachedFakeResult;
        }

        // A device that reports any of these four identities answers false without consulting the
        // model list.
        if (DeviceSupport.isHuawei() || DeviceSupport.isHonor() || DeviceSupport.isHarmonyOs() || DeviceSupport.isEmui()){
            cachedFakeResult = false;
            return false;
        }

        try {
            String model = DeviceInfo.getModel();
            if (LocationUtil.isNullOrEmpty(model)) {
                cachedFakeResult = false;
                return false;
            }
            // Entries are compared case-insensitively but not trimmed, so in a list written as "A,
            // B" the second entry is " B" and will not match a model named "B".
            String list = CloudConfig.getInstance().getString("fake_huawei", "");
            if ((!LocationUtil.isNullOrEmpty(list))) {
                for (String m : list.split(",")) {
                    if (model.equalsIgnoreCase(m)) {
                        cachedFakeResult = false;
                        return false;
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.errorWithTrace("FakeHuaweiDimLocator", e);
        }
        // Reached when the model is not listed, and also when reading the model or the list threw.
        cachedFakeResult = true;
        return true;
    }
}
