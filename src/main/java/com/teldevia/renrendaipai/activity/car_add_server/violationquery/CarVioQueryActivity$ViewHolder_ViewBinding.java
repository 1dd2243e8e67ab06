/*
 * Fills the fields of CarVioQueryActivity.ViewHolder from a popup view, and clears them again on
 * unbind. The constructor looks up each of the 31 labels and the close button by id in the given
 * root and assigns them to the holder. unbind nulls the target reference first, then every field,
 * and may succeed only once.
 */
package com.teldevia.renrendaipai.activity.car_add_server.violationquery;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

/**
 * The class name must be the holder's binary name plus _ViewBinding, because ButterKnife.bind
 * locates the binding class by that name at runtime.
 */
public class CarVioQueryActivity$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind; a null value marks the bindings as
     * already released.
     */
    private CarVioQueryActivity.ViewHolder target;

    /**
     * Must run on the UI thread; it is invoked when ViewHolder's constructor calls
     * ButterKnife.bind.
     */
    @UiThread
    public CarVioQueryActivity$ViewHolder_ViewBinding(CarVioQueryActivity.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup fails with an IllegalStateException if the id is missing from the view or
        // the view has the wrong type; the quoted field name is used in that message.
        viewHolder.txt1 = Utils.findRequiredViewAsType(view, R.id.txt1, "field 'txt1'", TextView.class);
        viewHolder.txt2 = Utils.findRequiredViewAsType(view, R.id.txt2, "field 'txt2'", TextView.class);
        viewHolder.txt3 = Utils.findRequiredViewAsType(view, R.id.txt3, "field 'txt3'", TextView.class);
        viewHolder.txt4 = Utils.findRequiredViewAsType(view, R.id.txt4, "field 'txt4'", TextView.class);
        viewHolder.txt5 = Utils.findRequiredViewAsType(view, R.id.txt5, "field 'txt5'", TextView.class);
        viewHolder.txt6 = Utils.findRequiredViewAsType(view, R.id.txt6, "field 'txt6'", TextView.class);
        viewHolder.txt7 = Utils.findRequiredViewAsType(view, R.id.txt7, "field 'txt7'", TextView.class);
        viewHolder.txt8 = Utils.findRequiredViewAsType(view, R.id.txt8, "field 'txt8'", TextView.class);
        viewHolder.txt9 = Utils.findRequiredViewAsType(view, R.id.txt9, "field 'txt9'", TextView.class);
        viewHolder.txt10 = Utils.findRequiredViewAsType(view, R.id.txt10, "field 'txt10'", TextView.class);
        viewHolder.txt11 = Utils.findRequiredViewAsType(view, R.id.txt11, "field 'txt11'", TextView.class);
        viewHolder.txt12 = Utils.findRequiredViewAsType(view, R.id.txt12, "field 'txt12'", TextView.class);
        viewHolder.txt13 = Utils.findRequiredViewAsType(view, R.id.txt13, "field 'txt13'", TextView.class);
        viewHolder.txt14 = Utils.findRequiredViewAsType(view, R.id.txt14, "field 'txt14'", TextView.class);
        viewHolder.txt15 = Utils.findRequiredViewAsType(view, R.id.txt15, "field 'txt15'", TextView.class);
        viewHolder.txt16 = Utils.findRequiredViewAsType(view, R.id.txt16, "field 'txt16'", TextView.class);
        viewHolder.txt17 = Utils.findRequiredViewAsType(view, R.id.txt17, "field 'txt17'", TextView.class);
        viewHolder.txt18 = Utils.findRequiredViewAsType(view, R.id.txt18, "field 'txt18'", TextView.class);
        viewHolder.txt19 = Utils.findRequiredViewAsType(view, R.id.txt19, "field 'txt19'", TextView.class);
        viewHolder.txt20 = Utils.findRequiredViewAsType(view, R.id.txt20, "field 'txt20'", TextView.class);
        viewHolder.txt21 = Utils.findRequiredViewAsType(view, R.id.txt21, "field 'txt21'", TextView.class);
        viewHolder.txt22 = Utils.findRequiredViewAsType(view, R.id.txt22, "field 'txt22'", TextView.class);
        viewHolder.txt23 = Utils.findRequiredViewAsType(view, R.id.txt23, "field 'txt23'", TextView.class);
        viewHolder.txt24 = Utils.findRequiredViewAsType(view, R.id.txt24, "field 'txt24'", TextView.class);
        viewHolder.txt25 = Utils.findRequiredViewAsType(view, R.id.txt25, "field 'txt25'", TextView.class);
        viewHolder.txt26 = Utils.findRequiredViewAsType(view, R.id.txt26, "field 'txt26'", TextView.class);
        viewHolder.txt27 = Utils.findRequiredViewAsType(view, R.id.txt27, "field 'txt27'", TextView.class);
        viewHolder.txt28 = Utils.findRequiredViewAsType(view, R.id.txt28, "field 'txt28'", TextView.class);
        viewHolder.txt29 = Utils.findRequiredViewAsType(view, R.id.txt29, "field 'txt29'", TextView.class);
        viewHolder.txt30 = Utils.findRequiredViewAsType(view, R.id.txt30, "field 'txt30'", TextView.class);
        viewHolder.txt31 = Utils.findRequiredViewAsType(view, R.id.txt31, "field 'txt31'", TextView.class);
        // The close button is bound to the holder even though the activity also attaches its own
        // click listener to the same view.
        viewHolder.btnClose = Utils.findRequiredViewAsType(view, R.id.btn_close, "field 'btnClose'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarVioQueryActivity.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // The target is cleared before the fields, so any second call reaches the exception
            // below.
            this.target = null;
            viewHolder.txt1 = null;
            viewHolder.txt2 = null;
            viewHolder.txt3 = null;
            viewHolder.txt4 = null;
            viewHolder.txt5 = null;
            viewHolder.txt6 = null;
            viewHolder.txt7 = null;
            viewHolder.txt8 = null;
            viewHolder.txt9 = null;
            viewHolder.txt10 = null;
            viewHolder.txt11 = null;
            viewHolder.txt12 = null;
            viewHolder.txt13 = null;
            viewHolder.txt14 = null;
            viewHolder.txt15 = null;
            viewHolder.txt16 = null;
            viewHolder.txt17 = null;
            viewHolder.txt18 = null;
            viewHolder.txt19 = null;
            viewHolder.txt20 = null;
            viewHolder.txt21 = null;
            viewHolder.txt22 = null;
            viewHolder.txt23 = null;
            viewHolder.txt24 = null;
            viewHolder.txt25 = null;
            viewHolder.txt26 = null;
            viewHolder.txt27 = null;
            viewHolder.txt28 = null;
            viewHolder.txt29 = null;
            viewHolder.txt30 = null;
            viewHolder.txt31 = null;
            viewHolder.btnClose = null;
            return;
        }
        // Thrown when unbind is called after the bindings have already been released.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
