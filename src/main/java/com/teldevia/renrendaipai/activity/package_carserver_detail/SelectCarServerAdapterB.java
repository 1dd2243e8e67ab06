/*
 * Binds the second list of optional extras on the package-service screen, one row per
 * ExtraListBEntity, showing a picture, a name and two HTML texts, with a tick icon marking at most
 * one selected row. The owning screen keeps the selection and pushes it in through
 * setSelectedPosition. The adapter itself keeps a per-row expanded flag for the explain text,
 * which a tap on lay_explain toggles. Both changes redraw through notifyDataSetChanged, and
 * getView reapplies the icon and line limits from that state on every bind, so recycled rows never
 * keep another row's look. Tapping the picture opens MultiPreview2Activity on that single image.
 */
package com.teldevia.renrendaipai.activity.package_carserver_detail;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.picter.MultiPreview2Activity;
import com.teldevia.renrendaipai.model.ApplyServerModel1;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCarServerAdapterB extends BaseAdapter {
    /**
     * The caller keeps this same list object and refills it after loading, so new rows appear only
     * once notifyDataSetChanged runs.
     */
    private List<ApplyServerModel1.DataBean.ExtraListBBean> items;
    private Context context;

    public SelectCarServerAdapterB(List<ApplyServerModel1.DataBean.ExtraListBBean> items, Context context) {
        this.items = items;
        // Kept as the application context so it outlives the activity; starting an activity from
        // it needs FLAG_ACTIVITY_NEW_TASK, which the picture click adds.
        this.context = context.getApplicationContext();
    }

    /**
     * Expanded flag per row position; a missing key counts as collapsed, so only rows tapped at
     * least once have an entry.
     */
    private Map<Integer, Boolean> checkStates = new HashMap<Integer, Boolean>();
    /**
     * -1 matches no position, so no row shows the selected icon until one is chosen.
     */
    private int selectedPosition = -1;
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private ViewHolder viewHolder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row; otherwise it reuses the holder stored in
        // the tag, so every view below must be set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_pk_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //填充布局
        Glide.with(context).load(items.get(position).getImgUrl()).into(viewHolder.imgPic);
        viewHolder.txtLabel.setText("大礼包");
        viewHolder.txtName.setText(items.get(position).getName());
        viewHolder.txt_content.setText(Html.fromHtml(items.get(position).getIntroduce()));
        viewHolder.txtIntroduce.setText(Html.fromHtml(items.get(position).getExplain()));

        // Only one position can match: after setSelectedPosition(3), row 3 is drawn with
        // coupon_select and every other row with coupon_noselect.
        if (position == selectedPosition) {
            viewHolder.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.coupon_select));
        } else {
            viewHolder.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.coupon_noselect));
        }
        // The listener is replaced on each bind and captures this position, so a recycled row
        // opens the image of the item it shows now.
        viewHolder.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 处理图片预览事件
                Intent intent = new Intent(context, MultiPreview2Activity.class);
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(items.get(position).getImgUrl());
                intent.putStringArrayListExtra("listPic", urlList);
                // Index 0 because the list holds just this one URL.
                intent.putExtra("position", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        viewHolder.lay_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 处理显示详情事件
                if (checkStates.get(position) != null && checkStates.get(position) == true) {
                    checkStates.put(position, false);
                } else {
                    checkStates.put(position, true);
                }
                // The new flag only takes effect through this redraw, in the line-limit block
                // below.
                notifyDataSetChanged();
            }
        });

        // Expanded rows show the whole explain text; collapsed ones cut it to one line ending in
        // an ellipsis.
        if (checkStates.get(position) != null && checkStates.get(position) == true) {
            viewHolder.txtIntroduce.setMaxLines(Integer.MAX_VALUE);
            viewHolder.txtIntroduce.setEllipsize(null);
        } else {
            viewHolder.txtIntroduce.setMaxLines(1);
            viewHolder.txtIntroduce.setEllipsize(TextUtils.TruncateAt.END);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.txt_label)
        TextView txtLabel;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.img_gou)
        ImageView imgGou;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.img_up)
        ImageView imgUp;
        @BindView(R.id.txt_introduce)
        TextView txtIntroduce;
        @BindView(R.id.txt_content)
        TextView txt_content;
        @BindView(R.id.lay_explain)
        RelativeLayout lay_explain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
