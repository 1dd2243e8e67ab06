package app.plugin.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * The FlatBuffers table that describes the device and the host app in upload and offline-download
 * requests: thirteen slots, each add method named after its slot; the string slots take offsets.
 */
public final class PluginInfoTable extends Table {

    public static int createPluginInfo(FlatBufferBuilder builder, int deviceType, int appId, int appKey,
                                       byte platform, int appVersion, int appChannel, int osVersion, int model,
                                       long mac, int imei, int sdkVersion, int osName, int networkType) {
        startPluginInfo(builder);
        addFieldLong8(builder, mac);
        addFieldInt12(builder, networkType);
        addFieldInt11(builder, osName);
        addFieldInt10(builder, sdkVersion);
        addFieldInt9(builder, imei);
        addFieldInt7(builder, model);
        addFieldInt6(builder, osVersion);
        addFieldInt5(builder, appChannel);
        addFieldInt4(builder, appVersion);
        addFieldInt2(builder, appKey);
        addFlagInt1(builder, appId);
        addFieldByte3(builder, platform);
        addFlagByte0(builder, (byte) deviceType);
        return endPluginInfo(builder);
    }

    public static void startPluginInfo(FlatBufferBuilder builder) {
        builder.startTable(13);
    }

    public static void addFlagByte0(FlatBufferBuilder builder, byte value) {
        builder.addByte(0, value, 0);
    }

    public static void addFlagInt1(FlatBufferBuilder builder, int offset) {
        builder.addOffset(1, offset, 0);
    }

    public static void addFieldInt2(FlatBufferBuilder builder, int offset) {
        builder.addOffset(2, offset, 0);
    }

    public static void addFieldByte3(FlatBufferBuilder builder, byte value) {
        builder.addByte(3, value, 0);
    }

    public static void addFieldInt4(FlatBufferBuilder builder, int offset) {
        builder.addOffset(4, offset, 0);
    }

    public static void addFieldInt5(FlatBufferBuilder builder, int offset) {
        builder.addOffset(5, offset, 0);
    }

    public static void addFieldInt6(FlatBufferBuilder builder, int offset) {
        builder.addOffset(6, offset, 0);
    }

    public static void addFieldInt7(FlatBufferBuilder builder, int offset) {
        builder.addOffset(7, offset, 0);
    }

    public static void addFieldLong8(FlatBufferBuilder builder, long value) {
        builder.addLong(8, value, 0L);
    }

    public static void addFieldInt9(FlatBufferBuilder builder, int offset) {
        builder.addOffset(9, offset, 0);
    }

    public static void addFieldInt10(FlatBufferBuilder builder, int offset) {
        builder.addOffset(10, offset, 0);
    }

    public static void addFieldInt11(FlatBufferBuilder builder, int offset) {
        builder.addOffset(11, offset, 0);
    }

    public static void addFieldInt12(FlatBufferBuilder builder, int offset) {
        builder.addOffset(12, offset, 0);
    }

    public static int endPluginInfo(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
