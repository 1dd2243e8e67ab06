/*
 * Bridges the platform LocationManager to the engine's GNSS controller interface. The constructor
 * builds every platform listener once: GnssStatus, OnNmeaMessageListener, measurement and
 * navigation callbacks on API 24 and up, and the legacy GpsStatus listeners below that. Each add
 * method stores the engine-side callback in a field and then registers the matching platform
 * listener, while the remove methods unregister it. Platform events then return through the
 * private notify, report and convert helpers to those stored callbacks, and locations,
 * measurements and satellites also go to the plugin dispatcher. Cloud config read in the
 * constructor sets the time-align threshold, the recording-scene filter and whether extras keys
 * are attached.
 */
package app.system.adapter;

import android.Manifest;
import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementRequest;
import android.location.GnssMeasurementsEvent;
import android.location.GnssNavigationMessage;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.a;
import app.location.stats.LocationStats;
import com.amap.location.support.bean.location.AmapLocation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.core.SdkCore;
import app.cloud.config.CloudConfig;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.engine.gnss.GnssController;
import f.c.c.o.engine.gnss.GnssListener;
import f.c.c.o.engine.gnss.GnssSatelliteListener;
import f.c.c.o.engine.gnss.GnssStatusListener;
import f.c.c.o.engine.gnss.NmeaListener;
import util.log.LogUtil;
import app.blacklist.PluginDispatcher;
import f.c.c.o.runtime.DeviceSupport;
import f.c.c.o.runtime.LocationUtil;
import f.c.c.o.runtime.ReflectionUtils;
import app.status.AppStatHelper;
import app.location.sdk.common.thread.TaskContext;
import location.dim.FakeHuaweiDimLocator;
import location.dim.HuaweiDimLocator;
import location.dim.VivoDimLocator;
import location.dim.XiaomiDimLocator;
import app.scan.signal.LooperExecutors;
import app.scan.signal.MockLocationChecker;
import app.scan.signal.PermissionChecker;
import app.scan.signal.SystemServices;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Every add method checks runtime location permission before it stores the engine callback, so a
 * refused request keeps the previously stored callback. The satellite, NMEA, measurement and
 * navigation paths need fine location; the two location-update paths accept either fine or coarse.
 */
public class SystemGnssProvider implements GnssController {

    private static final String TAG = "sysgnssprd";

    /**
     * Comes from the "sysrecscene" config key. When empty, GPS fixes only produce a throttled log
     * line; "#" records every scene; any other value is a '#'-delimited list of scene ids matched
     * as "#id#", so "#3#7#" records scene 7 because it contains "#7#".
     */
    private String sysRecScene;
    /**
     * Built on the worker context's looper as resolved by getLooperOrMain; the vendor state
     * refreshes, NMEA, default measurement and navigation callbacks are all delivered through it.
     */
    private Handler handler;
    /**
     * Receives active GPS_PROVIDER updates and forwards them to locationCallback; its identity
     * hash also forms the string returned by getVersion.
     */
    private LocationListener locationListener;
    /**
     * Receives PASSIVE_PROVIDER updates and forwards only GPS-sourced fixes to passiveCallback.
     */
    private LocationListener passiveLocationListener;
    /**
     * The constructor creates this legacy listener only below API 24; at API 24 and up it stays
     * null and gnssStatusCallback is used instead.
     */
    private GpsStatus.Listener gpsStatusListener;
    private GnssStatus.Callback gnssStatusCallback;
    /**
     * Exactly one of this and nmeaListener is created, chosen by API level, and both end in
     * notifyNmea.
     */
    private OnNmeaMessageListener nmeaMessageListener;
    private GpsStatus.NmeaListener nmeaListener;
    /**
     * Created only on API 24 and up; when null the add and remove methods skip registration and
     * report false or true respectively.
     */
    private GnssMeasurementsEvent.Callback measurementsCallback;
    private GnssNavigationMessage.Callback navigationMessageCallback;
    /**
     * True after a successful GPS request in addLocationListenerWithCallback and false after
     * removeLocationListener; isSupported returns it.
     */
    private boolean updatesRequested = false;
    /**
     * Set from the "locExtras" config key, where 1 enables it and any other value disables it;
     * controls whether extras keys are attached in convertLocation.
     */
    private boolean extrasEnabled = true;
    /**
     * Legacy status buffer handed back to getGpsStatus so the platform refills the same object
     * instead of allocating a new one on each event.
     */
    private GpsStatus gpsStatus;
    /**
     * The engine callbacks below are set by their add methods and read by the platform listeners;
     * the remove methods leave them set, which is what lets clearCache re-register with them.
     */
    private f.c.c.o.engine.gnss.LocationListener locationCallback;
    private f.c.c.o.engine.gnss.LocationListener passiveCallback;
    private GnssSatelliteListener satelliteCallback;
    private NmeaListener nmeaCallback;
    private GnssListener measurementCallback;
    private GnssStatusListener navigationCallback;
    /**
     * Set when measurement registration is attempted and cleared by removeGnssListener; clearCache
     * snapshots it to decide whether to re-register measurements.
     */
    private boolean measurementsRequested;
    /**
     * Threshold in seconds for replacing a fix's elapsed time; 0 (the default) disables
     * replacement and -1 forces it on every fix, since the non-negative drift is always at least
     * -1.
     */
    private long timeAlignThreshold;
    private boolean filterGps;
    /**
     * Builds all listeners up front so the add and remove methods pass the same instances to the
     * platform, which is required for removeUpdates and the unregister calls to match.
     */
    public SystemGnssProvider() {
        measurementsRequested = false;
        locationListener = new LocationListener() {
            // Throttle state for the debug log branch, measured on elapsedRealtime so wall-clock
            // changes do not affect it.
            private long lastRecTime = 0;
            // Reused across fixes and reset with setLength(0) before each record, so records never
            // accumulate text from earlier fixes.
            private StringBuilder builder = new StringBuilder();
            @Override
            @Instrumented
            public void onLocationChanged(Location location) {
                VdsAgent.onLocationChanged(this, location);
                if (location == null) {
                    return;
                }
                // Only fixes whose provider is GPS are processed; any other provider reaching this
                // listener is ignored.
                if(LocationManager.GPS_PROVIDER.equals(location.getProvider())){
                    // The channel id depends on whether navigation is active, and a second channel
                    // is cleared only in scene five.
                    DispatchHub.clearChannel(AppStatHelper.isNavigating() ? 102211 : 102206);
                    if(AppStatHelper.isSceneFive()){
                        DispatchHub.clearChannel(AppStatHelper.isNavigating() ? 102311 : 102306);
                    }

                    // Stays null when no engine callback is registered, in which case the scene
                    // record below omits its last three fields.
                    AmapLocation amapLocation = null;
                    if (locationCallback != null) {
                        //convert to gps location
                        amapLocation = convertLocation(location);
                        locationCallback.onLocationChanged(amapLocation);
                        //send to plugins
                        PluginDispatcher.dispatchSignal(1L, amapLocation);
                    }

                    // Scene recording and the throttled log are mutually exclusive: a configured
                    // scene filter suppresses the log even when the current scene does not match.
                    if(!LocationUtil.isNullOrEmpty(sysRecScene)) {
                        if(sysRecScene.equals("#") || sysRecScene.contains("#"+AppStatHelper.getSceneId()+"#")) {
                            builder.setLength(0);
                            builder.append(SystemClock.elapsedRealtime()).append("#");
                            builder.append(System.currentTimeMillis()).append("#");
                            builder.append(location.getTime()).append("#");
                            // Coordinates are scaled by 1E6 and truncated to int, so a longitude
                            // of 116.397128 is written as 116397128.
                            builder.append((int)(location.getLongitude() * 1E6)).append("#");
                            builder.append((int)(location.getLatitude() * 1E6)).append("#");
                            builder.append(location.getAccuracy()).append("#");
                            builder.append(location.getSpeed()).append("#");
                            builder.append(location.getBearing()).append("#");

                            if(null!=amapLocation){
                                builder.append(amapLocation.J()).append("#");
                                builder.append(amapLocation.I()).append("#");
                                builder.append(amapLocation.p("satelliteCount")).append("#");
                            }

                            // The record is a '#'-separated string of realtime, wall time, fix
                            // time, coordinates, accuracy, speed and bearing, sent as bytes in the
                            // platform default charset.
                            DispatchHub.writeBinary(110169, builder.toString().getBytes());
                        }
                    }else{
                        // Logs at most once per 10000 ms: a fix arriving 4 s after the last log is
                        // skipped, one arriving 10 s after is logged and resets lastRecTime.
                        if((SystemClock.elapsedRealtime() - lastRecTime) >= 1000 * 10) {
                            LogUtil.info(TAG,"rec gps:" + location.getLatitude() + "," +location.getLongitude() + "," + location.getTime());
                            lastRecTime = SystemClock.elapsedRealtime();
                        }
                    }

                    // Runs for every GPS fix, whichever of the branches above was taken.
                    DispatchHub.writeBytesAt(110122, null, 20000);
                }

            }

            // The status and provider callbacks forward to locationCallback only when one is set;
            // the platform extras bundle is dropped.
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                if (locationCallback != null) {
                    locationCallback.onStatusChanged(provider, status);
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
                if (locationCallback != null) {
                    locationCallback.onProviderEnabled(provider);
                }
            }

            @Override
            public void onProviderDisabled(String provider) {
                if (locationCallback != null) {
                    locationCallback.onProviderDisabled(provider);
                }
            }
        };

        // Unlike the active listener, this one does no channel clearing, recording or plugin
        // dispatch; it only converts and forwards to passiveCallback.
        passiveLocationListener = new LocationListener() {
            @Override
            @Instrumented
            public void onLocationChanged(Location location) {
                VdsAgent.onLocationChanged(this, location);
                if (location == null) {
                    return;
                }
                if(LocationManager.GPS_PROVIDER.equals(location.getProvider())){
                    if (passiveCallback != null){
                        AmapLocation amapLocation = convertLocation(location);
                        if(null!=amapLocation) {
                            passiveCallback.onLocationChanged(amapLocation);
                        }
                    }
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                if (passiveCallback != null) {
                    passiveCallback.onStatusChanged(provider, status);
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
                if (passiveCallback != null) {
                    passiveCallback.onProviderEnabled(provider);
                }
            }

            @Override
            public void onProviderDisabled(String provider) {
                if (passiveCallback != null) {
                    passiveCallback.onProviderDisabled(provider);
                }
            }
        };

        // Posted tasks below run later on this handler's looper, not inside the constructor's
        // thread.
        handler = new Handler(LooperExecutors.getLooperOrMain(LooperExecutors.getLooper(SdkCore.getWorkerContext())));
        // The else-if chain runs at most one device-vendor refresh, the first whose device check
        // and support check both pass; stop repeats the same chain.
        if(DeviceSupport.isXiaomi() && XiaomiDimLocator.isSupported()){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    XiaomiDimLocator.requestLocationState();
                }
            });
        } else if(DeviceSupport.isVivo() && VivoDimLocator.isSupported()){
            //请求vivo权限状态
            handler.post(new Runnable() {
                @Override
                public void run() {
                    VivoDimLocator.queryFuzzyPermission();
                }
            });
        } else if(DeviceSupport.isHuawei() && HuaweiDimLocator.isSupported()){
            //请求华为位置
            handler.post(new Runnable() {
                @Override
                public void run() {
                    HuaweiDimLocator.refreshPermission();
                }
            });
        } else if(FakeHuaweiDimLocator.isFakeHuawei() && FakeHuaweiDimLocator.isSupported()){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FakeHuaweiDimLocator.refreshPermission();
                }
            });
        }

        // From API 24 the status events arrive as separate callbacks, each mapped directly onto
        // the notify and report helpers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gnssStatusCallback = new GnssStatus.Callback() {
                @Override
                public void onStarted() {
                    notifyStarted();
                }

                @Override
                public void onStopped() {
                    notifyStopped();
                }

                @Override
                public void onFirstFix(int ttffMillis) {
                    notifyFirstFix(ttffMillis);
                }

                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    reportGnssStatus(status);
                }
            };
        } else {
            // The legacy listener receives only an event code, so the first-fix and satellite
            // events must pull a fresh GpsStatus from the LocationManager to get the data.
            gpsStatusListener = new GpsStatus.Listener() {
                @Override
                public void onGpsStatusChanged(int event) {
                    if (event == GpsStatus.GPS_EVENT_STARTED) {
                        notifyStarted();
                    } else if (event == GpsStatus.GPS_EVENT_STOPPED) {
                        notifyStopped();
                    } else if (event == GpsStatus.GPS_EVENT_FIRST_FIX) {
                        try {
                            //注意：必须要取gpsStatus
                            gpsStatus = SystemServices.getLocationManager().getGpsStatus(gpsStatus);
                        } catch (SecurityException e) {
                            LogUtil.warnWithTrace(TAG, "", e);
                        }
                        if (gpsStatus != null) {
                            notifyFirstFix(gpsStatus.getTimeToFirstFix());
                        }
                    } else if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
                        try {
                            gpsStatus = SystemServices.getLocationManager().getGpsStatus(gpsStatus);
                        } catch (SecurityException e) {
                            LogUtil.warnWithTrace(TAG, "", e);
                        }
                        // getSatellites returns an Iterable, which reportGpsSatellites walks once
                        // to build the list and averages.
                        if (gpsStatus != null) {
                            reportGpsSatellites(gpsStatus.getSatellites());
                        }
                    }
                }
            };
        }

        // Both listener forms end in notifyNmea with the timestamp first; the two platform
        // interfaces pass their arguments in opposite order.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            nmeaMessageListener = new OnNmeaMessageListener() {
                @Override
                public void onNmeaMessage(String message, long timestamp) {
                    notifyNmea(timestamp, message);
                }
            };
        }else{
            nmeaListener = new GpsStatus.NmeaListener() {
                @Override
                public void onNmeaReceived(long timestamp, String message) {
                    notifyNmea(timestamp, message);
                }
            };
        }

        // Measurements and the clock are converted on each event only when an engine callback is
        // set, so events with no listener cost nothing beyond the null check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            measurementsCallback = new GnssMeasurementsEvent.Callback() {
                @Override
                public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
                    if(event == null){
                        return;
                    }

                    if(measurementCallback != null){
                        List<a> measurements = convertMeasurements(event.getMeasurements());
                        // The same converted list and clock objects go to both the engine callback
                        // and the plugin dispatcher.
                        AmapGnssClock clock = convertClock(event.getClock());
                        measurementCallback.onGnssMeasurements(measurements, clock);
                        //send to plugins
                        PluginDispatcher.dispatchSignal(8L, clock, measurements);
                    }
                }

                @Override
                public void onStatusChanged(int status) {
                    if(measurementCallback != null) {
                        measurementCallback.onGnssStatus(status);
                    }
                }
            };
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Navigation messages are converted into the engine's message type and forwarded with
            // the platform status codes unchanged.
            navigationMessageCallback = new GnssNavigationMessage.Callback() {
                @Override
                public void onGnssNavigationMessageReceived(GnssNavigationMessage event) {
                    if(event == null){
                        return;
                    }

                    if(navigationCallback != null) {
                        navigationCallback.onGnssNavigation(convertNavMessage(event));
                    }
                }

                @Override
                public void onStatusChanged(int status) {
                    if(navigationCallback != null) {
                        navigationCallback.onGnssState(status);
                    }
                }
            };
        }

        // The current field value (0) serves as the default, so an absent key leaves time
        // alignment disabled.
        timeAlignThreshold = CloudConfig.getInstance().getLong("timeAlign", timeAlignThreshold);
        sysRecScene = CloudConfig.getInstance().getString("sysrecscene", "");

        // Only the exact value 1 enables extras; a missing key falls back to 1.
        if(CloudConfig.getInstance().getInt("locExtras", 1) == 1) {
            extrasEnabled = true;
        }else{
            extrasEnabled = false;
        }

    }

    /**
     * Reports whether active GPS updates are currently requested by this provider rather than
     * checking the platform.
     */
    @Override
    public boolean isSupported() {
        return updatesRequested;
    }

    /**
     * Any exception from the location manager is logged and reported as false.
     */
    @Override
    public boolean isEnabled() {
        try{
            return SystemServices.getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception t) {
            LogUtil.logError(t);
        }
        return false;
    }

    /**
     * Combines the listener's class name and identity hash, for example
     * "...SystemGnssProvider$1@12345678", which stays constant for this object's lifetime.
     */
    @Override
    public String getVersion() {
        return locationListener.getClass().getName() + "@" + System.identityHashCode(locationListener);
    }

    @Override
    public boolean hasFix() {
        try{
            return SystemServices.getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception t) {
            LogUtil.logError(t);
        }
        return false;
    }

    @Override
    public String[] getNmeaSentences(long timeout) {
        return new String[0];
    }

    @Override
    public Object[] getListeners() {
        return null;
    }

    @Override
    public List<LocationStats> getSatellites() {
        return null;
    }

    /**
     * locationCallback is replaced before the platform call, so it holds the new callback even if
     * the request throws and false is returned. Minimum distance is narrowed to float and the
     * looper comes from the given context.
     */
    @Override
    public boolean addLocationListenerWithCallback(f.c.c.o.engine.gnss.LocationListener callback, TaskContext context) {
        if (!PermissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                !PermissionChecker.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LogUtil.warn(TAG, "requestGnssUpdates: no loc permission");
            return false;
        }
        locationCallback = callback;
        try {
            Looper looper = LooperExecutors.getLooper(context);
            SystemServices.getLocationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    callback.getMinTime(), (float) callback.getMinDistance(), locationListener, LooperExecutors.getLooperOrMain(looper));
            // The log record is written only after requestLocationUpdates returns without
            // throwing, together with the updatesRequested flag.
            DispatchHub.writeBinary(110143,("system gps request:"+callback.getMinTime()+","+callback.getMinDistance()).getBytes());
            updatesRequested = true;
            return true;
        } catch (Exception e) {
            LogUtil.warnWithTrace(TAG, "system gps request error", e);
        }
        return false;
    }

    /**
     * The callback argument is used only for the log text. With a null callback that line throws
     * after removeUpdates has already run; the exception is caught, so the method returns false
     * and updatesRequested keeps its value.
     */
    @Override
    public boolean removeLocationListener(f.c.c.o.engine.gnss.LocationListener callback) {
        try {
            SystemServices.getLocationManager().removeUpdates(locationListener);
            DispatchHub.writeBinary(110143,("system gps remove:"+callback.getMinTime()+","+callback.getMinDistance()).getBytes());
            updatesRequested = false;
            return true;
        } catch (Exception e) {
            LogUtil.warnWithTrace(TAG, "system gps remove error", e);
        }
        return false;
    }

    /**
     * Unregisters passiveLocationListener and writes marker "2", the counterpart of the "1" marker
     * written when requestLocationUpdates registers it.
     */
    @Override
    public boolean addLocationListener(f.c.c.o.engine.gnss.LocationListener listener) {
        try {
            SystemServices.getLocationManager().removeUpdates(passiveLocationListener);
            DispatchHub.writeBinary(110144,"2".getBytes());
            return true;
        } catch (Exception e) {
            LogUtil.warnWithTrace(TAG, "", e);
            return false;
        }
    }

    /**
     * Registers the shared passive listener, so calling this again re-registers the same instance
     * with the newest callback's minimum time and distance.
     */
    @Override
    public boolean requestLocationUpdates(f.c.c.o.engine.gnss.LocationListener callback, TaskContext context) {
        if (!PermissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                !PermissionChecker.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LogUtil.warn(TAG, "requestPassiveUpdates: no loc permission");
            return false;
        }
        passiveCallback = callback;
        try {
            Looper looper = LooperExecutors.getLooper(context);
            SystemServices.getLocationManager().requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                    callback.getMinTime(), (float) callback.getMinDistance(), passiveLocationListener, LooperExecutors.getLooperOrMain(looper));
            DispatchHub.writeBinary(110144,"1".getBytes());
            return true;
        } catch (Exception e) {
            LogUtil.warnWithTrace(TAG, "", e);
            return false;
        }
    }

    /**
     * On API 24 and up the callback is registered on a new Handler built from the worker context's
     * looper, not the looper of the given context. The result is the platform's return value, and
     * false on exception or when the listener was not created.
     */
    @Override
    public boolean addSatelliteListener(GnssSatelliteListener callback, TaskContext context) {
        if (!PermissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LogUtil.warn(TAG, "registerSatelliteStatusCallback: no loc permission");
            return false;
        }
        satelliteCallback = callback;
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if(gnssStatusCallback != null) {
                    Looper looper = LooperExecutors.getLooper(SdkCore.getWorkerContext());
                    result = SystemServices.getLocationManager().registerGnssStatusCallback(gnssStatusCallback, new Handler(LooperExecutors.getLooperOrMain(looper)));
                }
            } else {
                if(gpsStatusListener != null) {
                    result = SystemServices.getLocationManager().addGpsStatusListener(gpsStatusListener);
                }
            }
        } catch (Exception e) {
            LogUtil.warnWithTrace(TAG, "", e);
        }
        return result;
    }

    /**
     * Always returns true; unregister failures are only logged.
     */
    @Override
    public boolean removeSatelliteListener(GnssSatelliteListener callback) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if(gnssStatusCallback != null) {
                    SystemServices.getLocationManager().unregisterGnssStatusCallback(gnssStatusCallback);
                }
            } else {
                if(gpsStatusListener != null) {
                    SystemServices.getLocationManager().removeGpsStatusListener(gpsStatusListener);
                }
            }
        } catch (Exception e) {
            LogUtil.warnWithTrace(TAG, "", e);
        }
        return true;
    }

    /**
     * On API 24 and up the typed platform method is used with the shared handler; below that the
     * legacy listener is passed to addNmeaListener by reflection, and success means only that the
     * reflective call did not throw.
     */
    @Override
    public boolean addNmeaListener(NmeaListener callback, TaskContext context) {
        if (!PermissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LogUtil.warn(TAG, "addNmeaListener: no loc permission");
            return false;
        }
        nmeaCallback = callback;
        boolean result = false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            if(nmeaMessageListener != null) {
                try {
                    result = SystemServices.getLocationManager().addNmeaListener(nmeaMessageListener, handler);
                } catch (Exception e) {
                    result = false;
                    LogUtil.warnWithTrace(TAG, "", e);
                }
            }
        }else{
            try {
                if (nmeaListener != null) {
                    ReflectionUtils.invoke(SystemServices.getLocationManager(), "addNmeaListener", nmeaListener);
                    result = true;
                }
            } catch (Exception e) {
                result = false;
                LogUtil.warnWithTrace(TAG, "", e);
            }
        }
        return result;
    }

    /**
     * Returns true when there is nothing to remove and also after a failed removal, which is only
     * logged.
     */
    @Override
    public boolean removeNmeaListener(NmeaListener callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (nmeaMessageListener == null) {
                return true;
            }
            try {
                SystemServices.getLocationManager().removeNmeaListener(nmeaMessageListener);
            } catch (Exception e) {
                LogUtil.warnWithTrace(TAG, "", e);
            }
        } else {
            if (nmeaListener == null) {
                return true;
            }
            try {
                ReflectionUtils.invoke(SystemServices.getLocationManager(), "removeNmeaListener", nmeaListener);
            } catch (Exception e) {
                LogUtil.warnWithTrace(TAG, "", e);
            }
        }
        return true;
    }

    /**
     * Registration is attempted only when SDK_INT is above N. With API 31 or later and the
     * "gnss_full_tracking" flag on, a full-tracking request is registered on the LooperExecutors
     * executor; otherwise the plain callback is registered on the shared handler.
     */
    @Override
    public boolean addGnssListener(GnssListener callback, TaskContext context) {
        if (!PermissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LogUtil.warn(TAG, "registerGnssMeasurementsCallback: no loc permission");
            return false;
        }
        measurementCallback = callback;
        boolean result = false;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            try {
                if(measurementsCallback != null) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && CloudConfig.getInstance().getBoolean("gnss_full_tracking",false)) {
                        //full tracking
                        GnssMeasurementRequest.Builder builder = new GnssMeasurementRequest.Builder();
                        builder.setFullTracking(true);
                        result = SystemServices.getLocationManager().registerGnssMeasurementsCallback(builder.build(), LooperExecutors.getExecutor(),measurementsCallback);
                        // Here the flag is set after the registration call, so an exception from
                        // registerGnssMeasurementsCallback leaves it false; the default path sets
                        // it before the call.
                        measurementsRequested = true;
                        LogUtil.info(TAG,"request rgm full");
                    }else {
                        measurementsRequested = true;
                        result = SystemServices.getLocationManager().registerGnssMeasurementsCallback(measurementsCallback, handler);
                        LogUtil.info(TAG,"request rgm");
                    }

                }
            } catch (Exception e) {
                LogUtil.warnWithTrace(TAG, "", e);
            }
        }
        return result;
    }

    /**
     * Clears measurementsRequested before attempting removal, so the flag reads false even when
     * unregistering throws; always returns true.
     */
    @Override
    public boolean removeGnssListener(GnssListener callback) {
        measurementsRequested = false;
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            if(measurementsCallback != null) {
                try {
                    SystemServices.getLocationManager().unregisterGnssMeasurementsCallback(measurementsCallback);
                    LogUtil.info(TAG,"remove rgm");
                } catch (Exception e) {
                    LogUtil.warnWithTrace(TAG, "", e);
                }
            }
        }
        return true;
    }

    /**
     * Registers the navigation-message callback on the shared handler, again only when SDK_INT is
     * above N; false is returned otherwise or on exception.
     */
    @Override
    public boolean addStatusListener(GnssStatusListener callback, TaskContext context) {
        if (!PermissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LogUtil.warn(TAG, "registerGnssNavigationMessageCallback: no loc permission");
            return false;
        }
        navigationCallback = callback;
        boolean result = false;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            try {
                if(navigationMessageCallback != null) {
                    result = SystemServices.getLocationManager().registerGnssNavigationMessageCallback(navigationMessageCallback, handler);
                }
            } catch (Exception e) {
                LogUtil.warnWithTrace(TAG, "", e);
            }
        }
        return result;
    }

    @Override
    public boolean removeStatusListener(GnssStatusListener callback) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            if(navigationMessageCallback != null) {
                try {
                    SystemServices.getLocationManager().unregisterGnssNavigationMessageCallback(navigationMessageCallback);
                } catch (Exception e) {
                    LogUtil.warnWithTrace(TAG, "", e);
                }
            }
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.filterGps = enabled;
        LogUtil.debug(TAG,"filter gps:"+filterGps);
    }

    @Override
    public int getMode(int chipSet, int firmware) {
        return 0;
    }

    @Override
    public int getFirstFixTime() {
        return System.identityHashCode(locationListener);
    }

    /**
     * Re-registers active GPS updates and, when they were active, measurements. The measurement
     * flag must be read before removeGnssListener runs, because that call clears it; reading it
     * afterwards would always give false and measurements would never be restored. Location
     * updates are re-added whenever a callback was ever stored, on the worker context.
     */
    @Override
    public void clearCache() {
        removeLocationListener(locationCallback);
        boolean requested = measurementsRequested;
        removeGnssListener(measurementCallback);
        if (locationCallback != null) {
            addLocationListenerWithCallback(locationCallback, SdkCore.getWorkerContext());
        }
        if (requested && measurementCallback != null) {
            addGnssListener(measurementCallback, SdkCore.getWorkerContext());
        }
    }

    /**
     * Only repeats the device-vendor state refresh from the constructor; no listener is
     * unregistered here.
     */
    @Override
    public void stop() {
        if(DeviceSupport.isXiaomi() && XiaomiDimLocator.isSupported()){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    XiaomiDimLocator.requestLocationState();
                }
            });
        } else if(DeviceSupport.isVivo() && VivoDimLocator.isSupported()){
            //请求vivo权限状态
            handler.post(new Runnable() {
                @Override
                public void run() {
                    VivoDimLocator.queryFuzzyPermission();
                }
            });
        }
        else if(DeviceSupport.isHuawei() && HuaweiDimLocator.isSupported()){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    HuaweiDimLocator.refreshPermission();
                }
            });
        } else if (FakeHuaweiDimLocator.isFakeHuawei() && FakeHuaweiDimLocator.isSupported()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FakeHuaweiDimLocator.refreshPermission();
                }
            });
        }
    }

    /**
     * The notify helpers drop the event silently when no satellite or NMEA callback has been
     * stored.
     */
    private void notifyStarted() {
        if (satelliteCallback != null) {
            satelliteCallback.onStarted();
        }
    }

    private void notifyStopped() {
        if (satelliteCallback != null) {
            satelliteCallback.onStopped();
        }
    }

    private void notifyFirstFix(int ttff) {
        if (satelliteCallback != null) {
            satelliteCallback.onFirstFix(ttff);
        }
    }

    /**
     * Plugins receive satellite data only while an engine satellite callback is set.
     */
    private void notifySatellites(int satelliteCounts, float averageSnr, List<LocationStats> satelliteList) {
        if (satelliteCallback != null) {
            satelliteCallback.onSatelliteChanged(satelliteCounts, averageSnr, satelliteList);
            //send to plugins
            PluginDispatcher.dispatchSignal(16L, satelliteCounts, averageSnr, satelliteList);
        }
    }

    private void notifyNmea(long timestamp, String nmea) {
        if (nmeaCallback != null) {
            nmeaCallback.onNmeaReceived(timestamp, nmea);
        }
    }

    /**
     * Counts satellites used in the fix and averages SNR over those with positive SNR; for SNRs
     * 30, 40 and 0 the average is 35 over two satellites. When none has positive SNR the average
     * is snrSum, which is 0. Legacy satellites carry constellation 0 and no carrier frequency.
     */
    private void reportGpsSatellites(Iterable<GpsSatellite> sourceList) {
        if (sourceList == null) {
            return;
        }
        try {
            int svCount = 0;
            float snrSum = 0f;
            int satelliteCount = 0;
            List<LocationStats> satelliteList = new ArrayList<>();
            Iterator<GpsSatellite> iterator = sourceList.iterator();
            while (iterator.hasNext()) {
                GpsSatellite gpsSv = iterator.next();
                // Null entries are skipped and contribute neither to the list nor to the counts.
                if (gpsSv == null) {
                    continue;
                }
                LocationStats satellite = new LocationStats(0,gpsSv.getPrn(), gpsSv.getSnr(), gpsSv.usedInFix(),
                        gpsSv.getElevation(), gpsSv.getAzimuth(), gpsSv.hasEphemeris(), gpsSv.hasAlmanac(), false, 0);
                satelliteList.add(satellite);
                if (gpsSv.usedInFix()) {
                    svCount += 1;
                }
                if (gpsSv.getSnr() > 0) {
                    satelliteCount += 1;
                    snrSum += gpsSv.getSnr();
                }
            }
            float avgCno = (satelliteCount != 0) ? (snrSum / (float)satelliteCount)
                    : (snrSum);
            notifySatellites(svCount, avgCno, satelliteList);
        } catch (Exception e) {
            LogUtil.warnWithTrace(TAG, "", e);
        }
    }

    /**
     * Same averaging as reportGpsSatellites but on C/N0 values, with constellation type from the
     * status. A status with zero satellites returns without notifying, so no empty list is sent.
     */
    private void reportGnssStatus(GnssStatus status) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && status!=null) {
                int numSv = status.getSatelliteCount();
                if (numSv == 0) {
                    return;
                }

                float snrSum = 0.0f;
                int svCount = 0;
                int satelliteCount = 0;
                List<LocationStats> satelliteList = new ArrayList<>();
                boolean hasFrequency = false;
                float frequency;
                for (int i = 0; i < numSv; i++) {
                    frequency = 0.0f;
                    // Carrier frequency is read only from API 26; on older levels each satellite
                    // gets hasFrequency false and frequency 0.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        hasFrequency = status.hasCarrierFrequencyHz(i);
                        frequency = status.getCarrierFrequencyHz(i);
                    }
                    LocationStats satellite = new LocationStats(status.getConstellationType(i), status.getSvid(i), status.getCn0DbHz(i), status.usedInFix(i),
                            status.getElevationDegrees(i), status.getAzimuthDegrees(i), status.hasEphemerisData(i), status.hasAlmanacData(i), hasFrequency, frequency);
                    satelliteList.add(satellite);
                    if (status.usedInFix(i)) {
                        svCount += 1;
                    }
                    if (status.getCn0DbHz(i) > 0) {
                        satelliteCount += 1;
                        snrSum += status.getCn0DbHz(i);
                    }
                }

                // With C/N0 values 20, 0 and 44 the average is 64/2 = 32; if all are 0 the average
                // is 0.
                float avgCno = (satelliteCount != 0) ? (snrSum / (float)satelliteCount)
                        : (snrSum);
                notifySatellites(svCount, avgCno, satelliteList);
            }
        }catch (Exception e) {
            LogUtil.warnWithTrace(TAG, "", e);
        }
    }

    /**
     * Always returns a non-null object built for the GPS provider. Fields are copied in a fixed
     * order, and a Throwable stops the copying, leaving later fields at their constructor values
     * while the object is still returned.
     */
    private AmapLocation convertLocation(Location location) {
        AmapLocation amapLocation = new AmapLocation(LocationManager.GPS_PROVIDER, 0, -999);
        try {
            amapLocation.c0(location.getLatitude());
            amapLocation.f0(location.getLongitude());
            amapLocation.e0(location.getTime());
            // Elapsed-realtime nanos exist only from API 17, so older devices skip both the
            // timestamp and the time alignment.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
                long nanosTime = location.getElapsedRealtimeNanos();
                amapLocation.d0(nanosTime);

                // The first receive time is in milliseconds, so the fix time is converted with
                // nanos/1000000 and the difference divided by 1000 into whole seconds. Example:
                // threshold 5, first receive 100000 ms, fix 94000 ms gives 6000/1000 = 6 >= 5, so
                // the time becomes 100000 * 1000000 ns.
                long firstFixTime = SdkCore.getPluginManager().getFirstRecTime();

                // replace the fix's elapsed time when it drifts from the receive time by the configured seconds
                if((timeAlignThreshold > 0 || timeAlignThreshold == -1)
                        && Math.abs(firstFixTime - nanosTime/1000000) / 1000 >= timeAlignThreshold){
                    amapLocation.d0(1000000L*firstFixTime);
                }
                // The first receive time is stored on every fix, whether or not the elapsed time
                // was replaced.
                amapLocation.P("gnss_first_rec_time",firstFixTime);
            }
            amapLocation.S(location.getAltitude());
            amapLocation.R(location.getAccuracy());

            //是否存在保护中
            if(DeviceSupport.isXiaomi() && XiaomiDimLocator.isDimmed()){
                amapLocation.R(XiaomiDimLocator.getAccuracy());
            }
            if(DeviceSupport.isVivo() && VivoDimLocator.isFuzzyAllowed()){
                amapLocation.R(VivoDimLocator.parseAccuracy(location.getExtras()));
            }

            amapLocation.T(location.getBearing());
            amapLocation.n0(location.getSpeed());
            // Bearing, speed and vertical accuracies exist only from API 26 and are left at their
            // defaults below it.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                amapLocation.U(location.getBearingAccuracyDegrees());
                amapLocation.o0(location.getSpeedAccuracyMetersPerSecond());
                amapLocation.s0(location.getVerticalAccuracyMeters());
            }
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                try {
                    // The satellite count is narrowed to byte, so values above 127 wrap: 130
                    // becomes -126. A missing key gives 0.
                    amapLocation.P("satelliteCount", (byte) bundle.getInt("satellites", 0));
                    // For these devices, SourceType 128 and values with bit 2 set but bit 1 clear
                    // are mapped to different codes; for example 6 passes the bit test and 3 fails
                    // it because bit 1 is set, so 3 keeps the default.
                    if(DeviceSupport.isHuawei() || DeviceSupport.isHonor()){
                        int sourceType = bundle.getInt("SourceType", -1);
                        if(sourceType == 128) {
                            amapLocation.q0(768);
                        }
                        else if((sourceType & 2) == 2
                                && (sourceType & 1) != 1) {
                            amapLocation.q0(770);
                        }
                    }

                    // Each extras key becomes "oe_" + key + "#", so keys satellites and SourceType
                    // give "oe_satellites#oe_SourceType#" in keySet order. The string is cut to
                    // 1000 chars, and an empty bundle yields an empty string, which is not stored.
                    if (extrasEnabled) {
                        StringBuilder builder = new StringBuilder();
                        for (String key : bundle.keySet()) {
                            builder.append("oe_");
                            builder.append(key);
                            builder.append("#");
                        }
                        String result = builder.toString();
                        if (!LocationUtil.isNullOrEmpty(result)) {
                            amapLocation.P("extrasKeys", result.length() > 1000 ? result.substring(0, 1000) : result);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.warnWithTrace(TAG, "", e);
                }
            }
            //是否模拟gps
            amapLocation.W(MockLocationChecker.isMockLocation(location) ? 1 : 0);
        }catch (Throwable t){
            LogUtil.warnWithTrace(TAG, "", t);
        }
        return amapLocation;
    }

    /**
     * Returns an empty clock object for a null clock or below API 24. Each optional field is
     * copied only when its has-method is true and the value is valid (not NaN, or not the type's
     * MIN_VALUE), and each copied field is paired with a distinct power-of-two argument to k. Time
     * nanos, discontinuity count and describeContents are copied unconditionally.
     */
    private AmapGnssClock convertClock(GnssClock clock) {
        AmapGnssClock amapClock = new AmapGnssClock();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && clock!=null) {
                amapClock.n = clock.describeContents();
                if (clock.hasBiasNanos() && !Double.isNaN(clock.getBiasNanos())) {
                    amapClock.k(8);
                    amapClock.o = clock.getBiasNanos();
                }
                if (clock.hasBiasUncertaintyNanos() && !Double.isNaN(clock.getBiasUncertaintyNanos())) {
                    amapClock.k(16);
                    amapClock.p = clock.getBiasUncertaintyNanos();
                }
                if (clock.hasDriftNanosPerSecond() && !Double.isNaN(clock.getDriftNanosPerSecond())) {
                    amapClock.k(32);
                    amapClock.q = clock.getDriftNanosPerSecond();
                }
                if (clock.hasDriftUncertaintyNanosPerSecond() && !Double.isNaN(clock.getDriftUncertaintyNanosPerSecond())) {
                    amapClock.k(64);
                    amapClock.r = clock.getDriftUncertaintyNanosPerSecond();
                }
                // The elapsed-realtime fields exist only from API 29; the nanos value is a long,
                // so only its has-method is checked.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    if (clock.hasElapsedRealtimeUncertaintyNanos() && !Double.isNaN(clock.getElapsedRealtimeUncertaintyNanos())) {
                        amapClock.k(256);
                        amapClock.t = clock.getElapsedRealtimeUncertaintyNanos();
                    }

                    if (clock.hasElapsedRealtimeNanos()) {
                        amapClock.k(128);
                        amapClock.s = clock.getElapsedRealtimeNanos();
                    }
                }
                if (clock.hasFullBiasNanos() && clock.getFullBiasNanos() != Long.MIN_VALUE) {
                    amapClock.k(4);
                    amapClock.u = clock.getFullBiasNanos();
                }

                amapClock.v = clock.getHardwareClockDiscontinuityCount();
                if (clock.hasLeapSecond() && clock.getLeapSecond() != Integer.MIN_VALUE) {
                    amapClock.k(1);
                    amapClock.w = clock.getLeapSecond();
                }
                amapClock.x = clock.getTimeNanos();
                if (clock.hasTimeUncertaintyNanos() && !Double.isNaN(clock.getTimeUncertaintyNanos())) {
                    amapClock.k(2);
                    amapClock.y = clock.getTimeUncertaintyNanos();
                }
            }
        } catch (Throwable t) {
            LogUtil.warnWithTrace(TAG, "", t);
        }
        return amapClock;
    }

    /**
     * Returns an empty list for a null source or below API 24. A Throwable partway through returns
     * the measurements converted so far, because each is added only after it is fully filled.
     */
    private List<a> convertMeasurements(final Collection<GnssMeasurement> source){
        List<a> measurements = new ArrayList<>();
        try {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N && source!=null) {
                for (GnssMeasurement gnssMeasurement : source) {
                    a measurement = new a();
                    measurement.q = gnssMeasurement.describeContents();

                    if (gnssMeasurement.getAccumulatedDeltaRangeMeters() != Double.MIN_VALUE) {
                        measurement.r = gnssMeasurement.getAccumulatedDeltaRangeMeters();
                    }
                    measurement.s = gnssMeasurement.getAccumulatedDeltaRangeState();

                    if (gnssMeasurement.getAccumulatedDeltaRangeUncertaintyMeters() != Double.MIN_VALUE)
                        measurement.t = gnssMeasurement.getAccumulatedDeltaRangeUncertaintyMeters();

                    // Optional measurement fields follow the same pattern as the clock: copy only
                    // when present and valid, and record a distinct power-of-two argument through
                    // i.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (gnssMeasurement.hasAutomaticGainControlLevelDb() && !Double.isNaN(gnssMeasurement.getAutomaticGainControlLevelDb())) {
                            measurement.i(8192);
                            measurement.u = gnssMeasurement.getAutomaticGainControlLevelDb();
                        }
                    }

                    if (gnssMeasurement.hasCarrierFrequencyHz() && !Float.isNaN(gnssMeasurement.getCarrierFrequencyHz())) {
                        measurement.i(512);
                        measurement.v = gnssMeasurement.getCarrierFrequencyHz();
                    }

                    if (gnssMeasurement.hasCarrierCycles() && gnssMeasurement.getCarrierCycles() != Long.MIN_VALUE) {
                        measurement.i(1024);
                        measurement.w = gnssMeasurement.getCarrierCycles();
                    }

                    if (gnssMeasurement.hasCarrierPhase() && !Double.isNaN(gnssMeasurement.getCarrierPhase())) {
                        measurement.i(2048);
                        measurement.x = gnssMeasurement.getCarrierPhase();
                    }

                    if (gnssMeasurement.hasCarrierPhaseUncertainty() && !Double.isNaN(gnssMeasurement.getCarrierPhaseUncertainty())) {
                        measurement.i(4096);
                        measurement.y = gnssMeasurement.getCarrierPhaseUncertainty();
                    }

                    if (gnssMeasurement.getCn0DbHz() != Double.MIN_VALUE) {
                        measurement.z = gnssMeasurement.getCn0DbHz();
                    }

                    // Code type is read only from API 29, and the platform string "UNKNOWN" is
                    // stored as "0".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (gnssMeasurement.hasCodeType()) {
                            measurement.i(16384);
                            measurement.A = "UNKNOWN".equals(gnssMeasurement.getCodeType()) ? "0" : gnssMeasurement.getCodeType();
                        }
                    }

                    measurement.B = gnssMeasurement.getConstellationType();
                    measurement.C = gnssMeasurement.getMultipathIndicator();

                    if (gnssMeasurement.getPseudorangeRateMetersPerSecond() != Double.MIN_VALUE)
                        measurement.D = gnssMeasurement.getPseudorangeRateMetersPerSecond();

                    if (gnssMeasurement.getPseudorangeRateUncertaintyMetersPerSecond() != Double.MIN_VALUE)
                        measurement.E = gnssMeasurement.getPseudorangeRateUncertaintyMetersPerSecond();

                    // Received SV time, its uncertainty, state, svid and time offset are copied
                    // without presence checks.
                    measurement.F = gnssMeasurement.getReceivedSvTimeNanos();
                    measurement.G = gnssMeasurement.getReceivedSvTimeUncertaintyNanos();

                    if (gnssMeasurement.hasSnrInDb() && !Double.isNaN(gnssMeasurement.getSnrInDb())) {
                        measurement.i(1);
                        measurement.H = gnssMeasurement.getSnrInDb();
                    }

                    measurement.I = gnssMeasurement.getState();
                    measurement.J = gnssMeasurement.getSvid();
                    measurement.K = gnssMeasurement.getTimeOffsetNanos();
                    measurements.add(measurement);
                }
            }
        }catch (Throwable t) {
            LogUtil.warnWithTrace(TAG,"",t);
        }
        return measurements;
    }

    /**
     * Copies the raw data bytes and identifiers; for a null source or below API 24 the new message
     * is returned with its default field values.
     */
    private com.amap.location.support.bean.gnss.AmapGnssNavigationMessage convertNavMessage(final GnssNavigationMessage source){
        com.amap.location.support.bean.gnss.AmapGnssNavigationMessage navigationMessage = new com.amap.location.support.bean.gnss.AmapGnssNavigationMessage();
        try{
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N && source!=null) {
                navigationMessage.data = source.getData();
                navigationMessage.messageId = source.getMessageId();
                navigationMessage.status = source.getStatus();
                navigationMessage.submessageId = source.getSubmessageId();
                navigationMessage.svid = source.getSvid();
                navigationMessage.type = source.getType();
            }
        }catch (Throwable t) {
            LogUtil.warnWithTrace(TAG,"",t);
        }
        return navigationMessage;
    }
}
