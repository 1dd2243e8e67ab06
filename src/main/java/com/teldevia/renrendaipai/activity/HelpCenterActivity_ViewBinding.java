/*
 * Binds HelpCenterActivity's views to its fields and sends taps on many of them to its single
 * onViewClicked(View) method. The two-argument constructor looks up each view under a root view
 * and casts it to the field's type. For each clickable view it keeps the reference in a field of
 * this object and attaches a debouncing click listener. unbind() reverses that work: it nulls the
 * activity's fields, then detaches and forgets each stored listener view. Construction must finish
 * before unbind(), and unbind() may run only once per instance.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared by unbind(),
   * where a null value means the bindings were already released.
   */
  private HelpCenterActivity target;

  /**
   * Each ...View field keeps a view that got a click listener, so unbind() can detach the listener
   * after the activity's own field has been nulled. They also cover relay_xs and relay_zs, which
   * have no activity field at all.
   */
  private View toorbarLayoutMainBackView;

  private View toorbarTxtMainTitleView;

  private View layoutHelp1View;

  private View layoutHelp2View;

  private View layoutHelp3View;

  private View layoutHelp4View;

  private View layoutHelp5View;

  private View layoutHelp6View;

  private View txtWhat1View;

  private View txtWhat2View;

  private View txtWhat3View;

  private View txtWhat4View;

  private View imgOneView;

  private View imgTwoView;

  private View imgHelpZxkfView;

  private View imgHelpPtrxView;

  private View linear2View;

  private View relayXsView;

  private View relayZsView;

  /**
   * Uses the activity window's decor view as the search root. The content view must already be
   * set, otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the result. A missing view, or
    // one of another type, throws at once with the quoted description, so the layout and the field
    // types must agree.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    View view;
    // Clickable fields take two steps: the view is found once and cast for the activity field. The
    // same uncast reference then gets the listener and is stored for unbind().
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toorbarLayoutMainBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before a previous one has been
    // handled, so a fast double tap calls onViewClicked only once. Every clickable view here
    // forwards to that same method, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle' and method 'onViewClicked'");
    target.toorbarTxtMainTitle = Utils.castView(view, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    toorbarTxtMainTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar, like the other fields bound without a listener, gets only a lookup, so unbind()
    // just nulls it.
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.layout_help1, "field 'layoutHelp1' and method 'onViewClicked'");
    target.layoutHelp1 = Utils.castView(view, R.id.layout_help1, "field 'layoutHelp1'", RelativeLayout.class);
    layoutHelp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help2, "field 'layoutHelp2' and method 'onViewClicked'");
    target.layoutHelp2 = Utils.castView(view, R.id.layout_help2, "field 'layoutHelp2'", RelativeLayout.class);
    layoutHelp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help3, "field 'layoutHelp3' and method 'onViewClicked'");
    target.layoutHelp3 = Utils.castView(view, R.id.layout_help3, "field 'layoutHelp3'", RelativeLayout.class);
    layoutHelp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help4, "field 'layoutHelp4' and method 'onViewClicked'");
    target.layoutHelp4 = Utils.castView(view, R.id.layout_help4, "field 'layoutHelp4'", RelativeLayout.class);
    layoutHelp4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help5, "field 'layoutHelp5' and method 'onViewClicked'");
    target.layoutHelp5 = Utils.castView(view, R.id.layout_help5, "field 'layoutHelp5'", RelativeLayout.class);
    layoutHelp5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help6, "field 'layoutHelp6' and method 'onViewClicked'");
    target.layoutHelp6 = Utils.castView(view, R.id.layout_help6, "field 'layoutHelp6'", RelativeLayout.class);
    layoutHelp6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtWhat1 to txtWhat4 get click listeners, while layoutWhat1 to layoutWhat4 further down are
    // looked up with no listener of their own.
    view = Utils.findRequiredView(source, R.id.txt_what1, "field 'txtWhat1' and method 'onViewClicked'");
    target.txtWhat1 = Utils.castView(view, R.id.txt_what1, "field 'txtWhat1'", TextView.class);
    txtWhat1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_what2, "field 'txtWhat2' and method 'onViewClicked'");
    target.txtWhat2 = Utils.castView(view, R.id.txt_what2, "field 'txtWhat2'", TextView.class);
    txtWhat2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_what3, "field 'txtWhat3' and method 'onViewClicked'");
    target.txtWhat3 = Utils.castView(view, R.id.txt_what3, "field 'txtWhat3'", TextView.class);
    txtWhat3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_what4, "field 'txtWhat4' and method 'onViewClicked'");
    target.txtWhat4 = Utils.castView(view, R.id.txt_what4, "field 'txtWhat4'", TextView.class);
    txtWhat4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_tcxd = Utils.findRequiredViewAsType(source, R.id.txt_tcxd, "field 'txt_tcxd'", TextView.class);
    target.txt_fbjj = Utils.findRequiredViewAsType(source, R.id.txt_fbjj, "field 'txt_fbjj'", TextView.class);
    // imgOne and imgTwo follow the same find, cast, store and listen pattern as the layouts above,
    // so their taps also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_one, "field 'imgOne' and method 'onViewClicked'");
    target.imgOne = Utils.castView(view, R.id.img_one, "field 'imgOne'", ImageView.class);
    imgOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_two, "field 'imgTwo' and method 'onViewClicked'");
    target.imgTwo = Utils.castView(view, R.id.img_two, "field 'imgTwo'", ImageView.class);
    imgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutWhat1 = Utils.findRequiredViewAsType(source, R.id.layout_what1, "field 'layoutWhat1'", RelativeLayout.class);
    target.layoutWhat2 = Utils.findRequiredViewAsType(source, R.id.layout_what2, "field 'layoutWhat2'", RelativeLayout.class);
    target.layoutWhat3 = Utils.findRequiredViewAsType(source, R.id.layout_what3, "field 'layoutWhat3'", RelativeLayout.class);
    target.layoutWhat4 = Utils.findRequiredViewAsType(source, R.id.layout_what4, "field 'layoutWhat4'", RelativeLayout.class);
    // The lookup description uses the field name img_help_zxkf, while the stored reference is
    // imgHelpZxkfView. Error messages therefore name the activity field, not this object's field.
    view = Utils.findRequiredView(source, R.id.img_help_zxkf, "field 'img_help_zxkf' and method 'onViewClicked'");
    target.img_help_zxkf = Utils.castView(view, R.id.img_help_zxkf, "field 'img_help_zxkf'", ImageView.class);
    imgHelpZxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_help_ptrx, "field 'img_help_ptrx' and method 'onViewClicked'");
    target.img_help_ptrx = Utils.castView(view, R.id.img_help_ptrx, "field 'img_help_ptrx'", ImageView.class);
    imgHelpPtrxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named bannerViewPager is bound to the loop_viewpager_text id, and
    // bottom_text_layout holds a TransIndicator. The id and class given here decide what is found,
    // not the field names.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.loop_viewpager_text, "field 'bannerViewPager'", BannerViewPager.class);
    target.bottom_text_layout = Utils.findRequiredViewAsType(source, R.id.bottom_text_layout, "field 'bottom_text_layout'", TransIndicator.class);
    target.relay_guidance_nologin = Utils.findRequiredViewAsType(source, R.id.relay_guidance_nologin, "field 'relay_guidance_nologin'", RelativeLayout.class);
    target.relay_guidance_login = Utils.findRequiredViewAsType(source, R.id.relay_guidance_login, "field 'relay_guidance_login'", RelativeLayout.class);
    target.txt_type_name = Utils.findRequiredViewAsType(source, R.id.txt_type_name, "field 'txt_type_name'", TextView.class);
    target.txt_check = Utils.findRequiredViewAsType(source, R.id.txt_check, "field 'txt_check'", TextView.class);
    // linear_2 is the last clickable view that also has an activity field.
    view = Utils.findRequiredView(source, R.id.linear_2, "field 'linear_2' and method 'onViewClicked'");
    target.linear_2 = Utils.castView(view, R.id.linear_2, "field 'linear_2'", LinearLayout.class);
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // progressbar is bound only as a field. Any showing or hiding of it is left to the activity.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // relay_xs and relay_zs are bound for clicks only. Their descriptions mention no field,
    // nothing is assigned on the activity, and only relayXsView and relayZsView keep the
    // reference.
    view = Utils.findRequiredView(source, R.id.relay_xs, "method 'onViewClicked'");
    relayXsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relay_zs, "method 'onViewClicked'");
    relayZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once: a second call finds target null and throws IllegalStateException.
   * target is cleared before any other step, so the instance already counts as unbound if a later
   * step throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Activity code that
    // reads these fields after unbind() sees null.
    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.layoutHelp1 = null;
    target.layoutHelp2 = null;
    target.layoutHelp3 = null;
    target.layoutHelp4 = null;
    target.layoutHelp5 = null;
    target.layoutHelp6 = null;
    target.txtWhat1 = null;
    target.txtWhat2 = null;
    target.txtWhat3 = null;
    target.txtWhat4 = null;
    target.txt_tcxd = null;
    target.txt_fbjj = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.layoutWhat1 = null;
    target.layoutWhat2 = null;
    target.layoutWhat3 = null;
    target.layoutWhat4 = null;
    target.img_help_zxkf = null;
    target.img_help_ptrx = null;
    target.bannerViewPager = null;
    target.bottom_text_layout = null;
    target.relay_guidance_nologin = null;
    target.relay_guidance_login = null;
    target.txt_type_name = null;
    target.txt_check = null;
    target.linear_2 = null;
    target.progressbar = null;

    // Listeners are removed through the stored views, because the activity fields were nulled
    // above. This drops each listener's reference to the activity. All nineteen stored views were
    // set in the constructor, so each one here is non-null.
    toorbarLayoutMainBackView.setOnClickListener(null);
    toorbarLayoutMainBackView = null;
    toorbarTxtMainTitleView.setOnClickListener(null);
    toorbarTxtMainTitleView = null;
    layoutHelp1View.setOnClickListener(null);
    layoutHelp1View = null;
    layoutHelp2View.setOnClickListener(null);
    layoutHelp2View = null;
    layoutHelp3View.setOnClickListener(null);
    layoutHelp3View = null;
    layoutHelp4View.setOnClickListener(null);
    layoutHelp4View = null;
    layoutHelp5View.setOnClickListener(null);
    layoutHelp5View = null;
    layoutHelp6View.setOnClickListener(null);
    layoutHelp6View = null;
    txtWhat1View.setOnClickListener(null);
    txtWhat1View = null;
    txtWhat2View.setOnClickListener(null);
    txtWhat2View = null;
    txtWhat3View.setOnClickListener(null);
    txtWhat3View = null;
    txtWhat4View.setOnClickListener(null);
    txtWhat4View = null;
    imgOneView.setOnClickListener(null);
    imgOneView = null;
    imgTwoView.setOnClickListener(null);
    imgTwoView = null;
    imgHelpZxkfView.setOnClickListener(null);
    imgHelpZxkfView = null;
    imgHelpPtrxView.setOnClickListener(null);
    imgHelpPtrxView = null;
    linear2View.setOnClickListener(null);
    linear2View = null;
    relayXsView.setOnClickListener(null);
    relayXsView = null;
    relayZsView.setOnClickListener(null);
    relayZsView = null;
  }
}
