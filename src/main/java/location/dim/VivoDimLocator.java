/*
 * Tracks whether a vendor permission-manager content provider marks this app as selected for fuzzy
 * location. Support needs API 30 and bit 0x2 of the "dim" cloud value, read once at class load.
 * queryFuzzyPermission queries the provider for this package's row and stores the answer.
 * isFuzzyAllowed only returns that stored value, so it stays false until a query succeeds, and any
 * failed query resets it to false.
 */
package location.dim;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.cloud.config.CloudConfig;
import app.core.SdkCore;
import app.plugin.table.DeviceInfo;
import util.log.LogUtil;

public class VivoDimLocator {
    private static ContentResolver resolver = null;
    private static final Uri fuzzyAppsUri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/fuzzy_location_apps");
    private static boolean fuzzyAllowed = false;
    private static boolean dimSupported = true;

    static {
        try {
            dimSupported = (CloudConfig.getInstance().getInt("dim", 15) & 0x2) == 0x2;
        } catch (Exception e) {
            LogUtil.errorWithTrace("VivoDimLocator", e);
        }
    }

    public static float parseAccuracy(Bundle bundle) {
        try {
            if (bundle != null) {
                // flAcc is read as a string; a null bundle, a missing key (parseFloat(null)
                // throws) or unparsable text all fall back to 2000, while "35.5" gives 35.5.
                return Float.parseFloat(bundle.getString("flAcc"));
            }
        } catch (Exception e){}
        return 2000f;
    }

    public static boolean isSupported() {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && dimSupported;
        } catch (Exception e) {
            LogUtil.errorWithTrace("VivoDimLocator", e);
            return false;
        }
    }

    public static boolean isFuzzyAllowed() {
        if (!isSupported()) {
            return false;
        }
        return fuzzyAllowed;
    }

    public static void queryFuzzyPermission() {
        if (!isSupported()) {
            return;
        }
        Cursor cursor = null;
        try {
            if (resolver == null) {
                // host must be an android Context; the resolver is fetched once and reused for
                // later queries.
                resolver = ((Context) SdkCore.getHost()).getContentResolver();
            }
            // The selection binds this app's package name, so only its own rows come back; a row
            // counts as allowed when its second column is 1.
            cursor = resolver.query(fuzzyAppsUri, new String[]{"package_name", "selected_fuzzy"}, "package_name=?", new String[]{DeviceInfo.getPackageName()}, null);
            boolean vivoFuzzyAllowed = false;
            while (cursor != null && cursor.moveToNext()) {
                String packageName = cursor.getString(0);
                if (packageName != null && cursor.getInt(1) == 1) {
                    vivoFuzzyAllowed = true;
                    break;
                }
            }
            // Stored only after the loop, so an empty cursor or a result with no matching row
            // clears any earlier true.
            fuzzyAllowed = vivoFuzzyAllowed;
        } catch (IllegalArgumentException e) {
            LogUtil.logError(e);
            fuzzyAllowed = false;
        } catch (Exception e) {
            LogUtil.errorWithTrace("VivoDimLocator", e);
            fuzzyAllowed = false;
        } catch (Throwable e) {
            // Errors also clear the flag but are rethrown; the finally block still closes the
            // cursor.
            fuzzyAllowed = false;
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
