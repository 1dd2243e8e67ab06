/*
 * Chrome client that hands each file-chooser request from the page to a FileChooserCallback and
 * wraps progress updates in VdsAgent notifications. The single-Uri path, made up of
 * openFileChooser and the two open*Chooser helpers, ends in startFileChooser. The multi-Uri
 * onShowFileChooser goes to handleFileChooser instead.
 */
package com.teldevia.renrendaipai.mywebview;

import android.net.Uri;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class FileChooserChromeClient extends WebChromeClient {

    /**
     * Every chooser request dereferences this field, so a null callback throws
     * NullPointerException on the first request.
     */
    private FileChooserCallback callback;

    /**
     * Creates the client with the callback that opens the file chooser.
     */
    public FileChooserChromeClient(FileChooserCallback openFileChooserCallBack) {
        this.callback = openFileChooserCallBack;
    }

    /**
     * Opens the chooser without an accepted type.
     */
    public void openDefaultChooser(ValueCallback<Uri> uploadMsg) {
        // An empty accept type is passed on as is; the callback decides what it means.
        openChooserForType(uploadMsg, "");
    }

    /**
     * Opens the chooser for the given accepted type.
     */
    public void openChooserForType(ValueCallback<Uri> uploadMsg, String acceptType) {
        callback.startFileChooser(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView mWebView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // The callback's boolean is returned unchanged. Under the WebChromeClient contract, true
        // means the callback will invoke filePathCallback later itself.
        return callback.handleFileChooser(mWebView, filePathCallback, fileChooserParams);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The capture argument is dropped; only acceptType reaches the callback.
        openChooserForType(uploadMsg, acceptType);
    }


    @Override
    public void onProgressChanged(WebView webView, int i) {
        // The two VdsAgent calls bracket the default progress handling, one just before it and one
        // just after.
        VdsAgent.onProgressChangedStart(webView, i);
        super.onProgressChanged(webView, i);
        VdsAgent.onProgressChangedEnd(webView, i);
    }

    /**
     * Implemented by the host screen so that picking files and returning the chosen Uris stay
     * outside the chrome client.
     */
    public interface FileChooserCallback {
        void startFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);

        boolean handleFileChooser(WebView mWebView,
                                  ValueCallback<Uri[]> filePathCallback,
                                  FileChooserParams fileChooserParams);
    }
}
