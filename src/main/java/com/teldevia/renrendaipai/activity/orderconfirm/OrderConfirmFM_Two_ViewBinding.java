/*
 * Binds OrderConfirmFM_Two's txtFront to the txt_front TextView under the given root and nulls it
 * again in unbind.
 */
package com.teldevia.renrendaipai.activity.orderconfirm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class OrderConfirmFM_Two_ViewBinding implements Unbinder {
    private OrderConfirmFM_Two target;

    @UiThread
    public OrderConfirmFM_Two_ViewBinding(OrderConfirmFM_Two target, View source) {
        this.target = target;

        target.txtFront = Utils.findRequiredViewAsType(source, R.id.txt_front, "field 'txtFront'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderConfirmFM_Two target = this.target;
        // Only the first unbind succeeds; later calls throw because target was set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtFront = null;
    }
}
