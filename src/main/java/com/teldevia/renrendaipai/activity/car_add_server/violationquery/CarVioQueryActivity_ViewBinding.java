// Generated code from Butter Knife (butterknife-compiler 10.2.3, run once over this class). Do not modify!
package com.teldevia.renrendaipai.activity.car_add_server.violationquery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CarVioQueryActivity_ViewBinding implements Unbinder {
  private CarVioQueryActivity target;

  private View view7f0900de;

  private View view7f090146;

  private View view7f090149;

  private View view7f09014b;

  private View view7f09014c;

  private View view7f09014d;

  @UiThread
  public CarVioQueryActivity_ViewBinding(CarVioQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarVioQueryActivity_ViewBinding(final CarVioQueryActivity target, View source) {
    this.target = target;

    View view;
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_car_num_head, "field 'txtCarNumHead'");
    target.txtCarNumHead = Utils.castView(view, R.id.txt_car_num_head, "field 'txtCarNumHead'", TextView.class);
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editextCarnum = Utils.findRequiredViewAsType(source, R.id.editext_carnum, "field 'editextCarnum'", ClearEditText.class);
    target.editextCarnumF = Utils.findRequiredViewAsType(source, R.id.editext_carnum_f, "field 'editextCarnumF'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.img_tips_f, "field 'imgTipsF'");
    target.imgTipsF = Utils.castView(view, R.id.img_tips_f, "field 'imgTipsF'", ImageView.class);
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editextCarnumC = Utils.findRequiredViewAsType(source, R.id.editext_carnum_c, "field 'editextCarnumC'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.img_tips_c, "field 'imgTipsC'");
    target.imgTipsC = Utils.castView(view, R.id.img_tips_c, "field 'imgTipsC'", ImageView.class);
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_car_type, "field 'txtCarType'");
    target.txtCarType = Utils.castView(view, R.id.txt_car_type, "field 'txtCarType'", TextView.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    view7f09014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.txtCar1 = Utils.findRequiredViewAsType(source, R.id.txt_car1, "field 'txtCar1'", TextView.class);
    target.txtCar2 = Utils.findRequiredViewAsType(source, R.id.txt_car2, "field 'txtCar2'", TextView.class);
    target.txtCar3 = Utils.findRequiredViewAsType(source, R.id.txt_car3, "field 'txtCar3'", TextView.class);
    target.txtCar4 = Utils.findRequiredViewAsType(source, R.id.txt_car4, "field 'txtCar4'", TextView.class);
    target.txtCar5 = Utils.findRequiredViewAsType(source, R.id.txt_car5, "field 'txtCar5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarVioQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMainToolbar = null;
    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.txtCarNumHead = null;
    target.editextCarnum = null;
    target.editextCarnumF = null;
    target.imgTipsF = null;
    target.editextCarnumC = null;
    target.imgTipsC = null;
    target.txtCarType = null;
    target.btnSelect = null;
    target.img_head = null;
    target.txtCar1 = null;
    target.txtCar2 = null;
    target.txtCar3 = null;
    target.txtCar4 = null;
    target.txtCar5 = null;

    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
  }
}
