/*
 * Shows coupons in a selectable list, one row per Mycoupon_Count.data entry. getView reuses rows
 * through a view holder kept in each row's tag. It fills the amount or discount, the threshold,
 * the validity dates and the scope and usage texts from the coupon's type and suit type codes. The
 * entry's suitable flag decides between a selectable style (check icon, red background, full
 * opacity) and a dimmed grey one. The selection is only an index set through setSelectedPosition,
 * and the check image follows it the next time rows are bound.
 */
package com.teldevia.renrendaipai.adapter;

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
import com.teldevia.renrendaipai.model.Mycoupon_Count;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CouponSelectAdapter extends BaseAdapter {
    private DecimalFormat format;
    private ArrayList<Mycoupon_Count.data> coupons;
    private Context context;
    /**
     * Shared by every getView call and overwritten on each one, so it holds no per-row state
     * between calls.
     */
    private CouponViewHolder holder = null;
    /**
     * Scratch fields reassigned at the start of each getView from the coupon being bound.
     */
    private String type;
    private String suitType;
    /**
     * -1 matches no position, so no row shows the selected image until a real index is set.
     */
    private int selectedPosition = -1;// 选中的位置

    /**
     * Only stores the index and triggers no redraw; rows show the change once they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public CouponSelectAdapter(ArrayList<Mycoupon_Count.data> coupons, Context context) {
        this.coupons = coupons;
        this.context = context;
        // Pattern "0" prints whole numbers with no grouping or decimals, rounding half-even:
        // "20.00" gives "20" and "99.5" gives "100".
        format = new DecimalFormat("0");
    }

    @Override
    public int getCount() {
        return coupons != null ? coupons.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // With no list this returns the boxed Integer 0 rather than a coupon.
        return coupons != null ? coupons.get(i) : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A null convertView means no recycled row is offered, so a row is inflated and its views
        // are looked up once and cached in the holder.
        if (convertView == null) {
            holder = new CouponViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.mycoupon_select_list_item, null);
            holder.layout = view.findViewById(R.id.mycoupon_layout);
            holder.suitType = (TextView) view.findViewById(R.id.mycoupon_item_suittype);
            holder.money = (TextView) view.findViewById(R.id.mycouon_item_money);
            holder.useMoney = (TextView) view.findViewById(R.id.mycoupon_item_usemoney);
            holder.time = (TextView) view.findViewById(R.id.mycoupon_item_time);
            holder.msg = (TextView) view.findViewById(R.id.mycoupon_item_msg);
            holder.checkImage = (ImageView) view.findViewById(R.id.mycoupon_img_btn);
            holder.txtY = (TextView) view.findViewById(R.id.txt_y);
            holder.txtZ = (TextView) view.findViewById(R.id.txt_z);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (CouponViewHolder) view.getTag();
        }
        suitType = coupons.get(position).getCoupon().getSuitType();
        type = coupons.get(position).getCoupon().getType();
        // Type "3" coupons show the discount text as given and switch which of txtY and txtZ is
        // visible. Every other type shows the rounded amount instead.
        if ("3".equals(type)) {
            holder.money.setText(coupons.get(position).getCoupon().getDiscount());
            holder.txtY.setVisibility(View.GONE);
            // Each setVisibility is paired with VdsAgent.onSetViewVisibility carrying the same
            // value.
            VdsAgent.onSetViewVisibility(holder.txtY, View.GONE);
            holder.txtZ.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.txtZ, View.VISIBLE);
        } else {
            // An empty or null amount gives a blank money field. Otherwise the amount is parsed as
            // a double, so text that is not a number throws here.
            if (!TextUtils.isEmpty(coupons.get(position).getCoupon().getAmount())) {
                holder.money.setText(format.format(Double.valueOf(coupons.get(position).getCoupon().getAmount())));
            } else {
                holder.money.setText("");
            }
            holder.txtY.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.txtY, View.VISIBLE);
            holder.txtZ.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.txtZ, View.GONE);
        }
        // Only the exact strings "0" and "0.00" get the no-threshold label. Any other value is
        // parsed and rounded, so "100.00" is shown as 满100元可用.
        if ("0".equals(coupons.get(position).getCoupon().getThreshold()) || "0.00".equals(coupons.get(position).getCoupon().getThreshold())) {
            holder.useMoney.setText("无门槛");
        } else {
            holder.useMoney.setText("满" + format.format(Double.valueOf(coupons.get(position).getCoupon().getThreshold())) + "元可用");
        }
        holder.time.setText("有效期:" + coupons.get(position).getStartDate() + "～" + coupons.get(position).getEndDate());
        if ("1".equals(suitType)) {
            holder.suitType.setText("全平台");
        } else if ("2".equals(suitType)) {
            holder.suitType.setText("仅限部分团队使用");
        } else if ("3".equals(suitType)) {
            holder.suitType.setText("仅限部分套餐使用");
        } else if ("4".equals(suitType)) {
            holder.suitType.setText("仅限部分车务使用");
        }
        if ("1".equals(type)) {
            holder.msg.setText("拍中付款时，用作现金使用");
        } else if ("3".equals(type)) {
            holder.msg.setText("拍中付款时，可打折");
        } else {
            holder.msg.setText("套餐下单时使用,每月可额外获得赔付");
        }
        // A suitable value of "0" marks the coupon as usable: the check image appears and shows
        // the selected drawable only on the row matching selectedPosition.
        if ("0".equals(coupons.get(position).getSuitable())) {
            holder.checkImage.setVisibility(View.VISIBLE);
            if (selectedPosition == position) {
                holder.checkImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.coupon_select));
            } else {
                holder.checkImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.coupon_noselect));
            }
            // The background depends on type first and suit type second. Suit type "4" uses the
            // chewu image for types "1" and "3", and every other type uses the peifu image.
            if ("1".equals(type)) {
                if ("4".equals(suitType)) {
                    holder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.chewu_red));
                } else {
                    holder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.dixian_red));
                }
            } else if ("3".equals(type)) {
                if ("4".equals(suitType)) {
                    holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.chewu_red));
                } else {
                    holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.zhekou_red));
                }
            } else {
                holder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.peifu_red));
            }
            // Alpha is set in both branches because rows are recycled; a row dimmed to 0.5 would
            // otherwise stay dim when reused for a usable coupon.
            view.setAlpha(1.0f);
        } else {//不可用
            holder.checkImage.setVisibility(View.GONE);
            if ("1".equals(type)) {
                if ("4".equals(suitType)) {
                    holder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.chewu_hui));
                } else {
                    holder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.dixian_hui));
                }
            } else if ("3".equals(type)) {
                if ("4".equals(suitType)) {
                    holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.chewu_hui));
                } else {
                    holder.layout.setBackground(context.getResources().getDrawable(R.mipmap.zhekou_hui));
                }
            } else {
                holder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.peifu_hui));
            }
            view.setAlpha(0.5f);
        }
        return view;
    }

    /**
     * Holds the views found once per inflated row, so rebinding skips findViewById.
     */
    public class CouponViewHolder {
        private RelativeLayout layout;
        private TextView suitType;
        private TextView money;
        private TextView useMoney;
        private TextView time;
        private TextView msg;
        private ImageView checkImage;
        private TextView txtY;
        private TextView txtZ;
    }
}
