/*
 * Binds the seven views of a team homepage row onto Team_RecyclerAdapter_Celue.ViewHolder and
 * clears them again. The constructor looks each view up by id and assigns it; unbind nulls the
 * same seven fields and throws if the bindings were already cleared. A view added to the holder
 * needs a line in both places, or unbind leaves it referenced.
 */
package com.teldevia.renrendaipai.adapter.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class Team_RecyclerAdapter_Celue$ViewHolder_ViewBinding implements Unbinder {
  private Team_RecyclerAdapter_Celue.ViewHolder holder;

  @UiThread
  public Team_RecyclerAdapter_Celue$ViewHolder_ViewBinding(Team_RecyclerAdapter_Celue.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if its id is absent from the row layout or the view has another type, so
    // building the row fails at the first bad id.
    holder.teamhomepage_item_img = Utils.findRequiredViewAsType(source, R.id.teamhomepage_item_img, "field 'teamhomepage_item_img'", ImageView.class);
    holder.teamhomepage_item_message = Utils.findRequiredViewAsType(source, R.id.teamhomepage_item_message, "field 'teamhomepage_item_message'", TextView.class);
    holder.teamhomepage_item_txtzan = Utils.findRequiredViewAsType(source, R.id.teamhomepage_item_txtzan, "field 'teamhomepage_item_txtzan'", TextView.class);
    holder.teamhomepageItemImgzan = Utils.findRequiredViewAsType(source, R.id.teamhomepage_item_imgzan, "field 'teamhomepageItemImgzan'", ImageView.class);
    holder.teamhomepage_item_txtlook = Utils.findRequiredViewAsType(source, R.id.teamhomepage_item_txtlook, "field 'teamhomepage_item_txtlook'", TextView.class);
    holder.teamhomepageItemImglook = Utils.findRequiredViewAsType(source, R.id.teamhomepage_item_imglook, "field 'teamhomepageItemImglook'", ImageView.class);
    holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Team_RecyclerAdapter_Celue.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, which is what makes a repeated unbind throw.
    this.holder = null;

    holder.teamhomepage_item_img = null;
    holder.teamhomepage_item_message = null;
    holder.teamhomepage_item_txtzan = null;
    holder.teamhomepageItemImgzan = null;
    holder.teamhomepage_item_txtlook = null;
    holder.teamhomepageItemImglook = null;
    holder.time = null;
  }
}
