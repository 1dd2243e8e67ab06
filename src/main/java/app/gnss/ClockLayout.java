/*
 * Serializes one eleven-slot FlatBuffers table through a FlatBufferBuilder. createRecord opens the
 * table, writes every field through the per-slot adders, closes it, and returns the table's
 * offset. That offset can be used by an enclosing object or as a buffer root. Each adder pairs a
 * slot number with a scalar type and a zero default. The builder therefore omits any field equal
 * to its default unless it is set to force defaults.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ClockLayout extends Table {

    /**
     * Fields go in largest first: all nine eight-byte doubles and longs, then the two four-byte
     * ints, which keeps alignment padding small. Slot numbers, not call order, decide where a
     * reader finds each value. No table or vector may be open on the builder when this starts.
     */
    public static int createRecord(FlatBufferBuilder builder, double latitude, double longitude, double accuracy, double cuScore, long ts, int mcc, int regionId, long suscore, double fixed1587, long recentState, double pressSUS) {
        builder.startTable(11);
        addDoubleAt10(builder, pressSUS);
        addLongAt9(builder, recentState);
        addDoubleAt8(builder, fixed1587);
        addLongAt7(builder, suscore);
        addLongAt4(builder, ts);
        addDoubleAt3(builder, cuScore);
        addDoubleAt2(builder, accuracy);
        addDoubleAt1(builder, longitude);
        addDoubleAt0(builder, latitude);
        addIntAt6(builder, regionId);
        addIntAt5(builder, mcc);
        return endTable(builder);
    }

    public static void addDoubleAt0(FlatBufferBuilder builder, double x) {
        builder.addDouble(0, x, 0.0D);
    }

    public static void addDoubleAt1(FlatBufferBuilder builder, double x) {
        builder.addDouble(1, x, 0.0D);
    }

    public static void addDoubleAt2(FlatBufferBuilder builder, double x) {
        builder.addDouble(2, x, 0.0D);
    }

    public static void addDoubleAt3(FlatBufferBuilder builder, double x) {
        builder.addDouble(3, x, 0.0D);
    }

    public static void addLongAt4(FlatBufferBuilder builder, long x) {
        builder.addLong(4, x, 0L);
    }

    public static void addIntAt5(FlatBufferBuilder builder, int x) {
        builder.addInt(5, x, 0);
    }

    public static void addIntAt6(FlatBufferBuilder builder, int x) {
        builder.addInt(6, x, 0);
    }

    public static void addLongAt7(FlatBufferBuilder builder, long x) {
        builder.addLong(7, x, 0L);
    }

    public static void addDoubleAt8(FlatBufferBuilder builder, double x) {
        builder.addDouble(8, x, 0.0D);
    }

    public static void addLongAt9(FlatBufferBuilder builder, long x) {
        builder.addLong(9, x, 0L);
    }

    public static void addDoubleAt10(FlatBufferBuilder builder, double x) {
        builder.addDouble(10, x, 0.0D);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
