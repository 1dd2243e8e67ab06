package app.gnss;

import flatbuf.ProtoLayout;
import flatbuf.ProtoWriter;

/**
 * Table writer with 3 slots: longs at 0 and 1, an offset at 2.
 */
public final class LayoutWriterJ extends ProtoLayout {

    public static void startTable(ProtoWriter builder) {
        builder.startTable(3);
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

    /**
     * Reverse push keeps array order; call before startTable.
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
