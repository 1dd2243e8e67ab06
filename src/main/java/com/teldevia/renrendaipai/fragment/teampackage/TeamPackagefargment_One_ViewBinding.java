/*
 * Binds the views of TeamPackagefargment_One. Five required views are found by id and written into
 * the fragment's fields. Clicks on empty_title and empty_msg are routed to the fragment's
 * onViewClicked through debouncing listeners. Those two views are remembered so unbind can take
 * the listeners off again; unbind nulls every field it set and refuses to run twice.
 */
package com.teldevia.renrendaipai.fragment.teampackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class TeamPackagefargment_One_ViewBinding implements Unbinder {
    private TeamPackagefargment_One target;

    private View emptyMsgView;
    private View emptyTitleView;

    @UiThread
    public TeamPackagefargment_One_ViewBinding(final TeamPackagefargment_One target, View source) {
        this.target = target;

        View view;
        // If the id is absent or has the wrong view class, ButterKnife throws, and its message
        // includes the quoted field description.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.empty_title, "field 'emptyTitle' and method 'onViewClicked'");
        target.emptyTitle = Utils.castView(view, R.id.empty_title, "field 'emptyTitle'", TextView.class);
        emptyTitleView = view;
        // The debouncing wrapper filters out rapid repeat clicks before onViewClicked is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.empty_msg, "field 'emptyMsg' and method 'onViewClicked'");
        target.emptyMsg = Utils.castView(view, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
        emptyMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamPackagefargment_One target = this.target;
        // Setting target to null first marks this binding as used, so a repeated unbind fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyImg = null;
        target.emptyTitle = null;
        target.emptyMsg = null;
        target.linearEmptyView = null;

        // The views are kept in this class's own fields because the fragment's references were
        // cleared just above.
        emptyTitleView.setOnClickListener(null);
        emptyTitleView = null;
        emptyMsgView.setOnClickListener(null);
        emptyMsgView = null;
    }
}
