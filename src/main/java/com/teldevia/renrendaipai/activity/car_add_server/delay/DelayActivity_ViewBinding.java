/*
 * Links DelayActivity's annotated fields to views found under a root view and attaches the
 * back-layout click handler; unbind reverses this. The one-argument constructor uses the activity
 * window's decor view as the root. Every lookup is required, so a layout missing one of these ids,
 * or holding the wrong view type, fails while binding.
 */
package com.teldevia.renrendaipai.activity.car_add_server.delay;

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

public class DelayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private DelayActivity target;

  /**
   * Kept so that unbind can detach the listener, even after the activity's fields are nulled.
   */
  private View toorbarLayoutMainBackView;

  @UiThread
  public DelayActivity_ViewBinding(DelayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelayActivity_ViewBinding(final DelayActivity target, View source) {
    this.target = target;

    // Fails with an exception that names the field if the id is absent or the view is not an
    // ImageView.
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.imgLc = Utils.findRequiredViewAsType(source, R.id.img_lc, "field 'imgLc'", ImageView.class);
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    View view;
    // The description names both the field and the handler, so a failure message shows everything
    // that depends on this view.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toorbarLayoutMainBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so finish() is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked's switch can match it by id.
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
    DelayActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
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

    // Removing the listener drops its reference to the activity held through target.
    toorbarLayoutMainBackView.setOnClickListener(null);
    toorbarLayoutMainBackView = null;
  }
}
