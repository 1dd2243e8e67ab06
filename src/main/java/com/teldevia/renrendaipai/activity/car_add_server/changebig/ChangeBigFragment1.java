/*
 * Collects a name, a phone number, an optional picture captcha, an SMS code, one of three detail
 * options and a remark, then posts them as a service application. A plain thread fetches the
 * captcha image with Apache HttpClient and keeps its session cookie, and another thread requests
 * the SMS code. Both hand their results to messageHandler, which updates views only while the
 * fragment's view still exists. Voice codes and the final form go through Volley GsonRequests on
 * the application's request queue. attemptGetSmsCode and submitForm fill shared fields such as
 * phone, kaptchaInput and realName, which the background threads and requests read later.
 */
package com.teldevia.renrendaipai.activity.car_add_server.changebig;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.car_add_server.MyCarOrderActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.model.MyCarSubmitModel;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.style.WheelView2;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DataUploader;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.google.gson.Gson;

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

public class ChangeBigFragment1 extends Fragment {

    /**
     * Holds the binding returned by ButterKnife.bind, which onDestroyView releases.
     */
    Unbinder unbinder;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.clapin_name)
    ClearEditText clapinName;
    @BindView(R.id.txt_3)
    TextView txt3;
    @BindView(R.id.clapin_phone)
    ClearEditText clapinPhone;
    @BindView(R.id.txt_4)
    TextView txt4;
    @BindView(R.id.regist_txt_kaptcha_code)
    EditText registTxtKaptchaCode;
    @BindView(R.id.kaptcha_img)
    ImageView kaptchaImg;
    @BindView(R.id.txt_5)
    TextView txt5;
    @BindView(R.id.regist_txt_code)
    ClearEditText registTxtCode;
    @BindView(R.id.regist_btn_getcode)
    TextView registBtnGetcode;
    @BindView(R.id.txt_voice_sms)
    TextView txtVoiceSms;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.txt_11)
    TextView txt_11;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.txt_12)
    TextView txt_12;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.txt_13)
    TextView txt_13;
    private View rootView;
    @BindView(R.id.allow_num)
    TextView allowNum;
    private PopupWindow popupWindow;
    private TextView tipText;
    private ImageView arrowImage;
    private WheelView2 wheelView;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.layout_chapt_cood)
    LinearLayout layoutChaptCood;
    /**
     * Created once in initView and started only after the server accepts an SMS code request.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Captcha text read in attemptGetSmsCode and sent by requestRunnable on another thread; it is
     * sent even when the captcha row is hidden, in which case it may be empty.
     */
    private String kaptchaInput;
    private InputStream captchaStream;
    /**
     * Written by CaptchaLoader on its background thread and read on the handler's thread after
     * message 0.
     */
    private Bitmap captchaBitmap;
    /**
     * Value of the last Set-Cookie header of the captcha response; the part before its first
     * semicolon becomes AppState.sessionId.
     */
    private String cookieHeader;
    private String phone;
    private String realName;
    private String smsCode;
    /**
     * Raw reply of the SMS code request; null or empty is treated as a network error by the
     * handler.
     */
    private String responseJson = null;
    /**
     * Shared by the SMS code path and the submit path, so whichever reply arrives last overwrites
     * it before its handler method reads it.
     */
    private MyCarSubmitModel submitModel = null;
    /**
     * Matches the "/100" counter shown by the text watcher.
     */
    private int maxContentLength =  100;
    private AnimatedLoadingDialog loadingDialog = null;
    private ProgressDialog progressDialog = null;
    /**
     * False until an SMS code reply carries error code 1026; nothing in this class sets it back,
     * so every later request must include captcha text.
     */
    private boolean needKaptcha = false;
    /**
     * Stays null until one of the three option images is tapped, and submitForm refuses the form
     * while it is null or empty.
     */
    private String infoType = null;
    private String remark = "";
    /**
     * Sent unchanged as the "type" form parameter.
     */
    private String submitType = "7";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the container's layout params are not applied; binding
        // then wires every @BindView field and the @OnClick method to this view.
        View v = inflater.inflate(R.layout.changebigfragment1, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs only after onCreateView has bound the views, so initView can use them.
        initView();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick and onFinish from writing to the button after it is unbound.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Pending captcha and SMS results are removed before unbinding, and handleMessage ignores
        // results that arrive after the view is gone, so it never writes to cleared views.
        messageHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Fetches the captcha image off the main thread and keeps its cookie; it does nothing without
     * a network, and any exception is swallowed, leaving the old image shown and sending no
     * message.
     */
    private class CaptchaLoader implements Runnable {

        @Override
        public void run() {
            if (NetworkUtils2.isNetworkAvailable(getActivity())) {
                String captchaUrl = ApiUrls.captchaImageUrl;

                HttpClient client = new DefaultHttpClient();
                HttpGet getMethod = new HttpGet(captchaUrl);

                HttpResponse response = null;
                try {
                    response = client.execute(getMethod);

                    // If the response has no such header, the exception that follows is caught
                    // below and no message is sent.
                    Header cookieHeader0 = response.getLastHeader("Set-Cookie");
                    cookieHeader = cookieHeader0.getValue();

                    HttpEntity entity = response.getEntity();
                    captchaStream = entity.getContent();
                    // BitmapFactory returns null for data it cannot decode, which the handler
                    // checks before showing the image.
                    captchaBitmap = BitmapFactory.decodeStream(captchaStream);
                    captchaStream.close();

                    // Message 0 is sent only with a non-empty cookie; for example "k=v; Path=/"
                    // gives a sessionId of "k=v".
                    if (!TextUtils.isEmpty(cookieHeader)) {
                        AppState.sessionId = cookieHeader.substring(0, cookieHeader.indexOf(";"));

                        Message msg = new Message();
                        msg.what = 0;
                        messageHandler.sendMessage(msg);
                    }

                } catch (Exception e) {

                } finally {
                    // Releases the connection whether or not execute succeeded; each load builds
                    // its own client.
                    client.getConnectionManager().shutdown();
                }

            }
        }

    }

    /**
     * Blocking POST of the SMS code request on a background thread; it always posts message 1,
     * even when the reply is null, so the handler can dismiss the progress dialog.
     */
    Runnable requestRunnable = new Runnable() {

        @Override
        public void run() {
            responseJson = BidCardApi.postSmsCode(ApiUrls.sendMobileCodeUrl, kaptchaInput, AppState.token, phone, "36");

            Message msg = new Message();
            msg.what = 1;
            messageHandler.sendMessage(msg);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Message 0 means the captcha has loaded, and message 1 means the SMS reply is in
     * responseJson.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Dismissed before the view check, so the dialog closes even when the view is already
            // gone.
            dismissProgress();

            if (getView() == null) {
                return;
            }

            if (msg.what == 0) {
                // Uses the same cookie as the loader, so this repeats the same sessionId value.
                AppState.sessionId = cookieHeader.substring(0, cookieHeader.indexOf(";"));
                try {
                    if (captchaBitmap != null) {
                        kaptchaImg.setImageBitmap(captchaBitmap);
                    }
                } catch (NullPointerException e) {

                }
            }

            if (msg.what == 1) {

                // An empty reply shows the network error toast, and the countdown is not started.
                if (responseJson == null || "".equals(responseJson)) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.net_error2));
                    return;
                }

                // Malformed JSON also ends with the network error toast, leaving submitModel
                // unchanged.
                try {
                    Gson gson = new Gson();
                    submitModel = gson.fromJson(responseJson, MyCarSubmitModel.class);
                } catch (Exception e) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.net_error2));
                    return;
                }

                handleSmsCodeResponse();
            }
        }
    };

    /**
     * Sets the labels with a red asterisk, pre-fills the name and phone from AppState, creates the
     * timer, starts the first captcha load and caps the remark length.
     */
    private void initView(){
        registBtnGetcode.setText(Html.fromHtml("<font color='#e7161c'><u>获取验证码</u></font>"));
        txtVoiceSms.setText(Html.fromHtml("收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>"));

        txt2.setText(Html.fromHtml("<font color='#e7161c'>*</font> 办理姓名"));
        txt3.setText(Html.fromHtml("<font color='#e7161c'>*</font> 手机号"));
        txt4.setText(Html.fromHtml("<font color='#e7161c'>*</font> 图形验证码"));
        txt5.setText(Html.fromHtml("<font color='#e7161c'>*</font> 验证码"));

        // Pre-fills only non-empty values, so an empty AppState field leaves the hint visible.
        if(AppState.phoneNumber != null && !"".equals(AppState.phoneNumber)){
            clapinPhone.setText(AppState.phoneNumber);
        }

        if(AppState.nickname != null && !"".equals(AppState.nickname)){
            clapinName.setText(AppState.nickname);
        }

        // 60000 ms in 1000 ms steps, so the button counts down from about 60 by one per second.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        new Thread(new CaptchaLoader()).start();

        content.addTextChangedListener(new TextWatcher() {

            // Latest text seen by onTextChanged; afterTextChanged uses its length to detect
            // overflow.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = maxContentLength - s.length();
                // Shows the current length, for example 37 characters gives "37/100".
                allowNum.setText(s.length()+"/100");
                selectionStart = content.getSelectionStart();
                selectionEnd = content.getSelectionEnd();
                // When input pushes the length past the limit, the excess characters just before
                // the cursor are deleted. For example, typing at position 101 deletes 100 to 101, and
                // the text is set again with the cursor put back where it was.
                if (temp.length() > maxContentLength) {
                    s.delete(selectionStart - (s.length() - maxContentLength), selectionEnd);
                    int tempSelection = selectionStart;
                    content.setText(s);
                    content.setSelection(tempSelection);
                }
            }
        });
    }


    /**
     * Reads the four text fields, then checks them in order: name, phone, phone format, SMS code
     * and detail option. The first failure shakes the field where the form does so, shows a toast
     * and returns. The remark is optional, and the captcha is not checked here.
     */
    public void submitForm() {

        realName = clapinName.getText().toString().trim();
        phone = clapinPhone.getText().toString().trim();
        smsCode = registTxtCode.getText().toString().trim();
        remark = content.getText().toString().trim();

        if (TextUtils.isEmpty(realName)) {
            clapinName.shake();
            ToastUtil.showShortToast(getActivity(), "办理人姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            clapinPhone.shake();
            ToastUtil.showShortToast(getActivity(), "手机号不能为空");
            return;
        }

        if (!NetworkUtils2.isMobileNumber(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            registTxtCode.shake();
            ToastUtil.showShortToast(getActivity(), "请输入手机验证码!");
            return;
        }

        if (infoType == null || "".equals(infoType)) {
            ToastUtil.showShortToast(getActivity(), "请选择详细信息");
            return;
        }

        // The loading dialog is shown first; both listeners in postSubmitRequest dismiss it.
        showLoading();
        postSubmitRequest();
    }

    /**
     * Builds the dialog on first use and reuses it after that; back can cancel it, but touching
     * outside cannot.
     */
    public void showLoading(){
        if(loadingDialog == null){
            loadingDialog = new AnimatedLoadingDialog(getActivity());
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading(){
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Checks for null because the handler also calls this after a captcha load, when the progress
     * dialog may never have been created.
     */
    public void dismissProgress(){
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    /**
     * Disables the get-code button and shows the seconds left while counting; when it finishes, it
     * restores a clickable underlined label and reveals the voice code link.
     */
    class CodeCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            registBtnGetcode.setText(Html.fromHtml("<font color='#e7161c'><u>重新获取</u></font>"));
            registBtnGetcode.setClickable(true);
            txtVoiceSms.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, for example 42500 ms shows 42 followed by the
            // unit suffix.
            registBtnGetcode.setClickable(false);
            registBtnGetcode.setText((millisUntilFinished / 1000)
                    + "秒");
        }
    }


    /**
     * Builds the progress dialog on first use, then starts a new thread for each call; the handler
     * dismisses the dialog when message 1 arrives.
     */
    public void showProgressAndFetch() {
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
     * 发送语音验证码
     */
    public void requestVoiceCode() {
        String phone = clapinPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入手机号");
            return;
        }
        requestVoiceSms(phone);

    }

    /**
     * 发送表单请求
     */
    public void postSubmitRequest() {
        // The token comes from AppState and may be empty for a user who is not logged in; on
        // success, handleSubmitResponse then stores the returned session.
        Map<String, String> params = new HashMap<String, String>();
        params.put("owner.realName", realName);
        params.put("owner.phone", phone);
        params.put("validateCode", smsCode);
        params.put("info", infoType);
        params.put("remark", remark);
        params.put("type", submitType);
        params.put("token", AppState.token);

        GsonRequest<MyCarSubmitModel> gsonRequest = new GsonRequest<>(Request.Method.POST,
                ApiUrls.applyCarServerUrl, MyCarSubmitModel.class, params,
                new Response.Listener<MyCarSubmitModel>() {

                    @Override
                    public void onResponse(MyCarSubmitModel models) {
                        dismissLoading();
                        submitModel = models;
                        handleSubmitResponse();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                dismissLoading();
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(arg0, getActivity()));
            }
        });
        // Set the tag on the request.
        String tag = "tag";
        gsonRequest.setTag(tag);

        // Add the request to the RequestQueue.
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * A null reply does nothing, error code "0000" shows the voice code dialog, and any other code
     * shows the server's message.
     */
    public void handleVoiceResponse(Voice_Model model) {
        if (model == null || "".equals(model)) {

        } else if ("0000".equals(model.getErrorCode())) {
            showVoiceCodeDialog();
        } else {
            ToastUtil.showShortToast(getActivity(), model.getErrorMsg());
        }
    }

    /**
     * The countdown starts only on "0000", so after any other reply the button stays clickable for
     * another try.
     */
    public void handleSmsCodeResponse() {
        if (submitModel.getErrorCode().equals("0000")) {
            countDownTimer.start();
            ToastUtil.showShortToast(getActivity(), "验证码发送成功，请注意查收!");
        } else if (submitModel.getErrorCode().equals("1026")) {
            // the server requires the picture captcha from now on
            needKaptcha = true;
            layoutChaptCood.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast(getActivity(), "请输入图形验证码");
        } else {
            ToastUtil.showShortToast(getActivity(), submitModel.getErrorMsg());
        }
    }

    /**
     * Stores the phone and captcha text in fields before starting the thread that reads them. The
     * captcha is required only once needKaptcha is set.
     */
    public void attemptGetSmsCode() {

        phone = clapinPhone.getText().toString().trim();
        kaptchaInput = registTxtKaptchaCode.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            clapinPhone.shake();
            ToastUtil.showShortToast(getActivity(), "手机号不能为空");
            return;
        }

        if (!NetworkUtils2.isMobileNumber(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入正确的手机号");
            return;
        }

        if (needKaptcha) {
            if (TextUtils.isEmpty(registTxtKaptchaCode.getText().toString().trim())) {
                ToastUtil.showShortToast(getActivity(), "请输入图形验证码!");
                return;
            } else {

                showProgressAndFetch();
            }

        } else {
            showProgressAndFetch();
        }
    }

    /**
     * Copies the login data from the submit reply into AppState, sets the push alias to the user
     * id, saves the login flags to private preferences and uploads the push registration ID if one
     * exists. A NullPointerException anywhere skips the remaining steps, while the assignments
     * already made stay in place.
     */
    public void saveUserInfo() {
        try {

            AppState.token = submitModel.getData().getToken();
            AppState.phoneNumber = submitModel.getData().getUserName();
            AppState.platformType = submitModel.getData().getUserType();
            AppState.nickname = submitModel.getData().getRealName();
            AppState.userId = submitModel.getData().getUserId() + "";
            AppState.loginNickName = submitModel.getData().getNickName();
            AppState.loginHeadUrl = submitModel.getData().getHeadUrl();
            AppState.realName = submitModel.getData().getUnionid();
            // Resets the page counter to 1 and the share count to "0" for the new session.
            AppState.currentPage = 1;
            AppState.shareCount = "0";
            AppState.isFirstLogin = submitModel.getData().getIsFirstLogin();
            AppState.attribution = submitModel.getData().getAttribution();

            JPushInterface.setAlias(getActivity().getApplicationContext(), 0, submitModel.getData().getUserId() + "");

            SharedPreferences mPerferences = getActivity().getSharedPreferences(
                    "ZD_DENGLU", Activity.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mPerferences.edit();
            mEditor.putBoolean("check", true);
            mEditor.putString("name", AppState.phoneNumber);
            mEditor.putString("token", AppState.token);
            mEditor.putString("userType",
                    AppState.platformType);
            // commit writes synchronously before the push registration ID is read.
            mEditor.commit();
            String registrationID = JPushInterface
                    .getRegistrationID(getActivity());
            if (!TextUtils.isEmpty(registrationID)) {
                DataUploader.uploadRegistrationId(registrationID);
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Saves the returned session only when no token is stored, so an existing login in AppState is
     * left as it is.
     */
    public void handleSubmitResponse() {
        if ("0000".equals(submitModel.getErrorCode())) {
            if (AppState.token == null || "".equals(AppState.token)) {
                saveUserInfo();
            }
            showSubmitSuccessDialog();
        } else {
            ToastUtil.showShortToast(getActivity(), submitModel.getErrorMsg());
        }
    }

    /**
     * The dialog is shown before its content is set. The first button closes it and finishes the
     * host activity, and the second opens MyCarOrderActivity before finishing the host.
     */
    public void showSubmitSuccessDialog() {
        final ConfirmDialog  dialog = new ConfirmDialog(getActivity());
        dialog.show();
        dialog.setContent("您的申请已成功提交，工作人员会在1个工作日内联系您核实办理，请保持手机畅通。")
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_ok))
                .setTitle("申请已提交")
                .setButton1Text("返回")
                .setButton2Text("查看订单");
        dialog.setButtonListeners(new DialogClickListener() {

            @Override
            public void onClick() {
                dialog.dismiss();
                getActivity().finish();
            }
        }, new DialogClickListener() {

            @Override
            public void onClick() {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), MyCarOrderActivity.class));
                getActivity().finish();
            }
        });
    }

    /**
     * Posts the phone with the same "36" type as the SMS request; Volley calls both listeners on
     * the main thread.
     */
    public void requestVoiceSms(String phone){
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("type", "36");

        GsonRequest<Voice_Model> gsonRequest = new GsonRequest<>(Request.Method.POST,
                ApiUrls.sendVoiceCodeUrl, Voice_Model.class, params,
                new Response.Listener<Voice_Model>() {

                    @Override
                    public void onResponse(Voice_Model model) {
                        handleVoiceResponse(model);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(arg0, getActivity()));
            }
        });
        // Set the tag on the request.
        String tag = "tag";
        gsonRequest.setTag(tag);

        // Add the request to the RequestQueue.
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    public void showVoiceCodeDialog() {
        final TitleContentDialog dialog = new TitleContentDialog(getActivity());
        dialog.show();
        dialog.hideTopImage()
                .setContent("我们将以电话的方式告知你验证码，请注意接听")
                .setTitle("语音验证码")
                .setButtonText("我知道了");
        // The dialog has a single button, which only dismisses it.
        dialog.setButtonListeners(new DialogClickListener() {

            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }


        });
    }

    /**
     * The three option images act as one choice: each sets infoType to a fixed text, marks itself
     * checked and the other two unchecked. Tapping the captcha image starts a new loader thread,
     * which also refreshes the session cookie.
     */
    @OnClick({R.id.img_1, R.id.img_2, R.id.img_3, R.id.kaptcha_img, R.id.regist_btn_getcode, R.id.txt_voice_sms, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_1:
                infoType = "夫妻翻牌";
                img1.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                img2.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                img3.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                break;
            case R.id.img_2:
                infoType = "单身同名";
                img1.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                img2.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                img3.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                break;
            case R.id.img_3:
                infoType = "单身不同名";
                img1.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                img2.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                img3.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                break;
            case R.id.kaptcha_img:
                new Thread(new CaptchaLoader()).start();
                break;
            case R.id.regist_btn_getcode:
                attemptGetSmsCode();
                break;
            case R.id.txt_voice_sms:
                requestVoiceCode();
                break;
            case R.id.submit_btn:
                submitForm();
                break;
        }
    }
}
