/*
 * Binds pending order records to ListView rows built from fragment_order_dsh_listitem, reusing
 * child views through a PendingOrderViewHolder kept in each row's tag. getView copies the row's
 * status and type codes into the orderStatus and orderType fields, then fills the name, add time,
 * amounts and order count. It then calls bindOrderStatus and bindOrderType, which read those
 * fields and the shared holder to set the two labels. A position plays the scale_0_1 animation
 * only the first time it is bound.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.MyOrderModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PendingOrderAdapter extends BaseAdapter {

    private Context context;

    /**
     * orderStatus and orderType are set per row in getView and read by the two bind methods, so
     * their values belong to the most recently bound row.
     */
    private String orderStatus, orderType, lastAddTime;

    private ArrayList<MyOrderModel.data.list> orders;

    /**
     * Shared with bindOrderStatus and bindOrderType, it points at the holder of the row getView is
     * currently binding.
     */
    private PendingOrderViewHolder holder = null;

    private Animation scaleAnimation;
    private Map<Integer, Boolean> animatedPositions;

    /**
     * The "0" pattern prints whole numbers, e.g. 250.4 becomes "250", and 元 is then appended.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0"); // 金额格式化

    public PendingOrderAdapter(ArrayList<MyOrderModel.data.list> orders,
                               Context context) {

        this.orders = orders;
        this.context = context;

        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_0_1);
        animatedPositions = new HashMap<>();
    }

    /* 绑定订单状态 */
    public void bindOrderStatus() {
        if ("0".equals(orderStatus)) {
            holder.orderStatus.setText("待付款");
        } else if ("1".equals(orderStatus)) {
            holder.orderStatus.setText("付款中");

        } else if ("2".equals(orderStatus)) {
            holder.orderStatus.setText("已接单");
        } else if ("3".equals(orderStatus)) {
            holder.orderStatus.setText("拍中");
        } else if ("4".equals(orderStatus)) {
            holder.orderStatus.setText("未拍中");
        } else if ("5".equals(orderStatus)) {
            holder.orderStatus.setText("超时关闭");
        } else {
            holder.orderStatus.setText("");
        }
    }

    /* 绑定订单类型 */
    public void bindOrderType() {
        if ("1".equals(orderType)) {
            holder.orderType.setText("竞价");
        } else if ("2".equals(orderType)) {
            holder.orderType.setText("套餐");
        } else {
            holder.orderType.setText("");
        }
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orders != null ? orders.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            holder = new PendingOrderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_order_dsh_listitem, null);
            holder.realName = (TextView) convertView.findViewById(R.id.dqr_item_realName);
            holder.orderAmount = (TextView) convertView.findViewById(R.id.dqr_item_orderAmount);
            holder.compensateAmount = (TextView) convertView.findViewById(R.id.dqr_item_compensateAmount);
            holder.managementAmount = (TextView) convertView.findViewById(R.id.item_manegementAmount);
            holder.orderTimes = (TextView) convertView.findViewById(R.id.dqr_item_orderTimes);
            holder.orderStatus = (TextView) convertView.findViewById(R.id.dqr_item_orderStatus);
            holder.orderType = (TextView) convertView.findViewById(R.id.dqr_item_orderType);
            holder.addTime = (TextView) convertView.findViewById(R.id.item_txt_addtime);

            convertView.setTag(holder);
        } else {
            holder = (PendingOrderViewHolder) convertView.getTag();
        }

        // The map records false after a position's first animation, so scrolling back to it does
        // not replay scale_0_1.
        if (animatedPositions.get(position) == null || animatedPositions.get(position)) {
            convertView.startAnimation(scaleAnimation);
            animatedPositions.put(position, false);
        }

        orderStatus = orders.get(position).getOrderStatus();
        orderType = orders.get(position).getOrderType();

        holder.addTime.setText(orders.get(position).getAddTime());

        holder.realName.setText(orders.get(position).getRealName());

        // Amount strings must be numeric because Double.valueOf throws on other text; only the
        // management amount has an empty-value fallback, which prints 0.00元.
        holder.orderAmount.setText(priceFormat.format(Double.valueOf(orders.get(position).getOrderAmount())) + "元");

        holder.compensateAmount.setText(priceFormat.format(Double.valueOf(orders.get(position).getCompensateAmount())) + "元");

        holder.orderTimes.setText(orders.get(position).getOrderTimes() + "次");

        if(TextUtils.isEmpty(orders.get(position).getManagementAmount())){
            holder.managementAmount.setText("0.00元");
        }else {
            holder.managementAmount.setText(priceFormat.format(Double.valueOf(orders.get(position).getManagementAmount())) + "元");
        }

        // These run last because they depend on the orderStatus, orderType and holder values
        // assigned above for this position.
        bindOrderStatus();
        bindOrderType();

        return convertView;
    }

    public static class PendingOrderViewHolder {

        // 时间
        private TextView addTime;

        // 姓名
        private TextView realName;

        // 订单金额
        private TextView orderAmount;

        // 管理费金额
        private TextView managementAmount;

        // 赔付金额
        private TextView compensateAmount;

        // 次数
        private TextView orderTimes;

        // 订单状态
        private TextView orderStatus;

        // 订单类型
        private TextView orderType;

        private ImageView statusIcon;

    }


}
