/*
 * Runs HTTP GET downloads on LocationExecutor and reports each one through a callback with a
 * STATE_ code, the HTTP status and any exception. downloadFile streams a body into a target file,
 * deleting any existing file first. For a FileDownloadCallback it also reads the ETag header,
 * treats 304 as success and checks the written size against Content-Length. readToString reads a
 * body into a string for a TextDownloadCallback. Both turn off caching on the key, stop early if
 * the callback was cancelled, and call the callback from a finally block on every path.
 */
package net.jalvovia;

import app.core.SdkCore;
import f.c.c.o.runtime.IoUtil;
import f.c.c.o.runtime.LocationExecutor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileDownloader {

    /**
     * Result codes passed as state; STATE_SUCCESS is also used when a FileDownloadCallback gets a
     * 304 and no file is written.
     */
    public static final int STATE_SUCCESS = 1;

    public static final int STATE_FILE_ERROR = 2;

    public static final int STATE_INCOMPLETE = 3;

    public static final int STATE_NO_RESPONSE = 4;

    public static final int STATE_NO_BODY = 5;

    public static final int STATE_HTTP_ERROR = 6;

    public static final int STATE_EXCEPTION = 7;

    public static final int STATE_BAD_STATUS = 8;

    /**
     * Held while a file is deleted, written and measured, and while its stream is closed, so two
     * downloads through this instance never write at the same time.
     */
    private final Object fileLock = new Object();

    /**
     * Cancellation is only a flag, checked before the request and between buffer writes. A
     * cancelled download ends with STATE_INCOMPLETE and still receives its callback.
     */
    public abstract static class DownloadCallback {
        private volatile boolean cancelled = false;

        private void cancel() {
            cancelled = true;
        }

        private boolean isCancelled() {
            return cancelled;
        }

        public abstract void onComplete(int state, int httpCode, Throwable throwable);
    }


    /**
     * Choosing this subtype changes downloadFile: the ETag is read, a 304 succeeds without a body,
     * and Content-Length is checked. Only onCompleteWithEtag is called, never onComplete.
     */
    public static abstract class FileDownloadCallback extends DownloadCallback {

        public abstract void onCompleteWithEtag(int state, int httpCode, String eTag, Throwable throwable);
    }
    
    /**
     * Used by readToString, with its own cancel flag that is separate from DownloadCallback's.
     */
    public static abstract class TextDownloadCallback {
        private volatile boolean cancelled = false;

        private void cancel() {
            cancelled = true;
        }

        private boolean isCancelled() {
            return cancelled;
        }

        public abstract void onComplete(int state, int httpCode, String content, Throwable throwable);
    }


    /**
     * A null callback is ignored. Cancelling does not interrupt a blocking read; it takes effect
     * at the next check.
     */
    protected void cancelCallback(DownloadCallback callback) {
        if (callback != null) {
            callback.cancel();
        }
    }

    /**
     * Returns at once. The callback must be non-null, because the finally block always calls it.
     */
    public void downloadFile(final CacheKey key, final String targetFile, final DownloadCallback callback) {
        LocationExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse2 res = null;
                BufferedOutputStream bos = null;
                FileDownloadCallback fileCallback = null;
                String eTag = "";
                InputStream is = null;
                if (callback instanceof FileDownloadCallback) {
                    fileCallback = (FileDownloadCallback)callback;
                }
                int result = STATE_SUCCESS;
                int statusCode = 0;
                Throwable throwable = null;
                try {
                    if (callback.isCancelled()) {
                        result = STATE_INCOMPLETE;
                        return;
                    }
                    // Caching is turned off on the caller's own key object, so the change remains
                    // on that key after the call.
                    key.cacheable = false;
                    res = SdkCore.getHttpClient().get(key);

                    if (res == null) {
                        result = STATE_NO_RESPONSE;
                        return;
                    }
                    statusCode = res.statusCode;
                    // Any status of 400 or above ends here before the body is touched.
                    if (statusCode >= 400) {
                        result = STATE_HTTP_ERROR;
                        return;
                    }
                    long contentLength = 0;
                    if (fileCallback != null) {
                        eTag = res.getHeader("ETag");
                        if (statusCode == 304) {
                            result = STATE_SUCCESS;
                            return;
                        }
                        try {
                            // A missing or non-numeric header leaves contentLength at 0, which
                            // turns off the size check below.
                            contentLength = Integer.parseInt(res.getHeader("Content-Length"));
                        } catch (Exception ignore) {
                        }
                    }
                    is = res.inputStream;
                    if (is == null) {
                        result = STATE_NO_BODY;
                        return;
                    }
                    // Other statuses below 400 that carry a body, such as 206, are reported as
                    // STATE_BAD_STATUS.
                    if (statusCode != 200) {
                        result = STATE_BAD_STATUS;
                        return;
                    }
                    synchronized (fileLock) {
                        File file = new File(targetFile);

                        // An existing file is deleted first because the stream below opens in
                        // append mode; if deletion fails, nothing is written.
                        if (file.exists() && !file.delete()) {
                            result = STATE_FILE_ERROR;
                            return;
                        }
                        bos = new BufferedOutputStream(new FileOutputStream(file, true));

                        int readBytes;
                        byte[] buffer = new byte[4096];

                        // Copies the body in 4096-byte chunks; on cancel, the partial file is left
                        // on disk.
                        while ((readBytes = is.read(buffer)) != -1) {
                            if (callback.isCancelled()) {
                                result = STATE_INCOMPLETE;
                                return;
                            }
                            bos.write(buffer, 0, readBytes);
                        }
                        bos.flush();

                        long fileSize = file.length();

                        // For example, a Content-Length of 1000 with 900 bytes written gives
                        // STATE_INCOMPLETE, and the file is kept.
                        if (contentLength > 0 && fileSize != contentLength) {
                            result = STATE_INCOMPLETE;
                            return;
                        }
                    }
                } catch (Throwable e) {
                    result = STATE_EXCEPTION;
                    throwable = e;
                } finally {
                    // The output stream is closed under the lock and the input stream outside it.
                    synchronized (fileLock) {
                        IoUtil.closeQuietly(bos);
                    }
                    IoUtil.closeQuietly(is);
                    if (fileCallback != null) {
                        // the ETag is only reported for a successful download
                        fileCallback.onCompleteWithEtag(result, statusCode, result == STATE_SUCCESS ? eTag : "",
                            throwable);
                    } else {
                        callback.onComplete(result, statusCode, throwable);
                    }
                }
            }
        });
    }

    /**
     * Any status below 400 with a body counts as success, and the whole body is returned as
     * content; on any failure, content stays empty.
     */
    public void readToString(final CacheKey key, final TextDownloadCallback callback) {
        LocationExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse2 res = null;
                InputStream is = null;

                int result = STATE_SUCCESS;
                int statusCode = 0;
                Throwable throwable = null;
                String content = "";
                try {
                    if (callback.isCancelled()) {
                        result = STATE_INCOMPLETE;
                        return;
                    }
                    key.cacheable = false;
                    res = SdkCore.getHttpClient().get(key);

                    if (res == null) {
                        result = STATE_NO_RESPONSE;
                        return;
                    }
                    statusCode = res.statusCode;
                    if (statusCode >= 400) {
                        result = STATE_HTTP_ERROR;
                        return;
                    }
                    is = res.inputStream;
                    if (is == null) {
                        result = STATE_NO_BODY;
                        return;
                    }
                    content = IoUtil.readString(is);
                } catch (Throwable e) {
                    result = STATE_EXCEPTION;
                    throwable = e;
                } finally {
                    IoUtil.closeQuietly(is);
                    // Called once on every path, including the early returns inside the try block.
                    callback.onComplete(result, statusCode, content, throwable);
                }
            }
        });
    }
}
