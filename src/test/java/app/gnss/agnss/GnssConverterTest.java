package app.gnss.agnss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.a;
import com.amap.location.support.security.gnssrtk.GnssObservation;
import com.amap.location.support.security.gnssrtk.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GnssConverterTest {
    private static final long GPS_NANOS = 1_300_000_000_123_456_789L;
    private static final long WEEK_NANOS = 604_800_000_000_000L;

    /** A GPS L1 measurement whose signal left the satellite travelMillis before the receiver time. */
    private static a measurement(int svid, int state, long travelNanos) {
        a m = new a();
        m.B = 1;
        m.J = svid;
        m.I = state;
        m.A = "C";
        m.i(512);
        m.v = 1575.42e6f;
        m.F = Math.floorMod(GPS_NANOS, WEEK_NANOS) - travelNanos;
        return m;
    }

    @Test
    public void measurementsBecomePseudorangesAgainstTheReceiverClock() {
        GnssConverter.reset();
        AmapGnssClock clock = new AmapGnssClock();
        clock.x = 0;
        clock.u = -GPS_NANOS;
        clock.k(4);
        clock.k(8);
        List<a> list = new ArrayList<>();
        list.add(measurement(3, 8, 70_000_000L));
        list.add(measurement(7, 8, 75_000_000L));
        list.add(measurement(0, 8, 72_000_000L)); // no satellite id: no signal name, left out
        list.add(measurement(9, 0, 71_000_000L)); // not tracking: left out

        GnssObservation observation = GnssConverter.buildObservation(list, clock, 0, false);
        assertEquals(2, observation.a);
        assertEquals(GPS_NANOS / 1_000_000_000L + GnssConverter.gpsEpochOffsetSeconds, observation.b.a);
        assertEquals(0.123456789, observation.b.b, 1e-9);
        for (c_2 m : observation.c) {
            assertEquals("1C", m.b);
            assertEquals(m.a.equals("G3") ? 70e-3 * 299792458 : 75e-3 * 299792458, m.c, 1e-3);
        }
        assertEquals("1C", new SatelliteSignal(1, 1575.42e6f, "C", 3, GPS_NANOS).getSignalName());
        assertEquals("5Q", new SatelliteSignal(1, 1176.45e6f, "Q", 3, GPS_NANOS).getSignalName());

        // No clock, no observation.
        assertNull(GnssConverter.buildObservation(list, null, 0, false));
    }

    @Test
    public void glonassWithoutCarrierFrequencyUsesItsL1Channel() {
        GnssConverter.reset();
        AmapGnssClock clock = new AmapGnssClock();
        clock.u = -GPS_NANOS;
        clock.k(4);
        clock.k(8);
        a m = measurement(2, 8, 70_000_000L);
        m.B = 3;
        m.v = 0;
        m.D = 1000;
        List<a> list = new ArrayList<>();
        list.add(m);

        c_2 glonass = GnssConverter.buildObservation(list, clock, 0, false).c.get(0);
        assertEquals("R2", glonass.a);
        assertEquals(1599.75e6f, glonass.h, 0f);
        assertEquals(-1000 * 1599.75e6 / 299792458, glonass.e, 1e-3);
    }
}
