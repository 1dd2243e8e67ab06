package com.teldevia.renrendaipai.adapter.viewpager;

import android.app.Activity;
import android.view.View;

import com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.LabelSelectListener;
import com.teldevia.renrendaipai.model.TeamPackageListModel;

import java.util.ArrayList;

/**
 * The team page's packages, where tapping a row picks that package: the listener hears the
 * position until release().
 */
public class TeamRecyclerPackageAdapter1 extends TeamRecyclerPackageAdapter {
    private LabelSelectListener listener;

    public TeamRecyclerPackageAdapter1(ArrayList<TeamPackageListModel.data> packages, Activity activity, LabelSelectListener listener) {
        super(packages, activity);
        this.listener = listener;
    }

    /** Lets go of the screen when it is destroyed. */
    public void release() {
        listener = null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(position, "");
                }
            }
        });
    }
}
