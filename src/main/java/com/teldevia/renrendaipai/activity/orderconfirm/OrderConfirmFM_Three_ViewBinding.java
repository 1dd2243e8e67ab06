/*
 * Connects OrderConfirmFM_Three's txtFront field to the txt_front TextView found under the given
 * root, and clears it again on unbind.
 */
package com.teldevia.renrendaipai.activity.orderconfirm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class OrderConfirmFM_Three_ViewBinding implements Unbinder {
    private OrderConfirmFM_Three target;

    @UiThread
    public OrderConfirmFM_Three_ViewBinding(OrderConfirmFM_Three target, View source) {
        this.target = target;

        target.txtFront = Utils.findRequiredViewAsType(source, R.id.txt_front, "field 'txtFront'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderConfirmFM_Three target = this.target;
        // unbind succeeds only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtFront = null;
    }
}
