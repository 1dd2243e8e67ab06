/*
 * Runs the add-bank-card screen. It loads the user's real-name status, lets the user pick an
 * issuing bank and type a card number, then submits the card and hands the returned order info to
 * PayTask for signing. fetchInstallInfo, started from init, decides through handleInstallResult
 * whether the name and ID come from the server (cardSourceFlag "no") or from the form. The submit
 * button runs validateAndSubmit, then submitAddBank, then startPayment, which passes
 * messageHandler and the code 1 to PayTask. The handler acts only on what 1: it posts the result
 * with userBankId through bindBankCard and shows a dialog chosen by AppState.loginCount.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.widget.popup.ChannelPayer;
import com.teldevia.renrendaipai.widget.popup.payer.DefaultChannelPayer;
import com.teldevia.renrendaipai.widget.popup.callback.PayCallbackHelper;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.event.BankInfo;
import com.teldevia.renrendaipai.model.InstallModel;
import com.teldevia.renrendaipai.model.PayaliPayModel;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.pay.JsonUtils;
import com.teldevia.renrendaipai.pay.PayTask;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddbankcardActivity extends BaseActivity {

    @BindView(R.id.mybank_img_goback)
    ImageView mybank_img_goback;
    @BindView(R.id.mybank_txt_goback)
    TextView mybank_txt_goback;
    @BindView(R.id.addbank_tolbar_title)
    TextView addbank_tolbar_title;
    @BindView(R.id.txt_addbankname)
    TextView txt_addbankname;
    @BindView(R.id.txt_addbankno)
    TextView txt_addbankno;
    @BindView(R.id.lay_addbank)
    LinearLayout lay_addbank;
    @BindView(R.id.real_name)
    EditText real_name;
    @BindView(R.id.real_card)
    EditText real_card;
    @BindView(R.id.lay_addbank_new)
    LinearLayout lay_addbank_new;
    @BindView(R.id.img_select_bank)
    ImageView img_select_bank;
    @BindView(R.id.txt_select_bankname)
    TextView txt_select_bankname;
    @BindView(R.id.lay_selectbank)
    RelativeLayout lay_selectbank;
    @BindView(R.id.edit_bank_card)
    EditText edit_bank_card;
    @BindView(R.id.selectbank_btn)
    Button selectbank_btn;
    @BindView(R.id.what_openbank)
    TextView what_openbank;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Reused for each screen this activity opens; it only carries the Intent until startActivity
     * is called.
     */
    private Intent nextIntent;
    /**
     * Stays null until the fetchInstallInfo response arrives; handleInstallResult reads it only
     * from that response path.
     */
    private InstallModel installInfo = null;

    /**
     * "yes" makes validateAndSubmit read the name and ID from the form. handleInstallResult sets
     * "no" when the server reports isCan "no", and the server's name and ID are then kept.
     */
    private String cardSourceFlag = "yes";//默认新卡绑定
    /**
     * Set by onEventMainThread; onStart shows the bank logo only while this is non-null and hides
     * the image when it is null.
     */
    private String bankCode = null;
    private String bankName;
    /**
     * An empty string means the ID check passed; any other text is shown as a toast and stops
     * submission.
     */
    private String verifyMessage = "";
    private ConfirmDialog bindDialog = null;
    private PayaliPayModel payResult;
    /**
     * Taken from payResult in startPayment before signing starts, so that bindBankCard can send it
     * once the handler receives the result.
     */
    private String userBankId;
    /**
     * accountName, idCardNo and bankCardNo are filled by validateAndSubmit, or by
     * handleInstallResult for the first two, and are sent by submitAddBank.
     */
    private String accountName;
    private String idCardNo;
    private String bankCardNo;

    /**
     * Built while the field initialisers run, so the handler exists before any PayTask call can
     * post to it.
     */
    private Handler messageHandler = createHandler();
    /**
     * Holds the raw string of the last handler message; bindBankCard forwards it unparsed as
     * "resData".
     */
    private String resData;
    /**
     * Both payers are created in init and are only handed to the compensation dialog.
     */
    private ChannelPayer channelPayer;
    private ChannelPayer payCallback;


    /**
     * The returned handler parses msg.obj as JSON and branches on ret_code: "0000" binds and shows
     * a dialog, "2008" alerts only while result_pay is PROCESSING, and any other code alerts with
     * the message and code.
     */
    private Handler createHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Stored before the switch, so resData is overwritten by every message, including
                // ones the switch ignores.
                resData = (String) msg.obj;
                switch (msg.what) {
                    case 1: {
                        JSONObject jsonObject = JsonUtils.parseJson(resData);
                        String ret_code = jsonObject.optString("ret_code");
                        String ret_msg = jsonObject.optString("ret_msg");
                        if ("0000".equals(ret_code)) {
                            // The bind request is queued without waiting for its response, and the
                            // dialog below appears at once.
                            bindBankCard();
                            // loginCount 3 gets the compensation dialog; any other value, such as
                            // 0 or 2, gets the bind-success dialog.
                            if (AppState.loginCount == 3) {
                                showCompensationDialog();
                            } else {
                                showBindSuccessDialog();
                            }
                        } else if ("2008".equals(ret_code)) {
                            String result_pay = jsonObject.optString("result_pay");
                            // Compared case-insensitively, so "processing" also matches; any other
                            // result_pay with code 2008 shows nothing.
                            if ("PROCESSING".equalsIgnoreCase(result_pay)) {
                                String alertcontent = jsonObject.optString("ret_msg") + "交易状态码：" + ret_code;
                                JsonUtils.showDialog(AddbankcardActivity.this, "提示", alertcontent, android.R.drawable.ic_dialog_alert);
                            }
                        } else {
                            // For example ret_msg "失败" and ret_code "1001" give the dialog text
                            // "失败，交易状态码:1001".
                            String content = ret_msg + "，交易状态码:" + ret_code;
                            JsonUtils.showDialog(AddbankcardActivity.this, "提示", content, android.R.drawable.ic_dialog_alert);
                        }
                    }
                    break;
                }
                super.handleMessage(msg);
            }
        };
    }


    /**
     * 绑定结果提示弹框
     */
    private void showBindSuccessDialog() {

        // Kept in a field rather than a local so onDestroy can dismiss it if the activity dies
        // while it is open.
        bindDialog = new ConfirmDialog(this);
        bindDialog.show();
        bindDialog.hideTitle().setContent("绑定成功").setButton1Text("确定").setButton2Text("首页");
        bindDialog.setButtonListeners(
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        bindDialog.dismiss();
                        // Both buttons simply close this screen when loginCount is 2. Otherwise
                        // they open MainActivity with a different mainTab each, 4 for the
                        // first button and 1 for the second.
                        if (AppState.loginCount == 2) {
                            AddbankcardActivity.this.finish();
                        } else {
                            nextIntent = new Intent(AddbankcardActivity.this, MainActivity.class);
                            AppState.mainTab = 4;
                            startActivity(nextIntent);
                            AddbankcardActivity.this.finish();
                        }
                    }
                },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        bindDialog.dismiss();
                        if (AppState.loginCount == 2) {
                            AddbankcardActivity.this.finish();
                        } else {
                            Intent intent = new Intent(AddbankcardActivity.this, MainActivity.class);
                            AppState.mainTab = 1;
                            startActivity(intent);
                            AddbankcardActivity.this.finish();
                        }
                    }
                }
        );

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.add_bankcard);
        ButterKnife.bind(this);
        init();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.bindDialog != null) {
            this.bindDialog.dismiss();
            this.bindDialog = null;
        }
        // Cancels the requests queued under "tag", which submitAddBank and fetchInstallInfo set;
        // bindBankCard's request has no tag and is not covered.
        DSLApplication.getRequestQueue().cancelAll("tag");
        // Matches the register call in init, so events stop reaching this destroyed instance.
        EventBus.getDefault().unregister(this);
        DSLApplication.getInstance().removeActivity(this);
        AddbankcardActivity.this.finish();
    }

    /**
     * Called by EventBus on the main thread for each BankInfo posted while registered. Only the
     * name text changes here; the logo is refreshed in onStart.
     */
    public void onEventMainThread(BankInfo bankInfo) {
        bankCode = bankInfo.getCode();
        bankName = bankInfo.getBankName();
        txt_select_bankname.setText(bankName);
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (bankCode != null) {
            img_select_bank.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(this).load("https://m.cardsite.example//static/img/bank/" + bankCode + ".png")
                    .placeholder(R.mipmap.logo_station)).into(img_select_bank);
        } else {
            img_select_bank.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.lay_selectbank, R.id.selectbank_btn, R.id.mybank_txt_goback,
            R.id.what_openbank, R.id.mybank_img_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mybank_img_goback:
            case R.id.mybank_txt_goback:
                finish();
                break;
            case R.id.lay_selectbank:
            case R.id.what_openbank:
                nextIntent = new Intent(AddbankcardActivity.this, SelectOpenBankActivity.class);
                startActivity(nextIntent);
                break;
            case R.id.selectbank_btn:
                validateAndSubmit();
                break;
        }
    }

    /**
     * loginCount 0, 2 or 3 shows addbankcard_title; any other value, for example 1, shows
     * Authentication_addbank_title.
     */
    public void updateTitle() {
        if (AppState.loginCount == 0 || AppState.loginCount == 2 || AppState.loginCount == 3) {
            addbank_tolbar_title.setText(getResources().getString(R.string.addbankcard_title));
        } else {
            addbank_tolbar_title.setText(getResources().getString(R.string.Authentication_addbank_title));
        }
    }

    /**
     * Registers for BankInfo events and creates the payers before any dialog can need them. It
     * then fills the views from AppState, and handleInstallResult may switch them later when the
     * server replies.
     */
    public void init() {
        EventBus.getDefault().register(this);

        channelPayer = new DefaultChannelPayer();
        payCallback = new PayCallbackHelper();

        refreshBankInfoView();

        updateTitle();
        fetchInstallInfo();

    }

    public void refreshBankInfoView() {
        // True only for a non-null, non-empty nickname; "".equals(null) is false, so the null
        // check after it still decides the null case.
        boolean reAuthed = !"".equals(AppState.nickname) && AppState.nickname != null;
        if (reAuthed) {
            txt_addbankname.setText(AppState.nickname);
            txt_addbankno.setText(AppState.loginIdCardNo);
            lay_addbank.setVisibility(View.VISIBLE);
            lay_addbank_new.setVisibility(View.GONE);
        } else {
            // When no nickname is stored, the ID text comes from this activity's own idCardNo,
            // which is still unset on the first call from init.
            txt_addbankno.setText(this.idCardNo);
            lay_addbank.setVisibility(View.GONE);
            lay_addbank_new.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the ID, name, card number and token with reSubmit "addBank". On success the parsed
     * model goes to startPayment; on failure the error is shown as a toast. The progress bar is
     * hidden either way.
     */
    public void submitAddBank() {
        Map<String, String> map = new HashMap<>();
        map.put("id_no", idCardNo);
        map.put("acct_name", accountName);
        map.put("card_no", bankCardNo);
        map.put("token", AppState.token);
        map.put("reSubmit", "addBank");
        Request gsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.bindBankUrl,
                PayaliPayModel.class, map,
                new Response.Listener<PayaliPayModel>() {
                    @Override
                    public void onResponse(PayaliPayModel payaliPayModel) {
                        progressbar.setVisibility(View.GONE);
                        payResult = payaliPayModel;
                        startPayment();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                ToastUtil.showShortToast(AddbankcardActivity.this, ErrorMessages.getMessage(error, AddbankcardActivity.this));
            }
        }
        );
        // The tag lets onDestroy cancel this request if it has not finished.
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Asks the server for the user's real-name record using the token and passes the reply to
     * handleInstallResult. Before that it stores the result of BidCardApi.getPublicIp in
     * AppState.provinceName.
     */
    public void fetchInstallInfo() {
        AppState.provinceName = BidCardApi.getPublicIp();
        Map<String, String> map1 = new HashMap<>();
        map1.put("token", AppState.token);
        Request gsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.getRealNameUrl,
                InstallModel.class, map1,
                new Response.Listener<InstallModel>() {
                    @Override
                    public void onResponse(InstallModel installModel) {
                        progressbar.setVisibility(View.GONE);
                        installInfo = installModel;
                        handleInstallResult();//处理返回数据
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                ToastUtil.showShortToast(AddbankcardActivity.this, ErrorMessages.getMessage(error, AddbankcardActivity.this));
            }
        }
        );
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }


    /**
     * Posts userBankId, the raw PayTask result and the token to signReturnUrl. Both listeners are
     * empty, so the user sees no outcome of this request.
     */
    public void bindBankCard() {
        Map<String, String> map = new HashMap<>();
        map.put("userBankId", userBankId);

        map.put("resData", resData);
        map.put("token", AppState.token);
        GsonRequest gsonRequest = new GsonRequest<>(Request.Method.POST,
                ApiUrls.signReturnUrl,
                ZhuCeModel.class,
                map,
                new Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel bindBankCardModel) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );
        DSLApplication.getRequestQueue().add(gsonRequest);
    }


    /**
     * Checks in order: name, ID, ID verification and card number. The first failure shows a toast
     * and returns before the progress bar is shown, so nothing is submitted.
     */
    public void validateAndSubmit() {
        bankCardNo = edit_bank_card.getText().toString().trim();
        // On page 0 with a stored nickname and loginIdCardNo, those values stand in for the name and
        // ID instead of the form fields.
        if (AppState.currentPage == 0 && !"".equals(AppState.nickname)
                && !"".equals(AppState.loginIdCardNo)) {
            accountName = AppState.nickname;//姓名
            idCardNo = AppState.loginIdCardNo;//身份证
        } else if (!"no".equals(cardSourceFlag)) {
            accountName = real_name.getText().toString();//姓名
            idCardNo = real_card.getText().toString();//身份证
        }
        // A null nickname passes the page-0 test above and leaves accountName null, which this
        // empty check rejects.
        if (TextUtils.isEmpty(accountName)) {
            ToastUtil.showShortToast(this, "请输入您的真实姓名!");
            return;
        }
        if (TextUtils.isEmpty(idCardNo)) {
            ToastUtil.showShortToast(this, "请输入您的身份证号!");
            return;
        } else {
            // The uppercased value is both the one checked and the one later sent by
            // submitAddBank.
            idCardNo = idCardNo.toUpperCase();
            try {
                verifyMessage = NetworkUtils2.checkIdCard(idCardNo);
            } catch (NumberFormatException nfe) {
                verifyMessage = "";
            } catch (ParseException pe) {
                verifyMessage = "";
            } catch (java.text.ParseException pe2) {
                verifyMessage = "";
            } finally {
                // 校验有提示信息时中止提交
                if (!"".equals(verifyMessage)) {
                    ToastUtil.showShortToast(this, verifyMessage);
                    real_card.setFocusable(true);
                    return;
                }
            }
        }
        if (TextUtils.isEmpty(bankCardNo)) {
            ToastUtil.showShortToast(this, "请输入银行卡号!");
            edit_bank_card.setFocusable(true);
            return;
        }
        // Hidden again by either listener in submitAddBank.
        progressbar.setVisibility(View.VISIBLE);
        submitAddBank();
    }


    /**
     * Error code "0000" with isCan "no" locks in the server's name and ID and shows them
     * read-only. "0000" with any other isCan shows the entry form. "9003" opens LoginActivity
     * without finishing this screen, and any other code shows its error message.
     */
    public void handleInstallResult() {
        if (installInfo.getErrorCode().equals("0000")) {
            if (installInfo.getData().getIsCan().equals("no")) {
                cardSourceFlag = "no";
                idCardNo = installInfo.getData().getIdCardNo();
                accountName = installInfo.getData().getRealName();
                txt_addbankname.setText(accountName);
                txt_addbankno.setText(idCardNo);
                lay_addbank.setVisibility(View.VISIBLE);
                lay_addbank_new.setVisibility(View.GONE);
            } else {
                cardSourceFlag = "yes";
                lay_addbank.setVisibility(View.GONE);
                lay_addbank_new.setVisibility(View.VISIBLE);
            }
        } else if (installInfo.getErrorCode().equals("9003")) {
            nextIntent = new Intent(AddbankcardActivity.this, LoginActivity.class);
            startActivity(nextIntent);
        } else {
            ToastUtil.showShortToast(this, installInfo.getErrorMsg());
        }
    }


    /**
     * The dialog gets the payers created in init. Its single button dismisses it and finishes this
     * screen without opening MainActivity.
     */
    public void showCompensationDialog() {
        TitleContentDialog compensationDialog = new TitleContentDialog(this);
        compensationDialog.show();
        compensationDialog.setContent(getResources().getString(R.string.compensionmoney_addbank)).hideTitle().setButtonText("确定").setChannelPayer(channelPayer).setPayCallback(payCallback);
        compensationDialog.setButtonListeners(
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        compensationDialog.dismiss();
                        AddbankcardActivity.this.finish();
                    }
                });
    }


    /**
     * On error code "0000", userBankId is saved first because the handler's bindBankCard reads it
     * later. The order info is then signed with the result routed to messageHandler under code 1,
     * which is the only case the handler handles.
     */
    public void startPayment() {
        if ("0000".equals(payResult.getErrorCode())) {
            userBankId = payResult.getData().getUserBankId();
            new PayTask().paySignCard(payResult.getData().getOrderInfo(), messageHandler, 1,
                    this, false);
        } else {//失败
            ToastUtil.showShortToast(this, payResult.getErrorMsg());
        }
    }
}
