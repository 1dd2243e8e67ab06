/*
 * Fills Fram1's fourteen view fields from a root view and wires rows A, B and C to
 * Fram1.onViewClicked; unbind undoes both. Only the three clickable rows also get fields of their
 * own here, because unbind needs them to remove the listeners after the fragment's fields are
 * nulled. unbind may be called only once.
 */
package com.teldevia.renrendaipai.activity.recommend;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class Fram1_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private Fram1 target;

  private View relayAView;

  private View relayBView;

  private View relayCView;

  /**
   * Only a view-root constructor exists; Fram1 passes the view it inflated in onCreateView. Each
   * lookup throws if the id is missing or the view has the wrong type, and the quoted description
   * goes into the error message.
   */
  @UiThread
  public Fram1_ViewBinding(final Fram1 target, View source) {
    this.target = target;

    target.txtBefore = Utils.findRequiredViewAsType(source, R.id.txt_before, "field 'txtBefore'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", RelativeLayout.class);
    target.txtPage = Utils.findRequiredViewAsType(source, R.id.txt_page, "field 'txtPage'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtA = Utils.findRequiredViewAsType(source, R.id.txt_A, "field 'txtA'", TextView.class);
    View view;
    // Row A is found untyped so one object serves the field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.relay_A, "field 'relayA' and method 'onViewClicked'");
    target.relayA = Utils.castView(view, R.id.relay_A, "field 'relayA'", RelativeLayout.class);
    relayAView = view;
    // The debouncing listener ignores a click that arrives too soon after a handled one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtB = Utils.findRequiredViewAsType(source, R.id.txt_B, "field 'txtB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relay_B, "field 'relayB' and method 'onViewClicked'");
    target.relayB = Utils.castView(view, R.id.relay_B, "field 'relayB'", RelativeLayout.class);
    relayBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtC = Utils.findRequiredViewAsType(source, R.id.txt_C, "field 'txtC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relay_C, "field 'relayC' and method 'onViewClicked'");
    target.relayC = Utils.castView(view, R.id.relay_C, "field 'relayC'", RelativeLayout.class);
    relayCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtD and relayD are bound but get no listener, since Fram1's click handler lists only rows A
    // to C.
    target.txtD = Utils.findRequiredViewAsType(source, R.id.txt_D, "field 'txtD'", TextView.class);
    target.relayD = Utils.findRequiredViewAsType(source, R.id.relay_D, "field 'relayD'", RelativeLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fram1 target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtBefore = null;
    target.lay = null;
    target.txtPage = null;
    target.txtTitle = null;
    target.txtA = null;
    target.relayA = null;
    target.txtB = null;
    target.relayB = null;
    target.txtC = null;
    target.relayC = null;
    target.txtD = null;
    target.relayD = null;
    target.linear = null;
    target.btnOk = null;

    // Listeners are removed through the saved views, because the fragment's own fields were
    // already nulled above.
    relayAView.setOnClickListener(null);
    relayAView = null;
    relayBView.setOnClickListener(null);
    relayBView = null;
    relayCView.setOnClickListener(null);
    relayCView = null;
  }
}
