/*
 * Connects ExplainActivity's annotated view fields to views found under a root view, and sends
 * clicks on the back layout and the title to its onViewClicked. The constructor fills the fields
 * and keeps the two clickable views so that unbind can detach their listeners later. unbind clears
 * the fields and listeners, and it may be called only once per binding.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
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

public class ExplainActivity_ViewBinding implements Unbinder {
  private ExplainActivity target;

  private View backLayoutView;

  private View titleTextView;

  @UiThread
  public ExplainActivity_ViewBinding(ExplainActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplainActivity_ViewBinding(final ExplainActivity target, View source) {
    this.target = target;

    View view;
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    // Kept so that unbind can remove this view's listener.
    backLayoutView = view;
    // Repeated clicks are debounced before being forwarded to the activity's onViewClicked with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle' and method 'onViewClicked'");
    target.toorbarTxtMainTitle = Utils.castView(view, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    titleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.txtFront = Utils.findRequiredViewAsType(source, R.id.txt_front, "field 'txtFront'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind call hits the IllegalStateException.
    ExplainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.txtFront = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from still
    // forwarding clicks after unbind.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    titleTextView.setOnClickListener(null);
    titleTextView = null;
  }
}
