/*
 * Connects DestroyActivity's view fields and its click handler to the views of the inflated
 * layout. The constructor finds each required view by id, casts it to the field's type and stores
 * it on the target. For the six clickable ids it also installs a debouncing listener that forwards
 * to target.onClick, and it keeps each of those views in a field. unbind reverses all of this and
 * may run only once.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.tencent.smtt.sdk.WebView;

public class DestroyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private DestroyActivity target;

  /**
   * Clickable views are kept so that unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View backClickView;
  private View nextClickView;
  private View argumentClickView;
  private View cancelArgumentClickView;
  private View cancleBtnClickView;
  private View submitClickView;

  @UiThread
  public DestroyActivity_ViewBinding(DestroyActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // onCreate calls it before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestroyActivity_ViewBinding(final DestroyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that failure message.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    View view;
    // Looked up and cast in two steps, because the same view also receives a click listener below.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onClick'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backClickView = view;
    // Clicks pass through the debouncing listener, which filters rapid repeats before doClick
    // forwards the view to the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgArgument, "field 'imgArgument' and method 'onClick'");
    target.imgArgument = Utils.castView(view, R.id.imgArgument, "field 'imgArgument'", ImageView.class);
    argumentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancelArgument, "field 'txtCancelArgument' and method 'onClick'");
    target.txtCancelArgument = Utils.castView(view, R.id.txtCancelArgument, "field 'txtCancelArgument'", TextView.class);
    cancelArgumentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views need only the lookup and cast and get no listener.
    target.layDestroy1 = Utils.findRequiredViewAsType(source, R.id.lay_destroy_1, "field 'layDestroy1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancle_btn, "field 'cancleBtn' and method 'onClick'");
    target.cancleBtn = Utils.castView(view, R.id.cancle_btn, "field 'cancleBtn'", TextView.class);
    cancleBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layDestroy2 = Utils.findRequiredViewAsType(source, R.id.lay_destroy_2, "field 'layDestroy2'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.tbs_webview, "field 'webview'", WebView.class);
    target.progressCirclebar = Utils.findRequiredViewAsType(source, R.id.progressCirclebar, "field 'progressCirclebar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestroyActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails at the check above.
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.progressbar = null;
    target.nextBtn = null;
    target.imgArgument = null;
    target.txtCancelArgument = null;
    target.layDestroy1 = null;
    target.cancleBtn = null;
    target.submitBtn = null;
    target.layDestroy2 = null;
    target.layBottom = null;
    target.webview = null;
    target.progressCirclebar = null;

    // Each stored view's listener is removed so that the view no longer holds the handler that
    // points at the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    argumentClickView.setOnClickListener(null);
    argumentClickView = null;
    cancelArgumentClickView.setOnClickListener(null);
    cancelArgumentClickView = null;
    cancleBtnClickView.setOnClickListener(null);
    cancleBtnClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
