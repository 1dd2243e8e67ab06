/*
 * Data block whose batch size is a fixed 17 bytes plus the length of its data.
 */
package cache.store;

import app.location.cache.DataBlock;

/**
 * Entity to manage collected data.
 */
public class DataItem extends DataBlock implements BatchBuffer.Sizable {

    public DataItem(int type, byte[] data) {
        super(type, data);
    }

    @Override
    public long estimateSize() {
        // A 100-byte payload counts as 117; null data counts as 17.
        long ret = 17L;
        if (getData() != null) {
            ret += getData().length;
        }
        return ret;
    }
}
