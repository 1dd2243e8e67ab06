/*
 * Shows a list of count strings as selectable items with a 次 suffix, and highlights the one at
 * selectedPosition. When setPackageData supplies tiered compensation entries, only counts that
 * match an entry's packageTimes stay fully opaque and clickable; the others are dimmed and ignore
 * clicks. onBindViewHolder stores each row's position as the view tag. The click listener built in
 * onCreateViewHolder reads that tag back, records the selection and reports it to a
 * TimesItemClickListener.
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
import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterTimes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * -1 means no row is selected; no position matches it, so every row binds with the grey style.
     */
    private int selectedPosition = -1;
    /**
     * No grouping and up to eleven fraction digits, with trailing zeros dropped: "10.0" formats as
     * "10" and "2.50" as "2.5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
    private TimesItemClickListener listener;
    /**
     * Tier entries from the last setPackageData call; when this is empty, every count is
     * selectable.
     */
    private List<TeamPackageListModel.data.tieredCompensates> tieredCompensates;

    private List<String> items;

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        TextView txt_name;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public RecyclerAdapterTimes(List<String> list, Context context, TimesItemClickListener listener) {
        // The caller's list is kept by reference, so later changes to it show up after a notify
        // call.
        items = list;
        // The application context is kept instead of the one passed in; it is used to inflate rows
        // and load drawables.
        this.context = context.getApplicationContext();
        this.listener = listener;
        tieredCompensates = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Clears the selection and replaces the tier entries. A null argument leaves no tiers, which
     * makes every count selectable again.
     */
    public void setPackageData(TeamPackageListModel.data dataBean){
        selectedPosition = -1;
        tieredCompensates.clear();
        if (null != dataBean){
          tieredCompensates.addAll(dataBean.getTieredCompensates());
        }
        notifyDataSetChanged(); //刷新
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        final MyViewHolder holder = (MyViewHolder) holders;
        // The click listener reads this tag to find which row was clicked, so it is set on every
        // bind, including for recycled views.
        holder.itemView.setTag(position);
        // Each item must parse as a double, or binding throws NumberFormatException.
        holder.txt_name.setText(decimalFormat.format(Double.valueOf(items.get(position))) + "次");
        // Reset here because a recycled view may still carry the 0.3 alpha of a dimmed row.
        holder.txt_name.setAlpha(1.0f);

        // The selected row always stays opaque, even when its count is absent from the tiers.
        if (selectedPosition == position) {
            holder.txt_name.setTextColor(Color.parseColor("#FFFFFF"));
            holder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.allpk_item_bg_hong));
        } else {
            holder.txt_name.setTextColor(Color.parseColor("#333333"));
            holder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.allpk_item_bg_hui));
            // 没有阶梯赔付的次数置灰
            if (tieredCompensates.size() > 0){
               List<String> times = new ArrayList<>();
               for (int i = 0; i < tieredCompensates.size();i++){
                   times.add(tieredCompensates.get(i).getPackageTimes());
               }

               // The match compares raw strings, not formatted values: item "10.0" does not match
               // packageTimes "10", so that row is dimmed.
               if (!times.contains(items.get(position)))holder.txt_name.setAlpha(0.3f);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.recycleradaptera_allpackage_itemview_times, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                // Without a listener, a click changes nothing, not even the selection.
                if (listener == null) return;
                // 有阶梯赔付时只能选择其中的次数
                if (tieredCompensates.size() > 0){
                    List<String> times = new ArrayList<>();
                    for (int i = 0; i < tieredCompensates.size();i++){
                        times.add(tieredCompensates.get(i).getPackageTimes());
                    }

                    // Uses the same exact-string test as binding, so dimmed rows ignore clicks.
                    if (!times.contains(items.get((int) view.getTag()))) {
                        return;
                    }else {
                        // Only the field changes and no notify call follows, so the highlight
                        // moves on a later rebind, for example through setSelectedPosition.
                        selectedPosition = (int) view.getTag();
                        listener.onItemClick(view, (int) view.getTag());
                    }
                }else {
                    selectedPosition = (int) view.getTag();
                    listener.onItemClick(view, (int) view.getTag());
                }
            }
        });

        return new MyViewHolder(view);
    }
}
