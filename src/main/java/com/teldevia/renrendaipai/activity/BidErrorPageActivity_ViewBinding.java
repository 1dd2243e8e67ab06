/*
 * Binding class that wires BidErrorPageActivity's annotated fields to views found by ID and routes
 * clicks on the back layout and the retry button to onViewClicked. The two-argument constructor
 * does the work; the one-argument form searches the window's decor view. unbind clears every field
 * and detaches both listeners, and may be called only once.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class BidErrorPageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private BidErrorPageActivity target;
    /**
     * Back layout, kept so unbind can remove its click listener.
     */
    private View view2131232562;
    /**
     * Retry button, kept for the same reason.
     */
    private View view2131230933;

    @UiThread
    public BidErrorPageActivity_ViewBinding(BidErrorPageActivity target) {
        // Searching the decor view needs the layout already set, so binding has to come after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BidErrorPageActivity_ViewBinding(final BidErrorPageActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the ID is missing from the layout or the view has
        // another type, naming the field in the message.
        target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
        target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
        this.view2131232562 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap cannot
        // start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
        target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
        target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
        target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
        this.view2131230933 = view;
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
        BidErrorPageActivity target = this.target;
        if (target == null) {
            // Throws when the bindings were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.loginTxtGoback = null;
            target.toorbarLayoutMainBack = null;
            target.toorbarTxtMainTitle = null;
            target.activityMainToolbar = null;
            target.topImg = null;
            target.title = null;
            target.content = null;
            target.button2 = null;
            // Detaching the listeners stops the views from holding a reference to the activity
            // through them.
            view2131232562.setOnClickListener(null);
            this.view2131232562 = null;
            view2131230933.setOnClickListener(null);
            this.view2131230933 = null;
        }
    }
}
