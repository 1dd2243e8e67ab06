/*
 * Connects Fram4's view fields to its inflated layout and forwards clicks on the back link,
 * options A and B, and the confirm button to Fram4.onViewClicked. The constructor resolves every
 * id and throws IllegalStateException when a view is missing or has the wrong type. unbind may run
 * only once, and it undoes both the field assignments and the four click listeners.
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

public class Fram4_ViewBinding implements Unbinder {
  private Fram4 target;

  /**
   * References to the four clickable views, held only so unbind can remove their listeners.
   */
  private View txtBeforeView;

  private View relayAView;

  private View relayBView;

  private View btnOkView;

  @UiThread
  public Fram4_ViewBinding(final Fram4 target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the listener.
    // The string names both in any failure message.
    view = Utils.findRequiredView(source, R.id.txt_before, "field 'txtBefore' and method 'onViewClicked'");
    target.txtBefore = Utils.castView(view, R.id.txt_before, "field 'txtBefore'", TextView.class);
    txtBeforeView = view;
    // Debounced: after one click, further clicks on any debounced view are dropped until the main
    // thread runs the posted re-enable step. So a double tap reaches onViewClicked once.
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
    // relayC gets no listener here, unlike in Fram3_ViewBinding, because Fram4's @OnClick ids
    // leave out relay_C.
    target.relayC = Utils.findRequiredViewAsType(source, R.id.relay_C, "field 'relayC'", RelativeLayout.class);
    target.txtD = Utils.findRequiredViewAsType(source, R.id.txt_D, "field 'txtD'", TextView.class);
    target.relayD = Utils.findRequiredViewAsType(source, R.id.relay_D, "field 'relayD'", RelativeLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // btn_ok has no listener in Fram3_ViewBinding but gets one here, because Fram4 handles the
    // confirm tap.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fram4 target = this.target;
    // Nulling target first makes a repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners releases the fragment reference captured by the anonymous listener
    // classes.
    txtBeforeView.setOnClickListener(null);
    txtBeforeView = null;
    relayAView.setOnClickListener(null);
    relayAView = null;
    relayBView.setOnClickListener(null);
    relayBView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
