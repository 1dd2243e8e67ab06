/*
 * Implements AppInfo by storing caller-supplied strings in the shared "sp_common" preferences and
 * answering the getters from those entries, from Build fields or from constants. Each setter
 * encodes a non-empty value with RecordCodec and writes it under a key that one getter decodes:
 * setAppKey and getImei use "adcode", setVersion and getSdkVersion "adiu", setUserId and getBrand
 * "oaid", and setLanguage and getRegion "tid". Getters that fail to read or decode return an empty
 * string.
 */
package app.support;

import android.os.Build;

import app.core.SdkCore;
import f.c.c.o.appinfo.AppInfo;
import f.c.c.o.prefs.Preferences;
import f.c.c.o.runtime.LocationUtil;
import f.c.c.o.runtime.RecordCodec;

public class DeviceInfoProvider implements AppInfo {

    /**
     * Static, so all instances share the preferences object fetched on first use.
     */
    private static Preferences prefs;
    private Config config;

    public DeviceInfoProvider(Config config) {
        // A null config is replaced by defaults, so getRegion never dereferences null.
        this.config = config == null ? new Config() : config;
    }

    private static Preferences getPrefs() {
        if (prefs == null) {
            prefs = SdkCore.getInstance().getPreferences("sp_common");
        }
        return prefs;
    }

    @Override
    @Deprecated
    public String getImei() {
        try {
            // A decode failure or any other exception gives an empty string instead of
            // propagating.
            return RecordCodec.decode(getPrefs().getString("adcode", null));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void setVersion(String version) {
        // Null or empty values are skipped, so these setters can overwrite an entry but never
        // clear it; exceptions from encoding or writing are dropped.
        if (!LocationUtil.isNullOrEmpty(version)) {
            try {
                getPrefs().putString("adiu", RecordCodec.encode(version));
                getPrefs().apply();
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void setChannel(String version) {
    }

    @Override
    public String getSdkVersion() {
        try {
            return RecordCodec.decode(getPrefs().getString("adiu", null));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    @Deprecated
    public void setAppKey(String agcKey) {
        if (!LocationUtil.isNullOrEmpty(agcKey)) {
            try {
                getPrefs().putString("adcode", RecordCodec.encode(agcKey));
                getPrefs().apply();
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void setUserId(String userId) {
        if (!LocationUtil.isNullOrEmpty(userId)) {
            try {
                getPrefs().putString("oaid", RecordCodec.encode(userId));
                getPrefs().apply();
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void setLanguage(String language) {
        if (!LocationUtil.isNullOrEmpty(language)) {
            try {
                getPrefs().putString("tid", RecordCodec.encode(language));
                getPrefs().apply();
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public String getBrand() {
        try {
            return RecordCodec.decode(getPrefs().getString("oaid", null));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getImsi() {
        // Returns the device manufacturer from Build, or an empty string when it is null.
        final String brand = Build.MANUFACTURER;
        return brand == null ? "" : brand;
    }

    @Override
    public String getAndroidId() {
        final String brand = Build.BRAND;
        return brand == null ? "" : brand;
    }

    @Override
    public String getManufacturer() {
        return "";
    }

    @Override
    public String getRegion() {
        // With tidEnabled false, the stored "tid" entry is not read and the result is empty.
        if (config.tidEnabled) {
            try {
                return RecordCodec.decode(getPrefs().getString("tid", null));
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    @Override
    public String getMacAddress() {
        return "";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public long getUptime() {
        return 0;
    }

    @Override
    public String getOsVersion() {
        final String model = Build.MODEL;
        return model == null ? "" : model;
    }

    @Override
    public String getCarrier() {
        return "";
    }

    @Override
    public int getNetworkType() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public String getResolution() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getPackageName() {
        try {
            // Any exception, including a null context before AppContextHolder is set, yields an
            // empty string.
            return AppContextHolder.getAppContext().getPackageName();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String[] getPermissions() {
        // Returns the shared three-element array from AppVersionInfo: version name, version code
        // and app label.
        return AppVersionInfo.getVersionInfo();
    }

    /**
     * Defaults: tid lookup enabled and fallbackEnabled off; tidEnabled gates getRegion.
     */
    public static class Config {
        public boolean tidEnabled = true;
        public boolean fallbackEnabled = false;
    }
}
