/*
 * Connects TeamPackageActivity to its layout. The constructor looks up every required view under
 * the given root, stores each one in the activity's matching field, and sends clicks from three of
 * them to the activity's single onViewClicked handler. Those three clickable views are also kept
 * in this object, so unbind can detach their listeners after it has set the activity's fields to
 * null. Construction must run on the UI thread after the layout is set. unbind works once, and a
 * second call throws.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.mywebview.NestedScrollWebView;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;
import com.google.android.material.appbar.AppBarLayout;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

public class TeamPackageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, and that null is what makes any later unbind
   * call fail.
   */
  private TeamPackageActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can clear their
   * listeners even though it nulls those fields first.
   */
  private View viewBack;

  private View viewResetPay;

  private View viewExplain;

  @UiThread
  public TeamPackageActivity_ViewBinding(TeamPackageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamPackageActivity_ViewBinding(final TeamPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null when the id is absent. The description
    // string goes into that failure's message and names both the field and the handler that need
    // the view.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout before assigning it. If the layout
    // changes this element's type, the failure happens here rather than later in the activity.
    target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
    viewBack = view;
    // All three clickable views forward to the same target.onViewClicked, which has to tell them
    // apart by view id. DebouncingOnClickListener collapses rapid repeated clicks into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
    target.team_head_txt_teamname = Utils.findRequiredViewAsType(source, R.id.team_head_txt_teamname, "field 'team_head_txt_teamname'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.reset_pay_txt, "field 'reset_pay_txt' and method 'onViewClicked'");
    target.reset_pay_txt = Utils.castView(view, R.id.reset_pay_txt, "field 'reset_pay_txt'", TextView.class);
    viewResetPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lay_labs = Utils.findRequiredViewAsType(source, R.id.lay_labs, "field 'lay_labs'", LinearLayout.class);
    target.txt_tj = Utils.findRequiredViewAsType(source, R.id.txt_tj, "field 'txt_tj'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", StarRatingBar.class);
    target.team_img = Utils.findRequiredViewAsType(source, R.id.team_img, "field 'team_img'", AvatarImageView.class);
    target.lineIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'lineIndicator'", TabIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.img_agentHead = Utils.findRequiredViewAsType(source, R.id.img_agentHead, "field 'img_agentHead'", ImageView.class);
    target.frame_webview = Utils.findRequiredViewAsType(source, R.id.frame_webview, "field 'frame_webview'", FrameLayout.class);
    target.txt_webview = Utils.findRequiredViewAsType(source, R.id.txt_webview, "field 'txt_webview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_explain, "field 'lay_explain' and method 'onViewClicked'");
    target.lay_explain = Utils.castView(view, R.id.lay_explain, "field 'lay_explain'", LinearLayout.class);
    viewExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_up = Utils.findRequiredViewAsType(source, R.id.img_up, "field 'img_up'", ImageView.class);
    // The layout id is named NestedScrollWebView while the field is named webview. Renaming either
    // side means updating this lookup.
    target.webview = Utils.findRequiredViewAsType(source, R.id.NestedScrollWebView, "field 'webview'", NestedScrollWebView.class);
    target.lin_webview = Utils.findRequiredViewAsType(source, R.id.lin_webview, "field 'lin_webview'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.txt_explain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txt_explain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPackageActivity target = this.target;
    // Stops a double unbind: the first call nulls this.target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the bound views once unbinding is
    // done.
    target.toorbar_layout_main_back = null;
    target.toorbar_txt_main_title = null;
    target.team_head_txt_teamname = null;
    target.appbar = null;
    target.toolbar = null;
    target.reset_pay_txt = null;
    target.lay_labs = null;
    target.txt_tj = null;
    target.ratingBar = null;
    target.team_img = null;
    target.lineIndicator = null;
    target.viewpager = null;
    target.img_agentHead = null;
    target.frame_webview = null;
    target.txt_webview = null;
    target.lay_explain = null;
    target.img_up = null;
    target.webview = null;
    target.lin_webview = null;
    target.recycler_view = null;
    target.txt_explain = null;

    // Listeners are removed through the saved views because the matching activity fields were just
    // set to null. Each anonymous listener captures the activity, so leaving one on its view would
    // keep the activity reachable from that view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewResetPay.setOnClickListener(null);
    viewResetPay = null;
    viewExplain.setOnClickListener(null);
    viewExplain = null;
  }
}
