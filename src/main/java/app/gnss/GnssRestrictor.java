/*
 * Process-wide singleton that screens locations against pairs of downloaded bounding boxes: a GPS
 * box and a network box at the same list index. checkLocation returns 2 when disabled, not ready,
 * or outside every GPS box. It returns 3 while no network fix under 30 s old exists, and 1 when
 * the last network fix lies in the paired network box. loadConfig must run first; it reads cloud
 * config and creates the FenceLoader whose parseFence fills both lists.
 */
package app.gnss;

import android.util.Base64;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.ResultLocation;

import app.core.SdkCore;
import app.cloud.config.CloudConfig;
import app.core.codec.Base64Encoder;
import app.location.core.base.data.LocationExtras;
import app.plugin.table.DeviceInfo;
import f.c.c.o.dispatch.DispatchHub;
import f.c.c.o.fence.BoundingBox;
import f.c.c.o.fence.FenceLoader;
import util.log.LogUtil;
import app.location.motion.MotionConfig;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.FileUtil;
import f.c.c.o.runtime.LocationUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class GnssRestrictor {
    private boolean enabled;
    private TaskContext looper;
    private FenceLoader fenceLoader;
    private volatile boolean fenceReady = false;
    private AmapLocation lastNetworkLocation = null;
    /**
     * Parallel to netFences: pairs are appended together under the write lock, so index i in both
     * lists forms one fence pair.
     */
    private List<FenceBox> gpsFences = new ArrayList();
    private List<FenceBox> netFences = new ArrayList();
    private final ReentrantReadWriteLock fenceLock = new ReentrantReadWriteLock();
    private boolean listening;
    private long lastFenceTime;
    private String fenceUrl = "https://fence-service.example/gnss-2fence";
    private MotionConfig fixListener = new MotionConfig(8) {
        @Override
        public void processLocation(ResultLocation location, LocationExtras extras) {
            if (location == null || !location.isValid()) {
                return;
            }
            lastNetworkLocation = location;
            lastFenceTime = SdkCore.getClock().elapsedRealtime();
        }
    };
    /**
     * Double-checked locking. volatile ensures other threads see a fully constructed instance.
     */
    private static volatile GnssRestrictor instance = null;
    private static Object instanceLock = new Object();

    private GnssRestrictor() {
    }

    public static GnssRestrictor getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new GnssRestrictor();
                }
            }
        }
        return instance;
    }

    private void removeListener() {
        if (listening) {
            SdkCore.getReporter().onStop(fixListener);
            LogUtil.info("gnssres", "removeUpdatesGnssRestrictor");
            listening = false;
        }
    }

    /**
     * Every location is passed to the loader first, so the fences can be fetched before the ready
     * check below.
     */
    public int checkLocation(AmapLocation location) {
        if (!enabled) return 2;
        if (fenceLoader != null) {
            fenceLoader.onLocation(location);
        }
        if (!fenceReady || location == null) {
            return 2;
        }
        try {
            fenceLock.readLock().lock();
            for (int i = 0; i < gpsFences.size(); i++) {
                if (gpsFences.get(i).contains(location.getLatitude(), location.getLongitude())) {
                    // Needs a network fix under 30 s old. The first time, this subscribes the fix
                    // listener on the looper; later calls log the fix age in seconds. Both paths
                    // return 3.
                    if ((lastNetworkLocation == null) || SdkCore.getClock().elapsedRealtime() - lastFenceTime >= 30 * 1000) {
                        if (!listening) {
                            listening = true;
                            LogUtil.info("gnssres", "gps in fence request network");
                            SdkCore.getReporter().onStateChanged(fixListener, false, looper);
                        } else {
                            LogUtil.info("gnssres", "network unavailable:" + (SdkCore.getClock().elapsedRealtime() - lastFenceTime) / 1000);
                        }
                        return 3;
                    }
                    if (netFences.size() > i) {
                        if (netFences.get(i).contains(lastNetworkLocation.getLatitude(), lastNetworkLocation.getLongitude())) {
                            DispatchHub.writeBytes(100771, netFences.get(i).md5Id.getBytes());
                            return 1;
                        }
                    }
                }
            }
        } finally {
            fenceLock.readLock().unlock();
        }
        // Reached when no GPS box matches or no paired network box holds the fix. It unsubscribes
        // the network listener.
        removeListener();
        return 2;
    }

    public void loadConfig(TaskContext looper, boolean isRemoteProcess) {
        if (!isRemoteProcess) return;
        try {
            JSONObject config = CloudConfig.getInstance().getJSONObject("restrictor", new JSONObject());
            // When disabled, the method returns before the looper and loader are set, and
            // checkLocation keeps returning 2. If reading the config throws, setup continues with
            // whatever enabled and url were read before the exception.
            this.enabled = config.optBoolean("enable", false);
            if (!this.enabled) {
                LogUtil.info("110153", "cloud enable is close");
                return;
            }
            fenceUrl = config.optString("url", fenceUrl);
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        this.looper = looper;
        // Network fixes are requested every 20 s, unlimited.
        fixListener.setIntervalMs(20000);
        fixListener.setLimited(false);
        String savePath = FileUtil.getDataDir() + "/fences/restrictor";
        fenceReady = false;
        fenceLoader = new FenceLoader("GnssRestrictor", savePath, this.looper) {
            @Override
            public String getServerPath() {
                return fenceUrl;
            }

            @Override
            public boolean isScoped() {
                return true;
            }

            @Override
            public void parseFence(File file, AmapLocation location) {
                if (file == null) {
                    DispatchHub.writeBinary(110153, "file is null".getBytes());
                    return;
                }
                final String result = FileUtil.readFile(file);
                if (LocationUtil.isNullOrEmpty(result)) {
                    LogUtil.info("110153", "file read is null");
                    return;
                }
                try {
                    JSONArray array = new JSONArray(result);
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            JSONObject item = (JSONObject) array.get(i);
                            FenceBox gpsFence = FenceBox.parseFence(item.optString("gps", null));
                            FenceBox netFence = FenceBox.parseFence(item.optString("net", null));
                            netFence.md5Id = item.optString("md5id", "");
                            if (gpsFence != null) {
                                fenceLock.writeLock().lock();
                                try {
                                    gpsFences.add(gpsFence);
                                    netFences.add(netFence);
                                } finally {
                                    fenceLock.writeLock().unlock();
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.logError(e);
                        }
                    }
                    // Ready only when at least one pair exists and both lists have the same
                    // length.
                    if (gpsFences.size() > 0 && gpsFences.size() == netFences.size()) {
                        fenceReady = true;
                    }
                    LogUtil.info("110153", "is ready: " + fenceReady + "," + gpsFences.size() + "," + DeviceInfo.getVersionName());
                } catch (Exception e) {
                    LogUtil.logError(e);
                }
            }
        };
    }

    static class FenceBox extends BoundingBox {
        public String md5Id = "";
        public FenceBox(double minLatitude, double maxLatitude,
                        double minLongitude, double maxLongitude) {
            super(minLatitude, maxLatitude, minLongitude, maxLongitude);
        }

        /**
         * Decodes the base64 into text "minLat,minLon,maxLat,maxLon" and returns null if fewer
         * than four fields. Note that the constructor takes a different order. Example: "1,2,3,4"
         * gives new FenceBox(1, 3, 2, 4), meaning latitude 1 to 3 and longitude 2 to 4.
         */
        private static FenceBox parseFence(String b64) {
            if (LocationUtil.isNullOrEmpty(b64)) return null;
            try {
                byte[] de = Base64Encoder.decode(b64, Base64.NO_WRAP);
                String[] split = new String(de).split(",");
                FenceBox fenceBox = null;
                if (split.length >= 4) {
                    double minLatitude = Double.parseDouble(split[0].trim());
                    double minLongitude = Double.parseDouble(split[1].trim());
                    double maxLatitude = Double.parseDouble(split[2].trim());
                    double maxLongitude = Double.parseDouble(split[3].trim());
                    fenceBox = new FenceBox(minLatitude, maxLatitude, minLongitude, maxLongitude);
                }
                return fenceBox;
            } catch (Exception e) {
                LogUtil.logError(e);
            }
            return null;
        }
    }
}
