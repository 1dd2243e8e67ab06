/*
 * Binds the QR-code screen's views into ZxingCreatBitmapActivity's fields and releases them again.
 * The constructor finds each required view by id under a root view and stores it in the activity.
 * The close icon, the QR image and the outer layout also get debouncing click listeners that all
 * call the activity's onViewClicked. Their view references are kept here so unbind can clear the
 * activity fields, detach the listeners and refuse a second call.
 */
package com.teldevia.renrendaipai.activity.zxing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class ZxingCreatBitmapActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private ZxingCreatBitmapActivity target;

  /**
   * The three View fields exist only so unbind can remove their listeners after the activity's own
   * fields are nulled.
   */
  private View txtCloseView;

  private View zxingImgView;

  private View layoutRealView;

  @UiThread
  public ZxingCreatBitmapActivity_ViewBinding(ZxingCreatBitmapActivity target) {
    // The decor view is used as the root, so this constructor only works after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZxingCreatBitmapActivity_ViewBinding(final ZxingCreatBitmapActivity target, View source) {
    this.target = target;

    // A missing view or a wrong class makes Utils throw; the description text identifies the
    // failing field and method.
    View view = Utils.findRequiredView(source, R.id.txt_close, "field 'txtClose' and method 'onViewClicked'");
    target.txtClose = Utils.castView(view, R.id.txt_close, "field 'txtClose'", ImageView.class);
    txtCloseView = view;
    // One listener type for three views; the activity decides what to do from the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zxing_img, "field 'zxingImg' and method 'onViewClicked'");
    target.zxingImg = Utils.castView(view, R.id.zxing_img, "field 'zxingImg'", ImageView.class);
    zxingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Neither of these two views gets a listener, so only a typed lookup is needed.
    target.txtVoiceSms = Utils.findRequiredViewAsType(source, R.id.txt_voice_sms, "field 'txtVoiceSms'", TextView.class);
    target.layoutLiear = Utils.findRequiredViewAsType(source, R.id.layout_liear, "field 'layoutLiear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_real, "field 'layoutReal' and method 'onViewClicked'");
    target.layoutReal = Utils.castView(view, R.id.layout_real, "field 'layoutReal'", RelativeLayout.class);
    layoutRealView = view;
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
    ZxingCreatBitmapActivity target = this.target;
    // Guards against a double unbind, which would otherwise null already-empty fields and touch
    // detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtClose = null;
    target.zxingImg = null;
    target.txtVoiceSms = null;
    target.layoutLiear = null;
    target.layoutReal = null;

    // Removing the listeners drops their captured reference to the activity.
    txtCloseView.setOnClickListener(null);
    txtCloseView = null;
    zxingImgView.setOnClickListener(null);
    zxingImgView = null;
    layoutRealView.setOnClickListener(null);
    layoutRealView = null;
  }
}
