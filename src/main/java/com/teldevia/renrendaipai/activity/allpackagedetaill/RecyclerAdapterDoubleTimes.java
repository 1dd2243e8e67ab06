/*
 * Shows a list of numeric strings as single-choice rows, each rendered as its number followed by
 * "次". The selected row uses a white text colour and one background drawable; the others use dark
 * grey text and another. selectedPosition (-1 for none) is shared by binding, the click listener
 * and the public getter and setters. A tap records the row's tag as the selection and reports it
 * through ItemLongClickListener.onItemLongClick. Only setSelectedPosition and resetSelection
 * rebind the rows.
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

public class RecyclerAdapterDoubleTimes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * -1 never equals a real position, so every row draws in the unselected style.
     */
    private int selectedPosition = -1;

    private List<String> items;
    private Context context;
    private ItemLongClickListener listener;
    /**
     * The pattern has no fixed digits and no grouping, so trailing zeros drop: "3.0" shows as 3
     * and "2.50" as 2.5, with up to eleven fraction digits kept.
     */
    private DecimalFormat formatter = new DecimalFormat("###################.###########");

    public RecyclerAdapterDoubleTimes(List<String> items, Context context, ItemLongClickListener listener) {
        this.items = items;
        // The application context is kept and used for inflating rows and loading drawables.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Sets the selection back to none and rebinds every row so no row stays highlighted.
     */
    public void resetSelection(TeamPackageListModel.data info) {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Any int is accepted; a value outside 0 to size-1 leaves every row unselected.
     * notifyDataSetChanged rebinds all rows because both the old and the new highlight change.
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
        // Each string must parse as a double, or Double.valueOf throws NumberFormatException; for
        // example, "10" renders as 10次.
        viewHolder.txt_name.setText(formatter.format(Double.valueOf(items.get(position)))+"次");
        viewHolder.txt_name.setAlpha(1f);
        // Both branches set colour and background so a recycled holder never keeps the previous
        // row's styling.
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
        final View itemView = LayoutInflater.from(context).inflate(R.layout.recycleradaptera_allpackage_itemview_times, parent, false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // The selection changes only when a listener is set. It is stored without
                    // notifying, so the highlight moves only when rows are next rebound.
                    selectedPosition = (int) itemView.getTag();
                    // The reported position is the one from the row's last bind.
                    listener.onItemLongClick(itemView, (Integer) itemView.getTag());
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
