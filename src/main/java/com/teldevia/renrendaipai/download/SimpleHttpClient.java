package com.teldevia.renrendaipai.download;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;

/**
 * Blocking helpers; call them off the main thread.
 */
public class SimpleHttpClient {

    OkHttpClient client = new OkHttpClient();

    /**
     * You must fully consume each response body
     * and call its close() method so that its thread and network resources can be released.
     */
    public InputStream openStream(String url) throws IOException {
        // The caller owns the returned stream and must close it to release the connection.
        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();
        return response.body().byteStream();
    }

    /**
     * You must fully consume each response body
     * and call its close() method so that its thread and network resources can be released.
     */
    public String getString(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // The whole body is read into memory as one string.
        Response response = client.newCall(request).execute();
        return response.body().string();
    }
}
