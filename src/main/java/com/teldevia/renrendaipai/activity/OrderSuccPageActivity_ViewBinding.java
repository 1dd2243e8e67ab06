/*
 * Connects the activity's ButterKnife-annotated fields to views in its layout and sends taps on
 * the back bar, both buttons and the follow link to onViewClicked. The constructor fills every
 * field once, looking each id up under a root view and failing if one is absent. unbind reverses
 * this, nulling the fields and clearing the four click listeners it kept references to. Binding
 * has to happen after setContentView, since the lookups run against views already in the window.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public class OrderSuccPageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private OrderSuccPageActivity target;

  /**
   * The four clickable views are stored so unbind can remove their listeners without looking them
   * up again.
   */
  private View toolbarBackView;
  private View button1View;
  private View button2View;
  private View followView;

  @UiThread
  public OrderSuccPageActivity_ViewBinding(OrderSuccPageActivity target) {
    // With no explicit root, lookups run against the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccPageActivity_ViewBinding(final OrderSuccPageActivity target, View source) {
    this.target = target;

    View view;
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // Fetched first as a plain View so the same reference can be stored and given a listener, then
    // cast for the typed field; the description string names both the field and the method in any
    // failure message.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toolbarBackView = view;
    // DebouncingOnClickListener drops repeat taps that arrive right after one is handled, so a
    // double tap on back or a button does not start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onViewClicked'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", Button.class);
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTips1 = Utils.findRequiredViewAsType(source, R.id.txt_tips1, "field 'txtTips1'", TextView.class);
    target.txtTips2 = Utils.findRequiredViewAsType(source, R.id.txt_tips2, "field 'txtTips2'", TextView.class);
    // Bound as a plain View because the activity only changes its visibility.
    target.include_topbanner = Utils.findRequiredView(source, R.id.include_topbanner, "field 'include_topbanner'");
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.loop_viewpager_text, "field 'bannerViewPager'", BannerViewPager.class);
    target.bottom_text_layout = Utils.findRequiredViewAsType(source, R.id.bottom_text_layout, "field 'bottom_text_layout'", TransIndicator.class);
    view = Utils.findRequiredView(source, R.id.txt_follow, "field 'txt_follow' and method 'onViewClicked'");
    target.txt_follow = Utils.castView(view, R.id.txt_follow, "field 'txt_follow'", TextView.class);
    followView = view;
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
    OrderSuccPageActivity target = this.target;
    // A second unbind throws instead of quietly passing, which exposes a double cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.topImg = null;
    target.title = null;
    target.content = null;
    target.button1 = null;
    target.button2 = null;
    target.txtTips1 = null;
    target.txtTips2 = null;
    target.include_topbanner = null;
    target.bannerViewPager = null;
    target.bottom_text_layout = null;
    target.txt_follow = null;

    // Clearing the listeners drops their references to the target, so these views no longer hold
    // on to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    followView.setOnClickListener(null);
    followView = null;
  }
}
