/*
 * Binds the four TextView fields of OrderConfirmFM_Two_agent. The constructor finds each one by id
 * in the inflated view, and unbind sets them back to null.
 */
package com.teldevia.renrendaipai.activity.orderconfirm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class OrderConfirmFM_Two_agent_ViewBinding implements Unbinder {
    private OrderConfirmFM_Two_agent target;

    @UiThread
    public OrderConfirmFM_Two_agent_ViewBinding(OrderConfirmFM_Two_agent target, View source) {
        this.target = target;

        // ButterKnife's required lookup fails at bind time if an id is missing or is not a
        // TextView.
        target.agentTxt1 = Utils.findRequiredViewAsType(source, R.id.agent_txt_1, "field 'agentTxt1'", TextView.class);
        target.agentTxt2 = Utils.findRequiredViewAsType(source, R.id.agent_txt_2, "field 'agentTxt2'", TextView.class);
        target.agentTxt3 = Utils.findRequiredViewAsType(source, R.id.agent_txt_3, "field 'agentTxt3'", TextView.class);
        target.agentTxt4 = Utils.findRequiredViewAsType(source, R.id.agent_txt_4, "field 'agentTxt4'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OrderConfirmFM_Two_agent target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.agentTxt1=null;
        target.agentTxt2=null;
        target.agentTxt3=null;
        target.agentTxt4=null;

    }
}
