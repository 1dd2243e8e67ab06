/*
 * Reads the app's version name, version code and label from the PackageManager and caches them in
 * a three-slot static array once a lookup succeeds.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import util.log.LogUtil;

public class AppVersionInfo {

    /**
     * Slots are version name, version code as a decimal string, and app label, each empty until
     * filled; for example, version code 42 becomes "42".
     */
    private static String[] versionInfo = {"", "", ""};
    private static volatile boolean cached = false;

    public static String[] getVersionInfo() {
        if (cached) {
            return versionInfo;
        }

        final Context ctx = AppContextHolder.getAppContext();

        try {
            final PackageInfo pkInfo = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);

            versionInfo[0] = pkInfo.versionName;
            versionInfo[1] = String.valueOf(pkInfo.versionCode);
            ApplicationInfo appInfo = pkInfo.applicationInfo;
            if (appInfo != null) {
                CharSequence appName = appInfo.loadLabel(ctx.getPackageManager());
                if (appName != null) {
                    versionInfo[2] = appName.toString();
                }
            }
            // Set only after a successful lookup. A failure, such as a missing context that throws
            // inside the try, is logged, and the next call retries and keeps whatever slots were
            // already filled.
            cached = true;
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        // Returns the static array itself, not a copy.
        return versionInfo;
    }
}
