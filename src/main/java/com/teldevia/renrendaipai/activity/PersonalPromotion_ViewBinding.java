/*
 * Wires the activity's ButterKnife fields and click handlers. The constructor finds eight views
 * under the given root and assigns them to the activity's package-visible fields. For the four
 * clickable images it also installs DebouncingOnClickListener instances that forward to
 * onViewClicked. unbind reverses all of this and can succeed only once.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class PersonalPromotion_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, where setting it to null also marks the binding as cleared.
   */
  private PersonalPromotion activityTarget;

  /**
   * The four clickable views are stored so unbind can detach their listeners.
   */
  private View promotionBtnView;

  private View promotionBtnMdmView;

  private View inviteRuleView;

  private View inviteWayView;

  @UiThread
  public PersonalPromotion_ViewBinding(PersonalPromotion target) {
    // Uses the window's decor view as the root, so the whole content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalPromotion_ViewBinding(final PersonalPromotion target, View source) {
    this.activityTarget = target;

    target.srcoll_per = Utils.findRequiredViewAsType(source, R.id.srcoll_per, "field 'srcoll_per'", ScrollView.class);
    View view;
    // The message names both the field and onViewClicked, so a failed lookup reports which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.promotion_btn, "field 'promotion_btn' and method 'onViewClicked'");
    target.promotion_btn = Utils.castView(view, R.id.promotion_btn, "field 'promotion_btn'", ImageView.class);
    promotionBtnView = view;
    // Forwards the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_invite_bg = Utils.findRequiredViewAsType(source, R.id.img_invite_bg, "field 'img_invite_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.promotion_btn_mdm, "field 'promotion_btn_mdm' and method 'onViewClicked'");
    target.promotion_btn_mdm = Utils.castView(view, R.id.promotion_btn_mdm, "field 'promotion_btn_mdm'", ImageView.class);
    promotionBtnMdmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.layout_scro = Utils.findRequiredViewAsType(source, R.id.layout_scro, "field 'layout_scro'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_invite_rule, "field 'img_invite_rule' and method 'onViewClicked'");
    target.img_invite_rule = Utils.castView(view, R.id.img_invite_rule, "field 'img_invite_rule'", ImageView.class);
    inviteRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invite_way, "field 'img_invite_way' and method 'onViewClicked'");
    target.img_invite_way = Utils.castView(view, R.id.img_invite_way, "field 'img_invite_way'", ImageView.class);
    inviteWayView = view;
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
    PersonalPromotion target = this.activityTarget;
    // A second unbind throws because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activityTarget = null;

    target.srcoll_per = null;
    target.promotion_btn = null;
    target.img_invite_bg = null;
    target.promotion_btn_mdm = null;
    target.viewFlipper = null;
    target.layout_scro = null;
    target.img_invite_rule = null;
    target.img_invite_way = null;

    // Removing the listeners also releases the anonymous handlers' reference to the activity.
    promotionBtnView.setOnClickListener(null);
    promotionBtnView = null;
    promotionBtnMdmView.setOnClickListener(null);
    promotionBtnMdmView = null;
    inviteRuleView.setOnClickListener(null);
    inviteRuleView = null;
    inviteWayView.setOnClickListener(null);
    inviteWayView = null;
  }
}
