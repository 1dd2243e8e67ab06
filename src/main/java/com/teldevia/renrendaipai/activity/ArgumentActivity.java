/*
 * Displays one of two agreement web pages inside a WebView, chosen by the integer extra
 * "argument_code". initData() reads the extra and sets the matching title. init() then loads the
 * matching URL, turns on JavaScript and installs a client that keeps link navigation inside the
 * same WebView and toggles the progress bar while pages load. Either back view closes the screen.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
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

public class ArgumentActivity extends BaseActivity {

    @BindView(R.id.argument_img_goback)
    ImageView argument_img_goback;
    @BindView(R.id.argument_txt_goback)
    TextView argument_txt_goback;
    @BindView(R.id.argument_title)
    TextView argument_title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * A value of 1 selects the intermediary agreement and 2 the registration agreement. Anything
     * else, including the default 0 when the extra is absent, leaves the title unchanged and loads
     * no page.
     */
    private int argumentCode;
    private Intent intent;


    //初始化
    private void init() {
        if (argumentCode == 1) {
            webview.loadUrl(ApiUrls.agreementIntermediaryFitPageUrl);
            VdsAgent.loadUrl(webview, ApiUrls.agreementIntermediaryFitPageUrl);
        } else if (argumentCode == 2) {
            webview.loadUrl(ApiUrls.agreementRegisterPageUrl);
            VdsAgent.loadUrl(webview, ApiUrls.agreementRegisterPageUrl);
        }
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            // Navigation the page requests is loaded into this same WebView and marked handled by
            // returning true, so links stay inside the screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                //返回true
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressbar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // INVISIBLE hides the bar but keeps its space in the layout, so the page does not
                // shift between loads.
                progressbar.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(progressbar, View.INVISIBLE);
            }
        });
    }

    public void initData() {

        intent = getIntent();
        argumentCode = intent.getIntExtra("argument_code", 0);
        if (argumentCode == 1) {
            argument_title.setText(R.string.argument_webview_buy_title);
        } else if (argumentCode == 2) {
            argument_title.setText(R.string.argument_webview_regist_title);
        }
        init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.argument_webview);
        ButterKnife.bind(this);
        // Runs after binding because initData() and init() use the title, WebView and progress bar
        // fields.
        initData();

    }


    @OnClick({R.id.argument_img_goback, R.id.argument_txt_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.argument_img_goback:
            case R.id.argument_txt_goback:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }
}
