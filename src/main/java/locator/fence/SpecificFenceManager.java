/*
 * Location provider that loads indoor fences from a server path or cache file, tracks which fence
 * incoming locations fall in, and runs that fence's locators. Loaded fences are grouped by
 * locatorType. Each FenceGroup owns a FenceTracker and a PriorityLocationManager, whose output
 * passes through a FilteredLocationListener into SpecificLocationListener and then
 * dispatchLocation. onLocation feeds processLocation, which reports to the loader and, for each
 * group, applies the tracker's current fence on state 2 and stops its locators on state 5. create
 * returns null when the "specific" config is disabled, and onLocation does nothing until doStart
 * has set running.
 */
package locator.fence;

import com.amap.location.support.bean.location.AmapLocation;

import app.core.SdkCore;
import app.cloud.config.CloudConfig;
import app.plugin.table.DeviceInfo;
import f.c.c.o.fence.FenceLoader;
import f.c.c.o.fence.FenceTracker;
import location.locator.AbstractLocator;
import location.locator.Checkable;
import location.locator.FilteredLocationListener;
import location.locator.LocationFilter;
import location.locator.LocatorFactory;
import util.log.LogUtil;
import app.blacklist.PluginLoader;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.DeviceSupport;
import f.c.c.o.runtime.FileUtil;
import f.c.c.o.runtime.LocationUtil;
import app.location.detect.IodManager;
import app.location.provider.LocationProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SpecificFenceManager extends LocationProvider {
    /**
     * When true, parseFence reads a local specific_fence.txt, if one exists, instead of the
     * downloaded file.
     */
    private static boolean debugLoad;
    /**
     * Static, so repeated create calls reuse one plugin loader.
     */
    private static PluginLoader<Checkable> pluginCostMs;
    private String fenceUrl = "http://fence-data.example/specific-fence_v3/";
    private final TaskContext locConfig;
    /**
     * Keyed by fence locatorType. It is modified in parseFence under the manager's lock and read
     * by the synchronized lifecycle and location methods.
     */
    private final Map<Integer, FenceGroup> fenceGroups;
    private final SpecificFenceLoader loader;

    private SpecificLocationListener locationListener;
    private boolean running;
    /**
     * Stays 0 until a parse completes. onLocation's periodic reload waits for a first load, while
     * onResume treats 0 as long overdue.
     */
    private long lastLoadTime;
    /**
     * Volatile because it is written by processLocation and read by parseFence to measure fence
     * distances.
     */
    private volatile AmapLocation lastLocation;


    private SpecificFenceManager(String fenceUrl, boolean cityMode, TaskContext locConfig) {
        String cachePath = FileUtil.getDataDir() + "/specific";
        // An empty URL keeps the built-in default server path.
        if (!LocationUtil.isNullOrEmpty(fenceUrl)) {
            this.fenceUrl = fenceUrl;
        }
        this.locConfig = locConfig;
        fenceGroups = new HashMap<>();
        loader = new SpecificFenceLoader("specific", cachePath, locConfig, cityMode);
        locationListener = new SpecificLocationListener(locConfig);
    }

    private class SpecificFenceLoader extends FenceLoader {
        private boolean cityMode;

        public SpecificFenceLoader(String id, String path, TaskContext locConfig, boolean cityMode) {
            super(id, path, locConfig);
            this.cityMode = cityMode;
        }

        @Override
        public String getServerPath() {
            return fenceUrl;
        }

        @Override
        public boolean isScoped() {
            // Reports the config's "city" flag to FenceLoader.
            return cityMode;
        }

        @Override
        public void parseFence(File file, AmapLocation cityCenter) {
            try {
                if (debugLoad) {
                    File debugFile = new File("sdcard", "specific_fence.txt");
                    if (!debugFile.exists()) {
                        debugFile = new File(FileUtil.getDebugDir(), "specific_fence.txt");
                    }
                    if (debugFile.exists()) {
                        file = debugFile;
                    }
                }

                // Each line holds one fence. Unparsable lines are counted, but only the first is
                // logged.
                List<String> lines = FileUtil.readLines(file);
                Map<Integer, List<SpecificFence>> grouped = new HashMap<>();
                List<SpecificFence> parsed;
                SpecificFence fence;
                // Distances are measured from the last processed location, so each group's list
                // sorts nearest first.
                double lat = lastLocation.l();
                double lng = lastLocation.o();
                int errCount = 0;
                for (String line : lines) {
                    fence = SpecificFence.parse(line);
                    if (fence == null) {
                        if (errCount == 0) {
                            LogUtil.warn("SpecificFenceManager", "load error:" + line);
                        }
                        errCount++;
                        continue;
                    }

                    fence.updateDistance(lat, lng);
                    parsed = grouped.get(fence.locatorType);
                    if (parsed == null) {
                        parsed = new ArrayList<>();
                        grouped.put(fence.locatorType, parsed);
                    }
                    parsed.add(fence);
                }

                // Groups are replaced under the manager's lock, so the synchronized onLocation and
                // lifecycle methods never see a half-updated map.
                synchronized (SpecificFenceManager.this) {
                    FenceGroup group;
                    List<SpecificFence> fences;
                    int size;
                    for (Integer amapType : grouped.keySet()) {
                        fences = grouped.get(amapType);
                        Collections.sort(fences);
                        // Keeps at most 20 fences per group. For example, 35 parsed fences of type
                        // 1 leave the 20 nearest in that group's tracker.
                        size = Math.min(20, fences.size());
                        group = fenceGroups.get(amapType.intValue());
                        if (group == null) {
                            group = new FenceGroup(amapType.intValue());
                            fenceGroups.put(amapType.intValue(), group);
                        }
                        fences = fences.subList(0, size);
                        group.fenceStore.setFences(fences);
                        LogUtil.info("SpecificFenceManager", amapType + " fence load over:" + fences.size());
                    }

                    // A group missing from this file is emptied rather than removed, keeping its
                    // tracker and priority manager for later loads.
                    for (Integer amapType : fenceGroups.keySet()) {
                        if (grouped.get(amapType.intValue()) == null) {
                            group = fenceGroups.get(amapType.intValue());
                            group.fenceStore.setFences(Collections.emptyList());
                        }
                    }
                }
                // Reached only when nothing above threw, so a failed parse leaves lastLoadTime
                // unchanged.
                lastLoadTime = SdkCore.getClock().currentTimeMillis();
            } catch (Exception e) {
                LogUtil.errorWithTrace("SpecificFenceManager", e);
            }
        }
    }

    private class FenceGroup {
        private final int id;
        private final FenceTracker fenceStore;
        private final PriorityLocationManager priorityManager;

        public FenceGroup(int id) {
            this.id = id;
            this.fenceStore = new FenceTracker("specific_" + id, 2, 3);
            // The group id becomes the channel of the listener that forwards this group's chosen
            // locations into the shared SpecificLocationListener.
            priorityManager = new PriorityLocationManager(fenceStore, new FilteredLocationListener(id, locationListener), locConfig);
        }
    }

    private class SpecificLocationListener extends LocationFilter {

        public SpecificLocationListener(TaskContext locConfig) {
            super(3000L, locConfig);
        }

        @Override
        public void onReset() {
            //暂无
        }

        @Override
        public void onFilteredLocation(AmapLocation loc) {
            // Locations arriving after doStop, and null ones, are dropped.
            if (!SpecificFenceManager.this.isRunning() || loc == null) {
                return;
            }

            SpecificFenceManager.this.dispatchLocation(loc);
        }

        @Override
        public void onDelayedLocation(AmapLocation loc) {

        }
    }

    private void processLocation(AmapLocation location, boolean reset) {
        if (location == null) {
            return;
        }
        // Stored first, so doStart can replay it and parseFence can measure distances from it.
        lastLocation = location;
        SpecificFence fence;
        FenceGroup group;
        FenceTracker fenceTracker;
        int state;
        // Every location, including replays from doStart, goes to the loader before any group is
        // checked.
        loader.onLocation(location);
        for (Integer id : fenceGroups.keySet()) {
            group = fenceGroups.get(id.intValue());
            if (reset) {
                // Only doStart's replay passes reset as true.
                group.fenceStore.resetThreshold();
            }
            fenceTracker = group.fenceStore;
            state = fenceTracker.check(location.l(), location.o());
            if (state == 2) {
                fence = (SpecificFence) fenceTracker.getCurrentFence();
                // State 2 with no current fence only logs, and no locators are started.
                if (fence != null) {
                    // Each group sets the IodManager static flag on state 2 and clears it on state
                    // 5, so the last group to change state decides its value.
                    IodManager.getInstance().setStatic(true);
                    LogUtil.verbose("SpecificFenceManager", group.id + " come in fence:" + fence.poiId + "#" + fence.locators);
                    group.priorityManager.applyFence(fence);
                } else {
                    LogUtil.info("SpecificFenceManager", group.id + " come in fence?");
                }
            }
            if (state == 5) {
                IodManager.getInstance().setStatic(false);
                LogUtil.verbose("SpecificFenceManager", group.id + " come out of fence");
                group.priorityManager.stopAll();
            }
        }
    }

    public static SpecificFenceManager create(TaskContext locConfig) {
        boolean enabled;
        String fenceUrl;
        JSONObject config = null;
        SpecificFenceManager mgr = null;
        long pluginTime = -1;
        try {
            config = CloudConfig.getInstance().getJSONObject("specific", new JSONObject());
            enabled = config.optBoolean("enable", false);
            fenceUrl = config.optString("url", "");
            // A suffix chosen by device-brand checks is appended only when the URL ends with "/".
            // A base matching neither check gains "other".
            if (!LocationUtil.isNullOrEmpty(fenceUrl) && fenceUrl.endsWith("/")) {
                if (DeviceSupport.isHonor()) {
                    fenceUrl += "honor";
                } else if (DeviceSupport.isHuawei()) {
                    fenceUrl += "hw";
                } else {
                    fenceUrl += "other";
                }
            }
            boolean cityMode = config.optBoolean("city", false);
            if (enabled) {
                String locString = config.optString("locator", "");
                // Codes are matched with underscores on both sides. For example, "_3_5_" registers
                // locators 3 and 5, and because "_2_" is absent it also removes factory entry "2".
                if (!locString.contains("_2_")){
                    LocatorFactory.getInstance().remove("2");
                    debugLoad = false;
                }
                if (locString.contains("_3_")){
                    LocatorFactory.getInstance().put("3", BlueIndoorLocator.class);
                }
                if (locString.contains("_5_")){
                    LocatorFactory.getInstance().put("5", WifiIndoorLocator.class);
                }
                if (locString.contains("_6_")){
                    LocatorFactory.getInstance().put("6", FusionIndoorLocator.class);
                }

                // Any Throwable from plugin loading is logged, and the manager is still built.
                try {
                    long pRM = SdkCore.getClock().uptimeMillis();
                    if (pluginCostMs == null){
                        pluginCostMs = new PluginLoader<>("locator");
                    }
                    Checkable checkable = pluginCostMs.load("indoor");
                    if (checkable != null){
                        // The timer starts before load. pluginTime stays -1 when the loader
                        // returns no plugin or throws.
                        checkable.isReady();
                        pRM = SdkCore.getClock().uptimeMillis() - pRM;
                        pluginTime = pRM;
                    }
                } catch (Throwable e) {
                    LogUtil.errorWithTrace("SpecificFenceManager", e);
                }
                mgr = new SpecificFenceManager(fenceUrl, cityMode, locConfig);
            }

        } catch (Exception e) {
            LogUtil.logError(e);
        }

        // Logged on every path, including when disabled or failed and mgr is null.
        LogUtil.verbose("SpecificFenceManager", "init, plugin cost:" + pluginTime + ",cloud:" + (config == null ? "null" : config.toString()) + ", dic:" + DeviceInfo.getSummary());
        return mgr;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public synchronized void doStart() {
        LogUtil.verbose("SpecificFenceManager", "req spe loc");
        // A location under 20 s old is replayed with tracker thresholds reset, so fence entry can
        // be detected without waiting for a new fix.
        if (lastLocation != null && (SdkCore.getClock().currentTimeMillis() - lastLocation.n()) < 20000L) {
            processLocation(lastLocation, true);
        }
        // Set after the replay, and processLocation does not check it, so the replay runs even
        // though running is still false.
        running = true;
    }

    @Override
    public synchronized void doStop() {
        LogUtil.verbose("SpecificFenceManager", "remove spe loc");
        running = false;
        // Trackers are reset and every group's locators stopped, so a later start begins outside
        // every fence.
        for (FenceGroup group : fenceGroups.values()) {
            group.fenceStore.reset();
            group.priorityManager.stopAll();
        }
    }

    @Override
    public void release() {
        stop();
    }

    @Override
    public synchronized void onLocation(AmapLocation location) {
        if (!isRunning()) {
            return;
        }

        processLocation(location, false);

        // After 600000 ms (10 minutes) since the last completed load, every further location calls
        // startLoading until a parse updates lastLoadTime.
        if (lastLoadTime > 0 && (SdkCore.getClock().currentTimeMillis() - lastLoadTime) > 600000L) {
            LogUtil.info("SpecificFenceManager", "force load fence");
            loader.startLoading();
        }
    }

    @Override
    public void setStationary(boolean stationary) {

    }

    @Override
    public void onResume() {
        // While lastLoadTime is still 0, the difference is the whole current time, so returning to
        // the foreground before any load always starts one.
        if (SdkCore.getClock().currentTimeMillis() - lastLoadTime > 20000L) {
            LogUtil.info("SpecificFenceManager", "foregroud notice load fence");
            loader.startLoading();
        }

        // The cached locator "2" is stopped through doStop directly when it reports running but
        // not started.
        AbstractLocator locator2 = LocatorCache.getInstance().get("2");
        if (locator2 != null && !locator2.isStarted() && locator2.isRunning()) {
            locator2.doStop();
        }
    }

    @Override
    public void setLowPower(boolean isLowPower) {

    }

    @Override
    public void restartIfRunning() {

    }
}
