package app.offline.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.ScanResult;

import com.amap.location.support.bean.location.ResultLocation;
import com.google.flatbuffers.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.gnss.GnssTestHost;
import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.GsmCell;
import app.scan.signal.SystemServices;
import location.config.LocationContext;
import location.config.LocationManager2;
import location.config.OfflineDataConfig;

@RunWith(RobolectricTestRunner.class)
public class OfflineDownloaderTest {

    @Test
    public void itsTimerDownloadsTheCellsLookedUpWithoutData() throws Exception {
        GnssTestHost host = GnssTestHost.start("{}");
        host.files.put(OfflineDataConfig.repeatDataUrl, "cell,460#00#0#4096#3003,116300000,39900000,500,90\n".getBytes());
        // A mobile connection with a Wi-Fi scan of ten access points lets the download ask.
        List<ScanResult> scan = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            scan.add(new ScanResult());
        }
        shadowOf(SystemServices.getWifiManager()).setScanResults(scan);

        LocationManager2 manager = LocationManager2.getInstance();
        manager.reset();
        manager.init(new LocationContext(), null);
        LocationExtras extras = new LocationExtras();
        GsmCell cell = new GsmCell(true, true);
        cell.mcc = "460";
        cell.mnc = "00";
        cell.lac = 4096;
        cell.cid = 3003;
        extras.primary = cell;
        extras.cells.add(cell);
        assertNull(manager.locateWithFallback(extras, false, null));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(9));
        Thread.sleep(200);
        assertTrue(host.requested.isEmpty());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        GnssTestHost.await(() -> !host.requested.isEmpty());
        // The request is a FlatBuffers table whose cell list (field 5) names the cell asked for.
        ByteBuffer body = ByteBuffer.wrap(host.lastBody).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("460#00#0#4096#3003", new Table() {
            String firstCell() {
                __reset(body.getInt(0), body);
                return __string(__vector(__offset(14)));
            }
        }.firstCell());
        GnssTestHost.await(() -> manager.locateWithFallback(extras, false, null) != null);

        ResultLocation fix = manager.locateWithFallback(extras, false, null);
        assertEquals("file", fix.getSubProvider());
        assertEquals(39.9, fix.l(), 1e-6);
        manager.reset();
    }
}
