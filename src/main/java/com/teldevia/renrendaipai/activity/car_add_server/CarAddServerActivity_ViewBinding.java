/*
 * Binds the service screen's views to its fields and routes taps on six of them to onViewClicked.
 * The constructor looks up each id under a source view, writes the result into the activity's
 * field and, for clickable ids, keeps the view so its listener can be detached later. unbind
 * reverses all of this once: it clears the activity fields, removes the listeners and drops the
 * stored views. Calling unbind a second time throws, since the target reference is already null.
 */
package com.teldevia.renrendaipai.activity.car_add_server;

import android.view.View;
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

public class CarAddServerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to detect a repeated
   * call.
   */
  private CarAddServerActivity target;

  /**
   * Each clickable view is stored here only so unbind can remove its click listener.
   */
  private View quaryWzImgView;

  private View toolbarBackView;

  private View linearXcspView;

  private View linearNjdbView;

  private View linearHpxhView;

  private View linearHczpView;

  @UiThread
  public CarAddServerActivity_ViewBinding(CarAddServerActivity target) {
    // Without an explicit source, the whole window decor view is searched, so every id must be
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAddServerActivity_ViewBinding(final CarAddServerActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: found as a required view, cast into the field, stored, then
    // given a listener.
    View view;
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.car_img = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'car_img'", ImageView.class);
    // findRequiredView fails right away if the id is missing from the source, so a layout without
    // this view breaks construction rather than later taps.
    view = Utils.findRequiredView(source, R.id.quary_wz_img, "field 'quary_wz_img' and method 'onViewClicked'");
    target.quary_wz_img = Utils.castView(view, R.id.quary_wz_img, "field 'quary_wz_img'", ImageView.class);
    quaryWzImgView = view;
    // The debouncing listener drops rapid repeat taps, then forwards the clicked view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // The back area gets the same listener, so closing the screen also goes through onViewClicked.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and toolbar are bound without listeners, so they have no stored view and no unbind
    // cleanup beyond the field.
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    // The four service rows below follow the same find, cast, store and listen steps as the image
    // above.
    view = Utils.findRequiredView(source, R.id.linear_xcsp, "field 'linearXcsp' and method 'onViewClicked'");
    target.linearXcsp = Utils.castView(view, R.id.linear_xcsp, "field 'linearXcsp'", LinearLayout.class);
    linearXcspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_njdb, "field 'linearNjdb' and method 'onViewClicked'");
    target.linearNjdb = Utils.castView(view, R.id.linear_njdb, "field 'linearNjdb'", LinearLayout.class);
    linearNjdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_hpxh, "field 'linearHpxh' and method 'onViewClicked'");
    target.linearHpxh = Utils.castView(view, R.id.linear_hpxh, "field 'linearHpxh'", LinearLayout.class);
    linearHpxhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_hczp, "field 'linearHczp' and method 'onViewClicked'");
    target.linearHczp = Utils.castView(view, R.id.linear_hczp, "field 'linearHczp'", LinearLayout.class);
    linearHczpView = view;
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
    CarAddServerActivity target = this.target;
    // Second call fails here because the first call nulled the target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes so a failure partway through still marks the bindings as
    // gone.
    this.target = null;

    target.loginImgGoback = null;
    target.car_img = null;
    target.quary_wz_img = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.linearXcsp = null;
    target.linearNjdb = null;
    target.linearHpxh = null;
    target.linearHczp = null;

    // Removing listeners stops taps from calling onViewClicked on an activity whose fields are now
    // null.
    quaryWzImgView.setOnClickListener(null);
    quaryWzImgView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    linearXcspView.setOnClickListener(null);
    linearXcspView = null;
    linearNjdbView.setOnClickListener(null);
    linearNjdbView = null;
    linearHpxhView.setOnClickListener(null);
    linearHpxhView = null;
    linearHczpView.setOnClickListener(null);
    linearHczpView = null;
  }
}
