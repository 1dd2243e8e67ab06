/*
 * Connects a RecyclerAdapterTimes row holder to its view: the constructor finds the txt_name
 * TextView by id and stores it in the holder, and unbind clears it again.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class RecyclerAdapterTimes$MyViewHolder_ViewBinding implements Unbinder {
    private RecyclerAdapterTimes.MyViewHolder target;

    @UiThread
    public RecyclerAdapterTimes$MyViewHolder_ViewBinding(RecyclerAdapterTimes.MyViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout has no view with this id or the view is not a TextView.
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerAdapterTimes.MyViewHolder target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_name = null;
    }
}
