/*
 * Drives the order-confirmation screen for a team package: it reads the package, price and order
 * type from the launching intent, loads the order details, the user's bound bid numbers, pending
 * needs, coupons and compensation coupons over Volley, and lets the user pick bids, coupons,
 * invoice, remark, buy-car preference and an appointed team before submitting. Server replies land
 * in shared fields (orderConfirmation, bindListResponse, bidResult) and are then handled by a
 * matching method such as handlePackageInfo, handleBindResult or handleSubmitResult. Prices are kept as strings and recomputed into endMoney
 * whenever the coupon or invoice choice changes. Submission goes through checkAndSubmit, validateAndSubmit, then submitDoubleOrder for
 * double orders or submitOrder for all others, and handleSubmitResult routes to a result page. onCreate must build the
 * popup views before any network reply arrives, because the reply handlers write straight into
 * those views and adapters.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill.orderconfirm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.CreateNewBindActivity;
import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.activity.MyNeedOrderDetailActivity;
import com.teldevia.renrendaipai.activity.OrderSuccPageActivationActivity;
import com.teldevia.renrendaipai.activity.OrderSuccPageActivity;
import com.teldevia.renrendaipai.activity.TeamOrderConfirmation_Invoice_Activity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivity;
import com.teldevia.renrendaipai.activity.ocr_upload.OcrAddBidActivity;
import com.teldevia.renrendaipai.activity.orderconfirm.CouponSelectAdapter;
import com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity;
import com.teldevia.renrendaipai.activity.select_bid.SelectBidActivity;
import com.teldevia.renrendaipai.adapter.MyBindAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog2.BackOrderCouponCompensateDialog;
import com.teldevia.renrendaipai.dialog2.BackOrderCouponDialog;
import com.teldevia.renrendaipai.dialog2.BestCombinationDialog;
import com.teldevia.renrendaipai.event.InvoiceEvent;
import com.teldevia.renrendaipai.model.BestCombinationModel;
import com.teldevia.renrendaipai.model.BidNumberModel;
import com.teldevia.renrendaipai.model.HomeProductTeampackageFragmentModel;
import com.teldevia.renrendaipai.model.MyBindListModel;
import com.teldevia.renrendaipai.model.MyNeedListModel;
import com.teldevia.renrendaipai.model.OrderConfirmSelectCouponModel;
import com.teldevia.renrendaipai.model.TeamOrderConfirmationModel;
import com.teldevia.renrendaipai.model.TeamPackageListModel;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.LoginNavigator;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.BackOrderDialog;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every popup view, adapter and price field below is shared between the click handlers, the Volley
 * reply listeners and the EventBus invoice callback, all of which run on the main thread; the
 * fields act as the single source of what the submit request will send.
 */
public class OrderConfirmActivity extends BaseActivity {

    /**
     * Tag for several of the requests below; onDestroy cancels requests by the literal
     * "OrderConfirmActivity", which equals this value, so only requests tagged with it are
     * cancelled there.
     */
    private static final String TAG = "OrderConfirmActivity";
    @BindView(R.id.frame_argument)
    FrameLayout frameArgument;
    @BindView(R.id.linear_coupon)
    LinearLayout linearCoupon;
    @BindView(R.id.bt1)
    RelativeLayout bt1;
    @BindView(R.id.relay_coupon)
    RelativeLayout relayCoupon;
    @BindView(R.id.linear_bid_tips)
    LinearLayout linear_bid_tips;
    @BindView(R.id.img_bycar)
    ImageView imgBycar;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_invoice)
    TextView txtInvoice;
    @BindView(R.id.txt_company)
    TextView txtCompany;
    @BindView(R.id.txt_bt_yh)
    TextView txtBtYh;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.relay_coupon_new)
    RelativeLayout relay_coupon_new;
    @BindView(R.id.relay_conpensate_coupon)
    RelativeLayout relay_conpensate_coupon;
    @BindView(R.id.txt_company_new)
    TextView txt_company_new;
    @BindView(R.id.txt_invoiceAmount)
    TextView txt_invoiceAmount;
    @BindView(R.id.txt_package_name)
    TextView txtPackageName;
    @BindView(R.id.txt_add_bid1)
    TextView txt_add_bid1;
    @BindView(R.id.txt_add_bid2)
    TextView txt_add_bid2;
    @BindView(R.id.txt_coupon_select_tip)
    TextView txtCouponSelectTip;
    @BindView(R.id.txt_conpensate_coupon)
    TextView txt_conpensate_coupon;
    @BindView(R.id.linear_conpensate_coupon)
    LinearLayout linear_conpensate_coupon;
    @BindView(R.id.remark_txt_1)
    TextView remark_txt_1;
    @BindView(R.id.remark_txt_2)
    TextView remark_txt_2;
    @BindView(R.id.remark_txt_3)
    TextView remark_txt_3;
    @BindView(R.id.remark_txt_4)
    TextView remark_txt_4;
    @BindView(R.id.remark_txt_5)
    TextView remark_txt_5;
    @BindView(R.id.remark_txt_6)
    TextView remark_txt_6;
    @BindView(R.id.img_package_pic)
    SquareAvatarImageView imgPackagePic;
    @BindView(R.id.txt_package_times)
    TextView txtPackageTimes;
    @BindView(R.id.txt_package_amount)
    TextView txtPackageAmount;
    @BindView(R.id.txt_package_amount1)
    TextView txtPackageAmount1;
    @BindView(R.id.rel_bt)
    RelativeLayout relBt;
    @BindView(R.id.txt_end_money)
    TextView txtEndMoney;
    @BindView(R.id.txt_end_money1)
    TextView txtEndMoney1;
    @BindView(R.id.relay_remark)
    RelativeLayout relayRemark;
    @BindView(R.id.txt_coupon)
    TextView txtCoupon;
    /**
     * Reused by several handlers to hold the most recent Intent; initViews first points it at the
     * launching intent, and later click handlers overwrite it before each startActivity.
     */
    private Intent intent = null;

    private PopupWindow couponPopup;
    private View couponView;
    private ImageView couponCloseImage;
    private LinearLayout useLayout;
    private LinearLayout noUseLayout;
    private TextView useTitleText;
    private TextView noUseTitleText;
    private View useLineView;
    private View noUseLineView;
    private TextView couponTipsText;
    private Button submitCouponButton;
    private XListView useListView;
    private XListView noUseListView;
    private RelativeLayout emptyCouponLayout;
    private List<OrderConfirmSelectCouponModel.DataEntity> allCoupons;
    /**
     * Filled by handleCouponResult with coupons whose suitable flag is "0"; the first entry is auto-selected, and
     * confirmLeave and showCouponExitDialog read entry 0 when the user tries to leave.
     */
    private List<OrderConfirmSelectCouponModel.DataEntity> usableCoupons;
    /**
     * Coupons from the same reply that failed the suitable check; shown only in the second tab of
     * the coupon popup and never selectable for submission.
     */
    private List<OrderConfirmSelectCouponModel.DataEntity> unusableCoupons;
    private CouponSelectAdapter usableCouponAdapter;
    private CouponSelectAdapter unusableCouponAdapter;

    private PopupWindow compensateCouponPopup;
    private View compensateCouponView;
    private ImageView compensateCloseImage;
    private TextView compensateTipsText;
    private Button submitCompensateButton;
    private XListView compensateListView;
    private CouponSelectAdapter compensateAdapter;
    /**
     * Usable compensation coupons from handleCompensateCouponResult; showCompensateCouponExitDialog reads entry 0 from it, so it must be non-empty
     * whenever showCompensateCouponExitDialog is reached, which confirmLeave checks.
     */
    private List<OrderConfirmSelectCouponModel.DataEntity> compensateCoupons;
    private RelativeLayout emptyCompensateLayout;
    /**
     * Pattern with no zero digits, so whole numbers print with no decimal part and fractions keep
     * up to eleven digits without trailing zeros, for example 1030.0 prints as "1030" and 12.5 as
     * "12.5".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");
    private ConfirmDialog baseDialog = null;


    private BackOrderDialog exitDialog = null;
    private BackOrderCouponDialog couponConfirmDialog = null;
    private BackOrderCouponCompensateDialog compensateConfirmDialog = null;

    private String packageId = null;
    private String agentId = null;
    /**
     * Package price as a string; initViews sets it from the intent, and handlePackageDetail falls back to the server's
     * package amount when it is empty, so all later price maths uses whichever handlePackageDetail settled on.
     */
    private String orderAmount = "";
    private String extraMaterialIds = "";
    /**
     * Second bid number, used only for double orders; an empty value makes selectSecondBid open the bid-adding
     * flow instead of the bind list, and validateAndSubmit refuses to submit a double order while it is empty.
     */
    private String bid2Number = "";
    /**
     * Tiered compensation values copied by handlePackageDetail from the tier whose package times equal bidTimes; submitOrder
     * sends them only when both amount and term id are non-empty.
     */
    private String tieredAmount;
    private String tieredTermId;
    private String tieredPackageTimes;
    /**
     * Replaced in initViews by the "bidTimes" intent extra; handlePackageDetail compares it against each tier's package
     * times and prints it in the times label.
     */
    private String bidTimes = "6";
    /**
     * Toggled between "1" and "2" by the buy-car row and sent as wantBuyCar; trackPackageSubmit reports BuyCar as
     * yes only for "1".
     */
    private String buyCarFlag = "1";
    private String favoriteCar = "";
    private int orderResultType;
    private String orderNo = "";
    private String orderType = "normal";
    /**
     * Switched only by onEventMainThread; when true every endMoney calculation multiplies
     * orderAmount by 1.08 before subtracting the coupon.
     */
    private boolean needInvoice = false;
    private String invoiceId = "";
    private String orderRemark = "";
    private boolean backEnabled = true;
    private String agentName = "";
    private String packageType = null;
    private String packageName;
    private String service = "";
    /**
     * Five quick-remark toggles flipped in onViewClicked; submitOrder prepends the label of every checked
     * item, each followed by "|", to the free-text remark.
     */
    private boolean remarkItem1Checked = false;
    private boolean remarkItem2Checked = false;
    private boolean remarkItem3Checked = false;
    private boolean remarkItem4Checked = false;
    private boolean remarkItem5Checked = false;
    /**
     * Lets the pending-need warning in checkAndSubmit appear at most once; after the first warning it is false
     * and later submits go straight to validateAndSubmit.
     */
    private boolean checkPending = true;
    private int compensateType = 0;
    private boolean isDiscount = false;
    private PopupWindow remarkPopup;
    private View remarkView;
    private String dialogConfirmLabel = "";
    private String dialogMessage = "";
    /**
     * Starts as "0" so Double.valueOf in the endMoney formulas works before any coupon is chosen;
     * reset to "0" whenever the selection is cleared.
     */
    private String couponAmount = "0";
    private String couponNo = "";
    private boolean couponChosen = false;
    private String endMoney = "";
    /**
     * Amount of the chosen compensation coupon; added to the package's compensateAmount only for
     * display, never to the order price.
     */
    private String compensateCouponAmount = "0";
    private String compensateCouponNo = "";
    private BidNumberModel bidResult = null;
    private MyBindListModel bindListResponse;
    private ArrayList<MyBindListModel.data> bindList = null;
    private MyBindAdapter bindListAdapter;
    private ListView bindListView;
    private View bindListContainer;
    private PopupWindow bindListPopup;
    private PopupWindow buyCarPopup;
    private View buyCarPopupView;
    private ArrayList<MyNeedListModel.data> myNeedList = null;
    private ProgressDialog progressDialog;
    /**
     * Tells the shared bind-list popup which slot a picked bid fills: selectFirstBid sets 1, selectSecondBid sets 2, and
     * the item listener in initViews writes to bid1NumberValue or bid2Number accordingly.
     */
    private int bidSelectSlot = 1;
    private String bid1NumberValue = "";
    /**
     * Agent id of the appointed team as a string, or empty for no appointment; sent as
     * specifiedAgentId by both submit requests.
     */
    private String specifiedAgentId = "";
    private PopupWindow appointPopup;
    private View appointView;
    private RelativeLayout noAppointLayout;
    private TextView appointConfirmText;
    private ImageView appointSelectImage;
    private ListView appointListView;
    private AppointTeamAdapter appointTeamAdapter;
    private List<HomeProductTeampackageFragmentModel.data.result> teamList;
    private int selectedTeamIndex = -1;
    /**
     * Committed team choice; differs from the adapter's selected index while the appoint popup is
     * open, and showAppointPopup resets the adapter to this value so an unconfirmed pick is discarded on
     * reopening.
     */
    private int appointTeamIndex = -1;
    private HomeProductTeampackageFragmentModel teamPackageModel;
    /**
     * Reply of loadPackageDetail; handlePackageInfo, handlePackageDetail, handleCouponResult, showCompensateCouponExitDialog, showCouponExitDialog, reportSubmitOrder and trackPackageSubmit all dereference it, so those paths rely on the
     * order-info request having returned first.
     */
    private TeamOrderConfirmationModel orderConfirmation;

    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.img_go_1)
    ImageView imgGo1;
    @BindView(R.id.img_go_2)
    ImageView imgGo2;
    @BindView(R.id.relay_bid_1)
    RelativeLayout relayBid1;
    @BindView(R.id.relay_bid_2)
    RelativeLayout relayBid2;
    @BindView(R.id.txt_bid_1)
    TextView txtBid1;
    @BindView(R.id.txt_bid_2)
    TextView txtBid2;
    @BindView(R.id.txt_bidnum_1)
    TextView txtBidnum1;
    @BindView(R.id.txt_bidnum_2)
    TextView txtBidnum2;
    @BindView(R.id.relay_invoice)
    RelativeLayout relayInvoice;
    @BindView(R.id.relay_contract)
    RelativeLayout relayContract;
    @BindView(R.id.img_go_4)
    ImageView imgGo4;
    @BindView(R.id.img_bsbz_1)
    ImageView imgBsbz1;
    @BindView(R.id.img_bsbz_2)
    ImageView imgBsbz2;
    @BindView(R.id.img_go_5)
    ImageView imgGo5;
    @BindView(R.id.img_yhq)
    ImageView imgYhq;
    @BindView(R.id.txt_coupon_old)
    TextView txt_coupon_old;
    @BindView(R.id.txt_coupon_new)
    TextView txt_coupon_new;
    @BindView(R.id.relay_appoint)
    RelativeLayout relay_appoint;
    @BindView(R.id.txt_appoint)
    TextView txt_appoint;
    @BindView(R.id.txt_appoint_team)
    TextView txt_appoint_team;
    @BindView(R.id.img_go_6)
    ImageView imgGo6;
    @BindView(R.id.img_go_7)
    ImageView imgGo7;
    @BindView(R.id.txt_hi)
    TextView txtHi;
    @BindView(R.id.txt_y)
    TextView txtY;
    @BindView(R.id.txt_compensate_coupon_select_tip)
    TextView txt_compensate_coupon_select_tip;
    @BindView(R.id.relay_bycar)
    RelativeLayout relayBycar;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;

    private BestCombinationDialog countdownDialog;//最优组合弹窗
    /**
     * Built in initViews with a 3000 ms span and started in showBestCombinationDialog; its finish closes the best-combination
     * dialog.
     */
    private LoadingCountDownTimer countDownTimer;
    private BestCombinationModel bestCombination;//最优组合Model
    /**
     * Message 0, posted one second after initViews when a best-combination model was passed in, opens
     * that dialog through showBestCombinationDialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showBestCombinationDialog();
                    break;
            }
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);

        DSLApplication.getInstance().addActivity(this);
        initViews();
        initRemarkPopup();
        initAppointPopup();
        loadTeams();
        loadPackageDetail();
    }

    @Override
    protected void onStart() {
        // Runs on every return to the screen, so bound bids and pending needs are refreshed after
        // the user adds a bid elsewhere; coupon requests are skipped for double and discount
        // orders because their adapters are never created.
        super.onStart();
        loadBindList();
        loadPendingNeeds();
        if (!ServiceMode.DOUBLE.getName().equals(orderType) && !isDiscount) {
            loadCoupons();
            loadCompensateCoupons();
        }
    }

    @OnClick({R.id.frame_argument, R.id.relay_appoint, R.id.relay_bid_1, R.id.relay_bid_2, R.id.relay_bycar,
            R.id.relay_conpensate_coupon, R.id.relay_coupon, R.id.relay_invoice, R.id.relay_remark})
    @Instrumented
    public void onClick(View v) {
        // Coupon and invoice rows share one gate: no token starts login, a missing phone opens
        // phone verification, and user type "3" gets the showNoOrderDialog(3) dialog before anything opens.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.relay_coupon://点击跳转优惠券选择界面
                if (TextUtils.isEmpty(AppState.token)) {
                    gotoLogin();
                    return;
                }
                if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
                    Intent intent1 = new Intent(this, VerificationPhoneActivity.class);
                    startActivity(intent1);
                    return;
                }
                if ("3".equals(AppState.userType)) {
                    showNoOrderDialog(3);
                    return;
                }
                showCouponPopup();
                break;
            case R.id.relay_invoice:
                if (TextUtils.isEmpty(AppState.token)) {
                    gotoLogin();
                    return;
                }
                if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
                    Intent intent1 = new Intent(this, VerificationPhoneActivity.class);
                    startActivity(intent1);
                    return;
                }
                if ("3".equals(AppState.userType)) {
                    showNoOrderDialog(3);
                    return;
                }
                //点击跳转发票选择界面
                intent = new Intent(this, TeamOrderConfirmation_Invoice_Activity.class);
                startActivity(intent);
                break;
            case R.id.relay_bid_1:
                selectFirstBid();
                break;
            case R.id.relay_bid_2:
                selectSecondBid();
                break;
            case R.id.relay_remark:
                // The remark editor is refilled from the last submitted remark so edits cancelled
                // by closing the popup are dropped.
                EditText remarkEdit = remarkView.findViewById(R.id.editext_remak);
                remarkEdit.setText(orderRemark);
                showRemarkPopup();
                break;
            case R.id.relay_conpensate_coupon:
                showCompensateCouponPopup();
                break;
            case R.id.frame_argument:
                intent = new Intent(this, AoTuWebviewActivity.class);
                String url = "";
                // Agreement page is chosen by order type: high, double, or the normal agreement
                // for every other type.
                if (ServiceMode.HIGH.getName().equals(orderType)) {
                    url = ApiUrls.highAgreement;
                } else {
                    if (ServiceMode.DOUBLE.getName().equals(orderType)) {
                        url = ApiUrls.doubleAgreement;
                    } else {
                        url = ApiUrls.normalAgreement;
                    }
                }
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.relay_bycar:
                // Each tap swaps both the flag and its icon; starting from "1" the first tap gives
                // "2" with the xuanze_h image.
                if (buyCarFlag.equals("1")) {
                    buyCarFlag = "2";
                    imgBycar.setImageDrawable(getResources().getDrawable(R.mipmap.xuanze_h));
                } else {
                    buyCarFlag = "1";
                    imgBycar.setImageDrawable(getResources().getDrawable(R.mipmap.xuanze));
                }
                break;
            case R.id.relay_appoint:
                showAppointPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the second bid slot behind the same login, phone and user-type gate; with no second
     * bid yet it queries loadParameter to pick the add-bid screen, otherwise it opens the bind list for slot
     * 2.
     */
    private void selectSecondBid() {
        if (TextUtils.isEmpty(AppState.token)) {
            gotoLogin();
            return;
        }
        if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
            Intent intent1 = new Intent(this, VerificationPhoneActivity.class);
            startActivity(intent1);
            return;
        }
        if ("3".equals(AppState.userType)) {
            showNoOrderDialog(3);
            return;
        }
        if (TextUtils.isEmpty(bid2Number)) {
            loadParameter();
        } else {
            bidSelectSlot = 2;
            showBindListPopup();
        }
    }

    /**
     * Switches the coupon popup to the usable tab by swapping title colours, underline and list
     * visibility; the empty placeholder follows the size of usableCoupons.
     */
    private void showUsableCoupons() {
        useTitleText.setTextColor(Color.parseColor("#333333"));
        noUseTitleText.setTextColor(Color.parseColor("#999999"));
        useLineView.setVisibility(View.VISIBLE);
        noUseLineView.setVisibility(View.GONE);
        useListView.setVisibility(View.VISIBLE);
        noUseListView.setVisibility(View.GONE);
        if (usableCoupons.size() > 0) {
            emptyCouponLayout.setVisibility(View.GONE);
        } else {
            emptyCouponLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of showUsableCoupons for the unusable tab, with the empty placeholder driven by unusableCoupons.
     */
    private void showUnusableCoupons() {
        useTitleText.setTextColor(Color.parseColor("#999999"));
        noUseTitleText.setTextColor(Color.parseColor("#333333"));
        useLineView.setVisibility(View.GONE);
        noUseLineView.setVisibility(View.VISIBLE);
        useListView.setVisibility(View.GONE);
        noUseListView.setVisibility(View.VISIBLE);
        if (unusableCoupons.size() > 0) {
            emptyCouponLayout.setVisibility(View.GONE);
        } else {
            emptyCouponLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a two-button message; type 1 offers login and type 3 offers only an acknowledgement,
     * and any other type shows whatever message was last stored.
     */
    private void showNoOrderDialog(final int type) {
        //1：未登录；3：拍手账号
        if (type == 1) {
            dialogMessage = "您还未登录,是否立即登录";
            dialogConfirmLabel = "去登录";
        } else if (type == 3) {
            dialogMessage = "拍手不能下单";
            dialogConfirmLabel = "确定";
        }
        final MessageDialog2 dialog = new MessageDialog2(this);
        dialog.show();
        dialog.setContent(dialogMessage)
                .showTopImage().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips)).setButton1Text("取消").setButton2Text(dialogConfirmLabel);
        dialog.setButtonListeners(new DialogClickListener() {
            // The left button closes the whole confirmation screen for either type, not just the
            // dialog.
            @Override
            public void onClick() {
                finish();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (type == 1) {
                    intent = new Intent(OrderConfirmActivity.this, LoginActivity.class);
                    AppState.loginSource = 0;
                    startActivity(intent);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                if (type == 3) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Shows the bid tip only if one of the currently chosen bid numbers has checkStatus 0; for
     * double orders either slot counts, otherwise only slot 1, and the first match stops the scan.
     */
    private void updateBidTips() {
        try {
            linear_bid_tips.setVisibility(View.GONE);
            for (MyBindListModel.data bind : bindList) {
                if (ServiceMode.DOUBLE.getName().equals(orderType)) {
                    if (bind.getBidNumber().equals(bid1NumberValue) || bind.getBidNumber().equals(bid2Number)) {
                        // A checkStatus that cannot be parsed as an integer throws, is caught
                        // below, and leaves the tip hidden.
                        if ((Integer.valueOf(bind.getCheckStatus()).intValue() == 0)) {
                            linear_bid_tips.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                } else {
                    if (bind.getBidNumber().equals(bid1NumberValue)) {
                        if ((Integer.valueOf(bind.getCheckStatus()).intValue() == 0)) {
                            linear_bid_tips.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the compensation coupon popup once, backed by compensateCoupons; handleCompensateCouponResult fills the list
     * later and the submit button commits the adapter's selection into the compensation fields.
     */
    private void initCompensateCouponPopup() {
        compensateCoupons = new ArrayList<OrderConfirmSelectCouponModel.DataEntity>();
        compensateAdapter = new CouponSelectAdapter(compensateCoupons, this, true);
        compensateCouponView = LayoutInflater.from(this).inflate(R.layout.orderconfirm_show_compensatecoupon, null);
        compensateCloseImage = compensateCouponView.findViewById(R.id.img_compensate_close);
        compensateTipsText = compensateCouponView.findViewById(R.id.txt_compensate_secoutips);
        submitCompensateButton = compensateCouponView.findViewById(R.id.btn_submit_compensate_coupon);
        compensateListView = compensateCouponView.findViewById(R.id.xListView_compensate_use);
        emptyCompensateLayout = compensateCouponView.findViewById(R.id.layEmptyCompensateCoupon);
        compensateListView.setAdapter(compensateAdapter);
        compensateListView.setPullLoadEnable(false);
        compensateListView.setPullRefreshEnable(false);
        compensateListView.setFocusable(true);
        compensateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(
                    AdapterView<?> arg0, View view, int position, long arg3) {
                VdsAgent.onItemClick(this, arg0, view, position, arg3);
                // The listener shifts the clicked position down by one before using it as an
                // adapter index, so a click at position 3 selects entry 2; an out-of-range index
                // is swallowed by the empty catch.
                int x = position - 1;
                try {
                    compensateAdapter.toggleSelection(x);
                } catch (Exception e) {

                }
            }
        });

        submitCompensateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A negative selected index clears the compensation coupon and restores the plain
                // compensation label; otherwise the coupon number and amount are taken from the
                // selected entry.
                compensateCouponPopup.dismiss();
                int status = compensateAdapter.getSelectedPosition();
                if (status < 0) {
                    compensateCouponNo = "";
                    compensateCouponAmount = "0";
                    txt_compensate_coupon_select_tip.setVisibility(View.VISIBLE);
                    linear_conpensate_coupon.setVisibility(View.GONE);
                    txt_conpensate_coupon.setText("");
                    txtCompany.setVisibility(View.VISIBLE);
                    relay_coupon_new.setVisibility(View.GONE);
                } else {
                    compensateCouponNo = compensateCoupons.get(status).getCouponNo();
                    compensateCouponAmount = compensateCoupons.get(status).getCoupon().getAmount();
                    txt_compensate_coupon_select_tip.setVisibility(View.GONE);
                    linear_conpensate_coupon.setVisibility(View.VISIBLE);
                    txt_conpensate_coupon.setText(Html.fromHtml(" <font color='#FF8901'>" + priceFormat.format(Double.valueOf(compensateCouponAmount)) + "元赔付券</font>"));
                    txtCompany.setVisibility(View.GONE);
                    relay_coupon_new.setVisibility(View.VISIBLE);
                    try {
                        // Shows old and new compensation side by side, for example
                        // compensateAmount 100 with a 20 coupon gives "100" struck through and
                        // "120元"; any parse failure leaves both labels unchanged.
                        txt_coupon_old.setText(priceFormat.format(Double.valueOf(orderConfirmation.getData().getCompensateAmount())));
                        txt_coupon_new.setText(priceFormat.format(Double.valueOf(compensateCouponAmount).doubleValue() + Double.valueOf(orderConfirmation.getData().getCompensateAmount()).doubleValue()) + "元");
                    } catch (Exception e) {

                    }
                }
            }
        });

        compensateCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                compensateCouponPopup.dismiss();
            }
        });
    }

    /**
     * Builds the two-tab coupon popup once: usable coupons get a selectable adapter and unusable
     * ones a non-selectable one, and the submit button turns the selection into couponNo,
     * couponAmount and endMoney.
     */
    private void initCouponPopup() {
        allCoupons = new ArrayList<OrderConfirmSelectCouponModel.DataEntity>();
        usableCoupons = new ArrayList<OrderConfirmSelectCouponModel.DataEntity>();
        unusableCoupons = new ArrayList<OrderConfirmSelectCouponModel.DataEntity>();
        usableCouponAdapter = new CouponSelectAdapter(usableCoupons, this, true);
        unusableCouponAdapter = new CouponSelectAdapter(unusableCoupons, this, false);

        couponView = LayoutInflater.from(this).inflate(R.layout.orderconfirm_showcoupon, null);
        couponCloseImage = couponView.findViewById(R.id.img_close);
        useLayout = couponView.findViewById(R.id.lay_use);
        noUseLayout = couponView.findViewById(R.id.lay_nouse);
        useTitleText = couponView.findViewById(R.id.txt_use_title);
        noUseTitleText = couponView.findViewById(R.id.txt_nouse_title);
        useLineView = couponView.findViewById(R.id.view_use_line);
        noUseLineView = couponView.findViewById(R.id.view_nouse_line);
        couponTipsText = couponView.findViewById(R.id.txt_secoutips);
        submitCouponButton = couponView.findViewById(R.id.btn_submit_coupon);
        useListView = couponView.findViewById(R.id.xListView_use);
        noUseListView = couponView.findViewById(R.id.xListView_nouse);
        emptyCouponLayout = couponView.findViewById(R.id.layEmptyCoupon);
        useListView.setAdapter(usableCouponAdapter);
        noUseListView.setAdapter(unusableCouponAdapter);
        useListView.setPullLoadEnable(false);
        useListView.setPullRefreshEnable(false);
        useListView.setFocusable(true);
        noUseListView.setPullLoadEnable(false);
        noUseListView.setPullRefreshEnable(false);
        noUseListView.setFocusable(true);
        useListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(
                    AdapterView<?> arg0, View view, int position, long arg3) {
                VdsAgent.onItemClick(this, arg0, view, position, arg3);
                int x = position - 1;
                try {
                    // Clicking the entry that is already selected hides the saving tip; clicking
                    // any other entry shows that coupon's amount before the adapter is told the
                    // new index.
                    if (x == usableCouponAdapter.getSelectedPosition()) {
                        couponTipsText.setVisibility(View.GONE);
                    } else {
                        couponTipsText.setVisibility(View.VISIBLE);
                        couponTipsText.setText(Html.fromHtml("您已选中优惠券1张，共可抵用 <font color='#FF8901'>¥" + priceFormat.format(Double.valueOf(usableCoupons.get(x).getCoupon().getAmount())) + "</font>"));
                    }
                    usableCouponAdapter.toggleSelection(x);
                } catch (Exception e) {

                }
            }
        });

        submitCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Recomputes the payable total from scratch on each submit so earlier coupon
                // choices never accumulate.
                couponPopup.dismiss();
                int status = usableCouponAdapter.getSelectedPosition();
                couponChosen = true;
                if (status < 0) {
                    couponNo = "";
                    couponAmount = "0";
                    if (needInvoice) {
                        // With no coupon and an invoice, an order amount of 1000 gives 1000 × 1.08
                        // = 1080.
                        endMoney = priceFormat.format(Double.valueOf(orderAmount) * 1.08);
                    } else {
                        endMoney = priceFormat.format(Double.valueOf(orderAmount));
                    }
                    txtEndMoney.setText(endMoney);
                    txtEndMoney1.setText(endMoney);
                    txtCouponSelectTip.setVisibility(View.VISIBLE);
                    linearCoupon.setVisibility(View.GONE);
                    txtCoupon.setText(Html.fromHtml(priceFormat.format(Double.valueOf(couponAmount))));
                    txtBtYh.setText(Html.fromHtml(priceFormat.format(Double.valueOf(couponAmount))));
                } else {
                    couponNo = usableCoupons.get(status).getCouponNo();
                    couponAmount = usableCoupons.get(status).getCoupon().getAmount();
                    if (needInvoice) {
                        // With a coupon, 1000 with invoice and a 50 coupon gives 1080 − 50 = 1030;
                        // without invoice it would be 950.
                        endMoney = priceFormat.format(Double.valueOf(orderAmount) * 1.08 - Double.valueOf(couponAmount));
                    } else {
                        endMoney = priceFormat.format(Double.valueOf(orderAmount) - Double.valueOf(couponAmount));
                    }
                    txtEndMoney.setText(endMoney);
                    txtEndMoney1.setText(endMoney);
                    txtCouponSelectTip.setVisibility(View.GONE);
                    linearCoupon.setVisibility(View.VISIBLE);
                    txtCoupon.setText(Html.fromHtml(priceFormat.format(Double.valueOf(couponAmount))));
                    txtBtYh.setText(Html.fromHtml(priceFormat.format(Double.valueOf(couponAmount))));
                }

            }
        });

        couponCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                couponPopup.dismiss();
            }
        });

        useLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showUsableCoupons();
            }

        });

        noUseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showUnusableCoupons();
            }
        });
    }

    /**
     * Builds the remark popup once; the text is only copied into orderRemark when the submit
     * button is pressed, and closing the popup keeps the previous remark.
     */
    private void initRemarkPopup() {
        remarkView = LayoutInflater.from(this).inflate(R.layout.popwindow_remark, null);
        final EditText remarkEdit = remarkView.findViewById(R.id.editext_remak);
        remarkEdit.setText(orderRemark);
        remarkEdit.addTextChangedListener(new TextWatcher() {
            // Remark limit in characters, enforced after each edit rather than by an input filter.
            private int maxLength = 100;

            private CharSequence lastText;
            private int cursorStart;
            private int cursorEnd;

            @Override
            public void afterTextChanged(Editable s) {
                cursorStart = remarkEdit.getSelectionStart();
                cursorEnd = remarkEdit.getSelectionEnd();
                // When the text exceeds the limit, the character just before the cursor is
                // deleted; setText re-enters this watcher, which then sees 100 characters and
                // stops.
                if (lastText.length() > maxLength) {
                    s.delete(cursorStart - 1, cursorEnd);
                    int tempSelection = cursorStart;
                    remarkEdit.setText(s);
                    remarkEdit.setSelection(tempSelection);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }
        });
        remarkView.findViewById(R.id.img_close_y).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                remarkPopup.dismiss();
            }
        });
        remarkView.findViewById(R.id.btn_submit_remark).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A non-empty remark marks the sixth quick-remark chip as checked in red; an empty
                // one restores the grey unchecked style.
                remarkPopup.dismiss();
                orderRemark = remarkEdit.getText().toString();
                txtRemark.setText(orderRemark);
                if (!TextUtils.isEmpty(orderRemark)) {
                    remark_txt_6.setTextColor(Color.parseColor("#e7161c"));
                    remark_txt_6.setHintTextColor(Color.parseColor("#e7161c"));
                    remark_txt_6.setBackground(getResources().getDrawable(R.drawable.remark_extra_check));
                } else {
                    remark_txt_6.setTextColor(Color.parseColor("#333333"));
                    remark_txt_6.setHintTextColor(Color.parseColor("#333333"));
                    remark_txt_6.setBackground(getResources().getDrawable(R.drawable.remark_extra_uncheck));
                }
            }
        });
    }

    /**
     * Applies the compensation coupon reply: only coupons with suitable "0" are kept, and the
     * first is auto-selected and shown with the raised compensation amount.
     */
    private void handleCompensateCouponResult(OrderConfirmSelectCouponModel orderConfirmSelectCouponModel) {
        try {
            if (orderConfirmSelectCouponModel != null && "0000".equals(orderConfirmSelectCouponModel.getErrorCode())
                    && orderConfirmSelectCouponModel.getData().size() > 0) {//有优惠券
                relay_conpensate_coupon.setVisibility(View.VISIBLE);
                // Clearing first keeps repeated replies from onStart and loadPackageDetail from doubling the
                // list.
                compensateCoupons.clear();
                for (OrderConfirmSelectCouponModel.DataEntity dat : orderConfirmSelectCouponModel.getData()) {
                    if ("0".equals(dat.getSuitable())) {//可用
                        compensateCoupons.add(dat);
                    }
                }
                if (compensateCoupons.size() > 0) {
                    emptyCompensateLayout.setVisibility(View.GONE);
                    // Auto-selecting index 0 also stops later replies from overwriting the choice,
                    // because loadCompensateCoupons applies a reply only while the selected index is negative.
                    compensateAdapter.toggleSelection(0);
                    compensateCouponNo = compensateCoupons.get(0).getCouponNo();
                    compensateCouponAmount = compensateCoupons.get(0).getCoupon().getAmount();
                    txt_conpensate_coupon.setText(Html.fromHtml(" <font color='#FF8901'>" + priceFormat.format(
                            Double.valueOf(compensateCoupons.get(0).getCoupon().getAmount())) + "元赔付券</font>"));
                    txt_compensate_coupon_select_tip.setVisibility(View.GONE);
                    linear_conpensate_coupon.setVisibility(View.VISIBLE);
                    txtCompany.setVisibility(View.GONE);
                    relay_coupon_new.setVisibility(View.VISIBLE);
                    try {
                        txt_coupon_old.setText(priceFormat.format(Double.valueOf(orderConfirmation.getData().getCompensateAmount())));
                        txt_coupon_new.setText(priceFormat.format(Double.valueOf(compensateCouponAmount).doubleValue() +
                                Double.valueOf(orderConfirmation.getData().getCompensateAmount()).doubleValue()) + "元");
                    } catch (Exception e) {
                    }
                }
                compensateAdapter.notifyDataSetChanged();
                if (compensateCoupons.size() > 0) {
                    emptyCompensateLayout.setVisibility(View.GONE);
                } else {
                    emptyCompensateLayout.setVisibility(View.VISIBLE);
                }
            } else {//无优惠券
                // On an empty or failed reply the current list is left as it was and only the
                // empty placeholder is updated.
                if (compensateCoupons.size() > 0) {
                    emptyCompensateLayout.setVisibility(View.GONE);
                } else {
                    emptyCompensateLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Applies the coupon reply: discount coupons have their amount rewritten to the money they
     * save, all coupons are split by suitability, and the first usable one is selected and priced
     * into endMoney.
     */
    private void handleCouponResult(OrderConfirmSelectCouponModel orderConfirmSelectCouponModel) {
        try {
            if (orderConfirmSelectCouponModel != null && "0000".equals(orderConfirmSelectCouponModel.getErrorCode())
                    && orderConfirmSelectCouponModel.getData().size() > 0) {//有优惠券
                usableCoupons.clear();
                unusableCoupons.clear();
                for (OrderConfirmSelectCouponModel.DataEntity dat : orderConfirmSelectCouponModel.getData()) {
                    // For a discount coupon the amount becomes price − price × discount ÷ 10
                    // rounded half-up to 2 places; a 200 package with discount 8 gives 200 − 160 =
                    // "40.00".
                    if ("3".equals(dat.getCoupon().getType())) {//折扣券
                        BigDecimal num = new BigDecimal("0");
                        // Needs the order-info reply; if it has not arrived the exception is
                        // swallowed, nothing is selected, and the later loadCoupons call from loadPackageDetail's reply
                        // applies the list again.
                        BigDecimal packagePrice = new BigDecimal(orderConfirmation.getData().getPackageAmount());
                        BigDecimal discountPrice = new BigDecimal(dat.getCoupon().getDiscount());
                        BigDecimal discountedPrice = packagePrice.subtract(packagePrice.multiply(discountPrice).divide(new BigDecimal("10"))).setScale(2, BigDecimal.ROUND_HALF_UP);
                        dat.getCoupon().setAmount(discountedPrice.toString());
                    }
                    if ("0".equals(dat.getSuitable())) {//可用
                        usableCoupons.add(dat);
                    } else {
                        unusableCoupons.add(dat);
                    }
                }

                // The first usable coupon is preselected, so a user who never opens the popup
                // still pays the discounted total.
                if (usableCoupons.size() > 0) {
                    emptyCouponLayout.setVisibility(View.GONE);
                    useTitleText.setText("可用优惠券(" + usableCoupons.size() + ")");
                    usableCouponAdapter.toggleSelection(0);
                    couponTipsText.setVisibility(View.VISIBLE);
                    couponTipsText.setText(Html.fromHtml("您已选中优惠券1张，共可抵用 <font color='#FF8901'>¥" + priceFormat.format(Double.valueOf(usableCoupons.get(0).getCoupon().getAmount())) + "</font>"));
                    couponNo = usableCoupons.get(0).getCouponNo();
                    couponAmount = usableCoupons.get(0).getCoupon().getAmount();
                    txtCouponSelectTip.setVisibility(View.GONE);
                    linearCoupon.setVisibility(View.VISIBLE);
                    txtCoupon.setText(Html.fromHtml(priceFormat.format(Double.valueOf(couponAmount))));
                    txtBtYh.setText(Html.fromHtml(priceFormat.format(Double.valueOf(couponAmount))));
                    if (needInvoice) {
                        endMoney = priceFormat.format(Double.valueOf(orderAmount) * 1.08 - Double.valueOf(couponAmount));
                    } else {
                        endMoney = priceFormat.format(Double.valueOf(orderAmount) - Double.valueOf(couponAmount));
                    }
                    txtEndMoney.setText(endMoney);
                    txtEndMoney1.setText(endMoney);
                } else {
                    useTitleText.setText("可用优惠券");
                }
                // Always reopens on the usable tab, so the empty placeholder reflects the usable
                // list.
                showUsableCoupons();
                usableCouponAdapter.notifyDataSetChanged();
                unusableCouponAdapter.notifyDataSetChanged();
            } else {//无优惠券
                showUsableCoupons();
                useTitleText.setText("可用优惠券");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Copies pending needs into myNeedList only when the reply holds at least one; an empty reply
     * keeps the previous list.
     */
    private void handlePendingNeeds(MyNeedListModel myNeedListModel) {
        try {
            if (myNeedListModel != null) {
                if (!"".equals(myNeedListModel)) {
                    if (myNeedListModel.getData().size() > 0) {
                        myNeedList.clear();
                        myNeedList.addAll(myNeedListModel.getData());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Analytics for a submit tap: high orders report the package name with an empty amount, other
     * orders report the agent name and package amount; nothing is sent before order info has
     * loaded.
     */
    private void reportSubmitOrder() {
        if (orderConfirmation != null && orderConfirmation.getData() != null) {
            //点击提交订单时埋点
            if (ServiceMode.HIGH.getName().equals(orderType)) {
                AnalyticsReporter.onSubmitOrder(orderConfirmation.getData().getPackageName(), "");
            } else {
                AnalyticsReporter.onSubmitOrder(agentName, orderConfirmation.getData().getPackageAmount());
            }
        }
    }

    /**
     * Sends a "PackageSubmit" tracking event with package, team, invoice and buy-car choices; the
     * car brand is added only when buyCarFlag is "1", and Pay is the compensation label text.
     */
    private void trackPackageSubmit() {
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PackageID", packageId);
            jsonObject.put("PackageName", orderConfirmation.getData().getPackageName());
            jsonObject.put("TeamID", orderConfirmation.getData().getAgentId());
            if (needInvoice) {
                jsonObject.put("MakeInvoice", "是");
            } else {
                jsonObject.put("MakeInvoice", "否");
            }
            if ("1".equals(buyCarFlag)) {
                jsonObject.put("BuyCar", "是");
                jsonObject.put("CarBrand", favoriteCar);
            } else {
                jsonObject.put("BuyCar", "否");
            }
            jsonObject.put("Pay", txtCompany.getText().toString());
            jsonObject.put("OrderAmout", orderAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        growingIO.track("PackageSubmit", jsonObject);
    }

    /**
     * Opens the first bid slot behind the usual gate; with no first bid it runs loadParameter to pick the
     * add-bid screen, otherwise it shows the bind list for slot 1.
     */
    private void selectFirstBid() {
        if (TextUtils.isEmpty(AppState.token)) {
            gotoLogin();
            return;
        }
        if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
            Intent intent1 = new Intent(this, VerificationPhoneActivity.class);
            startActivity(intent1);
            return;
        }
        if ("3".equals(AppState.userType)) {
            showNoOrderDialog(3);
            return;
        }
        if (TextUtils.isEmpty(bid1NumberValue)) {
            loadParameter();
        } else {
            bidSelectSlot = 1;
            showBindListPopup();
        }
    }

    /**
     * 提交订单
     */
    public void checkAndSubmit() {
        // Tracking runs before the login and phone gates, so it records taps even when the submit
        // does not proceed.
        reportSubmitOrder();
        if (TextUtils.isEmpty(AppState.token)) {
            gotoLogin();
            return;
        }
        if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
            Intent intent1 = new Intent(this, VerificationPhoneActivity.class);
            startActivity(intent1);
            return;
        }
        if ("3".equals(AppState.userType)) {
            showNoOrderDialog(3);
            return;
        }
        // With pending needs the first tap shows showPendingOrderDialog and clears checkPending, so a second tap submits
        // directly; with none the order goes straight to validateAndSubmit.
        if (checkPending) {
            if (myNeedList.size() > 0) {
                checkPending = false;
                showPendingOrderDialog();
            } else {
                validateAndSubmit();
            }
        } else {
            validateAndSubmit();
        }
    }

    /**
     * Shows the best-combination dialog so it cannot be dismissed by the user, then starts the
     * 3-second timer whose finish closes it.
     */
    public void showBestCombinationDialog() {
        countdownDialog = new BestCombinationDialog(this);
        countdownDialog.setCanceledOnTouchOutside(false);
        countdownDialog.setCancelable(false);
        countdownDialog.show();
        countdownDialog.setCombination(bestCombination);
        countDownTimer.start();
    }

    //设置指定团队弹窗
    public void showAppointPopup() {
        // The top image marks the "no appointment" option, so it shows as unselected when a team
        // has been committed and selected when none has.
        if (appointTeamIndex >= 0) {
            Glide.with(this).load(R.mipmap.coupon_noselect).into(appointSelectImage);
        } else {
            Glide.with(this).load(R.mipmap.coupon_select).into(appointSelectImage);
        }
        // Resets the adapter to the committed index so a pick that was never confirmed is not
        // shown as chosen.
        appointTeamAdapter.setSelectedPosition(appointTeamIndex);
        appointTeamAdapter.notifyDataSetChanged();
        // The popup is created once and reused; only the first call sets up its animation, touch
        // handling and the dismiss listener that restores the window alpha.
        if (appointPopup == null) {
            appointPopup = new PopupWindow(appointView, AppConstants.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            appointPopup.setAnimationStyle(R.style.PushDialogAnimation);
            appointPopup.setFocusable(true);
            appointPopup.setTouchable(true);
            appointPopup.setBackgroundDrawable(getResources().getDrawable(
                    android.R.color.transparent));
            appointPopup.setOutsideTouchable(true);

            appointPopup.setContentView(appointView);
            appointPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restore(OrderConfirmActivity.this);
                }
            });
            appointPopup.showAtLocation(relayRemark, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            appointPopup.showAtLocation(relayRemark, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the activity window while the sheet is up; the dismiss listener undoes it.
        WindowAlphaUtil.darken(this);
    }

    /**
     * Same lazily created bottom sheet as showAppointPopup, anchored at the remark row, for the free-text
     * remark.
     */
    public void showRemarkPopup() {
        if (remarkPopup == null) {
            remarkPopup = new PopupWindow(remarkView, AppConstants.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            remarkPopup.setAnimationStyle(R.style.PushDialogAnimation);
            remarkPopup.setFocusable(true);
            remarkPopup.setTouchable(true);
            remarkPopup.setBackgroundDrawable(getResources().getDrawable(
                    android.R.color.transparent));
            remarkPopup.setOutsideTouchable(true);

            remarkPopup.setContentView(remarkView);
            remarkPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restore(OrderConfirmActivity.this);
                }
            });
            remarkPopup.showAtLocation(relayRemark, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            remarkPopup.showAtLocation(relayRemark, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.darken(this);
    }

    /**
     * Lazily created bottom sheet for the compensation coupon list built in initCompensateCouponPopup.
     */
    public void showCompensateCouponPopup() {
        if (compensateCouponPopup == null) {
            compensateCouponPopup = new PopupWindow(compensateCouponView, AppConstants.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            compensateCouponPopup.setAnimationStyle(R.style.PushDialogAnimation);
            compensateCouponPopup.setFocusable(true);
            compensateCouponPopup.setTouchable(true);
            compensateCouponPopup.setBackgroundDrawable(getResources().getDrawable(
                    android.R.color.transparent));
            compensateCouponPopup.setOutsideTouchable(true);

            compensateCouponPopup.setContentView(compensateCouponView);
            compensateCouponPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restore(OrderConfirmActivity.this);
                }
            });
            compensateCouponPopup.showAtLocation(relayRemark, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            compensateCouponPopup.showAtLocation(relayRemark, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.darken(this);
    }

    /**
     * Lazily created bottom sheet for the coupon list built in initCouponPopup; callers have already passed the
     * login gate.
     */
    public void showCouponPopup() {
        if (couponPopup == null) {
            couponPopup = new PopupWindow(couponView, AppConstants.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            couponPopup.setAnimationStyle(R.style.PushDialogAnimation);
            couponPopup.setFocusable(true);
            couponPopup.setTouchable(true);
            couponPopup.setBackgroundDrawable(getResources().getDrawable(
                    android.R.color.transparent));
            couponPopup.setOutsideTouchable(true);

            couponPopup.setContentView(couponView);
            couponPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restore(OrderConfirmActivity.this);
                }
            });
            couponPopup.showAtLocation(relayRemark, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            couponPopup.showAtLocation(relayRemark, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.darken(this);
    }

    /**
     * Bottom sheet listing bound bids; which slot a pick fills depends on bidSelectSlot set by selectFirstBid
     * or selectSecondBid just before.
     */
    public void showBindListPopup() {
        if (bindListPopup == null) {
            bindListPopup = new PopupWindow(bindListContainer, AppConstants.screenWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            bindListPopup.setAnimationStyle(R.style.PushDialogAnimation);
            bindListPopup.setFocusable(true);
            bindListPopup.setTouchable(true);
            // Unlike the other sheets this one uses an empty BitmapDrawable as its background.
            bindListPopup.setBackgroundDrawable(new BitmapDrawable());

            bindListPopup.setOutsideTouchable(true);
            bindListPopup.setContentView(bindListContainer);
            bindListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restore(OrderConfirmActivity.this);
                }
            });
            bindListPopup.showAtLocation(relayRemark, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            bindListPopup.showAtLocation(relayRemark, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.darken(this);
    }

    //弹窗提示可用优惠券或者赔付券可用
    public void confirmLeave() {
        // Back-press retention: a usable coupon is offered first, then a compensation coupon, and
        // only without either, or without order info, does the plain exit dialog appear.
        if (orderConfirmation == null || orderConfirmation.getData() == null) {
            showExitDialog();
        } else if (usableCoupons != null && usableCoupons.size() > 0) {
            showCouponExitDialog();
        } else if (compensateCoupons != null && compensateCoupons.size() > 0) {
            showCompensateCouponExitDialog();
        } else {
            showExitDialog();
        }
    }

    /**
     * Validates bid selection before any request: every order needs the first bid and double
     * orders also need the second, each failure shown as a toast.
     */
    public void validateAndSubmit() {
        if (TextUtils.isEmpty(bid1NumberValue)) {
            if (ServiceMode.HIGH.getName().equals(orderType)) {
                ToastUtil.show(this, "请选择标书");
            } else {
                ToastUtil.show(this, "请选择标书一");
            }
            return;
        }
        if (TextUtils.isEmpty(bid2Number) && ServiceMode.DOUBLE.getName().equals(orderType)) {
            ToastUtil.show(this, "请选择标书二");
            return;
        }
        // Progress dialog is shown before the request and closed by dismissProgressDialog in both reply listeners of
        // submitDoubleOrder and submitOrder.
        showProgressDialog();
        trackPackageSubmit();
        if (ServiceMode.DOUBLE.getName().equals(orderType)) {
            submitDoubleOrder();
        } else {
            submitOrder();
        }
    }

    /**
     * Fills the screen from order info only when the error code is "0000"; any other code shows
     * the server message and leaves the price fields untouched.
     */
    public void handlePackageInfo() {
        if ("0000".equals(orderConfirmation.getErrorCode())) {
            handlePackageDetail();
        } else {
            ToastUtil.show(this, orderConfirmation.getErrorMsg());
        }
    }

    //弹窗提示您还有待续标订单未处理
    public void showPendingOrderDialog() {
        // Warns about pending needs with two choices: continue ordering, or go handle them.
        final ConfirmDialog confirmDialog = new ConfirmDialog(OrderConfirmActivity.this);
        confirmDialog.show();
        confirmDialog.setContent("您还有待续标订单未处理<br>请先处理待续标订单")
                .showTopImage().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips)).setButton1Text("继续下单").setButton2Text("去续标");
        confirmDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                // Continuing submits through validateAndSubmit directly, bypassing checkAndSubmit so the warning cannot
                // reappear.
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    validateAndSubmit();
                }
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                // More than one pending need opens the need list without a reload; exactly one
                // opens its detail page with all its fields passed as extras.
                if (myNeedList.size() > 1) {
                    Intent intent = new Intent(OrderConfirmActivity.this, MyNeedNewActivity.class);
                    intent.putExtra("isNeedRequst", false);
                    startActivity(intent);
                } else {
                    try {
                        Intent intent = new Intent(OrderConfirmActivity.this, MyNeedOrderDetailActivity.class);
                        intent.putExtra("bidNumber", myNeedList.get(0).getBidNumber());
                        intent.putExtra("demandStatus", myNeedList.get(0).getDemandStatus());
                        intent.putExtra("payStatus", myNeedList.get(0).getPayStatus());
                        intent.putExtra("demandid", myNeedList.get(0).getDemandId());
                        intent.putExtra("demandamount", myNeedList.get(0).getDemandAmount());
                        intent.putExtra("checkStatus", myNeedList.get(0).getCheckStatus());
                        intent.putExtra("ordertype", myNeedList.get(0).getOrderType());
                        intent.putExtra("invoiceId", myNeedList.get(0).getInvoiceId());
                        intent.putExtra("orderid", myNeedList.get(0).getOrderId());
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Exit-retention dialog for a compensation coupon: it shows the first usable coupon and the
     * compensation it would raise, e.g. compensateAmount 100 plus a 20 coupon gives a final 120.
     */
    public void showCompensateCouponExitDialog() {
        if (compensateConfirmDialog == null) {
            compensateConfirmDialog = new BackOrderCouponCompensateDialog(this);
        }
        compensateConfirmDialog.show();
        BigDecimal oldCompensateAmount = new BigDecimal(orderConfirmation.getData().getCompensateAmount());
        OrderConfirmSelectCouponModel.DataEntity dat = compensateCoupons.get(0);
        BigDecimal couponPrice = new BigDecimal(dat.getCoupon().getAmount());
        BigDecimal newCompensatePriceBd = oldCompensateAmount.add(couponPrice);
        compensateConfirmDialog.setCouponMoney(priceFormat.format(Double.valueOf(dat.getCoupon().getAmount())));
        compensateConfirmDialog.setExpireDate(dat.getEndDate());
        compensateConfirmDialog.setOldAmount(priceFormat.format(Double.valueOf(orderConfirmation.getData().getCompensateAmount())));
        compensateConfirmDialog.setNewAmount(priceFormat.format(Double.valueOf(newCompensatePriceBd.toString())));
        // The left button leaves the screen and drops the dialog so the next call builds a new
        // one; the right button only dismisses and keeps the user ordering.
        compensateConfirmDialog.setBtnClickListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (compensateConfirmDialog != null) {
                    compensateConfirmDialog.dismiss();
                    compensateConfirmDialog = null;
                }
                finish();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (compensateConfirmDialog != null) {
                    compensateConfirmDialog.dismiss();
                }
            }
        });
    }

    /**
     * Exit-retention dialog for the first usable coupon, showing the saving and the price after
     * it.
     */
    public void showCouponExitDialog() {
        if (couponConfirmDialog == null) {
            couponConfirmDialog = new BackOrderCouponDialog(this);
        }
        couponConfirmDialog.show();
        BigDecimal packagePrice = new BigDecimal(orderConfirmation.getData().getPackageAmount());
        OrderConfirmSelectCouponModel.DataEntity dat = usableCoupons.get(0);
        String disPrice;
        BigDecimal discountedPriceBd;
        // Type "1" coupons are a fixed amount: a 200 package with a 30 coupon shows saving 30 and
        // final 170.
        if ("1".equals(dat.getCoupon().getType())) {
            disPrice = dat.getCoupon().getAmount();
            discountedPriceBd = packagePrice.subtract(new BigDecimal(dat.getCoupon().getAmount()));
        } else {
            BigDecimal discountPrice = new BigDecimal(dat.getCoupon().getDiscount());
            BigDecimal preferentialPriceBd = packagePrice.subtract(packagePrice.multiply(discountPrice).divide(new BigDecimal("10"))).setScale(2, BigDecimal.ROUND_HALF_UP);
            disPrice = preferentialPriceBd.toString();
            discountedPriceBd = packagePrice.multiply(discountPrice).divide(new BigDecimal("10")).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        couponConfirmDialog.setCouponMoney(priceFormat.format(Double.valueOf(disPrice)));
        couponConfirmDialog.setExpireDate(dat.getEndDate() + "到期");
        couponConfirmDialog.setOldAmount(priceFormat.format(Double.valueOf(orderConfirmation.getData().getPackageAmount())));
        couponConfirmDialog.setNewAmount(priceFormat.format(Double.valueOf(discountedPriceBd.toString())));
        couponConfirmDialog.setBtnClickListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (couponConfirmDialog != null) {
                    couponConfirmDialog.dismiss();
                    couponConfirmDialog = null;
                }
                finish();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (couponConfirmDialog != null) {
                    couponConfirmDialog.dismiss();
                }
            }
        });
    }

    /**
     * Fills the bid slots from the bind-list reply on "0000"; error code "9003" is passed over
     * silently while any other code is shown as a toast.
     */
    public void handleBindResult() {
        if ("0000".equals(bindListResponse.getErrorCode())) {
            handleBindList();
        } else if (!"9003".equals(bindListResponse.getErrorCode())) {
            ToastUtil.show(this, bindListResponse.getErrorMsg());
        }
    }

    /**
     * Closes the shared progress dialog only when it is showing, so reply listeners can call it
     * even if showProgressDialog never ran.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates the progress dialog once and reuses it; it can be cancelled by the back key.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    /**
     * Plain exit confirmation; the left button finishes the screen and the right keeps the user
     * here.
     */
    public void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new BackOrderDialog(this);
        }
        exitDialog.show();
        exitDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (exitDialog != null) {
                    exitDialog.dismiss();
                    exitDialog = null;
                }
                finish();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
            }
        });
    }

    /**
     * Loads up to 100 teams offering this package into teamList for the appoint popup; when a
     * best-combination model was passed in, its agent is preselected and committed as the
     * appointed team.
     */
    public void loadTeams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "1");
        params.put("rows", "100");
        params.put("packageId", packageId);
        params.put("token", AppState.token);
        GsonRequest<HomeProductTeampackageFragmentModel> gsonRequest = new GsonRequest<HomeProductTeampackageFragmentModel>(Request.Method.POST,
                ApiUrls.teamPackageList,
                HomeProductTeampackageFragmentModel.class,
                params,
                new Response.Listener<HomeProductTeampackageFragmentModel>() {
                    @Override
                    public void onResponse(
                            HomeProductTeampackageFragmentModel p) {
                        if (p != null) {
                            if ("0000".equals(p.getErrorCode())) {
                                teamList.clear();
                                teamList.addAll(p.getData().getResult());
                                // The loop stops at the first team whose agent id matches, so the
                                // appointment is committed without the user opening the popup.
                                if (bestCombination != null) {
                                    for (int i = 0; i < teamList.size(); i++) {
                                        if (bestCombination.getData().getAgentId() ==
                                                teamList.get(i).getAgentId()) {
                                            appointTeamAdapter.setSelectedPosition(i);
                                            try {
                                                appointTeamIndex = appointTeamAdapter.getSelectedPosition();
                                                if (appointTeamIndex >= 0) {
                                                    specifiedAgentId = "" + teamList.
                                                            get(appointTeamIndex).getAgentId();
                                                    txt_appoint.setText("已指定");
                                                    txt_appoint_team.setText(teamList.
                                                            get(appointTeamIndex).getAgentName());
                                                }
                                            } catch (Exception e) {

                                            }
                                            break;
                                        }

                                    }
                                }
                                appointTeamAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    // A failed team list leaves the popup empty without any message.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * 初始化指定团队弹窗
     */
    public void initAppointPopup() {
        // Builds the appoint popup; its adapter shares teamList with loadTeams, which is why this must
        // run before loadTeams in onCreate.
        teamList = new ArrayList<>();
        appointTeamAdapter = new AppointTeamAdapter(teamList, this);

        appointView = LayoutInflater.from(this).inflate(R.layout.pop_appoint_team, null);
        noAppointLayout = appointView.findViewById(R.id.relay_no_appoint);
        appointConfirmText = appointView.findViewById(R.id.txt_appoint_confirm);
        appointSelectImage = appointView.findViewById(R.id.img_select);
        appointListView = appointView.findViewById(R.id.listviewTeam);
        appointListView.setAdapter(appointTeamAdapter);
        // Choosing "no appointment" only clears the pending selection; nothing is committed until
        // the confirm text is tapped.
        noAppointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Glide.with(OrderConfirmActivity.this).load(R.mipmap.coupon_select).into(appointSelectImage);
                appointTeamAdapter.setSelectedPosition(-1);
                appointTeamAdapter.notifyDataSetChanged();
            }
        });
        // Commits the pending choice: a team index fills specifiedAgentId and the labels, while −1
        // clears the id and shows the default wording.
        appointConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                try {
                    appointTeamIndex = appointTeamAdapter.getSelectedPosition();
                    if (appointTeamIndex >= 0) {
                        specifiedAgentId = "" + teamList.get(appointTeamIndex).getAgentId();
                        txt_appoint.setText("已指定");
                        txt_appoint_team.setText(teamList.get(appointTeamIndex).getAgentName());
                    } else {
                        specifiedAgentId = "";
                        txt_appoint.setText("未指定");
                        txt_appoint_team.setText("综合实力前三的团队");

                    }
                } catch (Exception e) {

                }

                if (appointPopup != null) {
                    appointPopup.dismiss();
                }
            }
        });
        // Picking a team marks the "no appointment" image as unselected and records a pending
        // index only.
        appointListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                Glide.with(OrderConfirmActivity.this).load(R.mipmap.coupon_noselect).into(appointSelectImage);
                appointTeamAdapter.setSelectedPosition(i);
                appointTeamAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Registers for EventBus invoice events, loads the saved user and starts login if there is no
     * token, then reads the launch extras and configures the rows that depend on order type.
     */
    public void initViews() {
        EventBus.getDefault().register(this);
        try {
            DSLApplication.getInstance().initQuickLogin();
            if (TextUtils.isEmpty(AppState.token)) {
                LoginNavigator.prefetchMobileNumber(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All order parameters come from the launching intent; extras that are absent become null,
        // replacing the field defaults.
        intent = getIntent();
        packageId = intent.getStringExtra("packageId");
        agentId = intent.getStringExtra("agentId");
        orderAmount = intent.getStringExtra("orderAmount");
        extraMaterialIds = intent.getStringExtra("extraIdMaterials");
        packageType = intent.getStringExtra("packageType");
        orderType = intent.getStringExtra("type");
        bidTimes = intent.getStringExtra("bidTimes");
        isDiscount = intent.getBooleanExtra("isDiscount", false);
        agentName = intent.getStringExtra("agentName");
        service = intent.getStringExtra("service");
        compensateType = intent.getIntExtra("compensateType", 0);
        bestCombination = (BestCombinationModel) intent.getSerializableExtra("bestCombinationModel");
        toorbarTxtMainTitle.setText(R.string.team_confirm_title);
        // Double and discount orders never build the coupon popups, so every path touching
        // usableCouponAdapter or compensateAdapter must be skipped for them.
        if (ServiceMode.DOUBLE.getName().equals(orderType) || isDiscount) {
            txtCouponSelectTip.setText("该套餐下单时不支持优惠券");
            relayCoupon.setClickable(false);
        } else {
            initCouponPopup();
            initCompensateCouponPopup();
        }
        if (ServiceMode.DOUBLE.getName().equals(orderType)) {
            relayBid2.setVisibility(View.VISIBLE);
            relay_conpensate_coupon.setVisibility(View.GONE);
        } else {
            relayBid2.setVisibility(View.GONE);
            txtBidnum1.setText("暂无可用标书");
        }
        // The "type" extra must be supplied, since equals is called on orderType directly here.
        if (orderType.equals(ServiceMode.HIGH.getName()) || orderType
                .equals(ServiceMode.DOUBLE.getName())) {
            relay_appoint.setVisibility(View.VISIBLE);
        } else {
            relay_appoint.setVisibility(View.GONE);
        }

        // Strikes through the old compensation amount so the coupon-raised value beside it reads
        // as the replacement.
        txt_coupon_old.setPaintFlags(txt_coupon_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        myNeedList = new ArrayList<MyNeedListModel.data>();

        bindList = new ArrayList<MyBindListModel.data>();
        bindListAdapter = new MyBindAdapter(bindList, OrderConfirmActivity.this, "2");
        bindListContainer = LayoutInflater.from(OrderConfirmActivity.this).inflate(R.layout.mybind_orderconfirm_list, null);
        buyCarPopupView = LayoutInflater.from(OrderConfirmActivity.this).inflate(R.layout.popwindow_buy_car, null);
        bindListView = bindListContainer.findViewById(R.id.listview_myorder);
        bindListView.setAdapter(bindListAdapter);
        // This plain ListView has no position shift, so the position indexes bindList directly; a
        // bid already used in the other slot is rejected with a toast.
        bindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Slot 1 checks for duplicates against slot 2 only for double orders, while slot 2
                // always checks against slot 1.
                if (1 == bidSelectSlot) {
                    if (ServiceMode.DOUBLE.getName().equals(orderType) && bindList.get(position).getBidNumber().equals(bid2Number)) {
                        ToastUtil.show(OrderConfirmActivity.this, "标书选择重复");
                        return;
                    }
                    bid1NumberValue = bindList.get(position).getBidNumber();
                    txtBidnum1.setText("标书号 " + bid1NumberValue);
                    txtBid1.setText(bindList.get(position).getRealName() + " " + bindList.get(position).getPhone());
                    txt_add_bid1.setText("更换标书");
                } else {
                    if (bindList.get(position).getBidNumber().equals(bid1NumberValue)) {
                        ToastUtil.show(OrderConfirmActivity.this, "标书选择重复");
                        return;
                    }
                    bid2Number = bindList.get(position).getBidNumber();
                    txtBidnum2.setText("标书号 " + bid2Number);
                    txtBid2.setText(bindList.get(position).getRealName() + " " + bindList.get(position).getPhone());
                    txt_add_bid2.setText("更换标书");
                }
                // After any change of bid the pending-review tip is re-evaluated for the new
                // numbers.
                updateBidTips();
                bindListPopup.dismiss();
            }
        });
        countDownTimer = new LoadingCountDownTimer(3000, 1000);
        // The one-second delay lets the screen finish drawing before the best-combination dialog
        // is shown through the handler.
        if (bestCombination != null) {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Starts login through the saved-account route when an account is remembered, otherwise
     * through new-account login.
     */
    public void gotoLogin() {
        if (!TextUtils.isEmpty(AppState.address)) {
            LoginNavigator.onePassLogin(this);
        } else {
            LoginNavigator.prefetchAndLogin(this);
        }
    }

    /**
     * Fetches the user's pending needs, which checkAndSubmit consults through myNeedList before submitting.
     */
    public void loadPendingNeeds() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        GsonRequest<MyNeedListModel> gsonRequest =
                new GsonRequest<MyNeedListModel>(Request.Method.POST, ApiUrls.myNeedList,
                        MyNeedListModel.class, params, new Response.Listener<MyNeedListModel>() {
                    @Override
                    public void onResponse(MyNeedListModel myNeedListModel) {
                        handlePendingNeeds(myNeedListModel);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        ToastUtil.show(OrderConfirmActivity.this, ErrorMessages.getMessage(arg0, OrderConfirmActivity.this));
                    }
                });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Asks the server which add-bid screen to use and hands the reply to handleBindCheck; the progress dialog
     * covers the wait.
     */
    public void loadParameter() {
        showProgressDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        GsonRequest<Voice_Model> gsonRequest =
                new GsonRequest<Voice_Model>(Request.Method.POST, "https://m.service.example//parameter/queryParameter.do?channel=android",
                        Voice_Model.class, params, new Response.Listener<Voice_Model>() {
                    @Override
                    public void onResponse(Voice_Model verifyModelData) {
                        dismissProgressDialog();
                        handleBindCheck(verifyModelData);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        dismissProgressDialog();
                        ToastUtil.show(OrderConfirmActivity.this, ErrorMessages.getMessage(arg0, OrderConfirmActivity.this));
                    }
                });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Requests coupons of type "1" for this package; the reply also closes any progress dialog.
     */
    public void loadCoupons() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("packageId", packageId);
        params.put("type", "1");
        params.put("suitType", "-4");
        params.put("token", AppState.token);
        GsonRequest<OrderConfirmSelectCouponModel> gsonRequest =
                new GsonRequest<OrderConfirmSelectCouponModel>(Request.Method.POST, ApiUrls.orderCouponList,
                        OrderConfirmSelectCouponModel.class, params, new Response.Listener<OrderConfirmSelectCouponModel>() {
                    @Override
                    public void onResponse(OrderConfirmSelectCouponModel p) {
                        dismissProgressDialog();
                        // Replies are ignored once a coupon is selected or the user has confirmed a
                        // choice, so repeat requests from onStart and loadPackageDetail never undo the user's choice.
                        if (!couponChosen && usableCouponAdapter.getSelectedPosition() < 0) {
                            handleCouponResult(p);
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        dismissProgressDialog();
                        ToastUtil.show(OrderConfirmActivity.this, ErrorMessages.getMessage(arg0, OrderConfirmActivity.this));
                    }
                });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Fetches bound bids; the reply is stored in bindListResponse and handled by handleBindResult, which may
     * prefill both bid slots.
     */
    public void loadBindList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        GsonRequest<MyBindListModel> gsonRequest =
                new GsonRequest<MyBindListModel>(Request.Method.POST, ApiUrls.myBindList,
                        MyBindListModel.class, params, new Response.Listener<MyBindListModel>() {
                    @Override
                    public void onResponse(MyBindListModel p) {
                        dismissProgressDialog();
                        bindListResponse = p;
                        handleBindResult();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        dismissProgressDialog();
                        ToastUtil.show(OrderConfirmActivity.this, ErrorMessages.getMessage(arg0, OrderConfirmActivity.this));
                    }
                });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Requests type "2" coupons from the compensation list endpoint, handled by handleCompensateCouponResult under the same
     * already-selected guard as loadCoupons.
     */
    public void loadCompensateCoupons() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("packageId", packageId);
        params.put("type", "2");
        params.put("suitType", "-4");
        params.put("token", AppState.token);
        GsonRequest<OrderConfirmSelectCouponModel> gsonRequest =
                new GsonRequest<OrderConfirmSelectCouponModel>(Request.Method.POST, ApiUrls.compensateCouponList,
                        OrderConfirmSelectCouponModel.class, params, new Response.Listener<OrderConfirmSelectCouponModel>() {
                    @Override
                    public void onResponse(OrderConfirmSelectCouponModel p) {
                        if (compensateAdapter.getSelectedPosition() < 0) {
                            handleCompensateCouponResult(p);
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        ToastUtil.show(OrderConfirmActivity.this, ErrorMessages.getMessage(arg0, OrderConfirmActivity.this));
                    }
                });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    public void loadPackageDetail() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("packageId", packageId);
        params.put("token", AppState.token);
        String url = "";
        // Discount packages read their order info from a separate endpoint; the reply model and
        // handling are the same.
        if (isDiscount) {
            url = "https://m.service.example//agent/agentPackageDiscountInfo.do?channel=android";
        } else {
            url = ApiUrls.packageOrderInfo;
        }
        progressbar.setVisibility(View.VISIBLE);
        GsonRequest<TeamOrderConfirmationModel> gsonRequest =
                new GsonRequest<TeamOrderConfirmationModel>(Request.Method.POST,
                        url,
                        TeamOrderConfirmationModel.class,
                        params,
                        new Response.Listener<TeamOrderConfirmationModel>() {
                            @Override
                            public void onResponse(TeamOrderConfirmationModel p) {
                                progressbar.setVisibility(View.GONE);
                                //结束加载
                                orderConfirmation = p;
                                // After the details are shown, coupons are requested again because
                                // handleCouponResult needs the package amount that has only now arrived.
                                handlePackageInfo();
                                if (ServiceMode.DOUBLE.getName().equals(orderType) || isDiscount) {

                                } else {
                                    loadCoupons();
                                    loadCompensateCoupons();
                                }
                            }

                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        //结束加载
                        progressbar.setVisibility(View.GONE);
                        ToastUtil.show(OrderConfirmActivity.this, ErrorMessages.getMessage(arg0, OrderConfirmActivity.this));
                    }
                });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Submits a double order with both bid numbers; unlike submitOrder it sends the raw remark without
     * quick-remark labels, no tiered or compensation coupon fields, and adds compensateType.
     */
    public void submitDoubleOrder() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("packageId", packageId);
        params.put("bidNumber1", bid1NumberValue);
        params.put("bidNumber2", bid2Number);
        params.put("orderRemark", orderRemark);
        params.put("orderTimes", bidTimes);
        // Booleans and ints are sent as their string form, e.g. "true" and "0".
        params.put("needInvoice", "" + needInvoice);
        params.put("invoiceId", invoiceId);
        params.put("couponNo", couponNo);
        params.put("favoriteCar", favoriteCar);
        params.put("wantBuyCar", buyCarFlag);
        params.put("token", AppState.token);
        params.put("reSubmit", "choosePackage");
        if (service != null) {
            params.put("service", service);
        } else {
            params.put("service", "");
        }
        params.put("latitude", AppState.latitude);
        params.put("longitude", AppState.longitude);
        params.put("specifiedAgentId", specifiedAgentId);
        params.put("compensateType", "" + compensateType);
        GsonRequest<BidNumberModel> gsonRequest =
                new GsonRequest<BidNumberModel>(Request.Method.POST,
                        ApiUrls.submitDoubleOrder,
                        BidNumberModel.class, params, new Response.Listener<BidNumberModel>() {
                    @Override
                    public void onResponse(BidNumberModel response) {
                        dismissProgressDialog();
                        bidResult = response;
                        handleSubmitResult();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        dismissProgressDialog();
                        ToastUtil.show(OrderConfirmActivity.this, ErrorMessages.getMessage(arg0, OrderConfirmActivity.this));
                    }
                });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Invoice selection event: an empty invoice id turns the surcharge off; otherwise the total is
     * rebuilt with 1.08 and the invoice row shows 8% of the order amount.
     */
    public void onEventMainThread(InvoiceEvent invoiceEvent) {
        invoiceId = invoiceEvent.getInvoiceId();
        if (TextUtils.isEmpty(invoiceId)) {
            needInvoice = false;
            // Without invoice, 1000 minus a 50 coupon gives 950.
            endMoney = priceFormat.format(Double.valueOf(orderAmount) - Double.valueOf(couponAmount));
            txtInvoice.setText("");
            txt_invoiceAmount.setText("0.00");
        } else {
            needInvoice = true;
            endMoney = priceFormat.format(Double.valueOf(orderAmount) * 1.08 - Double.valueOf(couponAmount));
            if ("A".equals(invoiceEvent.getType())) {
                txtInvoice.setText(Html.fromHtml("个人-" + invoiceEvent.getTitle().trim()));
            } else {
                txtInvoice.setText(Html.fromHtml("企业发票-" + invoiceEvent.getTitle().trim()));
            }
            // With invoice, 1000 gives an invoice amount of 1000 × 0.08 = 80 and a total of 1080 −
            // 50 = 1030.
            txt_invoiceAmount.setText(priceFormat.format(Double.valueOf(orderAmount) * 0.08));
        }
        txtEndMoney.setText(endMoney);
        txtEndMoney1.setText(endMoney);
    }

    /**
     * Stops the countdown, unregisters from EventBus, cancels the requests tagged with the
     * activity name and clears AppState.selectedBidNumber so a later order does not reuse it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (baseDialog != null) {
            baseDialog.dismiss();
            baseDialog = null;
        }
        EventBus.getDefault().unregister(this);
        handler.removeMessages(0);
        // Every request of this screen is tagged with TAG, so all of them are cancelled here.
        DSLApplication.getRequestQueue().cancelAll("OrderConfirmActivity");
        AppState.selectedBidNumber = "";
        AnalyticsReporter.onLeavePage(!TextUtils.isEmpty(packageName) ? packageName : "", packageId);
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    /**
     * Back key handling mirrors the toolbar back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Users of type other than "3" see the retention dialogs of confirmLeave and the key is
                // consumed.
                if (!"3".equals(AppState.userType) && backEnabled) {
                    confirmLeave();
                    return false;
                }
            // The back case falls through here when retention does not apply, giving the default
            // back behaviour.
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Submits a non-double order, choosing the endpoint by whether extra material ids were passed
     * and adding tiered and compensation-coupon fields only when present.
     */
    public void submitOrder() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("packageId", packageId);
        params.put("bidNumber", bid1NumberValue);
        // A tier applies only when both its amount and id were set by handlePackageDetail; then its package times
        // replace bidTimes as orderTimes.
        if (!TextUtils.isEmpty(tieredAmount) && !TextUtils.isEmpty(tieredTermId)) {
            params.put("orderTimes", tieredPackageTimes);
            params.put("tieredAmount", tieredAmount);
            params.put("tieredTermId", tieredTermId);
        } else {
            params.put("orderTimes", bidTimes);
        }

        // Quick-remark labels come before the free text, e.g. items 1 and 3 checked with remark
        // "abc" give "label1|label3|abc".
        StringBuffer sb = new StringBuffer();
        try {
            if (remarkItem1Checked) {
                sb.append(remark_txt_1.getText().toString() + "|");
            }
            if (remarkItem2Checked) {
                sb.append(remark_txt_2.getText().toString() + "|");
            }
            if (remarkItem3Checked) {
                sb.append(remark_txt_3.getText().toString() + "|");
            }
            if (remarkItem4Checked) {
                sb.append(remark_txt_4.getText().toString() + "|");
            }
            if (remarkItem5Checked) {
                sb.append(remark_txt_5.getText().toString() + "|");
            }
        } catch (Exception e) {

        }

        sb.append(orderRemark);
        params.put("orderRemark", sb.toString());
        params.put("latitude", AppState.latitude);
        params.put("longitude", AppState.longitude);
        params.put("needInvoice", "" + needInvoice);
        params.put("invoiceId", invoiceId);
        params.put("couponNo", couponNo);
        params.put("favoriteCar", favoriteCar);
        params.put("wantBuyCar", buyCarFlag);
        params.put("token", AppState.token);
        params.put("reSubmit", "choosePackage");
        if (service != null) {
            params.put("service", service);
        } else {
            params.put("service", "");
        }
        params.put("specifiedAgentId", specifiedAgentId);
        String url;
        // Extra materials switch the request to the materials endpoint and are sent as
        // extraIdMaterials.
        if (TextUtils.isEmpty(extraMaterialIds)) {
            url = ApiUrls.submitOrder;
        } else {
            params.put("extraIdMaterials", extraMaterialIds);
            url = ApiUrls.submitOrderWithMaterials;
        }
        // The compensation coupon is sent only when one was selected, so an empty value never
        // reaches the server.
        if (!TextUtils.isEmpty(compensateCouponNo)) {
            params.put("compensateCouponNo", compensateCouponNo);
        }

        GsonRequest<BidNumberModel> gsonRequest =
                new GsonRequest<BidNumberModel>(Request.Method.POST, url,
                        BidNumberModel.class, params, new Response.Listener<BidNumberModel>() {
                    @Override
                    public void onResponse(BidNumberModel response) {
                        dismissProgressDialog();
                        bidResult = response;
                        handleSubmitResult();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        dismissProgressDialog();
                        ToastUtil.show(OrderConfirmActivity.this, ErrorMessages.getMessage(arg0, OrderConfirmActivity.this));
                    }
                });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Chooses the add-bid screen from the reply: data "1" opens bid selection, "3" opens OCR bid
     * adding, anything else, a non-"0000" code or an exception opens the manual form; all are told
     * to finish after adding.
     */
    public void handleBindCheck(Voice_Model verifyModelData) {
        try {
            if ("0000".equals(verifyModelData.getErrorCode())) {
                if ("1".equals(verifyModelData.getData())) {
                    intent = new Intent(this, SelectBidActivity.class);
                    intent.putExtra("addType", "finish");
                    startActivity(intent);
                } else {
                    if ("3".equals(verifyModelData.getData())) {
                        Intent intent = new Intent(this, OcrAddBidActivity.class);
                        intent.putExtra("addType", "finish");
                        startActivity(intent);
                    } else {
                        intent = new Intent(this, CreateNewBindActivity.class);
                        intent.putExtra("addType", "finish");
                        startActivity(intent);
                    }
                }
            } else {
                intent = new Intent(this, CreateNewBindActivity.class);
                intent.putExtra("addType", "finish");
                startActivity(intent);
            }
        } catch (Exception e) {
            intent = new Intent(this, CreateNewBindActivity.class);
            intent.putExtra("addType", "finish");
            startActivity(intent);
        }
    }

    /**
     * Replaces the bound-bid list and prefills slots: with two or more bids each slot keeps a bid
     * still bound, otherwise slot 1 prefers AppState.selectedBidNumber and free bids fill the rest;
     * with exactly one it fills slot 1, preferring a bid equal to AppState.selectedBidNumber.
     */
    public void handleBindList() {
        bindList.clear();
        bindList.addAll(bindListResponse.getData());
        bindListAdapter.notifyDataSetChanged();
        if (bindList.size() > 0) {
            // Slot 2 is filled here even for non-double orders, where it is hidden and not sent by
            // submitOrder.
            if (bindList.size() > 1) {
                MyBindListModel.data bind1 = findBind(bid1NumberValue);
                if (bind1 == null) {
                    bind1 = findBind(AppState.selectedBidNumber);
                }
                if (bind1 == null) {
                    bind1 = bindList.get(0);
                }
                MyBindListModel.data bind2 = findBind(bid2Number);
                if (bind2 == null || bind2 == bind1) {
                    bind2 = bindList.get(bind1 == bindList.get(0) ? 1 : 0);
                }
                bid1NumberValue = bind1.getBidNumber();
                bid2Number = bind2.getBidNumber();

                txtBidnum1.setText("标书号 " + bid1NumberValue);
                txtBid1.setText(bind1.getRealName() + " " + bind1.getPhone());
                txt_add_bid1.setText("更换标书");

                txtBidnum2.setText("标书号 " + bid2Number);
                txtBid2.setText(bind2.getRealName() + " " + bind2.getPhone());
                txt_add_bid2.setText("更换标书");

            } else {
                // Only one bid exists in this branch, so the search over
                // AppState.selectedBidNumber checks that single entry before falling back to it.
                MyBindListModel.data bindData = null;
                //判断是不是按照指定标书生成订单
                if (!TextUtils.isEmpty(AppState.selectedBidNumber)) {
                    for (MyBindListModel.data bind : bindList) {
                        if (bind.getBidNumber().equals(AppState.selectedBidNumber)) {
                            bindData = bind;
                            break;
                        }
                    }
                }
                //更新标书信息
                if (bindData == null) {
                    bindData = bindList.get(0);
                }
                bid1NumberValue = bindData.getBidNumber();
                txtBidnum1.setText("标书号" + bid1NumberValue);
                txtBid1.setText(bindData.getRealName() + " " + bindData.getPhone());
                txt_add_bid1.setText("更换标书");
            }
            // Runs only when at least one bid is bound; an empty list leaves the slots and tip as
            // they were.
            updateBidTips();
        }
    }

    private MyBindListModel.data findBind(String bidNumber) {
        if (!TextUtils.isEmpty(bidNumber)) {
            for (MyBindListModel.data bind : bindList) {
                if (bidNumber.equals(bind.getBidNumber())) {
                    return bind;
                }
            }
        }
        return null;
    }

    /**
     * Writes order info onto the screen: settles the order amount, builds the compensation label
     * from a matching tier or the fixed amount, and recomputes the payable total.
     */
    public void handlePackageDetail() {
        // An intent-supplied amount overrides the server's package amount, so later coupon maths
        // in handleCouponResult and showCouponExitDialog uses the same figure.
        if (!TextUtils.isEmpty(orderAmount)) {
            orderConfirmation.getData().setPackageAmount(orderAmount);
        } else {
            orderAmount = orderConfirmation.getData().getPackageAmount();
        }
        txtPackageTimes.setText("代拍次数：" + bidTimes + "次");
        // With tiers, the label comes from the tier whose package times equal bidTimes, and that
        // tier's id, amount and times are stored for submitOrder; a later match overwrites an earlier one.
        if (orderConfirmation.getData().getTieredCompensates() != null &&
                orderConfirmation.getData().getTieredCompensates().size() > 0) {
            //阶梯赔付
            for (TeamPackageListModel.data.tieredCompensates compensates :
                    orderConfirmation.getData().getTieredCompensates()) {
                if (bidTimes.equals(compensates.getPackageTimes())) {
                    if (ServiceMode.DOUBLE.getName().equals(orderType)) {
                        txtCompany.setText("每次不中赔付" + priceFormat.
                                format(Double.valueOf(compensates.getCompensateAmount())) + "X2元");
                    } else if (ServiceMode.HIGH.getName().equals(orderType)) {
                        txtCompany.setText("6次不中赔付" + priceFormat.format(Double.valueOf(compensates.getCompensateAmount())) + "元");
                        txt_company_new.setText("6次不中赔付");
                    } else {
                        txtCompany.setText("每次不中赔付" + priceFormat.format(Double.valueOf(compensates.getCompensateAmount())) + "元");
                        txt_company_new.setText("每次不中赔付");
                    }
                    tieredTermId = compensates.getId();
                    tieredAmount = compensates.getCompensateAmount();
                    tieredPackageTimes = compensates.getPackageTimes();
                }
            }
        } else {
            //固定赔付
            if (ServiceMode.DOUBLE.getName().equals(orderType)) {
                // Double orders with compensateType 1 show the total compensation over six
                // attempts times two; otherwise the per-attempt amount times two.
                if (compensateType == 1) {
                    txtCompany.
                            setText("6次不中赔付" + priceFormat.format(orderConfirmation.getData().getCompensateAmountTotal().doubleValue()) + "x2元");
                } else {
                    txtCompany.setText("每次不中赔付" + priceFormat.
                            format(Double.valueOf(orderConfirmation.getData().getCompensateAmount())) + "X2元");
                }
            } else if (ServiceMode.HIGH.getName().equals(orderType)) {
                txtCompany.setText("6次不中赔付" +
                        priceFormat.format(Double.valueOf(orderConfirmation.getData().getCompensateAmount())) + "元");
                txt_company_new.setText("6次不中赔付");
            } else {
                txtCompany.setText("每次不中赔付" + priceFormat.format(Double.valueOf(orderConfirmation.
                        getData().getCompensateAmount())) + "元");
                txt_company_new.setText("每次不中赔付");
            }
        }

        // Uses the current coupon amount, which is still "0" on first load, so for 1000 without
        // invoice the total shows 1000.
        if (needInvoice) {
            endMoney = priceFormat.format(Double.valueOf(orderAmount) * 1.08 - Double.valueOf(couponAmount));
        } else {
            endMoney = priceFormat.format(Double.valueOf(orderAmount) - Double.valueOf(couponAmount));
        }
        txtPackageAmount.setText(priceFormat.format(Double.valueOf(orderConfirmation.getData().getPackageAmount())));
        txtPackageAmount1.setText(priceFormat.format(Double.valueOf(orderConfirmation.getData().getPackageAmount())));
        txtEndMoney.setText(endMoney);
        txtEndMoney1.setText(endMoney);

        // Kept for the leave-page report in onDestroy.
        packageName = orderConfirmation.getData().getPackageName();
        txtPackageName.setText(orderConfirmation.getData().getPackageName());
        if (!(orderConfirmation.getData().getHeadUrl() == null ||
                "".equals(orderConfirmation.getData().getHeadUrl()))) {
            Glide.with(OrderConfirmActivity.this).load(orderConfirmation.getData().getHeadUrl()).into(imgPackagePic);
        }
    }

    /**
     * 处理下单结果，跳转结果页面
     */
    public void handleSubmitResult() {
        // Codes "0000" and "5008" both count as placed orders; activated orders open the success
        // page, others open the activation page with the bid number, and the screen then closes.
        // Any other code only shows a toast.
        if ("0000".equals(bidResult.getErrorCode())) {
            try {
                AnalyticsReporter.onOrderCreated(bidResult.getData().getOrderNo());
            } catch (Exception e) {

            }
            // A null or empty order number is stored as an empty string.
            if (bidResult.getData().getOrderNo() != null && !"".equals(bidResult.getData().getOrderNo())) {
                orderNo = bidResult.getData().getOrderNo();
            } else {
                orderNo = "";
            }
            AppState.selectedBidNumber = "";
            orderResultType = 1;
            if (bidResult.getData().getActivated() != null && "1".equals(bidResult.getData().getActivated())) {
                intent = new Intent(OrderConfirmActivity.this, OrderSuccPageActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            } else {
                intent = new Intent(OrderConfirmActivity.this, OrderSuccPageActivationActivity.class);
                if (ServiceMode.DOUBLE.getName().equals(orderType)) {
                    intent.putExtra("bidNumber", bid2Number);
                } else {
                    intent.putExtra("bidNumber", bid1NumberValue);
                }
                startActivity(intent);
            }
            finish();
        } else if ("5008".equals(bidResult.getErrorCode())) {
            try {
                AnalyticsReporter.onOrderCreated(bidResult.getData().getOrderNo());
            } catch (Exception e) {

            }
            // The "5008" path does not store the order number or clear the selected bid, and its
            // activation page gets ShowAppliTime set.
            orderResultType = 2;
            if (bidResult.getData().getActivated() != null && "1".equals(bidResult.getData().getActivated())) {
                intent = new Intent(OrderConfirmActivity.this, OrderSuccPageActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            } else {
                intent = new Intent(OrderConfirmActivity.this, OrderSuccPageActivationActivity.class);
                if (ServiceMode.DOUBLE.getName().equals(orderType)) {
                    intent.putExtra("bidNumber", bid2Number);
                } else {
                    intent.putExtra("bidNumber", bid1NumberValue);
                }
                intent.putExtra("ShowAppliTime", true);
                startActivity(intent);
            }
            finish();
        } else {
            ToastUtil.show(OrderConfirmActivity.this, bidResult.getErrorMsg());
        }
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.txt_submit, R.id.remark_txt_1, R.id.remark_txt_2,
            R.id.remark_txt_3, R.id.remark_txt_4, R.id.remark_txt_5, R.id.remark_txt_6})
    public void onViewClicked(View view) {
        // Toolbar back closes the screen at once for user type "3"; for others it goes through the
        // confirmLeave retention dialogs.
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                //返回事件
                if ("3".equals(AppState.userType)) {
                    finish();
                } else {
                    if (backEnabled) {
                        confirmLeave();
                    }
                }
                break;
            case R.id.txt_submit:
                //提交订单事件
                checkAndSubmit();
                break;
            case R.id.remark_txt_1:
                // Each quick-remark tap flips its flag and restyles the chip; submitOrder reads the flags
                // at submit time.
                remarkItem1Checked = !remarkItem1Checked;
                if (remarkItem1Checked) {
                    remark_txt_1.setTextColor(Color.parseColor("#e7161c"));
                    remark_txt_1.setBackground(getResources().getDrawable(R.drawable.remark_extra_check));
                } else {
                    remark_txt_1.setTextColor(Color.parseColor("#333333"));
                    remark_txt_1.setBackground(getResources().getDrawable(R.drawable.remark_extra_uncheck));
                }
                break;
            case R.id.remark_txt_2:
                remarkItem2Checked = !remarkItem2Checked;
                if (remarkItem2Checked) {
                    remark_txt_2.setTextColor(Color.parseColor("#e7161c"));
                    remark_txt_2.setBackground(getResources().getDrawable(R.drawable.remark_extra_check));
                } else {
                    remark_txt_2.setTextColor(Color.parseColor("#333333"));
                    remark_txt_2.setBackground(getResources().getDrawable(R.drawable.remark_extra_uncheck));
                }
                break;
            case R.id.remark_txt_3:
                remarkItem3Checked = !remarkItem3Checked;
                if (remarkItem3Checked) {
                    remark_txt_3.setTextColor(Color.parseColor("#e7161c"));
                    remark_txt_3.setBackground(getResources().getDrawable(R.drawable.remark_extra_check));
                } else {
                    remark_txt_3.setTextColor(Color.parseColor("#333333"));
                    remark_txt_3.setBackground(getResources().getDrawable(R.drawable.remark_extra_uncheck));
                }
                break;
            case R.id.remark_txt_4:
                remarkItem4Checked = !remarkItem4Checked;
                if (remarkItem4Checked) {
                    remark_txt_4.setTextColor(Color.parseColor("#e7161c"));
                    remark_txt_4.setBackground(getResources().getDrawable(R.drawable.remark_extra_check));
                } else {
                    remark_txt_4.setTextColor(Color.parseColor("#333333"));
                    remark_txt_4.setBackground(getResources().getDrawable(R.drawable.remark_extra_uncheck));
                }
                break;
            case R.id.remark_txt_5:
                remarkItem5Checked = !remarkItem5Checked;
                if (remarkItem5Checked) {
                    remark_txt_5.setTextColor(Color.parseColor("#e7161c"));
                    remark_txt_5.setBackground(getResources().getDrawable(R.drawable.remark_extra_check));
                } else {
                    remark_txt_5.setTextColor(Color.parseColor("#333333"));
                    remark_txt_5.setBackground(getResources().getDrawable(R.drawable.remark_extra_uncheck));
                }
                break;
            // The sixth chip has no flag; it opens the free-text remark popup, refilled with the
            // saved remark.
            case R.id.remark_txt_6:
                EditText remarkEdit = remarkView.findViewById(R.id.editext_remak);
                remarkEdit.setText(orderRemark);
                showRemarkPopup();
                break;
            default:
                break;
        }
    }


    /**
     * Timer for the best-combination dialog; only its finish is used, the ticks do nothing.
     */
    class LoadingCountDownTimer extends CountDownTimer {

        public LoadingCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            // The dialog may already be gone, so only an existing one is dismissed.
            if (countdownDialog != null) {
                countdownDialog.dismiss();
            }
        }

        @Override
        public void onTick(long arg0) {

        }
    }
}
