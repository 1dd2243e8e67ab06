/*
 * Builds a three-reference table alongside one int-vector writer and two byte-vector writers that
 * create the referenced arrays. Vectors are written first and their returned offsets are passed to
 * encode. encode adds slots 2, 1 and 0 and closes the table, and any slot given 0 is left out.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class IntByteArrayEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, int value0, int value1, int value2  ) {
        writer.startTable(3);
        writeIntSlot2(writer, value2);
        writeIntSlot1(writer, value1);
        writeIntSlot0(writer, value0);
        return finish(writer);
    }

    /**
     * Element size and alignment are both 1, so no padding goes between the bytes. The reversed
     * loop keeps array order.
     */
    public static int writeByteArray( FlatBufferBuilder writer, byte[] values ) {
        writer.startVector(1, values.length, 1);
        for (int i = values.length - 1; i >= 0; --i) {
            writer.putByte(values[i]);
        }
        return writer.endVector();
    }

    /**
     * Each call closes its vector before returning, so several vectors can be written one after
     * another before encode.
     */
    public static int writeIntArray( FlatBufferBuilder writer, int[] values ) {
        writer.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; --i) {
            writer.putInt(values[i]);
        }
        return writer.endVector();
    }

    public static void writeIntSlot0( FlatBufferBuilder writer, int value	) {
        writer.addOffset(0, value, 0);
    }

    /**
     * The body is identical to writeByteArray, so the two methods are interchangeable.
     */
    public static int writeByteArrayTail( FlatBufferBuilder writer, byte[] values ) {
        writer.startVector(1, values.length, 1);
        for (int i = values.length - 1; i >= 0; --i) {
            writer.putByte(values[i]);
        }
        return writer.endVector();
    }

    public static void writeIntSlot1( FlatBufferBuilder writer, int value	) {
        writer.addOffset(1, value, 0);
    }

    public static void writeIntSlot2( FlatBufferBuilder writer, int value	) {
        writer.addOffset(2, value, 0);
    }
}
