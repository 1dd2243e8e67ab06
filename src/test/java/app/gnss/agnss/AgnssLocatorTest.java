package app.gnss.agnss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.a;
import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.gnss.GnssTestHost;

@RunWith(RobolectricTestRunner.class)
public class AgnssLocatorTest {
    private static final long GPS_NANOS = 1_300_000_000_123_456_789L;

    private static GnssMeasurementsEvent epoch(int satellites) {
        AmapGnssClock clock = new AmapGnssClock();
        clock.u = -GPS_NANOS;
        clock.k(4);
        clock.k(8);
        List<a> list = new ArrayList<>();
        for (int i = 1; i <= satellites; i++) {
            a m = new a();
            m.B = 1;
            m.J = i;
            m.I = 8;
            m.F = Math.floorMod(GPS_NANOS, 604_800_000_000_000L) - 70_000_000L - i * 1_000_000L;
            list.add(m);
        }
        return new GnssMeasurementsEvent(list, clock);
    }

    @Test
    public void aSolveNeedsAReferencePositionAndEnoughSatellites() throws Exception {
        GnssTestHost.start("{}");
        AgnssLocator.reset();
        GnssMeasurementsEvent event = epoch(3);
        long time = event.elapsedTime;

        // Type 1 has no reference position: no fresh AGNSS or local fix.
        AlgoResult result = AgnssLocator.locateSingle(1, time, event, null, null, false, 0, null);
        assertArrayEquals(new int[]{-3, 1}, result.errorCode);
        assertEquals(3, result.satelliteCount);
        assertEquals(-1, result.refType);

        // A fresh local fix is the reference; GPS alone needs 3 + 1 satellites, so 3 are too few.
        AmapLocation local = new AmapLocation("gps", 1, 0);
        local.c0(39.9);
        local.f0(116.4);
        local.e0(time + 1);
        result = AgnssLocator.locateSingle(0, time + 1, epoch(3), null, local, false, 0, null);
        assertEquals(1, result.refType);
        assertEquals(4, result.requiredSatCount);
        assertEquals(3, result.satNum);
        assertArrayEquals(new int[]{-4, 5}, result.errorCode);
        assertNull(result.location);

        // With enough satellites the engine is asked; without the device library it solves nothing.
        result = AgnssLocator.locateSingle(0, time + 2, epoch(5), null, local, false, 0, null);
        assertEquals(5, result.satNum);
        assertArrayEquals(new int[]{0, 0}, result.errorCode);
        assertNull(result.location);

        // Type 2 needs the uplink; none has been active for over 6 s, so it reports a link timeout.
        result = AgnssLocator.locateSingle(2, time + 7_000, epoch(5), null, local, false, 0, null);
        assertArrayEquals(new int[]{-3, 3}, result.errorCode);
    }
}
