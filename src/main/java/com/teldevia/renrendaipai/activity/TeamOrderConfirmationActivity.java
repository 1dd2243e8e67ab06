/*
 * Drives the order confirmation screen for a bidding package: it loads the package details, the
 * usable bids and the coupon count, lets the user pick a bid, a number of bidding times, a coupon
 * and an invoice option, then submits the order and offers sharing. Network responses are stored
 * in fields and then handed to an on...Loaded/handle method that fills the views, so every price
 * label depends on packageAmount and compensateAmount from the confirmation response. The chosen
 * bid triggers a bid check whose result fills the times wheel, and the submit path reads
 * bidNumber, orderTimes, needInvoice, invoiceId and couponNo as left by these steps. Invoice and
 * coupon choices come back from other screens as EventBus events handled by the two
 * onEventMainThread methods.
 */
package com.teldevia.renrendaipai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.MyBindAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.event.CouponInfo;
import com.teldevia.renrendaipai.event.InvoiceEvent;
import com.teldevia.renrendaipai.model.BidNumberModel;
import com.teldevia.renrendaipai.model.MyBindListModel;
import com.teldevia.renrendaipai.model.Mycoupon_Count;
import com.teldevia.renrendaipai.model.TeamOrderConfirmationModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.style.WheelView2;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 拍手详情确认付款详情界面
 */
@Deprecated
public class TeamOrderConfirmationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Views bound by ButterKnife.bind in onCreate; none of them may be touched before that call.
     */
    @BindView(R.id.activity_main_toolbar) Toolbar activityMainToolbar;
    @BindView(R.id.toorbar_layout_main_back) LinearLayout toorbar_layout_main_back;          //后退按钮
    @BindView(R.id.toorbar_txt_main_title) TextView toorbar_txt_main_title;                  //标题
    @BindView(R.id.team_order_select_binding) TextView team_order_select_binding;            //选择标书按钮
    @BindView(R.id.team_order_select_times) TextView team_order_select_times;                //选择代拍次数按钮
    @BindView(R.id.team_order_select_coupon) LinearLayout team_order_select_coupon;          //选择赔付券按钮
    @BindView(R.id.team_order_select_coupon_num) TextView team_order_select_coupon_num;          //可用赔付券
    @BindView(R.id.teamorder_selectbank_btn) Button teamorder_selectbank_btn;                //提交订单按钮


    @BindView(R.id.teamorder_allprice) TextView teamorder_allprice;                          //包含价格
    @BindView(R.id.teamorder_onceprice) TextView teamorder_onceprice;                        //单次返现
    @BindView(R.id.teamorder_intro) TextView teamorder_intro;                                //产品介绍
    @BindView(R.id.teamorder_txt_single_payment) TextView teamorder_txt_single_payment;      //单次返现金额
    @BindView(R.id.teamorder_txt_payment_limit) TextView teamorder_txt_payment_limit;        //最大返现金额
    @BindView(R.id.txt_end_money) TextView txt_end_money;                                    //最终付款


    @BindView(R.id.team_layout_binding_yes) LinearLayout team_layout_binding_yes;            //有标书
    @BindView(R.id.team_layout_binding_no) RelativeLayout team_layout_binding_no;            //无标书
    @BindView(R.id.team_name) TextView team_name;                                            //套餐名称
    @BindView(R.id.progressbar) ProgressBar progressbar;                                     //进度条
    @BindView(R.id.homeproductfragment_rediagroup) RadioGroup homeproductfragment_rediagroup;//是否开票
    @BindView(R.id.txt_x) TextView txtX;
    @BindView(R.id.textView) TextView textView;
    @BindView(R.id.textView3) TextView textView3;

    @BindView(R.id.invoice_update_layout) RelativeLayout invoiceUpdateLayout;                //发票有和无
    @BindView(R.id.invoiceTitle) TextView invoiceTitle;                                      //发票标题
    @BindView(R.id.invoice_update) TextView invoiceUpdate;                                   //修改发票
    @BindView(R.id.homeproductfragment_radiobutton_clap) RadioButton homeproductfragment_radiobutton_clap;
    @BindView(R.id.homeproductfragment_radiobutton_team) RadioButton homeproductfragment_radiobutton_team;
    @BindView(R.id.txt_explain) TextView txt_explain;                         //添加代拍说明
    @BindView(R.id.txt_explain_1) TextView txt_explain_1;
    @BindView(R.id.regist_argument) TextView regist_argument;                         //平台服务协议
    @BindView(R.id.in_title) TextView inTitle;
    @BindView(R.id.login_img_goback) ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback) TextView loginTxtGoback;

    /**
     * Bid list popup, built lazily by showBindPopup and reused; its list view and adapter share
     * the bindList array, which updateBindList refills.
     */
    private PopupWindow bindPopup;
    private View bindListContainer;
    private ListView bindListView;
    private MyBindAdapter bindAdapter;
    private com.teldevia.renrendaipai.model.MyBindListModel bindListResult;


    /**
     * Times picker popup, built lazily by showTimesPopup around the wheel that setupTimesOptions
     * fills.
     */
    private PopupWindow timesPopup;
    private View wheelContainer;
    private WheelView2 wheelView;


    private RelativeLayout rootLayout;
    private Intent intent;
    private ProgressDialog progressDialog;

    /**
     * Package detail response; bindConfirmationData copies userType, packageAmount and
     * compensateAmount out of it.
     */
    private TeamOrderConfirmationModel confirmationModel;



    private com.teldevia.renrendaipai.model.BidNumberModel orderResult = null;
    private com.teldevia.renrendaipai.model.BidNumberModel bidCheckResult = null;
    /**
     * Last coupon count response, read again by the CouponInfo event handler when a coupon is
     * deselected.
     */
    private com.teldevia.renrendaipai.model.Mycoupon_Count couponCount = null;     //代金券数量
    private String packageId = null;
    private String agentId = null;
    private String bidNumber;
    private String orderAmount = null;
    private AnimatedLoadingDialog loadingDialog = null;
    /**
     * Role code from the confirmation response; "2" and "3" block ordering through showTipDialog.
     */
    private String userType;
    /**
     * Numeric strings from the confirmation response; the end money, the per-time payment and the
     * payment limit are all computed from them, so they stay null until that response is handled.
     */
    private String packageAmount = null;
    private String compensateAmount = null;
    /**
     * Empty means there is no order to share; showOrderSuccessDialog switches its first button on
     * this.
     */
    private String orderNo = "";
    /**
     * Service mode from the intent; initViews overwrites this default, possibly with null, which
     * the constant-first equals calls tolerate.
     */
    private String type = "normal";


    private boolean needInvoice = false;
    private String invoiceId = "";
    /**
     * No grouping separators and up to eleven fraction digits with trailing zeros dropped, so
     * 12345.5 prints as "12345.5" and 1060.0 as "1060".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");

    private ArrayList<MyBindListModel.data> bindList = null;
    /**
     * Times sent with the order, kept as text; stays "0" until the wheel is confirmed or a
     * high-mode bid check sets it.
     */
    private String orderTimes = "0";
    private int bidTimes = 0;

    private ShareAction shareAction;
    private UMImage shareImage;
    private UMShareListener shareListener;

    private String dialogButtonText = "";
    private String dialogMessage = "";


    /**
     * Index of the chosen coupon, -1 when none; passed to the coupon picker so it can mark the
     * current choice.
     */
    private int selectedCouponIndex = -1;
    /**
     * "0" means no coupon; showTimesPopup checks for this exact text to choose between plain and
     * coupon-augmented labels.
     */
    private String couponAmount = "0";   //代金券金额
    private String couponThreshold="";//满减标准
    private String couponNo = "";
    /**
     * Times as a number, used to multiply per-time amounts; 0 until the wheel is confirmed.
     */
    private double timesValue = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initViews uses them, and the share listener is created before any
        // share can be opened; the progress dialog shown here is closed by whichever response
        // callback arrives first.
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.teamorderconfirmation);
        ButterKnife.bind(this);
        initViews();
        initShareListener();
        showProgress();
        requestConfirmation();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every request in this screen is tagged "tag", so this cancels the ones still pending and
        // their callbacks won't touch the views of a destroyed screen.
        DSLApplication.getRequestQueue().cancelAll("tag");
        // Matches the register call in initViews.
        EventBus.getDefault().unregister(this);
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    // 有发票id时选中开票，否则选中不开票
    public void onEventMainThread(final InvoiceEvent invoiceEvent) {
        // Changing the radio selection fires the RadioGroup listener from initViews, which sets
        // needInvoice and recomputes the end money, so this handler only has to pick the button.
        invoiceId = invoiceEvent.getInvoiceId();
        if (TextUtils.isEmpty(invoiceId)) {
            homeproductfragment_radiobutton_team.setChecked(true);
        } else {
            homeproductfragment_radiobutton_clap.setChecked(true);
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the bid list refreshes when the user comes back from creating
        // a new bid.
        requestBindList();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homeproductfragment_radiobutton_clap:
                // Opens the invoice screen; the chosen invoice returns through the InvoiceEvent
                // handler.
                intent = new Intent(TeamOrderConfirmationActivity.this, TeamOrderConfirmation_Invoice_Activity.class);
                startActivity(intent);
                break;
            case R.id.toorbar_layout_main_back:
                this.finish();
                break;
            case R.id.team_layout_binding_no:
                // Role codes "2" and "3" get a blocking tip instead of the new-bid screen.
                if ("2".equals(userType)) {
                    showTipDialog(2);
                } else if ("3".equals(userType)) {
                    showTipDialog(3);
                } else {
                    intent = new Intent(TeamOrderConfirmationActivity.this, CreateNewBindActivity.class);
                    intent.putExtra("addType", "finish");
                    startActivity(intent);
                }
                break;
            case R.id.team_order_select_binding:
                showBindPopup();
                break;
            case R.id.team_order_select_times:
                // The bid label is filled only after a bid is chosen, and the wheel items depend
                // on that bid's check, so times can't be picked before it.
                if (TextUtils.isEmpty(team_order_select_binding.getText())) {
                    ToastUtil.showShortToast(TeamOrderConfirmationActivity.this,"请先选择标书");
                } else {
                    showTimesPopup();
                }
                break;
            case R.id.team_order_select_coupon:
                // The picked coupon returns as a CouponInfo event; type "1" and the current
                // selection index go to the picker.
                intent = new Intent(TeamOrderConfirmationActivity.this, Mycoupon_Select_Activity.class);
                intent.putExtra("agentId", agentId);
                intent.putExtra("packageId", packageId);
                intent.putExtra("orderAmount", orderAmount);
                intent.putExtra("type", "1");
                intent.putExtra("selectItem", selectedCouponIndex);
                startActivity(intent);
                break;
            case R.id.txt_explain:
                intent = new Intent(TeamOrderConfirmationActivity.this, ExplainActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.teamorder_selectbank_btn:
                // submitOrder validates first and asks for confirmation before any request is
                // sent.
                submitOrder();
                break;
            case R.id.invoice_update_layout:
                intent = new Intent(TeamOrderConfirmationActivity.this, TeamOrderConfirmation_Invoice_Activity.class);
                startActivity(intent);
                break;
            case R.id.regist_argument:
                intent = new Intent(TeamOrderConfirmationActivity.this, com.teldevia.renrendaipai.activity.ArgumentActivity.class);
                //服务协议code 1
                intent.putExtra("argument_code", 1);
                startActivity(intent);
                break;

        }
    }

    public void initViews() {
        // Registered here and unregistered in onDestroy; both event handlers rely on this.
        EventBus.getDefault().register(this);
        intent = getIntent();
        packageId = intent.getStringExtra("packageId");
        agentId = intent.getStringExtra("agentId");
        orderAmount = intent.getStringExtra("orderAmount");
        type = intent.getStringExtra("type");


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(true);

        // The wheel and the bid list views are inflated once here and reused by their popups for
        // the life of the screen.
        wheelContainer = LayoutInflater.from(this).inflate(R.layout.whellview_team_order, null);
        wheelView = (WheelView2) wheelContainer.findViewById(R.id.wheel);

        bindList = new ArrayList<MyBindListModel.data>();
        // The adapter holds the same bindList instance that updateBindList clears and refills, so
        // notifyDataSetChanged is enough to refresh it.
        bindAdapter = new MyBindAdapter(bindList, this,"2");
        bindListContainer = LayoutInflater.from(this).inflate(R.layout.mybind_orderconfirm_list, null);
        bindListView = (ListView) bindListContainer.findViewById(R.id.listview_myorder);
        bindListView.setAdapter(bindAdapter);

        toorbar_txt_main_title.setText(R.string.team_confirm_title);


        team_order_select_coupon.setOnClickListener(this);
        team_order_select_binding.setOnClickListener(this);
        team_order_select_times.setOnClickListener(this);
        teamorder_selectbank_btn.setOnClickListener(this);
        regist_argument.setOnClickListener(this);
        toorbar_layout_main_back.setOnClickListener(this);
        team_layout_binding_no.setOnClickListener(this);
        txt_explain.setOnClickListener(this);
        //当为高赔服务的时候代拍次数是6，不可选
        if (ServiceMode.HIGH.getName().equals(type)) {
            // In high mode the coupon row is hidden and the times are fixed at six;
            // setupTimesOptions later sets orderTimes from the bid check.
            team_order_select_coupon.setVisibility(View.GONE);
            team_order_select_times.setEnabled(false);
            team_order_select_times.setText("6次");
            txt_explain_1.setText(com.teldevia.renrendaipai.R.string.team_orderconfirm1_1);
        } else {
            txt_explain_1.setText(com.teldevia.renrendaipai.R.string.team_orderconfirm1);
            team_order_select_coupon.setVisibility(View.VISIBLE);
        }
        // 高赔服务或doublebind时显示添加代拍说明
        if (ServiceMode.HIGH.getName().equals(type) || "doublebind".equals(type)) {
            txt_explain.setVisibility(View.VISIBLE);
        } else {
            txt_explain.setVisibility(View.GONE);
        }


        homeproductfragment_radiobutton_clap.setOnClickListener(this);
        bindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a bid sets bidNumber and re-runs the bid check, which rebuilds the
                // times wheel for that bid; the loading dialog shown here is closed in both
                // request callbacks.
                bidNumber = bindList.get(position).getBidNumber();
                team_order_select_binding.setText(bidNumber);
                bindPopup.dismiss();
                showLoadingDialog();
                requestBidCheck();
            }
        });
        //开票时最终付款为套餐金额乘以1.06
        homeproductfragment_rediagroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both branches need packageAmount from the confirmation response. Example:
                // packageAmount "1000" shows "1000" without an invoice and "1060" with one.
                if (checkedId == R.id.homeproductfragment_radiobutton_team) {
                    needInvoice = false;
                    if (packageAmount != null) {
                        txt_end_money.setText(priceFormat.format(Double.valueOf(packageAmount)));
                    }
                } else if (checkedId == R.id.homeproductfragment_radiobutton_clap) {
                    needInvoice = true;
                    if (packageAmount != null) {
                        txt_end_money.setText(priceFormat.format(Double.valueOf(packageAmount) * 1.06));
                    }
                }
            }
        });
    }

    /**
     * Applies the same rule as the RadioGroup listener; bindConfirmationData calls it so an
     * invoice choice made before the data arrived is reflected.
     */
    public void updateEndMoney() {
        if (needInvoice) {
            txt_end_money.setText(priceFormat.format(Double.valueOf(packageAmount) * 1.06));
        } else {
            txt_end_money.setText(priceFormat.format(Double.valueOf(packageAmount)));
        }
    }

    public void showBindPopup() {
        // Focusable with a background drawable and outside touch enabled, so a tap outside closes
        // the popup and the dismiss listener restores the window alpha that dimWindow lowered.
        if (bindPopup == null) {
            bindPopup = new PopupWindow(bindListContainer, AppConstants.IMAGE_MAX_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
            bindPopup.setAnimationStyle(R.style.PushDialogAnimation);
            bindPopup.setFocusable(true);
            bindPopup.setTouchable(true);
            bindPopup.setBackgroundDrawable(new BitmapDrawable());
            bindPopup.setOutsideTouchable(true);
            bindPopup.setContentView(bindListContainer);
            bindPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(TeamOrderConfirmationActivity.this);
                }
            });
            bindPopup.showAtLocation(team_order_select_binding, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            bindPopup.showAtLocation(team_order_select_binding, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.dimWindow(this);
    }

    public void showTimesPopup() {
        if (timesPopup == null) {
            // Listeners are attached only on first creation, since the same wheel container is
            // reused for every later showing.
            wheelContainer.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    timesPopup.dismiss();
                    // orderTimes and timesValue both come from getItem(), while the label shows
                    // getCenterItem().
                    orderTimes = wheelView.getItem().toString();
                    team_order_select_times.setText(wheelView.getCenterItem().toString());
                    timesValue = Double.valueOf(wheelView.getItem().toString());
                    // High mode keeps the labels set from the confirmation data; other modes
                    // recompute them for the chosen times.
                    if (!ServiceMode.HIGH.getName().equals(type)) {
                        if ("0".equals(couponAmount)) {
                            // Example: compensateAmount "500", three times, no coupon: the limit
                            // reads "1500元" and the single payment "500元".
                            teamorder_txt_payment_limit.setText(priceFormat.format(Double.valueOf(compensateAmount) * Double.valueOf(wheelView.getItem().toString())) + "元");
                            teamorder_txt_single_payment.setText(priceFormat.format(Double.valueOf(compensateAmount)) + "元");
                        } else {
                            // With a coupon the limit uses String.valueOf, not priceFormat.
                            // Example: 500 × 3 with coupon 50 reads "1500.0元+150.0元", the coupon
                            // part in colour.
                            teamorder_txt_payment_limit.setText(Html.fromHtml(String.valueOf(Double.valueOf(compensateAmount) * Double.valueOf(wheelView.getItem()
                                    .toString()) + "元+<font color='#FF1F1F'>" + Double.valueOf(couponAmount) * timesValue + "元<font/>")));
                            teamorder_txt_single_payment.setText(Html.fromHtml(priceFormat.format(Double.valueOf(compensateAmount)) + "元+<font color='#FF1F1F'>" + priceFormat.format(Double.valueOf(couponAmount))+"元<font/>"));
                        }
                    }
                }
            });

            wheelContainer.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timesPopup.dismiss();
                }
            });
            timesPopup = new PopupWindow(wheelContainer, AppConstants.IMAGE_MAX_WIDTH, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            timesPopup.setAnimationStyle(R.style.PushDialogAnimation);
            timesPopup.setFocusable(true);
            timesPopup.setTouchable(true);
            timesPopup.setBackgroundDrawable(new BitmapDrawable());
            timesPopup.setOutsideTouchable(true);
            timesPopup.setContentView(wheelContainer);
            timesPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(TeamOrderConfirmationActivity.this);
                }
            });
            timesPopup.showAtLocation(team_order_select_times, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            timesPopup.showAtLocation(team_order_select_times, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.dimWindow(this);
    }

    public void onBindListLoaded() {
        // "0000" is success, "9003" shows the login tip, and any other code shows the server
        // message.
        if ("0000".equals(bindListResult.getErrorCode())) {
            updateBindList();
        } else if ("9003".equals(bindListResult.getErrorCode())) {
            showTipDialog(1);
        } else {
            ToastUtil.showShortToast(this, bindListResult.getErrorMsg());
        }
    }

    public void onConfirmationLoaded() {
        // Only success fills the views; otherwise amounts stay null and the price labels are not
        // set.
        if ("0000".equals(confirmationModel.getErrorCode())) {
            bindConfirmationData();
        } else {
            ToastUtil.showShortToast(this, confirmationModel.getErrorMsg());
        }
    }

    public void updateCouponCount() {
        // Non-success codes leave the label unchanged; an empty list and a null list both show the
        // no-coupon text.
        if ("0000".equals(couponCount.getErrorCode())) {
            if (couponCount.getData() != null&&!"".equals(couponCount.getData())){
                int size = couponCount.getData().size();
                if (size==0){
                    team_order_select_coupon_num.setText("暂无可用赔付券");
                }else {
                    team_order_select_coupon_num.setText(Html.fromHtml("有可用赔付券(<font color='#FF2020'>"+size+"<font/>)"));
                }
            }else {
                team_order_select_coupon_num.setText("暂无可用赔付券");

            }
        }
    }

    public void bindConfirmationData() {
        // These three fields are read by the times popup, the coupon handler, the invoice listener
        // and updateBindList, so they must be set before those run.
        userType = confirmationModel.getData().getUserType();
        // The bid list may have been handled before userType was known, so the role block is
        // applied here as well in that case.
        if (bindListResult != null && ("2".equals(userType) || "3".equals(userType))) {
            showTipDialog("2".equals(userType) ? 2 : 3);
            teamorder_selectbank_btn.setEnabled(false);
            teamorder_selectbank_btn.setBackgroundResource(R.drawable.login_button_style_false);
        }
        packageAmount = confirmationModel.getData().getPackageAmount();
        compensateAmount = confirmationModel.getData().getCompensateAmount();
        team_name.setText(confirmationModel.getData().getPackageName());
        teamorder_intro.setText(confirmationModel.getData().getPackageIntro());
        teamorder_allprice.setText(priceFormat.format(Double.valueOf(packageAmount)) + "元");
        try {
            // High mode shows the total compensation as the limit and "N次不中赔X元" as the summary;
            // other modes show the amount per time. A NullPointerException inside this block is
            // swallowed, leaving the remaining labels as they were.
            if (ServiceMode.HIGH.getName().equals(type)) {
                teamorder_txt_payment_limit.setText(priceFormat.format(Double.parseDouble(confirmationModel.getData().getCompensateAmount())) + "元");
                teamorder_onceprice.setText(confirmationModel.getData().getPackageTimes() + "次不中赔" + priceFormat.format(Double.parseDouble(confirmationModel.getData().getCompensateAmount())) + "元");
            } else {

                teamorder_onceprice.setText(priceFormat.format(Double.valueOf(compensateAmount)) + "元/次");
            }
        } catch (NullPointerException e) {

        }

        updateEndMoney();
    }


    public void requestConfirmation() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("packageId", packageId);
        parameters.put("token", AppState.token);
        // Two requests are queued together and run independently; both dismiss the same progress
        // dialog, and only the first response actually closes it.
        Request teamOrderRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.agentPackageDetailUrl,
                TeamOrderConfirmationModel.class, parameters, new Response.Listener<TeamOrderConfirmationModel>() {
            @Override
            public void onResponse(TeamOrderConfirmationModel teamOrderConfirmationResult) {

                dismissProgress();
                confirmationModel = teamOrderConfirmationResult;
                onConfirmationLoaded();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

                dismissProgress();
                ToastUtil.showShortToast(TeamOrderConfirmationActivity.this, ErrorMessages.getMessage(arg0, TeamOrderConfirmationActivity.this));
            }
        });
        teamOrderRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(teamOrderRequest);

        // The coupon count uses the package id, agent id and order amount from the intent, with
        // type "2".
        Map<String, String> couponParameters = new HashMap<>();
        couponParameters.put("agentId", agentId);
        couponParameters.put("packageId", packageId);
        couponParameters.put("orderAmount", orderAmount);
        couponParameters.put("type", "2");
        couponParameters.put("token", AppState.token);
        Request couponCountRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.couponCountUrl,
                Mycoupon_Count.class, couponParameters, new Response.Listener<Mycoupon_Count>() {
            @Override
            public void onResponse(Mycoupon_Count mycoupon_count) {

                dismissProgress();
                couponCount = mycoupon_count;
                updateCouponCount();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

                // A failed coupon count leaves couponCount null and shows no message.
                dismissProgress();
            }
        });
        couponCountRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(couponCountRequest);
    }

    public void requestBindList() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("token", AppState.token);
        Request bindListRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.getBidCanUseUrl,
                MyBindListModel.class, parameters, new Response.Listener<MyBindListModel>() {
            @Override
            public void onResponse(MyBindListModel bindListResult) {
                dismissProgress();
                // The response parameter shadows the field, so the field is set through the
                // qualified this.
                TeamOrderConfirmationActivity.this.bindListResult = bindListResult;
                onBindListLoaded();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                dismissProgress();
                ToastUtil.showShortToast(TeamOrderConfirmationActivity.this, ErrorMessages.getMessage(arg0, TeamOrderConfirmationActivity.this));
            }
        });
        bindListRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(bindListRequest);
    }

    public void updateBindList() {
        // Clears and refills the list shared with the adapter rather than replacing it, keeping
        // the adapter's reference valid.
        bindList.clear();
        bindList.addAll(bindListResult.getData());
        bindAdapter.notifyDataSetChanged();
        if (bindList.size() > 0) {
            team_layout_binding_yes.setVisibility(View.VISIBLE);
            team_layout_binding_no.setVisibility(View.GONE);
            try {
                // In high mode the limit shows the full compensation once a bid exists; an NPE
                // while compensateAmount is still null is swallowed.
                if (ServiceMode.HIGH.getName().equals(type)) {
                        teamorder_txt_payment_limit.setText(priceFormat.format(Double.valueOf(compensateAmount)) + "元");
                }
            } catch (NullPointerException e) {

            }
            teamorder_selectbank_btn.setEnabled(true);
            teamorder_selectbank_btn.setBackgroundResource(R.drawable.login_button_style);
            // Uses the bid stored in AppState.lastSyncTime when it is neither empty nor null, and
            // otherwise the first bid in the list.
            if (!"".equals(AppState.lastSyncTime)) {
                //之前选中的拍号，未选则是null
                if (AppState.lastSyncTime != null) {
                    bidNumber = AppState.lastSyncTime;
                } else {

                    bidNumber = bindList.get(0).getBidNumber();
                }


            } else {
                bidNumber = bindList.get(0).getBidNumber();
            }

            team_order_select_binding.setText(bidNumber);
            // Every reload of the list re-runs the bid check for the selected bid, so the times
            // wheel follows it.
            requestBidCheck();
        } else {
            team_layout_binding_no.setVisibility(View.VISIBLE);
            team_layout_binding_yes.setVisibility(View.GONE);
            teamorder_txt_single_payment.setText("- -元");
            teamorder_selectbank_btn.setEnabled(false);
            teamorder_selectbank_btn.setBackgroundResource(R.drawable.login_button_style_false);

        }
        // Reads userType from the confirmation response; when this list arrives first, the
        // confirmation handler applies the role block instead. This block runs last and sets the
        // submit button's final state, overriding the settings above.
        if ("2".equals(userType)) {
            showTipDialog(2);
            teamorder_selectbank_btn.setEnabled(false);
            teamorder_selectbank_btn.setBackgroundResource(R.drawable.login_button_style_false);
        } else if ("3".equals(userType)) {
            showTipDialog(3);
            teamorder_selectbank_btn.setEnabled(false);
            teamorder_selectbank_btn.setBackgroundResource(R.drawable.login_button_style_false);
        } else {
            teamorder_selectbank_btn.setEnabled(true);
            teamorder_selectbank_btn.setBackgroundResource(R.drawable.login_button_style);
        }


    }


    public void onBidCheckResult() {
        // Any other code leaves the wheel as it was, with no message.
        if ("0000".equals(bidCheckResult.getErrorCode())) {
            setupTimesOptions();
        }
    }

    public void requestBidCheck() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("packageId", packageId);
        parameters.put("bidNumber", bidNumber);
        parameters.put("token", AppState.token);

        // Bid check for the package and the selected bid; its response holds the number of times
        // still available.
        Request bidCheckRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.maxBidTimesUrl,
                com.teldevia.renrendaipai.model.BidNumberModel.class, parameters, new Response.Listener<com.teldevia.renrendaipai.model.BidNumberModel>() {
            @Override
            public void onResponse(com.teldevia.renrendaipai.model.BidNumberModel orderResult) {

                dismissLoadingDialog();
                bidCheckResult = orderResult;
                onBidCheckResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

                dismissLoadingDialog();
                ToastUtil.showShortToast(TeamOrderConfirmationActivity.this, ErrorMessages.getMessage(arg0, TeamOrderConfirmationActivity.this));
            }
        });
        bidCheckRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(bidCheckRequest);
    }

    public void setupTimesOptions() {
        // An empty value changes nothing; a non-numeric one throws NumberFormatException from
        // Integer.valueOf.
        if (!TextUtils.isEmpty(bidCheckResult.getData().getBidTimes())){
            bidTimes = Integer.valueOf(bidCheckResult.getData().getBidTimes());
            if (Integer.valueOf(bidCheckResult.getData().getBidTimes())>0){
                if (ServiceMode.HIGH.getName().equals(type)) {
                    // High mode takes all available times as the order times, so submitOrder's
                    // check for at least six depends on this value.
                    orderTimes = "" + bidTimes;
                    team_order_select_times.setEnabled(false);
                }
                teamorder_selectbank_btn.setEnabled(true);
                teamorder_selectbank_btn.setBackgroundResource(R.drawable.login_button_style);
                wheelView.clearItems();
                // Example: bidTimes 3 fills the wheel with "1次", "2次" and "3次(最多)".
                for (int i = 1; i <= bidTimes; ++i) {
                    if (i == bidTimes) {
                        wheelView.addItem(String.valueOf(i + "次(最多)"));
                    } else {
                        wheelView.addItem(String.valueOf(i + "次"));
                    }
                }
            }else {
                // Zero or fewer available times disables both the times picker and the submit
                // button.
                team_order_select_times.setText("标书或套餐次数已无");
                team_order_select_times.setEnabled(false);
                teamorder_selectbank_btn.setEnabled(false);
                teamorder_selectbank_btn.setBackgroundResource(R.drawable.login_button_style_false);
            }
        }
    }

    public void submitOrderRequest() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("packageId", packageId);
        parameters.put("bidNumber", bidNumber);
        parameters.put("orderTimes", orderTimes);
        // needInvoice is sent as "true" or "false", while invoiceId and couponNo are sent empty
        // when no invoice or coupon was chosen.
        parameters.put("needInvoice", needInvoice + "");
        parameters.put("invoiceId", invoiceId);
        parameters.put("couponNo", couponNo);
        parameters.put("token", AppState.token);
        parameters.put("reSubmit", "choosePackage");
        parameters.put("latitude", AppState.latitude);
        parameters.put("longitude", AppState.longitude);

        Request submitOrderRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.agentSubmitUrl,
                com.teldevia.renrendaipai.model.BidNumberModel.class, parameters, new Response.Listener<com.teldevia.renrendaipai.model.BidNumberModel>() {
            @Override
            public void onResponse(com.teldevia.renrendaipai.model.BidNumberModel orderResult) {

                dismissLoadingDialog();
                TeamOrderConfirmationActivity.this.orderResult = orderResult;
                handleOrderResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                dismissLoadingDialog();
                ToastUtil.showShortToast(TeamOrderConfirmationActivity.this, ErrorMessages.getMessage(arg0, TeamOrderConfirmationActivity.this));
            }
        });
        submitOrderRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(submitOrderRequest);
    }

    public void handleOrderResult() {
        // "0000" and "5008" both count as a placed order and differ only in the dialog text; any
        // other code shows the server message.
        if ("0000".equals(orderResult.getErrorCode())) {
            // Analytics errors are swallowed so reporting never blocks the success dialog.
            try {
                AnalyticsReporter.reportUserSubmitOrder(orderResult.getData().getOrderNo());
            } catch (Exception e) {
            }
            // Only a non-empty order number enables sharing in the success dialog.
            if (orderResult.getData().getOrderNo() != null && !"".equals(orderResult.getData().getOrderNo())) {
                orderNo = orderResult.getData().getOrderNo();
            } else {
                orderNo = "";
            }


            showOrderSuccessDialog(1);


        } else if ("5008".equals(orderResult.getErrorCode())) {

            try {
                AnalyticsReporter.reportUserSubmitOrder(orderResult.getData().getOrderNo());
            } catch (Exception e) {
            }
            // orderNo is not updated here, so it keeps its earlier value, "" unless an earlier
            // order set it.
            showOrderSuccessDialog(2);
        } else {
            ToastUtil.showShortToast(this, orderResult.getErrorMsg());
        }
    }

    public void initShareListener() {
        shareImage = new UMImage(this, R.mipmap.ic_launcher);
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // The favourite target gets a collect message; the platforms listed in the next
                // condition get no toast at all.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    ToastUtil.showShortToast(TeamOrderConfirmationActivity.this, platform + " 收藏成功啦");
                } else {
                    if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.LINKEDIN && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                        ToastUtil.showShortToast(TeamOrderConfirmationActivity.this, platform + " 分享成功啦");

                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Same exclusion list as onResult, so those platforms get no failure toast either.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.LINKEDIN && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                    ToastUtil.showShortToast(TeamOrderConfirmationActivity.this, platform + " 分享失败啦");
                    if (t != null) {
                        com.orhanobut.logger.Logger.d("throw", "throw:" + t.getMessage());
                    }
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.showShortToast(TeamOrderConfirmationActivity.this, platform + " 分享取消了");
            }
        };


    }

    public void initShareAction() {
        // Built only when a success dialog has an order number; the share board offers four
        // platforms, and each click shares a web page whose address is orderSharePageUrl followed
        // by orderNo.
        shareAction = new com.umeng.socialize.ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform shareMedia, SHARE_MEDIA platform) {
                UMWeb web = new UMWeb(com.teldevia.renrendaipai.utils.ApiUrls.orderSharePageUrl + orderNo);
                web.setTitle("我找到了一家靠谱的沪牌代拍平台，邀请你和我一起下单");//标题
                web.setThumb(shareImage);
                web.setDescription("这是一家专业的沪牌代拍平台，选择示例平台中标有保障!");
                new com.umeng.socialize.ShareAction(TeamOrderConfirmationActivity.this).withMedia(web).setPlatform(platform).setCallback(shareListener).share();
            }
        });

    }

    public void showOrderSuccessDialog(int errorcode) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show();

        dialog.setTitle("下单成功").setButton2Text("我的账户");
        // Without an order number the first button goes home; with one it opens the share board
        // built by initShareAction.
        if ("".equals(orderNo)) {
            dialog.setButton1Text("首页");

        } else {
            initShareAction();
            dialog.setButton1Text("订单分享");

        }
        if (errorcode == 1) {
            dialog.setContent(TeamOrderConfirmationActivity.this.getResources().getString(R.string.success_teamorderdetail_dialog__msg));
        } else {
            dialog.setContent(TeamOrderConfirmationActivity.this.getResources().getString(R.string.success_teamorderdetail_dialog__msg2));
        }


        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {

                dialog.dismiss();
                if ("".equals(orderNo)) {
                    Intent intent = new Intent(TeamOrderConfirmationActivity.this, MainActivity.class);
                    // AppState.mainTab is set before MainActivity starts: 1 from the home
                    // button, 4 from the account button.
                    AppState.mainTab = 1;
                    startActivity(intent);
                    finish();
                } else {
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                    shareAction.open(config);
                }
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                Intent intent = new Intent(TeamOrderConfirmationActivity.this, MainActivity.class);
                AppState.mainTab = 4;
                startActivity(intent);
                finish();
            }
        });
    }

    private void showTipDialog(final int ep) {
        // ep 1 is the login prompt and 2 and 3 are role blocks; any other value reuses the
        // previous dialog text.
        if (ep == 1) {
            dialogMessage = "您还未登录,是否立即登录";
            dialogButtonText = "去登录";
        } else if (ep == 2) {
            dialogMessage = "黄牛不能下单";
            dialogButtonText = "确定";
        } else if (ep == 3) {
            dialogMessage = "拍手不能下单";
            dialogButtonText = "确定";
        }
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show();
        dialog.setContent(dialogMessage).hideTitle().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips)).setButton1Text("取消").setButton2Text(dialogButtonText);
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                // The cancel button closes this screen whatever the reason for the tip.
                dialog.dismiss();
                finish();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                // The login path opens the login screen and resets AppState.bidStatus without
                // finishing, so onStart reloads the bid list on return.
                if (ep == 1) {
                    intent = new Intent(TeamOrderConfirmationActivity.this, LoginActivity.class);
                    AppState.bidStatus = 0;
                    startActivity(intent);
                }
                if (ep == 2 || ep == 3) {
                    finish();
                }
            }
        });
    }

    public void submitOrder() {
        // Checks the bid label, then the times label, before anything is sent.
        if (TextUtils.isEmpty(team_order_select_binding.getText())) {
            ToastUtil.showShortToast(this, "请选择标书");
        } else if (TextUtils.isEmpty(team_order_select_times.getText())) {
            ToastUtil.showShortToast(this, "请选择代拍次数");
        } else {
            if (ServiceMode.HIGH.getName().equals(type)) {
                // High mode needs orderTimes of at least six. Example: a bid check returning 4
                // sets orderTimes "4" and shows the toast, and the default "0" fails the same way
                // before any bid check.
                if (Integer.valueOf(orderTimes) >= 6) {
                    showConfirmDialog();
                } else {
                    ToastUtil.showShortToast(this, "标书可用次数小于6次");
                }
            } else {
                showConfirmDialog();
            }
        }

    }

    public void showConfirmDialog() {
        final TitleContentDialog dialog = new TitleContentDialog(this);
        dialog.show();
        dialog.setContent(TeamOrderConfirmationActivity.this.getResources().getString(R.string.createneed_prompt6)).hideTitle().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips)).setButtonText("确定");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                // The loading dialog shown here is closed in both callbacks of submitOrderRequest.
                showLoadingDialog();
                submitOrderRequest();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void showProgress() {
        // Normally already created in initViews; this creates it if it is missing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        // The isShowing check makes repeated calls from several callbacks harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(this);
            // Not closed by touches outside, but back still cancels it.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void onEventMainThread(  CouponInfo myCouponEvent){
        couponNo = myCouponEvent.getCouponNo();
        couponAmount = myCouponEvent.getCouponMoney();
        couponThreshold=myCouponEvent.getCouponMessage();
        selectedCouponIndex = myCouponEvent.getSelectItem();
        // -1 means the coupon was cleared, so the labels fall back to the coupon count and the
        // plain amounts; this branch reads couponCount, which is set only after the coupon count
        // response arrives.
        if (selectedCouponIndex == -1){
            if (couponCount != null && couponCount.getData() != null&&!"".equals(couponCount.getData())){
                int size = couponCount.getData().size();
                if (size==0){
                    team_order_select_coupon_num.setText("暂无可用赔付券");
                }else {
                    team_order_select_coupon_num.setText(Html.fromHtml("有可用赔付券(<font color='#FF2020'>"+size+"<font/>)"));
                }
            }else {
                team_order_select_coupon_num.setText("暂无可用赔付券");
            }
            teamorder_txt_single_payment.setText(Html.fromHtml(priceFormat.format(Double.valueOf(compensateAmount)) + "元"));
            // Uses timesValue, so before any times are chosen the limit reads "0.0元".
            teamorder_txt_payment_limit.setText(Html.fromHtml(String.valueOf(Double.valueOf(compensateAmount) * timesValue)+"元"));
        }else {
            // Example: compensateAmount "500", coupon 50 and three times give "500元+50元" per time
            // and "1500.0元+150.0元" as the limit.
            team_order_select_coupon_num.setText(Html.fromHtml("<font color='#27ACF7'>\uffe5"+couponAmount+" 满"+couponThreshold+"元可用</font>"));
            teamorder_txt_single_payment.setText(Html.fromHtml(priceFormat.format(Double.valueOf(compensateAmount))+"元+<font color='#FF1F1F'>"+priceFormat.format(Double.valueOf(couponAmount))+"元</font>"));
            teamorder_txt_payment_limit.setText(Html.fromHtml(String.valueOf(Double.valueOf(compensateAmount) * timesValue)+"元+<font color='#FF1F1F'>"+Double.valueOf(couponAmount) * timesValue+"元</font>"));
        }

    }
}
