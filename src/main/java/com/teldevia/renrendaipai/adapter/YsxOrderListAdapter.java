/*
 * Binds order records to list rows showing name, amounts, order count, time, status and type, with
 * no expandable section. getView reuses inflated rows through YsxOrderViewHolder tags, plays a
 * scale animation the first time each position is bound, and copies the record's status and type
 * into fields before calling bindOrderStatus and bindOrderType. Those two methods read those
 * fields and the shared holder, so they label the right row only when getView has just run for it.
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

/**
 * 订单列表适配器
 */

public class YsxOrderListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MyOrderModel.data.list> orderList;
    /**
     * Pattern "0" prints whole units only, e.g. 1999.7 becomes "2000".
     */
    private DecimalFormat amountFormat = new DecimalFormat("0");
    /**
     * Loaded once in the constructor and started on each row view bound for the first time at its
     * position.
     */
    private Animation scaleAnimation; // 用于item的渐显动画
    /**
     * A missing entry or true means the position should animate; getView stores false once it has.
     */
    private Map<Integer, Boolean> animatedPositions; // 跟踪已经执行过动画的item位置
    private String orderStatus;
    private String orderType;
    private String payStatus;

    /**
     * Holder of the row being bound; getView reassigns it and the bind methods write into it.
     */
    private YsxOrderViewHolder holder = null;

    public YsxOrderListAdapter(ArrayList<MyOrderModel.data.list> orderList, Context context) {
        this.orderList = orderList;
        this.context = context;
        this.scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_0_1);
        this.animatedPositions = new HashMap<>();
    }

    /**
     * 订单状态
     */
    public void bindOrderStatus() {
        // This reads the orderStatus field that getView sets for the current row. Unknown codes
        // clear the text.
        if ("0".equals(orderStatus)) {
            holder.orderStatusView.setText("待付款");
        } else if ("1".equals(orderStatus)) {
            holder.orderStatusView.setText("付款中");
        } else if ("2".equals(orderStatus)) {
            holder.orderStatusView.setText("已接单");
        } else if ("3".equals(orderStatus)) {
            holder.orderStatusView.setText("拍中");
        } else if ("4".equals(orderStatus)) {
            holder.orderStatusView.setText("未拍中");
        } else if ("5".equals(orderStatus)) {
            holder.orderStatusView.setText("超时关闭");
        } else {
            holder.orderStatusView.setText("");
        }
    }

    /**
     * 订单类型
     */
    public void bindOrderType() {
        // This reads the orderType field set in getView. Values other than "1" and "2" clear the
        // text.
        if ("1".equals(orderType)) {
            holder.orderTypeView.setText("竞价");
        } else if ("2".equals(orderType)) {
            holder.orderTypeView.setText("套餐");
        } else {
            holder.orderTypeView.setText("");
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
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new view gets its eight text views looked up once and kept in a holder on its tag; a
        // recycled view reuses that holder.
        if (convertView == null) {
            holder = new YsxOrderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_order_ysx_listitem, null);

            holder.realNameView = (TextView) convertView.findViewById(R.id.dqr_item_realName);
            holder.orderAmountView = (TextView) convertView.findViewById(R.id.dqr_item_orderAmount);
            holder.compensateAmountView = (TextView) convertView.findViewById(R.id.dqr_item_compensateAmount);
            holder.managementAmountView = (TextView) convertView.findViewById(R.id.item_manegementAmount);
            holder.orderTimesView = (TextView) convertView.findViewById(R.id.dqr_item_orderTimes);
            holder.orderStatusView = (TextView) convertView.findViewById(R.id.dqr_item_orderStatus);
            holder.orderTypeView = (TextView) convertView.findViewById(R.id.dqr_item_orderType);
            holder.addTimeView = (TextView) convertView.findViewById(R.id.item_txt_addtime);
            convertView.setTag(holder);
        } else {
            holder = (YsxOrderViewHolder) convertView.getTag();
        }

        //如果当前item位置未执行过动画，则启动渐显动画
        if (animatedPositions.get(position) == null || animatedPositions.get(position)) {
            // Example: position 0 bound for the first time has no entry, animates and stores
            // false; later binds of position 0 skip the animation. The map gains one entry per
            // distinct position bound.
            convertView.startAnimation(scaleAnimation);
            // 标记当前位置为已执行动画
            animatedPositions.put(position, false);
        }

        // These must be set before the bind calls below, which read the fields rather than the
        // record.
        orderStatus = orderList.get(position).getOrderStatus();
        orderType = orderList.get(position).getOrderType();

        holder.addTimeView.setText(orderList.get(position).getAddTime());
        holder.realNameView.setText(orderList.get(position).getRealName());
        // Double.valueOf throws on null or non-numeric text; otherwise the value is rounded, e.g.
        // "1999.7" shows as "2000元".
        holder.orderAmountView.setText(amountFormat.format(Double.valueOf(orderList.get(position).getOrderAmount())) + "元");
        holder.compensateAmountView.setText(amountFormat.format(Double.valueOf(orderList.get(position).getCompensateAmount())) + "元");
        holder.orderTimesView.setText(orderList.get(position).getOrderTimes() + "次");
        // An empty or null management amount shows the fixed text "0.00元" instead of the
        // whole-unit format.
        if (TextUtils.isEmpty(orderList.get(position).getManagementAmount())) {
            holder.managementAmountView.setText("0.00元");
        } else {
            holder.managementAmountView.setText(amountFormat.format(Double.valueOf(orderList.get(position).getManagementAmount())) + "元");
        }
        bindOrderStatus();
        bindOrderType();

        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter; the enclosing adapter reads and writes
     * its private fields directly.
     */
    public static class YsxOrderViewHolder {
        private TextView realNameView;
        private TextView orderAmountView;
        private TextView compensateAmountView;
        private TextView managementAmountView;
        private TextView orderTimesView;
        private TextView orderStatusView;
        private TextView orderTypeView;
        private TextView addTimeView;
        private ImageView imageView;

    }

}
