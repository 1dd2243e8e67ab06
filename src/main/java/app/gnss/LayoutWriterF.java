/*
 * Writes a nine-slot FlatBuffers table in three steps (startTable, slot adders, endTable) and
 * builds the vectors its offset slots can point at. Slots 0, 1 and 7 hold scalars that are omitted
 * when zero. The other six slots take offsets created earlier in the same builder.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class LayoutWriterF extends Table {

    public static void startTable(FlatBufferBuilder builder) {
        builder.startTable(9);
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

    public static void addIntAt4(FlatBufferBuilder builder, int x) {
        builder.addOffset(4, x, 0);
    }

    public static void addIntAt5(FlatBufferBuilder builder, int x) {
        builder.addOffset(5, x, 0);
    }

    public static void addIntAt6(FlatBufferBuilder builder, int x) {
        builder.addOffset(6, x, 0);
    }

    public static void addDoubleAt7(FlatBufferBuilder builder, double x) {
        builder.addDouble(7, x, 0.0D);
    }

    public static void addIntAt8(FlatBufferBuilder builder, int x) {
        builder.addOffset(8, x, 0);
    }

    /**
     * Stores offsets rather than raw ints: the builder rewrites each one relative to its own
     * position. Every element must therefore be an offset this builder already returned, for
     * example from endTable of a child table.
     */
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

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
