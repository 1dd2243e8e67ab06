/*
 * Collects a contact name, phone number and SMS code, registers them with the server, and shows a
 * dialog on success. initView creates a 60-second resend countdown and starts a background thread
 * that downloads the image captcha and its session cookie. Background work reports back through
 * uiHandler: what 0 shows the captcha, and what 1 parses an SMS-code reply into registerResult for
 * handleSmsCodeResult. Registration goes through a GsonRequest whose callbacks close the loading
 * dialog and pass the reply to handleRegisterResult. Both replies share registerResult, so each
 * handler reads whichever reply was stored last.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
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

public class Agency_B_Activity extends BaseActivity {


    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout  toorbar_layout_main_back;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbar_txt_main_title;
    @BindView(R.id.clapin_name)
    ClearEditText clapin_name;
    @BindView(R.id.clapin_phone)
    ClearEditText clapin_phone;
    @BindView(R.id.regist_txt_code)
    ClearEditText regist_txt_code;
    @BindView(R.id.regist_btn_getcode)
    Button regist_btn_getcode;
    @BindView(R.id.regist_txt_kaptcha_code)
    EditText regist_txt_kaptcha_code;
    @BindView(R.id.kaptcha_img)
    ImageView kaptcha_img;
    @BindView(R.id.layout_chapt_cood)
    RelativeLayout layout_chapt_cood;
    @BindView(R.id.clapin_submit_btn)
    Button clapin_submit_btn;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;


    /**
     * These are copied from the inputs by requestSmsCode and submitRegister and read later by
     * network code, so they hold the last values read, not the live text.
     */
    private String contactName;
    private String contactPhone;
    private String captchaCode;
    private String smsCode;

    private SmsCountDownTimer countDownTimer;



    /**
     * Written by CaptchaFetcher before it sends message 0, and read by uiHandler only after that
     * message arrives.
     */
    private String captchaCookie;
    private Bitmap captchaBitmap;
    private InputStream captchaStream;

    /**
     * Holds the parsed reply of either the SMS-code call or the registration call.
     * handleSmsCodeResult and handleRegisterResult both read it and expect it to be non-null.
     */
    private uploadpicModel registerResult = null;

    private AnimatedLoadingDialog mLoadingDialog = null;

    private String verifyResponse = null;

    /**
     * Becomes true once the server answers with code 1026; from then on, requestSmsCode also
     * requires the image captcha field to be filled.
     */
    private boolean captchaRequired = false;

    /**
     * Both buttons close the dialog and finish this screen. The second one first sets
     * AppState.mainTab to 1 and opens MainActivity.
     */
    private void showRegisterSuccessDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(Agency_B_Activity.this);
        dialog.show();
        dialog.setTitle(getResources().getString(R.string.success_createneed_dialog_all_title))
                .setContent(getResources().getString(R.string.success_agenty_dialog_all_title))
                .setButton1Text("确定")
                .setButton2Text("首页");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                Agency_B_Activity.this.finish();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                Intent intent1 = new Intent(Agency_B_Activity.this, MainActivity.class);
                AppState.mainTab = 1;
                startActivity(intent1);
                Agency_B_Activity.this.finish();
            }
        });

    }

    /**
     * Checks run in order and stop at the first failure: empty name, empty phone, a phone failing
     * NetworkUtils2.isValidPhone, then an empty SMS code. For example, name "A" with an empty
     * phone shakes the phone field and sends nothing. The image captcha is not checked here.
     */
    public void submitRegister() {
        contactName = clapin_name.getText().toString().trim();
        contactPhone = clapin_phone.getText().toString().trim();
        smsCode = regist_txt_code.getText().toString().trim();

        if (TextUtils.isEmpty(contactName)) {
            clapin_name.shake();
            ToastUtil.showShortToast(Agency_B_Activity.this, "联系人姓名不能为空");
        } else if (TextUtils.isEmpty(contactPhone)) {
            clapin_phone.shake();
            ToastUtil.showShortToast(Agency_B_Activity.this, "联系人电话不能为空");
        } else if (!NetworkUtils2.isValidPhone(contactPhone)) {
            ToastUtil.showShortToast(Agency_B_Activity.this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(smsCode)) {
            regist_txt_code.shake();
            ToastUtil.showShortToast(Agency_B_Activity.this, "请输入手机验证码!");
        } else {
            // The loading dialog is shown before the request is queued, and both request callbacks
            // dismiss it.
            showLoadingDialog();
            requestRegister();
        }
    }

    /**
     * 取消 对话框
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Runs off the main thread. It posts the captcha text, token, phone and the fixed type value
     * "33" to the SMS-code endpoint, keeps the raw reply in verifyResponse, and signals uiHandler
     * with what 1 so the reply is parsed on the main thread.
     */
    Runnable verifyRunnable = new Runnable() {
        @Override
        public void run() {
            verifyResponse = BidCardApi.postSmsCode(ApiUrls.sendMobileCodeUrl, captchaCode,
                    AppState.token, contactPhone, "33");
            Message message = new Message();
            message.what = 1;
            uiHandler.sendMessage(message);

        }

    };

    public void initView() {
        toorbar_txt_main_title.setText(R.string.title_agency);
        // 60000 ms in total with a 1000 ms tick gives about 60 onTick calls. The timer is only
        // created here; handleSmsCodeResult starts it after a successful send.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
        // The captcha download runs on its own thread because Android does not allow network calls
        // on the main thread.
        new Thread(new CaptchaFetcher()).start();
    }

    private class CaptchaFetcher implements Runnable {
        @Override
        public void run() {
            // With no network, nothing is fetched and no message is sent, so the captcha image
            // stays empty.
            if (NetworkUtils2.isNetworkAvailable(Agency_B_Activity.this)) {
                String url = ApiUrls.captchaImageUrl;
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet request = new HttpGet(url);
                try {
                    HttpResponse response = httpClient.execute(request);
                    //load sessionid and image
                    Header header = response.getLastHeader("Set-Cookie");
                    captchaCookie = header.getValue();

                    HttpEntity entity = response.getEntity();
                    captchaStream = entity.getContent();
                    captchaBitmap = BitmapFactory.decodeStream(captchaStream);
                    captchaStream.close();
                    if (!TextUtils.isEmpty(captchaCookie)) {
                        // The session id is the cookie text up to its first ';', so "SID=abc;
                        // Path=/" becomes "SID=abc". Message 0 is sent only when a cookie was
                        // present.
                        AppState.sessionId = captchaCookie.substring(0, captchaCookie.indexOf(";"));
                        Message message = new Message();
                        message.what = 0;
                        uiHandler.sendMessage(message);
                    }

                } catch (Exception e) {

                } finally {
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }
    }

    /**
     * Created while the activity is built on the main thread, so its messages are handled there
     * and can touch views directly.
     */
    Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message hides the progress bar first, whatever its code.
            progressbar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(progressbar, View.GONE);
            if (msg.what == 0) {
                AppState.sessionId = captchaCookie.substring(0, captchaCookie.indexOf(";"));
                kaptcha_img.setImageBitmap(captchaBitmap);

            }
            if (msg.what == 1) {

                // A null or empty reply counts as a network failure and leaves registerResult as
                // it was.
                if (verifyResponse == null || "".equals(verifyResponse)) {
                    ToastUtil.showShortToast(Agency_B_Activity.this, getResources().getString(R.string.net_error2));
                } else {
                    try {
                        Gson gson = new Gson();

                        // A parse failure returns early, so a malformed reply never reaches the
                        // result-code checks.
                        registerResult = gson.fromJson(verifyResponse, uploadpicModel.class);
                    } catch (Exception e) {
                        ToastUtil.showShortToast(Agency_B_Activity.this, getResources().getString(R.string.net_error2));

                        return;
                    }

                    handleSmsCodeResult();

                }
            }
        }

    };

    /**
     * Sends the values captured by submitRegister, not the current field text, together with
     * AppState.token.
     */
    public void requestRegister() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("contactsName", contactName);
        params.put("contactsPhone", contactPhone);
        params.put("validateCode", smsCode);
        params.put("token", AppState.token);

        // 1 = POST
        Request request = new GsonRequest<uploadpicModel>(
                Request.Method.POST, ApiUrls.registerUrl, uploadpicModel.class, params,
                new Response.Listener<uploadpicModel>() {

                    // On success, registerResult is replaced with the parsed reply before
                    // handleRegisterResult reads it.
                    @Override
                    public void onResponse(uploadpicModel response) {
                        Agency_B_Activity.this.dismissLoadingDialog();
                        registerResult = response;
                        handleRegisterResult();
                    }

                }, new Response.ErrorListener() {

            // On error, the toast text comes from ErrorMessages and registerResult is left
            // unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {
                Agency_B_Activity.this.dismissLoadingDialog();

                ToastUtil.showShortToast(Agency_B_Activity.this, ErrorMessages.getMessage(error, Agency_B_Activity.this));

            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);

    }

    /**
     * Validates name and phone the same way as submitRegister. Only while captchaRequired is true
     * does it also demand a non-empty captcha. captchaCode is stored without trimming, unlike the
     * other fields.
     */
    public void requestSmsCode() {

        contactName = clapin_name.getText().toString().trim();
        contactPhone = clapin_phone.getText().toString().trim();
        captchaCode = regist_txt_kaptcha_code.getText().toString();
        if (TextUtils.isEmpty(contactName)) {
            clapin_name.shake();
            ToastUtil.showShortToast(Agency_B_Activity.this, "联系人姓名不能为空");
        } else if (TextUtils.isEmpty(contactPhone)) {
            clapin_phone.shake();
            ToastUtil.showShortToast(Agency_B_Activity.this, "联系人电话不能为空");
        } else if (!NetworkUtils2.isValidPhone(contactPhone)) {
            ToastUtil.showShortToast(Agency_B_Activity.this, "请输入正确的手机号");
        } else {
            // Until the first 1026 reply, the captcha row is hidden and no captcha is required.
            if (captchaRequired) {
                if (TextUtils.isEmpty(regist_txt_kaptcha_code.getText().toString())) {
                    ToastUtil.showShortToast(Agency_B_Activity.this, "请输入图形验证码!");
                } else {
                    // In this branch and the next, passing validation makes the progress bar
                    // visible; uiHandler hides it again on its next message.
                    progressbar.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
                    new Thread(verifyRunnable).start();
                }

            } else {

                progressbar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
                new Thread(verifyRunnable).start();
            }


        }
    }

    /**
     * Code "0000" opens the success dialog; any other code shows the server's own message.
     */
    public void handleRegisterResult() {

        if ("0000".equals(registerResult.getErrorCode())) {
            showRegisterSuccessDialog();
        } else {
            ToastUtil.showShortToast(Agency_B_Activity.this, registerResult.getErrorMsg());
        }
    }

    /**
     * onTick disables the button and shows the whole seconds left, so 42700 ms shows 42秒. onFinish
     * re-enables the button with the resend label.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            regist_btn_getcode.setText("重新获取");
            regist_btn_getcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            regist_btn_getcode.setClickable(false);
            regist_btn_getcode.setText(millisUntilFinished / 1000 + "秒");
        }

    }

    public void showLoadingDialog() {
        // The dialog is built once and reused. It can be cancelled with the back key but not by
        // touching outside it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new AnimatedLoadingDialog(this);
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
        VdsAgent.showDialog(mLoadingDialog);
    }

    /**
     * Success starts the countdown that locks the get-code button. Code 1026 reveals the captcha
     * row and sets captchaRequired. Any other code shows the server message.
     */
    public void handleSmsCodeResult() {
        if (registerResult.getErrorCode().equals("0000")) {
            countDownTimer.start();
            ToastUtil.showShortToast(Agency_B_Activity.this, "验证码发送成功，请注意查收!");
        } else if (registerResult.getErrorCode().equals("1026")) {
            // the server requires the image captcha
            captchaRequired = true;
            layout_chapt_cood.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layout_chapt_cood, View.VISIBLE);
            ToastUtil.showShortToast(Agency_B_Activity.this, "请输入图形验证码");
        } else {
            ToastUtil.showShortToast(Agency_B_Activity.this, registerResult.getErrorMsg());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, because the countdown and uiHandler write to bound
        // views.
        setContentView(R.layout.agency_b_activity);
        ButterKnife.bind(this);//别忘了绑定
        //在Activity中添加此Activity
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        DSLApplication.getRequestQueue().cancelAll("tag");
        // Paired with addActivity in onCreate.
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.regist_btn_getcode, R.id.clapin_submit_btn})
    public void onViewClicked(View view) {
        // Back finishes the screen, while get-code and submit each go through their own validating
        // method.
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.regist_btn_getcode:
                requestSmsCode();
                break;
            case R.id.clapin_submit_btn:
                submitRegister();
                break;
        }
    }
}
