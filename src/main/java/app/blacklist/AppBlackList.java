/*
 * Keeps a de-duplicated, "&"-joined list of "appName_module" entries in one preferences string,
 * and opens the store lazily on first use. Every public method is synchronized, so the
 * read-modify-write in addEntry cannot interleave with another call.
 */
package app.blacklist;

import java.util.Arrays;

import app.core.SdkCore;
import util.log.LogUtil;
import f.c.c.o.prefs.Preferences;
import f.c.c.o.runtime.LocationUtil;

public class AppBlackList {
    private static Preferences prefs = null;
    private static final String blackListKey = "app_black_list";
    private static final String prefName = "location_icecream";

    public static synchronized void addEntry(String appName, String module) {
        ensureInit();
        try {
            // Example: with "maps_gps" stored, addEntry("maps", "net") writes "maps_gps&maps_net",
            // while adding "maps", "gps" again leaves the value unchanged.
            String entry = appName + "_" + module;
            String blackList = prefs.getString(blackListKey, "");
            if (LocationUtil.isNullOrEmpty(blackList)) {
                prefs.putString(blackListKey, entry);
            } else if (!Arrays.asList(blackList.split("&")).contains(entry)) {
                prefs.putString(blackListKey, blackList + "&" + entry);
            }
            prefs.apply();
        } catch (Throwable e) {
            LogUtil.logError(e);
        }
    }

    public static synchronized void clear() {
        ensureInit();
        try {
            prefs.putString(blackListKey, "");
            prefs.apply();
        } catch (Throwable e) {
            LogUtil.logError(e);
        }
    }

    /**
     * Returns "" rather than null when the read fails or nothing is stored.
     */
    public static synchronized String getBlackList() {
        ensureInit();
        String blackList = "";
        try {
            blackList = prefs.getString(blackListKey, "");
        } catch (Throwable e) {
        }
        if (LocationUtil.isNullOrEmpty(blackList)) {
            blackList = "";
        }
        return blackList;
    }

    /**
     * Only the synchronized methods call this, so the store is opened once.
     */
    private static void ensureInit() {
        if (prefs == null) {
            prefs = SdkCore.getPreferencesFactory().getPreferences(prefName);
        }
    }
}
