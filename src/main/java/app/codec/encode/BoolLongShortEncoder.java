/*
 * Writes one six-field FlatBuffers table holding a boolean, a long, three shorts and a reference
 * to another object in the same buffer. encode opens the table, adds each field through the
 * per-slot writers and closes it with finish, returning the table's offset. A caller can also call
 * writer.startTable(6), then the writers, then finish.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class BoolLongShortEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, boolean value0, long value1, short value2, int value3, short value4, short value5  ) {
        writer.startTable(6);
        // Fields go in from widest to narrowest (8, 4, 2, then 1 byte) so the builder inserts less
        // alignment padding. Readers find fields by slot number, not by the order of these calls.
        writeLongSlot1(writer, value1);
        writeIntSlot3(writer, value3);
        writeShortSlot5(writer, value5);
        writeShortSlot4(writer, value4);
        writeShortSlot2(writer, value2);
        writeBoolSlot0(writer, value0);
        return finish(writer);
    }

    /**
     * value must be an offset already returned by this builder, so the object it points to has to
     * be finished before startTable. A 0 equals the default and leaves slot 3 absent unless the
     * builder forces defaults.
     */
    public static void writeIntSlot3( FlatBufferBuilder writer, int value	) {
        writer.addOffset(3, value, 0);
    }

    public static void writeLongSlot1( FlatBufferBuilder writer, long value	) {
        writer.addLong(1, value, 0L);
    }

    public static void writeShortSlot2( FlatBufferBuilder writer, short value	) {
        writer.addShort(2, value, 0);
    }

    /**
     * addBoolean stores a single byte, and false, the default, is not written.
     */
    public static void writeBoolSlot0( FlatBufferBuilder writer, boolean value	) {
        writer.addBoolean(0, value, false);
    }

    public static void writeShortSlot4( FlatBufferBuilder writer, short value	) {
        writer.addShort(4, value, 0);
    }

    public static void writeShortSlot5( FlatBufferBuilder writer, short value	) {
        writer.addShort(5, value, 0);
    }
}
