/*
 * Wires and releases the three views of an AppMenuBigAdapter.ViewHolder: the constructor finds
 * pic, img_jb and name by id in the item view and stores them in the holder, and unbind clears
 * them.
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

public class AppMenuBigAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AppMenuBigAdapter.ViewHolder target;

    @UiThread
    public AppMenuBigAdapter$ViewHolder_ViewBinding(AppMenuBigAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or has the wrong view
        // type, and names the field in the message.
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
        target.img_jb = Utils.findRequiredViewAsType(source, R.id.img_jb, "field 'img_jb'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppMenuBigAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, since target becomes null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pic = null;
        target.img_jb = null;
        target.name = null;
    }
}
