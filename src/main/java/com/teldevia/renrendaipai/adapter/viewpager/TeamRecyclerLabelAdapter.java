/*
 * Shows labels in a RecyclerView, one text row per label name. onCreateViewHolder inflates each
 * row and binds its text view through ButterKnife, and onBindViewHolder writes the label name for
 * the given position.
 */
package com.teldevia.renrendaipai.adapter.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.TeamPackageHeadModel;

import java.util.List;

public class TeamRecyclerLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null list is reported as zero items.
     */
    private List<TeamPackageHeadModel.data.labels> labels = null;
    private Context context;
    public TeamRecyclerLabelAdapter(Context context, List<TeamPackageHeadModel.data.labels> labels) {
        this.context = context.getApplicationContext();
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        if (labels != null) {
            return labels.size();
        } else {
            return 0;
        }
    }

    /**
     * Refers to whichever holder was bound last; each onBindViewHolder call replaces it.
     */
    private ViewHolder currentHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder
        // type.
        this.currentHolder = (ViewHolder) holder;
        currentHolder.txtName.setText(labels.get(position).getLabelName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View viewItem1 = LayoutInflater.from(context).inflate(R.layout.teampackage_list_item2, parent, false);
        return new ViewHolder(viewItem1);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
