/*
 * Writes one nine-slot FlatBuffers table in a single createRecord call, mixing one-byte, four-byte
 * int and float fields, and returns the table's offset.
 */
package app.gnss;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class SatelliteLayout extends Table {

    /**
     * The six four-byte fields go in before the three bytes, so no padding is needed between them.
     * Each byte value has its own slot (0, 6 and 7). A zero byte is omitted and reads back as 0.
     */
    public static int createRecord(FlatBufferBuilder builder, byte printStat, int visibilitGraph, float rightpathLoss, float testMean, float psnr, int snrgraph, byte isNavg, byte pointTush, float navAbop) {
        builder.startTable(9);
        addFloatAt8(builder, navAbop);
        addIntAt5(builder, snrgraph);
        addFloatAt4(builder, psnr);
        addFloatAt3(builder, testMean);
        addFloatAt2(builder, rightpathLoss);
        addIntAt1(builder, visibilitGraph);
        addByteAt7(builder, pointTush);
        addByteAt6(builder, isNavg);
        addByteAt0(builder, printStat);
        return endTable(builder);
    }

    public static void addByteAt0(FlatBufferBuilder builder, byte x) {
        builder.addByte(0, x, 0);
    }

    /**
     * visibilitGraph and snrgraph (slots 1 and 5) are stored as plain int scalars through addInt,
     * so any int value is kept as given except 0, which is omitted.
     */
    public static void addIntAt1(FlatBufferBuilder builder, int x) {
        builder.addInt(1, x, 0);
    }

    public static void addFloatAt2(FlatBufferBuilder builder, float x) {
        builder.addFloat(2, x, 0.0F);
    }

    public static void addFloatAt3(FlatBufferBuilder builder, float x) {
        builder.addFloat(3, x, 0.0F);
    }

    public static void addFloatAt4(FlatBufferBuilder builder, float x) {
        builder.addFloat(4, x, 0.0F);
    }

    public static void addIntAt5(FlatBufferBuilder builder, int x) {
        builder.addInt(5, x, 0);
    }

    public static void addByteAt6(FlatBufferBuilder builder, byte x) {
        builder.addByte(6, x, 0);
    }

    public static void addByteAt7(FlatBufferBuilder builder, byte x) {
        builder.addByte(7, x, 0);
    }

    public static void addFloatAt8(FlatBufferBuilder builder, float x) {
        builder.addFloat(8, x, 0.0F);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
