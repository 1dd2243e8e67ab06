/*
 * Supplies rows to an AdapterView from a list of task status records. Each getView call inflates
 * task_list_item and binds its views through ViewHolder. It then loads the record's picture with
 * Glide, shows its name, and picks the status label, background and text colour from the record's
 * status code. The list passed in is kept by reference, not copied.
 */
package com.teldevia.renrendaipai.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.UserTaskStatusModel;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class TaskAdapter extends BaseAdapter {
    private Context context;
    private List<UserTaskStatusModel.DataBean> items;

    public TaskAdapter(List<UserTaskStatusModel.DataBean> items, Context context) {
        this.items = items;
        // Only the application context is kept, so the adapter holds no reference to the caller's
        // Activity. That context also serves for inflation, Glide loads and resources.
        this.context = context.getApplicationContext();
    }

    @Override
    public int getCount() {
        // The count is exactly the list size, with no extra header or footer rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position equal to the size returns null. Any other out-of-range position still throws
        // from List.get.
        if (position == items.size()) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id follows the slot, not the record, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so a new ViewHolder
        // is bound each time.
        View view = LayoutInflater.from(context).inflate(R.layout.task_list_item, null);
        ViewHolder holder = new ViewHolder(view);
        //小图片
        Glide.with(context).load(items.get(position).getPic()).into(holder.img_pic);
        //介绍内容
        holder.txt_intro.setText(items.get(position).getName());
        if (position == (items.size() - 1)) {//最后一行
            holder.view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.view, View.GONE);
        } else {
            holder.view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.view, View.GONE);
        }

        // Status 3 shows 继续邀请 on task_txt_bg1 in white. Status 1 shows 已完成 on task_txt_bg2 in
        // #FF5C5C. Any other value, for example 0 or 2, falls through to 去完成 with the same
        // background and colour as 3.
        int taskStatus = items.get(position).getStatus();
        if (3 == taskStatus) {//继续邀请
            holder.txt_status.setText("继续邀请");
            holder.txt_status.setBackground(context.getResources()
                    .getDrawable(R.drawable.task_txt_bg1));
            holder.txt_status.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (1 == taskStatus) {//已完成
            holder.txt_status.setText("已完成");
            holder.txt_status.setBackground(context.getResources()
                    .getDrawable(R.drawable.task_txt_bg2));
            holder.txt_status.setTextColor(Color.parseColor("#FF5C5C"));
        } else {
            holder.txt_status.setText("去完成");
            holder.txt_status.setBackground(context.getResources()
                    .getDrawable(R.drawable.task_txt_bg1));
            holder.txt_status.setTextColor(Color.parseColor("#FFFFFF"));
        }
        return view;
    }

    /**
     * Holds the four views of one row. The constructor fills them through ButterKnife.bind from
     * the row's root.
     */
    class ViewHolder {
        @BindView(R.id.img_pic)
        ImageView img_pic;
        @BindView(R.id.txt_intro)
        TextView txt_intro;
        @BindView(R.id.txt_status)
        TextView txt_status;
        @BindView(R.id.view)
        View view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
