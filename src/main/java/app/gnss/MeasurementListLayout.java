/*
 * Builds a FlatBuffers vector of offsets and returns the vector's offset. The array is written
 * from its last element so readers see it in its original order.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class MeasurementListLayout extends Table {

    public static int createOffsetVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; --i) {
            builder.addOffset(data[i]);
        }

        return builder.endVector();
    }
}
