/*
 * Shows a list of strings as selectable chips in a RecyclerView and reports taps to a
 * TimesItemClickListener. Selection lives in a caller-supplied map keyed by position.
 * onBindViewHolder only checks whether a key exists: selected chips get white text on
 * allpk_item_bg_hong, the others dark grey on allpk_item_bg_hui. Each row view carries its current
 * position as its tag, set at bind time and read by the click listener created in
 * onCreateViewHolder.
 */
package com.teldevia.renrendaipai.adapter;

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
import com.teldevia.renrendaipai.activity.allpackagedetaill.TimesItemClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class RecyclerAdapterEvaluate extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private DecimalFormat numberFormat = new DecimalFormat("###################.###########");
    private TimesItemClickListener clickListener;
    private List<String> items;
    private Context context;
    /**
     * Keys are row positions; the adapter never reads the values.
     */
    private Map<Integer, String> selectedPositions;

    public RecyclerAdapterEvaluate(List<String> list, Context context, TimesItemClickListener timesItemClickListener, Map<Integer, String> selectedPositions) {
        this.items = list;
        this.context = context.getApplicationContext();
        this.clickListener = timesItemClickListener;
        this.selectedPositions = selectedPositions;
    }

    /**
     * Returns the same map the adapter paints from, so edits to it show once refresh or another
     * full rebind runs.
     */
    public Map<Integer, String> getSelectedPositions() {
        return this.selectedPositions;
    }

    public void setSelectedPositions(Map<Integer, String> selectedPositions) {
        this.selectedPositions = selectedPositions;
        notifyDataSetChanged();
    }

    /**
     * For callers that changed the selection map or the item list in place and need every chip
     * repainted.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The position is stored on every bind, so a recycled view reports its new position when
        // clicked rather than the one it first showed.
        myViewHolder.itemView.setTag(Integer.valueOf(position));
        myViewHolder.txt_name.setText(this.items.get(position));
        if (this.selectedPositions.containsKey(position)) {
            myViewHolder.txt_name.setTextColor(Color.parseColor("#FFFFFF"));
            myViewHolder.txt_name.setBackground(this.context.getResources().getDrawable(R.drawable.allpk_item_bg_hong));
        } else {
            myViewHolder.txt_name.setTextColor(Color.parseColor("#333333"));
            myViewHolder.txt_name.setBackground(this.context.getResources().getDrawable(R.drawable.allpk_item_bg_hui));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so XML layout params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycleradaptera_evaluate_itemview_times, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (clickListener != null) {
                    // The position is read from the tag at click time, not captured when the
                    // listener is created, because the view is rebound to other positions.
                    clickListener.onItemClick(view, (Integer) view.getTag());
                }
            }
        });
        return new MyViewHolder(view);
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
