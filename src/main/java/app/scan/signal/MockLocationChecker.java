/*
 * Reports whether a Location came from a mock provider. It calls isFromMockProvider by reflection
 * and caches the Method in a static field after the first lookup.
 */
package app.scan.signal;

import android.location.Location;

import java.lang.reflect.Method;

import util.log.LogUtil;

public class MockLocationChecker {
    private static long lastCheckTime = 0L;

    private static Method isFromMockProviderMethod = null;

    public static boolean isMockLocation(Location location) {
        if (location == null) {
            return false;
        }

        try {
            if (isFromMockProviderMethod == null) {
                Method method = Location.class.getMethod("isFromMockProvider");
                isFromMockProviderMethod = method;
            }

            if (isFromMockProviderMethod != null) {
                // Any failure is logged and reported as not mock. That includes a missing method
                // and a null result that cannot be unboxed.
                Boolean isMock = (Boolean) isFromMockProviderMethod.invoke(location);
                return isMock.booleanValue();
            }
        } catch (Exception e) {
           LogUtil.logError(e);
        }
        return false;
    }
}
