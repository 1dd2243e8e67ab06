/*
 * Reports the feature as supported; isSupported returns a constant true.
 */
package app.support;

public class FeatureSwitch {

    private static Boolean cachedValue;

    public static boolean isSupported() {
        return true;
    }
}
