/*
 * Binds the ArgumentActivity layout into the activity's fields and sends clicks on both back
 * views, the arrow image and the text label, to onViewClicked, which treats them the same. Views
 * are looked up under a root view, cast to each field's type and stored on the target. unbind()
 * nulls the fields and removes both listeners, and it may run only once.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class ArgumentActivity_ViewBinding implements Unbinder {
  private ArgumentActivity target;

  /**
   * Both back views are kept here so unbind() can detach their listeners after it has cleared the
   * target's fields.
   */
  private View backImageView;

  private View backTextView;

  @UiThread
  public ArgumentActivity_ViewBinding(ArgumentActivity target) {
    // With the decor view as root, the lookup searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArgumentActivity_ViewBinding(final ArgumentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.argument_img_goback, "field 'argument_img_goback' and method 'onViewClicked'");
    target.argument_img_goback = Utils.castView(view, R.id.argument_img_goback, "field 'argument_img_goback'", ImageView.class);
    backImageView = view;
    // The listener is debounced and passes the tapped view on; onViewClicked only checks that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.argument_txt_goback, "field 'argument_txt_goback' and method 'onViewClicked'");
    target.argument_txt_goback = Utils.castView(view, R.id.argument_txt_goback, "field 'argument_txt_goback'", TextView.class);
    backTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.argument_title = Utils.findRequiredViewAsType(source, R.id.argument_title, "field 'argument_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArgumentActivity target = this.target;
    // Nulling target before anything else makes a repeated call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.argument_img_goback = null;
    target.argument_txt_goback = null;
    target.argument_title = null;
    target.webview = null;
    target.progressbar = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
    backTextView.setOnClickListener(null);
    backTextView = null;
  }
}
