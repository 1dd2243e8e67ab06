/*
 * Groups the listener through which a download reports progress, the saved file path on success,
 * or an I/O failure.
 */
package com.teldevia.renrendaipai.download;

import okhttp3.Response;

import java.io.IOException;

/**
 * 下载回调
 */
public class DownloadCallback{
    public interface Listener {
        public void onProgress(long bytesRead, long contentLength, boolean done);
        public void onSuccess(okhttp3.Call call, Response response, String filePath);
        public void onFailure(okhttp3.Call call, IOException e);
    }
}
