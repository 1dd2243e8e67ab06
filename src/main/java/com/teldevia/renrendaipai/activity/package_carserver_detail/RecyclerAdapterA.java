/*
 * A single-choice list of strings: each row shows one string and is drawn as selected or
 * unselected by comparing its position with selectedPosition. Clicks are not handled here; each
 * row's click listener reports the row view and its position to the ItemClickListener, and the
 * caller decides whether to call selectItem, setSelectedPosition or clearSelection. Every change
 * to the selection redraws all rows with notifyDataSetChanged, and the position of each row
 * travels from onBindViewHolder to the click handler through the row view's tag.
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

public class RecyclerAdapterA extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items;
    private Context context;
    private ItemClickListener listener;

    private int selectedPosition=-1;//当前选中的位置，-1 表示未选中

    public RecyclerAdapterA(List<String> items, Context context, ItemClickListener listener) {
        this.items = items;
        // Keeping the application context, not an Activity, means the adapter holds no Activity
        // reference; it is used to inflate rows and load drawables.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    //如果需要记录单选,就调用此方法
    public void selectItem(int selectPosition) {
        //两次点击同一个item
        if (this.selectedPosition == selectPosition) {
            // Picking the already selected position again leaves selectedPosition unchanged and
            // only tells the listener, so the listener decides whether to clear the selection.
            listener.onItemDeselected(selectPosition);
        } else {
            // For example, from -1, selectItem(2) sets 2 and redraws all rows; a second
            // selectItem(2) goes to the deselect branch instead.
            this.selectedPosition = selectPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * 初识化一个默认选中的item
     */
    public void setSelectedPosition(int selectPosition) {
        // Unlike selectItem, this always sets the position and redraws, with no check for
        // re-selecting the same item.
        this.selectedPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void clearSelection(){
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The tag is refreshed on every bind because a recycled row view can show a different
        // position; the click listener reads it to report the current position.
        myViewHolder.itemView.setTag(position);
        myViewHolder.txt_name.setText(items.get(position));
        // The row that matches gets white text on the red background, and every other row gets
        // dark text on the grey background; both branches set the style because a reused view may
        // still have the other one.
        if(selectedPosition==position){
            myViewHolder.txt_name.setTextColor(Color.parseColor("#FFFFFF"));
            myViewHolder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.txt_pk_carser_red));
        }else{
            myViewHolder.txt_name.setTextColor(Color.parseColor("#333333"));
            myViewHolder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.txt_pk_carser_ash));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.recycleradaptera_a_view, parent, false);
        // The listener is set once per created view, not per bind, so the position must come from
        // the tag and not from a captured variable.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Hands the click to the GrowingIO agent before the adapter's own handling.
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onItemChildClick(itemView, (Integer) itemView.getTag());
                }
            }
        });
        return new MyViewHolder(itemView);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txt_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills txt_name through the generated MyViewHolder binding from the inflated row
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }



}
