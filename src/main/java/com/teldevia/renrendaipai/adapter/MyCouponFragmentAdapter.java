package com.teldevia.renrendaipai.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.coupon.CouponCallback;
import com.teldevia.renrendaipai.model.MyCouponFragmentListModel;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The coupons of one tab of "My coupons" ("1" unused, "2" used, "3" expired). An unused coupon that
 * only some teams or packages take has a button that asks the fragment to list them.
 */
public class MyCouponFragmentAdapter extends BaseAdapter {
    private final List<MyCouponFragmentListModel.data> data;
    private final Activity activity;
    private final String type;
    private CouponCallback callback;
    private final DecimalFormat decimalFormat = new DecimalFormat("0");

    public MyCouponFragmentAdapter(List<MyCouponFragmentListModel.data> data, Activity activity, String type, CouponCallback callback) {
        this.data = data;
        this.activity = activity;
        this.type = type;
        this.callback = callback;
    }

    /** Drops the fragment, so a tap after its view is gone calls nothing. */
    public void clearListener() {
        callback = null;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.mycoupon_list_item, null);
        }
        MyCouponFragmentListModel.data item = data.get(position);
        final MyCouponFragmentListModel.data.coupon coupon = item.getCoupon();
        TextView moneyText = convertView.findViewById(R.id.mycouon_item_money);
        boolean discount = "3".equals(coupon.getType());
        moneyText.setText(discount ? coupon.getDiscount()
                : TextUtils.isEmpty(coupon.getAmount()) ? "" : decimalFormat.format(Double.valueOf(coupon.getAmount())));
        convertView.findViewById(R.id.txt_y).setVisibility(discount ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.txt_z).setVisibility(discount ? View.VISIBLE : View.GONE);
        String threshold = coupon.getThreshold();
        ((TextView) convertView.findViewById(R.id.mycoupon_item_usemoney)).setText(TextUtils.isEmpty(threshold) || "0".equals(threshold) || "0.00".equals(threshold)
                ? "无门槛" : "满" + decimalFormat.format(Double.valueOf(threshold)) + "元可用");
        ((TextView) convertView.findViewById(R.id.mycoupon_item_time)).setText("有效期:" + item.getStartDate() + "～" + item.getEndDate());
        final String suitType = coupon.getSuitType();
        ((TextView) convertView.findViewById(R.id.mycoupon_item_suittype)).setText("2".equals(suitType) ? "仅限部分团队使用"
                : "3".equals(suitType) ? "仅限部分套餐使用" : "4".equals(suitType) ? "仅限部分车务使用" : "全平台");
        ((TextView) convertView.findViewById(R.id.mycoupon_item_msg)).setText("1".equals(coupon.getType()) ? "拍中付款时，可作为现金使用"
                : discount ? "拍中付款时，可打折" : "套餐下单时使用,每月可额外获得赔付");
        ImageView stateImage = convertView.findViewById(R.id.mycoupon_item_img_state);
        stateImage.setVisibility("1".equals(type) ? View.GONE : View.VISIBLE);
        if ("2".equals(type)) {
            stateImage.setImageResource(R.mipmap.coupon_nouse);
        } else if ("3".equals(type)) {
            stateImage.setImageResource(R.mipmap.coupon_timeout);
        }
        TextView actionButton = convertView.findViewById(R.id.mycoupon_item_btn);
        actionButton.setVisibility("1".equals(type) && ("2".equals(suitType) || "3".equals(suitType)) ? View.VISIBLE : View.GONE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }
                if ("2".equals(suitType)) {
                    callback.onAgentSelected(position);
                } else {
                    callback.onPackageSelected(position);
                }
            }
        });
        return convertView;
    }
}
