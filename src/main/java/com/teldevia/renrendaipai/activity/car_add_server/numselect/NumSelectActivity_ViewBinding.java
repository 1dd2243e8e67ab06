/*
 * Connects NumSelectActivity's view fields to views found by id in the layout and forwards clicks
 * on the back layout to onViewClicked. The one-argument constructor searches the window's decor
 * view; the two-argument one looks up each view and fails at once if any is missing or of the
 * wrong type. unbind then clears every field and the click listener, and may run only once per
 * binding.
 */
package com.teldevia.renrendaipai.activity.car_add_server.numselect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

public class NumSelectActivity_ViewBinding implements Unbinder {
  private NumSelectActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View toolbarBackView;

  @UiThread
  public NumSelectActivity_ViewBinding(NumSelectActivity target) {
    // Searches the whole window's view tree, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumSelectActivity_ViewBinding(final NumSelectActivity target, View source) {
    this.target = target;

    View view;
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.imgLc = Utils.findRequiredViewAsType(source, R.id.img_lc, "field 'imgLc'", ImageView.class);
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toolbarBackView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'lineIndicator'", TabIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumSelectActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImg = null;
    target.imgLc = null;
    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.toolbar = null;
    target.lineIndicator = null;
    target.appbar = null;
    target.viewpager = null;

    // Detaching the listener stops the view from holding the anonymous listener, which refers to
    // the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
