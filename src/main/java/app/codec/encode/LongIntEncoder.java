/*
 * Writes an eight-field table of seven plain ints and one long in slot 4. encode adds the long
 * first because of its eight-byte alignment, then the ints from slot 7 down to slot 0, and returns
 * the table offset.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class LongIntEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, int value0, int value1, int value2, int value3, long value4, int value5, int value6, int value7  ) {
        // The arguments follow slot order: value4 is the long, and every other argument goes to
        // the slot with its own number.
        writer.startTable(8);
        writeLongSlot4(writer, value4);
        writeIntSlot7(writer, value7);
        writeIntSlot6(writer, value6);
        writeIntSlot5(writer, value5);
        writeIntSlot3(writer, value3);
        writeIntSlot2(writer, value2);
        writeIntSlot1(writer, value1);
        writeIntSlot0(writer, value0);
        return finish(writer);
    }

    /**
     * As in each int writer here, 0 is the default, so a zero is not stored.
     */
    public static void writeIntSlot0( FlatBufferBuilder writer, int value	) {
        writer.addInt(0, value, 0);
    }

    /**
     * The long needs eight-byte alignment. Adding it after the ints could cost up to four bytes of
     * padding.
     */
    public static void writeLongSlot4( FlatBufferBuilder writer, long value	) {
        writer.addLong(4, value, 0L);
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
