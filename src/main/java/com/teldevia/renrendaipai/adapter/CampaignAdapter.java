package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.CampaignModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter for plain campaign titles. When type is 1, an unread marker is also shown.
 */
public class CampaignAdapter extends BaseAdapter {

    private Context context;

    private List<CampaignModel.data.result> campaigns;

    private Animation scaleAnimation;
    private Map<Integer, Boolean> animatedPositions;
    private int type = 2;
    /**
     * identifier is assigned on each bind but not read in this adapter.
     */
    private String identifier,addTime;

    public CampaignAdapter(Context mcontext,
                              List<CampaignModel.data.result> campaigns, int type) {

        this.context = mcontext;
        this.campaigns = campaigns;
        this.type = type;
        scaleAnimation = AnimationUtils.loadAnimation(mcontext, R.anim.scale_0_1);
        animatedPositions = new HashMap<>();

    }

    @Override
    public int getCount() {
        return campaigns != null ? campaigns.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the boxed Integer 0.
        return campaigns != null ? campaigns.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CampaignViewHolder holder;

        if (convertView == null) {

            holder = new CampaignViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.campaign_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.campaign_txt_title);
            holder.time = (TextView) convertView.findViewById(R.id.campaign_txt_time);
            holder.unreadDot = (ImageView) convertView.findViewById(R.id.install_message_circle);
            holder.background = (RelativeLayout) convertView.findViewById(R.id.layout_bg);

            convertView.setTag(holder);
        } else {
            holder = (CampaignViewHolder) convertView.getTag();
        }

        // 已读未读状态样式
        if(type==1){
            if(campaigns.get(position).getIsRead().equals("1")) {
                holder.unreadDot.setVisibility(View.VISIBLE);
            } else {
                holder.unreadDot.setVisibility(View.GONE);
            }
        }

        identifier = campaigns.get(position).getIdentifier();

        addTime = campaigns.get(position).getAddTime();

        holder.title.setText(campaigns.get(position).getTitle());

        // An empty time clears the row's time text.
        if (!TextUtils.isEmpty(addTime)) {
            try {
                holder.time.setText(addTime);
            } catch (Exception e) {
            }
        } else {
            holder.time.setText("");
        }

        return convertView;
    }

    /**
     * Caches the child views of one campaign row.
     */
    public static class CampaignViewHolder {

        TextView title;
        TextView time;

        ImageView unreadDot;

        RelativeLayout background;

    }
}
