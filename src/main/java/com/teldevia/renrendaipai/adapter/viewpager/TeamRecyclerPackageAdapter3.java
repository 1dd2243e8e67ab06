package com.teldevia.renrendaipai.adapter.viewpager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.ItemClickListener;
import com.teldevia.renrendaipai.model.TeamPackageListModel;

import java.util.ArrayList;

/**
 * The team packages tab: a tap goes to the listener, which checks the quota and then marks the row
 * with setSelectedPosition.
 */
public class TeamRecyclerPackageAdapter3 extends TeamRecyclerPackageAdapter {
    private final ItemClickListener listener;
    private int selectedPosition = -1;

    public TeamRecyclerPackageAdapter3(ArrayList<TeamPackageListModel.data> packages, Activity activity, ItemClickListener listener) {
        super(packages, activity);
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FFF3E0") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(v, position);
                return true;
            }
        });
    }
}
