/*
 * Runs a withdrawal screen for the user's purse balance. Each onStart sends three independent
 * requests (recent successful withdrawals, the purse balance, the default payout account), and
 * their replies fill the layout and set the fields hasAccount and virtualModel. Pressing submit
 * runs local checks against those fields and then requests an SMS code. A "0000" reply to that
 * request opens, or refreshes, a PhoneCodeDialog whose confirm button sends the withdrawal with
 * the entered code. A "0000" reply to the withdrawal closes the screen. Every request carries the
 * same tag text that onDestroy passes to the request queue.
 */
package com.teldevia.renrendaipai.activity.virtualaccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.CompensationMoney_Install;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog2.PhoneCodeDialog;
import com.teldevia.renrendaipai.model.CompensationMoney_Install_Model;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.model.SuccessWithdrawalModel;
import com.teldevia.renrendaipai.model.VirtualModel;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DecimalInputFilter;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.SimpleTitleDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class WithdrawalActivity extends BaseActivity {

    /**
     * 提现
     */
    private static final String TAG = "WithdrawalActivity";
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.img_account_logo)
    ImageView imgAccountLogo;
    @BindView(R.id.txt_AccountName)
    TextView txt_AccountName;
    @BindView(R.id.txt_AccountCode)
    TextView txt_AccountCode;
    @BindView(R.id.lay_haveAccount)
    RelativeLayout layHaveAccount;
    @BindView(R.id.lay_noAccount)
    RelativeLayout layNoAccount;
    @BindView(R.id.txt_enable_amount)
    TextView txtEnableAmount;
    @BindView(R.id.txt_enable_tips)
    TextView txtEnableTips;
    @BindView(R.id.exit_WithdrawalAmount)
    EditText exitWithdrawalAmount;
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.txt_3)
    TextView txt3;
    @BindView(R.id.txt_4)
    TextView txt4;
    @BindView(R.id.lay_linear)
    LinearLayout layLinear;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.lay_SuccesssWithdrawal)
    RelativeLayout laySuccesssWithdrawal;
    /**
     * The pattern always gives two decimals and at least one integer digit: 1234.5 shows as
     * "1234.50" and 0.456 as "0.46" (DecimalFormat rounds half-even by default).
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Null until the first showVerifyCodeDialog, and each call to that method replaces it with a
     * new dialog.
     */
    private PhoneCodeDialog verifyCodeDialog;
    /**
     * Set true when the code dialog opens and set false only by the dialog's first button.
     * handleSendCodeResult reads it to choose between refreshing the open dialog and opening a new
     * one.
     */
    private boolean isVerifyDialogShowing = false;
    /**
     * Stays null until a purse reply with code "0000" and non-null data arrives. While it is null,
     * checkAndSubmit skips the balance check.
     */
    private VirtualModel virtualModel = null;
    /**
     * Set true by an account reply with data and set false by a "0000" account reply without
     * data.
     */
    private boolean hasAccount = false;
    /**
     * Created on the first tip and then reused for every later tip.
     */
    private SimpleTitleDialog tipDialog = null;


    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {

        // The spinner is shown before the request is sent, and both callbacks hide it again
        // whatever the outcome.
        progressbar.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", AppState.token);
        map.put("phone", AppState.phoneNumber);
        // The type parameter is fixed at "8" for this request and is sent next to the session
        // token and the stored phone number.
        map.put("type", "8");

        GsonRequest<ZhuCeModel> request = new GsonRequest<ZhuCeModel>
                (
                        1,
                        ApiUrls.sendMobileCodeUrl,
                        ZhuCeModel.class,
                        map,
                        new Response.Listener<ZhuCeModel>() {
                            @Override
                            public void onResponse(ZhuCeModel verifyCodeModel) {
                                // The reply goes to handleSendCodeResult, which opens or refreshes
                                // the code dialog. This callback is the only place that dialog is
                                // first created.
                                progressbar.setVisibility(View.GONE);
                                //处理发送验证码的返回结果
                                handleSendCodeResult(verifyCodeModel);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressbar.setVisibility(View.GONE);
                        ToastUtil.showShortToast(WithdrawalActivity.this, ErrorMessages.getMessage(error, WithdrawalActivity.this));
                    }
                }
                );
        request.setTag("WithdrawalActivity");
        DSLApplication.getRequestQueue().add(request);
    }


    /**
     * Loads the available balance. The model is stored only on a "0000" code with non-null data;
     * otherwise the previous value stays, so the balance check uses the last good reply.
     */
    private void loadUserPurse() {
        progressbar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        GsonRequest<VirtualModel> request = new GsonRequest<VirtualModel>
                (
                        1,
                        "https://m.app.example//purse/getUserPurse.do?channel=android",
                        VirtualModel.class,
                        params,
                        new Response.Listener<VirtualModel>() {
                            @Override
                            public void onResponse(VirtualModel virtualModel) {
                                progressbar.setVisibility(View.GONE);
                                // Any exception while reading the reply is swallowed, which leaves
                                // the balance text and virtualModel unchanged.
                                try {
                                    if (virtualModel != null && "0000".equals(virtualModel.getErrorCode())) {
                                        if (virtualModel.getData() != null) {
                                            WithdrawalActivity.this.virtualModel = virtualModel;
                                            txtEnableAmount.setText(decimalFormat.format(virtualModel.getData().getAvailableAmount()));
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressbar.setVisibility(View.GONE);
                        ToastUtil.showShortToast(WithdrawalActivity.this, ErrorMessages.getMessage(error, WithdrawalActivity.this));
                    }
                }
                );
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Sets the title and the colored "available" caption, then attaches the amount watcher and a
     * single DecimalInputFilter. setFilters replaces the whole filter array, so any filters
     * declared in the layout are dropped.
     */
    private void initView() {
        toorbarTxtMainTitle.setText("提现");
        txtEnableTips.setText(Html.fromHtml("<font color='#333333'>当前可提现</font>" + "<font color='#999999'>（元）</font>"));
        exitWithdrawalAmount.addTextChangedListener(new AmountTextWatcher());
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new DecimalInputFilter();
        exitWithdrawalAmount.setFilters(filters);
    }

    /**
     * 显示账号信息
     *
     * @param account
     */
    private void showAccountInfo(CompensationMoney_Install_Model account) {
        // Has three outcomes: a "0000" code with data shows the account card and sets hasAccount;
        // a "0000" code without data shows the clickable no-account row; any other code shows that
        // row and toasts the server message. Any exception, including a null reply, also falls
        // back to the no-account row.
        try {
            if ("0000".equals(account.getErrorCode())) {
                // The no-account row is wired in onViewClicked to open CompensationMoney_Install,
                // and onStart reloads this info when the user comes back.
                if (account.getData() == null || "".equals(account.getData())) {
                    hasAccount = false;
                    layHaveAccount.setVisibility(View.GONE);
                    layNoAccount.setVisibility(View.VISIBLE);
                } else {
                    hasAccount = true;
                    //有数据
                    layHaveAccount.setVisibility(View.VISIBLE);
                    layNoAccount.setVisibility(View.GONE);
                    String type = account.getData().getType();
                    String accountCode = account.getData().getAccountCode();
                    // The branch is chosen by the account code, not by type. Only the exact code
                    // "ALIPAY" gets the bundled logo, and any other code is treated as a bank
                    // card.
                    if ("ALIPAY".equals(accountCode)) {
                        //支付宝账号
                        txt_AccountName.setText(account.getData().getName());
                        txt_AccountCode.setText(account.getData().getAccount());
                        imgAccountLogo.setImageDrawable(getResources().getDrawable(R.mipmap.alipay_logo));
                    } else {
                        //银行卡账号
                        txt_AccountName.setText(account.getData().getName());
                        // Bank cards show the "尾号" prefix and a tab before the account value. The
                        // logo path is built from the account code plus ".png" and loaded with
                        // Glide.
                        txt_AccountCode.setText("尾号" + "\t" + account.getData().getAccount());
                        Glide.with(this)
                                .load("https://m.app.example//static/img/bank/" + accountCode + ".png")
                                .skipMemoryCache(true)
                                .into(imgAccountLogo);
                    }
                }
            } else {
                layHaveAccount.setVisibility(View.GONE);
                layNoAccount.setVisibility(View.VISIBLE);
                ToastUtil.showShortToast(WithdrawalActivity.this, account.getErrorMsg());
            }
        } catch (Exception e) {
            layHaveAccount.setVisibility(View.GONE);
            layNoAccount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示短信验证码输入弹窗
     */
    private void showVerifyCodeDialog() {
        // Builds a new dialog on every call and shows it before filling it in. Its three listeners
        // are, in order: close, resend code and confirm.
        verifyCodeDialog = new PhoneCodeDialog(this);
        verifyCodeDialog.show();
        isVerifyDialogShowing = true;
        String phone = AppState.phoneNumber;
        // Masks the middle of the number: "13812345678" becomes "138****5678". The phone must be
        // non-null and at least four characters long, or substring throws.
        String phoneSafePass = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
        verifyCodeDialog.setAmountAndPhone(exitWithdrawalAmount.getText().toString().trim(), phoneSafePass);
        verifyCodeDialog.setButtonListeners(
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        // Closing the dialog is the only path that clears isVerifyDialogShowing,
                        // so the next successful send opens a new dialog.
                        verifyCodeDialog.dismiss();
                        isVerifyDialogShowing = false;
                    }
                }, new DialogClickListener() {
                    @Override
                    public void onClick() {
                        if (verifyCodeDialog != null) {
                            // Resending goes through sendSmsCode. Because the flag is still true,
                            // its reply refreshes this dialog instead of stacking a second one.
                            sendSmsCode();
                        }
                    }
                },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        String code = verifyCodeDialog.getCode();
                        // Both a null code and an empty code are rejected here, so
                        // submitWithdrawal always gets a non-empty code.
                        if (code == null || "".equals(code)) {
                            ToastUtil.showShortToast(WithdrawalActivity.this, "验证码不能为空");
                            return;
                        }
                        submitWithdrawal(code);
                    }
                });
    }

    /**
     * 显示提示
     */
    private void showTip(String message) {
        // A null message is ignored without showing anything. The content and button are set after
        // show() and replace whatever the previous tip set.
        if (message == null)
            return;
        if (tipDialog == null) {
            tipDialog = new SimpleTitleDialog(this);
        }
        tipDialog.show();
        tipDialog.setTopImage(getResources().getDrawable(R.mipmap.top_img_wait))
                .hideTitle()
                .setContent(message)
                .setButtonListeners(new DialogClickListener() {
                    @Override
                    public void onClick() {
                        //我知道了，不做其他操作
                        tipDialog.dismiss();
                    }
                });
    }


    /**
     * 点击提交检查条件
     */
    private void checkAndSubmit() {
        // Checks run in a fixed order and stop at the first failure: account, empty amount,
        // minimum, balance. For example, with a balance of 100.00, "0.5" fails the minimum, "150"
        // fails the balance and "50" passes. Passing every check only requests an SMS code; the
        // withdrawal itself is sent later from the dialog.
        if (!hasAccount) {
            showTip("请先设置赔付金账户");
            return;
        }

        if (TextUtils.isEmpty(exitWithdrawalAmount.getText().toString().trim())) {
            showTip("请输入提现金额");
            return;
        }

        // The watcher enables the button for any positive amount, so values such as "0.5" reach
        // this point and are rejected only here.
        if (Double.valueOf(exitWithdrawalAmount.getText().toString().trim()) < 1) {
            showTip("提现金额不能低于1元");
            return;
        }
        // Skipped entirely while virtualModel is null, meaning before any successful purse reply.
        if (virtualModel != null && Double.valueOf(exitWithdrawalAmount.getText().toString().trim()) > virtualModel.getData().getAvailableAmount()) {
            showTip("余额不足");
            return;
        }
        //其他情况直接发送验证码
        sendSmsCode();
    }

    /**
     * 确认提交提现
     */
    private void submitWithdrawal(String randomCode) {
        // Sends the trimmed text of the amount field, not a parsed number, so the server receives
        // the amount exactly as typed, for example "50.5".
        progressbar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        params.put("randomCode", randomCode);
        params.put("amountStr", exitWithdrawalAmount.getText().toString().trim());

        GsonRequest<ObjectModel> request = new GsonRequest<ObjectModel>
                (
                        1,
                        "https://m.app.example//purse/withdrawal.do?channel=android",
                        ObjectModel.class,
                        params,
                        new Response.Listener<ObjectModel>() {
                            @Override
                            public void onResponse(ObjectModel model) {
                                progressbar.setVisibility(View.GONE);
                                try {
                                    // On "0000" it toasts, closes the code dialog and finishes the
                                    // activity. Any other code shows the server message in a tip
                                    // and leaves the dialog open for another try.
                                    if (model != null && "0000".equals(model.getErrorCode())) {
                                        ToastUtil.showShortToast(WithdrawalActivity.this, "提现成功");
                                        verifyCodeDialog.dismiss();
                                        finish();

                                    } else {
                                        showTip(model.getErrorMsg());
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressbar.setVisibility(View.GONE);
                        ToastUtil.showShortToast(WithdrawalActivity.this, ErrorMessages.getMessage(error, WithdrawalActivity.this));
                    }
                }
                );
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * 加载账号信息
     */
    public void loadAccountInfo() {
        // Unlike the other loaders, this one does not show the spinner. Its reply is passed
        // straight to showAccountInfo.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        GsonRequest<CompensationMoney_Install_Model> request = new GsonRequest<CompensationMoney_Install_Model>
                (
                        1,
                        ApiUrls.defaultPayAccountUrl,
                        CompensationMoney_Install_Model.class,
                        params,
                        new Response.Listener<CompensationMoney_Install_Model>() {
                            @Override
                            public void onResponse(CompensationMoney_Install_Model compensationMoney_install_model) {
                                showAccountInfo(compensationMoney_install_model);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showShortToast(WithdrawalActivity.this, ErrorMessages.getMessage(error, WithdrawalActivity.this));
                    }
                }
                );
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * 加载成功提现明细
     */
    public void loadSuccessWithdrawals() {
        // No spinner is shown here either. The reply, or its absence, only decides whether the
        // scrolling strip is visible.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        GsonRequest<SuccessWithdrawalModel> request = new GsonRequest<SuccessWithdrawalModel>
                (
                        1,
                        "https://m.app.example//purseDetails/getSuccessWithdrawal.do?channel=android",
                        SuccessWithdrawalModel.class,
                        params,
                        new Response.Listener<SuccessWithdrawalModel>() {
                            @Override
                            public void onResponse(SuccessWithdrawalModel bean) {
                                showSuccessWithdrawals(bean);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showShortToast(WithdrawalActivity.this, ErrorMessages.getMessage(error, WithdrawalActivity.this));
                    }
                }
                );
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * 显示成功提现的内容
     *
     * @param bean
     */
    public void showSuccessWithdrawals(final SuccessWithdrawalModel bean) {
        // The strip is shown only for a "0000" code with a non-empty list. Every other case,
        // including exceptions, hides it.
        try {
            if ("0000".equals(bean.getErrorCode())) {
                // The flipper is stopped and cleared before it is refilled, so repeated onStart
                // calls never duplicate the entries.
                viewFlipper.stopFlipping();
                viewFlipper.removeAllViews();
                //如果有数据显示
                if (bean.getData() != null && bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        View view = LayoutInflater.from(this).inflate(R.layout.withdrawal_scroll, null);
                        TextView textView = (TextView) view.findViewById(R.id.txt_msg);
                        // Each entry shows the user name in dark gray, then "成功提现", then the
                        // amount in orange, then "元" in dark gray. An amount of 20 therefore reads
                        // as name, 成功提现, 20, 元.
                        textView.setText(Html.fromHtml("<font color='#333333'>"
                                + bean.getData().get(i).getUserName()
                                + "</font>"
                                + "\t成功提现"
                                + "<font color='#FF8100'>" + bean.getData().get(i).getAmount() + "</font>"
                                + "<font color='#333333'>元</font>"
                        ));
                        viewFlipper.addView(view);
                    }
                    viewFlipper.startFlipping();
                    laySuccesssWithdrawal.setVisibility(View.VISIBLE);
                    return;
                }
            }
            laySuccesssWithdrawal.setVisibility(View.GONE);
        } catch (Exception e) {
            laySuccesssWithdrawal.setVisibility(View.GONE);
        }
    }

    /**
     * 处理发送验证码的返回结果
     */
    public void handleSendCodeResult(ZhuCeModel verifyCodeModel) {
        // getErrorCode() is dereferenced directly, so the reply and its code must be non-null. On
        // "0000" the success toast shows whether the dialog was refreshed or newly opened.
        if (verifyCodeModel.getErrorCode().equals("0000")) {
            //如果code的输入框已经在显示了
            if (isVerifyDialogShowing) {
                // Refreshing recomputes the masked phone and reads the current amount text, using
                // the same four-character rule as showVerifyCodeDialog.
                String phone = AppState.phoneNumber;
                String phoneSafePass = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
                verifyCodeDialog.setAmountAndPhone(exitWithdrawalAmount.getText().toString().trim(), phoneSafePass);
            } else {
                showVerifyCodeDialog();
            }
            ToastUtil.showShortToast(this, "验证码发送成功，请注意查收!");

        } else {
            ToastUtil.showShortToast(this, verifyCodeModel.getErrorMsg());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Binding must come before initView, because initView uses the bound title, caption and
        // amount field.
        ButterKnife.bind(this);
        // Registers this activity with the application, and onDestroy removes it again.
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        // Receives the same tag text that every request in this class was given.
        DSLApplication.getRequestQueue().cancelAll(TAG);
        this.finish();
    }

    @Override
    protected void onStart() {
        // All three loads run on every start, for example when returning from
        // CompensationMoney_Install, so a newly set account appears without a restart. Their
        // replies may arrive in any order.
        super.onStart();
        loadSuccessWithdrawals();
        loadUserPurse();
        loadAccountInfo();
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.lay_noAccount, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Back finishes the screen, the no-account row opens account setup, and submit runs the
        // checks in checkAndSubmit.
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.lay_noAccount:
                startActivity(new Intent(this, CompensationMoney_Install.class));
                break;
            case R.id.btn_submit:
                checkAndSubmit();
                break;
        }
    }

    /**
     * 自定义的监听输入的事件
     */
    class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty or whitespace-only field disables the button, and so does any parse
            // failure. The enabled and disabled states also swap the button background drawable.
            if (s.toString().trim().length() > 0) {
                try {
                    Double d = Double.valueOf(Double.parseDouble(s.toString().trim()));

                    if (d > 0) {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackground(getResources().getDrawable(R.drawable.login_button_style_1));
                    } else {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackground(getResources().getDrawable(R.drawable.login_button_style_false_1));
                    }
                } catch (Exception e) {
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.login_button_style_false_1));
                }
            } else {
                btnSubmit.setEnabled(false);
                btnSubmit.setBackground(getResources().getDrawable(R.drawable.login_button_style_false_1));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
