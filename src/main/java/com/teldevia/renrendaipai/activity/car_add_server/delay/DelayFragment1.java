/*
 * Runs a form screen for one kind of application: it collects a name, phone number, SMS code, a
 * validity date and a bid number, then posts them with type "9". A background thread loads a
 * captcha image with its own HTTP client, stores the session cookie in AppState.sessionId and
 * posts message 0 to the handler. A second thread asks BidCardApi for an SMS code, leaves the raw
 * JSON in responseJson and posts message 1, which the handler parses into submitResult. The
 * submission and the voice-code request go through Volley GsonRequests tagged with this fragment,
 * so onDestroyView can cancel them together. submitResult is shared by both the SMS reply and the
 * submission reply, so each handler reads it right after its own assignment.
 */
package com.teldevia.renrendaipai.activity.car_add_server.delay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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

import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DelayFragment1 extends Fragment implements
        DatePicker.OnDateChangedListener {

    /**
     * Written by smsRunnable on its worker thread and read only by the handler after message 1
     * arrives; null or empty means no usable reply.
     */
    private String responseJson = null;
    /**
     * Holds whichever reply was parsed last: the SMS-code reply from the handler or the submission
     * reply from Volley. handleSmsResponse and handleSubmitResponse both read it, so each must run
     * directly after its own assignment.
     */
    private MyCarSubmitModel submitResult = null;
    private int retryLimit = 100;
    /**
     * Created lazily on the first showLoading call and reused afterwards; it covers only the
     * submission request and is hidden by both of its listeners.
     */
    private AnimatedLoadingDialog loadingDialog = null;
    /**
     * Created lazily in sendSmsCode; the handler dismisses it on every message, including captcha
     * loads that were not started by an SMS request.
     */
    private ProgressDialog progressDialog = null;

    Unbinder unbinder;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.txt_3)
    TextView txt3;
    @BindView(R.id.txt_4)
    TextView txt4;
    @BindView(R.id.txt_5)
    TextView txt5;

    @BindView(R.id.regist_txt_code)
    ClearEditText registTxtCode;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    //添加验证码图形验证码功能
    private boolean needKaptcha = false;
    /**
     * This captcha row is made visible only after the server answers an SMS request with "1026";
     * from then on validatePhoneAndSend requires a captcha entry.
     */
    @BindView(R.id.layout_chapt_cood)
    LinearLayout layoutChaptCood;
    @BindView(R.id.kaptcha_img)
    ImageView kaptchaImg;
    @BindView(R.id.regist_txt_kaptcha_code)
    EditText registTxtKaptchaCode;
    /**
     * Value of the last Set-Cookie header of the captcha response. The part before the first ';'
     * becomes AppState.sessionId; for example "k=v; Path=/" gives "k=v".
     */
    private String cookieHeader;
    private InputStream captchaStream;
    /**
     * Decoded on the loader thread and applied to kaptchaImg by the handler; if decoding yields
     * null, the image on screen stays as it was.
     */
    private Bitmap captchaBitmap;

    @BindView(R.id.clapin_name)
    ClearEditText clapinName;
    @BindView(R.id.clapin_phone)
    ClearEditText clapinPhone;
    @BindView(R.id.txt_6)
    TextView txt6;
    @BindView(R.id.txtValdiy)
    TextView txtValdiy;
    /**
     * year, month and dayOfMonth hold the date chosen so far. month is 1-based (1 to 12), while
     * Calendar and DatePicker use 0 to 11, so it is converted in initCurrentDate, showDatePicker
     * and onDateChanged.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * Set only when the date dialog is confirmed; the submission reads the text of txtValdiy
     * instead.
     */
    private String selectedDate;
    @BindView(R.id.txt_voice_sms)
    TextView txtVoiceSms;

    private String realName;
    private String phone;
    private String validateCode;
    private String kaptchaCode;
    private ImageView noticeIcon;
    private TextView headerText;
    private WheelView2 wheelView;
    private PopupWindow popupWindow;
    private String validity = null;
    private String bidNumber = "";
    /**
     * Sent unchanged as the "type" parameter of every submission.
     */
    private String submitType = "9";
    @BindView(R.id.txt_7)
    TextView txt7;
    @BindView(R.id.txtBidNumber)
    ClearEditText txtBidNumber;
    @BindView(R.id.regist_btn_getcode)
    TextView registBtnGetcode;

    /**
     * Created in initView but started only by a successful SMS reply, so the get-code button stays
     * clickable until then.
     */
    private SmsCountDownTimer countDownTimer;

    private View rootView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife binds every @BindView field against this view,
        // and unbinder releases them in onDestroyView.
        rootView = inflater.inflate(R.layout.delayfragment1, null);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView runs here because it needs both the bound views and getActivity for the captcha
        // thread's network check.
        initView();
    }

    private void initView() {

        registBtnGetcode.setText(Html.fromHtml("<font color='#e7161c'><u>获取验证码</u></font>"));
        txtVoiceSms.setText(Html.fromHtml("收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>"));
        txt2.setText(Html.fromHtml("<font color='#e7161c'>*</font> 办理姓名"));
        txt3.setText(Html.fromHtml("<font color='#e7161c'>*</font> 手机号"));
        txt4.setText(Html.fromHtml("<font color='#e7161c'>*</font> 图形验证码"));
        txt5.setText(Html.fromHtml("<font color='#e7161c'>*</font> 验证码"));
        txt6.setText(Html.fromHtml("<font color='#e7161c'>*</font> 额度有效期"));
        txt7.setText(Html.fromHtml("<font color='#e7161c'>*</font> 投标号"));

        // The phone and name fields are prefilled from AppState only when the stored value is
        // non-null and non-empty; otherwise they keep the layout's content.
        String userPhone = AppState.phoneNumber;
        if (userPhone != null && !"".equals(userPhone))
            clapinPhone.setText(AppState.phoneNumber);

        String userName = AppState.nickname;
        if (userName != null && !"".equals(userName))
            clapinName.setText(AppState.nickname);

        // 60000 ms in total with 1000 ms steps gives a countdown of about sixty ticks. The captcha
        // starts loading at once so the image is ready if the server later demands it.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
        //启动验证码加载线程
        new Thread(new CaptchaLoader()).start();

        //初始化当前日期
        initCurrentDate();
    }

    /**
     * 以当前日期初始化年月日
     */
    private void initCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is stored here as 1.
        month = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.get(Calendar.DATE);
    }

    private void showDatePicker() {

        /**
         * 选择日期
         */
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // 取消
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        // 确定
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Digits are not padded: a month of 3 and a day of 7 end in "-3-7". This text in
                // txtValdiy is what validateAndSubmit later sends as "info".
                StringBuffer date = new StringBuffer();
                date.append(year).append("-").append(month).append("-").append(dayOfMonth);
                selectedDate = date.toString();
                txtValdiy.setText(selectedDate);
                dialog.dismiss();

            }
        });

        AlertDialog alertDialog = builder.create();

        View view = View.inflate(getContext(), R.layout.date_picker_dialog, null);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        alertDialog.setTitle("设置日期");
        alertDialog.setView(view);
        alertDialog.show();
        // init runs after show and passes month - 1 because DatePicker counts months from 0.
        // Passing this makes every wheel change update the fields at once, so cancelling keeps the
        // new fields but leaves txtValdiy unchanged, and the next dialog opens at that date.
        datePicker.init(year, month - 1, dayOfMonth, this);
    }

    /**
     * 验证输入并提交申请
     */
    public void validateAndSubmit() {

        // All inputs are copied into fields first because submitApplication builds its parameters
        // from these fields and not from the views.
        realName = clapinName.getText().toString().trim();
        phone = clapinPhone.getText().toString().trim();
        validateCode = registTxtCode.getText().toString().trim();
        validity = txtValdiy.getText().toString().trim();
        bidNumber = txtBidNumber.getText().toString().trim();
        // Checks run in a fixed order; the first failure shows a toast and returns, so at most one
        // message appears per tap. The captcha text is not checked here.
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
        // The format check shows a toast but does not shake the field.
        if (!NetworkUtils2.isPhoneValid(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(validateCode)) {
            registTxtCode.shake();
            ToastUtil.showShortToast(getActivity(), "请输入手机验证码!");
            return;
        }
        if (TextUtils.isEmpty(validity)) {
            ToastUtil.showShortToast(getActivity(), "请选择额度有效期");
            return;
        }

        if (TextUtils.isEmpty(bidNumber)) {
            ToastUtil.showShortToast(getActivity(), "请输入投标号");
            txtBidNumber.shake();
            return;
        }

        // The loading dialog must be shown before the request, because both Volley listeners hide
        // it.
        showLoading();
        submitApplication();

    }


    /**
     * 显示加载进度条
     */
    public void showLoading() {
        if (null == loadingDialog) {
            loadingDialog = new AnimatedLoadingDialog(getActivity());
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载进度
     */
    public void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 隐藏进度条
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 发送手机验证码
     */
    public void sendSmsCode() {
        // The progress dialog is created once and dismissed by the handler when the worker thread
        // posts its result.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("请稍后...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
        // The worker thread reads the phone and kaptchaCode fields, so validatePhoneAndSend must
        // set them before this call.
        new Thread(smsRunnable).start();
    }


    /**
     * 语音验证码
     */
    public void onVoiceSmsClick() {
        // Only a non-empty phone is required here; no format check is made before the voice-code
        // request.
        String mobilePhone = clapinPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobilePhone)) {
            ToastUtil.showShortToast(getActivity(), "请输入手机号");
            return;
        }
        requestVoiceCode(mobilePhone);
    }

    /**
     * 请求服务器，申请额度
     */
    public void submitApplication() {
        // Form fields map to the server keys as follows: date to "info", bid number to "remark",
        // and the fixed submitType to "type". The current AppState.token is sent as it is.
        Map<String, String> params = new HashMap<String, String>();
        params.put("owner.realName", realName);
        params.put("owner.phone", phone);
        params.put("validateCode", validateCode);
        params.put("info", validity);
        params.put("remark", bidNumber);
        params.put("type", submitType);
        params.put("token", AppState.token);
        GsonRequest<MyCarSubmitModel> request = new GsonRequest<MyCarSubmitModel>(Request.Method.POST, ApiUrls.applyCarServerUrl, MyCarSubmitModel.class, params, new Response.Listener<MyCarSubmitModel>() {
            @Override
            public void onResponse(MyCarSubmitModel response) {
                hideLoading();
                submitResult = response;
                // submitResult is overwritten here and read at once by handleSubmitResponse.
                handleSubmitResponse();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                // Both outcomes hide the loading dialog; on failure ErrorMessages turns the
                // VolleyError into the text shown.
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }


        });
        // All requests from this fragment are tagged with the fragment itself, so they can be
        // cancelled together through the request queue.
        request.setTag(this);
        DSLApplication.getRequestQueue().add(request);

    }

    /**
     * A null reply is ignored. An error code of "0000" opens the voice-code notice; any other code
     * shows the server's message.
     */
    public void handleVoiceResult(Voice_Model result) {
        if (result != null && !"".equals(result)) {
            if ("0000".equals(result.getErrorCode())) {
                showVoiceCodeDialog();
            } else {
                ToastUtil.showShortToast(getActivity(),result.getErrorMsg());
            }
        }
    }

    /**
     * 获取验证码验证手机号格式
     */
    public void validatePhoneAndSend() {
        // Writes the phone and kaptchaCode fields that smsRunnable reads on its thread.
        phone = clapinPhone.getText().toString().trim();
        kaptchaCode = registTxtKaptchaCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            clapinPhone.shake();
            ToastUtil.showShortToast(getActivity(), "手机号不能为空");
            return;
        }
        if (!NetworkUtils2.isPhoneValid(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入正确的手机号");
            return;
        }
        // The captcha entry is required only after a "1026" reply; kaptchaCode is still sent on
        // every request, even when empty.
        if (needKaptcha) {
            String s = registTxtKaptchaCode.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastUtil.showShortToast(getActivity(), "请输入图形验证码!");
                return;
            } else {
                sendSmsCode();
            }
        } else {
            sendSmsCode();
        }
    }

    /**
     * 保存登录信息
     */
    public void saveLoginInfo() {
        // Copies the login data from the submission reply into AppState. A NullPointerException
        // from missing data is caught, which silently skips every remaining step, including saving
        // and the push upload.
        try {
            AppState.token = submitResult.getData().getToken();
            AppState.phoneNumber = submitResult.getData().getUserName();
            AppState.platformType = submitResult.getData().getUserType();
            AppState.nickname = submitResult.getData().getRealName();
            AppState.userId = "" + submitResult.getData().getUserId();
            AppState.loginNickName = submitResult.getData().getNickName();
            AppState.loginHeadUrl = submitResult.getData().getHeadUrl();
            AppState.realName = submitResult.getData().getUnionid();
            AppState.currentPage = 1;
            AppState.shareCount = "0";
            AppState.isFirstLogin = submitResult.getData().getIsFirstLogin();
            AppState.attribution = submitResult.getData().getAttribution();

            // Registers the user id as the JPush alias, passing 0 as the sequence number.
            JPushInterface.setAlias(getActivity().getApplicationContext(), 0, "" + submitResult.getData().getUserId());

            // The login data is stored in the private "ZD_DENGLU" preferences; commit writes
            // synchronously.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ZD_DENGLU", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("check", true);
            editor.putString("name", AppState.phoneNumber);
            editor.putString("token", AppState.token);
            editor.putString("userType", AppState.platformType);
            editor.commit();

            // The push registration ID is uploaded only when JPush has already produced a
            // non-empty one.
            String registrationId = JPushInterface.getRegistrationID(getActivity());
            // 上传推送注册ID
            if (!TextUtils.isEmpty(registrationId)) {
                DataUploader.uploadRegistrationId(registrationId);
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * 处理提交申请的响应
     */
    public void handleSubmitResponse() {
        // On "0000", saveLoginInfo runs only when no token exists yet, so an existing session is
        // left alone. The success dialog is shown whether or not saving worked.
        if ("0000".equals(submitResult.getErrorCode())) {
            String token = AppState.token;
            if (token == null || "".equals(token)) {
                saveLoginInfo();
            }
            showSuccessDialog();
        } else {
            ToastUtil.showShortToast(getActivity(),submitResult.getErrorMsg());
        }
    }

    /**
     * 提交成功
     */
    public void showSuccessDialog() {
        // The dialog is shown before its content is set. The first button only finishes the
        // activity; the second opens MyCarOrderActivity and then finishes.
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.show();
        dialog.setContent("您的申请已成功提交，工作人员会在1个工作日内联系您核实办理，请保持手机畅通。").setTopImage(getResources().getDrawable(R.mipmap.top_img_ok)).setTitle("申请已提交").setButton1Text("返回").setButton2Text("查看订单");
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
     * 加载验证码线程
     */
    private class CaptchaLoader implements Runnable {
        @Override
        public void run() {
            // Without a network, nothing is loaded and no message is posted, so the image stays
            // unchanged until it is tapped again.
            if (NetworkUtils2.isNetworkAvailable(getActivity())) {
                String imageUrl = ApiUrls.captchaImageUrl;
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet get = new HttpGet(imageUrl);
                try {
                    // Each run uses its own DefaultHttpClient. Any exception, such as a missing
                    // Set-Cookie header or a cookie without ';', is swallowed, and no message is
                    // sent.
                    HttpResponse httpResponse = httpClient.execute(get);
                    Header header = httpResponse.getLastHeader("Set-Cookie");
                    cookieHeader = header.getValue();
                    HttpEntity entity = httpResponse.getEntity();
                    captchaStream = entity.getContent();
                    captchaBitmap = BitmapFactory.decodeStream(captchaStream);
                    captchaStream.close();
                    // Message 0 is posted only when a cookie came back; a decoded image without a
                    // cookie is not shown.
                    if (!TextUtils.isEmpty(cookieHeader)) {
                        AppState.sessionId = cookieHeader.substring(0, cookieHeader.indexOf(";"));
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                } finally {
                    // The finally block shuts down this run's connection manager on success and
                    // failure alike.
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }
    }

    /**
     * 向服务器请求语音短信验证码
     *
     * @param mobilePhone
     */
    public void requestVoiceCode(String mobilePhone) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", mobilePhone);
        // The same "36" type is sent by smsRunnable for the text-message code.
        params.put("type", "36");
        GsonRequest<Voice_Model> request = new GsonRequest<Voice_Model>(Request.Method.POST, ApiUrls.sendVoiceCodeUrl, Voice_Model.class, params, new Response.Listener<Voice_Model>() {
            @Override
            public void onResponse(Voice_Model response) {
                handleVoiceResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        request.setTag(this);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * 请求服务器，发送手机验证码
     */
    Runnable smsRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on a worker thread and blocks there. Message 1 is posted even when the call
            // returns null, so the handler always gets to dismiss the progress dialog.
            responseJson = BidCardApi.postSmsCode(ApiUrls.sendMobileCodeUrl, kaptchaCode, AppState.token, phone, "36");
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * One handler receives the results of both background threads: what 0 means a captcha image,
     * and what 1 means an SMS reply. It runs on the looper of the thread that built the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the view is gone, the message is dropped so that no bound view is touched after
            // unbinding.
            if (getView() == null) {
                return;
            }
            dismissProgress();
            if (msg.what == 0) {//加载验证码
                // The session id is derived again from the same cookie that the loader already
                // cut.
                AppState.sessionId = cookieHeader.substring(0, cookieHeader.indexOf(";"));
                try {
                    if (captchaBitmap != null) {
                        kaptchaImg.setImageBitmap(captchaBitmap);
                    }
                } catch (NullPointerException e) {
                }
            }
            if (msg.what == 1) {
                // Empty JSON and unparsable JSON both show the same network-error toast, and
                // handleSmsResponse is not called.
                if (responseJson != null && !"".equals(responseJson)) {
                    try {
                        Gson gson = new Gson();
                        submitResult = gson.fromJson(responseJson, MyCarSubmitModel.class);
                    } catch (Exception e) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.net_error2));
                        return;
                    }
                    handleSmsResponse();
                } else {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.net_error2));
                }
            }
        }
    };

    /**
     * 处理服务器发送短信响应事件
     */
    public void handleSmsResponse() {
        // "0000" starts the 60-second countdown. "1026" sets needKaptcha and shows the captcha
        // row, so the next request needs the captcha text. Any other code shows the server's
        // message.
        if (submitResult.getErrorCode().equals("0000")) {
            countDownTimer.start();
            ToastUtil.showShortToast(getActivity(),"验证码发送成功，请注意查收!");
        } else if (submitResult.getErrorCode().equals("1026")) {//需要图形验证码
            needKaptcha = true;
            layoutChaptCood.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast(getActivity(),"请输入图形验证码");
        } else {
            ToastUtil.showShortToast(getActivity(), submitResult.getErrorMsg());
        }
    }

    /**
     * 语音验证码弹出框
     */
    public void showVoiceCodeDialog() {
        final TitleContentDialog titleDialog = new TitleContentDialog(getActivity());
        titleDialog.show();
        // hideTopImage returns the dialog, so the content, title and button text are chained onto
        // it after show.
        titleDialog.hideTopImage().setContent("我们将以电话的方式告知你验证码，请注意接听").setTitle("语音验证码").setButtonText("我知道了");
        titleDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (titleDialog != null)
                    titleDialog.dismiss();
            }
        });
    }

    /**
     * One method dispatches every bound click; tapping the captcha image starts a fresh loader
     * thread and replaces the image.
     */
    @OnClick({R.id.kaptcha_img, R.id.regist_btn_getcode, R.id.submit_btn, R.id.txtValdiy,R.id.txt_voice_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kaptcha_img://加载验证码
                new Thread(new CaptchaLoader()).start();
                break;
            case R.id.regist_btn_getcode:
                validatePhoneAndSend();
                break;
            case R.id.submit_btn:
                validateAndSubmit();
                break;
            case R.id.txtValdiy://设置有效期
                showDatePicker();
                break;
            case R.id.txt_voice_sms:
                onVoiceSmsClick();
                break;
        }
    }

    /**
     * Drives the get-code button during the wait between SMS requests; it touches views, so it is
     * cancelled in onDestroyView.
     */
    class SmsCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔时间
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //倒计时完毕时被调用
            registBtnGetcode.setText(Html.fromHtml("<font color='#e7161c'><u>重新获取</u></font>"));
            // Once the countdown ends, the button can be tapped again and the voice-code link is
            // shown as a fallback.
            registBtnGetcode.setClickable(true);
            txtVoiceSms.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is turned off on every tick. The seconds use integer division, so 59400
            // ms shows "59秒".
            registBtnGetcode.setClickable(false);
            //设置文本显示
            registBtnGetcode.setText((millisUntilFinished / 1000) + "秒");
        }
    }

    @Override
    public void onDestroyView() {
        // The timer, queued requests and any pending handler messages are cleared before
        // unbinding, so that late ticks or results do not touch views that ButterKnife has released.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        DSLApplication.getRequestQueue().cancelAll(this);
        handler.removeCallbacksAndMessages(null);
        // Unbinding happens last, after every source of late callbacks has been stopped.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        // DatePicker gives a 0-based month, which is stored 1-based. Only the fields change here;
        // the text changes when the dialog is confirmed.
        this.month = monthOfYear + 1;
        this.dayOfMonth = dayOfMonth;
    }
}
