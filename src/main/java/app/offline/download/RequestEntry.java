package app.offline.download;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class RequestEntry extends Table {
    public long getTimestamp() {
        // Each getter reads vtable slot 4, 6, 8, 10 or 12 and returns 0 when the field is absent.
        int o = d(4);
        return o != 0 ? bb.getLong(o + d) : 0L;
    }

    public void initBuffer(int j, ByteBuffer bb) {
        d = j;
        this.bb = bb;
    }

    public int getPriority() {
        int o = d(6);
        return o != 0 ? bb.getInt(o + d) : 0;
    }

    public RequestEntry wrap(int offset, ByteBuffer buffer) {
        initBuffer(offset, buffer);
        return this;
    }

    public int getDuration() { 
        int o = d(8); 
        return o != 0 ? bb.getInt(o + d) : 0; 
    }

    public short getFlags() { 
        int o = d(10); 
        return o != 0 ? bb.getShort(o + d) : 0; 
    }
    public byte getType() { int o = d(12); return o != 0 ? bb.get(o + d) : 0; }

}
