/*
 * Runs the first step of a package order confirmation screen. It reads the package, price and mode
 * from the fragment arguments, then uses Volley to load the package details, the user's coupons,
 * bid documents and pending renewal orders. The user then picks a bid, a number of attempts, a
 * coupon, an invoice and a car brand before submitting the order. The payable total goes to the
 * host through orderListener.showMessage and is recomputed from orderAmount, couponAmount and
 * needInvoice whenever the coupon or invoice changes. setTeamOrderView must be called before
 * onActivityCreated, because initViews uses orderListener and builds the lists and popups that the
 * later network callbacks fill. Event-bus messages for login, win-back and invoice choice reload
 * data or reprice, and every request carries TAG so onDestroyView can cancel them.
 */
package com.teldevia.renrendaipai.activity.orderconfirm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.ArgumentActivity;
import com.teldevia.renrendaipai.activity.CreateNewBindActivity;
import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.MyNeedOrderDetailActivity;
import com.teldevia.renrendaipai.activity.OrderSuccPageActivationActivity;
import com.teldevia.renrendaipai.activity.OrderSuccPageActivity;
import com.teldevia.renrendaipai.activity.TeamOrderConfirmation_Invoice_Activity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.activity.listener.OrderConfirmListener;
import com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivity;
import com.teldevia.renrendaipai.activity.ocr_upload.OcrAddBidActivity;
import com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity;
import com.teldevia.renrendaipai.activity.select_bid.SelectBidActivity;
import com.teldevia.renrendaipai.adapter.MyBindAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.car.CarPicker;
import com.teldevia.renrendaipai.car.listener.CarBrandListener;
import com.teldevia.renrendaipai.car.model.City;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.dialog.PriceTimeDialog;
import com.teldevia.renrendaipai.dialog2.RedPacketDialog;
import com.teldevia.renrendaipai.dialog2.ShareImageDialog;
import com.teldevia.renrendaipai.event.InvoiceEvent;
import com.teldevia.renrendaipai.event.LoginFlag;
import com.teldevia.renrendaipai.event.WinbackState;
import com.teldevia.renrendaipai.model.BidNumberModel;
import com.teldevia.renrendaipai.model.MyBindListModel;
import com.teldevia.renrendaipai.model.MyNeedListModel;
import com.teldevia.renrendaipai.model.OrderConfirmSelectCouponModel;
import com.teldevia.renrendaipai.model.TeamOrderConfirmationModel;
import com.teldevia.renrendaipai.model.TeamPackageListModel;
import com.teldevia.renrendaipai.model.UserTieredValidModel;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.WheelView2;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.LoginNavigator;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.tencent.mm.opensdk.utils.Log;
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment that keeps all order state in its own fields. The host supplies two callbacks:
 * orderListener gets the total price and refresh requests, and orderConfirmListener gets loading
 * changes and the tiered compensation amount. Views are bound by ButterKnife in onCreateView and
 * unbound in onDestroyView, so any view field used in a callback that arrives after that point is
 * no longer bound.
 */
public class OrderConfirmFM_One extends Fragment {

    @BindView(R.id.lay_selectbid)
    RelativeLayout lay_selectbid;
    @BindView(R.id.lay_select_times)
    RelativeLayout lay_select_times;
    @BindView(R.id.lay_invoce)
    RelativeLayout lay_invoce;
    @BindView(R.id.team_layout_binding_no)
    RelativeLayout team_layout_binding_no;
    @BindView(R.id.regist_argument)
    TextView registArgument;
    @BindView(R.id.team_layout_binding_yes)
    LinearLayout team_layout_binding_yes;
    @BindView(R.id.team_order_select_binding)
    TextView team_order_select_binding;
    @BindView(R.id.team_order_select_times)
    TextView team_order_select_times;
    @BindView(R.id.teamorder_txt_single_payment)
    TextView teamorder_txt_single_payment;
    @BindView(R.id.invoiceTitle)
    TextView invoiceTitle;
    @BindView(R.id.team_order_select_coupon_num)
    TextView team_order_select_coupon_num;
    @BindView(R.id.txt_showcoupon_num)
    TextView txt_showcoupon_num;
    @BindView(R.id.lay_select_coupon)
    RelativeLayout lay_select_coupon;
    @BindView(R.id.lay_regist_argument)
    RelativeLayout lay_regist_argument;
    @BindView(R.id.lay_CantSelectCoupon)
    LinearLayout lay_CantSelectCoupon;
    @BindView(R.id.lay_buy_car_brand)
    RelativeLayout layBuyCarBrand;
    @BindView(R.id.txt_car_brand)
    TextView txtCarBrand;

    @BindView(R.id.txt_1)
    TextView txt_1;
    @BindView(R.id.txt_2)
    TextView txt_2;
    @BindView(R.id.txt_3)
    TextView txt_3;
    @BindView(R.id.txt_x)
    TextView txtX;
    @BindView(R.id.txt_brand)
    TextView txtBrand;
    @BindView(R.id.txt_explain)
    TextView txt_explain;

    @BindView(R.id.txt_no_bid)
    TextView txt_no_bid;

    /**
     * Used both as the Volley request tag and as the key that onDestroyView passes to cancelAll,
     * so every request sent here must be tagged with it.
     */
    private final static String TAG = "OrderConfirmFM_One";
    /**
     * Gets onLoadingChanged after a successful submit and onDataReceived with the tier amount. It
     * stays null until setOrderListener is called, and both of those paths dereference it.
     */
    private OrderConfirmListener orderConfirmListener = null;
    /**
     * Host view that shows the total (showMessage), toggles its loading state (setLoading) and
     * reloads (refreshData). initViews calls it at once, so it must be set before
     * onActivityCreated.
     */
    private OrderConfirmView orderListener;

    private ImageView closeImage;
    private LinearLayout usableTab, unusableTab;
    private TextView usableTitle, unusableTitle, couponTips;
    private View usableLine, unusableLine, emptyView;
    private Button submitCouponButton;
    private XListView usableListView, unusableListView;
    /**
     * The two adapters wrap usableCoupons and unusableCoupons directly, so those lists are cleared
     * and refilled in place and never replaced. The true/false flag passed at construction
     * separates the selectable adapter from the display-only one.
     */
    private CouponSelectAdapter usableCouponAdapter, unusableCouponAdapter;//可用、不可用优惠券
    private List<OrderConfirmSelectCouponModel.DataEntity> usableCoupons, unusableCoupons, dataEntities;
    private RelativeLayout emptyCouponLayout;
    private View timesPickerView;
    private WheelView2 timesWheel;
    private MyBindAdapter bindAdapter;
    private Button actionButton;
    private TextView rowLabel, rowLabelAlt, rowLabelThird, tipText;
    /**
     * Formats prices without grouping separators and with up to eleven decimals, dropping trailing
     * zeros. For example, 88.0 prints as "88" and 45.5 prints as "45.5".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");
    private String packageId = null;
    private String agentId = null;
    private String orderAmount = null;
    private String packageAmount = null;
    private String compensateAmount = null;
    /**
     * The bid sent with the order. It is set from the bid list load, from a tap in the bid popup,
     * or from AppState.selectedBidNumber.
     */
    private String bidNumber;
    /**
     * Set only on a "0000" submit result. An empty value makes the success dialog offer the home
     * screen instead of inviting friends.
     */
    private String orderNo = "";
    /**
     * Replaced by the "type" argument in onAttach. It is compared with ServiceMode.HIGH to choose
     * between the six-attempt wording and the per-attempt wording.
     */
    private String payType = "normal";
    private String invoiceId = "";
    private String tieredTermId;
    /**
     * Filled only by updateTieredCompensate when the picked attempt count matches a tier. While
     * tieredAmount and tieredTermId are both non-empty, submitOrder sends these instead of
     * selectedTimes.
     */
    private String tieredAmount, tieredTimes;//阶梯赔付金额、次数
    /**
     * couponAmount is the amount of the committed coupon as a numeric string, "0" when none is
     * committed. couponNoSelected is the coupon number sent with the order, "" when none is
     * committed.
     */
    private String couponAmount = "0", couponNo = "", couponNoSelected = "";
    private String userType;//人员类型
    /**
     * Holds the formatted payable amount last sent to the host. It starts as orderAmount and is
     * rebuilt by the coupon and invoice handlers.
     */
    private String totalAmount = "";

    private RelativeLayout rowLayout, rowLayoutAlt;
    private PopupWindow buyCarPopup;
    /**
     * Set to 1 for a "0000" submit result and to 2 for "5008". showPaymentDialog forwards it to
     * showSuccessDialog, which picks its message text from it.
     */
    private int successType;

    private AnimatedLoadingDialog waitDialog = null;
    /**
     * Created once and reused on every confirm. onDestroyView dismisses it and drops the reference
     * so it does not outlive the view.
     */
    private PriceTimeDialog confirmDialog = null;
    private Intent intent;
    private TeamOrderConfirmationModel orderConfirmation;
    private BidNumberModel bidResult = null;
    private BidNumberModel pendingBidResult = null;
    private UserTieredValidModel tieredValid = null;

    private MyBindListModel bindList;
    private PopupWindow wheelPopup;
    private PopupWindow timesPopup;
    /**
     * Set by the InvoiceEvent handler. While true, every total is computed as orderAmount times
     * 1.08 before the coupon is subtracted.
     */
    private boolean needInvoice = false;
    private boolean initialFlag = true;
    private boolean checkedFlag = false;
    /**
     * Backs bindAdapter, so handleBindList refills it in place. validateAndConfirm reads its size
     * to choose between asking the user to pick a bid or to upload one.
     */
    private ArrayList<MyBindListModel.data> bindItems = null;
    /**
     * Created in initViews and only replaced in content by handlePendingNeeds. An empty or failed
     * response leaves the previous entries in place.
     */
    private ArrayList<MyNeedListModel.data> pendingNeeds = null;
    /**
     * Lets checkAndSubmit show the pending-renewal dialog only once per fragment instance. The
     * next submit tap goes straight to validation.
     */
    private boolean checkPending = true;

    private ProgressDialog loadingDialog;

    private PopupWindow bindPopup;
    private View bindPopupView;
    private View buyCarView;
    private PopupWindow couponPopup;
    private View couponView;

    private ListView bindListView;
    /**
     * The attempt count sent when no tier applies. It defaults to "6", which matches the fixed
     * "6次" shown in HIGH mode, where the picker row is disabled.
     */
    private String selectedTimes = "6";
    private int pendingCount = 0;
    private String dialogButtonText = "";
    private String dialogMessage = "";
    private double timesValue = 0;
    /**
     * "2" until the car brand picker returns a choice, which sets it to "1". validateAndConfirm
     * then requires carBrand to be non-empty.
     */
    private String wantBuyCar = "2";
    private String carBrand = "";
    /**
     * Read from the arguments. It switches the package detail endpoint, hides the coupon row and
     * makes coupon responses be ignored.
     */
    private boolean isDiscount = false;
    /**
     * Set when the package details include tiered compensations. It is the only gate for
     * updateTieredCompensate.
     */
    private boolean hasTieredCompensates = false;


    Unbinder unbinder;

    /**
     * Reads the order inputs from the arguments Bundle, which must be present. orderAmount must
     * parse as a double, because initViews and every pricing path call Double.valueOf on it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.packageId = this.getArguments().getString("packageId");
        this.agentId = this.getArguments().getString("agentId");
        this.orderAmount = this.getArguments().getString("orderAmount");
        this.payType = this.getArguments().getString("type");
        this.isDiscount = getArguments().getBoolean("isDiscount",false);
        // The starting total is the plain order amount, with no coupon or invoice applied yet.
        this.totalAmount = this.orderAmount;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. ButterKnife then binds the annotated fields to
        // it, and the returned Unbinder is kept for onDestroyView.
        View view = inflater.inflate(R.layout.order_confirm_fm_one, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds all popups and adapters before loading anything, so the network callbacks find their
     * lists and views ready. The loading dialog shown here is closed by the package detail
     * callback.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        //友盟分享初始化
        initShare();
        showLoading();
        loadPackageDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        // Pairs with the register call in initViews. Without it the bus would keep delivering
        // events to a fragment whose views are unbound.
        EventBus.getDefault().unregister(this);
        // Drops every request tagged TAG, so no callback from this fragment runs against the
        // destroyed view.
        DSLApplication.getRequestQueue().cancelAll(TAG);
        unbinder.unbind();

    }

    /**
     * After a login this calls onStart directly, which reloads the coupon, bid and pending-order
     * lists with the new AppState.token.
     */
    public void onEventMainThread(LoginFlag loginFlag) {
        onStart();
    }


    /**
     * Closes the loading dialog when another screen takes over. This includes the login screen
     * that gotoLogin opens right after showing it.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissLoading();
    }


    /**
     * Reloads the three user-specific lists each time the fragment becomes visible, for example on
     * return from the bid upload or invoice screens. On first start, the coupon load runs once
     * here and again from the package detail callback.
     */
    @Override
    public void onStart() {
        super.onStart();
        //可用优惠劵
        loadCoupons();
        loadBindList();
        loadPendingNeeds();
    }


    /**
     * Every row except the car brand row goes through the same gate before acting: no token leads
     * to login, no verified phone number leads to the phone screen, and user type "3" gets a
     * dialog instead of the action.
     */
    @OnClick({R.id.lay_buy_car_brand, R.id.lay_regist_argument, R.id.lay_selectbid, R.id.lay_select_times, R.id.team_layout_binding_no, R.id.lay_invoce, R.id.lay_select_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_regist_argument:
                intent = new Intent(getActivity(), ArgumentActivity.class);
                intent.putExtra("argument_code", 1);
                startActivity(intent);
                break;

            case R.id.lay_invoce:
                if (TextUtils.isEmpty(AppState.token)) {//是否是游客用户
                    gotoLogin();//跳转到登录
                    return;
                }

                if (!"".equals(AppState.phoneNumber) && AppState.phoneNumber != null) {
                    if ("3".equals(AppState.userType)) {
                        showLoginOrPendingDialog(3);//拍手不能下单
                        return;
                    }
                    intent = new Intent(getActivity(), TeamOrderConfirmation_Invoice_Activity.class);
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(getActivity(), VerificationPhoneActivity.class);  //跳转到验证手机号码界面
                    startActivity(intent1);
                }
                break;

            case R.id.lay_select_coupon:
                if (TextUtils.isEmpty(AppState.token)) {//是否是游客用户
                    gotoLogin();//跳转到登录
                    return;
                }
                if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
                    Intent intent1 = new Intent(getActivity(), VerificationPhoneActivity.class);  //跳转到验证手机号码界面
                    startActivity(intent1);
                    return;
                }

                if ("3".equals(AppState.userType)) {
                    showLoginOrPendingDialog(3);//拍手不能下单
                    return;
                }
                showCouponPopup();
                break;

            case R.id.lay_selectbid:            //标书
                if (TextUtils.isEmpty(AppState.token)) {//是否是游客用户
                    gotoLogin();//跳转到登录
                    return;
                }
                if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
                    Intent intent1 = new Intent(getActivity(), VerificationPhoneActivity.class);  //跳转到验证手机号码界面
                    startActivity(intent1);
                    return;
                }
                if ("3".equals(AppState.userType)) {
                    showLoginOrPendingDialog(3);//拍手不能下单
                    return;
                }
                showBindPopup();
                break;

            case R.id.lay_select_times:

                if (TextUtils.isEmpty(AppState.token)) {//是否是游客用户
                    gotoLogin();//跳转到登录
                    return;
                }

                if (!"".equals(AppState.phoneNumber) && AppState.phoneNumber != null) {
                    if ("3".equals(AppState.userType)) {
                        showLoginOrPendingDialog(3);//拍手不能下单
                        return;
                    }
                    // The attempt picker needs a bid first, and it checks this only through the
                    // text shown in the bid row.
                    if (TextUtils.isEmpty(team_order_select_binding.getText())) {
                        ToastUtil.showShortToast(getActivity(), "请先选择标书");
                        return;
                    }
                    showTimesPopup();
                } else {
                    Intent intent1 = new Intent(getActivity(), VerificationPhoneActivity.class);  //跳转到验证手机号码界面
                    startActivity(intent1);
                }
                break;

            //上传标书
            case R.id.team_layout_binding_no:
                if (TextUtils.isEmpty(AppState.token)) {//是否是游客用户
                    gotoLogin();//跳转到登录
                    return;
                }
                if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
                    Intent intent1 = new Intent(getActivity(), VerificationPhoneActivity.class);  //跳转到验证手机号码界面
                    startActivity(intent1);
                    return;
                }


                if ("3".equals(AppState.userType)) {
                    showLoginOrPendingDialog(3);//拍手不能下单
                    return;
                }

                // Asks the server which upload screen to open. handleBindCheck then starts that
                // screen.
                loadParameter();
                break;

            //购买车品牌
            case R.id.lay_buy_car_brand:
                // This row is not gated, so guests can also pick a car brand.
                openCarBrandPicker();
                break;
        }
    }

    //获取优惠券
    public void loadCoupons() {
        // Posts the package id and token with fixed "type" and "suitType" values and receives
        // every coupon, each flagged usable or not. The loading dialog is closed on both success
        // and error.
        Map<String, String> map = new HashMap<>();
        map.put("packageId", packageId);
        map.put("type", "1");
        map.put("suitType", "-4");
        map.put("token", AppState.token);

        GsonRequest<OrderConfirmSelectCouponModel> mGsonRequest = new GsonRequest<OrderConfirmSelectCouponModel>(Request.Method.POST, ApiUrls.orderCoupons, OrderConfirmSelectCouponModel.class, map,
                new Response.Listener<OrderConfirmSelectCouponModel>() {
                    @Override
                    public void onResponse(OrderConfirmSelectCouponModel response) {
                        // Closing the dialog here does nothing if it is already gone, because
                        // dismissLoading checks isShowing.
                        dismissLoading();
                        // Discount packages take no coupon, so nothing is selected for them.
                        if (isDiscount) {
                            return;
                        }
                        // A refresh applies the coupons while nothing is selected or the selected
                        // coupon is no longer usable. handleCouponResult selects the first usable
                        // coupon, so later refreshes from onStart keep a choice that is still valid.
                        int selected = usableCouponAdapter.getSelectedPosition();
                        if (selected < 0 || !isSelectedCouponStillUsable(response)) {
                            if (selected >= 0) {
                                // Deselects the stale row and clears both lists and the price
                                // discount, so handleCouponResult starts from no coupon.
                                clearSelectedCoupon(selected);
                            }
                            handleCouponResult(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        mGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

    /**
     * Returns true only for a "0000" response with data in which an entry marked suitable "0" has
     * the committed couponNoSelected. A tap in the popup that was never submitted does not count.
     */
    private boolean isSelectedCouponStillUsable(OrderConfirmSelectCouponModel response) {
        if (response == null || !"0000".equals(response.getErrorCode()) || response.getData() == null) {
            return false;
        }
        for (OrderConfirmSelectCouponModel.DataEntity dataEntity : response.getData()) {
            if ("0".equals(dataEntity.getSuitable()) && couponNoSelected.equals(dataEntity.getCouponNo())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Undoes a committed coupon. The adapter row is toggled off, the amount goes back to "0", and
     * the total is recomputed from orderAmount alone. For example, 100 with an invoice gives 100 ×
     * 1.08 = "108", and without one gives "100".
     */
    private void clearSelectedCoupon(int selected) {
        usableCouponAdapter.toggleSelection(selected);
        couponNoSelected = "";
        couponAmount = "0";
        usableCoupons.clear();
        unusableCoupons.clear();
        usableCouponAdapter.notifyDataSetChanged();
        unusableCouponAdapter.notifyDataSetChanged();
        couponTips.setVisibility(View.GONE);
        txt_showcoupon_num.setVisibility(View.GONE);
        team_order_select_coupon_num.setText("");
        if (needInvoice) {
            totalAmount = priceFormat.format(Double.valueOf(orderAmount) * 1.08);
        } else {
            totalAmount = priceFormat.format(Double.valueOf(orderAmount));
        }
        orderListener.showMessage(totalAmount);
    }

    //优惠券
    private void handleCouponResult(OrderConfirmSelectCouponModel response) {

        // Any exception inside this block is swallowed, including one thrown part way through
        // after the lists were cleared. The coupon state then stays as far as it got.
        try {
            // A "0000" result with a non-empty list rebuilds both lists. Any other response only
            // switches to the usable tab with a count-free title.
            if (response != null && "0000".equals(response.getErrorCode()) && response.getData().size() > 0) {
                this.usableCoupons.clear();
                this.unusableCoupons.clear();
                for (OrderConfirmSelectCouponModel.DataEntity dataEntity : response.getData()) {
                    // For type "3" coupons the amount is derived from the package price, so
                    // orderConfirmation must already be loaded. The saving is price − price ×
                    // discount / 10, rounded half-up to two places. For example, a price of 300
                    // with discount 8.5 gives 300 − 255 = 45.00.
                    if("3".equals(dataEntity.getCoupon().getType())){
                        BigDecimal discountAmount = new BigDecimal("0");
                        BigDecimal confirmAmount = new BigDecimal(orderConfirmation.getData().getPackageAmount());
                        discountAmount =confirmAmount.subtract(confirmAmount.multiply(new BigDecimal(dataEntity.getCoupon().getDiscount()))
                                .divide(new BigDecimal("10"))).setScale(2,BigDecimal.ROUND_HALF_UP);
                        dataEntity.getCoupon().setAmount(discountAmount.toString());
                    }
                    // Entries whose suitable flag is "0" go to the usable list. Every other value
                    // goes to the unusable one.
                    if ("0".equals(dataEntity.getSuitable())) {
                        this.usableCoupons.add(dataEntity);
                    } else {
                        this.unusableCoupons.add(dataEntity);
                    }
                }

                if (this.usableCoupons.size() > 0) {
                    this.emptyCouponLayout.setVisibility(View.GONE);
                    this.usableTitle.setText("可用优惠券(" + this.usableCoupons.size() + ")");
                    // Preselects the first usable coupon and commits it at once. The committed
                    // number is what later refreshes check in isSelectedCouponStillUsable.
                    this.usableCouponAdapter.toggleSelection(0);
                    this.txt_showcoupon_num.setVisibility(View.VISIBLE);
                    this.couponTips.setVisibility(View.VISIBLE);
                    this.couponTips.setText(Html.fromHtml("您已选中优惠券1张，共可抵用 <font color='#FF8901'>¥" + priceFormat.format(Double.valueOf(this.usableCoupons.get(0).getCoupon().getAmount())) + "</font>"));
                    this.couponNoSelected = this.usableCoupons.get(0).getCouponNo();
                    this.couponAmount = this.usableCoupons.get(0).getCoupon().getAmount();
                    this.team_order_select_coupon_num.setText(Html.fromHtml("- ¥ " + priceFormat.format(Double.valueOf(couponAmount))));

                    // For example, orderAmount 100 with a 20 coupon gives 100 × 1.08 − 20 = 88
                    // ("88") with an invoice, and 80 ("80") without one.
                    if(needInvoice) {
                        totalAmount = priceFormat.format(Double.valueOf(orderAmount) * 1.08 - Double.valueOf(couponAmount));
                    }else {
                        totalAmount = priceFormat.format(Double.valueOf(orderAmount) - Double.valueOf(couponAmount));
                    }
                    orderListener.showMessage(totalAmount);
                } else {
                    this.usableTitle.setText("可用优惠券");
                }
                // The popup opens on the usable tab after each rebuild, whichever tab was showing
                // before.
                showUsableCoupons();
                this.usableCouponAdapter.notifyDataSetChanged();
                this.unusableCouponAdapter.notifyDataSetChanged();
            } else {
                showUsableCoupons();
                this.usableTitle.setText("可用优惠券");
            }
        } catch (Exception ignored) {

        }
    }

    //显示可用优惠券
    private void showUsableCoupons() {
        // Highlights the usable tab and list and hides the other. The empty placeholder is shown
        // only when the visible list has no entries.
        this.usableTitle.setTextColor(Color.parseColor("#333333"));
        this.unusableTitle.setTextColor(Color.parseColor("#999999"));
        this.usableLine.setVisibility(View.VISIBLE);
        this.unusableLine.setVisibility(View.GONE);
        this.usableListView.setVisibility(View.VISIBLE);
        this.unusableListView.setVisibility(View.GONE);
        if (this.usableCoupons.size() > 0) {
            this.emptyCouponLayout.setVisibility(View.GONE);
        } else {
            this.emptyCouponLayout.setVisibility(View.VISIBLE);
        }
    }

    //不可用优惠券
    private void showUnusableCoupons() {
        // The mirror of showUsableCoupons for the unusable tab. Coupons shown here cannot be
        // selected, because only the usable list has an item listener.
        this.usableTitle.setTextColor(Color.parseColor("#999999"));
        this.unusableTitle.setTextColor(Color.parseColor("#333333"));
        this.usableLine.setVisibility(View.GONE);
        this.unusableLine.setVisibility(View.VISIBLE);
        this.usableListView.setVisibility(View.GONE);
        this.unusableListView.setVisibility(View.VISIBLE);
        if (this.unusableCoupons.size() > 0) {
            this.emptyCouponLayout.setVisibility(View.GONE);
        } else {
            this.emptyCouponLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a non-cancelable dialog. Its first button leads to showPaymentDialog with the given
     * amount, and the second just closes it.
     */
    public void showPayConfirm(final String payMoney) {
        final ShareImageDialog dialog = new ShareImageDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setButtons(new DialogClickListener() {
            @Override
            public void onClick() {
                showPaymentDialog(payMoney);
                dialog.dismiss();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });

    }

    //提示登录或拍手不能下单
    private void showLoginOrPendingDialog(final int flag) {

        // Only flags 1 and 3 set the text. Any other flag reuses the message and button text left
        // over from the previous call.
        if (flag == 1) {
            dialogMessage = "您还未登录,是否立即登录";
            dialogButtonText = "去登录";
        } else if (flag == 3) {
            dialogMessage = "拍手不能下单";
            dialogButtonText = "确定";
        }

        final MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.setContent(dialogMessage)
                .showTopImage()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButton1Text("取消")
                .setButton2Text(dialogButtonText);

        // Both dialog buttons dismiss it. The right button also opens the login screen, but only
        // for flag 1, after setting the login source to 0.
        dialog.setButtonListeners(new DialogClickListener() {
                     @Override
                     public void onClick() {
                         // The left button dismisses this dialog and asks the host view to
                         // refresh.
                         dialog.dismiss();
                         orderListener.refreshData();
                     }
                 },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        if (flag == 1) {
                            intent = new Intent(getActivity(), LoginActivity.class);
                            AppState.loginSource = 0;//登录来源  主界面
                            startActivity(intent);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        if (flag == 3) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                        }
                    }
                });
    }

    /**
     * Shows the red packet with successType. Either button closes it and continues to the success
     * dialog for that same type.
     */
    public void showPaymentDialog(final String cashCoupon2) {
        final RedPacketDialog dialog = new RedPacketDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.showRedPacket(cashCoupon2, "" + successType);
        dialog.setButtons(new DialogClickListener() {
                     @Override
                     public void onClick() {
                         dialog.dismiss();
                         showSuccessDialog(successType);
                     }
                 },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        showSuccessDialog(successType);
                    }
                });

    }

    //检查是否完成手机验证
    public void checkPhoneVerified() {
        // Opens phone verification when no phone number is stored. For user type "3" it shows the
        // cannot-order dialog instead.
        if (!"".equals(AppState.phoneNumber) && AppState.phoneNumber != null) {
            if ("3".equals(AppState.userType)) {
                showLoginOrPendingDialog(3);//拍手不能下单
            }
        } else {
            Intent intent = new Intent(getActivity(), VerificationPhoneActivity.class);  //跳转到验证手机号码界面
            startActivity(intent);
        }
    }

    /**
     * Shows the loading dialog and posts the token. The callbacks close it and, on success, route
     * to handleBindCheck.
     */
    public void loadParameter() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", AppState.token);
        GsonRequest<Voice_Model> mGsonRequest = new GsonRequest<>(Request.Method.POST, "https://m.service.example//parameter/queryParameter.do?channel=android", Voice_Model.class, map,
                new Response.Listener<Voice_Model>() {
                    @Override
                    public void onResponse(Voice_Model response) {
                        dismissLoading();
                        handleBindCheck(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        mGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

    //我的标书列表
    public void loadBindList() {
        // No loading dialog is opened here, but the callbacks still call dismissLoading, which may
        // close one opened by another load.
        Map<String, String> map = new HashMap<>();
        map.put("token", AppState.token);
        GsonRequest<MyBindListModel> mGsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.myBindList, MyBindListModel.class, map,
                new Response.Listener<MyBindListModel>() {
                    @Override
                    public void onResponse(MyBindListModel response) {
                        dismissLoading();
                        // Stored in a field because handleBindResult and handleBindList read it
                        // from there.
                        bindList = response;
                        handleBindResult();
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        mGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

    //有可用标书界面
    public void handleBindList() {
        // Refills the adapter-backed list in place and notifies the adapter, so the bid popup
        // shows the new entries.
        bindItems.clear();
        bindItems.addAll(bindList.getData());
        bindAdapter.notifyDataSetChanged();
        if (bindItems.size() > 0) {
            team_layout_binding_no.setVisibility(View.GONE);

            this.team_layout_binding_yes.setVisibility(View.VISIBLE);
            orderListener.setLoading(true);
            try {
                // A bid stored earlier in AppState.selectedBidNumber takes priority over the first
                // bid in the list. A successful "0000" submit clears it.
                if (!"".equals(AppState.selectedBidNumber) && AppState.selectedBidNumber != null) {
                    bidNumber = AppState.selectedBidNumber;
                } else {
                    bidNumber = bindItems.get(0).getBidNumber();
                }
                this.team_order_select_binding.setText(bidNumber);
            } catch (NullPointerException e) {
                this.bidNumber = this.bindItems.get(0).getBidNumber();
            }
        } else {
            team_layout_binding_no.setVisibility(View.VISIBLE);
            this.team_layout_binding_yes.setVisibility(View.GONE);
            orderListener.setLoading(false);
        }
        // The last setLoading call here depends only on the package's userType, so it replaces the
        // value set above for either list size.
        if ("3".equals(userType)) {
            showLoginOrPendingDialog(3);//拍手不能下单
            orderListener.setLoading(false);
        } else {
            orderListener.setLoading(true);
        }
    }

    //根据返回结果选择上传标书的界面
    public void handleBindCheck(Voice_Model result) {

        // A "0000" result with data "1" opens SelectBidActivity and data "3" opens
        // OcrAddBidActivity. Any other data, a failure code or an exception opens
        // CreateNewBindActivity. Each route passes addType "finish".
        try {
            if ("0000".equals(result.getErrorCode())) {
                if ("1".equals(result.getData())) {
                    intent = new Intent(getActivity(), SelectBidActivity.class);
                    intent.putExtra("addType", "finish");
                    startActivity(intent);
                } else if ("3".equals(result.getData())) {
                    Intent intent = new Intent(getActivity(), OcrAddBidActivity.class);
                    intent.putExtra("addType", "finish");
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), CreateNewBindActivity.class);
                    intent.putExtra("addType", "finish");
                    startActivity(intent);
                }
            } else {
                intent = new Intent(getActivity(), CreateNewBindActivity.class);
                intent.putExtra("addType", "finish");
                startActivity(intent);
            }
        } catch (Exception e) {
            intent = new Intent(getActivity(), CreateNewBindActivity.class);
            intent.putExtra("addType", "finish");
            startActivity(intent);
        }
    }

    //获取套餐信息
    public void loadPackageDetail() {
        // The discount flag picks between two package endpoints. Both responses are parsed into
        // the same model.
        Map<String, String> map = new HashMap<>();
        map.put("packageId", this.packageId);
        map.put("token", AppState.token);
        String url =  this.isDiscount?"https://m.service.example//agent/agentPackageDiscountInfo.do?channel=android":ApiUrls.packageInfo;
        GsonRequest<TeamOrderConfirmationModel> mGsonRequest = new GsonRequest<>(Request.Method.POST, url, TeamOrderConfirmationModel.class, map,
                new Response.Listener<TeamOrderConfirmationModel>() {
                    @Override
                    public void onResponse(TeamOrderConfirmationModel response) {
                        // The coupon request is queued before orderConfirmation is assigned.
                        // Volley delivers responses on the main thread, so the coupon callback
                        // runs only after this one has stored the package that type "3" coupons
                        // need.
                        loadCoupons();
                        dismissLoading();
                        orderConfirmation = response;
                        handlePackageInfo();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        mGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

    public void handlePackageDetail() {
        // Copies the amounts used by the confirm dialog and by submitOrder, and reports a page
        // view with the package id, name and team id.
        this.userType = this.orderConfirmation.getData().getUserType();
        this.packageAmount = this.orderConfirmation.getData().getPackageAmount();
        this.compensateAmount = this.orderConfirmation.getData().getCompensateAmount();
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();

        JSONObject attributes = new JSONObject();
        try {
            attributes.put("PackageID", this.orderConfirmation.getData().getPackageId());
            attributes.put("PackageName", this.orderConfirmation.getData().getPackageName());
            attributes.put("TeamID", this.orderConfirmation.getData().getAgentId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        growingIO.track("PackagsDetailPageView", attributes);
        // When compensateAmount is null, Double.valueOf throws NullPointerException. The catch
        // then leaves the payment text as it was.
        try {
            if (ServiceMode.HIGH.getName().equals(this.payType)) {
                this.teamorder_txt_single_payment.setText(Html.fromHtml("6次不中赔<font color='#FF8901'>" + priceFormat.format(Double.valueOf(this.compensateAmount)) + "</font>元"));
            } else {
                this.teamorder_txt_single_payment.setText(Html.fromHtml("每次不中赔<font color='#FF8901'>" + priceFormat.format(Double.valueOf(this.compensateAmount)) + "</font>元"));
            }
        } catch (NullPointerException ignored) {

        }
        List<TeamPackageListModel.data.tieredCompensates> tieredCompensates = this.orderConfirmation.getData().getTieredCompensates();
        // With tiers, the amount is shown as a placeholder until an attempt count is picked, and
        // the picker lists tier counts instead of the fixed 1 to 6.
        if (tieredCompensates != null && tieredCompensates.size() > 0) {
            this.teamorder_txt_single_payment.setText(Html.fromHtml("每次不中赔<font color='#FF8901'>——</font>元"));
            fillTimesWheel(tieredCompensates);
            hasTieredCompensates = true;
        }
    }

    public void handlePackageInfo() {
        // A success code stores the package data. Any other code shows the server's message and
        // leaves the amounts unset.
        if ("0000".equals(this.orderConfirmation.getErrorCode())) {
            handlePackageDetail();
        } else {
            ToastUtil.showShortToast(getActivity(), this.orderConfirmation.getErrorMsg());
        }
    }


    private void handlePendingNeeds(MyNeedListModel response) {
        try {
            // The list is replaced only when the response has at least one entry. A null data list
            // throws into the ignored catch.
            if (response != null && !"".equals(response) && response.getData().size() > 0) {
                this.pendingNeeds.clear();
                this.pendingNeeds.addAll(response.getData());
            }
        } catch (Exception ignored) {

        }
    }

    public void handleBindResult() {
        // Code "9003" is dropped without a message. Every other non-"0000" code shows the server
        // message.
        if ("0000".equals(this.bindList.getErrorCode())) {
            handleBindList();
        } else if (!"9003".equals(this.bindList.getErrorCode())) {
            ToastUtil.showShortToast(getActivity(), this.bindList.getErrorMsg());
        }
    }

    //下单
    public void submitOrder() {
        // Builds the order from the fields the pickers filled. The wait dialog opened by the
        // confirm button is closed in both callbacks.
        Map<String, String> map = new HashMap<>();
        map.put("packageId", this.packageId);
        map.put("bidNumber", this.bidNumber);

        // A matched tier sends its own count, amount and id. Otherwise the plain selectedTimes
        // value is sent, for example "6" in HIGH mode.
        if (!TextUtils.isEmpty(this.tieredAmount) && !TextUtils.isEmpty(this.tieredTermId)) {
            map.put("orderTimes", this.tieredTimes);
            map.put("tieredAmount", this.tieredAmount);
            map.put("tieredTermId", this.tieredTermId);
        } else {
            map.put("orderTimes", this.selectedTimes);
        }

        // Sent as the text "true" or "false". invoiceId is "" until an InvoiceEvent provides one.
        map.put("needInvoice",needInvoice+"");
        map.put("invoiceId",invoiceId);
        // An empty string here means no coupon, as set by clearSelectedCoupon, the popup submit
        // with nothing selected, or the initial value.
        map.put("couponNo", this.couponNoSelected);

        //购买车品牌
        map.put("favoriteCar", carBrand);
        // When no brand was picked, carBrand is "" and wantBuyCar stays "2".
        map.put("wantBuyCar", wantBuyCar);

        map.put("token", AppState.token);
        map.put("reSubmit", "choosePackage");
        map.put("latitude", AppState.latitude);
        map.put("longitude", AppState.longitude);
        GsonRequest<BidNumberModel> mGsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.submitPackageOrder, BidNumberModel.class, map,
                response -> {
                    dismissWaitDialog();
                    bidResult = response;
                    handleSubmitResult();
                }, error -> {
            dismissWaitDialog();
            ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
        });
        mGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

    public void handleSubmitResult() {
        // Four outcomes: "0000" is a placed order, "5006" shows the insufficient-attempts dialog,
        // "5008" is a second success path with successType 2, and anything else shows the server
        // message.
        if ("0000".equals(this.bidResult.getErrorCode())) {
            try {
                AnalyticsReporter.trackOrder(this.bidResult.getData().getOrderNo());
            } catch (Exception ignored) {

            }
            this.orderConfirmListener.onLoadingChanged(false);
            // A null or empty order number leaves orderNo as "". The success dialog then offers
            // the home screen instead of a share.
            if (this.bidResult.getData().getOrderNo() != null && !"".equals(this.bidResult.getData().getOrderNo())) {
                this.orderNo = this.bidResult.getData().getOrderNo();
            } else {
                this.orderNo = "";
            }
            // Clears the remembered bid so the next order starts from the first bid in the list.
            AppState.selectedBidNumber = "";
            this.successType = 1;

            //1：已激活
            if (bidResult.getData().getActivated() != null &&  !"1".equals(bidResult.getData().getActivated())) {
                // The activation page opens when the activated flag is present and not "1". A null
                // flag goes to the plain success page.
                intent = new Intent(getActivity(), OrderSuccPageActivationActivity.class);
                intent.putExtra("bidNumber", bidNumber);
                startActivity(intent);
            } else {
                intent = new Intent(getActivity(), OrderSuccPageActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
            orderListener.refreshData();
        } else if ("5006".equals(this.bidResult.getErrorCode())) {
            showInsufficientTimesDialog();
        } else if ("5008".equals(this.bidResult.getErrorCode())) {
            try {
                AnalyticsReporter.trackOrder(this.bidResult.getData().getOrderNo());
            } catch (Exception ignored) {

            }
            // Unlike "0000", this path keeps orderNo and AppState.selectedBidNumber as they were
            // and does not call onLoadingChanged. It also asks the activation page to show the
            // application time.
            this.successType = 2;
            //1：已激活
            if (bidResult.getData().getActivated() != null &&  !"1".equals(bidResult.getData().getActivated())) {
                intent = new Intent(getActivity(), OrderSuccPageActivationActivity.class);
                intent.putExtra("bidNumber", bidNumber);
                intent.putExtra("ShowAppliTime",true);
                startActivity(intent);
            } else {
                intent = new Intent(getActivity(), OrderSuccPageActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
            orderListener.refreshData();
        } else {
            ToastUtil.showShortToast(getActivity(), this.bidResult.getErrorMsg());
        }
    }

    public void loadPendingNeeds() {
        // Failures only show a toast, leaving pendingNeeds as it was. An empty list never triggers
        // the pending dialog in checkAndSubmit.
        Map<String, String> map = new HashMap<>();
        map.put("token", AppState.token);
        GsonRequest<MyNeedListModel> mGsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.myNeedList, MyNeedListModel.class, map,
                new Response.Listener<MyNeedListModel>() {
                    @Override
                    public void onResponse(MyNeedListModel response) {
                        handlePendingNeeds(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        mGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

    private void fillTimesWheel(List<TeamPackageListModel.data.tieredCompensates> tieredCompensates) {
        // One wheel item per tier, in list order, with the last marked as the maximum. For
        // example, tiers with packageTimes 2, 4 and 6 give "2次", "4次", "6次(最多)".
        this.timesWheel.clearItems();
        for (int i = 1; i <= tieredCompensates.size(); i++) {
            if (i == tieredCompensates.size()) {
                this.timesWheel.addItem(tieredCompensates.get(i - 1).getPackageTimes() + "次(最多)");
            } else {
                this.timesWheel.addItem(tieredCompensates.get(i - 1).getPackageTimes() + "次");
            }
        }
    }

    public void fillFixedTimesWheel() {
        // The default wheel when there are no tiers: "1次" to "5次", then "6次(最多)".
        this.timesWheel.clearItems();
        for (int i = 1; i <= 6; i++) {
            if (i == 6) {
                this.timesWheel.addItem(i + "次(最多)");
            } else {
                this.timesWheel.addItem(i + "次");
            }
        }
    }

    public void checkAndSubmit() {
        // Same gate as the row taps, followed by a one-time check for pending renewals before the
        // order fields are validated.
        if (TextUtils.isEmpty(AppState.token)) {
            gotoLogin();
        } else if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
            startActivity(new Intent(getActivity(), VerificationPhoneActivity.class));
        } else if ("3".equals(AppState.userType)) {
            showLoginOrPendingDialog(3);//拍手不能下单
        } else if (this.checkPending && this.pendingNeeds.size() > 0) {
            // Cleared before the dialog opens. Choosing to continue and tapping submit again
            // therefore goes straight to validateAndConfirm.
            this.checkPending = false;
            showPendingOrderDialog();
        } else {
            validateAndConfirm();
        }
    }

    public void setTeamOrderView(OrderConfirmView orderConfirmView) {
        // Must run before the fragment reaches onActivityCreated, because initViews calls
        // showMessage on this listener.
        this.orderListener = orderConfirmView;
    }

    //验证标书和团队套餐
    public void validateAndConfirm() {

        // Checks run in order (bid, attempts, car brand) and only the first missing one is
        // reported.
        if (TextUtils.isEmpty(this.team_order_select_binding.getText())) {
            if (this.bindItems.size() > 0) {
                ToastUtil.showShortToast(getActivity(), "请选择标书");
            } else {
                ToastUtil.showShortToast(getActivity(), "请上传标书");
            }
        } else if (TextUtils.isEmpty(this.team_order_select_times.getText())) {
            ToastUtil.showShortToast(getActivity(), "请选择代拍次数");
        } else if (("1".equals(this.wantBuyCar) && TextUtils.isEmpty(carBrand))) {
            // A brand is required only after the picker has set wantBuyCar to "1".
            ToastUtil.showShortToast(getActivity(), "请选择车辆品牌");
        } else {
            if (ServiceMode.HIGH.getName().equals(payType)) {
                // HIGH mode needs at least six attempts. selectedTimes must parse as an integer,
                // and its default "6" passes.
                if (Integer.valueOf(selectedTimes) >= 6) {
                    showConfirmDialog();
                } else {
                    ToastUtil.showShortToast(getActivity(), "标书可用次数小于6次");
                }
            } else {
                showConfirmDialog();
            }
        }
    }

    //确认下单
    public void showConfirmDialog() {
        // The dialog shows the attempt text exactly as it appears in the row, the package price
        // and the compensation wording.
        String timesMessage = this.team_order_select_times.getText().toString();
        String message01 = this.priceFormat.format(Double.valueOf(packageAmount)) + "元";
        String message02 = "";
        // Only these four exact strings count as no compensation. Other amounts are formatted with
        // the mode's wording, for example "每次不中赔50元".
        if ("0".equals(compensateAmount) || "0.0".equals(compensateAmount) || "0.00".equals(compensateAmount) || "0.0000".equals(compensateAmount)) {
            message02 = "无赔付";
        } else {
            if (ServiceMode.HIGH.getName().equals(payType)) {
                message02 = "6次不中赔" + priceFormat.format(Double.valueOf(compensateAmount)) + "元";
            } else {
                message02 = "每次不中赔" + priceFormat.format(Double.valueOf(compensateAmount)) + "元";
            }
        }

        // The dialog is reused across confirms. Its text and both listeners are set again on each
        // show, so they reflect the current fields.
        if (this.confirmDialog == null) {
            this.confirmDialog = new PriceTimeDialog(getActivity());
        }
        this.confirmDialog.show();
        this.confirmDialog.setPrice(message01)
                .setTime(timesMessage)
                .setPfText(message02)
                .setButton1Text("取消")
                .setButton2Text("确认");
        this.confirmDialog.setButtonListeners(new DialogClickListener() {
                                 @Override
                                 public void onClick() {
                                     if (confirmDialog != null) {
                                         confirmDialog.dismiss();
                                     }
                                 }
                             },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        // The wait dialog opens before the request is sent, and the submitOrder
                        // callbacks close it.
                        showWaitDialog();
                        trackPackageSubmit();
                        submitOrder();
                    }
                });
    }

    private void trackPackageSubmit() {
        // Records the submitted package with invoice and car choices, the payment text currently
        // shown and the order amount.
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject attributes = new JSONObject();
        try {
            attributes.put("PackageID", this.packageId);
            attributes.put("PackageName", this.orderConfirmation.getData().getPackageName());
            attributes.put("TeamID", this.orderConfirmation.getData().getAgentId());
            if(needInvoice){
                attributes.put("MakeInvoice","是");
            }else {
                attributes.put("MakeInvoice","否");
            }
            if("1".equals(wantBuyCar)){
                attributes.put("BuyCar", "是");
                attributes.put("CarBrand",carBrand);
            }else {
                attributes.put("BuyCar", "否");
            }
            attributes.put("Pay", teamorder_txt_single_payment.getText().toString());
            attributes.put("OrderAmout", orderAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        growingIO.track("PackageSubmit", attributes);
    }

    public void showPendingOrderDialog() {
        // The left button only closes the dialog. The right one opens the pending list or the
        // single pending order.
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.show();
        dialog.setContent("您还有待续标订单未处理<br>请先处理待续标订单")
                .showTopImage()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_wait))
                .setButton1Text("继续下单")
                .setButton2Text("去续标");

        dialog.setButtonListeners(new DialogClickListener() {
                     @Override
                     public void onClick() {
                         if (dialog != null) {
                             dialog.dismiss();
                         }
                     }
                 },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // With more than one pending order the user goes to the list screen.
                        // Otherwise the first order's details are passed as extras.
                        if (OrderConfirmFM_One.this.pendingNeeds.size() > 1) {
                            Intent intent = new Intent(getActivity(), MyNeedNewActivity.class);
                            intent.putExtra("isNeedRequst", false);
                            startActivity(intent);
                        } else {
                            // An empty pendingNeeds makes get(0) throw, and the catch ignores it,
                            // so nothing opens.
                            try {
                                Intent intent = new Intent(getActivity(), MyNeedOrderDetailActivity.class);
                                intent.putExtra("bidNumber", OrderConfirmFM_One.this.pendingNeeds.get(0).getBidNumber());
                                intent.putExtra("demandStatus", OrderConfirmFM_One.this.pendingNeeds.get(0).getDemandStatus());
                                intent.putExtra("payStatus", OrderConfirmFM_One.this.pendingNeeds.get(0).getPayStatus());
                                intent.putExtra("demandid", OrderConfirmFM_One.this.pendingNeeds.get(0).getDemandId());
                                intent.putExtra("demandamount", OrderConfirmFM_One.this.pendingNeeds.get(0).getDemandAmount());
                                intent.putExtra("checkStatus", OrderConfirmFM_One.this.pendingNeeds.get(0).getCheckStatus());
                                intent.putExtra("ordertype", OrderConfirmFM_One.this.pendingNeeds.get(0).getOrderType());
                                intent.putExtra("invoiceId", OrderConfirmFM_One.this.pendingNeeds.get(0).getInvoiceId());
                                intent.putExtra("orderid", OrderConfirmFM_One.this.pendingNeeds.get(0).getOrderId());
                                startActivity(intent);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });

    }

    private void showSuccessDialog(int values) {
        // successType 1 and 2 choose between two message strings. The right button in every case
        // opens the account tab.
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.show();
        dialog.setTitle("下单成功").setButton2Text("我的账户");
        // shareInvite runs here, before the dialog's left button can call mShareAction.open, which
        // needs the share action this builds.
        if ("".equals(OrderConfirmFM_One.this.orderNo)) {
            dialog.setButton1Text("首页");
        } else {
            shareInvite();
            dialog.setButton1Text("邀请好友");
        }
        if (values == 1) {
            dialog.setContent(getResources().getString(R.string.success_teamorderdetail_dialog__msg));
        } else {
            dialog.setContent(getResources().getString(R.string.success_teamorderdetail_dialog__msg2));
        }

        dialog.setButtonListeners(new DialogClickListener() {
                     @Override
                     public void onClick() {
                         dialog.dismiss();
                         // With no order number the left button opens the main screen on tab 1 and
                         // asks the host to refresh. Otherwise it opens the share board with round
                         // icons.
                         if ("".equals(OrderConfirmFM_One.this.orderNo)) {
                             Intent intent = new Intent(getActivity(), MainActivity.class);
                             AppState.mainTabIndex = 1;
                             startActivity(intent);
                             orderListener.refreshData();
                         } else {
                             ShareBoardConfig config = new ShareBoardConfig();
                             config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                             mShareAction.open(config);
                         }
                     }
                 },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        AppState.mainTabIndex = 4;
                        startActivity(intent);
                        orderListener.refreshData();
                    }
                });

    }

    //标书次数不足
    public void showInsufficientTimesDialog() {
        // Shown for submit code "5006". The right button opens the main screen on tab 2, sub-tab
        // 1, through AppState.
        final MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.setContent("您的标书次数不足，无法下此套餐，请选择团队重新下单！")
                .showTopImage()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButton1Text("取消")
                .setButton2Text("去下单");

        dialog.setButtonListeners(new DialogClickListener() {
                     @Override
                     public void onClick() {
                         if (dialog != null) {
                             dialog.dismiss();
                         }
                     }
                 },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        AppState.mainTabIndex = 2;
                        AppState.mainSubTabIndex = 1;
                        intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                    }
                });
    }

    public void showWaitDialog() {
        // Built once on first use. A back press can cancel it, but a touch outside cannot.
        if (this.waitDialog == null) {
            this.waitDialog = new AnimatedLoadingDialog(getActivity());
            this.waitDialog.setCanceledOnTouchOutside(false);
            this.waitDialog.setCancelable(true);
        }
        this.waitDialog.show();
    }

    public void dismissWaitDialog() {
        if (this.waitDialog != null) {
            this.waitDialog.dismiss();
        }
    }

    public void showLoading() {
        // Built once and reused. The callbacks and onPause close it through dismissLoading.
        if (this.loadingDialog == null) {
            this.loadingDialog = new ProgressDialog(getActivity());
            this.loadingDialog.setMessage("加载中...");
            this.loadingDialog.setCancelable(true);
        }
        this.loadingDialog.show();
    }

    public void dismissLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public void gotoLogin() {
        // The loading dialog stays up until onPause, when the login flow covers this screen.
        showLoading();

        // A stored address selects the one-pass login. Otherwise the prefetch flow runs first.
        if (!TextUtils.isEmpty(AppState.address)) {
            LoginNavigator.onePassLogin(getActivity());
        } else {
            LoginNavigator.prefetchAndLogin(getActivity());
        }

    }

    public void setOrderListener(OrderConfirmListener orderConfirmListener) {
        // Must be set before an order succeeds or a tier is picked, because both paths call this
        // listener.
        this.orderConfirmListener = orderConfirmListener;
    }

    public void initViews() {
        AppState.loginSource = 0;
        // Registered here and unregistered in onDestroyView, so the onEventMainThread handlers
        // receive events only while the view exists.
        EventBus.getDefault().register(this);

        // totalAmount still equals orderAmount here, so the host first sees the plain order
        // amount.
        orderListener.showMessage(priceFormat.format(Double.valueOf(totalAmount)));

        //schedule picker
        this.timesPickerView = LayoutInflater.from(getActivity()).inflate(R.layout.whellview_team_order, null);
        //优惠券
        this.pendingNeeds = new ArrayList<>();
        // These lists are created before their adapters and before onStart starts any load. The
        // response handlers fill them in place.
        this.dataEntities = new ArrayList<>();
        this.usableCoupons = new ArrayList<>();
        this.unusableCoupons = new ArrayList<>();

        // One adapter class serves both tabs. The boolean passed at construction sets the usable
        // one apart from the display-only one.
        this.usableCouponAdapter = new CouponSelectAdapter(this.usableCoupons, getActivity(),true);
        this.unusableCouponAdapter = new CouponSelectAdapter(this.unusableCoupons, getActivity(),false);

        this.couponView = LayoutInflater.from(getActivity()).inflate(R.layout.orderconfirm_showcoupon, null);
        this.closeImage = couponView.findViewById(R.id.img_close);
        this.usableTab = couponView.findViewById(R.id.lay_use);
        this.unusableTab = couponView.findViewById(R.id.lay_nouse);
        this.usableTitle = couponView.findViewById(R.id.txt_use_title);
        this.unusableTitle = couponView.findViewById(R.id.txt_nouse_title);
        this.usableLine = couponView.findViewById(R.id.view_use_line);
        this.unusableLine = couponView.findViewById(R.id.view_nouse_line);
        this.couponTips = couponView.findViewById(R.id.txt_secoutips);
        this.submitCouponButton = couponView.findViewById(R.id.btn_submit_coupon);
        this.usableListView = couponView.findViewById(R.id.xListView_use);
        this.unusableListView = couponView.findViewById(R.id.xListView_nouse);
        this.emptyCouponLayout = couponView.findViewById(R.id.layEmptyCoupon);

        this.usableListView.setAdapter(this.usableCouponAdapter);
        this.unusableListView.setAdapter(this.unusableCouponAdapter);


        //pull refresh false
        this.usableListView.setPullLoadEnable(false);
        this.usableListView.setPullRefreshEnable(false);
        this.usableListView.setFocusable(true);
        this.unusableListView.setPullLoadEnable(false);
        this.unusableListView.setPullRefreshEnable(false);
        this.unusableListView.setFocusable(true);

        //可用优惠券监听
        this.usableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter index is the clicked list position minus one, so position 1 maps to
                // usableCoupons[0]. An out-of-range index throws into the ignored catch.
                int postion = i - 1;
                try {
                    // The tip is hidden when the tapped row is the one already selected and shows
                    // the new amount otherwise, matching the toggleSelection call that follows.
                    if (postion == usableCouponAdapter.getSelectedPosition()) {
                        couponTips.setVisibility(View.GONE);
                    } else {
                        couponTips.setVisibility(View.VISIBLE);
                        couponTips.setText(Html.fromHtml("您已选中优惠券1张，共可抵用 <font color='#FF8901'>¥" + priceFormat.format(Double.valueOf(usableCoupons.get(postion).getCoupon().getAmount())) + "</font>"));
                    }
                    usableCouponAdapter.toggleSelection(postion);
                } catch (Exception ignored) {

                }
            }
        });

        //优惠券提交
        submitCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponPopup.dismiss();

                // The adapter's current selection is committed only here. Closing the popup any
                // other way keeps the previously committed coupon and total.
                int position = usableCouponAdapter.getSelectedPosition();
                // No selection removes the coupon discount. The total becomes orderAmount, times
                // 1.08 when an invoice is chosen.
                if (position < 0) {
                    couponNoSelected = "";
                    couponAmount = "0";
                    txt_showcoupon_num.setVisibility(View.GONE);
                    team_order_select_coupon_num.setText("");
                    if(needInvoice){
                        totalAmount = priceFormat.format(Double.valueOf(orderAmount) * 1.08);
                    }else {
                        totalAmount = priceFormat.format(Double.valueOf(orderAmount));
                    }
                    orderListener.showMessage(totalAmount);
                } else {
                    // The tab only shows the choice. It takes effect here, and the next refresh
                    // keeps it while the coupon stays usable.
                    couponNoSelected = usableCoupons.get(position).getCouponNo();
                    couponAmount = usableCoupons.get(position).getCoupon().getAmount();

                    if(needInvoice) {
                         totalAmount = priceFormat.format(Double.valueOf(orderAmount) * 1.08 - Double.valueOf(couponAmount));
                    }else {
                         totalAmount = priceFormat.format(Double.valueOf(orderAmount) - Double.valueOf(couponAmount));
                    }

                    txt_showcoupon_num.setVisibility(View.VISIBLE);
                    team_order_select_coupon_num.setText(Html.fromHtml("- ¥ " + priceFormat.format(Double.valueOf(couponAmount))));

                    orderListener.showMessage(totalAmount);
                }
            }
        });

        //关闭
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponPopup.dismiss();
            }
        });

        //可用切换
        usableTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUsableCoupons();
            }
        });

        //不可用切换
        unusableTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUnusableCoupons();
            }
        });


        this.timesWheel = this.timesPickerView.findViewById(R.id.wheel);
        // The wheel starts with the fixed 1 to 6 items. handlePackageDetail replaces them when the
        // package has tiers.
        fillFixedTimesWheel();

        //bid list
        this.bindItems = new ArrayList<>();
        // The "2" argument is passed as given to MyBindAdapter.
        this.bindAdapter = new MyBindAdapter(this.bindItems, getActivity(),"2");

        this.registArgument.setText(Html.fromHtml("下单即表示阅读并同意<font color='#33a0ff'>《代拍委托协议》</font>"));
        this.txt_no_bid.setText(Html.fromHtml("您没有可用标书,点此<font color='#e81d23'>上传标书>></font>"));


        //bid popup
        this.bindPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.mybind_orderconfirm_list, null);
        this.buyCarView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_buy_car, null);

        this.bindListView = this.bindPopupView.findViewById(R.id.listview_myorder);
        this.bindListView.setAdapter(this.bindAdapter);

        //代拍次数
        if (ServiceMode.HIGH.getName().equals(this.payType)) {
            // HIGH mode fixes the attempts at six, so the row cannot be tapped and its text is
            // preset.
            this.lay_select_times.setEnabled(false);
            this.team_order_select_times.setText("6次");
        } else {
            this.lay_select_times.setEnabled(true);
        }

        this.bindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a bid updates both the field sent with the order and the row text that
                // the attempt picker and validation check.
                bidNumber = bindItems.get(i).getBidNumber();
                team_order_select_binding.setText(bidNumber);
                bindPopup.dismiss();
            }
        });


        //套餐如果是折扣价，是没有优惠券的
        if(isDiscount){
            // Discount packages show a notice instead of the coupon row, matching the coupon
            // response being ignored for them.
            lay_CantSelectCoupon.setVisibility(View.VISIBLE);
            lay_select_coupon.setVisibility(View.GONE);
        }else {
            lay_CantSelectCoupon.setVisibility(View.GONE);
            lay_select_coupon.setVisibility(View.VISIBLE);
        }

    }

    public void showTimesPopup() {
        // The popup and its button listeners are created on the first call only. Later calls just
        // show it again.
        if (this.timesPopup == null) {
            this.timesPickerView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timesPopup.dismiss();
                    try {
                        // Only the first character of the wheel item is kept. For example, "4次"
                        // becomes selectedTimes "4", and the full text is shown in the row.
                        selectedTimes = timesWheel.getCenterItem().toString().substring(0, 1);
                        team_order_select_times.setText(timesWheel.getCenterItem().toString());
                        timesValue = Double.valueOf(timesWheel.getCenterItem().toString().substring(0, 1));
                        updateTieredCompensate();
                    } catch (Exception ignored) {
                    }

                }
            });
            this.timesPickerView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timesPopup.dismiss();
                }
            });
            // Full screen width and wrap-content height, shown at the bottom. Dismissing it
            // restores the window dimmed below.
            this.timesPopup = new PopupWindow(this.timesPickerView, AppConstants.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.timesPopup.setAnimationStyle(R.style.PushDialogAnimation);
            this.timesPopup.setFocusable(true);
            this.timesPopup.setTouchable(true);
            this.timesPopup.setBackgroundDrawable(new BitmapDrawable());
            this.timesPopup.setOutsideTouchable(true);
            this.timesPopup.setContentView(this.timesPickerView);
            this.timesPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restoreWindow(getActivity());
                }
            });
            this.timesPopup.showAtLocation(this.team_order_select_times, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.timesPopup.showAtLocation(this.team_order_select_times, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the window on every show. The popup's dismiss listener undoes this.
        WindowAlphaUtil.dimWindow(getActivity());
    }

    private void updateTieredCompensate() {
        // Without tiers the picked count alone is used, and the tier fields stay empty.
        if (!this.hasTieredCompensates) {
            return;
        }
        try {
            // Matches the same first character that the confirm button stores. For example, "4次"
            // is compared as "4" with each tier's packageTimes.
            String timesString = this.timesWheel.getCenterItem().toString().substring(0, 1);
            List<TeamPackageListModel.data.tieredCompensates> tieredCompensates = this.orderConfirmation.getData().getTieredCompensates();
            for (TeamPackageListModel.data.tieredCompensates tiered : tieredCompensates) {
                // The first tier with an equal count wins. With no match, the previous tier fields
                // and text are left unchanged.
                if (timesString.equals(tiered.getPackageTimes())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("compensateAmount", this.priceFormat.format(Double.valueOf(tiered.getCompensateAmount())));
                    // Sends the formatted tier amount to the host, then stores the raw amount,
                    // count and id that submitOrder will send.
                    this.orderConfirmListener.onDataReceived(map);
                    this.compensateAmount = tiered.getCompensateAmount();
                    this.tieredTimes = tiered.getPackageTimes();
                    this.tieredAmount = tiered.getCompensateAmount();
                    this.tieredTermId = tiered.getId();
                    if (ServiceMode.HIGH.getName().equals(this.payType)) {
                        this.teamorder_txt_single_payment.setText(Html.fromHtml("6次不中赔<font color='#FF8901'>" + this.priceFormat.format(Double.valueOf(tiered.getCompensateAmount())) + "</font>元"));
                    } else {
                        this.teamorder_txt_single_payment.setText(Html.fromHtml("每次不中赔<font color='#FF8901'>" + this.priceFormat.format(Double.valueOf(tiered.getCompensateAmount())) + "</font>元"));
                    }
                    break;
                }
            }
        } catch (Exception ignored) {

        }
    }

    //选择标书
    public void showBindPopup() {
        // Built once like the times popup and anchored at the bottom of the screen, above the
        // dimmed window.
        if (this.bindPopup == null) {
            this.bindPopup = new PopupWindow(this.bindPopupView, AppConstants.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.bindPopup.setAnimationStyle(R.style.PushDialogAnimation);
            this.bindPopup.setFocusable(true);
            this.bindPopup.setTouchable(true);
            this.bindPopup.setBackgroundDrawable(new BitmapDrawable());
            this.bindPopup.setOutsideTouchable(true);
            this.bindPopup.setContentView(this.bindPopupView);
            this.bindPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restoreWindow(getActivity());
                }
            });
            this.bindPopup.showAtLocation(this.team_order_select_binding, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.bindPopup.showAtLocation(this.team_order_select_binding, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.dimWindow(getActivity());
    }

    //优惠券
    public void showCouponPopup() {
        // Built once. Its transparent background and outside-touch setting let a tap outside
        // dismiss it, which restores the window.
        if (this.couponPopup == null) {
            // 创建一个PopupWindow对象
            this.couponPopup = new PopupWindow(this.couponView, AppConstants.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.couponPopup.setAnimationStyle(R.style.PushDialogAnimation);
            this.couponPopup.setFocusable(true);
            this.couponPopup.setTouchable(true);
            this.couponPopup.setBackgroundDrawable(getActivity().getResources().getDrawable(android.R.color.transparent));
            this.couponPopup.setOutsideTouchable(true);
            // 设置弹窗的View
            this.couponPopup.setContentView(this.couponView);
            this.couponPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restoreWindow(getActivity());
                }
            });

            this.couponPopup.showAtLocation(this.lay_invoce, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.couponPopup.showAtLocation(this.lay_invoce, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.dimWindow(getActivity());
    }

    private void openCarBrandPicker() {
        // Uses the child fragment manager so the picker belongs to this fragment. Cancelling
        // leaves the earlier brand choice in place.
        CarPicker.getInstance()
                .setFragmentManager(getChildFragmentManager())
                .setCancelable(true)
                .setCarBrandListener(new CarBrandListener() {
                    @Override
                    public void onCarSelected(int position, City.DataEntity car) {
                        // A picked brand marks the user as wanting to buy a car, and the name is
                        // shown and sent with the order.
                        wantBuyCar = "1";
                        carBrand = car.getCarName();
                        txtCarBrand.setText(carBrand);
                        ToastUtil.showShortToast(getContext(), car.getCarName());
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }


    //友盟分享
    private UMImage image;
    private UMShareListener shareListener;
    private ShareAction mShareAction;

    public void initShare() {
        // Prepares the thumbnail and the result listener that every invite share uses.
        // onActivityCreated calls it before any share can start.
        image = new UMImage(getActivity(), R.mipmap.wxshare);
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //分享开始的回调
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

                // A favorite result gets its own message. For other platforms, success is reported
                // only when they are not in the excluded list below.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    ToastUtil.showShortToast(getActivity(), platform + " 收藏成功啦");
                } else {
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
                        ToastUtil.showShortToast(getActivity(), platform + " 分享成功啦");
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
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
                    ToastUtil.showShortToast(getActivity(), platform + " 分享失败啦");
                    if (t != null) {
                        Log.d("throw", "throw:" + t.getMessage());
                    }
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // Cancellation is reported for any platform, with no exclusions.
                ToastUtil.showShortToast(getActivity(), platform + " 分享取消了");

            }
        };
    }

    public void shareInvite() {
        // The invite link adds the user's invite code and phone number to the base share address.
        final String share_url = ApiUrls.inviteShare + "&inviteCode="+ AppState.inviteCode + "&userName=" +AppState.phoneNumber;

        // Shows four sharing targets. Tapping one builds a web card with a title, thumbnail and
        // description, and shares it through shareListener.
        mShareAction = new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {

                        UMWeb web = new UMWeb(share_url);
                        web.setTitle("您的好友邀请你一起拍沪牌");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("下单即送200元抵现券，先到先得，还不行动起来？");//描述

                        new ShareAction(getActivity()).withMedia(web)
                                .setPlatform(shareMedia)
                                .setCallback(shareListener)
                                .share();

                    }
                });

    }

    /**
     * Reloads the coupon, bid and pending-order lists by calling onStart directly.
     */
    public void onEventMainThread(WinbackState event) {
        // Only a win-back event that is set triggers the reload.
        if (event.isWinBack()) {
            onStart();
        }
    }

    //发票选择结果，开票时总价按1.08倍计算
    public void onEventMainThread(InvoiceEvent invoiceEvent) {
        // An empty invoice id means no invoice was chosen. The total is then rebuilt from the
        // order amount minus the committed coupon.
        invoiceId = invoiceEvent.getInvoiceId();
        if (TextUtils.isEmpty(invoiceId)) {
            needInvoice = false;
            totalAmount = priceFormat.format(Double.valueOf(orderAmount) - Double.valueOf(couponAmount));
            invoiceTitle.setText("");
        } else {
            needInvoice = true;
            // For example, orderAmount 100 and couponAmount 20 give 100 × 1.08 − 20 = "88".
            // Without an invoice the same values give "80".
            totalAmount = priceFormat.format(Double.valueOf(orderAmount) * 1.08 - Double.valueOf(couponAmount));
            if ("个人".equals(invoiceEvent.getTitle())) {
                invoiceTitle.setText(Html.fromHtml("个人发票-" + invoiceEvent.getTitle()));
            } else {
                invoiceTitle.setText(Html.fromHtml("企业发票-" + invoiceEvent.getTitle()));
            }
        }
        // Each invoice change sends the new total to the host right away.
        orderListener.showMessage(totalAmount);
    }


}
