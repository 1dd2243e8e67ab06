/*
 * Builds a four-field table with one byte and three references, along with two int-vector writers
 * that produce the referenced data. Vectors are written first, and their returned offsets are
 * passed as value0, value2 and value3 to encode. encode adds the references before the byte and
 * then closes the table.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ByteIntArrayEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, int value0, byte value1, int value2, int value3  ) {
        writer.startTable(4);
        writeIntSlot3(writer, value3);
        writeIntSlot2(writer, value2);
        writeIntSlot0(writer, value0);
        writeByteSlot1(writer, value1);
        return finish(writer);
    }

    /**
     * startVector(4, n, 4) reserves n four-byte elements on four-byte alignment. The reverse loop
     * stores {1, 2, 3} so that it reads back as 1, 2, 3.
     */
    public static int writeIntArray( FlatBufferBuilder writer, int[] values ) {
        writer.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; --i) {
            writer.putInt(values[i]);
        }
        return writer.endVector();
    }

    public static void writeByteSlot1( FlatBufferBuilder writer, byte value	) {
        writer.addByte(1, value, 0);
    }

    public static void writeIntSlot0( FlatBufferBuilder writer, int value	) {
        writer.addOffset(0, value, 0);
    }

    /**
     * The body is the same as writeIntArray, and either one returns a vector offset that any of
     * the reference slots can take.
     */
    public static int writeIntArrayTail( FlatBufferBuilder writer, int[] values ) {
        writer.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; --i) {
            writer.putInt(values[i]);
        }
        return writer.endVector();
    }

    public static void writeIntSlot2( FlatBufferBuilder writer, int value	) {
        writer.addOffset(2, value, 0);
    }

    public static void writeIntSlot3( FlatBufferBuilder writer, int value	) {
        writer.addOffset(3, value, 0);
    }
}
