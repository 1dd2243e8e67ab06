/*
 * Feeds an AdapterView a list of coupons for order confirmation. Each row is drawn from the
 * coupon's type, suit type, threshold and dates, plus the entry's suitable flag. getView reads the
 * shared list every time a row is shown, so rows reflect the list as it is at that moment.
 * toggleSelection changes selectedPosition and calls notifyDataSetChanged, which redraws the rows
 * so the check mark moves. The check image is made visible only for rows whose suitable flag is
 * "0", and only when showSelection is true. Callers read the choice back through
 * getSelectedPosition, where -1 means none.
 */
package com.teldevia.renrendaipai.activity.orderconfirm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.OrderConfirmSelectCouponModel;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.text.DecimalFormat;
import java.util.List;

public class CouponSelectAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference and read directly; a null list gives a count of zero.
     */
    private List<OrderConfirmSelectCouponModel.DataEntity> coupons = null;
    private Context context;

    /**
     * Set once in the constructor; when false, the check image is never made visible.
     */
    private boolean showSelection = false;
    /**
     * Index into coupons of the chosen row, or -1 when nothing is chosen.
     */
    private int selectedPosition = -1;

    /**
     * Holder of the row most recently bound; getView reassigns it on every call before using it.
     */
    private CouponViewHolder holder = null;


    /**
     * Formats numbers with no fraction digits using DecimalFormat's default half-even rounding, so
     * "50.00" shows as 50, "12.5" as 12 and "13.5" as 14.
     */
    private DecimalFormat dateFormat = new DecimalFormat("0");
    /**
     * Both type fields are set from the current row at the start of each getView and read later in
     * the same call.
     */
    private String suitType;
    private String couponType;

    public CouponSelectAdapter(List<OrderConfirmSelectCouponModel.DataEntity> coupons, Context context, boolean showSelection) {
        this.showSelection = showSelection;
        this.coupons = coupons;
        // Only the application context is kept; it inflates rows and loads the background and
        // check drawables.
        this.context = context.getApplicationContext();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // Selecting the already selected coupon clears the selection
    public void toggleSelection(int position) {
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
        // Redraws the rows so the old check mark turns off and the new one on; toggling position 2
        // twice leaves selectedPosition at -1.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coupons != null ? coupons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return coupons != null ? coupons.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A null convertView means a new row, so it is inflated, its children are looked up once
        // and kept in a holder stored as the view's tag; a recycled row gets its holder back from
        // the tag.
        if (view == null) {
            holder = new CouponViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.orderconfirmcoupon_select_list_item, null);

            holder.layout = (RelativeLayout) view.findViewById(R.id.mycoupon_layout);
            holder.suitTypeText = (TextView) view.findViewById(R.id.mycoupon_item_suittype);
            holder.moneyText = (TextView) view.findViewById(R.id.mycouon_item_money);
            holder.useMoneyText = (TextView) view.findViewById(R.id.mycoupon_item_usemoney);
            holder.timeText = (TextView) view.findViewById(R.id.mycoupon_item_time);
            holder.checkImage = (ImageView) view.findViewById(R.id.mycoupon_img_btn);
            holder.yLabel = (TextView) view.findViewById(R.id.txt_y);
            holder.zLabel = (TextView) view.findViewById(R.id.txt_z);
            view.setTag(holder);
        } else {
            holder = (CouponViewHolder) view.getTag();
        }
        suitType = coupons.get(position).getCoupon().getSuitType();
        couponType =coupons.get(position).getCoupon().getType();
        // Type "3" shows the discount instead of an amount
        if ("3".equals(couponType)){
            holder.moneyText.setText(coupons.get(position).getCoupon().getDiscount());
            holder.yLabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.yLabel, View.GONE);
            holder.zLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.zLabel, View.VISIBLE);

        }else {
            // An empty amount clears moneyText, so a recycled row does not show the previous
            // coupon's value.
            if (!TextUtils.isEmpty(coupons.get(position).getCoupon().getAmount())) {
                // Double.valueOf throws NumberFormatException for text that is not a number, so
                // amount must be numeric or empty.
                holder.moneyText.setText(dateFormat.format(Double.valueOf(coupons.get(position).getCoupon().getAmount())));
            } else {
                holder.moneyText.setText("");
            }
            holder.yLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.yLabel, View.VISIBLE);
            holder.zLabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.zLabel, View.GONE);

        }

        // Both "0" and "0.00" show as no minimum spend; any other value, such as "100.00", becomes
        // "满100元可用", the spend needed before the coupon applies, with the same threshold parsing
        // rule as amount.
        if ("0".equals(coupons.get(position).getCoupon().getThreshold()) || "0.00".equals(coupons.get(position).getCoupon().getThreshold())) {
            holder.useMoneyText.setText("无门槛");
        } else {
            holder.useMoneyText.setText("满" + dateFormat.format(Double.valueOf(coupons.get(position).getCoupon().getThreshold())) + "元可用");
        }

        // Start and end dates are shown exactly as the model returns them, joined by a wave dash
        // after the validity label.
        holder.timeText.setText("有效期:" + coupons.get(position).getStartDate() + "～" + coupons.get(position).getEndDate());

        // Suit type picks the scope label: 1 whole platform, 2 only some teams, 3 only some
        // packages, 4 only some car services.
        if ("1".equals(suitType)) {
            holder.suitTypeText.setText("全平台");
        } else if ("2".equals(suitType)) {
            holder.suitTypeText.setText("仅限部分团队使用");
        } else if ("3".equals(suitType)) {
            holder.suitTypeText.setText("仅限部分套餐使用");
        } else if ("4".equals(suitType)) {
            holder.suitTypeText.setText("仅限部分车务使用");
        }

        // Usable coupons are drawn in full colour, the others greyed out
        if ("0".equals(coupons.get(position).getSuitable())) {
            if (showSelection) {
                holder.checkImage.setVisibility(View.VISIBLE);
                if (selectedPosition == position) {
                    holder.checkImage.setBackground(context.getResources().getDrawable(R.mipmap.coupon_select));
                } else {
                    holder.checkImage.setBackground(context.getResources().getDrawable(R.mipmap.coupon_noselect));
                }
            }
            // The background depends on coupon type, and suit type "4" takes precedence for types
            // "1" and "3"; any other type, including null, falls to the last branch.
            if ("1".equals(couponType)) {
                if ("4".equals(suitType)) {
                    holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.chewu_red));
                } else {
                    holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.dixian_red));
                }
            } else if ("3".equals(couponType)) {
                if ("4".equals(suitType)) {
                    holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.chewu_red));
                } else {
                    holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.zhekou_red));
                }
            } else {
                holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.peifu_red));
            }
            // Alpha is set in both branches because a recycled row may still carry the 0.5 of an
            // unusable coupon.
            view.setAlpha(1F);
        } else {
            // Unusable rows never show the check image, even when showSelection is true.
            holder.checkImage.setVisibility(View.GONE);
            if ("1".equals(couponType)) {
                if ("4".equals(suitType)) {
                    holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.chewu_hui));
                } else {
                    holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.dixian_hui));
                }
            } else if ("3".equals(couponType)) {
                if ("4".equals(suitType)) {
                    holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.chewu_hui));
                } else {
                    holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.zhekou_hui));
                }
            } else {
                holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.peifu_hui));
            }
            view.setAlpha(0.5F);
        }

        return view;
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById; yLabel is shown beside an
     * amount and zLabel beside a discount.
     */
    public class CouponViewHolder {
        private RelativeLayout layout;
        private TextView suitTypeText;
        private TextView moneyText;//金额
        private TextView useMoneyText;
        private TextView timeText;
        private ImageView checkImage;
        private TextView yLabel;
        private TextView zLabel;
    }

}
