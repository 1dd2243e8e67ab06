/*
 * Shows the signed-in user's car-service orders in a pull-to-refresh list and lets a row's order
 * be cancelled, get a refund request, or have that refund request withdrawn. onStart posts the
 * order-list request with the stored token. The parsed reply lands in orderModel, and
 * updateOrderList copies it into the adapter's list or swaps in an empty-state view. The adapter
 * reports actions through onError, onSuccess and onWarning, which first record the order number in
 * orderNo and then open a reason popup or post a request directly. Both popups write the picked
 * reason into the shared reason field, and every successful action reloads the list.
 */
package com.teldevia.renrendaipai.activity.car_add_server;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.adapter.viewpager.MyCarOrderAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.MyCarOrderModel;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the list's pull listener (onRefresh, loadMore) and as the CarOrderListener handed to
 * MyCarOrderAdapter, so a row action comes back here with its order number.
 */
public class MyCarOrderActivity extends BaseActivity implements XListView.XListViewListener , CarOrderListener  {

    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;


    /**
     * Built around the orderList instance in initViews. updateOrderList only ever changes that
     * same instance in place and then notifies the adapter.
     */
    private  MyCarOrderAdapter orderAdapter;
    /**
     * Last parsed order-list reply. The success callback in loadOrders sets it just before calling
     * updateOrderList, which reads it; it is null until the first reply arrives.
     */
    private   MyCarOrderModel orderModel = null;
    private   ArrayList<MyCarOrderModel.DataEntity> orderList;

    /**
     * Reset to 1 by onRefresh and incremented by loadMore.
     */
    private int pageNo = 1;
    /**
     * End-of-list threshold: a reply with fewer than 5 orders makes updateOrderList set a footer
     * text. For example, 3 orders give xlistview_footer_nomore and 0 orders give
     * xlistview_footer_nomsg.
     */
    private int pageSize = 5;

    /**
     * Inflated once in the init methods and reused as popup content on every show. The PopupWindow
     * fields stay null until the first show call creates them.
     */
    private View cancelOrderView;
    private PopupWindow cancelOrderPopup = null;  //取消订单原因选择
    private View refundView;
    private PopupWindow refundPopup = null;

    /**
     * Rows of the cancel popup. Tapping one sets reason and shows or_check on its own icon and
     * or_nocheck on the other three, so exactly one looks selected after the first tap.
     */
    private RelativeLayout cancelReason1Layout,cancelReason2Layout,cancelReason3Layout,cancelReason4Layout;
    private ImageView cancelReason1Check,cancelReason2Check,cancelReason3Check,cancelReason4Check;

    /**
     * Same one-of-three selection scheme for the refund popup, using the lay_m1 to lay_m3 rows.
     */
    private RelativeLayout refundReason1Layout,refundReason2Layout,refundReason3Layout;
    private ImageView refundReason1Check,refundReason2Check,refundReason3Check;


    /**
     * Reason text posted with cancel and refund requests; an empty value means nothing is chosen,
     * and both confirm buttons reject it with a toast. One field serves both popups, and it is
     * cleared each time either popup is opened for an order.
     */
    private  String reason = "";
    /**
     * Order number of the row last acted on. The three CarOrderListener callbacks set it before
     * any popup or request reads it.
     */
    private  String orderNo = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycarorder);
        // Binding must happen before initViews, which dereferences the bound title and list views.
        ButterKnife.bind(this);

        initViews();
        // Adds this screen to the application's activity list; onDestroy removes it again.
        DSLApplication.getInstance().addActivity(this);
    }

    private void initViews() {
        toorbarTxtMainTitle.setText("我的车务");
        orderList = new ArrayList<>();
        // The activity is passed as both the second and the third constructor argument.
        orderAdapter = new MyCarOrderAdapter(orderList,this,this);
        xListView.setAdapter(orderAdapter);

        // Loading more by pulling up is switched off; only pull-to-refresh is active.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        // Both popup content views and their click listeners are prepared here, so the show
        // methods only have to wrap them in a PopupWindow.
        initCancelOrderPopup();
        initRefundPopup();
    }


    private void initCancelOrderPopup(){
        cancelOrderView = LayoutInflater.from(this).inflate(R.layout.popcar_cancel_order, null);
        cancelReason1Check = (ImageView) cancelOrderView.findViewById(R.id.img_1);
        cancelReason2Check = (ImageView) cancelOrderView.findViewById(R.id.img_2);
        cancelReason3Check = (ImageView) cancelOrderView.findViewById(R.id.img_3);
        cancelReason4Check = (ImageView) cancelOrderView.findViewById(R.id.img_4);

        cancelReason1Layout = (RelativeLayout) cancelOrderView.findViewById(R.id.lay_1);
        cancelReason2Layout = (RelativeLayout) cancelOrderView.findViewById(R.id.lay_2);
        cancelReason3Layout = (RelativeLayout) cancelOrderView.findViewById(R.id.lay_3);
        cancelReason4Layout = (RelativeLayout) cancelOrderView.findViewById(R.id.lay_4);

        // Dismisses without sending anything; the chosen reason is kept.
        cancelOrderView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                cancelOrderPopup.dismiss();
            }
        });


        // Rejects an empty reason with a toast and leaves the popup open. Otherwise it posts the
        // cancel request for orderNo and then closes the popup.
        cancelOrderView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                if(reason==null || "".equals(reason)){
                    ToastUtil.showShortToast(MyCarOrderActivity.this,"请选择取消订单原因");
                }else{
                    cancelOrder();
                    cancelOrderPopup.dismiss();
                }


            }
        });


        // Each row stores its own fixed reason text and redraws all four check icons.
        cancelReason1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                reason = "业务无法办理";
                cancelReason1Check.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                cancelReason2Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelReason3Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelReason4Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
            }
        });
        cancelReason2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
              reason = "价格太贵了";
                cancelReason1Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelReason2Check.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                cancelReason3Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelReason4Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
            }
        });
        cancelReason3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
              reason = "已经找其他人办了";
                cancelReason1Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelReason2Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelReason3Check.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                cancelReason4Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
            }
        });
        cancelReason4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
               reason = "其他原因";
                cancelReason1Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelReason2Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelReason3Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                cancelReason4Check.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
            }
        });

    }
    private void initRefundPopup(){
        refundView = LayoutInflater.from(this).inflate(R.layout.popcar_cancel_money, null);
        refundReason1Check = (ImageView) refundView.findViewById(R.id.img_1);
        refundReason2Check = (ImageView) refundView.findViewById(R.id.img_2);
        refundReason3Check = (ImageView) refundView.findViewById(R.id.img_3);

        refundReason1Layout= (RelativeLayout) refundView.findViewById(R.id.lay_m1);
        refundReason2Layout = (RelativeLayout) refundView.findViewById(R.id.lay_m2);
        refundReason3Layout = (RelativeLayout) refundView.findViewById(R.id.lay_m3);

        // Closes the refund popup without sending anything.
        refundView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                refundPopup.dismiss();;
            }
        });


        // Uses the same empty-reason guard as the cancel popup, then posts applyRefund and closes.
        refundView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                if(reason==null || "".equals(reason)){
                    ToastUtil.showShortToast(MyCarOrderActivity.this,"请选择申请退款原因");
                }else{
                    applyRefund();
                    refundPopup.dismiss();
                }


            }
        });


        // Rows 1, 2 and 3 reuse the reason texts of cancel rows 1, 3 and 4.
        refundReason1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                reason = "业务无法办理";
                refundReason1Check.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                refundReason2Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                refundReason3Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
            }
        });
        refundReason2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                reason = "已经找其他人办了";
                refundReason1Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                refundReason2Check.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
                refundReason3Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
            }
        });
        refundReason3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                reason = "其他原因";
                refundReason1Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                refundReason2Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
                refundReason3Check.setImageDrawable(getResources().getDrawable(R.drawable.or_check));
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    /**
     * Both loadOrders callbacks call this, so the refresh and load-more indicators stop and the
     * header time updates whether the request succeeded or failed.
     */
    private void finishRefresh() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeUtils timeUtils = new TimeUtils();
        xListView.setRefreshTime(timeUtils.now());
    }

    /**
     * Pull-to-refresh sets pageNo back to 1 and repeats the same list request.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        loadOrders();
    }

    /**
     * Runs on every start, including a return from LoginActivity, so the list is fetched again
     * each time the screen comes back. When offline, no request is made: the list is hidden and
     * the no-network image is shown. Only updateOrderList makes the list visible again later.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (NetworkUtils.isConnected(MyCarOrderActivity.this)) {
            progressbar.setVisibility(View.VISIBLE);
            // Every visibility change in this class is repeated to VdsAgent.onSetViewVisibility
            // with the same view and value; keep each pair together when editing.
            VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);

            loadOrders();

        } else {
            xListView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(xListView, View.GONE);
            linearEmptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
            emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_internet));
            emptyTitle.setText("呀，网络出问题了~");
        }
    }

    //查询订单
    public void loadOrders() {

        // The request body carries only the token from AppState.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", AppState.token);

        // The callback typed on MyCarOrderModel hides the progress bar, stores the reply and
        // renders it. The callback taking an error hides the progress bar and shows a toast with
        // the text from ErrorMessages.
        GsonRequest<MyCarOrderModel> gsonRequest = new GsonRequest<>(
                Request.Method.POST,
                ApiUrls.carOrderListUrl,
                MyCarOrderModel.class,
                map,
                new Response.Listener<MyCarOrderModel>() {
                    @Override
                    public void onResponse(MyCarOrderModel response) {
                        // Runs before rendering so the pull header closes even when
                        // updateOrderList ends up hiding the list.
                        finishRefresh();
                        progressbar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                        orderModel = response;
                        updateOrderList();


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        finishRefresh();
                        progressbar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                        ToastUtil.showShortToast(MyCarOrderActivity.this, ErrorMessages.getMessage(error,MyCarOrderActivity.this));
                    }
                });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Branches on the reply's error code. "0000" shows the orders, "9003" opens LoginActivity, and
     * any other code shows the empty view titled with the server's errorMsg.
     */
    public void updateOrderList() {
        if (orderModel.getErrorCode().equals("0000")) {

            // Clearing first makes each reply replace what is shown instead of appending. For
            // example, a refresh returning 4 orders after an earlier 5 leaves 4 rows.
            orderList.clear();
            orderList.addAll(orderModel.getData());
            orderAdapter.notifyDataSetChanged();

            //到底了
            if (orderModel.getData().size() < pageSize) {
                // orderList now holds exactly the reply's data, so this tests for an empty reply.
                // 0 orders set the nomsg footer, while 1 to 4 orders set the nomore footer.
                if (orderList.size() <= 0) {
                    xListView.set_Nomore(getResources().getString(R.string.xlistview_footer_nomsg));
                } else {
                    xListView.set_Nomore(getResources().getString(R.string.xlistview_footer_nomore));
                }
            }
            // An empty result swaps the list for the empty view with the no-order image; a
            // non-empty one restores the list and hides the empty view.
            if(orderList.size()==0){ //暂无数据提示
                linearEmptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                xListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(xListView, View.GONE);
                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
                emptyTitle.setText("暂无订单信息哦~");
            }else{
                xListView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(xListView, View.VISIBLE);
                linearEmptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.GONE);
            }



        } else if (orderModel.getErrorCode().equals("9003")) {
            // This screen stays underneath the login screen, and onStart refetches the list when
            // it returns.
            startActivity(new Intent(MyCarOrderActivity.this, LoginActivity.class));
        } else {
            // Any other code still shows the empty view, using the server's errorMsg as its title.
            linearEmptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
            xListView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(xListView, View.GONE);
            emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
            emptyTitle.setText(orderModel.getErrorMsg());
        }

    }


    /**
     * 显示取消订单弹框
     */
    public void showCancelOrderPopup(){
        // The popup is created on the first call, sized to AppConstants.IMAGE_MAX_WIDTH by
        // wrap-content height; later calls reuse it.
        if (cancelOrderPopup == null) {
            cancelOrderPopup = new PopupWindow(cancelOrderView, AppConstants.IMAGE_MAX_WIDTH,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            cancelOrderPopup.setAnimationStyle(R.style.PushDialogAnimation);
            cancelOrderPopup.setFocusable(true);
            // The background drawable, together with focusable and outside-touchable, lets a tap
            // outside the popup or the back key dismiss it.
            cancelOrderPopup.setBackgroundDrawable(new BitmapDrawable());
            // 设置弹框之外的地方可以点击
            cancelOrderPopup.setOutsideTouchable(true);
            cancelOrderPopup.setContentView(cancelOrderView);
            // Undoes the dimming applied at the end of this method, however the popup was closed:
            // button, outside tap or back key.
            cancelOrderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(MyCarOrderActivity.this);
                }
            });
            // xListView serves only as the parent giving the window; the popup sits at the bottom
            // centre with no offset.
            cancelOrderPopup.showAtLocation(xListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    0);
            // Mirrors the show call to VdsAgent with identical arguments, on both branches.
            VdsAgent.showAtLocation(cancelOrderPopup, xListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    0);
        } else {

            cancelOrderPopup.showAtLocation(xListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    0);
            VdsAgent.showAtLocation(cancelOrderPopup, xListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    0);
        }
        // Dims the window after showing; the dismiss listener restores it.
        WindowAlphaUtil.dimWindow(this);
    }
    /**
     * Follows the same lazy create-then-show and dim/restore cycle as the cancel popup, for the
     * refund reasons.
     */
    public void showRefundPopup(){
        if (refundPopup == null) {
            refundPopup = new PopupWindow(refundView, AppConstants.IMAGE_MAX_WIDTH,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            refundPopup.setAnimationStyle(R.style.PushDialogAnimation);
            refundPopup.setFocusable(true);
            refundPopup.setBackgroundDrawable(new BitmapDrawable());
            // 设置弹框之外的地方可以点击
            refundPopup.setOutsideTouchable(true);
            refundPopup.setContentView(refundView);
            refundPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(MyCarOrderActivity.this);
                }
            });
            refundPopup.showAtLocation(xListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    0);
            VdsAgent.showAtLocation(refundPopup, xListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    0);
        } else {

            refundPopup.showAtLocation(xListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    0);
            VdsAgent.showAtLocation(refundPopup, xListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    0);
        }
        WindowAlphaUtil.dimWindow(this);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(){

        // Posts orderNo, reason and token to cancelCarOrderUrl. A parsed reply goes to
        // handleCancelOrderResult, and an error becomes a toast. It relies on onError having set
        // orderNo and on the confirm button having checked reason.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNo", orderNo);
        map.put("reason", reason);
        map.put("token", AppState.token);

        GsonRequest<Voice_Model> gsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.cancelCarOrderUrl, Voice_Model.class, map, new Response.Listener<Voice_Model>() {
            @Override
            public void onResponse(Voice_Model response) {
                handleCancelOrderResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastUtil.showShortToast(MyCarOrderActivity.this, ErrorMessages.getMessage(error,MyCarOrderActivity.this));
            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    //申请退款
    public void applyRefund(){

        // Sends the same three fields to applyRefundUrl, and the reply goes to handleRefundResult.
        // orderNo comes from onSuccess.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNo", orderNo);
        map.put("reason", reason);
        map.put("token", AppState.token);

        GsonRequest<Voice_Model> gsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.applyRefundUrl, Voice_Model.class, map, new Response.Listener<Voice_Model>() {
            @Override
            public void onResponse(Voice_Model response) {
                handleRefundResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastUtil.showShortToast(MyCarOrderActivity.this, ErrorMessages.getMessage(error,MyCarOrderActivity.this));
            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }
    //取消退款
    public void cancelRefund(){

        // Sends no reason, only orderNo and token. onWarning calls it directly, without a popup.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNo", orderNo);
        map.put("token", AppState.token);

        GsonRequest<Voice_Model> gsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.cancelRefundUrl, Voice_Model.class, map, new Response.Listener<Voice_Model>() {
            @Override
            public void onResponse(Voice_Model response) {
                handleCancelRefundResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastUtil.showShortToast(MyCarOrderActivity.this, ErrorMessages.getMessage(error,MyCarOrderActivity.this));
            }
        });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * On "0000" it shows a success toast and reloads the list so the row shows the order's new
     * state. A null reply or any other code only shows a generic failure toast and leaves the list
     * as it is.
     */
    private void handleCancelOrderResult(Voice_Model voice_model) {
        if (voice_model == null || "".equals(voice_model)) {
            ToastUtil.showShortToast(MyCarOrderActivity.this, "请求失败");
            return;
        }
        if ("0000".equals(voice_model.getErrorCode())) {
            ToastUtil.showShortToast(MyCarOrderActivity.this, "取消成功");
            loadOrders();
        } else ToastUtil.showShortToast(MyCarOrderActivity.this, "请求失败");
    }
    /**
     * Same outcome rules as handleCancelOrderResult, with a refund-requested success text.
     */
    private void handleRefundResult(Voice_Model voice_model){
        if (voice_model == null || "".equals(voice_model)) {
            ToastUtil.showShortToast(MyCarOrderActivity.this, "请求失败");
            return;
        }
        if ("0000".equals(voice_model.getErrorCode())) {
            ToastUtil.showShortToast(MyCarOrderActivity.this, "申请退款成功");
            loadOrders();
        } else ToastUtil.showShortToast(MyCarOrderActivity.this, "请求失败");
    }
    /**
     * Same outcome rules again, with a refund-withdrawn success text.
     */
    private void handleCancelRefundResult(Voice_Model voice_model){
        if (voice_model == null || "".equals(voice_model)) {
            ToastUtil.showShortToast(MyCarOrderActivity.this, "请求失败");
            return;
        }
        if ("0000".equals(voice_model.getErrorCode())) {
            ToastUtil.showShortToast(MyCarOrderActivity.this, "取消申请退款成功");
            loadOrders();
        } else ToastUtil.showShortToast(MyCarOrderActivity.this, "请求失败");
    }

    /**
     * ButterKnife routes clicks on the toolbar back area here, and the screen closes.
     */
    @OnClick({R.id.toorbar_layout_main_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }

    /**
     * Stores the row's order number and opens the cancel-reason popup; nothing is sent until the
     * user confirms.
     */
    @Override
    public void onError(String orderNo) {
        this.orderNo = orderNo;
        reason = "";
        cancelReason1Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        cancelReason2Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        cancelReason3Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        cancelReason4Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        showCancelOrderPopup();
    }

    /**
     * Stores the order number and opens the refund-reason popup.
     */
    @Override
    public void onSuccess(String orderNo) {
        this.orderNo = orderNo;
        reason = "";
        refundReason1Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        refundReason2Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        refundReason3Check.setImageDrawable(getResources().getDrawable(R.drawable.or_nocheck));
        showRefundPopup();

    }
    /**
     * Stores the order number and withdraws the refund request immediately, with no confirmation
     * step.
     */
    @Override
    public void onWarning(String orderNo) {
        this.orderNo = orderNo;
        cancelRefund();

    }
}
