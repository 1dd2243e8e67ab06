/*
 * Lists menu entries in a RecyclerView using the larger recycler_appmenu_big_item row, with a
 * picture, an optional badge image and a name for each entry. onBindViewHolder loads both images
 * with Glide, sets the name and hooks the picture and the name to openLink. openLink sends the
 * entry's linkUrl either to AoTuWebviewActivity or to the system as a view intent. Each tap is
 * reported to VdsAgent first.
 */
package com.teldevia.renrendaipai.adapter.homefragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.AppMenu;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class AppMenuBigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * A null list gives zero items; the list reference is kept as passed in.
     */
    private List<AppMenu.DataBean> menus;
    /**
     * Overwritten on every bind, so it refers only to the last bound holder.
     */
    private AppMenuBigAdapter.ViewHolder viewHolder;
    private Context context;

    public AppMenuBigAdapter(List<AppMenu.DataBean> menus, Context context) {
        this.menus = menus;
        this.context = context;
    }

    public void openLink(int position) {
        Intent intent = null;
        if (!TextUtils.isEmpty(menus.get(position).getLinkUrl())&&menus.get(position).getLinkUrl().startsWith("http")){
            intent = new Intent(context, AoTuWebviewActivity.class);
            intent.putExtra("title", menus.get(position).getMenuName());
            intent.putExtra("url", menus.get(position).getLinkUrl());
        } else if (!TextUtils.isEmpty(menus.get(position).getLinkUrl())) {
            intent = new Intent(Intent.ACTION_VIEW,Uri.parse(menus.get(position).getLinkUrl()));
        }
        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link; ignore the tap.
            }
        }
    }

    @Override
    public int getItemCount() {
        return menus != null ? menus.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (AppMenuBigAdapter.ViewHolder) holder;
        // The picture loads asynchronously, and the new request takes over the recycled ImageView
        // from any earlier one.
        Glide.with(context).load(menus.get(position).getPictureUrl()).into(viewHolder.pic);
        // Visibility is set in both branches because a reused holder may still carry the previous
        // entry's state; INVISIBLE keeps the badge's space reserved.
        if (!TextUtils.isEmpty(menus.get(position).getMark())){
            Glide.with(context).load(menus.get(position).getMark()).into(viewHolder.img_jb);
            viewHolder.img_jb.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_jb.setVisibility(View.INVISIBLE);
        }
        viewHolder.name.setText(menus.get(position).getMenuName());
        // Both clickable views share one handler target, using the position fixed at bind time.
        viewHolder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Sends the click to the GrowingIO analytics SDK, then opens the link.
                VdsAgent.onClick(this, v);
                openLink(position);
            }
        });
        viewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openLink(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_appmenu_big_item, parent, false);
        return new AppMenuBigAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.img_jb)
        ImageView img_jb;
        @BindView(R.id.name)
        TextView name;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
