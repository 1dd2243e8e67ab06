/*
 * Binds the invoice activity's fields to six views in its layout, and clears them again. The
 * constructors and unbind() work as in the other binding: the decor view is the default search
 * root, a missing or mistyped view throws, and a second unbind throws.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;

public class TeamOrderConfirmation_Invoice_Activity_ViewBinding implements Unbinder {
  private TeamOrderConfirmation_Invoice_Activity target;

  @UiThread
  public TeamOrderConfirmation_Invoice_Activity_ViewBinding(
      TeamOrderConfirmation_Invoice_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamOrderConfirmation_Invoice_Activity_ViewBinding(
      TeamOrderConfirmation_Invoice_Activity target, View source) {
    // Lookups stop at the first failure, leaving earlier fields assigned and later ones unset.
    this.target = target;

    target.txtDianzi = Utils.findRequiredViewAsType(source, R.id.txt_dianzi, "field 'txtDianzi'", TextView.class);
    target.txtZhizhi = Utils.findRequiredViewAsType(source, R.id.txt_zhizhi, "field 'txtZhizhi'", TextView.class);
    target.linrar_address = Utils.findRequiredViewAsType(source, R.id.linrar_address, "field 'linrar_address'", LinearLayout.class);
    target.linrar_email = Utils.findRequiredViewAsType(source, R.id.linrar_email, "field 'linrar_email'", LinearLayout.class);
    // The layout view with this id must be a ClearEditText or a subclass of it; a plain EditText
    // fails the type check.
    target.invoice_email = Utils.findRequiredViewAsType(source, R.id.invoice_email, "field 'invoice_email'", ClearEditText.class);
    target.linear_code = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linear_code'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamOrderConfirmation_Invoice_Activity target = this.target;
    // Guards against a repeated unbind; target is set to null just below, before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDianzi = null;
    target.txtZhizhi = null;
    target.linrar_address = null;
    target.linrar_email = null;
    target.invoice_email = null;
    target.linear_code = null;
  }
}
