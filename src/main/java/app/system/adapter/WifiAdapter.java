package app.system.adapter;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.core.SdkCore;
import f.c.c.o.network.DhcpInfo2;
import f.c.c.o.network.WifiInfo2;
import f.c.c.o.dispatch.DispatchHub;
import util.log.LogUtil;
import app.blacklist.PluginDispatcher;
import app.location.callback.LocationResult;
import app.location.callback.LocationListener;
import f.c.c.o.runtime.ReflectionUtils;
import app.location.sdk.common.thread.TaskContext;
import app.scan.signal.LooperExecutors;
import app.scan.signal.PermissionChecker;
import app.scan.signal.ScanCollector;
import app.scan.signal.SystemServices;

import java.util.ArrayList;
import java.util.List;

/**
 * Only one scan listener is kept. Each register call replaces the previous one.
 */
public class WifiAdapter implements LocationResult {
    private LocationListener wifiCallback;
    private BroadcastReceiver scanResultsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent != null && "android.net.wifi.SCAN_RESULTS".equals(intent.getAction())) {
                // If the intent has no extras, or no "resultsUpdated" extra, the results are
                // treated as fresh.
                final boolean updated = intent.getExtras() != null ? intent.getExtras().getBoolean("resultsUpdated", true) : true;
                // Reading and converting scan results is moved off the broadcast thread onto the
                // looper executor.
                LooperExecutors.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<WifiInfo2> locations = WifiAdapter.this.getLocations();
                        // Empty lists, null lists (which a failed read can return), or a missing
                        // listener produce no callback and no dispatch.
                        if (locations != null && locations.size() > 0 && WifiAdapter.this.wifiCallback != null) {
                            WifiAdapter.this.wifiCallback.onLocationsReceived(locations, updated);
                            PluginDispatcher.dispatchSignal(4L, locations, updated);
                        }
                    }
                });
            }
        }
    };

    @Override
    public boolean isValid() {
        if (!PermissionChecker.hasPermission("android.permission.CHANGE_WIFI_STATE")) {
            LogUtil.infoFlagged("syswifiprd", "startScan: no loc permission", true);
            return false;
        }
        try {
            return SystemServices.getWifiManager().startScan();
        } catch (Exception e) {
            LogUtil.warnWithTrace("syswifiprd", "", e);
            return false;
        }
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public List<WifiInfo2> getLocations() {
        // Without fine location permission this returns an empty list, not null. Null means an
        // exception occurred.
        if (!PermissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            LogUtil.infoFlagged("syswifiprd", "getScanResults: no loc permission", true);
            return new ArrayList<>();
        }
        try {
            long now = System.currentTimeMillis();
            List<ScanResult> scanResults = SystemServices.getWifiManager().getScanResults();
            long now2 = System.currentTimeMillis();
            List<WifiInfo2> scanResults2 = ScanCollector.fromScanResults(scanResults);
            long now3 = System.currentTimeMillis();
            // Record whether fetching and converting the scan results were slow
            DispatchHub.clearChannel((now2 - now > 300L ? 110161 : 110162));
            DispatchHub.clearChannel((now3 - now2 > 100L ? 110163 : 110164));
            return scanResults2;
        } catch (Exception e) {
            LogUtil.warnWithTrace("syswifiprd", "", e);
            return null;
        }
    }

    @Override
    public boolean isEmpty() {
        try {
            return SystemServices.getWifiManager().isWifiEnabled();
        } catch (Exception e) {
            LogUtil.warnWithTrace("syswifiprd", "", e);
            return false;
        }
    }

    @Override
    public boolean isComplete() {
        // Settings.Global appears only in API 17, and this path starts at API 18. That matches
        // isScanAlwaysAvailable.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        try {
            ContentResolver contentResolver = ((Context) SdkCore.getContext()).getContentResolver();
            // Switches "scan always available" on through Settings.Global when it is currently off
            if (((Integer) ReflectionUtils.invokeStaticMethod("android.provider.Settings$Global", "getInt", new Object[]{contentResolver, "wifi_scan_always_enabled"}, new Class[]{ContentResolver.class, String.class})).intValue() == 0
                    && (Boolean) ReflectionUtils.invokeStaticMethod("android.provider.Settings$Global", "putInt", new Object[]{contentResolver, "wifi_scan_always_enabled", 1}, new Class[]{ContentResolver.class, String.class, Integer.TYPE})) {
                return true;
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        return false;
    }

    @Override
    public int getCount() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WifiInfo connectionInfo = SystemServices.getWifiManager().getConnectionInfo();
                if (connectionInfo != null) {
                    return connectionInfo.getWifiStandard();
                }
                return 0;
            }
        } catch (Exception e) {
            LogUtil.warnWithTrace("syswifiprd", "", e);
        }
        return 0;
    }

    @Override
    public DhcpInfo2 getSettings() {
        try {
            DhcpInfo dhcpInfo = SystemServices.getWifiManager().getDhcpInfo();
            if (dhcpInfo != null) {
                DhcpInfo2 dhcpInfo2 = new DhcpInfo2();
                dhcpInfo2.ipAddress = dhcpInfo.ipAddress;
                dhcpInfo2.gateway = dhcpInfo.gateway;
                dhcpInfo2.netmask = dhcpInfo.netmask;
                dhcpInfo2.dns1 = dhcpInfo.dns1;
                dhcpInfo2.dns2 = dhcpInfo.dns2;
                dhcpInfo2.serverAddress = dhcpInfo.serverAddress;
                dhcpInfo2.leaseDuration = dhcpInfo.leaseDuration;
                return dhcpInfo2;
            }
        } catch (SecurityException e) {
            LogUtil.warnWithTrace("syswifiprd", "", e);
        }
        return null;
    }

    @Override
    public WifiInfo2 getLocation() {
        try {
            return ScanCollector.connectedWifiScan(SystemServices.getWifiManager().getConnectionInfo());
        } catch (Exception e) {
            LogUtil.warnWithTrace("syswifiprd", "", e);
            return null;
        }
    }

    @Override
    public boolean isCached() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                return SystemServices.getWifiManager().isScanAlwaysAvailable();
            } catch (Exception e) {
                LogUtil.warnWithTrace("syswifiprd", "", e);
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean process(LocationListener scanListener, TaskContext taskContext) {
        // The listener is stored before registering, so it stays set even if registration throws.
        this.wifiCallback = scanListener;
        boolean registered = false;
        try {
            // On API 34 and later, the flag 2 (Context.RECEIVER_EXPORTED) is passed, because
            // receivers for broadcasts from other apps must declare whether they are exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ((Context) SdkCore.getContext()).registerReceiver(this.scanResultsReceiver, new IntentFilter("android.net.wifi.SCAN_RESULTS"), 2);
            } else {
                ((Context) SdkCore.getContext()).registerReceiver(this.scanResultsReceiver, new IntentFilter("android.net.wifi.SCAN_RESULTS"));
            }
            registered = true;
        } catch (Throwable th) {
            LogUtil.warnWithTrace("syswifiprd", "", th);
        }
        return registered;
    }

    /**
     * Always returns true. Unregistering a receiver that was never registered throws, and that
     * exception is only logged here. The scanListener argument is ignored, and wifiCallback is not
     * cleared.
     */
    @Override
    public boolean dispatchTo(LocationListener scanListener) {
        try {
            ((Context) SdkCore.getContext()).unregisterReceiver(this.scanResultsReceiver);
        } catch (Throwable th) {
            LogUtil.warnWithTrace("syswifiprd", "", th);
        }
        return true;
    }
}
