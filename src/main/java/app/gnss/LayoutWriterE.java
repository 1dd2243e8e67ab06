/*
 * Writes a thirteen-slot FlatBuffers table piecewise: startTable, then any slot adders, then
 * endTable, which returns the table's offset. Slots 0 and 4 to 7 take long, byte and short
 * scalars, which are skipped when zero. The other slots take offsets of objects already built in
 * the same builder, such as a vector from createIntVector.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class LayoutWriterE extends Table {

    public static void startTable(FlatBufferBuilder builder) {
        builder.startTable(13);
    }

    public static void addLongAt0(FlatBufferBuilder builder, long x) {
        builder.addLong(0, x, 0L);
    }

    /**
     * x must be an offset this builder returned before startTable, because the builder refuses to
     * start a vector or table while another table is open. Passing 0 leaves the slot empty.
     */
    public static void addIntAt1(FlatBufferBuilder builder, int x) {
        builder.addOffset(1, x, 0);
    }

    public static void addIntAt2(FlatBufferBuilder builder, int x) {
        builder.addOffset(2, x, 0);
    }

    public static void addIntAt3(FlatBufferBuilder builder, int x) {
        builder.addOffset(3, x, 0);
    }

    public static void addByteAt4(FlatBufferBuilder builder, byte x) {
        builder.addByte(4, x, 0);
    }

    public static void addByteAt5(FlatBufferBuilder builder, byte x) {
        builder.addByte(5, x, 0);
    }

    public static void addShortAt6(FlatBufferBuilder builder, short x) {
        builder.addShort(6, x, 0);
    }

    public static void addShortAt7(FlatBufferBuilder builder, short x) {
        builder.addShort(7, x, 0);
    }

    public static void addIntAt8(FlatBufferBuilder builder, int x) {
        builder.addOffset(8, x, 0);
    }

    public static void addIntAt9(FlatBufferBuilder builder, int x) {
        builder.addOffset(9, x, 0);
    }

    public static void addIntAt10(FlatBufferBuilder builder, int x) {
        builder.addOffset(10, x, 0);
    }

    public static void addIntAt11(FlatBufferBuilder builder, int x) {
        builder.addOffset(11, x, 0);
    }

    public static void addIntAt12(FlatBufferBuilder builder, int x) {
        builder.addOffset(12, x, 0);
    }

    /**
     * Elements go in from last to first because the builder grows toward the front of its buffer,
     * so readers see the array's order. An empty array gives a zero-length vector.
     */
    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.addInt(data[i]);
        }

        return builder.endVector();
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
