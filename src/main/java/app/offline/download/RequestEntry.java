/*
 * Reads one request entry table in place from a FlatBuffers buffer: each getter looks up its
 * vtable slot and returns 0 when the field is absent, and wrap lets one instance be pointed at
 * successive entries.
 */
package app.offline.download;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class RequestEntry extends Table {
    public long getTimestamp() {
        int o = __offset(4);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public void initBuffer(int j, ByteBuffer bb) {
        bb_pos = j;
        this.bb = bb;
    }

    public int getPriority() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public RequestEntry wrap(int offset, ByteBuffer buffer) {
        initBuffer(offset, buffer);
        return this;
    }

    public int getDuration() { 
        int o = __offset(8); 
        return o != 0 ? bb.getInt(o + bb_pos) : 0; 
    }

    public short getFlags() { 
        int o = __offset(10); 
        return o != 0 ? bb.getShort(o + bb_pos) : 0; 
    }
    /**
     * Slots 4 to 12 map to fields 0 to 4 in order.
     */
    public byte getType() { int o = __offset(12); return o != 0 ? bb.get(o + bb_pos) : 0; }

}
