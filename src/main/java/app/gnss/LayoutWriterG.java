/*
 * Writes a sixteen-slot FlatBuffers table: startTable, then the slot adders in any order, then
 * endTable for the table's offset. Slots 0, 1, 4 to 7, 12 and 14 take long, byte and short
 * scalars, each skipped when zero. Slots 2, 3, 8 to 11, 13 and 15 take offsets of vectors, strings
 * or tables built on the same builder before startTable.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class LayoutWriterG extends Table {

    public static void startTable(FlatBufferBuilder builder) {
        builder.startTable(16);
    }

    public static void addLongAt0(FlatBufferBuilder builder, long x) {
        builder.addLong(0, x, 0L);
    }

    public static void addByteAt1(FlatBufferBuilder builder, byte x) {
        builder.addByte(1, x, 0);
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

    public static void addShortAt5(FlatBufferBuilder builder, short x) {
        builder.addShort(5, x, 0);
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

    public static void addByteAt12(FlatBufferBuilder builder, byte x) {
        builder.addByte(12, x, 0);
    }

    public static void addIntAt13(FlatBufferBuilder builder, int x) {
        builder.addOffset(13, x, 0);
    }

    public static void addLongAt14(FlatBufferBuilder builder, long x) {
        builder.addLong(14, x, 0L);
    }

    public static void addIntAt15(FlatBufferBuilder builder, int x) {
        builder.addOffset(15, x, 0);
    }

    /**
     * Writes from the last element down so the vector reads in array order. A null array throws
     * NullPointerException at data.length, before the builder is touched.
     */
    public static int createOffsetVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.addOffset(data[i]);
        }

        return builder.endVector();
    }

    /**
     * Unlike createOffsetVector, values are copied as plain four-byte ints with no position
     * adjustment. The element size and alignment of 4 match Java int, so the array {5, 9} becomes
     * a vector holding 5 then 9.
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
