/*
 * Lets a user look up and add a bid in two network steps. First it requests an SMS code for a
 * phone number and ID number, then it posts the code, phone and ID to fetch the bid data. The
 * check methods read the inputs into the certId, phone and smsCode fields and then call the
 * matching request method. Replies come back on the callbacks and are routed by their error code.
 * The upload type is queried on every start and sets useOcrAdd, which every manual fallback path
 * reads to choose between the OCR screen and the manual create screen.
 */
package com.teldevia.renrendaipai.activity.select_bid;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.BidErrorPageActivity;
import com.teldevia.renrendaipai.activity.BidSuccPageActivity;
import com.teldevia.renrendaipai.activity.CreateNewBindActivity;
import com.teldevia.renrendaipai.activity.ocr_upload.OcrAddBidActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.SimpleTitleDialog;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.event.TypeHolder;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.model.QueryBidSendSmsModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.style.GlideLoadingDialog;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SelectBidActivity extends BaseActivity {
    /**
     * Passed to every request this screen builds and to the request queue in onDestroy, so one
     * string ties all of this screen's requests together.
     */
    private static final String TAG = "SelectBidActivity";
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.txt_tips)
    TextView txtTips;
    @BindView(R.id.txt_card_num)
    ClearEditText txtCardNum;
    @BindView(R.id.imglogin_name)
    ImageView imgloginName;
    @BindView(R.id.reset_pwd_phonenum)
    ClearEditText resetPwdPhonenum;
    @BindView(R.id.phone_code)
    ClearEditText phoneCode;
    @BindView(R.id.tx_code)
    ImageView txCode;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.layout_chapt_cood)
    RelativeLayout layoutChaptCood;
    @BindView(R.id.txt_kaptcha_code)
    ClearEditText txtKaptchaCode;
    @BindView(R.id.kaptcha_img)
    ImageView kaptchaImg;
    @BindView(R.id.img_card)
    ImageView imgCard;
    @BindView(R.id.yzm_sms)
    ImageView yzmSms;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.txt_creatbid)
    TextView txtCreatbid;

    private Intent intent;
    private QueryBidSendSmsModel sendSmsModel = null;
    private String certId = null;//请求：证件号
    private String phone = null;//请求：手机号
    private String smsCode = null;//请求：验证码
    private SmsCountDownTimer countDownTimer;//验证码计时器
    private int status = 0;
    private AnimatedLoadingDialog loadingDialog = null;
    private GlideLoadingDialog progressDialog = null;

    private TitleContentDialog messageDialog = null;

    /**
     * Read from the launching intent and forwarded unchanged to the fallback screens; "re_finish"
     * and "finish" change how a successful query closes this screen. getStringExtra gives null
     * when the extra is absent, which the TextUtils.isEmpty checks accept.
     */
    private String addType = "";
    /**
     * Only 1 and 2 have an effect: on a "re_finish" success they are posted on EventBus as a
     * TypeHolder. 0 is the default when the extra is missing.
     */
    private int eventType = 0;
    //上传类型为"3"时使用OCR添加标书
    private boolean useOcrAdd = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectbid);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        DSLApplication.getRequestQueue().cancelAll(TAG);
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Queried on each start rather than once in onCreate, so returning to the screen refreshes
        // useOcrAdd. Until the first reply arrives, the default true is used.
        queryUploadType();
    }

    private void initViews() {
        intent = getIntent();
        addType = intent.getStringExtra("addType");
        eventType = intent.getIntExtra("eventType", 0);
        toorbarTxtMainTitle.setText("标书查询");
        txtTips.setText(Html.fromHtml("<font color='#e7161c'>*</font>平台将通过国拍短信校验标书信息并上传"));
        // 60 000 ms total with a 1 000 ms tick gives a one-minute resend lock. The timer is
        // created here but only started from handleSendSmsResult.
        countDownTimer = new SmsCountDownTimer(60 * 1000, 1000);
    }

    /**
     * Locks the get-code button while counting and unlocks it with a retry label at the end; the
     * button text is the only display of the remaining time.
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
            // Integer division truncates, so at 59 400 ms left the label reads 59 followed by the
            // seconds character.
            btnGetcode.setClickable(false);
            btnGetcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Offered whenever the SMS request does not come back with code "0000". The first button only
     * closes the dialog; the second leaves for the manual add screen picked by useOcrAdd.
     */
    private void showManualUploadDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show();
        dialog.setContent("获取验证码失败。您可试试手动上传标书，已开通客服加速审核通道")
                .hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButton1Text("取消")
                .setButton2Text("手动上传");

        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                if (useOcrAdd) {
                    intent = new Intent(SelectBidActivity.this, OcrAddBidActivity.class);
                } else {
                    intent = new Intent(SelectBidActivity.this, CreateNewBindActivity.class);
                }
                // The received addType and eventType are passed on so the manual screen gets the
                // same launch values. finish then removes this screen from the back stack.
                intent.putExtra("addType", addType);
                intent.putExtra("eventType", eventType);
                startActivity(intent);
                finish();
            }
        });
    }

    public void showLoadingDialog() {
        // Created lazily and reused across calls; it can be cancelled with back but not by
        // touching outside.
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(this);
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
     * The query step uses this dialog while the SMS step uses loadingDialog, and each request's
     * callbacks dismiss only their own one.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new GlideLoadingDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }

    /**
     * Reads phone and ID into the fields that sendSms posts. Checks run in order: empty phone,
     * empty ID, then phone format; the first failure shows a toast and sends nothing. The ID is
     * taken as typed, without the uppercasing and card validation that checkAndQueryBid applies.
     */
    public void checkAndSendSmsCode() {
        phone = resetPwdPhonenum.getText().toString();
        certId = txtCardNum.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(certId)) {
            ToastUtil.showShortToast(this, "请输入身份证号");
            return;
        }
        if (!NetworkUtils2.isMobileNumber(phone)) {
            ToastUtil.showShortToast(this, "手机号格式错误");
            return;
        }
        // Both sendSms callbacks dismiss this dialog, so it closes on either outcome.
        showLoadingDialog();
        sendSms();
    }

    /**
     * Only the token is sent, and the reply's data is compared as a string. Data whose toString is
     * "3" selects OCR, and any other non-null value selects manual create. A null reply or null
     * data leaves useOcrAdd unchanged, and exceptions in the callback are dropped.
     */
    public void queryUploadType() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        GsonRequest<ObjectModel> request = new GsonRequest<>(Request.Method.POST,
                "https://m.app.example//parameter/queryUploadType.do?channel=android",
                ObjectModel.class, params,
                new Response.Listener<ObjectModel>() {
                    @Override
                    public void onResponse(ObjectModel response) {
                        try {
                            if (response != null && response.getData() != null) {
                                String dataType = response.getData().toString();
                                if ("3".equals(dataType)) {
                                    useOcrAdd = true;
                                } else {
                                    useOcrAdd = false;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure useOcrAdd keeps its previous value and the error is shown as a toast.
                dismissProgressDialog();
                ToastUtil.showShortToast(SelectBidActivity.this, ErrorMessages.getErrorMessage(error, SelectBidActivity.this));
            }
        });
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }


    /**
     * 发送短信验证码
     */
    public void sendSms() {
        // Sends the phone, certId and token captured by checkAndSendSmsCode. Each callback closes
        // the loading dialog before doing anything else.
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("certId", certId);
        params.put("token", AppState.token);
        GsonRequest<ObjectModel> request = new GsonRequest<>(Request.Method.POST,
                "https://m.app.example//gp/newBidSendSms.do?channel=android",
                ObjectModel.class, params,
                new Response.Listener<ObjectModel>() {
                    @Override
                    public void onResponse(ObjectModel response) {
                        dismissLoadingDialog();
                        handleSendSmsResult(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoadingDialog();
                ToastUtil.showShortToast(SelectBidActivity.this, ErrorMessages.getErrorMessage(error, SelectBidActivity.this));
            }
        });
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Only errorCode "0000" starts the countdown and confirms the send. Any other code, a null
     * result or an exception while reading it opens the manual upload offer, so a failed send
     * always leaves the user a way forward.
     */
    private void handleSendSmsResult(ObjectModel result) {
        if (result != null && !"".equals(result)) {
            try {
                String errorCode = result.getErrorCode();
                if ("0000".equals(errorCode)) {
                    // Starting the timer here rather than on click leaves the button usable when
                    // the request fails.
                    countDownTimer.start();
                    ToastUtil.showShortToast(this, "验证码已发送");
                    return;
                } else {

                    showManualUploadDialog();
                    return;
                }
            } catch (Exception e) {

                showManualUploadDialog();
                return;
            }
        } else {
            showManualUploadDialog();
        }
    }


    /**
     * Posts the three values last captured by checkAndQueryBid plus the token. handleQueryResult
     * runs only after the progress dialog is closed.
     */
    public void queryBidData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("certId", certId);
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        params.put("token", AppState.token);
        GsonRequest<ObjectModel> request = new GsonRequest<>(Request.Method.POST,
                "https://m.app.example//gp/queryBidData.do?channel=android",
                ObjectModel.class, params, new Response.Listener<ObjectModel>() {
            @Override
            public void onResponse(ObjectModel response) {
                dismissProgressDialog();
                handleQueryResult(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                ToastUtil.showShortToast(SelectBidActivity.this, ErrorMessages.getErrorMessage(error, SelectBidActivity.this));
            }
        });
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }


    /**
     * Routes a reply by errorCode. "0000" ends the add flow, "9001" shows the server's message,
     * "5009" clears the form and opens the error page, and any other code offers the manual add
     * path.
     */
    private void handleQueryResult(ObjectModel result) {
        if (result != null && !"".equals(result)) {
            try {
                String errorCode = result.getErrorCode();

                if ("0000".equals(errorCode)) {

                    // Reporting is best effort. JSONObject.getString throws if bidNumber or userId
                    // is missing, which skips the report, but the success routing below still
                    // runs.
                    try {

                        JSONObject jsonObject = new JSONObject(result.getData().toString());
                        String bidNumber = jsonObject.getString("bidNumber");
                        String userId = jsonObject.getString("userId");
                        AnalyticsReporter.reportUserAddBid(bidNumber);
                    } catch (Exception ex) {
                    }

                    // For example, launched with addType "re_finish" and eventType 2, a success
                    // posts TypeHolder(2) and closes. With eventType 0 nothing is posted, but the
                    // screen still closes. A null or other addType falls through to the success
                    // page, opened with showPic false.
                    if (!TextUtils.isEmpty(addType) && "re_finish".equals(addType)) {
                        if (eventType == 1) {
                            EventBus.getDefault().post(new TypeHolder(1));
                        } else if (eventType == 2) {
                            EventBus.getDefault().post(new TypeHolder(2));
                        }
                        finish();
                    } else if (!TextUtils.isEmpty(addType) && "finish".equals(addType)) {
                        ToastUtil.showShortToast(SelectBidActivity.this, "标书添加成功");
                        finish();
                    } else {
                        Intent ii = new Intent(this, BidSuccPageActivity.class).putExtra("showPic", false);
                        startActivity(ii);
                        finish();
                    }
                } else if ("9001".equals(errorCode)) {
                    String msg = result.getErrorMsg();
                    showErrorDialog(msg);
                } else if ("5009".equals(errorCode)) {
                    // The four inputs are cleared and this screen stays open beneath the error
                    // page. The stored certId, phone and smsCode fields keep their old values
                    // until the next submit.
                    txtCardNum.setText("");
                    resetPwdPhonenum.setText("");
                    txtKaptchaCode.setText("");
                    phoneCode.setText("");

                    Intent error = new Intent(this, BidErrorPageActivity.class)
                            .putExtra("addBidType", 1);
                    startActivity(error);
                } else {
                    showAutoQueryFailedDialog();
                }
            } catch (Exception e) {
                // Any exception while routing is treated like an unknown code and leads to the
                // manual add offer.
                dismissProgressDialog();
                showAutoQueryFailedDialog();
            }
        } else {
            // A null reply gets only a toast and leaves the form as it is.
            dismissProgressDialog();
            ToastUtil.showShortToast(this, "查询失败");
        }
    }


    /**
     * The create-bid link takes the same route as the manual fallbacks: it chooses by useOcrAdd,
     * forwards addType and eventType, then finishes.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.btn_getcode, R.id.txt_creatbid, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.btn_getcode:
                checkAndSendSmsCode();
                break;
            case R.id.txt_creatbid:
                if (useOcrAdd) {
                    intent = new Intent(SelectBidActivity.this, OcrAddBidActivity.class);
                } else {
                    intent = new Intent(SelectBidActivity.this, CreateNewBindActivity.class);
                }
                intent.putExtra("addType", addType);
                intent.putExtra("eventType", eventType);
                startActivity(intent);
                finish();
                break;
            case R.id.submit_btn:
                checkAndQueryBid();
                break;
        }
    }


    /**
     * All three inputs are captured before any check, so even a failed check overwrites the fields
     * queryBidData uses. The ID is uppercased first; for example, a trailing lowercase x becomes X
     * before validation and sending.
     */
    public void checkAndQueryBid() {
        certId = txtCardNum.getText().toString().toUpperCase();
        phone = resetPwdPhonenum.getText().toString();
        smsCode = phoneCode.getText().toString();
        if (TextUtils.isEmpty(certId)) {
            ToastUtil.showShortToast(this, "请输入身份证号");
            return;
        }
        try {
            // validateIdCard's result is treated as acceptable when it is "" and otherwise shown
            // as the toast text. The three parse exceptions are caught and ignored, so an ID that
            // makes the validator throw still goes on to the phone and code checks.
            String validateID = NetworkUtils2.validateIdCard(certId);
            if (!"".equals(validateID)) {
                ToastUtil.showShortToast(this, validateID);
                return;
            }
        } catch (NumberFormatException e) {
        } catch (ParseException e) {
        } catch (java.text.ParseException e) {
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, "请输入手机号");
            return;
        }
        // Phone and code are only checked for being non-empty here; the phone format is not
        // rechecked, and the server reply decides the rest.
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showShortToast(this, "请输入手机验证码");
            return;

        }
        showProgressDialog();
        queryBidData();
    }


    /**
     * One dialog is kept in messageDialog and reused. Each call replaces its title with msg and
     * resets its listener, and onDestroy dismisses it.
     */
    public void showErrorDialog(String msg) {
        if (messageDialog == null) {
            messageDialog = new TitleContentDialog(this);
        }
        messageDialog.show();
        messageDialog.setTitle(msg).setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .hideContent().setButtonText("确定");
        messageDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                messageDialog.dismiss();
            }
        });
    }


    /**
     * A new dialog is built on each call. Its only button closes it and opens the manual add
     * screen chosen by useOcrAdd with the same extras, then finishes this screen.
     */
    public void showAutoQueryFailedDialog() {
        final SimpleTitleDialog dialog = new SimpleTitleDialog(this);
        dialog.show();
        dialog.setTitle("标书自动查询失败，请手动添加标书")
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .hideContent().setButtonText("确定");

        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();

                if (useOcrAdd) {
                    intent = new Intent(SelectBidActivity.this, OcrAddBidActivity.class);
                } else {
                    intent = new Intent(SelectBidActivity.this, CreateNewBindActivity.class);
                }
                intent.putExtra("addType", addType);
                intent.putExtra("eventType", eventType);
                startActivity(intent);
                finish();
            }
        });

    }
}
