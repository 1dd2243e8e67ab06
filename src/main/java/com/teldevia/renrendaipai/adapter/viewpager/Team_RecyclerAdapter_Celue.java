/*
 * Lists a team's items as rows showing a picture, summary, hit count, praise count and publish
 * time. onCreateViewHolder inflates teamhomepage_list_item and attaches click and long-click
 * listeners once per row view; onBindViewHolder fills the views and stores the row's position in
 * the view tag. The listeners read that tag back and pass the view and position to the
 * ItemClickListener given to the constructor.
 */
package com.teldevia.renrendaipai.adapter.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.TeamHomePageCLModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Team_RecyclerAdapter_Celue extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
ArrayList<TeamHomePageCLModel.data.result> items;
Context context;
    private ViewHolder currentHolder;
       /**
     * 时间
     */
    private SimpleDateFormat dateFormat;
    private com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.ItemClickListener itemClickListener;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public Team_RecyclerAdapter_Celue(ArrayList<TeamHomePageCLModel.data.result> items, Context context,com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.ItemClickListener itemClickListener) {
        this.items = items;
        this.context = context;
        this.itemClickListener=itemClickListener;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called for it.
        return this.items != null ? this.items.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        currentHolder = (ViewHolder) holder;
        // Holders are reused, so each bind overwrites the tag: a view first bound at position 2
        // and later rebound at 9 reports 9 when tapped.
        currentHolder.itemView.setTag(position);
        currentHolder.teamhomepage_item_message.setText(items.get(position).getSummary());
        currentHolder.teamhomepage_item_txtlook.setText(items.get(position).getHits());
        currentHolder.teamhomepage_item_txtzan.setText(items.get(position).getPraiseNumber());
        // The add time is shown exactly as getAddTime returns it, after the publish prefix.
        currentHolder.time.setText("发布于:"+items.get(position).getAddTime());
        ((RequestBuilder) Glide.with(context).load(items.get(position).getPic()).placeholder(R.mipmap.logo_station)).into(currentHolder.teamhomepage_item_img);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view=LayoutInflater.from(context).inflate(R.layout.teamhomepage_list_item,parent,false);
        // The listeners are set once per created view, not per bind, so they must read the
        // position from the tag rather than capture it.
        view.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the app callback runs.
                VdsAgent.onClick(this, v);
                // 回调点击方法
                itemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        });
        // A view with no tag would reach the Integer-to-int unboxing with null and throw
        // NullPointerException.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 回调长按点击方法
                itemClickListener.onItemLongClick(v, (Integer) v.getTag());
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
        return new ViewHolder(view);
    }

    /**
     * ButterKnife fills these fields in the constructor through the matching ViewBinding class,
     * which needs them non-private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.teamhomepage_item_img)
        ImageView teamhomepage_item_img;
        @BindView(R.id.teamhomepage_item_message)
        TextView teamhomepage_item_message;

        @BindView(R.id.teamhomepage_item_txtzan)
        TextView teamhomepage_item_txtzan;

        @BindView(R.id.teamhomepage_item_imgzan)
        ImageView teamhomepageItemImgzan;

        @BindView(R.id.teamhomepage_item_txtlook)
        TextView teamhomepage_item_txtlook;

        @BindView(R.id.teamhomepage_item_imglook)
        ImageView teamhomepageItemImglook;

        @BindView(R.id.time)
        TextView time;
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }
}
