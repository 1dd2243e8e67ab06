/*
 * Lets a user who arrives with a token confirm a mobile number by SMS or voice code, then posts
 * the number, code and token to the bind endpoint and stores the resulting session. initView
 * starts a worker thread that loads a captcha image and keeps the session cookie prefix. The "get
 * code" button validates the number and posts the SMS request on another worker thread; the JSON
 * reply comes back through messageHandler on the main thread and, on success, starts a 60-second
 * countdown. Submitting first needs READ_PHONE_STATE, copies device details into AppState,
 * validates, then sends a Volley request whose reply either logs the user in and closes the screen
 * or offers a switch to the login screen. The worker threads hand cookie, captchaBitmap and
 * responseJson to the handler through fields, and they always write these before posting their
 * message.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.event.LoginEvent;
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
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import de.greenrobot.event.EventBus;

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
 * Implements PermissionListener so AndPermission can report the READ_PHONE_STATE outcome through
 * onSucceed or onFailed, and both of those end in validateLoginInput.
 */
public class WeChartBindPhoneActivity extends AppCompatActivity implements PermissionListener {

    @BindView(R.id.txt_close)
    ImageView txt_close;
    @BindView(R.id.txt_voice_sms)
    TextView txtVoiceSms;

    @BindView(R.id.imglogin_name_sms)
    ImageView imgloginNameSms;
    @BindView(R.id.imglogin_txyzm_sms)
    ImageView imgloginTxyzmSms;
    @BindView(R.id.imglogin_yzm_sms)
    ImageView imgloginYzmSms;
    /**
     * Phone number input, read by both the code request and the submit path; a text watcher added
     * in initView shows loginDelSms only while this field has text.
     */
    @BindView(R.id.login_activity_phonenum_sms)
    EditText loginActivityPhonenumSms;
    @BindView(R.id.kaptcha_img)
    ImageView kaptchaImg;
    @BindView(R.id.login_txt_code_sms)
    EditText loginTxtCodeSms;
    @BindView(R.id.login_btn_getcode_sms)
    Button loginBtnGetcodeSms;
    @BindView(R.id.sms_login_btn)
    Button smsLoginBtn;
    @BindView(R.id.login_del_sms)
    ImageView loginDelSms;

    /**
     * Captcha row, made visible only after the SMS request replies with error code 1026.
     */
    @BindView(R.id.layout_chapt_cood)
    RelativeLayout layoutChaptCood;
    @BindView(R.id.layout_liear)
    LinearLayout layout_liear;
    @BindView(R.id.layout_real)
    RelativeLayout layout_real;

    //识别码输入框
    @BindView(R.id.regist_txt_kaptcha_code)
    EditText registTxtKaptchaCode;

    /**
     * Passed to AndPermission when asking for READ_PHONE_STATE and handed back in onSucceed and
     * onFailed, which both ignore it.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final int ALT_REQUEST_CODE = 101;
    private static final int TIMEOUT_CODE = 300;

    private DeviceInfo deviceInfo;
    private AnimatedLoadingDialog loadingDialog = null;
    private InputStream captchaStream;
    /**
     * cookie is the raw Set-Cookie value written by CaptchaLoader and read again in messageHandler
     * case 0; smsCode and phoneNumber are refreshed from the inputs on every validation and then
     * sent by the login request.
     */
    private String cookie, smsCode = null, phoneNumber;
    /**
     * Becomes true once the server answers 1026 and is never set back, so from then on every code
     * request must carry the captcha text.
     */
    private boolean captchaRequired = false;

    private CodeCountDownTimer countDownTimer;

    private Intent intent;
    /**
     * Shared by the SMS-send reply, the login reply and the bind reply; each handler reads
     * whichever of these wrote it last.
     */
    private ZhuCeModel loginResponse;
    private Bitmap captchaBitmap;

    /**
     * token starts as the intent extra and is sent with the login request; handleBindResult
     * replaces it with the server's token, and userType is set only there.
     */
    private String token,userType;
    /**
     * Captcha text captured by sendSmsCode and read by sendCodeTask on its worker thread; it may
     * be empty when no captcha is required.
     */
    private String kaptchaCode;
    /**
     * Raw reply from the SMS-code call; it is written on the worker thread before message 2 is
     * posted, and it is null or empty when the call returned nothing.
     */
    private String responseJson;

    /**
     * Type sent with code requests: "31" when the relevant token is empty, otherwise an empty
     * string.
     */
    private String voiceType = "";

    /**
     * Reads the phone and SMS code into fields and checks, in order, an empty number, then the
     * number format, then an empty code, stopping at the first failure with a toast. The captcha
     * is not checked here, because it only gates sending the code.
     */
    private void validateLoginInput() {
        phoneNumber = loginActivityPhonenumSms.getText().toString();
        smsCode = loginTxtCodeSms.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(this, "请输入手机号!");
            loginActivityPhonenumSms.setFocusable(true);
        } else if (!NetworkUtils2.isMobileNumber(phoneNumber)) {
            ToastUtil.showShortToast(this, "手机号码格式不正确!");
            loginActivityPhonenumSms.setFocusable(true);
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showShortToast(this, "请输入手机验证码!");
            loginTxtCodeSms.setFocusable(true);
        } else {
            // The dialog is shown before the request, and both Volley callbacks dismiss it, so
            // every outcome clears it.
            showLoadingDialog();
            loginWithPhone();
        }
    }

    /**
     * Checks run in the same order as in validateLoginInput, except that the captcha text is
     * required only once captchaRequired is set.
     */
    private void sendSmsCode() {
        phoneNumber = loginActivityPhonenumSms.getText().toString();
        kaptchaCode = registTxtKaptchaCode.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(this, "请输入手机号!");
            loginActivityPhonenumSms.setFocusable(true);
        } else if (!NetworkUtils2.isMobileNumber(phoneNumber)) {
            ToastUtil.showShortToast(this, "手机号码格式不正确!");
            loginActivityPhonenumSms.setFocusable(true);
        } else if (captchaRequired) {
            if (TextUtils.isEmpty(registTxtKaptchaCode.getText().toString())) {
                ToastUtil.showShortToast(this, "请输入图形验证码!");
            } else {
                showLoadingDialog();
                // The network call blocks, so it runs on a new thread; its result returns through
                // messageHandler, which also dismisses the dialog shown here.
                new Thread(sendCodeTask).start();
            }
        } else {
            showLoadingDialog();
            new Thread(sendCodeTask).start();
        }
    }
    /**
     * Shown when the login reply carries 1028. The first button only closes the dialog; the second
     * resets AppState.bidStatus, opens LoginActivity and finishes this screen so the login screen
     * replaces it.
     */
    public void showSwitchAccountDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);

        dialog.show();
        // The dialog is shown before it is configured, so its content and listeners are set on a
        // dialog that is already showing.
        dialog.hideTitle().setTopImage(this.getResources().getDrawable(R.mipmap.top_img_tips))
                .setContent("该手机号已绑定其他账号,是否切换成手机号登录？").setButton1Text("取消").setButton2Text("切换账号")
                .setButtonListeners(new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                }, new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        AppState.bidStatus = 0;

                        startActivity(new Intent(WeChartBindPhoneActivity.this, LoginActivity.class));
                        finish();
                    }
                });

    }
    /**
     * Does nothing if no request has yet created the dialog.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates the dialog lazily and reuses it afterwards. It can be cancelled with back but not by
     * touching outside it.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
        // Tells the VdsAgent instrumentation about the dialog that was just shown, in the same way
        // the code reports view visibility changes elsewhere.
        VdsAgent.showDialog(loadingDialog);
    }




    /**
     * Must run after ButterKnife.bind, since every view it touches is a bound field.
     */
    public void initView() {
        intent = getIntent();
        // getStringExtra returns null when the extra is absent; sendCodeTask then treats the token
        // as empty and sends type "31".
        token = intent.getStringExtra("token");
        // Html.fromHtml turns the font tag into a colored span, so only the trailing phrase is
        // drawn in the link color.
        String str = "收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>";

        //用来创建指定格式的字符串
        CharSequence charSequence = Html.fromHtml(str);
        //把创建的对象给写入
        txtVoiceSms.setText(charSequence);

        // Counts 60000 ms in steps of 1000 ms; it is started only by a successful SMS send.
        countDownTimer = new CodeCountDownTimer(60000, 1000);

        loginActivityPhonenumSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // Loads the first captcha as soon as the screen opens, so that the session cookie exists
        // before any code request.
        new Thread(new CaptchaLoader()).start();
    }

    /**
     * Reads the token and userType fields, so it must follow their assignment in handleBindResult.
     */
    public void saveLoginState() {
        AppState.token = token;
        AppState.platformType = userType;
        AppState.phoneNumber = phoneNumber;
        AppState.currentPage = 1;
        AppState.shareCount = "0";
    }

    //退出登录初始化
    public void clearLoginState() {
        AppState.nickname = "";
        AppState.phoneNumber = "";
        AppState.token = "";
        AppState.loginNickName = "";
        AppState.realName = "";
        finish();
    }

    /**
     * Only checks that the number is not empty; unlike sendSmsCode, it does not check the number's
     * format.
     */
    public void onVoiceCodeClick() {
        String phone = loginActivityPhonenumSms.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, "请输入手机号");
            return;
        }
        requestVoiceCode(phone);
    }
    //验证码登录
    public void loginWithPhone() {
        // The request body: phone, SMS code, the intent token, and device details that
        // onViewClicked or onSucceed stored in AppState.
        Map<String, String> params = new HashMap<>();
        params.put("userName", phoneNumber);
        params.put("randomCode", smsCode);
        params.put("token", token);
        params.put("registerFrom", "android");
        params.put("loginType", AppState.appSource);
        params.put("deviceId", AppState.deviceId);
        params.put("deviceBrand", AppState.deviceBrand);
        params.put("deviceModel", AppState.deviceModel);
        params.put("deviceOsType", AppState.osType);

        params.put("deviceOsVersion", AppState.osVersion);
        params.put("deviceCarrier", AppState.deviceCarrier);
        // AppState.networkType holds the version name and AppState.appChannelName the version
        // code, as set from DeviceInfo in onViewClicked and onSucceed.
        params.put("appVersionName", AppState.networkType);
        params.put("appVersionCode", AppState.appChannelName);

        // Posts to the bind URL. Volley delivers both callbacks on the main thread, so they can
        // touch views directly.
        GsonRequest<ZhuCeModel> gsonRequest =
                new GsonRequest<>(Request.Method.POST, ApiUrls.bindPhoneUrl, ZhuCeModel.class, params,
                        new Response.Listener<ZhuCeModel>() {
                            @Override
                            public void onResponse(ZhuCeModel response) {
                                dismissLoadingDialog();
                                loginResponse = response;
                                handleLoginResult();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissLoadingDialog();
                        ToastUtil.showShortToast(WeChartBindPhoneActivity.this, ErrorMessages.getErrorMessage(error, WeChartBindPhoneActivity.this));
                    }
                });

        // All three requests on this screen share this tag, so cancelling by tag on the queue
        // drops them together.
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }
    //验证码绑定手机号
    public void bindPhoneForWechat() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", phoneNumber);
        params.put("randomCode", smsCode);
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

        GsonRequest<ZhuCeModel> gsonRequest =
                new GsonRequest<>(Request.Method.POST, ApiUrls.messageLoginUrl, ZhuCeModel.class, params,
                        new Response.Listener<ZhuCeModel>() {
                            @Override
                            public void onResponse(ZhuCeModel response) {
                                dismissLoadingDialog();
                                loginResponse = response;
                                handleBindResult();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissLoadingDialog();
                        ToastUtil.showShortToast(WeChartBindPhoneActivity.this, ErrorMessages.getErrorMessage(error, WeChartBindPhoneActivity.this));
                    }
                });

        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    //语音验证码请求
    public void requestVoiceCode(String phone) {
        // Decides voiceType from AppState.token, whereas sendCodeTask decides it from this
        // screen's token field.
        if (TextUtils.isEmpty(AppState.token)) {
            voiceType = "31";
        } else {
            voiceType = "";
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", voiceType);

        GsonRequest<Voice_Model> gsonRequest =
                new GsonRequest<>(Request.Method.POST, ApiUrls.sendVoiceCodeUrl, Voice_Model.class, params,
                        new Response.Listener<Voice_Model>() {
                            @Override
                            public void onResponse(Voice_Model response) {
                                handleVoiceResult(response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showShortToast(WeChartBindPhoneActivity.this, ErrorMessages.getErrorMessage(error, WeChartBindPhoneActivity.this));
                    }
                });

        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Runs on a worker thread and writes voiceType and responseJson; because it posts message 2
     * only after the call returns, the handler always sees the finished reply.
     */
    Runnable sendCodeTask = new Runnable() {

        @Override
        public void run() {
            if (TextUtils.isEmpty(token)) {
                voiceType = "31";
            } else {
                voiceType = "";
            }
            // Blocks until the call returns; the captcha text goes along even when empty.
            responseJson = BidCardApi.postSmsCode(ApiUrls.sendMobileCodeUrl, kaptchaCode,
                    token, phoneNumber, voiceType);

            Message msg = new Message();
            msg.what = 2;
            messageHandler.sendMessage(msg);
        }
    };

    //验证码登录返回
    public void handleLoginResult() {
        // Only "0000" with non-null data logs in. "0000" with null data does nothing beyond the
        // dialog already being dismissed, 1028 offers the account switch, and any other code shows
        // the server's message.
        if ("0000".equals(loginResponse.getErrorCode())) {
            if (loginResponse.getData()!=null) {
                // Stores the token that came with the intent, not one from the reply.
                AppState.token = token;
                AppState.platformType=loginResponse.getData().getUserType();
                AppState.userId=loginResponse.getData().getUserId();
                AppState.realName=loginResponse.getData().getUnionid();
                AppState.loginNickName=loginResponse.getData().getNickName();
                AppState.loginHeadUrl=loginResponse.getData().getHeadUrl();
                AppState.phoneNumber=phoneNumber;
                AppState.currentPage = 1;
                AppState.nickname=loginResponse.getData().getRealName();
                AppState.loginIdCardNo=loginResponse.getData().getIdCardNo();
                AppState.shareCount = "0";
                // A user type of "3" sets productSubTab to 2; every other value, including null, sets
                // it to 1.
                if ("3".equals(AppState.platformType)) {
                    AppState.productSubTab = 2;
                } else {
                    AppState.productSubTab = 1;
                }
                // Sets the push alias to the user id, then registers the same id with the
                // analytics libraries.
                JPushInterface.setAlias(getApplicationContext(), 0, loginResponse.getData().getUserId());
                // 统计用户登录信息
                MobclickAgent.onProfileSignIn(AppState.userId);
                AbstractGrowingIO.getInstance().setUserId(AppState.userId);
                AnalyticsReporter.reportUserLogin(LoginType.SMS.getName());
                // Saves the login to the ZD_DENGLU preferences; commit writes them synchronously
                // before events are posted.
                SharedPreferences mSharedPreferences = this.getSharedPreferences("ZD_DENGLU", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putBoolean("check", true);
                editor.putString("token",token);
                editor.putString("name", phoneNumber);
                editor.putString("userType", AppState.platformType);
                editor.commit();
                // WinbackState and LoginEvent are posted on the default EventBus for any
                // subscribers before this screen finishes.
                EventBus.getDefault().post(new WinbackState(true));
                // The push registration id is uploaded only when it is not empty.
                String registrationId = JPushInterface.getRegistrationID(this);
                if (!TextUtils.isEmpty(registrationId)) {
                    DataUploader.uploadRegistrationId(registrationId);
                }
                EventBus.getDefault().post(new LoginEvent());
                finish();
            }
        } else if ("1028".equals(loginResponse.getErrorCode())) {
            showSwitchAccountDialog();
        } else {
            ToastUtil.showShortToast(this, loginResponse.getErrorMsg());
        }
    }
    //绑定返回
    public void handleBindResult() {
        // On "0000", replaces the token and userType with the server's values and fills AppState
        // using the same getter-to-field pairing as handleLoginResult, plus attribution.
        if ("0000".equals(loginResponse.getErrorCode())) {
            token = loginResponse.getData().getToken();
            userType = loginResponse.getData().getUserType();
            AppState.nickname=loginResponse.getData().getRealName();
            AppState.loginIdCardNo=loginResponse.getData().getIdCardNo();
            AppState.userId=loginResponse.getData().getUserId();
            AppState.loginNickName=loginResponse.getData().getNickName();
            AppState.loginHeadUrl=loginResponse.getData().getHeadUrl(); //头像
            AppState.realName=loginResponse.getData().getUnionid();
            AppState.attribution=loginResponse.getData().getAttribution();
            if ("3".equals(userType)) {
                AppState.productSubTab = 2;
            } else {
                AppState.productSubTab = 1;
            }
            JPushInterface.setAlias(getApplicationContext(), 0, loginResponse.getData().getUserId());
            // 统计用户登录信息
            MobclickAgent.onProfileSignIn(AppState.userId);
            AbstractGrowingIO.getInstance().setUserId(AppState.userId);
            AnalyticsReporter.reportUserLogin(LoginType.SMS.getName());
            SharedPreferences mSharedPreferences = this.getSharedPreferences("ZD_DENGLU", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean("check", true);
            editor.putString("name",phoneNumber);
            editor.putString("token", token);
            editor.putString("userType", userType);
            editor.commit();
            // The flag is stored per user: for userId 42 and isFirstLogin "true" the key is
            // firstLogin42 with value true, and any other value, including null, stores false.
            String isFirstLogin=loginResponse.getData().getIsFirstLogin();
            AppState.isFirstLogin=isFirstLogin;
            if (isFirstLogin != null && "true".equals(isFirstLogin)) {
                SharedPrefsUtil.putBoolean(this, "firstLogin"+ AppState.userId, true);
            } else {
                SharedPrefsUtil.putBoolean(this, "firstLogin"+ AppState.userId, false);
            }
            // Runs after token and userType are reassigned above, so AppState receives the
            // server's values.
            saveLoginState();
            EventBus.getDefault().post(new WinbackState(true));
            String registrationId = JPushInterface.getRegistrationID(this);
            if (!TextUtils.isEmpty(registrationId)) {
                DataUploader.uploadRegistrationId(registrationId);
            }
            finish();
        } else {
            ToastUtil.showShortToast(this, loginResponse.getErrorMsg());
        }
    }

    /**
     * Handles the reply parsed in messageHandler. "0000" starts the countdown, 1026 shows the
     * captcha row and sets captchaRequired, and any other code shows the server's message.
     */
    public void handleSmsSendResult() {
        if (loginResponse.getErrorCode().equals("0000")) {
            countDownTimer.start();
            ToastUtil.showShortToast(this, "验证码发送成功，请注意查收!");
        } else if ((loginResponse.getErrorCode()).equals("1026")) {
            captchaRequired = true;
            layoutChaptCood.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layoutChaptCood, View.VISIBLE);
            ToastUtil.showShortToast(this, "请输入图形验证码");
        } else {
            ToastUtil.showShortToast(this, loginResponse.getErrorMsg());
        }
    }
    /**
     * Only "0000" opens the voice dialog; otherwise the server's message is shown, and nothing
     * happens when the model is null.
     */
    public void handleVoiceResult(Voice_Model model) {
        if (model != null && !"".equals(model)) {
            if ("0000".equals(model.getErrorCode())) {
                showVoiceCodeDialog();
            } else {
                ToastUtil.showShortToast(this, model.getErrorMsg());
            }
        }
    }

    public void showVoiceCodeDialog() {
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
     * Disables the get-code button while counting and restores it at the end.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Relabels and re-enables the get-code button and shows the voice-code link as another
            // way to get the code.
            loginBtnGetcodeSms.setText("重新获取");
            loginBtnGetcodeSms.setClickable(true);
            txtVoiceSms.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(txtVoiceSms, View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds by integer division: 42500 ms left shows "42秒".
            loginBtnGetcodeSms.setClickable(false);
            loginBtnGetcodeSms.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Downloads the captcha with a blocking HTTP GET on a worker thread and stores the cookie and
     * image in fields for messageHandler.
     */
    private class CaptchaLoader implements Runnable {

        @Override
        public void run() {
            // When offline it does nothing and posts no message, so the previous image stays.
            if (NetworkUtils2.isNetworkAvailable(WeChartBindPhoneActivity.this)) {
                String actionUrl = ApiUrls.captchaImageUrl;
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(actionUrl);
                try {
                    HttpResponse response = httpClient.execute(httpGet);
                    // If the reply has no Set-Cookie header, getValue throws, and the catch below
                    // ends the load without posting a message.
                    Header header=response.getLastHeader("Set-Cookie");
                    cookie=header.getValue();
                    HttpEntity httpEntity = response.getEntity();


                    captchaStream = httpEntity.getContent();
                    // The image is decoded on the worker thread; only setting it on the ImageView
                    // waits for the main thread.
                    captchaBitmap = BitmapFactory.decodeStream(captchaStream);
                    captchaStream.close();

                    if (!TextUtils.isEmpty(cookie)) {
                        // Keeps the part before the first semicolon, so "JSESSIONID=abc; Path=/"
                        // becomes "JSESSIONID=abc". An image is shown only when a cookie was
                        // received.
                        AppState.sessionId=cookie.substring(0, cookie.indexOf(";"));

                        Message msg = new Message();
                        msg.what = 0;
                        messageHandler.sendMessage(msg);
                    }

                } catch (Exception e) {
                    // a failed captcha load is ignored
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }
    }

    /**
     * Created as a field, so it is bound to the main thread's looper and every case runs where
     * views may be changed.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, so a captcha load that finishes also closes a loading dialog
            // shown for a code request.
            dismissLoadingDialog();
            switch (msg.what) {
                case 0:
                    AppState.sessionId=cookie.substring(0, cookie.indexOf(";"));
                    kaptchaImg.setImageBitmap(captchaBitmap);
                    break;
                case 2:
                    // An empty reply shows a network-error toast and leaves loginResponse
                    // unchanged.
                    if (responseJson == null || "".equals(responseJson)) {
                        ToastUtil.showShortToast(WeChartBindPhoneActivity.this, getResources().getString(R.string.net_error2));
                        return;
                    }
                    try {
                        Gson gson = new Gson();
                        // Parse failures show a different toast and return before
                        // handleSmsSendResult runs.
                        loginResponse = gson.fromJson(responseJson, ZhuCeModel.class);
                    } catch (Exception e) {
                        ToastUtil.showShortToast(WeChartBindPhoneActivity.this, getResources().getString(R.string.net_error3));
                        return;
                    }
                    handleSmsSendResult();
                default:
                    break;
            }

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.bind, and the bind before initView, which
        // uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechartbindphone);
        ButterKnife.bind(this);
        // Adds this screen to the application's activity list; onDestroy removes it again.
        DSLApplication.getInstance().addActivity(this);
        initView();
    }
    @OnClick({R.id.imglogin_yzm_sms, R.id.kaptcha_img, R.id.login_btn_getcode_sms, R.id.sms_login_btn,
            R.id.login_del_sms, R.id.imglogin_txyzm_sms, R.id.txt_voice_sms,R.id.txt_close})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.txt_close:
                // Clears the stored identity fields in AppState before leaving, so closing here
                // leaves no logged-in state.
                clearLoginState();
                finish();
                break;
            case R.id.kaptcha_img:
                // Tapping the image fetches a new captcha and a new cookie.
                new Thread(new CaptchaLoader()).start();
                break;
            case R.id.txt_voice_sms:
                onVoiceCodeClick();
                break;
            case R.id.login_btn_getcode_sms:
                sendSmsCode();
                break;
            case R.id.login_del_sms:
                // Clearing the text fires the watcher, which hides this delete icon again.
                loginActivityPhonenumSms.setText("");
                break;
            case R.id.sms_login_btn:
                // With the permission already granted, device details are refreshed in AppState
                // and validation runs at once; otherwise the request goes out and the result comes
                // back through onSucceed or onFailed.
                if (AndPermission.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {

                    deviceInfo = DeviceInfo.getInstance(this);
                    AppState.deviceBrand = DeviceInfo.getBrand();
                    AppState.deviceId = deviceInfo.getDeviceId();
                    AppState.deviceModel = DeviceInfo.getModel();
                    AppState.osVersion = DeviceInfo.getOsVersion();
                    AppState.networkType = deviceInfo.getVersionName();
                    AppState.appChannelName = deviceInfo.getVersionCode();
                    AppState.deviceCarrier = deviceInfo.getCarrier();

                    validateLoginInput();
                } else {

                    AndPermission.with(this)
                            .requestCode(PERMISSION_REQUEST_CODE)
                            .permission(Manifest.permission.READ_PHONE_STATE)
                            .send();
                }

                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        DSLApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing here; the close icon is the only way out.
        return;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result to AndPermission, which calls onSucceed or onFailed on this
        // listener.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {

        // Same device collection as the granted branch of onViewClicked, run once the user grants
        // the permission.
        deviceInfo = DeviceInfo.getInstance(this);
        AppState.deviceBrand = DeviceInfo.getBrand();
        AppState.deviceId = deviceInfo.getDeviceId();
        AppState.deviceModel = DeviceInfo.getModel();
        AppState.osVersion = DeviceInfo.getOsVersion();
        AppState.networkType = deviceInfo.getVersionName();
        AppState.appChannelName = deviceInfo.getVersionCode();
        AppState.deviceCarrier = deviceInfo.getCarrier();

        validateLoginInput();
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // Validates and submits even when the permission is denied, so the request carries
        // whatever device values AppState already held.
        validateLoginInput();
    }
}
