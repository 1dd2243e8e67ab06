/*
 * Binds campaign exercise records to ListView rows built from campaign_exercise_item, reusing
 * views through a CampaignExerciseViewHolder kept in each row's tag. Each row plays the scale_0_1
 * animation the first time its position is bound. It then shows the title, the add time, a picture
 * loaded by Glide and a status badge; the badge image and the picture's opacity depend on the
 * record's status string.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.CampaignModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignExerciseAdapter extends BaseAdapter {

    private Context context;

    List<CampaignModel.data.result> campaigns;

    private Animation scaleAnimation;

    /**
     * Points at the holder of the row currently being bound; getView reassigns it on every call,
     * so it is not tied to any one position.
     */
    private CampaignExerciseViewHolder holder = null;

    /**
     * Maps a position to whether its entry animation is still due; a missing entry counts as due,
     * and getView stores false after starting the animation.
     */
    private Map<Integer, Boolean> animatedPositions;

    private String status, addTime;

    public CampaignExerciseAdapter(Context mcontext, List<CampaignModel.data.result> campaigns) {

        this.context = mcontext;

        this.campaigns = campaigns;

        scaleAnimation = AnimationUtils.loadAnimation(mcontext, R.anim.scale_0_1);

        animatedPositions = new HashMap<>();
    }

    @Override
    public int getCount() {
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

        if (convertView == null) {

            holder = new CampaignExerciseViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.campaign_exercise_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.campaign_exercise_txt_title);
            holder.time = (TextView) convertView.findViewById(R.id.campaign_exercise_txt_time_start);
            holder.statusBadge = (ImageView) convertView.findViewById(R.id.img_exercise_zt);
            holder.pic = (ImageView) convertView.findViewById(R.id.campaign_exercise_img);

            convertView.setTag(holder);
        } else {
            holder = (CampaignExerciseViewHolder) convertView.getTag();
        }

        // Plays the animation only on a position's first bind, e.g. position 4 has no entry, so it
        // animates and is stored as false, and scrolling back to it later skips the animation.
        if (animatedPositions.get(position) == null || animatedPositions.get(position)) {
            convertView.startAnimation(scaleAnimation);
            animatedPositions.put(position, false);
        }

        // If getStatus() throws, the status falls back to "3", which takes the non-"5" branch
        // below.
        try {
            status = campaigns.get(position).getStatus();
        } catch (Exception e) {
            status = "3";
        }

        // status 为 5 时图片变淡并使用 exersize_yjs 图标，否则使用 exersize_jxz 图标
        if (status.equals("5")) {
            holder.pic.setAlpha(0.6f);
            holder.statusBadge.setImageDrawable(context.getResources().getDrawable(R.mipmap.exersize_yjs));
        } else {
            // Opacity is reset to 1.0 because a recycled row may still carry the 0.6 set for a
            // status-5 record.
            holder.pic.setAlpha(1.0f);
            holder.statusBadge.setImageDrawable(context.getResources().getDrawable(R.mipmap.exersize_jxz));
        }

        addTime = campaigns.get(position).getAddTime();

        // An empty time clears the recycled row's time text.
        if (!TextUtils.isEmpty(addTime)) {
            try {
                holder.time.setText(addTime);
            } catch (Exception e) {
            }
        } else {
            holder.time.setText("");
        }
        holder.title.setText(campaigns.get(position).getTitle());

        // The picture is loaded on every bind, with the loag_station_banner drawable as its placeholder.
        Glide.with(context)
                .load(campaigns.get(position).getPic())
                .placeholder(R.drawable.loag_station_banner)
                .into(holder.pic);

        return convertView;
    }

    public static class CampaignExerciseViewHolder {

        TextView title;

        TextView time;

        ImageView pic;

        ImageView statusBadge;

    }
}
