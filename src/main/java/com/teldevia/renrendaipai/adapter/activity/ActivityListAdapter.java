/*
 * Fills a list with activity entries. Each row shows an icon and an optional second image loaded
 * through Glide, a title, a content text with an optional custom colour, and a divider under every
 * row but the last. getView inflates a row once, caches its views in an ActivityItemHolder stored
 * as the view's tag, and rebinds every field on each call, so recycled rows carry nothing over
 * from their earlier position.
 */
package com.teldevia.renrendaipai.adapter.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.QueryActivityModel;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class ActivityListAdapter extends BaseAdapter {
    /**
     * A null list makes getCount report zero rows.
     */
    private List<QueryActivityModel.DataEntity> activities = null;
    private Context context;

    public ActivityListAdapter(List<QueryActivityModel.DataEntity> activities, Context context) {
        this.activities = activities;
        // Only the application context is kept, so the Glide loads and inflation here are tied to
        // the application rather than to the calling screen.
        this.context = context.getApplicationContext();
    }

    @Override
    public int getCount() {
        if (activities != null) {
            return activities.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (activities != null) {
            return activities.get(position);
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ActivityItemHolder holder = null;
        if (convertView == null) {
            holder = new ActivityItemHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.homeaccount_list_item, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.img_icon);
            holder.activityImage = (ImageView)convertView.findViewById(R.id.img_activity);
            holder.activeText = (TextView)convertView.findViewById(R.id.txt_active);
            holder.contentText = (TextView)convertView.findViewById(R.id.txt_activity);
            // The layout's own colours are captured once per inflated row. A recycled row that was
            // given a custom colour can then be restored when the next entry has none.
            holder.defaultContentColor = holder.contentText.getTextColors();
            holder.dividerLine = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that was set as its tag when it was first
            // inflated.
            holder = (ActivityItemHolder)convertView.getTag();
        }
        Glide.with(context).load(activities.get(position).getUrl()).into(holder.icon);
        // The second image is shown only when its URL is non-empty; otherwise the view is removed
        // from the layout, though the load below still runs with that value.
        if(activities.get(position).getUrl2() != null && !TextUtils.isEmpty(activities.get(position).getUrl2())){
            holder.activityImage.setVisibility(View.VISIBLE);
        }else{
            holder.activityImage.setVisibility(View.GONE);
        }
        Glide.with(context).load(activities.get(position).getUrl2()).into(holder.activityImage);
        holder.activeText.setText(activities.get(position).getTitle());
        holder.contentText.setText(activities.get(position).getContent());
        // Text colour is set from the colour string when one is given, else back to the layout's
        // colour; Color.parseColor throws on a malformed string.
        if(activities.get(position).getFont() != null && !TextUtils.isEmpty(activities.get(position).getFont())){
            holder.contentText.setTextColor(Color.parseColor(activities.get(position).getFont()));
        } else {
            holder.contentText.setTextColor(holder.defaultContentColor);
        }
        // The divider is hidden only on the last row: with three entries, position 2 hides it and
        // positions 0 and 1 show it. Both branches set it because a recycled view may come from
        // either kind of row.
        if(position == activities.size() - 1) {
            holder.dividerLine.setVisibility(View.GONE);
            // Each visibility change is also reported to the VdsAgent hook.
            VdsAgent.onSetViewVisibility(holder.dividerLine, View.GONE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.dividerLine, View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views and its default content colour, so findViewById runs only once
     * per inflated row.
     */
    public class ActivityItemHolder {
        private ImageView icon;
        private ImageView activityImage;
        private TextView activeText;
        private TextView contentText;
        private ColorStateList defaultContentColor;
        private View dividerLine;
    }
}
