/*
 * Binds the fragment's list and progress bar and routes clicks on two views to onViewClicked. The
 * constructor requires all four views in the source view. unbind nulls the fields and removes both
 * click listeners, and it may run only once.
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

public class HomePackageFragment_Double_ViewBinding implements Unbinder {
  private HomePackageFragment_Double target;

  private View newAmountView;

  private View discountPackageView;

  @UiThread
  public HomePackageFragment_Double_ViewBinding(final HomePackageFragment_Double target,
      View source) {
    this.target = target;

    View view;
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The error message names onViewClicked, so a layout missing this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.txt_pk_newamount, "method 'onViewClicked'");
    newAmountView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap cannot open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_discountpackage, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its listener.
    discountPackageView = view;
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
    HomePackageFragment_Double target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.progressbar = null;

    // Removing the listeners drops their reference to the fragment, so a view that outlives the
    // binding cannot call onViewClicked.
    newAmountView.setOnClickListener(null);
    newAmountView = null;
    discountPackageView.setOnClickListener(null);
    discountPackageView = null;
  }
}
