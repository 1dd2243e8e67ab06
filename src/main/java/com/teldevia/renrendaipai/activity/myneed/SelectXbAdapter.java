/*
 * Feeds a ListView with rows of MyBindListModel.data, each showing a number, name and validity
 * time, and tracks at most one selected row by position. toggleSelection changes the selection and
 * redraws the list, getView paints each row from it, and getSelectedPosition lets the caller read
 * it back.
 */
package com.teldevia.renrendaipai.activity.myneed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.MyBindListModel;

import java.util.List;

/**
 * 选中小板列表的适配器
 */
public class SelectXbAdapter extends BaseAdapter {

    private List<MyBindListModel.data> items;// ListView的数据来源
    private LayoutInflater inflater;// 一个用于实例化布局的LayoutInflater
    private Context context;

    // 初始化
    public SelectXbAdapter(List<MyBindListModel.data> items, Context context) {
        this.items = items;
        // Resources come from the application context, while the inflater uses the context passed
        // in, so inflated rows keep that context's theme.
        this.context = context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * -1 means no row is selected. The value is an index, not an item, so it stays on the same
     * index if the list changes.
     */
    private int selectedPosition = -1;// 选中的位置

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Tapping the selected row clears it; any other row replaces it. With row 2 selected,
     * toggleSelection(2) gives -1 and toggleSelection(5) gives 5.
     */
    public void toggleSelection(int position) {
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;// 声明一个视图容器对象

        if (convertView == null) {// 判断当前是否有可复用的视图
            holder = new ViewHolder();
            // Inflated with a null parent; the holder is stored in the tag so reuse skips
            // findViewById.
            convertView = inflater.inflate(R.layout.adapterselectxb_list_item, null);

            holder.bidNumberText = (TextView) convertView.findViewById(R.id.txt_bidnumber);
            holder.realNameText = (TextView) convertView.findViewById(R.id.txt_realname);
            holder.timeText = (TextView) convertView.findViewById(R.id.txt_time);
            holder.selectImage = (ImageView) convertView.findViewById(R.id.img_select);
            holder.selectLayout = (RelativeLayout) convertView.findViewById(R.id.lay_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //数字小板
        holder.bidNumberText.setText(items.get(position).getBidNumber());

        //姓名
        if(TextUtils.isEmpty(items.get(position).getRealName())){
            // An empty or null name shows a placeholder; the validity time below follows the same
            // rule.
            holder.realNameText.setText("- -");
        }else {
            holder.realNameText.setText(items.get(position).getRealName());
        }

        //有效期
        if(TextUtils.isEmpty(items.get(position).getValidTime())){
            holder.timeText.setText("- -");
        }else {
            holder.timeText.setText(items.get(position).getValidTime());
        }

        //选中为亮
        if (position == selectedPosition) {
            // Both branches set icon and background, so a recycled row never keeps the previous
            // row's highlight.
            holder.selectImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.coupon_select));
            holder.selectLayout.setBackground(context.getResources().getDrawable(R.drawable.selectbid_xb_yes));
        } else {
            holder.selectImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.coupon_noselect));
            holder.selectLayout.setBackground(context.getResources().getDrawable(R.drawable.selectbid_xb_no));
        }
        return convertView;
    }

    // 视图容器
    public static class ViewHolder {
        private TextView bidNumberText, realNameText, timeText;// 编号，姓名，有效期
        private ImageView selectImage;//是否选中
        private RelativeLayout selectLayout;//是否选中
    }
}
