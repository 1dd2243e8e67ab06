/*
 * Writes one twenty-slot FlatBuffers table in a single createRecord call and returns its offset,
 * for use as an element of an offset vector or as a root. Each slot adder fixes a slot number, a
 * scalar type and a zero default. The twenty arguments to createRecord come in an order that
 * differs from both the slot order and the write order.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class MeasurementLayout extends Table {

    /**
     * startTable reserves twenty slots. The thirteen eight-byte doubles and longs are added from
     * the highest slot down, then the seven four-byte ints and the float, ending with resCode in
     * slot 0; endTable then closes the table. Putting wider fields first keeps padding low.
     * Mapping is by slot, so resCode, the first argument, lands in slot 0, and wuDir, the last
     * argument, lands in slot 19.
     */
    public static int createRecord(FlatBufferBuilder builder, int resCode,double mbias , double bpmap, double dp, float reliabilityStatus, long timestampInMillis,
                                   double latitude, double longitude, double accuracy, int mcc, int regionId, int errorType,
                                   double direction, double speed, long timeInMillis, long brokerTimeInMillis,
                                   double megM2, int topId, int oldTopId, double wuDir) {
        builder.startTable(20);
        addDoubleAt19(builder, wuDir);
        addDoubleAt16(builder, megM2);
        addLongAt15(builder, brokerTimeInMillis);
        addLongAt14(builder, timeInMillis);
        addDoubleAt13(builder, speed);
        addDoubleAt12(builder, direction);
        addDoubleAt8(builder, accuracy);
        addDoubleAt7(builder, longitude);
        addDoubleAt6(builder, latitude);
        addLongAt5(builder, timestampInMillis);
        addDoubleAt3(builder, dp);
        addDoubleAt2(builder, bpmap);
        addDoubleAt1(builder, mbias);
        addIntAt18(builder, oldTopId);
        addIntAt17(builder, topId);
        addIntAt11(builder, errorType);
        addIntAt10(builder, regionId);
        addIntAt9(builder, mcc);
        addFloatAt4(builder, reliabilityStatus);
        addIntAt0(builder, resCode);
        return endTable(builder);
    }

    public static void addIntAt0(FlatBufferBuilder builder, int x) {
        builder.addInt(0, x, 0);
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

    /**
     * Slot 4 holds the float reliabilityStatus. A value of 0.0F, or -0.0F, which compares equal to
     * it, is not stored and reads back as 0.0F.
     */
    public static void addFloatAt4(FlatBufferBuilder builder, float x) {
        builder.addFloat(4, x, 0.0F);
    }

    /**
     * Slots 5, 14 and 15 hold timestampInMillis, timeInMillis and brokerTimeInMillis as eight-byte
     * longs. A count such as 1,000,000,000,000 fits without overflow, while an int slot would not
     * hold it.
     */
    public static void addLongAt5(FlatBufferBuilder builder, long x) {
        builder.addLong(5, x, 0L);
    }

    public static void addDoubleAt6(FlatBufferBuilder builder, double x) {
        builder.addDouble(6, x, 0.0D);
    }

    public static void addDoubleAt7(FlatBufferBuilder builder, double x) {
        builder.addDouble(7, x, 0.0D);
    }

    public static void addDoubleAt8(FlatBufferBuilder builder, double x) {
        builder.addDouble(8, x, 0.0D);
    }

    public static void addIntAt9(FlatBufferBuilder builder, int x) {
        builder.addOffset(9, x, 0);
    }

    public static void addIntAt10(FlatBufferBuilder builder, int x) {
        builder.addInt(10, x, 0);
    }

    public static void addIntAt11(FlatBufferBuilder builder, int x) {
        builder.addInt(11, x, 0);
    }

    public static void addDoubleAt12(FlatBufferBuilder builder, double x) {
        builder.addDouble(12, x, 0.0D);
    }

    public static void addDoubleAt13(FlatBufferBuilder builder, double x) {
        builder.addDouble(13, x, 0.0D);
    }

    public static void addLongAt14(FlatBufferBuilder builder, long x) {
        builder.addLong(14, x, 0L);
    }

    public static void addLongAt15(FlatBufferBuilder builder, long x) {
        builder.addLong(15, x, 0L);
    }

    public static void addDoubleAt16(FlatBufferBuilder builder, double x) {
        builder.addDouble(16, x, 0.0D);
    }

    public static void addIntAt17(FlatBufferBuilder builder, int x) {
        // topId and oldTopId sit in adjacent slots 17 and 18 as plain four-byte ints. A 0 in
        // either cannot be told apart on read from a field that was never written.
        builder.addInt(17, x, 0);
    }

    public static void addIntAt18(FlatBufferBuilder builder, int x) {
        builder.addInt(18, x, 0);
    }

    public static void addDoubleAt19(FlatBufferBuilder builder, double x) {
        builder.addDouble(19, x, 0.0D);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
