/*
 * Binds order records to ListView rows built from fragment_order_dqr_listitem, with view lookups
 * cached in a ConfirmOrderViewHolder stored as the row tag. Each bind fills the name, add time,
 * the order, compensation and management amounts, the order count and an end time taken from the
 * update time. It also sets Chinese labels for the order status and order type codes. A position
 * plays the scale_0_1 animation only on its first bind.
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
import com.teldevia.renrendaipai.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConfirmOrderAdapter extends BaseAdapter {

    private Context context;

    private String orderStatus, orderType, lastAddTime, updateTime;

    private ArrayList<MyOrderModel.data.list> orders;

    /**
     * Holder of the row being bound; getView reassigns it on every call.
     */
    private ConfirmOrderViewHolder holder = null;

    private Animation scaleAnimation;
    /**
     * Positions mapped to false have already animated; an absent or true entry triggers the
     * animation once and is then set to false.
     */
    private Map<Integer, Boolean> animatedPositions;

    /**
     * Formats amounts with no decimals, e.g. 99.9 becomes "100", before 元 is appended.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0"); // 金额格式化

    public ConfirmOrderAdapter(ArrayList<MyOrderModel.data.list> orders,
                               Context context) {

        this.orders = orders;
        this.context = context;

        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_0_1);
        animatedPositions = new HashMap<>();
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

            holder = new ConfirmOrderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_order_dqr_listitem, null);
            holder.realName = (TextView) convertView.findViewById(R.id.dqr_item_realName);
            holder.endTime = (TextView) convertView.findViewById(R.id.dqr_item_endtime);
            holder.orderAmount = (TextView) convertView.findViewById(R.id.dqr_item_orderAmount);
            holder.compensateAmount = (TextView) convertView.findViewById(R.id.dqr_item_compensateAmount);
            holder.managementAmount = (TextView) convertView.findViewById(R.id.dqr_item_manegementAmount);
            holder.orderTimes = (TextView) convertView.findViewById(R.id.dqr_item_orderTimes);
            holder.orderStatus = (TextView) convertView.findViewById(R.id.dqr_item_orderStatus);
            holder.orderType = (TextView) convertView.findViewById(R.id.dqr_item_orderType);
            holder.addTime = (TextView) convertView.findViewById(R.id.item_txt_addtime);

            convertView.setTag(holder);
        } else {
            holder = (ConfirmOrderViewHolder) convertView.getTag();
        }

        if (animatedPositions.get(position) == null || animatedPositions.get(position)) {
            convertView.startAnimation(scaleAnimation);
            animatedPositions.put(position, false);
        }

        orderStatus = orders.get(position).getOrderStatus();
        orderType = orders.get(position).getOrderType();
        updateTime = orders.get(position).getUpdateTime();

        /* 绑定结束时间 */
        if (Double.valueOf(updateTime)<=0){
            holder.endTime.setText("竞价结束");
        }else {
            holder.endTime.setText(DateUtils.formatTime(Long.valueOf(updateTime)));
        }

        holder.addTime.setText(orders.get(position).getAddTime());

        holder.realName.setText(orders.get(position).getRealName());

        holder.orderAmount.setText(priceFormat.format(Double.valueOf(orders.get(position).getOrderAmount())) + "元");

        holder.compensateAmount.setText(priceFormat.format(Double.valueOf(orders.get(position).getCompensateAmount())) + "元");

        // TextUtils.isEmpty also covers null, so a missing management amount prints the fixed
        // 0.00元 rather than going through Double.valueOf.
        if (TextUtils.isEmpty(orders.get(position).getManagementAmount())) {
            holder.managementAmount.setText("0.00元");
        } else {
            holder.managementAmount.setText(priceFormat.format(Double.valueOf(orders.get(position).getManagementAmount())) + "元");
        }


        holder.orderTimes.setText(orders.get(position).getOrderTimes() + "次");

        /* 绑定订单状态 */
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

        /* 绑定订单类型 */
        if ("1".equals(orderType)) {
            holder.orderType.setText("竞价");
        } else if ("2".equals(orderType)) {
            holder.orderType.setText("套餐");
        } else {
            holder.orderType.setText("");
        }

        return convertView;
    }

    public class ConfirmOrderViewHolder {

        // 时间
        private TextView addTime;

        // 姓名
        private TextView realName;

        // 订单金额
        private TextView orderAmount;

        // 赔付金额
        private TextView compensateAmount;

        // 管理费金额
        private TextView managementAmount;

        // 次数
        private TextView orderTimes;

        // 订单状态
        private TextView orderStatus;

        // 订单类型
        private TextView orderType;

        private TextView endTime;

        private ImageView statusIcon;

    }
}
