/*
 * Connects TeamPackagefargment_One1 to its inflated view. The constructor finds each required view
 * by id, casts it and stores it in the fragment's matching field. It also attaches click listeners
 * to empty_title and empty_msg that forward the clicked view to onViewClicked. The two clickable
 * views are kept here so unbind can detach their listeners; unbind also clears the fragment's view
 * fields and may succeed only once.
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

public class TeamPackagefargment_One1_ViewBinding implements Unbinder {
    private TeamPackagefargment_One1 target;

    private View emptyMsgView;
    private View emptyTitleView;

    @UiThread
    public TeamPackagefargment_One1_ViewBinding(final TeamPackagefargment_One1 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted description is put into that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.empty_title, "field 'emptyTitle' and method 'onViewClicked'");
        target.emptyTitle = Utils.castView(view, R.id.empty_title, "field 'emptyTitle'", TextView.class);
        emptyTitleView = view;
        // DebouncingOnClickListener ignores a click that follows another in quick succession, then
        // passes the view on.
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
        TeamPackagefargment_One1 target = this.target;
        // A second unbind throws, because the first one sets target to null before it clears
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyImg = null;
        target.emptyTitle = null;
        target.emptyMsg = null;
        target.linearEmptyView = null;

        // Listeners are removed from the stored views, not through the fragment's fields, because
        // those fields are already null at this point.
        emptyTitleView.setOnClickListener(null);
        emptyTitleView = null;
        emptyMsgView.setOnClickListener(null);
        emptyMsgView = null;
    }
}
