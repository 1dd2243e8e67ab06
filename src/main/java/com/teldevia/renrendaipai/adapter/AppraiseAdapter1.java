/*
 * Read-only picture grid that shows every path in the list as a square image and opens a
 * full-screen preview on tap. getView inflates a fresh cell and sizes its image from
 * AppConstants.IMAGE_MAX_HEIGHT, split into three or two columns depending on the column count
 * given to the constructor. It then loads the path with Glide and sets a click listener. The
 * listener starts MultiPreview2Activity with the whole list and the tapped index.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.picter.MultiPreview2Activity;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class AppraiseAdapter1 extends BaseAdapter {

    private Context appContext;
    private List <String> picList;
    /**
     * Column count from the constructor; any value above 2 uses the three-column size, and
     * everything else uses the two-column size.
     */
    private int columns = 0;


    public AppraiseAdapter1(List <String> list, Context context, int number) {
        this.picList = list;
        this.appContext = context.getApplicationContext();
        this.columns=number;
    }


    @Override
    public int getCount() {
        // A null list is shown as an empty grid instead of failing.
        if (picList != null) {
            return picList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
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
        View view = LayoutInflater.from(appContext).inflate(R.layout.appraise_list_item1, null);
        ViewHolder holder = new ViewHolder(view);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imgPic.getLayoutParams();

        // Each size subtracts the gaps between cells before dividing; for example, if
        // IMAGE_MAX_HEIGHT were 1000 px and 20 dp came to 60 px, the three-column side would be
        // (1000 - 60) / 3 = 313 px after integer division.
        if (columns>2){
            params.width = (AppConstants.IMAGE_MAX_HEIGHT- DensityUtils.dp2px(appContext,20))/3;
            params.height = (AppConstants.IMAGE_MAX_HEIGHT- DensityUtils.dp2px(appContext,20))/3;
        } else {
            params.width = (AppConstants.IMAGE_MAX_HEIGHT- DensityUtils.dp2px(appContext,10))/2;
            params.height = (AppConstants.IMAGE_MAX_HEIGHT- DensityUtils.dp2px(appContext,10))/2;
        }

        // Width and height are set to the same value, so every cell is square.
        holder.imgPic.setLayoutParams(params);

            Glide.with(appContext).load(picList.get(position)).placeholder(R.mipmap.logo_station).into(holder.imgPic);
        holder.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(appContext, MultiPreview2Activity.class);
                // The preview receives the full list together with the tapped index so it can open
                // at that picture.
                intent.putStringArrayListExtra("listPic", (ArrayList <String>) picList);
                intent.putExtra("position", position);
                // Required because the activity is started from the application context, which is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        });

        return view;
    }

    class ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
