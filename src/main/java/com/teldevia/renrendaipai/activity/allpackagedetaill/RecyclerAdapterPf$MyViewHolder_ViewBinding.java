/*
 * Fills MyViewHolder.txt_name and txt_tips when ButterKnife.bind runs in the holder's constructor,
 * and nulls both in unbind, which can succeed only once.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;

public class RecyclerAdapterPf$MyViewHolder_ViewBinding implements Unbinder {
    private RecyclerAdapterPf.MyViewHolder target;

    /**
     * Each lookup throws if its id is missing from the row view or the view there is not a
     * TextView.
     */
    @UiThread
    public RecyclerAdapterPf$MyViewHolder_ViewBinding(RecyclerAdapterPf.MyViewHolder target, View source) {
        this.target = target;

        target.txt_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_tips = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerAdapterPf.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail the null check above.
        this.target = null;

        // Both fields are nulled so the holder no longer references its views.
        target.txt_name = null;
        target.txt_tips = null;
    }
}
