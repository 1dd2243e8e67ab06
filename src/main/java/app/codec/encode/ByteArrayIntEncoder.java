/*
 * Builds a two-field table of a byte and a reference, plus a helper that writes a byte vector
 * whose offset can fill that reference. Write the vector first and then pass its offset to encode,
 * because the builder cannot start a vector while a table is open.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ByteArrayIntEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, byte value0, int value1  ) {
        writer.startTable(2);
        writeIntSlot1(writer, value1);
        writeByteSlot0(writer, value0);
        return finish(writer);
    }

    /**
     * Elements are pushed last to first because the builder fills its buffer from the back, so the
     * bytes end up in array order. An empty array gives a zero-length vector.
     */
    public static int writeByteArray( FlatBufferBuilder writer, byte[] values ) {
        writer.startVector(1, values.length, 1);
        for (int i = values.length - 1; i >= 0; --i) {
            writer.putByte(values[i]);
        }
        return writer.endVector();
    }

    public static void writeByteSlot0( FlatBufferBuilder writer, byte value	) {
        writer.addByte(0, value, 0);
    }

    public static void writeIntSlot1( FlatBufferBuilder writer, int value	) {
        writer.addOffset(1, value, 0);
    }
}
