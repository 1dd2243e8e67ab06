/*
 * Connects a RecyclerApplyAdapterPackage row holder to its view: the constructor finds the
 * txt_name and txt_tips TextViews by id and stores them in the holder, and unbind clears both.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class RecyclerApplyAdapterPackage$MyViewHolder_ViewBinding implements Unbinder {
    private RecyclerApplyAdapterPackage.MyViewHolder target;

    @UiThread
    public RecyclerApplyAdapterPackage$MyViewHolder_ViewBinding(RecyclerApplyAdapterPackage.MyViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks either id or the view found is not a TextView.
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerApplyAdapterPackage.MyViewHolder target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_name = null;
        target.txt_tips = null;
    }
}
