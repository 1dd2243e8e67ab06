/*
 * Sets a new login password for the account named by the "user_phone" intent extra. The two
 * entries are encrypted with EncryptUtil and checked in the same order as on the payment-password
 * screen. They are then POSTed with the user name to the find-password endpoint, so no session
 * token is needed. When the error code returned is "0000", a logged-in user's stored password is
 * updated and that user goes to MainActivity, and the screen closes after two seconds. Requests
 * tagged "tag" are cancelled when the activity is destroyed.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 设置登录密码
 */
public class SettingNewpwd extends BaseActivity implements View.OnClickListener {
    private TextView titleTxt; // 页面主题
    private LinearLayout backLayout; // 返回
    private Button submitBtn; // 按钮：提交
    private EditText pwd1Edit; // 新密码
    private EditText pwd2Edit; // 确认密码
    private String pwd1; // 登录密码
    private String pwd2; // 确认登录密码
    private String encryptedPwd; // 经过加密后的登录密码
    private String encryptedPwdConfirm; // 经过加密后的确认登录密码

    /**
     * Read from the "user_phone" extra in initViews; it is null if the extra is absent, and is
     * sent as userName just as it is.
     */
    private String userPhone; // 用户电话
    /**
     * First holds the intent that started this screen, then is replaced by the MainActivity intent
     * on success.
     */
    private Intent intent; // 跳转
    private ZhuCeModel resultModel; // 返回结果

    /**
     * Created on the first showLoading call and reused after that.
     */
    private AnimatedLoadingDialog loadingDialog = null; // 加载动画

    public void dismissLoading() {
        // 如果dialog显示中，将其关闭
        if (loadingDialog.isShowing() & loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {// 如果对话框为空，进行初始化
            loadingDialog = new AnimatedLoadingDialog(this);
            // 点击加载框以外的区域不关闭
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        // 对话框显示
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    /*
     * 初始化控件
     */
    public void initViews() {
        // The intent is read here, after setContentView in onCreate, so userPhone is set before
        // any submit can happen.
        intent = getIntent();
        userPhone = intent.getStringExtra("user_phone");

        titleTxt = (TextView) findViewById(R.id.toorbar_txt_main_title);
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        submitBtn = (Button) findViewById(R.id.reset_btn);
        pwd1Edit = (EditText) findViewById(R.id.reset_pwd1);
        pwd2Edit = (EditText) findViewById(R.id.reset_pwd2);

        // Unlike the payment-password screen, the back area's visibility is not set here and stays
        // as the layout defines it.
        titleTxt.setText(R.string.login_pwd_ittle);
        backLayout.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    /*
     * 提交重置密码请求
     */
    public void submitResetRequest() {
        Map<String, String> pwdRequest = new HashMap<String, String>();
        pwdRequest.put("newPassword", encryptedPwd);
        pwdRequest.put("newPasswordConfirm", encryptedPwdConfirm);
        // The account is identified by userName, not by a token, so this request also works for a
        // user who is not logged in.
        pwdRequest.put("userName", userPhone);
        GsonRequest<ZhuCeModel> zhuceRequest = new GsonRequest<ZhuCeModel>(
                1 /* POST */, ApiUrls.findPasswordStepTwoUrl, ZhuCeModel.class,
                pwdRequest, new Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel response) {
                dismissLoading();
                resultModel = response;
                handleResetResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(SettingNewpwd.this,
                        ErrorMessages.getMessage(error, SettingNewpwd.this));
            }
        });
        // The tag is what onDestroy passes to cancelAll, so a request still pending when the
        // screen is destroyed is dropped.
        zhuceRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(zhuceRequest);
    }

    /*
     * 密码输入判断
     */
    public void validateAndSubmit() {
        pwd1 = pwd1Edit.getText().toString();
        pwd2 = pwd2Edit.getText().toString();
        // Both entries are encrypted before validation, so the match check compares encrypted
        // strings and not the raw text.
        encryptedPwd = EncryptUtil.encrypt(pwd1Edit.getText().toString());
        encryptedPwdConfirm = EncryptUtil.encrypt(pwd2Edit.getText().toString());
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtil.showShortToast(this, "请输入登录密码!");
            pwd1Edit.setFocusable(true);
        } else if (!NetworkUtils2.isValidPassword(pwd1)) {
            ToastUtil.showShortToast(this, "密码由8-16位字母和数字组成!");
            // When the format check fails, the first entry is also cleared, so the user must type
            // it again.
            pwd1Edit.setText("");
            pwd1Edit.setFocusable(true);
        } else if (TextUtils.isEmpty(pwd2)) {
            ToastUtil.showShortToast(this, "请再次输入登录密码！");
            pwd2Edit.setFocusable(true);
        } else if (!TextUtils.isEmpty(pwd1) && !TextUtils.isEmpty(pwd2) && !encryptedPwd.equals(encryptedPwdConfirm)) {
            ToastUtil.showShortToast(this, "两次输入的登录密码不一致！");
            pwd1Edit.setFocusable(true);
        } else {
            // The dialog is shown before the request goes out, so that either callback can dismiss
            // it.
            showLoading();
            submitResetRequest();
        }
    }

    /*
     * 根据返回结果进行相应处理
     */
    public void handleResetResult() {
        if ("0000".equals(resultModel.getErrorCode())) {
            ToastUtil.showShortToast(this, "修改成功");
            // Only a logged-in user, with a non-empty token, gets the new encrypted password
            // stored under "pwd" in "ZD_DENGLU". That user is then sent to MainActivity with
            // mainTab 4. Other users just see the screen close.
            if (!TextUtils.isEmpty(AppState.token)) {
                getSharedPreferences("ZD_DENGLU", MODE_PRIVATE)
                        .edit().putString("pwd", encryptedPwd).apply();
                intent = new Intent(this, MainActivity.class);
                AppState.mainTab = 4;
                startActivity(intent);
            }
            // The two-second close happens whether or not MainActivity was started; the task
            // cancels its own Timer once it has run.
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                public void run() {
                    SettingNewpwd.this.finish();
                    timer.cancel();
                }
            };
            timer.schedule(task, 2000);
        } else {
            // Any code other than "0000" shows the server's error message and leaves the screen
            // open for another try.
            ToastUtil.showShortToast(this, resultModel.getErrorMsg());
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The submit button and the back area share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.reset_btn:
                validateAndSubmit();
                break;
            case R.id.toorbar_layout_main_back: // 返回按钮
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.setting_new_pwd);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every queued request tagged "tag", including any sent from other screens with
        // the same tag, so their callbacks are not delivered.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }
}
