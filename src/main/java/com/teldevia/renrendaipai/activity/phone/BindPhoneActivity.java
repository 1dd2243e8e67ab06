/*
 * Lets a user enter a phone number, get an SMS or voice code, and submit both to bind the number,
 * saving the returned account data into AppState and preferences on success. A captcha image is
 * fetched on a worker thread at start and on each tap, and the part of its Set-Cookie value before
 * the first semicolon is stored as AppState.sessionId. The send-code call also runs off the main
 * thread and hands its JSON back through handler message 2. The bind and voice-code calls go
 * through GsonRequest on the application request queue. The send-code path and the bind path both
 * overwrite the response field before their handlers read it.
 */
package com.teldevia.renrendaipai.activity.phone;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.types.LoginType;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.DataUploader;
import com.teldevia.renrendaipai.utils.DeviceInfo;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.PermissionListener;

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
 * Implements PermissionListener so the permission library can call back onFailed or onSucceed; both end in checkInputAndBind.
 */
public class BindPhoneActivity extends AppCompatActivity implements PermissionListener {
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    /**
     * 输入手机号
     */
    @BindView(R.id.login_activity_phonenum_sms)
    EditText loginActivityPhonenumSms;
    @BindView(R.id.login_del_sms)
    ImageView loginDelSms;
    @BindView(R.id.imglogin_name_sms)
    ImageView imgloginNameSms;
    /**
     * 输入验证码
     */
    @BindView(R.id.login_txt_code_sms)
    EditText loginTxtCodeSms;
    @BindView(R.id.imglogin_yzm_sms)
    ImageView imgloginYzmSms;
    /**
     * 获取验证码的按钮
     */
    @BindView(R.id.login_btn_getcode_sms)
    Button loginBtnGetcodeSms;
    @BindView(R.id.imglogin_txyzm_sms)
    ImageView imgloginTxyzmSms;
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    /**
     * 绑定Btn
     */
    @BindView(R.id.sms_login_btn)
    Button smsLoginBtn;
    @BindView(R.id.kaptcha_img)
    ImageView kaptchaImg;
    @BindView(R.id.regist_txt_kaptcha_code)
    EditText registTxtKaptchaCode;
    @BindView(R.id.layout_chapt_cood)
    RelativeLayout layoutChaptCood;
    @BindView(R.id.txt_voice_sms)
    TextView txtVoiceSms;


    /**
     * Created lazily by showLoadingDialog and reused; closed by every handler message and by both
     * bind callbacks.
     */
    private AnimatedLoadingDialog loadingDialog = null;

    /**
     * Copied from the phone field on each bind or send-code attempt; sendCodeRunnable and
     * submitBind use this copy, not the live text.
     */
    private String phoneNumber;

    /**
     * Holds the last parsed reply from either the send-code call or the bind call, so each handler
     * must run right after its own call stores the reply.
     */
    private ZhuCeModel response;

    private String randomCode = null; /** 手机验证码 */

    /**
     * Raw JSON from the send-code call, written on the worker thread and parsed on the main thread
     * when message 2 arrives; null or empty gives the net_error2 toast.
     */
    private String responseJson;

    /**
     * Set true only by a 1026 send-code reply and never cleared, so every later request needs the
     * image code.
     */
    private boolean captchaRequired = false; // 是否需要输入验证码

    private String kaptchaCode; // 图形验证码

    /**
     * Last Set-Cookie value from the captcha fetch; the text before its first semicolon becomes
     * AppState.sessionId, e.g. "SID=ab12; Path=/" gives "SID=ab12".
     */
    private String cookie;

    private Bitmap kaptchaBitmap;

    private InputStream kaptchaStream;

    /**
     * Built once in saveUserInfo to run 60 s in 1 s steps, and restarted on each 0000 send-code
     * reply.
     */
    private CodeCountDownTimer countDownTimer;

    private static final int REQUEST_CODE_PHONE_STATE   = 100;  /** 电话权限请求码 */
    private static final int REQUEST_CODE_SECONDARY  = 101;
    private static final int REQUEST_CODE_TERTIARY  = 300;

    /**
     * Starts as the launching intent so extras can be read; openNewUserGuide replaces it with the
     * web-view intent.
     */
    private Intent intent;

    /**
     * Overwritten in saveUserInfo from extras and may become null; only the value "1" opens the
     * new-user guide page.
     */
    private String moreThanMinute = "";
    private String isFirstLogin = "false";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        intent = getIntent();
        // Must follow ButterKnife.bind and the intent read, since saveUserInfo sets bound views
        // and reads extras from intent.
        saveUserInfo();
    }

    /**
     * Drives the get-code button: it is disabled with a seconds label while the timer runs, then
     * re-enabled with the voice-code link shown when it ends.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            loginBtnGetcodeSms.setText("重新获取");
            loginBtnGetcodeSms.setClickable(true);
            txtVoiceSms.setVisibility(View.VISIBLE);
            // Mirrors the visibility change to VdsAgent, as is done for every visibility change in
            // this class.
            VdsAgent.onSetViewVisibility(txtVoiceSms, View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            loginBtnGetcodeSms.setClickable(false);
            // Integer division truncates, e.g. 59,999 ms left shows "59秒".
            loginBtnGetcodeSms.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Paired with addActivity in onCreate so the application's list drops this activity.
        DSLApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onFailed(int requestCode, List<String> permissions) {
        checkInputAndBind();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将结果交给权限库回调
        com.yanzhenjie.permission.AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onSucceed(int requestCode, List<String> permissions) {
        deviceInfo = DeviceInfo.getInstance(this);
        AppState.deviceBrand = DeviceInfo.getDeviceBrand();
        AppState.deviceId = deviceInfo.getDeviceId();
        AppState.deviceModel = DeviceInfo.getDeviceModel();
        AppState.osVersion = DeviceInfo.getOsVersion();
        AppState.networkType = deviceInfo.getVersionName();
        AppState.appChannelName = deviceInfo.getVersionCode();
        AppState.deviceCarrier = deviceInfo.getDeviceCarrier();
        checkInputAndBind();
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.sms_login_btn, R.id.login_btn_getcode_sms, R.id.txt_voice_sms, R.id.login_del_sms, R.id.kaptcha_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                // openNewUserGuide may start the guide page; the activity closes either way.
                openNewUserGuide();
                finish();
                break;
            case R.id.login_del_sms:
                loginActivityPhonenumSms.setText("");
                break;
            case R.id.sms_login_btn:
                // When a.l returns true for READ_PHONE_STATE, device details are gathered and
                // binding goes ahead at once; otherwise a request with code 100 is built, and the
                // flow continues only through the onFailed or onSucceed callbacks.
                if (com.yanzhenjie.permission.AndPermission.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                    deviceInfo = DeviceInfo.getInstance(this);
                    AppState.deviceBrand = DeviceInfo.getDeviceBrand();
                    AppState.deviceId = deviceInfo.getDeviceId();
                    AppState.deviceModel = DeviceInfo.getDeviceModel();
                    AppState.osVersion = DeviceInfo.getOsVersion();
                    AppState.networkType = deviceInfo.getVersionName();
                    AppState.appChannelName = deviceInfo.getVersionCode();
                    AppState.deviceCarrier = deviceInfo.getDeviceCarrier();
                    checkInputAndBind();
                } else {
                    com.yanzhenjie.permission.AndPermission.with(this)
                            .requestCode(REQUEST_CODE_PHONE_STATE)
                            .permission(Manifest.permission.READ_PHONE_STATE)
                            .send();
                }
                break;
            case R.id.login_btn_getcode_sms:
                checkAndRequestCode();
                break;
            case R.id.txt_voice_sms:
                sendVoiceCode();
                break;
            case R.id.kaptcha_img:
                // Each tap loads a fresh captcha image and session cookie on a new thread.
                new Thread(new CaptchaLoader()).start();
                break;
        }
    }

    private void openNewUserGuide() {
        // A missing extra leaves moreThanMinute null, which skips the guide without failing.
        if(moreThanMinute!=null&&"1".equals(moreThanMinute)){
            intent = new Intent(this, AoTuWebviewActivity.class);
            // isFirstLogin is appended as text, so a null extra becomes "null" in the query.
            intent.putExtra("url", "https://m.app.example//pages/common/getNewUserJD.jsp?isFirstLogin=" + isFirstLogin);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 提示弹窗
     */
    public void showBoundPhoneDialog() {
        // Shown for bind reply 1028; it only informs, and its single button just closes it.
        final TitleContentDialog dialog = new TitleContentDialog(this);
        dialog.show();
        dialog.hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setContent("该手机号已被绑定，请更换手机号绑定或直接登录")
                .setButtonText("知道了")
                .setButtonListeners(new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        // Created once, cancelable by back but not by an outside touch, and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    public void saveUserInfo() {
        // getStringExtra returns null for absent extras, replacing the field defaults.
        moreThanMinute = intent.getStringExtra("moreThanMinute");
        isFirstLogin = intent.getStringExtra("isFirstLogin");
        toorbarTxtMainTitle.setText("绑定手机号");

        txtVoiceSms.setText(Html.fromHtml("收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>"));
        countDownTimer = new CodeCountDownTimer(60000, 1000); //倒计时 60s

        loginActivityPhonenumSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the clear icon visible only while the phone field has text; INVISIBLE
                // keeps its layout space.
                if (TextUtils.isEmpty(s)) {
                    loginDelSms.setVisibility(View.INVISIBLE);
                } else {
                    loginDelSms.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        new Thread(new CaptchaLoader()).start(); // 提早获取图形验证码并保存第一次访问的sessionId
    }

    /**
     * 保存登录状态及实名信息
     */
    public void saveAuthInfo() {
        // Called only after a 0000 bind reply with non-null data, since it reads
        // response.getData().
        AppState.loginState = 1;
        AppState.userRealName = response.getData().getRealName();
        AppState.idCardNo = response.getData().getIdCardNo();
        AppState.authState = "0";
    }

    /**
     * 获取语音验证码
     */
    public void sendVoiceCode() {
        // Only emptiness is checked here, unlike the SMS path, which also checks the number
        // format.
        String phone = loginActivityPhonenumSms.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, "请输入手机号");
            return;
        }
        requestVoiceCode(phone);
    }

    /**
     * 请求服务端绑定手机号
     */
    public void submitBind() {
        // Values come from fields and AppState: the device fields are filled by the bind click or
        // by x, and phoneNumber and randomCode by checkInputAndBind.
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", phoneNumber);
        params.put("randomCode", randomCode);
        params.put("token", AppState.token);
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
        // Request method code 1 to the bind URL; the success callback stores the reply in the
        // shared response field before handleBindResponse reads it, and both callbacks close the
        // loading dialog opened by checkInputAndBind.
        GsonRequest<ZhuCeModel> gson = new GsonRequest<ZhuCeModel>(
                Request.Method.POST, ApiUrls.bindPhoneUrl,
                ZhuCeModel.class, params,
                new Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel response) {
                        dismissLoadingDialog();
                        BindPhoneActivity.this.response = response;
                        handleBindResponse();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoadingDialog();
                ToastUtil.showShortToast(BindPhoneActivity.this, ErrorMessages.getMessage(error, BindPhoneActivity.this));
            }
        });
        // Uses the same "tag" as requestVoiceCode.
        gson.setTag("tag");
        // 设置提交到queue
        DSLApplication.getRequestQueue().add(gson);
    }

    /**
     * 请求语音验证码
     *
     * @param phone
     */
    public void requestVoiceCode(String phone) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        // type is always sent empty.
        params.put("type", "");
        GsonRequest<Voice_Model> gson = new GsonRequest<Voice_Model>(
                Request.Method.POST, ApiUrls.sendVoiceCodeUrl, Voice_Model.class,
                params, new Response.Listener<Voice_Model>() {
            @Override
            public void onResponse(Voice_Model response) {
                // No loading dialog is shown for this call, so none is closed here.
                onVoiceCodeResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(BindPhoneActivity.this,
                        ErrorMessages.getMessage(error, BindPhoneActivity.this));
            }
        });
        gson.setTag("tag");
        // 设置提交到queue
        DSLApplication.getRequestQueue().add(gson);
    }

    public void onVoiceCodeResponse(Voice_Model response) {
        if (response != null && !"".equals(response)) {
            // 0000 shows the call-notice dialog; any other code shows the server's message.
            if ("0000".equals(response.getErrorCode())) {
                showVoiceCodeTip();
            } else {
                ToastUtil.showShortToast(this, response.getErrorMsg());
            }
        }
    }

    /**
     * 处理绑定之后返回的结果
     */
    public void handleBindResponse() {
        // A 0000 reply with null data does nothing more, since the loading dialog is already
        // closed, and the user stays on this screen.
        if ("0000".equals(response.getErrorCode())) {
            if (response.getData() != null) {
                AppState.platformType = response.getData().getUserType();
                AppState.phoneNumber = response.getData().getUserName();
                AppState.userId = response.getData().getUserId();
                AppState.realName = response.getData().getUnionid();
                AppState.loginNickName = response.getData().getNickName();
                AppState.loginHeadUrl = response.getData().getHeadUrl();
                // 设置别名
                JPushInterface.setAlias(getApplicationContext(), 0, response.getData().getUserId());
                MobclickAgent.onProfileSignIn(AppState.userId);

                //growingio 设置用户id
                AbstractGrowingIO.getInstance().setUserId(AppState.userId);
                AnalyticsReporter.reportUserLogin(LoginType.SMS.getName());

                // 用户信息保存
                SharedPreferences preferences = getSharedPreferences("ZD_DENGLU",
                        Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("check", true);
                editor.putString("name", AppState.phoneNumber);
                editor.putString("userType", AppState.platformType);
                editor.commit();

                ToastUtil.showShortToast(this, "绑定成功");
                // Runs after the preferences write and reads response again for the real-name and
                // ID-card fields.
                saveAuthInfo();

                //绑定成功后 上传registrationID
                String registrationId = JPushInterface.getRegistrationID(this);
                // The upload is skipped while the push registration ID is empty.
                if(!TextUtils.isEmpty(registrationId)){
                    DataUploader.uploadRegistrationId(registrationId);
                }

                // 判断是否来自拉新活动
                if (response.getData().getRegistFromActivity() != null && "pullnew".equals(response.getData().getRegistFromActivity())) {
                    AnalyticsReporter.reportPullTheNew();
                }
                // May open the guide page; the finish() below closes this screen in every success
                // case.
                openNewUserGuide();
                finish();
            }
        } else if ("1028".equals(response.getErrorCode())) {
            // 1028 gets a dialog instead of a toast.
            showBoundPhoneDialog();
        } else {
            ToastUtil.showShortToast(this, response.getErrorMsg());
        }

    }

    /**
     * Checks the number is present, then its format via NetworkUtils2.isMobileNumber, then the SMS
     * code, stopping with a toast at the first failure; only a full pass shows the loading dialog
     * and calls submitBind.
     */
    public void checkInputAndBind() {

        phoneNumber = loginActivityPhonenumSms.getText().toString();
        randomCode = loginTxtCodeSms.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(this, "请输入手机号!");
            // setFocusable(true) only makes the field focusable; it does not move focus to it.
            loginActivityPhonenumSms.setFocusable(true);
        } else if (!NetworkUtils2.isMobileNumber(phoneNumber)) {
            ToastUtil.showShortToast(this, "手机号码格式不正确!");
            loginActivityPhonenumSms.setFocusable(true);
        } else if (TextUtils.isEmpty(randomCode)) {
            ToastUtil.showShortToast(this, "请输入手机验证码!");
            loginTxtCodeSms.setFocusable(true);
        } else {
            showLoadingDialog();
            submitBind();
        }

    }

    /**
     * Same phone checks as checkInputAndBind; the image code is required only once captchaRequired
     * is set, and kaptchaCode is copied before the worker thread reads it.
     */
    public void checkAndRequestCode() {
        phoneNumber = loginActivityPhonenumSms.getText().toString();
        kaptchaCode = registTxtKaptchaCode.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(this, "请输入手机号!");
            loginActivityPhonenumSms.setFocusable(true);
        } else if (!NetworkUtils2.isMobileNumber(phoneNumber)) {
            ToastUtil.showShortToast(this, "手机号码格式不正确!");
            loginActivityPhonenumSms.setFocusable(true);
        } else {
            if (captchaRequired) {
                if (TextUtils.isEmpty(registTxtKaptchaCode.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入图形验证码!");
                    return;
                }
            }

            showLoadingDialog();
            // The network call runs off the main thread; its result comes back through handler
            // message 2, which also closes this loading dialog.
            new Thread(sendCodeRunnable).start();
        }
    }

    /**
     * 发送验证码
     */
    Runnable sendCodeRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads phoneNumber, kaptchaCode and AppState.token from fields; the result, which may
            // be null, is left in responseJson for the handler.
            responseJson = BidCardApi.postSmsVerification(ApiUrls.sendMobileCodeUrl, kaptchaCode,
                    AppState.token, phoneNumber, "");
            Message m = new Message();
            m.what = 2;
            handler.sendMessage(m);
        }
    };

    public void handleSendCodeResponse() {
        // Called only from message 2, once response holds the parsed send-code reply.
        if (response.getErrorCode().equals("0000")){
            countDownTimer.start();
            ToastUtil.showShortToast(this, "验证码发送成功，请注意查收!");
        } else if (response.getErrorCode().equals("1026")) {
            // 1026 shows the image-code row; from then on checkAndRequestCode requires it.
            captchaRequired = true;
            layoutChaptCood.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layoutChaptCood, View.VISIBLE);
            ToastUtil.showShortToast(this, "请输入图形验证码");
        } else {
            ToastUtil.showShortToast(this, response.getErrorMsg());
        }
    }

    /**
     * Fetches the captcha with a plain HttpGet, outside the request queue, so its session cookie
     * can be captured.
     */
    private class CaptchaLoader implements Runnable {
        @Override
        public void run() {
            // 有网络时才请求图形验证码
            if (NetworkUtils2.isNetworkAvailable(BindPhoneActivity.this)) {
                String path = ApiUrls.captchaImageUrl;
                HttpClient client;
                HttpGet get;
                client = new DefaultHttpClient();
                get = new HttpGet(path);
                HttpResponse httpResponse;
                try {
                    httpResponse = client.execute(get);
                    // Only the last Set-Cookie header is used.
                    Header h = httpResponse.getLastHeader("Set-Cookie");
                    cookie = h.getValue();
                    HttpEntity httpEntity = httpResponse.getEntity();
                    kaptchaStream = httpEntity.getContent();
                    kaptchaBitmap = BitmapFactory.decodeStream(kaptchaStream);
                    // The stream is closed after decoding; the bitmap is kept for the handler.
                    kaptchaStream.close();
                    // Message 0 is sent only when a cookie came back; any exception during the
                    // fetch is caught and nothing is posted, so the shown image stays as it was.
                    if (!TextUtils.isEmpty(cookie)) {
                        AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                } finally {
                    client.getConnectionManager().shutdown();
                }
            }
        }
    }

    /**
     * Created on the main thread during field setup, so messages from the worker threads are
     * handled there and may update views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            // Every message closes the loading dialog, including captcha message 0 when none is
            // open.
            dismissLoadingDialog();
            if (msg.what == 0) {
                // Repeats the sessionId extraction done in CaptchaLoader, then shows the fetched
                // image.
                AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                kaptchaImg.setImageBitmap(kaptchaBitmap);
            }
            if (msg.what == 2) {
                // 验证码回调
                if (responseJson != null && !"".equals(responseJson)) {
                    try {
                        Gson gson = new Gson();
                        // A parse failure shows the net_error3 toast and skips
                        // handleSendCodeResponse, so the previous response stays unchanged.
                        response = gson.fromJson(responseJson, ZhuCeModel.class);
                    } catch (Exception e) {
                        ToastUtil.showShortToast(BindPhoneActivity.this, BindPhoneActivity.this
                                .getResources().getString(R.string.net_error3));
                        return;
                    }
                    handleSendCodeResponse();
                } else {
                    ToastUtil.showShortToast(BindPhoneActivity.this, BindPhoneActivity.this
                            .getResources().getString(R.string.net_error2));
                }
            }
        }
    };


    /**
     * 语音验证码提示弹窗
     */
    public void showVoiceCodeTip() {
        // Shown after a 0000 voice-code reply; its button only closes it.
        final TitleContentDialog dialog = new TitleContentDialog(this);
        dialog.show();
        dialog.setContent("我们将以电话的方式告知你验证码，请注意接听")
                .hideTopImage()
                .setTitle("语音验证码")
                .setButtonText("我知道了");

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
     * Set from DeviceInfo.getInstance each time device details are gathered, and read only in
     * those same blocks.
     */
    private DeviceInfo deviceInfo;
}
