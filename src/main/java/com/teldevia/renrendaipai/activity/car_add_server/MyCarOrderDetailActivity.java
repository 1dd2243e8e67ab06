/*
 * Shows one car-service order loaded from the server and lets the user act on it according to its
 * status: cancel it, pay it, apply for a refund or withdraw a refund application. onStart sends
 * the detail request, the reply is stored in orderDetail, and bindOrderDetail fills the views and
 * chooses which action buttons are visible from the numeric status. Cancelling and applying for a
 * refund go through bottom popups where a reason is picked into the shared cancelReason field
 * before a POST is sent. A "0000" reply to any action requests the detail again so the screen
 * follows the new status, and every request carries the tag "tag" so onDestroy can cancel those
 * still in flight.
 */
package com.teldevia.renrendaipai.activity.car_add_server;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.MyCarOrderDetailModel;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.AppState;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class MyCarOrderDetailActivity extends BaseActivity {

    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    /**
     * The title is set in initData and also serves as the anchor view that both popups are shown
     * against.
     */
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    /**
     * Order fields written by bindOrderDetail; optional values that are null or empty show "- -"
     * instead.
     */
    @BindView(R.id.txt_state)
    TextView txtState;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.txt_datetime)
    TextView txtDatetime;
    @BindView(R.id.txt_cartype)
    TextView txtCartype;
    @BindView(R.id.txt_detailtype)
    TextView txtDetailtype;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    /**
     * Action buttons; bindOrderDetail hides all four on every bind and then shows only those that
     * match the current status.
     */
    @BindView(R.id.btn_paymoney)
    Button btnPaymoney;
    @BindView(R.id.btn_cancelorder)
    Button btnCancelorder;
    @BindView(R.id.btn_backmoney)
    Button btnBackmoney;
    @BindView(R.id.btn_cancelbackmoney)
    Button btnCancelbackmoney;
    @BindView(R.id.detail_bottom)
    LinearLayout detailBottom;
    /**
     * Shows the coupon amount with "元", or "无" when there is no trade record or the coupon amount
     * is zero.
     */
    @BindView(R.id.txt_couponmoney)
    TextView txt_couponmoney;

    /**
     * Created on the first showLoading call and reused for every later detail request.
     */
    private ProgressDialog loadingDialog = null;
    /**
     * Replaced in initData by the "orderNo" Intent extra, which is null if the extra is missing;
     * sent with every request.
     */
    private String orderNo = "";
    /**
     * Last detail reply; read by bindOrderDetail and by the pay button, which passes its order
     * amount on.
     */
    private MyCarOrderDetailModel orderDetail = null;
    /**
     * No grouping separators and no forced decimals, so trailing zeros drop: 120.50 prints as
     * "120.5" and 100.0 as "100", with up to eleven fraction digits kept.
     */
    private DecimalFormat amountFormat = new DecimalFormat("###################.###########");

    /**
     * Handles the apply-refund reply: an error code of "0000" means success and reloads the detail
     * so the buttons follow the status the server now reports; any other code, or a null model,
     * only shows a failure toast.
     */
    private void onRefundResult(Voice_Model model) {
        if (model!=null&&!"".equals(model)) {
            if ("0000".equals(model.getErrorCode())) {
               ToastUtil.showShortToast(MyCarOrderDetailActivity.this,"申请退款成功");
               requestOrderDetail();
            } else {
               ToastUtil.showShortToast(MyCarOrderDetailActivity.this,"请求失败");
            }
        } else {
           ToastUtil.showShortToast(MyCarOrderDetailActivity.this,"请求失败");
        }
    }

    /**
     * Same pattern as onRefundResult for withdrawing a refund application: "0000" toasts success
     * and reloads the detail, anything else toasts a failure.
     */
    private void onCancelRefundResult(Voice_Model model) {
        if (model!=null&&!"".equals(model)) {
            if ("0000".equals(model.getErrorCode())) {
                ToastUtil.showShortToast(MyCarOrderDetailActivity.this,"取消申请退款成功");
                requestOrderDetail();
            } else {
                ToastUtil.showShortToast(MyCarOrderDetailActivity.this,"请求失败");
            }
        } else {
            ToastUtil.showShortToast(MyCarOrderDetailActivity.this,"请求失败");
        }
    }

    /**
     * Same pattern for cancelling the order: "0000" toasts success and reloads the detail, so the
     * cancel and pay buttons give way to whatever the new status allows.
     */
    private void onCancelOrderResult(Voice_Model model) {
        if (model!=null&&!"".equals(model)) {
            if ("0000".equals(model.getErrorCode())) {
               ToastUtil.showShortToast(MyCarOrderDetailActivity.this,"取消成功");
                requestOrderDetail();
            } else {
               ToastUtil.showShortToast(MyCarOrderDetailActivity.this,"请求失败");
            }
        } else {
           ToastUtil.showShortToast(MyCarOrderDetailActivity.this,"请求失败");
        }
    }

    /**
     * 关闭加载动画
     */
    private void dismissLoading() {
        // Checks isShowing because the dialog is cancelable and the user may already have closed
        // it before the reply arrived.
        if (loadingDialog != null&&loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 打开加载动画
     */
    private void showLoading() {
        // Built once and reused; setCancelable(true) lets Back close it without stopping the
        // request, whose reply still binds.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
        // VdsAgent is told about the dialog after the platform show call, so both must stay
        // paired.
        VdsAgent.showDialog(loadingDialog);
    }

    /**
     * Both layouts are inflated in initData before any button can be clicked; the matching popup
     * wraps the same view object on first show.
     */
    private View cancelOrderView;//取消订单的Layout
    private View cancelMoneyView;//申请退款的Layout
    private RelativeLayout cancelOrderLayout1;
    private RelativeLayout cancelOrderLayout2;
    private RelativeLayout cancelOrderLayout3;
    private RelativeLayout cancelOrderLayout4;
    private RelativeLayout cancelMoneyLayout1;
    private RelativeLayout cancelMoneyLayout2;
    private RelativeLayout cancelMoneyLayout3;
    private ImageView cancelOrderIcon1;
    private ImageView cancelOrderIcon2;
    private ImageView cancelOrderIcon3;
    private ImageView cancelOrderIcon4;
    private ImageView cancelMoneyIcon1;
    private ImageView cancelMoneyIcon2;
    private ImageView cancelMoneyIcon3;
    /**
     * Null until the first show call builds them; after that the same instance is shown again each
     * time.
     */
    private PopupWindow cancelOrderPopup = null;
    private PopupWindow cancelMoneyPopup = null;
    /**
     * Written by the option rows of both popups and cleared each time a popup is shown, so a
     * cancel or refund request sends the choice made in the popup that is open.
     */
    private String cancelReason = "";

    /**
     * 申请退款的PopupWindow
     */
    private void initCancelMoneyPopup(){
        // 根据xml配置布局，生成实例
        cancelMoneyView = LayoutInflater.from(this).inflate(R.layout.popcar_cancel_money, null);
        // The three refund reasons are each a row layout plus a check icon with matching numbers;
        // ids are looked up inside cancelMoneyView, so the same ids in the cancel-order layout do
        // not clash.
        cancelMoneyIcon1 = (ImageView)cancelMoneyView.findViewById(R.id.img_1);
        cancelMoneyIcon2 = (ImageView)cancelMoneyView.findViewById(R.id.img_2);
        cancelMoneyIcon3 = (ImageView)cancelMoneyView.findViewById(R.id.img_3);
        cancelMoneyLayout1 = (RelativeLayout)cancelMoneyView.findViewById(R.id.lay_m1);
        cancelMoneyLayout2 = (RelativeLayout)cancelMoneyView.findViewById(R.id.lay_m2);
        cancelMoneyLayout3 = (RelativeLayout)cancelMoneyView.findViewById(R.id.lay_m3);

        // The left button closes the popup without sending anything; the chosen reason stays in
        // cancelReason.
        cancelMoneyView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // cancelMoneyPopup is not null here because this view is only on screen after
                // showCancelMoneyPopup has built the popup.
                cancelMoneyPopup.dismiss();

            }
        });
        // The right button sends the refund request only when a reason has been chosen, and queues
        // it before dismissing; with no reason the popup stays open and a toast asks for one.
        cancelMoneyView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (cancelReason!=null&&!"".equals(cancelReason)) {

                    requestRefund();

                    cancelMoneyPopup.dismiss();
                }else{
                    ToastUtil.showShortToast(MyCarOrderDetailActivity.this, "请选择申请退款原因");
                }
            }
        });

        // Each row works like a radio button: it stores the reason text that is sent to the server
        // and sets its own icon to or_check and the others to or_nocheck, so exactly one shows as
        // checked.
        cancelMoneyLayout1.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                cancelReason = "业务无法办理";
                cancelMoneyIcon1.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                cancelMoneyIcon2.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelMoneyIcon3.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
            }
        });

        cancelMoneyLayout2.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                cancelReason = "已经找其他人办了";
                cancelMoneyIcon1.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelMoneyIcon2.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                cancelMoneyIcon3.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
            }
        });

        cancelMoneyLayout3.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                cancelReason = "其他原因";
                cancelMoneyIcon1.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelMoneyIcon2.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelMoneyIcon3.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
            }
        });

    }

    /**
     * 取消订单的PopupWindow
     */
    private void initCancelOrderPopup() {

        // 根据xml配置布局，生成实例
        cancelOrderView = LayoutInflater.from(this).inflate(R.layout.popcar_cancel_order, null);

        // Same structure as the refund popup but with four reasons, looked up inside
        // cancelOrderView.
        cancelOrderIcon1 = (ImageView)cancelOrderView.findViewById(R.id.img_1);
        cancelOrderIcon2 = (ImageView)cancelOrderView.findViewById(R.id.img_2);
        cancelOrderIcon3 = (ImageView)cancelOrderView.findViewById(R.id.img_3);
        cancelOrderIcon4 = (ImageView)cancelOrderView.findViewById(R.id.img_4);

        cancelOrderLayout1 = (RelativeLayout)cancelOrderView.findViewById(R.id.lay_1);
        cancelOrderLayout2 = (RelativeLayout)cancelOrderView.findViewById(R.id.lay_2);
        cancelOrderLayout3 = (RelativeLayout)cancelOrderView.findViewById(R.id.lay_3);
        cancelOrderLayout4 = (RelativeLayout)cancelOrderView.findViewById(R.id.lay_4);

        // Closes the popup without sending; the dismiss listener restores the window alpha.
        cancelOrderView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);

                cancelOrderPopup.dismiss();

            }
        });
        // Requires a chosen reason; otherwise the popup stays open and a toast asks for one. The
        // request is queued before dismissing, and its reply arrives later through
        // onCancelOrderResult.
        cancelOrderView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (cancelReason!=null&&!"".equals(cancelReason)) {

                    requestCancelOrder();

                    cancelOrderPopup.dismiss();
                }else{
                    ToastUtil.showShortToast(MyCarOrderDetailActivity.this, "请选择取消订单原因");
                }
            }
        });

        // Picking row 1 stores "业务无法办理" and checks only icon 1; rows 2 to 4 follow the same rule
        // for their own reason and icon.
        cancelOrderLayout1.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                cancelReason = "业务无法办理";
                cancelOrderIcon1.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                cancelOrderIcon2.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelOrderIcon3.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelOrderIcon4.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
            }
        });

        cancelOrderLayout2.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                cancelReason = "价格太贵了";
                cancelOrderIcon1.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelOrderIcon2.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                cancelOrderIcon3.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelOrderIcon4.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
            }
        });

        cancelOrderLayout3.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                cancelReason = "已经找其他人办了";
                cancelOrderIcon1.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelOrderIcon2.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelOrderIcon3.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                cancelOrderIcon4.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
            }
        });

        cancelOrderLayout4.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                cancelReason = "其他原因";
                cancelOrderIcon1.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelOrderIcon2.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelOrderIcon3.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelOrderIcon4.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
            }
        });

    }

    /**
     * Runs from onCreate after ButterKnife.bind, because it writes to the bound title view and
     * must inflate both popup layouts before the show methods use them.
     */
    private void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        toorbarTxtMainTitle.setText("订单详情");

        initCancelOrderPopup();
        initCancelMoneyPopup();
    }

    /**
     * 绑定订单数据
     */
    private void bindOrderDetail() {
        // Three checks in turn: a reply exists, its error code is "0000", and it has data; failing
        // any of them shows the same toast and leaves the views as they were.
        if (orderDetail!=null) {
            if ("0000".equals(orderDetail.getErrorCode())) {
                if (orderDetail.getData()!=null&&!"".equals(orderDetail.getData())) {

                    // Status, number, time and type are shown as the server's display strings with
                    // no fallback text.
                    txtState.setText(orderDetail.getData().getStatusS());
                    txtNumber.setText(orderDetail.getData().getOrderNo());
                    txtDatetime.setText(orderDetail.getData().getAddTimeS());
                    txtCartype.setText(orderDetail.getData().getTypeS());

                    if (orderDetail.getData().getInfo()!=null&&!"".equals(orderDetail.getData().getInfo())) {
                        txtDetailtype.setText(orderDetail.getData().getInfo());
                    }else{
                        txtDetailtype.setText("- -");
                    }

                    // The amount is converted with Double.valueOf and then formatted, so an amount
                    // of 199.00 shows as "199元" and 88.5 as "88.5元".
                    if (orderDetail.getData().getOrderAmount()!=null&&!"".equals(orderDetail.getData().getOrderAmount())) {
                        txtMoney.setText("" + amountFormat.format(Double.valueOf(orderDetail.getData().getOrderAmount())) + "元");
                    }else{
                        txtMoney.setText("- -");
                    }
                    // A coupon is shown only when there is a trade record with a non-zero coupon
                    // amount; every other path writes "无".
                    if (orderDetail.getData().getTradeRecord() != null && !"".equals(orderDetail.getData().getTradeRecord())) {
                        if (!"".equals(orderDetail.getData().getTradeRecord().getCouponAmount())) {
                            // The amount is compared in its string form against both "0.0" and
                            // "0", so zero shows "无" however it prints; 12.50 instead shows
                            // "12.5元".
                            if (!"0.0".equals("" + orderDetail.getData().getTradeRecord().getCouponAmount()) && !"0".equals("" + orderDetail.getData().getTradeRecord().getCouponAmount())) {
                                txt_couponmoney.setText("" + amountFormat.format(orderDetail.getData().getTradeRecord().getCouponAmount()) + "元");
                            } else {
                                txt_couponmoney.setText("无");
                            }
                        } else {
                            txt_couponmoney.setText("无");
                        }
                    } else {
                        txt_couponmoney.setText("无");
                    }
                    // Owner name and phone are written without fallback text.
                    txtName.setText(orderDetail.getData().getOwner().getRealName());
                    txtPhone.setText(orderDetail.getData().getOwner().getPhone());


                    if (orderDetail.getData().getRemark()!=null&&!"".equals(orderDetail.getData().getRemark())) {
                        txtRemark.setText(orderDetail.getData().getRemark());
                    }else{
                        txtRemark.setText("- -");
                    }

                    //状态设置
                    int orderState = orderDetail.getData().getStatus();

                    // All four buttons are hidden first so a reload after an action never leaves
                    // buttons from the previous status visible; each platform call is paired with
                    // its VdsAgent call.
                    btnPaymoney.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(btnPaymoney, View.GONE);
                    btnBackmoney.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(btnBackmoney, View.GONE);
                    btnCancelorder.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(btnCancelorder, View.GONE);
                    btnCancelbackmoney.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(btnCancelbackmoney, View.GONE);

                    // The status text uses the same color for every status.
                    txtState.setTextColor(Color.parseColor("#ff8901"));

                    // Status 1 allows cancelling; 2 allows cancelling and paying; 3 allows
                    // applying for a refund; 4 allows withdrawing the refund application; any
                    // other value leaves every button hidden.
                    if (1==orderState) {
                        btnCancelorder.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(btnCancelorder, View.VISIBLE);
                    }else if (2==orderState) {
                        btnCancelorder.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(btnCancelorder, View.VISIBLE);
                        btnPaymoney.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(btnPaymoney, View.VISIBLE);
                    }else if (3==orderState) {
                        btnBackmoney.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(btnBackmoney, View.VISIBLE);
                    }else if (4==orderState) {
                        btnCancelbackmoney.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(btnCancelbackmoney, View.VISIBLE);
                    }

                } else {
                    ToastUtil.showShortToast(MyCarOrderDetailActivity.this, "数据加载失败");
                }

            } else {
                ToastUtil.showShortToast(MyCarOrderDetailActivity.this, "数据加载失败");
            }

        } else {
            ToastUtil.showShortToast(MyCarOrderDetailActivity.this, "数据加载失败");
        }

    }

    /**
     * 申请退款
     */
    public void  requestRefund(){

        // Sends orderNo, the reason chosen in the refund popup and the current AppState.token as
        // POST form parameters; GsonRequest parses the reply into Voice_Model for onRefundResult.
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", orderNo);
        params.put("reason", cancelReason);
        params.put("token", AppState.token);

        GsonRequest<Voice_Model> serverData = new GsonRequest<Voice_Model>(  Request.Method.POST,
                ApiUrls.applyRefundUrl, Voice_Model.class,
                params, new Response.Listener<Voice_Model>() {

            @Override public void onResponse(Voice_Model response) {
                onRefundResult(response);
            }
        }, new Response.ErrorListener() {

            // On network or server failure the toast text comes from ErrorMessages.getMessage; the
            // detail is not reloaded.
            @Override public void onErrorResponse(VolleyError error) {
                    ToastUtil.showShortToast(MyCarOrderDetailActivity.this,ErrorMessages.getMessage(error,MyCarOrderDetailActivity.this));
            }
        });
        // The shared tag is what onDestroy uses to cancel this request if the screen closes first.
        serverData.setTag( "tag");
        DSLApplication.getRequestQueue().add(serverData);
    }

    /**
     * 取消申请退款
     */
    public void  requestCancelRefund(){

        // Sends only orderNo and the token, with no reason, and no loading dialog is shown;
        // success is handled by onCancelRefundResult.
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", orderNo);
        params.put("token", AppState.token);

        GsonRequest<Voice_Model> serverData = new GsonRequest<Voice_Model>(  Request.Method.POST,
                ApiUrls.cancelRefundUrl, Voice_Model.class,
                params, new Response.Listener<Voice_Model>() {

            @Override public void onResponse(Voice_Model response) {
                onCancelRefundResult(response);
            }
        }, new Response.ErrorListener() {

            @Override public void onErrorResponse(VolleyError error) {
                    ToastUtil.showShortToast(MyCarOrderDetailActivity.this,  ErrorMessages.getMessage(error,MyCarOrderDetailActivity.this));
            }
        });
        serverData.setTag( "tag");
        DSLApplication.getRequestQueue().add(serverData);
    }

    /**
     * 取消订单
     */
    public void  requestCancelOrder(){

        // Sends orderNo, the chosen reason and the token to the cancel endpoint; the loading
        // dialog appears only when a successful reply triggers the detail reload.
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", orderNo);
        params.put("reason", cancelReason);
        params.put("token", AppState.token);

        GsonRequest<Voice_Model> serverData = new GsonRequest<Voice_Model>(  Request.Method.POST,
                ApiUrls.cancelCarOrderUrl, Voice_Model.class,
                params, new Response.Listener<Voice_Model>() {

            @Override public void onResponse(Voice_Model response) {
                onCancelOrderResult(response);
            }
        }, new Response.ErrorListener() {

            @Override public void onErrorResponse(VolleyError error) {
                    ToastUtil.showShortToast(MyCarOrderDetailActivity.this,  ErrorMessages.getMessage(error,MyCarOrderDetailActivity.this));
            }
        });
        serverData.setTag( "tag");
        DSLApplication.getRequestQueue().add(serverData);
    }

    //我的订单详情
    public void  requestOrderDetail(){

        // The only request that shows the loading dialog; both the success and error listeners
        // dismiss it before doing anything else.
        showLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", orderNo);
        params.put("token", AppState.token);

        GsonRequest<MyCarOrderDetailModel> serverData = new GsonRequest<MyCarOrderDetailModel>(  Request.Method.POST,
                ApiUrls.carOrderUrl, MyCarOrderDetailModel.class,
                params, new Response.Listener<MyCarOrderDetailModel>() {

            @Override public void onResponse(MyCarOrderDetailModel response) {
                dismissLoading();
                // The reply is stored before binding because bindOrderDetail reads the field, and
                // the pay button later reads it too.
                orderDetail=response;
                bindOrderDetail();
            }
        }, new Response.ErrorListener() {

            @Override public void onErrorResponse(VolleyError error) {
                dismissLoading();
                    ToastUtil.showShortToast(MyCarOrderDetailActivity.this,  ErrorMessages.getMessage(error,MyCarOrderDetailActivity.this));
            }
        });
        serverData.setTag( "tag");
        DSLApplication.getRequestQueue().add(serverData);
    }

    /**
     * Layout first, then ButterKnife.bind, then initData, since initData writes to bound views and
     * inflates the popup layouts.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycarorderdetail);
        ButterKnife.bind(this);
        initData();

        // The activity is registered on the application's stack here and removed in onDestroy.
        DSLApplication.getInstance().addActivity(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // Cancels every request tagged "tag", so listeners that would touch this screen's views
        // are not called after it is destroyed.
        DSLApplication.getRequestQueue().cancelAll("tag");
        dismissLoading();
        DSLApplication.getInstance().removeActivity(MyCarOrderDetailActivity.this);
        finish();
    }

    /**
     * Runs on the first start and on every return to the screen, for example after the payment
     * screen, so the status and buttons are always reloaded.
     */
    @Override protected void onStart() {
        super.onStart();
        requestOrderDetail();
    }

    /**
     * ButterKnife routes clicks on these ids to this method, which picks the action by view id.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.btn_cancelorder, R.id.btn_cancelbackmoney, R.id.btn_backmoney, R.id.btn_paymoney, 2131231088})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.btn_paymoney:
                // orderDetail is loaded here because the pay button is only visible after a
                // successful bind with status 2; the order number, the "true" coupon flag and the
                // amount all travel as String extras.
                Intent intent = new Intent(MyCarOrderDetailActivity.this,CarOrderDetailActivity.class);
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("isshow_coupon","true");
                intent.putExtra("paymoney",""+orderDetail.getData().getOrderAmount());
                startActivity(intent);
                break;
            case R.id.btn_cancelorder:
                showCancelOrderPopup();
                break;
            case R.id.btn_backmoney:
                showCancelMoneyPopup();
                break;
            case R.id.btn_cancelbackmoney:
                // Withdrawing a refund application is sent at once, with no popup or confirmation.
                requestCancelRefund();
                break;
        }
    }

    /**
     * 申请退款
     */
    public void showCancelMoneyPopup() {

        cancelReason = "";
        cancelMoneyIcon1.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        cancelMoneyIcon2.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        cancelMoneyIcon3.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        // The popup is built lazily on first show with a fixed width of
        // AppConstants.IMAGE_MAX_WIDTH and a height that wraps its content; later calls only show
        // it again.
        if (cancelMoneyPopup==null) {
            // 实例化一个PopupWindow,并设置宽,高
            cancelMoneyPopup = new PopupWindow(cancelMoneyView,
                    AppConstants.IMAGE_MAX_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelMoneyPopup.setAnimationStyle(R.style.PushDialogAnimation);
            cancelMoneyPopup.setFocusable(true);
            // The background drawable together with setOutsideTouchable lets a touch outside the
            // popup close it, which also runs the dismiss listener.
            cancelMoneyPopup.setBackgroundDrawable(new BitmapDrawable());
            cancelMoneyPopup.setOutsideTouchable(true);
            cancelMoneyPopup.setContentView(cancelMoneyView);
            // 重写onDismiss方法
            cancelMoneyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override public void onDismiss() {
                    // Undoes the dimming applied at the end of showCancelMoneyPopup, whichever way
                    // the popup was closed.
                    WindowAlphaUtil.resetWindowAlpha(MyCarOrderDetailActivity.this);
                }
            });
            // The title view only supplies the window to attach to; the gravity places the popup
            // at the bottom centre with no offset.
            cancelMoneyPopup.showAtLocation(toorbarTxtMainTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(cancelMoneyPopup,toorbarTxtMainTitle,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }else{
            cancelMoneyPopup.showAtLocation(toorbarTxtMainTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(cancelMoneyPopup,toorbarTxtMainTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        // Dims the window on every show, not just the first, since the dismiss listener resets it
        // each time.
        WindowAlphaUtil.dimWindow(MyCarOrderDetailActivity.this);
    }

    /**
     * 取消订单弹窗
     */
    public void showCancelOrderPopup() {

        cancelReason = "";
        cancelOrderIcon1.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        cancelOrderIcon2.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        cancelOrderIcon3.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        cancelOrderIcon4.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        // Same lazy build and show sequence as showCancelMoneyPopup, but for the cancel-order
        // layout and popup.
        if (cancelOrderPopup==null) {
            // 实例化一个PopupWindow,并设置宽,高
            cancelOrderPopup = new PopupWindow(cancelOrderView,
                    AppConstants.IMAGE_MAX_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelOrderPopup.setAnimationStyle(R.style.PushDialogAnimation);
            cancelOrderPopup.setFocusable(true);
            cancelOrderPopup.setBackgroundDrawable(new BitmapDrawable());
            cancelOrderPopup.setOutsideTouchable(true);
            cancelOrderPopup.setContentView(cancelOrderView);
            // 重写onDismiss方法
            cancelOrderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(MyCarOrderDetailActivity.this);
                }
            });
            cancelOrderPopup.showAtLocation(toorbarTxtMainTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(cancelOrderPopup,toorbarTxtMainTitle ,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }else{
            cancelOrderPopup.showAtLocation(toorbarTxtMainTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(cancelOrderPopup, toorbarTxtMainTitle ,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        // Dims the window on every show; the dismiss listener set above restores it.
        WindowAlphaUtil.dimWindow(MyCarOrderDetailActivity.this);
    }

}
