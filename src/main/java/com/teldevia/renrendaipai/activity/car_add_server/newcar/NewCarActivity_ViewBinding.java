/*
 * Connects a NewCarActivity to its views. The constructor finds each required view by id and casts
 * it into the activity's field. Clicks on the back container are sent to onViewClicked(View).
 * unbind reverses this once by nulling the fields and detaching that listener.
 */
package com.teldevia.renrendaipai.activity.car_add_server.newcar;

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

public class NewCarActivity_ViewBinding implements Unbinder {
  private NewCarActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own toorbarLayoutMainBack field is
   * cleared separately.
   */
  private View toorbarLayoutMainBackView;

  @UiThread
  public NewCarActivity_ViewBinding(NewCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCarActivity_ViewBinding(final NewCarActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, with a message naming the field, when the view is absent or of
    // another class.
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.imgLc = Utils.findRequiredViewAsType(source, R.id.img_lc, "field 'imgLc'", ImageView.class);
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // The listener captures target, so unbind removes it to stop the view keeping the activity
    // reachable.
    View view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toorbarLayoutMainBackView = view;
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
    NewCarActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

    toorbarLayoutMainBackView.setOnClickListener(null);
    toorbarLayoutMainBackView = null;
  }
}
