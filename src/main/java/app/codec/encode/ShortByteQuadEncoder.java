/*
 * Writes a table of four bytes and one short in slots 0 through 4. encode opens six slots, adds
 * the short first, then the bytes from slot 4 down to 0, and closes the table. Slot 5 is never
 * written, so it stays absent.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ShortByteQuadEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, byte value0, byte value1, byte value2, short value3, byte value4  ) {
        writer.startTable(6);
        // The short is added first because it has the wider alignment.
        writeShortSlot3(writer, value3);
        writeByteSlot4(writer, value4);
        writeByteSlot2(writer, value2);
        writeByteSlot1(writer, value1);
        writeByteSlot0(writer, value0);
        return finish(writer);
    }

    /**
     * Zero bytes are skipped as defaults, so encode(writer, 0, 0, 0, 0, 0) yields a table with no
     * field data.
     */
    public static void writeByteSlot0( FlatBufferBuilder writer, byte value	) {
        writer.addByte(0, value, 0);
    }

    public static void writeShortSlot3( FlatBufferBuilder writer, short value	) {
        writer.addShort(3, value, 0);
    }

    public static void writeByteSlot1( FlatBufferBuilder writer, byte value	) {
        writer.addByte(1, value, 0);
    }

    public static void writeByteSlot2( FlatBufferBuilder writer, byte value	) {
        writer.addByte(2, value, 0);
    }

    public static void writeByteSlot4( FlatBufferBuilder writer, byte value	) {
        writer.addByte(4, value, 0);
    }
}
