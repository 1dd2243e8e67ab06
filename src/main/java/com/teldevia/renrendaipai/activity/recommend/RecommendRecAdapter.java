/*
 * Shows recommended packages in a RecyclerView, one row per RecommendResultModel.data.
 * onBindViewHolder sets each row's position as the view tag. The click listener added in
 * onCreateViewHolder reads that tag back and passes it to onItemClick. Each row shows the agent
 * name, a formatted price with a star rating derived from it, and an HTML line with the
 * compensation amount and the order count.
 */
package com.teldevia.renrendaipai.activity.recommend;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.ItemClickListener;
import com.teldevia.renrendaipai.model.RecommendResultModel;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.List;

public class RecommendRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemClickListener itemClickListener;
    private Context context;
    private List<RecommendResultModel.data> items;
    /**
     * The pattern has no grouping and drops trailing zeros: "12000.00" formats as "12000" and
     * "3500.50" as "3500.5".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");

    public RecommendRecAdapter(Context context, ItemClickListener itemClickListener, List<RecommendResultModel.data> items) {
        // Only the application context is kept, which is enough for inflating rows and holds no
        // reference to the activity.
        this.context = context.getApplicationContext();
        this.itemClickListener = itemClickListener;
        this.items = items;
    }

    private RecommendRecAdapter.ViewHolder holder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        this.holder = (RecommendRecAdapter.ViewHolder) holder;
        // The tag is the position at bind time, and the click listener reads it back. It is
        // rewritten on every rebind, so a recycled view reports its current row.
        this.holder.itemView.setTag(i);

        String packageAmount = items.get(i).getPackageAmount();
        String compensateAmount = items.get(i).getCompensateAmount();
        String received = items.get(i).getAgent().getReceivedQuantity() + "";
        this.holder.txtTeam.setText(items.get(i).getAgent().getAgentName());

        // Only the second row, index 1, shows the best badge.
        if (1 == i) {
            this.holder.imgBest.setVisibility(View.VISIBLE);
        } else {
            this.holder.imgBest.setVisibility(View.GONE);
        }

        if (packageAmount != null && !"".equals(packageAmount)) {
            this.holder.txtTeamPrice.setText(priceFormat.format(Double.valueOf(packageAmount)) + "元套餐");

            // The star count depends on the length of the formatted text, decimals included.
            // "12000" or "3500.5" (length 5 or more) gives 5 stars, and "800" gives 4.5. The bar
            // is made non-clickable either way.
            if (priceFormat.format(Double.valueOf(packageAmount)).length() >= 5) {
                this.holder.ratingBar.setClickable(false);
                this.holder.ratingBar.setStar(5.0f);
            } else {
                this.holder.ratingBar.setClickable(false);
                this.holder.ratingBar.setStar(4.5f);
            }
        }
        // Package type "4" shows the per-miss amount followed by "x2". Type "3" shows one amount
        // for six misses, and any other type shows the plain per-miss amount. Html.fromHtml colors
        // the separator and the order count.
        if ("4".equals(items.get(i).getPackageType())) {
            this.holder.txtPfOr.setText(Html.fromHtml("每次不中赔付" + priceFormat.format(Double.valueOf(compensateAmount)) + "x2元  <font color='#cccccc'>|</font>  <font color='#ff8901'>" + received + "人</font>已下单"));

        } else if ("3".equals(items.get(i).getPackageType())) {
            this.holder.txtPfOr.setText(Html.fromHtml("6次不中赔付" + priceFormat.format(Double.valueOf(compensateAmount)) + "元  <font color='#cccccc'>|</font>  <font color='#ff8901'>" + received + "人</font>已下单"));
        } else {
            this.holder.txtPfOr.setText(Html.fromHtml("每次不中赔付" + priceFormat.format(Double.valueOf(compensateAmount)) + "元  <font color='#cccccc'>|</font>  <font color='#ff8901'>" + received + "人</font>已下单"));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recommendrecadapter_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (itemClickListener != null) {
                    // The cast relies on onBindViewHolder having already tagged the view with its
                    // Integer position.
                    itemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return new RecommendRecAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items != null ? items.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_team_price)
        TextView txtTeamPrice;
        @BindView(R.id.img_best)
        ImageView imgBest;
        @BindView(R.id.txt_team)
        TextView txtTeam;
        @BindView(R.id.txt_pf_or)
        TextView txtPfOr;
        @BindView(R.id.txt_zb)
        TextView txtZb;
        @BindView(R.id.ratingBar)
        StarRatingBar ratingBar;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
