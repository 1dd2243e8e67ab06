/*
 * Connects the views of an AllPackageDetailactivity's layout to fields on that activity and routes
 * clicks on fourteen of them to its single onViewClicked method, following the ButterKnife
 * Unbinder contract. The constructor looks up each view by resource id under a root view, casts it
 * to the field's declared type and stores it on the activity. For each clickable view it also
 * keeps its own reference and attaches a debouncing listener. unbind reverses this by clearing
 * every activity field it set, then detaching each listener, and it succeeds only once per
 * binding. Every lookup is required, so the activity's layout must already be in place when
 * binding runs.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.utils.chart.MyBarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

/**
 * Holds the bound activity and, separately, the fourteen clickable views. It needs its own copies
 * because unbind nulls the activity's fields before it detaches listeners, so it can no longer
 * reach those views through the activity.
 */
public class AllPackageDetailactivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind sets it to null and then checks it to
   * refuse a second call.
   */
  private AllPackageDetailactivity target;

  /**
   * Each View field here is the same object stored in the matching activity field. It is kept only
   * so that unbind can later remove that view's click listener.
   */
  private View backView;

  private View moreView;

  private View subtitleView;

  private View kfView;

  private View linTwoView;

  private View txt1View;

  private View txt2View;

  private View txt3View;

  private View txt4View;

  private View pjGoView;

  private View tcPfView;

  private View aiView;

  private View submitView;

  private View compensateCouponView;

  /**
   * Searches the window's decor view, so ids are looked up across the whole window content. If the
   * activity's content has not been set yet, the first required lookup finds nothing and throws.
   */
  @UiThread
  public AllPackageDetailactivity_ViewBinding(AllPackageDetailactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and target receives the found views. Every lookup is
   * required: a missing id throws IllegalStateException carrying the description string, and a
   * view of another class fails in the cast. The layout ids and the activity's field types must
   * therefore stay in step, or binding stops at the first mismatch.
   */
  @UiThread
  public AllPackageDetailactivity_ViewBinding(final AllPackageDetailactivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView returns the untyped view, which this
    // binding keeps for its listener field, while castView gives the activity the typed reference.
    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
    target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
    backView = view;
    // All fourteen listeners forward the clicked view to the same target.onViewClicked, so that
    // method has to tell the views apart itself, for example by id. The debouncing base class
    // drops a click that arrives right after an accepted one, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra reference in this binding.
    target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'img_more' and method 'onViewClicked'");
    target.img_more = Utils.castView(view, R.id.img_more, "field 'img_more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lay_top_title = Utils.findRequiredViewAsType(source, R.id.lay_top_title, "field 'lay_top_title'", RelativeLayout.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.txt_Compensation = Utils.findRequiredViewAsType(source, R.id.txt_Compensation, "field 'txt_Compensation'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_Amount, "field 'txtAmount'", TextView.class);
    target.txt_amount_tag = Utils.findRequiredViewAsType(source, R.id.txt_amount_tag, "field 'txt_amount_tag'", TextView.class);
    target.txt_tag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'txt_tag'", TextView.class);
    // A TextView that is both displayed and clickable; the activity reads it through txt_subtitle
    // and handles its clicks in onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_subtitle, "field 'txt_subtitle' and method 'onViewClicked'");
    target.txt_subtitle = Utils.castView(view, R.id.txt_subtitle, "field 'txt_subtitle'", TextView.class);
    subtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name layoutKf differs from the id layout_kf; the description string uses the field
    // name, so error messages name the field.
    view = Utils.findRequiredView(source, R.id.layout_kf, "field 'layoutKf' and method 'onViewClicked'");
    target.layoutKf = Utils.castView(view, R.id.layout_kf, "field 'layoutKf'", RelativeLayout.class);
    kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Among the four lin_ layouts only lin_two gets a listener. lin_one, lin_three and lin_four
    // are bound for reading and changing only, so clicks on them are not handled here.
    view = Utils.findRequiredView(source, R.id.lin_two, "field 'lin_two' and method 'onViewClicked'");
    target.lin_two = Utils.castView(view, R.id.lin_two, "field 'lin_two'", RelativeLayout.class);
    linTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin_three = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'lin_three'", RelativeLayout.class);
    target.lin_four = Utils.findRequiredViewAsType(source, R.id.lin_four, "field 'lin_four'", RelativeLayout.class);
    target.lin_one = Utils.findRequiredViewAsType(source, R.id.lin_one, "field 'lin_one'", RelativeLayout.class);
    // txt1 to txt4 each get a listener, while txt_5 and txt_9 in between are bound without one.
    view = Utils.findRequiredView(source, R.id.txt1, "field 'txt1' and method 'onViewClicked'");
    target.txt1 = Utils.castView(view, R.id.txt1, "field 'txt1'", TextView.class);
    txt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt2, "field 'txt2' and method 'onViewClicked'");
    target.txt2 = Utils.castView(view, R.id.txt2, "field 'txt2'", TextView.class);
    txt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt3, "field 'txt3' and method 'onViewClicked'");
    target.txt3 = Utils.castView(view, R.id.txt3, "field 'txt3'", TextView.class);
    txt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txt_5 = Utils.findRequiredViewAsType(source, R.id.txt_5, "field 'txt_5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt4, "field 'txt4' and method 'onViewClicked'");
    target.txt4 = Utils.castView(view, R.id.txt4, "field 'txt4'", TextView.class);
    txt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txt_9 = Utils.findRequiredViewAsType(source, R.id.txt_9, "field 'txt_9'", TextView.class);
    // These dividers, and imclude_company further down, are bound as plain View. No cast check is
    // made, so any view class at these ids is accepted.
    target.line_view_1 = Utils.findRequiredView(source, R.id.line_view_1, "field 'line_view_1'");
    target.line_view_2 = Utils.findRequiredView(source, R.id.line_view_2, "field 'line_view_2'");
    target.line_view_3 = Utils.findRequiredView(source, R.id.line_view_3, "field 'line_view_3'");
    target.line_view_4 = Utils.findRequiredView(source, R.id.line_view_4, "field 'line_view_4'");
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.lin_tab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'lin_tab'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.nestscrollview = Utils.findRequiredViewAsType(source, R.id.nestscrollview, "field 'nestscrollview'", NestedScrollView.class);
    // The layout must declare this id with MyBarChart or a subclass of it, or the cast fails.
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", MyBarChart.class);
    target.recyclerViewpj = Utils.findRequiredViewAsType(source, R.id.recycler_viewpj, "field 'recyclerViewpj'", RecyclerView.class);
    target.emptImg = Utils.findRequiredViewAsType(source, R.id.empt_img, "field 'emptImg'", ImageView.class);
    target.emptMsg = Utils.findRequiredViewAsType(source, R.id.empt_msg, "field 'emptMsg'", TextView.class);
    target.emptLay = Utils.findRequiredViewAsType(source, R.id.empt_lay, "field 'emptLay'", LinearLayout.class);
    // Bound for display and clicks alike; the click reaches onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.txt_pj_go, "field 'txt_pj_go' and method 'onViewClicked'");
    target.txt_pj_go = Utils.castView(view, R.id.txt_pj_go, "field 'txt_pj_go'", TextView.class);
    pjGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txt_front = Utils.findRequiredViewAsType(source, R.id.txt_front, "field 'txt_front'", TextView.class);
    target.txt_compensateAmount = Utils.findRequiredViewAsType(source, R.id.txt_compensateAmount, "field 'txt_compensateAmount'", TextView.class);
    target.txt_pfname = Utils.findRequiredViewAsType(source, R.id.txt_pfname, "field 'txt_pfname'", TextView.class);
    // A LinearLayout registered as a click target, so a tap anywhere inside it that no child
    // consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_tc_pf, "field 'linear_tc_pf' and method 'onViewClicked'");
    target.linear_tc_pf = Utils.castView(view, R.id.linear_tc_pf, "field 'linear_tc_pf'", LinearLayout.class);
    tcPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txt_pk_oldamount = Utils.findRequiredViewAsType(source, R.id.txt_pk_oldamount, "field 'txt_pk_oldamount'", TextView.class);
    target.relat_submit = Utils.findRequiredViewAsType(source, R.id.relat_submit, "field 'relat_submit'", RelativeLayout.class);
    target.relay_zbzs = Utils.findRequiredViewAsType(source, R.id.relay_zbzs, "field 'relay_zbzs'", RelativeLayout.class);
    target.lay_zbzs = Utils.findRequiredViewAsType(source, R.id.lay_zbzs, "field 'lay_zbzs'", RelativeLayout.class);
    target.imclude_company = Utils.findRequiredView(source, R.id.imclude_company, "field 'imclude_company'");
    // lay_Ai is clickable, while the nearby img_ai, lay_rate and the txt_ai_ fields are bound only
    // for display.
    view = Utils.findRequiredView(source, R.id.lay_Ai, "field 'lay_Ai' and method 'onViewClicked'");
    target.lay_Ai = Utils.castView(view, R.id.lay_Ai, "field 'lay_Ai'", RelativeLayout.class);
    aiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_ai = Utils.findRequiredViewAsType(source, R.id.img_ai, "field 'img_ai'", ImageView.class);
    target.lay_rate = Utils.findRequiredViewAsType(source, R.id.lay_rate, "field 'lay_rate'", RelativeLayout.class);
    target.txt_ai_month = Utils.findRequiredViewAsType(source, R.id.txt_ai_month, "field 'txt_ai_month'", TextView.class);
    target.txt_ai_rate = Utils.findRequiredViewAsType(source, R.id.txt_ai_rate, "field 'txt_ai_rate'", TextView.class);
    target.txt_selectance = Utils.findRequiredViewAsType(source, R.id.txt_selectance, "field 'txt_selectance'", TextView.class);
    // The submit text view is clickable, while its surrounding relat_submit layout, bound above,
    // has no listener of its own.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txt_submit' and method 'onViewClicked'");
    target.txt_submit = Utils.castView(view, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.txt_packageName = Utils.findRequiredViewAsType(source, R.id.txt_packageName, "field 'txt_packageName'", TextView.class);
    target.txtfu = Utils.findRequiredViewAsType(source, R.id.txtfu, "field 'txtfu'", TextView.class);
    // The field name differs from the id here: teamWebview is bound from the NestedScrollWebView
    // id and cast to WebView. Whatever class the layout uses at that id must extend WebView.
    target.teamWebview = Utils.findRequiredViewAsType(source, R.id.NestedScrollWebView, "field 'teamWebview'", WebView.class);
    target.fwWebView = Utils.findRequiredViewAsType(source, R.id.fwWebView, "field 'fwWebView'", WebView.class);
    target.recycler_voice = Utils.findRequiredViewAsType(source, R.id.recycler_voice, "field 'recycler_voice'", RecyclerView.class);
    // Field names differ from ids: loopViewpager comes from loop_viewpager_text and
    // bottomScaleLayout from bottom_text_layout, cast to BannerViewPager and TransIndicator.
    target.loopViewpager = Utils.findRequiredViewAsType(source, R.id.loop_viewpager_text, "field 'loopViewpager'", BannerViewPager.class);
    target.bottomScaleLayout = Utils.findRequiredViewAsType(source, R.id.bottom_text_layout, "field 'bottomScaleLayout'", TransIndicator.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler_appraiselabel = Utils.findRequiredViewAsType(source, R.id.recycler_appraiselabel, "field 'recycler_appraiselabel'", RecyclerView.class);
    // The last clickable view bound. Its listener, like the others, captures target, so the
    // activity stays reachable from the view until unbind detaches it.
    view = Utils.findRequiredView(source, R.id.relay_compensateCoupon, "field 'relay_compensateCoupon' and method 'onViewClicked'");
    target.relay_compensateCoupon = Utils.castView(view, R.id.relay_compensateCoupon, "field 'relay_compensateCoupon'", RelativeLayout.class);
    compensateCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relay_cl = Utils.findRequiredViewAsType(source, R.id.relay_cl, "field 'relay_cl'", RelativeLayout.class);
    target.txt_cl = Utils.findRequiredViewAsType(source, R.id.txt_cl, "field 'txt_cl'", TextView.class);
    target.txt_compensateCoupon = Utils.findRequiredViewAsType(source, R.id.txt_compensateCoupon, "field 'txt_compensateCoupon'", TextView.class);
    target.relay_top_ai = Utils.findRequiredViewAsType(source, R.id.relay_top_ai, "field 'relay_top_ai'", RelativeLayout.class);
    target.txt_increasedTime = Utils.findRequiredViewAsType(source, R.id.txt_increasedTime, "field 'txt_increasedTime'", TextView.class);
    // After this line every listed activity field is non-null, provided no lookup threw earlier; a
    // throw leaves the fields bound so far set and the rest unset.
    target.txt_meiqia_num = Utils.findRequiredViewAsType(source, R.id.txt_meiqia_num, "field 'txt_meiqia_num'", TextView.class);
  }

  /**
   * Call at most once per binding, on the UI thread, when the views are no longer needed. A second
   * call finds target already null and throws IllegalStateException instead of touching any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still null the activity's fields after the binding itself has dropped it.
    AllPackageDetailactivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor. Any later code in the activity that
    // reads one of these fields gets null, so it must not use them after unbind.
    target.toorbar_layout_main_back = null;
    target.toorbar_txt_main_title = null;
    target.appbar = null;
    target.toolbar = null;
    target.img_more = null;
    target.lay_top_title = null;
    target.collapsing = null;
    target.txt_Compensation = null;
    target.txtAmount = null;
    target.txt_amount_tag = null;
    target.txt_tag = null;
    target.txt_subtitle = null;
    target.layoutKf = null;
    target.lin_two = null;
    target.lin_three = null;
    target.lin_four = null;
    target.lin_one = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txt_5 = null;
    target.txt4 = null;
    target.txt_9 = null;
    target.line_view_1 = null;
    target.line_view_2 = null;
    target.line_view_3 = null;
    target.line_view_4 = null;
    target.line_view = null;
    target.lin_tab = null;
    target.progressbar = null;
    target.nestscrollview = null;
    target.chart2 = null;
    target.recyclerViewpj = null;
    target.emptImg = null;
    target.emptMsg = null;
    target.emptLay = null;
    target.txt_pj_go = null;
    target.txt_front = null;
    target.txt_compensateAmount = null;
    target.txt_pfname = null;
    target.linear_tc_pf = null;
    target.txt_pk_oldamount = null;
    target.relat_submit = null;
    target.relay_zbzs = null;
    target.lay_zbzs = null;
    target.imclude_company = null;
    target.lay_Ai = null;
    target.img_ai = null;
    target.lay_rate = null;
    target.txt_ai_month = null;
    target.txt_ai_rate = null;
    target.txt_selectance = null;
    target.txt_submit = null;
    target.imgHead = null;
    target.txt_packageName = null;
    target.txtfu = null;
    target.teamWebview = null;
    target.fwWebView = null;
    target.recycler_voice = null;
    target.loopViewpager = null;
    target.bottomScaleLayout = null;
    target.recycler_view = null;
    target.recycler_appraiselabel = null;
    target.relay_compensateCoupon = null;
    target.relay_cl = null;
    target.txt_cl = null;
    target.txt_compensateCoupon = null;
    target.relay_top_ai = null;
    target.txt_increasedTime = null;
    target.txt_meiqia_num = null;

    // Listeners are removed through the views this binding kept, because the activity's fields
    // were nulled above. Removing them releases the anonymous listeners, each of which holds the
    // activity, so the views no longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    kfView.setOnClickListener(null);
    kfView = null;
    linTwoView.setOnClickListener(null);
    linTwoView = null;
    txt1View.setOnClickListener(null);
    txt1View = null;
    txt2View.setOnClickListener(null);
    txt2View = null;
    txt3View.setOnClickListener(null);
    txt3View = null;
    txt4View.setOnClickListener(null);
    txt4View = null;
    pjGoView.setOnClickListener(null);
    pjGoView = null;
    tcPfView.setOnClickListener(null);
    tcPfView = null;
    aiView.setOnClickListener(null);
    aiView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    // The last of the fourteen kept views. After this line the binding holds no references at all
    // and cannot be reused.
    compensateCouponView.setOnClickListener(null);
    compensateCouponView = null;
  }
}
