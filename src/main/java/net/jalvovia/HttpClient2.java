/*
 * Declares a client that sends a CacheKey as GET or POST, blocking or through a callback that also
 * gets the CacheKey, plus file upload and cancellation by CacheKey.
 */
package net.jalvovia;

import java.io.File;

public interface HttpClient2 {
    interface HttpCallback {
        void onResponse(HttpResponse2 response, CacheKey cacheKey);
    }

    HttpResponse2 get(CacheKey cacheKey);

    void get(CacheKey cacheKey, HttpCallback callback);

    HttpResponse2 post(CacheKey cacheKey);

    void post(CacheKey cacheKey, HttpCallback callback);

    void upLoadFile(String url, String name, File file, HttpCallback callback);

    void cancelRequest(CacheKey cacheKey);
}
