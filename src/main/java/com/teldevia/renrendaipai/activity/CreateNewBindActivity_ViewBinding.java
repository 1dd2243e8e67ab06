/*
 * Looks up eighteen views in a CreateNewBindActivity's layout and stores them in the activity's
 * fields, then clears those fields again on request, following Butter Knife's Unbinder contract.
 * The constructor does all the binding at once, and unbind undoes it. The target field is the only
 * state, and it is what tells unbind whether it has already run. No listeners are attached here,
 * so unbind only has to drop references.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class CreateNewBindActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity's fields; it is set to null on the first unbind,
     * which marks the binding as cleared.
     */
    private CreateNewBindActivity target;

    @UiThread
    public CreateNewBindActivity_ViewBinding(CreateNewBindActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the first lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateNewBindActivity_ViewBinding(CreateNewBindActivity target, View source) {
        this.target = target;
        target.radioDL = Utils.findRequiredViewAsType(source, R.id.radio_DL, "field 'radioDL'", RadioButton.class);
        target.radioQT = Utils.findRequiredViewAsType(source, R.id.radio_QT, "field 'radioQT'", RadioButton.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.radiogroup_times = Utils.findRequiredViewAsType(source, R.id.radiogroup_times, "field 'radiogroup_times'", RadioGroup.class);
        target.radio_D = Utils.findRequiredViewAsType(source, R.id.radio_D, "field 'radio_D'", RadioButton.class);
        target.radio_Z = Utils.findRequiredViewAsType(source, R.id.radio_Z, "field 'radio_Z'", RadioButton.class);
        target.img_bid_example = Utils.findRequiredViewAsType(source, R.id.img_bid_example, "field 'img_bid_example'", ImageView.class);
        target.img_times_example = Utils.findRequiredViewAsType(source, R.id.img_times_example, "field 'img_times_example'", ImageView.class);
        target.createnewbind_editxt_phone = Utils.findRequiredViewAsType(source, R.id.createnewbind_editxt_phone, "field 'createnewbind_editxt_phone'", EditText.class);
        target.paperBid = Utils.findRequiredViewAsType(source, R.id.paper_bid, "field 'paperBid'", TextView.class);
        target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
        target.img_times_photo = Utils.findRequiredViewAsType(source, R.id.img_times_photo, "field 'img_times_photo'", ImageView.class);
        target.txt_careful = Utils.findRequiredViewAsType(source, R.id.txt_careful, "field 'txt_careful'", TextView.class);
        target.ElectronicsBid = Utils.findRequiredViewAsType(source, R.id.Electronics_bid, "field 'ElectronicsBid'", TextView.class);
        target.createnewbind_txt_bidtimes = Utils.findRequiredViewAsType(source, R.id.createnewbind_txt_bidtimes, "field 'createnewbind_txt_bidtimes'", TextView.class);
        target.txt_securt_pic = Utils.findRequiredViewAsType(source, R.id.txt_securt_pic, "field 'txt_securt_pic'", TextView.class);
        target.layout_img_photo = Utils.findRequiredViewAsType(source, R.id.layout_img_photo, "field 'layout_img_photo'", RelativeLayout.class);
        target.layout_img_times_photo = Utils.findRequiredViewAsType(source, R.id.layout_img_times_photo, "field 'layout_img_times_photo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is nulled, so the fields can still be cleared
        // through the copy.
        CreateNewBindActivity target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling every bound field stops the activity from holding views of a hierarchy it no
            // longer uses.
            target.radioDL = null;
            target.radioQT = null;
            target.radiogroup = null;
            target.radiogroup_times = null;
            target.radio_D = null;
            target.radio_Z = null;
            target.img_bid_example = null;
            target.img_times_example = null;
            target.createnewbind_editxt_phone = null;
            target.paperBid = null;
            target.img_photo = null;
            target.img_times_photo = null;
            target.txt_careful = null;
            target.ElectronicsBid = null;
            target.createnewbind_txt_bidtimes = null;
            target.txt_securt_pic = null;
            target.layout_img_photo = null;
            target.layout_img_times_photo = null;
            return;
        }
        // Reached only on a second unbind call, after the target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
