/*
 * Puts the popup's list view into a HomeStoreFragment.ViewHolder from a source view, and clears
 * that field again on unbind. Unbind may run only once.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class HomeStoreFragment$ViewHolder_ViewBinding implements Unbinder {
  private HomeStoreFragment.ViewHolder target;

  @UiThread
  public HomeStoreFragment$ViewHolder_ViewBinding(HomeStoreFragment.ViewHolder target, View source) {
    this.target = target;

    target.ListViewOne = Utils.findRequiredViewAsType(source, R.id.ListView_one, "field 'ListViewOne'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStoreFragment.ViewHolder target = this.target;
    // Dropping target after the first unbind makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ListViewOne = null;
  }
}
