/*
 * Binds order records to expandable list rows: a summary with name, amounts, order count, time,
 * status and type labels, plus a detail section with bid number, bid password, card number ending
 * and a contract button. getView reuses rows through YjdOrderViewHolder tags, plays a scale
 * animation the first time each position is bound, and fills the row from orderList. It sets
 * currentPosition and the shared holder field before calling bindOrderStatus and bindOrderType,
 * which read those fields, so those two methods give the right row only when called from inside
 * getView. toggleDetail takes a row view produced by getView, collapses the previously toggled row
 * if it is still open, flips the new one, and records position, view and visibility so getView can
 * restore that state when the row is redrawn.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.MyOrderModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表适配器（含可展开的详情项）
 */

public class YjdOrderListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MyOrderModel.data.list> orderList;
    /**
     * Loaded once in the constructor; the same instance is started on every row view that
     * animates.
     */
    private Animation scaleAnimation; // 用于item的渐显动画
    /**
     * Maps position to a flag: a missing entry or true means the row should animate, and getView
     * stores false after starting the animation.
     */
    private Map<Integer, Boolean> animatedPositions; // 跟踪已经执行过动画的item位置
    /**
     * Pattern "0" prints no decimals and rounds the amount, e.g. 123.6 becomes "124".
     */
    private DecimalFormat amountFormat = new DecimalFormat("0");
    private String orderStatus;
    private String orderType;
    private String payStatus;

    //记录当前item位置信息
    private int currentPosition;

    /**
     * Holder of the row currently being bound; getView reassigns it on each call and the bind
     * methods write into it.
     */
    private YjdOrderViewHolder holder = null;

    // 跟踪展开状态部分
    private int expandedPosition;
    /**
     * Row view last passed to toggleDetail; its tag is read to collapse it when another position
     * is toggled.
     */
    private View expandedView;
    /**
     * Visibility last applied by toggleDetail, which getView restores when it binds
     * expandedPosition.
     */
    private int expandedVisibility;

    public YjdOrderListAdapter(ArrayList<MyOrderModel.data.list> orderList, Context context) {
        this.orderList = orderList;
        this.context = context;
        this.expandedPosition = -1;
        this.scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_0_1);
        this.animatedPositions = new HashMap<>();
    }

    /**
     * 展开或关闭显示详情布局
     *
     * @param view     被点击的item视图
     * @param position item位置
     */
    public void toggleDetail(View view, int position) {
        //如果之前存在已展开的View，且不是当前item，则关闭之前展开的item
        if (expandedView != null && expandedPosition != position) {
            // The stored view's tag gives the previous holder; its detail is collapsed only if
            // still visible, and its toggle icon is reset to the show image.
            YjdOrderViewHolder previousHolder = (YjdOrderViewHolder) expandedView.getTag();
            if (previousHolder.detailLayout.getVisibility() == View.VISIBLE) {
                previousHolder.toggleImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_show));
                previousHolder.detailLayout.setVisibility(View.GONE);
                // Each visibility change is also reported to VdsAgent right after setVisibility,
                // and the same pairing is kept everywhere this adapter changes detailLayout.
                VdsAgent.onSetViewVisibility(previousHolder.detailLayout, View.GONE);
                expandedVisibility = View.GONE;
            }
        }

        //更新展开位置和视图
        expandedPosition = position;
        // Recorded before the toggle, so the switch below acts on the new position; e.g. tapping
        // row 3 while row 7 is open closes row 7, then flips row 3 from GONE to VISIBLE and stores
        // VISIBLE.
        expandedView = view;

        YjdOrderViewHolder holder = (YjdOrderViewHolder) view.getTag();
        // Only VISIBLE and GONE are handled, so an INVISIBLE detail layout is left unchanged
        // although the position and view above are still recorded. expandedVisibility is read back
        // from the layout after each change, so it holds exactly what was applied.
        switch (holder.detailLayout.getVisibility()) {
            case View.VISIBLE:
                //如果当前布局是可见的，则隐藏它
                holder.toggleImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_show));
                holder.detailLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.detailLayout, View.GONE);
                expandedVisibility = holder.detailLayout.getVisibility();
                break;
            case View.GONE:
                //如果当前布局是隐藏的，则显示它
                holder.toggleImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_close));
                holder.detailLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.detailLayout, View.VISIBLE);
                expandedVisibility = holder.detailLayout.getVisibility();
                break;
        }
    }

    /**
     * 订单状态
     */
    public void bindOrderStatus() {
        // Maps status codes "0" to "5" to fixed labels by looking up the record at
        // currentPosition; any other code, including null, clears the text so a recycled row does
        // not keep the previous label.
        if ("0".equals(orderList.get(currentPosition).getOrderStatus())) {
            holder.orderStatusView.setText("待付款");
        } else if ("1".equals(orderList.get(currentPosition).getOrderStatus())) {
            holder.orderStatusView.setText("付款中");
        } else if ("2".equals(orderList.get(currentPosition).getOrderStatus())) {
            holder.orderStatusView.setText("已接单");
        } else if ("3".equals(orderList.get(currentPosition).getOrderStatus())) {
            holder.orderStatusView.setText("拍中");
        } else if ("4".equals(orderList.get(currentPosition).getOrderStatus())) {
            holder.orderStatusView.setText("未拍中");
        } else if ("5".equals(orderList.get(currentPosition).getOrderStatus())) {
            holder.orderStatusView.setText("超时关闭");
        } else {
            holder.orderStatusView.setText("");
        }

    }

    /**
     * 订单类型
     */
    public void bindOrderType() {
        // Only "1" and "2" are labelled. Other values clear the text.
        if ("1".equals(orderList.get(currentPosition).getOrderType())) {
            holder.orderTypeView.setText("竞价");
        } else if ("2".equals(orderList.get(currentPosition).getOrderType())) {
            holder.orderTypeView.setText("套餐");
        } else {
            holder.orderTypeView.setText("");
        }

    }

    public void checkPayStatus() {
        if ("0".equals(orderList.get(currentPosition).getPayStatus())) {
        } else if ("1".equals(orderList.get(currentPosition).getPayStatus())) {

        } else if ("2".equals(orderList.get(currentPosition).getPayStatus())) {

        }
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return orderList != null ? orderList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orderList != null ? orderList.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Stored first because bindOrderStatus and bindOrderType, called later in this method,
        // find the record through this field rather than through a position parameter.
        currentPosition = position;
        // A new view gets its fourteen child views looked up once and kept in a holder on its tag;
        // a recycled view reuses that holder.
        if (convertView == null) {
            holder = new YjdOrderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_order_yjd_listitem, null);

            // 初始化视图
            holder.realNameView = (TextView) convertView.findViewById(R.id.dqr_item_realName);
            holder.orderAmountView = (TextView) convertView.findViewById(R.id.dqr_item_orderAmount);
            holder.compensateAmountView = (TextView) convertView.findViewById(R.id.dqr_item_compensateAmount);
            holder.managementAmountView = (TextView) convertView.findViewById(R.id.item_manegementAmount);
            holder.orderTimesView = (TextView) convertView.findViewById(R.id.dqr_item_orderTimes);
            holder.orderStatusView = (TextView) convertView.findViewById(R.id.dqr_item_orderStatus);
            holder.orderTypeView = (TextView) convertView.findViewById(R.id.dqr_item_orderType);
            holder.addTimeView = (TextView) convertView.findViewById(R.id.item_txt_addtime);

            holder.bidNumberView = (TextView) convertView.findViewById(R.id.bindnumber);
            holder.bidPasswordView = (TextView) convertView.findViewById(R.id.bindpwd);
            holder.cardNoEndView = (TextView) convertView.findViewById(R.id.idcard);
            holder.contractButton = (TextView) convertView.findViewById(R.id.dqr_btn_item_contrzct);

            //展开项
            holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.yjd_item_open_close);
            holder.toggleImage = (ImageView) convertView.findViewById(R.id.img_show_detail);
            convertView.setTag(holder);
        } else {
            holder = (YjdOrderViewHolder) convertView.getTag();
        }

        //如果当前item位置未执行过动画，则启动渐显动画
        if (animatedPositions.get(position) == null || animatedPositions.get(position)) {
            // Example: the first bind of position 4 finds no entry, animates and stores false;
            // scrolling back to position 4 finds false and skips the animation.
            convertView.startAnimation(scaleAnimation);
            // 标记当前位置为已执行动画
            animatedPositions.put(position, false);
        }

        //判断当前项是否为展开状态
        if (expandedPosition == position) {
            //当前项为最近操作的项 设置为之前保存的可见性
            holder.detailLayout.setVisibility(expandedVisibility);
            // Restores what toggleDetail last applied at this position; every other position is
            // forced closed below, which also resets a detail section left open in a recycled
            // view.
            VdsAgent.onSetViewVisibility(holder.detailLayout, expandedVisibility);
            holder.toggleImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_close));
        } else {
            //否则 隐藏详情项
            holder.detailLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.detailLayout, View.GONE);
            holder.toggleImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_show));
        }

        orderStatus = orderList.get(position).getOrderStatus();
        orderType = orderList.get(position).getOrderType();
        payStatus = orderList.get(position).getPayStatus();

        holder.addTimeView.setText(orderList.get(position).getAddTime());
        holder.realNameView.setText(orderList.get(position).getRealName());
        // Amounts arrive as strings: Double.valueOf parses them and throws on null or non-numeric
        // text, and the format rounds to whole units before the unit suffix is added.
        holder.orderAmountView.setText(amountFormat.format(Double.valueOf(orderList.get(position).getOrderAmount())) + "元");
        holder.compensateAmountView.setText(amountFormat.format(Double.valueOf(orderList.get(position).getCompensateAmount())) + "元");
        holder.orderTimesView.setText(orderList.get(position).getOrderTimes() + "次");
        // An empty or null management amount shows the fixed text "0.00元" instead of going through
        // the whole-unit format.
        if (TextUtils.isEmpty(orderList.get(position).getManagementAmount())) {
            holder.managementAmountView.setText("0.00元");
        } else {
            holder.managementAmountView.setText(amountFormat.format(Double.valueOf(orderList.get(position).getManagementAmount())) + "元");
        }
        // These run after currentPosition and holder were set for this row, so they label this
        // row's status and type.
        bindOrderStatus();
        bindOrderType();

        holder.bidNumberView.setText(orderList.get(position).getBidNumber());
        holder.bidPasswordView.setText(orderList.get(position).getBidPassword());
        holder.cardNoEndView.setText(orderList.get(position).getCardNoEnd());

        // A new listener is set on every bind, replacing the one from the view's previous use; it
        // captures the final position, so it opens the page for the order shown now, passing the
        // agreement base address plus the order number as the "url" extra.
        holder.contractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, AoTuWebviewActivity.class);
                intent.putExtra("url", ApiUrls.agreementMainPageUrl + orderList.get(position).getOrderNo());
                context.startActivity(intent);
            }
        });

        return convertView;

    }


    /**
     * Static, so holders keep no reference to the adapter; its fields are private, but the
     * enclosing adapter reads and writes them directly.
     */
    public static class YjdOrderViewHolder {
        private TextView realNameView;
        private TextView orderAmountView;
        private TextView compensateAmountView;
        private TextView managementAmountView;
        private TextView orderTimesView;
        private TextView orderStatusView;
        private TextView orderTypeView;
        private TextView addTimeView;

        //隐藏项
        private TextView bidNumberView;
        private TextView bidPasswordView;
        private TextView cardNoEndView;
        private TextView contractButton;

        private LinearLayout detailLayout;
        private ImageView toggleImage;

    }

}
