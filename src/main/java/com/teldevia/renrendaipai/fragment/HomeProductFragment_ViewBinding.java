/*
 * Connects thirteen HomeProductFragment fields to views under source. The three sort layouts get
 * debounced click listeners that call the fragment's onViewClicked. Those three views are also
 * kept in this object's numerically named fields, so unbind can detach their listeners after it
 * nulls every fragment field. A second unbind throws.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class HomeProductFragment_ViewBinding implements Unbinder {
  private HomeProductFragment target;

  /**
   * Holds the lay_wt view. view2131231720 holds lay_xj and view2131231648 holds lay_hitChance.
   */
  private View view2131231718;

  private View view2131231720;

  private View view2131231648;

  @UiThread
  public HomeProductFragment_ViewBinding(final HomeProductFragment target, View source) {
    this.target = target;

    View view;
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.lay_top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_top'", RelativeLayout.class);
    // lin_mid and lin_left are bound as plain View, with no type cast.
    target.lin_mid = Utils.findRequiredView(source, R.id.lin_mid, "field 'lin_mid'");
    target.lin_left = Utils.findRequiredView(source, R.id.lin_left, "field 'lin_left'");
    // One lookup both fills lay_wt and receives the listener. A missing view throws, naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.lay_wt, "field 'lay_wt' and method 'onViewClicked'");
    target.lay_wt = Utils.castView(view, R.id.lay_wt, "field 'lay_wt'", RelativeLayout.class);
    view2131231718 = view;
    // Every listener calls the same onViewClicked, which picks the sort option by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_wt = Utils.findRequiredViewAsType(source, R.id.img_wt, "field 'img_wt'", ImageView.class);
    target.txt_wt = Utils.findRequiredViewAsType(source, R.id.txt_wt, "field 'txt_wt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_xj, "field 'lay_xj' and method 'onViewClicked'");
    target.lay_xj = Utils.castView(view, R.id.lay_xj, "field 'lay_xj'", RelativeLayout.class);
    view2131231720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_xj = Utils.findRequiredViewAsType(source, R.id.img_xj, "field 'img_xj'", ImageView.class);
    target.txt_xj = Utils.findRequiredViewAsType(source, R.id.txt_xj, "field 'txt_xj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_hitChance, "field 'lay_hitChance' and method 'onViewClicked'");
    target.lay_hitChance = Utils.castView(view, R.id.lay_hitChance, "field 'lay_hitChance'", RelativeLayout.class);
    view2131231648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_hitChance = Utils.findRequiredViewAsType(source, R.id.img_hitChance, "field 'img_hitChance'", ImageView.class);
    target.txt_hitChance = Utils.findRequiredViewAsType(source, R.id.txt_hitChance, "field 'txt_hitChance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProductFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLine = null;
    target.lay_top = null;
    target.lin_mid = null;
    target.lin_left = null;
    target.lay_wt = null;
    target.img_wt = null;
    target.txt_wt = null;
    target.lay_xj = null;
    target.img_xj = null;
    target.txt_xj = null;
    target.lay_hitChance = null;
    target.img_hitChance = null;
    target.txt_hitChance = null;

    // Listeners are removed through the saved references, because the fragment's fields were
    // already nulled.
    view2131231718.setOnClickListener(null);
    view2131231718 = null;
    view2131231720.setOnClickListener(null);
    view2131231720 = null;
    view2131231648.setOnClickListener(null);
    view2131231648 = null;
  }
}
