/*
 * Connects RecommendResultActivity's fields and click handler to views in its layout. The
 * constructor looks up each required view by id under the source view, casts it to the field's
 * type and stores it on the activity. The back, close and bottom button views also get a
 * debouncing listener that forwards to onViewClicked. unbind reverses this, clearing every field
 * and listener, and may run only once per binding.
 */
package com.teldevia.renrendaipai.activity.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class RecommendResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RecommendResultActivity activity;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View backButtonView;

  private View closeButtonView;

  private View retryButtonView;

  @UiThread
  public RecommendResultActivity_ViewBinding(RecommendResultActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendResultActivity target = activity;
    // A second call finds activity already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.toorbar_txt_main_go = null;
    target.txtResult = null;
    target.txtBtn = null;
    target.recyclerview = null;
    target.layContent = null;
    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }

  @UiThread
  public RecommendResultActivity_ViewBinding(final RecommendResultActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout; the
    // text names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backButtonView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toorbar_txt_main_go, "field 'toorbar_txt_main_go' and method 'onViewClicked'");
    target.toorbar_txt_main_go = Utils.castView(view, R.id.toorbar_txt_main_go, "field 'toorbar_txt_main_go'", TextView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_btn, "field 'txtBtn' and method 'onViewClicked'");
    target.txtBtn = Utils.castView(view, R.id.txt_btn, "field 'txtBtn'", TextView.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", RelativeLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
  }
}
