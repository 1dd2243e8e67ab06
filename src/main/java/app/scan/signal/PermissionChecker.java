/*
 * Checks whether the SdkCore context holds a given runtime permission.
 */
package app.scan.signal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.core.SdkCore;
import util.log.LogUtil;

public class PermissionChecker {
    public PermissionChecker() {
    }

    public static boolean hasPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the grant is checked against the SdkCore context. A denial, or any
            // exception thrown during the check, yields false.
            try {
                int permissionInt = ((Context) SdkCore.getContext())
                        .checkSelfPermission(permission);
                if (permissionInt == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            } catch (Exception e) {
               LogUtil.warnWithCause("permission", e);
            }
            return false;
        } else {
            // API 23 (Android 6) 以下版本默认返回true
            return true;
        }
    }
}
