/*
 * Wires and releases the three views of an AppMenuAdapter.ViewHolder: the constructor looks up
 * pic, img_jb and name by id inside the item view and assigns them to the holder, and unbind sets
 * them back to null.
 */
package com.teldevia.renrendaipai.adapter.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class AppMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AppMenuAdapter.ViewHolder target;

    @UiThread
    public AppMenuAdapter$ViewHolder_ViewBinding(AppMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and the quoted field name is used in that error.
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
        target.img_jb = Utils.findRequiredViewAsType(source, R.id.img_jb, "field 'img_jb'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppMenuAdapter.ViewHolder target = this.target;
        // A second unbind throws here, because the first call nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pic = null;
        target.img_jb = null;
        target.name = null;
    }
}
