/*
 * Connects TeamPackageNewActivity to its layout. The constructor finds each required view under
 * the given root, assigns it to the activity's field, and sends clicks from the back button, the
 * like image and the like row to the activity's onViewClicked. Those three views are also kept
 * here, so unbind can remove their listeners after the activity's fields are cleared. It must be
 * built on the UI thread after setContentView, and unbind works only once; a repeat call throws.
 */
package com.teldevia.renrendaipai.activity;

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

public class TeamPackageNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here makes any further unbind call throw.
   */
  private TeamPackageNewActivity target;

  private View viewBack;

  /**
   * Both like views are kept so unbind can detach their listeners. onViewClicked treats the two
   * the same way.
   */
  private View viewZanImg;

  private View viewDianzan;

  @UiThread
  public TeamPackageNewActivity_ViewBinding(TeamPackageNewActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamPackageNewActivity_ViewBinding(final TeamPackageNewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, with a message built from this description, instead of leaving a
    // null field behind.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
    target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
    target.lineIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'lineIndicator'", TabIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.team_head_txt_teamname = Utils.findRequiredViewAsType(source, R.id.team_head_txt_teamname, "field 'team_head_txt_teamname'", TextView.class);
    target.team_head_txt_teamintroduce = Utils.findRequiredViewAsType(source, R.id.team_head_txt_teamintroduce, "field 'team_head_txt_teamintroduce'", TextView.class);
    target.team_head_txt_zanperson = Utils.findRequiredViewAsType(source, R.id.team_head_txt_zanperson, "field 'team_head_txt_zanperson'", TextView.class);
    // The like image and the like row below get separate debounced listeners. The activity's
    // hasLiked flag is what stops a tap on the other view from liking a second time.
    view = Utils.findRequiredView(source, R.id.team_head_img_zan, "field 'team_head_img_zan' and method 'onViewClicked'");
    target.team_head_img_zan = Utils.castView(view, R.id.team_head_img_zan, "field 'team_head_img_zan'", ImageView.class);
    viewZanImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dianzan, "field 'layout_dianzan' and method 'onViewClicked'");
    target.layout_dianzan = Utils.castView(view, R.id.layout_dianzan, "field 'layout_dianzan'", LinearLayout.class);
    viewDianzan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.team_head_txt_entrustperson = Utils.findRequiredViewAsType(source, R.id.team_head_txt_entrustperson, "field 'team_head_txt_entrustperson'", TextView.class);
    target.team_head_txt_lookperson = Utils.findRequiredViewAsType(source, R.id.team_head_txt_lookperson, "field 'team_head_txt_lookperson'", TextView.class);
    // iv is the image that the like animation moves and fades. Its type must stay ImageView for
    // this checked lookup to pass.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPackageNewActivity target = this.target;
    // The first call nulls this.target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toorbar_layout_main_back = null;
    target.toorbar_txt_main_title = null;
    target.lineIndicator = null;
    target.viewpager = null;
    target.team_head_txt_teamname = null;
    target.team_head_txt_teamintroduce = null;
    target.team_head_txt_zanperson = null;
    target.team_head_img_zan = null;
    target.layout_dianzan = null;
    target.team_head_txt_entrustperson = null;
    target.team_head_txt_lookperson = null;
    target.iv = null;
    target.appbar = null;
    target.toolbar = null;

    // Listeners are cleared through the saved views because the activity fields were just nulled.
    // Each listener captures the activity, so leaving one attached would keep the activity
    // reachable from the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewZanImg.setOnClickListener(null);
    viewZanImg = null;
    viewDianzan.setOnClickListener(null);
    viewDianzan = null;
  }
}
