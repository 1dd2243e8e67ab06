/*
 * Lets the user pick one coupon for an order, or choose none, then reports the choice through a
 * `CouponInfo` event on `EventBus` and closes the screen. `onCreate` sets the layout and calls
 * `initViews`, which reads the order details from the intent extras and wires the list. It then
 * calls `requestCoupons`, whose success callback stores the reply in `couponResponse` and calls
 * `handleCouponResponse` to fill the shared `coupons` list. `selectedIndex` is shared by the
 * adapter highlight and the posted event, and -1 means no coupon. Pull refresh and load-more are
 * switched off, so only one request is made.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.CouponSelectAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.CouponInfo;
import com.teldevia.renrendaipai.model.Mycoupon_Count;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *选择优惠券页面
 *
 */
public class Mycoupon_Select_Activity extends BaseActivity implements View.OnClickListener,
        XListView.XListViewListener {

    private TextView titleText;

    private LinearLayout backLayout;

    private LinearLayout noUseLayout;

    private RelativeLayout selectLayout;

    private ImageView selectImage;

    private Intent intent;

    //选中的优惠券的id
    private String couponId;

    private String agentId;

    private String packageId;

    private String orderAmount;

    private String orderIds;

    private Mycoupon_Count couponResponse;

    /**
     * Shared with `couponAdapter` by reference. `handleCouponResponse` clears and refills it in
     * place, so the adapter keeps seeing the current data without being rebuilt.
     */
    private ArrayList<Mycoupon_Count.data> coupons = null;
    private CouponSelectAdapter couponAdapter;

    private XListView listView;

    private ProgressBar progressBar;

    /**
     * Index into `coupons` of the highlighted coupon. -1 stands for "no coupon", which is also the
     * default when the `selectItem` extra is absent.
     */
    private int selectedIndex = -1;

    /**
     * Details of the chosen coupon, all sent together in `CouponInfo`. The no-coupon choice in
     * `onClick` resets them to empty strings and "0.00".
     */
    private String discount = "";
    private String amount = "0";
    private String threshold = "";
    private String couponNo = "";
    /**
     * `initViews` overwrites this with the `type` extra, which is null when the extra is missing.
     * `"1".equals(null)` is false, so a null type takes the `discountCouponListUrl` branch.
     */
    private String type = "1";

    /**
     * Only sent on the non-"1" branch of `requestCoupons`; `initViews` also overwrites it from the
     * intent.
     */
    private String suitType = "-4";

    /**
     * Stops both list indicators and stamps the refresh time from `TimeUtils`.
     */
    private void resetListState() {
        listView.stopRefresh();
        listView.stopLoadMore();
        TimeUtils timeTool = new TimeUtils();
        listView.setRefreshTime(timeTool.getCurrentTime());
    }


    /**
     * 初始化界面
     */
    public void initViews() {
        // Missing string extras come back as null. `selectItem` falls back to -1, which means no
        // coupon is preselected.
        intent = getIntent();
        agentId = intent.getStringExtra("agentId");
        couponId = intent.getStringExtra("coupon_id");
        packageId = intent.getStringExtra("packageId");
        orderAmount = intent.getStringExtra("orderAmount");
        orderIds = intent.getStringExtra("orderIds");
        type = intent.getStringExtra("type");
        selectedIndex = intent.getIntExtra("selectItem", -1);
        suitType = intent.getStringExtra("suitType");

        // The list must exist before the adapter is built on it, and the adapter before
        // `setAdapter`.
        coupons = new ArrayList<Mycoupon_Count.data>();
        couponAdapter = new CouponSelectAdapter(coupons, this);

        titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        noUseLayout = (LinearLayout) findViewById(R.id.mycoupon_select_nouse);
        selectLayout = (RelativeLayout) findViewById(R.id.mycoupon_select_lay);
        selectImage = (ImageView) findViewById(R.id.mycoupon_select_imgbtn);
        titleText.setText(R.string.mycoupon_select_title);
        progressBar = (ProgressBar) this.findViewById(R.id.progressbar);
        listView = (XListView) findViewById(R.id.xListView);
        selectLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        listView.setAdapter(couponAdapter);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setFocusable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                VdsAgent.onItemClick(this, arg0, view, position, id);
                // List positions are one ahead of `coupons` indexes, so tapping position 3 reads
                // `coupons.get(2)`. A suitable value of "0" selects it, sets `selectedIndex` to 2,
                // posts the event and finishes. "1" only shows the expired toast, and any other
                // value shows the unavailable toast.
                if ("0".equals(coupons.get(position - 1).getSuitable())) {
                    couponNo = coupons.get(position - 1).getCouponNo();
                    amount = coupons.get(position - 1).getCoupon().getAmount();
                    threshold = coupons.get(position - 1).getCoupon().getThreshold();
                    discount = coupons.get(position - 1).getCoupon().getDiscount();
                    selectedIndex = position - 1;
                    couponAdapter.setSelectedPosition(selectedIndex);
                    couponAdapter.notifyDataSetChanged();
                    //发布事件
                    EventBus.getDefault().post(new CouponInfo(amount, threshold, couponNo, selectedIndex, discount));
                    Mycoupon_Select_Activity.this.finish();
                } else if ("1".equals(coupons.get(position - 1).getSuitable())) {
                    ToastUtil.showShortToast(Mycoupon_Select_Activity.this, "优惠券已过期");
                } else {
                    ToastUtil.showShortToast(Mycoupon_Select_Activity.this, "优惠券不可用");
                }
            }
        });

        // With no preselected coupon, the no-coupon row shows the selected image; otherwise it
        // shows the unselected one.
        if (-1 == selectedIndex) {
            selectImage.setBackgroundDrawable(getResources().getDrawable(R.mipmap.coupon_select));
        } else {
            selectImage.setBackgroundDrawable(getResources().getDrawable(R.mipmap.coupon_noselect));
        }
    }

    /**
     * 获取可使用的全部优惠券接口
     */
    public void requestCoupons() {
        Map<String, String> map = new HashMap<String, String>();
        String url;
        // Type "1" queries `payCouponListUrl` with the agent, package and order amount plus a
        // fixed type "2". Any other type queries `discountCouponListUrl` with `suitType`, sending
        // `orderIds` as `orderNo`.
        if ("1".equals(type)) {
            url = ApiUrls.payCouponListUrl;
            map.put("token", AppState.token);
            map.put("agentId", agentId);
            map.put("packageId", packageId);
            map.put("orderAmount", orderAmount);
            map.put("type", "2");
        } else {
            url = ApiUrls.discountCouponListUrl;
            map.put("token", AppState.token);
            map.put("suitType", suitType);
            map.put("orderNo", orderIds);
        }

        GsonRequest request = new GsonRequest<Mycoupon_Count>(
                Request.Method.POST,
                url,
                Mycoupon_Count.class,
                map,
                new Response.Listener<Mycoupon_Count>() {
                    @Override
                    public void onResponse(Mycoupon_Count response) {
                        // The progress bar shown in `onCreate` is hidden in both the success and
                        // error callbacks.
                        progressBar.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
                        couponResponse = response;
                        handleCouponResponse();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
                ToastUtil.showShortToast(Mycoupon_Select_Activity.this, ErrorMessages.getMessage(error, Mycoupon_Select_Activity.this));
            }
        });
        // The "tag" tag lets `onDestroy` cancel this request if it is still pending.
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void handleCouponResponse() {
        // Only error code "0000" replaces the list. Any other code shows the server's message and
        // leaves the list and highlight as they were.
        if ("0000".equals(couponResponse.getErrorCode())) {
            coupons.clear();
            coupons.addAll(couponResponse.getData());
            // This runs only when a `coupon_id` extra was given and `selectedIndex` is not -1. It
            // finds the first coupon whose inner coupon id matches and switches the no-coupon
            // image to unselected. `selectedIndex` is replaced by the match only if it is
            // negative.
            if (null != couponId && !"".equals(couponId)) {
                if (-1 != selectedIndex) {
                    if (null != coupons && coupons.size() > 0) {
                        for (int i = 0; i < coupons.size(); i++) {
                            if (couponId.equals(coupons.get(i).getCoupon().getId())) {
                                if (selectedIndex < 0) {
                                    selectedIndex = i;
                                }
                                selectImage.setBackgroundDrawable(getResources().getDrawable(R.mipmap.coupon_noselect));
                                break;
                            }
                        }
                    }
                }
            }
            // The highlight is applied after the list is refilled, so the index refers to the new
            // contents.
            couponAdapter.setSelectedPosition(selectedIndex);
            couponAdapter.notifyDataSetChanged();
            // An empty reply shows `noUseLayout` in place of the list.
            if (coupons.size() > 0) {
                noUseLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(noUseLayout, View.GONE);
            } else {
                noUseLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(noUseLayout, View.VISIBLE);
            }
        } else {
            ToastUtil.showShortToast(this, couponResponse.getErrorMsg());
        }
    }

    /**
     * Refresh and load-more are disabled in `initViews`, so these callbacks have nothing to do.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back: // 返回按钮
                finish();
                break;

            case R.id.mycoupon_select_lay:
                //选中不用优惠券
                selectImage.setBackgroundDrawable(getResources().getDrawable(R.mipmap.coupon_select));
                // Choosing no coupon posts index -1, an empty number and discount, and zero
                // amounts. This lets the caller drop any coupon it applied earlier.
                selectedIndex = -1;
                discount = "";
                couponNo = "";
                amount = "0.00";
                threshold = "0.00";

                couponAdapter.setSelectedPosition(-1);
                couponAdapter.notifyDataSetChanged();
                //发布事件
                EventBus.getDefault().post(new CouponInfo(amount, threshold, couponNo, selectedIndex, discount));
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle arg0) {
        // The layout must be set before `initViews`, because `findViewById` needs it. The progress
        // bar is shown before `requestCoupons` and hidden again by either callback.
        super.onCreate(arg0);
        // 设置当前页面的布局
        setContentView(R.layout.mycoupon_select);
        DSLApplication.getInstance().addActivity(this);
        initViews(); // 初始化界面
        progressBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
        requestCoupons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending request with the "tag" tag, so its callbacks are not delivered to
        // views of this destroyed screen.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
        Mycoupon_Select_Activity.this.finish();
    }
}
