package app.scan.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.net.wifi.ScanResult;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.gsm.GsmCellLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.WifiScanResultBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.SdkCore;
import app.location.core.data.cell.GsmCell;
import app.location.core.data.cell.LteCell;
import app.sdk.data.satellite.BeaconDevice;
import app.sdk.data.satellite.BtBeaconRecord;
import f.c.c.o.engine.satellite.SatelliteController;
import f.c.c.o.engine.satellite.SatelliteSink;
import f.c.c.o.network.WifiInfo2;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class ScanCollectorTest {

    private static void start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SdkInitializer.init(app, null, Looper.getMainLooper());
    }

    @Test
    public void cellsAndWifiScansTheSystemReportsBecomeRecords() {
        start();
        CellInfo lte = CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("11")
                        .setTac(4096).setCi(123456).setPci(77).setEarfcn(1650).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder()
                        .setRsrp(-95).setRsrq(-10).setRssnr(12).setTimingAdvance(3).build())
                .build();
        shadowOf(SystemServices.getTelephonyManager()).setAllCellInfo(Collections.singletonList(lte));
        LteCell cell = (LteCell) SdkCore.getServices().getSessionController().getSessions().get(0);
        assertEquals("460/11", cell.mcc + "/" + cell.mnc);
        assertEquals(4096, cell.tac);
        assertEquals(123456, cell.ci);
        assertEquals(77, cell.pci);
        assertEquals(1650, cell.earfcn);
        assertEquals(-95, cell.signalStrength);
        assertEquals(-10, cell.rsrq);
        assertEquals(3, cell.timingAdvance);

        ScanResult scan = new WifiScanResultBuilder().setBssid("A4:5E:60:E8:10:FF").setRssi(-61).setFrequency(5180).build();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        scan.timestamp = (SystemClock.elapsedRealtime() - 7_400) * 1000;  // microseconds since boot
        shadowOf(SystemServices.getWifiManager()).setScanResults(Collections.singletonList(scan));
        List<WifiInfo2> wifis = SdkCore.getServices().getHeadingController().getLocations();
        assertEquals(1, wifis.size());
        assertEquals(0xA45E60E810FFL, wifis.get(0).mac);
        assertEquals(-61, wifis.get(0).rssi);
        assertEquals(5180, wifis.get(0).frequency);
        assertEquals(7, wifis.get(0).freshness);
    }

    @Test
    public void legacyGsmLocationTakesTheOperatorOrTheUnknownOne() {
        start();
        GsmCellLocation location = new GsmCellLocation();
        location.setLacAndCid(9520, 3841);
        GsmCell gsm = (GsmCell) ScanCollector.fromCellLocation(location, null, "46000").get(0);
        assertEquals("460/00 9520/3841", gsm.mcc + "/" + gsm.mnc + " " + gsm.lac + "/" + gsm.cid);
        gsm = (GsmCell) ScanCollector.fromCellLocation(location, null, "460").get(0);
        assertEquals("65535/65535", gsm.mcc + "/" + gsm.mnc);
        assertEquals(-73, ScanCollector.rssiFromAsu(20));
    }

    @Test
    public void bleScannerReadsTheIBeaconFields() {
        start();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // flags, Apple's manufacturer data (02 15, UUID, major 0x0102, minor 0x0304, tx -59), tx level
        byte[] advert = {2, 0x01, 0x06, 26, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15,
                (byte) 0xE2, (byte) 0xC5, 0x6D, (byte) 0xB5, (byte) 0xDF, (byte) 0xFB, 0x48, (byte) 0xD2,
                (byte) 0xB0, 0x60, (byte) 0xD0, (byte) 0xF5, (byte) 0xA7, 0x10, (byte) 0x96, (byte) 0xE0,
                0x01, 0x02, 0x03, 0x04, (byte) 0xC5, 2, 0x0A, (byte) 0xC5};
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(
                new android.bluetooth.le.ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"),
                        ScanRecord.parseFromBytes(advert), -70, SystemClock.elapsedRealtimeNanos()));
        final List<BeaconDevice> seen = new ArrayList<>();
        SdkCore.getServices().getSatelliteController().addSink(new SatelliteSink() {
            @Override
            public int count() {
                return 0;
            }

            @Override
            public void onSatellites(int mode, List<BeaconDevice> beacons) {
                seen.addAll(beacons);
            }
        }, SdkCore.getTaskContext());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.size() > 0);
        BtBeaconRecord beacon = (BtBeaconRecord) seen.get(0);
        assertEquals("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0", beacon.extra);
        assertEquals(0x0102, beacon.major);
        assertEquals(0x0304, beacon.minor);
        assertEquals(-59, beacon.txPower);
        assertEquals(-70, beacon.rssi);
    }

    @Test
    public void bleScanStartsAgainWhenASinkIsAddedAfterBluetoothWasSwitchedOffAndOn() {
        start();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        SatelliteController ble = SdkCore.getServices().getSatelliteController();
        final List<BeaconDevice> seen = new ArrayList<>();
        SatelliteSink sink = new SatelliteSink() {
            @Override
            public int count() {
                return 0;
            }

            @Override
            public void onSatellites(int mode, List<BeaconDevice> beacons) {
                seen.addAll(beacons);
            }
        };
        ble.addSink(sink, SdkCore.getTaskContext());
        shadowOf(adapter).setEnabled(false);
        ble.removeSink(sink);
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new android.bluetooth.le.ScanResult(
                adapter.getRemoteDevice("00:11:22:33:44:66"), null, -64, SystemClock.elapsedRealtimeNanos()));
        assertTrue(ble.addSink(sink, SdkCore.getTaskContext()));
        assertEquals(1, seen.size());
    }

    @Test
    public void bleScannerDropsABeaconNotSeenForTwoMinutes() {
        start();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new android.bluetooth.le.ScanResult(
                adapter.getRemoteDevice("00:11:22:33:44:77"), null, -64, SystemClock.elapsedRealtimeNanos()));
        SatelliteController ble = SdkCore.getServices().getSatelliteController();
        ble.addSink(new SatelliteSink() {
            @Override
            public int count() {
                return 0;
            }

            @Override
            public void onSatellites(int mode, List<BeaconDevice> beacons) {
            }
        }, SdkCore.getTaskContext());
        assertEquals(1, ble.getSatellites().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(0, ble.getSatellites().size());
    }
}
