// Generated code from Butter Knife (butterknife-compiler 10.2.3, run once over this class). Do not modify!
package com.teldevia.renrendaipai.fragment.teampackage;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.teldevia.renrendaipai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class Fragment_PJ_ViewBinding implements Unbinder {
  private Fragment_PJ target;

  @UiThread
  public Fragment_PJ_ViewBinding(Fragment_PJ target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empt_lay = Utils.findRequiredViewAsType(source, R.id.empt_lay, "field 'empt_lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_PJ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empt_lay = null;
  }
}
