/*
 * Connects the views of a HomeProductClapYourHandsFragment layout to that fragment's fields, and
 * sends clicks on two image views to the fragment's onViewClicked. The constructor looks up each
 * view under source by id. Butter Knife's Utils throws if a required view is missing or has the
 * wrong type. The two clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after it clears the fragment's fields.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class HomeProductClapYourHandsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value means the bindings are
   * already gone.
   */
  private HomeProductClapYourHandsFragment target;

  /**
   * Kept only so unbind can remove the click listener. The fragment's own imgChui field is nulled
   * separately.
   */
  private View viewImgChui;

  private View viewImgTip;

  @UiThread
  public HomeProductClapYourHandsFragment_ViewBinding(final HomeProductClapYourHandsFragment target,
      View source) {
    this.target = target;

    View view;
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
    // findRequiredView followed by castView lets one lookup both fill the field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_chui, "field 'imgChui' and method 'onViewClicked'");
    target.imgChui = Utils.castView(view, R.id.img_chui, "field 'imgChui'", ImageView.class);
    viewImgChui = view;
    // Both clickable views call the same target.onViewClicked, so the fragment must tell them
    // apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tip, "field 'imgTip' and method 'onViewClicked'");
    target.imgTip = Utils.castView(view, R.id.img_tip, "field 'imgTip'", ImageView.class);
    viewImgTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProductClapYourHandsFragment target = this.target;
    // Throwing here makes a second unbind fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;
    target.imgChui = null;
    target.imgTip = null;
    target.progress = null;

    // Listeners are removed through this object's saved references, because the fragment's fields
    // were already nulled above.
    viewImgChui.setOnClickListener(null);
    viewImgChui = null;
    viewImgTip.setOnClickListener(null);
    viewImgTip = null;
  }
}
