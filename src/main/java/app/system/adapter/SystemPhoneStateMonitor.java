package app.system.adapter;

import android.Manifest;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.location.sdk.common.thread.TaskContext;
import app.location.settings.LocationFlags;
import app.location.settings.LocationSettings;
import app.scan.signal.PermissionChecker;
import app.scan.signal.SystemServices;
import app.status.AppStatHelper;

/**
 * The device's location settings, read from LocationManager, the network and the granted
 * permissions.
 */
public class SystemPhoneStateMonitor implements LocationSettings {
    private final Map<LocationFlags, TaskContext> flagListeners = new ConcurrentHashMap<>();

    private static boolean providerEnabled(String provider) {
        LocationManager lm = SystemServices.getLocationManager();
        try {
            return lm != null && lm.isProviderEnabled(provider);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 0 off, 1 network only, 2 GPS only, 3 both.
     */
    @Override
    public int getMode() {
        return (isGpsEnabled() ? 2 : 0) + (isNetworkEnabled() ? 1 : 0);
    }

    @Override
    public boolean isEnabled() {
        LocationManager lm = SystemServices.getLocationManager();
        if (lm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return lm.isLocationEnabled();
        }
        return getMode() != 0;
    }

    @Override
    public boolean isGpsEnabled() {
        return providerEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public boolean isNetworkEnabled() {
        return providerEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public boolean isBackgroundAllowed() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || PermissionChecker.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    @Override
    public boolean isOnce() {
        return false;
    }

    @Override
    public boolean isOffline() {
        try {
            NetworkInfo info = SystemServices.getConnectivityManager().getActiveNetworkInfo();
            return info == null || !info.isConnected();
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public boolean isWifiScan() {
        try {
            return SystemServices.getWifiManager().isScanAlwaysAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only approximate location is granted.
     */
    @Override
    public boolean isLocationDim() {
        return !PermissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionChecker.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public boolean isForeground() {
        return AppStatHelper.isAppForeground();
    }

    @Override
    public int getValueType(String key) {
        return 0;
    }

    /**
     * Registers the listener and tells it the current state once.
     */
    @Override
    public boolean applyFlags(LocationFlags flags, TaskContext target) {
        if (flags == null) {
            return false;
        }
        flagListeners.put(flags, target);
        flags.writeFlags(flags.getFlags(), new JSONObject());
        return true;
    }

    /**
     * Unregisters the listener; false when it was not registered.
     */
    @Override
    public boolean supports(LocationFlags mask) {
        return mask != null && flagListeners.remove(mask) != null;
    }
}
