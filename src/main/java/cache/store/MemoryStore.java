package cache.store;

import app.upload.collect.UploadBatch;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Upload items kept in memory, oldest first, up to MAX_SIZE estimated bytes. A batch takes items
 * out of the queue; their bytes count against the limit until the batch is released (once).
 */
public class MemoryStore {

    static final long MAX_SIZE = 100 * 1024L;

    private final LinkedList<DataItem> items = new LinkedList<>();

    private long size;

    public synchronized boolean canStore(long bytes) {
        return size + bytes <= MAX_SIZE;
    }

    public synchronized void addAll(ArrayList<DataItem> list) {
        for (DataItem item : list) {
            items.add(item);
            size += item.estimateSize();
        }
    }

    /**
     * Takes up to maxCount of the oldest items whose sizes add up to at most maxSize; the first
     * item is taken even when it alone is larger. Items are all ready at once, whether or not the
     * upload is realtime. Null when nothing is queued.
     */
    public synchronized UploadBatch take(boolean isRealtime, int maxCount, long maxSize) {
        if (items.isEmpty()) {
            return null;
        }
        UploadBatch batch = new UploadBatch();
        while (!items.isEmpty() && batch.records.size() < maxCount) {
            long next = items.getFirst().estimateSize();
            if (!batch.records.isEmpty() && batch.size + next > maxSize) {
                break;
            }
            batch.records.add(items.removeFirst());
            batch.size += next;
        }
        return batch;
    }

    public synchronized void release(UploadBatch batch) {
        if (batch != null) {
            size -= batch.size;
            batch.size = 0;
        }
    }

    public synchronized int getCount() {
        return items.size();
    }

    public synchronized int getSize() {
        return (int) size;
    }
}
