/*
 * Checks whether a location lies in the hot-area grid of the device's current city. A FenceLoader
 * keeps a grid file under the data directory with a time-to-live from CollectConfig, and its
 * parseFence hook loads that file into CityGrid's static state.
 */
package app.hotarea;

import com.amap.location.support.bean.location.AmapLocation;
import app.location.cache.CollectConfig;
import app.plugin.table.DeviceInfo;
import f.c.c.o.fence.FenceLoader;
import util.log.LogUtil;
import f.c.c.o.runtime.FileUtil;
import f.c.c.o.runtime.LocationUtil;
import app.location.sdk.common.thread.TaskContext;

import java.io.File;

public class HotAreaManager {

    private FenceLoader store;

    public HotAreaManager(TaskContext context) {
        try {
            // If building the loader fails, store stays null; checkLocation then throws inside its
            // try block and returns false.
            store = new FenceLoader(
                    "hot_area_v1",
                    FileUtil.getDataDir() + "/hot_area",
                    CollectConfig.HotGridConfig.getTtlHours(),
                    context) {
                @Override
                public String getServerPath() {
                    return CollectConfig.HotGridConfig.getUrl() + File.separator + "v1";
                }

                @Override
                public boolean isScoped() {
                    return true;
                }

                @Override
                public void parseFence(File file, AmapLocation loc) {
                    if (file != null && file.exists()) {
                        CityGrid.load(file);
                    }
                }
            };
        } catch (Throwable e) {
            LogUtil.errorWithTrace("HotAreaManager", e);
        }
    }

    public boolean checkLocation(AmapLocation loc) {
        boolean hit = false;
        try {
            String city = DeviceInfo.getCity();
            if (loc == null || LocationUtil.isNullOrEmpty(city)) {
                return false;
            }
            // The loader is handed the location before CityGrid is queried, and the result stays
            // false until a grid has loaded.
            store.onLocation(loc);
            if (CityGrid.isLoaded()) {
                hit = CityGrid.contains(city, loc.o(), loc.l());
            }
        } catch (Throwable e) {
            LogUtil.errorWithTrace("HotAreaManager", e);
        }
        return hit;
    }
}
