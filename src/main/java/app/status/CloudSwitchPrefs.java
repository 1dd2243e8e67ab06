package app.status;

import app.core.SdkCore;
import f.c.c.o.prefs.Preferences;

/**
 * The stored cloud switches and tags, in the "sp_cloud_switch" preferences of the registered
 * store. Reads give the default while no store is registered.
 */
public class CloudSwitchPrefs {
    private static final String NAME = "sp_cloud_switch";

    private static Preferences prefs() {
        return SdkCore.getPreferencesProvider() == null ? null : SdkCore.getPreferencesProvider().getPreferences(NAME);
    }

    public static String getString2(String key, String defaultValue) {
        Preferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getString2(key, defaultValue);
    }

    public static void putString3(String key, String value) {
        Preferences prefs = prefs();
        if (prefs != null) {
            prefs.putString(key, value);
            prefs.apply();
        }
    }

    public static void putString(String key, String value) {
        putString3(key, value);
    }

    public static void removeKey(String key) {
        Preferences prefs = prefs();
        if (prefs != null) {
            prefs.remove(key);
            prefs.apply();
        }
    }
}
