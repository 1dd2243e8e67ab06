/*
 * Lists coupons in a RecyclerView, one homepage_top_recyclerview_item row for each coupon. Each
 * bind formats the coupon's amount and threshold, picks the button text from its flag and stores
 * the position in the row's tag. Clicks pass that position to the ItemClickListener when one is
 * set. The coupon list is kept by reference.
 */
package com.teldevia.renrendaipai.fragment.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.ItemClickListener;
import com.teldevia.renrendaipai.model.ReturnGiftModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.List;

public class ReturnGitAdapter extends RecyclerView.Adapter {
    /**
     * Shows up to two decimal places with no trailing zeros and no grouping. Under DecimalFormat's
     * default half-even rounding, 10.0 shows as 10, 5.5 as 5.5 and 3.456 as 3.46.
     */
    private DecimalFormat formatter = new DecimalFormat("###################.##");
    private Context context;
    private ItemClickListener listener;
    private List<ReturnGiftModel.DataBean.CouponListBean> coupons;
    /**
     * Holds only the most recently bound holder and is replaced on every bind.
     */
    private ViewHolder viewHolder;

    public ReturnGitAdapter(List<ReturnGiftModel.DataBean.CouponListBean> coupons, Context context, ItemClickListener listener) {
        this.coupons = coupons;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder here, which only ever makes ViewHolder.
        viewHolder = ((ViewHolder) holder);
        holder.itemView.setTag(position);
        // Any failure, such as a missing coupon or amount, is swallowed, leaving the fields it did
        // not reach empty.
        viewHolder.txt_amount.setText("");
        // Clearing first matters because holders are recycled, so a row that fails partway would
        // otherwise keep the previous coupon's text.
        viewHolder.txt_full_reduction.setText("");
        viewHolder.txt_receive.setText("");
        try {
            viewHolder.txt_amount.setText(formatter.format(coupons.get(position).getCoupon().getAmount().doubleValue()));
            // The threshold goes through the same formatter, so a threshold of 100.0 gives 满100可用.
            viewHolder.txt_full_reduction.setText("满" + formatter.format(coupons.get(position).getCoupon().getThreshold().doubleValue()) + "可用");
            // A couponFlag of 0 shows 立即领取, and every other value, for example 1, shows 去下单.
            if (coupons.get(position).getCouponFlag() ==0){
                viewHolder.txt_receive.setText("立即领取");
            }else{
                viewHolder.txt_receive.setText("去下单");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homepage_top_recyclerview_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // The position is read from the tag set in onBindViewHolder. A null listener
                    // means clicks do nothing.
                    listener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_amount)
        TextView txt_amount;
        @BindView(R.id.txt_full_reduction)
        TextView txt_full_reduction;
        @BindView(R.id.txt_receive)
        TextView txt_receive;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
