/*
 * Caches the device's cell list from the session controller and hands it out through getCells,
 * which refetches a copy older than 20 seconds and writes the last reported signal level into the
 * first registered, non-stale cell. start registers a flag listener and a session listener on the
 * handler's looper, and stop removes them. Session callbacks replace the cached list and feed
 * AgeService, and feed HeatFacade only while enabled is false. On Android Q and later a 15-second
 * task requests a fresh update, and every list callback pushes it back.
 */
package app.collect;

import android.os.Build;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.location.cache.CollectConfig.HotGridConfig;
import app.cache.heat.HeatFacade;
import app.core.SdkCore;
import f.c.c.o.age.AgeService;
import f.c.c.o.engine.session.SessionListener;
import app.location.settings.LocationFlags;
import app.location.core.data.cell.CdmaCell;
import app.location.core.data.cell.CellRecord;
import app.location.core.data.cell.GsmCell;
import app.location.core.data.cell.LteCell;
import util.log.LogUtil;
import app.plugin.table.DeviceInfo;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;

public class CellCollector {
    private boolean enabled;
    private List<CellRecord> cells;
    private long lastUpdateTime;
    private CellLevels levels = new CellLevels();
    private HotGridConfig config;

    /**
     * Reacts only to flag value 2 and re-reads the sensor hub state, so isCollecting and the heat
     * gating follow it.
     */
    private LocationFlags settingsListener = new LocationFlags() {
        @Override
        public long getFlags() {
            return 2L;
        }

        @Override
        public void writeFlags(long flags, JSONObject location) {
            if (flags == getFlags()) {
                enabled = SdkCore.services().getSensorHub().isEnabled();
            }
        }
    };

    private SessionListener cellListener = new SessionListener() {
        // Heat data is pushed only while enabled is false; the list still reaches AgeService and
        // the cache either way.
        private void updateHeat(List<CellRecord> list) {
            if (enabled) {
                return;
            }
            HeatFacade.updatePrimary(list);
        }

        @Override
        public void onSessions(List<CellRecord> list) {
            AgeService.getInstance().updateCells(list);
            updateHeat(list);
            cells = list;
            // Stamping the time here lets getCells serve this list for the next 20 seconds without
            // refetching.
            lastUpdateTime = SdkCore.clock().elapsedRealtime();
            if (CellCollector.this.looperHandler != null && DeviceInfo.getSdkInt() >= Build.VERSION_CODES.Q) {
                CellCollector.this.looperHandler.removeCallbacks(CellCollector.this.timeoutTask);
                // Rearming on each callback means timeoutTask requests an update only after 15
                // seconds with no new list.
                CellCollector.this.looperHandler.postDelayed(CellCollector.this.timeoutTask, 15000);
            }
        }

        @Override
        public void onSessionUpdate(int gsmLevel, int cdmaLevel, int lteLevel) {
            levels.gsmLevel = gsmLevel;
            levels.cdmaLevel = cdmaLevel;
            levels.lteLevel = lteLevel;
            // Goes through getCells so the new levels are written into the serving cell before
            // heat is updated; this may also refetch a stale list.
            updateHeat(getCells());
        }

        @Override
        public void onSessionEnd() {
        }
    };

    private Scheduler looperHandler;
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            SdkCore.services().getSessionController().requestUpdate();
        }
    };

    CellCollector(HotGridConfig config, TaskContext taskContext) {
        looperHandler = SdkCore.handlers().create(taskContext, null);
        this.config = config;
    }

    void start() {
        // Read before registering, so the flag has a value before the first flag callback.
        enabled = SdkCore.services().getSensorHub().isEnabled();
        SdkCore.services().getSensorHub().applyFlags(settingsListener, looperHandler.getLooper());
        SdkCore.services().getSessionController().addListener(cellListener, looperHandler.getLooper());
        if (looperHandler != null && DeviceInfo.getSdkInt() >= Build.VERSION_CODES.Q) {
            looperHandler.removeCallbacks(timeoutTask);
            looperHandler.postDelayed(timeoutTask, 15000);
        }
    }

    void stop() {
        SdkCore.services().getSessionController().removeListener(cellListener);
        SdkCore.services().getSensorHub().supports(settingsListener);
        // Clearing all callbacks and messages also drops a pending timeoutTask.
        looperHandler.removeCallbacksAndMessages(null);
    }

    boolean isCollecting() {
        return enabled;
    }

    public List<CellRecord> getCells() {
        long now = SdkCore.clock().elapsedRealtime();
        // Example: last update at 100000 ms and now 121000 ms gives 21000 > 20000, so the list is
        // refetched, while exactly 20000 keeps the cache. The fetched list is returned at once;
        // requestUpdate asks for a newer one that arrives through onSessions.
        if (cells == null || now - lastUpdateTime > 20000) {
            cells = SdkCore.services().getSessionController().getSessions();
            lastUpdateTime = now;
            SdkCore.services().getSessionController().requestUpdate();
            LogUtil.info("cellcl", "col getCellList from this");
        }
        List<CellRecord> result = cells;
        AgeService.getInstance().updateCells(result);
        if (result != null) {
            Iterator<CellRecord> iterator = result.iterator();
            while (iterator.hasNext()) {
                CellRecord cell = iterator.next();
                // The level is written into the cached list itself, so every holder of that list
                // sees it. A matching cell of another type gets no level but still ends the
                // search.
                if (cell != null && cell.registered && !cell.stale) {
                    // 只更新第一个符合条件的小区的信号强度
                    if (cell instanceof GsmCell) {
                        cell.signalLevel = levels.gsmLevel;
                    } else if (cell instanceof CdmaCell) {
                        cell.signalLevel = levels.cdmaLevel;
                    } else if (cell instanceof LteCell) {
                        cell.signalLevel = levels.lteLevel;
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * All three levels are 0 until the first onSessionUpdate.
     */
    private class CellLevels {
        int gsmLevel;
        int cdmaLevel;
        int lteLevel;
    }
}
