/*
 * Shows a list of bid records in a RecyclerView, one row per element of the list given to the
 * constructor. onCreateViewHolder inflates the row layout, and BidViewHolder looks up the row's
 * views once. onBindViewHolder then fills in the time, agent name, amount and a status label for
 * each position. The adapter keeps the caller's list by reference, so edits to that list show only
 * after the RecyclerView is notified.
 */
package com.teldevia.renrendaipai.myneed.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.MyNeedListModel;

import java.util.List;

public class MyNeedBidAdapter extends RecyclerView.Adapter<MyNeedBidAdapter.BidViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and every bind read it directly, so it must not
     * be null.
     */
    List<MyNeedListModel.data> data;
    Context context;

    public MyNeedBidAdapter(List<MyNeedListModel.data> lists, Context mContext) {
        this.data = lists;
        this.context = mContext;
    }


    @Override
    public void onBindViewHolder(BidViewHolder item, int position) {

        item.timeText.setText(data.get(position).getAddTime());
        item.agentNameText.setText(data.get(position).getAgentName());
        // The amount is joined as-is with the yuan suffix, so its text depends on the getter's
        // type; a null object would print as "null元".
        item.moneyText.setText(data.get(position).getCompensateAmount() + "元");

        // Status codes are compared as strings: "0" means bidding in progress, "1" a successful
        // bid, and anything else, including null, falls through to the failed label with the hui_1
        // colour.
        if ("0".equals(data.get(position).getCompetitiveStatus())) {

            item.statusText.setText("竞价中");
            item.statusText.setTextColor(Color.parseColor("#e7161c"));
            item.statusText.setTextColor(context.getResources().getColor(R.color.login_button_bg));
        } else if ("1".equals(data.get(position).getCompetitiveStatus())) {
            item.statusText.setText("竞价成功");
            item.statusText.setTextColor(Color.parseColor("#e7161c"));
            item.statusText.setTextColor(context.getResources().getColor(R.color.login_button_bg));
        } else {
            item.statusText.setText("竞价失败");
            item.statusText.setTextColor(Color.parseColor("#999999"));
            item.statusText.setTextColor(context.getResources().getColor(R.color.hui_1));
        }
    }


    @Override
    public BidViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the attaching to the RecyclerView.
        View datum = LayoutInflater.from(context).inflate(R.layout.recyc_myneed_jingjia__item, arg0, false);
        return new BidViewHolder(datum);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's views so each bind avoids repeated findViewById lookups.
     */
    class BidViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView agentNameText;
        TextView moneyText;
        TextView statusText;
        ImageView lineImage;
        ImageView avatarImage;

        public BidViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.jinjia_time);
            agentNameText = (TextView) itemView.findViewById(R.id.jingjia_agentname);
            moneyText = (TextView) itemView.findViewById(R.id.jingjia_money);
            statusText = (TextView) itemView.findViewById(R.id.jingjia_ok_no);

            lineImage = (ImageView) itemView.findViewById(R.id.img_line);
            avatarImage = (ImageView) itemView.findViewById(R.id.recycler_jingjia_img);
        }
    }

}
