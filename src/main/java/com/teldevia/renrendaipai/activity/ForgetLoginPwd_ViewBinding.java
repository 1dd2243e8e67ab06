/*
 * Connects ForgetLoginPwd's three annotated views to their fields and sends clicks on the clear
 * and eye icons to onViewClicked; unbind reverses this. The one-argument constructor binds against
 * the activity's decor view, so setContentView must have run first.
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

public class ForgetLoginPwd_ViewBinding implements Unbinder {
  private ForgetLoginPwd target;

  private View loginDelView;
  private View loginInvisibleView;

  @UiThread
  public ForgetLoginPwd_ViewBinding(ForgetLoginPwd target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetLoginPwd_ViewBinding(final ForgetLoginPwd target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_del, "field 'loginDel' and method 'onViewClicked'");
    target.loginDel = Utils.castView(view, R.id.login_del, "field 'loginDel'", ImageView.class);
    loginDelView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_invisible, "field 'loginInvisible' and method 'onViewClicked'");
    target.loginInvisible = Utils.castView(view, R.id.login_invisible, "field 'loginInvisible'", ImageView.class);
    loginInvisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets no listener, so only the two icon views are kept for unbinding.
    target.resetPassword = Utils.findRequiredViewAsType(source, R.id.reset_password, "field 'resetPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetLoginPwd target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginDel = null;
    target.loginInvisible = null;
    target.resetPassword = null;

    // Listeners are detached so the views no longer refer back to the activity.
    loginDelView.setOnClickListener(null);
    loginDelView = null;
    loginInvisibleView.setOnClickListener(null);
    loginInvisibleView = null;
  }
}
