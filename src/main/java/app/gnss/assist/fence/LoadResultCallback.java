/*
 * Finishes the fallback read under the alternative name. It parses the body, registers the tree
 * under altName, and sets algoMode to 1 on success or 2 otherwise.
 */
package app.gnss.assist.fence;

import app.gnss.CacheReader;
import app.gnss.algo.GnssAlgoConfig;

class LoadResultCallback extends CacheReader.ReadCallback {
    final LoadTask task;
    final int[] result;

    LoadResultCallback(LoadTask task, int[] result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void onResult(int code, int subCode, String body, Throwable error) {
        ModelLoader loader = this.task.callback.loader;
        if (code == 1 && loader.parseModel(body, this.task.callback.fileName)) {
            this.result[0] = ModelRegistry.load(this.task.callback.altName, loader.leftChilds, loader.rightChilds, loader.thresholds, loader.indices, loader.classes);
        }

        // loading is cleared and altName is recorded even when parsing failed.
        GnssAlgoConfig.algoMode = this.result[0] != 0 ? this.result[0] : 2;
        loader.loading = false;
        loader.loadedFileName = this.task.callback.altName;
    }
}
