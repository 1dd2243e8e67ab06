package app.gnss;

import flatbuf.ProtoLayout;
import flatbuf.ProtoWriter;

/**
 * Table writer with 4 slots: longs at 0 and 1, offsets at 2 and 3.
 */
public final class LayoutWriterM extends ProtoLayout {

    public static void startTable(ProtoWriter builder) {
        builder.startTable(4);
    }

    public static void addLongAt0(ProtoWriter builder, long x) {
        builder.addLong(0, x, 0L);
    }

    public static void addLongAt1(ProtoWriter builder, long x) {
        builder.addLong(1, x, 0L);
    }

    public static void addIntAt2(ProtoWriter builder, int x) {
        builder.addOffset(2, x, 0);
    }

    public static void addIntAt3(ProtoWriter builder, int x) {
        builder.addOffset(3, x, 0);
    }

    /**
     * Reverse push keeps array order; entries are offsets created earlier.
     */
    public static int createOffsetVector(ProtoWriter builder, int[] data) {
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
