/*
 * Carries one HTTP result: status code, headers, body bytes or stream, and for failures the
 * exception and an error code. readBody drains a stream into a byte array, unwrapping gzip when
 * the Content-Encoding header names it.
 */
package net.jalvovia;

import f.c.c.o.runtime.IoUtil;
import util.log.LogUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpResponse2 {
    public int statusCode;
    public Map<String, List<String>> headers;
    public byte[] data;
    public InputStream inputStream;
    public Exception exception;
    public int errorCode;

    public HttpResponse2() {

    }

    public HttpResponse2(Exception e, int exCode) {
        // -1 marks a result built from an exception rather than from a server reply.
        this.statusCode = -1;
        this.exception = e;
        this.errorCode = exCode;
    }

    public String getHeader(String name) {
        List<String> header = headers == null ? null : headers.get(name);
        if (header != null && !header.isEmpty()) {
            // When a header repeats, the last value wins; a missing name, an empty list or null
            // headers give null.
            return header.get(header.size() - 1);
        }
        return null;
    }

    public byte[] readBody(InputStream is, boolean gzipSupport) {
        byte[] responseBytes = null;
        InputStream inputStream = is;
        if (inputStream != null) {
            // Gzip is tried only when the caller allows it and headers are known, since the choice
            // depends on Content-Encoding.
            if (gzipSupport && this.headers != null) {
                String contentEncoding = this.getHeader("Content-Encoding");
                if (contentEncoding != null && contentEncoding.contains("gzip")) {
                    BufferedInputStream markable = new BufferedInputStream(inputStream);
                    // The maximum limit lets the stream rewind to its start if the GZIPInputStream
                    // constructor fails while reading the gzip header.
                    markable.mark(Integer.MAX_VALUE);
                    try {
                        inputStream = new GZIPInputStream(markable);
                        // Once gzip is confirmed, a zero-limit mark means the buffer need not keep
                        // bytes for a rewind.
                        markable.mark(0);
                    } catch (IOException e) {
                        LogUtil.logError(e);
                        try {
                            // Falls back to the raw bytes as sent when they are not valid gzip.
                            markable.reset();
                            inputStream = markable;
                        } catch (IOException resetError) {
                            LogUtil.logError(resetError);
                            IoUtil.closeQuietly(markable);
                            return null;
                        }
                    }
                }
            }

            //读取InputStream
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            byte[] buffer = new byte[512];
            //在内存中创建一块内容为byte[]的缓冲区
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                // Reads 512 bytes at a time until end of stream; an IOException leaves
                // responseBytes null, and the stream is closed in every case.
                for (int i; (i = bis.read(buffer)) != -1; ) {
                    out.write(buffer, 0, i);
                }
                responseBytes = out.toByteArray();
            } catch (IOException e) {
                LogUtil.logError(e);
            } finally {
                IoUtil.closeQuietly(bis);
            }
        }
        // Null means no stream was given or reading failed.
        return responseBytes;
    }
}
