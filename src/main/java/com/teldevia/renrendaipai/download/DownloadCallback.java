package com.teldevia.renrendaipai.download;

import g.j0;

import java.io.IOException;

/**
 * 下载回调
 */
public class DownloadCallback{
    /**
     * Callbacks are posted to the main thread; onProgress receives cumulative bytes, the total
     * length and whether the end was reached.
     */
    public interface Listener {
        public void onProgress(long bytesRead, long contentLength, boolean done);
        public void onSuccess(g.f_2 call, j0 response, String filePath);
        public void onFailure(g.f_2 call, IOException e);
    }
}
