/*
 * Lists an order's per-month compensation records. Each row shows the month, a status label taken
 * from a numeric status, an amount, a payout state and, when a pay account is present, a sentence
 * saying where the payout went. onBindViewHolder does all the binding and hands the amount text to
 * bindPrice, except for status 4. The compensation record decides three things together: the
 * payout label, the payout message and the remark layout. Every branch sets visibility explicitly,
 * so recycled rows never keep stale content.
 */
package com.teldevia.renrendaipai.myneed.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.OrderDetailListModel;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.text.DecimalFormat;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailViewHolder> {
    List<OrderDetailListModel.DataEntity> data;
    Context context;
    /**
     * The pattern "0" prints no decimal digits and uses DecimalFormat's default half-even
     * rounding, so 12.5 becomes "12" and 13.5 becomes "14".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0");


    public OrderDetailAdapter(List<OrderDetailListModel.DataEntity> lists, Context mContext) {
        this.data = lists;
        // Only the application context is stored; here it is used just for inflating rows.
        this.context = mContext.getApplicationContext();
    }

    /**
     * Builds the amount text. With a coupon, the compensation and the coupon are both formatted
     * without decimals and the coupon part is wrapped in a coloured font tag, so 30.0 and 5 give
     * "30元+5元" with the 5 coloured. Without a coupon, a zero compensation in any of the three
     * spellings shows "-- --", and any other value is shown unformatted with the yuan suffix.
     */
    public void bindPrice(OrderDetailViewHolder item, int position) {
        // Appending "" gives the coupon's string form; only the exact text "0" counts as no
        // coupon, so "0.0" takes the coupon branch.
        String couponStr = data.get(position).getCouponAmount() + "";
        if (!TextUtils.isEmpty(couponStr) && !"0".equals(couponStr)) {

            // Double.valueOf throws NumberFormatException if either value's text is not numeric.
            item.moneyText.setText(Html.fromHtml(priceFormat.format(Double.valueOf(data.get(position).getCompensateAmount())) + "元+<font color='#FF1F1F'>" + priceFormat.format(Double.valueOf(couponStr)) + "</font>元"));
        } else {
            String s = data.get(position).getCompensateAmount() + "";
            if ("0".equals(s) || "0.0".equals(s) || "0.00".equals(s)) {
                item.moneyText.setText("-- --");
            } else {
                item.moneyText.setText(data.get(position).getCompensateAmount() + "元");
            }
        }
    }

    @Override
    public void onBindViewHolder(OrderDetailViewHolder item, int position) {
        item.monthText.setText(data.get(position).getMonth() + "月");
        int status = data.get(position).getStatus();
        // Statuses 1 to 4 map to not started, not participated, not won and won. Any other value
        // sets nothing, so the label keeps whatever text and colour the recycled holder last had.
        if (1 == status) {
            item.statusText.setText("未开始");
            item.statusText.setTextColor(Color.parseColor("#333333"));
        } else if (2 == status) {
            item.statusText.setText("未参与");
            item.statusText.setTextColor(Color.parseColor("#999999"));
        } else if (3 == status) {
            item.statusText.setText("未拍中");
            item.statusText.setTextColor(Color.parseColor("#999999"));
        } else if (4 == status) {
            item.statusText.setText("中标");
            item.statusText.setTextColor(Color.parseColor("#e7161c"));
        }
        // A won month shows "无" (none) in the amount column instead of a price.
        if (4 == status) {
            item.moneyText.setText("无");
        } else {
            bindPrice(item, position);
        }

        // A null compensation record shows "-- --"; otherwise only compensate status "4" counts as
        // paid, and every other value shows as awaiting payment.
        if (data.get(position).getCompensateRecord() != null) {
            if ("4".equals(data.get(position).getCompensateRecord().getCompensateStatus())) {
                item.payStatusText.setText("已打款");
            } else {
                item.payStatusText.setText("待打款");
            }
        } else {
            item.payStatusText.setText("-- --");
        }

        // The payout sentence needs both a record and a pay account. Without either, the message
        // view is hidden so a recycled row does not keep an old sentence.
        if (data.get(position).getCompensateRecord() != null && !"".equals(data.get(position).getCompensateRecord())) {
            if (data.get(position).getCompensateRecord().getPayAccount() != null && !"".equals(data.get(position).getCompensateRecord().getPayAccount())) {
                String type = data.get(position).getCompensateRecord().getPayAccount().getType();
                String payStr = "";
                // Account type "1" uses the Alipay wording with the account text; any other type
                // uses the card wording, with the account followed by the pay account's name.
                if ("1".equals(type)) {//支付宝
                    payStr = "赔付金已于" + data.get(position).getCompensateRecord().getUpdateTime() + "打到您账号为" + data.get(position).getCompensateRecord().getPayAccount().getAccount() + "的支付宝中";
                } else {
                    payStr = "赔付金已于" + data.get(position).getCompensateRecord().getUpdateTime() + "打到您尾号为" + data.get(position).getCompensateRecord().getPayAccount().getAccount() + "的" + data.get(position).getCompensateRecord().getPayAccount().getName() + "卡中";
                }
                item.payMessageText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(item.payMessageText, View.VISIBLE);
                item.payMessageText.setText(payStr);
            } else {
                item.payMessageText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(item.payMessageText, View.GONE);
            }
        } else {
            item.payMessageText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(item.payMessageText, View.GONE);
        }


        // The remark layout follows the same "4" rule as the payout label, so it is visible only
        // for paid months.
        if (data.get(position).getCompensateRecord() != null) {
            if ("4".equals(data.get(position).getCompensateRecord().getCompensateStatus())) {
                item.layout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(item.layout, View.VISIBLE);
            } else {
                item.layout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(item.layout, View.GONE);
            }
        } else {
            item.layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(item.layout, View.GONE);
        }

        // currentMonth "1" gets the rec_dp_bg_red background; any other value, or null, gets
        // rec_dp_bg_hui.
        if (data.get(position).getCurrentMonth() != null) {
            if ("1".equals(data.get(position).getCurrentMonth())) {
                item.monthText.setBackgroundResource(R.drawable.rec_dp_bg_red);
            } else {
                item.monthText.setBackgroundResource(R.drawable.rec_dp_bg_hui);
            }
        } else {
            item.monthText.setBackgroundResource(R.drawable.rec_dp_bg_hui);
        }
    }


    @Override
    public OrderDetailViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View datum = LayoutInflater.from(context).inflate(R.layout.recyc_myneed_daipai__item, arg0, false);
        return new OrderDetailViewHolder(datum);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the month, status, amount, payout-state and payout-message text views plus the remark
     * layout of one row.
     */
    class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        TextView monthText;
        TextView statusText;
        TextView moneyText;
        TextView payStatusText;
        TextView payMessageText;
        RelativeLayout layout;


        public OrderDetailViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.daipai_layout_beizhu);
            monthText = (TextView) itemView.findViewById(R.id.daipai_month);
            statusText = (TextView) itemView.findViewById(R.id.daipai_ok_no);
            moneyText = (TextView) itemView.findViewById(R.id.daipai_money);

            payStatusText = (TextView) itemView.findViewById(R.id.daipai_paymoney);
            payMessageText = (TextView) itemView.findViewById(R.id.daipai_beizhu_msg);
        }
    }
}
