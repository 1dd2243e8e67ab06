/*
 * Shows compensation rows and highlights the one chosen through setSelectedPosition; the rows have
 * no click handling of their own. The list behind the rows switches with setCompensateData: a
 * non-empty tier list from a model is copied in, while null or a model with no tiers falls back to
 * items. selectedPosition (-1 for none) indexes whichever list is active and also drives dimming.
 * With no selection every row is fully opaque; otherwise only the selected row is.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.TeamPackageListModel;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Compensation options. When tieredItems is non-empty, it replaces items as the source for the row
 * count, row text and getSelectedCompensateAmount.
 */
public class RecyclerAdapterPf extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An index into whichever list is active, tieredItems or items, so it is reset whenever that
     * list changes.
     */
    private int selectedPosition = -1;

    private List<TeamPackageListModel.data> items;
    /**
     * Starts empty and is cleared and refilled in place by setCompensateData.
     */
    private List<TeamPackageListModel.data.tieredCompensates> tieredItems;
    private Context context;
    private DecimalFormat formatter = new DecimalFormat("###################.###########");
    private int initialTimes = 1;

    /**
     * No listener is taken; the selection comes from outside through setSelectedPosition.
     */
    public RecyclerAdapterPf(List<TeamPackageListModel.data> items, Context context) {
        this.items = items;
        this.context = context.getApplicationContext();
        this.tieredItems = new ArrayList<>();
    }

    /**
     * Precondition: a valid selection in the active list. While selectedPosition is -1, List.get
     * throws IndexOutOfBoundsException. The raw string is returned without the formatting used for
     * display.
     */
    public String getSelectedCompensateAmount() {
        if (tieredItems.size() > 0) {
            return tieredItems.get(selectedPosition).getCompensateAmount();
        } else {
            return items.get(selectedPosition).getCompensateAmount();
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The selection is reset first because old positions index the previous list. addAll copies
     * the tier entries into tieredItems, so later changes to the model's own list do not show
     * here.
     */
    public void setCompensateData(TeamPackageListModel.data model) {
        selectedPosition = -1;
        tieredItems.clear();
        if (model != null) {
            tieredItems.addAll(model.getTieredCompensates());
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With a model holding three tiers, the count is 3 whatever the size of items. After
        // setCompensateData(null) it is items.size() again.
        if (tieredItems.size() > 0) {
            return tieredItems.size();
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.itemView.setTag(position);
        // Tier rows show how many times the tier needs; base rows hide the tip. Both branches set
        // visibility because holders are recycled.
        if (tieredItems.size() > 0) {
            viewHolder.txt_tips.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.txt_tips, View.VISIBLE);
            // getCompensateAmount must parse with Double.valueOf; for example, "200.0" renders as
            // 200.
            viewHolder.txt_tips.setText("需代拍" + tieredItems.get(position).getPackageTimes() + "次");
            viewHolder.txt_name.setText("每次不中赔付" + formatter.format(Double.valueOf(tieredItems.get(position).getCompensateAmount())) + "元");
        } else {
            viewHolder.txt_tips.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.txt_tips, View.GONE);
            viewHolder.txt_name.setText("每次不中赔付" + formatter.format(Double.valueOf(items.get(position).getCompensateAmount())) + "元");
        }
        // With selection 1 of three rows, row 1 draws at alpha 1 and rows 0 and 2 at 0.4. With
        // selection -1, all three stay at 1.
        if (selectedPosition == position) {
            viewHolder.itemView.setAlpha(1f);
            viewHolder.txt_name.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.allpk_item_bg_hong));
            viewHolder.txt_tips.setTextColor(Color.parseColor("#FFA64D"));
            viewHolder.txt_tips.setBackground(context.getResources().getDrawable(R.mipmap.pft_h));
        } else {
            if (selectedPosition < 0) {
                viewHolder.itemView.setAlpha(1f);
            } else {
                viewHolder.itemView.setAlpha(.4f);
            }
            viewHolder.txt_name.setTextColor(Color.parseColor("#333333"));
            viewHolder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.allpk_item_bg_hui));
            viewHolder.txt_tips.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.txt_tips.setBackground(context.getResources().getDrawable(R.mipmap.pft_hui));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No click listener is attached here, unlike the other adapters; selection changes only
        // through setSelectedPosition or setCompensateData.
        View view = LayoutInflater.from(context).inflate(R.layout.recycleradaptera_allpackage_itemview_pf, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Both fields are filled through the binding class by ButterKnife.bind; their ids must exist
     * in the pf row layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_tips)
        TextView txt_tips;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
