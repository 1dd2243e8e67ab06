/*
 * Writes a four-field table of plain scalars: a byte, an int, a long and a short, none of them a
 * reference. encode adds them from eight bytes wide down to one and returns the table's offset
 * from endTable.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ByteIntLongShortEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, byte value0, int value1, long value2, short value3  ) {
        writer.startTable(4);
        writeLongSlot2(writer, value2);
        writeIntSlot1(writer, value1);
        writeShortSlot3(writer, value3);
        writeByteSlot0(writer, value0);
        return finish(writer);
    }

    public static void writeByteSlot0( FlatBufferBuilder writer, byte value	) {
        writer.addByte(0, value, 0);
    }

    /**
     * Unlike addOffset, addInt stores the number itself, so any int is valid. A 0 is skipped as
     * the default.
     */
    public static void writeIntSlot1( FlatBufferBuilder writer, int value	) {
        writer.addInt(1, value, 0);
    }

    /**
     * addLong aligns to eight bytes. A value of 0L leaves the slot absent.
     */
    public static void writeLongSlot2( FlatBufferBuilder writer, long value	) {
        writer.addLong(2, value, 0L);
    }

    public static void writeShortSlot3( FlatBufferBuilder writer, short value	) {
        writer.addShort(3, value, 0);
    }
}
