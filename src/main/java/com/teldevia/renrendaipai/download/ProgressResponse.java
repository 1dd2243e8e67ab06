package com.teldevia.renrendaipai.download;

import android.os.Handler;

import g.b0;
import g.k0;

import h.a0;
import h.o;
import h.o0;

public class ProgressResponse {
    /**
     * 包装响应体，读取时回调下载进度
     */
    public static final class ProgressResponseBody extends k0 {
        //实际的待包装响应体
        private final k0 responseBody;
        //进度回调接口
        DownloadCallback.Listener listener;
        Handler handler;

        public ProgressResponseBody(k0 responseBody,DownloadCallback.Listener listener,Handler handler) {
            this.responseBody = responseBody;
            this.listener=listener;
            this.handler=handler;
        }

        @Override
        public b0 T() {
            return responseBody.T();
        }

        @Override
        public long l() {
            return responseBody.l();
        }
        private o0 wrapSource(o0 source) {
            return new ProgressSource(this, source);
        }

        //包装完成的BufferedSource
        private o bufferedSource;

        @Override
        public o z0() {
            // Cached so every reader shares one wrapped source and the byte count is not split or
            // restarted.
            if (bufferedSource == null) {
                bufferedSource = a0.d(wrapSource(responseBody.z0()));
            }
            return bufferedSource;
        }
    }
}
