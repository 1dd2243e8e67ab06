/*
 * Hosts a Tencent X5 WebView that loads the URL passed in the launching intent, after appending
 * fixed display query parameters and the login token. Before loading, and on every navigation,
 * redirectByUrl swaps certain page URLs for native screens. URLs that end in an office-document
 * suffix are not loaded: they are saved to the public Downloads folder with DownloadManager and
 * shown in a TbsReaderView. The page reaches the app through the JsBridge object exposed as
 * window.app_daipai. That bridge drives sharing through the Umeng share boards, login, and saving
 * images to the gallery. Fields such as url, fileName, picUrl, pendingPicJson and the share flags
 * are written by one path and read later by callbacks. EventBus login and winback events reload
 * the page.
 */
package com.teldevia.renrendaipai.mywebview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.Agency_A_Activity;
import com.teldevia.renrendaipai.activity.HomeStoreActivity;
import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.coupon.MyCouponNewActivity;
import com.teldevia.renrendaipai.activity.recommend.RecommendActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.download.DownloadCallback;
import com.teldevia.renrendaipai.download.OkHttpManager;
import com.teldevia.renrendaipai.event.LoginFlag;
import com.teldevia.renrendaipai.event.WinbackState;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.model.ShareDialogCallbackModel;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.bitmap.BitmapUtils;
import com.teldevia.renrendaipai.utils.DateUtils;
import util.log.LogUtil;
import com.teldevia.renrendaipai.utils.LoginNavigator;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WeChatUtils;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.CouponQrDialog;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.dialog.ShareOpenDialog;
import com.teldevia.renrendaipai.dialog.SimpleTitleDialog;
import com.teldevia.renrendaipai.dialog.WeekFreeDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AndPermission reports grants and denials through onSucceed and onFailed. The TbsReaderView
 * callback onCallBackAction is implemented but does nothing.
 */
public class AoTuWebviewActivity extends AppCompatActivity implements PermissionListener, TbsReaderView.ReaderCallback {

    /**
     * Request code for the ACTION_PICK image intent; onActivityResult handles only this code.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Permission request codes. onSucceed routes 102 to saveImageFromUrl and 103 to
     * saveImageFromJson; every other code, including this one, falls through to openImagePicker.
     */
    private static final int PERMISSION_REQUEST_CHOOSE_FILE = 101;
    private static final int PERMISSION_REQUEST_SAVE_PIC = 102;
    private static final int PERMISSION_REQUEST_SAVE_PIC_JS = 103;

    /** 主题标题 */
    @BindView(R.id.toorbar_txt_main_title) TextView toorbar_txt_main_title;
    /** 跳转后接到的url */
    private String url;
    /**
     * Toolbar title taken from the intent. It is restored when a download completes and is
     * permanently replaced by shareTitle once the share button is tapped.
     */
    private String title;
    private Intent intent;
    /**
     * getStringExtra can replace this default with null; every reader checks TextUtils.isEmpty
     * before comparing it with "main".
     */
    private String sourceActivity = "";
    @BindView(R.id.tbs_webview) WebView webview;
    private WebSettings webSettings;
    @BindView(R.id.toorbar_txt_imggo) ImageView toorbar_txt_imggo;
    @BindView(R.id.activity_main_toolbar) Toolbar toolbar;
    @BindView(R.id.progress_cir) ProgressBar progress_cir;
    @BindView(R.id.toorbar_layout_main_back) LinearLayout toorbar_layout_main_back;
    /**
     * Single-Uri callback handed over by the older openFileChooser entry point. onActivityResult
     * answers it on API levels below 21.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Uri-array callback from onShowFileChooser. onActivityResult answers it on API 21 and above,
     * and on any cancelled pick.
     */
    private ValueCallback<Uri[]> fileChooserCallback = null;
    /**
     * Ensures the reader opens a document only once per download. The download observer can report
     * success several times, and each report calls openFileWithReader. startDownload resets this
     * flag.
     */
    private boolean fileOpened = false;
    /**
     * Set from the "showShareImg" extra; makes the toolbar share icon visible.
     */
    private boolean showShareImage;
    private String shareTitle;
    @BindView(R.id.lay_top) RelativeLayout lay_top;
    @BindView(R.id.progressbar) ProgressBar progressbar;


    /**
     * Replaced on every loadIntentData call, so only the newest reader is attached to lay_top.
     */
    private TbsReaderView readerView;
    private String fileName;
    /**
     * Id returned by DownloadManager.enqueue. updateDownloadProgress filters its query by this id,
     * so only the latest download is tracked.
     */
    private long downloadId;
    private DownloadManager downloadManager;
    /**
     * Watches the downloads provider. It is unregistered before a new one is registered and again
     * in onDestroy.
     */
    private DownloadObserver downloadObserver;

    /**
     * Result depends on fileName, which must be set by getFileName first.
     */
    private boolean fileExists() {
        File downloadFile = getDownloadFile();
        return downloadFile.exists();
    }

    private String getFileName(String url) {
        String fileName = null;
        try {
            if (url.contains("=")) {
                fileName = url.substring(url.lastIndexOf("=") + 1);
            } else {
                fileName = url.substring(url.lastIndexOf("/") + 1);
            }
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(
                    (System.currentTimeMillis() + "." + getFileExtension(url)));
            }
        }
        return fileName;
    }

    /**
     * Runs on every change the observer sees. It shows bytes downloaded over total size in the
     * toolbar title; DownloadManager reports the total as -1 until the size is known. On
     * STATUS_SUCCESSFUL it restores the page title and opens the file. Because the reader is
     * guarded by fileOpened, repeated success callbacks do not reopen it.
     */
    private void updateDownloadProgress() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            // An empty cursor, for example after the download is removed, leaves the title
            // unchanged.
            if (cursor != null && cursor.moveToFirst()) {
                int soFar = cursor
                    .getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int total = cursor
                    .getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                toorbar_txt_main_title.setText("正在下载：" + soFar + "/" + total);
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    toorbar_txt_main_title.setText(title);
                    if (fileExists()) openFileWithReader();
                }
            }
        } finally {
            // The cursor is closed even when a column lookup throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Undoes setFullScreenFlags when a custom view is hidden. It clears the FULLSCREEN bit through
     * the window attributes, then clears LAYOUT_NO_LIMITS.
     */
    private void clearFullScreenFlags() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(lp);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Called from onCreate and onNewIntent, after ButterKnife has bound the views it writes to. It
     * reads the extras, resets the toolbar, replaces the reader view, normalises the URL, then
     * calls init and finally builds the share listeners.
     */
    private void loadIntentData() {
        intent = getIntent();
        url = intent.getStringExtra("url");
        // 取url
        title = intent.getStringExtra("title");
        // 取标题
        sourceActivity = intent.getStringExtra("activity");
        showShareImage = intent.getBooleanExtra("showShareImg", false);
        shareTitle = intent.getStringExtra("share_title");
        toorbar_txt_main_title.setText(title);
        toorbar_txt_imggo.setVisibility(View.GONE);
        if (showShareImage) {
            toorbar_txt_imggo.setVisibility(View.VISIBLE);
        }

        // On a new intent the old reader is stopped and detached first, so two readers never
        // overlap in lay_top.
        if (readerView != null) {
            readerView.onStop();
            lay_top.removeView(readerView);
        }
        readerView = new TbsReaderView(this, this);
        lay_top.addView(readerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!url.contains("?")) {
            url += "?nav=none";
        }
        if (!url.contains("nav")) {
            url += "&nav=none";
        }
        if (!url.contains("mask")) {
            url += "&mask=false";
        }
        if (!url.contains("hidden")) {
            url += "&hidden=true";
        }
        if (!url.contains("channel")) {
            url += "&channel=android";
        }
        if (!url.contains("footer")) {
            url += "&footer=none";
        }
        // The marker is removed after the parameters are appended. So "h/p?x=1#wxShare" first
        // becomes "h/p?x=1#wxShare&nav=none&…" and then "h/p?x=1&nav=none&…", moving the added
        // parameters out of the fragment and into the query.
        url = url.replace("#wxShare", "");
        // The token is added only when one exists. By this point the URL already has a "?", so "&"
        // is always the right separator.
        if (!TextUtils.isEmpty(AppState.token)) {
            url += "&token=" + AppState.token;
        }

        // init may call finish() through redirectByUrl, but execution continues, so the share
        // listeners are still created.
        init();

        initShareListeners();
    }

    /**
     * Paired with clearFullScreenFlags; used when a page enters a custom full-screen view.
     */
    private void setFullScreenFlags() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Shown only from onFailed when a permission is permanently denied. The first button dismisses
     * the dialog; the second dismisses it and opens this app's system settings page.
     */
    private void showPermissionDeniedDialog() {
        // 提示用户开户权限
        final MessageDialog2 dialog = new MessageDialog2(this);
        dialog.show();
        dialog.setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
            .hideTitle()
            .setContent("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用!")
            .setButton1Text("取消")
            .setButton2Text("确定");
        dialog.setButtonListeners(new DialogClickListener() {
                     @Override
                     public void onClick() {
                         if (dialog != null) dialog.dismiss();
                     }
                 },
            new DialogClickListener() {
                @Override
                public void onClick() {
                    if (dialog != null) dialog.dismiss();
                    Intent intent = buildAppSettingsIntent();
                    startActivity(intent);
                }
            });
    }

    /**
     * fileName must already be set because the destination is the public Downloads folder under
     * that name, the same file getDownloadFile checks. Wi-Fi and mobile networks are both allowed,
     * and the system notification stays visible while the download runs.
     */
    private void startDownload(String url) {
        fileOpened = false;
        // Dropping the previous observer keeps repeated downloads from stacking observers that all
        // query the same downloadId.
        if (downloadObserver != null) getContentResolver().unregisterContentObserver(downloadObserver);
        downloadObserver = new DownloadObserver(new Handler());
        // The observer listens to the whole downloads URI tree (notifyForDescendants is true), so
        // each progress update of any download triggers updateDownloadProgress.
        getContentResolver().registerContentObserver(Uri
            .parse("content://downloads/my_downloads"), true, downloadObserver);
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.allowScanningByMediaScanner();  // 设置可用被媒体扫描器找到
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        downloadId = downloadManager.enqueue(request);
    }

    /**
     * Set by the weeklyFree bridge call. picUrl is the image that saveImageFromUrl stores.
     * picSource equal to "sevenYears" selects the reportShareSeventh analytics event instead of
     * reportJoinWeekFreeOrder.
     */
    private String picUrl = "";
    private String picSource = "";

    /**
     * Called at first load and again after login or winback events, so the settings, the JS
     * interface and both clients are applied again each time. redirectByUrl runs first; a match
     * finishes the activity, but the rest of this method still executes.
     */
    private void init() {
        redirectByUrl();
        String docUrl = url.contains("?") ? url.substring(0, url.indexOf("?")) : url;
        if (docUrl.endsWith("pdf") || docUrl.endsWith("doc") || docUrl.endsWith("docx") || docUrl.endsWith("word")
            || docUrl.endsWith("wordx") || docUrl.endsWith("excel")
            || docUrl.endsWith("ppt") || docUrl.endsWith("pptx") || docUrl.endsWith("xlsx")
            || docUrl.endsWith("xls")) {
            fileName = getFileName(docUrl);
            if (fileExists()) {
                openFileWithReader();
            } else {
                startDownload(url);
            }
        } else {
            // Every loadUrl in this class is followed by the same VdsAgent.loadUrl call.
            webview.loadUrl(url);
            VdsAgent.loadUrl(webview, url);
        }

        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings = webview.getSettings();
        // JavaScript must be on for JsBridge and for the title script injected in onPageFinished.
        // onResume switches it on again.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Exposes the bridge as window.app_daipai. WebView calls these methods off the UI thread,
        // which is why every bridge method posts view work through runOnUiThread.
        webview.addJavascriptInterface(new JsBridge(), "app_daipai");

        configureX5Extension();

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webview.setDrawingCacheEnabled(true);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s)
            {
                super.onPageFinished(webView, s);
                // After each page load, the markup of the html element is wrapped in a head tag
                // and passed to JsBridge.getTitle. getTitle reads the element with id "myTitle"
                // from it.
                webView.loadUrl(
                    "javascript:window.app_daipai.getTitle('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                VdsAgent.loadUrl(webView,
                    "javascript:window.app_daipai.getTitle('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }

            @Override public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            // Every navigation passes through here. It always returns true, so the WebView never
            // follows a link itself. The activity's url field is overwritten, so later
            // share-button taps share the latest page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AoTuWebviewActivity.this.url = url;
                AoTuWebviewActivity.this.url = AoTuWebviewActivity.this.url.replace("#wxShare", "");
                redirectByUrl();
                if (AoTuWebviewActivity.this.url.endsWith("pdf") || AoTuWebviewActivity.this.url.endsWith("doc")
                    || AoTuWebviewActivity.this.url.endsWith("docx") || AoTuWebviewActivity.this.url
                    .endsWith("word") || AoTuWebviewActivity.this.url.endsWith("wordx")
                    || AoTuWebviewActivity.this.url.endsWith("excel")
                    || AoTuWebviewActivity.this.url.endsWith("ppt") || AoTuWebviewActivity.this.url
                    .endsWith("pptx") || AoTuWebviewActivity.this.url
                    .endsWith("xlsx") || AoTuWebviewActivity.this.url.endsWith("xls")) {
                    // The full URL goes to getFileName, so a query such as "?name=b.xls" sets the
                    // name from its "=" part.
                    fileName = getFileName(AoTuWebviewActivity.this.url);
                    if (fileExists()) {
                        openFileWithReader();
                    } else {
                        startDownload(AoTuWebviewActivity.this.url);
                    }
                } else {
                    if (AoTuWebviewActivity.this.url.contains("?")) {
                        AoTuWebviewActivity.this.url += ("&nav=none&footer=none&channel=android&hidden" +
                            "=true&mask=false");
                    } else {
                        AoTuWebviewActivity.this.url += ("?nav=none&footer=none&channel=android&hidden" +
                            "=true&mask=false");
                    }
                    view.loadUrl(AoTuWebviewActivity.this.url);
                    VdsAgent.loadUrl(view, AoTuWebviewActivity.this.url);
                }
                return true;
            }
        });
        WebChromeClient chromeClient = new WebChromeClient() {

            // Full-screen view shown in place of the WebView; null means the page is shown
            // normally.
            private View customView;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);//加载完网页进度条消失
                    VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                } else {
                    if (progressbar.getVisibility() == View.GONE) {
                        progressbar.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
                    }
                    progressbar.setProgress(newProgress);//设置进度值
                }
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            // Left empty so the document title never replaces the toolbar text; only the intent
            // title and getTitle set it.
            @Override
            public void onReceivedTitle(WebView webView, String s) {
            }

            // The WebView is removed from its parent and the page's custom view is added in its
            // place on a black background. The toolbar is hidden and the window goes full screen.
            // onHideCustomView reverses these steps.
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);

                // 用自定义视图替换网页并切换到全屏
                ViewGroup parent = (ViewGroup) webview.getParent();

                parent.removeView(webview);
                view.setBackgroundColor(getResources().getColor(R.color.black));
                parent.addView(view);
                customView = view;
                toolbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(toolbar, View.GONE);
                setFullScreenFlags();
            }

            // Returning true tells the engine the app will answer valueCallback. The callback is
            // stored for onActivityResult. Without storage permission, request code 101 is sent,
            // and the grant lands in onSucceed's default branch, which opens the picker.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
                fileChooserCallback = valueCallback;
                if (AndPermission.hasPermission(AoTuWebviewActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openImagePicker();
                } else {
                    AndPermission.with(AoTuWebviewActivity.this).requestCode(PERMISSION_REQUEST_CHOOSE_FILE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .send();
                }
                return true;
            }

            // Runs only while a custom view is shown. The WebView goes back into the custom view's
            // parent, the toolbar returns and the full-screen flags are cleared.
            @Override public void onHideCustomView() {
                super.onHideCustomView();
                if (customView != null) {

                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    parent.addView(webview);
                    customView = null;
                    toolbar.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(toolbar, View.VISIBLE);
                    clearFullScreenFlags();
                }
            }

            // Older file-chooser entry point with a single-Uri callback. It follows the same
            // permission and picker flow as onShowFileChooser.
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback,String acceptType,String capture) {
                uploadCallback = valueCallback;
                if (AndPermission.hasPermission(AoTuWebviewActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openImagePicker();
                } else {
                    AndPermission.with(AoTuWebviewActivity.this).requestCode(PERMISSION_REQUEST_CHOOSE_FILE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .send();
                }
            }
        };
        webview.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webview, chromeClient);
    }

    /**
     * Set by the bridge for winning-bill shares and never reset in this class. When true, each
     * image-share platform click is reported through reportWinningBillShare.
     */
    private boolean needUpload = false;
    /**
     * Set by appMethodNew together with bidNumber. After a successful share it makes shareListener
     * call requestShareCallback. It is never cleared in this class.
     */
    private boolean showHongBao = false;
    private String bidNumber = "";
    /**
     * Platform code recorded by shareListener on a successful share and sent by
     * requestShareCallback.
     */
    private String recollections = "";

    /**
     * Every public method here can be called from page script as window.app_daipai.<name>.
     */
    public class JsBridge {
        /**
         * Expects JSON with "url" and "from"; getString throws on a missing key, which is logged
         * and no dialog opens. The fields are stored before the dialog so its save button and the
         * analytics in shareResultListener can read them.
         */
        @JavascriptInterface public void weeklyFree(String data) {
            try {
                final JSONObject object = new JSONObject(data);
                picUrl = object.getString("url");
                picSource = object.getString("from");
                AoTuWebviewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDownloadDialog(object);
                    }
                });
            } catch (Exception e) {
                com.orhanobut.logger.Logger.i("weeklyFree数据解析出错！" + e + e.getMessage());
            }
        }

        /**
         * A JSON "title" of "pulltheNew" opens LoginActivity with moreThanMinute set to "1". Any
         * other title, a missing key or unparsable data falls back to the one-pass login flow in
         * showProgressDialog.
         */
        @JavascriptInterface public void VerifyCodeLoginAlert(String data) {
            com.orhanobut.logger.Logger.i("登录js调android=" + data);
            try {
                JSONObject json = new JSONObject(data);
                if (!TextUtils.isEmpty(json.getString("title")) && "pulltheNew".equals(json.getString("title"))) {
                    Intent mIntent = new Intent(AoTuWebviewActivity.this, LoginActivity.class);
                    mIntent.putExtra("moreThanMinute", "1");
                    startActivity(mIntent);
                } else {
                    showProgressDialogOnUiThread();
                }
            } catch (Exception e) {
                showProgressDialogOnUiThread();
            }
        }

        /**
         * Reads "imgurl", and "title" and "content" for web shares, plus "needUpload" and
         * "isShowHongBao". Every key read must be present: getString throws on a missing one, and
         * the exception message is shown as a toast. An imgurl ending in .png or .jpg starts an
         * image share (type 2); otherwise imgurl becomes the shared link (type 1).
         */
        @JavascriptInterface public void appMethodNew(String data) {
            com.orhanobut.logger.Logger.i("分享js调android=" + data);
            try {
                JSONObject json = new JSONObject(data);
                if (!TextUtils.isEmpty(json.getString("imgurl"))) {
                    if (json.getString("imgurl").endsWith(".png") || json.getString("imgurl").endsWith(".jpg")) {
                        shareType = 2;
                        // setupImageShare downloads the image synchronously. Running it here keeps
                        // that download on the bridge thread; only the board opening goes to the
                        // UI thread.
                        setupImageShare(json.getString("imgurl"));
                        shareBoardConfig = new ShareBoardConfig();
                        shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                imageShareAction.open(shareBoardConfig);
                            }
                        });
                    } else {
                        shareType = 1;
                        setupShareBoard(json.getString("title"), json.getString("content"),
                            json.getString("imgurl"));
                        shareBoardConfig = new ShareBoardConfig();
                        shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                shareAction.open(shareBoardConfig);
                            }
                        });
                    }
                    // Flags are set after the board is posted but before the user picks a
                    // platform, so the click callback and shareListener see them.
                    if (!TextUtils.isEmpty(json.getString("needUpload")) && "1".equals(json.getString("needUpload"))) {
                        needUpload = true;
                    }
                    if (!TextUtils.isEmpty(json.getString("isShowHongBao")) && "1".equals(json.getString("isShowHongBao"))) {
                        showHongBao = true;
                        bidNumber = json.getString("bidNumber");
                    }
                } else {
                    ToastUtil.showShortToast(AoTuWebviewActivity.this, "分享数据不能为空");
                }
            } catch (Exception e) {
                ToastUtil.showShortToast(AoTuWebviewActivity.this, e.getMessage());
            }
        }


        /**
         * The JSON is kept in pendingPicJson so saveImageFromJson can read it either at once or
         * after permission code 103 is granted. Parse errors are swallowed.
         */
        @JavascriptInterface public void downLoadPic(String data) {
            com.orhanobut.logger.Logger.i("js通用图片保存分享js调android=" + data);
            try {
                pendingPicJson = new JSONObject(data);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AndPermission.hasPermission(AoTuWebviewActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            saveImageFromJson();
                        } else {
                            AndPermission.with(AoTuWebviewActivity.this).requestCode(PERMISSION_REQUEST_SAVE_PIC_JS)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                .send();
                        }
                    }
                });
            } catch (Exception e) {

            }
        }

        /**
         * An empty or null url only shows a toast. An actionid of "winningBillShare" sets
         * needUpload. For web shares the arguments move one place: actionid becomes the share
         * title and title becomes the description.
         */
        @JavascriptInterface public void appMethod(String actionid, String title, String url) {
            if (url == null || "".equals(url)) {
                ToastUtil.showShortToast(AoTuWebviewActivity.this, "分享数据不能为空");
            } else {
                if (actionid != null && !"".equals(actionid) && "winningBillShare".equals(actionid)) {
                    needUpload = true;
                }
                if (url.endsWith(".png") || url.endsWith(".jpg")) {
                    shareType = 2;
                    setupImageShare(url);
                    shareBoardConfig = new ShareBoardConfig();
                    shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            imageShareAction.open(shareBoardConfig);
                        }
                    });
                } else {
                    shareType = 1;
                    setupShareBoard(actionid, title, url);
                    shareBoardConfig = new ShareBoardConfig();
                    shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            shareAction.open(shareBoardConfig);
                        }
                    });
                }
            }
        }

        /**
         * Only the text of the element with id "myTitle" is used. An empty or missing element
         * leaves the toolbar title as it is.
         */
        @JavascriptInterface public void getTitle(String html) {
            org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(html);
            if (document != null) {
                org.jsoup.nodes.Element titleElement = document.getElementById("myTitle");
                final String text = titleElement != null ? titleElement.text() : null;
                if (!TextUtils.isEmpty(text)) {
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            AoTuWebviewActivity.this.toorbar_txt_main_title.setText(text);
                        }
                    });
                }
            }
        }
    }

    /**
     * Substring tests run in order and the first match wins. For example, "…/pages/index.jsp" sets
     * AppState.mainTab to 1 and opens MainActivity. "user/coupon_list.jsp" is tested before
     * "index.jsp", and both set tab 1 on their screens. A match starts the native screen and
     * finishes this activity; no match does nothing.
     */
    private void redirectByUrl() {
        if (url.contains("pages/user/all_demand.jsp")) {
            Intent mIntent = new Intent(AoTuWebviewActivity.this, MainActivity.class);
            AppState.mainTab = 4;
            startActivity(mIntent);
            finish();
        } else if (url.contains("apply_proxy.jsp")) {
            startActivity(new Intent(AoTuWebviewActivity.this, Agency_A_Activity.class));
            finish();
        } else if (url.contains("questions.jsp")) {
            startActivity(new Intent(AoTuWebviewActivity.this, RecommendActivity.class));
            finish();
        } else if (url.contains("shop_list")) {
            startActivity(new Intent(AoTuWebviewActivity.this, HomeStoreActivity.class));
            finish();
        } else if (url.contains("user/coupon_list.jsp")) {
            Intent mIntent = new Intent(AoTuWebviewActivity.this, MyCouponNewActivity.class);
            AppState.mainTab = 1;
            startActivity(mIntent);
            finish();
        } else if (url.contains("index.jsp")) {
            Intent mIntent = new Intent(AoTuWebviewActivity.this, MainActivity.class);
            AppState.mainTab = 1;
            startActivity(mIntent);
            finish();
        } else if (url.contains("list_package.jsp")) {
            Intent mIntent = new Intent(AoTuWebviewActivity.this, MainActivity.class);
            AppState.mainTab = 5;
            startActivity(mIntent);
            finish();
        } else if (url.contains("list_team.jsp")) {
            Intent mIntent = new Intent(AoTuWebviewActivity.this, MainActivity.class);
            AppState.mainTab = 2;
            startActivity(mIntent);
            finish();
        }
    }

    /**
     * 使用腾讯X5内核的TbsReaderView展示下载的文档
     */
    private void openFileWithReader() {
        // The file extension passed to preOpen tells the reader which format to expect;
        // "/…/Download/a.docx" gives "docx". The reader is opened only if preOpen accepts the
        // format and nothing has been opened since the last startDownload.
        Bundle bundle = new Bundle();
        bundle.putString("filePath", getDownloadFile().getPath());
        bundle.putString("tempPath",
            Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
        boolean preOpen = readerView.preOpen(getFileExtension(getDownloadFile().getPath()), false);
        if (preOpen && !fileOpened) {
            readerView.openFile(bundle);
            fileOpened = true;
        }
    }

    /**
     * Runs only when the engine provides a client extension. It then passes video parameters
     * through invokeMiscMethod with the key "setVideoParams".
     */
    protected void configureX5Extension() {
        if (webview.getWebViewClientExtension() != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("standardFullScreen", false);
            bundle.putBoolean("supportLiteWnd", true);
            bundle.putInt("DefaultVideoScreen", 1);
            webview.getX5WebViewExtension().invokeMiscMethod("setVideoParams", bundle);
        }
    }

    /**
     * On API 9 and above, opens the app-details settings page for this package through a
     * "package:" URI. Older versions use the explicit InstalledAppDetails component. NEW_TASK is
     * added to the flags.
     */
    private Intent buildAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }

    /**
     * Same path that startDownload writes to. This lets init and shouldOverrideUrlLoading skip
     * downloading a document that already exists.
     */
    private File getDownloadFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileName);
    }

    public static String getRealPathFromUri(final Context context, final Uri uri) {

        if (null == uri) return null;

        final String scheme = uri.getScheme();
        String data = null;

        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme))

        {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor =
                context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null,
                    null);

            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Lets bridge methods, which run off the UI thread, trigger the login spinner.
     */
    private void showProgressDialogOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                showProgressDialog();
            }
        });
    }

    /**
     * Shows the spinner, then uses one-pass login when AppState.address is set and the
     * prefetch-then-login path otherwise. onPause hides the spinner.
     */
    public void showProgressDialog() {
        progress_cir.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progress_cir, View.VISIBLE);
        if (!TextUtils.isEmpty(AppState.address)) {
            LoginNavigator.onePassLogin(this);
        } else {
            LoginNavigator.prefetchAndLogin(this);
        }
    }

    /**
     * Only permanently denied permissions show the settings dialog. An ordinary denial does
     * nothing.
     */
    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            showPermissionDeniedDialog();
        }
    }

    /**
     * Result comes back to onActivityResult with REQUEST_PICK_IMAGE.
     */
    public void openImagePicker() {
        Intent imageIntent = new Intent();
        imageIntent.setType("image/*");
        imageIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(imageIntent, REQUEST_PICK_IMAGE);
    }

    /**
     * Any non-OK result answers both stored callbacks with null, so the page's chooser is not left
     * waiting.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            if (uploadCallback != null) uploadCallback.onReceiveValue(null);
            if (fileChooserCallback != null) fileChooserCallback.onReceiveValue(null);
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE) {
            try {
                // Below API 21 the picked URI is passed to the single-Uri callback, but only when
                // it resolves to an existing file.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if (uploadCallback == null) {
                        return;
                    }
                    String targetPath = getRealPathFromUri(AoTuWebviewActivity.this, data.getData());
                    if (!TextUtils.isEmpty(targetPath)) {
                        File file = new File(targetPath);
                        if (file.exists()) {
                            Uri localUri = Uri.fromFile(file);
                            uploadCallback.onReceiveValue(data.getData());
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (fileChooserCallback == null) return;

                    // From API 21 on, an existing file is returned as a FileProvider content URI
                    // under this app's authority. An unresolved path falls back to the raw picked
                    // URI, or to null when the intent has none.
                    String filePath = getRealPathFromUri(AoTuWebviewActivity.this, data.getData());
                    if (!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            // Uri.FromFile(file)没有读文件的权限，因此需要使用content provider的方式返回
                            Uri fileUri =
                                FileProvider.getUriForFile(AoTuWebviewActivity.this,
                                    "com.teldevia.renrendaipai.fileprovider", file);
                            fileChooserCallback.onReceiveValue(new Uri[] { fileUri });
                        }
                    } else {
                        fileChooserCallback.onReceiveValue(data.getData() != null ? new Uri[] { data.getData() } : null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * setContentView and ButterKnife.bind must come before loadIntentData because it writes to
     * bound views. EventBus registration makes both onEventMainThread handlers live for this
     * activity's lifetime.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initAppServices();

        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.shouyeintroduce);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loadIntentData();
    }

    /**
     * Runs only when the "privacy" preference in the "Privacy" file is true. It starts quick login
     * and, when no token exists, prefetches the mobile number. Failures are printed and ignored.
     */
    private void initAppServices() {
        SharedPreferences appData = getSharedPreferences("Privacy", Context.MODE_PRIVATE);
        boolean agree = appData.getBoolean("privacy", false);
        if (agree) {
            try {
                DSLApplication.getInstance().initQuickLogin();
                if (TextUtils.isEmpty(AppState.token)) {
                    LoginNavigator.prefetchMobileNumber(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * readerView is always non-null here because loadIntentData creates one in onCreate. Stopping
     * it and unregistering the observer keeps callbacks from reaching a destroyed activity.
     */
    @Override protected void onDestroy() {
        if (webview != null) webview.destroy();
        readerView.onStop();
        if (downloadObserver != null) getContentResolver().unregisterContentObserver(downloadObserver);

        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    public void onEventMainThread(WinbackState winbackState) {
        if (Boolean.valueOf(winbackState.isWinBack())) {
            String startHost = Uri.parse(getIntent().getStringExtra("url")).getHost();
            if (startHost != null && startHost.equals(Uri.parse(url).getHost())) {
                url += ("&token=" + AppState.token);
            }
            init();
        }
    }

    // 返回键优先让网页后退，无法后退时关闭页面
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            }

            // With no history left, the activity finishes, first opening MainActivity when it was
            // launched with activity "main".
            if (!TextUtils.isEmpty(sourceActivity) && "main".equals(sourceActivity)) {
                intent = new Intent(AoTuWebviewActivity.this, MainActivity.class);
                startActivity(intent);
            }
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * setIntent makes getIntent return the new intent, which both event handlers use for the
     * starting host. loadIntentData then rebuilds the page from the new extras.
     */
    @Override @Instrumented protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        setIntent(intent);
        super.onNewIntent(intent);
        loadIntentData();
    }

    /**
     * Hides the login spinner, so returning from a login screen does not leave it visible, and
     * pauses the WebView.
     */
    @Override protected void onPause() {
        super.onPause();
        progress_cir.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(progress_cir, View.GONE);
        webview.onPause();
        webview.getSettings().setLightTouchEnabled(false);
    }

    /**
     * AndPermission turns the raw result into onSucceed or onFailed calls on this activity, using
     * the request code sent earlier.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Resumes the WebView and switches JavaScript on again so the bridge keeps working.
     */
    @Override @SuppressLint("SetJavaScriptEnabled") protected void onResume() {
        super.onResume();
        webview.onResume();
        webview.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Left empty; no reader action is handled.
     */
    @Override
    public void onCallBackAction(Integer actionCode, Object data, Object args) {
    }

    /**
     * The back button follows the same rules as the hardware back key. The share icon shares the
     * current url, with "&downLoadApp=true" added for "coNotice.jsp" pages. The same text is used
     * as both the title and the description.
     */
    @OnClick({ R.id.toorbar_layout_main_back, R.id.toorbar_txt_imggo })
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.toorbar_layout_main_back:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    if (!TextUtils.isEmpty(sourceActivity) && "main".equals(sourceActivity)) {
                        intent = new Intent(AoTuWebviewActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
                break;
            case R.id.toorbar_txt_imggo:


                String shareUrl = AoTuWebviewActivity.this.url;

                if (shareUrl.contains("coNotice.jsp")) {
                    shareUrl += "&downLoadApp=true";
                }

                if (!TextUtils.isEmpty(AoTuWebviewActivity.this.shareTitle)) {
                    // A non-empty shareTitle overwrites the title field itself, so later code that
                    // restores the toolbar after a download shows the share title.
                    title = AoTuWebviewActivity.this.shareTitle;
                }
                String shareTitle = title;

                setupShareBoard(shareTitle, shareTitle, shareUrl);
                shareBoardConfig = new ShareBoardConfig();
                shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);


                AoTuWebviewActivity.this.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        shareAction.open(shareBoardConfig);
                    }
                });
                break;
        }
    }

    /**
     * 分享
     */
    private UMImage shareThumb;

    private UMImage shareImage;

    /**
     * Callback for web and image shares started from the share boards. It drives the share toasts,
     * the share record request and the red-packet check.
     */
    private UMShareListener shareListener;

    /**
     * Callback for shares started from the WeekFreeDialog; on success it reports analytics instead
     * of calling the server.
     */
    private UMShareListener shareResultListener;
    /**
     * Both actions are rebuilt for every share request, so each board carries the latest title,
     * link or image.
     */
    private ShareAction shareAction;
    private ShareAction imageShareAction;
    private ShareBoardConfig shareBoardConfig;

    /**
     * 1 for web-link shares and 2 for image shares; after a successful share, 2 also sends
     * requestShareRecord.
     */
    private int shareType = 1;

    /**
     * Must run before any share board is opened, because the board callbacks read shareThumb and
     * the listeners. loadIntentData calls it after init, so it is rebuilt on every new intent.
     */
    public void initShareListeners() {
        shareThumb = new UMImage(this, R.mipmap.ic_launcher);

        shareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // WEIXIN_FAVORITE is matched by enum name and gets a toast of its own. The
                // platforms excluded below get no toast and trigger no follow-up requests.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    ToastUtil.showShortToast(AoTuWebviewActivity.this, platform + " 收藏成功啦");
                } else {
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
                        ToastUtil.showShortToast(AoTuWebviewActivity.this, platform + " 分享成功啦");
                        // recollections:分享渠道|qq,qzone,weixin,pyq
                        if (platform.equals(SHARE_MEDIA.QQ)) {
                            recollections = "qq";
                        } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                            recollections = "qzone";
                        } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                            recollections = "weixin";
                        } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            recollections = "pyq";
                        }
                        // Both follow-ups happen only for platforms that pass the exclusion list
                        // above.
                        if (shareType == 2) {
                            // 分享记录接口
                            requestShareRecord();
                        }
                        if (showHongBao) {
                            requestShareCallback();
                        }
                    }
                }
            }

            @Override public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.LINKEDIN
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                    ToastUtil.showShortToast(AoTuWebviewActivity.this, platform + " 分享失败啦");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // Every cancellation shows a toast, whatever the platform.
                ToastUtil.showShortToast(AoTuWebviewActivity.this, platform + " 分享取消了");
            }
        };

        shareResultListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // A long generic toast is shown for every result before the platform-specific
                // handling.
                Toast toast = Toast.makeText(AoTuWebviewActivity.this, "成功了", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    ToastUtil.showShortToast(AoTuWebviewActivity.this, platform + " 收藏成功啦");
                } else {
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
                        ToastUtil.showShortToast(AoTuWebviewActivity.this, platform + " 分享成功啦");

                        // Only the two platforms handled here are reported. picSource "sevenYears"
                        // chooses reportShareSeventh; any other value chooses
                        // reportJoinWeekFreeOrder. Reporting errors are swallowed.
                        if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                            try {
                                if (!TextUtils.isEmpty(picSource) && "sevenYears".equals(picSource)) {
                                    AnalyticsReporter.reportShareSeventh("wxshare");
                                } else {
                                    AnalyticsReporter.reportJoinWeekFreeOrder("wxshare");
                                }
                            } catch (Exception e) {

                            }
                        } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            try {
                                if (!TextUtils.isEmpty(picSource) && "sevenYears".equals(picSource)) {
                                    AnalyticsReporter.reportShareSeventh("pyqshare");
                                } else {
                                    AnalyticsReporter.reportJoinWeekFreeOrder("pyqshare");
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable throwable) {
                // Shows the failure message for any platform, unlike shareListener, which filters
                // by platform.
                Toast toast = Toast.makeText(AoTuWebviewActivity.this,
                    "分享失败" + throwable.getMessage(),
                    Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast toast = Toast.makeText(AoTuWebviewActivity.this, "分享取消了", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        };
    }

    /**
     * The board offers four platforms. The final parameters are captured, so tapping a platform
     * builds a UMWeb from this call's link, title and description, adds the launcher-icon
     * thumbnail, and shares through shareListener.
     */
    public void setupShareBoard(final String title, final String content, final String link) {
        shareAction =
            new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb(link);
                        web.setTitle(title);//标题
                        web.setThumb(shareThumb);  //缩略图
                        web.setDescription(content);//描述
                        new ShareAction(AoTuWebviewActivity.this).withMedia(web)
                            .setPlatform(share_media)
                            .setCallback(shareListener)
                            .share();
                    }
                });
    }

    /**
     * Filled in from a successful handleShareCallback response. shared starts as "1", which keeps
     * the red-packet dialog hidden until the server returns another value.
     */
    private String qrCodeUrl;
    private String redPacketAmount;
    private String wechatCode;
    private String shared = "1";

    /**
     * 优惠码领取状态的request
     */
    public void requestShareCallback() {
        Map<String, String> params = new HashMap<>();
        params.put("bidNumber", bidNumber);
        params.put("recollections", recollections);
        params.put("token", AppState.token);
        Request request = new GsonRequest<>(1,
            ApiUrls.shareSuccessUrl,
            ShareDialogCallbackModel.class,
            params,
            new Response.Listener<ShareDialogCallbackModel>() {
                @Override
                public void onResponse(ShareDialogCallbackModel response) {
                    handleShareCallback(response);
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
     * Called for successful image shares. It posts only the token and ignores both the response
     * and errors.
     */
    public void requestShareRecord(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        Request request = new GsonRequest<ObjectModel>(1,
            ApiUrls.annualShareSuccessUrl,
            ObjectModel.class,
            params,
            new Response.Listener<ObjectModel>(){
                @Override
                public void onResponse(ObjectModel response) {

                }
            },
            new Response.ErrorListener(){
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Error code "0000" copies the data fields; any other code shows the error message. The dialog
     * check sits in finally, so it runs even after an error or exception, using whatever value
     * shared already holds. For example, a stored "0" shows the dialog, while "1" or empty does
     * not.
     */
    public void handleShareCallback(ShareDialogCallbackModel json) {
        try {
            if ("0000".equals(json.getErrorCode())) {
                if (json.getData() != null && !"".equals(json.getData())) {
                    shared = json.getData().getShared();
                    redPacketAmount = json.getData().getHbAmount();
                    qrCodeUrl = json.getData().getErcodeUrl();
                    wechatCode = json.getData().getWxCode();
                }
            } else {
                showErrorDialog(json.getErrorMsg());
            }
        } catch (Exception e) {
        } finally {
            if (shared != null && !"".equals(shared) && !"1".equals(shared))//0 没有领取红包
            {
                showRedPacketDialog();
            }
        }
    }

    /**
     * Single-button dialog whose button only dismisses it.
     */
    public void showErrorDialog(String errorMsg) {
        final SimpleTitleDialog dialog = new SimpleTitleDialog(this);
        dialog.show();
        dialog.hideTitle()
            .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
            .setContent(errorMsg)
            .setButtonText("确定");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sent when the red-packet dialog's first button is used. It posts the token to
     * cancelShowRedPacketUrl and ignores the reply.
     */
    public void postTokenRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        Request request = new GsonRequest<>(1,
            ApiUrls.cancelShowRedPacketUrl,
            ObjectModel.class,
            params,
            new Response.Listener<ObjectModel>() {
                @Override
                public void onResponse(ObjectModel response) {

                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }
        );
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Set by downLoadPic. Stored in a field so a save that waits for permission code 103 can still
     * read it.
     */
    private JSONObject pendingPicJson;

    /**
     * Shows the image from the JSON "url". The first two buttons share a UMWeb built from
     * "linkUrl", "title" and "content" to WEIXIN and WEIXIN_CIRCLE through shareResultListener.
     * The third saves picUrl, asking for storage permission with code 102 first. A missing JSON
     * key is printed, and the dialog is still dismissed.
     */
    public void showDownloadDialog(final JSONObject json) {
        final WeekFreeDialog dialog = new WeekFreeDialog(this);
        dialog.show();
        try {
            dialog.setTopImage(json.getString("url"));
        } catch (Exception e) {
            com.orhanobut.logger.Logger.i("加载图片出错！" + e + e.getMessage());
        }
        dialog.setButtonListeners(new DialogClickListener() {
                     @Override
                     public void onClick() {
                         try {
                             UMWeb web = new UMWeb(json.getString("linkUrl"));
                             web.setTitle(json.getString("title"));//标题
                             web.setDescription(json.getString("content"));//描述
                             web.setThumb(shareThumb);  //缩略图
                             new ShareAction(AoTuWebviewActivity.this).withMedia(web)
                                 .setPlatform(SHARE_MEDIA.WEIXIN)
                                 .setCallback(shareResultListener)
                                 .share();
                         } catch (JSONException e) {
                             e.printStackTrace();
                         }
                         dialog.dismiss();
                     }
                 },
            new DialogClickListener() {
                @Override
                public void onClick() {
                    try {
                        UMWeb web = new UMWeb(json.getString("linkUrl"));
                        web.setTitle(json.getString("title"));//标题
                        web.setDescription(json.getString("content"));//描述
                        web.setThumb(shareThumb);  //缩略图
                        new ShareAction(AoTuWebviewActivity.this).withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareResultListener)
                            .share();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            },
            new DialogClickListener() {
                @Override
                public void onClick() {
                    if (AndPermission.hasPermission(AoTuWebviewActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        saveImageFromUrl(picUrl);
                    } else {
                        AndPermission.with(AoTuWebviewActivity.this).requestCode(PERMISSION_REQUEST_SAVE_PIC)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                            .send();
                    }
                    dialog.dismiss();
                }
            });
    }

    /**
     * Cannot be dismissed by back or an outside tap. The first button opens the amount dialog and
     * posts postTokenRequest; the second only closes.
     */
    public void showRedPacketDialog() {
        final ShareOpenDialog dialog = new ShareOpenDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setListeners(new DialogClickListener() {
                     @Override
                     public void onClick() {
                         showHongBaoDialog(redPacketAmount);
                         postTokenRequest();
                         dialog.dismiss();
                     }
                 },
            new DialogClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                }
            });
    }

    /**
     * Shows the amount and qrCodeUrl from the last share callback. The first button copies
     * wechatCode and launches the fixed package's launch intent, or only shows a toast when
     * WeChatUtils reports it missing.
     */
    public void showHongBaoDialog(String amount) {
        final CouponQrDialog dialog = new CouponQrDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.showCoupon(amount, qrCodeUrl, getApplicationContext());
        dialog.setListeners(new DialogClickListener() {
                     @Override
                     public void onClick() {
                         if (!WeChatUtils.isWeChatInstalled(AoTuWebviewActivity.this)) {
                             ToastUtil.showShortToast(AoTuWebviewActivity.this, "未安装微信客户端");
                         } else {
                             WeChatUtils.copyText(wechatCode, AoTuWebviewActivity.this);
                             ToastUtil.showShortToast(AoTuWebviewActivity.this, "微信号复制成功");
                             Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                             startActivity(intent);
                         }
                         dialog.dismiss();
                     }
                 },
            new DialogClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                }
            });
    }

    public void setupImageShare(final String shar_imgurl) {
        // The full-size image is shared from its URL. The bitmap is downloaded here only to build
        // a compressed thumbnail; if the download fails, the share goes out without a thumbnail.
        final UMImage image = new UMImage(this, shar_imgurl);

        Bitmap bm = BitmapUtils.downloadBitmap(shar_imgurl);
        if (bm != null) {
            image.setThumb(new UMImage(this, BitmapUtils.compressToLimit(bm)));
        }

        imageShareAction =
            new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // 中奖账单晒单
                        if (needUpload) {
                            // Maps the chosen platform to a short code; for example WEIXIN_CIRCLE
                            // gives "pyq", and any platform outside the four gives "".
                            String apply = share_media == SHARE_MEDIA.QQ ? "qq"
                                : share_media == SHARE_MEDIA.QZONE ? "qzone"
                                    : share_media == SHARE_MEDIA.WEIXIN ? "weixin"
                                        : share_media == SHARE_MEDIA.WEIXIN_CIRCLE ? "pyq" : "";
                            AnalyticsReporter.reportWinningBillShare(apply);
                        }
                        new ShareAction(AoTuWebviewActivity.this).withMedia(image)
                            .setPlatform(share_media)
                            .setCallback(shareListener)
                            .share();
                    }

                });
    }

    /**
     * Same host check and token append as the winback handler, followed by a reload through init.
     */
    public void onEventMainThread(LoginFlag loginFlag) {
        if (loginFlag.getLoggedIn()) {
            String startHost = Uri.parse(getIntent().getStringExtra("url")).getHost();
            if (startHost != null && startHost.equals(Uri.parse(url).getHost())) {
                url += ("&token=" + AppState.token);
            }
            init();
        }
    }

    /**
     * Downloads url into the app cache folder, then inserts the decoded bitmap into MediaStore.
     * The title is "rrdp" plus the current time formatted as yyyyMMddHHmmss. A media scan
     * broadcast is then sent for the cached file. A failed insert shows "保存失败" and returns before
     * analytics. A failed download is only logged.
     */
    public void saveImageFromUrl(String url) {
        try {
            OkHttpManager.getInstance()
                .download(url, AppConstants.CACHE_FOLDER, new DownloadCallback.Listener() {

                    @Override public void onProgress(long bytesWritten, long totalBytes, boolean done) {
                    }

                    @Override public void onFailure(okhttp3.Call call, IOException e) {
                        LogUtil.info("MainActivity", "onError");
                    }

                    @Override
                    public void onSuccess(okhttp3.Call call, okhttp3.Response response, String fileName) {
                        LogUtil.info("下载图片：", "path:" + fileName);
                        try {
                            // 其次把文件插入到系统图库
                            MediaStore.Images.Media.insertImage(AoTuWebviewActivity.this.getContentResolver(),
                                BitmapFactory.decodeFile(fileName),
                                "rrdp" + DateUtils.formatNow("yyyyMMddHHmmss"), "");
                            Toast toast = Toast.makeText(AoTuWebviewActivity.this, "保存成功，请您到 相册/图库 中查看", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            // 最后通知图库更新
                            AoTuWebviewActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(fileName))));
                        } catch (Exception e) {
                            Toast toast = Toast.makeText(AoTuWebviewActivity.this, "保存失败", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            e.printStackTrace();
                            return;
                        }

                        // Runs only after a successful save. picSource selects the event, as in
                        // shareResultListener.
                        try {
                            if (!TextUtils.isEmpty(picSource) && "sevenYears".equals(picSource)) {
                                AnalyticsReporter.reportShareSeventh("savepic");
                            } else {
                                AnalyticsReporter.reportJoinWeekFreeOrder("savepic");
                            }
                        } catch (Exception e) {

                        }
                    }
                });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * js通用图片保存分享
     */

    public void saveImageFromJson() {
        try {
            OkHttpManager.getInstance()
                .download(pendingPicJson.getString("url"), AppConstants.CACHE_FOLDER, new DownloadCallback.Listener() {

                    @Override public void onProgress(long bytesWritten, long totalBytes, boolean done) {
                    }

                    @Override public void onFailure(okhttp3.Call call, IOException e) {
                        LogUtil.info("MainActivity", "onError");
                    }

                    @Override
                    public void onSuccess(okhttp3.Call call, okhttp3.Response response, String fileName) {
                        LogUtil.info("下载图片：", "path:" + fileName);
                        try {
                            // 其次把文件插入到系统图库
                            MediaStore.Images.Media.insertImage(AoTuWebviewActivity.this.getContentResolver(),
                                BitmapFactory.decodeFile(fileName),
                                "rrdp" + DateUtils.formatNow("yyyyMMddHHmmss"), "");
                            Toast toast = Toast.makeText(AoTuWebviewActivity.this, "保存成功，请您到 相册/图库 中查看", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            // 最后通知图库更新
                            AoTuWebviewActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(fileName))));
                        } catch (Exception e) {
                            Toast toast = Toast.makeText(AoTuWebviewActivity.this, "保存失败", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            e.printStackTrace();
                        }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getFileExtension(String paramString) {
        String str = "";
        if (TextUtils.isEmpty(paramString)) {
            Log.d("tag", "paramString---->null");
            return str;
        }
        Log.d("tag", "paramString:" + paramString);
        //找点'.'
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("tag", "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        Log.d("tag", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    /**
     * Resumes the action that asked for permission. Code 102 saves picUrl, 103 saves
     * pendingPicJson, and any other code opens the image picker.
     */
    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        if (requestCode == PERMISSION_REQUEST_SAVE_PIC) {
            saveImageFromUrl(picUrl);
        } else if (requestCode == PERMISSION_REQUEST_SAVE_PIC_JS) {
            saveImageFromJson();
        } else {
            openImagePicker();
        }
    }

    /**
     * Built with a Handler from startDownload, so onChange is delivered on that handler's thread.
     */
    private class DownloadObserver extends ContentObserver {
        private DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // A NullPointerException during the update is dropped, so the observer keeps running.
            try {
                updateDownloadProgress();
            } catch (NullPointerException e) {
            }
        }
    }
}
