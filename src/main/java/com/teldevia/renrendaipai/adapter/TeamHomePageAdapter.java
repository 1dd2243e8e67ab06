/*
 * Shows team homepage entries as rows with a summary, hit count, praise count and a picture loaded
 * through Glide. A row is inflated only when no recycled view is offered; its child views are
 * cached in a TeamHomePageViewHolder kept as the view's tag and reused later. A null list gives
 * zero rows.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.TeamHomePageCLModel;

import java.util.ArrayList;

public class TeamHomePageAdapter extends BaseAdapter {
    private TeamHomePageViewHolder holder = null;
    Context context;
    ArrayList<TeamHomePageCLModel.data.result>items=null;

    public TeamHomePageAdapter(ArrayList<TeamHomePageCLModel.data.result>items, Context context) {
        this.items=items;
        // The application context is used for inflation and for Glide, so image requests follow
        // the application's lifetime rather than an activity's.
        this.context = context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return items!=null?items.size():0;
    }

    @Override
    public Object getItem(int i) {
        // With no list, 0 is returned in place of an item.
        return items!=null?items.get(i):0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        if (v == null) {
            holder = new TeamHomePageViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.teamhomepage_list_item, null);
            holder.agentImg = (ImageView) v.findViewById(R.id.teamhomepage_item_img);
            holder.summaryText=(TextView)v.findViewById(R.id.teamhomepage_item_message);
            holder.hitsText=(TextView)v.findViewById(R.id.teamhomepage_item_txtlook);
            holder.praiseText=(TextView)v.findViewById(R.id.teamhomepage_item_txtzan);
            v.setTag(holder);

        } else {
            holder = (TeamHomePageViewHolder) v.getTag();
        }
        holder.summaryText.setText(items.get(i).getSummary());
        holder.hitsText.setText(items.get(i).getHits());
        holder.praiseText.setText(items.get(i).getPraiseNumber());
        // logo_station is shown until the picture loads, and Glide's into replaces any earlier
        // request on a reused ImageView, so a recycled row does not receive a stale image.
        Glide.with(context).load(items.get(i).getPic()).placeholder(R.mipmap.logo_station).into(holder.agentImg);
        return v;
    }

    public class TeamHomePageViewHolder {
        private TextView summaryText;
        private TextView hitsText;
        private TextView praiseText;
        private ImageView agentImg;
    }
}
