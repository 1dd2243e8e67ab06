/*
 * Binds views from the PackageDiscountListActivity layout to the activity's fields and routes
 * clicks on the toolbar back layout to its onClick, then undoes both on unbind. The constructor
 * looks up each view by id under a root view, and a view that is missing or of the wrong type
 * fails the binding. Call unbind at most once, after which the target and the click listener are
 * released.
 */
package com.teldevia.renrendaipai.activity.packagediscountdetail.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.listview.MyListView;

public class PackageDiscountListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as already cleared.
   */
  private PackageDiscountListActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after that field is
   * nulled.
   */
  private View toolbarBackLayout;

  @UiThread
  public PackageDiscountListActivity_ViewBinding(PackageDiscountListActivity target) {
    // The window's decor view is the root, so lookups search the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageDiscountListActivity_ViewBinding(final PackageDiscountListActivity target,
      View source) {
    this.target = target;

    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    View view;
    // Fetched as a plain View because it feeds both the field and the click listener, and the
    // description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onClick'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toolbarBackLayout = view;
    // The debouncing listener ignores a click that follows right after one it has handled, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    target.nestscrollview = Utils.findRequiredViewAsType(source, R.id.nestscrollview, "field 'nestscrollview'", NestedScrollView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDiscountListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.imgTop = null;
    target.myListView = null;
    target.nestscrollview = null;
    target.progressbar = null;

    // Removing the listener drops the anonymous class's reference to target, so this view no
    // longer keeps the activity reachable.
    toolbarBackLayout.setOnClickListener(null);
    toolbarBackLayout = null;
  }
}
