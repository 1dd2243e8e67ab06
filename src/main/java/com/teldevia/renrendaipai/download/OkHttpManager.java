package com.teldevia.renrendaipai.download;

import android.os.Handler;
import android.os.Looper;

import g.a0;
import g.b0;
import g.f0;
import g.h0;
import g.j0;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Lazily created singleton sharing one client with 20-second timeouts and a main-thread handler
 * for callbacks.
 */
public class OkHttpManager {

    private static final String TAG = "OkHttpManger";
    private f0 client;
    private Handler mainHandler;

    private OkHttpManager() {
        client = new f0.a()
                .k(20, TimeUnit.SECONDS)
                .R0(20, TimeUnit.SECONDS)
                .j0(20, TimeUnit.SECONDS)
                .f();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Uses the text after the last slash as the file name, e.g. "a/b/c.apk" gives "c.apk"; a query
     * string would stay in the name.
     */
    private String getFileName(String path) {
        int separatorIndex = path.lastIndexOf("/");
        return (separatorIndex < 0) ? path : path.substring(separatorIndex + 1, path.length());
    }

    private static final class SingletonHolder {
        private static final OkHttpManager INSTANCE = new OkHttpManager();
    }

    /**
     * 获取单例引用
     */
    public static final OkHttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * fileDir is treated as a directory; the downloaded file keeps the URL's last path segment as
     * its name.
     */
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

    /**
     * Builds a per-download client whose interceptor wraps the body so reading it reports
     * progress; the call runs asynchronously.
     */
    public void enqueueDownload(final String url,final File downFile, final DownloadCallback.Listener downListener) throws IOException {
        client.e0().c(new a0() {
            @Override
            public j0 a(a0.a chain) throws IOException {
                j0 originalResponse = chain.e(chain.T());
                return originalResponse.M0().b(new ProgressResponse.ProgressResponseBody(originalResponse.w0(),
                        downListener, mainHandler)).c();

            }
        }).f().a(new h0.a().B(url).b()).V(new FileCallback(mainHandler, downListener,true).setFile(downFile));
    }

    private static final b0 JSON_TYPE = b0.j("application/json; charset=utf-8");

}
