/*
 * Binds the header views of the double-price package list to the fields of
 * HomePackageFragment_Double.ViewHolder and clears them again. The constructor looks up seven
 * views in the source view and stores them on the target. unbind nulls those same fields, and it
 * may run only once per binding.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class HomePackageFragment_Double$ViewHolder_ViewBinding implements Unbinder {
  private HomePackageFragment_Double.ViewHolder target;

  @UiThread
  public HomePackageFragment_Double$ViewHolder_ViewBinding(HomePackageFragment_Double.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The error
    // message names the field, so a layout change fails right here instead of later with a null
    // field.
    target.txt_pk_title = Utils.findRequiredViewAsType(source, R.id.txt_pk_title, "field 'txt_pk_title'", TextView.class);
    target.txt_pk_tag = Utils.findRequiredViewAsType(source, R.id.txt_pk_tag, "field 'txt_pk_tag'", TextView.class);
    target.txt_pk_compenstate_amount = Utils.findRequiredViewAsType(source, R.id.txt_pk_compenstate_amount, "field 'txt_pk_compenstate_amount'", TextView.class);
    target.txt_pk_date = Utils.findRequiredViewAsType(source, R.id.txt_pk_date, "field 'txt_pk_date'", TextView.class);
    target.txt_pk_oldamount = Utils.findRequiredViewAsType(source, R.id.txt_pk_oldamount, "field 'txt_pk_oldamount'", TextView.class);
    target.txt_pk_newamount = Utils.findRequiredViewAsType(source, R.id.txt_pk_newamount, "field 'txt_pk_newamount'", TextView.class);
    target.lay_discountpackage = Utils.findRequiredViewAsType(source, R.id.lay_discountpackage, "field 'lay_discountpackage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePackageFragment_Double.ViewHolder target = this.target;
    // A second call throws instead of passing silently, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_pk_title = null;
    target.txt_pk_tag = null;
    target.txt_pk_compenstate_amount = null;
    target.txt_pk_date = null;
    target.txt_pk_oldamount = null;
    target.txt_pk_newamount = null;
    target.lay_discountpackage = null;
  }
}
