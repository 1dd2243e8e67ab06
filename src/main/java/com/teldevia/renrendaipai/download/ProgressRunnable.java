/*
 * Delivers one progress update on the handler's thread, using the source's running total at run
 * time and flagging done when that read reached end of stream.
 */
package com.teldevia.renrendaipai.download;

 class ProgressRunnable implements Runnable{
        final long bytesRead;
        final ProgressSource source;
        ProgressRunnable(ProgressSource source, long bytesRead) {
            this.source=source;
            this.bytesRead=bytesRead;
        }
        @Override
        public void run() {
            source.body.listener.onProgress(source.totalBytesRead,
                    source.body.contentLength(),bytesRead == -1);
        }
    }
