/*
 * Binds the four views of an AdapterPackageQuestion row onto its ViewHolder fields, looking each
 * one up by resource id when the binding is built, and nulls them again in unbind. The binding
 * keeps the holder it filled, so unbind clears that same holder. Unbind can succeed only once per
 * binding.
 */
package com.teldevia.renrendaipai.activity.packagedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class AdapterPackageQuestion$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPackageQuestion.ViewHolder viewHolder;

  @UiThread
  public AdapterPackageQuestion$ViewHolder_ViewBinding(AdapterPackageQuestion.ViewHolder target,
      View source) {
    this.viewHolder = target;
    // The lookup fails if the id is missing from source or if the view found there is not a
    // TextView, and the error names the field.
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.txtAnswer = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'txtAnswer'", TextView.class);
    // v_line is fetched as a plain View with no type check, so any view class under that id is
    // accepted.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.txt_num = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txt_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPackageQuestion.ViewHolder viewHolder = this.viewHolder;
    // A second unbind finds the holder already cleared and throws instead of doing nothing.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The stored reference is dropped before the fields are nulled, so this binding can no longer
    // reach the holder.
    this.viewHolder = null;
    viewHolder.txtQuestion = null;
    viewHolder.txtAnswer = null;
    viewHolder.v_line = null;
    viewHolder.txt_num = null;
  }
}
