package cache.store;

import app.upload.collect.UploadBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload items kept in memory until an upload takes them. A taken batch stays in the store, out of
 * reach of the next take, until release drops it after the upload.
 */
public class MemoryStore {

    /** Upper bound of the estimated bytes held. */
    private static final long MAX_BYTES = 200 * 1024L;

    private final List<DataItem> items = new ArrayList<>();
    private final List<DataItem> taken = new ArrayList<>();
    private long bytes;

    public synchronized boolean canStore(long size) {
        return bytes + size <= MAX_BYTES;
    }

    public synchronized void addAll(ArrayList<DataItem> added) {
        for (DataItem item : added) {
            items.add(item);
            bytes += item.estimateSize();
        }
    }

    /**
     * Takes the oldest items not yet taken, at most maxCount of them and at most maxSize estimated
     * bytes (always at least one). Returns null when nothing is left to take. Both upload modes
     * read the same items.
     */
    public synchronized UploadBatch take(boolean isRealtime, int maxCount, long maxSize) {
        UploadBatch batch = new UploadBatch();
        long size = 0;
        for (DataItem item : items) {
            if (batch.records.size() >= maxCount) {
                break;
            }
            if (taken.contains(item)) {
                continue;
            }
            if (!batch.records.isEmpty() && size + item.estimateSize() > maxSize) {
                break;
            }
            size += item.estimateSize();
            batch.records.add(item);
        }
        if (batch.records.isEmpty()) {
            return null;
        }
        taken.addAll(batch.records);
        return batch;
    }

    /** Drops the batch's items: they have been uploaded. */
    public synchronized void release(UploadBatch batch) {
        if (batch == null) {
            return;
        }
        for (Object record : batch.records) {
            if (items.remove(record)) {
                bytes -= ((DataItem) record).estimateSize();
            }
            taken.remove(record);
        }
    }

    public synchronized int getCount() {
        return items.size();
    }

    public synchronized int getSize() {
        return (int) bytes;
    }
}
