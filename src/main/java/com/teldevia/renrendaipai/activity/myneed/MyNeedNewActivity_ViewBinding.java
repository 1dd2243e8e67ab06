/*
 * Connects a MyNeedNewActivity to its layout. Each required view is looked up by id under the
 * source view and stored in the activity's matching field. Clicks on the prompt text, the back
 * area and the title are routed to the activity's onViewClicked. unbind clears those fields and
 * detaches the listeners once; a second call throws.
 */
package com.teldevia.renrendaipai.activity.myneed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

public class MyNeedNewActivity_ViewBinding implements Unbinder {
  private MyNeedNewActivity target;

  /**
   * Kept apart from the activity's fields, so unbind can detach the listeners after nulling those
   * fields.
   */
  private View topTxtPromptView;

  private View toorbarLayoutMainBackView;

  private View toorbarTxtMainTitleView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run, as it does
   * in onCreate before ButterKnife.bind.
   */
  @UiThread
  public MyNeedNewActivity_ViewBinding(MyNeedNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNeedNewActivity_ViewBinding(final MyNeedNewActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws with the field named in the message, so the
    // layout must contain all seven views.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.top_txt_prompt, "field 'top_txt_prompt' and method 'onViewClicked'");
    target.top_txt_prompt = Utils.castView(view, R.id.top_txt_prompt, "field 'top_txt_prompt'", TextView.class);
    topTxtPromptView = view;
    // Debounced: a repeat click that arrives before the previous one is dispatched is dropped. All
    // three listeners call one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toorbarLayoutMainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle' and method 'onViewClicked'");
    target.toorbarTxtMainTitle = Utils.castView(view, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    toorbarTxtMainTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'lineIndicator'", TabIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNeedNewActivity target = this.target;
    // Fails on a second call instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.top_txt_prompt = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.lineIndicator = null;
    target.viewpager = null;

    // Detaching the listeners releases their captured reference to the activity.
    topTxtPromptView.setOnClickListener(null);
    topTxtPromptView = null;
    toorbarLayoutMainBackView.setOnClickListener(null);
    toorbarLayoutMainBackView = null;
    toorbarTxtMainTitleView.setOnClickListener(null);
    toorbarTxtMainTitleView = null;
  }
}
