/*
 * Connects RegistActivity's @BindView fields and its @OnClick handler to the views of a given
 * root. The constructor gets each view through Utils calls with its id and a description, stores it
 * in the activity field, and for the three image views also keeps it locally and sets a listener
 * that forwards taps to onViewClicked. unbind() undoes all of this and may run only once.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * Kept so unbind() can detach the click listeners after the activity fields are cleared.
   */
  private View viewRegistDel;

  private View viewRegistInvisible1;

  private View viewRegistInvisible2;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.regist_del, "field 'registDel' and method 'onViewClicked'");
    target.registDel = Utils.castView(view, R.id.regist_del, "field 'registDel'", ImageView.class);
    viewRegistDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_invisible1, "field 'registInvisible1' and method 'onViewClicked'");
    target.registInvisible1 = Utils.castView(view, R.id.regist_invisible1, "field 'registInvisible1'", ImageView.class);
    viewRegistInvisible1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_invisible2, "field 'registInvisible2' and method 'onViewClicked'");
    target.registInvisible2 = Utils.castView(view, R.id.regist_invisible2, "field 'registInvisible2'", ImageView.class);
    viewRegistInvisible2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second password field is only stored in its field and gets no listener.
    target.registActivityPwd2 = Utils.findRequiredViewAsType(source, R.id.regist_activity_pwd2, "field 'registActivityPwd2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    if (target == null) {
      // A second call fails here, because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.registDel = null;
    target.registInvisible1 = null;
    target.registInvisible2 = null;
    target.registActivityPwd2 = null;

    viewRegistDel.setOnClickListener(null);
    viewRegistDel = null;
    viewRegistInvisible1.setOnClickListener(null);
    viewRegistInvisible1 = null;
    viewRegistInvisible2.setOnClickListener(null);
    viewRegistInvisible2 = null;
  }
}
