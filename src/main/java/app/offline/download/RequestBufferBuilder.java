/*
 * Serializes a download request into FlatBuffers bytes: a nested plugin-info table built from the
 * string and scalar arguments, optional vectors of wifi ids and cell strings, and a root request
 * table referencing them. Each call resets and reuses the one builder of this instance, so an
 * instance must not run build from two threads at once.
 */
package app.offline.download;

import app.core.SdkCore;
import util.log.LogUtil;
import app.plugin.table.PluginInfoTable;

import java.util.List;

public class RequestBufferBuilder extends BaseBufferBuilder {
    public RequestBufferBuilder() {
        super(1000);
    }

    /**
     * Returns the finished bytes, or null when any step throws; the error is logged, not rethrown.
     */
    public byte[] build(byte type, String code, byte flagb0, String flagi0, String fieldi2, byte fieldb3, String fieldi6,
                        String fieldi7, String fieldi5, String fieldi4, long fieldl8, String fieldi9, String fieldi10,
                        String fieldi11, String fieldi12,
                        List<Long> wifiList, List<String> cellList) {
        // Resets the shared builder so nothing from a previous build leaks into this one.
        super.finish();
        byte[] data = null;
        try {
            // All strings are created before any table is started, because FlatBuffers does not
            // allow creating objects while a table is open.
            int codeOffset = mBuilder.createString(code);
            int flagi0Offset = mBuilder.createString(flagi0);
            int fieldi2Offset = mBuilder.createString(fieldi2);
            int fieldi6Offset = mBuilder.createString(fieldi6);
            int fieldi7Offset = mBuilder.createString(fieldi7);
            int fieldi5Offset = mBuilder.createString(fieldi5);
            int fieldi4Offset = mBuilder.createString(fieldi4);
            int fieldi9Offset = mBuilder.createString(fieldi9);
            int fieldi10Offset = mBuilder.createString(fieldi10);
            int fieldi11Offset = mBuilder.createString(fieldi11);
            int fieldi12Offset = mBuilder.createString(fieldi12);
            // Each add method fixes the slot its value lands in, so the slot does not depend on
            // the order of these calls.
            PluginInfoTable.startPluginInfo(mBuilder);
            PluginInfoTable.addFlagByte0(mBuilder, flagb0);
            PluginInfoTable.addFlagInt1(mBuilder, flagi0Offset);
            PluginInfoTable.addFieldInt2(mBuilder, fieldi2Offset);
            PluginInfoTable.addFieldByte3(mBuilder, fieldb3);
            PluginInfoTable.addFieldInt6(mBuilder, fieldi6Offset);
            PluginInfoTable.addFieldInt7(mBuilder, fieldi7Offset);
            PluginInfoTable.addFieldInt5(mBuilder, fieldi5Offset);
            PluginInfoTable.addFieldInt4(mBuilder, fieldi4Offset);
            PluginInfoTable.addFieldLong8(mBuilder, fieldl8);
            PluginInfoTable.addFieldInt9(mBuilder, fieldi9Offset);
            PluginInfoTable.addFieldInt10(mBuilder, fieldi10Offset);
            PluginInfoTable.addFieldInt11(mBuilder, fieldi11Offset);
            PluginInfoTable.addFieldInt12(mBuilder, fieldi12Offset);

            // The plugin-info table is closed before the vectors are built, for the same nesting
            // reason.
            int pluginInfo = PluginInfoTable.endPluginInfo(mBuilder);
            int wifisOffset = 0;
            // A null or empty list leaves the offset at 0, so the wifi field is omitted below;
            // null elements become 0, e.g. [5, null, 7] is written as [5, 0, 7].
            if (wifiList != null && wifiList.size() > 0) {
                long[] ids = new long[wifiList.size()];
                for (int i = 0; i < wifiList.size(); i++) {
                    Long cw = wifiList.get(i);
                    if (cw != null) {
                        ids[i] = cw;
                    } else {
                        ids[i] = 0;
                    }

                }
                wifisOffset = RequestTableWriter.addLongVector(mBuilder, ids);
            }
            int cellsOffset = 0;
            if (cellList != null && cellList.size() > 0) {
                int[] ids = new int[cellList.size()];
                for (int i = 0; i < cellList.size(); i++) {
                    // Each cell string is created first, and only its offset goes into the vector.
                    int idsOffset = mBuilder.createString(cellList.get(i));
                    ids[i] = idsOffset;
                }
                cellsOffset = RequestTableWriter.addIntVector(mBuilder, ids);
            }

            RequestTableWriter.startTable(mBuilder);
            RequestTableWriter.addType(mBuilder, type);
            RequestTableWriter.addCode(mBuilder, codeOffset);
            // The timestamp is in whole seconds; e.g. 1234567 ms becomes 1234.
            RequestTableWriter.addTimestamp(mBuilder, SdkCore.clock().currentTimeMillis()/1000);
            // The plugin-info table offset is stored in field 3 through addCount.
            RequestTableWriter.addCount(mBuilder, pluginInfo);

            // An offset from a written vector is always positive, so 0 here can only mean the list
            // was skipped.
            if (wifisOffset > 0) {
                RequestTableWriter.addWifiList(mBuilder, wifisOffset);
            }
            if (cellsOffset > 0) {
                RequestTableWriter.addCellList(mBuilder, cellsOffset);
            }

            int request = RequestTableWriter.endTable(mBuilder);
            RequestTableWriter.finish(mBuilder, request);
            // Copies just the finished bytes out of the builder's buffer into a new array.
            data = mBuilder.sizedByteArray();
        } catch (Throwable e) {
            LogUtil.errorWithTrace("RequestBufferBuilder", e);
        }

        return data;
    }
}
