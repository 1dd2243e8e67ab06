/*
 * Writes a five-field table of a byte, three ints and a short, all stored as plain values. encode
 * adds the three ints first, then the short, then the byte, in descending width order to limit
 * padding. It returns the offset of the finished table.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ByteIntShortEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, byte value0, int value1, int value2, int value3, short value4  ) {
        writer.startTable(5);
        writeIntSlot3(writer, value3);
        writeIntSlot2(writer, value2);
        writeIntSlot1(writer, value1);
        writeShortSlot4(writer, value4);
        // The byte comes last. Adding it before the wider fields could force extra padding ahead
        // of them.
        writeByteSlot0(writer, value0);
        return finish(writer);
    }

    public static void writeByteSlot0( FlatBufferBuilder writer, byte value	) {
        writer.addByte(0, value, 0);
    }

    /**
     * Each int writer here stores its argument directly. A field equal to 0 is not written.
     */
    public static void writeIntSlot1( FlatBufferBuilder writer, int value	) {
        writer.addInt(1, value, 0);
    }

    public static void writeShortSlot4( FlatBufferBuilder writer, short value	) {
        writer.addShort(4, value, 0);
    }

    public static void writeIntSlot2( FlatBufferBuilder writer, int value	) {
        writer.addInt(2, value, 0);
    }

    public static void writeIntSlot3( FlatBufferBuilder writer, int value	) {
        writer.addInt(3, value, 0);
    }
}
