// Stand-in for the China Mobile (cmic) auth SDK's key encoder used by SharedPrefsHelper: keys are stored as given.
package com.cmic.gen.sdk.common;

public class OnPackageItemListener {
    public static String encodeKey(String key) {
        return key;
    }
}
