/*
 * Holds the SDK's shared components in static volatile fields: startup code hands each
 * implementation to a setter, and the rest of the SDK reads it back through getters, many of which
 * are aliases returning the same field. Because the fields are volatile, a component registered on
 * one thread is seen by readers on other threads without locks. getHttpClient falls back to an
 * EmptyHttpClient. Clock and Sensors hold no state and read time, device and signal values live
 * from the platform. Clock also reaches the worker context, looper factory, preferences provider
 * and host, so its scheduler and asset calls need those registered first.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.telephony.SignalStrength;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import db.DbOpener;
import app.core.dim.DimStore;
import app.location.sdk.offline.locate.OfflineEngine;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.dispatch.DispatchSink;
import f.c.c.o.engine.EngineComponents;
import f.c.c.o.engine.EngineFacade;
import f.c.c.o.json.JsonProcessor;
import f.c.c.o.plugin.PluginManager;
import f.c.c.o.prefs.Preferences;
import f.c.c.o.prefs.PreferencesProvider;
import f.c.c.o.runtime.FileUtil;
import app.location.sdk.common.thread.HandlerCallback;
import app.location.sdk.common.thread.LooperFactory;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.tracking.TrackingEngine;
import app.location.engine.LocationEngine;
import app.location.core.rtk.NativeRtkApi;
import app.location.motion.MotionListener;
import app.location.settings.LocationSettings;
import app.plugin.table.DeviceInfo;
import app.scan.signal.SystemServices;
import net.jalvovia.EmptyHttpClient;
import net.jalvovia.HttpClient2;
import util.log.LogPrinter;
import util.log.LogUtil;

public class SdkCore {
    public static volatile boolean initialized;
    public static boolean debugMode;
    public static final boolean DEBUG = false;
    /**
     * Read on every Clock.isNaviMode call, so a write takes effect at once with no refresh step.
     */
    public static volatile boolean driveMode;
    /**
     * Created once at class load; Clock has no fields, so sharing one instance across threads
     * needs no locking.
     */
    private static final Clock clock = new Clock();
    private static final Sensors SENSORS = new Sensors();
    /**
     * Kept as Object, but copyAsset and the locators that call getHost cast it to Context, so
     * those paths need an android Context here.
     */
    private static volatile Object host;
    /**
     * Stays null until setHttpClient receives a client or getHttpClient installs its fallback.
     */
    private static volatile HttpClient2 httpClient;
    private static volatile EngineFacade engineFacade;
    private static volatile PluginManager pluginManager;
    private static volatile DbOpener dbOpener;
    private static volatile JsonProcessor trackRecorder;
    /**
     * One field behind both setReporter and attachRequest; the request manager, sample manager,
     * location provider and publisher getters all read it.
     */
    private static volatile MotionListener reporter;
    private static volatile LocationEngine locationEngine;
    private static volatile EngineComponents engineComponents;
    private static volatile TrackingEngine primaryConfig;
    private static volatile TrackingEngine secondaryConfig;
    /**
     * Read by the six TaskContext getters below and by Clock.getContext; it stays null until
     * setWorkerContext runs.
     */
    private static volatile TaskContext workerContext;
    private static volatile PreferencesProvider preferencesProvider;
    /**
     * Needed by Clock.createScheduler, which uses it without a null check.
     */
    private static volatile LooperFactory looperFactory;
    private static volatile DimStore dimStore;
    private static volatile NativeRtkApi rtkEngine;
    private static volatile EngineBridge engineBridge;

    public static void setHost(Object host) {
        SdkCore.host = host;
    }

    /**
     * Nothing is stored here: both values go straight to FileUtil, which holds them.
     */
    public static void setIdentity(String userId, String key) {
        FileUtil.setUserId(userId);
        FileUtil.setKey(key);
    }

    /**
     * Null is ignored, so a later null cannot clear a registered component. The same holds for the
     * other setters, except setHost and setWorkerContext.
     */
    public static void setDbOpener(DbOpener dbOpener) {
        if (dbOpener != null) {
            SdkCore.dbOpener = dbOpener;
        }
    }

    public static void setLocationEngine(LocationEngine locationEngine) {
        if (locationEngine != null) {
            SdkCore.locationEngine = locationEngine;
        }
    }

    public static void setLooperFactory(LooperFactory looperFactory) {
        if (looperFactory != null) {
            SdkCore.looperFactory = looperFactory;
        }
    }

    public static void setPreferencesProvider(PreferencesProvider preferenceProvider) {
        if (preferenceProvider != null) {
            SdkCore.preferencesProvider = preferenceProvider;
        }
    }

    /**
     * The printer is held by LogUtil, not by this class, and this setter has no null guard of its
     * own.
     */
    public static void setLogger(LogPrinter logPrinter) {
        LogUtil.setPrinter(logPrinter);
    }

    public static void setTrackRecorder(JsonProcessor jsonProcessor) {
        if (jsonProcessor != null) {
            SdkCore.trackRecorder = jsonProcessor;
        }
    }

    public static void setHttpClient(HttpClient2 httpClient) {
        if (httpClient != null) {
            SdkCore.httpClient = httpClient;
        }
    }

    public static void setReporter(MotionListener motionPlugin) {
        if (motionPlugin != null) {
            SdkCore.reporter = motionPlugin;
        }
    }

    /**
     * Registers the SDK's own network-location request driver as the location-request service.
     */
    public static void attachRequest(MotionListener request) {
        // Routed through setReporter, so a null request is ignored and the last non-null one
        // registered replaces any earlier reporter.
        setReporter(request);
    }

    public static void setPluginManager(PluginManager pluginManager) {
        if (pluginManager != null) {
            SdkCore.pluginManager = pluginManager;
        }
    }

    public static void setEngineFacade(EngineFacade engineFacade) {
        if (engineFacade != null) {
            SdkCore.engineFacade = engineFacade;
        }
    }

    public static void setDimStore(DimStore dimStore) {
        if (dimStore != null) {
            SdkCore.dimStore = dimStore;
        }
    }

    public static void setEngineBridge(EngineBridge bridge) {
        if (bridge != null) {
            SdkCore.engineBridge = bridge;
        }
    }

    public static void setRtkEngine(NativeRtkApi engine) {
        if (engine != null) {
            SdkCore.rtkEngine = engine;
        }
    }

    public static void setEngineComponents(EngineComponents engine) {
        if (engine != null) {
            SdkCore.engineComponents = engine;
        }
    }

    public static void setSecondaryConfig(TrackingEngine secondary) {
        if (secondary != null) {
            SdkCore.secondaryConfig = secondary;
        }
    }

    public static void setPrimaryConfig(TrackingEngine config) {
        if (config != null) {
            SdkCore.primaryConfig = config;
        }
    }

    /**
     * The sink is held by DispatchHub; this class keeps no reference to it and does no null check.
     */
    public static void registerListener(DispatchSink dispatchSink) {
        DispatchHub.setSink(dispatchSink);
    }

    /**
     * Because the field is volatile, getTaskContext, its aliases and Clock.getContext see the new
     * value on their next read.
     */
    public static void setWorkerContext(TaskContext workerContext) {
        SdkCore.workerContext = workerContext;
    }

    public static Object getHost() {
        return host;
    }

    /**
     * Getters other than getHttpClient return null until the matching setter receives a
     * non-null value.
     */
    public static DbOpener getDbOpener() {
        return SdkCore.dbOpener;
    }

    public static LocationEngine getLocationEngine() {
        return SdkCore.locationEngine;
    }

    public static LooperFactory getLooperFactory() {
        return SdkCore.looperFactory;
    }

    public static PreferencesProvider getPreferencesProvider() {
        return SdkCore.preferencesProvider;
    }

    public static JsonProcessor getTrackRecorder() {
        return SdkCore.trackRecorder;
    }

    public static DimStore getDimStore() {
        return SdkCore.dimStore;
    }

    public static HttpClient2 getHttpClient() {
        // Lazy fallback: with nothing registered, the first call stores an EmptyHttpClient, so
        // callers never receive null; a later non-null setHttpClient replaces it.
        if (httpClient == null) {
            httpClient = new EmptyHttpClient();
        }
        return SdkCore.httpClient;
    }

    public static MotionListener getReporter() {
        return SdkCore.reporter;
    }

    /**
     * The location request manager registered with setReporter; each name below is that manager.
     */
    public static MotionListener getRequestManager() {
        return reporter;
    }

    public static MotionListener getSampleManager() {
        return reporter;
    }

    public static MotionListener getLocationProvider() {
        return reporter;
    }

    public static MotionListener publisher() {
        return reporter;
    }

    public static PluginManager getPluginManager() {
        return SdkCore.pluginManager;
    }

    public static EngineFacade getEngineFacade() {
        return SdkCore.engineFacade;
    }

    /**
     * The native GNSS engine: RTK solving, ephemeris, 3D-map and indoor/outdoor models.
     */
    public static EngineBridge getEngineBridge() {
        return SdkCore.engineBridge;
    }

    public static NativeRtkApi getRtkEngine() {
        return SdkCore.rtkEngine;
    }

    public static EngineComponents getEngineComponents() {
        return SdkCore.engineComponents;
    }

    public static TrackingEngine getSecondaryConfig() {
        return SdkCore.secondaryConfig;
    }

    public static TrackingEngine getPrimaryConfig() {
        return SdkCore.primaryConfig;
    }

    public static TaskContext getWorkerContext() {
        return SdkCore.workerContext;
    }

    /**
     * Returns the host, the same value as getHost; Clock.getContext, by contrast, returns the
     * worker task context.
     */
    public static Object getContext() {
        return host;
    }

    /**
     * The time source every SDK part reads; each name below is the same clock.
     */
    public static Clock getClock() {
        return clock;
    }

    public static Clock clock() {
        return clock;
    }

    public static Clock getTimeInfo() {
        return clock;
    }

    public static Clock getTimeSource() {
        return clock;
    }

    public static Clock getCore() {
        return clock;
    }

    public static Clock getEnvironment() {
        return clock;
    }

    public static Clock getInstance() {
        return clock;
    }

    public static Clock getRuntimeState() {
        return clock;
    }

    /**
     * The worker task context registered with setWorkerContext; each name below is that context.
     */
    public static TaskContext getTaskContext() {
        return workerContext;
    }

    public static TaskContext getWorker() {
        return workerContext;
    }

    public static TaskContext getLooper() {
        return workerContext;
    }

    public static TaskContext getWorkerLooper() {
        return workerContext;
    }

    public static TaskContext getWorkLooper() {
        return workerContext;
    }

    public static TaskContext getDefaultContext() {
        return workerContext;
    }

    /**
     * The thread and scheduler factory registered with setLooperFactory; each name below is that
     * factory.
     */
    public static LooperFactory getSchedulerFactory() {
        return looperFactory;
    }

    public static LooperFactory getTaskManager() {
        return looperFactory;
    }

    public static LooperFactory handlers() {
        return looperFactory;
    }

    public static LooperFactory getThreadFactory() {
        return looperFactory;
    }

    public static LooperFactory threads() {
        return looperFactory;
    }

    public static LooperFactory taskManager() {
        return looperFactory;
    }

    public static LooperFactory schedulers() {
        return looperFactory;
    }

    public static LooperFactory getTaskFactory() {
        return looperFactory;
    }

    public static LooperFactory getFactory() {
        return looperFactory;
    }

    public static LooperFactory getRuntime() {
        return looperFactory;
    }

    /**
     * The platform adapters registered with setEngineComponents.
     */
    public static EngineComponents getServices() {
        // Same field as getEngineComponents.
        return engineComponents;
    }

    /**
     * The device's permissions, switches and sensors, read live.
     */
    public static DeviceComponents getComponents() {
        // No field here: the shared DeviceComponents instance is returned on every call.
        return DeviceComponents.INSTANCE;
    }

    /**
     * The scene monitor: the platform's location settings, read live.
     */
    public static LocationSettings getSceneMonitor() {
        // Dereferences engineComponents on each call with no null check, so setEngineComponents
        // must have run before this method or Clock.getRuntimeConfig is used.
        return engineComponents.getLocationSettings();
    }

    /**
     * The listener registries registered with setEngineFacade.
     */
    public static EngineFacade services() {
        // This method and getEngine both return the field set by setEngineFacade, the same value
        // as getEngineFacade.
        return engineFacade;
    }

    public static EngineFacade getEngine() {
        return engineFacade;
    }

    /**
     * Alias of getPreferencesProvider; Clock.getPreferences reads the same field.
     */
    public static PreferencesProvider getPreferencesFactory() {
        return preferencesProvider;
    }

    /**
     * Alias of getDbOpener.
     */
    public static DbOpener getDatabaseFactory() {
        return dbOpener;
    }

    /**
     * Created once at class load; Sensors has no fields, so one shared instance serves all
     * callers.
     */
    public static Sensors getSensors() {
        return SENSORS;
    }

    /**
     * Signal levels the platform reports: the connected Wi-Fi's and the serving cell's.
     */
    public static final class Sensors {

        /**
         * Both views are the same object, so the Wi-Fi and cell readings are available from either
         * one.
         */
        public Sensors getWifiSensor() {
            return this;
        }

        public Sensors getCellSensor() {
            return this;
        }

        /**
         * Level of the connected Wi-Fi, 0 to 4 from its RSSI; 0 with no connection.
         */
        public float getStrengthLevel() {
            try {
                // calculateSignalLevel with 5 levels maps the RSSI onto 0 to 4, so a strong link
                // gives 4 and a very weak one gives 0, and the int is widened to float. Any
                // exception from the service lookup or the call also yields 0, which cannot be
                // told apart from having no connection.
                WifiInfo info = SystemServices.getWifiManager().getConnectionInfo();
                return info == null ? 0 : WifiManager.calculateSignalLevel(info.getRssi(), 5);
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Level of the serving cell, 0 to 4; 0 when unknown.
         */
        public int getSignalQuality() {
            try {
                // getLevel already buckets the strength into 0 to 4; a null strength or any
                // exception gives 0, the same as the weakest level, so callers cannot tell unknown
                // from poor.
                SignalStrength strength = SystemServices.getTelephonyManager().getSignalStrength();
                return strength == null ? 0 : strength.getLevel();
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Built eagerly at class load, before any setter runs, and shared by every getOfflineEngine
     * caller.
     */
    private static final OfflineEngine offlineEngine = new OfflineEngine();

    /**
     * Computes fixes from the offline location data.
     */
    public static OfflineEngine getOfflineEngine() {
        return offlineEngine;
    }

    /**
     * Time, device and assets: the environment the SDK runs in. Wall time is System.currentTimeMillis; elapsed time is
     * SystemClock.elapsedRealtime, the clock GNSS and sensor timestamps use.
     */
    public static final class Clock {

        /**
         * Wall time can jump when the device clock is changed, so intervals should be measured
         * with elapsedRealtime instead.
         */
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        /**
         * This method and the seven names after it all return currentTimeMillis.
         */
        public long now() {
            return currentTimeMillis();
        }

        public long nowMillis() {
            return currentTimeMillis();
        }

        public long currentMillis() {
            return currentTimeMillis();
        }

        public long currentTime() {
            return currentTimeMillis();
        }

        public long getCurrentTime() {
            return currentTimeMillis();
        }

        public long getWallTime() {
            return currentTimeMillis();
        }

        public long getTime() {
            return currentTimeMillis();
        }

        public long getUnixTime() {
            return currentTimeMillis();
        }

        /**
         * Counts from boot and keeps running in deep sleep, so it is monotonic and suited to
         * intervals; elapsedTime, elapsedMillis, elapsed, getElapsedTime and getTickTime all
         * return it.
         */
        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }

        public long elapsedTime() {
            return elapsedRealtime();
        }

        public long elapsedMillis() {
            return elapsedRealtime();
        }

        public long elapsed() {
            return elapsedRealtime();
        }

        public long getElapsedTime() {
            return elapsedRealtime();
        }

        public long getTickTime() {
            return elapsedRealtime();
        }

        /**
         * Unlike elapsedRealtime, this clock stops while the device is in deep sleep, so the two
         * diverge once the device has slept.
         */
        public long uptimeMillis() {
            return SystemClock.uptimeMillis();
        }

        /**
         * Both time sources are read live, so there is nothing to refresh.
         */
        public void refresh() {
        }

        public Clock getClock() {
            return this;
        }

        /**
         * The context the engine's parts run in: the worker task context.
         */
        public TaskContext getContext() {
            return workerContext;
        }

        public Clock getDeviceConfig() {
            return this;
        }

        public int getSdkVersion() {
            return Build.VERSION.SDK_INT;
        }

        public String getSummary() {
            return DeviceInfo.getSummary();
        }

        /**
         * The platform's location settings, read live; isEnabled is the location switch.
         */
        public LocationSettings getRuntimeConfig() {
            // Goes through SdkCore.getSceneMonitor, so setEngineComponents must have run first.
            return getSceneMonitor();
        }

        /**
         * The modes the engine runs in, read live from this environment.
         */
        public Clock getLocationConfig() {
            return this;
        }

        /**
         * Navigation: the drive mode that a navigation scene turns on.
         */
        public boolean isNaviMode() {
            return driveMode;
        }

        /**
         * Lite: the device's power-saving mode.
         */
        public boolean isLiteMode() {
            // Asked of DeviceComponents on every call, so it follows the power-saving switch
            // without caching.
            return getComponents().isPowerSaving();
        }

        public Scheduler createScheduler(TaskContext looper, HandlerCallback callback) {
            // Uses looperFactory without a null check, so setLooperFactory must run before any
            // scheduler is created.
            return looperFactory.createScheduler(looper, callback);
        }

        public Thread currentThread() {
            return Thread.currentThread();
        }

        public Preferences getPreferences(String name) {
            // Returns null rather than throwing when no provider has been registered, so callers
            // must handle a null Preferences.
            return preferencesProvider == null ? null : preferencesProvider.getPreferences(name);
        }

        /**
         * Copies every file under the asset folder into destDir; false when any copy fails.
         */
        public boolean copyAsset(String assetDir, String destDir) {
            try {
                // host must be an android Context; any other type, or null, ends in the catch and
                // returns false.
                AssetManager assets = ((Context) host).getAssets();
                String[] names = assets.list(assetDir);
                // An empty or missing asset folder counts as failure, so a caller cannot tell it
                // apart from a copy error.
                if (names == null || names.length == 0) {
                    return false;
                }
                File dir = new File(destDir);
                // An existing directory is reused; mkdirs also creates any missing parent
                // directories.
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    return false;
                }
                byte[] buffer = new byte[8192];
                // Only the folder's direct entries are copied; an entry that is itself a folder
                // cannot be opened as a file, which makes the whole call return false. Files
                // written before a failure stay on disk, and existing files with the same name are
                // overwritten.
                for (String name : names) {
                    try (InputStream in = assets.open(assetDir + "/" + name);
                         OutputStream out = new FileOutputStream(new File(dir, name))) {
                        // read returns -1 at end of stream, which ends the loop; each pass writes
                        // only the n bytes just read.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Alias of copyAsset with the same return rules.
         */
        public boolean copyAssetDir(String assetDir, String destDir) {
            return copyAsset(assetDir, destDir);
        }
    }
}
