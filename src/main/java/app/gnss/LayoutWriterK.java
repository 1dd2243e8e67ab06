/*
 * Writes one seven-slot FlatBuffers table in a single createRecord call and returns the table's
 * offset.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class LayoutWriterK extends Table {

    /**
     * The eight-byte values (longitude, latitude and CellID) go in before the four-byte ones so
     * padding stays small. A zero argument leaves its slot empty, and readers get the default.
     * Nothing may be open on the builder when this starts.
     */
    public static int createRecord(FlatBufferBuilder builder, long CellID, double latitude, double longitude, float accuracy, float dBm, int lac, int mcc) {
        builder.startTable(7);

        addDoubleAt2(builder, longitude);
        addDoubleAt1(builder, latitude);
        addLongAt0(builder, CellID);
        addIntAt6(builder, mcc);
        addIntAt5(builder, lac);
        addFloatAt4(builder, dBm);
        addFloatAt3(builder, accuracy);
        return endTable(builder);
    }

    public static void addLongAt0(FlatBufferBuilder builder, long x) {
        builder.addLong(0, x, 0L);
    }

    public static void addDoubleAt1(FlatBufferBuilder builder, double x) {
        builder.addDouble(1, x, 0.0D);
    }

    public static void addDoubleAt2(FlatBufferBuilder builder, double x) {
        builder.addDouble(2, x, 0.0D);
    }

    public static void addFloatAt3(FlatBufferBuilder builder, float x) {
        builder.addFloat(3, x, 0.0F);
    }

    public static void addFloatAt4(FlatBufferBuilder builder, float x) {
        builder.addFloat(4, x, 0.0F);
    }

    public static void addIntAt5(FlatBufferBuilder builder, int x) {
        builder.addOffset(5, x, 0);
    }

    public static void addIntAt6(FlatBufferBuilder builder, int x) {
        builder.addOffset(6, x, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
