/*
 * Shows TeamPackageListModel.data entries as single-choice rows, each showing its package amount
 * followed by "元套餐". The selected row gets white text and one background drawable, and the others
 * get dark grey text and another. selectedPosition, -1 for none, links binding with the tap
 * handler. A tap on any row other than the current selection first calls
 * ItemChangeListener.onItemChange and only then stores the new position. setSelectedPosition
 * stores a position and rebinds all rows.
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
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.List;

public class RecyclerAdapterPackage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int selectedPosition = -1;

    private List<TeamPackageListModel.data> items;
    private Context context;
    private ItemChangeListener listener;
    /**
     * No fixed digits or grouping, so trailing zeros drop: 5000.00 shows as 5000 and 12.50 as
     * 12.5.
     */
    private DecimalFormat formatter = new DecimalFormat("###################.###########");

    public RecyclerAdapterPackage(List<TeamPackageListModel.data> items, Context context, ItemChangeListener listener) {
        this.items = items;
        // The application context is kept for inflation and drawable lookup.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * A value outside 0 to size-1 leaves every row unselected. Rebinding all rows clears the old
     * highlight and draws the new one.
     */
    public void setSelectedPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items must be non-null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.itemView.setTag(position);
        // The package amount must be something Double.valueOf accepts; a string that does not
        // parse throws NumberFormatException.
        viewHolder.txt_name.setText(formatter.format(Double.valueOf(items.get(position).getPackageAmount())) + "元套餐");
        // Both branches set colour and background because holders are recycled across positions.
        if (selectedPosition == position) {
            viewHolder.txt_name.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.allpk_item_bg_hong));
        } else {
            viewHolder.txt_name.setTextColor(Color.parseColor("#333333"));
            viewHolder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.allpk_item_bg_hui));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.recycleradaptera_allpackage_itemview_package, parent, false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // Re-tapping the selected row returns early, so the listener fires only on a
                    // real change. With no listener set, taps change nothing.
                    if (selectedPosition == (int) itemView.getTag()) {
                        return;
                    }
                    // The callback runs before the update, so getSelectedPosition called inside it
                    // still returns the previous row, or -1.
                    listener.onItemChange(itemView, (Integer) itemView.getTag());
                    // Stored without notifying, so the highlight moves only when rows are next
                    // rebound.
                    selectedPosition = (int) itemView.getTag();
                }
            }
        });
        return new MyViewHolder(itemView);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txt_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
