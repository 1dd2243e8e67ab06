package f.c.c.o.runtime;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.support.AppContextHolder;

/**
 * The active connection: getNetworkType is the telephony network type, getInfType 1 for Wi-Fi,
 * 2 for mobile and 0 for none.
 */
public class NetworkState {

    public static int getNetworkType() {
        Context context = AppContextHolder.getAppContext();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getNetworkType();
        } catch (Exception e) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    public static int getInfType() {
        Context context = AppContextHolder.getAppContext();
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A connection is up.
     */
    public boolean isAvailable() {
        return getInfType() != 0;
    }

    /**
     * Mobile data is switched on.
     */
    public boolean isModelEnabled() {
        Context context = AppContextHolder.getAppContext();
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).isDataEnabled();
        } catch (Exception e) {
            return false;
        }
    }
}
