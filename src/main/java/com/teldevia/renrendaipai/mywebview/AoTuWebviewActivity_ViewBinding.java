/*
 * Connects the views of AoTuWebviewActivity's layout to that activity's fields and routes clicks
 * on the back layout and the top-right image to onViewClicked. The constructor looks up each
 * required view by id, casts it and assigns it, keeping the two clickable views so unbind can
 * detach their listeners later. unbind nulls all eight fields and may run only once per binding.
 */
package com.teldevia.renrendaipai.mywebview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds and unbinds the views of AoTuWebviewActivity.
 */
public class AoTuWebviewActivity_ViewBinding implements Unbinder {
    /**
     * Uses the window's decor view as the search root, so every id lookup covers the whole
     * activity layout.
     */
    @UiThread
    public AoTuWebviewActivity_ViewBinding(AoTuWebviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AoTuWebviewActivity_ViewBinding(final AoTuWebviewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or has another type. A layout change therefore fails at binding time rather than
        // later with a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'toolbar'", Toolbar.class);
        View view =
                Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
        target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
        // Kept so unbind can remove this click listener; nulling the target field alone would
        // leave the listener attached.
        view1 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toorbar_txt_main_title =
                Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
        target.lay_top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_top'", RelativeLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.progress_cir = Utils.findRequiredViewAsType(source, R.id.progress_cir, "field 'progress_cir'", ProgressBar.class);
        // Bound as the SDK's com.tencent.smtt.sdk WebView class, so the tbs_webview element in the
        // layout must be that type or the cast check throws.
        target.webview = Utils.findRequiredViewAsType(source, R.id.tbs_webview, "field 'webview'", WebView.class);
        View view2 =
                Utils.findRequiredView(source, R.id.toorbar_txt_imggo, "field 'toorbar_txt_imggo' and method 'onViewClicked'");
        target.toorbar_txt_imggo = Utils.castView(view2, R.id.toorbar_txt_imggo, "field 'toorbar_txt_imggo'", ImageView.class);
        // view3 plays the same role for the image that view1 plays for the back layout.
        view3 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and clears this.target first. A second unbind call then
        // hits the null check and throws instead of nulling the fields again.
        AoTuWebviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.toorbar_layout_main_back = null;
        target.toorbar_txt_main_title = null;
        target.lay_top = null;
        target.progressbar = null;
        target.progress_cir = null;
        target.webview = null;
        target.toorbar_txt_imggo = null;

        // Clearing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        view1.setOnClickListener(null);
        view1 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }

    private AoTuWebviewActivity target;

    private View view1;

    private View view3;

}
