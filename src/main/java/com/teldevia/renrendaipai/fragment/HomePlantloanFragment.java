/*
 * Shows a single remote page inside a WebView with JavaScript enabled, plus a progress bar that is
 * visible while a page loads. onCreateView inflates the layout, and onActivityCreated then calls
 * initViews, which finds the WebView and bar through getView() and configures the WebView. The
 * WebViewClient keeps every followed link inside the same WebView. Each load, visibility change
 * and progress callback is also reported to VdsAgent.
 */
package com.teldevia.renrendaipai.fragment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldevia.renrendaipai.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 首页抵押车贷fragment
 */

public class HomePlantloanFragment extends Fragment{
    private ProgressBar progressBar;
    private WebView webView;
    private ProgressDialog progressDialog=null;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against a container; the returned view is attached by the fragment framework.
        return inflater.inflate(R.layout.homeplantloanfragment,null);
    }
    public void initViews(){
        // getView() is non-null here only because onActivityCreated runs after onCreateView has
        // returned the inflated layout.
        webView=getView().findViewById(R.id.webview);
        progressBar= getView().findViewById(R.id.progressbar);
        setupWebView();
    }
    private void setupWebView() {
        //加载网页资源
        webView.loadUrl("http://api.test.carloan.example/pages/more/car_licence_loan.jsp");
        // The same URL is passed to VdsAgent so its tracking records this load alongside the
        // WebView call above.
        VdsAgent.loadUrl(webView, "http://api.test.carloan.example/pages/more/car_licence_loan.jsp");
        //设置Web视图
        webView.getSettings().setJavaScriptEnabled(true);  //设置是否应该执行在WebView中运行的JavaScript。
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // INVISIBLE keeps the bar's space in the layout while hiding it, unlike GONE.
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
                //网页重新定向,所有的跳转都在WebView中
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                // Returning true tells the WebView the app handled the URL. Together with the
                // loadUrl above, every navigation stays in this WebView instead of leaving for
                // another app.
                return true;
            }
        });
        WebChromeClient webChrome = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // This chrome client only reports progress to VdsAgent. newProgress never drives
                // progressBar, which just toggles on page start and finish.
                VdsAgent.onProgressChangedStart(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webView.setWebChromeClient(webChrome);
        VdsAgent.setWebChromeClient(webView, webChrome);
    }


}
