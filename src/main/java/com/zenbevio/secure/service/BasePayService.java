package com.zenbevio.secure.service;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayResult;

import org.json.JSONObject;

/**
 * A bank's own way of paying (its app, else its web page), run inside the pay activity. started
 * is set once the bank app has been opened; getResult is null until then.
 */
public abstract class BasePayService {
    protected final BaseActivity activity;
    protected final String provider;
    protected final WebView webView;
    protected boolean started;

    public BasePayService(Context context, String provider) {
        this.activity = (BaseActivity) context;
        this.provider = provider;
        this.webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrl(url);
            }
        });
    }

    /** jsonReqContent is the pay request, url the bank's address, jsonRespContent the backend's answer. */
    public void startPay(JSONObject jsonReqContent, String url, JSONObject jsonRespContent) {
        started = false;
    }

    public abstract boolean isAvailable();

    public abstract PayResult getResult();

    public void release() {
        webView.destroy();
    }

    /** Whether the bank's SDK is on the class path. */
    public boolean checkEnv() {
        return true;
    }

    /** The bank's settings from the manifest, if it has any. */
    public String getBankInfo() {
        return null;
    }

    protected boolean shouldOverrideUrl(String url) {
        return false;
    }
}
