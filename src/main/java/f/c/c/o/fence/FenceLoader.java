/*
 * Loads fence data once a location is known and hands parsing to subclasses. onLocation records
 * each fix and, on the first call that has a server path and a usable file location, posts
 * loadTask to the inherited executor. loadTask parses the local fence file straight away when both
 * the file and a cached entry exist, then asks the parent loader to fetch the file in the
 * background. onFileLoaded parses the fetched file with the latest location. Scoped loaders use a
 * subdirectory named by the scope id and wait until that id is set and not "0".
 */
package f.c.c.o.fence;

import app.plugin.table.DeviceInfo;

import com.amap.location.support.bean.location.AmapLocation;

import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.LocationUtil;
import util.log.LogUtil;

import java.io.File;

import net.jalvovia.CachedFileLoader;

public abstract class FenceLoader extends CachedFileLoader {
    private static final String TAG = "FenceLoader";
    /**
     * The local file name is always this value, whatever fileName is passed to the parent
     * constructor.
     */
    private final String fileName = "fence.blds";
    private volatile boolean loadRequested;
    private volatile AmapLocation lastLocation;
    private File fenceFile;
    private volatile boolean started;
    private final Runnable loadTask = new Runnable() {
        public void run() {
            LogUtil.info("FenceLoader", "run task" + url);
            try {
                if (lastLocation == null) {
                    LogUtil.warn("FenceLoader", "no first loc");
                    return;
                }
                // Returns true when a cached entry and the local file both exist, so stored fences
                // are parsed before any download.
                if (needsReload()) {
                    parseFence(fenceFile, lastLocation);
                }
                FenceLoader.this.tryLoad();
            } catch (Exception e) {
                LogUtil.errorWithTrace("FenceLoader", e);
            }
        }
    };


    public FenceLoader(String fileName, String extraParam, int validHours, TaskContext tc) {
        super(fileName, extraParam, validHours, tc);
    }

    public FenceLoader(String fileName, String extraParam, TaskContext tc) {
        super(fileName, extraParam, tc);
    }

    private void tryLoad() {
        boolean cannotLoad = isScoped() && (LocationUtil.isNullOrEmpty(DeviceInfo.getScopeId()) || "0".equals(DeviceInfo.getScopeId()));
        if (cannotLoad) {
            return;
        }

        // loadRequested is never cleared, so each loader asks for the background load at most
        // once. A scoped loader without a scope id returns before setting it and can try again on
        // a later run.
        if (loadRequested) return;
        loadRequested = true;
        loadFileInBackground(isScoped() ? DeviceInfo.getScopeId() : "", fileName);
    }


    private boolean needsReload() {
        String fence = readCache(isScoped() ? DeviceInfo.getScopeId() + fileName : fileName);
        boolean noCache = LocationUtil.isNullOrEmpty(fence);
        if (fenceFile != null && fenceFile.exists() && !noCache) {
            return true;
        }
        return false;
    }

    public abstract boolean isScoped();

    @Override
    public void onFileLoaded(File file, boolean result) {
        if (file == null) {
            return;
        }
        if (result) {
            parseFence(file, lastLocation);
        }
    }

    public synchronized void startLoading() {
        executor.removeCallbacks(loadTask);
        executor.post(loadTask);
    }

    public synchronized void onLocation(AmapLocation loc) {
        lastLocation = loc;
        if (started) return;
        String cachedFname = getServerPath();
        if (LocationUtil.isNullOrEmpty(cachedFname)) {

            return;
        }
        if (isScoped()) {
            if (!LocationUtil.isNullOrEmpty(DeviceInfo.getScopeId())
                    && !"0".equals(DeviceInfo.getScopeId())) {
                fenceFile = new File(cacheDir + "/" + DeviceInfo.getScopeId(), fileName);
            }

        } else {
            fenceFile = new File(cacheDir, fileName);
        }
        if (fenceFile != null) {
            started = true;
            startLoading();
        }
    }

    public abstract void parseFence(File file, AmapLocation location);
}
