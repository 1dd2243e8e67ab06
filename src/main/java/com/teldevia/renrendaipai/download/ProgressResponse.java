/*
 * Wraps an OkHttp response body so that reading it reports progress. The content type and length
 * come from the wrapped body, while the source is routed through a ProgressSource.
 */
package com.teldevia.renrendaipai.download;

import android.os.Handler;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Okio;
import okio.BufferedSource;
import okio.Source;

public class ProgressResponse {
    /**
     * 包装响应体，读取时回调下载进度
     */
    public static final class ProgressResponseBody extends ResponseBody {
        //实际的待包装响应体
        private final ResponseBody responseBody;
        //进度回调接口
        DownloadCallback.Listener listener;
        Handler handler;

        public ProgressResponseBody(ResponseBody responseBody,DownloadCallback.Listener listener,Handler handler) {
            this.responseBody = responseBody;
            this.listener=listener;
            this.handler=handler;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }
        private Source wrapSource(Source source) {
            return new ProgressSource(this, source);
        }

        //包装完成的BufferedSource
        private BufferedSource bufferedSource;

        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated source() calls share one stream and one running
            // byte count instead of wrapping the body again.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
            }
            return bufferedSource;
        }
    }
}
