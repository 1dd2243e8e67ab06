/*
 * Builds a one-field table that points to an int vector. writeIntArray writes the vector and
 * returns its offset, and encode wraps that offset in a table.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class IntArrayEncoder extends Table {

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static int encode( FlatBufferBuilder writer, int value	) {
        writer.startTable(1);
        writeIntSlot0(writer, value);
        return finish(writer);
    }

    /**
     * For {7, 8}, 8 is pushed first and 7 last, so the vector reads 7, 8. endVector records the
     * length.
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
}
