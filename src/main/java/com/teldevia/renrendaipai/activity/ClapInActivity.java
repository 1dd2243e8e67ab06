/*
 * Collects a team application (contact name and phone, SMS code, team name and intro), verifies
 * the phone with an image captcha plus an SMS or voice code, and submits it. At start the views
 * are bound and a CaptchaFetcher thread downloads the captcha image and cookie, then posts message
 * 0 to resultHandler to show the image. Requesting an SMS code checks the inputs and runs
 * submitTask on a worker thread, which stores the raw reply in responseBody and posts message 1.
 * The handler parses that reply into submitResult, and handleSmsResponse then starts the 60-second
 * countdown or reveals the captcha row. Submitting the form checks every field and queues a
 * GsonRequest whose reply also lands in submitResult and goes to handleApplyResult, so both paths
 * share that one field.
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
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 团队申请提交页面
 *
 */
public class ClapInActivity extends BaseActivity {
    /**
     * The bound fields below stay null until ButterKnife.bind in onCreate runs
     * ClapInActivity_ViewBinding.
     */
    @BindView(R.id.toorbar_layout_main_back)LinearLayout toorbar_layout_main_back;     //返回按钮
    @BindView(R.id.toorbar_txt_main_title)TextView toorbar_txt_main_title;     //标题
    @BindView(R.id.clapin_name)ClearEditText clapin_name;
    @BindView(R.id.txt_voice_sms)TextView txt_voice_sms;
    @BindView(R.id.clapin_phone)ClearEditText clapin_phone;
    @BindView(R.id.kaptcha_img)ImageView kaptcha_img;
    @BindView(R.id.img_lc)ImageView img_lc;
    @BindView(R.id.view_line)View view_line;
    @BindView(R.id.regist_txt_kaptcha_code)EditText regist_txt_kaptcha_code;
    @BindView(R.id.layout_chapt_cood)LinearLayout layout_chapt_cood;
    @BindView(R.id.txt_tips)TextView txt_tips;
    @BindView(R.id.regist_btn_getcode)Button regist_btn_getcode; //获取验证码
    @BindView(R.id.regist_txt_code)ClearEditText regist_txt_code;
    @BindView(R.id.clapin_teamname)ClearEditText clapin_teamname;
    @BindView(R.id.clapin_teamintroduc)EditText clapin_teamintroduc;
    @BindView(R.id.clapin_submit_btn)Button clapin_submit_btn;
    /**
     * Holds the last Set-Cookie header value from the captcha download; the part before the first
     * semicolon becomes AppState.sessionId.
     */
    private String cookie;
    private InputStream captchaStream;
    private Bitmap captchaBitmap;
    /**
     * Holds the parsed reply of whichever request finished last, the SMS-code request or the
     * application; both handleSmsResponse and handleApplyResult read it.
     */
    private uploadpicModel submitResult = null;
    private AnimatedLoadingDialog loadingDialog = null;
    private ProgressDialog progressDialog = null;
    /**
     * Written by submitTask on the worker thread and parsed later on the main thread in
     * resultHandler.
     */
    private String responseBody = null;
    //验证码
    private String kaptchaCode;
    /**
     * Set true only when an SMS reply carries code 1026, and never reset here; after that
     * requestSmsCode will not send until the captcha box is filled.
     */
    private boolean needCaptcha = false;
    private String contactPhone;
    //短信验证码
    private String smsCode;
    /**
     * Created in initViews with 60000 ms in total and 1000 ms per tick.
     */
    private SmsCountdownTimer countdownTimer;
    private String contactName;
    private String teamName;
    private String teamIntro;

    /**
     * Single click entry for the five views wired in the binding class; each case starts one
     * action.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.txt_voice_sms, R.id.kaptcha_img, R.id.regist_btn_getcode, R.id.clapin_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.txt_voice_sms:
                sendVoiceSms();
                break;
            case R.id.kaptcha_img:
                // The captcha is refetched on a new thread because the HTTP call blocks; the image
                // is updated later through resultHandler.
                new Thread(new CaptchaFetcher()).start();
                break;
            case R.id.regist_btn_getcode:
                requestSmsCode();
                break;
            case R.id.clapin_submit_btn:
                validateAndSubmit();
                break;
        }
    }

    /**
     * 校验并提交申请信息
     */
    public void validateAndSubmit(){
        // Every value is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        contactName = clapin_name.getText().toString().trim();
        contactPhone = clapin_phone.getText().toString().trim();
        smsCode = regist_txt_code.getText().toString().trim();
        teamName = clapin_teamname.getText().toString().trim();
        teamIntro = clapin_teamintroduc.getText().toString().trim();
        // Checks run in form order and stop at the first failure, so one tap gives one toast; for
        // example, an empty phone and an empty team name report only the phone.
        if(TextUtils.isEmpty(contactName)){
            clapin_name.shake();
            ToastUtil.showShortToast(this,"联系人姓名不能为空");
        }else if(TextUtils.isEmpty(contactPhone)){
            clapin_phone.shake();
            ToastUtil.showShortToast(this,"联系人电话不能为空");
        }else if (!NetworkUtils2.isValidPhone(contactPhone)) {
            ToastUtil.showShortToast(this,"请输入正确的手机号");
        }else if(TextUtils.isEmpty(smsCode)){
            regist_txt_code.shake();
            ToastUtil.showShortToast(this,"请输入手机验证码!");
        }else if(TextUtils.isEmpty(teamName)){
            clapin_teamname.shake();
            ToastUtil.showShortToast(this,"团队名称不能为空");
        }else if(TextUtils.isEmpty(teamIntro)){
            ToastUtil.showShortToast(this,"团队简介不能为空");
        }else{
            // The loading dialog is closed by either callback in submitApply, on success or on
            // error.
            showLoading();
            submitApply();
        }
    }

    public void showLoading() {
        // The dialog is created once and reused on every later call.
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    /**
     * 请求发送短信验证码
     */
    public void startSubmit() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("请稍后...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
        new Thread(submitTask).start();
    }

    Runnable submitTask = new Runnable() {

        @Override
        public void run() {
            // Runs on the worker thread, using the kaptchaCode and contactPhone that
            // requestSmsCode stored just before; the result is handed over as message 1.
            responseBody = BidCardApi.postSmsCode(ApiUrls.sendMobileCodeUrl,kaptchaCode,AppState.token,contactPhone,"32");
            Message message = new Message();
            message.what = 1;
            resultHandler.sendMessage(message);
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is added to the application's list here and removed again in onDestroy.
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.clapin);
        ButterKnife.bind(this);
        // initViews must follow ButterKnife.bind because it uses the bound views.
        initViews();
    }

    /**
     * 初始化布局
     */
    public void initViews() {
        toorbar_txt_main_title.setText(R.string.clapin_title);
        txt_voice_sms.setText(Html.fromHtml("收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>"));
        txt_tips.setText(Html.fromHtml("<font color='#e7161c'>*</font>注意事项"));
        // Width is IMAGE_MAX_HEIGHT and height keeps a 750 to 207 ratio with integer division; for
        // example, 1500 gives 1500 * 207 / 750 = 414.
        Glide.with(this).load(R.mipmap.clip_enter).override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 207 / 750).into(img_lc);
        countdownTimer = new SmsCountdownTimer(60000, 1000);
        // The first captcha is fetched at startup, so the image is ready if the server later asks
        // for it.
        new Thread(new CaptchaFetcher()).start();
    }

    /**
     * 发送语音短信
     * */
    public void sendVoiceSms() {
        // Unlike the form checks, the phone here is neither trimmed nor format-checked; only an
        // empty field blocks the request.
        String phone = clapin_phone.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this,"请输入手机号");
            return;
        }
        requestVoiceSms(phone);
    }

    public void submitApply() {
        // Values come from the fields that validateAndSubmit just read and checked.
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentName",teamName);
        params.put("contactsName",contactName);
        params.put("contactsPhone",contactPhone);
        params.put("agentIntro",teamIntro);
        params.put("validateCode",smsCode);
        params.put("token", AppState.token);
        // On success the reply is stored in submitResult and judged by handleApplyResult; on error
        // ErrorMessages turns the failure into a toast. Both callbacks close the loading dialog
        // first.
        GsonRequest<uploadpicModel> submitApply = new GsonRequest<uploadpicModel>(
                Request.Method.POST, ApiUrls.agentApplyUrl, uploadpicModel.class, params,
                new Response.Listener<uploadpicModel>() {
                    @Override
                    public void onResponse(uploadpicModel result) {
                        dismissLoading();
                        submitResult = result;
                        handleApplyResult();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               dismissLoading();
               ToastUtil.showShortToast(ClapInActivity.this, ErrorMessages.getMessage(error, ClapInActivity.this));
            }
        });
        submitApply.setTag("tag");
        DSLApplication.getRequestQueue().add(submitApply);
    }
    /**
     * 当语音短信api返回值时
     * */
    public void handleVoiceSmsResult(Voice_Model msg) {
        // A null reply is ignored without any message to the user.
        if(msg!=null &&!"".equals(msg)) {
            // Code 0000 leads to the voice-code notice; any other code shows the server's
            // errorMsg.
            if ("0000".equals(msg.getErrorCode())) {
                showVoiceTipDialog();
            } else {
                ToastUtil.showShortToast(this, msg.getErrorMsg());
            }
        }
    }

    /**
     * 获取手机验证码前检查输入项
     */
    public void requestSmsCode() {
        contactName = clapin_name.getText().toString().trim();
        contactPhone = clapin_phone.getText().toString().trim();
        // The captcha text is not trimmed, unlike the name and phone.
        kaptchaCode = regist_txt_kaptcha_code.getText().toString();
        if(TextUtils.isEmpty(contactName)){
            clapin_name.shake();
            ToastUtil.showShortToast(this,"联系人姓名不能为空");
        }else if(TextUtils.isEmpty(contactPhone)){
            clapin_phone.shake();
            ToastUtil.showShortToast(this,"联系人电话不能为空");
        }else if (!NetworkUtils2.isValidPhone(contactPhone)) {
            ToastUtil.showShortToast(this,"请输入正确的手机号");
        }else if(needCaptcha){
            if(TextUtils.isEmpty(regist_txt_kaptcha_code.getText().toString())){
                ToastUtil.showShortToast(this,"请输入图形验证码!");
            }else{
                startSubmit();
            }
        }else{
            startSubmit();
        }
    }

    /**
     * 处理提交申请结果
     */
    public void handleApplyResult() {
        // Code 0000 opens the success dialog; any other code shows the server's errorMsg.
        if ("0000".equals(submitResult.getErrorCode())) {
            showSuccessDialog();
        } else {
            ToastUtil.showShortToast(ClapInActivity.this, submitResult.getErrorMsg());
        }
    }

    /**
     * 根据服务端返回的响应内容更新界面 是否显示验证码
     */
    public void handleSmsResponse() {
        // Only code 0000 starts the countdown, so after any failure the button stays usable for
        // another try.
        if (submitResult.getErrorCode().equals("0000")) {
            countdownTimer.start();
            ToastUtil.showShortToast(this,"验证码发送成功，请注意查收!");
        } else if (submitResult.getErrorCode().equals("1026")) {
            // Once this flag is set, the next tap on the get-code button requires the captcha text
            // typed into the row shown below.
            needCaptcha = true;
            layout_chapt_cood.setVisibility(View.VISIBLE);
            // Each visibility change is also passed to VdsAgent, as is each dialog show elsewhere
            // in this class.
            VdsAgent.onSetViewVisibility(layout_chapt_cood, View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view_line, View.VISIBLE);
            ToastUtil.showShortToast(this,"请输入图形验证码");
        }else {
            ToastUtil.showShortToast(this, submitResult.getErrorMsg());
        }
    }
    /**
     * 用于自定义处理UI
     */
    Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, including captcha message 0, when no progress dialog may be
            // showing.
            dismissProgress();
            switch (msg.what) {
                case 0:
                    // Derives sessionId from the cookie the same way CaptchaFetcher does.
                    AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                    kaptcha_img.setImageBitmap(captchaBitmap);
                    break;
                case 1:
                    // An empty body and JSON that fails to parse both give the net_error2 toast
                    // and skip handleSmsResponse.
                    if (responseBody != null && !"".equals(responseBody)) {
                        try {
                            Gson gson = new Gson();
                            submitResult = gson.fromJson(responseBody, uploadpicModel.class);
                        }catch (Exception e){
                            ToastUtil.showShortToast(ClapInActivity.this, getResources().getString(R.string.net_error2));
                            return;
                        }
                        handleSmsResponse();
                    } else {
                        ToastUtil.showShortToast(ClapInActivity.this, getResources().getString(R.string.net_error2));
                    }
                    break;
            }
        }
    };

    /**
     * 请求语音短信Volley
     * */
    public void requestVoiceSms(String phone) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone",phone);
        // Sends the same type value, 32, as the SMS-code request in submitTask.
        params.put("type","32");
        GsonRequest<Voice_Model> submitApply = new GsonRequest<Voice_Model>(
                Request.Method.POST, ApiUrls.voiceCodeUrl, Voice_Model.class, params,
                new Response.Listener<Voice_Model>() {
                    @Override
                    public void onResponse(Voice_Model result) {
                        handleVoiceSmsResult(result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(ClapInActivity.this, ErrorMessages.getMessage(error, ClapInActivity.this));
            }
        });
        submitApply.setTag("tag");
        DSLApplication.getRequestQueue().add(submitApply);
    }
    /**
     * 语音短信弹窗提示
     */
    public void showVoiceTipDialog(){
        // The dialog is shown first and then filled through chained setters.
        final TitleContentDialog titleDialog = new TitleContentDialog(this);
        titleDialog.show();
        titleDialog.setContent("我们将以电话的方式告知你验证码，请注意接听").setTitle("语音验证码").hideTopImage().setButtonText("我知道了");
        titleDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if(titleDialog!=null){
                    titleDialog.dismiss();
                }
            }
        });
    }
    /**
     * 申请提交成功弹窗提示
     */
    private void showSuccessDialog() {
        // The first button only closes this page; the second opens MainActivity with
        // AppState.mainTab set to 1 and then closes this page.
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.show();
        confirmDialog.setContent("提交成功").hideTitle().setButton1Text("确定").setButton2Text("首页");
        confirmDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                confirmDialog.dismiss();
                finish();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                confirmDialog.dismiss();
                Intent intent = new Intent(ClapInActivity.this, MainActivity.class);
                AppState.mainTab = 1;
                startActivity(intent);
                finish();
            }
        });
    }

    /**根据图片流格式，获取验证码图片*/
    private class CaptchaFetcher implements Runnable {
        @Override
        public void run() {
            if (NetworkUtils2.isNetworkAvailable(ClapInActivity.this)) {
                HttpClient client = new DefaultHttpClient();
                try {
                    String url = ApiUrls.captchaImageUrl;
                    HttpGet request = new HttpGet(url);
                    HttpResponse response;

                    response = client.execute(request);
                    Header header = response.getLastHeader("Set-Cookie");
                    // Stored in the shared field before the bitmap is decoded; resultHandler reads
                    // it again when message 0 arrives.
                    cookie = header.getValue();

                    HttpEntity he = response.getEntity();
                    captchaStream = he.getContent();
                    captchaBitmap = BitmapFactory.decodeStream(captchaStream);

                    captchaStream.close();
                    // With an empty cookie no message is sent, so the old captcha image stays on
                    // screen.
                    if (!TextUtils.isEmpty(cookie)) {
                        AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                        Message message = new Message();
                        message.what = 0;
                        resultHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // 获取失败时保持当前验证码图片
                } finally {
                    client.getConnectionManager().shutdown();
                }
            }
        }
    }

    /**
     * 取得验证码倒计时60秒
     *
     */
    class SmsCountdownTimer extends CountDownTimer {

        /**
         * Both values go straight to CountDownTimer; here they are 60000 ms in total with ticks
         * every 1000 ms.
         */
        public SmsCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // The button stays disabled and shows the whole seconds left; for example, 59400 ms
            // remaining shows as 59秒.
            regist_btn_getcode.setClickable(false);
            regist_btn_getcode.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // When the countdown ends the button is enabled again and the voice-code link becomes
            // visible.
            regist_btn_getcode.setText("重新获取");
            regist_btn_getcode.setClickable(true);
            txt_voice_sms.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(txt_voice_sms, View.VISIBLE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Passes the same "tag" string that submitApply and requestVoiceSms set on their requests.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }
}
