/*
 * Runs the forgot-login-password screen: the user enters a phone number, asks for an SMS or voice
 * verification code, then submits that code with a new password. Click handlers check the input
 * and send Volley POSTs through the application's shared queue. Each reply goes to a handler that
 * reads its error code: "0000" means success, and any other code shows the server's message. The
 * SMS and reset replies pass through the shared response field, so each handler must run right
 * after its callback stores the reply. ButterKnife must bind the annotated views before initViews
 * runs, because the phone-field watcher uses loginDel.
 */
package com.teldevia.renrendaipai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.core.base.widget.AlertDialogBuilder;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.EncryptUtil;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.yanzhenjie.permission.PermissionListener;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PermissionListener only for AndPermission's callbacks, and both of its methods at the
 * end of the class take no action.
 */
public class ForgetLoginPwd extends Activity implements View.OnClickListener, PermissionListener {
    private LinearLayout backLayout;
    private TextView titleView;
    private EditText phoneEdit, codeEdit;
    private Button getCodeButton, resetButton;
    /**
     * Hold the values read from the inputs at click time; the request methods send these fields
     * instead of reading the views again, so they must be set before a request is built.
     */
    private String phone, smsCode;
    private Intent nextIntent;
    /**
     * Holds the last parsed reply from either the SMS-code request or the reset request; the
     * success callback writes it immediately before the matching handle method reads it.
     */
    private ZhuCeModel response;
    private SmsCountDownTimer codeTimer;
    private AnimatedLoadingDialog loadingDialog = null;
    private TextView voiceSmsView;
    /**
     * Encrypted new password, sent as newPassword and saved to preferences after a successful
     * reset by a logged-in user; rawNewPassword keeps the plain text only for validation.
     */
    private String encryptedNewPassword;
    private String rawNewPassword;
    private static final int PERMISSION_REQUEST_A = 100;
    private static final int PERMISSION_REQUEST_B = 101;
    private static final int PERMISSION_REQUEST_C = 300;

    /**
     * Does nothing if showLoading has never run, because the dialog is created lazily.
     */
    public void dismissLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }
    /**
     * Creates the dialog once and then reuses it; the user can cancel it with back but not by
     * touching outside it. VdsAgent.showDialog reports the shown dialog to the GrowingIO SDK.
     */
    public void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new AnimatedLoadingDialog(this);
            this.loadingDialog.setCancelable(true);
            this.loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    public void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        titleView = (TextView) findViewById(R.id.toorbar_txt_main_title);
        voiceSmsView = (TextView) findViewById(R.id.txt_voice_sms);
        phoneEdit = (EditText) findViewById(R.id.reset_pwd_phonenum);
        codeEdit = (EditText) findViewById(R.id.reset_pwd_code);

        getCodeButton = (Button) findViewById(R.id.btn_getcode);
        resetButton = (Button) findViewById(R.id.reset_btn);

        titleView.setText(R.string.login_pwd_ittle);

        // 60000 ms in total with a tick every 1000 ms, giving a 60-second resend lockout that
        // starts only after a successful SMS send.
        codeTimer = new SmsCountDownTimer(60000, 1000);

        backLayout.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        voiceSmsView.setOnClickListener(this);

        // The HTML font tag colours only the trailing phrase.
        voiceSmsView.setText(Html.fromHtml("收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>"));
        // Shows the clear button (loginDel) only while the phone field has text; loginDel is set
        // by ButterKnife, which is why onCreate binds the views before calling initViews.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    loginDel.setVisibility(View.INVISIBLE);
                } else {
                    loginDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Voice codes need only a non-empty phone number: this path has no format check and no loading
     * dialog, unlike the SMS path.
     */
    public void onVoiceSmsClick() {
        String phoneNumber = phoneEdit.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(ForgetLoginPwd.this, "请输入手机号");
            return;
        }

        requestVoiceCode(phoneNumber);

    }

    // 请求发送验证码短信
    public void requestSmsCode() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("private", "true");
        params.put("phone", phone);
        // The voice-code request sends the same type value.
        params.put("type", "3");

        GsonRequest<ZhuCeModel> myReq = new GsonRequest<ZhuCeModel>(Request.Method.POST,
                ApiUrls.sendMobileCodeNewUrl, ZhuCeModel.class,
                params, new Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel arg0) {
                // Both outcomes dismiss the dialog first, so the dialog opened by onGetCodeClick
                // never stays up.
                dismissLoading();
                response = arg0;
                handleSmsCodeResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                dismissLoading();
                ToastUtil.showShortToast(ForgetLoginPwd.this, ErrorMessages.getMessage(arg0,
                        ForgetLoginPwd.this));
            }
        });
        // The tag lets requests be cancelled from the shared queue by tag.
        myReq.setTag("tag");
        DSLApplication.getRequestQueue().add(myReq);
    }

    public void requestResetPassword() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", phone);
        params.put("randomCode", smsCode);
        // Only the encrypted password is sent to the server.
        params.put("newPassword", encryptedNewPassword);

        GsonRequest<ZhuCeModel> myReq = new GsonRequest<ZhuCeModel>(Request.Method.POST,
                ApiUrls.resetPasswordUrl, ZhuCeModel.class,
                params, new Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel arg0) {
                dismissLoading();
                response = arg0;
                handleResetResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                dismissLoading();
                ToastUtil.showShortToast(ForgetLoginPwd.this, ErrorMessages.getMessage(
                        arg0, ForgetLoginPwd.this));
            }
        }
        );
        myReq.setTag("tag");
        DSLApplication.getRequestQueue().add(myReq);
    }

    public void handleVoiceResponse(Voice_Model model) {
        // A null reply is ignored without any message; "0000" opens the voice-call tip dialog, and
        // any other code shows the server's message.
        if(model != null && !"".equals(model)) {
            String errorCode = model.getErrorCode();
            if("0000".equals(errorCode)) {
                showVoiceCodeTip();
            } else {
                ToastUtil.showShortToast(ForgetLoginPwd.this, model.getErrorMsg());
            }
        }
    }

    public void onResetClick() {
        // All fields are read and the password is encrypted before validation, so these fields
        // always hold the current inputs, even when a check fails.
        smsCode = codeEdit.getText().toString();
        phone = phoneEdit.getText().toString();
        rawNewPassword = resetPassword.getText().toString();
        encryptedNewPassword = EncryptUtil.encrypt(resetPassword.getText().toString());

        // Checks run in order and stop at the first failure; for example, a valid phone with an
        // empty code shows only the code prompt. The request goes out only after all five checks
        // pass.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(ForgetLoginPwd.this, "请输入手机号码!");
            phoneEdit.setFocusable(true);
        } else if (!NetworkUtils2.isMobileNumber(phone)) {
            ToastUtil.showShortToast(ForgetLoginPwd.this, "手机号码格式不正确!");
            phoneEdit.setFocusable(true);
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showShortToast(ForgetLoginPwd.this, "请输入手机验证码!");
            codeEdit.setFocusable(true);
        } else if (TextUtils.isEmpty(rawNewPassword)) {
            ToastUtil.showShortToast(ForgetLoginPwd.this, "请输入新密码!");
        } else if (!NetworkUtils2.isValidPassword(rawNewPassword)) {
            ToastUtil.showShortToast(ForgetLoginPwd.this, "新密码由8-16位字母和数字组成!");
        } else {
            showLoading();
            requestResetPassword ();
        }
    }

    /**
     * Stores phone in the field that requestSmsCode sends, so this must happen before the request
     * is made.
     */
    public void onGetCodeClick () {
        phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(ForgetLoginPwd.this, "请输入手机号码!");
            phoneEdit.setFocusable(true);
        } else if (!NetworkUtils2.isMobileNumber(phone)) {
            ToastUtil.showShortToast(ForgetLoginPwd.this, "手机号码格式不正确!");
            phoneEdit.setFocusable(true);
        } else {
            showLoading();
            requestSmsCode();
        }
    }

    // 处理发送验证码短信返回结果
    public void handleSmsCodeResult() {
        String result = response.getErrorCode();

        if ("0000".equals(result)) {
            // The countdown starts only on success, so a failed send leaves the button clickable
            // for an immediate retry.
            codeTimer.start();
            ToastUtil.showShortToast(ForgetLoginPwd.this, "验证码发送成功，请注意查收!");
        } else {
            ToastUtil.showShortToast(ForgetLoginPwd.this, response.getErrorMsg());
        }
    }

    // 处理重置密码返回结果
    public void handleResetResult() {
        String result = response.getErrorCode();

        // On success the activity always finishes; only when the token is non-empty is the stored
        // pwd replaced and MainActivity opened.
        if ("0000".equals(result)) {
            ToastUtil.showShortToast(ForgetLoginPwd.this, "修改成功");

            if(!TextUtils.isEmpty(AppState.token)) {
                SharedPreferences sharedPreferences = getSharedPreferences("ZD_DENGLU", Context.MODE_PRIVATE);
                sharedPreferences.edit().putString("pwd", encryptedNewPassword).apply();//修改后需要把显示的密码改了
                nextIntent = new Intent(ForgetLoginPwd.this, MainActivity.class);
                // mainTab is set before MainActivity starts, so the new screen can read it.
                AppState.mainTab = 4;
                startActivity(nextIntent);
            }

            finish();
        } else {
            ToastUtil.showShortToast(ForgetLoginPwd.this, response.getErrorMsg());
        }
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        // Reports the click to the GrowingIO SDK before dispatching on the view id; ids not listed
        // below are ignored.
        VdsAgent.onClick(this, v);

        switch (v.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.btn_getcode:
                onGetCodeClick();
                break;
            case R.id.reset_btn:
                onResetClick();
                break;
            case R.id.txt_voice_sms:
                onVoiceSmsClick();
                break;
        }
    }

    /**
     * Drives the get-code button during the lockout: each tick disables it and shows the whole
     * seconds left, and the finish re-enables it and shows the voice-code link.
     */
    class SmsCountDownTimer extends CountDownTimer {    //定时器
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getCodeButton.setText("重新获取");
            getCodeButton.setClickable(true);
            voiceSmsView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(voiceSmsView, View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setClickable(false);
            // Integer division truncates; for example, 45300 ms left shows 45秒.
            getCodeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @BindView(R.id.login_del)
    ImageView loginDel;
    @BindView(R.id.login_invisible)
    ImageView loginInvisible;
    @BindView(R.id.reset_password)
    EditText resetPassword;

    private Boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is added to the application's activity list here and removed again in
        // onDestroy.
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.forget_loginpwd);
        // Must come before initViews, which uses loginDel.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks that would otherwise keep updating this activity's
        // button after it is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to AndPermission with this activity as the listener; onSucceed and
        // onFailed below take no action.
        com.yanzhenjie.permission.AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, ForgetLoginPwd.this);
    }

    @OnClick({R.id.login_del, R.id.login_invisible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_del:
                // Clears only the phone field; the field's watcher then hides this button.
                phoneEdit.setText("");
                break;
            case R.id.login_invisible:
                // Switches between plain and masked display and swaps the eye icon to match.
                passwordVisible = !passwordVisible;
                if(passwordVisible) {
                    loginInvisible.setImageDrawable(getResources().getDrawable(R.mipmap.login_visible));
                    resetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the display change.
                    resetPassword.setSelection(resetPassword.getText().length());
                }

                else{
                    loginInvisible.setImageDrawable(getResources().getDrawable(R.mipmap.login_invisible));
                    resetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    resetPassword.setSelection(resetPassword.getText().length());
                }
                break;
        }
    }

    /**
     * Unlike the other two requests, this one shows no loading dialog and passes its reply
     * straight to handleVoiceResponse instead of storing it in the response field.
     */
    public void requestVoiceCode(String phone) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("type", "3");

        GsonRequest<Voice_Model> myReq = new GsonRequest<Voice_Model>(Request.Method.POST,
                ApiUrls.sendVoiceCodeUrl, Voice_Model.class,
                params, new Response.Listener<Voice_Model>() {
            @Override
            public void onResponse(Voice_Model arg0) {
                handleVoiceResponse(arg0);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                ToastUtil.showShortToast(ForgetLoginPwd.this, ErrorMessages.getMessage(arg0,
                        ForgetLoginPwd.this));
            }
        });
        myReq.setTag("tag");
        DSLApplication.getRequestQueue().add(myReq);
    }

    /**
     * Shows a one-button info dialog whose button only dismisses it; builder is final so that the
     * anonymous listener can use it.
     */
    public void showVoiceCodeTip () {
        final AlertDialogBuilder builder = new AlertDialogBuilder(ForgetLoginPwd.this);
        builder.content("我们将以电话的方式告知你验证码，请注意接听")
                .title("语音验证码")
                .style(1)
                .titleTextSize(18)
                .contentTextSize(15)
                .titleTextColor(Color.BLACK)
                .buttonCount(1)  //修改按钮数量
                .buttonText("知道了")
                .buttonTextColor(Color.parseColor("#5C8DF0"))
                .show();

        builder.setOnButtonClickListener(new DialogClickListener() {
            @Override
            public void onClick() {
                builder.dismiss();
            }
        });
    }

    @Override
    public void onFailed(int i, List<String> list) {

    }

    @Override
    public void onSucceed(int i, List<String> list) {

    }

}
