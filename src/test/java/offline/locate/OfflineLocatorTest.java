package offline.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.amap.location.support.bean.location.ResultLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.GsmCell;
import app.offline.download.RequestScheduler;
import f.c.c.o.network.WifiInfo2;
import location.config.DelegatingConfig;
import location.config.LocationContext;
import location.config.LocationManager2;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class OfflineLocatorTest {

    @Before
    public void setUp() {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
    }

    private static LocationExtras scan(int cid, long... macs) {
        LocationExtras extras = new LocationExtras();
        GsmCell cell = new GsmCell(true, true);
        cell.mcc = "460";
        cell.mnc = "00";
        cell.lac = 4096;
        cell.cid = cid;
        extras.primary = cell;
        extras.cells.add(cell);
        for (long mac : macs) {
            WifiInfo2 wifi = new WifiInfo2();
            wifi.mac = mac;
            wifi.rssi = -60;
            wifi.lastUpdateUtcMillis = System.currentTimeMillis();
            extras.wifis.add(wifi);
        }
        return extras;
    }

    /** A valid online fix, accurate to 10 m. */
    private static ResultLocation online(double lat, double lng) {
        ResultLocation fix = new ResultLocation();
        fix.c0(lat);
        fix.f0(lng);
        fix.R(10);
        fix.setValid(true);
        return fix;
    }

    @Test
    public void aCellWithoutDataIsDownloadedThenLocatesOfflineUntilAGoodFixFarAwayRetiresIt() throws Exception {
        LocationManager2 manager = LocationManager2.getInstance();
        LocationContext context = new LocationContext();
        manager.init(context, null);
        LocationExtras extras = scan(1001, 11042563100161L, 11042563100162L, 11042563100163L, 5L);
        assertNull(manager.locateWithFallback(extras, false, null));

        RequestScheduler download = new RequestScheduler(context, new DelegatingConfig(), null);
        download.requestDownload((byte) 0, 1);
        for (int i = 0; i < 100 && download.isBusy(); i++) {
            Thread.sleep(50);
        }
        assertFalse(download.isBusy());

        ResultLocation fix = manager.locateWithFallback(extras, false, null);
        assertEquals("wifioff", fix.getSubProvider());
        assertEquals(116.3977, fix.o(), 1e-6);
        assertEquals(39.9088, fix.l(), 1e-6);
        assertEquals(40, fix.c(), 0);

        ResultLocation cellOnly = manager.locateWithFallback(scan(1001), false, null);
        assertEquals("file", cellOnly.getSubProvider());
        assertEquals(39.9087, cellOnly.l(), 1e-6);
        assertEquals(800, cellOnly.c(), 0);

        manager.reportLocation(extras, online(39.9089, 116.3977), "gps");
        assertEquals("file", manager.locateWithFallback(scan(1001), false, null).getSubProvider());
        manager.reportLocation(extras, online(39.9350, 116.3977), "gps");
        assertNull(manager.locateWithFallback(scan(1001), false, null));
        assertNull(manager.locateWithFallback(extras, false, null));
        manager.reset();
    }
}
