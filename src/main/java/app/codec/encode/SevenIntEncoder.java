/*
 * Writes a table of plain int fields with seven slots. encodeWide fills slots 0 through 6. encode
 * takes six values, fills slots 0 through 5 and leaves slot 6 unset. So encode(w, a, b, c, d, e,
 * f) produces the same bytes as encodeWide(w, a, b, c, d, e, f, 0) unless the builder forces
 * defaults.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class SevenIntEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, int value0, int value1, int value2, int value3, int value4, int value5  ) {
        // The count is seven even though only six slots are written, matching the table opened by
        // encodeWide.
        writer.startTable(7);
        writeIntSlot5(writer, value5);
        writeIntSlot4(writer, value4);
        writeIntSlot3(writer, value3);
        writeIntSlot2(writer, value2);
        writeIntSlot1(writer, value1);
        writeIntSlot0(writer, value0);
        return finish(writer);
    }

    public static int encodeWide( FlatBufferBuilder writer, int value0, int value1, int value2, int value3, int value4, int value5, int value6  ) {
        writer.startTable(7);
        writeIntSlot6(writer, value6);
        writeIntSlot5(writer, value5);
        writeIntSlot4(writer, value4);
        writeIntSlot3(writer, value3);
        writeIntSlot2(writer, value2);
        writeIntSlot1(writer, value1);
        writeIntSlot0(writer, value0);
        return finish(writer);
    }

    public static void writeIntSlot0( FlatBufferBuilder writer, int value	) {
        writer.addInt(0, value, 0);
    }

    public static void writeIntSlot1( FlatBufferBuilder writer, int value	) {
        writer.addInt(1, value, 0);
    }

    public static void writeIntSlot2( FlatBufferBuilder writer, int value	) {
        writer.addInt(2, value, 0);
    }

    public static void writeIntSlot3( FlatBufferBuilder writer, int value	) {
        writer.addInt(3, value, 0);
    }

    public static void writeIntSlot4( FlatBufferBuilder writer, int value	) {
        writer.addInt(4, value, 0);
    }

    public static void writeIntSlot5( FlatBufferBuilder writer, int value	) {
        writer.addInt(5, value, 0);
    }

    /**
     * Only encodeWide calls this writer.
     */
    public static void writeIntSlot6( FlatBufferBuilder writer, int value	) {
        writer.addInt(6, value, 0);
    }
}
