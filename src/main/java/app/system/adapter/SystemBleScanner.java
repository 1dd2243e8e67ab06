package app.system.adapter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.location.sdk.common.thread.TaskContext;
import app.scan.signal.BeaconParser;
import app.sdk.data.satellite.BeaconDevice;
import app.sdk.data.satellite.BtBeaconRecord;
import f.c.c.o.engine.satellite.SatelliteController;
import f.c.c.o.engine.satellite.SatelliteSink;
import f.c.c.o.engine.satellite.TimedSatelliteSource;
import f.c.c.o.runtime.MacUtils;
import util.log.LogUtil;

/**
 * Bluetooth LE scanning: scans while a sink or timed source is registered and hands each sink
 * the beacons seen.
 */
public class SystemBleScanner implements SatelliteController {
    private final Map<SatelliteSink, TaskContext> sinks = new ConcurrentHashMap<>();
    private final Map<String, BeaconDevice> seen = new ConcurrentHashMap<>();
    /** A beacon unseen this long is dropped, as a Wi-Fi sighting after AgeConfig.wifiTtl. */
    private static final long MAX_AGE_MILLIS = 60 * 1000;
    private volatile boolean started;

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BtBeaconRecord record = new BtBeaconRecord();
            record.mac = result.getDevice().getAddress();
            record.macValue = MacUtils.parse(record.mac);
            record.name = result.getDevice().getName();
            record.rssi = result.getRssi();
            record.timeMillis = SystemClock.elapsedRealtime();
            record.lastUpdateUtcMillis = System.currentTimeMillis();
            byte[] data = result.getScanRecord() == null ? null
                    : BeaconParser.extractManufacturerData(result.getScanRecord());
            if (data != null) {
                record.extra = BeaconParser.parseUuid(data);
                record.major = BeaconParser.getMajor(data);
                record.minor = BeaconParser.getMinor(data);
                record.txPower = BeaconParser.getTxPower(data);
            }
            seen.put(record.mac, record);
            List<BeaconDevice> beacons = getSatellites();
            for (SatelliteSink sink : sinks.keySet()) {
                sink.onSatellites(SatelliteSink.MODE_ONE, beacons);
            }
        }
    };

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public boolean isEnabled(int mode) {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public boolean isSupported(int mode) {
        return adapter() != null;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public boolean isReady() {
        return isEnabled(0) && adapter().getBluetoothLeScanner() != null;
    }

    @Override
    public boolean hasData() {
        return !getSatellites().isEmpty();
    }

    @Override
    public boolean isActive() {
        return started && !sinks.isEmpty();
    }

    @Override
    public List<BeaconDevice> getRawSatellites(int mode) {
        return getSatellites();
    }

    @Override
    public List<BeaconDevice> getSatellitesByType(int mode) {
        return getSatellites();
    }

    @Override
    public List<BeaconDevice> getSatellites() {
        long now = SystemClock.elapsedRealtime();
        for (Map.Entry<String, BeaconDevice> e : seen.entrySet()) {
            if (now - e.getValue().timeMillis > MAX_AGE_MILLIS) {
                seen.remove(e.getKey(), e.getValue());
            }
        }
        return new ArrayList<>(seen.values());
    }

    @Override
    public boolean addSink(SatelliteSink sink, TaskContext context) {
        if (sink == null) {
            return false;
        }
        sinks.put(sink, context);
        return updateScan();
    }

    @Override
    public boolean removeSink(SatelliteSink sink) {
        boolean removed = sink != null && sinks.remove(sink) != null;
        updateScan();
        return removed;
    }

    @Override
    public boolean startTimed(TimedSatelliteSource source, TaskContext context) {
        return addSink(source, context);
    }

    @Override
    public boolean stopTimed(TimedSatelliteSource source) {
        return removeSink(source);
    }

    /**
     * Scans while anything is registered; false when the scan cannot run.
     */
    private synchronized boolean updateScan() {
        try {
            BluetoothLeScanner scanner = isReady() ? adapter().getBluetoothLeScanner() : null;
            if (scanner == null) {
                started = false;
                return false;
            }
            if (!sinks.isEmpty() && !started) {
                scanner.startScan(callback);
                started = true;
            } else if (sinks.isEmpty() && started) {
                scanner.stopScan(callback);
                started = false;
            }
            return true;
        } catch (SecurityException e) {
            LogUtil.logError(e);
            return false;
        }
    }
}
