/*
 * Does the same field and click binding for HomePackageFragment_High, with a third clickable view,
 * txt_best_xd. The constructor sets xListView and progressbar on the target and attaches debounced
 * listeners to three views, all of which call onViewClicked. unbind nulls both fields and removes
 * all three listeners, and it throws if called a second time.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.XListView;

public class HomePackageFragment_High_ViewBinding implements Unbinder {
  private HomePackageFragment_High target;

  private View newAmountView;

  private View discountPackageView;

  /**
   * This holds the third click target, which the double-price binding does not have.
   */
  private View bestXdView;

  @UiThread
  public HomePackageFragment_High_ViewBinding(final HomePackageFragment_High target,
      View source) {
    this.target = target;

    View view;
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // Each required view must exist in source, or the binding throws with a message naming
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_pk_newamount, "method 'onViewClicked'");
    newAmountView = view;
    // The debouncing wrapper ignores further clicks that arrive right after one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_discountpackage, "method 'onViewClicked'");
    discountPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_best_xd, "method 'onViewClicked'");
    bestXdView = view;
    // This listener follows the same pattern, so onViewClicked must tell the three views apart by
    // their id.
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
    HomePackageFragment_High target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.progressbar = null;

    // Each listener is removed and each stored view dropped, so none of them can reach the
    // fragment after unbinding.
    newAmountView.setOnClickListener(null);
    newAmountView = null;
    discountPackageView.setOnClickListener(null);
    discountPackageView = null;
    bestXdView.setOnClickListener(null);
    bestXdView = null;
  }
}
