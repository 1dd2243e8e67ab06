package app.gnss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import f.c.c.o.runtime.ByteCodec;

@RunWith(RobolectricTestRunner.class)
public class GnssSignalCollectorTest {

    /** Absolute position of a table's field, 0 when the field is absent. */
    static int field(ByteBuffer buf, int table, int slot) {
        int vtable = table - buf.getInt(table);
        int offset = 4 + slot * 2 < buf.getShort(vtable) ? buf.getShort(vtable + 4 + slot * 2) : 0;
        return offset == 0 ? 0 : table + offset;
    }

    static int deref(ByteBuffer buf, int position) {
        return position + buf.getInt(position);
    }

    @Test
    public void satelliteStatusIsSentAsOneEncodedBatch() throws Exception {
        GnssTestHost host = GnssTestHost.start("{\"gnss_signal_collect_mode\":2}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GnssSignalCollector collector = new GnssSignalCollector(GnssTestHost.main());

        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        GnssStatus status = new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 38.5f, 45f, 120f, true, true, true, true, 1575.42e6f, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 30, 22f, 10f, 300f, false, false, true, false, 0, false, 0)
                .build();
        shadowOf(lm).simulateGnssStatus(status);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, host.reported(100712).size());
        byte[] table = ByteCodec.decompress(Base64.decode(host.reported(100712).get(0), Base64.NO_WRAP));
        ByteBuffer buf = ByteBuffer.wrap(table).order(ByteOrder.LITTLE_ENDIAN);
        int root = buf.getInt(0);
        int vector = deref(buf, field(buf, root, 2));
        assertEquals(2, buf.getInt(vector));
        int first = deref(buf, vector + 4);
        assertEquals(1, buf.get(field(buf, first, 0)));
        assertEquals(12, buf.getInt(field(buf, first, 1)));
        assertEquals(38.5f, buf.getFloat(field(buf, first, 3)), 0f);
        int second = deref(buf, vector + 8);
        assertEquals(30, buf.getInt(field(buf, second, 1)));
        assertEquals(GnssStatus.CONSTELLATION_BEIDOU, buf.getFloat(field(buf, second, 2)), 0f);

        // Stopped: further status is not collected.
        collector.destroy();
        shadowOf(lm).simulateGnssStatus(status);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.reported(100712).size());
    }
}
