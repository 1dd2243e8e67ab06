/*
 * Shows a web page inside the fragment. The URL comes from the arguments in onAttach or later from
 * setUrl, and both onActivityCreated and setUrl call loadWebPage. loadWebPage creates a WebView
 * once, adds it to lay_top, loads the URL and then sets up settings, link handling and the
 * progress bar. onDestroyView detaches and destroys the WebView and sets the field to null, so the
 * next view gets a new WebView.
 */
package com.teldevia.renrendaipai.fragment.teampackage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class TeamPackagefargment_Two extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.lay_top)
    RelativeLayout lay_top;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Null until loadWebPage has attached a WebView, and null again after onDestroyView.
     */
    private WebView webView;
    private WebSettings webSettings;
    private String agentId = "";
    private static String tag;
    private String url = null;


    public TeamPackagefargment_Two() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        agentId = getArguments().getString("agentId");
        // Overwrites any url that was passed to setUrl before attachment.
        url = getArguments().getString("url");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teampackagefragment_two, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadWebPage();

    }

    private void loadWebPage() {
        try {
            // webView is assigned only after addView succeeds. Before binding, lay_top is null, so
            // addView throws, the catch returns, and webView stays null for a later call to try
            // again.
            if (webView == null) {
                WebView created = new WebView(getActivity());
                lay_top.addView(created);
                webView = created;
            }
            // A null or empty url leaves the WebView attached but with nothing loaded.
            if (url == null) {
                return;
            }
            if ("".equals(url)) {
                return;
            }
        } catch (NullPointerException e) {
            return;
        }
                /*加载webView相关配置*/
        /*加载数据*/
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView, url);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Every loadWebPage call that gets past the checks applies these settings again and
        // installs new client instances.
        webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        // Together with setLoadWithOverviewMode, a page that declares a wide viewport opens zoomed
        // out to fit the screen width.
        webSettings.setUseWideViewPort(true);

        // 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        //重写WebViewClient
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

            }
        });

        //重写chromeClient
        WebChromeClient chrome = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                // progressbar is set to null by unbind, so a progress callback that arrives after
                // onDestroyView lands in the empty catch.
                try {
                    // At 100 the bar is hidden. Below that it is shown again if hidden and set to
                    // the value, for example 40.
                    if (newProgress == 100) {

                        progressbar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                    } else {
                        if (progressbar.getVisibility() == View.GONE) {
                            progressbar.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
                        }

                        progressbar.setProgress(newProgress);
                    }
                } catch (NullPointerException e) {

                }
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webView.setWebChromeClient(chrome);
        VdsAgent.setWebChromeClient(webView, chrome);
    }

    @Override
    public void onDestroyView() {
        try {
            if (webView != null) {
                // The WebView is detached from its parent and destroyed, and the field is cleared,
                // all before super.onDestroyView and unbind run.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (NullPointerException e) {

        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * If called between onAttach and onCreateView, the url is stored, but loadWebPage leaves
     * through the catch because lay_top is not bound yet; onActivityCreated then loads the stored
     * value.
     */
    public void setUrl(String url) {
        this.url = url;
        loadWebPage();
    }
}
