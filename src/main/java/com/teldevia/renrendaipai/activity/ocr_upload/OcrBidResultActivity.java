/*
 * Shows the bid details read from a scanned bid document, lets the user complete the bidder's
 * details, and submits them to the add-bid endpoint. onCreate binds the views and calls initData,
 * which copies the launch extras into fields and then calls fillOcrData to prefill and lock the
 * form. A click on the submit layout runs validateAndSubmit, which checks every field and the ID
 * number before submitBid builds a form map and queues a POST request. The success listener passes
 * the parsed reply to handleSubmitResult, which uses addType and eventType to choose the next
 * screen. The dlChecked flag follows the radio group and decides which ID check applies.
 */
package com.teldevia.renrendaipai.activity.ocr_upload;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.FinishFlag;
import com.teldevia.renrendaipai.event.TypeHolder;
import com.teldevia.renrendaipai.model.OcrResult;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class OcrBidResultActivity extends BaseActivity {

    /**
     * The same tag is given to the request's L call in submitBid and to the queue's c call in
     * onDestroy, so both calls use one shared key.
     */
    private final static String TAG = "OcrBidResultActivity";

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
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.editxt_bidNumber)
    EditText editxtBidNumber;
    @BindView(R.id.editxt_bidpwd)
    EditText editxtBidpwd;
    @BindView(R.id.txt_bidStatus)
    TextView txtBidStatus;
    @BindView(R.id.lay_bidStatus)
    RelativeLayout layBidStatus;
    @BindView(R.id.txt_validTime)
    TextView txtValidTime;
    @BindView(R.id.lay_validTime)
    RelativeLayout layValidTime;
    @BindView(R.id.txt_usedTimes)
    TextView txtUsedTimes;
    @BindView(R.id.lay_bidTimes)
    RelativeLayout layBidTimes;
    @BindView(R.id.editxt_name)
    EditText editxtName;
    @BindView(R.id.radio_DL)
    RadioButton radioDL;
    @BindView(R.id.radio_QT)
    RadioButton radioQT;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.editxt_idcard)
    EditText editxtIdcard;
    @BindView(R.id.editxt_phone)
    EditText editxtPhone;
    @BindView(R.id.lay_login)
    RelativeLayout layLogin;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Read from the "addType" extra. handleSubmitResult treats "re_finish" and "finish" specially,
     * and any other value opens the success page, including null when the extra is absent.
     */
    private String addType = "";
    /**
     * Only 1 or 2 posts a TypeHolder carrying that number after a "re_finish" success. The default
     * 0 posts nothing.
     */
    private int eventType = 0;
    /**
     * Read from the "picturType" extra with a default of 1. The value 2 hides the status, validity
     * and usage rows even when recognized data is present.
     */
    private int pictureType = 1;
    /**
     * Null when the launch intent carries no "OcrResult" extra. fillOcrData then hides the three
     * detail rows.
     */
    private OcrResult ocrResult = null;
    private Intent intent;
    private String encryptedIdCard = "";
    /**
     * Starts true, so validateAndSubmit runs the full ID check until the user selects radio_QT.
     */
    private Boolean dlChecked = true;
    /**
     * Either URL may be null when its extra is missing. submitBid sends an empty string in its
     * place under "bidUrl" or "timesUrl".
     */
    private String bidUrl;
    private String bidTimeUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up each view in
        // this content. The activity is added to the application's stack here and removed in
        // onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocrresult);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initData();
    }

    private void initData() {
        toorbarTxtMainTitle.setText("上传标书");
        // The extras must be read before fillOcrData runs, because it depends on ocrResult and
        // pictureType.
        intent = getIntent();
        addType = intent.getStringExtra("addType");
        eventType = intent.getIntExtra("eventType", 0);
        pictureType = intent.getIntExtra("picturType", 1);
        bidUrl = intent.getStringExtra("bidUrl");
        bidTimeUrl = intent.getStringExtra("bidTimeUrl");

        ocrResult = (OcrResult) intent.getSerializableExtra("OcrResult");
        // Keeps dlChecked in step with the checked button. Any other id leaves the flag as it was.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                VdsAgent.onCheckedChanged(this, radioGroup, i);
                switch (i) {
                    case R.id.radio_QT:
                        dlChecked = false;
                        break;
                    case R.id.radio_DL:
                        dlChecked = true;
                        break;
                }
            }
        });
        fillOcrData();

    }

    /**
     * The three detail rows are hidden in every case without usable data: a null result, a missing
     * bid number or password, or any exception. For example, if getData() returns null, a
     * NullPointerException is thrown inside the try and the catch block hides the rows.
     */
    private void fillOcrData() {
        try {

            if (ocrResult != null) {
                // The bid number and the password must both be present. If either is empty,
                // nothing is prefilled, not even the name.
                if (TextUtils.isEmpty(ocrResult.getData().getBidNumber()) || TextUtils.isEmpty(ocrResult.getData().getPassword())) {
                    layBidStatus.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(layBidStatus, View.GONE);
                    layValidTime.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(layValidTime, View.GONE);
                    layBidTimes.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(layBidTimes, View.GONE);
                } else {
                    if (!TextUtils.isEmpty(ocrResult.getData().getBidNumber())) {
                        editxtBidNumber.setText(ocrResult.getData().getBidNumber());
                        // Making the recognized bid number and password unfocusable stops the user
                        // from editing them. The name field stays editable.
                        editxtBidNumber.setFocusable(false);
                    }
                    if (!TextUtils.isEmpty(ocrResult.getData().getPassword())) {
                        editxtBidpwd.setText(ocrResult.getData().getPassword());
                        editxtBidpwd.setFocusable(false);
                    }
                    if (!TextUtils.isEmpty(ocrResult.getData().getName())) {
                        editxtName.setText(ocrResult.getData().getName());
                    }
                    // Even when the rows are hidden, the text views below are still filled, so
                    // submitBid still sends their values.
                    if (pictureType == 2) {
                        layBidStatus.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(layBidStatus, View.GONE);
                        layValidTime.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(layValidTime, View.GONE);
                        layBidTimes.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(layBidTimes, View.GONE);
                    }
                    // Each of the three texts is replaced only when its value is non-empty.
                    // Otherwise the view keeps its layout text, and submitBid sends that text.
                    if (!TextUtils.isEmpty(ocrResult.getData().getBidStatus())) {
                        txtBidStatus.setText(ocrResult.getData().getBidStatus());
                    }
                    if (!TextUtils.isEmpty(ocrResult.getData().getValidTime())) {
                        txtValidTime.setText(ocrResult.getData().getValidTime());
                    }
                    if (!TextUtils.isEmpty(ocrResult.getData().getUsedTimes())) {
                        txtUsedTimes.setText(ocrResult.getData().getUsedTimes());
                    }
                }
            } else {
                layBidStatus.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(layBidStatus, View.GONE);
                layValidTime.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(layValidTime, View.GONE);
                layBidTimes.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(layBidTimes, View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            layBidStatus.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layBidStatus, View.GONE);
            layValidTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layValidTime, View.GONE);
            layBidTimes.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layBidTimes, View.GONE);
        }

    }

    @OnClick({R.id.lay_login, R.id.toorbar_layout_main_back})
    public void onViewClicked(View view) {
        // Both ids reach this method through the debouncing listeners set up in the binding class.
        switch (view.getId()) {
            case R.id.lay_login:
                validateAndSubmit();
                break;
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }

    private void validateAndSubmit() {
        // The fields are checked in order: bid number, password, name, ID number, phone. The first
        // empty field shows a toast and ends the method, so only one message appears per tap.
        if (TextUtils.isEmpty(editxtBidNumber.getText().toString())) {
            ToastUtil.showShortToast(this, getResources().getString(R.string.createnewbind_bindbum));
            return;
        }
        if (TextUtils.isEmpty(editxtBidpwd.getText().toString())) {
            ToastUtil.showShortToast(this, getResources().getString(R.string.createnewbind_binpwd));
            return;
        }
        if (TextUtils.isEmpty(editxtName.getText().toString())) {
            ToastUtil.showShortToast(this, "请输入投标人姓名");
            return;
        }
        if (TextUtils.isEmpty(editxtIdcard.getText().toString())) {
            ToastUtil.showShortToast(this, "请输入投标人证件号码");
            return;
        }
        if (TextUtils.isEmpty(editxtPhone.getText().toString())) {
            ToastUtil.showShortToast(this, "请输入投标人手机号码");
            return;
        }
        // With radio_DL checked, the ID goes through NetworkUtils2.validateIdCard. Otherwise only
        // the length is checked: 21 characters are rejected and 20 pass.
        if (dlChecked) {
            // a non-empty result is the message to show for an invalid ID number
            try {
                encryptedIdCard = NetworkUtils2.validateIdCard(editxtIdcard.getText().toString());

            } catch (Exception e) {
                encryptedIdCard = "";
            } finally {
                // The finally block runs after either the try or the catch, so the choice between
                // showing the message and submitting is made exactly once.
                if (!"".equals(encryptedIdCard)) {
                    ToastUtil.showShortToast(this, encryptedIdCard);
                } else {
                    submitBid();
                }
            }
        } else if (editxtIdcard.getText().toString().length() > 20) {
            ToastUtil.showShortToast(this, "证件号长度不大于20位");
        } else {
            submitBid();
        }

    }


    //提交标书
    public void submitBid() {
        // The progress bar shown here is hidden again by both the success listener and the error
        // listener.
        progressbar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
        // The form keys are the ones the add-bid endpoint receives. "reSubmit" is always "addBid",
        // and "token" comes from AppState.token.
        Map<String, String> map = new HashMap<>();
        map.put("phone", editxtPhone.getText().toString());
        map.put("bidNumber", editxtBidNumber.getText().toString());
        map.put("bidPassword", editxtBidpwd.getText().toString());
        map.put("idcardNo", editxtIdcard.getText().toString());
        map.put("bidUrl", bidUrl == null ? "" : bidUrl);
        map.put("timesUrl", bidTimeUrl == null ? "" : bidTimeUrl);
        map.put("realName", editxtName.getText().toString());
        map.put("usedTimes", txtUsedTimes.getText().toString() != null ? txtUsedTimes.getText().toString() : "");
        map.put("validTime", txtValidTime.getText().toString() != null ? txtValidTime.getText().toString() : "");
        map.put("bidStatus", txtBidStatus.getText().toString() != null ? txtBidStatus.getText().toString() : "");
        map.put("reSubmit", "addBid");
        map.put("token", AppState.token);
        // method 1 = POST
        Request request = new GsonRequest<uploadpicModel>(Request.Method.POST, ApiUrls.newAddBidUrl, uploadpicModel.class, map, new Response.Listener<uploadpicModel>() {
            @Override
            public void onResponse(uploadpicModel response) {
                progressbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                handleSubmitResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                // ErrorMessages turns the Volley error into the text for the toast. The form stays
                // filled so the user can tap submit again.
                ToastUtil.showShortToast(OcrBidResultActivity.this, ErrorMessages.getMessage(error, OcrBidResultActivity.this));
            }
        });
        request.setTag(TAG);
        // The same TAG is passed to c in onDestroy.
        DSLApplication.getRequestQueue().add(request);
    }

    public void handleSubmitResult(uploadpicModel result) {
        // "0000" is the success code. An exception from the analytics report is caught and
        // ignored, so it cannot stop the navigation that follows.
        if ("0000".equals(result.getErrorCode())) {
            try {
                AnalyticsReporter.reportWinningBillShare(editxtBidNumber.getText().toString());
            } catch (Exception e) {
            }
            // With "re_finish", the activity closes without opening another screen, and first
            // posts a TypeHolder when eventType is 1 or 2.
            if (!TextUtils.isEmpty(addType) && "re_finish".equals(addType)) {
                if (eventType == 1) {
                    EventBus.getDefault().post(new TypeHolder(1));
                } else if (eventType == 2) {
                    EventBus.getDefault().post(new TypeHolder(2));
                }
                finish();
            } else if (!TextUtils.isEmpty(addType) && "finish".equals(addType)) {
                ToastUtil.showShortToast(OcrBidResultActivity.this, "标书添加成功");
                finish();
            } else {
                startActivity(new Intent(OcrBidResultActivity.this, BidSuccPageActivity.class));
                finish();
            }
            // finish() does not return from this method, so FinishFlag(true) is posted on every
            // success path.
            EventBus.getDefault().post(new FinishFlag(true));
        } else if ("5009".equals(result.getErrorCode())) {
            // Code "5009" opens the error page with addBidType 3 and leaves this activity open
            // behind it. Any other code only shows the server's error message.
            startActivity(new Intent(OcrBidResultActivity.this, BidErrorPageActivity.class).putExtra("addBidType", 3));
        } else {
            ToastUtil.showShortToast(OcrBidResultActivity.this, result.getErrorMsg());
        }
    }


    @Override
    protected void onDestroy() {
        // Removes the activity from the application's stack and passes TAG to the request queue's
        // c call.
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        DSLApplication.getRequestQueue().cancelAll(TAG);
    }


}
