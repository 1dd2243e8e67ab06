/*
 * Writes a four-slot FlatBuffers table piecewise: two long scalars in slots 0 and 1 and two offset
 * slots, 2 and 3. The offset slots take objects such as a vector from createOffsetVector, which
 * must be built before startTable because the builder rejects nested objects.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class MeasurementReportLayout extends Table {

    public static void startTable(FlatBufferBuilder builder) {
        builder.startTable(4);
    }

    public static void addLongAt0(FlatBufferBuilder builder, long x) {
        builder.addLong(0, x, 0L);
    }

    public static void addLongAt1(FlatBufferBuilder builder, long x) {
        builder.addLong(1, x, 0L);
    }

    public static void addIntAt2(FlatBufferBuilder builder, int x) {
        builder.addOffset(2, x, 0);
    }

    public static void addIntAt3(FlatBufferBuilder builder, int x) {
        builder.addOffset(3, x, 0);
    }

    /**
     * An empty array still yields a valid zero-length vector whose offset can fill slot 2 or 3.
     */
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
