/*
 * Binds each view field of the adapter's row holder to its child view in an inflated row, and
 * clears those fields again on unbind. The constructor looks up every id in the source view and
 * casts it to the field's type, failing at once if a view is missing or of the wrong class. unbind
 * nulls the same ten fields and may run only once per binding.
 */
package com.teldevia.renrendaipai.fragment.teampackage;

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

public class LoadMoreWrapperAdapter_PJ$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected
   * and rejected.
   */
  private LoadMoreWrapperAdapter_PJ.ViewHolder target;

  @UiThread
  public LoadMoreWrapperAdapter_PJ$ViewHolder_ViewBinding(LoadMoreWrapperAdapter_PJ.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", AvatarImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txt_teamname = Utils.findRequiredViewAsType(source, R.id.txt_teamname, "field 'txt_teamname'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", StarRatingBar.class);
    // view_line is used as a plain View, so no type cast is needed.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.lay_table = Utils.findRequiredViewAsType(source, R.id.lay_table, "field 'lay_table'", AutoItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreWrapperAdapter_PJ.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the row's views be released while the holder object itself may
    // still be reachable.
    target.imgHead = null;
    target.txtName = null;
    target.txtMoney = null;
    target.txtContent = null;
    target.txt_teamname = null;
    target.txt_time = null;
    target.gridview = null;
    target.ratingBar = null;
    target.view_line = null;
    target.lay_table = null;
  }
}
