/*
 * Follows the same scheme as FakeHuaweiDimLocator for the same vendor permission, but is gated on
 * bit 0x4 of the "dim" cloud value and on API 23 rather than API 30. Both switches are read once
 * at class load.
 */
package location.dim;

import android.os.Build;

import app.cloud.config.CloudConfig;
import app.scan.signal.PermissionChecker;
import util.log.LogUtil;

public class HuaweiDimLocator {

    private static  boolean dimSupported = true;
    private static boolean permissionCheckEnabled = false;
    private static boolean permissionGranted = false;


    static {
        try {
            permissionCheckEnabled = CloudConfig.getInstance().getInt("d_get_dim", 0) == 1;
            dimSupported = (CloudConfig.getInstance().getInt("dim", 15) & 0x4) == 0x4;
        } catch (Exception e) {
            LogUtil.errorWithTrace("HuaweiDimLocator", e);
        }
    }

    public static boolean isSupported() {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && dimSupported;
        } catch (Exception e) {
            LogUtil.errorWithTrace("HuaweiDimLocator", e);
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
        // Without the "d_get_dim" switch this is the result of the last refreshPermission call, or
        // false if none ran.
        return permissionGranted;
    }

    public static void refreshPermission() {
        if (!isSupported()) {
            return;
        }
        permissionGranted = PermissionChecker.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
    }
}
