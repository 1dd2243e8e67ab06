package com.teldevia.renrendaipai.net2;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

/**
 * A string request whose answer is kept in the request queue's cache even when the server sends no
 * cache headers: the next identical request shows the kept answer at once, then the fresh one.
 */
public class CachedStringRequest extends StringRequest {
    private static final long KEEP_MS = 24L * 60 * 60 * 1000;

    public CachedStringRequest(int method, String url, Response.Listener<String> listener,
                               Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            text = new String(response.data);
        }
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        if (entry == null) {
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.responseHeaders = response.headers;
            entry.allResponseHeaders = response.allHeaders;
        }
        long now = System.currentTimeMillis();
        entry.softTtl = now;
        entry.ttl = now + KEEP_MS;
        return Response.success(text, entry);
    }
}
