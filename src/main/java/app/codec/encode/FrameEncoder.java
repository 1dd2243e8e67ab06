/*
 * Builds a three-reference table step by step. Call begin, add any of the three offsets with the
 * slot writers, then call finish to get the table offset.
 */
package app.codec.encode;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class FrameEncoder extends Table {

    /**
     * Every referenced object must already be written, since no other object can be built between
     * begin and finish.
     */
    public static void begin( FlatBufferBuilder writer) {
        writer.startTable(3);
    }

    public static void writeIntSlot0( FlatBufferBuilder writer, int value	) {
        writer.addOffset(0, value, 0);
    }

    public static int finish( FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static void writeIntSlot1( FlatBufferBuilder writer, int value	) {
        writer.addOffset(1, value, 0);
    }

    public static void writeIntSlot2( FlatBufferBuilder writer, int value	) {
        writer.addOffset(2, value, 0);
    }
}
