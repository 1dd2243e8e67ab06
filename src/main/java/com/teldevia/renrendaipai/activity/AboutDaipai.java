/*
 * Shows a titled screen that loads the about-us URL from ApiUrls in a WebView, with a progress bar
 * shown while each page loads. onCreate binds the views, then showTitle sets the title and calls
 * init, which wires up the WebView. Every loadUrl, visibility change and chrome-client step is
 * also passed to VdsAgent. The toolbar back control closes the activity.
 */
package com.teldevia.renrendaipai.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class AboutDaipai extends BaseActivity {


    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    private void init() {

        String url = ApiUrls.aboutUsPageUrl;
        webview.loadUrl(url);
        VdsAgent.loadUrl(webview, url);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift
                // between loads.
                progressBar.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                return true;
            }
        });
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webview.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webview, chromeClient);
    }


    public void showTitle() {
        toorbarTxtMainTitle.setText(R.string.about_daipai_title);
        init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.aboutdaipia_webview);
        ButterKnife.bind(this);
        // showTitle must follow ButterKnife.bind, because it and init use the bound views.
        showTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }

    @OnClick({R.id.toorbar_layout_main_back})
    public void onViewClicked() {
        this.finish();
    }

}
