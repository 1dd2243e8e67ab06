/*
 * Binds a HomePackageFragment's view fields to views found under a given root view, and clears
 * them again. The constructor looks up each required view by ID, casts it into the matching target
 * field, and puts a debouncing click listener on img_ai that forwards to target.onClick. unbind
 * nulls every bound field and detaches that listener. It works once per instance: a second call
 * throws IllegalStateException because target is already cleared.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class HomePackageFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled. unbind sets it to null, and that null is also how a
     * repeated unbind is detected.
     */
    private HomePackageFragment target;

    /**
     * Kept separately so unbind can still reach img_ai to remove its listener after the target's
     * field has been nulled.
     */
    private View imgAiView;

    @UiThread
    public HomePackageFragment_ViewBinding(final HomePackageFragment target, View source) {
        this.target = target;

        target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
        target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
        target.relay_top = Utils.findRequiredViewAsType(source, R.id.relay_top, "field 'relay_top'", RelativeLayout.class);
        // Looked up as a plain View first because it serves both as the cast field and as the
        // listener host. The description string names both uses, so a missing view reports both.
        View view = Utils.findRequiredView(source, R.id.img_ai, "field 'img_ai' and method 'onClick'");
        target.img_ai = Utils.castView(view, R.id.img_ai, "field 'img_ai'", ImageView.class);
        imgAiView = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick, so
        // target.onClick is not fired again by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_ai_tip = Utils.findRequiredViewAsType(source, R.id.img_ai_tip, "field 'img_ai_tip'", ImageView.class);

        target.radiobuttonHigh = Utils.findRequiredViewAsType(source, R.id.radiobutton_high, "field 'radiobuttonHigh'", RadioButton.class);
        target.radiobuttonDouble = Utils.findRequiredViewAsType(source, R.id.radiobutton_double, "field 'radiobuttonDouble'", RadioButton.class);
        target.PackagefragmentRediagroup = Utils.findRequiredViewAsType(source, R.id.Packagefragment_rediagroup, "field 'PackagefragmentRediagroup'", RadioGroup.class);
        target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because this.target is cleared on the next lines while the fragment's
        // fields still have to be nulled through it.
        HomePackageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toorbarTxtMainTitle = null;
        target.activityMainToolbar = null;
        target.relay_top = null;
        target.img_ai = null;
        target.img_ai_tip = null;
        target.radiobuttonHigh = null;
        target.radiobuttonDouble = null;
        target.PackagefragmentRediagroup = null;
        target.imgLine = null;
        target.content = null;

        // The listener is removed through the saved reference, since target.img_ai was already set
        // to null above.
        imgAiView.setOnClickListener(null);
        imgAiView = null;
    }
}
