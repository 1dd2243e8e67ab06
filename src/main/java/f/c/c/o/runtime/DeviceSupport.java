package f.c.c.o.runtime;

import android.os.Build;

/**
 * Which maker and system the device runs, read from android.os.Build.
 */
public class DeviceSupport {

    private static boolean maker(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isHuawei() {
        return maker("HUAWEI");
    }

    public static boolean isHonor() {
        return maker("HONOR");
    }

    public static boolean isVivo() {
        return maker("vivo");
    }

    public static boolean isXiaomi() {
        return maker("Xiaomi") || maker("Redmi");
    }

    public static boolean isHuaweiDevice() {
        return isHuawei();
    }

    public static boolean isHmsDevice() {
        return isHuawei() || isHonor();
    }

    public static boolean isEmui() {
        return Build.DISPLAY != null && Build.DISPLAY.toUpperCase().contains("EMUI");
    }

    public static boolean isHarmonyOs() {
        try {
            Class.forName("ohos.system.version.SystemVersion");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * An emulator build.
     */
    public static boolean isSimulated() {
        return Build.FINGERPRINT != null && (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator"));
    }

    /**
     * A device whose maker is not reported.
     */
    public static boolean isBlocked() {
        return Build.MANUFACTURER == null || Build.MANUFACTURER.isEmpty()
                || "unknown".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Raw GNSS measurements, which the indoor/outdoor model reads, came with Android 7.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isIodSupported() {
        return isSupported();
    }
}
