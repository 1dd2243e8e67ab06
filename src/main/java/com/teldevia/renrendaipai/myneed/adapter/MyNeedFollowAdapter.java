/*
 * Renders an order's trace entries as a vertical timeline. The entry at position 0 gets the
 * cir_red icon and darker text, and every later entry gets the cir_hui icon and lighter text. Each
 * row also has a connector line, which is hidden on the last row unless that row is also the
 * first. Rows are inflated from the follow item layout and bound from the list passed to the
 * constructor, which is kept by reference.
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
import com.teldevia.renrendaipai.model.MyneedDetail_OrderTrace_Model;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class MyNeedFollowAdapter extends RecyclerView.Adapter<MyNeedFollowAdapter.FollowViewHolder> {

    List<MyneedDetail_OrderTrace_Model.data.list> data;
    Context context;
    private int selectedPosition = -1;
    private boolean highlighted = false;
    private boolean enabled = true;
    private int offset = 0;


    public MyNeedFollowAdapter(List<MyneedDetail_OrderTrace_Model.data.list> lists, Context mContext) {
        this.data = lists;
        this.context = mContext;
    }


    @Override
    public void onBindViewHolder( FollowViewHolder item, int position) {
        // Both branches set the icon and both text colours, so a recycled holder never keeps the
        // first row's styling.
        if (position == 0) {
            item.iconView.setImageDrawable(context.getResources().getDrawable(R.mipmap.cir_red));
            item.contentText.setTextColor(Color.parseColor("#333333"));
            item.timeText.setTextColor(Color.parseColor("#666666"));

        } else {
            item.iconView.setImageDrawable(context.getResources().getDrawable(R.mipmap.cir_hui));
            item.contentText.setTextColor(Color.parseColor("#888888"));
            item.timeText.setTextColor(Color.parseColor("#888888"));
        }
        // With one entry, position 0 is also the last, so its line stays visible; with three
        // entries only position 2 loses its line.
        if (position == data.size() - 1 && position != 0) {
            item.lineView.setVisibility(View.GONE);
            // Each visibility change is followed by a matching VdsAgent call with the same value.
            VdsAgent.onSetViewVisibility(item.lineView, View.GONE);
        } else {
            item.lineView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(item.lineView, View.VISIBLE);
        }
        // Text is set on every bind, after styling, so recycled rows always show their own entry.
        item.timeText.setText(data.get(position).getAddTime());
        item.contentText.setText(data.get(position).getContent());
    }


    @Override
    public FollowViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View datum = LayoutInflater.from(context).inflate(R.layout.recyc_myneed_follow_item, arg0, false);
        return new FollowViewHolder(datum);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the time, message, connector line and icon views of one timeline row, found once when
     * the holder is created.
     */
    class FollowViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private TextView contentText;
        private View lineView;
        private ImageView iconView;


        public FollowViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.follow_time);
            contentText = (TextView) itemView.findViewById(R.id.follow_msg);
            lineView = itemView.findViewById(R.id.img_line);

            iconView = (ImageView) itemView.findViewById(R.id.recycler_follow_img);

        }
    }
}
