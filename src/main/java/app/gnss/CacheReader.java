/*
 * Runs one HTTP GET for a cache key on the location executor and reports the outcome to a
 * cancellable callback. A lazily created singleton exposes readAsync. The worker checks
 * cancellation, clears the key's refresh flag and fetches. It reads the body as a string only when
 * the status is below 400 and a stream is present. It then closes the stream and calls onResult
 * with a result code and the status seen.
 */
package app.gnss;

import app.core.SdkCore;
import net.jalvovia.CacheKey;
import net.jalvovia.HttpResponse2;
import f.c.c.o.runtime.IoUtil;
import f.c.c.o.runtime.LocationExecutor;

import java.io.InputStream;

public class CacheReader {

    private static volatile CacheReader instance;
    private static Object classLock = new Object();
    private Object lock = new Object();

    private CacheReader() {
    }

    public static CacheReader getInstance() {
        // Double-checked locking: the unlocked check skips the monitor once the instance exists,
        // and the volatile field makes the constructed object visible to other threads.
        if (instance == null) {
            synchronized (classLock) {
                if (instance == null) {
                    instance = new CacheReader();
                }
            }
        }
        return instance;
    }

    public void readAsync(final CacheKey cacheKey, final ReadCallback callback) {
        LocationExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String content = "";
                InputStream in = null;
                int statusCode = 0;
                Throwable error = null;
                // result codes: 1 ok, 3 cancelled, 4 no response, 5 no content, 6 http error, 7 exception
                int resultCode;

                try {
                    // Cancellation is checked only once, before the request, so a cancel that
                    // arrives later still ends in a normal onResult call.
                    if (callback.isCancelled()) {
                        resultCode = 3;
                    } else {
                        cacheKey.needsRefresh = false;
                        HttpResponse2 response = SdkCore.getHttpClient().get(cacheKey);
                        if (response == null) {
                            resultCode = 4;
                        } else {
                            statusCode = response.statusCode;
                            // For status 400 and above the stream is kept only so that it gets
                            // closed, and content stays empty.
                            if (statusCode >= 400) {
                                in = response.inputStream;
                                resultCode = 6;
                            } else {
                                in = response.inputStream;
                                if (in == null) {
                                    resultCode = 5;
                                } else {
                                    content = IoUtil.readString(in);
                                    resultCode = 1;
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    error = e;
                    IoUtil.closeQuietly(in);
                    callback.onResult(7, statusCode, content, error);
                    return;
                }
                IoUtil.closeQuietly(in);
                callback.onResult(resultCode, statusCode, content, error);
            }
        });
    }

    public static abstract class ReadCallback {

        /**
         * Volatile so a cancel() made on another thread is seen by the worker's isCancelled check.
         */
        private volatile boolean cancelled = false;

        private boolean isCancelled() {
            return cancelled;
        }

        public void cancel() {
            cancelled = true;
        }

        public abstract void onResult(int errorCode, int statusCode, String content, Throwable error);
    }

}
