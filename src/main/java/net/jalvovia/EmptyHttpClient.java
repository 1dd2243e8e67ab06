/*
 * Implements HttpClient2 without any network access: both synchronous calls return null, and the
 * asynchronous calls, cancelRequest and upLoadFile do nothing and never invoke their callback.
 */
package net.jalvovia;

import java.io.File;

public class EmptyHttpClient implements HttpClient2 {

    @Override
    public HttpResponse2 get(CacheKey key) {
        return null;
    }

    @Override
    public void get(CacheKey key, HttpCallback callback) {

    }

    @Override
    public HttpResponse2 post(CacheKey key) {
        return null;
    }

    @Override
    public void post(CacheKey key, HttpCallback callback) {

    }

    @Override
    public void cancelRequest(CacheKey key) {

    }

    @Override
    public void upLoadFile(String url, String name, File file, HttpClient2.HttpCallback callback) {

    }
}
