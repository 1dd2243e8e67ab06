/*
 * Shows a show-off web page for one bid number in a WebView and lets the user share a screenshot
 * of it to WeChat, WeChat Moments, QQ or Qzone through the Umeng share board. Before the board can
 * open, the share button needs storage permission and a ShowTip event whose tip is "true"; that
 * event loads the saved screenshot into shareImage, sets screenshotReady and opens the board, so
 * later clicks open the board at once. A successful share posts the bid number and channel to the
 * server, and handleShareCallback uses the reply to decide whether the red-packet dialog appears,
 * which can lead on to CouponQrDialog and copying a WeChat ID. Server calls go through the
 * application's Volley queue, and EventBus registration runs from onCreate to onDestroy.
 */
package com.teldevia.renrendaipai.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.CouponQrDialog;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.dialog.ShareOpenDialog;
import com.teldevia.renrendaipai.dialog.SimpleTitleDialog;
import com.teldevia.renrendaipai.event.ShowTip;
import com.teldevia.renrendaipai.model.CouponDialogModel;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.model.ShareDialogCallbackModel;
import com.teldevia.renrendaipai.model.ShareDialogModel;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.screenshot.ScreenshotUtils;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WeChatUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PermissionListener so that AndPermission, fed from onRequestPermissionsResult,
 * reports request outcomes to onSucceed and onFailed on this activity.
 */
public class ShowOffwebviewActivity extends BaseActivity implements PermissionListener{

    private static final int REQUEST_CODE_DEFAULT = 100;
    private static final int REQUEST_CODE_PERMISSION = 101;
    private static final int REQUEST_CODE_EXTRA = 300;

    private LinearLayout toolbarBack;
    private TextView titleView;

    private String orderId = "";
    private String bidNumber = "";

    private TextView shareButton;
    private WebView webView;
    private ProgressBar progressBar;
    private WebSettings webSettings;
    private ShareAction shareAction;
    private UMShareListener shareListener;
    private UMImage shareImage;
    private Intent launchIntent;
    /**
     * Set to true only when a "true" ShowTip arrives and never set back, so after the first
     * screenshot every click reuses the same shareImage.
     */
    private Boolean screenshotReady = false;
    private String sharePlatform = ""; //分享渠道
    /**
     * "1" is the value that means no red-packet dialog; handleShareCallback resets it to "1"
     * before reading each reply.
     */
    private String shared = "1";  //是否成功分享
    private ShareDialogCallbackModel shareCallbackModel; //是否给红包回调
    private ShareDialogModel shareDialogModel; //是否给红包请求
    private CouponDialogModel couponDialogModel; //是否给优惠券
    private String hbAmount; //红包金额

    //////////////////////////////////////二维码//////////////////
    private String erCodeUrl;
    /**
     * Like erCodeUrl above and hbAmount, this is copied from the latest successful share callback
     * reply, and showRedPacketDialog copies it to the clipboard before launching WeChat; before
     * any reply it is null.
     */
    private String wxCode;

    /**
     * 拒绝时，创建让用户跳转到设置页面的Intent
     *
     * @see #showPermissionTip()
     */
    private Intent createAppSettingsIntent() {
        Intent intent = new Intent();
        // The new-task flag lets the settings screen start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Together the two branches cover every SDK level, because FROYO is level 8 and
        // GINGERBREAD is level 9; the newer path opens this package's details screen through a
        // package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // 9以上，跳转到该应用的系统设置界面
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // 9以下，跳转到该应用的系统设置界面
            intent.setAction(Intent.ACTION_VIEW);
            // The older path names the settings app's InstalledAppDetails component directly and
            // passes the package name as an extra.
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }

    private void init() {
        // The bid number is appended directly, e.g. bidNumber "B123" gives showOffPageUrl followed
        // by "B123"; onCreate turns a missing extra into "" first, so the URL never ends in
        // "null".
        String url = ApiUrls.showOffPageUrl + bidNumber;
        webView.loadUrl(url);
        // Each loadUrl, visibility change and click in this class is followed by the matching
        // VdsAgent call with the same arguments, which reports it to the GrowingIO SDK.
        VdsAgent.loadUrl(webView, url);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode fits the page to the screen width, and zoom is allowed
        // with the built-in controls; the app cache is turned off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setSupportZoom(true);

        // The client shows progressBar while a page loads and hides it when loading finishes, so
        // progressBar must be bound before init runs.
        webView.setWebViewClient(new WebViewClient() {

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

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true tells the WebView
                // the app has handled the navigation itself.
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                return true;
            }

        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the share SDK can complete callbacks for shares
        // that went through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_webview_show_off);

        // Registration is needed for onEventMainThread to receive ShowTip events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        launchIntent = getIntent();
        orderId = launchIntent.getStringExtra("orderId");
        bidNumber = launchIntent.getStringExtra("bidNumber");

        webView = (WebView) findViewById(R.id.webview_share);

        // Must run before init(), which concatenates bidNumber into the page URL.
        if (bidNumber == null) {
            bidNumber = "";
        }

        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        toolbarBack = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        titleView = (TextView) findViewById(R.id.toorbar_txt_main_title);
        titleView.setText("炫耀赢免单");
        shareButton = (TextView) findViewById(R.id.btn);

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // Called after webView and progressBar are bound, since init loads the page and its client
        // uses the progress bar.
        init();

        // One listener instance serves every share started from the board, so its effects on
        // sharePlatform and the server callback apply to each share.
        shareListener = new UMShareListener() {

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Favorites are matched by enum name; they get their own toast and no server
                // callback.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    ToastUtil.showToast(ShowOffwebviewActivity.this, platform + " 收藏成功啦");
                } else {
                    // Platforms in this list get neither a toast nor a server callback; any other
                    // platform, including the four on the board, gets both.
                    if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                            && platform != SHARE_MEDIA.EMAIL
                            && platform != SHARE_MEDIA.FLICKR
                            && platform != SHARE_MEDIA.FOURSQUARE
                            && platform != SHARE_MEDIA.TUMBLR
                            && platform != SHARE_MEDIA.POCKET
                            && platform != SHARE_MEDIA.PINTEREST

                            && platform != SHARE_MEDIA.LINKEDIN
                            && platform != SHARE_MEDIA.INSTAGRAM
                            && platform != SHARE_MEDIA.GOOGLEPLUS
                            && platform != SHARE_MEDIA.YNOTE
                            && platform != SHARE_MEDIA.EVERNOTE) {
                        ToastUtil.showToast(ShowOffwebviewActivity.this, platform + " 分享成功啦");

                        // Sets the channel string later posted as "recollections"; a platform
                        // outside these four leaves sharePlatform at its previous value, "" at
                        // first. For example, a Moments share sets "pyq" and then
                        // requestShareCallback posts it.
                        if (platform.equals(SHARE_MEDIA.QQ)) {
                            sharePlatform = "qq";
                        } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                            sharePlatform = "qzone";
                        } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                            sharePlatform = "weixin";
                        } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            sharePlatform = "pyq";
                        }
                        //分享成功后查询是否给红包
                        requestShareCallback();
                    }
                }
            }
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Failures use the same exclusion list but only show a toast; no server call is
                // made.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.LINKEDIN
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {

                    ToastUtil.showToast(ShowOffwebviewActivity.this, platform + " 分享失败啦");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // Cancellation toasts for every platform, with no exclusion list.
                ToastUtil.showToast(ShowOffwebviewActivity.this, platform + " 分享取消了");
            }
            @Override
            public void onStart(SHARE_MEDIA arg0) { }
        };

        // The board only offers these four platforms; openShareBoard reuses this action each time
        // it opens the board.
        shareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Maps the tapped platform to the same channel strings used in onResult,
                        // but this value only goes to analytics, at tap time and before the share
                        // outcome is known; other platforms report "".
                        String shareBillChannel = "";
                        if  (share_media == SHARE_MEDIA.QQ) {
                            shareBillChannel = "qq";
                        } else if (share_media == SHARE_MEDIA.QZONE) {
                            shareBillChannel = "qzone";
                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            shareBillChannel = "weixin";
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            shareBillChannel = "pyq";
                        }

                        AnalyticsReporter.reportShowOffWinningBill(shareBillChannel);

                        // A fresh ShareAction per tap carries the text, the current shareImage and
                        // the chosen platform, and reports the outcome to shareListener.
                        new ShareAction(ShowOffwebviewActivity.this).withText("炫耀时刻")
                                .withMedia(shareImage)
                                .setPlatform(share_media)
                                .setCallback(shareListener)
                                .share();
                    }
                });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnalyticsReporter.reportShowForFree();
                onShareButtonClicked();
            }
        });


    }




    /**
     * 截屏
     */
    public void onEventMainThread(ShowTip event) {
        // Only the tip "true" acts; any other tip is ignored and the board stays closed.
        if ("true".equals(event.getTip())) {
            screenshotReady = true;
            // The image always comes from the fixed name ScreenshotUtil.png in the app's external
            // pictures directory.
            String screenUrl = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath() + "/ScreenshotUtil.png";

            // BitmapFactory.decodeFile returns null when the file is absent or cannot be decoded.
            Bitmap bitmap = BitmapFactory.decodeFile(screenUrl);
            shareImage = new UMImage(this, bitmap);
            shareImage.compressStyle = UMImage.CompressStyle.SCALE;
            // Opening the board here means the click that asked for the screenshot needs no second
            // tap.
            openShareBoard();
        }
    }

    /**
     * 分享按钮点击
     */
    public void onShareButtonClicked(){
        // Once a screenshot has been loaded, clicks skip capturing and open the board with the
        // stored shareImage.
        if (screenshotReady) {
            openShareBoard();
        } else {
            // Capture runs only when both storage permissions are held; otherwise the request uses
            // code 101, adds CAMERA, and the outcome returns through onRequestPermissionsResult to
            // onSucceed or onFailed.
            if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ScrollView scrView = (ScrollView) findViewById(R.id.srcoll_view);
                ScreenshotUtils.captureScrollView(ShowOffwebviewActivity.this, scrView);
            } else {
                AndPermission.with(ShowOffwebviewActivity.this).requestCode(101).permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE).send();
            }
        }
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        // 权限申请成功回调
        ScrollView scrView = (ScrollView) findViewById(R.id.srcoll_view);
        // Captures for any request code, so every granted request from this activity starts a
        // capture.
        ScreenshotUtils.captureScrollView(ShowOffwebviewActivity.this, scrView);
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        // 权限申请失败回调
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // The tip appears only when a denied permission is marked as always denied; otherwise
            // the failure is silent and the next click asks again.
            showPermissionTip();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 最后一个参数是上面的this
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only requests tagged "tag"; the coupon and upload requests carry no tag, so they
        // are not cancelled here.
        DSLApplication.getRequestQueue().cancelAll("tag");
        EventBus.getDefault().unregister(this);
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 权限被拒绝提示
     */
    private void showPermissionTip() {

        MessageDialog2 dialog2 = new MessageDialog2(this);
        // The dialog is shown before its content is set, and each setter returns the dialog so the
        // calls can chain.
        dialog2.show();
        dialog2.hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setContent("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setButton1Text("取消")
                .setButton2Text("确定");
        dialog2.setButtonListeners(new DialogClickListener() {
                                       @Override
                                       public void onClick() {
                                           if (dialog2 != null) {
                                               dialog2.dismiss();
                                           }
                                       }
                                   },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        // The confirm button opens this app's settings screen, then dismisses the
                        // dialog.
                        Intent intent = createAppSettingsIntent();
                        startActivity(intent);
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    }
                });
    }

    /**
     * Posts the token to cancelShowRedPacketUrl and ignores both reply and error; it runs when the
     * user accepts the red-packet dialog.
     */
    public void requestTokenRefresh() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        Request request = new GsonRequest<>(Request.Method.POST,
                ApiUrls.cancelShowRedPacketUrl,
                ObjectModel.class,
                params,
                new Response.Listener<ObjectModel>() {
                    @Override
                    public void onResponse(ObjectModel response) {

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }


    /**
     * 分享成功回调是否给红包
     */
    public void requestShareCallback() {
        Map<String, String> params = new HashMap<>();
        // Uses bidNumber and whatever sharePlatform holds when called, which onResult has just set
        // for the four board platforms.
        params.put("bidNumber", bidNumber);
        params.put("recollections", sharePlatform);
        params.put("token", AppState.token);
        Request request = new GsonRequest<>(Request.Method.POST,
                ApiUrls.shareSuccessUrl,
                ShareDialogCallbackModel.class,
                params,
                new Response.Listener<ShareDialogCallbackModel>() {
                    @Override
                    public void onResponse(ShareDialogCallbackModel response) {
                        // Only a parsed reply reaches handleShareCallback; network or parse errors
                        // are dropped, so no dialog appears.
                        shareCallbackModel = response;
                        handleShareCallback();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * 分享弹出窗口是否给红包
     */
    public void requestShareDialogInfo() {
        // The reply goes to showHongbaoIfShared, which decides whether the red-packet dialog
        // opens.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        Request request = new GsonRequest<>(Request.Method.POST,
                ApiUrls.canShareCheckUrl,
                ShareDialogModel.class,
                params,
                new Response.Listener<ShareDialogModel>() {
                    @Override
                    public void onResponse(ShareDialogModel response) {

                        shareDialogModel = response;
                        showHongbaoIfShared();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * 分享弹出窗口是否给红包
     */
    public void requestShareDialogInfoRetry() {
        // Sends the same request to the same URL and handles the reply the same way as
        // requestShareDialogInfo.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        Request request = new GsonRequest<>(Request.Method.POST,
                ApiUrls.canShareCheckUrl,
                ShareDialogModel.class,
                params,
                new Response.Listener<ShareDialogModel>() {
                    @Override
                    public void onResponse(ShareDialogModel response) {

                        shareDialogModel = response;
                        showHongbaoIfShared();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }



    /**
     * 优惠券
     */
    public void requestCouponInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);

        GsonRequest couponRequest = new GsonRequest<>(Request.Method.POST,
                ApiUrls.uncheckedUserCouponsUrl,
                CouponDialogModel.class,
                params,
                new Response.Listener<CouponDialogModel>() {
                    @Override
                    public void onResponse(CouponDialogModel response) {


                        couponDialogModel = response;

                        showCouponDialog();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                });

        // The request is queued only while a network is connected; otherwise it is dropped with no
        // retry.
        if (NetworkUtils2.isNetworkConnected(this)) {
            DSLApplication.getRequestQueue().add(couponRequest);
        }

    }

    /**
     * 上传照片
     */
    public void requestUploadPic() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        // Posts the token to checkUserCouponUrl and ignores the reply; showCouponDialog checks
        // connectivity before calling this.
        GsonRequest uploadRequest = new GsonRequest<>(Request.Method.POST,
                ApiUrls.checkUserCouponUrl,
                uploadpicModel.class,
                params,
                new Response.Listener<uploadpicModel>() {
                    @Override
                    public void onResponse(uploadpicModel response) {

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        DSLApplication.getRequestQueue().add(uploadRequest);
    }

    /**
     * 处理是否给红包,分享弹窗结束进行判断
     */
    public void showHongbaoIfShared() {
        if (shareDialogModel != null && !"".equals(shareDialogModel)) {
            // Only error code "0000" counts as success; any other code, or a null model, leaves
            // the dialog closed.
            if ("0000".equals(shareDialogModel.getErrorCode())) {
                if (shareDialogModel.getData() != null && !"".equals(shareDialogModel.getData())) {
                    String isShared = "";
                    isShared = shareDialogModel.getData().getIsShared();

                    String showHongbao = "";
                    showHongbao = shareDialogModel.getData().getShowHongbao();

                    // Both values must match, e.g. isShared "2" with showHongbao "1" opens the
                    // dialog, while isShared "2" with showHongbao "0" does not.
                    if ("2".equals(isShared) && "1".equals(showHongbao)) {
                        showHongbaoDialog();
                    }
                }
            }
        }
    }

    /**
     * 展示优惠券
     */
    public void showCouponDialog() {
        if (couponDialogModel != null && !"".equals(couponDialogModel)) {
            if (couponDialogModel.getData() != null && !"".equals(couponDialogModel.getData())) {
                String amount = "";
                amount = couponDialogModel.getData().getAmount();
                String type = "";
                type = couponDialogModel.getData().getType();

                // A null, empty or "0" type means no coupon. For example, type "1" with amount
                // "10" shows the dialog with "10" and then, if connected, calls requestUploadPic.
                if (!TextUtils.isEmpty(type) && !"0".equals(type)) {
                    showRedPacketDialog(amount);

                    if (NetworkUtils2.isNetworkConnected(getApplicationContext())) {
                        requestUploadPic();
                    }
                }
            }
        }
    }

    /**
     * 处理分享成功后的回调处理
     */
    public void handleShareCallback() {
        // Any exception, including a null model, is swallowed. shared is reset first, so the
        // finally block opens the dialog only for a value from this response.
        shared = "1";
        try {
            // With a code other than "0000" the server message is shown and shared stays "1", so
            // the finally block opens nothing.
            if ("0000".equals(shareCallbackModel.getErrorCode())) {
                if (shareCallbackModel.getData() != null && !"".equals(shareCallbackModel.getData())) {
                    // These four fields are replaced only when the reply succeeds and has data;
                    // otherwise they keep earlier values.
                    shared = shareCallbackModel.getData().getShared();
                    hbAmount = shareCallbackModel.getData().getHbAmount();
                    erCodeUrl = shareCallbackModel.getData().getErcodeUrl();
                    wxCode = shareCallbackModel.getData().getWxCode();

                }
            } else {

                showErrorDialog(shareCallbackModel.getErrorMsg());
            }

        } catch (Exception e) {
        }
        finally {
            // Any value other than null, "" or "1" opens the dialog, e.g. shared "0" or "2" opens
            // it and "1" does not.
            if (shared != null && !"".equals(shared) && !"1".equals(shared)) {
                showHongbaoDialog();
            }
        }
    }


    /**
     * 打开分享对话框
     */
    public void openShareBoard() {
        final ShareBoardConfig config = new ShareBoardConfig();
        // Circular item backgrounds; the board opened is the one configured in onCreate, so this
        // needs onCreate to have run.
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        shareAction.open(config);
    }


    /**
     * 错误弹窗
     */
    public void showErrorDialog(String msg) {
        // A single-button dialog showing the server message; the button only dismisses it.
        SimpleTitleDialog dialog3 = new SimpleTitleDialog(this);
        dialog3.show();
        dialog3.hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setContent(msg)
                .setButtonText("确定");
        dialog3.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog3.dismiss();
            }
        });
    }

    /**
     * 是否给红包弹窗
     */
    public void showHongbaoDialog() {
        ShareOpenDialog dialog = new ShareOpenDialog(this);
        // Back and outside touches cannot close it, so the user must choose one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        dialog.setListeners(new DialogClickListener() {
                                @Override
                                public void onClick() {
                                    // Accepting calls requestTokenRefresh, then opens the coupon
                                    // dialog with hbAmount from the last share callback.
                                    requestTokenRefresh();
                                    showRedPacketDialog(hbAmount);
                                    dialog.dismiss();
                                }
                            },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();

                    }
                }
        );
    }


    /**
     * 优惠券弹窗
     */
    public void showRedPacketDialog(String money) {
        CouponQrDialog dialog1 = new CouponQrDialog(this);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        dialog1.show();
        // The dialog receives the erCodeUrl held from the last share callback, which is null if
        // none has succeeded yet.
        dialog1.showCoupon(money, erCodeUrl, getApplicationContext());
        dialog1.setListeners(new DialogClickListener() {
                                 @Override
                                 public void onClick() {
                                     // When WeChat is missing, only a toast appears; nothing is
                                     // copied and nothing is launched.
                                     if (!WeChatUtils.isWeChatInstalled(ShowOffwebviewActivity.this)) {
                                         ToastUtil.showToast(ShowOffwebviewActivity.this, "未安装微信客户端");
                                     } else {
                                         //设置内容到粘贴板
                                         WeChatUtils.copyToClipboard(wxCode, ShowOffwebviewActivity.this);
                                         ToastUtil.showToast(ShowOffwebviewActivity.this, "微信号复制成功");
                                         // This reassigns the launchIntent field, so from here on
                                         // it holds WeChat's launch intent instead of this
                                         // activity's start intent.
                                         launchIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                         startActivity(launchIntent);
                                     }

                                     // The dialog is dismissed on both branches.
                                     dialog1.dismiss();
                                 }
                             },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog1.dismiss();
                    }
                }
        );
    }
}
