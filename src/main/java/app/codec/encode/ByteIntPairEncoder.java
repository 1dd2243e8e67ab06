/*
 * Builds a two-field table of a byte and a reference to an object already in the same builder.
 * encode adds the reference first, then the byte, and returns the table offset.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ByteIntPairEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, byte value0, int value1  ) {
        writer.startTable(2);
        writeIntSlot1(writer, value1);
        writeByteSlot0(writer, value0);
        return finish(writer);
    }

    public static void writeByteSlot0( FlatBufferBuilder writer, byte value	) {
        writer.addByte(0, value, 0);
    }

    /**
     * Passing 0 leaves the reference out entirely, because it equals the default.
     */
    public static void writeIntSlot1( FlatBufferBuilder writer, int value	) {
        writer.addOffset(1, value, 0);
    }
}
