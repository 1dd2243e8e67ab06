/*
 * Turns GPS fixes into collection requests. While started, each accepted fix lazily starts the
 * wifi and cell collectors, bundles the fix with a wifi snapshot and cell data into a
 * LocationRequest, and passes it to the SignalListener. A 30-second timer, pushed back by every
 * accepted fix, stops the collectors once fixes cease. Satellite callbacks go to the listener and
 * also pause or resume wifi scanning when the count crosses 4. start and stop register and remove
 * the GNSS listeners under one lock, and initialized records whether the collectors run.
 */
package app.collect;

import app.location.stats.LocationStats;
import com.amap.location.support.bean.location.AmapLocation;

import geo.location.sdk.app.CollectionService.Signals.LocationRequest;
import app.location.cache.CollectConfig.HotGridConfig;
import app.lantetix.LocationHelper;
import app.core.SdkCore;
import f.c.c.o.engine.gnss.GnssSatelliteListener;
import f.c.c.o.engine.gnss.LocationListener;
import util.log.LogUtil;
import location.state.LocationState;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

public class SignalCollector {
    private WifiScanner wifiScanner;
    private CellCollector cellCollector;
    private Scheduler handler;
    private SignalListener listener;
    /**
     * Guards only start and stop; the listener callbacks read started and initialized without it.
     */
    private final Object lock = new Object();
    private boolean initialized = false;
    private boolean started;
    private TaskContext looperConfig;
    private boolean lowSatellites;

    private LocationListener gpsListener = new LocationListener("collection") {
        @Override
        public void onStatusChanged(String provider, int status) {

        }

        @Override
        public void onLocationChanged(AmapLocation location) {
            if (location != null && "gps".equals(location.D())) {
                // A fix delivered after stop has cleared started is ignored here.
                if (!started) {
                    return;
                }
                boolean noResponse = LocationState.getState() == 1;
                boolean dim = SdkCore.services().getSensorHub().isLocationDim();
                // Fixes matching any of these three conditions are dropped before the timer is
                // rearmed, so they do not keep the collectors alive.
                if (noResponse || location.I() == 768 || dim) {
                    return;
                }
                try {
                    // 仅在GPS位置有效时采集
                    if (LocationHelper.isValidGps(location)) {
                        if (handler != null) {
                            // 设置一定时间无GPS回调时自动停止传感器采集
                            handler.removeCallbacks(timeoutTask);
                            // Remove-then-post keeps a single pending timeout, so the collectors
                            // stop 30 seconds after the last valid fix.
                            handler.postDelayed(timeoutTask, 30000);
                        }
                        // Runs before the request is built; it does work only on the first fix
                        // after the collectors were stopped.
                        startCollectors();
                        if (listener != null) {
                            WifiScanner.ScanSnapshot scanResult = wifiScanner.snapshotResults();
                            LocationRequest request = new LocationRequest();
                            // 位置信息
                            request.location = location;
                            // wifi信息
                            request.wifiList = scanResult.results;
                            request.connectedWifiTime = wifiScanner.getLastTimestamp();
                            request.wifiScanAvailable = wifiScanner.isScanAvailable();
                            request.wifiScanTime = scanResult.timestamp;

                            // 基站信息
                            request.radioType = (byte) SdkCore.services().getSessionController().getSessionId();
                            request.operator = SdkCore.services().getSessionController().getSessionTag();
                            request.cells = cellCollector.getCells();
                            // Carries the sensor hub enabled flag as read by CellCollector.
                            request.forceUpdate = cellCollector.isCollecting();
                            listener.onLocation(location, request);
                        }
                    } else {
                        return;
                    }
                } catch (Throwable e) {
                    // Any failure while building or delivering the request is logged here and does
                    // not propagate into the GNSS callback.
                    LogUtil.errorWithTrace("SignalWrapper", e);
                }
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private GnssSatelliteListener gnssListener = new GnssSatelliteListener() {
        @Override
        public void onStarted() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onFirstFix(int period) {
        }

        @Override
        public void onSatelliteChanged(int status, float avgCn0, List<LocationStats> list) {
            updateSatelliteState(status);
            if (listener != null) {
                listener.onSatellites(status, avgCn0, list);
            }
        }
    };

    private void updateSatelliteState(int status) {
        // Fewer than 4 counts as low. Only a change in state acts: status 3 after 5 pauses
        // scanning, a repeated 3 does nothing, and a later 4 resumes. The flag starts false, so a
        // first status of 4 or more does nothing.
        boolean lowSatellites = status < 4;
        if (this.lowSatellites != lowSatellites) {
            this.lowSatellites = lowSatellites;
            if (lowSatellites) {
                wifiScanner.pauseScanning();
            } else {
                wifiScanner.ensureScanning();
            }
        }

    }

    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            stopCollectors();
        }
    };

    /**
     * Receives each accepted fix with its request, and the raw satellite status and average
     * carrier-to-noise value from the GNSS listener.
     */
    public interface SignalListener {
        void onLocation(AmapLocation loc, LocationRequest request);

        void onSatellites(int satelliteCount, float avgCn0, List<LocationStats> list);
    }

    public SignalCollector(HotGridConfig config, SignalListener listener, TaskContext taskContext) {
        looperConfig = taskContext;
        // The handler has no message callback; it only runs timeoutTask. The wifi and cell
        // collectors get the same task context.
        handler = SdkCore.handlers().create(taskContext, null);
        this.listener = listener;
        wifiScanner = new WifiScanner(config, taskContext);
        cellCollector = new CellCollector(config, taskContext);
    }

    private void startCollectors() {
        // Guards against a second registration by the collectors while they are already running.
        if (!initialized) {
            wifiScanner.reset();
            cellCollector.start();
        }
        initialized = true;
    }

    public void start() {
        synchronized (lock) {
            started = true;
            try {
                // Mock filtering is set before registration so that the first delivered fix is
                // already filtered.
                gpsListener.setFilterMock(true);
                SdkCore.services().getGnssController().requestLocationUpdates(gpsListener, looperConfig);
                SdkCore.services().getGnssController().addSatelliteListener(gnssListener, looperConfig);
            } catch (Throwable e) {
                LogUtil.errorWithTrace("SignalWrapper", e);
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            // Cleared first, so a fix that arrives during unregistration returns early.
            started = false;
            try {
                SdkCore.services().getGnssController().removeSatelliteListener(gnssListener);
                // Leaves the passive registry it joined above; GnssController names that addLocationListener.
                SdkCore.services().getGnssController().addLocationListener(gpsListener);
                if (handler != null) {
                    // Removing the timeout here leaves the collectors in whatever state they are
                    // in.
                    handler.removeCallbacks(timeoutTask);
                }
            } catch (SecurityException e) {
                LogUtil.logError(e);
            } catch (Throwable e) {
                LogUtil.errorWithTrace("SignalWrapper", e);
            }
        }
    }

    public void stopCollectors() {
        // Posts teardown to both collectors only if they were started; the wifi call queues
        // message 1, which unregisters its listeners.
        if (initialized) {
            cellCollector.stop();
            wifiScanner.startScanning();
        }
        initialized = false;
    }
}
