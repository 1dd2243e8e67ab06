/*
 * Sets a new payment password. The two entries are read, both are encrypted with EncryptUtil, and
 * they are checked in a fixed order. If they pass, they are POSTed with the session token to the
 * change-pay-password endpoint through the app's Volley queue. A loading dialog is shown before
 * the request and dismissed in both the success and the error callback. When the error code
 * returned is "0000", a success toast is shown and the screen closes after two seconds; any other
 * code shows the server's message.
 */
package com.teldevia.renrendaipai.activity;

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
 * 设置支付密码
 */
public class SettingNewPayPwd extends BaseActivity implements View.OnClickListener {
    private TextView titleTxt; // 页面主题
    private LinearLayout backLayout; // 返回
    private Button submitBtn; // 按钮：提交
    private EditText pwd1Edit;
    private EditText pwd2Edit;

    /**
     * validateAndSubmit sets these four fields together, and submitResetRequest later reads the
     * two encrypted values.
     */
    private String pwd1; // 支付密码
    private String pwd2; // 确认支付密码
    private String encryptedPwd; // 经过加密后的密码
    private String encryptedPwdConfirm; // 经过加密后的确认密码

    /**
     * Set in the response callback just before handleResetResult reads it.
     */
    private ZhuCeModel resultModel;

    /*
     * 加载动画
     */
    private AnimatedLoadingDialog loadingDialog = null;

    /**
     * The null check lets this run safely even if showLoading was never called.
     */
    public void dismissLoading() {
        // 如果dialog不为空，将其关闭
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {// 如果对话框为空，进行初始化
            loadingDialog = new AnimatedLoadingDialog(this);
            // The back key can cancel the dialog, but touching outside it cannot.
            loadingDialog.setCancelable(true);

            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // 对话框显示
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        titleTxt = (TextView) findViewById(R.id.toorbar_txt_main_title);
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        submitBtn = (Button) findViewById(R.id.reset_pay_btn);
        pwd1Edit = (EditText) findViewById(R.id.reset_pay_pwd1);
        pwd2Edit = (EditText) findViewById(R.id.reset_pay_pwd2);

        titleTxt.setText(R.string.pay_pwd_title);
        // The back area is made visible here, and both it and the submit button send their clicks
        // to onClick.
        backLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(backLayout, View.VISIBLE);
        backLayout.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    /*
     * 提交修改支付密码
     */
    public void submitResetRequest() {
        // The body carries both encrypted entries and the current AppState token, which identifies
        // the user to the server.
        Map<String, String> pwdRequest = new HashMap<String, String>();
        pwdRequest.put("newPassword", encryptedPwd);
        pwdRequest.put("newPasswordConfirm", encryptedPwdConfirm);
        pwdRequest.put("token", AppState.token);
        GsonRequest<ZhuCeModel> zhuceRequest = new GsonRequest<ZhuCeModel>(
                1 /* POST */, ApiUrls.changePayPwdStepTwoUrl, ZhuCeModel.class,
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
                ToastUtil.showShortToast(SettingNewPayPwd.this,
                        ErrorMessages.getMessage(error, SettingNewPayPwd.this));
            }
        });
        // The tag lets queue.cancelAll("tag") drop this request, as SettingNewpwd does in its
        // onDestroy for every request with the same tag.
        zhuceRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(zhuceRequest);
    }

    /*
     * 对密码输入进行判断
     */
    public void validateAndSubmit() {
        pwd1 = pwd1Edit.getText().toString();
        pwd2 = pwd2Edit.getText().toString();
        // Both entries are encrypted before any check runs, even if they are empty.
        encryptedPwd = EncryptUtil.encrypt(pwd1Edit.getText()
                .toString());
        encryptedPwdConfirm = EncryptUtil.encrypt(pwd2Edit
                .getText().toString());
        // Checks run in order and stop at the first failure with a toast; for example, pwd1 "abc"
        // fails the isValidPassword step whatever pwd2 holds.
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtil.showShortToast(this, "请输入支付密码!");
            pwd1Edit.setFocusable(true);
        } else if (!NetworkUtils2.isValidPassword(pwd1)) {
            ToastUtil.showShortToast(this, "密码长度为8到16位子母和数字的组合!");
            pwd1Edit.setFocusable(true);
        } else if (TextUtils.isEmpty(pwd2)) {
            ToastUtil.showShortToast(this, "请再次输入支付密码！");
            pwd2Edit.setFocusable(true);
        } else if (!TextUtils.isEmpty(pwd1) && !TextUtils.isEmpty(pwd2) && !encryptedPwd.equals(encryptedPwdConfirm)) {
            ToastUtil.showShortToast(this, "两次输入的支付密码不一致！");
            pwd1Edit.setFocusable(true);
        } else {
            // The dialog is shown before the request is queued, so that either callback can
            // dismiss it.
            showLoading();
            submitResetRequest();
        }
    }

    /*
     * 根据返回结果进行相应处理
     */
    public void handleResetResult() {
        // Calling equals on the literal means a null error code goes to the else branch, not an
        // exception.
        if ("0000".equals(resultModel.getErrorCode())) {
            AppState.shareCount = "1";
            ToastUtil.showShortToast(this, "设置成功");
            // The Timer runs the task on its own thread after 2000 ms; the task closes the screen
            // and then cancels the timer so its thread can end.
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                public void run() {
                    SettingNewPayPwd.this.finish();
                    timer.cancel();
                }
            };
            timer.schedule(task, 2000);
        } else {
            ToastUtil.showShortToast(this, resultModel.getErrorMsg());
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The same handler serves the submit button and the back area, chosen by view id.
        switch (v.getId()) {
            case R.id.reset_pay_btn:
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
        // The activity registers with the application's activity list here and is removed again in
        // onDestroy.
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.setting_new_paypwd);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
    }
}
