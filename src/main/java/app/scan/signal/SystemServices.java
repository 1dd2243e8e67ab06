/*
 * Lazily fetches and caches platform service objects from the application context of SdkCore's
 * context: location, telephony, connectivity, Wi-Fi, power, sensor and package manager. Each
 * getter uses double-checked locking on the class monitor with a volatile field. Concurrent first
 * calls therefore do one lookup, and later calls read the cached object without locking. A null
 * lookup result is logged and returned, and because the field stays null, the next call tries
 * again.
 */
package app.scan.signal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import app.core.SdkCore;
import util.log.LogUtil;

public class SystemServices {

    /**
     * Volatile so that a manager published inside the synchronized block is fully visible to
     * threads reading it on the unlocked fast path.
     */
    private static volatile LocationManager locationManager;
    private static volatile TelephonyManager telephonyManager;
    private static volatile ConnectivityManager connectivityManager;
    private static volatile WifiManager wifiManager;
    private static volatile PowerManager powerManager;
    private static volatile SensorManager sensorManager;
    private static volatile PackageManager packageManager;

    public static LocationManager getLocationManager() {
        if (locationManager == null) {
            // All seven getters share the SystemServices.class lock, so a first lookup of one
            // service briefly blocks first lookups of the others.
            synchronized(SystemServices.class) {
                if (locationManager == null) {
                    // "location" is the value of Context.LOCATION_SERVICE. The lookup goes through
                    // getApplicationContext(), so the cached manager comes from the application
                    // context.
                    locationManager = (LocationManager)((Context)SdkCore.getContext()).getApplicationContext().getSystemService("location");
                }
            }
        }

        if(locationManager == null) {
            LogUtil.error("SystemServerHelper", "get null location manager");
        }
        return locationManager;
    }

    public static TelephonyManager getTelephonyManager() {
        if (telephonyManager == null) {
            synchronized(SystemServices.class) {
                if (telephonyManager == null) {
                    // "phone" is the value of Context.TELEPHONY_SERVICE.
                    telephonyManager = (TelephonyManager)((Context)SdkCore.getContext()).getApplicationContext().getSystemService("phone");
                }
            }
        }

        if(telephonyManager == null) {
            LogUtil.error("SystemServerHelper", "get null phone manager");
        }
        return telephonyManager;
    }

    public static ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            synchronized(SystemServices.class) {
                if (connectivityManager == null) {
                    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                    connectivityManager = (ConnectivityManager)((Context)SdkCore.getContext()).getApplicationContext().getSystemService("connectivity");
                }
            }
        }

        if(connectivityManager == null) {
            LogUtil.error("SystemServerHelper", "get null connectivity manager");
        }
        return connectivityManager;
    }

    public static WifiManager getWifiManager() {
        if (wifiManager == null) {
            synchronized(SystemServices.class) {
                if (wifiManager == null) {
                    // "wifi" is the value of Context.WIFI_SERVICE, fetched from the application
                    // context like every other service here.
                    wifiManager = (WifiManager)((Context)SdkCore.getContext()).getApplicationContext().getSystemService("wifi");
                }
            }
        }

        if(wifiManager == null) {
            LogUtil.error("SystemServerHelper", "get null wifi manager");
        }
        return wifiManager;
    }

    public static PowerManager getPowerManager() {
        if (powerManager == null) {
            synchronized(SystemServices.class) {
                if (powerManager == null) {
                    // "power" is the value of Context.POWER_SERVICE.
                    powerManager = (PowerManager)((Context)SdkCore.getContext()).getApplicationContext().getSystemService("power");
                }
            }
        }

        if(powerManager == null) {
            LogUtil.error("SystemServerHelper", "get null power manager");
        }
        return powerManager;
    }

    public static SensorManager getSensorManager() {
        if (sensorManager == null) {
            synchronized(SystemServices.class) {
                if (sensorManager == null) {
                    // "sensor" is the value of Context.SENSOR_SERVICE.
                    sensorManager = (SensorManager)((Context)SdkCore.getContext()).getApplicationContext().getSystemService("sensor");
                }
            }
        }
        if(sensorManager == null) {
            LogUtil.error("SystemServerHelper", "get null sensor manager");
        }
        return sensorManager;
    }

    public static PackageManager getPackageManager2() {
        if (packageManager == null) {
            synchronized(SystemServices.class) {
                if (packageManager == null) {
                    // The package manager comes from a direct getter on Context rather than a
                    // named system service lookup, but it is cached and null-checked the same way.
                    packageManager = ((Context)SdkCore.getContext()).getApplicationContext().getPackageManager();
                }
            }
        }
        if(packageManager == null) {
            LogUtil.error("SystemServerHelper", "get null package manager");
        }
        return packageManager;
    }
}
