/*
 * Connects LoginActivity's view fields to views in a layout and sends clicks on four of them to
 * LoginActivity.onViewClicked. The constructor looks up each id in the source view and writes the
 * view into the target's field. For each clickable view it also keeps its own reference, so unbind
 * can detach the listener later. unbind clears every target field and listener once, and a second
 * call throws IllegalStateException. Both constructors are marked @UiThread, so binding belongs on
 * the UI thread.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.teldevia.renrendaipai.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private LoginActivity target;

  /**
   * The clickable views are held here, apart from the target's fields, so unbind can still reach
   * them to remove their listeners after those fields are nulled.
   */
  private View loginDelView;
  private View loginInvisibleView;
  private View loginDelSmsView;
  private View loginWeixinView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit source, the window's decor view is searched, so ids anywhere in the
    // activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView gets the id and a description naming both the field and the click method,
    // and ButterKnife raises an exception when the id is missing from source. The same found view
    // is then assigned to the field, kept here and given a listener.
    view = Utils.findRequiredView(source, R.id.login_del, "field 'loginDel' and method 'onViewClicked'");
    target.loginDel = Utils.castView(view, R.id.login_del, "field 'loginDel'", ImageView.class);
    loginDelView = view;
    // All four listeners call the same onViewClicked and pass the clicked view, so that method
    // must tell the buttons apart by id. The debouncing base class drops a click that follows too
    // closely after one already handled.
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
    view = Utils.findRequiredView(source, R.id.login_del_sms, "field 'loginDelSms' and method 'onViewClicked'");
    target.loginDelSms = Utils.castView(view, R.id.login_del_sms, "field 'loginDelSms'", ImageView.class);
    loginDelSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weixin, "field 'login_weixin' and method 'onViewClicked'");
    target.login_weixin = Utils.castView(view, R.id.login_weixin, "field 'login_weixin'", AvatarImageView.class);
    loginWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields get no click handling, so they are looked up directly from source and no
    // separate View reference is kept.
    target.layout_sms = Utils.findRequiredViewAsType(source, R.id.layout_sms, "field 'layout_sms'", LinearLayout.class);
    target.layout_pwd = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'layout_pwd'", LinearLayout.class);
    target.txt_sms = Utils.findRequiredViewAsType(source, R.id.txt_sms, "field 'txt_sms'", TextView.class);
    // view_sms and view_pwd are plain View fields, so no type class is passed for them.
    target.view_sms = Utils.findRequiredView(source, R.id.view_sms, "field 'view_sms'");
    target.txt_pwd = Utils.findRequiredViewAsType(source, R.id.txt_pwd, "field 'txt_pwd'", TextView.class);
    target.view_pwd = Utils.findRequiredView(source, R.id.view_pwd, "field 'view_pwd'");
    target.txtRegistArgument = Utils.findRequiredViewAsType(source, R.id.txtRegistArgument, "field 'txtRegistArgument'", TextView.class);
    target.txtPrivacyArgument = Utils.findRequiredViewAsType(source, R.id.txtPrivacyArgument, "field 'txtPrivacyArgument'", TextView.class);
    target.imgArgument = Utils.findRequiredViewAsType(source, R.id.imgArgument, "field 'imgArgument'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is read once and then nulled, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginDel = null;
    target.loginInvisible = null;
    target.loginDelSms = null;
    target.login_weixin = null;
    target.layout_sms = null;
    target.layout_pwd = null;
    target.txt_sms = null;
    target.view_sms = null;
    target.txt_pwd = null;
    target.view_pwd = null;
    target.txtRegistArgument = null;
    target.txtPrivacyArgument = null;
    target.imgArgument = null;

    // Removing the listeners drops each view's reference back to the target through its anonymous
    // listener.
    loginDelView.setOnClickListener(null);
    loginDelView = null;
    loginInvisibleView.setOnClickListener(null);
    loginInvisibleView = null;
    loginDelSmsView.setOnClickListener(null);
    loginDelSmsView = null;
    loginWeixinView.setOnClickListener(null);
    loginWeixinView = null;
  }
}
