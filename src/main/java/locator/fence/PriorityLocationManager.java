/*
 * Runs the locators listed by a fence and forwards their results. applyFence stops the previous
 * set, then configures and starts each cached locator named by the fence's entries. Each locator
 * gets a FencedLocationListener, which drops fixes outside the current fence and fills an empty
 * POI id from the fence. All these listeners share one PriorityTimeoutListener. Its filtered
 * output stops lower-type locators and reaches the outer listener, and its reset restarts them
 * all. currentFence and the locators list are shared between these callbacks and the fence-change
 * calls.
 */
package locator.fence;

import com.amap.location.support.bean.location.AmapLocation;

import f.c.c.o.fence.FenceTracker;
import location.locator.AbstractLocator;
import location.locator.FilteredLocationListener;
import location.locator.LocationFilter;
import f.c.c.o.engine.gnss.LocationListener;
import util.log.LogUtil;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.LocationUtil;

import java.util.ArrayList;
import java.util.List;

public class PriorityLocationManager {

    private FenceTracker fenceStore;
    private SpecificFence currentFence;
    private List<AbstractLocator> locators;
    private PriorityTimeoutListener timeoutTimer;
    private LocationListener listener;

    public PriorityLocationManager(FenceTracker fenceStore, LocationListener listener, TaskContext locConfig) {
        this.fenceStore = fenceStore;
        locators = new ArrayList<>();
        timeoutTimer = new PriorityTimeoutListener(locConfig);
        this.listener = listener;
    }

    public void stopAll() {
        for (AbstractLocator locator : locators) {
            locator.stop();
        }
        // Clearing currentFence makes any result still arriving from a stopped locator fail the
        // fence check in FencedLocationListener.
        locators.clear();
        currentFence = null;
    }

    public void applyFence(SpecificFence fence) {
        if (fence == null) {
            return;
        }
        // The old set is stopped first, because LocatorCache may return the same instances, which
        // are then reconfigured before being started again.
        stopAll();
        currentFence = fence;
        AbstractLocator locator;
        for (SpecificFence.LocatorEntry entry : fence.locators) {
            locator = LocatorCache.getInstance().getLocator(entry.code);
            if (locator == null) {
                continue;
            }
            // Entry fields map across names: scene becomes the source key, iod the priority, and
            // pri the type. pri is also the new listener's channel.
            locator.setSourceKey(entry.scene);
            locator.setPriority(entry.iod);
            locator.setType(entry.pri);
            locator.setListener(new FencedLocationListener(entry.pri, timeoutTimer));
            locator.start();
            locators.add(locator);
        }
    }

    private class FencedLocationListener extends FilteredLocationListener {

        public FencedLocationListener(int channel, LocationFilter filter) {
            super(channel, filter);
        }

        @Override
        public void onLocationChanged(AmapLocation loc) {
            // Reads the field once, so the containment check and the poiId read use the same fence
            // even if stopAll runs meanwhile.
            SpecificFence fence = currentFence;
            if (fence != null && fence.contains(loc.l(), loc.o())) {
                // Only an empty POI id is filled, so an id the locator already set is kept.
                if (LocationUtil.isNullOrEmpty(loc.B())) {
                    loc.i0(fence.poiId);
                }
                super.onLocationChanged(loc);
            } else {
                LogUtil.info("prilocmgr", "loc out of fence:" + loc.l() + "#" + loc.o());
            }
        }
    }

    private class PriorityTimeoutListener extends LocationFilter {

        public PriorityTimeoutListener(TaskContext locConfig) {
            // One 3000 ms filter instance is shared by all listeners that applyFence creates.
            super(3000L, locConfig);
        }

        @Override
        public void onReset() {
            // Restarts every locator in the list, including those stopped in onFilteredLocation.
            LogUtil.info("prilocmgr", "time out, curr-pri:" + getLastAccuracy());
            for (AbstractLocator locator : PriorityLocationManager.this.locators) {
                locator.start();
            }
        }

        @Override
        public void onFilteredLocation(AmapLocation location) {
            for (AbstractLocator locator : PriorityLocationManager.this.locators) {
                // Strictly lower types stop, and equal or higher ones keep running. For example,
                // with types 3 and 6 and C() returning 6, only the type-3 locator stops.
                if (locator.getType() < location.C()){
                     locator.stop();
                }
            }
            if (PriorityLocationManager.this.listener != null){
                PriorityLocationManager.this.listener.onLocationChanged(location);
            }
        }

        @Override
        public void onDelayedLocation(AmapLocation location) {

        }
    }
}
