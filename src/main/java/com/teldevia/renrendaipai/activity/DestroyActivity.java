/*
 * Runs a two-step account-cancellation screen. Step one shows a page in an embedded web view and
 * an agreement checkbox; the next button only proceeds while the checkbox flag is set. It then
 * posts a check request, and a success code swaps to the second layout and loads the step-two
 * page. In step two the submit button posts the cancellation, and on success it clears the
 * in-memory login fields in AppState and one stored preference before a dialog sends the user back
 * to the main screen. Both requests send AppState.token and carry TAG, so onDestroy can cancel any
 * that are still pending.
 */
package com.teldevia.renrendaipai.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.SimpleTitleDialog;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.SharedPrefsUtil;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DestroyActivity extends AppCompatActivity {

    /**
     * Used as the request tag for both network calls, so cancelAll(TAG) in onDestroy removes
     * exactly this screen's pending requests.
     */
    private static final String TAG = "DestroyActivity";

    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.imgArgument)
    ImageView imgArgument;
    @BindView(R.id.txtCancelArgument)
    TextView txtCancelArgument;

    @BindView(R.id.lay_destroy_1)
    RelativeLayout layDestroy1;  //第一页布局

    //第二页布局
    @BindView(R.id.cancle_btn)
    TextView cancleBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.lay_destroy_2)
    LinearLayout layDestroy2;   //第二页布局
    @BindView(R.id.lay_bottom)
    RelativeLayout layBottom;

    @BindView(R.id.tbs_webview)
    WebView webview;

    @BindView(R.id.progressCirclebar)
    ProgressBar progressCirclebar;

    /**
     * Set in init during onCreate and reused by onPause and onResume, which toggle settings on it;
     * those callbacks rely on init having already run.
     */
    private WebSettings webSettings;

    /**
     * Checkbox state for the agreement. It starts false, so the next button is refused until
     * imgArgument has been tapped an odd number of times.
     */
    private boolean bln = false;

    private String savedToken;
    private String savedPhone;
    /**
     * Shared by the agreement and cancel branches; each branch overwrites it before use, so it
     * only ever holds the last launched intent.
     */
    private Intent intent;

    /**
     * Single handler for all six clickable ids. Taps reach it through the listeners installed by
     * the binding class, and the switch picks the action by view id.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.next_btn, R.id.imgArgument, R.id.txtCancelArgument,
    R.id.cancle_btn, R.id.submit_btn})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.next_btn:    //同意协议，申请注销
                // Without the flag the check request is never sent; a toast asks the user to tick
                // the agreement instead.
                if(bln){
                    requestUserCancelCheck();

                }else {
                    ToastUtil.showShortToast(DestroyActivity.this,"请勾选下方我已阅读并同意《注销协议》");
                }

                break;
            case R.id.imgArgument:
                // Each tap flips the flag and updates both the check image and the next button
                // background, so the button looks enabled only when a tap would proceed.
                bln = !bln;
                if(bln){
                    imgArgument.setImageDrawable(getResources().getDrawable(R.drawable.radio_check));
                    nextBtn.setBackground(getResources().getDrawable(R.drawable.login_button_style_1));
                }else {
                    imgArgument.setImageDrawable(getResources().getDrawable(R.drawable.radio_uncheck));
                    nextBtn.setBackground(getResources().getDrawable(R.drawable.login_button_style_false_1));
                }
                break;

            case R.id.txtCancelArgument: //注销协议
                // Opens the agreement in a separate web view screen, passing the title and the
                // page address as extras.
                intent = new Intent(DestroyActivity.this, AoTuWebviewActivity.class);
                intent.putExtra("title", "注销协议");
                intent.putExtra("url", ApiUrls.destroyPageUrl);
                startActivity(intent);
                break;
            //第二页相关：
            case R.id.cancle_btn://取消并返回主界面
                intent = new Intent(DestroyActivity.this, MainActivity.class);
                // The shared tab index is set to 4 before the main screen is started. The success
                // dialog uses 1 instead, so the two exits differ only in this value.
                AppState.mainTabIndex = 4;
                startActivity(intent);
                finish();
                break;
            case R.id.submit_btn://确认注销并返回首页
                requestCancelAccount();
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destroy);
        // Registers with the application's activity stack. onDestroy removes the same entry, so
        // the two calls must stay paired.
        DSLApplication.getInstance().addActivity(this);
        // Binding has to come before initViews, because initViews and init dereference the bound
        // views.
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        toorbarTxtMainTitle.setText("注销账户");

        // Html.fromHtml colours only the agreement title inside the sentence; the leading text
        // keeps the view's default colour.
        txtCancelArgument.setText(Html.fromHtml("我已阅读并同意<font color='#2CB4F0'>《注销协议》</font>"));

        init();
    }

    private void init() {
        // The step-one load is issued before the settings and clients below are applied, and the
        // same web view later receives the step-two page.
        webview.loadUrl(ApiUrls.destroyStep1PageUrl);
        VdsAgent.loadUrl(webview, ApiUrls.destroyStep1PageUrl);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);//设置可以访问文件
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        //这个属性是设置图片合适webview大小来显示
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //是否需要设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        //设置是否支持缩放
        webSettings.setSupportZoom(true);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // Every link is loaded back into this same web view, and returning true marks the
            // navigation as handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重写此方法，当有新的链接的时候，在当前页面点击打开
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                return true;
            }
        });

        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Any lower value makes it visible again if it is hidden
                // and sets the value, so the bar reappears for each later load, such as the
                // step-two page.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                } else {
                    if (View.GONE == progressbar.getVisibility()) {
                        progressbar.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
                    }
                    progressbar.setProgress(newProgress);
                }
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webview.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webview, chromeClient);
    }

    /**
     * 判断是否可以注销
     */
    public void requestUserCancelCheck() {
        // The spinner stays visible until either listener sets it to INVISIBLE, which keeps its
        // layout space rather than collapsing it.
        progressCirclebar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progressCirclebar, View.VISIBLE);
        Map<String, String> localHashMap = new HashMap<String, String>();
        localHashMap.put("token", AppState.token);

        GsonRequest localGsonRequest = new GsonRequest(
                Request.Method.POST,
                "https://m.service.example//user/userCancelCheck.do?channel=android",
                ObjectModel.class, localHashMap,
                new Response.Listener<ObjectModel>() {
                    @Override
                    public void onResponse(final ObjectModel objectModel) {
                        progressCirclebar.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(progressCirclebar, View.INVISIBLE);
                        // The code "0000" means cancellation is allowed: step one is hidden, step
                        // two is shown, and the step-two page is loaded. Any other code shows the
                        // server's message, and the screen stays on step one.
                        if ("0000".equals(objectModel.getErrorCode())) {   //可以注销
                            layDestroy1.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(layDestroy1, View.GONE);
                            layDestroy2.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(layDestroy2, View.VISIBLE);

                            webview.loadUrl(ApiUrls.destroyStep2PageUrl);
                            VdsAgent.loadUrl(webview, ApiUrls.destroyStep2PageUrl);

                        } else {
                            showErrorDialog(objectModel.getErrorMsg());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError localVolleyError) {
                        progressCirclebar.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(progressCirclebar, View.INVISIBLE);
                        // Network or parse failures are turned into a message by ErrorMessages and
                        // shown as a toast. The screen does not change.
                        ToastUtil.showShortToast(DestroyActivity.this, ErrorMessages.getMessage(localVolleyError, DestroyActivity.this));
                    }
                });

        localGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(localGsonRequest);
    }

    /**
     * 申请注销
     */
    public void requestCancelAccount() {
        progressCirclebar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progressCirclebar, View.VISIBLE);
        Map<String, String> localHashMap = new HashMap<String, String>();
        localHashMap.put("token", AppState.token);

        GsonRequest localGsonRequest = new GsonRequest(
                Request.Method.POST,
                "https://m.service.example//user/userCancel.do?channel=android",
                ObjectModel.class, localHashMap,
                new Response.Listener<ObjectModel>() {
                    @Override
                    public void onResponse(final ObjectModel objectModel) {
                        progressCirclebar.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(progressCirclebar, View.INVISIBLE);
                        // On success the session is cleared first, then the dialog is shown and
                        // "1" is reported. Any other result shows the server message and reports
                        // "0".
                        if (objectModel != null && "0000".equals(objectModel.getErrorCode())) {
                            clearLoginSession();

                            showSuccessDialog();

                            //上报注销结果
                            AnalyticsReporter.reportWrittenOff("1");

                        } else {
                            showErrorDialog(objectModel != null ? objectModel.getErrorMsg() : "");
                            AnalyticsReporter.reportWrittenOff("0");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError localVolleyError) {
                        progressCirclebar.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(progressCirclebar, View.INVISIBLE);
                        ToastUtil.showShortToast(DestroyActivity.this, ErrorMessages.getMessage(localVolleyError, DestroyActivity.this));
                    }
                });

        localGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(localGsonRequest);
    }


    /**
     * 退出的时候，清除登录时候的内容
     */
    private void clearLoginSession(){
        //更改保持的token
        AppState.loginToken = "";
        // Login fields are reset to fixed values: strings become empty, and loginState,
        // accountType and loginMode get the constants shown.
        AppState.loginPhone = "";
        AppState.loginState = 1;
        AppState.accountType = "2";
        AppState.userName = "";
        AppState.userAvatar = "";
        AppState.loginMode = 1;

        /** 清空退出清除：*/
        SharedPrefsUtil.clear(this,"ZD_DENGLU");

        /** 推送的tag标签 */
        Set<String> tagset = new HashSet<String>();
        tagset.add(AppState.userId);
        /** U-meng用户登出时的接口 */
        MobclickAgent.onProfileSignOff();
        // The analytics user id is cleared while AppState.userId still holds its value. The
        // identity fields and token are emptied only afterwards, with the token last.
        AbstractGrowingIO.getInstance().clearUserId();
        AppState.userId = "";
        AppState.userAccount = "";
        AppState.userInfo = "";
        AppState.token = "";
    }


    //错误弹框class
    public void showErrorDialog(String message) {
        // The dialog is shown first and configured afterwards; the setters chain off hideTitle.
        SimpleTitleDialog dialog = new SimpleTitleDialog(this);
        dialog.show();
        dialog.hideTitle()
                .setTopImage(DestroyActivity.this.getResources().getDrawable(R.mipmap.top_img_tips))
                .setContent(message)
                .setButtonText("确定");
        dialog.setButtonListeners(new DialogClickListener() {

            @Override
            public void onClick() {
                // The button only dismisses the dialog and leaves the current step visible, so the
                // user can try the same action again.
                dialog.dismiss();
            }
        });
    }

    //注销成功的弹框class
    public void showSuccessDialog() {
        SimpleTitleDialog dialog = new SimpleTitleDialog(this);
        dialog.show();
        dialog.hideTitle()
                .setTopImage(DestroyActivity.this.getResources().getDrawable(R.mipmap.top_img_ok))
                .setContent("账户已注销")
                .setButtonText("确定");
        dialog.setButtonListeners(new DialogClickListener() {

            @Override
            public void onClick() {
                // Dismisses the dialog, selects tab 1, starts the main screen and finishes this
                // one, so back navigation does not return here.
                dialog.dismiss();
                Intent inteTentP=new Intent(DestroyActivity.this,
                        MainActivity.class);
                AppState.mainTabIndex = 1;
                startActivity(inteTentP);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the web view. cancelAll(TAG) then drops queued requests so their listeners do
        // not touch this finished screen's views.
        if (webview != null) {
            webview.destroy();
        }

        DSLApplication.getInstance().removeActivity(this);
        DSLApplication.getRequestQueue().cancelAll(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The web view is paused and resumed along with the activity. onResume turns JavaScript
        // back on each time the screen returns.
        webview.onPause();
        webSettings.setLightTouchEnabled(false);
        webSettings.setJavaScriptEnabled(false);
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
        webSettings.setJavaScriptEnabled(true);
    }


}
