package location.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.GsmCell;
import f.c.c.o.network.WifiInfo2;

@RunWith(RobolectricTestRunner.class)
public class LocationCacheUtilTest {

    private static LocationExtras scan(long connected, long... macs) {
        LocationExtras extras = new LocationExtras();
        if (connected != 0) {
            extras.connectedWifi = new WifiInfo2(true);
            extras.connectedWifi.mac = connected;
        }
        for (long mac : macs) {
            WifiInfo2 wifi = new WifiInfo2();
            wifi.mac = mac;
            extras.wifis.add(wifi);
        }
        return extras;
    }

    private static GsmCell cell(int lac, int cid) {
        GsmCell cell = new GsmCell(true, true);
        cell.mcc = "460";
        cell.mnc = "00";
        cell.lac = lac;
        cell.cid = cid;
        return cell;
    }

    @Test
    public void scansAreSimilarWhenTheirMacsOverlapEnough() {
        assertTrue(LocationCacheUtil.isSimilarScan(scan(1, 1, 2, 3), scan(0, 1, 2, 3, 4, 5), 0.618));
        assertFalse(LocationCacheUtil.isSimilarScan(scan(0, 1, 2, 0, 0), scan(0, 1, 6, 7, 8, 9), 0.618));
        assertTrue(LocationCacheUtil.isSimilarScan(scan(0), scan(0, 0, 0), 0.618));
        assertFalse(LocationCacheUtil.isSimilarScan(scan(0, 1), scan(0), 0.618));
    }

    @Test
    public void sameScanNeedsTheSameServingCellAndCellsInOrder() {
        LocationExtras first = new LocationExtras();
        LocationExtras second = new LocationExtras();
        first.primary = cell(1, 10);
        second.primary = cell(1, 10);
        first.cells.add(cell(1, 10));
        first.cells.add(cell(1, 11));
        second.cells.add(cell(1, 10));
        second.cells.add(cell(1, 11));
        assertTrue(LocationCacheUtil.isSameScan(first, second));
        second.cells.add(0, second.cells.remove(1));
        assertFalse(LocationCacheUtil.isSameScan(first, second));
        second.primary = cell(1, 11);
        second.cells.add(0, second.cells.remove(1));
        assertFalse(LocationCacheUtil.isSameScan(first, second));
    }
}
