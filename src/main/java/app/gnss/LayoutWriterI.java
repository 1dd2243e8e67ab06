/*
 * Writes a twenty-three-slot FlatBuffers table and the vectors its reference slots use. The
 * builder fixes the order: first build every vector, string or child table the record refers to,
 * then call startTable, the slot adders and endTable, which returns the offset. Slots 0 to 4, 6
 * and 8 to 12 take scalars that are dropped when zero. Slots 5, 7 and 13 to 22 take offsets.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class LayoutWriterI extends Table {

    public static void startTable(FlatBufferBuilder builder) {
        builder.startTable(23);
    }

    /**
     * Slot 0 is written with addInt, so a value such as 7 is stored as a four-byte scalar. A zero
     * is not stored and reads back as the default 0.
     */
    public static void addIntAt0(FlatBufferBuilder builder, int x) {
        builder.addInt(0, x, 0);
    }

    public static void addLongAt1(FlatBufferBuilder builder, long x) {
        builder.addLong(1, x, 0L);
    }

    public static void addIntAt2(FlatBufferBuilder builder, int x) {
        builder.addInt(2, x, 0);
    }

    public static void addIntAt3(FlatBufferBuilder builder, int x) {
        builder.addInt(3, x, 0);
    }

    public static void addIntAt4(FlatBufferBuilder builder, int x) {
        builder.addInt(4, x, 0);
    }

    /**
     * This is a reference slot: x must be an offset from this builder, obtained before startTable,
     * because addOffset turns it into a distance from the field's own position.
     */
    public static void addIntAt5(FlatBufferBuilder builder, int x) {
        builder.addOffset(5, x, 0);
    }

    public static void addIntAt6(FlatBufferBuilder builder, int x) {
        builder.addInt(6, x, 0);
    }

    public static void addIntAt7(FlatBufferBuilder builder, int x) {
        builder.addOffset(7, x, 0);
    }

    public static void addIntAt8(FlatBufferBuilder builder, int x) {
        builder.addInt(8, x, 0);
    }

    public static void addIntAt9(FlatBufferBuilder builder, int x) {
        builder.addInt(9, x, 0);
    }

    public static void addIntAt10(FlatBufferBuilder builder, int x) {
        builder.addInt(10, x, 0);
    }

    public static void addIntAt11(FlatBufferBuilder builder, int x) {
        builder.addInt(11, x, 0);
    }

    public static void addIntAt12(FlatBufferBuilder builder, int x) {
        builder.addInt(12, x, 0);
    }

    public static void addIntAt13(FlatBufferBuilder builder, int x) {
        builder.addOffset(13, x, 0);
    }

    public static void addIntAt14(FlatBufferBuilder builder, int x) {
        builder.addOffset(14, x, 0);
    }

    public static void addIntAt15(FlatBufferBuilder builder, int x) {
        builder.addOffset(15, x, 0);
    }

    public static void addIntAt16(FlatBufferBuilder builder, int x) {
        builder.addOffset(16, x, 0);
    }

    public static void addIntAt17(FlatBufferBuilder builder, int x) {
        builder.addOffset(17, x, 0);
    }

    public static void addIntAt18(FlatBufferBuilder builder, int x) {
        builder.addOffset(18, x, 0);
    }

    public static void addIntAt19(FlatBufferBuilder builder, int x) {
        builder.addOffset(19, x, 0);
    }

    public static void addIntAt20(FlatBufferBuilder builder, int x) {
        builder.addOffset(20, x, 0);
    }

    public static void addIntAt21(FlatBufferBuilder builder, int x) {
        builder.addOffset(21, x, 0);
    }

    public static void addIntAt22(FlatBufferBuilder builder, int x) {
        builder.addOffset(22, x, 0);
    }

    public static int createOffsetVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.addOffset(data[i]);
        }

        return builder.endVector();
    }

    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.addInt(data[i]);
        }

        return builder.endVector();
    }

    /**
     * Element size and alignment are 8 for doubles. Three values make a 24-byte body after the
     * four-byte length word, with padding placed so that each double stays eight-byte aligned.
     */
    public static int createDoubleVector(FlatBufferBuilder builder, double[] data) {
        builder.startVector(8, data.length, 8);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.addDouble(data[i]);
        }

        return builder.endVector();
    }

    /**
     * Matches createDoubleVector step for step, so both produce the same bytes for the same input.
     */
    public static int createDoubleVectorAlt(FlatBufferBuilder builder, double[] data) {
        builder.startVector(8, data.length, 8);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.addDouble(data[i]);
        }

        return builder.endVector();
    }

    /**
     * Matches createOffsetVector: each element must be an offset from this builder and is made
     * relative to its slot as it is written, last element first.
     */
    public static int createOffsetVectorAlt(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.addOffset(data[i]);
        }

        return builder.endVector();
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
