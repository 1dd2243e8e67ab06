/*
 * Binds the views of the team order confirmation layout onto fields of
 * TeamOrderConfirmationNewActivity and wires four of them to its onViewClicked handler. The
 * constructor looks up each id in the source view, checks its type and assigns it to the activity.
 * unbind reverses this by clearing the same fields and detaching the listeners. Every lookup is
 * required, so an instance must be created after the activity's layout is in place, and unbind may
 * run only once.
 */
package com.teldevia.renrendaipai.activity.orderconfirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

public class TeamOrderConfirmationNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private TeamOrderConfirmationNewActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewTopTxtPrompt;

  private View viewToorbarLayoutMainBack;

  private View viewImgDel;

  private View viewTxtSubmit;

  @UiThread
  public TeamOrderConfirmationNewActivity_ViewBinding(TeamOrderConfirmationNewActivity target) {
    // Searches the whole window through the decor view, so any view set with setContentView can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamOrderConfirmationNewActivity_ViewBinding(final TeamOrderConfirmationNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and castView throws it
    // when the view is not a TextView; both put the quoted text into the message.
    view = Utils.findRequiredView(source, R.id.top_txt_prompt, "field 'top_txt_prompt' and method 'onViewClicked'");
    target.top_txt_prompt = Utils.castView(view, R.id.top_txt_prompt, "field 'top_txt_prompt'", TextView.class);
    viewTopTxtPrompt = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its re-enable post, so a rapid double tap calls onViewClicked once; the tapped view is
    // passed so one handler serves all four.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.teamorderIntro = Utils.findRequiredViewAsType(source, R.id.teamorder_intro, "field 'teamorderIntro'", TextView.class);
    target.teamorderAllprice = Utils.findRequiredViewAsType(source, R.id.teamorder_allprice, "field 'teamorderAllprice'", TextView.class);
    target.teamorderOnceprice = Utils.findRequiredViewAsType(source, R.id.teamorder_onceprice, "field 'teamorderOnceprice'", TextView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    viewToorbarLayoutMainBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.lineIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'lineIndicator'", TabIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    viewImgDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTip = Utils.findRequiredViewAsType(source, R.id.lay_tip, "field 'layTip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txt_submit' and method 'onViewClicked'");
    target.txt_submit = Utils.castView(view, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    viewTxtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamOrderConfirmationNewActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches any later call.
    this.target = null;

    target.top_txt_prompt = null;
    target.teamName = null;
    target.teamorderIntro = null;
    target.teamorderAllprice = null;
    target.teamorderOnceprice = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.lineIndicator = null;
    target.appbar = null;
    target.viewpager = null;
    target.mainContent = null;
    target.imgDel = null;
    target.layTip = null;
    target.txt_submit = null;
    target.txt_amount = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // holds through the captured target.
    viewTopTxtPrompt.setOnClickListener(null);
    viewTopTxtPrompt = null;
    viewToorbarLayoutMainBack.setOnClickListener(null);
    viewToorbarLayoutMainBack = null;
    viewImgDel.setOnClickListener(null);
    viewImgDel = null;
    viewTxtSubmit.setOnClickListener(null);
    viewTxtSubmit = null;
  }
}
