/*
 * Receives the result of the asynchronous read of the primary model file and posts it, with the
 * code and body, to the loader's scheduler as a LoadTask, carrying the file names and cache key
 * along.
 */
package app.gnss.assist.fence;

import app.gnss.CacheReader;
import net.jalvovia.CacheKey;

class FetchCallback extends CacheReader.ReadCallback {
    final ModelLoader loader;
    final String fileName;
    final String altName;
    final CacheKey key;

    FetchCallback(ModelLoader loader, String fileName, String altName, CacheKey key) {
        this.loader = loader;
        this.fileName = fileName;
        this.altName = altName;
        this.key = key;
    }

    @Override
    public void onResult(int code, int subCode, String body, Throwable error) {
        this.loader.handler.post(new LoadTask(this, code, body));
    }
}
