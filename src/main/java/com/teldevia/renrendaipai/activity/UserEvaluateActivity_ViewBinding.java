/*
 * Binds UserEvaluateActivity's views from a view tree into its fields and sends clicks on six of
 * them to its onViewClicked method. The constructor looks up each required view. Clickable views
 * are also kept in private fields so that unbind can remove their listeners. Unbind may run only
 * once: it nulls every injected field, detaches all six click listeners and drops its own
 * references.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class UserEvaluateActivity_ViewBinding implements Unbinder {
  private UserEvaluateActivity target;

  /**
   * References to the six clickable views, kept only so unbind can later remove their click
   * listeners.
   */
  private View backView;
  private View goView;
  private View selectNumberView;
  private View inviteView;
  private View stageView;
  private View submitView;

  @UiThread
  public UserEvaluateActivity_ViewBinding(UserEvaluateActivity target) {
    // The one-argument form uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEvaluateActivity_ViewBinding(final UserEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the layout lacks that id or the view has a
    // different type, so the layout and these fields must stay in sync.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // Clickable views are found first as plain Views so the same reference can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that comes in while an earlier one is still being
    // debounced. Every clickable view here routes to the same onViewClicked, which must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toorbar_txt_main_go, "field 'toorbar_txt_main_go' and method 'onViewClicked'");
    target.toorbar_txt_main_go = Utils.castView(view, R.id.toorbar_txt_main_go, "field 'toorbar_txt_main_go'", TextView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", EditText.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.txtPkname = Utils.findRequiredViewAsType(source, R.id.txt_pkname, "field 'txtPkname'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtRatin = Utils.findRequiredViewAsType(source, R.id.txt_ratin, "field 'txtRatin'", TextView.class);
    target.txtMorewrite = Utils.findRequiredViewAsType(source, R.id.txt_morewrite, "field 'txtMorewrite'", TextView.class);
    // Found by the id R.id.gridview but stored in the field gridView; the failure message names
    // the field.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.img_pen = Utils.findRequiredViewAsType(source, R.id.img_pen, "field 'img_pen'", ImageView.class);
    target.recyclerView_table = Utils.findRequiredViewAsType(source, R.id.recyclerView_table, "field 'recyclerView_table'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_select_number, "field 'img_select_number' and method 'onViewClicked'");
    target.img_select_number = Utils.castView(view, R.id.img_select_number, "field 'img_select_number'", ImageView.class);
    selectNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invite, "field 'img_invite' and method 'onViewClicked'");
    target.img_invite = Utils.castView(view, R.id.img_invite, "field 'img_invite'", ImageView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stage, "field 'img_stage' and method 'onViewClicked'");
    target.img_stage = Utils.castView(view, R.id.img_stage, "field 'img_stage'", ImageView.class);
    stageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field's type is RelativeLayout, so the view with this id must be a RelativeLayout.
    target.linear_pay_suc = Utils.findRequiredViewAsType(source, R.id.linear_pay_suc, "field 'linear_pay_suc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    submitView = view;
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
    UserEvaluateActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every injected field is nulled so the activity keeps no references to the views after
    // unbind.
    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.toorbar_txt_main_go = null;
    target.activityMainToolbar = null;
    target.ratingBar = null;
    target.txtContent = null;
    target.imgHead = null;
    target.txtPkname = null;
    target.txtAmount = null;
    target.txtRatin = null;
    target.txtMorewrite = null;
    target.gridView = null;
    target.img_pen = null;
    target.recyclerView_table = null;
    target.img_select_number = null;
    target.img_invite = null;
    target.img_stage = null;
    target.linear_pay_suc = null;
    target.submit_btn = null;

    // Listeners are removed before each reference is dropped; the constructor always sets all six
    // views, so none is null here.
    backView.setOnClickListener(null);
    backView = null;
    goView.setOnClickListener(null);
    goView = null;
    selectNumberView.setOnClickListener(null);
    selectNumberView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    stageView.setOnClickListener(null);
    stageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
