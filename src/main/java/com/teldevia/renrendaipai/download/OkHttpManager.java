/*
 * A process-wide singleton that owns one OkHttpClient with 20-second timeouts and a Handler on the
 * main looper. download makes sure the target directory exists, names the file after the last URL
 * segment and hands off to enqueueDownload. Each download gets its own derived client that wraps
 * the response body for progress reporting. The call then runs asynchronously with a FileCallback
 * that writes to disk, so every listener call arrives on the main thread.
 */
package com.teldevia.renrendaipai.download;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OkHttpManager {

    private static final String TAG = "OkHttpManger";
    private OkHttpClient client;
    private Handler mainHandler;

    private OkHttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private String getFileName(String path) {
        int separatorIndex = path.lastIndexOf("/");
        // Takes everything after the last slash, e.g. "files/app/update.apk" gives "update.apk"; a
        // path with no slash is returned whole.
        return (separatorIndex < 0) ? path : path.substring(separatorIndex + 1, path.length());
    }

    /**
     * Holder class: INSTANCE is created on the first getInstance call, and class initialisation
     * makes that happen only once.
     */
    private static final class SingletonHolder {
        private static final OkHttpManager INSTANCE = new OkHttpManager();
    }

    /**
     * 获取单例引用
     */
    public static final OkHttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void download(final String url,final String fileDir, final DownloadCallback.Listener downListener) throws IOException {
          File file = new File(fileDir);
          File downFile = new File(file.getAbsolutePath(), getFileName(url));
          if (!file.exists()) {
              file.mkdirs();
          }
          if (!downFile.exists()) {
              file.createNewFile();
          }
          enqueueDownload(url,downFile, downListener);

    }

    public void enqueueDownload(final String url,final File downFile, final DownloadCallback.Listener downListener) throws IOException {
        // newBuilder shares the base client's connection pool and settings, and adding the
        // interceptor here keeps it off the shared client.
        client.newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                // The network interceptor sees the raw body and replaces it with a wrapper that
                // posts progress to the main handler as FileCallback reads it.
                return originalResponse.newBuilder().body(new ProgressResponse.ProgressResponseBody(originalResponse.body(),
                        downListener, mainHandler)).build();

            }
        }).build().newCall(new Request.Builder().url(url).build()).enqueue(new FileCallback(mainHandler, downListener,true).setFile(downFile));
    }

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

}
