package app.codec.encode;

import app.buffers.core.OnPackageItemListener;
import app.buffers.core.ProtoWriter;

/**
 * Static helpers for a two-slot table: a byte in slot 0 and an int in slot 1, written through
 * addOffset.
 */
public final class ByteIntPairEncoder extends OnPackageItemListener {

    public static int finish( ProtoWriter writer) {
        return writer.endTable();
    }

    /**
     * The int in slot 1 goes in before the byte in slot 0, so the wider field comes first.
     */
    public static int encode( ProtoWriter writer, byte value0, int value1  ) {
        writer.startTable(2);
        writeIntSlot1(writer, value1);
        writeByteSlot0(writer, value0);
        return finish(writer);
    }

    public static void writeByteSlot0( ProtoWriter writer, byte value	) {
        writer.addByte(0, value, 0);
    }

    public static void writeIntSlot1( ProtoWriter writer, int value	) {
        writer.addOffset(1, value, 0);
    }
}
