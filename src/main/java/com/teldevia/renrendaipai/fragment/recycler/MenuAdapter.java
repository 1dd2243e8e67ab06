/*
 * Shows account menu entries in a RecyclerView using two row layouts. getItemViewType sends the
 * entry named 邀请好友 to recycler_account_menu_item1 and every other entry to
 * recycler_account_menu_item. onCreateViewHolder inflates the matching layout and wraps it in
 * ViewHolderExit or ViewHolder. onBindViewHolder fills the picture and name and writes the
 * position into the row's tag, which the click handlers read back to report to the
 * ItemClickListener.
 */
package com.teldevia.renrendaipai.fragment.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.ItemClickListener;
import com.teldevia.renrendaipai.model.AccountMenu;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {
    /**
     * This only has to differ from 0, the default type that RecyclerView.Adapter returns for every
     * other entry.
     */
    private static final int VIEW_TYPE_INVITE = 1;
    private ItemClickListener listener;
    private Context context;
    private List<AccountMenu> items;
    /**
     * Each of these two fields keeps only the most recently bound holder of its kind and is
     * overwritten on every bind.
     */
    private ViewHolderExit viewHolderExit;
    private ViewHolder viewHolder;

    public MenuAdapter(List<AccountMenu> items, Context context, ItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound for it.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The click handlers cast this tag to int and pass it on, so a rebound row reports its
        // current position, not the one it had when first created.
        holder.itemView.setTag(position);
        if (holder instanceof ViewHolder) {
            viewHolder = (ViewHolder) holder;
            Glide.with(context).load(items.get(position).getPic()).into(viewHolder.pic);
            viewHolder.name.setText(items.get(position).getName());
        } else if (holder instanceof ViewHolderExit) {
            viewHolderExit = (ViewHolderExit) holder;
            Glide.with(context).load(items.get(position).getPic()).into(viewHolderExit.pic);
            viewHolderExit.name.setText(items.get(position).getName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The name is compared exactly, so only an entry named 邀请好友 gets type 1. For example,
        // entries [A, 邀请好友, B] give types 0, 1 and 0.
        if ("邀请好友".equals(items.get(position).getName())) {
            return VIEW_TYPE_INVITE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type decides both the layout and the holder class, which is what lets
        // onBindViewHolder tell the rows apart with instanceof.
        if (viewType == VIEW_TYPE_INVITE) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_account_menu_item1, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (listener != null) {
                        // A null listener means clicks are ignored. The position comes from the
                        // tag set in onBindViewHolder.
                        listener.onItemClick(v, (int) v.getTag());
                    }
                }
            });
            return new ViewHolderExit(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_account_menu_item, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (listener != null) {
                        listener.onItemClick(v, (int) v.getTag());
                    }
                }
            });
            return new ViewHolder(view);
        }

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.lay)
        RelativeLayout lay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has the same fields and binding as ViewHolder. The separate class exists only so the invite
     * row can be told apart by its type.
     */
    static class ViewHolderExit extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.lay)
        RelativeLayout lay;

        ViewHolderExit(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
