package app.codec.encode;

import app.buffers.core.OnPackageItemListener;
import app.buffers.core.ProtoWriter;

/**
 * Static helpers for a two-slot table, a byte in slot 0 and an int in slot 1, plus a byte-vector
 * writer.
 */
public final class ByteArrayIntEncoder extends OnPackageItemListener {

    public static int finish( ProtoWriter writer) {
        return writer.endTable();
    }

    /**
     * The int goes in before the byte. Both are passed a default of 0.
     */
    public static int encode( ProtoWriter writer, byte value0, int value1  ) {
        writer.startTable(2);
        writeIntSlot1(writer, value1);
        writeByteSlot0(writer, value0);
        return finish(writer);
    }

    /**
     * Puts the bytes from the last index to the first, so values[0] is put last.
     */
    public static int writeByteArray( ProtoWriter writer, byte[] values ) {
        writer.startVector(1, values.length, 1);
        for (int i = values.length - 1; i >= 0; --i) {
            writer.putByte(values[i]);
        }
        return writer.endVector();
    }

    public static void writeByteSlot0( ProtoWriter writer, byte value	) {
        writer.addByte(0, value, 0);
    }

    public static void writeIntSlot1( ProtoWriter writer, int value	) {
        writer.addOffset(1, value, 0);
    }
}
