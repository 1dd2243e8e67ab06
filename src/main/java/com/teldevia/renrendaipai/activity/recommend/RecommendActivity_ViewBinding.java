/*
 * Binds RecommendActivity's toolbar back layout, title and pager from the inflated layout, and
 * unbind clears them again. Each lookup fails with the quoted field text if the id is missing or
 * the view has the wrong type. The back layout gets a debounced click listener that forwards to
 * onViewClicked. It is kept in backView so unbind can detach that listener.
 */
package com.teldevia.renrendaipai.activity.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  private View backView;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // The window's decor view serves as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.viewpager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
