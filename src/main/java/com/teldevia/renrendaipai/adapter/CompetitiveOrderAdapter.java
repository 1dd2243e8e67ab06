/*
 * Binds competitive bidding orders to ListView rows built from fragment_order_jjz_listitem,
 * caching child views in a CompetitiveOrderViewHolder kept in the row tag. Each bind fills the
 * name, add time, amounts, order count, remaining bid time and bid status. A position is animated
 * only the first time it is shown. Amounts are parsed as doubles, printed without decimals and
 * followed by 元. For a failed bid (status "2") a rebid button is shown, and tapping it opens
 * ClapYourHandsActivity with the order's demand id.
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
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.ClapYourHandsActivity;
import com.teldevia.renrendaipai.model.MyOrderJJZModel;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CompetitiveOrderAdapter extends BaseAdapter {

    private Context context;

    private String competitiveStatus, competitiveEndTime;

    private ArrayList<MyOrderJJZModel.data> orders;

    private CompetitiveOrderViewHolder holder = null;

    private Animation scaleAnimation;
    /**
     * Positions whose entry animation has already run map to false; an absent or true entry makes
     * getView start scale_0_1 and then record false.
     */
    private Map<Integer, Boolean> animatedPositions;

    /**
     * The pattern "0" rounds to a whole number, e.g. 1234.7 becomes "1235", before 元 is appended.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0"); // 金额格式化

    public CompetitiveOrderAdapter(ArrayList<MyOrderJJZModel.data> orders,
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            holder = new CompetitiveOrderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_order_jjz_listitem, null);
            holder.realName = (TextView) convertView.findViewById(R.id.dqr_item_realName);
            holder.endTime = (TextView) convertView.findViewById(R.id.dqr_item_endtime);
            holder.orderAmount = (TextView) convertView.findViewById(R.id.dqr_item_orderAmount);
            holder.compensateAmount = (TextView) convertView.findViewById(R.id.dqr_item_compensateAmount);
            holder.managementAmount = (TextView) convertView.findViewById(R.id.item_manegementAmount);
            holder.orderTimes = (TextView) convertView.findViewById(R.id.dqr_item_orderTimes);
            holder.orderStatus = (TextView) convertView.findViewById(R.id.dqr_item_orderStatus);
            holder.rebidButton = (TextView) convertView.findViewById(R.id.jjz_btn_rebidding);
            holder.addTime = (TextView) convertView.findViewById(R.id.item_txt_addtime);

            convertView.setTag(holder);
        } else {
            holder = (CompetitiveOrderViewHolder) convertView.getTag();
        }

        if (animatedPositions.get(position) == null || animatedPositions.get(position)) {
            convertView.startAnimation(scaleAnimation);
            animatedPositions.put(position, false);
        }

        competitiveStatus = orders.get(position).getCompetitiveStatus();

        competitiveEndTime = orders.get(position).getCompetitiveEndTime();

        /* 绑定竞价结束时间 */
        if (Double.valueOf(competitiveEndTime)<=0){
            holder.endTime.setText("竞价结束");
        }else {
            holder.endTime.setText(DateUtils.formatTime(Long.valueOf(competitiveEndTime)));
        }

        holder.addTime.setText(orders.get(position).getAddTime());

        holder.realName.setText(orders.get(position).getRealName());

        // getOrderAmount() and getCompensateAmount() must hold numeric strings, because
        // Double.valueOf throws on any other text.
        holder.orderAmount.setText(priceFormat.format(Double.valueOf(orders.get(position).getOrderAmount())) + "元");

        holder.compensateAmount.setText(priceFormat.format(Double.valueOf(orders.get(position).getCompensateAmount())) + "元");

        holder.orderTimes.setText(orders.get(position).getOrderTimes() + "次");

        // An empty or null management amount prints the fixed text 0.00元, which keeps two
        // decimals, unlike the formatted values.
        if(TextUtils.isEmpty(orders.get(position).getManagementAmount())){
            holder.managementAmount.setText("0.00元");
        }else {
            holder.managementAmount.setText(priceFormat.format(Double.valueOf(orders.get(position).getManagementAmount())) + "元");
        }

        // Status "0" (竞价中) hides the rebid button and "2" (竞价失败) shows it. Each setVisibility is
        // followed by VdsAgent.onSetViewVisibility with the same view and value, the GrowingIO
        // SDK's visibility hook.
        if ("0".equals(competitiveStatus)) {
            holder.orderStatus.setText("竞价中");
            TextView view = holder.rebidButton;
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
        } else if ("2".equals(competitiveStatus)) {
            holder.orderStatus.setText("竞价失败");
            TextView view = holder.rebidButton;
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        }

        // A new listener is set on every bind and replaces the one left from the row's earlier
        // position. It captures the final position and reads the order only when tapped, so the
        // demand id comes from whatever sits at that index in orders at click time.
        holder.rebidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, ClapYourHandsActivity.class);
                intent.putExtra("demandId", orders.get(position).getDemandId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    public static class CompetitiveOrderViewHolder {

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

        // 竞价状态
        private TextView orderStatus;

        // 重新参与竞价按钮
        private TextView rebidButton;

        private TextView endTime;

        private ImageView statusIcon;

    }

}
