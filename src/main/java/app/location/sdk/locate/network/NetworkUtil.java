package app.location.sdk.locate.network;

import android.net.wifi.ScanResult;

import java.util.Calendar;
import java.util.List;

import app.location.sdk.offline.record.CellRecorder;
import app.scan.signal.SystemServices;

/**
 * The device and network state an offline download waits for.
 */
public class NetworkUtil {

    /**
     * Whether the local time of day, in milliseconds since midnight, is still below the window.
     */
    public static boolean isWithinTimeWindow(long windowMillis) {
        Calendar now = Calendar.getInstance();
        long sinceMidnight = ((now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE)) * 60L
                + now.get(Calendar.SECOND)) * 1000L;
        return sinceMidnight < windowMillis;
    }

    /**
     * The screen is off, so cleaning up costs the user nothing.
     */
    public static boolean isIdle() {
        try {
            return !SystemServices.getPowerManager().isInteractive();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isMetered() {
        try {
            return SystemServices.getConnectivityManager().isActiveNetworkMetered();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The last Wi-Fi scan saw at least this many access points.
     */
    public static boolean hasAccessPoints(int count) {
        try {
            List<ScanResult> results = SystemServices.getWifiManager().getScanResults();
            return results != null && results.size() >= count;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * At least this many cells were looked up without offline data.
     */
    public static boolean hasSamples(int count) {
        return CellRecorder.getInstance().size() >= count;
    }
}
