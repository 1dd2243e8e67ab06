/*
 * Shows a list of label strings, one text row each: onCreateViewHolder inflates
 * appraiselabel_list_item, the holder binds txt_name through ButterKnife, and onBindViewHolder
 * writes the string at that position into it.
 */
package com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;

import java.util.List;

public class AppraiseLabelRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> labels;

    private ViewHolder currentHolder;

    public AppraiseLabelRecyclerAdapter(Context context, List<String> labels) {
        // Only the application context is kept, and inflation below uses it, so the adapter holds
        // no reference to the caller's context.
        this.context = context.getApplicationContext();
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so there are no rows and no bind calls.
        return this.labels != null ? this.labels.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Overwritten on each bind, so it refers only to the last row bound.
        currentHolder = (ViewHolder) holder;
        currentHolder.txtName.setText(labels.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.appraiselabel_list_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        TextView txtName;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);

        }
    }
}
