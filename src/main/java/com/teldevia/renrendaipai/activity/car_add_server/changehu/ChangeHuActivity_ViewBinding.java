/*
 * Fills ChangeHuActivity's view fields from its window and wires only the toolbar back area to the
 * activity's onViewClicked. unbind undoes all of it. The one-argument constructor searches the
 * activity's decor view, so the content view must be set before binding.
 */
package com.teldevia.renrendaipai.activity.car_add_server.changehu;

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

public class ChangeHuActivity_ViewBinding implements Unbinder {
  private ChangeHuActivity target;

  /**
   * Kept so unbind can remove the back area's listener; it is the only clickable view bound here.
   */
  private View viewToorbarLayoutMainBack;

  @UiThread
  public ChangeHuActivity_ViewBinding(ChangeHuActivity target) {
    // Searching the decor view covers the whole window, including the toolbar and the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeHuActivity_ViewBinding(final ChangeHuActivity target, View source) {
    this.target = target;

    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.imgLc = Utils.findRequiredViewAsType(source, R.id.img_lc, "field 'imgLc'", ImageView.class);
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // If the back layout is absent, findRequiredView throws IllegalStateException, so any layout
    // used with this activity must include it.
    View view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    viewToorbarLayoutMainBack = view;
    // Clicks pass through ButterKnife's debouncing listener, so a second tap is ignored until the
    // first click's re-enable has run; the tap then reaches onViewClicked with the tapped view.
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
    ChangeHuActivity target = this.target;
    // A second unbind fails here rather than calling into the listener view that was already
    // cleared.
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

    // Removing the listener releases the activity reference captured by the anonymous listener on
    // the back view.
    viewToorbarLayoutMainBack.setOnClickListener(null);
    viewToorbarLayoutMainBack = null;
  }
}
