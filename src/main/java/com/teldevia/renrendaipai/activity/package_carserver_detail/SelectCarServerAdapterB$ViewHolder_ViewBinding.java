/*
 * Looks up each ViewHolder field in a row's view by id and assigns it, and unbind clears the
 * fields again. Each lookup is required and typed, so a layout that lacks one of these ids fails
 * at bind time, with the quoted field name in the message. The lookups follow the @BindView fields
 * of SelectCarServerAdapterB.ViewHolder one for one, so the two must change together.
 */
package com.teldevia.renrendaipai.activity.package_carserver_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class SelectCarServerAdapterB$ViewHolder_ViewBinding implements Unbinder {
  private SelectCarServerAdapterB.ViewHolder target;

  @UiThread
  public SelectCarServerAdapterB$ViewHolder_ViewBinding(SelectCarServerAdapterB.ViewHolder target,
      View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.imgGou = Utils.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
    // viewLine is declared as a plain View, so it needs no typed lookup.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgUp = Utils.findRequiredViewAsType(source, R.id.img_up, "field 'imgUp'", ImageView.class);
    target.txtIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_introduce, "field 'txtIntroduce'", TextView.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    target.lay_explain = Utils.findRequiredViewAsType(source, R.id.lay_explain, "field 'lay_explain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarServerAdapterB.ViewHolder target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.txtLabel = null;
    target.txtName = null;
    target.imgGou = null;
    target.viewLine = null;
    target.imgUp = null;
    target.txtIntroduce = null;
    target.txt_content = null;
    target.lay_explain = null;
  }
}
