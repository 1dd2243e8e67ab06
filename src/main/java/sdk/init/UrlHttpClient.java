package sdk.init;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import f.c.c.o.runtime.IoUtil;
import f.c.c.o.runtime.LocationExecutor;
import net.jalvovia.CacheKey;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse2;

/**
 * The SDK's HTTP client, on HttpURLConnection. A request's path is its URL; the blocking forms
 * return the answer (its body read, as data and as a stream), the others hand it to the callback
 * from the SDK's executor. A failed connection answers with the exception and status -1. The body
 * is kept as the server sent it.
 */
public class UrlHttpClient implements HttpClient2 {

    private HttpResponse2 send(CacheKey key, boolean post, byte[] body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(key.path).openConnection();
            connection.setConnectTimeout(key.timeoutMillis);
            connection.setReadTimeout(key.timeoutMillis);
            connection.setUseCaches(key.cacheable);
            for (Map.Entry<String, String> header : key.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    if (body != null) {
                        out.write(body);
                    }
                }
            }
            HttpResponse2 response = new HttpResponse2();
            response.statusCode = connection.getResponseCode();
            response.headers = connection.getHeaderFields();
            InputStream in = response.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            response.data = response.readBody(in, false);
            response.inputStream = response.data == null ? null : new ByteArrayInputStream(response.data);
            return response;
        } catch (Exception e) {
            return new HttpResponse2(e, -1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void later(final CacheKey key, final boolean post, final HttpCallback callback) {
        LocationExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse2 response = send(key, post, key.body);
                if (callback != null) {
                    callback.onResponse(response, key);
                }
            }
        });
    }

    @Override
    public HttpResponse2 get(CacheKey cacheKey) {
        return send(cacheKey, false, null);
    }

    @Override
    public void get(CacheKey cacheKey, HttpCallback callback) {
        later(cacheKey, false, callback);
    }

    @Override
    public HttpResponse2 post(CacheKey cacheKey) {
        return send(cacheKey, true, cacheKey.body);
    }

    @Override
    public void post(CacheKey cacheKey, HttpCallback callback) {
        later(cacheKey, true, callback);
    }

    /**
     * Posts the file's bytes as the body, the file's name in the "name" header.
     */
    @Override
    public void upLoadFile(final String url, final String name, final File file, final HttpCallback callback) {
        final CacheKey key = new CacheKey();
        key.path = url;
        key.headers.put("name", name);
        LocationExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse2 response;
                InputStream in = null;
                try {
                    in = new FileInputStream(file);
                    response = send(key, true, new HttpResponse2().readBody(in, false));
                } catch (IOException e) {
                    response = new HttpResponse2(e, -1);
                } finally {
                    IoUtil.closeQuietly(in);
                }
                if (callback != null) {
                    callback.onResponse(response, key);
                }
            }
        });
    }

    /**
     * A request already sent runs to its end; there is nothing to cancel before that.
     */
    @Override
    public void cancelRequest(CacheKey cacheKey) {
    }
}
