/*
 * Binds AddPromoteActivity's toolbar views, phone field and submit button from the layout, and
 * sends clicks on the back area and the button to the activity's onViewClicked. Only those two
 * clickable views are kept here, so unbind can detach their listeners after clearing the
 * activity's fields. A second unbind fails because the target is already null.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;

public class AddPromoteActivity_ViewBinding implements Unbinder {
    private AddPromoteActivity target;

    private View viewPromotionBtn;
    private View viewToorbarLayoutMainBack;

    @UiThread
    public AddPromoteActivity_ViewBinding(AddPromoteActivity target) {
        // Uses the decor view, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPromoteActivity_ViewBinding(final AddPromoteActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and reused for the field, the stored reference and the
        // listener. The message names the field and the method for the error reported if the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
        target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
        viewToorbarLayoutMainBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
        // The field is named clearEditText while its view id is promotion_phone, and the message
        // uses the field name.
        target.clearEditText = Utils.findRequiredViewAsType(source, R.id.promotion_phone, "field 'clearEditText'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.promotion_btn, "field 'promotion_btn' and method 'onViewClicked'");
        target.promotion_btn = Utils.castView(view, R.id.promotion_btn, "field 'promotion_btn'", Button.class);
        viewPromotionBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPromoteActivity target = this.target;
        // Guards against a second unbind, which would otherwise touch views already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toorbar_layout_main_back = null;
        target.toorbar_txt_main_title = null;
        target.clearEditText = null;
        target.promotion_btn = null;

        // Detaching the listeners releases the activity they capture through target.
        viewToorbarLayoutMainBack.setOnClickListener(null);
        viewToorbarLayoutMainBack = null;
        viewPromotionBtn.setOnClickListener(null);
        viewPromotionBtn = null;
    }

}
