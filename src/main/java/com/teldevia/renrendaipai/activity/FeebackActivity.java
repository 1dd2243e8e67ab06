/*
 * Collects a feedback text and a phone number, validates them, and posts them together with
 * AppState.token to ApiUrls.addUserFeedUrl. A tap on submit goes through submitFeedback, which
 * shows the loading dialog and calls sendFeedback. The network listeners dismiss the dialog and
 * then either toast the error or store the parsed ZhuCeModel in the response field and call
 * handleFeedbackResponse. Requests carry the tag "tag", which onDestroy cancels. A TextWatcher
 * keeps a remaining-characters counter and trims input that goes past maxLength.
 */
package com.teldevia.renrendaipai.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 意见反馈
 */
public class FeebackActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLayout; //返回按钮布局
    private TextView titleText; //标题
    private EditText contentEdit; //反馈内容
    private Button submitButton; //提交按钮
    private TextView allowNumText; //允许输入的字数
    private EditText phoneEdit; //反馈手机号
    /**
     * Set by the success listener immediately before handleFeedbackResponse reads it.
     */
    private ZhuCeModel response; //后台返回的信息
    private String content; //反馈内容
    private AnimatedLoadingDialog loadingDialog = null; //加载中控件
    /**
     * The counter text hard-codes "/1000", so changing this value alone leaves the displayed total
     * unchanged.
     */
    private int maxLength = 1000; //最大反馈字数
    private String phone = ""; //反馈手机号码

    /**
     * 关闭加载中控件
     */
    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示加载中控件
     */
    public void showLoadingDialog() {
        // Created once and reused on later submissions; the back key can cancel it but a touch
        // outside cannot.
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
        // The shown dialog is also reported to VdsAgent.
        VdsAgent.showDialog(loadingDialog);
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);
        titleText.setText(R.string.feeback_title);
        contentEdit = (EditText) findViewById(R.id.content);
        allowNumText = (TextView) findViewById(R.id.allow_num);
        phoneEdit = (EditText) findViewById(R.id.peeback_phonenum);
        submitButton = (Button) findViewById(R.id.submit_btn);
        //设置监听
        backLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        //显示剩余字数，超过最大字数时删除多余的字
        contentEdit.addTextChangedListener(new TextWatcher() {
            // temp receives the changed text in onTextChanged, which runs before afterTextChanged
            // for the same edit.
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 995 characters give "5/1000", while 1001 characters briefly give
                // "-1/1000" before trimming.
                int surplusNum = maxLength - s.length();
                allowNumText.setText(surplusNum + "/1000"); //剩余字数
                editStart = contentEdit.getSelectionStart();
                editEnd = contentEdit.getSelectionEnd();
                // Removes the excess characters before the selection start up to the selection end,
                // then re-sets the text and the cursor. Example: typing the 1001st character with
                // the cursor at 1001 deletes the range from 1000 to 1001, which is that character.
                if (temp.length() > maxLength) { //超过限定字数时做操作
                    s.delete(editStart - (s.length() - maxLength), editEnd);
                    int tempSelection = editStart;
                    contentEdit.setText(s);
                    contentEdit.setSelection(tempSelection);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }
        });
    }

    /**
     * 提交反馈判断
     */
    public void submitFeedback() {
        // The phone is checked before the content, so when both are empty only the phone prompt
        // appears.
        phone = phoneEdit.getText().toString(); //反馈手机号
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(FeebackActivity.this, "请输入手机号");
            phoneEdit.setFocusable(true);
            return;
        } else if (!NetworkUtils2.isValidPhone(phone)) {
            ToastUtil.showShortToast(FeebackActivity.this, "手机号码格式不正确!");
            phoneEdit.setFocusable(true);
            return;
        }
        if (TextUtils.isEmpty(contentEdit.getText()))//反馈内容为空
        {
            ToastUtil.showShortToast(FeebackActivity.this, "请输入反馈意见");
            return;
        }
        // content and phone are stored in fields here and read by sendFeedback, so sendFeedback
        // must be called only after this validation.
        content = contentEdit.getText().toString();
        showLoadingDialog(); //显示加载中
        sendFeedback(); //发送意见反馈
    }

    /**
     * 发送意见反馈
     */
    public void sendFeedback() {
        // Both listeners dismiss the dialog first, so it closes on either outcome.
        Response.Listener<ZhuCeModel> mResponseListener = new Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel response) {
                dismissLoadingDialog();
                FeebackActivity.this.response = response;
                handleFeedbackResponse(); //用于处理反馈的返回信息
            }
        };
        Response.ErrorListener mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoadingDialog();
                ToastUtil.showShortToast(FeebackActivity.this, ErrorMessages.getErrorMessage(error, FeebackActivity.this));
            }
        };
        // The phone number is sent under the key userName.
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", phone);
        params.put("content", content);
        params.put("token", AppState.token);
        GsonRequest<ZhuCeModel> gsonRequest = new GsonRequest<>(Request.Method.POST,
                ApiUrls.addUserFeedUrl, ZhuCeModel.class, params, mResponseListener, mErrorListener);
        // This tag lets onDestroy cancel the request if it is still pending.
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * 处理反馈的返回信息
     */
    public void handleFeedbackResponse() {
        // An error code of "0000" means success: a toast is shown and the screen finishes 2000 ms
        // later through a Timer. Any other code shows the server's error message.
        if ((response.getErrorCode()).equals("0000")) {
            ToastUtil.showShortToast(FeebackActivity.this, "提交成功");
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    finish();
                    timer.cancel();
                }
            }, 2000);
        } else {
            ToastUtil.showShortToast(FeebackActivity.this, response.getErrorMsg());
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to VdsAgent before being dispatched by view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back: //返回键
                finish();
                break;
            case R.id.submit_btn: //提交按钮
                submitFeedback();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with DSLApplication here and removed again in onDestroy.
        DSLApplication.getInstance().addActivity(FeebackActivity.this);
        setContentView(R.layout.feedback);
        initViews(); //初始化界面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels queued requests carrying the tag set in sendFeedback before the activity is
        // unregistered.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(FeebackActivity.this);
        finish();
    }
}
