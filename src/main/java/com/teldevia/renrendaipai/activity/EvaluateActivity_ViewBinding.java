/*
 * Connects EvaluateActivity's annotated fields to views in its layout and routes taps on the back
 * button and the three tabs to onViewClicked. The constructor must run after the layout is set,
 * because each lookup requires its view to exist. unbind later clears the fields and listeners,
 * and it may be called only once.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private EvaluateActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View backView;

  private View allEvaluationView;

  private View selectionEvaluationView;

  private View selectionVideoView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // Clickable views are looked up untyped first, so the same view can be cast into its field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores a tap that arrives too soon after the previous one, so a
    // quick double tap does not reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_all_evaluation, "field 'txt_all_evaluation' and method 'onViewClicked'");
    target.txt_all_evaluation = Utils.castView(view, R.id.txt_all_evaluation, "field 'txt_all_evaluation'", TextView.class);
    allEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_selection_evaluation, "field 'txt_selection_evaluation' and method 'onViewClicked'");
    target.txt_selection_evaluation = Utils.castView(view, R.id.txt_selection_evaluation, "field 'txt_selection_evaluation'", TextView.class);
    selectionEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_selection_video, "field 'txt_selection_video' and method 'onViewClicked'");
    target.txt_selection_video = Utils.castView(view, R.id.txt_selection_video, "field 'txt_selection_video'", TextView.class);
    selectionVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.recycler_voice = Utils.findRequiredViewAsType(source, R.id.recycler_voice, "field 'recycler_voice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Fails fast on a second unbind instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.xListView = null;
    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;
    target.txt_all_evaluation = null;
    target.txt_selection_evaluation = null;
    target.txt_selection_video = null;
    target.progressbar = null;
    target.recycler_voice = null;

    // Listeners are removed so that the views no longer hold anonymous listeners referencing the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    allEvaluationView.setOnClickListener(null);
    allEvaluationView = null;
    selectionEvaluationView.setOnClickListener(null);
    selectionEvaluationView = null;
    selectionVideoView.setOnClickListener(null);
    selectionVideoView = null;
  }
}
