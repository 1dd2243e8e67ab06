/*
 * Buffers typed data records through a BatchBuffer and moves each flushed batch into an in-memory
 * store, from which callers take and release upload batches. flush starts the buffer on the given
 * looper and must be called before add has any effect; clear stops it and logs any error instead
 * of throwing.
 */
package cache.store;

import util.log.LogUtil;
import app.location.sdk.common.thread.TaskContext;
import app.upload.collect.UploadBatch;
import java.util.ArrayList;

/**
 * data manager to manage upload data, save in memory or disk.
 */
public class CacheManager {

    private TaskContext looper;

    private MemoryStore store;

    private BatchBuffer<DataItem> batch;

    private CacheCallback callback;

    public CacheManager(TaskContext looper) {
        this.looper = looper;
        store = new MemoryStore();
        batch = new BatchBuffer<>();
        callback = new CacheCallback();
    }

    public UploadBatch takeBatch(boolean isRealtime,
                                 int maxCount, long maxSize) {
        return store.take(isRealtime, maxCount, maxSize);
    }


    /**
     * Only the first call starts the buffer; after clear it cannot be started again.
     */
    public void flush() {
        batch.start(callback, looper);
    }

    public void add(int type, byte[] data) {
        batch.append(new DataItem(type, data));
    }

    public void release(UploadBatch Batch) {
        store.release(Batch);
    }

    public void clear() {
        try {
            batch.stop();
        } catch (Throwable t) {
            LogUtil.errorWithTrace("datamgr", t);
        }
    }

    public int getCount() {
        return store.getCount();
    }

    public int getSize() {
        return store.getSize();
    }

    private class CacheCallback implements BatchBuffer.BatchCallback<DataItem> {

        @Override
        public void onStart() {
        }

        @Override
        public void onFlush(ArrayList<DataItem> items) {
            if (items == null || items.size() == 0) {
                return;
            }
            store.addAll(items);
        }

        @Override
        public boolean shouldFlush(long bytes) {
            // When the store refuses the byte total, BatchBuffer discards the whole batch.
            return store.canStore(bytes);
        }

        @Override
        public long getMaxBytes() {
            // Batches flush at 10240 estimated bytes, or 60 seconds after their first item, as
            // getMaxDelay sets.
            return 10 * 1024L;
        }

        @Override
        public long getMaxDelay() {
            return 60 * 1000L;
        }
    }
}
