/*
 * Writes a ten-slot table of two longs, five ints, one or two shorts and a byte, all as plain
 * values. encode fills slots 0 through 8 and leaves slot 9 unset, while encodeWide also writes
 * value9 into slot 9. Both add fields widest first (longs, ints, shorts, byte) and return the
 * table offset from finish. A call to encode therefore matches encodeWide with value9 = 0 unless
 * the builder forces defaults.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class TwoLongEncoder extends Table {

    public static void writeIntSlot5( FlatBufferBuilder writer, int value	) {
        writer.addInt(5, value, 0);
    }

    public static void writeIntSlot6( FlatBufferBuilder writer, int value	) {
        writer.addInt(6, value, 0);
    }

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, long value0, long value1, int value2, int value3, int value4, int value5, int value6, short value7, byte value8  ) {
        // Ten slots are opened even though encode writes no higher than slot 8, so slot 9 stays
        // absent and reads as 0.
        writer.startTable(10);
        writeLongSlot1(writer, value1);
        writeLongSlot0(writer, value0);
        writeIntSlot6(writer, value6);
        writeIntSlot5(writer, value5);
        writeIntSlot4(writer, value4);
        writeIntSlot3(writer, value3);
        writeIntSlot2(writer, value2);
        // The short goes in before the byte so the two-byte field keeps its alignment without
        // extra padding.
        writeShortSlot7(writer, value7);
        writeByteSlot8(writer, value8);
        return finish(writer);
    }

    public static int encodeWide( FlatBufferBuilder writer, long value0, long value1, int value2, int value3, int value4, int value5, int value6, short value7, byte value8, short value9  ) {
        writer.startTable(10);
        writeLongSlot1(writer, value1);
        writeLongSlot0(writer, value0);
        writeIntSlot6(writer, value6);
        writeIntSlot5(writer, value5);
        writeIntSlot4(writer, value4);
        writeIntSlot3(writer, value3);
        writeIntSlot2(writer, value2);
        // Slot 9 is written next to slot 7 because both are shorts, which keeps the widest-first
        // order.
        writeShortSlot9(writer, value9);
        writeShortSlot7(writer, value7);
        writeByteSlot8(writer, value8);
        return finish(writer);
    }

    /**
     * Slot 8 is the only one-byte field, and both encode methods add it last.
     */
    public static void writeByteSlot8( FlatBufferBuilder writer, byte value	) {
        writer.addByte(8, value, 0);
    }

    public static void writeIntSlot2( FlatBufferBuilder writer, int value	) {
        writer.addInt(2, value, 0);
    }

    /**
     * The two longs sit in slots 0 and 1 but are added slot 1 first. Only the vtable tells readers
     * where each one is.
     */
    public static void writeLongSlot0( FlatBufferBuilder writer, long value	) {
        writer.addLong(0, value, 0L);
    }

    public static void writeShortSlot7( FlatBufferBuilder writer, short value	) {
        writer.addShort(7, value, 0);
    }

    public static void writeIntSlot3( FlatBufferBuilder writer, int value	) {
        writer.addInt(3, value, 0);
    }

    public static void writeLongSlot1( FlatBufferBuilder writer, long value	) {
        writer.addLong(1, value, 0L);
    }

    public static void writeShortSlot9( FlatBufferBuilder writer, short value	) {
        writer.addShort(9, value, 0);
    }

    public static void writeIntSlot4( FlatBufferBuilder writer, int value	) {
        writer.addInt(4, value, 0);
    }
}
