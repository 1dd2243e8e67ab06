/*
 * Receives an OkHttp response on the network thread. In download mode it streams the body into the
 * file given by setFile, then hands success or failure to the listener through the Handler.
 * Outside download mode the response is passed to onSuccess unread. If either the listener or the
 * handler is null, no callback is posted at all.
 */
package com.teldevia.renrendaipai.download;

import android.os.Handler;

import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileCallback implements Callback {
    private Handler handler;
    private DownloadCallback.Listener listener;
    private File file;
    private boolean isDownload;


    public FileCallback(Handler handler, DownloadCallback.Listener listener,boolean isDownload) {
        this.handler = handler;
        this.listener = listener;
        this.isDownload=isDownload;
    }

    /**
     * Precondition: setFile has been called. Otherwise this throws a NullPointerException, which
     * the IOException handler in onResponse does not catch.
     */
    private void writeToFile(okhttp3.Call call, Response response) throws IOException {
        if (file == null) {
            throw new NullPointerException("downFile == null");
        }
        byte b[] = new byte[2048];
        int len;
        InputStream inputStream = response.body().byteStream();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            while ((len = inputStream.read(b)) != -1) {
                fos.write(b, 0, len);
            }
            fos.flush();
        } finally {
            // The nested finally blocks close the input stream first and still close the file
            // stream if that first close throws.
            try {
                inputStream.close();
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }
        }
        // The response is passed as null because its body has already been consumed; the listener
        // gets the file path instead.
        notifySuccess(call, null);
    }

    private void notifySuccess(final okhttp3.Call call, final Response response) {
        if (null == listener || null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(call, response, file == null ? null : file.getAbsolutePath());
            }
        });
    }

    public FileCallback setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public void onFailure(final okhttp3.Call call, final IOException e) {
        if (null == listener || null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(call, e);
            }
        });
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {
        if (isDownload) {
            try {
                // A non-2xx status closes the body and is reported through onFailure, with the
                // status code in the message.
                if (!response.isSuccessful()) {
                    response.body().close();
                    throw new IOException("Unexpected code " + response.code());
                }
                writeToFile(call, response);
            } catch (IOException e) {
                onFailure(call, e);
            }
        }else{
            notifySuccess(call, response);
        }
    }
}
