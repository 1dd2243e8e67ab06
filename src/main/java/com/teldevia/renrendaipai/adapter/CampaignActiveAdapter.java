/*
 * Binds a list of campaign records to ListView rows. It inflates campaign_active_item only when no
 * recycled view is offered and caches the child views in a CampaignActiveViewHolder stored as the
 * row's tag. Each getView call reads the record at the given position and fills the title,
 * introduction, add time and a banner image loaded by Glide. The type passed to the constructor
 * decides whether the unread dot follows the record's read flag. An activity status of 2 shows the
 * ended badge and hides that dot.
 */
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

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.CampaignActiveModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignActiveAdapter extends BaseAdapter {

    private Context context;

    private List<CampaignActiveModel.DataBean.ResultBean> campaigns;

    private Animation scaleAnimation;
    private Map<Integer, Boolean> animatedPositions;
    /**
     * Only the value 1 turns on read-state handling in getView; with any other value the unread
     * dot is changed only for ended activities.
     */
    private int type = 2;
    /**
     * addTime holds the add time of the row being bound and is overwritten on every getView call,
     * so its value belongs to the most recent row.
     */
    private String identifier, addTime;

    public CampaignActiveAdapter(Context mcontext,
                                 List<CampaignActiveModel.DataBean.ResultBean> campaigns, int type) {

        this.context = mcontext;
        this.campaigns = campaigns;
        this.type = type;
        scaleAnimation = AnimationUtils.loadAnimation(mcontext, R.anim.scale_0_1);
        animatedPositions = new HashMap<>();

    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list shows nothing instead of failing.
        return campaigns != null ? campaigns.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return campaigns != null ? campaigns.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CampaignActiveViewHolder holder;

        // A row is inflated only when the list offers no recycled view; otherwise the holder saved
        // in the tag supplies the child views without repeating the findViewById lookups.
        if (convertView == null) {

            holder = new CampaignActiveViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.campaign_active_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.campaign_txt_title);
            holder.content = (TextView) convertView.findViewById(R.id.campaign_txt_content);
            holder.time = (TextView) convertView.findViewById(R.id.campaign_txt_time);
            holder.unreadDot = (ImageView) convertView.findViewById(R.id.install_message_circle);
            holder.background = (RelativeLayout) convertView.findViewById(R.id.layout_bg);
            holder.bannerImage = (SquareAvatarImageView) convertView.findViewById(R.id.page_icon);
            holder.endedBadge = (ImageView) convertView.findViewById(R.id.img_ended);

            convertView.setTag(holder);
        } else {
            holder = (CampaignActiveViewHolder) convertView.getTag();
        }

        // 已读未读状态样式
        if (type == 1) {
            // The dot is shown when getIsRead() returns the string "1" and hidden for any other
            // value; getIsRead() must not return null here, because equals is called on it.
            if (campaigns.get(position).getIsRead().equals("1")) {
                holder.unreadDot.setVisibility(View.VISIBLE);
            } else {
                holder.unreadDot.setVisibility(View.GONE);
            }
        }

        addTime = campaigns.get(position).getAddTime();

        // 活动状态为 2 时显示结束标识并隐藏未读标记
        if(campaigns.get(position).getActivityStatus() == 2) {
            holder.endedBadge.setVisibility(View.VISIBLE);
            holder.unreadDot.setVisibility(View.GONE);
        } else {
            // The badge is hidden explicitly because a recycled row may still show it from an
            // ended activity bound earlier.
            holder.endedBadge.setVisibility(View.GONE);
        }

        holder.title.setText(campaigns.get(position).getActivityName());
        holder.content.setText(campaigns.get(position).getActivityIntroduction());

        // Glide 加载 Banner
        Glide.with(context)
                .load(campaigns.get(position).getBannerUrl())
                .into(holder.bannerImage);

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

    public static class CampaignActiveViewHolder {

        TextView title;
        TextView content;
        TextView time;

        ImageView unreadDot;
        ImageView endedBadge;
        SquareAvatarImageView bannerImage;

        RelativeLayout background;

    }
}
