/*
 * Builds a three-field table of two references and a byte, with an int-vector writer that creates
 * referenced data beforehand. encode expects value0 and value1 to be offsets this builder has
 * already returned, and it returns the finished table's offset.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ByteIntEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, int value0, int value1, byte value2  ) {
        writer.startTable(3);
        // The references are four bytes wide, so they go in before the one-byte field to keep
        // padding small.
        writeIntSlot1(writer, value1);
        writeIntSlot0(writer, value0);
        writeByteSlot2(writer, value2);
        return finish(writer);
    }

    /**
     * The vector must be complete before encode or startTable runs, because the builder rejects
     * nested construction.
     */
    public static int writeIntArray( FlatBufferBuilder writer, int[] values ) {
        writer.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; --i) {
            writer.putInt(values[i]);
        }
        return writer.endVector();
    }

    public static void writeByteSlot2( FlatBufferBuilder writer, byte value	) {
        writer.addByte(2, value, 0);
    }

    public static void writeIntSlot0( FlatBufferBuilder writer, int value	) {
        writer.addOffset(0, value, 0);
    }

    public static void writeIntSlot1( FlatBufferBuilder writer, int value	) {
        writer.addOffset(1, value, 0);
    }
}
