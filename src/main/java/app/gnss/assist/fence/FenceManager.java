/*
 * Decides whether a location lies inside a GNSS assist fence that is not currently disabled. Every
 * checked location is first passed to a FenceLoader, configured with the server path from fenceUrl
 * and a folder under the base directory. Its parseFence hook reads a file holding a JSON array of
 * objects with fence and md5id fields and replaces the fence set in the FenceTracker. checkFence
 * then asks the tracker whether the location lies in a fence.
 */
package app.gnss.assist.fence;

import com.amap.location.support.bean.location.AmapLocation;

import f.c.c.o.fence.FenceLoader;
import f.c.c.o.fence.FenceTracker;
import util.log.LogUtil;
import f.c.c.o.runtime.FileUtil;
import f.c.c.o.runtime.LocationUtil;
import app.location.sdk.common.thread.TaskContext;
import app.gnss.algo.GnssAlgoConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FenceManager {

    private FenceTracker fenceStore;
    private FenceLoader fileStore;
    private Fence currentFence;

    public Fence getFence() {
        return currentFence;
    }

    /**
     * Set from outside; it stays in effect while locations remain inside a fence and is cleared by
     * the first location outside.
     */
    private boolean disabled;

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public FenceManager(TaskContext dataManager) {
        this.fenceStore = new FenceTracker("GnssAs");
        String fenceDir = FileUtil.getBaseDir() + "/fences/gnss";
        this.fileStore = new FenceLoader("GnssAs", fenceDir, dataManager) {
            @Override
            public String getServerPath() {
                return GnssAlgoConfig.fenceUrl;
            }

            @Override
            public boolean isScoped() {
                return GnssAlgoConfig.cityMode;
            }

            @Override
            public void parseFence(File file, AmapLocation location) {
                if (file == null) {
                    return;
                }
                final String content = FileUtil.readText(file);
                if (LocationUtil.isNullOrEmpty(content)) {
                    return;
                }
                try {
                    JSONArray json = new JSONArray(content);
                    List<Fence> fences = new ArrayList<>();
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject item = (JSONObject) json.get(i);
                        Fence fence = Fence.parse(item.optString("fence", null));
                        fence.md5Id = item.optString("md5id", "");
                        fences.add(fence);

                    }
                    // The whole list replaces the tracker's fences in one call; any exception
                    // while reading entries skips this call, so the tracker keeps what it had.
                    fenceStore.setFences(fences);
                } catch (Exception e) {
                    LogUtil.logError(e);
                }
            }
        };
    }

    public boolean checkFence(AmapLocation location) {
        //在围栏内且未禁用时返回true
        if (location == null) return false;
        fileStore.onLocation(location);
        if (fenceStore.isInside(location.l(), location.o())) {
            if (!disabled) {
                // Updated only on a positive result, so getFence still returns the last fence
                // after the location leaves it or while disabled.
                currentFence = (Fence) fenceStore.getCurrentFence();
                return true;
            } else {
                return false;
            }
        }
        //离开围栏后取消禁用
        this.disabled = false;
        return false;
    }

}
