/*
 * Fills Fram2's fourteen view fields from a root view and wires five views, the back link and rows
 * A to D, to Fram2.onViewClicked; unbind reverses both. The five clickable views are also kept
 * here, because unbind removes their listeners after the fragment's fields have been nulled.
 * unbind may run only once per binding.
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

public class Fram2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private Fram2 target;

  /**
   * Saved so unbind can remove its listener.
   */
  private View txtBeforeView;

  private View relayAView;

  private View relayBView;

  private View relayCView;

  private View relayDView;

  /**
   * Only a view-root constructor exists. A missing id or a wrong view type makes the lookup throw,
   * with the quoted description in the message.
   */
  @UiThread
  public Fram2_ViewBinding(final Fram2 target, View source) {
    this.target = target;

    View view;
    // txt_before is bound first and gets a listener here, whereas Fram1's binding only assigns it,
    // because Fram2's click handler lists it.
    view = Utils.findRequiredView(source, R.id.txt_before, "field 'txtBefore' and method 'onViewClicked'");
    target.txtBefore = Utils.castView(view, R.id.txt_before, "field 'txtBefore'", TextView.class);
    txtBeforeView = view;
    // The debouncing listener suppresses a click that arrives too soon after a handled one, so
    // rapid taps do not repeat the page switch or the post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", RelativeLayout.class);
    target.txtPage = Utils.findRequiredViewAsType(source, R.id.txt_page, "field 'txtPage'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtA = Utils.findRequiredViewAsType(source, R.id.txt_A, "field 'txtA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relay_A, "field 'relayA' and method 'onViewClicked'");
    target.relayA = Utils.castView(view, R.id.relay_A, "field 'relayA'", RelativeLayout.class);
    relayAView = view;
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
    target.txtD = Utils.findRequiredViewAsType(source, R.id.txt_D, "field 'txtD'", TextView.class);
    // Row D is clickable here, unlike in Fram1's binding, and Fram2 maps it to option "4".
    view = Utils.findRequiredView(source, R.id.relay_D, "field 'relayD' and method 'onViewClicked'");
    target.relayD = Utils.castView(view, R.id.relay_D, "field 'relayD'", RelativeLayout.class);
    relayDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fram2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any second unbind fail at the check above.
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

    // Each saved view drops its listener and its reference here: five in all, matching the five
    // listeners set in the constructor.
    txtBeforeView.setOnClickListener(null);
    txtBeforeView = null;
    relayAView.setOnClickListener(null);
    relayAView = null;
    relayBView.setOnClickListener(null);
    relayBView = null;
    relayCView.setOnClickListener(null);
    relayCView = null;
    relayDView.setOnClickListener(null);
    relayDView = null;
  }
}
