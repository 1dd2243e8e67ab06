/*
 * Builds and publishes a demand: the user picks one of their bid documents, a number of times, a
 * price and a total compensation, chooses an invoice and a buy-car preference, and the form sends
 * these to the server. Every onStart reloads the usable bid list, and updateBidList preselects a
 * bid and fills the times wheel. Two text watchers recompute the per-time compensation and the
 * final amount, which adds 8% when needInvoice is set. Both action buttons run
 * validateAndCalculate, then calculateProbability; submitMode decides whether the result is only
 * shown or is checked before the path validateAndSubmit, showPriceConfirm, submitDemand,
 * handleSubmitResult. The form values live in shared fields that these steps read and overwrite in
 * turn, and EventBus registration in initViews is paired with unregistration in onDestroy.
 */
package com.teldevia.renrendaipai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivity;
import com.teldevia.renrendaipai.activity.ocr_upload.OcrAddBidActivity;
import com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity;
import com.teldevia.renrendaipai.activity.select_bid.SelectBidActivity;
import com.teldevia.renrendaipai.adapter.MyBindAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.car.CarPicker;
import com.teldevia.renrendaipai.car.listener.CarBrandListener;
import com.teldevia.renrendaipai.car.model.City;
import com.teldevia.renrendaipai.event.InvoiceEvent;
import com.teldevia.renrendaipai.model.MyBindListModel;
import com.teldevia.renrendaipai.model.ProbabilityModel;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.LoadingDialog;
import com.teldevia.renrendaipai.style.WheelView2;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.CreateNeedDialog;
import com.teldevia.renrendaipai.dialog.OrderDialog;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreateNewNeedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the launching intent inside initViews, then is overwritten by each navigation below,
     * so read extras from it only during initViews.
     */
    private Intent intent;

    private static final String TAG = "CreateNewNeedActivity";

    private Button submitButton;
    private ProgressDialog progressDialog;
    /**
     * Shows no grouping and drops trailing zeros, keeping at most eleven fraction digits, so 1000
     * × 1.08 shows as 1080 and 12.5 stays 12.5.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("###################.###########");
    /**
     * Always gives exactly two decimals: 1000 / 3 gives 333.33 and 900 / 3 gives 300.00, which the
     * callers then cut to 300.
     */
    private DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

    private LoadingDialog loadingDialog = null;

    /**
     * Last server replies, kept in fields because the handlers that read them (handleSubmitResult,
     * showSuccessDialog, showProbabilityResult, checkProbabilityThenSubmit) take no arguments.
     */
    private uploadpicModel uploadResult = null;
    private ProbabilityModel probabilityResult = null;

    private View bidListContentView;
    private View wheelContentView;
    private PopupWindow bidPopup;
    private PopupWindow wheelPopup;

    private View buyCarView;
    private PopupWindow buyCarPopup;

    private ScrollView scrollView;
    private LinearLayout bindingYesLayout;
    private RelativeLayout bindingNoLayout;
    private TextView bidSelectView;
    private TextView timesView;
    private TextView priceDpView, pricePfView;
    private TextView paymentView;
    private TextView calculationView;
    private TextView probabilityView;

    private LinearLayout toolbarBack;
    private TextView toolbarTitle;
    private TextView registArgumentView;

    private ListView bidListView;
    private MyBindAdapter bidAdapter;
    private ArrayList<MyBindListModel.data> bidList = null;
    private MyBindListModel bindListModel;

    /**
     * 0 when the calculate link started the probability request and 1 when the submit button did;
     * calculateProbability's callbacks branch on it.
     */
    private int submitMode = 0;
    private String probabilityText = null;
    private String bidNumber;
    /**
     * demandAmount and compensateAmount stay null until validateAndCalculate or a dialog button
     * copies them from the price fields, and they are sent as they stood at that moment.
     */
    private String demandAmount = null;
    /**
     * Set by the times wheel's confirm button and reset when a different bid is picked;
     * CommissionWatcher divides by it.
     */
    private String demandTimes;
    private String compensateAmount = null;
    /**
     * Starts true and is only ever set to false, once a bidNumber passed in the intent matches a
     * loaded bid; from then on updateBidList keeps that bid and does not pick the first one.
     */
    private Boolean autoSelectBid = true;

    /**
     * Largest number of times the selected bid allows; refreshTimesWheel offers 1 up to this
     * value.
     */
    private int bidTimes = 0;
    private WheelView2 wheelView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind and initViews, because both look up
        // views in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_new_need1);


        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so events stop reaching this finished
        // activity.
        EventBus.getDefault().unregister(this);
        // TAG is the same value every request in this class is given before it is queued.
        DSLApplication.getRequestQueue().cancelAll(TAG);
        DSLApplication.getInstance().removeActivity(this);

        this.finish();
    }

    @BindView(R.id.txt_intention)
    TextView txtIntention;
    @BindView(R.id.img_invoce_no)
    ImageView imgInvoceNo;
    @BindView(R.id.lay_invoce_no)
    LinearLayout layInvoceNo;
    @BindView(R.id.img_invoce_yes)
    ImageView imgInvoceYes;
    @BindView(R.id.lay_invoce_yes)
    LinearLayout layInvoceYes;
    @BindView(R.id.txt_brand)
    TextView txtBrand;

    @BindView(R.id.txt_car_intention)
    TextView txtCarIntention;
    @BindView(R.id.lay_buy_car)
    LinearLayout layBuyCar;
    @BindView(R.id.txt_car_brand)
    TextView txtCarBrand;
    @BindView(R.id.lay_buy_car_brand)
    LinearLayout layBuyCarBrand;

    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.lay_tip)
    RelativeLayout layTip;
    @BindView(R.id.txt_1)
    TextView txt_1;
    @BindView(R.id.txt_2)
    TextView txt_2;
    @BindView(R.id.txt_3)
    TextView txt_3;
    @BindView(R.id.txt_4)
    TextView txt_4;
    @BindView(R.id.txt_m_n)
    TextView txt_m_n;
    @BindView(R.id.txt_no_bid)
    TextView txt_no_bid;
    @BindView(R.id.txt_kp)
    TextView txt_kp;

    /**
     * Shows the amount payable: the price, or the price × 1.08 when an invoice is wanted.
     */
    private TextView endMoneyView;

    /**
     * Sent to the server as the string "true" or "false".
     */
    private boolean needInvoice = false;

    /**
     * Empty means no invoice; filled only from an InvoiceEvent.
     */
    private String invoiceId = "";
    /**
     * "1" means buy a car after winning and "2" means no car; with "1", validateAndSubmit requires
     * favoriteCar to be non-empty.
     */
    private String wantBuyCar = "2";
    private String favoriteCar = "";

    /**
     * Receives the invoice screen's result on the main thread; an empty invoice id undoes the
     * earlier "yes" choice. For a price of 500, the final amount becomes 500 again, or 540 when an
     * id is set.
     */
    public void onEventMainThread(InvoiceEvent event) {
        invoiceId = event.getInvoiceId();
        if (TextUtils.isEmpty(invoiceId)) {
            String amount = priceDpView.getText().toString();
            needInvoice = false;
            if (!TextUtils.isEmpty(amount)) {
                endMoneyView.setText(moneyFormat.format(Double.valueOf(amount)));
            }

            imgInvoceYes.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
            imgInvoceNo.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
        } else {
            String amount = priceDpView.getText().toString();
            needInvoice = true;
            if (!TextUtils.isEmpty(amount)) {
                endMoneyView.setText(moneyFormat.format(Double.valueOf(amount) * 1.08));
            }

            imgInvoceYes.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
            imgInvoceNo.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        }
    }

    /**
     * Keeps endMoneyView in step with each edit of the price field; it writes to a different view,
     * so it does not retrigger itself.
     */
    class EndMoneyWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An emptied price leaves the last final amount on screen; otherwise 200 gives 200, or
            // 216 when needInvoice is true.
            if (!TextUtils.isEmpty(s)) {
                if (needInvoice) {
                    endMoneyView.setText(moneyFormat.format(Double.valueOf(s.toString()) * 1.08));
                } else {
                    endMoneyView.setText(moneyFormat.format(Double.valueOf(s.toString())));
                }
            }
        }
    }

    @OnClick({2131232786, 2131232785, 2131231344, 2131231702, 2131231654, 2131231653})
    public void onViewClicked(View view) {
        // Click handler for the views bound by ButterKnife: the car brand and buy-car rows, the
        // two invoice options and the tip's close icon.
        switch (view.getId()) {
            case R.id.txt_car_brand:
                showCarPicker();
                break;
            case R.id.txt_car_intention:
                showBuyCarPopup();
                break;
            case R.id.lay_invoce_yes:
                // Choosing an invoice needs a verified phone (AppState.phoneNumber non-null and
                // non-empty); without one, phone verification opens instead and nothing changes.
                if (!"".equals(AppState.phoneNumber) && (AppState.phoneNumber != null)) {
                    String amount = priceDpView.getText().toString();
                    // The flag and surcharge are set before the invoice screen opens; an empty id
                    // sent back through InvoiceEvent reverses them.
                    needInvoice = true;
                    if (!TextUtils.isEmpty(amount)) {
                        endMoneyView.setText(moneyFormat.format(Double.valueOf(amount) * 1.08));
                    }

                    imgInvoceYes.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                    imgInvoceNo.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));

                    intent = new Intent(CreateNewNeedActivity.this, TeamOrderConfirmation_Invoice_Activity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(CreateNewNeedActivity.this, VerificationPhoneActivity.class));
                }
                break;
            case R.id.lay_invoce_no:
                // Choosing no invoice needs no phone check and simply shows the plain price again.
                String amount = priceDpView.getText().toString();
                needInvoice = false;
                if (!TextUtils.isEmpty(amount)) {
                    endMoneyView.setText(moneyFormat.format(Double.valueOf(amount)));
                }

                imgInvoceYes.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                imgInvoceNo.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                break;
            case R.id.img_del:
                layTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the shared car picker, which closes itself once a car is chosen. The chosen name goes
     * into favoriteCar, the field validateAndSubmit checks when the user wants to buy a car.
     */
    private void showCarPicker() {
        CarPicker.getInstance().setFragmentManager(getSupportFragmentManager()).setAutoDismiss(true).setCarBrandListener(new CarBrandListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onCarSelected(int position, City.DataEntity dataBean) {
                favoriteCar = dataBean.getCarName();
                txtCarBrand.setText(favoriteCar);
                ToastUtil.show(CreateNewNeedActivity.this, dataBean.getCarName());
            }
        }).show();
    }

    /**
     * Builds the buy-car popup only on first use, attaching its listeners then; later calls just
     * show it again. Every show dims the window, and the dismiss listener brightens it.
     */
    public void showBuyCarPopup() {
        if (buyCarPopup == null) {
            buyCarPopup = new PopupWindow(buyCarView, AppConstants.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            //添加進場動畫style
            buyCarPopup.setAnimationStyle(R.style.PushDialogAnimation);
            //设置弹出窗体可点击
            buyCarPopup.setFocusable(true);
            buyCarPopup.setTouchable(true);


            buyCarPopup.setBackgroundDrawable(new BitmapDrawable());
            //设置弹出窗体之外点击自动消失
            buyCarPopup.setOutsideTouchable(true);
            buyCarPopup.setContentView(buyCarView);
            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.txt_buy:
                            {
                                // Buying after a win shows the brand row, so a brand can then be
                                // picked.
                                wantBuyCar = "1";
                                txtCarIntention.setText("拍中后买车");
                                layBuyCarBrand.setVisibility(View.VISIBLE);
                                buyCarPopup.dismiss();
                            }

                            break;

                        case R.id.txt_nobuy:
                            {
                                // Not buying hides the brand row, while favoriteCar keeps whatever
                                // was picked before.
                                wantBuyCar = "2";
                                txtCarIntention.setText("不买车");
                                layBuyCarBrand.setVisibility(View.GONE);
                                buyCarPopup.dismiss();
                            }

                            break;

                        default:
                            break;
                    }
                }
            };

            //自定义view里面的菜单
            buyCarView.findViewById(R.id.txt_buy).setOnClickListener(clickListener);
            buyCarView.findViewById(R.id.txt_nobuy).setOnClickListener(clickListener);

            buyCarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restoreBackground(CreateNewNeedActivity.this);
                }
            });

            buyCarPopup.showAtLocation(txtCarIntention, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            buyCarPopup.showAtLocation(txtCarIntention, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        //设置pop窗体透明度
        WindowAlphaUtil.darkenBackground(CreateNewNeedActivity.this);
    }

    /**
     * Reuses a single ProgressDialog; initViews already creates one, so the null branch only
     * matters if this runs first.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Created once and reused; a tap outside does not close it, while the back key does.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public void initViews() {
        // Registered here rather than in onStart, so each registration is matched by the single
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        intent = getIntent();
        // A bid number passed in by the caller is shown at once and later used by updateBidList to
        // preselect that bid.
        bidNumber = intent.getStringExtra("bidNumber");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(true);

        // The adapter keeps this same list; updateBidList refills it in place instead of replacing
        // it, so the adapter sees the new rows.
        bidList = new ArrayList<>();
        bidAdapter = new MyBindAdapter(bidList, this, "2");
        // The three popup layouts are inflated once here, and their popups are built lazily on
        // first show.
        wheelContentView = LayoutInflater.from(this).inflate(R.layout.whellview_team_order, null);
        wheelView = (WheelView2) wheelContentView.findViewById(R.id.wheel);
        bidListContentView = LayoutInflater.from(this).inflate(R.layout.mybind_orderconfirm_list, null);
        buyCarView = LayoutInflater.from(this).inflate(R.layout.popwindow_buy_car, null);
        bidListView = (ListView) bidListContentView.findViewById(R.id.listview_myorder);
        bidListView.setAdapter(bidAdapter);

        registArgumentView = (TextView) findViewById(R.id.regist_argument);
        probabilityView = (TextView) findViewById(R.id.txt_probability);
        calculationView = (TextView) findViewById(R.id.txt_Calculation);

        scrollView = (ScrollView) findViewById(R.id.scrollview_create_need);
        bidSelectView = (TextView) findViewById(R.id.createneed_select_binding);
        timesView = (TextView) findViewById(R.id.createneed_select_times);
        priceDpView = (TextView) findViewById(R.id.createneed_editxt_price_dp);
        pricePfView = (TextView) findViewById(R.id.createneed_editxt_price_pf);
        paymentView = (TextView) findViewById(R.id.createneed_txt_single_payment);
        submitButton = (Button) findViewById(R.id.btn_createneed);
        bindingYesLayout = (LinearLayout) findViewById(R.id.createneed_layout_binding_yes);
        bindingNoLayout = (RelativeLayout) findViewById(R.id.createneed_layout_binding_no);

        toolbarBack = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        toolbarTitle = (TextView) findViewById(R.id.toorbar_txt_main_title);
        toolbarTitle.setText(R.string.title_creat_newneed);

        endMoneyView = (TextView) findViewById(R.id.txt_end_money);


        if (!TextUtils.isEmpty(bidNumber))
            bidSelectView.setText(bidNumber);

        // Renders part of the text in color through simple HTML font tags.
        txt_no_bid.setText(Html.fromHtml("您没有可用标书,点此去<font color='#e81d23'>上传标书>></font>"));
        txt_kp.setText(Html.fromHtml("<font color='#e7161c'>*</font><font color='#888888'> 如需开发票，需要自行承担套餐金额8%的费用（6%的税率+2%的开票服务费）</font>"));

        // 事件监听
        calculationView.setOnClickListener(this);
        registArgumentView.setOnClickListener(this);
        bidSelectView.setOnClickListener(this);
        timesView.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
        bindingNoLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The compensation watcher updates the per-time amount, and the price watcher updates the
        // final amount.
        pricePfView.addTextChangedListener(new CommissionWatcher());
        priceDpView.addTextChangedListener(new EndMoneyWatcher());

        // Blocks typing a compensation until a bid and a number of times are chosen, taking focus
        // away and naming the missing one.
        pricePfView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(bidSelectView.getText())) {
                        ToastUtil.show(CreateNewNeedActivity.this, "请选择标书");
                        pricePfView.clearFocus();
                    } else if (TextUtils.isEmpty(timesView.getText())) {
                        ToastUtil.show(CreateNewNeedActivity.this, "请选择代拍次数");
                        pricePfView.clearFocus();
                    }
                }
            }
        });

        bidListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the selected bid's number and its allowed times; Integer.valueOf needs
                // getBidTimes to be numeric text.
                bidNumber = bidList.get(position).getBidNumber();
                bidTimes = Integer.valueOf(bidList.get(position).getBidTimes());
                bidSelectView.setText(bidNumber);
                // If times were already chosen, the shown value and demandTimes are reset to the new
                // bid's maximum.
                if (!TextUtils.isEmpty(timesView.getText())) {
                    timesView.setText(bidTimes + "");
                    demandTimes = bidTimes + "";
                }

                // Rebuilds the wheel so it offers only 1 up to the new bid's limit.
                refreshTimesWheel();

                bidPopup.dismiss();
            }
        });

        // Shown on every creation, before any data has loaded.
        showConfirmDialog();
    }

    /**
     * Fills the wheel with 1 up to bidTimes and marks the last entry; bidTimes 3 gives "1次", "2次",
     * "3次(最大)", and 0 gives an empty wheel.
     */
    public void refreshTimesWheel() {
        wheelView.clearItems();
        for (int i = 1; i <= bidTimes; i++) {
            if (i == bidTimes) {
                wheelView.addItem(String.valueOf(i + "次(最大)"));
            } else {
                wheelView.addItem(String.valueOf(i + "次"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                this.finish();
                break;
            case R.id.regist_argument:
                intent = new Intent(CreateNewNeedActivity.this, ArgumentActivity.class);
                intent.putExtra("argument_code", 1);
                startActivity(intent);
                break;
            case R.id.txt_Calculation:  // 计算概率
                if (!"".equals(AppState.phoneNumber) && (AppState.phoneNumber != null)) {
                    // Mode 0 only shows the probability and never submits.
                    submitMode = 0;
                    validateAndCalculate();
                } else {
                    startActivity(new Intent(CreateNewNeedActivity.this, VerificationPhoneActivity.class));
                }

                break;
            case R.id.createneed_select_binding:
                if (!"".equals(AppState.phoneNumber) && (AppState.phoneNumber != null))
                    showBidPopup();
                else
                    startActivity(new Intent(CreateNewNeedActivity.this, VerificationPhoneActivity.class));
                break;
            case R.id.createneed_select_times:
                if (!"".equals(AppState.phoneNumber) && (AppState.phoneNumber != null)) {
                    // Times can only be chosen once a bid fills bidSelectView, because the wheel's
                    // range comes from that bid.
                    if (TextUtils.isEmpty(bidSelectView.getText()))
                        ToastUtil.show(CreateNewNeedActivity.this, "请先选择标书");
                    else
                        showTimesPopup();
                }
                else
                    startActivity(new Intent(CreateNewNeedActivity.this, VerificationPhoneActivity.class));
                break;
            case R.id.createneed_layout_binding_no:
                if (!"".equals(AppState.phoneNumber) && (AppState.phoneNumber != null))
                    queryBindingRoute();
                else
                    startActivity(new Intent(CreateNewNeedActivity.this, VerificationPhoneActivity.class));
                break;
            case R.id.btn_createneed:
                if (!"".equals(AppState.phoneNumber) && (AppState.phoneNumber != null)) {
                    // Mode 1 runs the probability check first; its outcome decides whether a
                    // warning dialog or the confirmation comes next.
                    submitMode = 1;
                    validateAndCalculate();
                }
                else
                    startActivity(new Intent(CreateNewNeedActivity.this, VerificationPhoneActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Same lazy build as the buy-car popup, anchored to the window bottom through timesView; list
     * clicks are handled in initViews.
     */
    public void showBidPopup() {
        if (bidPopup == null) {
            bidPopup = new PopupWindow(bidListContentView, AppConstants.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            //添加進場動畫style
            bidPopup.setAnimationStyle(R.style.PushDialogAnimation);
            //设置弹出窗体可点击
            bidPopup.setFocusable(true);
            bidPopup.setTouchable(true);


            bidPopup.setBackgroundDrawable(new BitmapDrawable());
            //设置弹出窗体之外点击自动消失
            bidPopup.setOutsideTouchable(true);
            bidPopup.setContentView(bidListContentView);
            bidPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restoreBackground(CreateNewNeedActivity.this);
                }
            });

            bidPopup.showAtLocation(timesView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            bidPopup.showAtLocation(timesView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        //设置pop窗体透明度
        WindowAlphaUtil.darkenBackground(CreateNewNeedActivity.this);
    }

    /**
     * The listeners are attached before wheelPopup is assigned, which works because they only run
     * on click, after the popup exists.
     */
    public void showTimesPopup() {
        if (wheelPopup == null) {
            View rightButton = wheelContentView.findViewById(R.id.right);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wheelPopup.dismiss();
                    // demandTimes comes from getItem, while the visible text comes from
                    // getCenterItem.
                    demandTimes = wheelView.getItem().toString();
                    timesView.setText(wheelView.getCenterItem().toString());
                    String times = wheelView.getItem().toString();
                    // Recomputes the per-time compensation right away, so a compensation typed
                    // before the times were changed is divided by the new count.
                    if (!TextUtils.isEmpty(pricePfView.getText().toString().trim())) {
                        try {
                            // A total of 1000 over 3 times gives 333.33元, and 900 over 3 gives
                            // 300.00, shown as 300元; a parse failure falls back to whole-number
                            // division.
                            String payment = twoDecimalFormat.format((Double.valueOf(pricePfView.getText().toString()) / Double.valueOf(times)));
                            if (payment.endsWith(".00")) {
                                paymentView.setText(payment.substring(0, (payment.indexOf("."))) + "元");
                            } else paymentView.setText(payment + "元");
                        } catch (Exception e) {
                            paymentView.setText(String.valueOf((Long.valueOf(pricePfView.getText().toString()) / Long.valueOf(times))));
                        }
                    }
                }
            });
            View leftButton = wheelContentView.findViewById(R.id.left);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wheelPopup.dismiss();
                }
            });

            wheelPopup = new PopupWindow(wheelContentView, AppConstants.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            //添加進場動畫style
            wheelPopup.setAnimationStyle(R.style.PushDialogAnimation);
            //设置弹出窗体可点击
            wheelPopup.setFocusable(true);
            wheelPopup.setTouchable(true);


            wheelPopup.setBackgroundDrawable(new BitmapDrawable());
            //设置弹出窗体之外点击自动消失
            wheelPopup.setOutsideTouchable(true);
            wheelPopup.setContentView(wheelContentView);
            wheelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restoreBackground(CreateNewNeedActivity.this);
                }
            });

            wheelPopup.showAtLocation(timesView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            wheelPopup.showAtLocation(timesView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        //设置pop窗体透明度
        WindowAlphaUtil.darkenBackground(CreateNewNeedActivity.this);
    }

    /**
     * Runs on every change to the compensation field. Until a bid and times are chosen it only
     * shows a toast and drops focus; after that it writes the per-time amount.
     */
    class CommissionWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(bidSelectView.getText())) {
                ToastUtil.show(CreateNewNeedActivity.this, "请选择标书");
                pricePfView.clearFocus();
            } else if (TextUtils.isEmpty(timesView.getText())) {
                ToastUtil.show(CreateNewNeedActivity.this, "请选择代拍次数");
                pricePfView.clearFocus();
            } else if (!TextUtils.isEmpty(s.toString())) {
                //可只保留两位小数
                try {
                    // A total of 1000 with demandTimes 4 shows 每次不中赔250元, while 1000 over 3 keeps
                    // its decimals as 333.33.
                    String payment = twoDecimalFormat.format(Double.valueOf(s.toString()) / Double.valueOf(demandTimes));
                    if (payment.endsWith(".00")) {
                        paymentView.setText("每次不中赔" + payment.substring(0, (payment.indexOf("."))) + "元");
                    } else paymentView.setText("每次不中赔" + payment + "元");
                } catch (Exception e) {
                    paymentView.setText("每次不中赔" + String.valueOf(Long.valueOf(s.toString()) / Long.valueOf(demandTimes)) + "元");
                }
            } else {
                // An emptied field shows 0 as the per-time amount.
                paymentView.setText("每次不中赔" + "0" + "元");
            }
        }
    }

    //判断绑标状态
    public void queryBindingRoute() {
        // Asks the server which route applies for adding a bid and passes the reply to
        // navigateByBindStatus; both outcomes close the loading dialog.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);

        GsonRequest<Voice_Model> queryBiding = new GsonRequest<Voice_Model>(Request.Method.POST, "https://m.app.example//parameter/queryParameter.do?channel=android", Voice_Model.class, params,

                new Response.Listener<Voice_Model>() {
                    @Override
                    public void onResponse(Voice_Model data) {
                        dismissLoading();
                        navigateByBindStatus(data);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissLoading();
                ToastUtil.show(CreateNewNeedActivity.this, ErrorMessages.getMessage(volleyError, CreateNewNeedActivity.this/*context*/));
            }
        });
        queryBiding.setTag(TAG);
        DSLApplication.getRequestQueue().add(queryBiding);
    }

    /**
     * Started from onStart right after showProgress, so both callbacks close that progress dialog;
     * a successful reply is stored before handleBindListResult reads it.
     */
    public void loadBindList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);

        GsonRequest<MyBindListModel> mybinds_request = new GsonRequest<MyBindListModel>(Request.Method.POST, ApiUrls.getBidCanUseUrl, MyBindListModel.class, params,

                new Response.Listener<MyBindListModel>() {
                    @Override
                    public void onResponse(MyBindListModel models) {
                        dismissProgress();
                        bindListModel = models;
                        handleBindListResult();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissProgress();
                ToastUtil.show(CreateNewNeedActivity.this, ErrorMessages.getMessage(volleyError, CreateNewNeedActivity.this/*context*/));
            }
        });
        mybinds_request.setTag(TAG);
        DSLApplication.getRequestQueue().add(mybinds_request);
    }

    /**
     * Chooses the bid-adding screen: data "1" opens SelectBidActivity and "3" opens
     * OcrAddBidActivity. Any other data, a non-"0000" code or any exception, such as a null reply,
     * opens CreateNewBindActivity. Each target gets addType "finish".
     */
    public void navigateByBindStatus(Voice_Model voiceModel) {

        try
        {
            if ("0000".equals(voiceModel.getErrorCode()))
            {

                if ("1".equals(voiceModel.getData()))
                {
                    intent = new Intent(CreateNewNeedActivity.this, SelectBidActivity.class);
                    intent.putExtra("addType", "finish");
                    startActivity(intent);
                }
                else if ("3".equals(voiceModel.getData()))
                {
                    intent = new Intent(CreateNewNeedActivity.this, OcrAddBidActivity.class);
                    intent.putExtra("addType", "finish");
                    startActivity(intent);
                }
                else
                {
                    intent = new Intent(CreateNewNeedActivity.this, CreateNewBindActivity.class);
                    intent.putExtra("addType", "finish");
                    startActivity(intent);
                }

            }
            else
            {
                intent = new Intent(CreateNewNeedActivity.this, CreateNewBindActivity.class);
                intent.putExtra("addType", "finish");
                startActivity(intent);
            }

        } catch (Exception e)
        {
            intent = new Intent(CreateNewNeedActivity.this, CreateNewBindActivity.class);
            intent.putExtra("addType", "finish");
            startActivity(intent);
        }


    }

    /**
     * Replaces the adapter's rows with the newly loaded bids and chooses the current bid. A
     * bidNumber from the intent wins if it is in the list, and the picker is then disabled;
     * otherwise the first bid is taken and the picker stays enabled.
     */
    public void updateBidList() {
        int index = 0;

        bidList.clear();
        bidList.addAll(bindListModel.getData());
        bidAdapter.notifyDataSetChanged();

        if (bidList.size() > 0) {
            if (!TextUtils.isEmpty(bidNumber)) {
                // Linear search by bid number; it stops at the first match, so duplicate numbers
                // resolve to the earliest row.
                while (index < bidList.size()) {
                    if (bidNumber.equals(bidList.get(index).getBidNumber())) {
                        bidNumber = bidList.get(index).getBidNumber();
                        bidSelectView.setText(bidNumber);
                        bidTimes = Integer.valueOf(bidList.get(index).getBidTimes());
                        autoSelectBid = false;
                        break;
                    }

                    index++;
                }
            }

            // Also runs when a passed bidNumber was not found, so an unknown number is replaced by
            // the first bid.
            if (autoSelectBid) {
                //默认选中第一个
                bidNumber = bidList.get(0).getBidNumber();
                bidSelectView.setText(bidNumber);
                bidTimes = Integer.valueOf(bidList.get(0).getBidTimes());
                bidSelectView.setEnabled(true);
            } else {
                bidSelectView.setEnabled(false);
            }

            //refresh times wheel
            refreshTimesWheel();

            bindingYesLayout.setVisibility(View.VISIBLE);
            bindingNoLayout.setVisibility(View.GONE);
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.login_button_style_1);
        } else {
            // With no usable bid, the no-bid prompt (whose click starts queryBindingRoute)
            // replaces the form, and submitting is disabled.
            bindingNoLayout.setVisibility(View.VISIBLE);
            bindingYesLayout.setVisibility(View.GONE);
            paymentView.setText("- -");
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.login_button_style_false_1);
        }
    }

    /**
     * Sends the demand using the field values as the dialogs last set them; a null demandAmount or
     * compensateAmount goes into the map as it is. needInvoice is sent as "true" or "false".
     */
    public void submitDemand() {
        Map<String, String> pramas = new HashMap<String, String>();
        pramas.put("bidNumber", bidNumber);
        pramas.put("demandAmount", demandAmount);
        pramas.put("demandTimes", demandTimes);
        pramas.put("compensateAmount", compensateAmount);
        pramas.put("needInvoice", needInvoice + "");
        pramas.put("invoiceId", invoiceId);
        pramas.put("favoriteCar", favoriteCar);
        pramas.put("wantBuyCar", wantBuyCar);
        pramas.put("token", AppState.token);
        pramas.put("reSubmit", "addDemand");

        GsonRequest<uploadpicModel> request = new GsonRequest<uploadpicModel>(Request.Method.POST, ApiUrls.addDemandUrl, uploadpicModel.class, pramas,
                new Response.Listener<uploadpicModel>() {

                    @Override
                    public void onResponse(uploadpicModel s) {
                        dismissLoading();
                        uploadResult = s;
                        handleSubmitResult();

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.show(CreateNewNeedActivity.this, ErrorMessages.getMessage(error, CreateNewNeedActivity.this/*context*/));
            }
        });

        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    public void handleSubmitResult() {
        // Both "0000" and "5008" count as success: the success page opens with type "2" and this
        // screen closes; any other code shows the server message and keeps the form open.
        if ("0000".equals(uploadResult.getErrorCode()) || "5008".equals(uploadResult.getErrorCode())) {
            intent = new Intent(CreateNewNeedActivity.this, OrderSuccPageActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
            this.finish();
        } else {
            ToastUtil.show(CreateNewNeedActivity.this, uploadResult.getErrorMsg());
        }
    }

    /**
     * Only a "0000" reply changes the form; any other code leaves the previous list and shows the
     * server message.
     */
    public void handleBindListResult() {
        if ("0000".equals(bindListModel.getErrorCode())) {
            updateBidList();
        } else {
            ToastUtil.show(CreateNewNeedActivity.this, bindListModel.getErrorMsg());
        }
    }

    /**
     * Asks the server for the chance that the demand is taken. On a network error, mode 0 shows
     * the error, while mode 1 goes on to validateAndSubmit, so a failed lookup never blocks
     * publishing.
     */
    public void calculateProbability() {
        Map<String, String> pramas = new HashMap<String, String>();
        pramas.put("demandAmount", demandAmount);
        pramas.put("demandTimes", demandTimes);
        pramas.put("compensateAmount", compensateAmount);
        pramas.put("token", AppState.token);

        GsonRequest<ProbabilityModel> request = new GsonRequest<ProbabilityModel>(Request.Method.POST, ApiUrls.getProbabilityUrl, ProbabilityModel.class, pramas,
                new Response.Listener<ProbabilityModel>() {

                    @Override
                    public void onResponse(ProbabilityModel s) {
                        dismissLoading();
                        probabilityResult = s;
                        if (submitMode == 0)
                            showProbabilityResult();
                        else
                            checkProbabilityThenSubmit();

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                if (submitMode == 0)
                    ToastUtil.show(CreateNewNeedActivity.this, ErrorMessages.getMessage(error, CreateNewNeedActivity.this/*context*/));
                else
                    validateAndSubmit();
            }
        });

        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Shows the returned percentage, red below 50 and green from 50 up; "45" is shown in red. A
     * non-"0000" code shows the server message, and a null reply shows a generic network error.
     */
    public void showProbabilityResult() {
        if (probabilityResult != null) {
            if ("0000".equals(probabilityResult.getErrorCode())) {
                if (probabilityResult.getData() != null && !"".equals(probabilityResult.getData())) {
                    probabilityView.setVisibility(View.VISIBLE);
                    probabilityText = probabilityResult.getData().getProbability();
                    if (Integer.valueOf(probabilityText) < 50)
                        probabilityView.setText(Html.fromHtml("对于您的需求,拍手有<font color='#EF4F4F'>" + probabilityText + "%</font>的可能性接单"));
                    else
                        probabilityView.setText(Html.fromHtml("对于您的需求,拍手有<font color='#A1D000'>" + probabilityText + "%</font>的可能性接单"));
                }
            } else {
                ToastUtil.show(CreateNewNeedActivity.this, probabilityResult.getErrorMsg());
            }
        } else {
            ToastUtil.show(CreateNewNeedActivity.this, getResources().getString(R.string.net_error3));
        }
    }

    /**
     * Warns before publishing in this order: probability exactly "1", then probability below 50,
     * then price above 30000. Probability 60 with price 35000 gets the third warning, and 60 with
     * 20000 goes straight to validateAndSubmit; a null reply or a non-"0000" code also goes
     * straight on.
     */
    public void checkProbabilityThenSubmit() {
        if (probabilityResult != null) {
            if ("0000".equals(probabilityResult.getErrorCode())) {
                if (probabilityResult.getData() != null && !"".equals(probabilityResult.getData())) {
                    probabilityText = probabilityResult.getData().getProbability();

                    if ("1".equals(probabilityText))
                        showPriceTip(getResources().getString(R.string.createneed_dialog_1));
                    else if (Integer.valueOf(probabilityText) < 50)
                        showPriceTip(getResources().getString(R.string.createneed_dialog_2));
                    else if (Double.valueOf(priceDpView.getText().toString().trim()) > 30000)
                        showPriceTip(getResources().getString(R.string.createneed_dialog_3));
                    else {
                        validateAndSubmit();
                    }
                }
            } else {
                validateAndSubmit();
            }
        } else {
            validateAndSubmit();
        }
    }

    /**
     * Reloads the bid list on every start, so coming back from a bid-adding screen shows the new
     * bid without recreating the activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showProgress();
        loadBindList();
    }

    /**
     * Checks in order bid, times, price, compensation and reports only the first missing one; the
     * amounts are copied and the request sent only when all are present.
     */
    public void validateAndCalculate() {
        if (TextUtils.isEmpty(bidSelectView.getText())) {
            ToastUtil.show(CreateNewNeedActivity.this, "请选择标书");
        } else if (TextUtils.isEmpty(timesView.getText())) {
            ToastUtil.show(CreateNewNeedActivity.this, "请选择代拍次数");
        } else if (TextUtils.isEmpty(priceDpView.getText())) {
            ToastUtil.show(CreateNewNeedActivity.this, "请输入代拍价格");
        } else if (TextUtils.isEmpty(pricePfView.getText())) {
            ToastUtil.show(CreateNewNeedActivity.this, "请输入赔付总额");
        } else {
            demandAmount = priceDpView.getText().toString();
            compensateAmount = pricePfView.getText().toString();
            showLoading();
            calculateProbability();
        }
    }

    /**
     * Same checks as validateAndCalculate, plus a required brand when wantBuyCar is "1"; passing
     * them leads to the order confirmation dialog.
     */
    public void validateAndSubmit() {
        if (TextUtils.isEmpty(bidSelectView.getText())) {
            ToastUtil.show(CreateNewNeedActivity.this, "请选择标书");
        } else if (TextUtils.isEmpty(timesView.getText())) {
            ToastUtil.show(CreateNewNeedActivity.this, "请选择次数");
        } else if (TextUtils.isEmpty(priceDpView.getText())) {
            ToastUtil.show(CreateNewNeedActivity.this, "请输入代拍价格");
        } else if (TextUtils.isEmpty(pricePfView.getText())) {
            ToastUtil.show(CreateNewNeedActivity.this, "请输入赔付总额");
        } else if ("1".equals(wantBuyCar) && TextUtils.isEmpty(favoriteCar)) {
            ToastUtil.show(CreateNewNeedActivity.this, "请选择车辆品牌");
        }else
            showPriceConfirm();
    }

    /**
     * Both buttons only close the dialog, so it is informational.
     */
    public void showConfirmDialog() {

        CreateNeedDialog dialog = new CreateNeedDialog(this);

        dialog.show();

        dialog.setListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null)
                    dialog.dismiss();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null)
                    dialog.dismiss();
            }
        });

    }

    /**
     * Warning shown before publishing. The first button returns the user to the price field; the
     * second publishes anyway, skipping showPriceConfirm and its network check, once the car brand
     * that validateAndSubmit requires for buying a car is chosen.
     */
    public void showPriceTip(String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show();
        dialog.setContent(msg).setTopImage(getResources().getDrawable(R.mipmap.top_img_tips)).hideContent2().
                setButton1Text("修改价格").setButton2Text("继续发布");

        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null)
                    dialog.dismiss();

                //定位到代拍价格
                priceDpView.requestFocus();
                // getTop is relative to the field's parent, so the scroll lands right only if that
                // parent starts at the top of the ScrollView content.
                int top = priceDpView.getTop();
                scrollView.smoothScrollTo(0, top);
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                // Field values are re-read from the views at click time, so edits made after the
                // probability request are the ones sent.
                bidNumber = bidSelectView.getText().toString();
                demandAmount = priceDpView.getText().toString();
                compensateAmount = pricePfView.getText().toString();

                if ("1".equals(wantBuyCar) && TextUtils.isEmpty(favoriteCar)) {
                    ToastUtil.show(CreateNewNeedActivity.this, "请选择车辆品牌");
                } else {
                    showLoading();
                    submitDemand();
                }

                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    /**
     * Final confirmation showing price, times and per-time compensation; it cannot be cancelled by
     * tapping outside or by the back key. Only one button listener is set here.
     */
    public void showPriceConfirm() {
        final OrderDialog orderDialog = new OrderDialog(this);
        orderDialog.setCanceledOnTouchOutside(false);
        orderDialog.setCancelable(false);
        orderDialog.show();
        orderDialog.bindInfo(priceDpView.getText().toString(), timesView.getText().toString(), paymentView.getText().toString());

        orderDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                bidNumber = bidSelectView.getText().toString();
                demandAmount = priceDpView.getText().toString();
                compensateAmount = pricePfView.getText().toString();

                // Submits only when a network is available; otherwise it shows a toast. The dialog
                // closes in both cases.
                if (NetworkUtils2.isNetworkAvailable(CreateNewNeedActivity.this)) {
                    showLoading();
                    submitDemand();
                } else
                    ToastUtil.show(CreateNewNeedActivity.this, getResources().getString(R.string.net_error1));

                orderDialog.dismiss();
            }
        });
    }

    /**
     * Success dialog whose text depends on the stored reply code: "5008" adds an extra message
     * before the common one. The first button opens the user's demand list and the second the main
     * screen; each then closes this activity.
     */
    public void showSuccessDialog() {
        final ConfirmDialog successDialog = new ConfirmDialog(this);

        successDialog.show();

        successDialog.setTitle("发布竞价成功").showContent2().setContent2(getResources().getString(R.string.success_createneed_dialog_real_msg1)).
                setButton1Text("我的订单").setButton2Text("首页");

        if ("0000".equals(uploadResult.getErrorCode()))
            successDialog.setContent(getResources().getString(R.string.success_createneed_dialog_real_yes));
        else if ("5008".equals(uploadResult.getErrorCode()))
            successDialog.setContent(getResources().getString(R.string.success_createneed_dialog_examine_no) + getResources().getString(R.string.success_createneed_dialog_real_yes));

        successDialog.setButtonListeners(new DialogClickListener() {
                                             @Override
                                             public void onClick() {
                                                 successDialog.dismiss();
                                                 Intent intent = new Intent(CreateNewNeedActivity.this, MyNeedNewActivity.class);
                                                 startActivity(intent);
                                                 finish();
                                             }
                                         }

                , new DialogClickListener() {
                    @Override
                    public void onClick() {
                        successDialog.dismiss();
                        Intent intent = new Intent(CreateNewNeedActivity.this, MainActivity.class);
                        // Set before startActivity so the main screen can read which tab to show
                        // when it starts.
                        AppState.mainTabIndex = 1;
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
