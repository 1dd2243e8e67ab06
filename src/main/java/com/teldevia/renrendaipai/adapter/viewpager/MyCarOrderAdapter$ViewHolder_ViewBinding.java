/*
 * Binds the fields of MyCarOrderAdapter.ViewHolder to the child views of a row and later clears
 * them. The constructor looks up each view by id in the given source view and assigns it as a
 * TextView or Button. unbind drops the link to the holder and nulls every field, and may run only
 * once per binding.
 */
package com.teldevia.renrendaipai.adapter.viewpager;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class MyCarOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which is how a second unbind is detected.
     */
    private MyCarOrderAdapter.ViewHolder holder;

    @UiThread
    public MyCarOrderAdapter$ViewHolder_ViewBinding(MyCarOrderAdapter.ViewHolder target, View source) {
        this.holder = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the row or
        // the view is of another type, so the row layout must contain all eleven ids.
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
        target.btnCancelorder = Utils.findRequiredViewAsType(source, R.id.btn_cancelorder, "field 'btnCancelorder'", Button.class);
        target.btnCancelbackmoney = Utils.findRequiredViewAsType(source, R.id.btn_cancelbackmoney, "field 'btnCancelbackmoney'", Button.class);
        target.btnBackmoney = Utils.findRequiredViewAsType(source, R.id.btn_backmoney, "field 'btnBackmoney'", Button.class);
        target.btnOrdermessage = Utils.findRequiredViewAsType(source, R.id.btn_ordermessage, "field 'btnOrdermessage'", Button.class);
        target.btnPaymoney = Utils.findRequiredViewAsType(source, R.id.btn_paymoney, "field 'btnPaymoney'", Button.class);
        target.txt_msgtype = Utils.findRequiredViewAsType(source, R.id.txt_msgtype, "field 'txt_msgtype'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCarOrderAdapter.ViewHolder target = this.holder;
        if (target == null) {
            // A second call fails here because the first call already dropped the holder
            // reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so this binding no longer keeps the holder
        // reachable.
        this.holder = null;

        target.orderTime = null;
        target.state = null;
        target.txt_type = null;
        target.txt_name = null;
        target.txt_money = null;
        target.btnCancelorder = null;
        target.btnCancelbackmoney = null;
        target.btnBackmoney = null;
        target.btnOrdermessage = null;
        target.btnPaymoney = null;
        target.txt_msgtype = null;
    }
}
