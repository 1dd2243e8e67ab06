/*
 * Binds the two sample-image views of UploadBind_TimesPictur from a view tree into its imgZ and
 * imgD fields, and clears them again on unbind.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class UploadBind_TimesPictur_ViewBinding implements Unbinder {
  private UploadBind_TimesPictur target;

  @UiThread
  public UploadBind_TimesPictur_ViewBinding(UploadBind_TimesPictur target) {
    // With no source given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadBind_TimesPictur_ViewBinding(UploadBind_TimesPictur target, View source) {
    this.target = target;

    target.imgZ = Utils.findRequiredViewAsType(source, R.id.img_z, "field 'imgZ'", ImageView.class);
    target.imgD = Utils.findRequiredViewAsType(source, R.id.img_d, "field 'imgD'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadBind_TimesPictur target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgZ = null;
    target.imgD = null;
  }
}
