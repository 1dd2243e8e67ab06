/*
 * Static helpers that write the six-field request table and its vectors through a
 * FlatBufferBuilder, called by RequestBufferBuilder between startTable and finish.
 */
package app.offline.download;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RequestTableWriter extends Table {

    public static void startTable(FlatBufferBuilder builder) {
        // Six fields, ids 0 to 5, matching the add methods below.
        builder.startTable(6);
    } 

    public static void addType(FlatBufferBuilder builder, byte type) {
        // With a default of 0, a zero value is skipped and reads back as 0 unless the builder
        // forces defaults.
        builder.addByte(0, type, 0);
    }
    public static void addCode(FlatBufferBuilder builder, int code) {
        builder.addOffset(1, code, 0);
    }
    public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
        builder.addLong(2, timestamp, 0);
    }
    public static void addCount(FlatBufferBuilder builder, int count) {
        builder.addOffset(3, count, 0);
    }
    public static void addWifiList(FlatBufferBuilder builder, int wifiList) {
        builder.addOffset(4, wifiList, 0);
    }
    public static void addCellList(FlatBufferBuilder builder, int cellList) {
        builder.addOffset(5, cellList, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }
    /**
     * Despite the parameter name, the argument is the root table offset from endTable, as
     * RequestBufferBuilder passes it.
     */
    public static void finish(FlatBufferBuilder builder, int wifiListOffset) {
        builder.finish(wifiListOffset);
    }

    public static int addLongVector(FlatBufferBuilder builder, long[] data) {
        // Elements are added last to first because the builder fills the buffer from the back, so
        // the vector reads in the original order; longs use 8-byte alignment and offsets 4.
        builder.startVector(8, data.length, 8);
        for (int i = data.length - 1; i >= 0; i--)
            builder.addLong(data[i]);
        return builder.endVector();
    }
    public static int addIntVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--)
            builder.addOffset(data[i]);
        return builder.endVector();
    }
}
