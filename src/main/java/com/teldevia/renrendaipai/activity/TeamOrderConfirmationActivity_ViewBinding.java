/*
 * Binds the team order confirmation activity's fields to the views in its layout, and releases
 * them again. The one-argument constructor takes the window's decor view as the search root and
 * hands it to the two-argument constructor. That constructor looks up each view by resource id and
 * stores it in the activity's matching field. unbind() later sets the same fields to null and
 * detaches the activity from this binding. unbind() can succeed only once per binding.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class TeamOrderConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays referenced until unbind() sets this to null.
   */
  private TeamOrderConfirmationActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set; otherwise the
   * lookups below find nothing and throw.
   */
  @UiThread
  public TeamOrderConfirmationActivity_ViewBinding(TeamOrderConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source may be any view tree that holds all the listed ids. Assignments run top to bottom, and
   * the first lookup that fails throws. Fields assigned before that point keep their views and
   * later ones stay unset.
   */
  @UiThread
  public TeamOrderConfirmationActivity_ViewBinding(TeamOrderConfirmationActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with an IllegalStateException if the id is
    // missing or the view is not the given class. The quoted field name only goes into that error
    // message.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    target.toorbar_layout_main_back = Utils.findRequiredViewAsType(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
    target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.team_name = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'team_name'", TextView.class);
    target.teamorder_intro = Utils.findRequiredViewAsType(source, R.id.teamorder_intro, "field 'teamorder_intro'", TextView.class);
    target.teamorder_allprice = Utils.findRequiredViewAsType(source, R.id.teamorder_allprice, "field 'teamorder_allprice'", TextView.class);
    target.teamorder_onceprice = Utils.findRequiredViewAsType(source, R.id.teamorder_onceprice, "field 'teamorder_onceprice'", TextView.class);
    target.team_order_select_binding = Utils.findRequiredViewAsType(source, R.id.team_order_select_binding, "field 'team_order_select_binding'", TextView.class);
    target.team_order_select_times = Utils.findRequiredViewAsType(source, R.id.team_order_select_times, "field 'team_order_select_times'", TextView.class);
    target.team_order_select_coupon_num = Utils.findRequiredViewAsType(source, R.id.team_order_select_coupon_num, "field 'team_order_select_coupon_num'", TextView.class);
    target.team_order_select_coupon = Utils.findRequiredViewAsType(source, R.id.team_order_select_coupon, "field 'team_order_select_coupon'", LinearLayout.class);
    target.team_layout_binding_yes = Utils.findRequiredViewAsType(source, R.id.team_layout_binding_yes, "field 'team_layout_binding_yes'", LinearLayout.class);
    target.team_layout_binding_no = Utils.findRequiredViewAsType(source, R.id.team_layout_binding_no, "field 'team_layout_binding_no'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.teamorder_txt_single_payment = Utils.findRequiredViewAsType(source, R.id.teamorder_txt_single_payment, "field 'teamorder_txt_single_payment'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.teamorder_txt_payment_limit = Utils.findRequiredViewAsType(source, R.id.teamorder_txt_payment_limit, "field 'teamorder_txt_payment_limit'", TextView.class);
    // Both radio buttons and their group are bound as separate fields, so the layout must contain
    // all three ids, and the buttons are reachable without going through the group.
    target.homeproductfragment_radiobutton_team = Utils.findRequiredViewAsType(source, R.id.homeproductfragment_radiobutton_team, "field 'homeproductfragment_radiobutton_team'", RadioButton.class);
    target.homeproductfragment_radiobutton_clap = Utils.findRequiredViewAsType(source, R.id.homeproductfragment_radiobutton_clap, "field 'homeproductfragment_radiobutton_clap'", RadioButton.class);
    target.homeproductfragment_rediagroup = Utils.findRequiredViewAsType(source, R.id.homeproductfragment_rediagroup, "field 'homeproductfragment_rediagroup'", RadioGroup.class);
    target.inTitle = Utils.findRequiredViewAsType(source, R.id.in_title, "field 'inTitle'", TextView.class);
    target.invoiceUpdate = Utils.findRequiredViewAsType(source, R.id.invoice_update, "field 'invoiceUpdate'", TextView.class);
    target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoiceTitle, "field 'invoiceTitle'", TextView.class);
    target.invoiceUpdateLayout = Utils.findRequiredViewAsType(source, R.id.invoice_update_layout, "field 'invoiceUpdateLayout'", RelativeLayout.class);
    target.txt_end_money = Utils.findRequiredViewAsType(source, R.id.txt_end_money, "field 'txt_end_money'", TextView.class);
    // The field type is Button, so the layout view with this id must be a Button or a subclass, or
    // the cast check fails.
    target.teamorder_selectbank_btn = Utils.findRequiredViewAsType(source, R.id.teamorder_selectbank_btn, "field 'teamorder_selectbank_btn'", Button.class);
    target.txtX = Utils.findRequiredViewAsType(source, R.id.txt_x, "field 'txtX'", TextView.class);
    target.regist_argument = Utils.findRequiredViewAsType(source, R.id.regist_argument, "field 'regist_argument'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.txt_explain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txt_explain'", TextView.class);
    target.txt_explain_1 = Utils.findRequiredViewAsType(source, R.id.txt_explain_1, "field 'txt_explain_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamOrderConfirmationActivity target = this.target;
    // A second unbind on the same binding lands here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, and the local copy is used for the rest,
    // so no path leaves the binding holding the activity.
    this.target = null;

    // Setting every bound field to null stops the activity from keeping these views after unbind.
    // Any activity code that runs after this sees null in these fields and must not touch them.
    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbar_layout_main_back = null;
    target.toorbar_txt_main_title = null;
    target.activityMainToolbar = null;
    target.team_name = null;
    target.teamorder_intro = null;
    target.teamorder_allprice = null;
    target.teamorder_onceprice = null;
    target.team_order_select_binding = null;
    target.team_order_select_times = null;
    target.team_order_select_coupon_num = null;
    target.team_order_select_coupon = null;
    target.team_layout_binding_yes = null;
    target.team_layout_binding_no = null;
    target.textView = null;
    target.teamorder_txt_single_payment = null;
    target.textView3 = null;
    target.teamorder_txt_payment_limit = null;
    target.homeproductfragment_radiobutton_team = null;
    target.homeproductfragment_radiobutton_clap = null;
    target.homeproductfragment_rediagroup = null;
    target.inTitle = null;
    target.invoiceUpdate = null;
    target.invoiceTitle = null;
    target.invoiceUpdateLayout = null;
    target.txt_end_money = null;
    target.teamorder_selectbank_btn = null;
    target.txtX = null;
    target.regist_argument = null;
    target.progressbar = null;
    target.txt_explain = null;
    target.txt_explain_1 = null;
  }
}
