/*
 * Drives a phone-number sign-in screen that verifies a number by SMS or voice code, adding an
 * image captcha once the server asks for one. A worker thread loads the captcha image and its
 * session cookie, and another posts the SMS-code request; both report back through one Handler
 * with message codes 0 and 2. Login requests then go through the app's request queue, and the
 * shared response field is handled by the method for that flow. On success, the user data is
 * copied into the static AppState, persisted to SharedPreferences, registered with push and
 * analytics, and broadcast on EventBus before the screen closes.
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
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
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
 * Implements PermissionListener so this activity can be handed to the permission helper in
 * onRequestPermissionsResult; the onFailed and onSucceed overrides below are the methods it supplies.
 */
public class VerificationPhoneActivity extends AppCompatActivity implements PermissionListener {
    /**
     * Request code passed when asking for READ_PHONE_STATE from the login button.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final int SECONDARY_REQUEST_CODE = 101;
    private static final int DELAY_MILLIS = 300;
    @BindView(R.id.txt_close)
    ImageView txt_close;
    @BindView(R.id.layout_liear)
    LinearLayout layout_liear;
    @BindView(R.id.layout_real)
    RelativeLayout layout_real;
    @BindView(R.id.login_activity_phonenum_sms)
    EditText loginActivityPhonenumSms;
    @BindView(R.id.imglogin_name_sms)
    ImageView imgloginNameSms;
    @BindView(R.id.login_del_sms)
    ImageView loginDelSms;
    @BindView(R.id.login_txt_code_sms)
    EditText loginTxtCodeSms;
    @BindView(R.id.imglogin_yzm_sms)
    ImageView imgloginYzmSms;
    @BindView(R.id.login_btn_getcode_sms)
    Button loginBtnGetcodeSms;
    @BindView(R.id.txt_voice_sms)
    TextView txtVoiceSms;
    @BindView(R.id.imglogin_txyzm_sms)
    ImageView imgloginTxyzmSms;
    @BindView(R.id.regist_txt_kaptcha_code)
    EditText registTxtKaptchaCode;
    @BindView(R.id.kaptcha_img)
    ImageView kaptchaImg;
    @BindView(R.id.layout_chapt_cood)
    RelativeLayout layoutChaptCood;
    @BindView(R.id.sms_login_btn)
    Button smsLoginBtn;
    /**
     * Created lazily by showLoading and then reused, so there is at most one loading dialog per
     * screen.
     */
    private AnimatedLoadingDialog loadingDialog = null;
    private String phoneNumber;
    /**
     * Holds the SMS code typed by the user; it is read in submitLogin and sent by both login
     * requests.
     */
    private String randomCode = null;
    private String token;
    private String userType;
    private DeviceInfo deviceHelper;
    /**
     * Starts false and becomes true only when a send-code reply carries error code 1026; from then
     * on requestSmsCode insists on a captcha entry.
     */
    private boolean kaptchaRequired = false;
    /**
     * Set to "31" when AppState.token is empty and to "" otherwise, just before each SMS or voice
     * code request that sends it.
     */
    private String verifyType = "";
    /**
     * Read from the captcha field by requestSmsCode on the UI thread and then sent by requestTask
     * on a worker thread.
     */
    private String kaptchaCode;
    /**
     * Shared by the send-code flow and both login flows; each callback writes it right before
     * calling its own handle method, which reads it.
     */
    private ZhuCeModel response;
    private Bitmap kaptchaBitmap;
    private InputStream kaptchaStream;
    /**
     * Raw JSON from the SMS-code request, written on the worker thread and parsed in the handler;
     * null or empty means no usable reply.
     */
    private String responseJson;
    /**
     * Whole Set-Cookie value from the latest captcha download; the part before the first ';'
     * becomes AppState.sessionId.
     */
    private String cookie;
    /**
     * Built once in initViews and restarted on each successful send, so a new code cannot be
     * requested until the countdown finishes.
     */
    private SmsCountDownTimer countDownTimer;

    /**
     * Goes straight to submitLogin without refreshing device details, so the request uses whatever
     * device values AppState already holds.
     */
    @Override
    public void onFailed(int requestCode, List<String> perms) {
        submitLogin();
    }

    /**
     * Shown when the bind request returns 1028; the first button only closes the dialog, and the
     * second leaves this screen for LoginActivity.
     */
    public void showSwitchAccountDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(VerificationPhoneActivity.this);
        dialog.show();
        dialog.hideTitle()
                //顶上的图片
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                //内容
                .setContent("该手机号已绑定其他账号,是否切换成手机号登录？")
                //第一个按钮的文字
                .setButton1Text("取消")
                //第二个按钮的文字
                .setButton2Text("切换账号")
                //设置两个按钮的点击事件
                .setButtonListeners(new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                }, new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        // The mode is set before LoginActivity starts, so it is already in place
                        // when that screen opens; finish then removes this screen from the back
                        // stack.
                        AppState.loginMode = 0;
                        startActivity(new Intent(VerificationPhoneActivity.this, LoginActivity.class));
                        finish();
                    }
                });
    }

    /**
     * Null-safe, because the handler calls it for every message, including captcha loads where no
     * dialog was ever created.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(VerificationPhoneActivity.this);
            // The back key can close the dialog but a touch outside it cannot; closing it does not
            // cancel the request in flight.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
        // Reports the shown dialog to VdsAgent after the normal show call.
        VdsAgent.showDialog(loadingDialog);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views; onCreate keeps that order.
     */
    public void initViews() {
        txtVoiceSms.setText(Html.fromHtml("收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>"));
        // 60 000 ms in 1 000 ms steps gives a sixty-second lockout, with the button label updated
        // once a second.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
        loginActivityPhonenumSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the clear icon visible only while the phone field has text, so clearing
                // the field also hides the icon again.
                if (TextUtils.isEmpty(s)) {
                    loginDelSms.setVisibility(View.INVISIBLE);
                } else {
                    loginDelSms.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Loads the first captcha at once, so that a session cookie exists before any code is
        // requested.
        Thread kaptchaThread = new Thread(new CaptchaLoader());
        kaptchaThread.start();
    }

    /**
     * Downloads the captcha image with a plain HTTP GET off the UI thread and hands the result to
     * the handler with message code 0.
     */
    private class CaptchaLoader implements Runnable {
        @Override
        public void run() {
            // With no network the runnable returns without sending a message, so the image stays
            // as it was.
            if (NetworkUtils2.isNetworkAvailable(VerificationPhoneActivity.this)) {
                String path = ApiUrls.captchaImageUrl;

                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(path);
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    // Any exception, including a reply with no Set-Cookie header, is swallowed by
                    // the catch below and no message is sent, so the old image stays.
                    Header header = httpResponse.getLastHeader("Set-Cookie");
                    cookie = header.getValue();
                    HttpEntity httpEntity = httpResponse.getEntity();
                    kaptchaStream = httpEntity.getContent();
                    // The bitmap is decoded here on the worker thread and only shown later, from
                    // the handler on the main thread.
                    kaptchaBitmap = BitmapFactory.decodeStream(kaptchaStream);
                    kaptchaStream.close();
                    // The UI is told only when a cookie arrived, so an image without a cookie is
                    // decoded but never shown.
                    if (!TextUtils.isEmpty(cookie)) {
                        // For example, "SID=abc; Path=/" gives "SID=abc"; the handler repeats the
                        // same cut when it shows the image.
                        AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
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
     * Copies the token, user type and number from the SMS login into AppState; called only after a
     * successful SMS login.
     */
    public void saveSession() {
        AppState.token = token;
        AppState.platformType = userType;
        AppState.phoneNumber = phoneNumber;
        // Resets the page counter and share count to their starting values for the new session.
        AppState.currentPage = 1;
        AppState.shareCount = "0";
    }

    /**
     * Only checks that the field is not empty; unlike requestSmsCode, it does not check the number
     * format.
     */
    public void requestVoiceCode() {
        String voiceMobileNum = loginActivityPhonenumSms.getText().toString();
        if (TextUtils.isEmpty(voiceMobileNum)) {
            ToastUtil.showShortToast(VerificationPhoneActivity.this, "请输入手机号");
        } else {
            sendVoiceCode(voiceMobileNum);
        }
    }

    /**
     * Posts the number and SMS code together with the current AppState.token to the bind URL;
     * submitLogin picks it only when a token exists and AppState.phoneNumber is empty.
     */
    public void loginWithToken() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", phoneNumber);
        params.put("randomCode", randomCode);
        // Comes from AppState and not from the token field, so it is whatever session token was
        // already stored there.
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
        // On success the reply is stored in response and handled by handleLoginResponse; on error
        // a message from ErrorMessages is toasted. Either way the loading dialog is closed first.
        GsonRequest gsonRequest = new GsonRequest<ZhuCeModel>(Request.Method.POST, ApiUrls.bindPhoneUrl, ZhuCeModel.class, params, new com.android.volley.Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel loginResult) {
                dismissLoading();
                response = loginResult;
                handleLoginResponse();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(VerificationPhoneActivity.this, ErrorMessages.getMessage(error, VerificationPhoneActivity.this));
            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Same parameters as loginWithToken except the token, posted to the message-login URL;
     * submitLogin picks it when AppState.token is null or empty.
     */
    public void loginWithCode() {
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
        // Results go to handleSmsLoginResponse, which is the only path that saves a new token.
        GsonRequest gsonRequest = new GsonRequest<ZhuCeModel>(Request.Method.POST, ApiUrls.messageLoginUrl, ZhuCeModel.class, params, new com.android.volley.Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel loginResult) {
                dismissLoading();
                response = loginResult;
                handleSmsLoginResponse();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(VerificationPhoneActivity.this, ErrorMessages.getMessage(error, VerificationPhoneActivity.this));
            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * A null model is ignored without any message; "0000" opens the voice-call dialog and any
     * other code toasts the server's message.
     */
    public void onVoiceCodeResult(Voice_Model model) {
        if (null != model && !"".equals(model)) {
            if ("0000".equals(model.getErrorCode())) {
                showVoiceCodeDialog();
            } else {
                ToastUtil.showShortToast(VerificationPhoneActivity.this, model.getErrorMsg());
            }
        }
    }

    /**
     * On "0000" with data, the user is filled into AppState, registered with JPush, Umeng and
     * GrowingIO, saved and the screen closes. "1028" offers to switch accounts, and other codes
     * show the server message.
     */
    public void handleLoginResponse() {
        if ("0000".equals(response.getErrorCode())) {
            // When a "0000" reply has no data, nothing is saved and the screen stays open.
            if (response.getData() != null) {
                AppState.platformType = response.getData().getUserType();
                AppState.userId = response.getData().getUserId();
                AppState.realName = response.getData().getUnionid();
                AppState.loginNickName = response.getData().getNickName();
                AppState.loginHeadUrl = response.getData().getHeadUrl();
                AppState.phoneNumber = phoneNumber;
                AppState.currentPage = 1;
                AppState.nickname = response.getData().getRealName();
                AppState.loginIdCardNo = response.getData().getIdCardNo();
                AppState.shareCount = "0";

                // User type "3" gives productSubTab 2 and every other type gives 1;
                // handleSmsLoginResponse uses the same rule.
                if ("3".equals(AppState.platformType)) {
                    AppState.productSubTab = 2;
                } else {
                    AppState.productSubTab = 1;
                }
                JPushInterface.setAlias(getApplicationContext(), 0, response.getData().getUserId());
                MobclickAgent.onProfileSignIn(AppState.userId);
                AbstractGrowingIO.getInstance().setUserId(AppState.userId);
                AnalyticsReporter.reportUserLogin(LoginType.SMS.getName());
                // Unlike the SMS login path, this path writes no token into ZD_DENGLU, only the
                // check flag, number and user type.
                SharedPreferences sp = getSharedPreferences("ZD_DENGLU", MODE_PRIVATE);
                SharedPreferences.Editor et = sp.edit();
                et.putBoolean("check", true);
                et.putString("name", phoneNumber);
                et.putString("userType", AppState.platformType);
                et.commit();
                // Posted after the data is saved so that listeners read the new login state;
                // finish follows.
                EventBus.getDefault().post(new WinbackState(true));
                String registrationId = JPushInterface.getRegistrationID(VerificationPhoneActivity.this);
                if (!TextUtils.isEmpty(registrationId)) {
                    DataUploader.uploadRegistrationId(registrationId);
                }
                finish();
            }
        } else if ("1028".equals(response.getErrorCode())) {
            showSwitchAccountDialog();
        } else {
            ToastUtil.showShortToast(VerificationPhoneActivity.this, response.getErrorMsg());
        }
    }

    /**
     * Drives the "get code" button: it stays disabled during the countdown, and the voice-code
     * link appears when the countdown ends.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The label changes to a "get again" prompt, and the voice option is offered only
            // after a full countdown.
            loginBtnGetcodeSms.setText("重新获取");
            loginBtnGetcodeSms.setClickable(true);
            txtVoiceSms.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(txtVoiceSms, View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            loginBtnGetcodeSms.setClickable(false);
            // Integer division floors the seconds: for example, 59 990 ms left shows "59秒".
            loginBtnGetcodeSms.setText((millisUntilFinished / 1000) + "秒");
        }
    }

    /**
     * Checks, in order, that the number is present, that it is well formed and that the SMS code
     * is present; each failure toasts, sets focusable on the field and returns before any request.
     */
    public void submitLogin() {
        phoneNumber = loginActivityPhonenumSms.getText().toString();
        randomCode = loginTxtCodeSms.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(VerificationPhoneActivity.this, "请输入手机号!");
            loginActivityPhonenumSms.setFocusable(true);
            return;
        }
        if (!NetworkUtils2.isMobileNumber(phoneNumber)) {
            ToastUtil.showShortToast(VerificationPhoneActivity.this, "手机号码格式不正确!");
            loginActivityPhonenumSms.setFocusable(true);
            return;
        }
        if (TextUtils.isEmpty(randomCode)) {
            ToastUtil.showShortToast(VerificationPhoneActivity.this, "请输入手机验证码!");
            loginTxtCodeSms.setFocusable(true);
            return;
        }
        // The null test comes after the empty-string test, but "".equals(null) is false, so a null
        // token still reaches loginWithCode.
        if ("".equals(AppState.token) || AppState.token == null) {
            showLoading();
            loginWithCode();
        } else if (TextUtils.isEmpty(AppState.phoneNumber)) {
            showLoading();
            loginWithToken();
        }

    }

    /**
     * Validates the number and, once the server has asked for one, the captcha text, then posts
     * the send-code request on a worker thread.
     */
    public void requestSmsCode() {
        phoneNumber = loginActivityPhonenumSms.getText().toString();
        // Stored in the field, not a local, because requestTask reads this field on its worker
        // thread.
        kaptchaCode = registTxtKaptchaCode.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(VerificationPhoneActivity.this, "请输入手机号!");
            loginActivityPhonenumSms.setFocusable(true);
            return;
        }
        if (!NetworkUtils2.isMobileNumber(phoneNumber)) {
            ToastUtil.showShortToast(VerificationPhoneActivity.this, "手机号码格式不正确!");
            loginActivityPhonenumSms.setFocusable(true);
            return;
        }
        // Once a captcha is required, an empty captcha field blocks sending; both branches then
        // start the same task.
        if (kaptchaRequired) {
            String kaptchaCode = registTxtKaptchaCode.getText().toString();
            if (TextUtils.isEmpty(kaptchaCode)) {
                ToastUtil.showShortToast(VerificationPhoneActivity.this, "请输入图形验证码!");
                return;
            }
            showLoading();
            Thread smsThread = new Thread(requestTask);
            smsThread.start();
        } else {
            showLoading();
            Thread smsThread = new Thread(requestTask);
            smsThread.start();
        }
    }

    /**
     * Runs on a worker thread: it posts the SMS-code request with the activity's own token field,
     * not AppState.token, and hands the raw reply to the handler as message 2.
     */
    Runnable requestTask = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(AppState.token)) {
                verifyType = "31";
            } else {
                verifyType = "";
            }
            // Sends the captcha text (empty unless the user typed one), the token field, the
            // number and verifyType; the returned string is read only in the handler.
            responseJson = BidCardApi.postSmsCode(ApiUrls.sendMobileCodeUrl, kaptchaCode, token, phoneNumber, verifyType);
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }
    };
    /**
     * Runs on the thread that creates the activity, so it is the one place the worker results
     * reach the views; message 0 shows the captcha and message 2 handles the send-code reply.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Called first for every message, so the loading dialog from requestSmsCode closes
            // whatever the outcome.
            dismissLoading();
            if (msg.what == 0) {
                // Repeats the cut made on the worker thread, so sessionId matches the cookie of
                // the image now shown.
                AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                kaptchaImg.setImageBitmap(kaptchaBitmap);
            }
            if (msg.what == 2) {
                // An empty reply counts as a network failure and gets its own message, separate
                // from a reply that cannot be parsed.
                if (responseJson == null || responseJson.equals("")) {
                    ToastUtil.showShortToast(VerificationPhoneActivity.this, getResources().getString(R.string.net_error2));
                } else {
                    try {
                        Gson gson = new Gson();
                        response = gson.fromJson(responseJson, ZhuCeModel.class);
                    } catch (Exception e) {
                        ToastUtil.showShortToast(VerificationPhoneActivity.this, getResources().getString(R.string.net_error3));
                        return;
                    }
                    handleSendCodeResponse();
                }
            }
        }
    };


    /**
     * On "0000", saves the token and user data to AppState and ZD_DENGLU, records the first-login
     * flag, copies the session into AppState and closes; any other code toasts the server message.
     */
    public void handleSmsLoginResponse() {
        if ("0000".equals(response.getErrorCode())) {
            // Kept in fields first, because saveSession later copies them into AppState.
            token = response.getData().getToken();
            userType = response.getData().getUserType();
            AppState.nickname = response.getData().getRealName();
            AppState.loginIdCardNo = response.getData().getIdCardNo();
            AppState.userId = response.getData().getUserId();
            AppState.loginNickName = response.getData().getNickName();
            AppState.loginHeadUrl = response.getData().getHeadUrl();
            AppState.realName = response.getData().getUnionid();
            AppState.attribution = response.getData().getAttribution();
            if ("3".equals(userType)) {
                AppState.productSubTab = 2;
            } else {
                AppState.productSubTab = 1;
            }
            JPushInterface.setAlias(getApplicationContext(), 0, response.getData().getUserId());
            MobclickAgent.onProfileSignIn(AppState.userId);
            AbstractGrowingIO.getInstance().setUserId(AppState.userId);
            AnalyticsReporter.reportUserLogin(LoginType.SMS.getName());
            SharedPreferences sp = getSharedPreferences("ZD_DENGLU", MODE_PRIVATE);
            SharedPreferences.Editor et = sp.edit();
            et.putBoolean("check", true);
            et.putString("name", phoneNumber);
            // The token is persisted here, so a stored session survives restarts; the bind path
            // does not save one.
            et.putString("token", token);
            et.putString("userType", userType);
            et.commit();
            // Stored raw in AppState.isFirstLogin, and then compared with the string "true" for the
            // per-user flag.
            String firstLogin = response.getData().getIsFirstLogin();
            AppState.isFirstLogin = firstLogin;
            // The key joins a prefix and the user id: user id "42" gives "firstLogin42", so each
            // account keeps its own flag.
            if (null != firstLogin && "true".equals(firstLogin)) {
                SharedPrefsUtil.putBoolean(VerificationPhoneActivity.this, "firstLogin" + AppState.userId, true);
            } else {
                SharedPrefsUtil.putBoolean(VerificationPhoneActivity.this, "firstLogin" + AppState.userId, false);
            }
            // Runs after the prefs write and before the EventBus post, so listeners see the new
            // token in AppState.
            saveSession();
            EventBus.getDefault().post(new WinbackState(true));
            String registrationId = JPushInterface.getRegistrationID(VerificationPhoneActivity.this);
            if (!TextUtils.isEmpty(registrationId)) {
                DataUploader.uploadRegistrationId(registrationId);
            }
            finish();
        } else {
            ToastUtil.showShortToast(VerificationPhoneActivity.this, response.getErrorMsg());
        }
    }

    /**
     * Posts the number and type to the voice-code URL without a loading dialog; replies go to
     * onVoiceCodeResult and errors are toasted.
     */
    public void sendVoiceCode(String phone) {
        // Same rule as requestTask: "31" while no session token is in AppState, empty otherwise.
        if (TextUtils.isEmpty(AppState.token)) {
            verifyType = "31";
        } else {
            verifyType = "";
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", verifyType);
        GsonRequest gsonRequest = new GsonRequest<Voice_Model>(Request.Method.POST, ApiUrls.sendVoiceCodeUrl, Voice_Model.class, params, new com.android.volley.Response.Listener<Voice_Model>() {
            @Override
            public void onResponse(Voice_Model response) {
                onVoiceCodeResult(response);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(VerificationPhoneActivity.this, ErrorMessages.getMessage(error, VerificationPhoneActivity.this));
            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);

    }

    /**
     * "0000" starts the countdown, "1026" shows the captcha row and marks the captcha as required,
     * and any other code toasts the server message.
     */
    public void handleSendCodeResponse() {
        if (response.getErrorCode().equals("0000")) {
            countDownTimer.start();
            ToastUtil.showShortToast(VerificationPhoneActivity.this, "验证码发送成功，请注意查收!");
        } else if (response.getErrorCode().equals("1026")) {
            kaptchaRequired = true;
            layoutChaptCood.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layoutChaptCood, View.VISIBLE);
            ToastUtil.showShortToast(VerificationPhoneActivity.this, "请输入图形验证码");
        } else {
            ToastUtil.showShortToast(VerificationPhoneActivity.this, response.getErrorMsg());
        }
    }

    /**
     * A dialog with a single button that tells the user the code will arrive by phone call; the
     * button only closes it.
     */
    public void showVoiceCodeDialog() {
        final TitleContentDialog titleContentDialog = new TitleContentDialog(VerificationPhoneActivity.this);
        titleContentDialog.show();
        titleContentDialog.setContent("我们将以电话的方式告知你验证码，请注意接听").hideTopImage().
                setTitle("语音验证码").setButtonText("我知道了");
        titleContentDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (titleContentDialog != null) {
                    titleContentDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verificationphone);
        ButterKnife.bind(this);
        // Registers with the app's activity manager; onDestroy removes it again, so the two calls
        // must stay paired.
        DSLApplication.getInstance().addActivity(this);
        // Starts the first captcha download as the screen opens.
        initViews();
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results, together with this activity, to the permission helper.
        com.yanzhenjie.permission.AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Collects the device details into AppState, as the login button does when the check passes,
     * and then submits.
     */
    @Override
    public void onSucceed(int requestCode, List<String> perms) {
        deviceHelper = DeviceInfo.getInstance(VerificationPhoneActivity.this);
        AppState.deviceBrand = DeviceInfo.getDeviceBrand();
        AppState.deviceId = deviceHelper.getDeviceId();
        AppState.deviceModel = DeviceInfo.getDeviceModel();
        AppState.osVersion = DeviceInfo.getOsVersion();
        AppState.networkType = deviceHelper.getAppVersionName();
        AppState.appChannelName = deviceHelper.getAppVersionCode();
        AppState.deviceCarrier = deviceHelper.getCarrier();
        submitLogin();
    }

    /**
     * One handler for every clickable view, dispatched by view id.
     */
    @OnClick({R.id.layout_real, R.id.txt_close, R.id.layout_liear, R.id.login_del_sms, R.id.txt_voice_sms, R.id.login_btn_getcode_sms, R.id.kaptcha_img, R.id.sms_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_close:
                finish();
                break;
            // Both the close icon and this layout close the screen.
            case R.id.layout_real:
                finish();
                break;
            // Setting empty text fires the TextWatcher, which also hides this clear icon.
            case R.id.login_del_sms:
                loginActivityPhonenumSms.setText("");
                break;
            case R.id.sms_login_btn:
                // The device fields read here are sent as parameters by both login requests, so
                // they must be in AppState before submitLogin runs.
                if (com.yanzhenjie.permission.AndPermission.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                    deviceHelper = DeviceInfo.getInstance(VerificationPhoneActivity.this);
                    AppState.deviceBrand = DeviceInfo.getDeviceBrand();
                    AppState.deviceId = deviceHelper.getDeviceId();
                    AppState.deviceModel = DeviceInfo.getDeviceModel();
                    AppState.osVersion = DeviceInfo.getOsVersion();
                    AppState.networkType = deviceHelper.getAppVersionName();
                    AppState.appChannelName = deviceHelper.getAppVersionCode();
                    AppState.deviceCarrier = deviceHelper.getCarrier();
                    submitLogin();
                } else {
                    // When the check fails, permission is requested with PERMISSION_REQUEST_CODE
                    // and no login is sent here.
                    com.yanzhenjie.permission.AndPermission.with(this)
                            .requestCode(PERMISSION_REQUEST_CODE)
                            .permission(Manifest.permission.READ_PHONE_STATE)
                            .send();
                }

                break;
            case R.id.txt_voice_sms:
                requestVoiceCode();
                break;
            case R.id.login_btn_getcode_sms:
                requestSmsCode();
                break;
            // A tap fetches a new image and a new cookie, which replaces AppState.sessionId.
            case R.id.kaptcha_img:
                Thread kaptchaThread = new Thread(new CaptchaLoader());
                kaptchaThread.start();
                break;
            default:
                break;
        }
    }

}
