/*
 * Lets the user add an Alipay account for compensation payouts or, when the launching intent's
 * type is not 1, change the account named by accountId, guarded by a phone verification code. The
 * user requests a code by SMS, which starts a 60-second countdown on the button, or by voice call.
 * Submitting checks the fields and posts them with the session token. Each request stores its
 * parsed reply in the response field before its handle method reads it; failures show a toast, and
 * a successful add or update closes the screen. All requests carry the tag "tag" and are cancelled
 * in onDestroy.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.Map;

public class AddAlipayActivity extends BaseActivity {
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbar_layout_main_back;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbar_txt_main_title;
    @BindView(R.id.compensionmoney_alipay_name)
    ClearEditText compensionmoney_alipay_name;
    @BindView(R.id.compensionmoney_alipay_realname)
    ClearEditText compensionmoney_alipay_realname;
    @BindView(R.id.compensionmoney_alipay_phone)
    ClearEditText compensionmoney_alipay_phone;
    @BindView(R.id.compensionmoney_alipay_code)
    ClearEditText compensionmoney_alipay_code;
    @BindView(R.id.regist_btn_getcode)
    Button regist_btn_getcode;
    @BindView(R.id.txt_voice_sms)
    TextView txt_voice_sms;
    @BindView(R.id.compensionmoney_submit_btn)
    Button compensionmoney_submit_btn;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Set only from the phone input in onGetCodeClicked and onSubmitClicked; the local variable in
     * initData does not assign it.
     */
    private String phone;
    private SmsCountDownTimer countDownTimer;
    /**
     * Latest reply from the SMS or submit request, written by the response listener just before
     * the matching handle method reads it.
     */
    private uploadpicModel response;
    /**
     * Overwritten in initData by the intent extra, which is null when the extra is absent; only
     * submitUpdateAccount sends it.
     */
    private String accountId="";
    private String account;
    private String realName;
    private String randomCode;

    private Intent intent;

    /**
     * 1 means add an account and any other value means update; it stays 1 when the intent has no
     * type extra.
     */
    private int type = 1;

    public void initData() {
        intent = getIntent();
        accountId = intent.getStringExtra("accountId");
        type = intent.getIntExtra("type", 1);

        txt_voice_sms.setText(Html.fromHtml("收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>"));
        countDownTimer = new SmsCountDownTimer(60000, 1000);
        if (type == 1) {
            toorbar_txt_main_title.setText(R.string.title_compensionmoney_addalipay);
        } else {
            toorbar_txt_main_title.setText(R.string.title_compensionmoney_updatealipay);
        }
        String phone = AppState.phoneNumber;
        // A known login number is filled in and locked, so the code request and the submit both
        // use that phone.
        if (!TextUtils.isEmpty(phone)) {
            compensionmoney_alipay_phone.setText(phone);
            compensionmoney_alipay_phone.setEnabled(false);
        }


    }
    /**
     * Unlike onGetCodeClicked, this checks only that the number is non-empty, not its format, and
     * shows no progress bar.
     */
    public void onVoiceCodeClicked() {
        String phoneNumber = compensionmoney_alipay_phone.getText().toString();
        if(TextUtils.isEmpty(phoneNumber)){
            ToastUtil.showShortToast(this,"请输入手机号");
            return;
        }
        requestVoiceCode(phoneNumber);
    }
    /**
     * Sends the phone stored by onGetCodeClicked with type 7 and the session token; the caller has
     * already shown the progress bar, and both listeners hide it.
     */
    public void requestSmsCode() {

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "7");
        map.put("token", AppState.token);

        GsonRequest<uploadpicModel> request = new GsonRequest<uploadpicModel>(Request.Method.POST, ApiUrls.sendMobileCodeUrl,
                uploadpicModel.class, map, new Response.Listener<uploadpicModel>() {
            @Override
            public void onResponse(uploadpicModel response) {
                progressbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                AddAlipayActivity.this.response = response;
                handleSmsCodeResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                ToastUtil.showShortToast(AddAlipayActivity.this, ErrorMessages.getMessage(error, AddAlipayActivity.this));

            }
        });
        // The shared tag lets onDestroy cancel this request and every other one from this screen
        // in a single call.
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Posts the values onSubmitClicked just captured from the form; userName carries the phone
     * number.
     */
    public void submitAddAccount(){

        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("name", realName);
        map.put("randomCode", randomCode);
        map.put("userName", phone);
        map.put("token", AppState.token);
        map.put("reSubmit", "addPayaccount");

        GsonRequest<uploadpicModel> request = new GsonRequest<uploadpicModel>(Request.Method.POST, ApiUrls.addPayAccountUrl,
                uploadpicModel.class, map, new Response.Listener<uploadpicModel>() {
            @Override
            public void onResponse(uploadpicModel response) {
                progressbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                AddAlipayActivity.this.response = response;
                handleAddResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                ToastUtil.showShortToast(AddAlipayActivity.this, ErrorMessages.getMessage(error, AddAlipayActivity.this));

            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);

    }

    /**
     * Same form as submitAddAccount plus accountId, posted to the same URL; only the result
     * handler differs.
     */
    public void submitUpdateAccount(){

        Map<String, String> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("account", account);
        map.put("name", realName);
        map.put("randomCode", randomCode);
        map.put("userName", phone);
        map.put("token", AppState.token);
        map.put("reSubmit", "addPayaccount");

        GsonRequest<uploadpicModel> request = new GsonRequest<uploadpicModel>(Request.Method.POST, ApiUrls.addPayAccountUrl,
                uploadpicModel.class, map, new Response.Listener<uploadpicModel>() {
            @Override
            public void onResponse(uploadpicModel response) {
                progressbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                AddAlipayActivity.this.response = response;
                handleUpdateResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                ToastUtil.showShortToast(AddAlipayActivity.this, ErrorMessages.getMessage(error, AddAlipayActivity.this));

            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);

    }


    /**
     * A null reply is ignored with no message; on code 0000 a dialog says a call is coming,
     * otherwise the server's message is shown.
     */
    public void handleVoiceResult(Voice_Model response) {
        if (response != null && !"".equals(response)) {
            if ("0000".equals(response.getErrorCode())) {
                showVoiceCodeDialog();
            } else {
                ToastUtil.showShortToast(this, response.getErrorMsg());
            }
        }
    }

    public void onGetCodeClicked() {
        // Stored in the field so that requestSmsCode sends the number checked here.
        phone = compensionmoney_alipay_phone.getText().toString();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.showShortToast(AddAlipayActivity.this, "请输入手机号码!");
            compensionmoney_alipay_phone.shake();
            return;
        }
        if(!NetworkUtils2.isMobileNumber(phone)){
            ToastUtil.showShortToast(AddAlipayActivity.this, "手机号码格式不正确!");
            compensionmoney_alipay_phone.shake();
            return;
        }
        progressbar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
        requestSmsCode();
    }

    /**
     * The countdown starts only on a 0000 reply, so a failed send leaves the button clickable for
     * another try.
     */
    public void handleSmsCodeResult() {
        if ("0000".equals(response.getErrorCode())) {
            countDownTimer.start();
            ToastUtil.showShortToast(AddAlipayActivity.this, "验证码发送成功，请注意查收!");
        } else {
            ToastUtil.showShortToast(AddAlipayActivity.this, response.getErrorMsg());
        }
    }
    /**
     * The screen closes only on success; on failure it stays open with the form still filled in.
     */
    public void handleAddResult() {
        if ("0000".equals(response.getErrorCode())) {
            ToastUtil.showShortToast(AddAlipayActivity.this, "赔付金账号添加成功");
            finish();
        } else {
            ToastUtil.showShortToast(AddAlipayActivity.this, response.getErrorMsg());
        }
    }
    public void handleUpdateResult() {
        if ("0000".equals(response.getErrorCode())) {
            ToastUtil.showShortToast(AddAlipayActivity.this, "赔付金账号修改成功");
            finish();
        } else {
            ToastUtil.showShortToast(AddAlipayActivity.this, response.getErrorMsg());
        }
    }


    /**
     * All four inputs are copied into fields first, because the submit methods read the fields
     * rather than the views.
     */
    public void onSubmitClicked() {

        account = compensionmoney_alipay_name.getText().toString();
        realName = compensionmoney_alipay_realname.getText().toString();
        randomCode = compensionmoney_alipay_code.getText().toString();
        phone = compensionmoney_alipay_phone.getText().toString();
        // Account, name and phone are checked in this order, and the first failure shakes its
        // input and stops the submit.
        if(TextUtils.isEmpty(account)){
            ToastUtil.showShortToast(AddAlipayActivity.this, "请输入支付宝账户!");
            compensionmoney_alipay_name.shake();
            return;
        }
        if(TextUtils.isEmpty(realName)){
            ToastUtil.showShortToast(AddAlipayActivity.this, "请输入支付宝真实姓名!");
            compensionmoney_alipay_realname.shake();
            return;
        }

        if(TextUtils.isEmpty(phone)){
            ToastUtil.showShortToast(AddAlipayActivity.this, "请输入手机号码!");
            compensionmoney_alipay_phone.shake();
            return;
        }
        if(!NetworkUtils2.isMobileNumber(phone)){
            ToastUtil.showShortToast(AddAlipayActivity.this, "手机号码格式不正确!");
            compensionmoney_alipay_phone.shake();
            return;
        }
        progressbar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
        // type is fixed from the intent in initData, so one screen instance always performs the
        // same action.
        if(type==1){
            submitAddAccount();
        } else {
            submitUpdateAccount();
        }

    }


    /**
     * Takes the number as an argument and sends no token, unlike requestSmsCode; the error
     * listener only shows a toast because no progress bar was shown.
     */
    public void requestVoiceCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "7");
        GsonRequest<Voice_Model> request = new GsonRequest<Voice_Model>(Request.Method.POST, ApiUrls.sendVoiceCodeUrl,
                Voice_Model.class, map, new Response.Listener<Voice_Model>() {
            @Override
            public void onResponse(Voice_Model response) {
                AddAlipayActivity.this.handleVoiceResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(AddAlipayActivity.this, ErrorMessages.getMessage(error, AddAlipayActivity.this));

            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }



    public void showVoiceCodeDialog() {
        TitleContentDialog dialog = new TitleContentDialog(this);
        dialog.show();
        dialog.hideTopImage().setContent("我们将以电话的方式告知你验证码，请注意接听").setTitle("语音验证码").setButtonText("我知道了");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addalipayactivity);
        ButterKnife.bind(this);
        // initData runs after bind because it writes to the bound views.
        DSLApplication.getInstance().addActivity(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling every request tagged "tag" stops their listeners from touching this
        // activity's views after it is destroyed.
        DSLApplication.getRequestQueue().cancelAll("tag");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        DSLApplication.getInstance().removeActivity(this);
    }

    /**
     * One handler for four views, chosen by view ID; the back control only finishes the activity.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.compensionmoney_submit_btn, R.id.regist_btn_getcode,R.id.txt_voice_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                AddAlipayActivity.this.finish();
                break;
            case R.id.regist_btn_getcode:
                onGetCodeClicked();
                break;
            case R.id.compensionmoney_submit_btn:
                onSubmitClicked();
                break;
            case R.id.txt_voice_sms:
                onVoiceCodeClicked();
                break;
        }
    }

    /**
     * An inner class so its callbacks can reach the code button and the voice link; they run on
     * the main thread, where initData creates the timer.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture,countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is enabled again to resend and the voice-code
            // link is shown as another option.
            regist_btn_getcode.setText("重新发送");
            regist_btn_getcode.setClickable(true);
            txt_voice_sms.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(txt_voice_sms, View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button on every tick keeps it unclickable for the whole countdown; for
            // example, about 59990 ms left gives 59990 / 1000 = 59, so it shows 59 seconds.
            regist_btn_getcode.setClickable(false);
            regist_btn_getcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
