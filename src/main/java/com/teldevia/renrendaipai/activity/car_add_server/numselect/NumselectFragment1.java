/*
 * Collects an application for a custom number type (the chosen type, the applicant's name and
 * phone, an SMS code and an optional remark) and posts it to the server, handling SMS, voice and
 * image-captcha verification along the way. onCreateView binds the views, and onActivityCreated
 * then runs initViews, which fills the labels, prefills data from AppState, builds the
 * type-selection wheel popup and starts a background captcha-image fetch. Requests for an SMS code
 * run on worker threads and report back through the main-thread handler: what 0 carries the
 * captcha image and what 1 carries the SMS reply. Submission goes through Volley, and a success
 * may also adopt the returned user as the logged-in account. Mutable fields such as phone,
 * kaptchaCode, cookie, captchaBitmap, responseJson and submitResult carry data between these steps
 * and threads.
 */
package com.teldevia.renrendaipai.activity.car_add_server.numselect;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.teldevia.renrendaipai.style.WheelView2;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DataUploader;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.android.volley.Request;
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

public class NumselectFragment1 extends Fragment {
    @BindView(R.id.clapin_name)
    ClearEditText clapinName;
    @BindView(R.id.clapin_phone)
    ClearEditText clapinPhone;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.allow_num)
    TextView allowNum;
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.txt_3)
    TextView txt3;
    @BindView(R.id.regist_txt_code)
    ClearEditText registTxtCode;
    @BindView(R.id.regist_btn_getcode)
    TextView registBtnGetcode;
    @BindView(R.id.txt_voice_sms)
    TextView txtVoiceSms;
    @BindView(R.id.txt_4)
    TextView txt4;
    @BindView(R.id.kaptcha_img)
    ImageView kaptchaImg;
    @BindView(R.id.regist_txt_kaptcha_code)
    EditText registTxtKaptchaCode;
    @BindView(R.id.layout_chapt_cood)
    LinearLayout layoutChaptCood;
    @BindView(R.id.txt_5)
    TextView txt5;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.team_order_select_type)
    TextView teamOrderSelectType;
    /**
     * Stays null until the wheel's confirm button copies the centre item into it. submitForm
     * refuses to send while it is null or empty, and postSubmit posts it as "info".
     */
    private String carNumType = null;
    /**
     * Written by captchaTask on a worker thread and read by the handler when message what 1
     * arrives.
     */
    private String responseJson = null;
    /**
     * Shared by the submit reply and the SMS-code reply. handleSubmitResult and handleSmsResponse
     * each read whichever reply was stored last.
     */
    private MyCarSubmitModel submitResult = null;
    /**
     * Limits the remark length in the text watcher. The counter text there writes a literal
     * "/100", so the two must change together.
     */
    private int maxRemarkLength = 100;
    private AnimatedLoadingDialog loadingDialog = null;
    private ProgressDialog progressDialog = null;
    private SmsCountDownTimer smsCountDownTimer;
    /**
     * Stays false until the server answers an SMS request with "1026". Once it is true,
     * sendSmsCode also requires captcha text, and nothing in this class sets it back to false.
     */
    private boolean needKaptcha = false;
    /**
     * kaptchaCode is captured by sendSmsCode and read by captchaTask. cookie is set by
     * CaptchaFetcher and parsed again by the handler.
     */
    private String kaptchaCode, remark = "", cookie;
    private String realName, phone, smsCode;
    /**
     * Decoded on the CaptchaFetcher thread and shown on the main thread by the handler for what 0.
     */
    private Bitmap captchaBitmap;
    private InputStream captchaStream;
    /**
     * Fixed at "5" and posted as "type" by postSubmit; nothing in this class changes it.
     */
    private String carNumTypeCode="5";

    /**
     * Built on the first showWheelPopup call. The wheel's confirm and cancel buttons dismiss it,
     * and those buttons live inside it, so they can only be pressed after it exists.
     */
    private PopupWindow popupWindow;
    private View popupContentView;
    private WheelView2 wheelView;
    private TextView wheelConfirmText;
    private ImageView wheelCancelImage;
    Unbinder unbinder;

    /**
     * Reads the bound views, so it must run after ButterKnife binding in onCreateView;
     * onActivityCreated calls it.
     */
    private void initViews() {
        registBtnGetcode.setText(Html.fromHtml("<font color='#e7161c'><u>获取验证码</u></font>"));
        txtVoiceSms.setText(Html.fromHtml("收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>"));
        // Each required field's label gets a red asterisk through Html.fromHtml.
        txt1.setText(Html.fromHtml("<font color='#e7161c'>*</font> 靓号类型"));
        txt2.setText(Html.fromHtml("<font color='#e7161c'>*</font> 办理姓名"));
        txt3.setText(Html.fromHtml("<font color='#e7161c'>*</font> 手机号"));
        txt4.setText(Html.fromHtml("<font color='#e7161c'>*</font> 图形验证码"));
        txt5.setText(Html.fromHtml("<font color='#e7161c'>*</font> 验证码"));
        // Prefills the phone and name from AppState when they are non-empty, so a logged-in user
        // does not retype them.
        String phoneNumber = AppState.phoneNumber;
        if (phoneNumber != null && !"".equals(phoneNumber)) {
            clapinPhone.setText(AppState.phoneNumber);
        }
        String nickname = AppState.nickname;
        if (nickname != null && !"".equals(nickname)) {
            clapinName.setText(AppState.nickname);
        }

        // 60 000 ms in total with 1 000 ms ticks. onTick shows the whole seconds left, so 42 000
        // ms remaining displays as 42.
        smsCountDownTimer = new SmsCountDownTimer(60 * 1000, 1000);
        // Inflated once with no parent and reused each time the popup is shown.
        popupContentView = LayoutInflater.from(getActivity()).inflate(R.layout.whellview_carnum_select, null);
        wheelView = (WheelView2) popupContentView.findViewById(R.id.wheel);
        wheelConfirmText = (TextView) popupContentView.findViewById(R.id.right);
        wheelCancelImage = (ImageView) popupContentView.findViewById(R.id.left);
        wheelCancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                popupWindow.dismiss();
            }
        });
        // Confirm copies the centred wheel entry into both carNumType and the visible label.
        // Cancel only dismisses, which keeps the previous choice.
        wheelConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                carNumType = wheelView.getCenterItem().toString();
                teamOrderSelectType.setText(wheelView.getCenterItem().toString());
                popupWindow.dismiss();
            }
        });
        addWheelItems();
        // Fetches the captcha image on a worker thread at startup. The fetch also records the
        // session cookie into AppState.sessionId.
        Thread captchaImageThread = new Thread(new CaptchaFetcher());
        captchaImageThread.start();
        // Updates the remark counter and truncates the remark to maxRemarkLength characters.
        content.addTextChangedListener(new TextWatcher() {

            private CharSequence wordNum;//记录输入的内容
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;//实时记录输入的内容
            }

            @Override
            public void afterTextChanged(Editable s) {
                int type = maxRemarkLength;
                int number = s.length();
                // Refreshed on every change, for example "37/100". The counter is written before
                // any truncation.
                allowNum.setText(s.length()+"/100");
                selectionStart = content.getSelectionStart();
                selectionEnd = content.getSelectionEnd();
                // Example: 98 characters with 7 pasted at the end gives a length of 105 and a
                // selectionStart of 105, so the delete range is 100 to 105 and 100 characters
                // remain.
                if (wordNum.length() > maxRemarkLength) {
                    // This removes the excess characters before the cursor, so a paste that
                    // exceeds the limit by more than one is cut back in one pass.
                    s.delete(selectionStart - (s.length() - maxRemarkLength), selectionEnd);
                    int tempSelection = selectionStart;
                    // setText fires this watcher again. That second pass sees 100 characters, so
                    // it only refreshes the counter to "100/100".
                    content.setText(s);
                    content.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * The confirm button reads the entry's text, so these exact strings are what gets posted as
     * "info".
     */
    private void addWheelItems() {
        wheelView.addItem("生日靓号定制");
        wheelView.addItem("顺子号定制");
        wheelView.addItem("超级靓号定制");
    }

    /**
     * Copies the inputs into the shared fields that postSubmit reads, so postSubmit must only
     * follow this step. The type check returns first. After that, the else-if chain stops at the
     * first failed check and shows a single message. The SMS code is only checked for being
     * non-empty, and the captcha text is not checked here.
     */
    public void submitForm() {
        realName = clapinName.getText().toString().trim();
        phone = clapinPhone.getText().toString().trim();
        smsCode = registTxtCode.getText().toString().trim();
        remark = content.getText().toString().trim();
        if (carNumType == null || "".equals(carNumType)) {
            ToastUtil.showShortToast(getActivity(), "请选择靓号类型!");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            clapinName.shake();
            ToastUtil.showShortToast(getActivity(), "办理人姓名不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            clapinPhone.shake();
            ToastUtil.showShortToast(getActivity(), "手机号不能为空");
        } else if (!NetworkUtils2.isMobileNumber(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入正确的手机号");
        } else if (TextUtils.isEmpty(smsCode)) {
            registTxtCode.shake();
            ToastUtil.showShortToast(getActivity(), "请输入手机验证码!");
        } else {
            // The loading dialog appears before the request; both the success and error listeners
            // dismiss it.
            showLoadingDialog();
            postSubmit();
        }
    }

    /**
     * Created once on first use and reused afterwards. The back key can cancel it, but touching
     * outside cannot.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(getActivity());
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Showing this dialog also starts captchaTask, so calling this method is what sends the
     * SMS-code request. The handler dismisses the dialog on any message, including a captcha-image
     * message with what 0.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("请稍后...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
        new Thread(captchaTask).start();
    }

    /**
     * Only checks that the phone is non-empty; it does not check the number's format as
     * sendSmsCode does.
     */
    public void onVoiceSmsClicked() {
        String phoneNumber = clapinPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(getActivity(), "请输入手机号");
        } else {
            requestVoiceCode(phoneNumber);
        }
    }

    /**
     * Posts the fields captured by submitForm. AppState.token may be empty for a user who is not
     * logged in, and handleSubmitResult then adopts the returned account. The tag is shared with
     * requestVoiceCode's request.
     */
    public void postSubmit() {
        Map map = new HashMap();
        map.put("owner.realName", realName);
        map.put("owner.phone", phone);
        map.put("validateCode", smsCode);
        map.put("info", carNumType);
        map.put("type", carNumTypeCode);
        map.put("remark", remark);
        map.put("token", AppState.token);

        GsonRequest<MyCarSubmitModel> submitRequest = new GsonRequest<MyCarSubmitModel>(
                Request.Method.POST,
                ApiUrls.applyCarServerUrl,
                MyCarSubmitModel.class,
                map,
                new com.android.volley.Response.Listener<MyCarSubmitModel>() {
                    @Override
                    public void onResponse(MyCarSubmitModel response) {
                        dismissLoadingDialog();
                        // Stored in the shared field because handleSubmitResult and saveLoginInfo
                        // read it from there.
                        submitResult = response;
                        handleSubmitResult();
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissLoadingDialog();
                        ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(error, getActivity()));
                    }
                });
        submitRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(submitRequest);
    }

    /**
     * A null reply returns silently. "0000" opens the voice-code notice, and any other code shows
     * the server's message.
     */
    public void handleVoiceSmsResult(Voice_Model voiceResult) {
        if (voiceResult == null || "".equals(voiceResult)) {
            return;
        }
        String errorCode = voiceResult.getErrorCode();
        if ("0000".equals(errorCode)) {
            showVoiceCodeDialog();
        } else {
            ToastUtil.showShortToast(getActivity(), voiceResult.getErrorMsg());
        }
    }

    /**
     * Runs on a worker thread because BidCardApi.postSmsCode is a blocking network call. It sends
     * the phone and kaptchaCode captured by sendSmsCode (the captcha may be empty when none is
     * required) with type "36", keeps the raw reply in responseJson, and signals what 1 for the
     * handler to parse.
     */
    Runnable captchaTask = new Runnable() {
        @Override
        public void run() {
            responseJson = BidCardApi.postSmsCode(ApiUrls.sendMobileCodeUrl, kaptchaCode, AppState.token, phone, "36");
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Captures phone and kaptchaCode before validating, because captchaTask reads those fields.
     * Both branches end in showProgressDialog, which starts the request; the captcha branch only
     * adds a non-empty check on the image code.
     */
    public void sendSmsCode() {
        phone = clapinPhone.getText().toString().trim();
        kaptchaCode = registTxtKaptchaCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            clapinPhone.shake();
            ToastUtil.showShortToast(getActivity(), "手机号不能为空");
            return;
        }
        if (!NetworkUtils2.isMobileNumber(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入正确的手机号");
            return;
        }
        if (needKaptcha == false) {
            showProgressDialog();
        } else {
            String captchaCode = registTxtKaptchaCode.getText().toString().trim();
            if (TextUtils.isEmpty(captchaCode)) {
                ToastUtil.showShortToast(getActivity(), "请输入图形验证码!");
                return;
            }
            showProgressDialog();
        }
    }

    /**
     * Adopts the user in the submit reply as the logged-in account. It copies the reply data into
     * AppState, sets the push alias to the user id, persists the name, token and user type with
     * check=true, and uploads the push registration id when there is one. A NullPointerException
     * at any step is caught and stops the remaining steps silently.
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
            AppState.currentPage = 1;
            AppState.shareCount = "0";
            AppState.isFirstLogin = submitResult.getData().getIsFirstLogin();
            AppState.attribution = submitResult.getData().getAttribution();

            JPushInterface.setAlias(getActivity().getApplicationContext(), 0, "" + submitResult.getData().getUserId());
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ZD_DENGLU", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("check", true);
            editor.putString("name", AppState.phoneNumber);
            editor.putString("token", AppState.token);
            editor.putString("userType", AppState.platformType);
            // commit writes synchronously on the calling thread, which here is the main thread.
            editor.commit();

            String registrationId = JPushInterface.getRegistrationID(getActivity());
            if (!TextUtils.isEmpty(registrationId)) {
                DataUploader.uploadRegistrationId(registrationId);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * On "0000", saveLoginInfo runs only when AppState.token is empty, that is, when the form was
     * submitted without a login. The success dialog is shown either way.
     */
    public void handleSubmitResult() {
        String errorCode = submitResult.getErrorCode();
        if ("0000".equals(errorCode)) {
            String token = AppState.token;
            if (token == null || "".equals(token)) {
                saveLoginInfo();
            }
            showSuccessDialog();
        } else {
            ToastUtil.showShortToast(getActivity(), submitResult.getErrorMsg());
        }
    }

    /**
     * The content is set after show(). Both buttons finish the host activity; the second first
     * opens MyCarOrderActivity, so back does not return to this form.
     */
    public void showSuccessDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.show();
        dialog.setContent("您的申请已成功提交，工作人员会在1个工作日内联系您核实办理，请保持手机畅通。")
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_ok))
                .setTitle("申请已提交")
                .setButton1Text("返回")
                .setButton2Text("查看订单");
        dialog.setButtonListeners(new DialogClickListener(){

            @Override
            public void onClick() {
                dialog.dismiss();
                getActivity().finish();
            }
        }, new DialogClickListener(){

            @Override
            public void onClick() {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), MyCarOrderActivity.class));
                getActivity().finish();
            }
        });
    }


    /**
     * Calling initViews here relies on onCreateView having already bound the views.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.numselectfragment1, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching views after the unbind. unbind
     * runs last, after all work that could reach the views has been stopped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        // Worker threads may still post later; those messages arrive after this point and are
        // ignored by the handler once the view is gone.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Each tick disables the get-code button and shows the seconds left. onFinish re-enables it
     * with retry text and makes the voice-code link visible.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            registBtnGetcode.setText(Html.fromHtml("<font color='#e7161c'><u>重新获取</u></font>"));
            registBtnGetcode.setClickable(true);
            txtVoiceSms.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(txtVoiceSms, View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            registBtnGetcode.setClickable(false);
            registBtnGetcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Fetches a fresh captcha image with a new DefaultHttpClient, runs only when the network is
     * available, and takes the last Set-Cookie header. AppState.sessionId keeps the cookie text
     * before the first ';', so "SID=abc; Path=/" becomes "SID=abc". Message what 0 is posted only
     * when the cookie is non-empty. Any exception ends the fetch quietly, for example a null
     * header when no cookie is sent. The connection manager shuts down in finally in every case.
     */
    private class CaptchaFetcher implements Runnable {
        @Override
        public void run() {
            if (NetworkUtils2.isNetworkAvailable(getActivity())) {
                String captchaUrl = ApiUrls.captchaImageUrl;
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(captchaUrl);
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    Header responseHeader = httpResponse.getLastHeader("Set-Cookie");
                    cookie = responseHeader.getValue();

                    HttpEntity httpEntity = httpResponse.getEntity();
                    captchaStream = httpEntity.getContent();
                    captchaBitmap = BitmapFactory.decodeStream(captchaStream);
                    captchaStream.close();
                    if (!TextUtils.isEmpty(cookie)) {
                        AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }

                } catch (Exception e) {
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }
    }

    /**
     * Created as a field when the fragment is constructed, so its messages are handled on that
     * thread's looper. The progress dialog is dismissed before the view check, so it closes even
     * after the view is gone.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgressDialog();
            if (getView() == null) {
                return;
            }
            // Message what 0 re-derives the session id from cookie and shows the decoded image
            // when there is one.
            if (msg.what == 0) {
                AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                try {
                    if (captchaBitmap != null) {
                        kaptchaImg.setImageBitmap(captchaBitmap);
                    }
                } catch (NullPointerException e) {
                }
            }
            // Message what 1 parses the SMS reply into submitResult. An empty reply and an
            // unparsable reply both show the network-error toast and stop.
            if (msg.what == 1) {
                if (responseJson == null || "".equals(responseJson)) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.net_error2));
                    return;
                }
                try {
                    Gson gson = new Gson();
                    submitResult = gson.fromJson(responseJson, MyCarSubmitModel.class);
                } catch (Exception e) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.net_error2));
                    return;
                }
                handleSmsResponse();
            }
        }
    };

    /**
     * "0000" starts the 60-second countdown. "1026" sets needKaptcha and reveals the captcha row,
     * so the next sendSmsCode requires image text. Any other code shows the server's message.
     */
    public void handleSmsResponse() {
        String errorCode = submitResult.getErrorCode();
        if (errorCode.equals("0000")) {
            smsCountDownTimer.start();
            ToastUtil.showShortToast(getActivity(), "验证码发送成功，请注意查收!");
        } else if (errorCode.equals("1026")) {
            needKaptcha = true;
            layoutChaptCood.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layoutChaptCood, View.VISIBLE);
            ToastUtil.showShortToast(getActivity(), "请输入图形验证码");
        } else {
            ToastUtil.showShortToast(getActivity(), submitResult.getErrorMsg());
        }
    }

    /**
     * Shown after a successful voice-code request; its single button only dismisses it.
     */
    public void showVoiceCodeDialog() {
        final TitleContentDialog titleDialog = new TitleContentDialog(getActivity());
        titleDialog.show();
        titleDialog
                .hideTopImage()
                .setContent("我们将以电话的方式告知你验证码，请注意接听")
                .setTitle("语音验证码")
                .setButtonText("我知道了");
        titleDialog.setButtonListeners(new DialogClickListener() {
                            @Override
                            public void onClick() {
                                if (titleDialog != null) {
                                    titleDialog.dismiss();
                                }
                            }
                        }
        );
    }

    /**
     * Builds the popup on the first call and reuses it on later calls. The background drawable and
     * outside-touchable setting let a tap outside dismiss it. The window is dimmed after showing,
     * and the dismiss listener restores it, so confirm, cancel and outside taps all undo the dim.
     */
    public void showWheelPopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupContentView, AppConstants.IMAGE_MAX_WIDTH, WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PushDialogAnimation);
            popupWindow.setFocusable(true);
            BitmapDrawable drawable = new BitmapDrawable();
            popupWindow.setBackgroundDrawable(drawable);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(popupContentView);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(getActivity());
                }
            });
            popupWindow.showAtLocation(teamOrderSelectType, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(popupWindow, teamOrderSelectType, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            popupWindow.showAtLocation(teamOrderSelectType, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(popupWindow, teamOrderSelectType, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.dimWindow(getActivity());
    }

    /**
     * Posts the phone with the same type "36" as the SMS request and passes the reply to
     * handleVoiceSmsResult.
     */
    public void requestVoiceCode(String phone) {
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("type", "36");
        GsonRequest voiceRequest = new GsonRequest(
                Request.Method.POST,
                ApiUrls.sendVoiceCodeUrl,
                Voice_Model.class,
                map,
                new com.android.volley.Response.Listener<Voice_Model>() {
                    @Override
                    public void onResponse(Voice_Model response) {
                        handleVoiceSmsResult(response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(error, getActivity()));
                    }
                }
        );
        voiceRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(voiceRequest);

    }

    /**
     * ButterKnife routes these view ids here. Tapping the captcha image starts a new
     * CaptchaFetcher, which replaces the image and refreshes AppState.sessionId.
     */
    @OnClick({R.id.submit_btn, R.id.team_order_select_type, R.id.regist_btn_getcode, R.id.kaptcha_img, R.id.txt_voice_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                submitForm();
                break;
            case R.id.team_order_select_type:
                showWheelPopup();
                break;
            case R.id.regist_btn_getcode:
                sendSmsCode();
                break;
            case R.id.kaptcha_img:
                Thread captchaImageThread = new Thread(new CaptchaFetcher());
                captchaImageThread.start();
                break;
            case R.id.txt_voice_sms:
                onVoiceSmsClicked();
                break;
            default:
                break;
        }
    }
}
