/*
 * Runs a phone-number sign-up screen: it loads an image captcha on a background thread, asks the
 * server for an SMS or voice code, checks the form locally and then posts the registration. The
 * captcha download and the SMS request write their results into fields (cookieHeader,
 * captchaBitmap, smsResponse) and then signal messageHandler, which reads those fields on the main
 * thread. Registration and voice-code calls go through GsonRequest with callbacks instead. The SMS
 * reply and the registration reply share the registerResult field, and captchaRequired turns true
 * once the server answers an SMS request with 1026.
 */
package com.teldevia.renrendaipai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.EncryptUtil;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.yanzhenjie.permission.PermissionListener;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The PermissionListener interface is met only by the two empty methods onSucceed and onFailed at the end, and
 * onRequestPermissionsResult passes its results to com.yanzhenjie.permission.AndPermission.n together with
 * this instance.
 */
public class RegistActivity extends BaseActivity implements
        android.view.View.OnClickListener, PermissionListener {
    private static final int REQUEST_CODE_ONE = 100;
    private static final int REQUEST_CODE_TWO = 101;
    private static final int REQUEST_CODE_THREE = 300;
    private EditText phoneInput, passwordInput, inviteInput;
    private String phone, password, confirmPassword, encryptedPassword;
    private EditText codeInput;
    private EditText captchaInput;
    private String randomCode;
    private String inviteCode;
    private String imageCode;
    private TextView backText;
    private ImageView captchaImage, backImage;
    private TextView argumentText, loginText, voiceSmsText;
    private Button getCodeButton, registButton;
    private Intent intent;
    private InputStream captchaStream;
    private Bitmap captchaBitmap;
    /**
     * Built in initViews and also lazily in showProgressDialog, so showProgressDialog works
     * whichever runs first.
     */
    private ProgressDialog progressDialog = null;
    private AnimatedLoadingDialog loadingDialog = null;
    private RelativeLayout captchaLayout;
    /**
     * Starts false, so SMS requests go out without checking the captcha field; only
     * handleSmsResult sets it, on error code 1026, and nothing here resets it.
     */
    private boolean captchaRequired = false; // 是否需要校验图形验证吗
    /**
     * Raw value of the last Set-Cookie header from the captcha download; the text before its first
     * ';' becomes AppState.sessionId, e.g. "k=v; Path=/" gives "k=v".
     */
    private String cookieHeader;
    /**
     * Written by sendSmsRunnable on its worker thread and read by messageHandler for what == 1;
     * null or empty there means a network error toast.
     */
    private String smsResponse;
    /**
     * Holds whichever reply arrived last, the parsed SMS answer or the registration answer;
     * handleSmsResult and handleRegisterResult both read it, so each must run right after it is
     * assigned.
     */
    private ZhuCeModel registerResult;
    private SmsCountDownTimer countDownTimer;
    private int unusedCounter;
    /**
     * Boxed flags toggled in onViewClicked; starting at false means the first tap switches that
     * field to plain text.
     */
    private Boolean passwordVisible = false, confirmPasswordVisible = false;
    /**
     * These four fields are filled by the RegistActivity_ViewBinding constructor, not by
     * findViewById in initViews, so they stay null until onCreate has bound the activity.
     */
    @BindView(R.id.regist_del)
    ImageView registDel;
    @BindView(R.id.regist_invisible1)
    ImageView registInvisible1;
    @BindView(R.id.regist_invisible2)
    ImageView registInvisible2;
    @BindView(R.id.regist_activity_pwd2)
    EditText registActivityPwd2;
    /**
     * Started on a plain thread by requestSmsCode, which stores phone and imageCode in fields just
     * before starting it; the main thread learns the outcome only through smsResponse and the
     * message sent below.
     */
    Runnable sendSmsRunnable = new Runnable() {
        @Override
        public void run() {
            smsResponse = BidCardApi.postSmsCode(ApiUrls.sendMobileCodeUrl,
                    imageCode, AppState.token, phone, "2");
            Message message = new Message();
            message.what = 1;
            // An empty message with what 1 selects the SMS branch of handleMessage.
            messageHandler.sendEmptyMessage(1);
        }
    };

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * VdsAgent.showDialog is told of every show(), as with the other dialog and visibility changes
     * in this class.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages run there;
     * both background paths end here, and dismissProgressDialog does nothing when no dialog is
     * showing, as for captcha loads.
     */
    Handler messageHandler = new Handler() {
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgressDialog();
            if (msg.what == 0) {
                // Takes the session id from cookieHeader again, as CaptchaFetcher already did,
                // then shows the decoded image; both cuts expect the header to contain ';'.
                synchronized (RegistActivity.this) {
                    AppState.sessionId = cookieHeader.substring(0,
                            cookieHeader.indexOf(";"));
                    captchaImage.setImageBitmap(captchaBitmap);
                }
            }

            if (msg.what == 1) {
                if (null == smsResponse || "".equals(smsResponse)) {
                    ToastUtil.showShortToast(RegistActivity.this,
                            getResources().getString(R.string.net_error2));
                } else {
                    // A body Gson cannot parse ends with the net_error3 toast and a return, so
                    // handleSmsResult only sees a freshly parsed registerResult.
                    try {
                        Gson gson = new Gson();
                        registerResult = gson.fromJson(smsResponse, ZhuCeModel.class);
                    } catch (Exception e) {
                        ToastUtil.showShortToast(RegistActivity.this
                                , getResources().getString(R.string.net_error3));
                        return;
                    }
                    handleSmsResult();
                }
            }

        }
    };

    /**
     * Has to run after setContentView and the ButterKnife binding, because it looks up views and
     * the phone watcher touches the bound registDel.
     */
    public void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(true);
        phoneInput = findViewById(R.id.regist_activity_phonenum);
        passwordInput = findViewById(R.id.regist_activity_pwd);
        inviteInput = findViewById(R.id.regist_activity_invite);
        codeInput = findViewById(R.id.regist_txt_code);
        captchaInput = findViewById(R.id.regist_txt_kaptcha_code);
        captchaLayout = findViewById(R.id.layout_chapt_cood);
        backImage = findViewById(R.id.regist_img_goback);
        captchaImage = findViewById(R.id.kaptcha_img);
        backText = findViewById(R.id.regist_txt_goback);
        argumentText = findViewById(R.id.regist_argument);
        loginText = findViewById(R.id.regist_tologin);
        voiceSmsText = findViewById(R.id.txt_voice_sms);
        getCodeButton = findViewById(R.id.regist_btn_getcode);
        registButton = findViewById(R.id.regist_btn);
        // One instance serves every successful SMS send: 60000 ms in total with a tick every 1000
        // ms.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
        backImage.setOnClickListener(this);
        backText.setOnClickListener(this);
        argumentText.setOnClickListener(this);
        loginText.setOnClickListener(this);
        voiceSmsText.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        registButton.setOnClickListener(this);
        captchaImage.setOnClickListener(this);
        // The coloured span marks the tappable part; a tap reaches requestVoiceCodeClick through
        // onClick.
        voiceSmsText.setText(Html.fromHtml("收不到验证码？试一试 " + "<font " +
                "color='#3D71DA'>语音验证码</font>"));

        // Keeps the clear button registDel in step with the phone field; clearing the field in
        // onViewClicked fires this again and hides it.
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i,
                                          int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence str, int i, int i1, int i2) {
                if (TextUtils.isEmpty(str)) {
                    registDel.setVisibility(View.INVISIBLE);
                } else {
                    registDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The first captcha is requested up front, not only when handleSmsResult reveals
        // captchaLayout.
        new Thread(new CaptchaFetcher()).start();
    }

    // 验证码下面业务方法
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            // After the countdown the button can be tapped again and the voice-code link is
            // revealed as a fallback.
            getCodeButton.setText("重新获取");
            getCodeButton.setClickable(true);
            voiceSmsText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(voiceSmsText, View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickable is set false on every tick, so the button stays locked for the whole
            // countdown.
            getCodeButton.setClickable(false);
            // Integer division truncates, e.g. 42500 ms left shows "42秒".
            getCodeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    // 请求手机验证码
    public void requestSmsCode() {
        // phone and imageCode are kept in fields because sendSmsRunnable reads them on its worker
        // thread.
        phone = phoneInput.getText().toString();
        imageCode = captchaInput.getText().toString();
        // The phone is checked for emptiness and then format; either failure shows one toast and
        // sends nothing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(RegistActivity.this, "请输入手机号!");
            phoneInput.setFocusable(true);
        } else if (!NetworkUtils2.isMobileNumber(phone)) {
            ToastUtil.showShortToast(RegistActivity.this, "手机号码格式不正确!");
            phoneInput.setFocusable(true);
        } else {
            // An empty captcha field blocks the request only after captchaRequired is set; before
            // that imageCode is sent as whatever the field holds.
            if (captchaRequired) {
                if (TextUtils.isEmpty(captchaInput.getText().toString())) {
                    ToastUtil.showShortToast(RegistActivity.this, "请输入图形验证码!");
                    return;
                } else {
                    // The progress dialog shown here is dismissed when messageHandler receives the
                    // what-1 message.
                    showProgressDialog();
                    new Thread(sendSmsRunnable).start();
                }
            } else {
                showProgressDialog();
                new Thread(sendSmsRunnable).start();
            }
        }
    }

    // 完成验证码界面业务调用的类
    private class CaptchaFetcher implements Runnable {
        @Override
        public void run() {
            // Offline, nothing is fetched and the current image stays.
            if (NetworkUtils2.isNetworkAvailable(RegistActivity.this)) {
                String captchaUrl = ApiUrls.captchaImageUrl;
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(captchaUrl);
                HttpResponse httpResponse;
                try {
                    httpResponse = httpClient.execute(httpGet);
                    // If several Set-Cookie headers arrive, only the last one is used.
                    Header header = httpResponse.getLastHeader("Set-Cookie");
                    String cookie = header.getValue();
                    HttpEntity httpEntity = httpResponse.getEntity();
                    InputStream stream = httpEntity.getContent();
                    // The bitmap is decoded fully before the stream is closed; it is not shown
                    // until the handler runs.
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    stream.close();
                    // The message is posted only when a cookie came with the image, so a reply
                    // without one leaves the old image on screen.
                    synchronized (RegistActivity.this) {
                        cookieHeader = cookie;
                        captchaBitmap = bitmap;
                        if (!TextUtils.isEmpty(cookieHeader)) {
                            AppState.sessionId = cookieHeader.substring(0, cookieHeader.indexOf(";"));
                            Message message = new Message();
                            message.what = 0;
                            messageHandler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(RegistActivity.this);
            // Touches outside do not close it, but setCancelable(true) still lets the back key do
            // so.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // 验证用户信息
    public void validateAndRegister() {
        // Every value is read up front into fields, since register builds its request from them.
        randomCode = codeInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        confirmPassword = registActivityPwd2.getText().toString().trim();
        // 加密
        encryptedPassword = EncryptUtil.encrypt(passwordInput.getText().toString());
        phone = phoneInput.getText().toString().trim();
        inviteCode = inviteInput.getText().toString().trim();
        // Checks stop at the first failure, each with a single toast: phone, password,
        // confirmation, match, then SMS code; e.g. a 7-character password stops at the length
        // check and never reaches isValidPassword.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(RegistActivity.this, "请输入手机号!");
            phoneInput.setFocusable(true);
        } else if (!NetworkUtils2.isMobileNumber(phone)) {
            ToastUtil.showShortToast(RegistActivity.this, "手机号码格式不正确!");
            phoneInput.setFocusable(true);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(RegistActivity.this, "密码不能为空!");
            passwordInput.setFocusable(true);
        } else if (password.length() < 8) {
            ToastUtil.showShortToast(RegistActivity.this, "密码长度少于8位!");
            passwordInput.setFocusable(true);
        } else if (!NetworkUtils2.isValidPassword(password)) {
            ToastUtil.showShortToast(RegistActivity.this, "登录密码为8-16位数字和字母的组合!");
            passwordInput.setFocusable(true);
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showShortToast(RegistActivity.this, "确认密码不能为空!");
            passwordInput.setFocusable(true);
        } else if (confirmPassword.length() < 8) {
            ToastUtil.showShortToast(RegistActivity.this, "确认密码长度少于8位!");
            passwordInput.setFocusable(true);
        } else if (!NetworkUtils2.isValidPassword(confirmPassword)) {
            ToastUtil.showShortToast(RegistActivity.this, "确认登录密码为8-16位数字和字母的组合!");
            passwordInput.setFocusable(true);
        } else if (!confirmPassword.equals(password)) {
            ToastUtil.showShortToast(RegistActivity.this, "两次密码不一致!");
        } else if (TextUtils.isEmpty(randomCode)) {
            ToastUtil.showShortToast(RegistActivity.this, "请输入手机验证码!");
            codeInput.setFocusable(true);
        } else {
            // The loading dialog is closed by either callback in register.
            showLoadingDialog();
            register();
        }
    }

    //注册流程
    public void register() {
        // The request carries encryptedPassword, not the typed text, and the invite code is sent
        // even when it is an empty string.
        Map<String, String> params = new HashMap<String, String>();
        // 将信息添加到Map集合中
        params.put("userName", phone);
        params.put("randomCode", randomCode);
        params.put("password", encryptedPassword);
        params.put("invite", inviteCode);
        params.put("registerFrom", "android");
        // The first callback stores the reply in registerResult before handleRegisterResult reads
        // it; the second turns the error into a toast through ErrorMessages.
        GsonRequest<ZhuCeModel> gsonRequest = new GsonRequest<ZhuCeModel>(Request.Method.POST, ApiUrls.registerUrl,
                ZhuCeModel.class, params,
                new Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel zhuceModel) {
                        dismissLoadingDialog();
                        registerResult = zhuceModel;
                        handleRegisterResult();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoadingDialog();
                ToastUtil.showShortToast(RegistActivity.this,
                        ErrorMessages.getErrorMessage(error, RegistActivity.this));
            }
        });
        // The same "tag" string is passed to the queue's c method in onDestroy.
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    // 弹出获取语音验证码提示
    public void showVoiceCodeDialog() {
        // The dialog is shown first and filled with content, title and button text afterwards.
        final TitleContentDialog dialog = new TitleContentDialog(RegistActivity.this);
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

    /* 获取语音验证码*/
    public void requestVoiceCodeClick() {
        // Only emptiness is checked here, whereas requestSmsCode also checks the number's format.
        String mobile = phoneInput.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShortToast(RegistActivity.this, "请输入手机号");
            return;
        }
        requestVoiceCode(mobile);
    }

    /* 检测是否获取到语音验证码 */
    public void handleVoiceCodeResult(Voice_Model model) {
        if (null == model || "".equals(model)) {
            // 获取数据失败
        } else {
            // Only error code "0000" opens the voice dialog; any other code shows the server's
            // message, and a null model does nothing.
            if ("0000".equals(model.getErrorCode())) {
                showVoiceCodeDialog();
            } else {
                ToastUtil.showShortToast(RegistActivity.this, model.getErrorMsg());
            }
        }
    }

    /* 调用接口 */
    public void requestVoiceCode(String mobile) {
        // Unlike register, no loading dialog is shown and registerResult is not touched; the
        // "type" value matches the last argument of the SMS call.
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", mobile);
        params.put("type", "2");
        GsonRequest<Voice_Model> gsonRequest = new GsonRequest<Voice_Model>(Request.Method.POST,
                ApiUrls.sendVoiceCodeUrl, Voice_Model.class, params,
                new Response.Listener<Voice_Model>() {

                    @Override
                    public void onResponse(Voice_Model model) {
                        handleVoiceCodeResult(model);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(RegistActivity.this, ErrorMessages.getErrorMessage
                        (error, RegistActivity.this));

            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /* 根据网络请求结果编写逻辑代码*/
    public void handleSmsResult() {
        // Code "0000" starts the resend countdown, "1026" makes the captcha mandatory and reveals
        // its row, and any other code shows the server's message.
        if (registerResult.getErrorCode().equals("0000")) {
            // 成功
            countDownTimer.start();
            ToastUtil.showShortToast(RegistActivity.this, "验证码发送成功，请注意查收!");
        } else if (registerResult.getErrorCode().equals("1026")) {
            // 需要校验图形验证码
            captchaRequired = true;
            captchaLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(captchaLayout, View.VISIBLE);
            ToastUtil.showShortToast(RegistActivity.this, "请输入图形验证码");
        } else {
            ToastUtil.showShortToast(RegistActivity.this, registerResult.getErrorMsg());
        }
    }

    public void handleRegisterResult() {
        // On success the screen closes after 2000 ms either way; when AppState.bidStatus is 0 it
        // is changed to 3 and no toast is shown, otherwise a success toast appears first.
        if (registerResult.getErrorCode().equals("0000")) {
            if (AppState.bidStatus == 0) {
                AppState.bidStatus = 3;
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        finish();
                    }
                }, 2000);
            } else {
                ToastUtil.showShortToast(RegistActivity.this, "注册成功");
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        finish();
                    }
                }, 2000);
            }
        } else {
            ToastUtil.showShortToast(RegistActivity.this, registerResult.getErrorMsg());
        }
    }
    //按钮监听事件
    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent is notified before the click is dispatched.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.regist_btn_getcode:
                requestSmsCode();
                break;
            case R.id.regist_btn:
                validateAndRegister();
                break;
            case R.id.kaptcha_img:
                // Tapping the image loads a new captcha and session cookie.
                new Thread(new CaptchaFetcher()).start();
                break;
            case R.id.regist_img_goback:
            case R.id.regist_txt_goback:
                finish();
                break;
            case R.id.regist_argument:
                intent = new Intent(this, ArgumentActivity.class);
                // Tells ArgumentActivity which agreement to show, here with the value 2.
                intent.putExtra("argument_code", 2);
                startActivity(intent);
                break;
            case R.id.regist_tologin:
                // With bidStatus 0, 1 or 3 the screen just closes; any other value opens
                // LoginActivity before closing.
                if (AppState.bidStatus == 1 || AppState.bidStatus == 0 || AppState.bidStatus == 3) {
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.txt_voice_sms:
                requestVoiceCodeClick();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.regist);
        // Binding must come before initViews, whose phone watcher uses registDel.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same "tag" that every request here was given via L.
        DSLApplication.getRequestQueue().cancelAll("tag");
        countDownTimer.cancel();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed on with this activity as the last argument.
        com.yanzhenjie.permission.AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Wired by RegistActivity_ViewBinding, not through onClick.
     */
    @OnClick({R.id.regist_del, R.id.regist_invisible1, R.id.regist_invisible2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_del:
                // Setting empty text fires the phone watcher, which hides this button again.
                phoneInput.setText("");
                break;
            case R.id.regist_invisible1:
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    //密码可见
                    registInvisible1.setImageDrawable(getResources().getDrawable(R.mipmap.login_visible));
                    // HideReturnsTransformationMethod shows the text plainly; setSelection then
                    // puts the cursor back at the end.
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().length());
                } else {
                    //密码不可见
                    registInvisible1.setImageDrawable(getResources().getDrawable(R.mipmap.login_invisible));
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().length());
                }
                break;
            case R.id.regist_invisible2:
                confirmPasswordVisible = !confirmPasswordVisible;
                if (confirmPasswordVisible) {
                    //密码可见
                    registInvisible2.setImageDrawable(getResources().getDrawable(R.mipmap.login_visible));
                    // Same toggle as above, for the confirmation field and its own flag.
                    registActivityPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    registActivityPwd2.setSelection(registActivityPwd2.getText().length());
                } else {
                    //密码不可见
                    registInvisible2.setImageDrawable(getResources().getDrawable(R.mipmap.login_invisible));
                    registActivityPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    registActivityPwd2.setSelection(registActivityPwd2.getText().length());
                }
                break;
        }
    }

    /**
     * Empty, so no permission outcome changes the screen.
     */
    @Override
    public void onSucceed(int i, List<String> list) {

    }

    @Override
    public void onFailed(int i, List<String> list) {

    }
}
