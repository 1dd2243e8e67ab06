/*
 * Binds MyCouponFragment's views by id and sends clicks on the redeem button and the empty-state
 * button to its onClick through debouncing listeners. The fragment passes in its freshly inflated
 * view as the search root. A missing id or a view of the wrong type throws during binding. unbind
 * nulls every bound field and detaches both listeners, and may run only once per binding.
 */
package com.teldevia.renrendaipai.activity.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;

public class MyCouponFragment_ViewBinding implements Unbinder {
  private MyCouponFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are nulled.
   */
  private View btnCodeView;

  private View emptBtnView;

  @UiThread
  public MyCouponFragment_ViewBinding(final MyCouponFragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap does not send the coupon code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mycouponCodeEditext = Utils.findRequiredViewAsType(source, R.id.mycoupon_code_editext, "field 'mycouponCodeEditext'", ClearEditText.class);
    target.ocuponCodeLayout = Utils.findRequiredViewAsType(source, R.id.ocupon_code_layout, "field 'ocuponCodeLayout'", RelativeLayout.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.emptImg = Utils.findRequiredViewAsType(source, R.id.empt_img, "field 'emptImg'", ImageView.class);
    target.emptTxt = Utils.findRequiredViewAsType(source, R.id.empt_txt, "field 'emptTxt'", TextView.class);
    target.emptTxtmsg = Utils.findRequiredViewAsType(source, R.id.empt_txtmsg, "field 'emptTxtmsg'", TextView.class);
    // Reuses the same local, since each clickable view needs its own field assignment and
    // listener.
    view = Utils.findRequiredView(source, R.id.empt_btn, "field 'emptBtn' and method 'onClick'");
    target.emptBtn = Utils.castView(view, R.id.empt_btn, "field 'emptBtn'", Button.class);
    emptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mycouponSelectNouse = Utils.findRequiredViewAsType(source, R.id.mycoupon_select_nouse, "field 'mycouponSelectNouse'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.relatEdit = Utils.findRequiredViewAsType(source, R.id.relat_edit, "field 'relatEdit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponFragment target = this.target;
    // A second call throws; onDestroyView calls unbind once, and onCreateView makes a new binding
    // each time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCode = null;
    target.mycouponCodeEditext = null;
    target.ocuponCodeLayout = null;
    target.xListView = null;
    target.emptImg = null;
    target.emptTxt = null;
    target.emptTxtmsg = null;
    target.emptBtn = null;
    target.mycouponSelectNouse = null;
    target.progressbar = null;
    target.relatEdit = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through them.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    emptBtnView.setOnClickListener(null);
    emptBtnView = null;
  }
}
