/*
 * Reads a request root table and its two vectors of entry tables, wrapping entries on demand
 * instead of copying them.
 */
package app.offline.download;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RequestRootTable extends Table {
    public static RequestRootTable getRootAs(ByteBuffer _bb) { return getRootAs(_bb, new RequestRootTable()); }
    /**
     * Forces little-endian order on the passed buffer, then follows the root offset stored at its
     * current position; e.g. offset 12 at position 0 puts the table at 12.
     */
    public static RequestRootTable getRootAs(ByteBuffer _bb, RequestRootTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.wrap(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }

    public int getLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
    public RequestEntry getEntry(int j) { return getEntry(new RequestEntry(), j); }
    /**
     * Element j sits 4*j bytes into the slot-4 vector and holds a relative offset that __indirect
     * resolves; null comes back when the vector is absent, and getLength gives the valid count.
     */
    public RequestEntry getEntry(RequestEntry obj, int j) { int o = __offset(4); return o != 0 ? obj.wrap(__indirect(__vector(o) + j * 4), bb) : null; }

    public void initBuffer(int j, ByteBuffer bb) {
        bb_pos = j;
        this.bb = bb;
    }

    public int getWifiLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
    public RequestEntry getWiLength(int j) { return getWiLength(new RequestEntry(), j); }
    /**
     * Same lookup on the slot-6 vector, bounded by getWifiLength.
     */
    public RequestEntry getWiLength(RequestEntry obj, int j) { int o = __offset(6); return o != 0 ? obj.wrap(__indirect(__vector(o) + j * 4), bb) : null; }

    public RequestRootTable wrap(int offset, ByteBuffer buffer) {
        initBuffer(offset, buffer);
        return this;
    }
}
