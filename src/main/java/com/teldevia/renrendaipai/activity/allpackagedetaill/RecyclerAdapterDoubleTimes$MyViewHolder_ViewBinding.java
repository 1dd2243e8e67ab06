/*
 * Fills MyViewHolder.txt_name when ButterKnife.bind runs in the holder's constructor, and nulls it
 * again in unbind, which can succeed only once.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;

public class RecyclerAdapterDoubleTimes$MyViewHolder_ViewBinding implements Unbinder {
    private RecyclerAdapterDoubleTimes.MyViewHolder target;

    /**
     * The lookup throws if the row view has no txt_name or that view is not a TextView.
     */
    @UiThread
    public RecyclerAdapterDoubleTimes$MyViewHolder_ViewBinding(RecyclerAdapterDoubleTimes.MyViewHolder target,
                                                               View source) {
        this.target = target;

        target.txt_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerAdapterDoubleTimes.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind fail the null check above.
        this.target = null;

        target.txt_name = null;
    }
}
