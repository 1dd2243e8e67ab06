package app.cache.heat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.location.core.data.cell.LteCell;
import f.c.c.o.network.WifiInfo2;

@RunWith(RobolectricTestRunner.class)
public class HeatFacadeTest {

    private static WifiInfo2 wifi(long mac, int rssi) {
        WifiInfo2 w = new WifiInfo2();
        w.mac = mac;
        w.rssi = rssi;
        w.timestamp = System.currentTimeMillis();
        return w;
    }

    @Test
    public void wifiHeatCountsSecondsSinceItsSignalLastChanged() throws Exception {
        HeatFacade.clearAll();
        HeatFacade.updateSecondary(Arrays.asList(wifi(0xa1L, -60), wifi(0xa2L, -70)));
        assertTrue(HeatFacade.getSecondaryHeat(0xa1L) < 0);
        Thread.sleep(1100);
        HeatFacade.updateSecondary(Arrays.asList(wifi(0xa1L, -60), wifi(0xa2L, -65), wifi(0xa3L, -80)));
        assertEquals(-2, HeatFacade.getSecondaryHeat(0xa1L), 1);
        assertEquals(1, HeatFacade.getSecondaryHeat(0xa2L));
        assertEquals(1, HeatFacade.getSecondaryHeat(0xa3L));
        HeatFacade.updateSecondary(Arrays.asList(wifi(0xa3L, -80)));
        assertEquals(0, HeatFacade.getSecondaryHeat(0xa2L));
    }

    @Test
    public void cellHeatIsKeyedByAreaAndCellId() {
        LteCell cell = new LteCell(true);
        cell.tac = 4096;
        cell.ci = 77;
        cell.timestamp = System.currentTimeMillis();
        HeatFacade.clearAll();
        HeatFacade.updatePrimary(Arrays.asList(cell));
        assertEquals(-1, HeatFacade.getPrimaryHeat(HeatFacade.packKey(4096, 77)));
        assertEquals(0, HeatFacade.getPrimaryHeat(HeatFacade.packKey(77, 4096)));
        assertEquals(0x00000001FFFFFFFFL, HeatFacade.packKey(1, -1));
    }
}
