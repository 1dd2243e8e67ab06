/*
 * Binds the eight views of a LoadMoreWrapperAdapter_PackagePJ evaluation row onto its ViewHolder
 * fields by resource id when the binding is built, and nulls them all in unbind. The binding
 * remembers the holder so unbind clears that same holder, and a second unbind throws. Every lookup
 * is type-checked, so a layout view whose class differs from its field fails at bind time instead
 * of at first use.
 */
package com.teldevia.renrendaipai.activity.packagedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.listview.MyGridView;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;

public class LoadMoreWrapperAdapter_PackagePJ$ViewHolder_ViewBinding implements Unbinder {
  private LoadMoreWrapperAdapter_PackagePJ.ViewHolder viewHolder;

  @UiThread
  public LoadMoreWrapperAdapter_PackagePJ$ViewHolder_ViewBinding(
      LoadMoreWrapperAdapter_PackagePJ.ViewHolder target, View source) {
    this.viewHolder = target;
    // imgHead must be an AvatarImageView, gridview a MyGridView and ratingBar a StarRatingBar, or
    // the lookup fails and names the field.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", AvatarImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txt_teamname = Utils.findRequiredViewAsType(source, R.id.txt_teamname, "field 'txt_teamname'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", StarRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreWrapperAdapter_PackagePJ.ViewHolder viewHolder = this.viewHolder;
    // Calling unbind after a previous unbind reaches this throw.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared first so no later call can reach the holder through this binding.
    this.viewHolder = null;
    viewHolder.imgHead = null;
    viewHolder.txtName = null;
    viewHolder.txtMoney = null;
    viewHolder.txtContent = null;
    viewHolder.txt_teamname = null;
    viewHolder.txt_time = null;
    viewHolder.gridview = null;
    viewHolder.ratingBar = null;
  }
}
