/*
 * Generated ButterKnife binding that fills UploadBindPictur's imgZ and imgD from a root view, by
 * default the window's decor view, and throws if either view is missing. unbind clears the two
 * fields again.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class UploadBindPictur_ViewBinding implements Unbinder {
  private UploadBindPictur target;

  @UiThread
  public UploadBindPictur_ViewBinding(UploadBindPictur target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadBindPictur_ViewBinding(UploadBindPictur target, View source) {
    this.target = target;

    target.imgZ = Utils.findRequiredViewAsType(source, R.id.img_z, "field 'imgZ'", ImageView.class);
    target.imgD = Utils.findRequiredViewAsType(source, R.id.img_d, "field 'imgD'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadBindPictur target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgZ = null;
    target.imgD = null;
  }
}
