package app.upload.collect;

import app.location.cache.CollectConfig;
import app.location.cache.DataBlock;
import app.location.sdk.common.thread.TaskContext;
import cache.store.CacheManager;
import dorrovan.builders.UploadBuilder;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Hands batches of cached records out for upload and keeps the bytes uploaded in the last day,
 * so that uploads stay within the collection's daily traffic limit. Batches go out only between
 * start and stop, and not while paused.
 */
public class TrafficManager {

    static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private final CacheManager cache;
    private final CollectConfig config;
    /** Time and size of each upload within the last day, oldest first. */
    private final LinkedList<long[]> uploads = new LinkedList<>();
    private boolean started;
    private boolean paused;

    public TrafficManager(TaskContext context, CacheManager cache, CollectConfig config) {
        this.cache = cache;
        this.config = config;
    }

    /**
     * The upload message: the device table, then the batch's records. Null for no batch.
     */
    public static byte[] encodeBatch(UploadBuilder encoder, UploadBatch batch) {
        if (batch == null) {
            return null;
        }
        return encoder.buildUpload(encoder.buildDeviceInfo(), null, batch.records);
    }

    /**
     * Bytes that may still be uploaded before the daily limit is reached; 0 or less once it is.
     */
    public synchronized long getRemainingTraffic(long now) {
        long used = 0;
        for (Iterator<long[]> it = uploads.iterator(); it.hasNext(); ) {
            long[] upload = it.next();
            if (now - upload[0] >= DAY_MILLIS) {
                it.remove();
            } else {
                used += upload[1];
            }
        }
        return config.getTrafficLimit() - used;
    }

    public synchronized UploadBatch loadBatch(boolean realtime, int maxCount, long maxSize) {
        if (!started || paused) {
            return null;
        }
        return cache.takeBatch(realtime, maxCount, maxSize);
    }

    /**
     * Counts a batch's bytes as uploaded at the given time; the cache then no longer holds them.
     */
    public synchronized void addUploaded(long time, UploadBatch batch) {
        uploads.add(new long[]{time, batch.size});
        cache.release(batch);
    }

    /**
     * Keeps a batch's records: they go back into the cache for a later upload.
     */
    public void saveBatch(UploadBatch batch) {
        for (DataBlock record : batch.records) {
            cache.add(record.getType(), record.getData());
        }
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void stop() {
        started = false;
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
    }
}
