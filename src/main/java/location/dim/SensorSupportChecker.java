/*
 * Reads a boolean system property by reflection on the hidden android.os.SystemProperties class,
 * returning the default (false for isNaviExtend) when the lookup or the invocation fails.
 */
package location.dim;

import java.lang.reflect.Method;

public class SensorSupportChecker {

    public static boolean isNaviExtend() {
        return getBooleanProperty(
                "ro.config.huawei_navi_extend", false);
    }

    private static boolean getBooleanProperty(
            String propertyName, boolean defaultValue) {
        try {
            Method getMethod = Class.forName("android.os.SystemProperties").getMethod(
                    "getBoolean", new Class[]{String.class, boolean.class});
            getMethod.setAccessible(true);

            // A null receiver works because getBoolean is static; the boxed result is unboxed on
            // return.
            return (Boolean) getMethod.invoke(null, propertyName, defaultValue);
        } catch (Exception e) {
            /* ignore it */
        }
        return defaultValue;
    }
}
