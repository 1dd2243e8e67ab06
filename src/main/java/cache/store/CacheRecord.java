/*
 * Database entity with four columns, mapped by index: type, raw data bytes, size and time.
 */
package cache.store;

import com.amap.location.support.db.annotation.Column;

/**
 * Entity to manage collected db data.
 */
public class CacheRecord {
    @Column(index = 1, name = "type")
    public int type;

    @Column(index = 2, name = "data")
    public byte[] data;

    @Column(index = 3, name = "size")
    public long size;

    @Column(index = 4, name = "time")
    public long time;
}
