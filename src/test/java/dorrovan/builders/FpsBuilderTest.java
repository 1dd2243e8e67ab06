package dorrovan.builders;

import static org.junit.Assert.assertEquals;

import com.amap.location.support.bean.location.AmapLocation;
import com.google.flatbuffers.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import app.location.core.data.cell.GsmCell;
import geo.location.sdk.app.CollectionService.Signals.LocationRequest;

@RunWith(RobolectricTestRunner.class)
public class FpsBuilderTest {

    @Test
    public void fingerprintHoldsTheOperatorAndTheServingCellsArea() {
        AmapLocation fix = new AmapLocation("gps", 1, 1);
        fix.c0(39.9);
        fix.f0(116.4);
        GsmCell serving = new GsmCell(true, true);
        serving.mcc = "460";
        serving.mnc = "0";
        serving.lac = 4101;
        serving.cid = 20222;
        LocationRequest signals = new LocationRequest();
        signals.cells = Arrays.<app.location.core.data.cell.CellRecord>asList(serving);
        signals.operator = "CHINA MOBILE";
        signals.radioType = 1;
        byte[] bytes = new FpsBuilder().build(fix, signals, -1, null);

        ByteBuffer bb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        Node cells = new Node(bb, bb.getInt(0)).table(2);
        assertEquals("CHINA MOBILE", cells.string(0));
        // The cell list holds each entry's position counted from the end of the buffer.
        Node entry = new Node(bb, bytes.length - cells.element(2));
        assertEquals(1, bb.get(entry.field(1)));
        assertEquals(4101, bb.getInt(entry.table(4).field(2)));
    }

    @Test
    public void theLocationPartHoldsTheFixAsGiven() {
        AmapLocation fix = new AmapLocation("gps", 1, 1);
        fix.c0(39.9);
        fix.f0(116.4);
        fix.S(52);
        fix.e0(1700000001000L);
        fix.d0(5000000000L);
        byte[] bytes = new FpsBuilder().build(fix, null, -1, null);

        ByteBuffer bb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        Node location = new Node(bb, bb.getInt(0)).table(0);
        assertEquals(5000000000L, bb.getLong(location.field(1)));
        assertEquals(52, bb.getInt(location.field(4)));
    }

    /** A FlatBuffers table read through the runtime's Table. */
    static class Node extends Table {
        Node(ByteBuffer bb, int position) {
            __reset(position, bb);
        }

        int field(int slot) {
            return bb_pos + __offset(4 + 2 * slot);
        }

        Node table(int slot) {
            return new Node(bb, __indirect(field(slot)));
        }

        String string(int slot) {
            return __string(field(slot));
        }

        int element(int slot) {
            return bb.getInt(__vector(__offset(4 + 2 * slot)));
        }
    }
}
