/*
 * Binds the six views a PackageDetailFM4 uses into its fields, and clears them again on unbind.
 * The constructor finds each view by id under the given root and checks its type, and the string
 * passed with it names the field in the error raised when a required view is absent. unbind nulls
 * the same six fields. An instance supports one unbind, and a second call throws.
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

public class PackageDetailFM4_ViewBinding implements Unbinder {
  private PackageDetailFM4 target;

  @UiThread
  public PackageDetailFM4_ViewBinding(PackageDetailFM4 target, View source) {
    this.target = target;

    target.txt_pfname = Utils.findRequiredViewAsType(source, R.id.txt_pfname, "field 'txt_pfname'", TextView.class);
    target.txt_compensateAmount = Utils.findRequiredViewAsType(source, R.id.txt_compensateAmount, "field 'txt_compensateAmount'", TextView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this, since it is what releases the view references
   * held by the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    PackageDetailFM4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_pfname = null;
    target.txt_compensateAmount = null;
    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;
  }
}
