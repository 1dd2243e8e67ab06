/*
 * Runs a dialog-style screen where the user enters a phone number and an SMS code to bind that
 * phone and claim a coupon. Sending the SMS code runs on a background thread through sendCodeTask.
 * Its raw reply goes back to the main thread through handler, which parses it into registerModel
 * and passes it to handleSmsCodeResponse. A picture captcha is loaded by CaptchaFetcher on its own
 * thread, which leaves the cookie and bitmap in fields that handler reads after message 0; the
 * captcha becomes required once a send returns 1026. Submitting validates the input, copies device
 * details into AppState and posts everything in loginByCode, then handleRegisterResult stores the
 * returned profile in AppState, SharedPreferences and analytics before closing.
 */
package com.teldevia.renrendaipai.activity.phone;

import android.Manifest;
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
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.event.WinbackState;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.types.LoginType;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DataUploader;
import com.teldevia.renrendaipai.utils.DeviceInfo;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.SharedPrefsUtil;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.umeng.analytics.MobclickAgent;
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
 * Implements PermissionListener through onSucceed and onFailed, both of which end in validateAndLogin; onSucceed first copies device
 * details into AppState, C does not.
 */
public class BindPhoneDialogActivity extends AppCompatActivity implements
        PermissionListener {
    private static final int REQUEST_CODE_LOGIN = 101;
    private static final int RETRY_DELAY_MS = 300;
    private static final int PERMISSION_REQUEST_CODE = 100;

    private AnimatedLoadingDialog loadingDialog = null;
    private DeviceInfo deviceInfo;
    /**
     * Written by the sendCodeTask thread and read by handler only after message 2 arrives, so the
     * message send orders the two.
     */
    private String responseJson;
    private String phoneNumber;
    private String randomCode = null;
    private String token;
    private String userType;
    /**
     * Recomputed from AppState.token before every SMS or voice request, so a value left over from
     * an earlier call never leaks into the next one.
     */
    private String captchaType = "";
    private String kaptchaCode;
    /**
     * Starts false and is only ever set to true, in handleSmsCodeResponse, so after one 1026 reply
     * every later SMS send needs a picture code for the rest of this activity's life.
     */
    private boolean kaptchaRequired = false;
    /**
     * Raw Set-Cookie value from the last captcha fetch; handler trims it into AppState.sessionId.
     */
    private String cookie;
    private Bitmap kaptchaBitmap;
    private InputStream kaptchaStream;
    /**
     * Shared by the SMS-send path and the bind path; each handler overwrites it before reading it,
     * so the last reply wins.
     */
    private ZhuCeModel registerModel;
    /**
     * Created in initViews with 60000 ms and 1000 ms, so it must not be used before onCreate has
     * run.
     */
    private SmsCountDownTimer countDownTimer;
    @BindView(R.id.txt_close)
    ImageView txt_close;
    @BindView(R.id.login_activity_phonenum_sms)
    EditText loginActivityPhonenumSms;
    @BindView(R.id.imglogin_name_sms)
    ImageView imgloginNameSms;
    @BindView(R.id.login_txt_code_sms)
    EditText loginTxtCodeSms;
    @BindView(R.id.imglogin_yzm_sms)
    ImageView imgloginYzmSms;
    @BindView(R.id.login_btn_getcode_sms)
    Button loginBtnGetcodeSms;
    @BindView(R.id.txt_voice_sms)
    TextView txtVoiceSms;
    @BindView(R.id.regist_txt_kaptcha_code)
    EditText registTxtKaptchaCode;
    @BindView(R.id.imglogin_txyzm_sms)
    ImageView imgloginTxyzmSms;
    @BindView(R.id.kaptcha_img)
    ImageView kaptchaImg;
    @BindView(R.id.layout_chapt_cood)
    RelativeLayout layoutChaptCood;
    @BindView(R.id.sms_login_btn)
    Button smsLoginBtn;
    @BindView(R.id.layout_real)
    RelativeLayout layout_real;
    @BindView(R.id.layout_liear)
    LinearLayout layout_liear;
    @BindView(R.id.login_del_sms)
    ImageView loginDelSms;
    /**
     * Does the blocking SMS-code POST off the main thread; the result is passed back through the
     * responseJson field rather than inside the message.
     */
    Runnable sendCodeTask = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(AppState.token)) {
                captchaType = "31";
            } else {
                captchaType = "";
            }
            // Sends the picture code typed in requestSmsCode together with the session token in
            // AppState.token, the same one the bind request sends.
            responseJson = BidCardApi.postSmsCode(ApiUrls.sendMobileCodeUrl, kaptchaCode, AppState.token, phoneNumber, captchaType);
            Message msg = new Message();
            // what 2 routes the reply to the JSON parsing branch of handler.
            msg.what = 2;
            handler.sendMessage(msg);
        }
    };
    /**
     * Built in a field initializer while the activity is being constructed, so it runs
     * handleMessage on that thread's looper, where touching views is allowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message kind, so the loading dialog closes whether the captcha or the
            // SMS reply arrived.
            dismissLoading();
            if (msg.what == 0) {
                // Keeps the text before the first semicolon; for example "JSESSIONID=abc; Path=/"
                // becomes "JSESSIONID=abc".
                AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                kaptchaImg.setImageBitmap(kaptchaBitmap);
            }
            if (msg.what == 2) {
                // An empty or null reply shows net_error2, while JSON that fails to parse shows
                // net_error3 and skips handleSmsCodeResponse.
                if (responseJson != null && !"".equals(responseJson)) {
                    try {
                        registerModel = new Gson().fromJson(responseJson, ZhuCeModel.class);
                    } catch (Exception ex) {
                        ToastUtil.show(BindPhoneDialogActivity.this, getResources().getString(R.string.net_error3));
                        return;
                    }
                    handleSmsCodeResponse();
                } else {
                    ToastUtil.show(BindPhoneDialogActivity.this, getResources().getString(R.string.net_error2));
                }
            }
        }
    };

    /**
     * Goes straight to validation without copying device details, so AppState device fields keep
     * whatever values they already had.
     */
    @Override
    public void onFailed(int requestCode, List<String> perms) {
        validateAndLogin();
    }

    /**
     * Offered when the bind call returns 1028; the dialog is shown before its content and buttons
     * are set through the chained setters.
     */
    public void showAccountSwitchDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(BindPhoneDialogActivity.this);
        dialog.show();
        dialog.hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setContent("该手机号已绑定其他账号,是否切换成手机号登录？")
                .setButton1Text("取消")
                .setButton2Text("切换账号")
                .setButtonListeners(new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                }, new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        // Resets AppState.bidStatus before opening LoginActivity, then closes this
                        // screen so back navigation does not return here.
                        AppState.bidStatus = 0;
                        startActivity(new Intent(BindPhoneDialogActivity.this, LoginActivity.class));
                        finish();
                    }
                });
    }

    /**
     * Safe before the first showLoading because the field stays null until then.
     */
    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Creates the dialog once and reuses it; back can cancel it but a touch outside cannot, and
     * VdsAgent is told about each show.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    /**
     * Loads the captcha image on a background thread; with no network it does nothing, and any
     * exception is swallowed, so the old image stays in place.
     */
    private class CaptchaFetcher implements Runnable {
        @Override
        public void run() {
            if (NetworkUtils2.isNetworkAvailable(BindPhoneDialogActivity.this)) {
                String url = ApiUrls.captchaImageUrl;
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);

                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    // Only the last Set-Cookie header is kept; that session cookie ties the image
                    // to the code the user types later.
                    Header header = httpResponse.getLastHeader("Set-Cookie");
                    cookie = header.getValue();
                    HttpEntity entity = httpResponse.getEntity();
                    kaptchaStream = entity.getContent();

                    // The stream is decoded fully before it is closed, and the bitmap is only
                    // handed to the view later by handler on the main thread.
                    kaptchaBitmap = BitmapFactory.decodeStream(kaptchaStream);
                    kaptchaStream.close();
                    Message msg;
                    // Message 0 is sent only when a cookie came back, so without one the new
                    // bitmap is decoded but never shown.
                    if (!TextUtils.isEmpty(cookie)) {
                        AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                        msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                } catch (Exception ignore) {
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }
    }

    /**
     * Must run after ButterKnife.bind because every view used here is injected by it.
     */
    public void initViews() {
        txtVoiceSms.setText(Html.fromHtml("收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>"));
        // 60 seconds with one tick per second; onTick turns the remaining milliseconds into whole
        // seconds on the button.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
        loginActivityPhonenumSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear-number icon only while the phone field has text.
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
        // Fetches the first captcha at start-up, so an image is already loaded if a later 1026
        // reply reveals the captcha layout.
        new Thread(new CaptchaFetcher()).start();
    }

    /**
     * Copies the token and userType fields set by handleLoginResult into AppState and resets the
     * page counter and share count.
     */
    public void saveLoginInfo() {
        AppState.token = token;
        AppState.platformType = userType;
        AppState.phoneNumber = phoneNumber;
        AppState.currentPage = 1;
        AppState.shareCount = "0";
    }

    /**
     * Repeats the device-detail copying of the sms_login_btn branch before validating; the version
     * name and code are stored in AppState.networkType and AppState.appChannelName, which
     * loginByCode later sends as appVersionName and appVersionCode.
     */
    @Override
    public void onSucceed(int requestCode, List<String> perms) {
        deviceInfo = DeviceInfo.getInstance(this);
        AppState.deviceBrand = DeviceInfo.getBrand();
        AppState.deviceId = deviceInfo.getDeviceId();
        AppState.deviceModel = DeviceInfo.getModel();
        AppState.osVersion = DeviceInfo.getOsVersion();
        AppState.networkType = deviceInfo.getVersionName();
        AppState.appChannelName = deviceInfo.getVersionCode();
        AppState.deviceCarrier = deviceInfo.getCarrier();
        validateAndLogin();
    }

    /**
     * The local phoneNumber hides the field of the same name, so the field is left untouched. The
     * number is only checked for emptiness, not against isPhoneNumber.
     */
    public void onVoiceCodeClicked() {
        String phoneNumber = loginActivityPhonenumSms.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.show(this, "请输入手机号");
            return;
        }
        requestVoiceCode(phoneNumber);
    }

    /**
     * Posts the phone, SMS code and device details to bindPhoneCouponUrl; the callback b stores
     * the parsed ZhuCeModel and runs handleRegisterResult, and c shows a message built by
     * ErrorMessages. Both close the loading dialog that validateAndLogin opened.
     */
    public void loginByCode() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", phoneNumber);
        params.put("randomCode", randomCode);
        params.put("token", AppState.token);
        params.put("registerFrom", "android");
        // loginType comes from AppState.appSource and deviceOsType from AppState.osType; neither
        // is set anywhere in this activity.
        params.put("loginType", AppState.appSource);
        params.put("deviceId", AppState.deviceId);
        params.put("deviceBrand", AppState.deviceBrand);
        params.put("deviceModel", AppState.deviceModel);
        params.put("deviceOsType", AppState.osType);
        params.put("deviceOsVersion", AppState.osVersion);
        params.put("deviceCarrier", AppState.deviceCarrier);
        params.put("appVersionName", AppState.networkType);
        params.put("appVersionCode", AppState.appChannelName);
        GsonRequest<ZhuCeModel> request = new GsonRequest<>(Request.Method.POST, ApiUrls.bindPhoneCouponUrl, ZhuCeModel.class, params,
                new Response.Listener<ZhuCeModel>() {

                    @Override
                    public void onResponse(ZhuCeModel model) {
                        dismissLoading();
                        registerModel = model;
                        handleRegisterResult();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.show(BindPhoneDialogActivity.this, ErrorMessages.getMessage(error, BindPhoneDialogActivity.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * A null model is ignored without any message; error code 0000 opens the call-incoming tip,
     * and any other code shows the server message.
     */
    public void handleVoiceCodeResponse(Voice_Model voice_model) {
        if (voice_model != null && !"".equals(voice_model)) {
            if ("0000".equals(voice_model.getErrorCode())) {
                showVoiceCodeTip();
            } else {
                ToastUtil.show(BindPhoneDialogActivity.this, voice_model.getErrorMsg());
            }
        }
    }

    /**
     * On 0000 with data, it fills AppState, sets the push alias and analytics user id, saves a
     * ZD_DENGLU record and finishes. On 0000 without data, only the toast appears and the screen
     * stays open.
     */
    public void handleRegisterResult() {
        if ("0000".equals(registerModel.getErrorCode())) {
            ToastUtil.show(BindPhoneDialogActivity.this, "领券成功，已发放至您账户中");
            if (registerModel.getData() != null) {
                AppState.platformType = registerModel.getData().getUserType();
                AppState.userId = registerModel.getData().getUserId();
                AppState.unionId = registerModel.getData().getUnionid();
                AppState.loginNickName = registerModel.getData().getNickName();
                AppState.loginHeadUrl = registerModel.getData().getHeadUrl();
                AppState.phoneNumber = phoneNumber;
                AppState.currentPage = 1;
                AppState.realName = registerModel.getData().getRealName();
                AppState.loginIdCardNo = registerModel.getData().getIdCardNo();
                AppState.shareCount = "0";
                // platformType 3 gives productSubTab 2; every other value, including null, gives 1.
                if ("3".equals(AppState.platformType)) {
                    AppState.productSubTab = 2;
                } else {
                    AppState.productSubTab = 1;
                }
                JPushInterface.setAlias(getApplicationContext(),
                        0, registerModel.getData().getUserId());
                MobclickAgent.onProfileSignIn(AppState.userId);
                AbstractGrowingIO.getInstance().setUserId(AppState.userId);
                AnalyticsReporter.reportUserLogin(LoginType.SMS.getName());

                // Unlike handleLoginResult, this record has no token entry; commit writes it
                // synchronously before the activity closes.
                SharedPreferences spLogin = getSharedPreferences("ZD_DENGLU", MODE_PRIVATE);
                SharedPreferences.Editor edLogin = spLogin.edit();
                edLogin.putBoolean("check", true);
                edLogin.putString("name", phoneNumber);
                edLogin.putString("userType", AppState.platformType);
                edLogin.commit();
                // Posts WinbackState(true) so that subscribers learn a login completed before this
                // screen finishes.
                EventBus.getDefault().post(new WinbackState(true));
                // The JPush registration id is uploaded only when it is non-empty; it can still be
                // empty just after start-up.
                String regId = JPushInterface.getRegistrationID(this);
                if (!TextUtils.isEmpty(regId)) {
                    DataUploader.uploadRegistrationId(regId);
                }
                finish();
            }
        } else if ("1028".equals(registerModel.getErrorCode())) {
            // A phone already tied to another account offers the switch dialog instead of an error
            // toast.
            showAccountSwitchDialog();
        } else {
            ToastUtil.show(BindPhoneDialogActivity.this, registerModel.getErrorMsg());
        }
    }

    /**
     * Reads both fields into the phoneNumber and randomCode fields that loginByCode sends. Checks
     * run in order (empty number, bad format, empty code) and stop at the first failure.
     */
    public void validateAndLogin() {
        phoneNumber = loginActivityPhonenumSms.getText().toString();
        randomCode = loginTxtCodeSms.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.show(this, "请输入手机号!");
            loginActivityPhonenumSms.setFocusable(true);
        } else if (!NetworkUtils2.isPhoneNumber(phoneNumber)) {
            ToastUtil.show(this, "手机号码格式不正确!");
            loginActivityPhonenumSms.setFocusable(true);
        } else if (TextUtils.isEmpty(randomCode)) {
            ToastUtil.show(this, "请输入手机验证码!");
            loginTxtCodeSms.setFocusable(true);
        } else {
            showLoading();
            loginByCode();
        }
    }

    /**
     * The same number checks as validateAndLogin, but a picture code is required only once
     * kaptchaRequired is set; both paths open the loading dialog and start sendCodeTask.
     */
    public void requestSmsCode() {
        phoneNumber = loginActivityPhonenumSms.getText().toString();
        kaptchaCode = registTxtKaptchaCode.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.show(this, "请输入手机号!");
            loginActivityPhonenumSms.setFocusable(true);
        } else if (!NetworkUtils2.isPhoneNumber(phoneNumber)) {
            ToastUtil.show(this, "手机号码格式不正确!");
            loginActivityPhonenumSms.setFocusable(true);
        } else if (kaptchaRequired) {
            if (TextUtils.isEmpty(registTxtKaptchaCode.getText().toString())) {
                ToastUtil.show(this, "请输入图形验证码!");
            } else {
                showLoading();
                new Thread(sendCodeTask).start();
            }
        } else {
            showLoading();
            new Thread(sendCodeTask).start();
        }
    }

    /**
     * 处理手机号码登录结果
     */
    public void handleLoginResult() {
        // Keeps token and userType in fields as well as AppState because saveLoginInfo, called
        // below, copies them from there.
        if ("0000".equals(registerModel.getErrorCode())) {
            token = registerModel.getData().getToken();
            userType = registerModel.getData().getUserType();
            AppState.realName = registerModel.getData().getRealName();
            AppState.loginIdCardNo = registerModel.getData().getIdCardNo();
            AppState.userId = registerModel.getData().getUserId();
            AppState.loginNickName = registerModel.getData().getNickName();
            AppState.loginHeadUrl = registerModel.getData().getHeadUrl();
            AppState.unionId = registerModel.getData().getUnionid();
            AppState.attribution = registerModel.getData().getAttribution();

            if ("3".equals(userType)) {
                AppState.productSubTab = 2;
            } else {
                AppState.productSubTab = 1;
            }
            JPushInterface.setAlias(getApplicationContext(),
                    0, registerModel.getData().getUserId());
            MobclickAgent.onProfileSignIn(AppState.userId);
            AbstractGrowingIO.getInstance().setUserId(AppState.userId);
            AnalyticsReporter.reportUserLogin(LoginType.SMS.getName());

            // This record also stores the token, unlike the one written in handleRegisterResult.
            SharedPreferences spLogin = getSharedPreferences("ZD_DENGLU", MODE_PRIVATE);
            SharedPreferences.Editor edLogin = spLogin.edit();
            edLogin.putBoolean("check", true);
            edLogin.putString("name", phoneNumber);
            edLogin.putString("token", token);
            edLogin.putString("userType", userType);
            edLogin.commit();
            // The key joins firstLogin with the user id; for example user 1234 with isFirstLogin
            // "true" stores firstLogin1234 as true, and any other value, including null, stores
            // false.
            String isFirst = registerModel.getData().getIsFirstLogin();
            AppState.isFirstLogin = isFirst;
            if (isFirst != null && "true".equals(isFirst)) {
                SharedPrefsUtil.putBoolean(this, "firstLogin" + AppState.userId, true);
            } else {
                SharedPrefsUtil.putBoolean(this, "firstLogin" + AppState.userId, false);
            }
            // Runs after the SharedPreferences commit, so AppState.platformType is overwritten
            // with the userType field.
            saveLoginInfo();
            EventBus.getDefault().post(new WinbackState(true));
            String regId = JPushInterface.getRegistrationID(this);
            if (!TextUtils.isEmpty(regId)) {
                DataUploader.uploadRegistrationId(regId);
            }
            finish();
        } else {
            ToastUtil.show(BindPhoneDialogActivity.this, registerModel.getErrorMsg());
        }
    }

    /**
     * Uses the same captchaType rule as sendCodeTask, but goes through the request queue, so it
     * needs no thread or loading dialog; b passes the reply to handleVoiceCodeResponse.
     */
    public void requestVoiceCode(String phoneNum) {
        if (TextUtils.isEmpty(AppState.token)) {
            captchaType = "31";
        } else {
            captchaType = "";
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phoneNum);
        params.put("type", captchaType);

        GsonRequest<Voice_Model> request = new GsonRequest<Voice_Model>(
                Request.Method.POST, ApiUrls.sendVoiceCodeUrl,
                Voice_Model.class, params,
                new Response.Listener<Voice_Model>() {

                    @Override
                    public void onResponse(Voice_Model model) {
                        handleVoiceCodeResponse(model);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(BindPhoneDialogActivity.this, ErrorMessages.getMessage(error, BindPhoneDialogActivity.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Reads registerModel as just parsed by handler. On success it starts the 60 s countdown,
     * which keeps the send button unclickable until onFinish.
     */
    public void handleSmsCodeResponse() {
        if (registerModel.getErrorCode().equals("0000")) {
            countDownTimer.start();
            ToastUtil.show(BindPhoneDialogActivity.this, "验证码发送成功，请注意查收!");
        } else if (registerModel.getErrorCode().equals("1026")) {
            // Shows the picture-code row and marks it required, so the next requestSmsCode refuses
            // to send while the picture code is empty.
            kaptchaRequired = true;
            layoutChaptCood.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layoutChaptCood, View.VISIBLE);
            ToastUtil.show(BindPhoneDialogActivity.this, "请输入图形验证码");
        } else {
            ToastUtil.show(BindPhoneDialogActivity.this, registerModel.getErrorMsg());
        }
    }

    /**
     * The dialog is shown first and then filled; its single button only dismisses it.
     */
    public void showVoiceCodeTip() {
        final TitleContentDialog titleDialog = new TitleContentDialog(BindPhoneDialogActivity.this);
        titleDialog.show();
        titleDialog.setContent("我们将以电话的方式告知你验证码，请注意接听")
                .hideTopImage()
                .setTitle("语音验证码")
                .setButtonText("我知道了");
        titleDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (titleDialog != null)
                    titleDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone_dialog);
        // Views must be injected before initViews touches them and starts the captcha fetch.
        ButterKnife.bind(this);
        // Registered with the application on create and removed in onDestroy, so the application's
        // activity list never keeps a finished instance.
        DSLApplication.getInstance().addActivity(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results and this activity, which implements PermissionListener, to
        // com.yanzhenjie.permission.AndPermission.n.
        com.yanzhenjie.permission.AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * One handler for all clickable views, dispatched on the view id; an id that matches no case
     * falls to default and does nothing.
     */
    @OnClick({R.id.txt_close, R.id.sms_login_btn, R.id.txt_voice_sms,
            R.id.login_btn_getcode_sms, R.id.kaptcha_img, 2131231772, R.id.login_del_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sms_login_btn:
                // If a.l returns true for READ_PHONE_STATE, device details are copied into
                // AppState at once; otherwise a request is built with PERMISSION_REQUEST_CODE, and
                // validation is left to x or C.
                if (com.yanzhenjie.permission.AndPermission.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                    deviceInfo = DeviceInfo.getInstance(this);
                    AppState.deviceBrand = DeviceInfo.getBrand();
                    AppState.deviceId = deviceInfo.getDeviceId();
                    AppState.deviceModel = DeviceInfo.getModel();
                    AppState.osVersion = DeviceInfo.getOsVersion();
                    AppState.networkType = deviceInfo.getVersionName();
                    AppState.appChannelName = deviceInfo.getVersionCode();
                    AppState.deviceCarrier = deviceInfo.getCarrier();
                    validateAndLogin();
                } else {
                    com.yanzhenjie.permission.AndPermission.with(this)
                            .requestCode(PERMISSION_REQUEST_CODE)
                            .permission(Manifest.permission.READ_PHONE_STATE)
                            .send();
                }
                break;
            case R.id.txt_close:
                finish();
                break;
            case R.id.login_btn_getcode_sms:
                requestSmsCode();
                break;
            case R.id.txt_voice_sms:
                onVoiceCodeClicked();
                break;
            case R.id.kaptcha_img:
                // Tapping the image loads a new captcha and cookie, replacing the session id the
                // typed code must match.
                new Thread(new CaptchaFetcher()).start();
                break;
            case R.id.login_del_sms:
                // Clearing the text also hides the clear icon through the TextWatcher set up in
                // initViews.
                loginActivityPhonenumSms.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 验证码计时器
     */
    class SmsCountDownTimer extends CountDownTimer {

        /**
         * Takes the total duration and tick interval in milliseconds; initViews passes 60000 and
         * 1000.
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Makes the send button clickable again with retry text and reveals the voice-code link as
         * a fallback.
         */
        @Override
        public void onFinish() {
            loginBtnGetcodeSms.setText("重新获取");
            loginBtnGetcodeSms.setClickable(true);
            txtVoiceSms.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(txtVoiceSms, View.VISIBLE);
        }

        /**
         * Integer division floors the seconds; for example 45800 ms left shows "45秒". The button
         * is made unclickable on every tick.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            loginBtnGetcodeSms.setClickable(false);
            loginBtnGetcodeSms.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
