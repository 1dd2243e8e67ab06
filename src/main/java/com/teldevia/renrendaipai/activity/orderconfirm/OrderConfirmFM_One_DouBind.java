/*
 * Drives a confirmation screen for ordering a package against two bids (标书): it loads the package
 * terms, the user's bid list and pending needs (待续标) over Volley, fills two bid slots and a times
 * wheel, and submits the order with invoice and car-brand choices. Loading starts in
 * onActivityCreated (package terms) and in onStart (bid list and pending needs). Each response is
 * stored in a field and handed to a handle method that checks the error code before touching
 * views. User actions first pass a shared gate of login token, verified phone and user type. The
 * host supplies an OrderConfirmView and an OrderConfirmListener and calls checkAndSubmit, which
 * runs through validateAndConfirm and the payment dialog to submitBidOrder and handleOrderResult,
 * while invoice, login and win-back changes arrive as EventBus events.
 */
package com.teldevia.renrendaipai.activity.orderconfirm;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.teldevia.renrendaipai.dialog.PriceTimeDialog;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.dialog2.RedPacketDialog;
import com.teldevia.renrendaipai.dialog2.ShareImageDialog;
import com.teldevia.renrendaipai.event.InvoiceEvent;
import com.teldevia.renrendaipai.event.LoginFlag;
import com.teldevia.renrendaipai.event.WinbackState;
import com.teldevia.renrendaipai.model.BidNumberModel;
import com.teldevia.renrendaipai.model.MyBindListModel;
import com.teldevia.renrendaipai.model.MyNeedListModel;
import com.teldevia.renrendaipai.model.Mycoupon_Count;
import com.teldevia.renrendaipai.model.TeamOrderConfirmationModel;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.style.WheelView2;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.LoginNavigator;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in fields shared by request callbacks, click handlers and EventBus handlers. Volley
 * delivers responses on the main thread and the onEventMainThread handlers also run there, so
 * these fields are only touched from one thread.
 */
public class OrderConfirmFM_One_DouBind extends Fragment {

    // region: 字段

    /** 确认订单VIEW接口 */
    private OrderConfirmView teamOrderView;

    /**
     * No grouping separators, no forced decimals and up to eleven fraction digits, so a server
     * value such as "1500.50" prints as "1500.5" and "200.00" as "200".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");

    /** 确认订单零售价model */
    private TeamOrderConfirmationModel confirmationModel = null;

    /**
     * packageId and agentId come from the fragment arguments in onAttach. packageId is sent with
     * the confirmation, submit and bid-check requests.
     */
    private String packageId = null;
    private String agentId = null;
    /** 套餐金额 */
    private String orderAmount = null;

    /**
     * Blocking dialog shown only while an order is being submitted or a bid is being checked; it
     * is created once and reused.
     */
    private AnimatedLoadingDialog loadingDialog = null;

    /** 套餐单价 */
    private String packageAmount = null;
    /** 每次不中赔付金额 */
    private String compensateAmount = null;

    /** 订单号 */
    private String orderNo = "";
    /** 套餐类型 */
    private String packageType = "normal";

    /**
     * Created on first use in showPaymentConfirm and kept, so later calls only refill its texts
     * and listeners.
     */
    private PriceTimeDialog priceTimeDialog = null;

    /** 是否选择发票 */
    private boolean needInvoice = false;
    /** 选择发票的id */
    private String invoiceId = "";
    /** 下单结果 */
    private int orderResult;

    /**
     * Inflated once in initViews; timesWheel lives inside it, and timesPopup is built around it on
     * the first showTimesPopup call.
     */
    private View timesPopupView;
    private WheelView2 timesWheel;
    private PopupWindow timesPopup;

    /** 标书列表 */
    private ArrayList<MyBindListModel.data> bindList = null;
    /**
     * Wraps bindList directly, so updateBindList only has to refill that list and call
     * notifyDataSetChanged.
     */
    private MyBindAdapter bindAdapter;

    /**
     * Must be set through setOrderListener before a submit succeeds, because handleOrderResult
     * calls it without a null check.
     */
    private OrderConfirmListener orderConfirmListener = null;

    /** 标书套餐剩余次数 */
    private String packageTimes = "";
    /**
     * Remaining counts of the bids in slot one and slot two, copied as strings from the bid list.
     * Together with packageTimes they bound the times wheel in setupTimesFromLimits.
     */
    private String firstBidTimes = "";
    private String secondBidTimes = "";
    /** 当前选择的标书位置 */
    private int selectedBidIndex = 1;

    /** 第一个标书 */
    private String firstBidNumber;
    /** 第二个标书 */
    private String secondBidNumber;

    /**
     * Upper bound of the times wheel, set by setupTimesFromLimits or setupTimesWheel; the last
     * wheel entry equals it.
     */
    private int maxTimes = 0;

    /** 用户类型 */
    private String userType;
    /** 首次点击购买标志位 */
    private boolean firstSubmit = true;

    /** 待续标数据源 */
    private ArrayList<MyNeedListModel.data> pendingNeeds = null;

    /**
     * One Intent field reused by several click and result paths; each path assigns a fresh Intent
     * before starting it.
     */
    private Intent intent;
    /**
     * Latest bid-list response, kept so that handleBindList and updateBindList can read it after
     * the callback.
     */
    private MyBindListModel bindListModel;

    /**
     * Bid picker popup built lazily in showBindPopup around bindPopupView; its list click handler
     * is set in initViews.
     */
    private PopupWindow bindPopup;
    private ListView bindListView;
    private View bindPopupView;

    /**
     * Cancelable "加载中..." dialog used while data loads and while login starts; onPause and most
     * load callbacks dismiss it.
     */
    private ProgressDialog progressDialog;

    /** 购车品牌库 */
    private PopupWindow buyCarPopup;
    private View buyCarPopupView;

    /**
     * Numeric copy of the chosen wheel entry, set in the same click that sets orderTimes.
     */
    private double selectedTimes = 0;

    /**
     * "2" until a brand is picked in the car picker, then "1". Once it is "1", validateAndConfirm
     * requires favoriteCar to be non-empty.
     */
    private String wantBuyCar = "2";
    private String favoriteCar = "";

    /**
     * Display amount passed to teamOrderView.showMessage. It starts as orderAmount and is
     * recomputed when an invoice is chosen or cleared, but it is not sent with the order.
     */
    private String totalAmount = "";


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initShare();
        showLoading();
        loadTeamConfirmation();
    }

    /**
     * Arguments are read before any view work. getArguments() must be non-null, and orderAmount
     * must parse as a double, because initViews formats totalAmount with Double.valueOf. A missing
     * "type" key sets packageType to null instead of its "normal" default.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        packageId = getArguments().getString("packageId");
        agentId = getArguments().getString("agentId");
        orderAmount = getArguments().getString("orderAmount");
        packageType = getArguments().getString("type");

        totalAmount = orderAmount;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife binds the @BindView fields, and the returned
        // Unbinder is released in onDestroyView.
        View view = inflater.inflate(R.layout.order_confirm_fm_one_doubind, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The price dialog is released only when it is showing. EventBus is unregistered before
        // the views are unbound so that no event handler can write to unbound views.
        super.onDestroyView();
        if (priceTimeDialog != null) {
            if (priceTimeDialog.isShowing()) {
                priceTimeDialog.dismiss();
                priceTimeDialog = null;
            }
        }
        EventBus.getDefault().unregister(this);
        // All requests in this class carry the "tag" tag, so this drops any pending response
        // before its callback can touch views; it applies to every request in the shared queue
        // with that tag.
        DSLApplication.getRequestQueue().cancelAll("tag");

        unbinder.unbind();
    }

    /**
     * A login result reruns onStart, which reloads the bid list and pending needs with the new
     * AppState.token.
     */
    public void onEventMainThread(LoginFlag event) {
        onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the loading dialog when the fragment pauses; onStart shows it again while
        // it reloads the data.
        dismissLoading();
    }

    /**
     * Runs on every return to the screen, so bids added in another activity show up. The loading
     * dialog is closed by the bid-list callback, not by the pending-needs request.
     */
    @Override
    public void onStart() {
        super.onStart();
        showLoading();
        // 拉取标书切换数据源
        loadBindList();
        // 拉取待续标标书数据源 用于做冲突判断
        loadPendingNeeds();
    }

    /**
     * Set in onCreateView and used in onDestroyView; a null value there would mean onCreateView
     * never ran.
     */
    Unbinder unbinder;
    @BindView(R.id.teamorder_txt_single_payment)
    TextView teamorder_txt_single_payment;//金额
    @BindView(R.id.team_order_select_binding)
    TextView team_order_select_binding;//标书一
    @BindView(R.id.team_order_select_binding_two)
    TextView team_order_select_binding_two;//标书二
    @BindView(R.id.team_order_select_times)
    TextView team_order_select_times;//代拍次数
    @BindView(R.id.invoiceTitle)
    TextView invoiceTitle;//发票抬头
    @BindView(R.id.team_order_select_coupon_num)
    TextView team_order_select_coupon_num;
    @BindView(R.id.team_layout_binding_yes)
    LinearLayout team_layout_binding_yes;
    @BindView(R.id.lay_selectbid1)
    RelativeLayout lay_selectbid1;
    @BindView(R.id.lay_selectbid2)
    RelativeLayout lay_selectbid2;
    @BindView(R.id.regist_argument)
    TextView registArgument;
    @BindView(R.id.txt_1)
    TextView txt_1;
    @BindView(R.id.txt_2)
    TextView txt_2;
    @BindView(R.id.txt_3)
    TextView txt_3;
    @BindView(R.id.txt_4)
    TextView txt_4;
    @BindView(R.id.txt_x)
    TextView txtX;
    @BindView(R.id.txt_explain)
    TextView txt_explain;
    @BindView(R.id.lay_select_times)
    RelativeLayout lay_select_times;
    @BindView(R.id.lay_select_coupon)
    RelativeLayout lay_select_coupon;

    @BindView(R.id.lay_invoce)
    RelativeLayout lay_invoce;
    @BindView(R.id.lay_regist_argument)
    RelativeLayout lay_regist_argument;
    @BindView(R.id.lay_buy_car_brand)
    RelativeLayout layBuyCarBrand;
    @BindView(R.id.txt_car_brand)
    TextView txtCarBrand;
    @BindView(R.id.txt_brand)
    TextView txtBrand;

    /**
     * Each guarded action checks in order: empty AppState.token leads to the login prompt, an
     * empty or null phone number opens VerificationPhoneActivity, and user type "3" shows the
     * notice dialog. Only after that does the action run; the coupon, agreement and car-brand rows
     * skip this gate.
     */
    @OnClick({R.id.lay_select_times, R.id.lay_selectbid1, R.id.lay_selectbid2, R.id.lay_regist_argument, R.id.lay_select_coupon,R.id.lay_invoce,R.id.lay_buy_car_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_select_coupon:
                showCouponTips();
                break;
            case R.id.lay_select_times:
                //先判断是否登录,再判断手机是否验证,再判断是否为抢手

                if (TextUtils.isEmpty(AppState.token)) {
                    promptLogin();
                    return;
                }

                // 验证码判断
                if (!"".equals(AppState.phoneNumber) && AppState.phoneNumber != null) { //手机已经验证的用户
                    // 抢手不能下单
                    if ("3".equals(AppState.userType)) {
                        showNoticeDialog(3);
                    } else {
                        // Both slots must hold a real bid before the wheel opens. An empty label
                        // or the placeholder text that contains "添加标书" stops here with a toast.
                        if (TextUtils.isEmpty(team_order_select_binding.getText())) {
                            ToastUtil.show(getActivity(), "请先选择标书");
                            return;
                        }

                        if (TextUtils.isEmpty(team_order_select_binding_two.getText())) {
                            ToastUtil.show(getActivity(), "请先选择标书");
                            return;
                        }

                        if (team_order_select_binding.getText().toString().contains("添加标书")) {
                            ToastUtil.show(getActivity(), "请先添加标书");
                            return;
                        }
                        if (team_order_select_binding_two.getText().toString().contains("添加标书")) {
                            ToastUtil.show(getActivity(), "请先添加标书");
                            return;
                        }


                        // Any of the three remaining counts being empty blocks the wheel, because
                        // setupTimesFromLimits needs all three to compute the minimum.
                        if (TextUtils.isEmpty(packageTimes) || TextUtils.isEmpty(firstBidTimes) || TextUtils.isEmpty(secondBidTimes)) {
                            ToastUtil.show(getActivity(), "标书或套餐剩余次数已无");
                        } else {
                            // The wheel is rebuilt from current limits on every open, replacing
                            // the default 1 to 6 entries set in initViews.
                            setupTimesFromLimits();
                            showTimesPopup();
                        }

                    }
                } else { // 手机未验证的用户
                    startActivity(new Intent(getActivity(), VerificationPhoneActivity.class));
                    return;
                }

                break;
            case R.id.lay_regist_argument:
            {
                intent = new Intent(getActivity(), ArgumentActivity.class);
                intent.putExtra("argument_code", 1);
                startActivity(intent);
            }
            break;

            case R.id.lay_selectbid1:
                //先判断是否登录,再判断手机是否验证,再判断是否为抢手
                if (TextUtils.isEmpty(AppState.token)) {
                    promptLogin();
                    return;
                }
                // 验证码判断
                if (!"".equals(AppState.phoneNumber) && AppState.phoneNumber != null) {
                    // 抢手不能下单
                    if ("3".equals(AppState.userType)) {
                        showNoticeDialog(3);
                        return;
                    }
                    // A slot showing the add-bid placeholder fetches the add-bid method from the
                    // server instead of opening the picker; otherwise selectedBidIndex tells the
                    // shared list click handler which slot to fill.
                    if (!TextUtils.isEmpty(team_order_select_binding.getText()) && team_order_select_binding.getText().toString().contains("添加标书")) {
                        loadParameters();
                    } else {
                        selectedBidIndex = 1;
                        showBindPopup();
                    }
                } else { // 手机未验证的用户
                    startActivity(new Intent(getActivity(), VerificationPhoneActivity.class));
                    return;
                }
                break;
            case R.id.lay_selectbid2:
                //先判断是否登录,再判断手机是否验证,再判断是否为抢手
                if (TextUtils.isEmpty(AppState.token)) {
                    promptLogin();
                    return;
                }
                // 验证码判断

                if (!"".equals(AppState.phoneNumber) && AppState.phoneNumber != null) {
                    // 抢手不能下单
                    if ("3".equals(AppState.userType)) {
                        showNoticeDialog(3);
                        return;
                    }
                    if (!TextUtils.isEmpty(team_order_select_binding_two.getText()) && team_order_select_binding_two.getText().toString().contains("添加标书")) {
                        loadParameters();
                    } else {
                        selectedBidIndex = 2;
                        showBindPopup();
                    }
                } else { // 手机未验证的用户
                    startActivity(new Intent(getActivity(), VerificationPhoneActivity.class));
                    return;
                }
                break;
            case R.id.lay_invoce:

                //点击使用发票
                //先判断是否登录,再判断手机是否验证,再判断是否为抢手
                if (TextUtils.isEmpty(AppState.token)) {
                    promptLogin();
                    return;
                }

                // 验证码判断
                if (!"".equals(AppState.phoneNumber) && AppState.phoneNumber != null) {
                    // 抢手不能下单
                    if ("3".equals(AppState.userType)) {
                        showNoticeDialog(3);
                    } else {
                        // The invoice activity reports back through an InvoiceEvent, handled by
                        // onEventMainThread(InvoiceEvent).
                        intent = new Intent(getActivity(), TeamOrderConfirmation_Invoice_Activity.class);
                        startActivity(intent);
                    }
                } else { // 手机未验证的用户
                    startActivity(new Intent(getActivity(), VerificationPhoneActivity.class));
                    return;
                }

                break;

            case R.id.lay_buy_car_brand: {
                showCarBrandPicker();
            }
            break;

        }


    }

    private void showCarBrandPicker() {
        // CarPicker is a shared instance configured on each call; it uses the child fragment
        // manager so its UI is tied to this fragment.
        CarPicker.getInstance()
                .setFragmentManager(getChildFragmentManager())
                .setAnimate(true)
                .setCarBrandListener(new CarBrandListener() {
                    @Override
                    public void onCarSelected(int position, City.DataEntity data) {
                        // Picking a brand switches wantBuyCar to "1", which makes the brand
                        // mandatory in validateAndConfirm and makes trackPackageSubmit report it.
                        // Cancelling leaves both fields unchanged.
                        wantBuyCar = "1";
                        favoriteCar = data.getCarName();

                        txtCarBrand.setText(favoriteCar);

                        ToastUtil.show(getContext(),data.getCarName());

                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();

    }

    public void setOrderListener(OrderConfirmListener orderCOnfirmListener) {
        // The host must call this before an order can succeed, because handleOrderResult calls
        // onLoadingChanged on it without a null check.
        orderConfirmListener = orderCOnfirmListener;
    }

    // 判断登录,手机验证,抢手,再进行下单确认

    public void checkAndSubmit() {


        // Entry point for the host's buy button: it runs the same token, phone and user-type gate
        // as the click handlers and then hands off to the pending-needs check or to validation.
        if (TextUtils.isEmpty(AppState.token)) {
            promptLogin();
            return;
        }


        // 验证码判断
        if (!"".equals(AppState.phoneNumber) && AppState.phoneNumber != null) {
            // 抢手不能下单
            if ("3".equals(AppState.userType)) {
                showNoticeDialog(3);
            } else {
                //判断是否有待续标
                if (firstSubmit && pendingNeeds.size() > 0) {
                    // pendingNeeds is created in initViews, so this method must not run before
                    // onActivityCreated. The pending-needs dialog appears at most once per
                    // fragment instance: after it has shown, firstSubmit stays false and the next
                    // call goes straight to validateAndConfirm, which is how "继续下单" proceeds on a
                    // second press.
                    firstSubmit = false;
                    showPendingOrderDialog();
                } else {
                    validateAndConfirm();
                }
            }
        } else {
            // 手机未验证的用户
            startActivity(new Intent(getActivity(), VerificationPhoneActivity.class));

        }
    }

    // 分享及邀请好友

    public void setTeamOrderView(OrderConfirmView teamOrderView) {
        // The view is used by initViews, updateBindList, the wheel builders, the dialogs and
        // handleOrderResult, so it must be set before onActivityCreated.
        this.teamOrderView = teamOrderView;
    }

    /**
     * Built in initShare and attached to every share started from shareInvite.
     */
    private UMShareListener shareListener;

    private ShareAction shareAction;

    private UMImage shareImage;

    /**
     * Share results from WEIXIN_FAVORITE get their own message. Success and failure toasts are
     * suppressed for the listed platforms that hand off to other apps or services, while cancel
     * always shows a toast.
     */
    public void initShare() {
        shareImage = new UMImage(getActivity(), R.mipmap.wxshare);
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    ToastUtil.show(getActivity(), platform + " 收藏成功啦");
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
                        ToastUtil.show(getActivity(), platform + " 分享成功啦");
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
                    ToastUtil.show(getActivity(), platform + " 分享失败啦");
                    if (t != null) {
                        com.orhanobut.logger.Logger.d("throw", "throw:" + t.getMessage());
                    }
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.show(getActivity(), platform + " 分享取消了");
            }
        };
    }

    /**
     * 邀请好友分享
     */
    public void shareInvite() {
        // The invite link is the base URL with the user's invite code and phone number appended as
        // query parameters as-is. shareAction only offers four platforms, and
        // showOrderSuccessDialog opens it later.
        final String inviteUrl = ApiUrls.INVITE_FRIEND_URL + "&inviteCode=" + AppState.inviteCode
                + "&userName=" + AppState.phoneNumber;
        shareAction = new ShareAction(getActivity()).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform,
                                SHARE_MEDIA share_media) {
                UMWeb web = new UMWeb(inviteUrl);
                web.setTitle("您的好友邀请你一起拍沪牌");
                web.setThumb(shareImage);
                web.setDescription("下单即送200元抵现券，先到先得，还不行动起来？");
                // A fresh ShareAction carries the web media for the tapped platform, while the
                // outer shareAction only holds the board configuration.
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(shareListener)
                        .share();
            }
        });
    }

    // 标书切换弹框

    public void showBindPopup() {
        // The popup and its dismiss listener are created once. Later calls only reshow it,
        // anchored to the bottom of the window.
        if (bindPopup == null) {
            bindPopup = new PopupWindow(bindPopupView, AppConstants.IMAGE_MAX_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
            bindPopup.setAnimationStyle(R.style.PushDialogAnimation);
            bindPopup.setFocusable(true);
            bindPopup.setTouchable(true);
            bindPopup.setBackgroundDrawable(new BitmapDrawable());
            bindPopup.setOutsideTouchable(true);
            bindPopup.setContentView(bindPopupView);
            bindPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {// 窗口消失的监听
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restore(getActivity());
                }
            });
            bindPopup.showAtLocation(team_order_select_binding, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            bindPopup.showAtLocation(team_order_select_binding, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // The window is dimmed after showing; the dismiss listener undoes it, whether the popup
        // closes by selection or by an outside touch.
        WindowAlphaUtil.darken(getActivity());
    }

    /**
     * Stays "0" until the wheel's confirm button is pressed. That same press fills the times
     * label, so validateAndConfirm's check on that label keeps "0" from being submitted.
     */
    private String orderTimes = "0";

    // 代拍次数弹框
    public void showTimesPopup() {
        if (timesPopup == null) {
            // Listeners are attached only when the popup is first built. They read timesWheel at
            // click time, so later rebuilds of the wheel items are picked up.
            timesPopupView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timesPopup.dismiss();
                    // Steps run in order: orderTimes, then the label, then selectedTimes. If a
                    // later step throws, the earlier ones stay applied, and the exception is
                    // dropped without a message.
                    try {
                        orderTimes = timesWheel.getItem().toString();
                        team_order_select_times.setText(timesWheel.getCenterItem().toString());
                        selectedTimes = Double.valueOf(timesWheel.getItem().toString());
                    } catch (Exception e) {

                    }

                }
            });
            timesPopupView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timesPopup.dismiss();
                }
            });
            timesPopup = new PopupWindow(timesPopupView, AppConstants.IMAGE_MAX_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
            timesPopup.setAnimationStyle(R.style.PushDialogAnimation);
            timesPopup.setFocusable(true);
            timesPopup.setTouchable(true);
            timesPopup.setBackgroundDrawable(new BitmapDrawable());
            timesPopup.setOutsideTouchable(true);
            timesPopup.setContentView(timesPopupView);

            timesPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {// 窗口消失的监听
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restore(getActivity());
                }
            });
            timesPopup.showAtLocation(team_order_select_times, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            timesPopup.showAtLocation(team_order_select_times, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.darken(getActivity());
    }

    // 付款确认dialog
    public void showPaymentConfirm() {
        // The time label, packageAmount and compensateAmount must already be set. packageAmount
        // and compensateAmount come from updateConfirmation, and Double.valueOf fails on null or
        // on non-numeric text.
        String timeText = team_order_select_times.getText().toString();
        String priceText = decimalFormat.format(Double.valueOf(packageAmount)) + "元";
        String pfText = "";
        // Only these four spellings count as zero compensation. A value such as "500.00" formats
        // to "500" and gives "每次不中赔500x2元".
        if ("0".equals(compensateAmount) || "0.0".equals(compensateAmount) || "0.00".equals(compensateAmount) || "0.0000".equals(compensateAmount)) {
            pfText = "无赔付";
        } else {
            pfText = "每次不中赔" + decimalFormat.format(Double.valueOf(compensateAmount)) + "x2元";
        }

        if (priceTimeDialog == null) {
            priceTimeDialog = new PriceTimeDialog(getActivity());
        }
        // The dialog is shown before its texts are set, so the setters update a visible dialog.
        priceTimeDialog.show();
        priceTimeDialog.setPrice(priceText)
                .setTime(timeText)
                .setPfText(pfText)
                .setButton1Text("取消").setButton2Text("确认");
        priceTimeDialog.setButtonListeners(new DialogClickListener() {
                                 @Override
                                 public void onClick() {
                                     if (priceTimeDialog != null) priceTimeDialog.dismiss();
                                 }
                             },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        if (priceTimeDialog != null) priceTimeDialog.dismiss();
                        // On confirm, the blocking dialog goes up before the request so the user
                        // cannot confirm twice; the submit callback takes it down.
                        showBlockingDialog();
                        //进行数据分析
                        trackPackageSubmit();
                        //提交订单
                        submitBidOrder();
                    }
                });
    }

    // 标书与次数判断
    public void validateAndConfirm() {
        // Checks run in a fixed order: slot one, then slot two (empty or placeholder), then the
        // times label, then the car brand when wantBuyCar is "1". Only the first failing check
        // shows a toast.
        if (TextUtils.isEmpty(team_order_select_binding.getText())) {
            ToastUtil.show(getActivity(), "请选择标书一");
            return;
        }

        if (TextUtils.isEmpty(team_order_select_binding_two.getText())) {
            ToastUtil.show(getActivity(), "请选择标书二");
            return;
        }

        if (team_order_select_binding.getText().toString().contains("添加标书")) {
            ToastUtil.show(getActivity(), "请先添加标书");
            return;
        }
        if (team_order_select_binding_two.getText().toString().contains("添加标书")) {
            ToastUtil.show(getActivity(), "请先添加标书");
            return;
        }

        if (TextUtils.isEmpty(team_order_select_times.getText())) {
            ToastUtil.show(getActivity(), "请选择代拍次数");
            return;
        }

        // Brand is required only after the user opted in through the car picker; the default "2"
        // skips this check.
        if ("1".equals(wantBuyCar)){
            if (TextUtils.isEmpty(favoriteCar)){
                ToastUtil.show(getActivity(), "请选择车辆品牌");
                return;
            }
        }


        showPaymentConfirm();
    }

    // 处理套餐确认数据

    public void handleConfirmation() {
        // "0000" is the success code for every response in this class. Any other code shows the
        // server's message and leaves the package fields unset, which later blocks the times
        // wheel.
        if ("0000".equals(confirmationModel.getErrorCode())) {
            updateConfirmation();
        } else {
            ToastUtil.show(getActivity(), confirmationModel.getErrorMsg());
        }
    }

    public void requestPayment(final String money) {
        // The share-image dialog can't be dismissed by touch or back; its first button goes on to
        // the red-packet dialog with the same money value, and its second button just closes it.
        final ShareImageDialog shareDialog = new ShareImageDialog(getActivity());

        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.setCancelable(false);
        shareDialog.show();

        shareDialog.setButtons(new DialogClickListener() {
            @Override
            public void onClick() {
                showPaymentDialog(money);
                shareDialog.dismiss();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });
    }

    public void showPaymentDialog(String money) {
        final RedPacketDialog redPacketDialog = new RedPacketDialog(getActivity());
        redPacketDialog.setCanceledOnTouchOutside(false);
        redPacketDialog.setCancelable(false);
        redPacketDialog.show();
        // orderResult is passed as text and is 1 or 2 after a submit, set in handleOrderResult.
        // Before any submit it is the int default 0.
        redPacketDialog.showRedPacket(money, orderResult + "");
        // Both buttons lead to the same success dialog; they differ only in how the red packet
        // dialog is left.
        redPacketDialog.setButtons(new DialogClickListener() {
            @Override
            public void onClick() {
                redPacketDialog.dismiss();
                showOrderSuccessDialog(orderResult);
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                redPacketDialog.dismiss();
                showOrderSuccessDialog(orderResult);
            }
        });
    }

    /** 下单成功提示，有订单号时可邀请好友 */
    private void showOrderSuccessDialog(int result) {
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.show();
        dialog.setTitle("下单成功").setButton2Text("我的账户");
        // orderNo decides both the button label and the click action. Whenever it is non-empty,
        // shareInvite runs here first, so shareAction is ready when "邀请好友" opens the board.
        if ("".equals(orderNo)) {
            dialog.setButton1Text("首页");
        } else {
            shareInvite();
            dialog.setButton1Text("邀请好友");
        }
        // result 1 comes from a "0000" submit and any other value from "5008", which picks the
        // second success message.
        if (result == 1) {
            dialog.setContent(getResources().getString(R.string.success_teamorderdetail_dialog__msg));
        } else {
            dialog.setContent(getResources().getString(R.string.success_teamorderdetail_dialog__msg2));
        }
        // The first button either returns to the main screen on tab index 1 or opens the share
        // board with circular icons. The second button goes to the main screen on tab index 4, and
        // teamOrderView refreshes in both navigation cases.
        dialog.setButtonListeners(new DialogClickListener() {
                                      @Override
                                      public void onClick() {
                                          dialog.dismiss();
                                          if ("".equals(orderNo)) {
                                              Intent mainIntent = new Intent(getActivity(), MainActivity.class);
                                              AppState.mainTabIndex = 1;
                                              startActivity(mainIntent);
                                              teamOrderView.refreshData();
                                          } else {
                                              ShareBoardConfig config = new ShareBoardConfig();
                                              config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                                              shareAction.open(config);
                                          }
                                      }
                                  },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        Intent mainIntent = new Intent(getActivity(), MainActivity.class);
                        AppState.mainTabIndex = 4;
                        startActivity(mainIntent);
                        teamOrderView.refreshData();
                    }
                });
    }


    // 手机验证与抢手判断
    public void checkPhoneBeforeBuy() {
        // "".equals(null) is false, so the explicit null test is what catches a missing phone
        // number. A verified phone with user type "3" shows the notice dialog, and other users
        // pass with no action.
        if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) { // 手机未验证的用户
            startActivity(new Intent(getActivity(), VerificationPhoneActivity.class));
            return;
        } else {
            // 抢手不能下单
            if ("3".equals(AppState.userType)) {
                showNoticeDialog(3);
            }
        }
    }


    /**
     * Safe to call at any time: it does nothing if the dialog was never created or is already
     * hidden.
     */
    public void dismissLoading() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public void showLoading() {
        // Created once and reused; it stays cancelable so the user can back out while data loads.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    // 提交订单时的加载框
    public void dismissBlockingDialog() {
        // Closes the submit dialog after a submit or bid-check response, success or error.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showBlockingDialog() {
        // Outside touches do not close the submit dialog, but the back key still can, since it
        // stays cancelable.
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    // 初始化资源
    public void initViews() {
        // Registering with EventBus here pairs with the unregister in onDestroyView. The amount
        // shown first is the plain orderAmount, before any invoice surcharge.
        AppState.loginSource = 0;
        EventBus.getDefault().register(this);
        teamOrderView.showMessage(decimalFormat.format(Double.valueOf(totalAmount)));

        timesPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.whellview_team_order, null);

        // Starts empty so checkAndSubmit can test its size before the pending-needs response
        // arrives.
        pendingNeeds = new ArrayList<MyNeedListModel.data>();

        timesWheel = (WheelView2) timesPopupView.findViewById(R.id.wheel);
        timesWheel.clearItems();
        // Six default entries, replaced by setupTimesFromLimits each time the times popup is
        // opened.
        for (int i = 1; i <= 6; i++) {
            timesWheel.addItem(i + "次");
        }

        bindList = new ArrayList<MyBindListModel.data>();
        // The adapter shares bindList, so updateBindList's clear and addAll are what the list view
        // shows.
        bindAdapter = new MyBindAdapter(bindList, getActivity(),"2");

        bindPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.mybind_orderconfirm_list, null);
        buyCarPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_buy_car,null);
        bindListView = (ListView) bindPopupView.findViewById(R.id.listview_myorder);
        bindListView.setAdapter(bindAdapter);
        registArgument.setText(Html.fromHtml("下单即表示阅读并同意<font color='#33a0ff'>《代拍委托协议》</font>"));

        //没有标书时显示文案
        team_order_select_binding.setText(Html.fromHtml("您没有可用标书，<font color='#ED1C24'>点此添加标书</font>"));
        team_order_select_binding_two.setText(Html.fromHtml("您没有可用标书，<font color='#ED1C24'>点此添加标书</font>"));


        // One handler serves both slots, with selectedBidIndex deciding which one to fill. A bid
        // equal to the other slot's label shows "标书选择重复" and leaves the popup open.
        bindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (1 == selectedBidIndex) {
                    if (!TextUtils.isEmpty(team_order_select_binding_two.getText()) &&
                            bindList.get(position).getBidNumber().equals(team_order_select_binding_two.getText())) {
                        ToastUtil.show(getActivity(), "标书选择重复");
                        return;
                    }
                    // The bid number, its remaining times and the label are updated together, so
                    // setupTimesFromLimits and submitBidOrder see the same bid as the user.
                    firstBidNumber = bindList.get(position).getBidNumber();
                    firstBidTimes = bindList.get(position).getBidTimes();
                    team_order_select_binding.setText(firstBidNumber);
                } else {
                    if (!TextUtils.isEmpty(team_order_select_binding.getText()) &&
                            bindList.get(position).getBidNumber().equals(team_order_select_binding.getText())) {
                        ToastUtil.show(getActivity(), "标书选择重复");
                        return;
                    }
                    secondBidNumber = bindList.get(position).getBidNumber();
                    secondBidTimes = bindList.get(position).getBidTimes();
                    team_order_select_binding_two.setText(secondBidNumber);
                }
                bindPopup.dismiss();
            }
        });

    }


    // 处理标书列表
    public void handleBindList() {
        // A "0000" response rebuilds the list and slots, "9003" is ignored without a message, and
        // any other code shows the server's message.
        if ("0000".equals(bindListModel.getErrorCode())) {
            updateBindList();//刷新标书列表
        } else if ("9003".equals(bindListModel.getErrorCode())) {

        } else {
            ToastUtil.show(getActivity(), bindListModel.getErrorMsg());
        }
    }

    // 用户登录
    public void promptLogin() {
        // The loading dialog shown here is not closed on this path; onPause closes it when the
        // login screen covers this one. A non-empty AppState.address selects the one-pass login
        // flow, and otherwise login runs after a prefetch.
        showLoading();
        if (!TextUtils.isEmpty(AppState.address)) {
            LoginNavigator.onePassLogin(getActivity());
        } else {
            LoginNavigator.prefetchAndLogin(getActivity());
        }
    }

    // 从后台拉待续标标书数据
    public void loadPendingNeeds() {
        // Only the token is sent. The response is not checked for an error code here;
        // updatePendingNeeds takes whatever data list it finds.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", AppState.token);
        GsonRequest<MyNeedListModel> pushRequest = new GsonRequest<MyNeedListModel>(Request.Method.POST,
                ApiUrls.MY_NEED_LIST_URL, MyNeedListModel.class, map,
                new Response.Listener<MyNeedListModel>() {
                    @Override
                    public void onResponse(MyNeedListModel model) {
                        updatePendingNeeds(model);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        pushRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(pushRequest);
    }

    // 从后台拉添加标书方式参数
    public void loadParameters() {
        // The response decides which add-bid screen opens, and both outcomes close the loading
        // dialog.
        showLoading();
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", AppState.token);
        GsonRequest<Voice_Model> pushRequest = new GsonRequest<Voice_Model>(Request.Method.POST,
                "https://m.service.example//parameter/queryParameter.do?channel=android", Voice_Model.class, map,
                new Response.Listener<Voice_Model>() {
                    @Override
                    public void onResponse(Voice_Model model) {
                        dismissLoading();
                        handleParameter(model);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.show(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        pushRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(pushRequest);
    }

    // 从后台拉标书数据
    public void loadBindList() {
        // The token is sent for the user's bids. The callback keeps the model in bindListModel
        // before handleBindList reads it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", AppState.token);
        GsonRequest<MyBindListModel> pushRequest = new GsonRequest<MyBindListModel>(Request.Method.POST,
                ApiUrls.MY_BIND_LIST_URL, MyBindListModel.class, map,
                new Response.Listener<MyBindListModel>() {
                    @Override
                    public void onResponse(MyBindListModel model) {
                        dismissLoading();
                        bindListModel = model;
                        handleBindList();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.show(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        pushRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(pushRequest);
    }

    // 检测套餐次数以及金额
    public void loadTeamConfirmation() {
        // Fetches the package terms for packageId. handleConfirmation reads them from
        // confirmationModel, so the field must be set before that call.
        Map<String, String> map = new HashMap<String, String>();
        map.put("packageId", packageId);
        map.put("token", AppState.token);
        GsonRequest<TeamOrderConfirmationModel> gsonRequest = new GsonRequest<TeamOrderConfirmationModel>(Request.Method.POST,
                ApiUrls.PACKAGE_CONFIRM_URL, TeamOrderConfirmationModel.class, map,
                new Response.Listener<TeamOrderConfirmationModel>() {
                    @Override
                    public void onResponse(TeamOrderConfirmationModel model) {
                        dismissLoading();
                        confirmationModel = model;
                        handleConfirmation();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.show(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    // 向服务器提交下单数据
    public void submitBidOrder() {
        // Every value is a form field string, and needInvoice becomes "true" or "false". The bid
        // numbers come from the bid-slot fields, not from the labels, so they hold whatever
        // updateBindList or the picker last set.
        Map<String, String> map = new HashMap<String, String>();
        map.put("packageId", packageId);
        map.put("bidNumber1", firstBidNumber);
        map.put("bidNumber2", secondBidNumber);
        map.put("orderTimes", orderTimes);
        map.put("needInvoice", needInvoice + "");
        map.put("invoiceId", invoiceId);
        // couponNo is assigned only at its declaration, so it is sent empty, matching
        // showCouponTips' message that this package takes coupons only at payment.
        map.put("couponNo",couponNo);

        map.put("favoriteCar",favoriteCar);
        map.put("wantBuyCar",wantBuyCar);
        map.put("token", AppState.token);
        // A fixed marker sent with every submit from this screen, together with the location
        // stored in AppState.
        map.put("reSubmit", "choosePackage");
        map.put("latitude", AppState.latitude);
        map.put("longitude", AppState.longitude);
        GsonRequest<BidNumberModel> gsonRequest = new GsonRequest<BidNumberModel>(Request.Method.POST,
                ApiUrls.SUBMIT_DOUBLE_BID_ORDER_URL, BidNumberModel.class, map, new Response.Listener<BidNumberModel>() {
            @Override
            public void onResponse(BidNumberModel model) {
                // The result is stored before handleOrderResult reads it from submitResult.
                dismissBlockingDialog();
                submitResult = model;
                handleOrderResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissBlockingDialog();
                ToastUtil.show(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /** 优惠券编号 */
    private String couponNo = "";


    /** 提交订单结果 */
    private BidNumberModel submitResult = null;

    private Mycoupon_Count couponCountModel = null;

    private String dialogButtonText = "", dialogMessage = "";

    private String couponFlag = "0";

    private String couponAmount = "";

    /**
     * Informational only: it states that this two-bid package takes coupons only at payment, and
     * its single button just closes the dialog.
     */
    private void showCouponTips() {

        TitleContentDialog dialog=new TitleContentDialog(getActivity());

        dialog.show();


        dialog.setContent("双标书套餐不支持下单时选用优惠券<br>你可在拍中付款时使用优惠券")
                .hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButtonText("我知道了");

        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
    }

    /** [待续标] 显示待续标提示dialog */
    public void showPendingOrderDialog() {
        // The first button only closes the dialog. Because firstSubmit is already false, the
        // user's next buy press skips this dialog and proceeds to validation.
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.show();
        dialog.setContent("您还有待续标订单未处理<br>请先处理待续标订单")
                .hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButton1Text("继续下单").setButton2Text("去续标");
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
                        // With several pending needs the list screen opens without a reload flag.
                        // With one, its detail screen opens with the fields of entry 0, and any
                        // exception there is dropped.
                        if (pendingNeeds.size() > 1) {
                            Intent intentP = new Intent(getActivity(), MyNeedNewActivity.class);
                            intentP.putExtra("isNeedRequst", false);
                            startActivity(intentP);
                        } else {
                            try {
                                Intent intent = new Intent(getActivity(), MyNeedOrderDetailActivity.class);
                                intent.putExtra("bidNumber", pendingNeeds.get(0).getBidNumber());
                                intent.putExtra("demandStatus", pendingNeeds.get(0).getDemandStatus());
                                intent.putExtra("payStatus", pendingNeeds.get(0).getPayStatus());
                                intent.putExtra("demandid", pendingNeeds.get(0).getDemandId());
                                intent.putExtra("demandamount", pendingNeeds.get(0).getDemandAmount());
                                intent.putExtra("checkStatus", pendingNeeds.get(0).getCheckStatus());
                                intent.putExtra("ordertype", pendingNeeds.get(0).getOrderType());
                                intent.putExtra("invoiceId", pendingNeeds.get(0).getInvoiceId());
                                intent.putExtra("orderid", pendingNeeds.get(0).getOrderId());
                                startActivity(intent);
                            } catch (Exception ex) {
                            }
                        }
                    }
                });
    }

    /**
     * [待续标]更新待续标标书数据源，主要用于判断有无待续标
     *
     * @param model 待续标标书数据
     */
    private void updatePendingNeeds(MyNeedListModel model) {
        //判断有无待续标的标书 如果有 提示用户先处理再进行下单

        try {
            // The list is replaced only when the response has at least one entry, so an empty
            // response keeps earlier entries. Exceptions such as a null data list are dropped.
            if (model != null && !"".equals(model)) {
                if (model.getData().size() > 0) {
                    pendingNeeds.clear();
                    pendingNeeds.addAll(model.getData());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Needs confirmationModel with data and a bound payment label, so it can only run after a
     * successful confirmation. "Pay" records the compensation label text and "OrderAmout" the raw
     * orderAmount argument.
     */
    private void trackPackageSubmit() {
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PackageID", packageId);
            jsonObject.put("PackageName", confirmationModel.getData().getPackageName());
            jsonObject.put("TeamID", confirmationModel.getData().getAgentId());
            if (needInvoice) {
                jsonObject.put("MakeInvoice", "是");
            } else {
                jsonObject.put("MakeInvoice", "否");
            }

            if ("1".equals(wantBuyCar)){

                jsonObject.put("BuyCar", "是");
                jsonObject.put("CarBrand", favoriteCar);

            }else {

                jsonObject.put("BuyCar", "否");

            }

            jsonObject.put("Pay", teamorder_txt_single_payment.getText().toString());
            jsonObject.put("OrderAmout", orderAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        growingIO.track("PackageSubmit", jsonObject);
    }

    public void updateBindList() {
        // The list is refilled in place; the adapter shares it, so notifyDataSetChanged is enough
        // to redraw.
        bindList.clear();
        bindList.addAll(bindListModel.getData());
        bindAdapter.notifyDataSetChanged();

        //有标书做判读 双标书 单标书
        if (bindList.size() > 0) {
            teamOrderView.setLoading(true);
            // Slots are auto-filled from list order: two or more bids fill both slots from entries
            // 0 and 1, and a single bid fills slot one while slot two gets the add-bid
            // placeholder.
            if (bindList.size() > 1){
                firstBidNumber = bindList.get(0).getBidNumber();
                secondBidNumber = bindList.get(1).getBidNumber();
                firstBidTimes = bindList.get(0).getBidTimes();
                secondBidTimes = bindList.get(1).getBidTimes();
                team_order_select_binding.setText(firstBidNumber);
                team_order_select_binding_two.setText(secondBidNumber);
            }else {
                // In this branch secondBidNumber and secondBidTimes keep any earlier value. The
                // placeholder label is what blocks the times wheel and validation.
                firstBidNumber = bindList.get(0).getBidNumber();
                firstBidTimes = bindList.get(0).getBidTimes();
                team_order_select_binding.setText(firstBidNumber);
                team_order_select_binding_two.setText(Html.fromHtml("您没有可用标书，<font color='#ED1C24'>点此添加标书</font>"));
            }



        } else {

            // With no bids, both slots show the add-bid placeholder, which sends later slot taps
            // to loadParameters.
            team_order_select_binding.setText(Html.fromHtml("您没有可用标书，<font color='#ED1C24'>点此添加标书</font>"));
            team_order_select_binding_two.setText(Html.fromHtml("您没有可用标书，<font color='#ED1C24'>点此添加标书</font>"));
            teamOrderView.setLoading(false);
        }
        // userType is null until the package-confirmation response has run updateConfirmation. If
        // the bid list arrives first, this check passes and setLoading gets true whenever at least
        // one bid exists.
        if ("3".equals(userType)) {
            showNoticeDialog(3);
            teamOrderView.setLoading(false);
        } else {
            teamOrderView.setLoading(bindList.size() > 0);
        }
    }

    public void updateConfirmation() {
        // Reports the page view before reading the data fields, so a failure later in this method
        // still leaves the event sent.
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PackageID", confirmationModel.getData().getPackageId());
            jsonObject.put("PackageName", confirmationModel.getData().getPackageName());
            jsonObject.put("TeamID", confirmationModel.getData().getAgentId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        growingIO.track("PackagsDetailPageView", jsonObject);

        // These four fields feed the confirmation dialog, the times limits and the label below.
        // Each is a raw server string parsed later with Double.valueOf or Integer.valueOf.
        userType = confirmationModel.getData().getUserType();
        packageAmount = confirmationModel.getData().getPackageAmount();
        compensateAmount = confirmationModel.getData().getCompensateAmount();
        packageTimes = confirmationModel.getData().getPackageTimes();

        // The compensation is formatted and shown times two, so "1500.00" becomes "每次不中赔1500X2元"
        // with the number part colored.
        teamorder_txt_single_payment.setText(Html.fromHtml("每次不中赔<font color='#FF8901'>" + decimalFormat.format(Double.valueOf(compensateAmount)) + "X2</font>元"));
    }

    /** 处理下单结果 */
    public void handleOrderResult() {
        // "0000" and "5008" both count as a placed order and differ in orderResult (1 or 2). Only
        // "0000" notifies the listener, stores orderNo and clears AppState.orderCache.
        if ("0000".equals(submitResult.getErrorCode())) {
            try {
                // Analytics failures are dropped so they never block the success navigation.
                AnalyticsReporter.reportUserSubmitOrder(submitResult.getData().getOrderNo());
            } catch (Exception e) {
            }
            orderConfirmListener.onLoadingChanged(false);
            if (submitResult.getData().getOrderNo() != null && !"".equals(submitResult.getData().getOrderNo())) {
                orderNo = submitResult.getData().getOrderNo();
            } else {
                orderNo = "";
            }

            AppState.orderCache="";

            orderResult = 1;
            // An activated value that is present and not "1" opens the activation page with the
            // second bid number. A null or "1" value opens the normal success page with type "1".
            if (submitResult.getData().getActivated() != null && !"1".equals(submitResult.getData().getActivated())) {
                intent = new Intent(getActivity(), OrderSuccPageActivationActivity.class);
                intent.putExtra("bidNumber", secondBidNumber);
                startActivity(intent);
            } else {
                intent = new Intent(getActivity(), OrderSuccPageActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }

            teamOrderView.refreshData();
        } else if ("5008".equals(submitResult.getErrorCode())) {
            try {
                AnalyticsReporter.reportUserSubmitOrder(submitResult.getData().getOrderNo());
            } catch (Exception e) {
            }
            // This path keeps the previous orderNo and adds the ShowAppliTime flag when it opens
            // the activation page.
            orderResult = 2;
            if (submitResult.getData().getActivated() != null && !"1".equals(submitResult.getData().getActivated())) {
                intent = new Intent(getActivity(), OrderSuccPageActivationActivity.class);
                intent.putExtra("bidNumber", secondBidNumber);
                intent.putExtra("ShowAppliTime", true);
                startActivity(intent);
            } else {
                intent = new Intent(getActivity(), OrderSuccPageActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }

            teamOrderView.refreshData();
        } else {
            ToastUtil.show(getActivity(), submitResult.getErrorMsg());
        }

    }

    public void loadBidCheck() {
        // Checks only the bid in slot one against packageId, and handleBidCheck then rebuilds the
        // wheel from that bid's remaining times.
        Map<String, String> map = new HashMap<String, String>();
        map.put("packageId", packageId);
        map.put("bidNumber", firstBidNumber);
        map.put("token", AppState.token);
        GsonRequest<BidNumberModel> gsonRequest = new GsonRequest<BidNumberModel>(Request.Method.POST,
                ApiUrls.CHECK_BID_NUMBER_URL, BidNumberModel.class, map,
                new Response.Listener<BidNumberModel>() {
                    @Override
                    public void onResponse(BidNumberModel model) {
                        dismissBlockingDialog();
                        bidCheckResult = model;
                        handleBidCheck();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissBlockingDialog();
                ToastUtil.show(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Set by the loadBidCheck callback before handleBidCheck and setupTimesWheel read it.
     */
    private BidNumberModel bidCheckResult = null;

    // 添加标书
    public void handleParameter(Voice_Model model) {
        // Data "1" opens SelectBidActivity and "3" opens OcrAddBidActivity. Any other data, a
        // non-"0000" code or an exception such as a null model falls back to
        // CreateNewBindActivity, and every target gets addType "finish".
        try {
            if ("0000".equals(model.getErrorCode())) {
                if ("1".equals(model.getData())) {
                    intent = new Intent(getActivity(), SelectBidActivity.class);
                    intent.putExtra("addType", "finish");
                    startActivity(intent);
                } else {
                    if ("3".equals(model.getData())) {
                        Intent ocrIntent = new Intent(getActivity(), OcrAddBidActivity.class);
                        ocrIntent.putExtra("addType", "finish");
                        startActivity(ocrIntent);
                    } else {
                        intent = new Intent(getActivity(), CreateNewBindActivity.class);
                        intent.putExtra("addType", "finish");
                        startActivity(intent);
                    }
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

    // 按标书剩余次数初始化代拍次数
    public void setupTimesWheel() {
        // Uses only the checked bid's remaining times. An empty value leaves the wheel as it is,
        // and a non-numeric value makes Integer.valueOf throw.
        if (!TextUtils.isEmpty(bidCheckResult.getData().getBidTimes())) {
            maxTimes = Integer.valueOf(bidCheckResult.getData().getBidTimes());
            if (Integer.valueOf(bidCheckResult.getData().getBidTimes()) > 0) {
                teamOrderView.setLoading(true);
                timesWheel.clearItems();
                // Entries run from 1 to maxTimes, with the last one marked as the maximum; for
                // example "2" gives "1次" and "2次(最多)".
                for (int i = 1; i <= maxTimes; i++) {
                    if (i == maxTimes) {
                        timesWheel.addItem(String.valueOf(i + "次(最多)"));
                    } else {
                        timesWheel.addItem(String.valueOf(i + "次"));
                    }
                }
            } else {
                team_order_select_times.setText("标书或套餐次数已无");
                team_order_select_times.setEnabled(false);
                teamOrderView.setLoading(false);
            }
        }
    }

    // 按套餐与两个标书的剩余次数取最小值初始化代拍次数
    public void setupTimesFromLimits() {
        // The wheel bound is the smallest of the package's remaining times and both bids'
        // remaining times. For example, package 5, bid one 3 and bid two 4 give 3, with entries
        // "1次", "2次" and "3次(最多)".
        if (!TextUtils.isEmpty(packageTimes) && !TextUtils.isEmpty(firstBidTimes) && !TextUtils.isEmpty(secondBidTimes)) {
            int totalTimes = Integer.valueOf(packageTimes);
            int limit1 = Integer.valueOf(firstBidTimes);
            int limit2 = Integer.valueOf(secondBidTimes);
            if (totalTimes >= limit1) {
                totalTimes = limit1;
            }
            maxTimes = totalTimes;
            if (totalTimes >= limit2) {
                totalTimes = limit2;
            }
            maxTimes = totalTimes;
            // A zero or negative bound disables the times row with a message instead of opening an
            // empty wheel. showTimesPopup still runs after this in onViewClicked.
            if (totalTimes > 0) {
                teamOrderView.setLoading(true);
                timesWheel.clearItems();
                for (int i = 1; i <= maxTimes; i++) {
                    if (i == maxTimes) {
                        timesWheel.addItem(String.valueOf(i + "次(最多)"));
                    } else {
                        timesWheel.addItem(String.valueOf(i + "次"));
                    }
                }
            } else {
                team_order_select_times.setText("标书或套餐次数已无");
                team_order_select_times.setEnabled(false);
                teamOrderView.setLoading(false);
            }
        }
    }

    /** 处理选中标书二次检测结果 */
    public void handleBidCheck() {

        // Any non-"0000" result leaves the wheel as it is, without a message.
        if ("0000".equals(bidCheckResult.getErrorCode())) {

            setupTimesWheel();//切换标书次数

        }

    }

    // 提示dialog: 1 未登录, 3 抢手
    private void showNoticeDialog(final int type) {

        // Only types 1 and 3 set the texts. Because the texts are kept in fields, any other type
        // reuses the last message shown.
        if (type == 1) {
            dialogMessage = "您还未登录,是否立即登录";
            dialogButtonText = "去登录";
        } else if (type == 3) {
            dialogMessage = "抢手不能下单";
            dialogButtonText = "确定";
        }

        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.show();
        dialog.setContent(dialogMessage).hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButton1Text("取消").setButton2Text(dialogButtonText);
        // "取消" always refreshes teamOrderView. The second button opens the login screen only for
        // type 1; for type 3 it just closes the dialog.
        dialog.setButtonListeners(new DialogClickListener() {
                     @Override
                     public void onClick() {
                         dialog.dismiss();
                         teamOrderView.refreshData();
                     }
                 },
                new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        if (type == 1) {
                            intent = new Intent(getActivity(), LoginActivity.class);
                            AppState.loginSource = 0;
                            startActivity(intent);
                        }
                    }
                });
    }

    public void onEventMainThread(InvoiceEvent invoiceEvent) {
        // An empty invoice id means the invoice was removed, so the flag, total and title are
        // reset to the no-invoice state.
        invoiceId = invoiceEvent.getInvoiceId();
        if (TextUtils.isEmpty(invoiceId)) {
            needInvoice = false;
            totalAmount = decimalFormat.format(Double.valueOf(orderAmount));
            invoiceTitle.setText("");
        } else {
            needInvoice = true;
            // Choosing an invoice adds 8% to the display total, so an orderAmount of 200 shows
            // 216. The submit request sends only needInvoice and invoiceId.
            totalAmount = decimalFormat.format(Double.valueOf(orderAmount) * 1.08);
            invoiceTitle.setText(Html.fromHtml("企业发票" + "-" + invoiceEvent.getTitle()));
        }
        // The host view gets the recomputed total on both paths.
        teamOrderView.showMessage(totalAmount);
    }

    public void onEventMainThread(WinbackState event) {
        // Only a true win-back state reloads data, by rerunning onStart's bid and pending-needs
        // requests.
        if (Boolean.valueOf(event.isWinBack())) {
            //回流切正常
            onStart();
        }
    }
}
