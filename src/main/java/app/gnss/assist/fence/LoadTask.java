/*
 * Runs on the loader's scheduler with the primary read's result. Code 1 parses and registers the
 * model under fileName. Any other code points the same CacheKey at the alternative name and reads
 * again, which LoadResultCallback finishes.
 */
package app.gnss.assist.fence;

import app.gnss.CacheReader;
import app.gnss.algo.GnssAlgoConfig;
import net.jalvovia.CacheKey;

class LoadTask implements Runnable {
    final FetchCallback callback;
    final int code;
    final String body;

    LoadTask(FetchCallback callback, int code, String body) {
        this.callback = callback;
        this.code = code;
        this.body = body;
    }

    @Override
    public void run() {
        // A single-element array is used so that LoadResultCallback can write the registration
        // result.
        int[] result = new int[]{0};
        if (this.code != 1) {
            // the primary file failed, try the alternative one
            String url = GnssAlgoConfig.modelBaseUrl + this.callback.altName + ".txt";
            // This changes the key object that FetchCallback also holds, not a copy.
            this.callback.key.path = url;
            CacheReader reader = CacheReader.getInstance();
            CacheKey key = this.callback.key;
            LoadResultCallback resultCallback = new LoadResultCallback(this, result);
            reader.readAsync(key, resultCallback);
        } else {
            ModelLoader loader = this.callback.loader;
            if (loader.parseModel(this.body, this.callback.fileName)) {
                result[0] = ModelRegistry.load(this.callback.fileName, loader.leftChilds, loader.rightChilds, loader.thresholds, loader.indices, loader.classes);
            }

            // ModelRegistry.load returns 1 or 0, so algoMode becomes 1 on success and 2 on any
            // failure; clearing loading lets the next load start a fetch.
            GnssAlgoConfig.algoMode = result[0] != 0 ? result[0] : 2;
            this.callback.loader.loadedFileName = this.callback.fileName;
            this.callback.loader.loading = false;
        }
    }
}
