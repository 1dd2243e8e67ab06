/*
 * Shows a list of strings as selectable RecyclerView rows, drawing the row at selectedPosition
 * with white text on the red drawable and every other row with dark grey text on the grey one.
 * onCreateViewHolder inflates each row and attaches a click handler that reads the row index from
 * the view tag, which onBindViewHolder refreshes on every bind. Clicks are only reported to the
 * ItemClickListener; the selection changes through selectItem, setSelectedPosition or
 * clearSelection.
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class RecyclerAdapterB extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items;

    private ItemClickListener listener;//自定义的itemd点击事件

    private Context context;  //上下文

    /**
     * -1 means nothing is selected, since no bound position is negative.
     */
    private int selectedPosition = -1; //已经选中的位置

    public RecyclerAdapterB(List<String> items, Context context, ItemClickListener itemClickListener) {
        this.items = items;
        // Only the application context is kept, and it serves both inflation and drawable lookups.
        this.context = context.getApplicationContext();

        this.listener = itemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Picking the current row again leaves the state as it is and calls listener.onItemDeselected.
     * There is no null check on this path, so a listener must be supplied. Any other position
     * becomes the selection and all rows redraw.
     */
    public void selectItem(int selectPosition) {
        if (selectedPosition == selectPosition) {
            listener.onItemDeselected(selectPosition);
        } else {
            selectedPosition = selectPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike selectItem, this never calls the listener and redraws even when the position is
     * unchanged.
     */
    public void setSelectedPosition(int selectPosition) {
        selectedPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The tag holds the current position, so a recycled view reports its new row when clicked.
        myViewHolder.itemView.setTag(position);
        myViewHolder.txt_name.setText(items.get(position));

        // Both branches set color and background because a recycled view may still carry the other
        // style; with selectedPosition 2, only the row bound at 2 turns red.
        if (selectedPosition == position) {

            myViewHolder.txt_name.setTextColor(Color.parseColor("#FFFFFF"));
            myViewHolder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.txt_pk_carser_red));
        } else {
            myViewHolder.txt_name.setTextColor(Color.parseColor("#333333"));
            myViewHolder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.txt_pk_carser_ash));
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View personView = LayoutInflater.from(context).inflate(R.layout.recycleradaptera_b_view, parent, false);
        //将创建的View注册点击事件
        personView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
               VdsAgent.onClick(this, v);
                if (listener != null) {
                    // The handler only forwards the tapped view and its index; it does not touch
                    // selectedPosition.
                    listener.onItemChildClick(personView, (Integer) personView.getTag());
                }
            }
        });
        return new MyViewHolder(personView);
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
