/*
 * Grid adapter for up to nine picked pictures, plus a trailing add tile while fewer than nine are
 * present. getCount and getItem treat the index equal to the list size as that add tile, and
 * getView draws it with the add icon. Other cells load their picture path with Glide. Taps are
 * reported to a CarServiceListener: the delete icon sends onCountChanged, the add tile (or any tap
 * on an empty list) sends onServiceSelected, and other pictures send onIndexChanged.
 * setFirstItemLocked also hides the delete icon on index 1.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.listener.CarServiceListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class AppraiseAdapter extends BaseAdapter {

    private Context appContext;
    private List <String> picList;
    private CarServiceListener listener;
    private Drawable addIcon;
    /**
     * When true, index 1 also loses its delete icon, next to index 0, which never has one.
     */
    private boolean firstItemLocked = false;


    public AppraiseAdapter(List <String> list, Context context, CarServiceListener listener) {
        this.picList = list;
        this.appContext = context.getApplicationContext();
        this.listener = listener;
        // Drawable read once at construction and reused for every add tile.
        addIcon = context.getResources().getDrawable(R.mipmap.apppraise_add);
    }

    public void setFirstItemLocked(boolean firstItemLocked){
        this.firstItemLocked = firstItemLocked;
    }

    @Override
    public int getCount() {
        // With 3 pictures this returns 4, and the last cell is the add tile; with 9 or more
        // pictures it returns exactly the list size, so no add tile appears.
        if (picList.size() < 9) {
            return picList.size() + 1;
        } else {
            return picList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // The add tile has no backing picture, so null is returned for it.
        if (position == picList.size()) {
            return null;
        } else {
            return picList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view and holder are created on every call, so no state carries over between cells.
        View view = LayoutInflater.from(appContext).inflate(R.layout.appraise_list_item, null);
        ViewHolder holder = new ViewHolder(view);

        // No delete icon on the first picture, on the add tile, or on index 1 while
        // firstItemLocked is set.
        if (position == 0||position == picList.size()||(firstItemLocked&&position == 1)) {
            holder.imgDel.setVisibility(View.GONE);
        } else {
            holder.imgDel.setVisibility(View.VISIBLE);

        }
        if(position == picList.size()){
            holder.imgPic.setImageDrawable(addIcon);
        } else {
            Glide.with(appContext).load(picList.get(position)).into(holder.imgPic);
        }
        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The final position is captured per cell, so the listener receives the index that
                // was shown when the view was built.
                listener.onCountChanged(position);
            }
        });
        holder.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With an empty list, position 0 is the add tile, so both conditions pick
                // onServiceSelected.
                if(picList.size() == 0||position == picList.size()){
                    listener.onServiceSelected(position);
                } else {
                    listener.onIndexChanged(position);
                }
            }
        });

        return view;
    }

    class ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.img_del)
        ImageView imgDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
