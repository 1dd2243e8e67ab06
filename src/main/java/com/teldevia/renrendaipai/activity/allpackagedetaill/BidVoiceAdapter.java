/*
 * Shows a RecyclerView list of ResultBean entries, one row each, with avatar, display name, intro,
 * time, like count, picture, package name and a rounded amount. Each bind tags the row with its
 * position. The single click listener added in onCreateViewHolder reads that tag back and reports
 * the tapped position to ItemCheckListener. Visibility is set in both directions on every bind
 * because holders are recycled. The last row hides its divider, package name and amount, and
 * setHideTime controls the time field for all rows.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.BidVoiceModel;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.RoundingMode;
import java.util.List;

public class BidVoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference. getItemCount treats null as empty, but onBindViewHolder indexes it
     * directly.
     */
    private List<BidVoiceModel.DataBean.ResultBean> items;
    private Context context;
    private LayoutInflater inflater;
    private ItemCheckListener listener;
    /**
     * Read only while binding, so a change reaches a row on that row's next bind.
     */
    private boolean hideTime;
    public BidVoiceAdapter(List<BidVoiceModel.DataBean.ResultBean> items, Context context, ItemCheckListener listenerVideo) {
        this.items = items;
        this.context = context;
        this.listener = listenerVideo;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old time visibility until they
     * are rebound.
     */
    public void setHideTime(boolean hide){
        this.hideTime=hide;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The click listener casts this Integer back, so the position it reports is the one from
        // the row's most recent bind.
        viewHolder.itemView.setTag(position);
        viewHolder.txt_teamname.setText(items.get(position).getPackageName());
        // TextUtils.isEmpty is true for null and "", so either case falls back to the plain name.
        if (!TextUtils.isEmpty(items.get(position).getNickName())) {
            viewHolder.txtName.setText(items.get(position).getNickName());
        } else {
            viewHolder.txtName.setText(items.get(position).getName());
        }
        Glide.with(context).load(items.get(position).getPic()).into(viewHolder.img_video_pic);
        // With a head URL, Glide loads it. Otherwise a bundled drawable is chosen, and an empty
        // name also gets the man drawable.
        if (!TextUtils.isEmpty(items.get(position).getHeadUrl())) {
            Glide.with(context).load(items.get(position).getHeadUrl()).into(viewHolder.imgHead);
        } else {
            if (!TextUtils.isEmpty(items.get(position).getName())) {
                // Default avatar chosen by the honorific at the end of the name
                if (items.get(position).getName().endsWith("先生")) {
                    viewHolder.imgHead.setImageDrawable(context.getResources().getDrawable(R.mipmap.man));
                } else {
                    viewHolder.imgHead.setImageDrawable(context.getResources().getDrawable(R.mipmap.women));
                }
            } else {
                viewHolder.imgHead.setImageDrawable(context.getResources().getDrawable(R.mipmap.man));
            }
        }
        if (!TextUtils.isEmpty(items.get(position).getIntro())) {
            viewHolder.txtContent.setText(items.get(position).getIntro());
        } else {
            // Empty or null intro shows this fixed text instead of leaving stale text from a
            // recycled row.
            viewHolder.txtContent.setText("暂无评价");
        }
        viewHolder.txt_time.setText(items.get(position).getAddTime());
        // Concatenating with "" turns the like count into text. A bare int passed to setText would
        // be read as a string resource id.
        viewHolder.txt_zan.setText(""+items.get(position).getLiked());
        // The amount is rounded to whole units with HALF_UP before being appended: 199.5 becomes
        // 200 and 199.49 becomes 199.
        viewHolder.txtMoney.setText(Html.fromHtml("；¥"+items.get(position).getPackageAmount().setScale(0, RoundingMode.HALF_UP)));
        viewHolder.ratingBar.setClickable(false);
        // With five items, only position 4 hides these three views. The else branch must show them
        // again, since a holder last used for the final row would otherwise keep them GONE.
        if (position==items.size()-1){
            viewHolder.view_line.setVisibility(View.GONE);
            // Each setVisibility is paired with a VdsAgent call reporting the same state, so the
            // pairs should change together.
            VdsAgent.onSetViewVisibility(viewHolder.view_line, View.GONE);
            viewHolder.txt_teamname.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.txt_teamname, View.GONE);
            viewHolder.txtMoney.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.txtMoney, View.GONE);
        }else {
            viewHolder.view_line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.view_line, View.VISIBLE);
            viewHolder.txt_teamname.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.txt_teamname, View.VISIBLE);
            viewHolder.txtMoney.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.txtMoney, View.VISIBLE);
        }


        // Both branches are needed for the same recycling reason; a holder bound while hideTime
        // was true would otherwise keep txt_time GONE.
        if (hideTime){
            viewHolder.txt_time.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.txt_time, View.GONE);
        }else {
            viewHolder.txt_time.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.txt_time, View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false lets the layout params come from the parent while RecyclerView
        // attaches the row itself.
        View itemView = inflater.inflate(R.layout.bidvoice_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // The listener is attached once per created holder rather than per bind. It stays correct
        // after rebinding because it reads the tag instead of capturing a position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a listener, taps are ignored. v is the item view, whose tag
                // onBindViewHolder set.
                if (listener != null) {
                    listener.onItemCheck(v, (Integer) v.getTag());
                }
            }
        });
        return holder;
    }


    /**
     * Fields are filled through the binding class by ButterKnife.bind. Each field type must match
     * the view behind its id, or binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        AvatarImageView imgHead;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_money)
        TextView txtMoney;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_teamname)
        TextView txt_teamname;
        @BindView(R.id.txt_time)
        TextView txt_time;
        @BindView(R.id.ratingBar)
        StarRatingBar ratingBar;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.img_video_pic)
        ImageView img_video_pic;
        @BindView(R.id.lay_video)
        FrameLayout lay_video;
        @BindView(R.id.txt_zan)
        TextView txt_zan;
        @BindView(R.id.img_zan)
        ImageView img_zan;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor makes every field non-null before the first
            // onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
