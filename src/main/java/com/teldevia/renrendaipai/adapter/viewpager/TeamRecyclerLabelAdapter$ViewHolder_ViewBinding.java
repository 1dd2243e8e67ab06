/*
 * Binds the single text view of TeamRecyclerLabelAdapter.ViewHolder from a row and later clears
 * it. The constructor looks it up by id, and unbind nulls it, failing if called a second time.
 */
package com.teldevia.renrendaipai.adapter.viewpager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class TeamRecyclerLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeamRecyclerLabelAdapter.ViewHolder holder;

    @UiThread
    public TeamRecyclerLabelAdapter$ViewHolder_ViewBinding(TeamRecyclerLabelAdapter.ViewHolder target, View source) {
        this.holder = target;

        // Throws if the row has no view with this id or the view is not a TextView.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamRecyclerLabelAdapter.ViewHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        target.txtName = null;
    }
}
