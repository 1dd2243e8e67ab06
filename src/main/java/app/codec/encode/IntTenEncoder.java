/*
 * Writes tables of plain int fields using up to ten slots. encodeWide fills slots 0 through 9 from
 * its ten arguments. encode opens nine slots and fills only four of them, leaving the rest absent.
 * Both return the table offset from finish, and the per-slot writers also work on a table started
 * by hand.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class IntTenEncoder extends Table {

    /**
     * Slot 8 is written by both encode methods: it takes value3 in encode and value8 in
     * encodeWide.
     */
    public static void writeIntSlot8( FlatBufferBuilder writer, int value	) {
        writer.addInt(8, value, 0);
    }

    public static void writeIntSlot9( FlatBufferBuilder writer, int value	) {
        writer.addInt(9, value, 0);
    }

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    /**
     * The arguments do not follow slot numbers here: value0 goes to slot 2, value1 to slot 3,
     * value2 to slot 4 and value3 to slot 8.
     */
    public static int encode( FlatBufferBuilder writer, int value0, int value1, int value2, int value3  ) {
        // Nine slots cover index 8, the highest one written. Slots 0, 1, 5, 6 and 7 stay unset and
        // read as 0.
        writer.startTable(9);
        writeIntSlot4(writer, value2);
        writeIntSlot3(writer, value1);
        writeIntSlot2(writer, value0);
        writeIntSlot8(writer, value3);
        return finish(writer);
    }

    public static int encodeWide( FlatBufferBuilder writer, int value0, int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8, int value9  ) {
        // Ten slots are needed because slot 9 is written.
        writer.startTable(10);
        writeIntSlot9(writer, value9);
        writeIntSlot8(writer, value8);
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
