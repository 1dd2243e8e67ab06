/*
 * Shows the invoice form for a team booking order and sends the finished invoice back to the
 * previous screen. On start it requests the latest saved invoice, fills the inputs and recolours
 * the selection tabs from it. Three state strings drive everything: invoiceType, invoiceVat and
 * postType. Tab clicks and the prefill set them and show or hide field groups, and
 * validateAndSubmit reads them to decide which fields are required. A successful save posts an
 * InvoiceEvent with the new id, title and type over EventBus and closes the page. Leaving through
 * the exit dialog posts an InvoiceEvent with empty strings instead.
 */
package com.teldevia.renrendaipai.activity;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.event.InvoiceEvent;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.model.TeamOrderConfirmationInvoiceModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * 团队预约的订单发票页
 * */

public class TeamOrderConfirmation_Invoice_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Created on the first showProgress call and reused after that. It is shown before each of the
     * two requests and closed in both the success and error callbacks of each.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Holds the latest-invoice response; only fillInvoiceInfo reads it, right after the load
     * callback stores it.
     */
    private TeamOrderConfirmationInvoiceModel invoiceInfo =null; // 发票的详情信息
    /**
     * Holds the add-invoice response; only handleSaveResult reads it, right after the submit
     * callback stores it.
     */
    private TeamOrderConfirmationInvoiceModel saveResult =null; // 保存之后的返回

    private LinearLayout backButton, linearCompanyInfo;
    private TextView titleText,specialVatTab,generalVatTab,companyTab,personalTab;
    private ClearEditText headNameInput, taxCodeInput, registAddressInput, registPhoneInput,
            openBankInput, bankAccountInput;
    private ClearEditText contactNameInput, contactPhoneInput, contactAddressInput;
    private Button submitButton;
    private RelativeLayout tipLayout;
    private TextView promptText; // 提示内容
    private ImageView deleteImage; // 关闭提示内容的按钮

    // 以下是我的表单的具体内容
    private String invoiceType="B"; //发票类型 A：个人发票 B：公司发票
    /**
     * Defaults to "2", so the email field is required until the paper tab or the prefill changes
     * it.
     */
    private String postType="2"; //邮寄类型  2:电子发票 1:纸质发票
    /**
     * While this is "1", validateAndSubmit also requires registered address, registered phone,
     * bank name and bank account.
     */
    private String invoiceVat="1";//1标准发票 2通用发票
    private String invoiceTitle="";//发票名称
    private String contactName = "";//联系人姓名
    private String contactPhone = "";//联系人手机号
    private String contactAddress = "";//联系人邮寄地址
    private String contactEmail = "";//邮寄发票到邮箱 电子发票时必填
    /**
     * taxCode and the four fields below start out null. validateAndSubmit assigns them from the
     * inputs before submitInvoice reads them.
     */
    private String taxCode;//公司税号
    private String registAddress;//公司注册地址
    private String registPhone;//公司注册电话
    private String bankName;//公司开户银行
    private String bankAccount;//公司银行账号
    /**
     * Taken from the save response's data on success and passed on in the InvoiceEvent; it is
     * never sent in a request.
     */
    private String invoiceId ="";//发票id，保存成功后随发票抬头一起通过事件传回
    /**
     * ButterKnife fills these views in onCreate. initViews sets click listeners on txtDianzi and
     * txtZhizhi, so it must run after the bind.
     */
    @BindView(R.id.linear_code)
    LinearLayout linear_code;
    @BindView(R.id.txt_dianzi)
    TextView txtDianzi;
    @BindView(R.id.txt_zhizhi)
    TextView txtZhizhi;
    @BindView(R.id.linrar_email)
    LinearLayout linrar_email;
    @BindView(R.id.linrar_address)
    LinearLayout linrar_address;
    @BindView(R.id.invoice_email)
    ClearEditText invoice_email;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.teamorderconfirmation_invoice);
        // Must follow setContentView, so the ids can be found, and come before initViews, which
        // uses the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // "tag" is the same string that both requests pass to L before they are queued.
        DSLApplication.getRequestQueue().cancelAll("tag");
        dismissProgress();
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // For the back key the super call is skipped and the exit dialog opens instead. The page
        // then closes only through the dialog's first listener.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Checks for null and for isShowing, so it is safe to call from callbacks that may run before
     * showProgress ever created the dialog.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Must run after setContentView and ButterKnife.bind. It ends by showing the progress dialog
     * and starting the latest-invoice request, so the form is prefilled asynchronously after the
     * views exist.
     */
    public void initViews() {
        backButton = (LinearLayout) findViewById(R.id.toorbar_layout_main_back); // 返回按钮
        titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);  // 页面标题
        titleText.setText(R.string.TeamOrderConfirmation_Invoice_title);

        headNameInput = (ClearEditText) findViewById(R.id.invoice_headname);   // 发票抬头
        taxCodeInput = (ClearEditText) findViewById(R.id.invoice_code);        // 公司税号
        registAddressInput = (ClearEditText) findViewById(R.id.invoice_contact_address);   // 注册地址
        registPhoneInput = (ClearEditText) findViewById(R.id.invoice_regist_phone);        // 注册电话
        openBankInput = (ClearEditText) findViewById(R.id.invoice_open_bank);		      // 开户银行
        bankAccountInput = (ClearEditText) findViewById(R.id.invoice_bank_no);		      // 银行账号

        tipLayout =  (RelativeLayout) findViewById(R.id.lay_tip);  // 提示布局
        promptText = (TextView) findViewById(R.id.top_txt_prompt);
        deleteImage = (ImageView) findViewById(R.id.img_del);
        deleteImage.setOnClickListener(this);   //点击删除提示信息
        // Starts the tip bar 150 px above its laid-out position and slides it into place. See
        // view_animatior.
        view_animatior(tipLayout);
        specialVatTab = (TextView) findViewById(R.id.txt_invoice_z);//标准发票
        generalVatTab = (TextView) findViewById(R.id.txt_invoice_p);//通用发票
        companyTab = (TextView) findViewById(R.id.txt_company);//公司发票
        personalTab = (TextView) findViewById(R.id.txt_personal);//个人发票

        specialVatTab.setOnClickListener(this);
        generalVatTab.setOnClickListener(this);
        companyTab.setOnClickListener(this);
        personalTab.setOnClickListener(this);
        // These two are ButterKnife-bound fields, not looked up with findViewById here.
        txtDianzi.setOnClickListener(this);
        txtZhizhi.setOnClickListener(this);

        linearCompanyInfo = (LinearLayout) findViewById(R.id.linear_p);//公司信息
        // 收货人信息
        contactNameInput = (ClearEditText) findViewById(R.id.invoice_name);              // 收件人
        contactPhoneInput = (ClearEditText) findViewById(R.id.invoice_phone);            // 收件人电话
        contactAddressInput = (ClearEditText) findViewById(R.id.invoice_address);    // 详细收货地址

        submitButton = (Button) findViewById(R.id.invoice_btn);   // 提交按钮

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The progress dialog stays up until the load request succeeds or fails; both callbacks
        // call dismissProgress.
        showProgress();
        loadInvoiceInfo();//加载已保存的发票信息
    }


    /**
     * Used both for the hardware back key and for the toolbar back button. The first listener ends
     * the page and the second only closes the dialog.
     */
    public void showExitDialog(){
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show();
        dialog.setContent(getResources().getString(R.string.createneed_dialog_invoice)).setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .hideTitle().setButton1Text("离开").setButton2Text("留下");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                // Posting an event with empty id, title and type tells the receiver that no
                // invoice was chosen, and the page still finishes.
                EventBus.getDefault().post(new InvoiceEvent("","",""));
                TeamOrderConfirmation_Invoice_Activity.this.finish();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
    }
    /**
     * Copies every input into the fields, then checks them in a fixed order. It stops at the first
     * missing value, shakes that input and shows a toast. Example: type "A", VAT "2", postType "2"
     * requires title, email, contact name and a valid mobile number. The tax code, company fields
     * and postal address are skipped.
     */
    public void validateAndSubmit() {
        //获取具体内容上传到后台
         invoiceTitle = headNameInput.getText().toString();                  //发票抬头
         taxCode = taxCodeInput.getText().toString();              //公司税号
         registAddress = registAddressInput.getText().toString();     //注册地址
         registPhone = registPhoneInput.getText().toString();          //注册电话
         bankName = openBankInput.getText().toString();              //开户银行
         bankAccount = bankAccountInput.getText().toString();            //银行账号
         contactName = contactNameInput.getText().toString();         //收件人姓名
         contactPhone = contactPhoneInput.getText().toString();       //收件人手机号
         contactAddress = contactAddressInput.getText().toString();   //收件人地址
         contactEmail = invoice_email.getText().toString();//邮箱地址
        // 校验该字段不能为空
        if (TextUtils.isEmpty(invoiceTitle)) {
            headNameInput.shake();
            ToastUtil.showShortToast(this, getResources().getString(R.string.invoice_message_a));
            return;
        }//发票抬头
        // The tax code is required only for company invoices; personal ("A") invoices skip it.
        if("B".equals(invoiceType)){
            if (TextUtils.isEmpty(taxCode)) {
                taxCodeInput.shake();
                ToastUtil.showShortToast(this, getResources().getString(R.string.invoice_code));
                return;
            }//也是抬头内容，判断为公司时才有
        }
        // This check reads only invoiceVat, not invoiceType. Tapping the standard tab sets both to
        // "B" and "1", so they normally agree.
        if("1".equals(invoiceVat)) {
            // 下面是 公司的信息
            if (TextUtils.isEmpty(registAddress)) {
                registAddressInput.shake();
                ToastUtil.showShortToast(this, getResources().getString(R.string.invoice_contact_address));
                return;
            }
            if (TextUtils.isEmpty(registPhone)) {
                registPhoneInput.shake();
                ToastUtil.showShortToast(this, getResources().getString(R.string.invoice_regist_phone));
                return;
            }
            if (TextUtils.isEmpty(bankName)) {
                openBankInput.shake();
                ToastUtil.showShortToast(this, getResources().getString(R.string.invoice_open_bank));
                return;
            }
            if (TextUtils.isEmpty(bankAccount)) {
                bankAccountInput.shake();
                ToastUtil.showShortToast(this, getResources().getString(R.string.invoice_bank_no));
                return;
            }
        }
        // Only "2" asks for an email. Any other value, including "1", falls to the else branch
        // and requires the postal address.
        if("2".equals(postType)){//电子发票时
            if(TextUtils.isEmpty(contactEmail)) {
                //填写邮箱地址
                invoice_email.shake();
                ToastUtil.showShortToast(this, "请输入邮箱地址");
                return;
            }
        }else {
            //纸质发票时
            if (TextUtils.isEmpty(contactAddress)) {
                //填写邮寄地址
                contactAddressInput.shake();
                ToastUtil.showShortToast(this, getResources().getString(R.string.invoice_message_d));
                return;
            }
        }

        // 下面是通用的内容
        if (TextUtils.isEmpty(contactName)) {
            // Contact name and phone are required for both electronic and paper invoices.
            contactNameInput.shake();
            ToastUtil.showShortToast(this, getResources().getString(R.string.invoice_message_b));
            return;
        }
        if (TextUtils.isEmpty(contactPhone)) {
            contactPhoneInput.shake();
            ToastUtil.showShortToast(this, getResources().getString(R.string.invoice_message_c));
            return;
        }


        // 校验手机号格式
        if (!NetworkUtils2.isMobileNumber(contactPhone)) {
            ToastUtil.showShortToast(this,"请输入正确的手机号");
            return;
        }
        // The progress dialog is shown only after every check passes, so a failed validation never
        // leaves it open.
        showProgress();
        submitInvoice();
    }

    /**
     * Sends the address, email, contact and the three type strings every time, whatever postType
     * is. The five company fields are added only when invoiceType is "B". The token comes from
     * AppState.token.
     */
    public void submitInvoice() {
        Map maps = new HashMap();
        maps.put("invoiceTitle",invoiceTitle);
        maps.put("postAddr",contactAddress);
        maps.put("postType",postType);
        maps.put("postEmail",contactEmail);
        maps.put("postContact",contactName);
        maps.put("postMobi",contactPhone);
        maps.put("invoiceType",invoiceType);
        maps.put("invoiceVat",invoiceVat);
        maps.put("token",AppState.token);
        //A是个人发票，个人发票则传递到个人的，B是公司发票，所以需要传递到公司的，此时需要写成 if判断
        if("B".equals(invoiceType)){ //公司
            maps.put("invoiceTaxCode",taxCode);
            maps.put("invoiceAddr",registAddress);
            maps.put("invoiceMobi",registPhone);
            maps.put("invoiceBank",bankName);
            maps.put("invoiceBankAccount",bankAccount);
        }
            // The first anonymous listener stores the response and calls handleSaveResult. The
            // second shows the text ErrorMessages.getMessage builds for the error.
            GsonRequest<TeamOrderConfirmationInvoiceModel> request = new GsonRequest<TeamOrderConfirmationInvoiceModel>(
                    Request.Method.POST, // POST
                    ApiUrls.addInvoiceUrl,
                    TeamOrderConfirmationInvoiceModel.class,
                    maps,
                    new Response.Listener<TeamOrderConfirmationInvoiceModel>() {
                        @Override
                        public void onResponse(TeamOrderConfirmationInvoiceModel response) {
                            // Closes the dialog first, so it goes away whether or not the server
                            // accepted the invoice.
                            dismissProgress();
                            saveResult = response;
                            handleSaveResult();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissProgress();
                            ToastUtil.showShortToast(TeamOrderConfirmation_Invoice_Activity.this, ErrorMessages.getMessage(error,TeamOrderConfirmation_Invoice_Activity.this));
                        }
                    });
        // The same "tag" string is passed to the request queue in onDestroy.
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);

    }


    /**
     * Sends only the token. A successful response goes to fillInvoiceInfo; an error only shows a
     * toast and leaves the form on its defaults.
     */
    public void loadInvoiceInfo() {  // 加载默认的发票
        Map maps = new HashMap();
        maps.put("token", AppState.token);
        GsonRequest<TeamOrderConfirmationInvoiceModel> defaultInvoiceRequest = new GsonRequest<TeamOrderConfirmationInvoiceModel>(
                Request.Method.POST, // POST
                ApiUrls.latestInvoiceUrl,
                TeamOrderConfirmationInvoiceModel.class,
                maps,
                new Response.Listener<TeamOrderConfirmationInvoiceModel>() {
                    @Override
                    public void onResponse(TeamOrderConfirmationInvoiceModel response) {
                        dismissProgress();
                        invoiceInfo = response;
                        fillInvoiceInfo();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgress();
                        ToastUtil.showShortToast(TeamOrderConfirmation_Invoice_Activity.this, ErrorMessages.getMessage(error,TeamOrderConfirmation_Invoice_Activity.this));
                    }
                });
        // This uses the same "tag" as submitInvoice and onDestroy.
        defaultInvoiceRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(defaultInvoiceRequest);
    }
    /**
     * An errorCode of "0000" counts as success. The id and title then come from the response data,
     * overwriting the typed title, while the type in the event is the local invoiceType. Any other
     * code shows the server's errorMsg and keeps the page open. A null response does nothing.
     */
    public void handleSaveResult(){
       if(saveResult !=null){
           if ("0000".equals(saveResult.getErrorCode()) ){
               invoiceId = saveResult.getData().getInvoiceId();
               invoiceTitle = saveResult.getData().getInvoiceTitle();
               ToastUtil.showShortToast(TeamOrderConfirmation_Invoice_Activity.this,"发票信息保存成功");
               // 将发票id、抬头和类型通过事件传回，然后返回上一页
               EventBus.getDefault().post(new InvoiceEvent(invoiceId,invoiceTitle,invoiceType));
               TeamOrderConfirmation_Invoice_Activity.this.finish();

           } else {
               ToastUtil.showShortToast(TeamOrderConfirmation_Invoice_Activity.this,saveResult.getErrorMsg());
           }
       }
    }

    /**
     * Runs only for a "0000" response that has data. It copies every stored value into its input
     * and takes the three state strings from the data, then repaints each tab pair. The chosen tab
     * gets invoce_style with #E7161C text and the other gets invoce_noselect_style with #333333.
     * With no data it returns and the defaults stay in place.
     */
    public void fillInvoiceInfo() {
        if (invoiceInfo != null){
            if ("0000".equals(invoiceInfo.getErrorCode()) ) {
                if (   invoiceInfo.getData() == null
                        ||  "".equals(invoiceInfo.getData())) {
                    return;
                } else {
                    headNameInput.setText(invoiceInfo.getData().getInvoiceTitle());
                    taxCodeInput.setText(invoiceInfo.getData().getInvoiceTaxCode());
                    registAddressInput.setText(invoiceInfo.getData().getInvoiceAddr());
                    registPhoneInput.setText(invoiceInfo.getData().getInvoiceMobi());
                    openBankInput.setText(invoiceInfo.getData().getInvoiceBank());
                    bankAccountInput.setText(invoiceInfo.getData().getInvoiceBankAccount());
                    contactNameInput.setText(invoiceInfo.getData().getPostContact());
                    contactPhoneInput.setText(invoiceInfo.getData().getPostMobi());
                    contactAddressInput.setText(invoiceInfo.getData().getPostAddr());
                    invoice_email.setText(invoiceInfo.getData().getPostEmail());
                    // These replace the defaults; a null type or post type keeps its default.
                    // invoiceVat may be null, and each check below sends such a value to its else
                    // branch.
                    if (invoiceInfo.getData().getInvoiceType() != null) {
                        invoiceType = invoiceInfo.getData().getInvoiceType();
                    }
                    invoiceVat = invoiceInfo.getData().getInvoiceVat();
                    if (invoiceInfo.getData().getPostType() != null) {
                        postType = invoiceInfo.getData().getPostType();
                    }
                    // Example: with type "A", VAT "2" and postType "1", the company block and
                    // tax-code row are hidden. The general and personal tabs are then marked as
                    // selected, and the address row is shown.
                    if (invoiceVat != null && "1".equals(invoiceVat)) {//标准
                        linearCompanyInfo.setVisibility(View.VISIBLE);
                        // Standard VAT hides the personal tab, as the standard-tab click does, so
                        // a standard invoice cannot be switched to personal.
                        personalTab.setVisibility(View.GONE);
                        linear_code.setVisibility(View.VISIBLE);
                        specialVatTab.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                        generalVatTab.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                        specialVatTab.setTextColor(Color.parseColor("#E7161C"));
                        generalVatTab.setTextColor(Color.parseColor("#333333"));
                    } else {
                        linearCompanyInfo.setVisibility(View.GONE);
                        // For general VAT the tax-code row follows the invoice type: shown for
                        // "B", hidden otherwise.
                        if (invoiceType != null && "B".equals(invoiceType)) {
                            linear_code.setVisibility(View.VISIBLE);
                        } else {
                            linear_code.setVisibility(View.GONE);
                        }
                        specialVatTab.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                        generalVatTab.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                        specialVatTab.setTextColor(Color.parseColor("#333333"));
                        generalVatTab.setTextColor(Color.parseColor("#E7161C"));
                    }
                    if (invoiceType != null && "B".equals(invoiceType)) {
                        companyTab.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                        personalTab.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                        companyTab.setTextColor(Color.parseColor("#E7161C"));
                        personalTab.setTextColor(Color.parseColor("#333333"));
                    } else {
                        companyTab.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                        personalTab.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                        companyTab.setTextColor(Color.parseColor("#333333"));
                        personalTab.setTextColor(Color.parseColor("#E7161C"));
                    }

                    // Any value other than "2" shows the paper address row. This matches the else
                    // branch that validateAndSubmit uses.
                    if (postType != null && "2".equals(postType)) {//电子
                        linrar_email.setVisibility(View.VISIBLE);
                        linrar_address.setVisibility(View.GONE);
                        txtDianzi.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                        txtZhizhi.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                        txtDianzi.setTextColor(Color.parseColor("#E7161C"));
                        txtZhizhi.setTextColor(Color.parseColor("#333333"));
                    } else {
                        linrar_email.setVisibility(View.GONE);
                        linrar_address.setVisibility(View.VISIBLE);
                        txtDianzi.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                        txtZhizhi.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                        txtDianzi.setTextColor(Color.parseColor("#333333"));
                        txtZhizhi.setTextColor(Color.parseColor("#E7161C"));
                    }

                }
        } else {
                // A non-"0000" load shows the server's error message and changes nothing in the
                // form.
                ToastUtil.showShortToast(TeamOrderConfirmation_Invoice_Activity.this,invoiceInfo.getErrorMsg());
            }
        }
    }


    /**
     * Builds the dialog once and reuses it. It can be cancelled with back but not by touching
     * outside. Calling it again just shows the same dialog.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("请稍后...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回上级页面
            case R.id.toorbar_layout_main_back: {
               // Goes through the same confirmation as the hardware back key, so both exits post
               // the empty InvoiceEvent.
               showExitDialog();
            } break;
            // 提交
            case R.id.invoice_btn: {
                validateAndSubmit();
            } break;
            case R.id.img_del:
                tipLayout.setVisibility(View.GONE);//删除关闭提示栏
                break;
            // Switching to general VAT hides the company block and shows the personal tab again,
            // which the standard tab hid. invoiceType stays as it was.
            case R.id.txt_invoice_p://通用发票
                invoiceVat = "2";
                linearCompanyInfo.setVisibility(View.GONE);
                personalTab.setVisibility(View.VISIBLE);
                linear_code.setVisibility("B".equals(invoiceType) ? View.VISIBLE : View.GONE);
                specialVatTab.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                generalVatTab.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                specialVatTab.setTextColor(Color.parseColor("#333333"));
                generalVatTab.setTextColor(Color.parseColor("#E7161C"));
                break;
            // Standard VAT also forces the company type, because the personal tab is hidden in
            // this mode. So both the type pair and the VAT pair are repainted.
            case R.id.txt_invoice_z://标准发票
                invoiceType = "B";
                invoiceVat = "1";
                linearCompanyInfo.setVisibility(View.VISIBLE);
                personalTab.setVisibility(View.GONE);
                linear_code.setVisibility(View.VISIBLE);
                companyTab.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                personalTab.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                specialVatTab.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                generalVatTab.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                companyTab.setTextColor(Color.parseColor("#E7161C"));
                personalTab.setTextColor(Color.parseColor("#333333"));
                specialVatTab.setTextColor(Color.parseColor("#E7161C"));
                generalVatTab.setTextColor(Color.parseColor("#333333"));
                break;
            // Changes only the type and tax-code row. invoiceVat and the company block are left as
            // they are.
            case R.id.txt_company://公司发票
                invoiceType = "B";
                linear_code.setVisibility(View.VISIBLE);
                companyTab.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                personalTab.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                companyTab.setTextColor(Color.parseColor("#E7161C"));
                personalTab.setTextColor(Color.parseColor("#333333"));
                break;
            // Hides both the company block and the tax-code row. invoiceVat is not changed here.
            case R.id.txt_personal://个人发票
                invoiceType = "A";
                linearCompanyInfo.setVisibility(View.GONE);
                linear_code.setVisibility(View.GONE);
                companyTab.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                personalTab.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                companyTab.setTextColor(Color.parseColor("#333333"));
                personalTab.setTextColor(Color.parseColor("#E7161C"));
                break;
            case R.id.txt_dianzi://电子发票
                // Guarded on the current value, so tapping the option already selected leaves the
                // state and styling untouched.
                if("1".equals(postType)){
                    postType = "2";
                    linrar_email.setVisibility(View.VISIBLE);
                    linrar_address.setVisibility(View.GONE);
                    txtDianzi.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                    txtZhizhi.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                    txtDianzi.setTextColor(Color.parseColor("#E7161C"));
                    txtZhizhi.setTextColor(Color.parseColor("#333333"));
                }
                break;
            case R.id.txt_zhizhi://纸质发票
                // Mirrors the electronic case: it acts only when switching away from "2", then
                // shows the address row and hides the email row.
                if("2".equals(postType)){
                    postType = "1";
                    linrar_email.setVisibility(View.GONE);
                    linrar_address.setVisibility(View.VISIBLE);
                    txtDianzi.setBackground(getResources().getDrawable(R.drawable.invoce_noselect_style));
                    txtZhizhi.setBackground(getResources().getDrawable(R.drawable.invoce_style));
                    txtDianzi.setTextColor(Color.parseColor("#333333"));
                    txtZhizhi.setTextColor(Color.parseColor("#E7161C"));
                }
                break;
            default:
                ;
        }
    }
    // 提示栏从上方滑入的动画
    public void view_animatior(View view) {
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(view, "translationY", -150.0F, 0.0F)
                        .setDuration(1500);//1.5秒进行平移动画
                animator.start();
    }
}
