/*
 * Fills the view fields of a Home_Adapter_PJ.holder from an inflated row and clears them again on
 * unbind. The constructor runs once per row view, when the holder is created. Each lookup must
 * succeed, or construction stops with an exception that names the field. unbind then nulls every
 * field the constructor set.
 */
package com.teldevia.renrendaipai.adapter;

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
import com.teldevia.renrendaipai.view.AutoItemLayout;

public class Home_Adapter_PJ$holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private Home_Adapter_PJ.holder target;

  @UiThread
  public Home_Adapter_PJ$holder_ViewBinding(Home_Adapter_PJ.holder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source with the given view class. A missing or
    // mismatched view fails here rather than later in getView.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", AvatarImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txt_teamname = Utils.findRequiredViewAsType(source, R.id.txt_teamname, "field 'txt_teamname'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", StarRatingBar.class);
    target.lay_table = Utils.findRequiredViewAsType(source, R.id.lay_table, "field 'lay_table'", AutoItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_Adapter_PJ.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above and throws.
    this.target = null;

    target.imgHead = null;
    target.txtName = null;
    target.txtMoney = null;
    target.txtContent = null;
    target.txt_teamname = null;
    target.txt_time = null;
    target.gridview = null;
    target.ratingBar = null;
    target.lay_table = null;
  }
}
