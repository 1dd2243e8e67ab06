/*
 * Collects an applicant's name, phone, SMS code, address and a chosen remark, then posts them as a
 * car-service application. onCreateView inflates and binds the views, and onActivityCreated then
 * runs initData, which fills the labels, prefills fields from AppState, builds the 60-second
 * resend timer and starts a background captcha download that also captures the session cookie. The
 * captcha thread and the SMS-code thread write shared fields (cookie, captchaBitmap, responseJson)
 * and post messages 0 and 1 to handler, which reads those fields and updates the UI. Order
 * submission and voice-code requests go through the Volley queue, and their listeners update the
 * UI directly. submitModel holds whichever server reply arrived last, from either the SMS send or
 * the submit.
 */
package com.teldevia.renrendaipai.activity.car_add_server.changehu;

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
import android.widget.RelativeLayout;
import android.widget.TableLayout;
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
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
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

/**
 * The application form for one service type, shown as a fragment; every field below it lives only
 * as long as this fragment instance.
 */
public class ChangeHuFragment1 extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.clapin_name)
    ClearEditText clapinName;
    @BindView(R.id.clapin_phone)
    ClearEditText clapinPhone;
    @BindView(R.id.address)
    ClearEditText edit_address;

    @BindView(R.id.kaptcha_img)
    ImageView kaptchaImg;
    @BindView(R.id.layout_chapt_cood)
    LinearLayout layoutChaptCood;
    @BindView(R.id.regist_txt_kaptcha_code)
    EditText registTxtKaptchaCode;
    @BindView(R.id.regist_txt_code)
    ClearEditText registTxtCode;
    @BindView(R.id.regist_btn_getcode)
    TextView registBtnGetcode;
    @BindView(R.id.txt_voice_sms)
    TextView txtVoiceSms;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Created in initData and cancelled in onDestroyView, so its callbacks never touch views after
     * they are unbound.
     */
    private CodeCountDownTimer countDownTimer;
    private  InputStream captchaStream;
    private  Bitmap captchaBitmap;
    /**
     * Value of the last Set-Cookie header from the captcha response; the text before its first ';'
     * becomes AppState.sessionId, e.g. "JSESSIONID=abc; Path=/" gives "JSESSIONID=abc".
     */
    private  String cookie;
    /**
     * Written on the SMS worker thread and read by handler for message 1; a null or empty value is
     * reported as a network error.
     */
    private  String responseJson = null;
    /**
     * Shared by two flows: the SMS-send reply parsed in handler and the submit reply from Volley,
     * each overwriting it before its own result method reads it.
     */
    private  MyCarSubmitModel submitModel = null;
    /**
     * Filled from the input fields by getSmsCode and again by checkAndSubmit, so submitOrder sends
     * whatever checkAndSubmit read last.
     */
    private  String phone;
    private  String ownerName;
    private  String address;
    private  String smsCode;
    private  String kaptchaCode;
    private  AnimatedLoadingDialog waitDialog = null;
    private  ProgressDialog progressDialog = null;
    /**
     * Starts false and is set to true only when the send-code reply carries "1026"; from then on
     * getSmsCode demands the picture code for this fragment instance.
     */
    private  boolean captchaRequired = false;
    /**
     * Sent as the "type" parameter of the application in submitOrder.
     */
    private  String verifyType = "6";
    private int pageState;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.txt_3)
    TextView txt3;
    @BindView(R.id.txt_4)
    TextView txt4;
    @BindView(R.id.txt_5)
    TextView txt5;
    @BindView(R.id.txt_6)
    TextView txt6;
    @BindView(R.id.txt_11)
    TextView txt11;
    @BindView(R.id.txt_12)
    TextView txt12;
    @BindView(R.id.table3)
    TableLayout table3;
    @BindView(R.id.txt_city_go)
    TextView txt_city_go;
    @BindView(R.id.txt_partcity)
    TextView txt_partcity;
    private int elapsedCount;
    /**
     * Stays empty until one of the two option rows is tapped; checkAndSubmit refuses to submit
     * while it is empty.
     */
    private String remark = "";
    @BindView(R.id.relativeO)
    RelativeLayout relativeO;
    @BindView(R.id.relativeT)
    RelativeLayout relativeT;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    /**
     * Runs on a new thread because postSmsCode blocks; it always posts message 1, and handler
     * decides between success and failure from responseJson.
     */
    Runnable submitRunnable = new Runnable() {
        public void run() {
            responseJson = BidCardApi.postSmsCode(ApiUrls.sendMobileCodeUrl, kaptchaCode, AppState.token, phone, "36");
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    private String unusedText = null;
    /**
     * Created with no looper argument, so it runs on the looper of the thread that built the
     * fragment; the worker threads reach the views only through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView the bound views are gone, so a late message is dropped instead
            // of touching them.
            if (getView() == null) {
                return;
            }
            // Both message kinds end a wait, so the progress dialog is dismissed before either is
            // handled.
            dismissProgressDialog();
            if (msg.what == 0) {
                // Repeats the session-id extraction done by CaptchaLoader; message 0 is only sent
                // when cookie is non-empty.
                AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                try {
                    // decodeStream yields null when the bytes are not an image, so the old picture
                    // stays in that case.
                    if (captchaBitmap != null) {
                        kaptchaImg.setImageBitmap(captchaBitmap);
                    }
                } catch (NullPointerException e) {
                }
            }
            if (msg.what == 1) {
                if (responseJson == null || "".equals(responseJson)) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.net_error2));
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // A body that is not valid JSON for MyCarSubmitModel is shown as the same
                    // network error as an empty body.
                    submitModel = gson.fromJson(responseJson, MyCarSubmitModel.class);
                } catch (Exception e) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.net_error2));
                    return;
                }
                handleSendCodeResult();
            }
        }
    };

    /**
     * Fills the static labels (the red asterisk marks required fields), prefills phone and name
     * from AppState when they are non-empty, and starts the first captcha download. It must run
     * after the views are bound.
     */
    private void initData() {
        registBtnGetcode.setText(Html.fromHtml("<font color='#e7161c'><u>获取验证码</u></font>"));
        txtVoiceSms.setText(Html.fromHtml("收不到验证码？试一试 <font color='#3D71DA'>语音验证码</font>"));
        txt2.setText(Html.fromHtml("<font color='#e7161c'>*</font> 办理姓名"));
        txt3.setText(Html.fromHtml("<font color='#e7161c'>*</font> 手机号"));
        txt4.setText(Html.fromHtml("<font color='#e7161c'>*</font> 图形验证码"));
        txt5.setText(Html.fromHtml("<font color='#e7161c'>*</font> 验证码"));
        txt6.setText(Html.fromHtml("<font color='#e7161c'>*</font> 外牌地址"));
        txt_city_go.setText(Html.fromHtml("<font color='#e7161c'>*</font> 以下城市可人车不去"));
        txt_partcity.setText(Html.fromHtml("河北：石家庄、唐山、邯郸、邢台、保定、廊坊<br>" +
                "辽宁：沈阳、大连、阜新、盘锦<br>" +
                "吉林：长春、吉林<br>" +
                "黑龙江：哈尔滨、大庆<br>" +
                "山东：济南、青岛、淄博、德州、东营<br>" +
                "湖北：武汉、黄石、襄阳、宜昌<br>" +
                "湖南：长沙、株洲、衡阳、常德<br>" +
                "海南：海口、三亚<br>" +
                "贵州：贵阳、遵义、安顺<br>" +
                "内蒙古：呼和浩特，包头、赤峰、呼伦贝尔、通辽、乌兰察布、鄂尔多斯<br>" +
                "新疆：巴州、昌吉、石河子、克拉玛依、塔城<br>" +
                "甘肃：兰州、酒泉、天水、陇南、平凉<br>" +
                "西藏：拉萨、日喀则<br>" +
                "陕西：西安、宝鸡<br>" +
                "青海：西宁<br>" +
                "宁夏：银川"));


        String phone = AppState.phoneNumber;
        if (phone != null && !"".equals(phone)) {
            clapinPhone.setText(AppState.phoneNumber);
        }
        String name = AppState.nickname;
        if (name != null && !"".equals(name)) {
            clapinName.setText(AppState.nickname);
        }

        // 60000 ms total with 1000 ms ticks; onTick shows whole seconds left, e.g. 45000 ms left
        // gives "45秒".
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        // Loads the captcha at once so a session cookie exists before the first SMS request.
        new Thread(new CaptchaLoader()).start();
    }


    /**
     * Reads the four inputs, then checks them in a fixed order: name, phone presence, phone
     * format, SMS code, address, remark. The first failure shakes that field (except phone format)
     * and shows a toast. Only when every check passes does it show the wait dialog and submit. The
     * picture code is not checked here.
     */
    public void checkAndSubmit() {
        ownerName = clapinName.getText().toString().trim();
        phone = clapinPhone.getText().toString().trim();
        smsCode = registTxtCode.getText().toString().trim();
        address = edit_address.getText().toString().trim();


        if (TextUtils.isEmpty(ownerName)) {
            clapinName.shake();
            ToastUtil.showShortToast(getActivity(), "办理人姓名不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            clapinPhone.shake();
            ToastUtil.showShortToast(getActivity(), "手机号不能为空");
        } else if (!NetworkUtils2.isValidPhone(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入正确的手机号");

        } else if (TextUtils.isEmpty(smsCode)) {
            registTxtCode.shake();
            ToastUtil.showShortToast(getActivity(), "请输入手机验证码!");
        } else if (address == null || "".equals(address)) {
            edit_address.shake();
            ToastUtil.showShortToast(getActivity(), "请输入外牌所在地");
        } else if (TextUtils.isEmpty(remark)) {
            ToastUtil.showShortToast(getActivity(), "请完善详细信息");
        } else {
            //弹出提示框提交
            showWaitDialog();
            // The wait dialog shown just before this is dismissed by both the success and the
            // error listener of the request.
            submitOrder();
        }
    }

    /**
     * 显示等待对话框
     */
    public void showWaitDialog() {
        // Built lazily once and reused on later submits.
        if (waitDialog == null) {
            waitDialog = new AnimatedLoadingDialog(getActivity());
            waitDialog.setCancelable(true);
            waitDialog.setCanceledOnTouchOutside(false);
        }
        waitDialog.show();
    }

    /**
     * 关闭等待对话框
     */
    public void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    //-----------------------发送验证码
    public void showProgressAndFetch() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("请稍后...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
        // A new thread starts on each call; the resend button is only disabled once a send
        // succeeds and the timer starts.
        new Thread(submitRunnable).start();
    }

    /**
     * 发送语音验证码
     */
    public void requestVoiceCode() {
        // Kept local, so the voice request does not change the phone field used by submit.
        String phone = clapinPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入手机号");
        } else {
            requestVoiceSms(phone);
        }
    }

    //提交订单
    public void submitOrder() {
        // Form values go in as POST parameters, with the current AppState token added; the token
        // may be empty for a user who is not logged in.
        Map<String, String> params = new HashMap<String, String>();
        params.put("owner.realName", ownerName);
        params.put("owner.phone", phone);
        params.put("validateCode", smsCode);
        params.put("type", verifyType);
        params.put("info", address);
        params.put("remark", remark);
        params.put("token", AppState.token);

        // Volley delivers both callbacks on the main thread, so they can update dialogs and toasts
        // directly.
        GsonRequest<MyCarSubmitModel> request = new GsonRequest<>(Request.Method.POST, ApiUrls.applyCarServerUrl, MyCarSubmitModel.class, params, new Response.Listener<MyCarSubmitModel>() {
            @Override
            public void onResponse(MyCarSubmitModel response) {
                dismissWaitDialog();
                submitModel = response;
                handleSubmitResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissWaitDialog();
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(error, getActivity()));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * "0000" means the call is on its way and shows the notice dialog; any other code shows the
     * server's message.
     */
    public void handleVoiceResult(Voice_Model voiceModel) {
        if (voiceModel == null || "".equals(voiceModel)) {
            return;
        }
        if (!"0000".equals(voiceModel.getErrorCode())) {
            ToastUtil.showShortToast(getActivity(), voiceModel.getErrorMsg());
        } else {
            showVoiceCodeDialog();
        }
    }

    //获取短信验证码
    public void getSmsCode() {
        phone = clapinPhone.getText().toString().trim();
        kaptchaCode = registTxtKaptchaCode.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            clapinPhone.shake();
            ToastUtil.showShortToast(getActivity(), "手机号不能为空");
        } else if (!NetworkUtils2.isValidPhone(phone)) {
            ToastUtil.showShortToast(getActivity(), "请输入正确的手机号");
        } else {
            // The picture code is demanded only after a "1026" reply has turned captchaRequired
            // on.
            if (captchaRequired) {
                if (TextUtils.isEmpty(registTxtKaptchaCode.getText().toString().trim())) {
                    ToastUtil.showShortToast(getActivity(), "请输入图形验证码!");
                } else {
                    showProgressAndFetch();
                }
            } else {
                showProgressAndFetch();
            }
        }
    }

    /**
     * Copies the login data from the submit reply into AppState, sets the push alias to the user
     * id, stores phone, token and user type in the "ZD_DENGLU" preferences and uploads the push
     * registration id. A NullPointerException from missing data stops the remaining steps without
     * notice.
     */
    public void saveLoginInfo() {
        //更新到本地
        try {
            AppState.token = submitModel.getData().getToken();
            AppState.phoneNumber = submitModel.getData().getUserName();
            AppState.platformType = submitModel.getData().getUserType();
            AppState.nickname = submitModel.getData().getRealName();
            AppState.userId = submitModel.getData().getUserId() + "";
            AppState.loginNickName = submitModel.getData().getNickName();
            AppState.loginHeadUrl = submitModel.getData().getHeadUrl();
            AppState.realName = submitModel.getData().getUnionid();
            AppState.currentPage = 1;
            AppState.shareCount = "0";
            AppState.isFirstLogin = submitModel.getData().getIsFirstLogin();
            AppState.attribution = submitModel.getData().getAttribution();
            // The alias is the numeric user id turned into a string, with sequence number 0.
            JPushInterface.setAlias(getActivity().getApplicationContext(), 0, submitModel.getData().getUserId() + "");
            // These keys are the stored login that later launches can read.
            SharedPreferences sp = getActivity().getSharedPreferences("ZD_DENGLU", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("check", true);
            editor.putString("name", AppState.phoneNumber);
            editor.putString("token", AppState.token);
            editor.putString("userType", AppState.platformType);
            // commit writes synchronously, so the stored login is on disk before the success
            // dialog opens.
            editor.commit();

            //更新到服务器
            String registrationID = JPushInterface.getRegistrationID(getActivity());
            if (!TextUtils.isEmpty(registrationID)) {
                DataUploader.uploadRegistrationId(registrationID);
            }
        } catch (NullPointerException e) {
        }
    }


    /**
     * 处理提交结果
     */
    public void handleSubmitResult() {
        // A reply is taken as success only when its error code is exactly "0000"; the stored login
        // is saved only when the user had no token, so a logged-in session is not replaced.
        if ("0000".equals(submitModel.getErrorCode())) {
            if (AppState.token == null || "".equals(AppState.token)) {
                //保存登录信息
                saveLoginInfo();
            }
            //提交成功
            showSuccessDialog();
        } else {
            ToastUtil.showShortToast(getActivity(), submitModel.getErrorMsg());
        }
    }

    /**
     * Both buttons close the dialog and finish the host activity; the second one first opens the
     * car order list.
     */
    public void showSuccessDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.show();
        confirmDialog.setContent("您的申请已成功提交，工作人员会在1个工作日内联系您核实办理，请保持手机畅通。")
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_ok))
                .setTitle("申请已提交").setButton1Text("返回").setButton2Text("查看订单");
        confirmDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                confirmDialog.dismiss();
                getActivity().finish();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                confirmDialog.dismiss();
                startActivity(new Intent(getActivity(), MyCarOrderActivity.class));
                getActivity().finish();
            }
        });
    }

    public void requestVoiceSms(String phone) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        // Uses the same type value "36" as the SMS request in submitRunnable.
        params.put("type", "36");

        GsonRequest<Voice_Model> request = new GsonRequest<Voice_Model>(Request.Method.POST
                , ApiUrls.sendVoiceCodeUrl, Voice_Model.class, params, new Response.Listener<Voice_Model>() {
            @Override
            public void onResponse(Voice_Model response) {
                handleVoiceResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(error, getActivity()));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * 处理发送验证码结果
     */
    public void handleSendCodeResult() {
        // Three outcomes: "0000" starts the resend timer, "1026" reveals the picture-code row and
        // requires it from then on, and anything else shows the server message.
        if (submitModel.getErrorCode().equals("0000")) {
            //开始计时
            countDownTimer.start();
            ToastUtil.showShortToast(getActivity(), "验证码发送成功，请注意查收!");
        } else if (submitModel.getErrorCode().equals("1026")) {
            captchaRequired = true;
            // The row becomes visible here; the picture the user must type was already loaded by
            // CaptchaLoader.
            layoutChaptCood.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast(getActivity(), "请输入图形验证码");
        } else {
            ToastUtil.showShortToast(getActivity(), submitModel.getErrorMsg());
        }
    }


    public void showVoiceCodeDialog() {
        final TitleContentDialog dialog = new TitleContentDialog(getActivity());
        dialog.show();
        dialog.hideTopImage().setContent("我们将以电话的方式告知你验证码，请注意接听").setTitle("语音验证码").setButtonText("我知道了");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                // Closes the notice only; the voice call itself was already requested in
                // requestVoiceSms.
                if (dialog != null) dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData touches bound views, so it runs here, after onCreateView has bound them.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root ignores the layout parameters of the XML root element.
        View view = inflater.inflate(R.layout.changehufragment1, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick and onFinish from writing to views that are about to be unbound.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        // Drops queued messages from the worker threads; the getView check in handler covers
        // messages posted after this.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The two option rows act as a single choice: each sets remark to its own text and swaps the
     * checked and unchecked images.
     */
    @OnClick({R.id.relativeT, R.id.relativeO, R.id.kaptcha_img, R.id.regist_btn_getcode, R.id.submit_btn, R.id.txt_voice_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeT:
                remark = "车辆和额度不同名（非夫妻)";
                img1.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                img2.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                break;
            case R.id.relativeO:
                remark = "车辆和额度同名或者为夫妻";
                img1.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                img2.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                break;
            case R.id.kaptcha_img:
                // Tapping the picture fetches a new captcha, which also replaces the cookie and
                // session id.
                new Thread(new CaptchaLoader()).start();
                break;
            case R.id.regist_btn_getcode:
                getSmsCode();
                break;
            case R.id.submit_btn:
                checkAndSubmit();
                break;
            case R.id.txt_voice_sms:
                requestVoiceCode();
                break;
        }
    }

    /**
     * 下载图形验证码并保存会话 Cookie
     */
    private class CaptchaLoader implements Runnable {
        public void run() {
            // With no network it does nothing, leaving the captcha view and session id as they
            // were.
            if (NetworkUtils2.isNetworkAvailable(getActivity())) {
                String captchatUrl = ApiUrls.captchaImageUrl;
                HttpClient client = new DefaultHttpClient();
                HttpGet httpget = new HttpGet(captchatUrl);
                try {
                    HttpResponse response = client.execute(httpget);
                    // getLastHeader returns null when the header is absent; the exception that
                    // follows is caught below, so nothing is posted.
                    Header ck = response.getLastHeader("Set-Cookie");
                    cookie = ck.getValue();
                    HttpEntity entity = response.getEntity();
                    captchaStream = entity.getContent();
                    captchaBitmap = BitmapFactory.decodeStream(captchaStream);
                    captchaStream.close();

                    if (!TextUtils.isEmpty(cookie)) {
                        // Set here on the worker thread so the session id exists even if the
                        // fragment's view is gone when handler runs.
                        AppState.sessionId = cookie.substring(0, cookie.indexOf(";"));
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                } finally {
                    client.getConnectionManager().shutdown();
                }
            }
        }

    }


    /**
     * Drives the resend button during the 60-second wait set in initData.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }


        @Override
        public void onFinish() {
            // The button becomes clickable again with a re-fetch label, and the voice-code link is
            // shown as a fallback.
            registBtnGetcode.setText(Html.fromHtml("<font color='#e7161c'><u>重新获取</u></font>"));
            registBtnGetcode.setClickable(true);
            txtVoiceSms.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is turned off on every tick, so it stays off for the whole countdown.
            registBtnGetcode.setClickable(false);
            registBtnGetcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
