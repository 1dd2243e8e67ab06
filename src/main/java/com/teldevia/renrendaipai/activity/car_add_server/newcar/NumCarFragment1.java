/*
 * Runs a form where a user enters a name and phone number, obtains an SMS or voice verification
 * code, and submits a car-service application. A worker thread fetches a picture captcha with a
 * raw HTTP GET and keeps its Set-Cookie session. Another worker thread posts the SMS-code request.
 * Both hand their results to the main thread through the handler, with message code 0 for the
 * captcha and 1 for the SMS reply. Voice codes and the final submission go through the shared
 * Volley queue, tagged with the fragment so onDestroyView can cancel them. A successful submission
 * by a user with no token stores the returned login data in AppState and preferences before the
 * success dialog opens.
 */
package com.teldevia.renrendaipai.activity.car_add_server.newcar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.car_add_server.MyCarOrderActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.model.MyCarSubmitModel;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DataUploader;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class NumCarFragment1 extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.clapin_name)
    ClearEditText clapinName;
    @BindView(R.id.clapin_phone)
    ClearEditText clapinPhone;
    @BindView(R.id.kaptcha_img)
    ImageView kaptchaImg;
    @BindView(R.id.layout_chapt_cood)
    LinearLayout layoutChaptCood;
    @BindView(R.id.regist_btn_getcode)
    TextView registBtnGetcode;
    @BindView(R.id.regist_txt_kaptcha_code)
    EditText registTxtKaptchaCode;
    @BindView(R.id.regist_txt_code)
    ClearEditText registTxtCode;
    @BindView(R.id.txt_voice_sms)
    TextView txtVoiceSms;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.txt_3)
    TextView txt3;
    @BindView(R.id.txt_4)
    TextView txt4;
    @BindView(R.id.txt_5)
    TextView txt5;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    private String ownerName; // 办理人姓名
    private String phone; // 手机号
    private String smsCode; // 手机验证码
    /**
     * Set-Cookie header value from the last captcha fetch; the part before the first ';' becomes
     * AppState.sessionId.
     */
    private String cookie;
    private InputStream kaptchaStream;
    private Bitmap kaptchaBitmap;
    /**
     * Typed captcha text, read in validateAndGetCode and sent by requestRunnable; it may be empty
     * when the captcha row was never shown.
     */
    private String kaptchaCode;
    private SmsCountdownTimer timer;
    /**
     * Raw body of the SMS-code request, written on the worker thread and parsed by the handler
     * when message 1 arrives.
     */
    private String responseBody = null;
    /**
     * Parsed result shared by two flows, the SMS-code reply (handleSmsResult) and the application
     * submission (handleSubmitResult, saveLoginInfo); each flow overwrites it just before reading
     * it.
     */
    private MyCarSubmitModel submitResult = null;
    private AnimatedLoadingDialog waitDialog = null;
    private ProgressDialog progressDialog = null;
    /**
     * Set once the server answers with code 1026; from then on validateAndGetCode requires the
     * captcha field to be filled.
     */
    private boolean needCaptcha = false; // 是否需要图形验证码
    /**
     * Sent as the type parameter of the application submission.
     */
    private String orderType = "3";

    /**
     * Main-thread receiver for the worker threads: what 0 means a captcha image and cookie
     * arrived, and what 1 means the SMS-code reply body is ready. It returns early once the view
     * is gone; otherwise it closes the progress dialog before handling either code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (getView() == null) {
                return;
            }
            dismissProgressDialog();
            if (msg.what == 0) {
                // CaptchaFetcher sends message 0 only when the cookie is non-empty, so the cookie
                // is set by the time this runs.
                AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                try {
                    // The bitmap can be null when decoding fails. A message that comes after
                    // onDestroyView finds no view and is dropped above.
                    if (kaptchaBitmap != null)
                        kaptchaImg.setImageBitmap(kaptchaBitmap);
                } catch (NullPointerException e) {
                }
            }
            if (msg.what == 1) {
                // A null or empty body shows the generic network-error toast instead of being
                // parsed.
                if (responseBody != null && !"".equals(responseBody)) {
                    try {
                        Gson gson = new Gson();
                        submitResult = gson.fromJson(responseBody, MyCarSubmitModel.class);

                    } catch (Exception e) {
                        // A body that fails to parse ends here, so neither the countdown nor the
                        // captcha row changes.
                        ToastUtil.showShortToast(getActivity(), getResources()
                                .getString(R.string.net_error2));
                        return;
                    }
                    handleSmsResult();
                } else {
                    ToastUtil.showShortToast(getActivity(), getResources()
                            .getString(R.string.net_error2));
                }
            }
        }
    };

    /**
     * Runs from onActivityCreated after the views are bound. It marks the labels with red
     * asterisks, prefills name and phone from AppState when they are set, builds the 60-second
     * countdown, and starts the first captcha fetch.
     */
    private void initView() {
        registBtnGetcode.setText(Html.fromHtml("<font color='#e7161c'>"
                + "<u>获取验证码</u>" + "</font>"));
        txtVoiceSms.setText(Html.fromHtml("收不到验证码？试一试 "
                + "<font color='#3D71DA'>" + "语音验证码" + "</font>"));
        txt2.setText(Html.fromHtml("<font color='#e7161c'>"
                + "*" + "</font>" + " 办理姓名"));
        txt3.setText(Html.fromHtml("<font color='#e7161c'>"
                + "*" + "</font>" + " 手机号"));
        txt4.setText(Html.fromHtml("<font color='#e7161c'>"
                + "*" + "</font>" + " 图形验证码"));
        txt5.setText(Html.fromHtml("<font color='#e7161c'>"
                + "*" + "</font>" + " 验证码"));
        if (!(AppState.phoneNumber == null) && !"".equals(AppState.phoneNumber)) {
            clapinPhone.setText(AppState.phoneNumber);
        }
        if (!(AppState.nickname == null) && !"".equals(AppState.nickname)) {
            clapinName.setText(AppState.nickname);
        }
        // 初始化timer
        timer = new SmsCountdownTimer(60 * 1000, 1000);
        // The captcha HTTP call blocks, so it runs on its own thread and reports back through the
        // handler.
        new Thread(new CaptchaFetcher()).start();
    }

    /**
     * Countdown for the get-code button in 1000 ms steps; the label shows whole seconds left, e.g.
     * 45300 ms left shows 45秒.
     */
    class SmsCountdownTimer extends CountDownTimer {

        public SmsCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            registBtnGetcode.setText(Html.fromHtml("<font color='#e7161c'>"
                    + "<u>重新获取</u>" + "</font>"));
            // When the countdown ends, the button becomes clickable again and the voice-code link
            // is made visible.
            registBtnGetcode.setClickable(true);
            txtVoiceSms.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off on each tick, which blocks repeat requests during the
            // countdown.
            registBtnGetcode.setClickable(false);
            registBtnGetcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Checks name, phone presence, phone format and SMS code in that order, and stops at the first
     * failure with a toast. Only when all pass does it show the wait dialog and send the
     * submission. The captcha text is not checked here.
     */
    public void checkAndSubmit() {
        ownerName = clapinName.getText().toString().trim();
        phone = clapinPhone.getText().toString().trim();
        smsCode = registTxtCode.getText().toString().trim();
        if (TextUtils.isEmpty(ownerName)) {
            clapinName.shake();
            ToastUtil.showShortToast(getActivity(), "办理人姓名不能为空");
        } else if (TextUtils.isEmpty((phone))) {
            clapinPhone.shake();
            ToastUtil.showShortToast(getActivity(), "手机号不能为空");
        } else if (!NetworkUtils2.isValidPhone(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入正确的手机号");
        } else if (TextUtils.isEmpty((smsCode))) {
            registTxtCode.shake();
            ToastUtil.showShortToast(getActivity(), "请输入手机验证码!");
        } else {
            showWaitDialog();
            submitRegistration();
        }
    }

    /**
     * Builds the loading dialog once and reuses it; the back key closes it, but a tap outside does
     * not.
     */
    public void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new AnimatedLoadingDialog(getActivity());
            waitDialog.setCancelable(true);
            waitDialog.setCanceledOnTouchOutside(false);
        }
        waitDialog.show();
    }

    public void dismissWaitDialog() {
        if (waitDialog != null)
            waitDialog.dismiss();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Shows the shared progress dialog and then sends the SMS request on a worker thread; the
     * handler dismisses the dialog when message 0 or 1 arrives.
     */
    public void requestSmsCode() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("请稍后...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
        new Thread(requestRunnable).start();
    }

    /**
     * Only checks that a phone is present, while the SMS path also validates its format.
     */
    public void onVoiceSmsClicked() {
        String phone = clapinPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入手机号");
            return;
        }
        requestVoiceSms(phone);
    }

    /**
     * Posts the form fields with the current AppState token through Volley. On success the parsed
     * model is stored and passed to handleSubmitResult; on failure a message derived from the
     * VolleyError is shown. Both paths close the wait dialog first.
     */
    public void submitRegistration() {
        String requestUrl = ApiUrls.applyCarServerUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("owner.realName", ownerName);
        params.put("owner.phone", phone);
        params.put("validateCode", smsCode);
        params.put("type", orderType);
        params.put("token", AppState.token);
        GsonRequest<MyCarSubmitModel> myReq = new GsonRequest<MyCarSubmitModel>(Request.Method.POST,
                requestUrl,
                MyCarSubmitModel.class,
                params,
                new Response.Listener<MyCarSubmitModel>() {
                    @Override
                    public void onResponse(MyCarSubmitModel response) {
                        dismissWaitDialog();
                        submitResult = response;
                        handleSubmitResult();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissWaitDialog();
                        String errorMsg = ErrorMessages.getErrorMessage(error, getActivity());
                        ToastUtil.showShortToast(getActivity(), errorMsg);
                    }
                });
        // The fragment tag lets onDestroyView cancel this request.
        myReq.setTag(this);
        DSLApplication.getRequestQueue().add(myReq);
    }

    /**
     * A null response does nothing; code 0000 opens the voice dialog, and any other code shows the
     * server's message.
     */
    public void handleVoiceResult(Voice_Model responseVoice) {
        if (responseVoice == null || "".equals(responseVoice)) {
        } else {
            if ("0000".equals(responseVoice.getErrorCode())) {
                showVoiceDialog();
            } else {
                ToastUtil.showShortToast(getActivity(), responseVoice.getErrorMsg());
            }
        }

    }

    /**
     * Stores phone and captcha text in the fields that requestRunnable reads, then requests the
     * code once the phone is valid. If the server has demanded a captcha, the captcha field must
     * also be filled in.
     */
    public void validateAndGetCode() {
        phone = clapinPhone.getText().toString().trim();
        kaptchaCode = registTxtKaptchaCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            clapinPhone.shake();
            ToastUtil.showShortToast(getActivity(), "手机号不能为空");
        } else if (!NetworkUtils2.isValidPhone(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入正确的手机号");
        } else if (needCaptcha) {
            if (TextUtils.isEmpty(registTxtKaptchaCode.getText().toString().trim())) {
                ToastUtil.showShortToast(getActivity(), "请输入图形验证码!");
            } else {
                requestSmsCode();
            }
        } else {
            requestSmsCode();
        }
    }


    /**
     * Copies the submission result's user data into AppState and sets the push alias to the user
     * id. It saves phone, token and user type to the ZD_DENGLU preferences with commit, then
     * uploads the push registration id when one exists. A NullPointerException at any step stops
     * the remaining steps without a message.
     */
    public void saveLoginInfo() {
        try {
            AppState.token = submitResult.getData().getToken();
            AppState.phoneNumber = submitResult.getData().getUserName();
            AppState.platformType = submitResult.getData().getUserType();
            AppState.nickname = submitResult.getData().getRealName();
            AppState.userId = submitResult.getData().getUserId() + "";
            AppState.loginNickName = submitResult.getData().getNickName();
            AppState.loginHeadUrl = submitResult.getData().getHeadUrl();
            AppState.realName = submitResult.getData().getUnionid();
            // Resets the paging and share counters for the new session.
            AppState.currentPage = 1;
            AppState.shareCount = "0";
            AppState.isFirstLogin = submitResult.getData().getIsFirstLogin();
            AppState.attribution = submitResult.getData().getAttribution();
            JPushInterface.setAlias(getActivity().getApplicationContext(), 0, submitResult.getData().getUserId() + "");//极光推送
            SharedPreferences.Editor sp = getActivity().getSharedPreferences("ZD_DENGLU", Context.MODE_PRIVATE).edit();
            sp.putBoolean("check", true);
            sp.putString("name", AppState.phoneNumber);
            sp.putString("token", AppState.token);
            sp.putString("userType", AppState.platformType);
            sp.commit();//使用commit方法提交
            String registrationID = JPushInterface.getRegistrationID(getActivity());
            if (!TextUtils.isEmpty(registrationID))
                DataUploader.uploadRegistrationId(registrationID);
        } catch (NullPointerException e) {

        }
    }

    //处理提交回来的数据
    public void handleSubmitResult() {
        // Code 0000 is success; login data are saved only when no token is held, so a user who is
        // already logged in keeps the current session.
        if ("0000".equals(submitResult.getErrorCode())) {
            // 未登录时保存返回的登录信息
            if (AppState.token == null || "".equals(AppState.token)) {
                saveLoginInfo();
            }
            showSuccessDialog();
        } else {
            ToastUtil.showShortToast(getActivity(), submitResult.getErrorMsg());
        }
    }

    /**
     * Both buttons close the host activity; the second button first opens the order list.
     */
    public void showSuccessDialog() {
        MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.setContent("您的申请已成功提交，工作人员会在1个工作日内联系您核实办理，请保持手机畅通。")
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_ok))
                .setTitle("申请已提交")
                .setButton1Text("返回")
                .setButton2Text("查看订单");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                getActivity().finish();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                //查看订单列表
                startActivity(new Intent(getActivity(), MyCarOrderActivity.class));
                getActivity().finish();
            }
        });
    }

    /**
     * Requests a voice-call code for the given phone with type 36, the same type the SMS request
     * sends; the result goes to handleVoiceResult.
     */
    public void requestVoiceSms(String phone) {
        String requestUrl = ApiUrls.sendVoiceCodeUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("type", "36");
        GsonRequest<Voice_Model> myReq = new GsonRequest<Voice_Model>(Request.Method.POST,
                requestUrl,
                Voice_Model.class,
                params,
                new Response.Listener<Voice_Model>() {
                    @Override
                    public void onResponse(Voice_Model response) {
                        handleVoiceResult(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errorMsg = ErrorMessages.getErrorMessage(error, getActivity());
                        ToastUtil.showShortToast(getActivity(), errorMsg);
                    }
                });
        myReq.setTag(this);
        DSLApplication.getRequestQueue().add(myReq);
    }

    // 处理短信结果
    public void handleSmsResult() {
        // 0000 starts the 60-second countdown; 1026 reveals the captcha row and makes the captcha
        // mandatory for later requests; any other code shows the server's message.
        if (submitResult.getErrorCode().equals("0000")) {
            timer.start();
            ToastUtil.showShortToast(getActivity(), "验证码发送成功，请注意查收!");
        } else if (submitResult.getErrorCode().equals("1026")) {
            // 1026：需要先输入图形验证码
            needCaptcha = true;
            layoutChaptCood.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast(getActivity(), "请输入图形验证码");
        } else {
            ToastUtil.showShortToast(getActivity(), submitResult.getErrorMsg());
        }
    }

    //内容只有一个关闭按钮的Dialog
    public void showVoiceDialog() {
        // The dialog is shown before its content is set, and its single button only dismisses it.
        final TitleContentDialog dialog = new TitleContentDialog(getActivity());
        dialog.show();
        dialog.hideTopImage()
                .setContent("我们将以电话的方式告知你验证码，请注意接听")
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

    public NumCarFragment1() {

    }

    /**
     * Worker-thread body for the SMS request: it blocks on the POST, stores the reply in
     * responseBody, and posts message 1 so that parsing happens on the main thread.
     */
    Runnable requestRunnable = new Runnable() {
        @Override
        public void run() {
            responseBody = BidCardApi.postSmsCode(ApiUrls.sendMobileCodeUrl, kaptchaCode,
                    AppState.token, phone, "36");
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };

    /**
     * Downloads the captcha image with a fresh HTTP client and keeps the Set-Cookie value so the
     * session id follows the latest captcha. It returns without a request when no network is
     * available. After any exception no message is sent, so the displayed image stays unchanged,
     * and the finally block always shuts the client's connections down.
     */
    private class CaptchaFetcher implements Runnable {

        @Override
        public void run() {
            if (!NetworkUtils2.isNetworkAvailable(getActivity()))
                return;
            String requestUrl = ApiUrls.captchaImageUrl;
            HttpClient myHttpClient = new DefaultHttpClient();

            HttpGet myHttpGet = new HttpGet(requestUrl);
            try {
                HttpResponse myHttpResponse = myHttpClient.execute(myHttpGet);
                // The session id is the text before the first ';' of the last Set-Cookie header,
                // e.g. "SID=ab12; Path=/" gives "SID=ab12".
                Header retHD = myHttpResponse.getLastHeader("Set-Cookie");
                cookie = retHD.getValue();
                HttpEntity myEntity = myHttpResponse.getEntity();
                kaptchaStream = myEntity.getContent();
                kaptchaBitmap = BitmapFactory.decodeStream(kaptchaStream);
                kaptchaStream.close();
                // Message 0 goes out only when a cookie came back, so an image is shown only for
                // responses that also carry a session.
                if (!TextUtils.isEmpty(cookie)) {
                    AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                    Message msg = new Message();
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            } catch (Exception e1) {
            } finally {
                myHttpClient.getConnectionManager().shutdown();
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already bound the views by this point, so initView can use them.
        initView();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the container argument is not used.
        View view = inflater.inflate(R.layout.numcarfragment1, null);

        // Keeps the unbinder so onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its callbacks no longer update the button.
        if (timer != null) {
            timer.cancel();
        }
        // Cancels the queued requests and drops pending result messages; one sent later finds no
        // view and the handler drops it.
        DSLApplication.getRequestQueue().cancelAll(this);
        handler.removeCallbacksAndMessages(null);
        // Unbinding comes last and nulls every bound view field after the timer, requests and
        // messages are stopped.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Tapping the captcha image fetches a new image; the other three views start the SMS-code,
     * voice-code and submit flows.
     */
    @OnClick({R.id.kaptcha_img, R.id.regist_btn_getcode, R.id.txt_voice_sms, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kaptcha_img:
                new Thread(new NumCarFragment1.CaptchaFetcher()).start();
                break;
            case R.id.regist_btn_getcode:
                validateAndGetCode();
                break;
            case R.id.txt_voice_sms:
                onVoiceSmsClicked();
                break;
            case R.id.submit_btn:
                checkAndSubmit();
                break;
        }
    }
}
