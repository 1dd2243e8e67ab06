/*
 * Binds AboutDaipai's views by resource ID and routes clicks on the toolbar back view to
 * onViewClicked. The constructor looks up each view in a source view and casts it to its field's
 * type. unbind clears those fields and the click listener.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class AboutDaipai_ViewBinding implements Unbinder {
  private AboutDaipai target;

  @UiThread
  public AboutDaipai_ViewBinding(AboutDaipai target) {
    // With no explicit source, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutDaipai_ViewBinding(final AboutDaipai target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    // Kept so that unbind can remove the click listener attached below.
    toolbarBackView = view;
    // The debouncing listener ignores a click that follows right after another, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutDaipai target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.webview = null;
    target.progressBar = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }

  private View toolbarBackView;
}
