/*
 * Writes one twelve-slot FlatBuffers table in a single call: createRecord starts the table, writes
 * all twelve fields through the slot adders, ends it, and returns the offset. Slot numbers, not
 * argument order, decide where each value sits. For example, eqTempMean is slot 0, while pressSD
 * is slot 10 and pressMean is slot 11.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class LayoutWriterP extends Table {

    /**
     * The seven eight-byte fields are written first (slots 10, 6, 5, 4, 2, 1, 0), then the five
     * four-byte ones. Reordering these calls changes only padding, not what a reader sees.
     */
    public static int createRecord(FlatBufferBuilder builder, long eqTempMean, long locstatus, long badtruc, int tempMax, double scale, double offset, double tempStd, float fullMean, float modmap, float satMean, long pressSD, int pressMean) {
        builder.startTable(12);
        addLongAt10(builder, pressSD);
        addDoubleAt6(builder, tempStd);
        addDoubleAt5(builder, offset);
        addDoubleAt4(builder, scale);
        addLongAt2(builder, badtruc);
        addLongAt1(builder, locstatus);
        addLongAt0(builder, eqTempMean);
        addIntAt11(builder, pressMean);
        addFloatAt9(builder, satMean);
        addFloatAt8(builder, modmap);
        addFloatAt7(builder, fullMean);
        addIntAt3(builder, tempMax);
        return endTable(builder);
    }

    public static void addLongAt0(FlatBufferBuilder builder, long x) {
        builder.addLong(0, x, 0L);
    }

    public static void addLongAt1(FlatBufferBuilder builder, long x) {
        builder.addLong(1, x, 0L);
    }

    public static void addLongAt2(FlatBufferBuilder builder, long x) {
        builder.addLong(2, x, 0L);
    }

    public static void addIntAt3(FlatBufferBuilder builder, int x) {
        builder.addOffset(3, x, 0);
    }

    public static void addDoubleAt4(FlatBufferBuilder builder, double x) {
        builder.addDouble(4, x, 0.0D);
    }

    public static void addDoubleAt5(FlatBufferBuilder builder, double x) {
        builder.addDouble(5, x, 0.0D);
    }

    public static void addDoubleAt6(FlatBufferBuilder builder, double x) {
        builder.addDouble(6, x, 0.0D);
    }

    /**
     * Floats take four bytes. Because -0.0F compares equal to the 0.0F default, it is dropped and
     * reads back as 0.0F, just like a slot that was never written.
     */
    public static void addFloatAt7(FlatBufferBuilder builder, float x) {
        builder.addFloat(7, x, 0.0F);
    }

    public static void addFloatAt8(FlatBufferBuilder builder, float x) {
        builder.addFloat(8, x, 0.0F);
    }

    public static void addFloatAt9(FlatBufferBuilder builder, float x) {
        builder.addFloat(9, x, 0.0F);
    }

    public static void addLongAt10(FlatBufferBuilder builder, long x) {
        builder.addLong(10, x, 0L);
    }

    public static void addIntAt11(FlatBufferBuilder builder, int x) {
        builder.addInt(11, x, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
