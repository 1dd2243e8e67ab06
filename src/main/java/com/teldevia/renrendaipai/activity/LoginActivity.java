/*
 * Runs a login screen with three ways in: phone plus password, phone plus SMS code, and WeChat
 * authorisation, all gated by an agreement checkbox. initViews reads the launch extras and wires
 * the views, then starts a background CaptchaLoader that fetches the captcha image and session
 * cookie. The captcha result and the SMS-code reply from captchaTask both reach the main-thread
 * handler. Each login path validates input, builds a form from device values held in AppState,
 * queues a GsonRequest and stores the parsed ZhuCeModel in loginResponse. handleLoginSuccess or
 * handleWeChatLoginResult then turns that reply into AppState values, a saved preferences record
 * and a choice of the next screen. The fields phone, token, userType, loginResponse and
 * responseJson are shared between these steps, so each handler relies on a validator or callback
 * having set them first.
 */
package com.teldevia.renrendaipai.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;
import cn.jpush.android.api.JPushInterface;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.allpackagedetaill.AllPackageDetailactivity;
import com.teldevia.renrendaipai.activity.phone.BindPhoneDialogActivity;
import com.teldevia.renrendaipai.activity.phone.WeChartBindPhoneActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.event.PackageRefreshEvent;
import com.teldevia.renrendaipai.event.ShowContent;
import com.teldevia.renrendaipai.event.ShowHint;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.types.LoginType;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DataUploader;
import com.teldevia.renrendaipai.utils.DeviceInfo;
import com.teldevia.renrendaipai.utils.EncryptUtil;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.SharedPrefsUtil;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WeChatUtils;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.PermissionListener;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Implements PermissionListener through onFailed and onSucceed, both of which rerun validation for whichever panel is visible.
 * Clicks are split between onClick, for listeners set in initViews, and onViewClicked, for the
 * ButterKnife-bound clear, visibility and WeChat icons.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, PermissionListener {
    private static final int SMS_PERMISSION_REQUEST_CODE = 101;
    private static final int SETTINGS_REQUEST_CODE = 300;
    /**
     * Created lazily by showLoading and then reused; it stays null until the first show, which is
     * why dismissLoading checks it.
     */
    private AnimatedLoadingDialog progressDialog = null;
    /**
     * Holds the last parsed server reply, whether from the SMS-code request or from a login
     * request. The result handlers read it without a null check, so they may only run right after
     * a callback or the handler has assigned it.
     */
    private ZhuCeModel loginResponse;
    private String randomCode = null;
    /**
     * Written by captchaTask on a worker thread and read by handler only after message 2 arrives,
     * which orders the write before the read.
     */
    private String responseJson;

    /**
     * Used only for the emptiness check in validatePasswordLogin; the request sends
     * encodedPassword instead.
     */
    private String rawPassword;
    private View pwdPanel;
    private View smsPanel;
    private EditText smsCodeEdit; // 短信验证码输入框
    private Button smsLoginButton; // 登录按钮
    private Button getSmsCodeButton; // 获取验证码按钮
    private SmsCountDownTimer countDownTimer;
    private EditText smsPhoneEdit;
    private Intent intent;
    private ImageView goBackImage;
    private TextView goBackText;
    private TextView registText, voiceSmsText;
    private EditText phoneEdit, passwordEdit;
    private TextView forgetPwdText;
    private Button loginButton;
    /**
     * Filled from a successful login reply and then copied into AppState and the saved
     * preferences. token is also passed into the SMS-code request, so it holds whatever value it
     * has at that moment.
     */
    private String token, userType;
    private String registFrom = "";
    /**
     * Overwritten in initViews by getStringExtra, which returns null for a missing extra, so the
     * "" initial values do not survive and later code checks for null.
     */
    private String pageTitle = "", pageUrl = "";
    /**
     * Set by whichever validator ran last, from the password or the SMS phone field, then read by
     * the request builders, saveUserSession and the preferences write.
     */
    private String phone;
    private String encodedPassword;
    private DeviceInfo deviceUtils;
    private static final int PERMISSION_REQUEST_CODE = 100;
    private TextView titleText;
    private RelativeLayout captchaLayout;
    /**
     * Raw Set-Cookie value from the captcha request; the part before the first ';' becomes
     * AppState.sessionId.
     */
    private String captchaCookie;

    private String captchaCode;
    private Bitmap captchaBitmap;
    /**
     * Stays false until the SMS-code request is answered with "1026". It then shows the captcha
     * layout and makes the captcha input mandatory for later sends, and nothing here resets it.
     */
    private boolean captchaRequired = false;
    // 复选框变量
    private boolean agreementChecked = false;
    @BindView(R.id.imgArgument)
    ImageView imgArgument;
    private ImageView captchaImage;
    private InputStream captchaStream;
    private EditText captchaEdit;
    /**
     * Launch extra; the value "1" selects the "pullnew" registration source and the first redirect
     * after login. It is null when the extra is absent.
     */
    private String moreThanMinute = "";
    private String openId;
    private String accessToken;
    /**
     * When true, leaving the screen posts a ShowContent event: "true" from the back buttons and
     * "false" from the hardware back key.
     */
    private boolean showCoupon = false;
    @BindView(R.id.layout_sms)
    LinearLayout layout_sms;
    @BindView(R.id.layout_pwd)
    LinearLayout layout_pwd;
    @BindView(R.id.txt_pwd)
    TextView txt_pwd;
    @BindView(R.id.txt_sms)
    TextView txt_sms;
    @BindView(R.id.view_pwd)
    View view_pwd;
    @BindView(R.id.view_sms)
    View view_sms;
    /**
     * Together with an isFirstLogin of "false", this makes a successful login post
     * ShowHint("true").
     */
    private boolean loginFast = false;
    private Boolean passwordVisible = Boolean.FALSE;
    @BindView(R.id.txtRegistArgument)
    TextView txtRegistArgument;
    @BindView(R.id.txtPrivacyArgument)
    TextView txtPrivacyArgument;
    @BindView(R.id.login_weixin)
    AvatarImageView login_weixin;
    @BindView(R.id.login_del)
    ImageView loginDel;
    @BindView(R.id.login_invisible)
    ImageView loginInvisible;
    @BindView(R.id.login_del_sms)
    ImageView loginDelSms;

    /**
     * Mirrors agreementChecked onto imgArgument. Call it after every toggle so the icon and the
     * gate never disagree.
     */
    private void updateAgreementIcon() {
        if (agreementChecked) {
            imgArgument.setImageDrawable(getResources().getDrawable(R.drawable.radio_check));
        } else {
            imgArgument.setImageDrawable(getResources().getDrawable(R.drawable.radio_uncheck));
        }
    }

    /**
     * Entry point for the password login button. It refuses with a toast, after hiding the
     * keyboard, until the agreement is ticked. When the READ_PHONE_STATE check returns true,
     * device details are copied into AppState before validation.
     */
    private void loginWithPermission() {
        if (!agreementChecked) {
            hideKeyboard();
            ToastUtil.showShortToast(LoginActivity.this, "请先勾选底部同意用户注册协议和隐私协议");
            return;
        }
        if (com.yanzhenjie.permission.AndPermission.hasPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE)) {
            deviceUtils = DeviceInfo.getInstance(LoginActivity.this);
            AppState.deviceBrand = DeviceInfo.getBrand();
            AppState.deviceId = deviceUtils.getDeviceId();
            AppState.deviceModel = DeviceInfo.getModel();
            AppState.osVersion = DeviceInfo.getOsVersion();
            // AppState.networkType receives the version name and appChannelName the version code.
            // The request builders send these two fields as appVersionName and appVersionCode, so
            // keep both sides paired.
            AppState.networkType = deviceUtils.getVersionName();
            AppState.appChannelName = deviceUtils.getVersionCode();
            AppState.deviceCarrier = deviceUtils.getCarrier();
            validatePasswordLogin();
        } else {
            // When the check fails, only a payType of "1" runs the chain on
            // PERMISSION_REQUEST_CODE, and that branch does not validate by itself. Any other
            // payType validates straight away with whatever device values AppState already holds.
            if ("1".equals(AppState.payType)) {
                com.yanzhenjie.permission.AndPermission
                        .with(LoginActivity.this)
                        .requestCode(PERMISSION_REQUEST_CODE)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .send();
            } else {
                validatePasswordLogin();
            }
        }
    }

    /**
     * Same agreement gate and payType branching as loginWithPermission, but the SMS panel's device
     * copy and validation happen in smsLoginAfterPermission.
     */
    private void smsLoginWithPermission() {
        if (!agreementChecked) {
            hideKeyboard();
            ToastUtil.showShortToast(LoginActivity.this, "请先勾选底部同意用户注册协议和隐私协议");
            return;
        }
        if (com.yanzhenjie.permission.AndPermission.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            smsLoginAfterPermission();
        } else {
            if ("1".equals(AppState.payType)) {
                com.yanzhenjie.permission.AndPermission.with(this).requestCode(PERMISSION_REQUEST_CODE).permission(Manifest.permission.READ_PHONE_STATE).send();
            } else {
                smsLoginAfterPermission();
            }
        }
    }

    /**
     * Reruns the validator for the visible panel without refreshing the device details, so
     * AppState keeps its earlier device values. A visible pwdPanel means password mode; anything
     * else means SMS mode.
     */
    @Override
    public void onFailed(int i, List<String> list) {
        if (pwdPanel.getVisibility() == View.VISIBLE) {
            validatePasswordLogin();
        } else {
            validateSmsLogin();
        }
    }

    /**
     * Does nothing when no dialog was ever created. This lets every response path call it even
     * where showLoading was not called first, as in the WeChat flow.
     */
    public void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the dialog once and keeps it: the back key cancels it but touches outside do not.
     * VdsAgent is told about each show.
     */
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new AnimatedLoadingDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }

    /**
     * Copies the same device details as loginWithPermission into AppState, then validates
     * whichever panel is visible, so one method serves both login modes.
     */
    @Override
    public void onSucceed(int i, List<String> list) {
        deviceUtils = DeviceInfo.getInstance(LoginActivity.this);
        AppState.deviceBrand = DeviceInfo.getBrand();
        AppState.deviceId = deviceUtils.getDeviceId();
        AppState.deviceModel = DeviceInfo.getModel();
        AppState.osVersion = DeviceInfo.getOsVersion();
        AppState.networkType = deviceUtils.getVersionName();
        AppState.appChannelName = deviceUtils.getVersionCode();
        AppState.deviceCarrier = deviceUtils.getCarrier();
        if (pwdPanel.getVisibility() == View.VISIBLE) {
            validatePasswordLogin();
        } else {
            validateSmsLogin();
        }
    }

    /**
     * Refreshes the AppState device details and then runs SMS validation.
     */
    public void smsLoginAfterPermission() {
        deviceUtils = DeviceInfo.getInstance(this);
        AppState.deviceBrand = DeviceInfo.getBrand();
        AppState.deviceId = deviceUtils.getDeviceId();
        AppState.deviceModel = DeviceInfo.getModel();
        AppState.osVersion = DeviceInfo.getOsVersion();
        AppState.networkType = deviceUtils.getVersionName();
        AppState.appChannelName = deviceUtils.getVersionCode();
        AppState.deviceCarrier = deviceUtils.getCarrier();
        validateSmsLogin();
    }

    /**
     * Acts only when an input method is active and a focused view with a window token exists;
     * otherwise it leaves the keyboard alone.
     */
    public void hideKeyboard() {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Must run after setContentView and ButterKnife.bind, because it uses bound fields such as
     * layout_sms and imgArgument. The launch extras are read first so that later handlers see
     * them.
     */
    public void initViews() {
        intent = getIntent();
        showCoupon = intent.getBooleanExtra("isshowcoupon", false);
        loginFast = intent.getBooleanExtra("loginfast", false);
        pageTitle = intent.getStringExtra("title");
        pageUrl = intent.getStringExtra("url");
        moreThanMinute = intent.getStringExtra("moreThanMinute");
        registFrom = intent.getStringExtra("registFromActivity");
        pwdPanel = findViewById(R.id.paw_include);
        smsPanel = findViewById(R.id.sms_include);
        titleText = (TextView) findViewById(R.id.title_txt);
        goBackImage = (ImageView) findViewById(R.id.login_img_goback);
        goBackText = (TextView) findViewById(R.id.login_txt_goback);
        registText = (TextView) findViewById(R.id.login_txt_toregist);
        voiceSmsText = (TextView) findViewById(R.id.txt_voice_sms);
        forgetPwdText = (TextView) findViewById(R.id.txt_ligin_forgetpassword);
        phoneEdit = (EditText) findViewById(R.id.login_activity_phonenum);
        passwordEdit = (EditText) findViewById(R.id.login_activity_password);
        loginButton = (Button) findViewById(R.id.login_btn);

        captchaEdit = (EditText) findViewById(R.id.regist_txt_kaptcha_code);
        captchaLayout = (RelativeLayout) findViewById(R.id.layout_chapt_cood);
        captchaImage = (ImageView) findViewById(R.id.kaptcha_img);
        captchaImage.setOnClickListener(this);
        goBackImage.setOnClickListener(this);
        goBackText.setOnClickListener(this);
        registText.setOnClickListener(this);
        voiceSmsText.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        layout_sms.setOnClickListener(this);
        layout_pwd.setOnClickListener(this);
        txtRegistArgument.setOnClickListener(this);
        txtPrivacyArgument.setOnClickListener(this);
        imgArgument.setOnClickListener(this);
        smsLoginButton = (Button) findViewById(R.id.sms_login_btn);
        getSmsCodeButton = (Button) findViewById(R.id.login_btn_getcode_sms);
        smsPhoneEdit = (EditText) findViewById(R.id.login_activity_phonenum_sms);
        smsCodeEdit = (EditText) findViewById(R.id.login_txt_code_sms);
        // Counts down 60 seconds in 1-second ticks. It is created once and started again on each
        // successful SMS-code reply.
        countDownTimer = new SmsCountDownTimer(60000, 1000);

        smsLoginButton.setOnClickListener(this);
        getSmsCodeButton.setOnClickListener(this);


        // Html.fromHtml turns the font tags into coloured spans, so only the link words appear
        // highlighted.
        voiceSmsText.setText(Html.fromHtml("收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>"));
        txtRegistArgument.setText(Html.fromHtml("点击登录即表示已阅读并同意<font color='#33A0FF'>《注册协议》</font>"));
        txtPrivacyArgument.setText(Html.fromHtml("和<font color='#33A0FF'>《隐私协议》</font>"));

        // Shows the clear icon only while the password panel's phone field has text; the watcher
        // below does the same for the SMS phone field.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    loginDel.setVisibility(View.INVISIBLE);
                } else {
                    loginDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        smsPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    loginDelSms.setVisibility(View.INVISIBLE);
                } else {
                    loginDelSms.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Loads the first captcha off the main thread; tapping the captcha image starts another
        // load.
        new Thread(new CaptchaLoader()).start();


    }

    // 下载图形验证码及其会话 Cookie
    private class CaptchaLoader implements Runnable {

        /**
         * Runs on its own thread because Android forbids network calls on the main thread, and it
         * fetches only when NetworkUtils2 reports a connection. It keeps the last Set-Cookie
         * header and decodes the body into captchaBitmap. Message 0 is posted only when the cookie
         * is non-empty, so the image view is updated by handler on the main thread. Any exception
         * ends the run with the previous image still shown.
         */
        @Override
        public void run() {
            if (NetworkUtils2.isNetworkAvailable(LoginActivity.this)) {
                String url = ApiUrls.captchaImageUrl;
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    Header header = httpResponse.getLastHeader("Set-Cookie");
                    LoginActivity.this.captchaCookie = header.getValue();
                    HttpEntity httpEntity = httpResponse.getEntity();
                    LoginActivity.this.captchaStream = httpEntity.getContent();
                    LoginActivity.this.captchaBitmap = BitmapFactory.decodeStream(LoginActivity.this.captchaStream);
                    LoginActivity.this.captchaStream.close();
                    if (!TextUtils.isEmpty(LoginActivity.this.captchaCookie)) {
                        // For example, a cookie of "SID=ab12; Path=/" gives a sessionId of
                        // "SID=ab12". handler repeats the same assignment when it receives message
                        // 0.
                        AppState.sessionId = captchaCookie.substring(0, captchaCookie.indexOf(";"));
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {

                } finally {
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }
    }

    /**
     * Sends the SMS-code request off the main thread. It passes the captcha text, token and phone
     * as last set by validateCaptchaAndSendSms, plus the type value "31" that requestVoiceCode
     * also sends. The reply goes into responseJson before message 2 is posted.
     */
    Runnable captchaTask = new Runnable() {

        @Override
        public void run() {

            responseJson = BidCardApi.postSmsCode(ApiUrls.sendMobileCodeUrl,
                    captchaCode, token, phone, "31");
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }
    };

    /**
     * onTick blocks repeat taps and shows whole seconds left, using integer division: 42500 ms
     * shows "42秒". onFinish makes the button clickable again, relabels it and reveals the
     * voice-code link.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long mMillisInFuture, long countDownInterval) {
            super(mMillisInFuture, countDownInterval);
        }

        public void onFinish() {
            getSmsCodeButton.setText("重新获取");// 重新获取
            getSmsCodeButton.setClickable(true);
            voiceSmsText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(voiceSmsText, View.VISIBLE);
        }

        public void onTick(long millisUntilFinished) {
            getSmsCodeButton.setClickable(false);
            getSmsCodeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Created as a field initialiser on the main thread, so it uses the main looper and can touch
     * views for background results. It dismisses the loading dialog for every message, including
     * captcha message 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissLoading();
            if (msg.what == 0) {
                AppState.sessionId = captchaCookie.substring(0, captchaCookie.indexOf(";"));
                captchaImage.setImageBitmap(captchaBitmap);
            }
            if (msg.what == 2) {
                // An empty or null reply shows net_error2. JSON that Gson cannot parse shows
                // net_error3 and returns before handleSmsCodeResult, so loginResponse keeps its
                // previous value in that case.
                if (responseJson == null || "".equals(responseJson)) {
                    ToastUtil.showShortToast(
                            LoginActivity.this,
                            getResources().getString(R.string.net_error2));
                } else {
                    try {
                        Gson gson = new Gson();
                        loginResponse = gson.fromJson(responseJson, ZhuCeModel.class);
                    } catch (Exception e) {
                        ToastUtil.showShortToast(
                                LoginActivity.this,
                                getResources().getString(R.string.net_error3));
                        return;
                    }

                    handleSmsCodeResult();
                }
            }
        }
    };
    /**
     * After WeChat returns platform info, it takes "openid" and "access_token" from the map into
     * fields and starts loginByWeChat. Errors and cancellation only show a toast.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            openId = map.get("openid");
            accessToken = map.get("access_token");
            loginByWeChat();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtil.showShortToast(LoginActivity.this, "失败：" + throwable.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtil.showShortToast(LoginActivity.this, "取消了");

        }
    };

    /**
     * A success code of "0000" leads to login, and any other code shows the server's errorMsg. A
     * reply without a userName sends the token to WeChartBindPhoneActivity and closes this screen
     * before any AppState field or preference is written.
     */
    public void handleWeChatLoginResult() {
        if ("0000".equals(loginResponse.getErrorCode())) {
            token = loginResponse.getData().getToken();
            try{
                // Any exception while reading userName falls through to the normal login steps
                // below.
                if(TextUtils.isEmpty(loginResponse.getData().getUserName())){
                    Intent intent = new Intent(LoginActivity.this, WeChartBindPhoneActivity.class);
                    intent.putExtra("token", token);
                    startActivity(intent);
                    finish();
                    return;
                }
            }catch (Exception e){

            }
            AppState.token = token;
            DataUploader.refreshUserInfo();
            AppState.userId = loginResponse.getData().getUserId();
            // The unionid is stored in AppState.realName; onStart hides the WeChat button whenever
            // that field is non-empty.
            AppState.realName = loginResponse.getData().getUnionid();
            AppState.loginNickName = loginResponse.getData().getNickName();
            AppState.loginHeadUrl = loginResponse.getData().getHeadUrl();
            AppState.platformType = loginResponse.getData().getUserType();
            AppState.phoneNumber = loginResponse.getData().getUserName();
            AppState.currentPage = 1;
            AppState.nickname = loginResponse.getData().getRealName();
            AppState.loginIdCardNo = loginResponse.getData().getIdCardNo();
            AppState.shareCount = "0";
            AppState.attribution = loginResponse.getData().getAttribution();
            // A platformType of "3" maps to productSubTab 2 and every other value, including null, to
            // 1.
            if ("3".equals(AppState.platformType)) {
                AppState.productSubTab = 2;
            } else {
                AppState.productSubTab = 1;
            }
            JPushInterface.setAlias(getApplicationContext(), 0, loginResponse.getData().getUserId());
            MobclickAgent.onProfileSignIn(AppState.userId);// 统计平台
            AbstractGrowingIO.getInstance().setUserId(AppState.userId);
            AnalyticsReporter.reportLogin(LoginType.WX.getName());
            // 保存用户登录信息
            SharedPreferences sp = getSharedPreferences("ZD_DENGLU", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("check", true);
            editor.putString("name", AppState.phoneNumber);
            editor.putString("token", token);
            editor.putString("userType", AppState.platformType);
            editor.commit();
            ToastUtil.showShortToast(LoginActivity.this, "登录成功");

            // The registration id is uploaded only when it is non-empty.
            String regisId = JPushInterface.getRegistrationID(this);
            if (!TextUtils.isEmpty(regisId))
                DataUploader.uploadRegistrationId(regisId);
            String isFirstLogin = loginResponse.getData().getIsFirstLogin();
            AppState.isFirstLogin = isFirstLogin;

            // The refresh event is posted before any navigation, so listeners hear it even when
            // this screen then closes.
            EventBus.getDefault().post(new PackageRefreshEvent());
            try{
                // A newUser value of "1" hands moreThanMinute and isFirstLogin to
                // BindPhoneDialogActivity and skips every redirect below.
                if ("1".equals(loginResponse.getData().getNewUser())) {
                    Intent intent = new Intent(LoginActivity.this, BindPhoneDialogActivity.class);
                    intent.putExtra("moreThanMinute", moreThanMinute);
                    intent.putExtra("isFirstLogin", isFirstLogin);
                    startActivity(intent);
                    finish();
                    return;
                }
            }catch (Exception e){

            }
            if (loginFast) {
                if ("false".equals(isFirstLogin)) {
                    EventBus.getDefault().post(new ShowHint("true"));
                }
            }
            // The checks below run in a fixed priority, and each launch returns, so at most one
            // screen opens. The order is moreThanMinute "1", then a non-empty pageUrl, then
            // AppState.bidStatus 1, 3 or 4; any other bidStatus just closes this screen. For
            // example, a pageUrl together with bidStatus 1 opens only the web page.
            if (moreThanMinute != null && "1".equals(moreThanMinute)) {
                intent = new Intent(LoginActivity.this, AoTuWebviewActivity.class);
                intent.putExtra("url", "https://m.app.example//pages/common/getNewUserJD.jsp?isFirstLogin=" + isFirstLogin);
                startActivity(intent);
                finish();
                return;
            }
            if (pageUrl != null && !"".equals(pageUrl)) {
                intent = new Intent(LoginActivity.this, AoTuWebviewActivity.class);
                intent.putExtra("url", pageUrl);
                intent.putExtra("title", pageTitle);
                startActivity(intent);
                finish();
                return;
            }
            if (AppState.bidStatus == 1) {
                intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            if (AppState.bidStatus == 3) {
                finish();
                return;
            }
            if (AppState.bidStatus == 4) {
                intent = new Intent(LoginActivity.this, AllPackageDetailactivity.class);
                intent.putExtra("packageId", "PK20240424160116");
                intent.putExtra("type", ServiceMode.HIGH.getName());
                startActivity(intent);
                finish();
                return;
            }
            finish();
        } else {
            ToastUtil.showShortToast(LoginActivity.this, loginResponse.getErrorMsg());
        }
    }

    /**
     * Copies the token, userType and phone fields into AppState and clears the nickname and
     * avatar. handleLoginSuccess calls it only after filling token and userType from the reply;
     * calling it earlier would store stale values.
     */
    public void saveUserSession() {
        AppState.token = token;
        AppState.platformType = userType;
        AppState.phoneNumber = phone;

        AppState.currentPage = 1;
        AppState.nickname = "";
        AppState.loginIdCardNo = "";
        AppState.shareCount = "0";
    }

    /**
     * Checks the SMS phone field only for emptiness, with no format check, before asking for a
     * voice code.
     */
    public void onVoiceCodeClicked() {
        String phone = smsPhoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(LoginActivity.this, "请输入手机号");
            return;
        }
        requestVoiceCode(phone);
    }

    /**
     * Builds the WeChat login form from the fields filled by umAuthListener and the AppState
     * device values. A null moreThanMinute is sent as "". registFromActivity becomes "pullnew"
     * when moreThanMinute is "1", otherwise registFrom or "".
     */
    public void loginByWeChat() {
        Map params = new HashMap<>();
        params.put("openid", openId);
        params.put("access_token", accessToken);
        params.put("registerFrom", "android");
        params.put("loginType", AppState.appSource);
        params.put("deviceId", AppState.deviceId);
        params.put("deviceBrand", AppState.deviceBrand);
        params.put("deviceModel", AppState.deviceModel);
        params.put("deviceOsType", AppState.osType);
        params.put("deviceOsVersion", AppState.osVersion);
        params.put("deviceCarrier", AppState.deviceCarrier);
        params.put("appVersionName", AppState.networkType);
        params.put("appVersionCode", AppState.appChannelName);
        params.put("moreThanMinute", moreThanMinute == null ? "" : moreThanMinute);
        if (moreThanMinute != null && "1".equals(moreThanMinute)) {
            params.put("registFromActivity", "pullnew");
        } else {
            params.put("registFromActivity", registFrom != null ? registFrom : "");
        }
        Request gsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.weixinLoginUrl,
                ZhuCeModel.class, params,
                new Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel model) {
                        // The b callback receives the parsed ZhuCeModel, stores it in
                        // loginResponse and hands it to handleWeChatLoginResult; c only shows an
                        // error toast.
                        dismissLoading();
                        loginResponse = model;
                        handleWeChatLoginResult();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(LoginActivity.this,ErrorMessages.getErrorMessage(error,LoginActivity.this));
            }
        });
        // This request is labelled "requst_login_WeiXin", not "tag", the label that onDestroy
        // passes to the request queue.
        gsonRequest.setTag("requst_login_WeiXin");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Same form as loginByWeChat, with the phone as userName and the typed SMS code as randomCode.
     * A reply is processed by handleLoginSuccess under the KEYLOGIN type name.
     */
    public void loginBySms() {
        Map params = new HashMap<>();
        params.put("userName", phone);
        params.put("randomCode", randomCode);
        params.put("registerFrom", "android");
        params.put("loginType", AppState.appSource);
        params.put("deviceId", AppState.deviceId);
        params.put("deviceBrand", AppState.deviceBrand);
        params.put("deviceModel", AppState.deviceModel);
        params.put("deviceOsType", AppState.osType);
        params.put("deviceOsVersion", AppState.osVersion);
        params.put("deviceCarrier", AppState.deviceCarrier);
        params.put("appVersionName", AppState.networkType);
        params.put("appVersionCode", AppState.appChannelName);
        params.put("moreThanMinute", moreThanMinute == null ? "" : moreThanMinute);
        if (moreThanMinute != null && "1".equals(moreThanMinute)) {
            params.put("registFromActivity", "pullnew");
        } else {
            params.put("registFromActivity", registFrom != null ? registFrom : "");
        }
        Request gsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.messageLoginUrl,
                ZhuCeModel.class, params,
                new Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel model) {
                        dismissLoading();
                        loginResponse = model;
                        handleLoginSuccess(LoginType.KEYLOGIN.getName());
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(LoginActivity.this,ErrorMessages.getErrorMessage(error,LoginActivity.this));
            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Unlike the SMS and WeChat forms, this one has no registFromActivity entry, and it sends
     * encodedPassword rather than the typed text.
     */
    public void loginByPassword() {
        Map params = new HashMap<>();
        params.put("userName", phone);
        params.put("password", encodedPassword);
        params.put("registerFrom", "android");
        params.put("loginType", AppState.appSource);
        params.put("deviceId", AppState.deviceId);
        params.put("deviceBrand", AppState.deviceBrand);
        params.put("deviceModel", AppState.deviceModel);
        params.put("deviceOsType", AppState.osType);
        params.put("deviceOsVersion", AppState.osVersion);
        params.put("deviceCarrier", AppState.deviceCarrier);
        params.put("appVersionName", AppState.networkType);
        params.put("appVersionCode", AppState.appChannelName);
        params.put("moreThanMinute", moreThanMinute == null ? "" : moreThanMinute);
        Request gsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.loginUrl,
                ZhuCeModel.class, params,
                new Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel model) {
                        dismissLoading();
                        loginResponse = model;
                        handleLoginSuccess(LoginType.PASSWORD.getName());
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(LoginActivity.this,ErrorMessages.getErrorMessage(error,LoginActivity.this));
            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * On "0000" it shows the phone-call notice dialog, on other codes the server's message, and a
     * null reply is ignored.
     */
    public void handleVoiceCodeResult(Voice_Model data) {
        if (data != null && !"".equals(data)) {
            if ("0000".equals(data.getErrorCode())) {
                showVoiceCodeDialog();
            } else {
                ToastUtil.showShortToast(LoginActivity.this, data.getErrorMsg());
            }
        }
    }

    /**
     * Reads the phone and password into shared fields, encrypting before any check runs. The
     * checks go in order: empty phone, phone format, empty password. The first failure shows a
     * toast and stops, and only a full pass shows the loading dialog and sends the request.
     */
    public void validatePasswordLogin() {
        phone = phoneEdit.getText().toString();
        rawPassword = passwordEdit.getText().toString();
        encodedPassword = EncryptUtil.encrypt(passwordEdit.getText().toString());

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(LoginActivity.this, "请输入手机号!");
            phoneEdit.setFocusable(true);
        } else if (!NetworkUtils2.isMobileNumber(phone)) {
            ToastUtil.showShortToast(LoginActivity.this, "手机号码格式不正确!");
            phoneEdit.setFocusable(true);
        } else if (TextUtils.isEmpty(rawPassword)) {
            ToastUtil.showShortToast(LoginActivity.this, "请输入登录密码!");
            passwordEdit.setFocusable(true);
        } else {
            showLoading();
            loginByPassword();
        }
    }

    /**
     * Mirrors validatePasswordLogin for the SMS panel; the code is checked only for emptiness,
     * with its correctness left to the server.
     */
    public void validateSmsLogin() {
        phone = smsPhoneEdit.getText().toString();
        randomCode = smsCodeEdit.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(LoginActivity.this, "请输入手机号!");
            smsPhoneEdit.setFocusable(true);
        } else if (!NetworkUtils2.isMobileNumber(phone)) {
            ToastUtil.showShortToast(LoginActivity.this, "手机号码格式不正确!");
            smsPhoneEdit.setFocusable(true);
        } else if (TextUtils.isEmpty(randomCode)) {
            ToastUtil.showShortToast(LoginActivity.this, "请输入手机验证码!");
            smsCodeEdit.setFocusable(true);
        } else {
            showLoading();
            loginBySms();
        }
    }

    /**
     * The captcha is enforced only after captchaRequired is set; before that, whatever is in
     * captchaEdit, possibly "", is still sent. Each tap that passes starts a new thread, and only
     * a successful reply starts the countdown that blocks further taps.
     */
    public void validateCaptchaAndSendSms() {
        phone = smsPhoneEdit.getText().toString();
        captchaCode = captchaEdit.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(LoginActivity.this, "请输入手机号!");
            smsPhoneEdit.setFocusable(true);
        } else if (!NetworkUtils2.isMobileNumber(phone)) {
            ToastUtil.showShortToast(LoginActivity.this, "手机号码格式不正确!");
            smsPhoneEdit.setFocusable(true);
        } else if (captchaRequired) {
            if (TextUtils.isEmpty(captchaEdit.getText().toString())) {
                ToastUtil.showShortToast(LoginActivity.this, "请输入图形验证码!");
            } else {
                showLoading();
                new Thread(captchaTask).start();
            }
        } else {
            showLoading();
            new Thread(captchaTask).start();
        }
    }

    /**
     * Handles password and SMS login replies; loginType is only the label given to
     * AnalyticsReporter. For example, password login passes the PASSWORD type name.
     */
    public void handleLoginSuccess(String loginType) {
        if ("0000".equals(loginResponse.getErrorCode())) {
            DataUploader.refreshUserInfo();

            // token and userType must be set here, before saveUserSession runs below, because it
            // copies them into AppState.
            token = loginResponse.getData().getToken();
            userType = loginResponse.getData().getUserType();
            AppState.userId = loginResponse.getData().getUserId();
            AppState.loginNickName = loginResponse.getData().getNickName();
            AppState.loginHeadUrl = loginResponse.getData().getHeadUrl();
            AppState.realName = loginResponse.getData().getUnionid();
            AppState.attribution = loginResponse.getData().getAttribution();
            if ("3".equals(userType)) {
                AppState.productSubTab = 2;
            } else {
                AppState.productSubTab = 1;
            }
            JPushInterface.setAlias(getApplicationContext(), 0, loginResponse.getData().getUserId());
            MobclickAgent.onProfileSignIn(AppState.userId);// 统计平台
            AbstractGrowingIO.getInstance().setUserId(AppState.userId);
            AnalyticsReporter.reportLogin(loginType);
            saveUserSession();
            // 保存用户登录信息
            SharedPreferences sp = getSharedPreferences("ZD_DENGLU", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("check", true);
            editor.putString("name", phone);
            editor.putString("token", token);
            editor.putString("userType", userType);
            editor.commit();
            String regisId = JPushInterface.getRegistrationID(this);
            if (!TextUtils.isEmpty(regisId))
                DataUploader.uploadRegistrationId(regisId);

            String isFirstLogin = loginResponse.getData().getIsFirstLogin();
            AppState.isFirstLogin = isFirstLogin;

            EventBus.getDefault().post(new PackageRefreshEvent());

            // reportNewUserLogin runs only when moreThanMinute is "1" and isFirstLogin is "true".
            if (moreThanMinute != null && "1".equals(moreThanMinute) && "true".equals(isFirstLogin)) {
                AnalyticsReporter.reportNewUserLogin();
            }

            // The flag is stored per user: userId "123" writes key "firstLogin123". Any
            // isFirstLogin other than "true", including null, stores false.
            if ("true".equals(isFirstLogin)) {
                SharedPrefsUtil.putBoolean(this, "firstLogin" + AppState.userId, true);
            } else {
                SharedPrefsUtil.putBoolean(this, "firstLogin" + AppState.userId, false);
            }

            if (loginFast) {
                if ("false".equals(isFirstLogin)) {
                    EventBus.getDefault().post(new ShowHint("true"));
                }
            }
            if (moreThanMinute != null && "1".equals(moreThanMinute)) {
                intent = new Intent(LoginActivity.this, AoTuWebviewActivity.class);
                intent.putExtra("url", "https://m.app.example//pages/common/getNewUserJD.jsp?isFirstLogin=" + isFirstLogin);
                startActivity(intent);
                finish();
                return;
            }
            if (pageUrl != null && !"".equals(pageUrl)) {
                intent = new Intent(LoginActivity.this, AoTuWebviewActivity.class);
                intent.putExtra("url", pageUrl);
                intent.putExtra("title", pageTitle);
                startActivity(intent);
                finish();
                return;
            }
            // Same redirect priority as in handleWeChatLoginResult, except that bidStatus 1 also
            // sets AppState.mainTab to 4 on this path.
            if (AppState.bidStatus == 1) {
                AppState.mainTab = 4;
                intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            if (AppState.bidStatus == 3) {
                finish();
                return;
            }
            if (AppState.bidStatus == 4) {
                intent = new Intent(LoginActivity.this, AllPackageDetailactivity.class);
                intent.putExtra("packageId", "PK20240424160116");
                intent.putExtra("type", ServiceMode.HIGH.getName());
                startActivity(intent);
                finish();
                return;
            }
            finish();
        } else {
            ToastUtil.showShortToast(LoginActivity.this, loginResponse.getErrorMsg());
        }
    }

    /**
     * Requests a voice code for the given phone and passes the reply to handleVoiceCodeResult;
     * failures only show a toast and leave the dialog unshown.
     */
    public void requestVoiceCode(String phone) {
        Map params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "31");
        Request gsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.sendVoiceCodeUrl,
                Voice_Model.class, params,
                new Response.Listener<Voice_Model>() {
                    @Override
                    public void onResponse(Voice_Model model) {
                        handleVoiceCodeResult(model);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(LoginActivity.this,ErrorMessages.getErrorMessage(error,LoginActivity.this));
            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * "0000" starts the countdown, "1026" reveals the captcha and sets captchaRequired so the next
     * send checks it, and any other code shows the server's message.
     */
    public void handleSmsCodeResult() {
        if (loginResponse.getErrorCode().equals("0000")) {
            // 获取成功
            countDownTimer.start();
            ToastUtil.showShortToast(LoginActivity.this, "验证码发送成功，请注意查收!");
        } else if (loginResponse.getErrorCode().equals("1026")) {
            captchaRequired = true;
            captchaLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(captchaLayout, View.VISIBLE);
            ToastUtil.showShortToast(LoginActivity.this, "请输入图形验证码");
        } else {
            ToastUtil.showShortToast(LoginActivity.this, loginResponse.getErrorMsg());
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is notified before the switch, so every click is reported even when the id
        // matches no case.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.imgArgument:
                agreementChecked = !agreementChecked;
                updateAgreementIcon();
                break;
            // Switches to the SMS panel and highlights its tab. onFailed and onSucceed read pwdPanel's visibility
            // to choose a validator, so this state decides which login a later callback runs.
            case R.id.layout_sms:
                pwdPanel.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(pwdPanel, View.GONE);
                smsPanel.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(smsPanel, View.VISIBLE);
                txt_pwd.setTextColor(Color.parseColor("#999999"));
                txt_sms.setTextColor(Color.parseColor("#333333"));
                view_pwd.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view_pwd, View.GONE);
                view_sms.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view_sms, View.VISIBLE);
                break;
            case R.id.layout_pwd:
                pwdPanel.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(pwdPanel, View.VISIBLE);
                smsPanel.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(smsPanel, View.GONE);
                txt_pwd.setTextColor(Color.parseColor("#333333"));
                txt_sms.setTextColor(Color.parseColor("#999999"));
                view_pwd.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view_pwd, View.VISIBLE);
                view_sms.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view_sms, View.GONE);
                break;
            case R.id.txtPrivacyArgument:
                intent = new Intent(LoginActivity.this, AoTuWebviewActivity.class);
                intent.putExtra("title", "示例应用用户隐私协议");
                intent.putExtra("url", ApiUrls.privacyPolicyPageUrl);
                startActivity(intent);
                break;
            case R.id.txtRegistArgument:
                intent = new Intent(LoginActivity.this, AoTuWebviewActivity.class);
                intent.putExtra("title", "示例应用用户注册协议");
                intent.putExtra("url", ApiUrls.registerAgreementPageUrl);
                startActivity(intent);
                break;
            case R.id.sms_login_btn:
                smsLoginWithPermission();
                break;
            case R.id.login_btn_getcode_sms:
                validateCaptchaAndSendSms();
                break;
            // Both back controls post ShowContent("true") when showCoupon is set and then close
            // the screen.
            case R.id.login_img_goback:
            case R.id.login_txt_goback:
                if (showCoupon) {
                    EventBus.getDefault().post(new ShowContent("true"));
                }
                finish();
                break;
            case R.id.login_txt_toregist:
                intent = new Intent(LoginActivity.this, RegistActivity.class);
                startActivity(intent);
                break;
            case R.id.login_btn:
                loginWithPermission();
                break;
            case R.id.txt_voice_sms:
                onVoiceCodeClicked();
                break;
            case R.id.txt_ligin_forgetpassword:
                intent = new Intent(LoginActivity.this, ForgetLoginPwd.class);
                startActivity(intent);
                break;
            // Each tap reloads the captcha on a new thread, which also replaces captchaCookie and
            // AppState.sessionId.
            case R.id.kaptcha_img:
                new Thread(new CaptchaLoader()).start();
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: the activity registers with DSLApplication, inflates its layout, binds
     * ButterKnife fields and only then calls initViews, which uses those fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        // Passes the same "tag" label used by the password, SMS and voice-code requests; the
        // WeChat request carries a different label.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The hardware back key posts ShowContent("false") when showCoupon is set, then falls through
     * to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (showCoupon) {
                EventBus.getDefault().post(new ShowContent("false"));
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards the results, with this activity as the PermissionListener receiver whose onFailed and onSucceed methods rerun
     * validation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        com.yanzhenjie.permission.AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The dialog is shown first and then filled; its single button only dismisses it.
     */
    public void showVoiceCodeDialog() {
        final TitleContentDialog dialog = new TitleContentDialog(this);
        dialog.show();
        dialog.setContent("我们将以电话的方式告知你验证码，请注意接听").hideTopImage()
                .setTitle("语音验证码").setButtonText("我知道了");
        dialog.setButtonListeners(new DialogClickListener() {

            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Re-evaluated each time the screen becomes visible. Both login handlers write the unionid
     * into AppState.realName, so after such a login the WeChat button stays hidden.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(AppState.realName)) {
            login_weixin.setVisibility(View.GONE);
        } else {
            login_weixin.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.login_del, R.id.login_invisible, R.id.login_del_sms, R.id.login_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_del:
                phoneEdit.setText("");
                break;
            case R.id.login_invisible:
                // Flips the boxed flag. The icon, the transformation method and the selection are
                // then updated together.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    loginInvisible.setImageDrawable(getResources().getDrawable(R.mipmap.login_visible));
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // The selection is moved to the end after changing the transformation method
                    // so the cursor stays after the last character.
                    passwordEdit.setSelection(passwordEdit.getText().length());
                } else {
                    loginInvisible.setImageDrawable(getResources().getDrawable(R.mipmap.login_invisible));
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEdit.setSelection(passwordEdit.getText().length());
                }
                break;
            case R.id.login_weixin:
                // WeChat login requires the WeChat client first and the ticked agreement second,
                // and either failure stops with a toast.
                if (!WeChatUtils.isWeChatInstalled(this)) {
                    ToastUtil.showShortToast(LoginActivity.this, "未安装微信客户端");
                    return;
                }
                if (!agreementChecked) {
                    ToastUtil.showShortToast(LoginActivity.this, "请先勾选底部同意用户注册协议和隐私协议");
                    hideKeyboard();
                    return;
                }
                // An existing authorisation is deleted first, and platform info is requested only
                // in that deletion's onComplete, so each login starts a fresh authorisation. An
                // error or cancel during deletion ends the flow with no message.
                if (UMShareAPI.get(this).isAuthorize(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                    UMShareAPI.get(this).deleteOauth(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {

                        }
                    });

                } else {
                    UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }
                break;
            case R.id.login_del_sms:
                smsPhoneEdit.setText("");
                break;

        }
    }
}
