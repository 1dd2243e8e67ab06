package app.location.cache3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.CdmaCell;
import app.location.core.data.cell.GsmCell;
import app.location.core.data.cell.LteCell;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class RouteBuilderTest {

    private static LteCell lte(int tac, int ci, int pci, long timestamp) {
        LteCell cell = new LteCell(false);
        cell.tac = tac;
        cell.ci = ci;
        cell.pci = pci;
        cell.timestamp = timestamp;
        return cell;
    }

    @Test
    public void assemblesUsableCellsInTimeOrderAroundTheServingCell() {
        Context app = RuntimeEnvironment.getApplication();
        SdkInitializer.init(app, null, Looper.getMainLooper());
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("CMCC");

        // The serving cell reports unknown ids (65535) and an unknown level (99).
        GsmCell serving = new GsmCell(true, true);
        serving.lac = 65535;
        serving.cid = 65535;
        serving.signalLevel = 99;
        serving.timestamp = 200;
        // An ignored cell read at the same time carries its ids.
        LteCell ignored = lte(4660, 12345, 100, 200);
        ignored.ignored = true;
        // Neighbours without ids stay only when their physical cell id is known.
        LteCell neighbour = lte(Integer.MAX_VALUE, Integer.MAX_VALUE, 7, 100);
        LteCell unknown = lte(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, 50);
        CdmaCell cdma = new CdmaCell(false, true);

        LocationExtras last = new LocationExtras();
        GsmCell lastPrimary = new GsmCell(true, true);
        lastPrimary.signalLevel = 3;
        last.primary = lastPrimary;

        LocationExtras extras = RouteBuilder.assemble(
                Arrays.asList(serving, null, ignored, neighbour, unknown, cdma), last);

        assertEquals("CMCC", extras.operatorName);
        assertEquals(Arrays.asList(neighbour, serving, ignored), extras.cells);
        assertSame(serving, extras.primary);
        assertEquals(3, serving.signalLevel);
        assertEquals(4660, serving.getLac());
        assertEquals(12345, serving.getCid());
    }
}
