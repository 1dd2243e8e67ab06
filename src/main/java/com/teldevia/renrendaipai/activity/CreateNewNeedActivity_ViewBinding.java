/*
 * Binds the views of a CreateNewNeedActivity to its fields and wires six of them to the activity's
 * single click handler. The constructor looks up each view, and for clickable ones keeps the raw
 * View in a private field and attaches a debouncing listener. Every listener forwards to
 * target.onViewClicked(v), which has to tell the sources apart by the view passed in. unbind
 * clears the activity's fields, detaches the six listeners and drops the stored views, so it
 * relies on the constructor having filled every one of them.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class CreateNewNeedActivity_ViewBinding implements Unbinder {

    /**
     * This field and the five below keep the clickable views so unbind can remove their listeners
     * even after the activity's own fields are nulled.
     */
    private View viewImgDel;

    private View viewLayTip;

    private View viewLayInvoceYes;

    private View viewLayInvoceNo;

    private View viewTxtCarIntention;

    private View viewTxtCarBrand;
    /**
     * Non-null from construction until the first unbind; its null state is how a repeated unbind
     * is detected.
     */
    private CreateNewNeedActivity target;

    @UiThread
    public CreateNewNeedActivity_ViewBinding(CreateNewNeedActivity target) {
        // The search covers the whole window from the decor view, so the layout must already be
        // inflated into the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateNewNeedActivity_ViewBinding(final CreateNewNeedActivity target, View source) {
        this.target = target;
        // Looked up as a plain View first so the same object can both receive the listener and be
        // stored in viewImgDel. castView then checks its class, and either step throws
        // IllegalStateException using the quoted text.
        View view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
        target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
        this.viewImgDel = view;
        // Butter Knife's debouncing listener ignores a click that arrives before the main thread
        // re-enables it, so a quick double tap reaches onViewClicked once. The anonymous class
        // captures target, so the view keeps the activity reachable until the listener is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are fetched and type-checked in one call, and no extra
        // reference is kept for them.
        target.txt_no_bid = Utils.findRequiredViewAsType(source, R.id.txt_no_bid, "field 'txt_no_bid'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.lay_tip, "field 'layTip' and method 'onViewClicked'");
        target.layTip = Utils.castView(view1, R.id.lay_tip, "field 'layTip'", RelativeLayout.class);
        this.viewLayTip = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txt_1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt_1'", TextView.class);
        target.txt_2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt_2'", TextView.class);
        target.txt_3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt_3'", TextView.class);
        target.txt_4 = Utils.findRequiredViewAsType(source, R.id.txt_4, "field 'txt_4'", TextView.class);
        target.txt_kp = Utils.findRequiredViewAsType(source, R.id.txt_kp, "field 'txt_kp'", TextView.class);
        target.txt_m_n = Utils.findRequiredViewAsType(source, R.id.txt_m_n, "field 'txt_m_n'", TextView.class);
        target.imgInvoceYes = Utils.findRequiredViewAsType(source, R.id.img_invoce_yes, "field 'imgInvoceYes'", ImageView.class);
        // Both invoice layouts go to the same handler as every other clickable view; the handler
        // must use v's id to choose the yes or no branch.
        View view2 = Utils.findRequiredView(source, R.id.lay_invoce_yes, "field 'layInvoceYes' and method 'onViewClicked'");
        target.layInvoceYes = Utils.castView(view2, R.id.lay_invoce_yes, "field 'layInvoceYes'", LinearLayout.class);
        this.viewLayInvoceYes = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgInvoceNo = Utils.findRequiredViewAsType(source, R.id.img_invoce_no, "field 'imgInvoceNo'", ImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.lay_invoce_no, "field 'layInvoceNo' and method 'onViewClicked'");
        target.layInvoceNo = Utils.castView(view3, R.id.lay_invoce_no, "field 'layInvoceNo'", LinearLayout.class);
        this.viewLayInvoceNo = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtIntention = Utils.findRequiredViewAsType(source, R.id.txt_intention, "field 'txtIntention'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.txt_car_intention, "field 'txtCarIntention' and method 'onViewClicked'");
        target.txtCarIntention = Utils.castView(view4, R.id.txt_car_intention, "field 'txtCarIntention'", TextView.class);
        this.viewTxtCarIntention = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layBuyCar = Utils.findRequiredViewAsType(source, R.id.lay_buy_car, "field 'layBuyCar'", LinearLayout.class);
        target.txtBrand = Utils.findRequiredViewAsType(source, R.id.txt_brand, "field 'txtBrand'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.txt_car_brand, "field 'txtCarBrand' and method 'onViewClicked'");
        target.txtCarBrand = Utils.castView(view5, R.id.txt_car_brand, "field 'txtCarBrand'", TextView.class);
        this.viewTxtCarBrand = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last lookup; if any earlier lookup throws, this view and any listeners after that point
        // are never set up.
        target.layBuyCarBrand = Utils.findRequiredViewAsType(source, R.id.lay_buy_car_brand, "field 'layBuyCarBrand'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local and then cleared, so a second call takes the throwing branch instead
        // of clearing again.
        CreateNewNeedActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.imgDel = null;
            target.txt_no_bid = null;
            target.layTip = null;
            target.txt_1 = null;
            target.txt_2 = null;
            target.txt_3 = null;
            target.txt_4 = null;
            target.txt_kp = null;
            target.txt_m_n = null;
            target.imgInvoceYes = null;
            target.layInvoceYes = null;
            target.imgInvoceNo = null;
            target.layInvoceNo = null;
            target.txtIntention = null;
            target.txtCarIntention = null;
            target.layBuyCar = null;
            target.txtBrand = null;
            target.txtCarBrand = null;
            target.layBuyCarBrand = null;
            // Removing each listener breaks the reference from the view back to the activity held
            // by the anonymous class. These calls assume the constructor finished, since every
            // stored view must be non-null here.
            this.viewImgDel.setOnClickListener(null);
            this.viewImgDel = null;
            this.viewLayTip.setOnClickListener(null);
            this.viewLayTip = null;
            this.viewLayInvoceYes.setOnClickListener(null);
            this.viewLayInvoceYes = null;
            this.viewLayInvoceNo.setOnClickListener(null);
            this.viewLayInvoceNo = null;
            this.viewTxtCarIntention.setOnClickListener(null);
            this.viewTxtCarIntention = null;
            this.viewTxtCarBrand.setOnClickListener(null);
            this.viewTxtCarBrand = null;
            return;
        }
        // Thrown when unbind is called again after a successful clear.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
