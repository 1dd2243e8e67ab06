/*
 * Shows one article in a WebView that is built in code and placed in lay_Top, with a button to
 * praise it. The article id, title and praise flag come from the Intent; a flag of "true" hides
 * the button at once, and otherwise onStart asks the server for the current flag. Tapping the
 * button opens a login prompt when no token is stored, or else sends the praise. A successful
 * praise animates the button, reloads the page and posts Refresh("true"), which makes
 * TeamHomepageActivity reload its list; onDestroy tears the WebView down.
 */
package com.teldevia.renrendaipai.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.Refresh;
import com.teldevia.renrendaipai.model.TeamHomePage_Praise_Model;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.widget.popup.ChannelPayer;
import com.teldevia.renrendaipai.widget.popup.callback.PayCallbackHelper;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.core.base.widget.AlertDialogBuilder;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.widget.popup.payer.DefaultChannelPayer;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class TeamHomepageDetailActivity extends BaseActivity {
    private Intent intent;
    private TextView titleText;
    private LinearLayout backLayout;
    private WebView webView;
    private WebSettings webSettings;
    private TeamHomePage_Praise_Model praiseStatus;
    private uploadpicModel praiseResult;
    private String articleId;
    private String title;
    /**
     * Praise flag held as a string, where only "true" counts as praised. It is set from the Intent
     * and overwritten by showPraiseState, after which a "true" value stops onStart from querying
     * again.
     */
    private String praise;
    private String pageUrl;
    private ImageButton praiseButton;
    private AlertDialogBuilder dialog;
    private ProgressBar progressBar;
    private ChannelPayer primaryPresenter;
    private ChannelPayer secondaryPresenter;
    @BindView(R.id.lay_top)
    RelativeLayout lay_Top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(TeamHomepageDetailActivity.this);
        setContentView(R.layout.teamhomepagedetail);
        // Binding must happen before lay_Top is used below; until then that field is null.
        ButterKnife.bind(this);
        intent = getIntent();
        articleId = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        praise = intent.getStringExtra("praise");
        // The article id is appended directly to the base URL, so id "42" gives the base followed
        // by 42.
        pageUrl = ApiUrls.sysMessagePageUrl
                + articleId;
        primaryPresenter = new DefaultChannelPayer();
        secondaryPresenter = new PayCallbackHelper();
        titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        praiseButton = (ImageButton) findViewById(R.id.temahomepagedetail_imagebutton);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        titleText.setText("文章详情");
        // Any other value, including a missing extra (null), keeps the button visible.
        if ("true".equals(praise)) {
            praiseButton.setVisibility(View.GONE);
        }
        praiseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                // An empty or null token counts as not logged in, so the login prompt is shown
                // instead of sending the request.
                if (TextUtils.isEmpty(AppState.token)) {
                    showLoginDialog();
                } else {
                    submitPraise();
                }
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                finish();
            }
        });
        // The WebView is created here instead of being inflated, then added as a child of lay_Top;
        // onDestroy removes it from that parent again.
        webView = new WebView(getApplicationContext());
        lay_Top.addView(webView);
        init();
    }

    /**
     * Loads pageUrl, enables JavaScript, wide viewport with overview mode, single-column layout
     * and zoom support, then installs a client that keeps links inside this WebView and toggles
     * progressBar on page start and finish. handlePraiseResult calls it again to reload the
     * article.
     */
    private void init() {
        String url = pageUrl;
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView, url);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
            }
        });

    }

    /**
     * The dialog is shown first and then filled with the message, hidden title, top image and
     * button labels. The first button only dismisses; the second opens LoginActivity, sets
     * AppState.bidStatus to 0 and dismisses.
     */
    public void showLoginDialog() {
        final MessageDialog2 betDialog = new MessageDialog2(this);
        betDialog.show();

        betDialog.setContent(getResources().getString(R.string.TeamHomepageDetailActivity_dialog_msg)).hideTitle().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips)).setButton1Text("取消").setButton2Text("去登录");
        betDialog.setButtonListeners(new DialogClickListener() {
                                         @Override
                                         public void onClick() {
                                             if (betDialog != null)
                                                 betDialog.dismiss();
                                         }
                                     }
                , new DialogClickListener() {
                    @Override
                    public void onClick() {
                        intent = new Intent(TeamHomepageDetailActivity.this,
                                LoginActivity.class);
                        AppState.bidStatus = 0;
                        startActivity(intent);
                        if (betDialog != null)
                            betDialog.dismiss();
                    }
                });
    }

    /**
     * Sends the article as "id" together with the token. The reply is stored in praiseStatus and
     * passed to showPraiseState, while an error only shows a toast and leaves the button as it is.
     */
    public void queryPraiseState() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("id", articleId);
        params.put("token", AppState.token);

        GsonRequest<TeamHomePage_Praise_Model> request = new GsonRequest<TeamHomePage_Praise_Model>(
                Request.Method.POST, ApiUrls.sysMessageUrl,
                TeamHomePage_Praise_Model.class, params,
                new Response.Listener<TeamHomePage_Praise_Model>() {

                    @Override
                    public void onResponse(TeamHomePage_Praise_Model response) {
                        praiseStatus = response;
                        showPraiseState();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showShortToast(TeamHomepageDetailActivity.this, ErrorMessages.getErrorMessage(volleyError,TeamHomepageDetailActivity.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Sends the article as "messageId" (the query uses "id") together with the token; the reply
     * goes to praiseResult and then handlePraiseResult.
     */
    public void submitPraise() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("messageId", articleId);
        params.put("token", AppState.token);
        GsonRequest<uploadpicModel> request = new GsonRequest<uploadpicModel>(
                Request.Method.POST, ApiUrls.praiseUrl,
                uploadpicModel.class, params,
                new Response.Listener<uploadpicModel>() {

                    @Override
                    public void onResponse(uploadpicModel response) {
                        praiseResult = response;
                        handlePraiseResult();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showShortToast(TeamHomepageDetailActivity.this, ErrorMessages.getErrorMessage(volleyError,TeamHomepageDetailActivity.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void handlePraiseResult() {
        // There are three outcomes: "0000" animates, reloads and tells the list to refresh; "9003"
        // brings up the login prompt; any other code still animates and shows the same "已赞" toast
        // but posts no event and does not reload.
        if ("0000".equals(praiseResult.getErrorCode())) {
            startanimatior(praiseButton);
            init();
            ToastUtil.showShortToast(TeamHomepageDetailActivity.this, "已赞");
            // TeamHomepageActivity receives this in onEventMainThread, clears its list and fetches
            // it again from page 1.
            EventBus.getDefault().post(new Refresh("true"));

        } else if ("9003".equals(praiseResult.getErrorCode())) {
            showLoginDialog();
        } else {
            startanimatior(praiseButton);
            ToastUtil.showShortToast(TeamHomepageDetailActivity.this, "已赞");
        }
    }

    public void showPraiseState() {
        // Nothing changes unless the code is "0000". A reply whose flag is "true" hides the button
        // and, through the updated praise field, stops later onStart calls from querying again.
        if ("0000".equals(praiseStatus.getErrorCode())) {
            praise = praiseStatus.getData().getPraise();
            if (praise != null && "true".equals(praise)) {
                praiseButton.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in this order: detach from the parent, stop loading, switch off
        // JavaScript, clear history and content, drop child views, then destroy. A
        // NullPointerException during these steps is caught and ignored, so super.onDestroy and
        // the lines after it still run.
        try {
            if (webView != null) {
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
            }
        } catch (NullPointerException e) {
        }
        super.onDestroy();
        // The queue's c receives "tag", the same string every request in this class was passed to
        // L.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The query runs only when all three conditions hold: a token is stored, praise is not
        // "true", and the device is online. Example: a user logged in and opened with praise
        // "false" gets a query, which may then hide the button.
        if (!TextUtils.isEmpty(AppState.token) && !"true".equals(praise) && NetworkUtils2.isConnected(this)) {
            queryPraiseState();
        }
    }

    /**
     * Scales X and Y together through 0, 0.5, 1, 0.5 and back to 0 over 1000 ms with deceleration.
     * The view therefore ends at zero scale and looks gone, although its visibility is unchanged.
     */
    public void startanimatior(View view) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", 0.0f,
                0.5f, 1.0f, 0.5f, 0.0f);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleY", 0.0f,
                0.5f, 1.0f, 0.5f, 0.0f);
        set.setDuration(1000);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(animator).with(animator1);
        set.start();
    }

}
