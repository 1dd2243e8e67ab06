/*
 * Writes a three-slot FlatBuffers table in one createRecord call, and builds float vectors that
 * can be referenced from elsewhere in the same buffer.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class LayoutWriterQ extends Table {

    public static int createRecord(FlatBufferBuilder builder, int index, long totalLen, int totalCount) {
        builder.startTable(3);
        addLongAt1(builder, totalLen);
        addIntAt2(builder, totalCount);
        addIntAt0(builder, index);
        return endTable(builder);
    }

    public static void addIntAt0(FlatBufferBuilder builder, int x) {
        builder.addInt(0, x, 0);
    }

    public static void addLongAt1(FlatBufferBuilder builder, long x) {
        builder.addLong(1, x, 0L);
    }

    public static void addIntAt2(FlatBufferBuilder builder, int x) {
        builder.addOffset(2, x, 0);
    }

    /**
     * Floats are four bytes each, so five values make a 20-byte body after the length word.
     * Elements go in last-first so the vector reads in array order.
     */
    public static int createFloatVector(FlatBufferBuilder builder, float[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.addFloat(data[i]);
        }

        return builder.endVector();
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
