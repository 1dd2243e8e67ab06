/*
 * Fills the view fields of a Home_Adapter_PJ_1.holder from an inflated row and nulls them again on
 * unbind. Nine of the lookups also check the view class. view_line is taken as a plain View, so
 * any view type with that id is accepted.
 */
package com.teldevia.renrendaipai.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;
import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;

public class Home_Adapter_PJ_1$holder_ViewBinding implements Unbinder {
  private Home_Adapter_PJ_1.holder target;

  @UiThread
  public Home_Adapter_PJ_1$holder_ViewBinding(Home_Adapter_PJ_1.holder target, View source) {
    // Kept so unbind can reach the holder; a null here later marks the bindings as already
    // cleared.
    this.target = target;

    // Each required lookup throws, naming the field, if source lacks the id or the view has
    // another class. A layout edit that drops one of these views therefore fails when the holder
    // is built.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", AvatarImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txt_teamname = Utils.findRequiredViewAsType(source, R.id.txt_teamname, "field 'txt_teamname'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", StarRatingBar.class);
    target.txt_ratin = Utils.findRequiredViewAsType(source, R.id.txt_ratin, "field 'txt_ratin'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.page_icon = Utils.findRequiredViewAsType(source, R.id.page_icon, "field 'page_icon'", SquareAvatarImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_Adapter_PJ_1.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeat unbind throws rather than clearing twice.
    this.target = null;

    target.imgHead = null;
    target.txtName = null;
    target.txtMoney = null;
    target.txtContent = null;
    target.txt_teamname = null;
    target.txt_time = null;
    target.ratingBar = null;
    target.txt_ratin = null;
    target.view_line = null;
    target.page_icon = null;
  }
}
