/*
 * Supplies rows for a list of extra service items, each showing an image, a name, HTML intro text
 * in txt_content and HTML explain text in txtIntroduce, plus a tick that is filled only on the row
 * at selectedPosition. Tapping the image opens MultiPreview2Activity on that single image; tapping
 * lay_explain flips the row's entry in checkedStates and redraws, switching the explain text
 * between one ellipsized line and full length. The selection is set only from outside through
 * setSelectedPosition.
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

public class SelectCarServerAdapterA extends BaseAdapter {

    private List<ApplyServerModel1.DataBean.ExtraListABean> items;
    private Context context;

    /**
     * Keyed by row position; a missing entry counts as collapsed, so every row starts collapsed.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();//记录所有的变化情况
    private int selectedPosition = -1; //已经选中的位置

    public SelectCarServerAdapterA(List<ApplyServerModel1.DataBean.ExtraListABean> items, Context context) {
        this.items = items;
        // Because only the application context is kept, starting the preview below needs
        // FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();

    }

    public void setSelectedPosition(int selectPosition) {
        selectedPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }


    /**
     * Reassigned at the start of every getView, so it always refers to the row being built in that
     * call.
     */
    private ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Only a newly inflated row runs the ID lookups; a recycled convertView brings its holder
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.select_pk_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(items.get(position).getImgUrl()).into(holder.imgPic);
        holder.txtLabel.setText("套餐服务");
        holder.txtName.setText(items.get(position).getName());
        holder.txt_content.setText(Html.fromHtml(items.get(position).getIntroduce()));
        holder.txtIntroduce.setText(Html.fromHtml(items.get(position).getExplain()));
        // Rows other than selectedPosition are reset to the empty tick, since a recycled view may
        // show a filled one.
        if (position == selectedPosition) {
            holder.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.coupon_select));
        } else {
            holder.imgGou.setImageDrawable(context.getResources().getDrawable(R.mipmap.coupon_noselect));
        }
        // Listeners are reattached on every call so that each captures the row's current position.
        holder.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
               VdsAgent.onClick(this, v);
                Intent intent=new Intent(context, MultiPreview2Activity.class);
                ArrayList<String> list=new ArrayList<>();
                list.add(items.get(position).getImgUrl());
                intent.putStringArrayListExtra("listPic",list);
                // The preview receives a one-element list, so its start index is 0.
                intent.putExtra("position",0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        holder.lay_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
               VdsAgent.onClick(this, v);
                // 切换说明文字的展开/收起状态
                if (checkedStates.get(position) != null && checkedStates.get(position) == true) {
                    checkedStates.put(position, false);
                } else {
                    checkedStates.put(position, true);
                }
                // A full redraw lets the branch below apply the new arrow and line limit; e.g. a
                // first tap turns a missing entry into true, a second into false.
                notifyDataSetChanged();
            }
        });
        // Both branches set the arrow, the line limit and the ellipsis, because a recycled view
        // may carry the other state.
        if (checkedStates.get(position) != null && checkedStates.get(position) == true) {
            holder.imgUp.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_up));
            holder.txtIntroduce.setMaxLines(Integer.MAX_VALUE);
            holder.txtIntroduce.setEllipsize(null);
        } else {
            holder.imgUp.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_down));
            holder.txtIntroduce.setMaxLines(1);
            holder.txtIntroduce.setEllipsize(TextUtils.TruncateAt.END);
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the row ID.
        return position;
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
