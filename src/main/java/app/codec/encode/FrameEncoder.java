package app.codec.encode;

import app.buffers.core.OnPackageItemListener;
import app.buffers.core.ProtoWriter;

/**
 * Static helpers that put one table of three slots through the writer. Call begin, then the slot
 * writers, then finish, all on the same writer.
 */
public final class FrameEncoder extends OnPackageItemListener {

    public static void begin( ProtoWriter writer) {
        // The table is opened with room for three slots, 0 to 2. A higher slot index does not fit
        // this table.
        writer.startTable(3);
    }

    public static void writeIntSlot0( ProtoWriter writer, int value	) {
        writer.addOffset(0, value, 0);
    }

    /**
     * Returns whatever endTable returns for the table opened by begin.
     */
    public static int finish( ProtoWriter writer) {
        return writer.endTable();
    }

    public static void writeIntSlot1( ProtoWriter writer, int value	) {
        writer.addOffset(1, value, 0);
    }

    public static void writeIntSlot2( ProtoWriter writer, int value	) {
        writer.addOffset(2, value, 0);
    }
}
