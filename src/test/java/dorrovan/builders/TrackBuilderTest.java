package dorrovan.builders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import app.location.stats.LocationStats;

@RunWith(RobolectricTestRunner.class)
public class TrackBuilderTest {

    @Test
    public void trackHoldsTheFixAndOneEntryPerSatelliteAndNeedsTheList() {
        AmapLocation fix = new AmapLocation("gps", 1, 1);
        fix.c0(39.9);
        fix.f0(116.4);
        LocationStats used = new LocationStats(1, 12, 41.6f, true, 45.4f, 180.5f, true, true, false, 0);
        LocationStats seen = new LocationStats(1, 30, 20f, false, 10f, 90f, false, false, false, 0);
        TrackBuilder builder = new TrackBuilder();
        byte[] track = builder.build(fix, Arrays.asList(used, seen), (byte) 7);

        ByteBuffer bb = ByteBuffer.wrap(track).order(ByteOrder.LITTLE_ENDIAN);
        int root = bb.getInt(0);
        int vtable = root - bb.getInt(root);
        int satellites = root + bb.getShort(vtable + 6);
        assertEquals(2, bb.getInt(satellites + bb.getInt(satellites)));
        assertEquals(7, bb.get(root + bb.getShort(vtable + 8)));
        assertNull(builder.build(fix, null, (byte) 7));
        assertEquals(track.length, builder.build(fix, Arrays.asList(used, seen), (byte) 7).length);
    }

    @Test
    public void theLocationPartHoldsTheFixsElapsedTime() {
        AmapLocation fix = new AmapLocation("gps", 1, 1);
        fix.e0(1700000001000L);
        fix.d0(5000000000L);
        byte[] track = new TrackBuilder().build(fix, Arrays.<LocationStats>asList(), (byte) 0);

        ByteBuffer bb = ByteBuffer.wrap(track).order(ByteOrder.LITTLE_ENDIAN);
        int root = bb.getInt(0);
        int location = root + bb.getShort(root - bb.getInt(root) + 4);
        location += bb.getInt(location);
        assertEquals(5000000000L, bb.getLong(location + bb.getShort(location - bb.getInt(location) + 6)));
    }
}
