/*
 * Lists extra application materials, showing each one's name and a remark in which four characters
 * are colored, and gives the row at selectedPosition a red background. onBindViewHolder passes
 * each position to the click listener through the row view's tag. A click on a different row
 * reports it to the ApplyItemClickListener and then records it as selected; a click on the already
 * selected row does nothing.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.ApplyServerModel1;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.List;

public class RecyclerApplyAdapterPackage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * -1 means nothing is selected, so every row binds grey.
     */
    private int selectedPosition = -1;
    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
    private ApplyItemClickListener listener;


    private List<ApplyServerModel1.DataBean.ExtraListABean.ApplyExtraMaterialsBean> items;

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        TextView txt_name;

        @BindView(R.id.txt_tips)
        TextView txt_tips;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public RecyclerApplyAdapterPackage(List<ApplyServerModel1.DataBean.ExtraListABean.ApplyExtraMaterialsBean> list, Context context, ApplyItemClickListener listener) {
        // The caller's list is kept by reference rather than copied.
        items = list;
        this.context = context.getApplicationContext();
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        final MyViewHolder holder = (MyViewHolder) holders;
        // The click handler reads this tag, so it is set on every bind to keep recycled views
        // reporting their current position.
        holder.itemView.setTag(position);
        holder.txt_name.setText(items.get(position).getAgentMaterialName());
        // At most four characters of the remark are highlighted; a shorter remark is highlighted whole.
        int length = items.get(position).getAgentMaterialRemark().length();
        String substring;
        String replace;

        // 偶数行高亮前四个字, 奇数行高亮后四个字
        if (position%2 == 0){
             substring = items.get(position).getAgentMaterialRemark().substring(0, Math.min(4, length));
             replace = "<font color='#D80C18'>" + substring + "</font>";
        }else {
            substring = items.get(position).getAgentMaterialRemark().substring(Math.max(0, length-4));
            replace = "<font color='#FFA64D'>" + substring + "</font>";
        }

        // String.replace swaps every occurrence of the substring, so the same four characters
        // elsewhere in the remark are colored too. The whole remark is parsed as HTML, so any
        // markup it contains is interpreted.
        holder.txt_tips.setText(Html.fromHtml(items.get(position).getAgentMaterialRemark().replace(substring, replace)));

        if (selectedPosition == position) {
            holder.txt_name.setTextColor(Color.parseColor("#FFFFFF"));
            holder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.allpk_item_bg_hong));
        } else {
            holder.txt_name.setTextColor(Color.parseColor("#333333"));
            holder.txt_name.setBackground(context.getResources().getDrawable(R.drawable.allpk_item_bg_hui));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.recycleradaptera_allpackage_itemview_apply_package, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                if (listener == null) return;
                // A second click on the selected row returns early, so the listener never hears
                // about a repeated selection.
                if (selectedPosition == (int) view.getTag()){
                    return;
                }else {
                    // The listener runs before selectedPosition is updated, so a call to
                    // getSelectedPosition inside it still returns the previous row. No notify call
                    // follows, so the colors change only on a later rebind or through
                    // setSelectedPosition.
                    listener.onItemClick(view, (int) view.getTag());
                    selectedPosition = (int) view.getTag();
                }

            }
        });

        return new MyViewHolder(view);
    }
}
