package app.gnss;

import flatbuf.ProtoLayout;
import flatbuf.ProtoWriter;

/**
 * Table writer with 23 slots; slots 0, 2 to 4, 6 and 8 to 12 hold plain ints, slot 1 a long, and
 * 5, 7 and 13 to 22 offsets.
 */
public final class LayoutWriterI extends ProtoLayout {

    public static void startTable(ProtoWriter builder) {
        builder.startTable(23);
    }

    /**
     * Plain int value, unlike the offset-valued adders that share the same name pattern.
     */
    public static void addIntAt0(ProtoWriter builder, int x) {
        builder.addInt(0, x, 0);
    }

    public static void addLongAt1(ProtoWriter builder, long x) {
        builder.addLong(1, x, 0L);
    }

    public static void addIntAt2(ProtoWriter builder, int x) {
        builder.addInt(2, x, 0);
    }

    public static void addIntAt3(ProtoWriter builder, int x) {
        builder.addInt(3, x, 0);
    }

    public static void addIntAt4(ProtoWriter builder, int x) {
        builder.addInt(4, x, 0);
    }

    /**
     * Slot 5 takes an offset, not a scalar, despite the int parameter name.
     */
    public static void addIntAt5(ProtoWriter builder, int x) {
        builder.addOffset(5, x, 0);
    }

    public static void addIntAt6(ProtoWriter builder, int x) {
        builder.addInt(6, x, 0);
    }

    public static void addIntAt7(ProtoWriter builder, int x) {
        builder.addOffset(7, x, 0);
    }

    public static void addIntAt8(ProtoWriter builder, int x) {
        builder.addInt(8, x, 0);
    }

    public static void addIntAt9(ProtoWriter builder, int x) {
        builder.addInt(9, x, 0);
    }

    public static void addIntAt10(ProtoWriter builder, int x) {
        builder.addInt(10, x, 0);
    }

    public static void addIntAt11(ProtoWriter builder, int x) {
        builder.addInt(11, x, 0);
    }

    public static void addIntAt12(ProtoWriter builder, int x) {
        builder.addInt(12, x, 0);
    }

    public static void addIntAt13(ProtoWriter builder, int x) {
        builder.addOffset(13, x, 0);
    }

    public static void addIntAt14(ProtoWriter builder, int x) {
        builder.addOffset(14, x, 0);
    }

    public static void addIntAt15(ProtoWriter builder, int x) {
        builder.addOffset(15, x, 0);
    }

    public static void addIntAt16(ProtoWriter builder, int x) {
        builder.addOffset(16, x, 0);
    }

    public static void addIntAt17(ProtoWriter builder, int x) {
        builder.addOffset(17, x, 0);
    }

    public static void addIntAt18(ProtoWriter builder, int x) {
        builder.addOffset(18, x, 0);
    }

    public static void addIntAt19(ProtoWriter builder, int x) {
        builder.addOffset(19, x, 0);
    }

    public static void addIntAt20(ProtoWriter builder, int x) {
        builder.addOffset(20, x, 0);
    }

    public static void addIntAt21(ProtoWriter builder, int x) {
        builder.addOffset(21, x, 0);
    }

    public static void addIntAt22(ProtoWriter builder, int x) {
        builder.addOffset(22, x, 0);
    }

    public static int createOffsetVector(ProtoWriter builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.pushOffset(data[i]);
        }

        return builder.endVector();
    }

    public static int createIntVector(ProtoWriter builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.pushInt(data[i]);
        }

        return builder.endVector();
    }

    /**
     * Doubles use 8-byte elements and alignment; reverse push keeps array order.
     */
    public static int createDoubleVector(ProtoWriter builder, double[] data) {
        builder.startVector(8, data.length, 8);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.pushDouble(data[i]);
        }

        return builder.endVector();
    }

    /**
     * Same layout as createDoubleVector; both write a vector of 8-byte doubles.
     */
    public static int createDoubleVectorAlt(ProtoWriter builder, double[] data) {
        builder.startVector(8, data.length, 8);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.pushDouble(data[i]);
        }

        return builder.endVector();
    }

    /**
     * Same as createOffsetVector; entries must already be in the builder.
     */
    public static int createOffsetVectorAlt(ProtoWriter builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.pushOffset(data[i]);
        }

        return builder.endVector();
    }

    public static int endTable(ProtoWriter builder) {
        return builder.endTable();
    }
}
