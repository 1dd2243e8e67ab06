/*
 * Wraps a CacheManager and a TrafficManager for upload data. Items are cached by type; loadPending
 * encodes one stored batch into a DataBlock when traffic remains, and saveItem takes that block
 * back, records its batch as uploaded at the current clock time and optionally persists it. The
 * block's tag carries the batch between the two calls.
 */
package app.upload;

import app.location.cache.CollectConfig;
import app.location.cache.DataBlock;
import dorrovan.builders.UploadBuilder;
import cache.store.CacheManager;
import app.upload.collect.TrafficManager;
import app.upload.collect.UploadBatch;
import app.core.SdkCore;
import util.log.LogUtil;
import app.location.sdk.common.thread.TaskContext;

public class SaveManager {

    private UploadBuilder encoder;
    private TrafficManager store;
    private CacheManager cache;

    public SaveManager(TaskContext context, CollectConfig cfg) {
        cache = new CacheManager(context);
        store = new TrafficManager(context, cache, cfg);
        encoder = new UploadBuilder();
    }

    public void release() {
        cache.flush();
        store.start();
    }

    public void cacheItem(DataBlock block) {
        if (block != null) {
            cache.add(block.getType(), block.getData());
        }
    }

    public void saveItem(boolean persist, DataBlock block) {
        try {
            // The block is expected from loadPending, whose tag is the UploadBatch; a tag of
            // another type fails the cast and is only logged.
            UploadBatch batch = (UploadBatch) block.getTag();
            store.addUploaded(SdkCore.getEnvironment().getClock().getTime(), batch);
            if (persist) {
                store.saveBatch(batch);
            }
        } catch (Throwable e) {
            LogUtil.errorWithTrace("upsavemgr", e);
        }
    }

    public void flush() {
        store.stop();
        cache.clear();
    }

    public void clearStore() {
        store.resume();
    }

    public void trim() {
        store.pause();
    }

    public DataBlock loadPending() {
        DataBlock data = null;
        try {
            long traffic = store.getRemainingTraffic(SdkCore.getEnvironment().getClock().getTime());
            if (traffic > 0) {
                // A block is returned only when encoding gave bytes and the batch holds at least
                // one record; otherwise, or on any error, the result is null.
                UploadBatch batch = store.loadBatch(true, 1, 1024L);
                byte[] bytes = TrafficManager.encodeBatch(encoder, batch);
                if (bytes != null && batch != null && batch.records.size() > 0) {
                    data = new DataBlock(0, bytes);
                    data.setTag(batch);
                }
            }
        } catch (Throwable e) {
            LogUtil.errorWithTrace("upsavemgr", e);
        }
        return data;
    }
}
