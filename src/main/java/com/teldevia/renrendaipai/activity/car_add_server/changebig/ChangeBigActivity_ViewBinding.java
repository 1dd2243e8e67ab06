/*
 * Connects ChangeBigActivity's fields to its layout by resource id and sends taps on the back bar
 * to onViewClicked. The constructor fills the banner, image, toolbar, indicator, app bar and pager
 * fields in one pass. unbind clears them and detaches the back-bar listener, and it may run only
 * once. The activity's own ButterKnife.bind call relies on these lookups succeeding before
 * initView reads the fields.
 */
package com.teldevia.renrendaipai.activity.car_add_server.changebig;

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

public class ChangeBigActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is cleared on unbind, which makes a second call fail.
   */
  private ChangeBigActivity target;

  /**
   * Kept only so unbind can remove the back bar's click listener.
   */
  private View mainBackView;

  @UiThread
  public ChangeBigActivity_ViewBinding(ChangeBigActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBigActivity_ViewBinding(final ChangeBigActivity target, View source) {
    this.target = target;

    View view;
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.imgLc = Utils.findRequiredViewAsType(source, R.id.img_lc, "field 'imgLc'", ImageView.class);
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // Resolved once and used for both the field and the listener. A missing id fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    mainBackView = view;
    // A debounced tap calls onViewClicked, which finishes the activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Typed lookup: if the view under R.id.line_indicator is not a TabIndicator, binding fails
    // here instead of later inside initView.
    target.lineIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'lineIndicator'", TabIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBigActivity target = this.target;
    // A repeated unbind throws here, because target is already null.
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

    // The listener captures target, so it is removed to drop the view's reference back to the
    // activity.
    mainBackView.setOnClickListener(null);
    mainBackView = null;
  }
}
