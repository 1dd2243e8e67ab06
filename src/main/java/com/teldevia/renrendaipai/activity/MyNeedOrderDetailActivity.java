/*
 * Shows one demand and its order in detail and lets the user act on it. The screen covers a step
 * bar of progress labels, order and package figures, the bidding agent, the latest trace entry,
 * the monthly compensation result and the invoice, with actions to pay, evaluate, copy IDs and
 * renew with another bid. initView reads the launch extras and builds the step bar from
 * demandStatus, payStatus and orderType. It then prepares two bid-selection popups and fires five
 * independent requests; each callback stores its model in a field and calls the matching show
 * method, so sections fill in whatever order responses arrive. Renewal runs requestBindList, then
 * handleBindListResult, one of two popups, a confirm dialog and finally requestContinueBid.
 */
package com.teldevia.renrendaipai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.myneed.SelectXbAdapter;
import com.teldevia.renrendaipai.activity.ocr_upload.OcrAddBidActivity;
import com.teldevia.renrendaipai.activity.select_bid.SelectBidActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.TypeHolder;
import com.teldevia.renrendaipai.model.MyBindListModel;
import com.teldevia.renrendaipai.model.MyNeedOrderDetail;
import com.teldevia.renrendaipai.model.MyneedDetail_OrderTrace_Model;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.model.OrderDetailMonthModel;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.myneed.adapter.OrderStepAdapter;
import com.teldevia.renrendaipai.ui.myneed.order.bean.StepItem;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.ColorTagFormatter;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WeChatUtils;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins the application's activity list and the EventBus in onCreate and leaves both in onDestroy.
 * Every setVisibility call in this class is followed by a VdsAgent call so the GrowingIO analytics
 * SDK records the same change, so keep those pairs together when editing. Every request is tagged
 * "tag" so a single cancelAll in onDestroy drops whatever is still pending.
 */
public class MyNeedOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;
    private LinearLayout backLayout;
    private RecyclerView recyclerView;
    /**
     * Filled only by initStatusItems(); it stays null when demandStatus is "2", "5" or "6", because initView
     * then shows a text tip and never creates the step adapter.
     */
    private ArrayList<StepItem> statusItems;
    /**
     * Created in initView right after initStatusItems(), with the statusType that initStatusItems() chose; it is null whenever
     * the step bar is replaced by the tip layout.
     */
    private OrderStepAdapter statusAdapter = null;
    /**
     * Prints a number without fixed fraction digits and drops trailing zeros, so 3500.0 becomes
     * "3500" and 3500.25 becomes "3500.25"; up to eleven fraction digits survive. It is used for
     * the package, demand, final and compensation amounts.
     */
    private DecimalFormat df = new DecimalFormat("###################.###########");
    /**
     * Always prints two fraction digits, so 12.5 becomes "12.50"; only the invoice total uses it.
     */
    private DecimalFormat invoiceFormat = new DecimalFormat("0.00");

    private TextView jingText;
    private TextView contentText;
    private TextView bidNumberText;
    private TextView addTimeText;
    private TextView compensateAmountText;
    private TextView demandTimesText;
    private TextView paipaiMonthText;
    private TextView agentNameText;
    private TextView jingAddTimeText;
    private LinearLayout invoiceLayout;
    private TextView invoiceFlagText;
    private TextView invoiceMoneyText;
    private TextView invoiceFeeText;
    private TextView invoiceHeadText;
    private TextView invoiceContactText;
    private TextView invoiceAddressText;
    private TextView teamInvoiceText;
    private TextView fourMonthText;
    private TextView fourCompensateStatusText;
    private TextView fourCompensateAmountText;
    private TextView fourPayMoneyText;
    /**
     * moneyLayout is hidden by showMonthInfo when the month status is 4; orderFollowLayout is
     * hidden when the trace list is empty or missing.
     */
    private RelativeLayout moneyLayout, orderFollowLayout;
    private LinearLayout tipLayout;
    private RelativeLayout recyclerShowLayout;
    private LinearLayout fiveLayout;

    private Button submitButton;
    private Button payMoneyButton, appraiseButton;
    /**
     * Both popups are created on their first show and then reused; the views they wrap are
     * inflated earlier in initView.
     */
    PopupWindow bidPopup, noBidPopup;

    /**
     * Holds the last response of requestEndBid, read only by handleEndBidResult.
     */
    private ZhuCeModel endBidModel = null;
    private String bidNumber = null;
    /**
     * The signed-in user's ID card number, set in initView from AppState.loginIdCardNo and compared
     * with the idcardNo of the bid the user picks in the renewal popup.
     */
    private String idCardNo;
    /**
     * demandStatus, payStatus and orderType come straight from the launch extras and are always
     * compared as "x".equals(field), so a missing extra (null) just matches no branch instead of
     * throwing.
     */
    private String demandStatus = null;
    private String payStatus = null;
    private String orderType = null;
    private String demandAmount = null;
    private String orderId = null;
    /**
     * Defaults to "" and is reset to "" in initView when the extra is missing, so it never goes
     * into a request map or URL as null.
     */
    private String demandId = "";
    private String invoiceId = null;
    /**
     * Each model is written only by its own request callback and read only by the matching show
     * method, so one section's data never waits for another's.
     */
    private MyNeedOrderDetail mainOrderDetail, invoiceDetail, agentOrderDetail, extraOrderDetail;
    private MyneedDetail_OrderTrace_Model orderTraceModel;
    private OrderDetailMonthModel monthModel;
    private ProgressDialog progressDialog;

    /**
     * Holds the launch intent first and is then overwritten by every navigation; all launch extras
     * are read in initView before any click can replace it.
     */
    private Intent intent;
    /**
     * Stays -1 until a branch in initStatusItems() assigns it; the step adapter receives the value as it stands
     * when the adapter is created.
     */
    private int statusType = -1;


    /**
     * Taken from the "invoiceMoney" extra and passed unchanged to the payment screen.
     */
    private String invoiceAmount = "";
    private View taoView;

    private View fourView;

    private View fiveView;

    /**
     * Only consulted when demandStatus is "9", to decide whether the renewal button is shown.
     */
    private String checkStatus = "";

    /**
     * These share fields stay null until setupShare builds them; shareAction's board callback
     * needs both shareImage and shareListener.
     */
    private UMShareListener shareListener;
    private ShareAction shareAction;
    private UMImage shareImage;
    @BindView(R.id.include_jj)
    View include_jj;
    @BindView(R.id.include_tc)
    View include_tc;
    @BindView(R.id.layout_p)
    RelativeLayout layout_p;
    @BindView(R.id.include_dd)
    View include_dd;

    @BindView(R.id.txt_traceName)
    TextView txtTraceName;
    @BindView(R.id.img_pk)
    ImageView img_pk;
    @BindView(R.id.lay_jj)
    LinearLayout lay_jj;
    @BindView(R.id.layout_pf)
    View layout_pf;
    @BindView(R.id.layout_detail_jin)
    RelativeLayout layout_detail_jin;
    @BindView(R.id.layout_or_go)
    RelativeLayout layout_or_go;
    @BindView(R.id.txt_CopyBid)
    TextView txt_CopyBid;
    @BindView(R.id.txt_CopyOrder)
    TextView txt_CopyOrder;
    @BindView(R.id.txt_CopyXqOrder)
    TextView txt_CopyXqOrder;
    @BindView(R.id.two1_ordernumber)
    TextView two1_ordernumber;
    @BindView(R.id.two1_xq_number)
    TextView two1_xq_number;
    @BindView(R.id.two_xq_addtime)
    TextView two_xq_addtime;
    @BindView(R.id.txt_endAmount)
    TextView txt_endAmount;
    @BindView(R.id.txt_invoice)
    TextView txt_invoice;
    @BindView(R.id.txt_agnentName)
    TextView txt_agnentName;
    @BindView(R.id.txt_packageName)
    TextView txt_packageName;
    @BindView(R.id.txt_result)
    TextView txt_result;
    @BindView(R.id.txt_demandAmount)
    TextView txt_demandAmount;
    @BindView(R.id.txt_pk_agentName)
    TextView txt_pk_agentName;
    @BindView(R.id.txt_successMonth)
    TextView txt_successMonth;
    @BindView(R.id.two1_couponmount)
    TextView two1_couponmount;
    @BindView(R.id.txt_pk_couponmoney1)
    TextView txt_pk_couponmoney1;
    @BindView(R.id.txt_pk_times)
    TextView txt_pk_times;
    @BindView(R.id.two_compensateCouponAmount)
    TextView two_compensateCouponAmount;
    @BindView(R.id.two_compensateResult)
    TextView two_compensateResult;
    @BindView(R.id.txt_packageAmount)
    TextView txt_packageAmount;
    @BindView(R.id.layout_coupon)
    RelativeLayout layout_coupon;
    @BindView(R.id.relay_compensateCouponAmount)
    RelativeLayout relay_compensateCouponAmount;//赔付优惠金额布局
    @BindView(R.id.txt_ExtraName)
    TextView txt_ExtraName;
    @BindView(R.id.layout_carserver)
    RelativeLayout layout_carserver;
    @BindView(R.id.layout_carserverFq)
    RelativeLayout layout_carserverFq;
    @BindView(R.id.txt_fq)
    TextView txt_fq;


    /**
     * The order matters. setContentView must come before ButterKnife.bind and findViewById, and
     * initView must come last because it reads bound views and starts the requests whose callbacks
     * write to them. The EventBus registration also precedes initView so bid-list refresh events
     * are never missed.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myneedorderdetail);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request tagged "tag" so no callback updates views of this
        // destroyed screen.
        DSLApplication.getRequestQueue().cancelAll("tag");
        EventBus.getDefault().unregister(this);
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    /**
     * The de.greenrobot EventBus delivers an onEventMainThread handler on the main thread, so the
     * bid list can be reloaded and the popup shown directly. Type 2 is the same number
     * openBindPage passes as "eventType" to the bid-adding screens. Any exception here is
     * swallowed.
     */
    public void onEventMainThread(TypeHolder event) {
        try {
            if (event.getType() == 2) {
                requestBindList();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reads all launch extras first, then wires views and listeners, builds the step bar or the
     * tip text, prepares the two renewal popups and finally starts the five detail requests. The
     * pay and invoice rows are set from the extras before any response arrives.
     */
    public void initView() {
        bindList = new ArrayList<>();
        bindAdapter = new SelectXbAdapter(bindList, this);
        intent = this.getIntent();
        invoiceAmount = intent.getStringExtra("invoiceMoney");
        idCardNo = AppState.loginIdCardNo;
        bidNumber = intent.getStringExtra("bidNumber");
        demandStatus = intent.getStringExtra("demandStatus");
        checkStatus = intent.getStringExtra("checkStatus");
        payStatus = intent.getStringExtra("payStatus");
        orderType = intent.getStringExtra("ordertype");
        demandAmount = intent.getStringExtra("demandamount");
        orderId = intent.getStringExtra("orderid");
        demandId = intent.getStringExtra("demandid");
        invoiceId = intent.getStringExtra("invoiceId");
        if (demandId == null) {
            demandId = "";
        }
        // Created here so the dialog exists before showProgress is called below; showProgress
        // rebuilds it only if it is somehow null.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(true);

        titleText = (TextView) this.findViewById(R.id.toorbar_txt_main_title);
        backLayout = (LinearLayout) this.findViewById(R.id.toorbar_layout_main_back);
        titleText.setText(R.string.myneedorderdetail_title);
        backLayout.setOnClickListener(this);
        orderFollowLayout = (RelativeLayout) findViewById(R.id.myneeddetail_orderfollow_lay);
        orderFollowLayout.setOnClickListener(this);
        recyclerShowLayout = (RelativeLayout) findViewById(R.id.recycer_show);
        tipLayout = (LinearLayout) findViewById(R.id.liayout_show);
        jingText = (TextView) findViewById(R.id.text_jing);
        contentText = (TextView) findViewById(R.id.txt_content);
        taoView = findViewById(R.id.myneed_detail_tao);
        fourView = findViewById(R.id.myneed_detail_four);
        fiveView = findViewById(R.id.myneed_detail_five);
        fourView.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.btn_submit_xb);
        payMoneyButton = (Button) findViewById(R.id.btn_item_paymoney);
        appraiseButton = (Button) findViewById(R.id.btn_item_appraise);
        submitButton.setOnClickListener(this);
        payMoneyButton.setOnClickListener(this);
        appraiseButton.setOnClickListener(this);
        bidNumberText = (TextView) findViewById(R.id.two_bindnumber);
        addTimeText = (TextView) findViewById(R.id.two_addtime);
        compensateAmountText = (TextView) findViewById(R.id.two_compensateAmount);
        demandTimesText = (TextView) findViewById(R.id.two_demandTimes);
        paipaiMonthText = (TextView) findViewById(R.id.two_paipaiMonth);
        compensateTypeText = (TextView) findViewById(R.id.two2_compensate_type);
        agentNameText = (TextView) findViewById(R.id.mynenddetail_jing_agentname);
        jingAddTimeText = (TextView) findViewById(R.id.mynenddetail_jing_addTime);
        teamInvoiceText = (TextView) findViewById(R.id.mynenddetail_team_invoice);
        teamInvoiceText.setOnClickListener(this);

        fourMonthText = (TextView) findViewById(R.id.myneedetail_four_month);
        fourCompensateStatusText = (TextView) findViewById(R.id.myneedetail_four_compensateStatus);
        fourCompensateAmountText = (TextView) findViewById(R.id.myneedetail_four_compensateAmount);
        fourPayMoneyText = (TextView) findViewById(R.id.myneedetail_four_paymoney);
        moneyLayout = (RelativeLayout) findViewById(R.id.layout_money);
        fiveLayout = (LinearLayout) findViewById(R.id.layout_linear_five);
        invoiceLayout = (LinearLayout) findViewById(R.id.layout_invoce);
        invoiceLayout.setOnClickListener(this);
        invoiceFlagText = (TextView) findViewById(R.id.myneeddetail_invoice);
        invoiceMoneyText = (TextView) findViewById(R.id.myneeddetail_money);
        invoiceFeeText = (TextView) findViewById(R.id.myneeddetail_fee);

        invoiceHeadText = (TextView) findViewById(R.id.myneeddetail_head);
        invoiceContactText = (TextView) findViewById(R.id.myneeddetail_name);
        invoiceAddressText = (TextView) findViewById(R.id.myneeddetail_address);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // For these three demand states the step bar is replaced by a single text line: "5" shows
        // the team-accept timeout text, "6" the closed text and "2" the nobody-accepted text.
        if ("5".equals(demandStatus) || "6".equals(demandStatus) || "2".equals(demandStatus)) {

            recyclerShowLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recyclerShowLayout, View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tipLayout, View.VISIBLE);
            if ("5".equals(demandStatus)) {
                jingText.setText("团队接单超时");
            } else if ("6".equals(demandStatus)) {
                jingText.setText("订单已关闭");
            } else if ("2".equals(demandStatus)) {
                jingText.setText("无人接单");
            }

        } else {
            // initStatusItems() must run before the adapter is built, because it fills statusItems and sets the
            // statusType passed to the adapter.
            initStatusItems();
            recyclerShowLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(recyclerShowLayout, View.VISIBLE);
            tipLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tipLayout, View.GONE);

            // Steps are laid out horizontally; the adapter decides from statusType how the labels
            // are drawn.
            statusAdapter = new OrderStepAdapter(statusItems, this, statusType);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(statusAdapter);
        }
        try {
            // The renewal button appears only when demandStatus is "9" and checkStatus is neither
            // "0" nor "4"; in every other case it is hidden. For example, status "9" with
            // checkStatus "1" shows it and status "9" with "4" hides it.
            if ("9".equals(demandStatus)) {
                if ("0".equals(checkStatus) || "4".equals(checkStatus)) {
                    submitButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(submitButton, View.GONE);
                } else {
                    submitButton.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(submitButton, View.VISIBLE);
                }
            } else {
                submitButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(submitButton, View.GONE);
            }
        } catch (Exception e) {
        }
        /**
         * 投标信息
         */
        LayoutInflater inflater = LayoutInflater.from(this);
        // Only the content view of the have-bid popup is inflated here; showBidPopup wraps it in a
        // PopupWindow on first use.
        bidPopupView = inflater.inflate(R.layout.popwindow_myneed_selecthavebid, null);
        closeYImage = (ImageView) bidPopupView.findViewById(R.id.img_close_y);
        msgYText = (TextView) bidPopupView.findViewById(R.id.txt_msg_y);
        bidListView = (XListView) bidPopupView.findViewById(R.id.xListView_y);
        submitYButton = (Button) bidPopupView.findViewById(R.id.btn_submit_y);
        addBidYText = (TextView) bidPopupView.findViewById(R.id.txt_addbid_y);
        bidListView.setAdapter(bindAdapter);
        bidListView.setPullLoadEnable(false);
        bidListView.setPullRefreshEnable(false);
        bidListView.setFocusable(true);
        bidListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> arg0, View v, final int position, long id) {
                VdsAgent.onItemClick(this, arg0, v, position, id);
                // The adapter index is taken as the list position minus one, so the first data row
                // is position 1 and the selection stored in the adapter lines up with bindList.
                bindAdapter.toggleSelection(position - 1);
            }

        });
        closeYImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View agr0) {
                VdsAgent.onClick(this, agr0);
                bidPopup.dismiss();
            }
        });
        // Closes the popup and asks the server which bid-adding screen to open; openBindPage does
        // the routing.
        addBidYText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View agr0) {
                VdsAgent.onClick(this, agr0);
                bidPopup.dismiss();
                requestBidParameter();
            }
        });
        submitYButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View agr0) {
                VdsAgent.onClick(this, agr0);
                // An out-of-range index, such as a negative value when nothing is selected, shows
                // the "未选中" toast and sends nothing. A valid pick stores its bid number for
                // requestContinueBid, then opens the plain confirm dialog when its idcardNo equals
                // idCardNo, or the identity-mismatch warning otherwise. Both dialogs end in the
                // same renewal request.
                int orderPosition = bindAdapter.getSelectedPosition();
                if (orderPosition >= 0 && orderPosition < bindList.size()) {
                    selectedBidNumber = bindList.get(orderPosition).getBidNumber();
                    if (idCardNo != null && idCardNo.equals(bindList.get(orderPosition).getIdcardNo())) {
                        showContinueBidDialog();
                    } else {
                        showBidMismatchDialog();
                    }
                } else {
                    ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, "未选中");
                }
            }
        });

        /**
         * 无投标信息
         */
        LayoutInflater inflater1 = LayoutInflater.from(this);
        // The no-bid popup only offers closing or adding a new bid; it is shown when the
        // usable-bid list comes back empty.
        noBidPopupView = inflater1.inflate(R.layout.popwindow_myneed_selectnobid, null);
        closeNImage = (ImageView) noBidPopupView.findViewById(R.id.img_close_n);
        msgNText = (TextView) noBidPopupView.findViewById(R.id.txt_msg_n);
        addBidButton = (Button) noBidPopupView.findViewById(R.id.btn_addbid_n);
        closeNImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View agr0) {
                VdsAgent.onClick(this, agr0);
                noBidPopup.dismiss();
            }
        });
        addBidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View agr0) {
                VdsAgent.onClick(this, agr0);
                noBidPopup.dismiss();
                requestBidParameter();
            }
        });

        // The pay and invoice rows depend only on the extras, so they are set before the network.
        // The progress dialog shown next is closed by requestInvoiceDetail's callbacks; the other
        // four requests do not touch it.
        showPayButtonVisibility();
        showProgress();
        // The five requests run in parallel and each fills its own section, so there is no
        // ordering between them.
        requestOrderTrace();
        requestOrderDetail();
        requestAgentOrderDetail();
        requestMonthDetail();
        requestInvoiceDetail();
    }

    /**
     * Builds the step labels and statusType. orderType "2" gets five steps with no bidding step;
     * any other orderType, including null, gets six steps with a bidding step. Within each,
     * payStatus "0", "1" and "2" are checked first and win over demandStatus, which is only looked
     * at when payStatus matches none. For example, orderType "2" with payStatus "1" always yields
     * labels ending "已付款","待评价" and statusType 4, whatever demandStatus is. If no branch matches,
     * the list stays empty and statusType stays -1.
     */
    private void initStatusItems() {
        statusItems = new ArrayList<>();

        if ("2".equals(orderType)) {
            // payStatus "0" and "2" produce the same labels and statusType 3 in this branch; "1"
            // differs only in its fourth label and gives 4.
            if ("0".equals(payStatus)) {

                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已接单");
                StepItem item3 = new StepItem();
                item3.setLabel("已拍中");
                StepItem item4 = new StepItem();
                item4.setLabel("待付款");
                StepItem item5 = new StepItem();
                item5.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusType = 3;
            } else if ("1".equals(payStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已接单");
                StepItem item3 = new StepItem();
                item3.setLabel("已拍中");
                StepItem item4 = new StepItem();
                item4.setLabel("已付款");
                StepItem item5 = new StepItem();
                item5.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusType = 4;

            } else if ("2".equals(payStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已接单");
                StepItem item3 = new StepItem();
                item3.setLabel("已拍中");
                StepItem item4 = new StepItem();
                item4.setLabel("待付款");
                StepItem item5 = new StepItem();
                item5.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusType = 3;
            } else if ("7".equals(demandStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("待审核");
                StepItem item2 = new StepItem();
                item2.setLabel("待接单");
                StepItem item3 = new StepItem();
                item3.setLabel("代拍中");
                StepItem item4 = new StepItem();
                item4.setLabel("待付款");
                StepItem item5 = new StepItem();
                item5.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusType = 0;
            } else if ("0".equals(demandStatus) ||
                    "8".equals(demandStatus) ||
                    "3".equals(demandStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("待接单");
                StepItem item3 = new StepItem();
                item3.setLabel("代拍中");
                StepItem item4 = new StepItem();
                item4.setLabel("待付款");
                StepItem item5 = new StepItem();
                item5.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusType = 1;
            } else if ("1".equals(demandStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已接单");
                StepItem item3 = new StepItem();
                item3.setLabel("代拍中");
                StepItem item4 = new StepItem();
                item4.setLabel("待付款");
                StepItem item5 = new StepItem();
                item5.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusType = 2;
            } else if ("4".equals(demandStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已接单");
                StepItem item3 = new StepItem();
                item3.setLabel("未拍中");
                StepItem item4 = new StepItem();
                item4.setLabel("已完成");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusType = 8;
            } else if ("10".equals(demandStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已接单");
                StepItem item3 = new StepItem();
                item3.setLabel("已拍中");
                StepItem item4 = new StepItem();
                item4.setLabel("已付款");
                StepItem item5 = new StepItem();
                item5.setLabel("已完成");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusType = 8;
            }
        } else {
            // Six-step sequences add a bidding step, which shifts the pay-state statusType values
            // up by one compared with orderType "2": "0" and "2" give 4, "1" gives 5.
            if ("0".equals(payStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已竞价");
                StepItem item3 = new StepItem();
                item3.setLabel("已接单");
                StepItem item4 = new StepItem();
                item4.setLabel("已拍中");
                StepItem item5 = new StepItem();
                item5.setLabel("待付款");
                StepItem item6 = new StepItem();
                item6.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusItems.add(item6);
                statusType = 4;
            } else if ("1".equals(payStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已竞价");
                StepItem item3 = new StepItem();
                item3.setLabel("已接单");
                StepItem item4 = new StepItem();
                item4.setLabel("已拍中");
                StepItem item5 = new StepItem();
                item5.setLabel("已付款");
                StepItem item6 = new StepItem();
                item6.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusItems.add(item6);
                statusType = 5;
            } else if ("2".equals(payStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已竞价");
                StepItem item3 = new StepItem();
                item3.setLabel("已接单");
                StepItem item4 = new StepItem();
                item4.setLabel("已拍中");
                StepItem item5 = new StepItem();
                item5.setLabel("待付款");
                StepItem item6 = new StepItem();
                item6.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusItems.add(item6);
                statusType = 4;
            } else if ("7".equals(demandStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("待审核");
                StepItem item2 = new StepItem();
                item2.setLabel("竞价中");
                StepItem item3 = new StepItem();
                item3.setLabel("待接单");
                StepItem item4 = new StepItem();
                item4.setLabel("代拍中");
                StepItem item5 = new StepItem();
                item5.setLabel("待付款");
                StepItem item6 = new StepItem();
                item6.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusItems.add(item6);
                statusType = 0;
            } else if ("0".equals(demandStatus) ||
                    "3".equals(demandStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("待审核");
                StepItem item2 = new StepItem();
                item2.setLabel("竞价中");
                StepItem item3 = new StepItem();
                item3.setLabel("待接单");
                StepItem item4 = new StepItem();
                item4.setLabel("代拍中");
                StepItem item5 = new StepItem();
                item5.setLabel("待付款");
                StepItem item6 = new StepItem();
                item6.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusItems.add(item6);
                statusType = 1;
            } else if ("8".equals(demandStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("待审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已竞价");
                StepItem item3 = new StepItem();
                item3.setLabel("待接单");
                StepItem item4 = new StepItem();
                item4.setLabel("代拍中");
                StepItem item5 = new StepItem();
                item5.setLabel("待付款");
                StepItem item6 = new StepItem();
                item6.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusItems.add(item6);
                statusType = 2;
            } else if ("1".equals(demandStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已竞价");
                StepItem item3 = new StepItem();
                item3.setLabel("已接单");
                StepItem item4 = new StepItem();
                item4.setLabel("代拍中");
                StepItem item5 = new StepItem();
                item5.setLabel("待付款");
                StepItem item6 = new StepItem();
                item6.setLabel("待评价");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusItems.add(item6);
                statusType = 3;
            } else if ("4".equals(demandStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已竞价");
                StepItem item3 = new StepItem();
                item3.setLabel("已接单");
                StepItem item4 = new StepItem();
                item4.setLabel("已代拍");
                StepItem item5 = new StepItem();
                item5.setLabel("未拍中");
                StepItem item6 = new StepItem();
                item6.setLabel("已完成");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusItems.add(item6);
                statusType = 8;
            } else if ("10".equals(demandStatus)) {
                StepItem item1 = new StepItem();
                item1.setLabel("已审核");
                StepItem item2 = new StepItem();
                item2.setLabel("已竞价");
                StepItem item3 = new StepItem();
                item3.setLabel("已接单");
                StepItem item4 = new StepItem();
                item4.setLabel("已拍中");
                StepItem item5 = new StepItem();
                item5.setLabel("已付款");
                StepItem item6 = new StepItem();
                item6.setLabel("已完成");
                statusItems.add(item1);
                statusItems.add(item2);
                statusItems.add(item3);
                statusItems.add(item4);
                statusItems.add(item5);
                statusItems.add(item6);
                statusType = 8;
            }
        }
        // Applies after either orderType branch and replaces whatever they built, so demandStatus
        // "9" always shows the renewal sequence with statusType 2, even when payStatus matched
        // above.
        if ("9".equals(demandStatus)) {
            statusItems.clear();

            StepItem item1 = new StepItem();
            item1.setLabel("已审核");

            StepItem item2 = new StepItem();
            item2.setLabel("已接单");

            StepItem item3 = new StepItem();
            item3.setLabel("待续标");

            StepItem item4 = new StepItem();
            item4.setLabel("代拍中");

            StepItem item5 = new StepItem();
            item5.setLabel("待付款");

            StepItem item6 = new StepItem();
            item6.setLabel("待评价");
            statusItems.add(item1);
            statusItems.add(item2);
            statusItems.add(item3);
            statusItems.add(item4);
            statusItems.add(item5);
            statusItems.add(item6);
            statusType = 2;
        }
    }

    /**
     * Maps the latest trace entry's status code, "1" to "11", to a label in txtTraceName; any
     * other value, including null, leaves the previous text in place.
     */
    private void showTraceStatus(String status) {
        if ("1".equals(status)) {
            txtTraceName.setText("待审核");

        } else if ("2".equals(status)) {
            txtTraceName.setText("竞价中");
        } else if ("3".equals(status)) {
            txtTraceName.setText("竞标失败");
        } else if ("4".equals(status)) {
            txtTraceName.setText("待接单");
        } else if ("5".equals(status)) {
            txtTraceName.setText("代拍中");

        } else if ("6".equals(status)) {
            txtTraceName.setText("团队接单超时");
        } else if ("7".equals(status)) {
            txtTraceName.setText("待付款");

        } else if ("8".equals(status)) {
            txtTraceName.setText("已付款");

        } else if ("9".equals(status)) {
            txtTraceName.setText("已完成");

        } else if ("10".equals(status)) {
            txtTraceName.setText("订单关闭");
        } else if ("11".equals(status)) {
            txtTraceName.setText("续标待审核");
        }
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        // The ids handled here come from listeners set in initView; the copy and detail rows are
        // routed through onViewClicked instead.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Opens the same per-attempt detail screen as the layout_or_go row, passing both the
            // demand and the order id.
            case R.id.myneed_detail_four:
                intent = new Intent(MyNeedOrderDetailActivity.this, MyNeed_OrderDaiPaidetailActivity.class);
                intent.putExtra("demandid", demandId);
                intent.putExtra("orderid", orderId);
                this.startActivity(intent);

                break;
            case R.id.myneeddetail_orderfollow_lay:
                // Forwards the same status extras this screen was opened with, plus both ids, to
                // the follow-up screen.
                intent = new Intent(MyNeedOrderDetailActivity.this, MyNeedOrderDetail_follow_Activity.class);
                intent.putExtra("demandid", demandId);
                intent.putExtra("orderid", orderId);
                intent.putExtra("demandStatus", demandStatus);
                intent.putExtra("payStatus", payStatus);
                intent.putExtra("ordertype", orderType);
                this.startActivity(intent);
                break;
            case R.id.mynenddetail_team_invoice:
                // Appends demandId to the agreement page URL, while the invoice row below appends
                // orderId to the same base URL.
                intent = new Intent(MyNeedOrderDetailActivity.this, AoTuWebviewActivity.class);
                intent.putExtra("url", ApiUrls.agreementMainPageUrl + demandId);
                this.startActivity(intent);
                break;
            //支付
            case R.id.btn_item_paymoney:
                // The coupon flag is sent as the string "true", and invoiceMoney is the launch
                // extra as received, which may be null.
                intent = new Intent(MyNeedOrderDetailActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderIds", orderId);
                intent.putExtra("isshow_coupon", "true");
                intent.putExtra("invoiceMoney", invoiceAmount);
                this.startActivity(intent);

                break;
            //评论
            case R.id.btn_item_appraise:
                intent = new Intent(MyNeedOrderDetailActivity.this, UserEvaluateActivity.class);
                intent.putExtra("orderNo", orderId);
                this.startActivity(intent);

                break;
            case R.id.layout_invoce:
                intent = new Intent(MyNeedOrderDetailActivity.this, AoTuWebviewActivity.class);
                intent.putExtra("url", ApiUrls.agreementMainPageUrl + orderId);
                this.startActivity(intent);

                break;
            case R.id.btn_submit_xb:

                // Shows progress before asking for usable bids; both callbacks in requestBindList
                // close it, and handleBindListResult picks which popup to show.
                showProgress();
                requestBindList();
                break;
            case R.id.toorbar_layout_main_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Bound by ButterKnife, so it works only after bind in onCreate. The copy actions copy
     * whatever text the view shows at that moment, which is empty until showOrderInfo has filled
     * it.
     */
    @OnClick({R.id.txt_CopyBid, R.id.txt_CopyOrder, R.id.txt_CopyXqOrder, R.id.layout_detail_jin, R.id.layout_or_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The bidding-detail screen gets only the demand id, since a demand can be in bidding
            // before any order exists.
            case R.id.layout_detail_jin:
                intent = new Intent(MyNeedOrderDetailActivity.this, MyNeed_OrderJIngjiadetailActivity.class);
                intent.putExtra("demandid", demandId);
                this.startActivity(intent);
                break;
            case R.id.layout_or_go:
                intent = new Intent(MyNeedOrderDetailActivity.this, MyNeed_OrderDaiPaidetailActivity.class);
                intent.putExtra("demandid", demandId);
                intent.putExtra("orderid", orderId);
                this.startActivity(intent);
                break;
            case R.id.txt_CopyXqOrder:
                WeChatUtils.copyText(two1_xq_number.getText().toString(), this);
                ToastUtil.showShortToast(this, "需求ID已复制");
                break;
            case R.id.txt_CopyOrder:
                WeChatUtils.copyText(two1_ordernumber.getText().toString(), this);
                ToastUtil.showShortToast(this, "订单ID已复制");
                break;
            case R.id.txt_CopyBid:
                WeChatUtils.copyText(bidNumberText.getText().toString(), this);
                ToastUtil.showShortToast(this, "投标号已复制");
                break;
            default:
                break;
        }
    }

    public void requestOrderDetail() {
        Map<String, String> map = new HashMap<String, String>();
        // The single "id" key carries orderId when one was passed and falls back to demandId
        // otherwise. For example, a demand still in bidding with no orderId extra is looked up by
        // its demand id.
        if (TextUtils.isEmpty(orderId)) {
            map.put("id", demandId);
            map.put("token", AppState.token);

        } else {
            map.put("id", orderId);
            map.put("token", AppState.token);
        }

        GsonRequest<MyNeedOrderDetail> attitudeRequest = new GsonRequest<MyNeedOrderDetail>(
                Request.Method.POST,
                ApiUrls.demandDetailUrl,
                MyNeedOrderDetail.class,
                map,
                new Response.Listener<MyNeedOrderDetail>() {
                    @Override
                    public void onResponse(MyNeedOrderDetail models) {


                        // The model is stored before showOrderInfo runs because that method reads
                        // the field rather than a parameter.
                        mainOrderDetail = models;
                        showOrderInfo();
                    }
                },
                //请求错误时调用的方法，参数error封装了错误信息
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, ErrorMessages.getErrorMessage(error, MyNeedOrderDetailActivity.this));
                    }
                });
        // The shared tag lets onDestroy cancel this request together with all the others.
        attitudeRequest .setTag("tag");
        DSLApplication.getRequestQueue().add(attitudeRequest);
    }


    public void requestAgentOrderDetail() {
        Map<String, String> map = new HashMap<String, String>();
        String url = "";

        // Bidding orders, where orderType is "1" or missing, ask for the latest competing agent by
        // demandId; other types ask for the order by orderNo. showAgentInfo then fills the agent
        // row only for bidding orders.
        if ("1".equals(orderType) || TextUtils.isEmpty(orderType)) {
            map.put("demandId", demandId);
            map.put("token", AppState.token);
            url = ApiUrls.latestCompetitiveUrl;

        } else {
            map.put("orderNo", orderId);
            map.put("token", AppState.token);
            url = ApiUrls.orderByIdUrl;
        }

        GsonRequest<MyNeedOrderDetail> attitudeRequest = new GsonRequest<MyNeedOrderDetail>(
                Request.Method.POST,
                url,
                MyNeedOrderDetail.class,
                map,
                new Response.Listener<MyNeedOrderDetail>() {
                    @Override
                    public void onResponse(MyNeedOrderDetail models) {

                        agentOrderDetail = models;
                        showAgentInfo();
                    }
                },
                //请求错误时调用的方法，参数error封装了错误信息
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, ErrorMessages.getErrorMessage(error, MyNeedOrderDetailActivity.this));
                    }
                });
        attitudeRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(attitudeRequest);
    }

    public void requestOrderTrace() {
        Map<String, String> map = new HashMap<String, String>();
        // Sends both ids, so the trace can be found whether or not an order exists yet; orderId
        // may be null here.
        map.put("demandId", demandId);
        map.put("orderNo", orderId);
        map.put("token", AppState.token);

        GsonRequest<MyneedDetail_OrderTrace_Model> attitudeRequest = new GsonRequest<MyneedDetail_OrderTrace_Model>(
                Request.Method.POST,
                ApiUrls.orderTraceListUrl,
                MyneedDetail_OrderTrace_Model.class,
                map,
                new Response.Listener<MyneedDetail_OrderTrace_Model>() {
                    @Override
                    public void onResponse(MyneedDetail_OrderTrace_Model models) {

                        orderTraceModel = models;
                        showOrderTrace();
                    }
                },
                //请求错误时调用的方法，参数error封装了错误信息
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, ErrorMessages.getErrorMessage(error, MyNeedOrderDetailActivity.this));
                    }
                });
        attitudeRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(attitudeRequest);
    }

    public void requestMonthDetail() {
        Map<String, String> map = new HashMap<String, String>();
        // Keyed only by orderNo, so it depends on an order id having been passed in the extras.
        map.put("orderNo", orderId);
        map.put("token", AppState.token);

        GsonRequest<OrderDetailMonthModel> attitudeRequest = new GsonRequest<OrderDetailMonthModel>(
                Request.Method.POST,
                ApiUrls.orderDetailMonthUrl,
                OrderDetailMonthModel.class,
                map,
                new Response.Listener<OrderDetailMonthModel>() {
                    @Override
                    public void onResponse(OrderDetailMonthModel models) {

                        monthModel = models;
                        showMonthInfo();
                    }
                },
                //请求错误时调用的方法，参数error封装了错误信息
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, ErrorMessages.getErrorMessage(error, MyNeedOrderDetailActivity.this));
                    }
                });
        attitudeRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(attitudeRequest);
    }

    public void requestBidParameter() {
        // Shows its own progress dialog and closes it in both callbacks, since it runs after the
        // popup is dismissed with no other dialog open.
        showProgress();
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", AppState.token);
        GsonRequest<Voice_Model> attitudeRequest = new GsonRequest<Voice_Model>(
                Request.Method.POST,
                "https://m.antu.example//parameter/queryParameter.do?channel=android",
                Voice_Model.class,
                map,
                new Response.Listener<Voice_Model>() {
                    @Override
                    public void onResponse(Voice_Model models) {
                        dismissProgress();
                        // The response only chooses which bid-adding screen opens; nothing is
                        // stored.
                        openBindPage(models);
                    }
                },
                //请求错误时调用的方法，参数error封装了错误信息
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgress();
                        ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, ErrorMessages.getErrorMessage(error, MyNeedOrderDetailActivity.this));

                    }
                });
        attitudeRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(attitudeRequest);
    }

    /**
     * Routes to a bid-adding screen by the server's answer: data "1" opens SelectBidActivity, "3"
     * opens OcrAddBidActivity, and any other data opens CreateNewBindActivity. A code other than
     * "0000", or any exception such as a null response, also opens CreateNewBindActivity. Every
     * route passes addType "re_finish" and eventType 2.
     */
    public void openBindPage(Voice_Model models) {
        try {
            if ("0000".equals(models.getErrorCode())) {
                if ("1".equals(models.getData())) {
                    intent = new Intent(this, SelectBidActivity.class);
                    intent.putExtra("addType", "re_finish");
                    intent.putExtra("eventType", 2);
                    this.startActivity(intent);
                } else if ("3".equals(models.getData())) {
                    intent = new Intent(this, OcrAddBidActivity.class);
                    intent.putExtra("addType", "re_finish");
                    intent.putExtra("eventType", 2);
                    this.startActivity(intent);
                } else {
                    intent = new Intent(this, CreateNewBindActivity.class);
                    intent.putExtra("addType", "re_finish");
                    intent.putExtra("eventType", 2);
                    this.startActivity(intent);
                }
            } else {
                intent = new Intent(this, CreateNewBindActivity.class);
                intent.putExtra("addType", "re_finish");
                intent.putExtra("eventType", 2);
                this.startActivity(intent);
            }
        } catch (Exception e) {
            intent = new Intent(this, CreateNewBindActivity.class);
            intent.putExtra("addType", "re_finish");
            intent.putExtra("eventType", 2);
            this.startActivity(intent);
        }


    }

    /**
     * Called from the renewal button, which shows progress first, and from the EventBus handler,
     * which does not. dismissProgress checks isShowing, so both callers are fine.
     */
    public void requestBindList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", AppState.token);
        GsonRequest<MyBindListModel> attitudeRequest = new GsonRequest<MyBindListModel>(
                Request.Method.POST,
                ApiUrls.getBidCanUseUrl,
                MyBindListModel.class,
                map,
                new Response.Listener<MyBindListModel>() {
                    @Override
                    public void onResponse(MyBindListModel models) {
                        // The progress is closed before handling so that a popup opened by the
                        // handler is not covered by the dialog.
                        dismissProgress();
                        handleBindListResult(models);
                    }
                },
                //请求错误时调用的方法，参数error封装了错误信息
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgress();
                        ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, ErrorMessages.getErrorMessage(error, MyNeedOrderDetailActivity.this));
                    }
                });
        attitudeRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(attitudeRequest);
    }

    /**
     * Ends bidding on this demand by demandId; on success handleEndBidResult closes the screen.
     */
    public void requestEndBid() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("demandId", demandId);
        map.put("token", AppState.token);
        GsonRequest<ZhuCeModel> attitudeRequest = new GsonRequest<ZhuCeModel>(
                Request.Method.POST,
                ApiUrls.closeCompetitiveUrl,
                ZhuCeModel.class,
                map,
                new Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel models) {
                        dismissProgress();
                        endBidModel = models;
                        handleEndBidResult();
                    }
                },
                //请求错误时调用的方法，参数error封装了错误信息
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgress();
                        ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, ErrorMessages.getErrorMessage(error, MyNeedOrderDetailActivity.this));
                    }
                });
        attitudeRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(attitudeRequest);

    }

    public void requestInvoiceDetail() {
        Map<String, String> map = new HashMap<String, String>();
        // invoiceId may be null when the extra is absent; the request is sent either way.
        map.put("invoiceId", invoiceId);
        map.put("orderNo", orderId);
        map.put("token", AppState.token);

        GsonRequest<MyNeedOrderDetail> attitudeRequest = new GsonRequest<MyNeedOrderDetail>(
                Request.Method.POST,
                ApiUrls.invoiceUrl,
                MyNeedOrderDetail.class,
                map,
                new Response.Listener<MyNeedOrderDetail>() {
                    @Override
                    public void onResponse(MyNeedOrderDetail models) {
                        // This pair of callbacks is what closes the progress dialog shown in
                        // initView; the error path only closes the dialog and shows no message.
                        dismissProgress();
                        invoiceDetail = models;
                        showInvoiceInfo();
                    }
                },
                //请求错误时调用的方法，参数error封装了错误信息
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgress();

                    }
                });
        attitudeRequest .setTag("tag");
        DSLApplication.getRequestQueue().add(attitudeRequest);
    }

    public void requestContinueBid() {
        // Uses selectedBidNumber, set when the user confirmed a row in the bid popup, together
        // with this order's id.
        showProgress();
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNo", orderId);
        map.put("bidNumber", selectedBidNumber);
        map.put("token", AppState.token);
        GsonRequest<ObjectModel> attitudeRequest = new GsonRequest<ObjectModel>(
                Request.Method.POST,
                ApiUrls.renewOrderUrl,
                ObjectModel.class,
                map,
                new Response.Listener<ObjectModel>() {
                    @Override
                    public void onResponse(ObjectModel models) {
                        dismissProgress();
                        // A "0000" answer hides the renewal button so the same renewal cannot be
                        // sent twice from this screen; any other code shows the server's message.
                        // A null model only closes the progress.
                        if (models != null) {
                            if ("0000".equals(models.getErrorCode())) {
                                ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, "续标成功");
                                submitButton.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(submitButton, View.GONE);
                            } else {
                                ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, models.getErrorMsg());

                            }
                        }
                    }
                },
                //请求错误时调用的方法，参数error封装了错误信息
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgress();
                        ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, ErrorMessages.getErrorMessage(error, MyNeedOrderDetailActivity.this));
                    }
                });
        attitudeRequest .setTag("tag");
        DSLApplication.getRequestQueue().add(attitudeRequest);
    }

    /**
     * Fills the main detail section from mainOrderDetail. The response's orderId decides the
     * layout: without one, only the bidding block with demand id, time and amount is shown; with
     * one, the package, order and compensation blocks are shown instead. The bid number, times,
     * auction months and evaluate button are set in both cases, and a non-"0000" code shows the
     * server message.
     */
    public void showOrderInfo() {

        if ("0000".equals(mainOrderDetail.getErrorCode())) {
            if (TextUtils.isEmpty(mainOrderDetail.getData().getOrderId())) {
                include_tc.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(include_tc, View.GONE);
                include_dd.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(include_dd, View.GONE);
                layout_pf.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(layout_pf, View.GONE);
                include_jj.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(include_jj, View.VISIBLE);

                two1_xq_number.setText(mainOrderDetail.getData().getDemandId());
                two_xq_addtime.setText(mainOrderDetail.getData().getAddTime());
                // Formatted with df, so a demandAmount of "5000.00" shows as "¥5000".
                // Double.valueOf throws on a null or non-numeric amount.
                txt_demandAmount.setText("¥" + df.format(Double.valueOf(mainOrderDetail.getData().getDemandAmount())));
            } else {
                // The order, package and compensation blocks replace the bidding block once an
                // order exists.
                include_tc.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(include_tc, View.VISIBLE);
                include_dd.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(include_dd, View.VISIBLE);
                layout_pf.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(layout_pf, View.VISIBLE);
                include_jj.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(include_jj, View.GONE);
                txt_pk_agentName.setText(mainOrderDetail.getData().getAgentName());
                txt_pk_times.setText("代拍" + mainOrderDetail.getData().getDemandTimes() + "次");
                txt_packageAmount.setText("¥" + df.format(Double.valueOf(mainOrderDetail.getData().getDemandAmount())));

                String head = "";
                // A package image URL takes precedence over the agent's head image, and the
                // package name falls back to the agent name. Glide shows the station logo while
                // loading or when head is empty.
                if (!TextUtils.isEmpty(mainOrderDetail.getData().getImageUrl())) {
                    head = mainOrderDetail.getData().getImageUrl();
                } else {
                    head = mainOrderDetail.getData().getAgentHead();
                }
                if (TextUtils.isEmpty(mainOrderDetail.getData().getPackageName()))
                    txt_packageName.setText(mainOrderDetail.getData().getAgentName());
                else
                    txt_packageName.setText(mainOrderDetail.getData().getPackageName());
                Glide.with(this).load(head).placeholder(R.mipmap.logo_station).into(img_pk);

                String couponMoney = mainOrderDetail.getData().getDiscountCouponAmount();
                String invoice = mainOrderDetail.getData().getInvoiceAmount();

                // A missing discount hides both coupon rows and continues as "0.00", so the
                // subtraction below always has a number.
                if (TextUtils.isEmpty(couponMoney)) {
                    layout_coupon.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(layout_coupon, View.GONE);
                    txt_pk_couponmoney1.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(txt_pk_couponmoney1, View.GONE);
                    couponMoney = "0.00";
                }

                // A missing invoice fee counts as "0.00" in the final amount.
                if (TextUtils.isEmpty(invoice)) {
                    invoice = "0.00";
                }
                // Both coupon texts use the raw server string, not df, so "100" shows as "- ¥100"
                // and an empty value as "- ¥0.00".
                two1_couponmount.setText("- ¥" + couponMoney);
                txt_pk_couponmoney1.setText(Html.fromHtml("<font color='#333333'>"
                        + "已优惠" + "\t" + "</font>" +
                        "<font color='#E7161C'>" + " ¥" + couponMoney + "</font>"));


                // Final amount is demand amount plus invoice fee minus coupon, printed with df.
                // For example, 5000 + 30 - 100 shows "¥4930".
                txt_endAmount.setText("¥" + df.format((Double.valueOf(mainOrderDetail.getData().getDemandAmount())) + (Double.valueOf(invoice)) - (Double.valueOf(couponMoney))));

                // Two or more extras show the first two names in two rows; exactly one shows only
                // the first row; none or a null list hides both. Extras beyond the second are not
                // shown.
                if (mainOrderDetail.getData().getExtraList() != null && mainOrderDetail.getData().getExtraList().size() > 1) {
                    layout_carserver.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(layout_carserver, View.VISIBLE);
                    layout_carserverFq.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(layout_carserverFq, View.VISIBLE);
                    txt_ExtraName.setText(mainOrderDetail.getData().getExtraList().get(0).getName());
                    txt_fq.setText(mainOrderDetail.getData().getExtraList().get(1).getName());
                } else if (mainOrderDetail.getData().getExtraList() != null && mainOrderDetail.getData().getExtraList().size() == 1) {
                    layout_carserver.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(layout_carserver, View.VISIBLE);
                    layout_carserverFq.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(layout_carserverFq, View.GONE);
                    txt_ExtraName.setText(mainOrderDetail.getData().getExtraList().get(0).getName());
                } else {
                    layout_carserver.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(layout_carserver, View.GONE);
                    layout_carserverFq.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(layout_carserverFq, View.GONE);
                }

                // Runs after the extra-list block on purpose, so for this one package id the first
                // extra row stays hidden even when the list filled it.
                if (!TextUtils.isEmpty(mainOrderDetail.getData().getPackageId()))
                    if (mainOrderDetail.getData().getPackageId().equals("PK20230328000001")) {
                        layout_carserver.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(layout_carserver, View.GONE);
                    }


                two1_ordernumber.setText(mainOrderDetail.getData().getOrderId());
                addTimeText.setText(mainOrderDetail.getData().getAddTime());
                txt_agnentName.setText(mainOrderDetail.getData().getAgentName());
                // Order status "3" or "5" shows the won label, "4" the not-won label, and anything
                // else the dash placeholder.
                if ("3".equals(mainOrderDetail.getData().getOrderStatus()) || "5".equals(mainOrderDetail.getData().getOrderStatus())) {
                    txt_result.setText("已拍中");

                } else if ("4".equals(mainOrderDetail.getData().getOrderStatus())) {
                    txt_result.setText("未拍中");
                } else {
                    txt_result.setText("一 一");
                }

                if (!TextUtils.isEmpty(mainOrderDetail.getData().getSuccessMonth())) {
                    txt_successMonth.setText(mainOrderDetail.getData().getSuccessMonth());

                }

                // couponAmount holds the compensation coupon amount, or zero when empty; its row is
                // shown only when the amount is above zero, and the value is added to every
                // compensation figure below.
                BigDecimal couponAmount = new BigDecimal("0");

                if (!TextUtils.isEmpty(mainOrderDetail.getData().getCouponAmount())) {
                    couponAmount = couponAmount.add(new BigDecimal(mainOrderDetail.getData().getCouponAmount()));
                    if (couponAmount.compareTo(new BigDecimal("0")) > 0) {
                        relay_compensateCouponAmount.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(relay_compensateCouponAmount, View.VISIBLE);
                        two_compensateCouponAmount.setText("¥" + df.format(Double.valueOf(mainOrderDetail.getData().getCouponAmount())));
                    }
                }
                // Package type "3", or type "4" with compensateType 1, is a one-time payout. Its
                // amount is the total compensation plus the coupon amount; for example, 1200 plus
                // 50 shows "¥1250".
                if (!TextUtils.isEmpty(mainOrderDetail.getData().getPackageType()) && "3".equals(mainOrderDetail.getData().getPackageType())) {
                    compensateTypeText.setText("6次不中一次性赔付");
                    compensateAmountText.setText("¥" + df.format((Double.valueOf(mainOrderDetail.getData().getCompensateAmount())
                            + couponAmount.doubleValue())));
                } else if (!TextUtils.isEmpty(mainOrderDetail.getData().getPackageType()) && "4".equals(mainOrderDetail.getData().getPackageType()) && mainOrderDetail.getData().getCompensateType() != null && mainOrderDetail.getData().getCompensateType() == 1) {
                    compensateTypeText.setText("6次不中一次性赔付");
                    compensateAmountText.setText("¥" + df.format((Double.valueOf(mainOrderDetail.getData().getCompensateAmount()) + couponAmount.doubleValue())));
                } else {

                    compensateTypeText.setText("每次不中赔付");
                    // Per-time payout divides with four digits, then rounds to two using
                    // ROUND_HALF_UP. For example, 1000 over 6 times
                    // gives 166.6667, then 166.67, and a coupon of 50 makes "¥216.67". A
                    // demandTimes of zero makes divide throw ArithmeticException.
                    BigDecimal b = new BigDecimal(mainOrderDetail.getData().getCompensateAmount());
                    BigDecimal times = new BigDecimal(mainOrderDetail.getData().getDemandTimes());

                    // 每次赔付额 = 总赔付额 / 代拍次数，再加上优惠金额
                    BigDecimal d = b.divide(times, 4, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP);
                    d = d.add(couponAmount);

                    compensateAmountText.setText("¥" + d.toString());
                }

            }

            // These fields are shared by both layouts and are set even when no order exists;
            // addTimeText is written again here with the same value.
            bidNumberText.setText(mainOrderDetail.getData().getBidNumber());
            addTimeText.setText(mainOrderDetail.getData().getAddTime());
            demandTimesText.setText(mainOrderDetail.getData().getDemandTimes() + "次");
            // An empty auction-month string shows the dash placeholder; otherwise
            // ColorTagFormatter turns its tags into HTML before display.
            if (TextUtils.isEmpty(mainOrderDetail.getData().getPaipaiMonth())) {
                paipaiMonthText.setText("一 一");
            } else {
                paipaiMonthText.setText(Html.fromHtml(ColorTagFormatter.formatTags(mainOrderDetail.getData().getPaipaiMonth())));
            }

            // The evaluate button is made visible only when displayAppraise is "1" and payStatus
            // from the extras is "1"; nothing here hides it again.
            if (!TextUtils.isEmpty(mainOrderDetail.getData().getDisplayAppraise())) {
                if ("1".equals(mainOrderDetail.getData().getDisplayAppraise())) {
                    if (!TextUtils.isEmpty(payStatus) && "1".equals(payStatus)) {
                        appraiseButton.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(appraiseButton, View.VISIBLE);
                    }
                }
            }

        } else {
            // The server's error message is shown as-is, and none of the fields above are touched.
            ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, mainOrderDetail.getErrorMsg());
        }
    }


    /**
     * Fills the competing-agent row. Only a "0000" response with data whose orderType is empty or
     * "1" is used, and the row container is revealed only when an agent name is present; the name
     * and time texts are set even when the name is empty.
     */
    public void showAgentInfo() {

        if ("0000".equals(agentOrderDetail.getErrorCode())) {

            if (agentOrderDetail.getData() != null && (TextUtils.isEmpty(agentOrderDetail.getData().getOrderType()) || "1".equals(agentOrderDetail.getData().getOrderType()))) {
                if (!TextUtils.isEmpty(agentOrderDetail.getData().getAgentName())) {
                    lay_jj.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(lay_jj, View.VISIBLE);
                }


                agentNameText.setText(agentOrderDetail.getData().getAgentName());
                jingAddTimeText.setText(agentOrderDetail.getData().getAddTime());

            }
        } else {
            ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, agentOrderDetail.getErrorMsg());
        }
    }


    /**
     * Shows the newest trace entry, the first in the list, as content text plus a status label via
     * showTraceStatus. An empty list, missing data or a NullPointerException while reading hides the whole
     * follow-up row instead. A non-"0000" code only toasts.
     */
    public void showOrderTrace() {

        if ("0000".equals(orderTraceModel.getErrorCode())) {


            try {

                if (orderTraceModel.getData() != null && !"".equals(orderTraceModel.getData())) {

                    if (orderTraceModel.getData().getList().size() > 0) {

                        contentText.setText(orderTraceModel.getData().getList().get(0).getContent());

                        showTraceStatus(orderTraceModel.getData().getList().get(0).getOrderTraceStatus());

                    } else {
                        orderFollowLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(orderFollowLayout, View.GONE);
                    }

                } else {
                    orderFollowLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(orderFollowLayout, View.GONE);
                }

            } catch (NullPointerException e) {
                orderFollowLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(orderFollowLayout, View.GONE);
            }
        } else {

            ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, orderTraceModel.getErrorMsg());
        }
    }


    /**
     * Fills the monthly compensation block only on a "0000" response with data; any other code
     * leaves it untouched and shows no message.
     */
    public void showMonthInfo() {

        if ("0000".equals(monthModel.getErrorCode())) {
            if (monthModel.getData() != null && !"".equals(monthModel.getData())) {
                fourMonthText.setText(monthModel.getData().getMonth());
                // Status 1 to 4 pick the not-started, not-joined, not-won and won labels; only
                // status 4 also hides the money row. Other values leave the previous label.
                int status = monthModel.getData().getStatus();
                if (1 == status) {
                    fourCompensateStatusText.setText("未开始");
                } else if (2 == status) {
                    fourCompensateStatusText.setText("未参与");
                } else if (3 == status) {
                    fourCompensateStatusText.setText("未拍中");
                } else if (4 == status) {

                    fourCompensateStatusText.setText("中标");
                    moneyLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(moneyLayout, View.GONE);
                }
                // With a nonzero coupon amount the text reads "<compensation>元+<coupon>元", with
                // the coupon in red. For example, 100 and 20 give "100元+20元".
                String s = "" + monthModel.getData().getCouponAmount();
                if (!TextUtils.isEmpty(s) && !"0".equals(s)) {
                    fourCompensateAmountText.setText(Html.fromHtml(monthModel.getData().getCompensateAmount() + "元" + "+" + "<font color='#FF1F1F'>" + s + "</font>" + "元"));
                } else {
                    // Without a coupon, "0", "0.0" and "0.00" all show the dash placeholder; any
                    // other amount shows it followed by 元.
                    String str = "" + monthModel.getData().getCompensateAmount();
                    if ("0".equals(str) || "0.0".equals(str) || "0.00".equals(str)) {
                        fourCompensateAmountText.setText("一 一");

                    } else {
                        fourCompensateAmountText.setText(str + "元");
                    }
                }
                // A record with compensateStatus "4" marks both the payment and the compensation
                // result as done; any other status marks them pending, and a missing record shows
                // dashes in both.
                if (monthModel.getData().getCompensateRecord() != null) {//赔付记录
                    if (!"".equals(monthModel.getData().getCompensateRecord())) {

                        if ("4".equals(monthModel.getData().getCompensateRecord().getCompensateStatus())) {
                            fourPayMoneyText.setText("已打款");
                            two_compensateResult.setText("已赔付");
                        } else {
                            fourPayMoneyText.setText("待打款");
                            two_compensateResult.setText("未赔付");
                        }
                    } else {

                        fourPayMoneyText.setText("一 一");
                        two_compensateResult.setText("一 一");
                    }
                } else {

                    fourPayMoneyText.setText("一 一");
                    two_compensateResult.setText("一 一");
                }

            }

        }
    }

    public void showPayButtonVisibility() {

        // The invoice row shows when demandStatus is "1", "4" or "9", or when payStatus is "0",
        // "1" or "2"; all other combinations hide it. For example, demandStatus "7" with no
        // payStatus hides it.
        if ("1".equals(demandStatus) || "4".equals(demandStatus) || "9".equals(demandStatus) ||
                "0".equals(payStatus) || "1".equals(payStatus) || "2".equals(payStatus)) {
            invoiceLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(invoiceLayout, View.VISIBLE);
        } else {
            invoiceLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(invoiceLayout, View.GONE);
        }


        // The pay button shows only for payStatus "0" or "2"; "1" and every other value hide it.
        if ("0".equals(payStatus)) {
            payMoneyButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(payMoneyButton, View.VISIBLE);
        } else if ("1".equals(payStatus)) {
            payMoneyButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(payMoneyButton, View.GONE);
        } else if ("2".equals(payStatus)) {
            payMoneyButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(payMoneyButton, View.VISIBLE);
        } else {
            payMoneyButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(payMoneyButton, View.GONE);
        }
    }

    /**
     * Any non-empty invoice data reveals the invoice block and sets the flag text to "是"; missing
     * data sets "否" and hides both layouts. A non-"0000" code only shows the server message.
     */
    public void showInvoiceInfo() {
        if ("0000".equals(invoiceDetail.getErrorCode())) {
            if (invoiceDetail.getData() != null && !"".equals(invoiceDetail.getData())) {
                fiveLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(fiveLayout, View.VISIBLE);
                layout_p.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(layout_p, View.VISIBLE);
                invoiceFlagText.setText("是");
                // The total is printed with invoiceFormat, so 12.5 shows "¥12.50", and a null total shows
                // "¥0.00".
                if (invoiceDetail.getData().getTotalAmount() != null) {
                    invoiceMoneyText.setText("¥" + invoiceFormat.format(Double.valueOf(invoiceDetail.getData().getTotalAmount())));
                } else {
                    invoiceMoneyText.setText("¥" + "0.00");
                }

                // Invoice type "A" shows the personal label, "B" shows the company title, and any
                // other type leaves the header text unchanged.
                if ("A".equals(invoiceDetail.getData().getInvoiceType())) {
                    invoiceHeadText.setText("个人");
                } else if ("B".equals(invoiceDetail.getData().getInvoiceType())) {
                    invoiceHeadText.setText(invoiceDetail.getData().getInvoiceTitle());
                }
                // The fee is shown unformatted in two places; a null fee prints as "¥null".
                txt_invoice.setText("¥" + invoiceDetail.getData().getInvoiceAmount());
                invoiceFeeText.setText("¥" + invoiceDetail.getData().getInvoiceAmount());
                // Contact and phone are joined with a hyphen, as in "name-mobile".
                invoiceContactText.setText(invoiceDetail.getData().getPostContact() + "-" + invoiceDetail.getData().getPostMobi());
                invoiceAddressText.setText(invoiceDetail.getData().getPostAddr());

            } else {
                invoiceFlagText.setText("否");
                fiveLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(fiveLayout, View.GONE);
                layout_p.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(layout_p, View.GONE);
            }
        } else {
            ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, invoiceDetail.getErrorMsg());
        }
    }

    /**
     * Builds the share image, the result listener and a share board of four platforms; shareAction
     * is only assigned here, so this must run before the board is opened.
     */
    public void setupShare() {
        shareImage = new UMImage(this, R.mipmap.ic_launcher);
        shareListener = new UMShareListener() {


            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Favorites are recognised by the enum name "WEIXIN_FAVORITE" and get their own
                // toast.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, platform + " 收藏成功啦");
                } else {
                    // Platforms in this list get no success toast; every other platform's name is
                    // shown with the success text.
                    if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                            && platform != SHARE_MEDIA.EMAIL
                            && platform != SHARE_MEDIA.FLICKR
                            && platform != SHARE_MEDIA.FOURSQUARE
                            && platform != SHARE_MEDIA.TUMBLR
                            && platform != SHARE_MEDIA.POCKET
                            && platform != SHARE_MEDIA.PINTEREST

                            && platform != SHARE_MEDIA.LINKEDIN
                            && platform != SHARE_MEDIA.INSTAGRAM
                            && platform != SHARE_MEDIA.GOOGLEPLUS
                            && platform != SHARE_MEDIA.YNOTE
                            && platform != SHARE_MEDIA.EVERNOTE) {
                        ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, platform + " 分享成功啦");
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Errors follow the same exclusion list; shown errors also log the throwable's
                // message when it is present.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.LINKEDIN
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, platform + " 分享失败啦");
                    if (t != null) {
                        com.orhanobut.logger.Logger.d("throw", "throw:" + t.getMessage());
                    }
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // Cancellation is toasted for every platform, with no exclusion list.
                ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, platform + " 分享取消了");
            }
        };
        shareAction = new ShareAction(this)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE
                        )
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Each board click builds a fresh web page share for this order's id and
                        // sends it through a new ShareAction, with shareListener reporting the
                        // result.
                        UMWeb web = new UMWeb(ApiUrls.orderSharePageUrl + orderId);
                        web.setTitle("我找到了一家靠谱的沪牌代拍平台，邀请你和我一起下单");
                        web.setThumb(shareImage);
                        web.setDescription("这是一家专业的沪牌代拍平台，选择安途拍牌中标有保障!");
                        new ShareAction(MyNeedOrderDetailActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener)
                                .share();
                    }
                });
    }


    /**
     * Declared here but bound in initView like the other fields; showOrderInfo writes the
     * payout-type label into it.
     */
    private TextView compensateTypeText;

    /**
     * Views of the no-bid popup, looked up from noBidPopupView in initView.
     */
    ImageView closeNImage;
    TextView msgNText;
    Button addBidButton;

    private ImageView closeYImage;
    private TextView msgYText;
    private XListView bidListView;
    private Button submitYButton;
    private TextView addBidYText;
    /**
     * The adapter wraps this same list instance, so handleBindListResult updates it in place with
     * clear, addAll and notifyDataSetChanged; reassigning bindList would detach it from the
     * adapter.
     */
    private SelectXbAdapter bindAdapter;
    private List<MyBindListModel.data> bindList;
    /**
     * Set from the confirmed row in the bid popup and sent by requestContinueBid as "bidNumber".
     */
    private String selectedBidNumber;


    /**
     * 选择投标信息
     */
    private View bidPopupView;
    /**
     * Inflated once in initView and reused as the content of noBidPopup.
     */
    private View noBidPopupView;

    /**
     * 显示可选投标列表弹窗
     */
    public void showBidPopup() {
        // Builds the popup on first use with a transparent background so outside touches dismiss
        // it, then shows it at the bottom centre of the window that holds the renewal button.
        // Later calls reuse the same PopupWindow.
        if (bidPopup == null) {

            // Width comes from AppConstants.IMAGE_MAX_WIDTH and height wraps the content.
            bidPopup = new PopupWindow(bidPopupView, AppConstants.IMAGE_MAX_WIDTH, LayoutParams.WRAP_CONTENT);
            bidPopup.setAnimationStyle(R.style.PushDialogAnimation);
            bidPopup.setFocusable(true);
            bidPopup.setTouchable(true);
            bidPopup.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
            bidPopup.setOutsideTouchable(true);
            bidPopup.setContentView(bidPopupView);
            // Dismissing in any way, by a close button, an outside touch or a confirm, restores
            // the window alpha that showBidPopup dims.
            bidPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // 在dismiss中恢复透明度
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(MyNeedOrderDetailActivity.this);
                }
            });
            // 设置好参数之后再show
            bidPopup.showAtLocation(submitButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // VdsAgent records the popup being shown so the analytics SDK sees it.
            VdsAgent.showAtLocation(bidPopup, submitButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else {
            bidPopup.showAtLocation(submitButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(bidPopup, submitButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the window after every show; the dismiss listener above undoes it.
        WindowAlphaUtil.dimWindow(this);

    }

    /**
     * 显示无可用投标弹窗
     */

    public void showNoBidPopup() {
        // Same construction as showBidPopup for the no-bid popup, with its own dismiss listener
        // restoring the alpha.
        if (noBidPopup == null) {

            noBidPopup = new PopupWindow(noBidPopupView, AppConstants.IMAGE_MAX_WIDTH, LayoutParams.WRAP_CONTENT);
            noBidPopup.setAnimationStyle(R.style.PushDialogAnimation);
            noBidPopup.setFocusable(true);
            noBidPopup.setTouchable(true);
            noBidPopup.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
            noBidPopup.setOutsideTouchable(true);
            noBidPopup.setContentView(noBidPopupView);
            noBidPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // 在dismiss中恢复透明度
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(MyNeedOrderDetailActivity.this);
                }
            });
            // 设置好参数之后再show
            noBidPopup.showAtLocation(submitButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(noBidPopup, submitButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else {
            noBidPopup.showAtLocation(submitButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(noBidPopup, submitButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dimming is paired with the alpha reset in noBidPopup's dismiss listener.
        WindowAlphaUtil.dimWindow(this);
    }

    /**
     * On "0000" the list is replaced only when data is present; the choice between popups then
     * uses the list size, so empty data keeps the previous list. A non-"0000" code shows the
     * server message and opens no popup.
     */
    public void handleBindListResult(MyBindListModel models) {

        if ("0000".equals(models.getErrorCode())) {
            if (models.getData() != null && !"".equals(models.getData())) {
                bindList.clear();
                bindList.addAll(models.getData());
                bindAdapter.notifyDataSetChanged();
            }
            // A non-empty list opens the selection popup, and an empty one opens the add-a-bid
            // popup.
            if (bindList.size() > 0) {
                showBidPopup();
            } else {
                showNoBidPopup();
            }
        } else {

            ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, models.getErrorMsg());
        }

    }

    /**
     * On success the end-bid toast is shown and the screen closes; otherwise the server message is
     * shown and the screen stays.
     */
    public void handleEndBidResult() {

        if ("0000".equals(endBidModel.getErrorCode())) {

            ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, "结束竞价成功");
            finish();

        } else {

            ToastUtil.showShortToast(MyNeedOrderDetailActivity.this, endBidModel.getErrorMsg());
        }
    }

    /**
     * Safe to call when no dialog is showing, which matters because requestBindList can run from
     * the EventBus path without showProgress.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Recreates the dialog only if it is null, then shows it; callers are responsible for closing
     * it in their callbacks.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }

    /**
     * Asks for confirmation before renewing with a bid whose identity matches the old one. The
     * dialog is shown before its content and buttons are set; button 1 cancels and button 2
     * confirms.
     */
    public void showContinueBidDialog() {

        final MessageDialog2 dialog = new MessageDialog2(this);

        dialog.show();

        dialog.setContent("是否确认续标？")
                .hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButton1Text("取消")
                .setButton2Text("确认");

        dialog.setButtonListeners(new DialogClickListener() {

            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();

                }
            }

        }, new DialogClickListener() {

            @Override
            public void onClick() {
                // Confirming closes the selection popup, which also restores the window alpha,
                // then starts the renewal request, which shows its own progress.
                bidPopup.dismiss();
                requestContinueBid();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

        });
    }

    /**
     * Warns that the chosen bid's identity differs from the old one, but lets the user go on.
     * Confirming sends the same renewal request as the matching case.
     */
    public void showBidMismatchDialog() {

        final MessageDialog2 dialog = new MessageDialog2(this);

        dialog.show();

        dialog.setContent("您选择的续单标书与旧标书身份信息不一致，是否继续操作？")
                .hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButton1Text("取消")
                .setButton2Text("确认");

        dialog.setButtonListeners(new DialogClickListener() {

            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();

                }
            }

        }, new DialogClickListener() {

            @Override
            public void onClick() {

                // Same confirm path as showContinueBidDialog: close the popup, then send
                // requestContinueBid with selectedBidNumber.
                bidPopup.dismiss();
                requestContinueBid();

                if (dialog != null) {
                    dialog.dismiss();
                }
            }

        });
    }

}
