/*
 * Counts bytes as the wrapped body is read and posts a ProgressRunnable after every read, but only
 * when the body has both a handler and a listener.
 */
package com.teldevia.renrendaipai.download;

import okio.Buffer;
import okio.Source;
import okio.ForwardingSource;

import java.io.IOException;

 class ProgressSource extends ForwardingSource {

    // 当前读取字节数
     long totalBytesRead = 0L;
    final ProgressResponse.ProgressResponseBody body;

    ProgressSource(ProgressResponse.ProgressResponseBody body, Source delegate) {
        super(delegate);
        this.body=body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        if(body.handler!=null&&body.listener!=null){
            // End of stream returns -1, which adds 0, so reads of 2048, 100 and then -1 give
            // totals of 2048, 2148 and 2148.
            totalBytesRead += bytesRead != -1 ? bytesRead : 0;
            // 激活回调
            body.handler.post(new ProgressRunnable(this, bytesRead));
        }
        return  bytesRead;
    }
}
