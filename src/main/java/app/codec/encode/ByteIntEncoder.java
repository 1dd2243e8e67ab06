package app.codec.encode;

import app.buffers.core.OnPackageItemListener;
import app.buffers.core.ProtoWriter;

/**
 * Static helpers for a three-slot table. Slots 0 and 1 take ints through addOffset, and slot 2
 * takes a byte.
 */
public final class ByteIntEncoder extends OnPackageItemListener {

    public static int finish( ProtoWriter writer) {
        return writer.endTable();
    }

    /**
     * Writes the int slots before the byte slot, so wider fields come first. Each slot is passed a
     * default of 0.
     */
    public static int encode( ProtoWriter writer, int value0, int value1, byte value2  ) {
        writer.startTable(3);
        writeIntSlot1(writer, value1);
        writeIntSlot0(writer, value0);
        writeByteSlot2(writer, value2);
        return finish(writer);
    }

    /**
     * Writes an int vector. The loop runs from the last index down, so values[0] is put last. An
     * empty array still opens and closes a vector.
     */
    public static int writeIntArray( ProtoWriter writer, int[] values ) {
        writer.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; --i) {
            writer.putInt(values[i]);
        }
        return writer.endVector();
    }

    public static void writeByteSlot2( ProtoWriter writer, byte value	) {
        writer.addByte(2, value, 0);
    }

    public static void writeIntSlot0( ProtoWriter writer, int value	) {
        writer.addOffset(0, value, 0);
    }

    public static void writeIntSlot1( ProtoWriter writer, int value	) {
        writer.addOffset(1, value, 0);
    }
}
