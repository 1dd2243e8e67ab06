/*
 * Binds the views of a PackageDetailFM3 layout into that fragment's fields and later clears them.
 * The constructor looks each view up by id under the given root view and assigns it after a type
 * check. unbind nulls every one of those fields, so the fragment stops holding views once they are
 * released. A binding instance can be unbound only once.
 */
package com.teldevia.renrendaipai.activity.packagedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class PackageDetailFM3_ViewBinding implements Unbinder {
  private PackageDetailFM3 target;

  @UiThread
  public PackageDetailFM3_ViewBinding(PackageDetailFM3 target, View source) {
    this.target = target;

    target.txtFront = Utils.findRequiredViewAsType(source, R.id.txt_front, "field 'txtFront'", TextView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDetailFM3 target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFront = null;
    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;
  }
}
