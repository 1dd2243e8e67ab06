/*
 * Lists package entries as rows labelled with their amount and the 元套餐 suffix, giving the row at
 * selectedPosition white text on allpk_item_bg_hong and the rest dark grey on allpk_item_bg_hui. A
 * row tap, when a listener is set and the row is not already selected, calls onItemChange with the
 * index from the view tag and then stores that index as selectedPosition. The tap path itself does
 * not redraw, so highlights follow the next rebind, such as setSelectedPosition.
 */
package com.teldevia.renrendaipai.activity.package_carserver_detail;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.allpackagedetaill.ItemChangeListener;
import com.teldevia.renrendaipai.model.HomePackageModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.List;

public class RecyclerCarAdapterPackage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HomePackageModel.DataEntity> items;

    private ItemChangeListener listener;//自定义的itemd点击事件

    private Context context;  //上下文

    private int selectedPosition = -1; //已经选中的位置

    /**
     * Drops trailing zeros and adds no grouping: 199.50 prints as 199.5 and 200.00 as 200, with up
     * to 11 fraction digits.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");

    public RecyclerCarAdapterPackage(List<HomePackageModel.DataEntity> items, Context context, ItemChangeListener itemClickListener) {
        this.items = items;
        this.context = context.getApplicationContext();

        this.listener = itemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectPosition) {
        selectedPosition = selectPosition;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.itemView.setTag(position);
        // The amount goes through Double.valueOf before formatting, so the label text is the
        // number followed by 元套餐.
        myViewHolder.txt_name.setText(priceFormat.format(Double.valueOf(items.get(position).getPackageAmount()))+"元套餐");

        if (selectedPosition == position) {

            myViewHolder.txt_name.setTextColor(Color.parseColor("#FFFFFF"));
            myViewHolder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.allpk_item_bg_hong));
        } else {
            myViewHolder.txt_name.setTextColor(Color.parseColor("#333333"));
            myViewHolder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.allpk_item_bg_hui));
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.recycleradaptera_car_itemview_package, parent, false);
        //将创建的View注册点击事件
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
               VdsAgent.onClick(this, v);
                if (listener != null) {
                    // Tapping the row that is already selected returns without calling the
                    // listener.
                    if (selectedPosition==(int)itemView.getTag()){
                        return;
                    }
                    // Called before selectedPosition changes, so getSelectedPosition inside
                    // onItemChange still returns the previous row, or -1.
                    listener.onItemChange(itemView, (Integer) itemView.getTag());
                    // No notifyDataSetChanged follows, so the row colors stay as they are until
                    // something triggers a rebind.
                    selectedPosition = (int) itemView.getTag();
                }
            }
        });
        return new MyViewHolder(itemView);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txt_name)
        TextView txt_name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
