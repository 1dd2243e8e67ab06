/*
 * Finds the nine views of a SelectCarServerAdapterA row by ID and assigns them to the matching
 * ViewHolder fields, then clears all of them on unbind. Every lookup is required, so a row layout
 * missing any of these IDs fails when the holder is built.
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

public class SelectCarServerAdapterA$ViewHolder_ViewBinding implements Unbinder {
  private SelectCarServerAdapterA.ViewHolder target;

  @UiThread
  public SelectCarServerAdapterA$ViewHolder_ViewBinding(SelectCarServerAdapterA.ViewHolder target,
      View source) {
    this.target = target;

    // imgPic also receives the tap that opens the image preview in the adapter.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.imgGou = Utils.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
    // viewLine is a plain View, so it is found without a type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgUp = Utils.findRequiredViewAsType(source, R.id.img_up, "field 'imgUp'", ImageView.class);
    target.txtIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_introduce, "field 'txtIntroduce'", TextView.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    // lay_explain is the tap area that toggles the explanation text in the adapter.
    target.lay_explain = Utils.findRequiredViewAsType(source, R.id.lay_explain, "field 'lay_explain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarServerAdapterA.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw above instead of clearing fields twice.
    this.target = null;

    target.imgPic = null;
    target.txtLabel = null;
    target.txtName = null;
    target.imgGou = null;
    target.viewLine = null;
    target.imgUp = null;
    target.txtIntroduce = null;
    target.txt_content = null;
    // After this the holder keeps no view references.
    target.lay_explain = null;
  }
}
