/*
 * Runs a multi-step check of a user's bid document against a remote service: open a session, show
 * an image captcha, send an SMS code, submit the login, request authorization, then query the
 * latest bid card and open SelectBidDetailActivity with the result. Each network step is a
 * Runnable on the shared fixed executor that stores its raw reply in the response field and posts
 * a numbered message. The handler then parses that reply on the main thread and starts the next
 * task. The sid and token from the session step, and the inputs read on button taps, are fields
 * that later tasks read, so the session step must succeed before captcha, SMS or submit requests
 * can work.
 */
package com.teldevia.renrendaipai.activity.select_bid;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ParseException;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.CreateNewBindActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.executor.ExecutorManager;
import com.teldevia.renrendaipai.model.BidQueryResult;
import com.teldevia.renrendaipai.model.SelelctBid1Model;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.GlideLoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Marked deprecated; holds the session identifiers, the user's last-read inputs and the latest raw
 * server reply, all shared between the worker tasks and the main-thread handler.
 */
@Deprecated
public class SelectBidActivityCopy extends AppCompatActivity {


    /**
     * Session id from the session step; it stays null until that step succeeds, and the captcha
     * tap uses the null to choose between reloading the captcha and restarting the session.
     */
    private String sid = null;
    /**
     * Paired with sid; only the final login submission sends it.
     */
    private String token = null;
    /**
     * Upper-cased id card number, read from the form on each SMS or submit tap and also passed to
     * the detail screen.
     */
    private String idCardNo = null;
    private String phone = null;
    private String captchaCode = null;
    private String smsCode = null;
    /**
     * Written by LoadCaptchaTask on a worker thread and shown when message 1 arrives.
     */
    private Bitmap captchaBitmap;
    /**
     * Raw reply of whichever task ran last; every task overwrites it before posting its message,
     * so each handler branch reads the reply of the step that just finished.
     */
    private String response;
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.img_card)
    ImageView imgCard;
    @BindView(R.id.txt_card_num)
    ClearEditText txtCardNum;
    @BindView(R.id.imglogin_name)
    ImageView imgloginName;
    @BindView(R.id.reset_pwd_phonenum)
    ClearEditText resetPwdPhonenum;
    @BindView(R.id.tx_code)
    ImageView txCode;
    @BindView(R.id.kaptcha_img)
    ImageView kaptchaImg;
    @BindView(R.id.txt_kaptcha_code)
    ClearEditText txtKaptchaCode;
    @BindView(R.id.layout_chapt_cood)
    RelativeLayout layoutChaptCood;
    @BindView(R.id.yzm_sms)
    ImageView yzmSms;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.phone_code)
    ClearEditText phoneCode;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.txt_tips)
    TextView txtTips;
    @BindView(R.id.txt_creatbid)
    TextView txtCreatbid;
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private GlideLoadingDialog loadingDialog = null;
    /**
     * Built in initViews and started only after a successful SMS send.
     */
    private SmsCountDownTimer smsCountDownTimer;
    private TitleContentDialog tipDialog = null;
    /**
     * Dispatches on msg.what: 0 session, 1 captcha image, 2 SMS send, 3 login submit, 4
     * authorization, 5 bid query. It is created with the activity on the main thread, so every
     * branch may touch views; a message that comes after onDestroy is dropped.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    handleSessionInit();
                    break;
                case 1:
                    kaptchaImg.setImageBitmap(captchaBitmap);
                    break;
                case 2:
                    handleSmsResult();
                    break;
                case 3:
                    handleSubmitResult();
                    break;
                case 4:
                    handleFetchResult();
                    break;
                case 5:
                    handleQueryResult();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Parses the session reply. errorCode "0000" yields sid and token and triggers the first
     * captcha load, any other code shows the server's errorMsg, and an empty or unparsable reply
     * shows a generic network error. A reply without the expected keys throws into the catch.
     */
    private void handleSessionInit() {
        if (response == null || "".equals(response)) {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errorCode = jsonObject.getString("errorCode");
            if ("0000".equals(errorCode)) {
                JSONObject jb = jsonObject.getJSONObject("data");
                sid = jb.getString("sid");
                token = jb.getString("token");
                if (sid != null) {
                    ExecutorManager.getInstance().getFixedExecutor().execute(new LoadCaptchaTask());
                }
            } else {
                ToastUtil.showShortToast(this, jsonObject.getString("errorMsg"));
            }
        } catch (Exception e) {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
        }
    }

    /**
     * Second step of the submit chain. On "0000" the loading dialog stays up and FetchResultTask
     * runs; otherwise the dialog is hidden, the error is shown in a dialog and the codes are
     * cleared, so the user must enter them again with a fresh captcha.
     */
    private void handleSubmitResult() {
        if (response == null || "".equals(response)) {
            hideLoading();
            ToastUtil.showShortToast(this, "查询失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errorCode = jsonObject.getString("errorCode");
            if ("0000".equals(errorCode)) {
                ExecutorManager.getInstance().getFixedExecutor().execute(new FetchResultTask());
            } else {
                hideLoading();
                showErrorTip(jsonObject.getString("errorMsg"));
                clearInputs();
            }
        } catch (Exception e) {
            hideLoading();
            ToastUtil.showShortToast(this, "查询失败");
        }

    }

    /**
     * Third step, with the same shape as handleSubmitResult, except that success hands over to
     * BidQueryTask.
     */
    private void handleFetchResult() {
        if (response == null || "".equals(response)) {
            hideLoading();
            ToastUtil.showShortToast(this, "查询失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errorCode = jsonObject.getString("errorCode");
            if ("0000".equals(errorCode)) {
                ExecutorManager.getInstance().getFixedExecutor().execute(new BidQueryTask());
            } else {
                hideLoading();
                showErrorTip(jsonObject.getString("errorMsg"));
                clearInputs();
            }
        } catch (Exception e) {
            hideLoading();
            ToastUtil.showShortToast(this, "查询失败");
        }
    }

    /**
     * Last step: Gson maps the reply to BidQueryResult. On "0000" the result, phone and id card
     * number go to SelectBidDetailActivity and this screen finishes; otherwise the error dialog is
     * shown and the codes are cleared.
     */
    private void handleQueryResult() {
        if (response == null || "".equals(response)) {
            hideLoading();
            ToastUtil.showShortToast(this, "查询失败");
            return;
        }
        try {
            BidQueryResult queryResult = new Gson().fromJson(response, BidQueryResult.class);
            if ("0000".equals(queryResult.getErrorCode())) {
                Intent intent = new Intent(SelectBidActivityCopy.this, SelectBidDetailActivity.class);
                intent.putExtra("data", queryResult);
                intent.putExtra("phone", phone);
                intent.putExtra("idcardNo", idCardNo);
                startActivity(intent);
                // Finishing takes this screen off the back stack, so Back from the detail screen
                // does not return to the filled form.
                finish();
            } else {
                hideLoading();
                showErrorTip(queryResult.getErrorMsg());
                clearInputs();
            }

        } catch (Exception e) {
            ToastUtil.showShortToast(this, "查询失败");
            hideLoading();
        }

    }

    /**
     * On success this starts the resend countdown that locks the get-code button. On a server
     * error it clears both codes and reloads the captcha before showing the message.
     */
    private void handleSmsResult() {
        if (response == null || "".equals(response)) {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errorCode = jsonObject.getString("errorCode");
            if ("0000".equals(errorCode)) {
                smsCountDownTimer.start();
                ToastUtil.showShortToast(this, "验证码发送成功，请注意查收!");
            } else {
                clearInputs();
                ToastUtil.showShortToast(this, jsonObject.getString("errorMsg"));
            }
        } catch (Exception e) {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectbid);
        ButterKnife.bind(this);
        // Registered in the application's activity list; onDestroy removes it again.
        DSLApplication.getInstance().addActivity(this);
        initViews();
    }

    private void initViews() {
        toorbarTxtMainTitle.setText("标书查询");
        // The asterisk is colored through an HTML font tag rendered by Html.fromHtml.
        txtTips.setText(Html.fromHtml("<font color='#e7161c'>*</font>平台将通过国拍短信校验标书信息并上传"));
        txtCreatbid.setText(Html.fromHtml("校验失败？<font color='#e7161c'>手动上传</font>"));
        // 60000 ms in total with 1000 ms ticks gives a 60-second resend lockout.
        smsCountDownTimer = new SmsCountDownTimer(60000, 1000);
        // The session is requested as soon as the views are set up, so the captcha appears without
        // any user action.
        ExecutorManager.getInstance().getFixedExecutor().execute(new InitSessionTask());

    }

    /**
     * Called after failed server steps: both codes are cleared and a new captcha is fetched with
     * the current sid, so the next attempt uses a new image.
     */
    private void clearInputs() {
        txtKaptchaCode.setText("");
        phoneCode.setText("");
        ExecutorManager.getInstance().getFixedExecutor().execute(new LoadCaptchaTask());
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog can be dismissed with Back but not by touching outside it; VdsAgent is told about
     * each show.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new GlideLoadingDialog(SelectBidActivityCopy.this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    /**
     * Fetches the next captcha for the current sid, decodes it off the main thread, then posts
     * message 1 to display it. Nothing happens without network or when the reply is empty.
     */
    private class LoadCaptchaTask implements Runnable {
        @Override
        public void run() {
            if (NetworkUtils2.isNetworkAvailable(SelectBidActivityCopy.this)) {
                String captchaData = BidCardApi.fetchNextCaptcha(ApiUrls.captchaUrl, sid);
                if (captchaData == null || captchaData.length() <= 0) {
                    return;
                }
                try {
                    // The image text is the second comma-separated segment, as in a data URI
                    // "header,payload"; a reply without a comma throws and is dropped by the
                    // catch.
                    String b64 = captchaData.split(",")[1];
                    byte[] byteArray = Base64.decode(b64, Base64.DEFAULT);
                    // decodeByteArray returns null for bytes it cannot decode, and message 1 then
                    // clears the image view.
                    captchaBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception ex) {
                    // malformed captcha data is ignored
                }
            }
        }
    }

    /**
     * Reads the form, then checks id card, phone and captcha in that order, toasting the first
     * problem; only when all pass does SendSmsCodeTask run. The SMS code field is not needed here.
     */
    public void requestSmsCode() {
        idCardNo = txtCardNum.getText().toString();
        // Upper-cased so the same value is validated, sent and passed on however it was typed.
        idCardNo = idCardNo.toUpperCase();
        phone = resetPwdPhonenum.getText().toString();
        captchaCode = txtKaptchaCode.getText().toString();
        if (TextUtils.isEmpty(idCardNo)) {
            ToastUtil.showShortToast(this, "请输入身份证号");
        } else {
            String resultNum = "";
            try {
                // A non-empty return is shown as the error; if the call throws, resultNum stays
                // empty and the remaining checks go on.
                resultNum = NetworkUtils2.validateIdCard(idCardNo);
            } catch (NumberFormatException | ParseException | java.text.ParseException e) {
                // a failed id card check does not stop the remaining checks
            }
            if (!"".equals(resultNum)) {
                ToastUtil.showShortToast(this, resultNum);
            } else {
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                } else {
                    if (TextUtils.isEmpty(captchaCode)) {
                        ToastUtil.showShortToast(this, "请输入图形验证码");
                    } else {
                        ExecutorManager.getInstance().getFixedExecutor().execute(new SendSmsCodeTask());
                    }
                }
            }

        }

    }

    /**
     * Requests a session through the app's request queue. The header map carries the login page's
     * form, sid and token element names, its path and AppState.token. A "0000" reply stores sid
     * and token and loads the captcha, while a failed request shows a toast built by
     * ErrorMessages.
     */
    public void requestSession() {
        Map<String, String> headmap = new HashMap<String, String>();
        headmap.put("domain", "https://bidcard.alltobid.com");
        headmap.put("formTargetElement", "form");
        headmap.put("sidTargetElement", "Sid");
        headmap.put("tokenTargetElement", "__RequestVerificationToken");
        headmap.put("url", "cnbauth/Account/Login");
        headmap.put("token", AppState.token);
        Request quest = new GsonRequest<SelelctBid1Model>(Request.Method.POST,
                ApiUrls.accountLoginPageUrl, SelelctBid1Model.class, headmap, new Response.Listener<SelelctBid1Model>() {
            @Override
            public void onResponse(SelelctBid1Model models) {
                if (models != null && "0000".equals(models.getErrorCode())) {
                    sid = models.getData().getSid();
                    token = models.getData().getToken();
                    if (sid != null) {
                        ExecutorManager.getInstance().getFixedExecutor().execute(new LoadCaptchaTask());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                ToastUtil.showShortToast(SelectBidActivityCopy.this, ErrorMessages.describe(arg0, SelectBidActivityCopy.this));
            }
        });
        quest.setTag("tag");
        DSLApplication.getRequestQueue().add(quest);
    }

    /**
     * Same checks as requestSmsCode plus a non-empty SMS code. On success the loading dialog stays
     * up across the next three tasks, until a handler hides it or the detail screen opens.
     */
    public void submitBind() {
        idCardNo = txtCardNum.getText().toString();
        idCardNo = idCardNo.toUpperCase();
        phone = resetPwdPhonenum.getText().toString();
        captchaCode = txtKaptchaCode.getText().toString();
        smsCode = phoneCode.getText().toString();
        if (TextUtils.isEmpty(idCardNo)) {
            ToastUtil.showShortToast(this, "请输入身份证号");
        } else {
            String resultNum = "";
            try {
                resultNum = NetworkUtils2.validateIdCard(idCardNo);
            } catch (NumberFormatException | ParseException | java.text.ParseException e) {
                // a failed id card check does not stop the remaining checks
            }
            if (!"".equals(resultNum)) {
                ToastUtil.showShortToast(this, resultNum);
            } else {
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                } else {
                    if (TextUtils.isEmpty(captchaCode)) {
                        ToastUtil.showShortToast(this, "请输入图形验证码");
                    } else {
                        if (TextUtils.isEmpty(smsCode)) {
                            ToastUtil.showShortToast(this, "请输入手机验证码");
                        } else {
                            showLoading();
                            ExecutorManager.getInstance().getFixedExecutor().execute(new SubmitBindTask());
                        }

                    }
                }
            }
        }
    }

    /**
     * Also run from the captcha tap when no sid exists yet.
     */
    private class InitSessionTask implements Runnable {

        @Override
        public void run() {
            response = BidCardApi.login(ApiUrls.accountLoginPageUrl);
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

    private class SendSmsCodeTask implements Runnable {
        @Override
        public void run() {
            response = BidCardApi.sendSms(ApiUrls.sendSmsUrl, sid, captchaCode, phone);
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    }

    /**
     * Sends every form value with sid and token; handleSubmitResult continues the chain from its
     * reply.
     */
    private class SubmitBindTask implements Runnable {
        @Override
        public void run() {
            response = BidCardApi.loginWithCaptcha(ApiUrls.accountLoginUrl, sid,
                    captchaCode, phone, idCardNo, smsCode, token);
            Message msg = new Message();
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }

    /**
     * Runs only after a "0000" login reply and posts message 4.
     */
    private class FetchResultTask implements Runnable {
        @Override
        public void run() {
            response = BidCardApi.requestAuthorizeToken(ApiUrls.authorizeUrl);
            Message msg = new Message();
            msg.what = 4;
            handler.sendMessage(msg);
        }
    }

    /**
     * Queries with the phone and id card number captured at submit time and posts message 5.
     */
    private class BidQueryTask implements Runnable {
        @Override
        public void run() {
            response = BidCardApi.queryLatestBidCard(ApiUrls.queryBidTimesUrl,
                    phone, idCardNo);
            Message msg = new Message();
            msg.what = 5;
            handler.sendMessage(msg);
        }
    }

    /**
     * Locks the get-code button while it counts down and unlocks it with a retry label when it
     * finishes.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetcode.setText("重新获取");
            btnGetcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetcode.setClickable(false);
            // Integer division drops the fraction, e.g. 45300 ms left shows 45 with the seconds
            // suffix.
            btnGetcode.setText((millisUntilFinished / 1000) + "秒");
        }
    }

    /**
     * Reuses one dialog: it is shown before its title, image and button are set, and the click
     * listener is replaced on every call.
     */
    public void showErrorTip(String msg) {
        if (tipDialog == null) {
            tipDialog = new TitleContentDialog(this);
        }
        tipDialog.show();
        tipDialog.setTitle(msg).setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .hideContent().setButtonText("确定");
        tipDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                tipDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the button after the screen is gone.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
            smsCountDownTimer = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }

    /**
     * Single click entry for the five bound views. A captcha tap reloads the image when a session
     * exists and otherwise restarts the session, which loads a captcha once it succeeds.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.kaptcha_img, R.id.btn_getcode, R.id.submit_btn, R.id.txt_creatbid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.kaptcha_img:
                if (sid != null) {
                    ExecutorManager.getInstance().getFixedExecutor().execute(new LoadCaptchaTask());
                } else {
                    ExecutorManager.getInstance().getFixedExecutor().execute(new InitSessionTask());
                }
                break;
            case R.id.btn_getcode:
                requestSmsCode();
                break;
            case R.id.submit_btn:
                submitBind();
                break;
            case R.id.txt_creatbid:
                // Opens CreateNewBindActivity without finishing, so Back returns to this form.
                startActivity(new Intent(SelectBidActivityCopy.this, CreateNewBindActivity.class));
                break;
            default:
                break;
        }
    }
}
