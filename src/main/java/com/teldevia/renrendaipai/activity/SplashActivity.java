/*
 * Runs the launch screen: it asks for privacy consent once, can renew the session with a cached
 * token, shows a startup advert with a countdown and then opens the guide or the main page.
 * onCreate starts the advert request, registers the deep-link callback, restores cached login data
 * and then calls checkPrivacyAndRoute. Once consent is given, each route reaches showSplashAd,
 * which waits for the advert request to answer on a normal launch. The advert response, the
 * token-login response and the consent dialog can each call showSplashAd again, so advertAnswered
 * and splashAdWaiting decide which call actually shows the advert. Skipping, tapping an advert
 * that has no web address, the timer running out or having no advert to show all post
 * MSG_NEXT_GUIDE or MSG_NEXT_MAIN to handler. Location fixes and device details are copied into
 * AppState and uploaded.
 */
package com.teldevia.renrendaipai.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkResponse;
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj;
import cn.jiguang.jmlinksdk.api.annotation.JMLinkDefaultRouter;
import cn.jpush.android.api.JPushInterface;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.car_add_server.MyCarOrderActivity;
import com.teldevia.renrendaipai.activity.coupon.MyCouponNewActivity;
import com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivity;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.activity.select_bid.MyBidDetailActivity;
import com.teldevia.renrendaipai.activity.select_bid.SelectBidActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.types.LoginType;
import com.teldevia.renrendaipai.model.AdPreference;
import com.teldevia.renrendaipai.model.AdvertModel;
import com.teldevia.renrendaipai.model.GetOpenScreenMOdel;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.notification.PushNotificationHelper;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DataUploader;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.DeviceInfo;
import com.teldevia.renrendaipai.utils.FileNameUtils;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.SharedPrefsUtil;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.dialog.PrivacyDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.meiqia.core.MQScheduleRule;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.PermissionListener;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * SplashActivity：应用启动页。
 */
@JMLinkDefaultRouter
public class SplashActivity extends Activity implements AMapLocationListener, PermissionListener, View.OnClickListener {

    // ==================== 1. 常量定义 ====================
    private static final int MSG_NEXT_MAIN = 1000;
    /**
     * Together with MSG_NEXT_MAIN, these are the what values that handler switches on; handler
     * ignores any other value.
     */
    private static final int MSG_NEXT_GUIDE = 1001;
    /**
     * onSucceed compares against these request codes: the location code starts a location fix and
     * the phone-state code runs initDeviceInfo.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 0x65;
    private static final int REQUEST_PHONE_STATE_PERMISSION = 0x66;
    /**
     * shouldShowGuide reads this file and key; any stored value other than "false" (in any letter
     * case), including a missing key, makes the guide page come next.
     */
    private static final String PREF_NAME = "my_pref";
    private static final String PREF_KEY_GUIDE_ACTIVITY = "guide_activity";
    /**
     * Because the field is static, a change lasts for the life of the process, not just one
     * instance. onCreate raises it to 11000 ms when the cached video plays, and showSplashAd
     * passes the current value to each SkipCountDownTimer it creates.
     */
    private static long countDownMillis = 5000L;


    // ==================== 2. 视图组件（alphabetical) ====================
    @BindView(R.id.jz_video)
    JZVideoPlayerStandard jz_video;

    /**
     * Shown only when the skip text is tapped, to cover the gap before the next page opens.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * The same view that onCreate also stores in skipTextView; this bound reference is used only
     * to move its margins when the cached video plays.
     */
    @BindView(R.id.start_skip_count_down)
    TextView start_skip_count_down;

    /**
     * Looked up from R.id.open_img in onCreate; showSplashAd loads the advert picture into it, and
     * onClick handles taps on it.
     */
    private ImageView adImageView;
    private TextView skipTextView;

    // ==================== 4. 业务组件 ====================
    private DeviceInfo deviceInfo;
    /**
     * showSplashAd creates a new timer each time it shows an advert. It is cancelled on skip, on a
     * tap with no web address and in onDestroy, so that its onFinish does not post a second
     * navigation.
     */
    private SkipCountDownTimer countDownTimer;

    // ==================== 5. 数据模型 ====================
    private Intent launchIntent;
    /**
     * Stays null until onCreate copies the launch extras into it. When it is non-null,
     * MSG_NEXT_MAIN passes it to PushNotificationHelper instead of opening MainActivity, and the
     * advert image is disabled.
     */
    private Bundle extras = null;

    // 广告相关
    private GetOpenScreenMOdel startupAd = null;
    /**
     * Set by the loadAdvert response; it stays null after a failed request, and showSplashAd then
     * falls back to the cached startupAd.
     */
    private AdvertModel advertModel = null;
    private String adTitle = "";
    /**
     * Copied from the chosen advert; onClick opens the web page only when this contains "http",
     * and otherwise moves straight on.
     */
    private String adUrl = "";
    /**
     * Set when an advert tap opens the web page, so that SkipCountDownTimer.onFinish does not also
     * navigate underneath it.
     */
    private boolean adClicked = false;
    // 广告请求是否已返回；未返回时 showSplashAd 等它返回再显示
    private boolean advertAnswered = false;
    /**
     * Set when showSplashAd returns early. The advert callbacks call showSplashAd again only while
     * this is set, so a response that arrives before any splash request does not show the advert
     * early.
     */
    private boolean splashAdWaiting = false;

    // 用户相关
    private ZhuCeModel registerModel;
    /**
     * Read from the "ZD_DENGLU" preferences in onCreate; userToken is the token that autoLogin
     * sends and is replaced by the server's token after a successful login.
     */
    private String cachedName;
    private String userToken;
    /**
     * A boxed Boolean that onCreate assigns before routing; onClick, goToNextPage and the timer
     * unbox it, so it must be set before any of them runs.
     */
    private Boolean showGuide;
    /**
     * Comes from the "check" key; when the network is connected, true sends the launch through
     * autoLogin before the advert.
     */
    private boolean autoLogin = false;

    // ==================== 6. Dialog ====================
    private PrivacyDialog privacyDialog = null;
    // ==================== 7. 地图相关组件 ====================
    private AMapLocationClient locationClient = null;
    /**
     * Both are created only by startLocationUpdates; onDestroy stops and destroys the client only
     * if it was created.
     */
    private AMapLocationClientOption locationOption = null;


    // ==================== 8. 初始化方法 ====================

    /**
     * 显示隐私政策弹窗
     */
    private void showPrivacyDialog() {
        // The dialog is created once and reused, because onRestart can show it again after a
        // refusal.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
        }
        // Listeners are attached after show(); the first runs on agreement and the second on
        // refusal.
        privacyDialog.show();
        privacyDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                privacyDialog.dismiss();
                // 标记已同意隐私政策
                android.content.SharedPreferences prefs = getSharedPreferences("Privacy", MODE_PRIVATE);
                android.content.SharedPreferences.Editor edit = prefs.edit();
                // Writes the same "Privacy"/"privacy" flag that checkPrivacyAndRoute and onRestart
                // read; commit() writes synchronously, so the flag is on disk before the SDKs
                // start.
                edit.putBoolean("privacy", true);
                edit.commit();

                // 初始化第三方SDK
                DSLApplication.getInstance().initThirdPartySdks();

                // 网络检查
                if (NetworkUtils2.isNetworkConnected(getApplicationContext())) {
                    if (autoLogin) {
                        autoLogin();
                    } else {
                        showSplashAd();
                    }
                } else {
                    showSplashAd();
                }
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                privacyDialog.dismiss();
                // Refusing sends the task to the background instead of finishing, so the activity
                // survives and onRestart shows the dialog again when the user comes back.
                moveTaskToBack(true);
            }
        });
    }


    /**
     * 显示权限被拒绝时的提示对话框
     */
    private void showPermissionDeniedDialog() {
        // Builds a two-button dialog: the first button only dismisses it, and the second opens
        // this app's system details page through createAppSettingsIntent.
        MessageDialog2 messageDialog = new MessageDialog2(this);
        messageDialog.show();

        android.graphics.drawable.Drawable d = getResources().getDrawable(R.mipmap.top_img_tips);
        messageDialog.hideTitle()
                .setTopImage(d)
                .setContent("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setButton1Text("取消")
                .setButton2Text("确定");

        messageDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                // messageDialog is a local variable captured by both listeners, which is why each
                // click can dismiss it.
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                Intent appSettingsIntent = createAppSettingsIntent();
                startActivity(appSettingsIntent);
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
            }
        });
    }

    /**
     * Without stored consent, routing resumes from the dialog's agree listener; with consent, it
     * routes at once, using token login only when connected and autoLogin is set.
     */
    private void checkPrivacyAndRoute() {
        android.content.SharedPreferences prefs = getSharedPreferences("Privacy", MODE_PRIVATE);
        boolean privacyAgreed = prefs.getBoolean("privacy", false);

        if (!privacyAgreed) {
            showPrivacyDialog();
        } else {
            if (NetworkUtils2.isNetworkConnected(getApplicationContext())) {
                if (autoLogin) {
                    autoLogin();
                } else {
                    showSplashAd();
                }
            } else {
                showSplashAd();
            }
        }
    }

    /**
     * NEW_TASK is added so the settings screen opens in its own task. On API 9 and above, the
     * intent targets the app details screen with a "package:" URI built from this app's package
     * name; older levels use the legacy InstalledAppDetails component with a package extra.
     */
    private Intent createAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (apiLevel <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }

    // ==================== 9. 业务方法 ====================

    /**
     * 从URL中提取文件名
     */
    private String extractFileName(String url) {
        // Returns the text after the last slash, for example "a/b/llw.mp4" gives "llw.mp4". Input
        // without a slash comes back unchanged, and a trailing slash gives an empty string. A null
        // URL throws.
        String fileName = url;
        int lastSlash = fileName.lastIndexOf("/");
        if (lastSlash >= 0) {
            fileName = fileName.substring(lastSlash + 1, fileName.length());
        }
        return fileName;
    }

    /**
     * 启动高德定位
     */
    private void startLocationUpdates() {
        // Any failure while creating or starting the client is swallowed, so the launch carries on
        // without a location.
        try {
            // 初始化高德地图的配置
            locationClient = new AMapLocationClient(getApplicationContext());
            // This activity is the listener, so the single fix arrives in onLocationChanged, which
            // stores and uploads it.
            locationClient.setLocationListener(this);
            // 设置定位参数
            locationOption = new AMapLocationClientOption();
            // 使用高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否返回地址信息（默认返回地址信息）
            locationOption.setNeedAddress(true);
            // 设置是否只定位一次,默认为false
            locationOption.setOnceLocation(true);
            // 不允许模拟位置
            locationOption.setMockEnable(false);
            // 设置是否开启缓存
            locationOption.setLocationCacheEnable(false);

            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } catch (Exception e) {
            // 定位启动失败
        }
    }

    /**
     * 根据本地记录判断是否显示引导页
     */
    private boolean shouldShowGuide(Context context, String activityName) {
        // activityName is checked only for null or empty and plays no part in the lookup. On a
        // first launch the key is missing, "" is not "false", and the method returns true, so the
        // guide comes next.
        if (context == null || activityName == null || "".equalsIgnoreCase(activityName)) {
            return false;
        }
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        String value = prefs.getString(PREF_KEY_GUIDE_ACTIVITY, "");
        return !value.equalsIgnoreCase("false");
    }

    /**
     * 上传定位信息
     */
    public void uploadLocation() {
        // Posts the latitude and longitude held in AppState together with device and token fields;
        // both listeners are empty, so the result and any error are ignored.
        Map<String, String> params = new HashMap<String, String>();
        params.put("latitude", AppState.latitude);
        params.put("longitude", AppState.longitude);
        params.put("source", "android");
        params.put("deviceId", AppState.deviceId);
        params.put("token", AppState.token);
        GsonRequest<uploadpicModel> uploadLocationRequest = new GsonRequest<uploadpicModel>(
                Request.Method.POST,
                ApiUrls.UPLOAD_LOCATION,
                uploadpicModel.class,
                params,
                new Response.Listener<uploadpicModel>() {
                    @Override
                    public void onResponse(uploadpicModel result) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        // The tag lets the request queue cancel these requests as a group.
        uploadLocationRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(uploadLocationRequest);
    }

    /**
     * 初始化广告数据
     */
    public void loadAdvert() {
        // Started in onCreate before the consent check, so the response can arrive before or after
        // showSplashAd first runs; the flags below handle both orders.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        params.put("code","dec1b8e94ca24debb2371c3f1d4b23cf");
        GsonRequest<AdvertModel> request = new GsonRequest<>(
                Request.Method.POST,
                ApiUrls.GET_ADVERT,
                AdvertModel.class,
                params,
                new Response.Listener<AdvertModel>() {
                    @Override
                    public void onResponse(AdvertModel response) {
                        // The model is stored before the flags are checked, so the second
                        // showSplashAd call sees the data.
                        advertModel = response;
                        advertAnswered = true;
                        if (splashAdWaiting && !isFinishing()) {
                            showSplashAd();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the stored advert preferences are cleared before the request
                        // is marked answered, so the fallback in showSplashAd reads the cache only
                        // after it has been cleared.
                        AdPreference.getInstance().clear();
                        advertAnswered = true;
                        if (splashAdWaiting && !isFinishing()) {
                            showSplashAd();
                        }
                    }
                });
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * 处理登录响应结果
     */
    public void handleLoginResponse() {
        // An error code of "0000" takes the success path. For example, userType "3" gives userRole
        // 2 and any other type gives 1; an empty userType keeps the value restored from
        // preferences. A response with null data throws here.
        if (registerModel != null) {
            if ("0000".equals(registerModel.getErrorCode())) {
                // The server token replaces the cached one only when it is non-empty; otherwise
                // the cached token is kept and written back below.
                if (!TextUtils.isEmpty(registerModel.getData().getToken())) {
                    userToken = registerModel.getData().getToken();
                }
                String userType = registerModel.getData().getUserType();
                if (userType != null && !"".equals(userType)) {
                    AppState.userType = userType;
                }
                if ("3".equals(AppState.userType)) {
                    AppState.userRole = 2;
                } else {
                    AppState.userRole = 1;
                }
                AppState.userName = registerModel.getData().getUserName();
                AppState.token = userToken;
                AppState.userId = registerModel.getData().getUserId();
                AppState.unionId = registerModel.getData().getUnionid();
                AppState.realName = registerModel.getData().getRealName();
                AppState.nickName = registerModel.getData().getNickName();
                AppState.headUrl = registerModel.getData().getHeadUrl();
                AppState.attribution = registerModel.getData().getAttribution();

                // Persists the name and token under the keys onCreate reads on the next launch;
                // commit() writes synchronously.
                android.content.SharedPreferences prefs = getSharedPreferences("ZD_DENGLU", MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor = prefs.edit();
                editor.putString("name", AppState.userName);
                editor.putString("token", userToken);
                editor.commit();

                // 友盟用户登录统计
                MobclickAgent.onProfileSignIn(AppState.userId);

                // 上传极光推送注册 ID
                String jpushid = JPushInterface.getRegistrationID(this);
                // The push registration ID is uploaded only when JPush has one; it can be empty
                // before the push service has registered.
                if (!TextUtils.isEmpty(jpushid)) {
                    DataUploader.uploadRegistrationId(jpushid);
                }

                // 上报登录方式
                AnalyticsReporter.reportUserLogin(LoginType.TOKEN.getName());

                // 检查定位等权限
                if (com.yanzhenjie.permission.AndPermission.hasPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)) {
                    // Location starts only if all five permissions are already granted; nothing
                    // here asks for them.
                    startLocationUpdates();
                }
                // The location fix is asynchronous, so the advert flow starts without waiting for
                // it.
                showSplashAd();
            } else {
                // Any other error code resets AppState to guest values, an empty token and name
                // and user type "2", and the launch still goes on to the advert.
                AppState.token = "";
                AppState.userName = "";
                AppState.userType = "2";

                // 检查定位等权限
                if (com.yanzhenjie.permission.AndPermission.hasPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)) {
                    startLocationUpdates();
                }
                showSplashAd();
            }
        } else {
            // 没有登录结果，直接跳转
            showSplashAd();
        }
    }

    /**
     * 处理深度链接打开
     */
    public void handleDeepLink(JMLinkResponseObj deepLinkResponseObj) {
        try {
            // The link parameters are copied into a JSONObject so the optional fields can be read
            // with getString, which throws on a missing key.
            JSONObject extra = new JSONObject(deepLinkResponseObj.paramMap);
            String messageId = deepLinkResponseObj.paramMap.get("message_id");
            Intent intent;

            // Maps message_id to a target page; a missing or unknown ID reopens SplashActivity.
            // Any exception, such as a missing required key, is printed and nothing opens.
            if ("0".equals(messageId)) {
                intent = new Intent(this, MainActivity.class);
            } else if ("1".equals(messageId)) {
                intent = new Intent(this, MessageActivity.class);
            } else if ("2".equals(messageId)) {
                // The title is optional: a missing key leaves null in the extra, while a missing
                // "url" below aborts the whole link.
                String linkTitle = null;
                try {
                    linkTitle = extra.getString("title");
                } catch (Exception e) {
                }
                String linkUrl = extra.getString("url");
                intent = new Intent(this, AoTuWebviewActivity.class);
                intent.putExtra("url", linkUrl);
                intent.putExtra("title", linkTitle);
            } else if ("3".equals(messageId)) {
                intent = new Intent(this, MyBindActivity.class);
            } else if ("4".equals(messageId) || "9".equals(messageId)) {
                // For IDs 4 and 9, user type "3" opens the order list and other types open the
                // needs list.
                if ("3".equals(AppState.userType)) {
                    intent = new Intent(this, MyOrderActivity.class);
                } else {
                    intent = new Intent(this, MyNeedNewActivity.class);
                }
            } else if ("5".equals(messageId)) {
                intent = new Intent(this, MyCouponNewActivity.class);
            } else if ("6".equals(messageId)) {
                intent = new Intent(this, MyBankActivity.class);
            } else if ("7".equals(messageId)) {
                intent = new Intent(this, OrderTransactionRecord.class);
            } else if ("8".equals(messageId)) {
                intent = new Intent(this, MyCarOrderActivity.class);
            } else if ("9".equals(messageId)) {
                intent = new Intent(this, MyOrderActivity.class);
            } else if ("10".equals(messageId)) {
                intent = new Intent(this, MyBidDetailActivity.class);
                intent.putExtra("bidNumber", extra.getString("bidNumber"));
            } else if ("11".equals(messageId)) {
                intent = new Intent(this, MainActivity.class);
            } else if ("12".equals(messageId)) {
                intent = new Intent(this, SelectBidActivity.class);
            } else if ("13".equals(messageId)) {
                intent = new Intent(this, TeamPackageActivity.class);
                intent.putExtra("agentId", extra.getString("agentId"));
            } else if ("14".equals(messageId)) {
                intent = new Intent(this, TeamOrderConfirmationNewActivity.class);
                intent.putExtra("agentId", extra.getString("agentId"));
                intent.putExtra("packageId", extra.getString("packageId"));
                intent.putExtra("orderAmount", extra.getString("orderAmount"));
                intent.putExtra("type", extra.getString("type"));
            } else if ("15".equals(messageId)) {
                intent = new Intent(this, CompensationMoney_Install.class);
            } else if ("16".equals(messageId)) {
                intent = new MQIntentBuilder(this)
                        .setScheduledAgent(extra.getString("meiqiaId"))
                        .setScheduleRule(MQScheduleRule.REDIRECT_NONE)
                        .build();
            } else if ("17".equals(messageId)) {
                intent = new Intent(this, MainActivity.class);
                // MainActivity reads this index to choose tab 4, so it is set before the intent is
                // started.
                AppState.mainTabIndex = 4;
            } else if ("18".equals(messageId)) {
                intent = new Intent(this, com.teldevia.renrendaipai.activity.packagedetail.PackageDetailActivity.class);
                intent.putExtra("packageId", extra.getString("packageId"));
            } else {
                intent = new Intent(this, SplashActivity.class);
            }

            // A non-empty activity list means the app is already running, so the target opens
            // directly. Otherwise a back stack of SplashActivity, then the target's declared
            // parents, then the target is built, so that pressing back leads into the app.
            if (DSLApplication.getInstance().getActivities().size() > 0) {
                startActivity(intent);
            } else {
                // 应用未在运行时，先构建返回栈再打开目标页
                androidx.core.app.TaskStackBuilder stackBuilder = androidx.core.app.TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(new Intent(this, SplashActivity.class));
                stackBuilder.addParentStack(intent.getComponent());
                stackBuilder.addNextIntent(intent);
                stackBuilder.startActivities();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the AppState device fields and the push registration ID, uploads them and reports an
     * app run with the user ID, or "0" when there is none. Exceptions are swallowed, so any
     * failure leaves the rest of these fields unset.
     */
    public void initDeviceInfo() {
        try {
            deviceInfo = DeviceInfo.getInstance(this);
            AppState.deviceBrand = DeviceInfo.getDeviceBrand();
            AppState.deviceId = deviceInfo.getDeviceId();
            AppState.deviceModel = DeviceInfo.getDeviceModel();
            AppState.systemVersion = DeviceInfo.getSystemVersion();
            AppState.appVersion = deviceInfo.getAppVersion();
            AppState.screenSize = deviceInfo.getScreenSize();
            AppState.networkType = deviceInfo.getNetworkType();
            AppState.registrationId = JPushInterface.getRegistrationID(this);
            DataUploader.uploadDeviceInfo();
            AnalyticsReporter.reportAppRun(!TextUtils.isEmpty(AppState.userId) ? AppState.userId : "0");
        } catch (Exception e) {
        }
    }

    /**
     * 检查电话状态权限
     */
    public void checkPhoneStatePermission() {
        // Device info is collected only when the permission is already granted; nothing here asks
        // for it.
        if (com.yanzhenjie.permission.AndPermission.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            initDeviceInfo();
        }
    }

    // ==================== 10. 生命周期方法 ====================

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        // The analytics hook records the click before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.start_skip_count_down:
                // Skipping shows the progress bar, hides the skip text and cancels the timer so
                // its onFinish cannot post a second navigation message.
                progressbar.setVisibility(View.VISIBLE);
                skipTextView.setVisibility(View.GONE);

                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }

                if (showGuide) {
                    handler.sendEmptyMessageDelayed(MSG_NEXT_GUIDE, 0);
                } else {
                    handler.sendEmptyMessageDelayed(MSG_NEXT_MAIN, 0);
                }
                break;
            case R.id.open_img:
                // An empty address, or one without "http", moves straight on; a usable address
                // opens the web page, and because adClicked is set, the timer will not navigate
                // underneath it. Coming back from that page triggers onRestart.
                if (TextUtils.isEmpty(adUrl) || !adUrl.contains("http")) {
                    if (null != countDownTimer) {
                        countDownTimer.cancel();
                    }
                    goToNextPage();
                } else {
                    adClicked = true;
                    Intent intent = new Intent(SplashActivity.this, AoTuWebviewActivity.class);
                    intent.putExtra("activity", "main");
                    intent.putExtra("title", adTitle);
                    intent.putExtra("url", adUrl);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView so that the bound view IDs exist.
        setContentView(R.layout.special_gride);
        ButterKnife.bind(this);

        // When the cached video exists, the skip text moves down and inward, the countdown grows
        // to 11 s and the video plays from the local cache file.
        if (hasLocalVideo()) {
            FrameLayout.LayoutParams lly = (FrameLayout.LayoutParams) start_skip_count_down.getLayoutParams();
            lly.rightMargin = DensityUtils.dp2px(this, 20.0f);
            lly.topMargin = DensityUtils.dp2px(this, 50.0f);
            start_skip_count_down.setLayoutParams(lly);
            countDownMillis = 11*1000L;
            // The flag is cleared before playback, so hasLocalVideo returns false on later
            // launches and the video plays once.
            clearVideoFlag();
            jz_video.setVisibility(View.VISIBLE);
            String vu = "https://cdnr.renrendaipai.com/llw.mp4";
            // The cache file is named after the last path segment of the video address.
            File file = new File(AppConstants.CACHE_FOLDER, extractFileName(vu));
            jz_video.setUp(file.getAbsolutePath(), 0, "");
            Glide.with(this).load(R.mipmap.guide_3).into(jz_video.thumbImageView);
            jz_video.startVideo();
        }

        // The advert request starts before any consent or routing decision, to give it the most
        // time to answer.
        loadAdvert();
        // Deep-link handling is registered only when consent was already given before this launch.
        if (SharedPrefsUtil.isPrivacyAgreed(this)) {
            JMLinkAPI.getInstance().register(new JMLinkResponse() {
                @Override
                public void response(JMLinkResponseObj deepLinkResponseObj) {
                    handleDeepLink(deepLinkResponseObj);
                }
            });

            // 手动调用路由查询
            Uri uri = getIntent().getData();
            // The routing result arrives through the callback registered above, which passes it to
            // handleDeepLink.
            JMLinkAPI.getInstance().routerV2(uri);

            launchIntent = getIntent();
            // A splash opened on top of an existing task without extras closes itself at once,
            // before it is added to the activity list or routed.
            if (null != extras || isTaskRoot()) {
                try {
                    if (null == extras) {
                        extras = launchIntent.getExtras();
                    }
                    // Launch extras disable the advert image, so a tap cannot divert the launch
                    // into the advert page.
                    if (null != extras && !"".equals(extras)) {
                        findViewById(R.id.open_img).setEnabled(false);
                    }
                } catch (NullPointerException e) {
                }
            } else {
                finish();
                return;
            }
        }

        // handleDeepLink checks the size of this list to decide whether the app is already
        // running.
        DSLApplication.getInstance().addActivity(this);

        adImageView = findViewById(R.id.open_img);
        adImageView.setOnClickListener(this);
        skipTextView = findViewById(R.id.start_skip_count_down);
        skipTextView.setOnClickListener(this);

        // Sets the same device fields as initDeviceInfo, but without uploading or reporting.
        if (com.yanzhenjie.permission.AndPermission.hasPermission(this,Manifest.permission.READ_PHONE_STATE)) {
            deviceInfo = DeviceInfo.getInstance(this);
            AppState.deviceBrand = DeviceInfo.getDeviceBrand();
            AppState.deviceId = deviceInfo.getDeviceId();
            AppState.deviceModel = DeviceInfo.getDeviceModel();
            AppState.systemVersion = DeviceInfo.getSystemVersion();
            AppState.appVersion = deviceInfo.getAppVersion();
            AppState.screenSize = deviceInfo.getScreenSize();
            AppState.networkType = deviceInfo.getNetworkType();
        }

        // Assigned before checkPrivacyAndRoute, because every navigation path unboxes it.
        showGuide = shouldShowGuide(this, this.getClass().getName());

        android.content.SharedPreferences prefs = getSharedPreferences("ZD_DENGLU", MODE_PRIVATE);
        cachedName = prefs.getString("name", "");
        userToken = prefs.getString("token", "");
        AppState.userName = cachedName;
        // When the key is missing, the user type already held in AppState is kept.
        AppState.userType = prefs.getString("userType", AppState.userType);
        autoLogin = prefs.getBoolean("check", false);

        // Runs last, so the cached token, the autoLogin flag and showGuide are ready for whichever
        // route is taken.
        checkPrivacyAndRoute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from posting navigation after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Removing this activity from the application's list afterwards makes handleDeepLink treat
        // the app as not running once the list is empty.
        finish();
        DSLApplication.getInstance().removeActivity(this);
    }

    @Instrumented
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The analytics hook receives the raw callback before it is handled.
        VdsAgent.onLocationChanged(this, amapLocation);
        if (amapLocation != null) {
            // Error code 0 means the fix succeeded. Only latitude and longitude are kept; the
            // other values stay local to this method.
            if (amapLocation.getErrorCode() == 0) {
                int locationType = amapLocation.getLocationType();
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();
                float accuracy = amapLocation.getAccuracy();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String locationTime = dateFormat.format(new Date(amapLocation.getTime()));
                String address = amapLocation.getAddress();
                String country = amapLocation.getCountry();
                String province = amapLocation.getProvince();
                String city = amapLocation.getCity();
                String cityCode = amapLocation.getCityCode();
                String adCode = amapLocation.getAdCode();
                String district = amapLocation.getDistrict();
                String street = amapLocation.getStreet();
                String streetNum = amapLocation.getStreetNum();
                StringBuffer sb = new StringBuffer();
                sb.append(country + province + city + province + district + street + streetNum);
                // Stored as strings for the upload, for example a latitude of 31.23 becomes
                // "31.23".
                AppState.latitude = amapLocation.getLatitude() + "";
                AppState.longitude = amapLocation.getLongitude() + "";
                // Without a network connection the fix is stored in AppState but not uploaded.
                if (NetworkUtils2.isNetworkConnected(getApplicationContext())) {
                    uploadLocation();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // AndPermission turns the result into an onSucceed or onFailed call with the same request
        // code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.yanzhenjie.permission.AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Without consent, for example after a refusal sent the task back, the dialog reappears.
        // With consent, MainActivity opens, for example when returning from the advert web page.
        boolean privacyAgreed = getSharedPreferences("Privacy", MODE_PRIVATE).getBoolean("privacy", false);
        if (!privacyAgreed) {
            showPrivacyDialog();
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    public void goToNextPage() {
        // A zero-delay post runs the navigation on the next pass of the main message loop rather
        // than inside the caller.
        if (showGuide) {
            handler.sendEmptyMessageDelayed(MSG_NEXT_GUIDE, 0);
        } else {
            handler.sendEmptyMessageDelayed(MSG_NEXT_MAIN, 0);
        }
    }

    void clearVideoFlag() {
        // commit() writes synchronously, so the flag is stored before playback starts.
        android.content.SharedPreferences prefs = getSharedPreferences("OpenVideo", MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("showOpenVideo", false);
        edit.commit();
    }
    // 视频缓存是否存在
    boolean hasLocalVideo() {
        // Returns true only when both storage permissions are granted, the flag is still true (it
        // defaults to true) and the cached video file exists.
        boolean has = false;
        if (com.yanzhenjie.permission.AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            android.content.SharedPreferences prefs = getSharedPreferences("OpenVideo", MODE_PRIVATE);
            boolean showOpenVideo = prefs.getBoolean("showOpenVideo", true);
            if (showOpenVideo) {
                String vu = "https://cdnr.renrendaipai.com/llw.mp4";
                File file = new File(AppConstants.CACHE_FOLDER, FileNameUtils.getFileName(vu));
                if (file.exists()) {
                    has = true;
                }
            }
        }
        return has;
    }

    // 根据消息跳转到主页或引导页
    Handler handler = new Handler() {
        // MSG_NEXT_MAIN opens MainActivity when there are no launch extras and otherwise hands the
        // extras to PushNotificationHelper; MSG_NEXT_GUIDE opens GuideActivity. Neither case
        // finishes this activity.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEXT_MAIN:
                    if (null == extras || "".equals(extras)) {
                        launchIntent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(launchIntent);
                    } else {
                        PushNotificationHelper.getInstance().handlePushOpen(SplashActivity.this, extras);
                    }
                    break;
                case MSG_NEXT_GUIDE:
                    launchIntent = new Intent(SplashActivity.this, GuideActivity.class);
                    startActivity(launchIntent);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> perms) {
        // Only the two known request codes act; any other code is ignored.
        if (REQUEST_LOCATION_PERMISSION == requestCode) {
            startLocationUpdates();
        } else if (REQUEST_PHONE_STATE_PERMISSION == requestCode) {
            initDeviceInfo();
        }
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> perms) {
    }

    public void showSplashAd() {
        // 普通启动时等广告请求返回再显示；由链接打开时照旧往下走，链接的页面开在主页之上
        if (!advertAnswered && getIntent().getData() == null) {
            splashAdWaiting = true;
            return;
        }
        // Without a device ID, device info is collected only if permission is already granted;
        // otherwise it is collected and uploaded at once.
        if (TextUtils.isEmpty(AppState.deviceId)) {
            checkPhoneStatePermission();
        } else {
            initDeviceInfo();
        }

        try {
            // The advert returned by the server comes first, but only when its first item has a
            // picture address; otherwise the cached startup advert is used, and with no usable
            // picture the launch moves straight on.
            if (advertModel != null && advertModel.getData() != null && advertModel.getData().size() > 0 && !TextUtils.isEmpty(advertModel.getData().get(0).getPhotoUrl())) {
                adTitle = advertModel.getData().get(0).getName();
                adUrl = advertModel.getData().get(0).getDirectUrl();
                // Memory and disk caching are both off, so the picture is fetched fresh each time.
                Glide.with(this).load(advertModel.getData().get(0).getPhotoUrl()).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .into(adImageView);

                skipTextView.setVisibility(View.VISIBLE);
                adImageView.setVisibility(View.VISIBLE);

                countDownTimer = new SkipCountDownTimer(countDownMillis, 1000);
                countDownTimer.start();
            } else {
                // Any exception while reading the cached advert, such as one without data, falls
                // through to the catch below and moves on.
                startupAd = AdPreference.getInstance().getStartupAdPage();
                if (startupAd != null) {
                    if (startupAd.getData().getPicUrl() != null && !"".equals(startupAd.getData().getPicUrl())) {
                        adTitle = startupAd.getData().getTitle();
                        adUrl = startupAd.getData().getRedirectUrl();
                        // The cached picture is read from a local file named after the last path
                        // segment, for example ".../a.jpg" becomes CACHE_FOLDER/a.jpg.
                        File file = new File(AppConstants.CACHE_FOLDER, extractFileName(startupAd.getData().getPicUrl()));
                        Glide.with(this).load(file.getAbsolutePath()).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                .into(adImageView);
                        skipTextView.setVisibility(View.VISIBLE);
                        adImageView.setVisibility(View.VISIBLE);
                        // With the default 5000 ms and a 1000 ms interval, onTick runs about once
                        // a second and onFinish posts navigation after about 5 s.
                        countDownTimer = new SkipCountDownTimer(countDownMillis, 1000);
                        countDownTimer.start();
                    } else {
                        goToNextPage();
                    }
                } else {
                    goToNextPage();
                }
            }
        } catch (Exception e) {
            // Any failure while showing the advert still moves the launch on, so the user is not
            // left on a blank splash.
            goToNextPage();
        }
    }

    class SkipCountDownTimer extends CountDownTimer {
        /**
         * An inner class, so its callbacks read skipTextView, adClicked, showGuide and handler
         * from the activity.
         */
        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label is fixed text; the remaining seconds are not shown.
            skipTextView.setText("跳过");
        }

        @Override
        public void onFinish() {
            // An advert tap that opened the web page suppresses navigation here; onRestart handles
            // the return instead.
            if (!adClicked) {
                if (showGuide) {
                    handler.sendEmptyMessageDelayed(MSG_NEXT_GUIDE, 0);
                } else {
                    handler.sendEmptyMessageDelayed(MSG_NEXT_MAIN, 0);
                }
            }
        }
    }

    public void autoLogin() {
        // Sends the login type and the cached token; a successful response goes through
        // handleLoginResponse.
        Map<String, String> params = new HashMap<String, String>();
        params.put("loginType", AppState.loginType);
        params.put("token", userToken);

        GsonRequest<ZhuCeModel> request = new GsonRequest<>(
                Request.Method.POST,
                ApiUrls.TOKEN_LOGIN,
                ZhuCeModel.class,
                params,
                new Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel response) {
                        registerModel = response;
                        handleLoginResponse();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network failure the cached token stays in AppState and the advert
                        // is still shown, so the launch never stalls on login.
                        AppState.token = userToken;
                        showSplashAd();
                    }
                });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }
}
