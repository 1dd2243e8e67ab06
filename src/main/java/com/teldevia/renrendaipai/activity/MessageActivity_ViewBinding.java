/*
 * Connects MessageActivity's annotated fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup throws if the id is
 * missing or the view has another type, naming the field in the error message. unbind nulls the
 * same five fields.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
    target.toorbar_txt_main_go = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_go, "field 'toorbar_txt_main_go'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Only one unbind per binding is allowed: the first call sets target to null, so a second call
    // fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;
    target.toorbar_txt_main_go = null;
  }
}
