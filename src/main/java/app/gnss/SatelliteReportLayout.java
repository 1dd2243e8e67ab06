/*
 * Writes a three-slot FlatBuffers table piecewise: startTable, the long adders for slots 0 and 1,
 * an offset for slot 2, then endTable.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class SatelliteReportLayout extends Table {

    public static void startTable(FlatBufferBuilder builder) {
        builder.startTable(3);
    }

    public static void addLongAt0(FlatBufferBuilder builder, long x) {
        builder.addLong(0, x, 0L);
    }

    public static void addLongAt1(FlatBufferBuilder builder, long x) {
        builder.addLong(1, x, 0L);
    }

    /**
     * x should be an offset, such as one returned by createOffsetVector, built before startTable.
     * A value of 0 leaves the slot absent.
     */
    public static void addIntAt2(FlatBufferBuilder builder, int x) {
        builder.addOffset(2, x, 0);
    }

    public static int createOffsetVector(FlatBufferBuilder builder, int[] data) {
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
