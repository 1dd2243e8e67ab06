/*
 * Shows a list of team results as list rows, each with the agent name, a selected or unselected
 * image and an optional tag. The owner marks one row through setSelectedPosition, which only
 * stores the index and does not refresh anything. getView reads that index on every draw, so the
 * mark appears once the list next redraws. Rows are recycled, and each row keeps its ViewHolder in
 * its tag.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill.orderconfirm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.HomeProductTeampackageFragmentModel;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class AppointTeamAdapter extends BaseAdapter {

    private List<HomeProductTeampackageFragmentModel.data.result> teamList;
    private Context context;
    private ViewHolder viewHolder;
    /**
     * The value -1 matches no row because positions start at 0, so every row starts unselected.
     */
    private int selectedPosition=-1;

    public AppointTeamAdapter(List<HomeProductTeampackageFragmentModel.data.result> listTeam, Context context) {
        this.teamList = listTeam;
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
    }
    @Override
    public int getCount() {
        // A null list is shown as zero rows instead of failing.
        return this.teamList != null ? this.teamList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.teamList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and gets a ButterKnife-bound ViewHolder stored in its tag. A
        // recycled row reuses the holder from its tag and skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_appoint_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.txt_teamName.setText(teamList.get(position).getAgentName());
        // Example: with selectedPosition 2, row 2 loads coupon_select and rows 0, 1 and 3 load
        // coupon_noselect. Both branches are needed because a recycled row may still show the
        // other image.
        if (position==selectedPosition) {
            Glide.with(context).load(R.mipmap.coupon_select).into(viewHolder.img_select);
        }else {
            Glide.with(context).load(R.mipmap.coupon_noselect).into(viewHolder.img_select);
        }
        // The tag shows only when getFixedFlag() is exactly 1. Any other value hides it with GONE,
        // which, unlike INVISIBLE, also frees its space.
        if (teamList.get(position).getFixedFlag()==1){
            viewHolder.txt_tag.setVisibility(View.VISIBLE);
            // Reports the same visibility change to VdsAgent right after the view is changed.
            VdsAgent.onSetViewVisibility(viewHolder.txt_tag, View.VISIBLE);
        }else {
            viewHolder.txt_tag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.txt_tag, View.GONE);
        }

        return convertView;
    }
    public class  ViewHolder{
        @BindView(R.id.txt_teamName)
        TextView txt_teamName;
        @BindView(R.id.img_select)
        ImageView img_select;
        @BindView(R.id.txt_tag)
        TextView txt_tag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
