package com.teldevia.renrendaipai.download;

import g.f0;
import g.h0;
import g.j0;

import java.io.IOException;
import java.io.InputStream;

/**
 * Blocking helpers; call them off the main thread.
 */
public class SimpleHttpClient {

    f0 client = new f0();

    /**
     * You must fully consume each response body
     * and call its close() method so that its thread and network resources can be released.
     */
    public InputStream openStream(String url) throws IOException {
        // The caller owns the returned stream and must close it to release the connection.
        h0 request = new h0.a().B(url).b();
        j0 response = client.a(request).U();
        InputStream is = response.w0().c();
        return is;
    }

    /**
     * You must fully consume each response body
     * and call its close() method so that its thread and network resources can be released.
     */
    public String getString(String url) throws IOException {
        h0 request = new h0.a().B(url).b();
        // The whole body is read into memory as one string.
        j0 response = client.a(request).U();
        return response.w0().A0();
    }
}
