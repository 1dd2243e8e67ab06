/*
 * Wraps one preferences store that holds the gateway strategies, and adds two URL helpers. The
 * store is opened on first use and kept in a static field, and every read, write and removal goes
 * through it.
 */
package gateway.limit;

import app.core.SdkCore;
import f.c.c.o.prefs.Preferences;
import util.log.LogUtil;
import app.status.AppStatHelper;

import java.net.URL;
import java.util.Set;

/**
 * Gateway单独的储存区域
 */
public class GatewayStorage {
    private static final String PREFIX = "GATEWAY_STRATEGY_";

    private static Preferences store;

    /**
     * 删除
     */
    public static void remove(String key) {
        getStore().remove(key);
    }

    /**
     * 获取所有key
     */
    public static Set<String> getAllKeys() {
        return getStore().getAll().keySet();
    }

    private static Preferences getStore() {
        if (store == null) {
            // The file name depends on AppStatHelper.isNavigating() at the moment of the first
            // call, and later calls keep using that store whatever the state becomes.
            store = SdkCore.getPreferencesFactory().getPreferences(AppStatHelper.isNavigating() ? "sp_gateway_setting_main" : "sp_gateway_setting");
        }
        return store;
    }

    /**
     * 获取存储的值
     */
    public static String getString(String key, String def) {
        return getStore().getString(key, def);
    }

    public static String getHost(String url) {
        try {
            URL u = new URL(url);
            return u.getHost();
        } catch (Exception e) {
            LogUtil.logError(e);
            // A malformed URL yields an empty string, which callers treat as no match.
            return "";
        }
    }

    public static String getHostAndPath(String url) {
        try {
            URL u = new URL(url);
            return u.getHost() + u.getPath();
        } catch (Exception e) {
            LogUtil.logError(e);
            return "";
        }
    }

    /**
     * 保存值
     */
    public static void putString(String key, String value) {
        getStore().putString(key, value);
        getStore().apply();
    }
}
