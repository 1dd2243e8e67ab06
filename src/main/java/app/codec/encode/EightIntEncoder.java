/*
 * Writes a table of eight plain int fields in slots 0 through 7. encode opens eight slots and adds
 * them from slot 7 down to slot 0. All the fields have the same width, so this order does not
 * affect padding. Each per-slot writer can also be used between a manual startTable(8) and finish.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class EightIntEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, int value0, int value1, int value2, int value3, int value4, int value5, int value6, int value7  ) {
        // Slot indexes used after this call must stay below the count given here, so 8 covers
        // slots 0 through 7.
        writer.startTable(8);
        writeIntSlot7(writer, value7);
        writeIntSlot6(writer, value6);
        writeIntSlot5(writer, value5);
        writeIntSlot4(writer, value4);
        writeIntSlot3(writer, value3);
        writeIntSlot2(writer, value2);
        writeIntSlot1(writer, value1);
        writeIntSlot0(writer, value0);
        return finish(writer);
    }

    /**
     * A value of 0 is not stored. An absent int field reads as its default of 0, so the result
     * read back is the same.
     */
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

    public static void writeIntSlot6( FlatBufferBuilder writer, int value	) {
        writer.addInt(6, value, 0);
    }

    public static void writeIntSlot7( FlatBufferBuilder writer, int value	) {
        writer.addInt(7, value, 0);
    }
}
