package app.system.support;

import android.os.Build;

public class SystemSupport {

    /**
     * Sensor batching and triggers, which the sensor adapter relies on, came with Android 4.4.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
