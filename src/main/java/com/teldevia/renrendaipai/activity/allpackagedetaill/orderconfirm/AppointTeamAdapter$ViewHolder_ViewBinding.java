/*
 * Binds the three views of one AppointTeamAdapter row to its ViewHolder by id, and unbind clears
 * them again. The constructor must run first, and unbind works only once.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill.orderconfirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class AppointTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is set to null by unbind, and that null is how a second unbind is
     * detected.
     */
    private AppointTeamAdapter.ViewHolder target;

    @UiThread
    public AppointTeamAdapter$ViewHolder_ViewBinding(AppointTeamAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Throws if R.id.txt_teamName is missing from the row or is not a TextView. The quoted
        // text names the field in that error, and the other two lookups work the same way.
        viewHolder.txt_teamName = Utils.findRequiredViewAsType(view, R.id.txt_teamName, "field 'txt_teamName'", TextView.class);
        viewHolder.img_select = Utils.findRequiredViewAsType(view, R.id.img_select, "field 'img_select'", ImageView.class);
        viewHolder.txt_tag = Utils.findRequiredViewAsType(view, R.id.txt_tag, "field 'txt_tag'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AppointTeamAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.txt_teamName = null;
        viewHolder.img_select = null;
        viewHolder.txt_tag = null;
    }
}
