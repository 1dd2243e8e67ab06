/*
 * Writes a four-field table of a byte, two plain ints and a short. encode opens four slots, adds
 * the ints, then the short, then the byte, and closes the table. It returns the offset for use in
 * a parent table or as the root passed to the builder's own finish.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ByteIntShortPairEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, byte value0, int value1, int value2, short value3  ) {
        writer.startTable(4);
        writeIntSlot2(writer, value2);
        writeIntSlot1(writer, value1);
        writeShortSlot3(writer, value3);
        // The byte is added last because it has the smallest alignment.
        writeByteSlot0(writer, value0);
        return finish(writer);
    }

    public static void writeByteSlot0( FlatBufferBuilder writer, byte value	) {
        writer.addByte(0, value, 0);
    }

    public static void writeIntSlot1( FlatBufferBuilder writer, int value	) {
        writer.addInt(1, value, 0);
    }

    public static void writeShortSlot3( FlatBufferBuilder writer, short value	) {
        writer.addShort(3, value, 0);
    }

    /**
     * Writing slot 2 before slot 1 changes only where the bytes sit. Readers still look fields up
     * by slot number.
     */
    public static void writeIntSlot2( FlatBufferBuilder writer, int value	) {
        writer.addInt(2, value, 0);
    }
}
