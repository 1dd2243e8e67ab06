/*
 * Binds the seven views of an offline-store list row into the fields of
 * OfflinestoreAdapter.ViewHolder, and clears them again. The constructor looks up each id in the
 * inflated row and casts it to the field's type. unbind nulls the target and every field, so only
 * the first call succeeds.
 */
package com.teldevia.renrendaipai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.teldevia.renrendaipai.R;

public class OfflinestoreAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  private OfflinestoreAdapter.ViewHolder target;
  
  @UiThread
  public OfflinestoreAdapter$ViewHolder_ViewBinding(OfflinestoreAdapter.ViewHolder target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted field name goes into that error message.
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", SquareAvatarImageView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.txtStroename = Utils.findRequiredViewAsType(source, R.id.txt_stroename, "field 'txtStroename'", TextView.class);
    target.txtKm = Utils.findRequiredViewAsType(source, R.id.txt_km, "field 'txtKm'", TextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    target.txt_lable = Utils.findRequiredViewAsType(source, R.id.txt_lable, "field 'txt_lable'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
  }
  
  @CallSuper
  public void unbind()
  {
    OfflinestoreAdapter.ViewHolder viewHolder = this.target;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields so that a second unbind hits the null check above
    // and throws, instead of silently doing nothing.
    this.target = null;
    viewHolder.imgStore = null;
    viewHolder.imgLocation = null;
    viewHolder.txtStroename = null;
    viewHolder.txtKm = null;
    viewHolder.txtMsg = null;
    viewHolder.txt_lable = null;
    viewHolder.txt_time = null;
  }
}
