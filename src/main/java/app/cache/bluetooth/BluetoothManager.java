/*
 * Keeps a registry of SatelliteSink listeners and, while any listener asks for types, registers
 * itself with CellDelegate as one sink that rebroadcasts batches to them. The query methods pass
 * straight through to CellDelegate. The inner ScanController keeps a second registry of timed
 * sources and runs one shared timed scanner at the smallest interval they request. ModeListener,
 * registered only while that scanner has listeners, forces a scan restart when flag 0x100 changes.
 */
package app.cache.bluetooth;

import java.util.List;

import org.json.JSONObject;

import app.location.delegate.CellDelegate;
import app.core.SdkCore;
import app.sdk.data.satellite.BeaconDevice;
import app.location.settings.LocationFlags;
import f.c.c.o.engine.satellite.SatelliteController;
import f.c.c.o.engine.satellite.SatelliteSink;
import f.c.c.o.engine.satellite.TimedSatelliteSource;
import util.log.LogUtil;
import f.c.c.o.registry.Registry;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;

public class BluetoothManager extends Registry implements SatelliteSink, SatelliteController {
    /**
     * lastCount holds the mask from the previous onChanged, so a change in requested types can be
     * detected.
     */
    private int lastCount = 0;
    private int currentCount = 0;
    private final ScanController scanTask = new ScanController();
    private final ModeListener modeListener = new ModeListener();

    /**
     * ORs every listener's mask; listeners with masks 1 and 2 give 3, and no listeners give 0.
     */
    private int combinedFlags() {
        int count = 0;
        for (Object listener : getValues()) {
            count |= ((SatelliteSink) listener).count();
        }
        return count;
    }


    @Override
    public int count() {
        return currentCount;
    }

    @Override
    public void onChanged() {
        currentCount = combinedFlags();
        // Re-registers when not yet enabled or when the combined mask differs from last time, so
        // CellDelegate sees the new set of types.
        if (currentCount > 0 && (!enabled || currentCount != lastCount)) {
            // enabled takes addSink's result, so a failed registration stays false and the next
            // onChanged tries again.
            enabled = CellDelegate.getInstance().addSink(this, SdkCore.getWorker());

        } else if (currentCount == 0) {
            enabled = false;
            CellDelegate.getInstance().removeSink(this);
        }
        lastCount = currentCount;
        // The timed scan is re-evaluated on every change, whichever branch ran above.
        scanTask.onChanged();
    }

    @Override
    public boolean isStarted() {
        return CellDelegate.getInstance().isStarted();
    }


    @Override
    public boolean hasData() {
        return CellDelegate.getInstance().hasData();
    }

    @Override
    public List<BeaconDevice> getSatellites() {
        return CellDelegate.getInstance().getSatellites();
    }

    @Override
    public List<BeaconDevice> getRawSatellites(int type) {
        return CellDelegate.getInstance().getRawSatellites(type);
    }

    @Override
    public List<BeaconDevice> getSatellitesByType(int type) {
        return CellDelegate.getInstance().getSatellitesByType(type);
    }

    @Override
    public boolean isSupported(int type) {
        return CellDelegate.getInstance().isSupported(type);
    }

    @Override
    public boolean isActive() {
        return CellDelegate.getInstance().isActive();
    }

    @Override
    public boolean isReady() {
        return CellDelegate.getInstance().isReady();
    }

    @Override
    public boolean isEnabled(int type) {
        return CellDelegate.getInstance().isEnabled(type);
    }

    @Override
    public void onSatellites(int filters, List<BeaconDevice> devices) {
        // The filters become the event type, which BluetoothListenerWrapper tests against each
        // listener's mask.
        dispatchEvent(1, filters, 0, devices);
    }

    private class ScanController extends Registry {
        /**
         * The shortest interval any timed listener asks for; Long.MAX_VALUE means none.
         */
        private long minTime = Long.MAX_VALUE;
        private boolean scanning = false;
        /**
         * The single scanner registered with CellDelegate, with its mask fixed at 2 and its
         * interval at minTime. It fans each batch out to the timed listeners as event 1.
         */
        private TimedSatelliteSource scanner = new TimedSatelliteSource() {
            @Override
            public long timestamp() {
                return minTime;
            }

            @Override
            public int count() {
                return 2;
            }

            @Override
            public void onSatellites(int type, List<BeaconDevice> changes) {
                dispatchEvent(1, type, 0, changes);
            }
        };

        /**
         * allowScan is true from onChanged and false from a mode change. With false, the early
         * returns are skipped so the scanner is always restarted, and ModeListener registration is
         * left alone. For example, listeners asking 1000 and 5000 give minTime 1000; if already
         * scanning at 1000, a plain onChanged returns here.
         */
        private void updateScan(boolean allowScan) {
            long value = Long.MAX_VALUE;
            if (size() > 0) {
                for (Object listener : getValues()) {
                    value = Math.min(value, ((TimedSatelliteSource) listener).timestamp());
                }
                if (allowScan && scanning && value == minTime) {
                    return;
                }

                minTime = value;
                // The scanner is removed and added again so it is registered afresh with the
                // current minTime; scanning records whether the start succeeded.
                CellDelegate.getInstance().stopTimed(scanner);
                scanning = CellDelegate.getInstance().startTimed(scanner, SdkCore.getWorker());
                if (allowScan) {
                    modeListener.register();
                }
            } else {
                // With no listeners and nothing running there is nothing to stop.
                if (allowScan && !scanning) {
                    return;
                }
                CellDelegate.getInstance().stopTimed(scanner);
                minTime = Long.MAX_VALUE;
                if (allowScan) {
                    modeListener.unregister();
                }
                scanning = false;
            }
        }

        @Override
        public Subscription createSubscription(Object listenerItem, TaskContext marker) {
            return this.newScanWrapper((TimedSatelliteSource) listenerItem, marker);
        }

        @Override
        public void onChanged() {
            updateScan(true);
        }

        /**
         * Removes the timed source from the scan registry; stopTimed routes here.
         */
        public boolean addScanner(TimedSatelliteSource listener) {
            return unregister(listener);
        }

        public boolean addScanListener(TimedSatelliteSource satelliteListener, TaskContext worker) {
            return register(satelliteListener, worker);
        }

        public Subscription<TimedSatelliteSource> newScanWrapper(TimedSatelliteSource wrapped, TaskContext marker) {
            return new ThrottledListenerWrapper(wrapped, marker);
        }
    }

    /**
     * Sinks go into this class's own registry, while timed sources go into scanTask.
     */
    @Override
    public boolean removeSink(SatelliteSink listener) {
        return unregister(listener);
    }

    @Override
    public boolean startTimed(TimedSatelliteSource scanner, TaskContext worker) {
        return scanTask.addScanListener(scanner, worker);
    }

    @Override
    public boolean stopTimed(TimedSatelliteSource satellite) {
        return scanTask.addScanner(satellite);
    }

    @Override
    public boolean addSink(SatelliteSink listener, TaskContext worker) {
        return this.register(listener, worker);
    }

    public Subscription<SatelliteSink> newListenerWrapper(SatelliteSink preferLooper, TaskContext l) {
        return new BluetoothListenerWrapper(preferLooper, l);
    }

    @Override
    public Subscription createSubscription(Object listenerItem, TaskContext marker) {
        return this.newListenerWrapper((SatelliteSink) listenerItem, marker);
    }

    /**
     * Listens for settings flag 0x100. The registered flag makes repeated register or unregister
     * calls do nothing.
     */
    private class ModeListener implements LocationFlags {
        private boolean registered;

        @Override
        public void writeFlags(long flags, JSONObject reader) {
            if (flags != 0x100L) {
                return;
            }
            LogUtil.info("bluemgr", "bluetooth mode change");
            // false forces the scanner to restart even when minTime is unchanged.
            scanTask.updateScan(false);
        }

        public void register() {
            if (registered) {
                return;
            }
            SdkCore.getEngine().getSensorHub().applyFlags(this, SdkCore.getWorker());
            registered = true;
        }

        public void unregister() {
            if (!registered) {
                return;
            }

            SdkCore.getEngine().getSensorHub().supports(this);
            registered = false;
        }

        @Override
        public long getFlags() {
            return 0x100L;
        }
    }
}
