/*
 * Drives a phone verification screen. The user enters a phone number and, when the server asks for
 * it, a graphic captcha, then requests an SMS or voice code and submits the code. Two worker
 * threads do the blocking work: one fetches the captcha image and session cookie, the other posts
 * the SMS request. Both report back through the main-thread handler with message codes 0 and 2,
 * and they pass their results through shared fields. Submitting validates the input, publishes the
 * phone and code as a PhoneCode event and closes the screen. The login and register request
 * methods copy a successful server reply into AppState, local preferences and analytics.
 */
package com.teldevia.renrendaipai.activity.phone;

import android.Manifest;
import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.event.PhoneCode;
import com.teldevia.renrendaipai.event.WinbackState;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.types.LoginType;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DataUploader;
import com.teldevia.renrendaipai.utils.DeviceInfo;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.SharedPrefsUtil;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.PermissionListener;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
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
 * Implements PermissionListener. Its overridden methods onFailed and onSucceed, near the end of the class, both finish by
 * calling validateAndSubmitSms.
 */
public class CarVerificationPhoneActivity extends AppCompatActivity implements PermissionListener {

    @BindView(R.id.login_btn_getcode_sms)
    Button loginBtnGetcodeSms;
    @BindView(R.id.login_txt_code_sms)
    EditText loginTxtCodeSms;
    @BindView(R.id.sms_login_btn)
    Button smsLoginBtn;
    @BindView(R.id.txt_voice_sms)
    TextView txtVoiceSms;
    @BindView(R.id.login_activity_phonenum_sms)
    EditText loginActivityPhonenumSms;
    @BindView(R.id.txt_close)
    ImageView txt_close;
    @BindView(R.id.imglogin_name_sms)
    ImageView imgloginNameSms;
    @BindView(R.id.imglogin_yzm_sms)
    ImageView imgloginYzmSms;
    @BindView(R.id.imglogin_txyzm_sms)
    ImageView imgloginTxyzmSms;
    @BindView(R.id.login_del_sms)
    ImageView loginDelSms;
    @BindView(R.id.layout_chapt_cood)
    RelativeLayout layoutChaptCood;
    @BindView(R.id.layout_liear)
    LinearLayout layout_liear;
    @BindView(R.id.layout_real)
    RelativeLayout layout_real;
    @BindView(R.id.regist_txt_kaptcha_code)
    EditText registTxtKaptchaCode;
    @BindView(R.id.kaptcha_img)
    ImageView kaptchaImg;
    /**
     * Shared by the login, register and SMS-send paths. Each reply overwrites it before its
     * handler reads it, so only the most recent reply is ever inspected.
     */
    private ZhuCeModel loginResult;
    /**
     * Written by CaptchaFetchTask on a worker thread and read by the handler when message 0
     * arrives.
     */
    private Bitmap captchaBitmap;
    private InputStream captchaStream;
    /**
     * Raw Set-Cookie value from the captcha response. The part before its first semicolon becomes
     * AppState.sessionId.
     */
    private String sessionCookie;
    /**
     * Read from the captcha field in onGetCodeClicked and sent later by fetchSmsRunnable.
     */
    private String kaptchaCode;
    private SmsCountDownTimer smsCountDownTimer;
    /**
     * Created lazily by showLoading and then reused for every later request.
     */
    private AnimatedLoadingDialog loadingDialog = null;
    /**
     * Filled only by handleRegisterResponse. fetchSmsRunnable sends whatever it holds, which is
     * null until a registration succeeds.
     */
    private String token;
    private String userType;
    private String phoneNumber;
    /**
     * Raw body returned by BidCardApi.postSmsVerification. It is set on the worker thread and
     * parsed in the handler.
     */
    private String responseJson;
    private DeviceInfo deviceInfo;
    private String randomCode = null;
    /**
     * Set to true only by a 1026 reply in handleSendCodeResponse and never reset in this class, so
     * once the captcha row appears the captcha stays required.
     */
    private boolean needCaptcha = false;
    /**
     * Reset to an empty string before every SMS or voice request and sent as the type parameter.
     */
    private String captchaType = "";


    /**
     * Request code used when the login button has to ask for READ_PHONE_STATE.
     */
    private static final int REQUEST_READ_PHONE_STATE = 100;
    private static final int REQUEST_CODE_ALT = 101;
    private static final int RESULT_CODE_ALT = 300;

    /**
     * Shown when the bind endpoint answers 1028. Cancel only dismisses the dialog. Switch account
     * also resets AppState.bidStatus to 0, opens LoginActivity and finishes this screen, so
     * pressing back does not return here.
     */
    public void showBindConflictDialog(){
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show();
        dialog.hideTitle().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setContent("该手机号已绑定其他账号,是否切换成手机号登录？")
                .setButton1Text("取消").setButton2Text("切换账号")
                .setButtonListeners(new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                }, new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        AppState.bidStatus=0;
                        startActivity(new Intent(CarVerificationPhoneActivity.this, LoginActivity.class));
                        finish();
                    }
                });
    }


    //隐藏loading
    public void dismissLoading() {
        // Null-checked because the handler calls this for every message, including a captcha
        // message that can arrive before showLoading has ever run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //显示loading
    public void showLoading() {
        // Only one dialog instance is built. The back key cancels it, but a touch outside it does
        // not.
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * Must run after ButterKnife.bind in onCreate because it touches the bound views. It also
     * creates the countdown timer (60000 ms total, 1000 ms ticks) and starts the first captcha
     * download.
     */
    public void initViews() {

        // Html.fromHtml turns the font tag into styling, so only the trailing phrase is coloured.
        String str = "收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>";

        txtVoiceSms.setText(Html.fromHtml(str));
        //初始化倒计时
        smsCountDownTimer = new SmsCountDownTimer(60000, 1000);

        loginActivityPhonenumSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE, rather than GONE, keeps the clear icon's space reserved, so the
                // layout does not shift when the first character is typed.
                boolean isEmpty = TextUtils.isEmpty(s);
                if (isEmpty) {
                    loginDelSms.setVisibility(View.INVISIBLE);
                } else {
                    loginDelSms.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // 开启一个新线程拉取图形验证码
        new Thread(new CaptchaFetchTask()).start();
    }

    /**
     * Runs on its own thread because the HTTP call blocks. It hands the bitmap and cookie to the
     * handler through fields and message 0, so the ImageView is only touched on the main thread.
     */
    private class CaptchaFetchTask implements Runnable {

        @Override
        public void run() {
            // With no network the task returns without a message, and the captcha image keeps its
            // previous content.
            if (NetworkUtils2.isNetworkAvailable(CarVerificationPhoneActivity.this)) {

                String imgUrl = ApiUrls.captchaImageUrl;
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet get = new HttpGet(imgUrl);
                HttpResponse response;
                // Any exception here ends the task without a message. That includes a missing
                // Set-Cookie header or a cookie with no semicolon.
                try {
                    response = httpClient.execute(get);
                    Header header = response.getLastHeader("Set-Cookie");
                    sessionCookie = header.getValue();
                    HttpEntity entity = response.getEntity();
                    captchaStream = entity.getContent();
                    captchaBitmap = BitmapFactory.decodeStream(captchaStream);
                    captchaStream.close();
                    // Message 0 is sent only when a cookie came back, so a decoded bitmap without
                    // a cookie is never displayed.
                    if (!TextUtils.isEmpty(sessionCookie)) {
                        // Keeps the cookie up to its first semicolon. For example, "k=v; Path=/"
                        // becomes "k=v". The handler repeats the same cut.
                        AppState.sessionId = sessionCookie.substring(0, sessionCookie.indexOf(";"));
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {

                } finally {
                    // Closes the connection and any response stream still open on it.
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }
    }

    /**
     * 保存登录状态
     */
    public void saveLoginState() {
        //将参数保存
        AppState.token = token;
        // Called at the end of handleRegisterResponse. It copies the token, user type and entered
        // phone into AppState, sets the page counter to 1 and sets the share count to "0".
        AppState.platformType = userType;
        AppState.phoneNumber = phoneNumber;
        AppState.currentPage = 1;
        AppState.shareCount = "0";
    }

    /**
     * 点击语音验证码对应的操作
     */
    public void onVoiceCodeClicked() {
        // Only checks that the number is not empty. Unlike the SMS path, it does not check the
        // number's format.
        String userNumber = loginActivityPhonenumSms.getText().toString();
        if (TextUtils.isEmpty(userNumber)) {
            ToastUtil.showShortToast(CarVerificationPhoneActivity.this, "请输入手机号");
            return;
        }
        //请求语音验证码
        requestVoiceCode(userNumber);
    }

    /**
     * 验证码登录
     */
    public void requestLogin() {
        // Sends the phone, the entered code, AppState.token and the device fields collected after
        // the permission step. Unlike requestRegister it includes the token, and its reply goes to
        // handleLoginResponse, which also handles the 1028 conflict case.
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
        // These two values come from AppState.networkType and appChannelName, which x and the
        // login click fill from getAppVersionName and getAppVersionCode.
        params.put("appVersionName", AppState.networkType);
        params.put("appVersionCode", AppState.appChannelName);

        GsonRequest<ZhuCeModel> loginRequest = new GsonRequest<ZhuCeModel>(Request.Method.POST,
                ApiUrls.bindPhoneUrl,
                ZhuCeModel.class,
                params, new com.android.volley.Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel arg0) {
                // The loading dialog is dismissed first on both success and error, before the
                // reply is handled.
                dismissLoading();
                loginResult = arg0;
                handleLoginResponse();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                dismissLoading();
                ToastUtil.showShortToast(
                        CarVerificationPhoneActivity.this,
                        ErrorMessages.getErrorMessage(arg0, CarVerificationPhoneActivity.this));
            }
        });
        loginRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(loginRequest);
    }

    /**
     * 验证码登录注册
     */
    public void requestRegister() {
        // Sends the same device parameters as requestLogin, but without the token and to
        // messageLoginUrl. A successful reply goes to handleRegisterResponse.
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", phoneNumber);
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

        GsonRequest<ZhuCeModel> loginRequest = new GsonRequest<ZhuCeModel>(Request.Method.POST,
                ApiUrls.messageLoginUrl,
                ZhuCeModel.class,
                params, new com.android.volley.Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel arg0) {
                dismissLoading();
                loginResult = arg0;
                handleRegisterResponse();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                dismissLoading();
                ToastUtil.showShortToast(
                        CarVerificationPhoneActivity.this,
                        ErrorMessages.getErrorMessage(arg0, CarVerificationPhoneActivity.this));
            }
        });
        loginRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(loginRequest);
    }

    /**
     * 处理语音验证码请求结果
     */

    public void handleVoiceCodeResponse(Voice_Model voice_model) {
        // A null reply is ignored without any message.
        if (voice_model != null && !"".equals(voice_model)) {
            // "0000" is the success code that every reply handler in this class checks.
            if ("0000".equals(voice_model.getErrorCode())) {
                showVoiceCodeTipDialog();
            } else {
                ToastUtil.showShortToast(
                        CarVerificationPhoneActivity.this,
                        voice_model.getErrorMsg());
            }
        }
    }

    /**
     * 处理验证码登录返回结果
     */
    public void handleLoginResponse() {
        // A "0000" reply whose data is null does nothing, so the screen stays open with no
        // message.
        if ("0000".equals(loginResult.getErrorCode())) {
            if (loginResult.getData() != null) {
                AppState.platformType = loginResult.getData().getUserType();
                AppState.userId = loginResult.getData().getUserId();
                AppState.realName = loginResult.getData().getUnionid();
                AppState.loginNickName = loginResult.getData().getNickName();
                AppState.loginHeadUrl = loginResult.getData().getHeadUrl();
                //将参数保存
                AppState.phoneNumber = phoneNumber;
                AppState.currentPage = 1;
                AppState.nickname = loginResult.getData().getRealName();
                AppState.loginIdCardNo = loginResult.getData().getIdCardNo();
                AppState.shareCount = "0";

                // User type "3" gets push switch 2; every other type, including null, gets 1.
                if ("3".equals(AppState.platformType)) {
                    AppState.productSubTab = 2;
                } else {
                    AppState.productSubTab = 1;
                }

                //设置极光推送别名
                JPushInterface.setAlias(getApplicationContext(), 0, loginResult.getData().getUserId());

                MobclickAgent.onProfileSignIn(AppState.userId);

                AbstractGrowingIO.getInstance().setUserId(AppState.userId);

                AnalyticsReporter.reportUserLogin(LoginType.SMS.getName());

                //保存登录状态到本地
                SharedPreferences mPerferences =
                        getSharedPreferences("ZD_DENGLU", Context.MODE_PRIVATE);
                // commit writes synchronously, so the saved login is on disk before WinbackState
                // is posted and the activity finishes.
                SharedPreferences.Editor editor = mPerferences.edit();
                editor.putBoolean("check", true);
                editor.putString("name", phoneNumber);
                editor.putString("userType", AppState.platformType);
                editor.commit();

                //通知登录状态变化
                EventBus.getDefault().post(new WinbackState(true));
                //上传极光推送的registrationId
                String regid = JPushInterface.getRegistrationID(this);
                // An empty push registration ID is not uploaded.
                if (!TextUtils.isEmpty(regid)) {
                    DataUploader.uploadRegistrationId(regid);
                }
                finish();
            }
        } else if ("1028".equals(loginResult.getErrorCode())){
            // 1028 opens the bind-conflict dialog instead of showing a toast.
            showBindConflictDialog();
        }else{
            ToastUtil.showShortToast(
                    CarVerificationPhoneActivity.this,
                    loginResult.getErrorMsg());
        }
    }

    /**
     * 校验输入
     */
    public void validateAndSubmitSms() {
        // Checks run in order: phone empty, phone format, then code empty. The first failure shows
        // a toast, marks its field focusable and returns. Input that passes sends no request from
        // here; it is posted as a PhoneCode event and the screen closes.
        phoneNumber = loginActivityPhonenumSms.getText().toString();
        randomCode = loginTxtCodeSms.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(CarVerificationPhoneActivity.this, "请输入手机号!");
            loginActivityPhonenumSms.setFocusable(true);
            return;
        }
        if (NetworkUtils2.isMobileNumber(phoneNumber) == false) {
            ToastUtil.showShortToast(CarVerificationPhoneActivity.this, "手机号码格式不正确!");
            loginActivityPhonenumSms.setFocusable(true);
            return;
        }
        if (TextUtils.isEmpty(randomCode)) {
            ToastUtil.showShortToast(CarVerificationPhoneActivity.this, "请输入手机验证码!");
            loginTxtCodeSms.setFocusable(true);
            return;
        }

        PhoneCode codeEvent = new PhoneCode(phoneNumber, randomCode);
        EventBus.getDefault().post(codeEvent);
        finish();
    }

    /**
     * Reads the phone and the captcha field on every tap. The captcha text is sent even when
     * needCaptcha is false and the field is empty. The phone is checked for emptiness, then for
     * mobile format.
     */
    public void onGetCodeClicked() {
        phoneNumber = loginActivityPhonenumSms.getText().toString();
        kaptchaCode = registTxtKaptchaCode.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(CarVerificationPhoneActivity.this, "请输入手机号!");
            loginActivityPhonenumSms.setFocusable(true);
            return;
        }
        if (NetworkUtils2.isMobileNumber(phoneNumber) == false) {
            ToastUtil.showShortToast(CarVerificationPhoneActivity.this, "手机号码格式不正确!");
            loginActivityPhonenumSms.setFocusable(true);
            return;
        }

        // The non-empty captcha rule applies only after a 1026 reply has set needCaptcha. Both
        // branches then show the loading dialog and start a fresh thread for fetchSmsRunnable.
        if(needCaptcha) {
            if (TextUtils.isEmpty(registTxtKaptchaCode.getText().toString())) {
                ToastUtil.showShortToast(CarVerificationPhoneActivity.this, "请输入图形验证码!");
                return;
            }
            showLoading();
            new Thread(fetchSmsRunnable).start();
        } else {
            showLoading();
            new Thread(fetchSmsRunnable).start();
        }
    }

    /**
     * 处理注册返回结果
     */
    public void handleRegisterResponse() {
        // Besides the fields the login handler sets, this also keeps the returned token and user
        // type, writes both to preferences, stores attribution and records a per-user first-login
        // flag.
        if ("0000".equals(loginResult.getErrorCode())) {
            token = loginResult.getData().getToken();
            userType = loginResult.getData().getUserType();
            AppState.nickname = loginResult.getData().getRealName();
            AppState.loginIdCardNo = loginResult.getData().getIdCardNo();
            AppState.userId = loginResult.getData().getUserId();
            AppState.loginNickName = loginResult.getData().getNickName();
            AppState.loginHeadUrl = loginResult.getData().getHeadUrl();
            AppState.realName = loginResult.getData().getUnionid();

            AppState.attribution = loginResult.getData().getAttribution();

            // Same rule as the login path: type "3" maps to push switch 2 and anything else to 1.
            if ("3".equals(userType)) {
                AppState.productSubTab = 2;
            } else {
                AppState.productSubTab = 1;
            }
            //设置极光推送别名
            JPushInterface.setAlias(getApplicationContext(), 0, loginResult.getData().getUserId());

            MobclickAgent.onProfileSignIn(AppState.userId);

            AbstractGrowingIO.getInstance().setUserId(AppState.userId);

            AnalyticsReporter.reportUserLogin(LoginType.SMS.getName());

            //保存登录状态到本地
            SharedPreferences mPerferences =
                    getSharedPreferences("ZD_DENGLU", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mPerferences.edit();
            editor.putBoolean("check", true);
            editor.putString("name", phoneNumber);
            editor.putString("token", token);
            editor.putString("userType", userType);
            editor.commit();

            //是否是第一次登陆
            String isFirstLogin = loginResult.getData().getIsFirstLogin();
            AppState.isFirstLogin = isFirstLogin;
            // The key is "firstLogin" followed by the user ID, so user 42 gets "firstLogin42".
            // Anything other than exactly "true", including null, stores false.
            if (isFirstLogin != null && "true".equals(isFirstLogin)) {
                SharedPrefsUtil.putBoolean(this, "firstLogin" + AppState.userId, true);
            } else {
                SharedPrefsUtil.putBoolean(this, "firstLogin" + AppState.userId, false);
            }

            // Runs after the server fields are copied, so AppState.platformType ends up equal to
            // the returned user type and AppState.phoneNumber equals the entered number.
            saveLoginState();

            //通知登录状态变化
            EventBus.getDefault().post(new WinbackState(true));
            //上传极光推送的registrationId
            String regid = JPushInterface.getRegistrationID(this);
            if (!TextUtils.isEmpty(regid)) {
                DataUploader.uploadRegistrationId(regid);
            }
            finish();
        } else {
            ToastUtil.showShortToast(
                    CarVerificationPhoneActivity.this,
                    loginResult.getErrorMsg());
        }
    }

    /**
     * 请求语音验证码
     */
    public void requestVoiceCode(String userNumber) {
        // Sends only the phone and an empty type. No loading dialog is shown, and success opens an
        // explanatory dialog instead of starting the countdown.
        captchaType = "";

        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", userNumber);
        params.put("type", captchaType);

        GsonRequest<Voice_Model> loginRequest = new GsonRequest<>(Request.Method.POST,
                ApiUrls.sendVoiceCodeUrl,
                Voice_Model.class,
                params, new com.android.volley.Response.Listener<Voice_Model>() {
            @Override
            public void onResponse(Voice_Model arg0) {
                handleVoiceCodeResponse(arg0);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                ToastUtil.showShortToast(
                        CarVerificationPhoneActivity.this,
                        ErrorMessages.getErrorMessage(arg0, CarVerificationPhoneActivity.this));
            }
        });
        loginRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(loginRequest);
    }

    // 请求发送短信验证码，结果交给handler处理
    Runnable fetchSmsRunnable = new Runnable() {

        @Override
        public void run() {

            // Runs on the worker thread. It always sends message 2 after the call, so the handler
            // dismisses the loading dialog even when the body is null.
            captchaType = "";

            responseJson =
                    BidCardApi.postSmsVerification(
                            ApiUrls.sendMobileCodeUrl,
                            kaptchaCode,
                            token,
                            phoneNumber,
                            captchaType);
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    };

    // 0：图形验证码已拉取；2：短信验证码请求已返回
    Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // so this code runs on the main thread even though messages are sent from worker threads.
        // Every message first dismisses the loading dialog.
        @Override
        public void handleMessage(Message msg) {
            dismissLoading();
            if (msg.what == 0) {
                // Repeats the cookie cut from CaptchaFetchTask, then shows the newly downloaded
                // bitmap.
                AppState.sessionId = sessionCookie.substring(0, sessionCookie.indexOf(";"));
                kaptchaImg.setImageBitmap(captchaBitmap);
            }

            if (msg.what == 2) {
                // A null or empty body shows net_error2. JSON that fails to parse shows net_error3
                // and returns before handleSendCodeResponse.
                if (responseJson != null && !"".equals(responseJson)) {
                    try {
                        Gson gson = new Gson();
                        loginResult = gson.fromJson(responseJson, ZhuCeModel.class);
                    } catch (Exception e) {
                        ToastUtil.showShortToast(CarVerificationPhoneActivity.this, getResources().getString(R.string.net_error3));
                        return;
                    }
                    handleSendCodeResponse();
                } else {
                    ToastUtil.showShortToast(CarVerificationPhoneActivity.this, getResources().getString(R.string.net_error2));
                }
            }
        }
    };

    /**
     * 判断发送结果
     */
    public void handleSendCodeResponse() {
        // "0000" starts the countdown. "1026" reveals the captcha row and marks it required for
        // the next tap, so the first send is always attempted without a captcha. Any other code
        // shows the server's message.
        if (loginResult.getErrorCode().equals("0000")) {
            smsCountDownTimer.start();
            ToastUtil.showShortToast(this, "验证码发送成功，请注意查收!");
        } else if (loginResult.getErrorCode().equals("1026")) {
            needCaptcha = true;
            layoutChaptCood.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast(this, "请输入图形验证码");
        } else {
            ToastUtil.showShortToast(this, loginResult.getErrorMsg());
        }
    }

    /**
     * 显示语音验证码弹窗
     */
    public void showVoiceCodeTipDialog() {
        // A single-button dialog whose button only dismisses it.
        final TitleContentDialog titleDialog = new TitleContentDialog(this);
        titleDialog.show();
        titleDialog.setContent("我们将以电话的方式告知你验证码，请注意接听")
                .hideTopImage()
                .setTitle("语音验证码")
                .setButtonText("我知道了");
        titleDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (titleDialog != null) {
                    titleDialog.dismiss();
                }
            }
        });

    }

    /**
     * 获取验证码倒计时
     */
    class SmsCountDownTimer extends CountDownTimer {
        /**
         * Built in initViews with 60000 ms total and 1000 ms ticks. It is started only by a "0000"
         * reply to the SMS request.
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is made unclickable again on every tick. Integer division shows whole
            // seconds, so 59400 ms left displays "59秒".
            loginBtnGetcodeSms.setClickable(false);
            loginBtnGetcodeSms.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // After the wait, the button is re-enabled and the voice-code link is made visible as
            // a fallback.
            loginBtnGetcodeSms.setText("重新获取");
            loginBtnGetcodeSms.setClickable(true);
            txtVoiceSms.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verificationphone);
        // Binding must happen before initViews, which immediately uses the bound views.
        ButterKnife.bind(this);
        // Registers this screen in the application's activity list; onDestroy removes it again.
        DSLApplication.getInstance().addActivity(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        DSLApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.yanzhenjie.permission.AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onFailed(int requestCode, List<String> rationale) {
        // Calls validateAndSubmitSms without refreshing the device fields, so AppState keeps
        // whatever device values it held before.
        validateAndSubmitSms();
    }


    @Override
    public void onSucceed(int requestCode, List<String> perms) {
        //读取权限通过后，基本数据获取
        deviceInfo = DeviceInfo.getInstance(CarVerificationPhoneActivity.this);
        AppState.deviceBrand = DeviceInfo.getBrand();
        AppState.deviceId = deviceInfo.getDeviceId();
        AppState.deviceModel = DeviceInfo.getModel();
        AppState.osVersion = DeviceInfo.getOsVersion();
        AppState.networkType = deviceInfo.getAppVersionName();
        AppState.appChannelName = deviceInfo.getAppVersionCode();
        AppState.deviceCarrier = deviceInfo.getCarrier();
        validateAndSubmitSms();
    }

    /**
     * A view is handled only if its ID appears both in this annotation and in a case of the switch
     * below.
     */
    @OnClick({2131231801, 2131232801, 2131231772, 2131231927, 2131233066, 2131231925, 2131231589, 2131232432})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn_getcode_sms://获取验证码
                onGetCodeClicked();
                break;
            case R.id.sms_login_btn://登录
                // When this call returns true, the device fields are read immediately and
                // validation runs. Otherwise a request is built with REQUEST_READ_PHONE_STATE, and
                // validation is left to onFailed or onSucceed.
                if (com.yanzhenjie.permission.AndPermission.hasPermission(this,
                        Manifest.permission.READ_PHONE_STATE)) {
                    //读取权限通过后，基本数据获取
                    deviceInfo = DeviceInfo.getInstance(CarVerificationPhoneActivity.this);
                    AppState.deviceBrand = DeviceInfo.getBrand();
                    AppState.deviceId = deviceInfo.getDeviceId();
                    AppState.deviceModel = DeviceInfo.getModel();
                    AppState.osVersion = DeviceInfo.getOsVersion();
                    AppState.networkType = deviceInfo.getAppVersionName();
                    AppState.appChannelName = deviceInfo.getAppVersionCode();
                    AppState.deviceCarrier = deviceInfo.getCarrier();
                    validateAndSubmitSms();
                } else {
                    com.yanzhenjie.permission.AndPermission.with(this)
                            .requestCode(REQUEST_READ_PHONE_STATE)
                            .permission(Manifest.permission.READ_PHONE_STATE).send();
                }
                break;

            case R.id.txt_voice_sms://语音验证码
                onVoiceCodeClicked();
                break;
            case R.id.txt_close:
                // Both the close icon and layout_real simply finish the screen.
                finish();
                break;
            case R.id.layout_real:
                finish();
                break;
            case R.id.login_del_sms:
                // Clearing the text also hides the clear icon, through the text watcher set up in
                // initViews.
                loginActivityPhonenumSms.setText("");
                break;
            case R.id.kaptcha_img:
                //开启一个新线程拉取图形验证码
                new Thread(new CaptchaFetchTask()).start();
                break;

        }

    }


}
