/*
 * Builds a five-field table of three bytes, a short and a reference to another object. encode adds
 * the reference first, then the short, then the bytes, and returns the table offset. The
 * referenced object must be finished beforehand with the same builder.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ShortByteEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, byte value0, byte value1, short value2, byte value3, int value4  ) {
        writer.startTable(5);
        writeIntSlot4(writer, value4);
        writeShortSlot2(writer, value2);
        // The three bytes go in after the short, in slot order 3, 1, 0. Because they share one
        // width, their order moves bytes around but does not change the values read back.
        writeByteSlot3(writer, value3);
        writeByteSlot1(writer, value1);
        writeByteSlot0(writer, value0);
        return finish(writer);
    }

    public static void writeByteSlot0( FlatBufferBuilder writer, byte value	) {
        writer.addByte(0, value, 0);
    }

    /**
     * A value of 0 omits slot 4, which leaves the reference absent.
     */
    public static void writeIntSlot4( FlatBufferBuilder writer, int value	) {
        writer.addOffset(4, value, 0);
    }

    public static void writeShortSlot2( FlatBufferBuilder writer, short value	) {
        writer.addShort(2, value, 0);
    }

    public static void writeByteSlot1( FlatBufferBuilder writer, byte value	) {
        writer.addByte(1, value, 0);
    }

    public static void writeByteSlot3( FlatBufferBuilder writer, byte value	) {
        writer.addByte(3, value, 0);
    }
}
