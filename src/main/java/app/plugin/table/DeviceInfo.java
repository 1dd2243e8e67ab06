package app.plugin.table;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

import app.core.BuildConfig;
import app.support.AppContextHolder;
import app.support.AppVersionInfo;
import f.c.c.o.runtime.NetworkState;

/**
 * What the SDK reports about the device, the host app and the SDK itself. Device values come from
 * android.os.Build and the registered context. The integer codes (platform, run mode, log level
 * ...) are 0 on Android; product keys the host app never set read as "".
 */
public class DeviceInfo {
    private static volatile String adcode = "";
    private static volatile String extraInfo = "";
    private static volatile boolean locationAllowed = true;

    private static Context context() {
        return AppContextHolder.getAppContext();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String getSdkVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getColVersion() {
        return String.valueOf(BuildConfig.VERSION_CODE);
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsName() {
        return "android";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBuildNumber() {
        return Build.DISPLAY;
    }

    public static String getSerialNumber() {
        return orEmpty(Build.SERIAL);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getPackageName() {
        return context() == null ? "" : context().getPackageName();
    }

    public static String getAppName() {
        return AppVersionInfo.getVersionInfo()[2];
    }

    public static String getAppVersion() {
        return AppVersionInfo.getVersionInfo()[0];
    }

    public static String getProductName() {
        return getPackageName();
    }

    public static String getProductVersion() {
        return getAppVersion();
    }

    public static String getAndroidId() {
        try {
            return orEmpty(Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The Android id stands for the device id and each advertising or user id the host has not
     * supplied.
     */
    public static String getDeviceId() {
        return getAndroidId();
    }

    public static String getDiu() {
        return getAndroidId();
    }

    public static String getAdiu() {
        return getAndroidId();
    }

    public static String getUtdid() {
        return getAndroidId();
    }

    public static String getOaid() {
        return "";
    }

    public static String getIdfa() {
        return "";
    }

    public static String getUserId() {
        return "";
    }

    public static String getImei() {
        return "";
    }

    public static String getImsi() {
        return "";
    }

    public static String getSimId() {
        return "";
    }

    public static String getMacAddress() {
        return "";
    }

    public static String getSsidName() {
        return "";
    }

    public static String getStorageSuffix() {
        return getDeviceId();
    }

    private static TelephonyManager telephony() {
        return context() == null ? null : (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * The network operator's mcc, mnc and name, in that order.
     */
    public static String[] getCarrierParts() {
        TelephonyManager tm = telephony();
        String numeric = tm == null ? "" : orEmpty(tm.getNetworkOperator());
        String name = tm == null ? "" : orEmpty(tm.getNetworkOperatorName());
        if (numeric.length() < 5) {
            return new String[]{"", "", name};
        }
        return new String[]{numeric.substring(0, 3), numeric.substring(3), name};
    }

    public static String getCid() {
        return "";
    }

    public static int getNetworkType() {
        return NetworkState.getNetworkType();
    }

    /**
     * 0 none, 1 Wi-Fi, 2 mobile.
     */
    public static byte getNetworkClass() {
        return (byte) NetworkState.getInfType();
    }

    public static String getAdcode() {
        return adcode;
    }

    public static void setAdcode(String code) {
        adcode = orEmpty(code);
    }

    public static String getCityCode() {
        return adcode;
    }

    public static String getCity() {
        return "";
    }

    public static String getDistrict() {
        return "";
    }

    public static String getStreet() {
        return "";
    }

    public static String getAddress() {
        return "";
    }

    public static void setExtraInfo(String extra) {
        extraInfo = orEmpty(extra);
    }

    public static String getExtraInfo() {
        return extraInfo;
    }

    public static void setLocationAllowed(boolean allowed) {
        locationAllowed = allowed;
    }

    public static String getSummary() {
        return getBrand() + "," + getModel() + "," + getOsVersion() + "," + getSdkVersion()
                + ",allowed=" + locationAllowed + "," + extraInfo;
    }

    /**
     * Scoped fence files are kept per area: the adcode the host reports.
     */
    public static String getScopeId() {
        return adcode;
    }

    public static String getSource() {
        return "";
    }

    public static String getLicense() {
        return "";
    }

    public static String getMapKey() {
        return "";
    }

    public static String getAppId() {
        return getPackageName();
    }

    public static String getAppKey() {
        return "";
    }

    public static String getAppChannel() {
        return "";
    }

    public static String getProviderName() {
        return "";
    }

    public static int getProductId() {
        return 0;
    }

    public static int getProviderType() {
        return 0;
    }

    public static int getDeviceType() {
        return 0;
    }

    public static int getPlatform() {
        return 0;
    }

    public static int getPlatformType() {
        return 0;
    }

    public static int getOsType() {
        return 0;
    }

    public static int getEnvType() {
        return 0;
    }

    public static int getRunMode() {
        return 0;
    }

    public static int getLogLevel() {
        return 0;
    }

    public static int getDebugLevel() {
        return 0;
    }

    public static int getSubLocationMode() {
        return 0;
    }

    public static boolean isFirstBoot() {
        return false;
    }

    public static boolean isSensorSupported() {
        return true;
    }
}
