/*
 * Connects a HomepageFragment.ViewHolderFood to the widgets inside an inflated view and later
 * disconnects them. The constructor looks up 22 child views of source by resource id and stores
 * each one in a field of the holder. unbind() clears those same fields and drops this object's
 * reference to the holder. The intended order is one construction followed by one unbind(); a
 * second unbind() throws instead of clearing again.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.listview.MyListView;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object and call unbind() when the
 * holder's views are no longer needed.
 */
public class HomepageFragment$ViewHolderFood_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It stays non-null from construction until the first unbind(), and
     * that null check is how a repeated unbind() is detected.
     */
    private HomepageFragment.ViewHolderFood holder;

    /**
     * Must run on the UI thread. source must be the inflated layout that contains every id used
     * below. If any id is missing, or its view has an unexpected class, ButterKnife throws and
     * construction stops partway, leaving only the earlier fields set.
     */
    @UiThread
    public HomepageFragment$ViewHolderFood_ViewBinding(final HomepageFragment.ViewHolderFood target, View source) {
        this.holder = target;

        // The quoted string is used only in ButterKnife's error message, so a failed lookup is
        // reported by holder field name rather than by resource id.
        target.homepage_food_listview = Utils.findRequiredViewAsType(source,R.id.homepage_food_listview,"field 'homepage_food_listview'",MyListView.class);
        target.txt_url_1 = Utils.findRequiredViewAsType(source,R.id.txt_url_1,"field 'txt_url_1'",TextView.class);
        target.txt_url_2 = Utils.findRequiredViewAsType(source,R.id.txt_url_2,"field 'txt_url_2'",TextView.class);
        target.txt_url_4 = Utils.findRequiredViewAsType(source,R.id.txt_url_4,"field 'txt_url_4'",TextView.class);
        target.homepagelist_layput_pj = Utils.findRequiredViewAsType(source,R.id.homepagelist_layput_pj,"field 'homepagelist_layput_pj'",LinearLayout.class);
        target.homepage_listview_pj = Utils.findRequiredViewAsType(source,R.id.homepage_listview_pj,"field 'homepage_listview_pj'",MyListView.class);
        target.txt_evaluatePercent = Utils.findRequiredViewAsType(source,R.id.txt_evaluatePercent,"field 'txt_evaluatePercent'",TextView.class);
        target.img_pj_top = Utils.findRequiredViewAsType(source,R.id.img_pj_top,"field 'img_pj_top'",ImageView.class);
        target.img_pj_top1 = Utils.findRequiredViewAsType(source,R.id.img_pj_top1,"field 'img_pj_top1'",ImageView.class);
        target.linear_eva_pak = Utils.findRequiredViewAsType(source,R.id.linear_eva_pak,"field 'linear_eva_pak'",LinearLayout.class);
        target.txt_eva_pak = Utils.findRequiredViewAsType(source,R.id.txt_eva_pak,"field 'txt_eva_pak'",TextView.class);
        // Divider-style fields are looked up with findRequiredView, which checks only that the
        // view exists and stores it as a plain View without checking its class.
        target.line_view_eva_pak = Utils.findRequiredView(source,R.id.line_view_eva_pak,"field 'line_view_eva_pak'");
        target.recycler_voice = Utils.findRequiredViewAsType(source,R.id.recycler_voice,"field 'recycler_voice'",RecyclerView.class);
        target.linear_eva_voice = Utils.findRequiredViewAsType(source,R.id.linear_eva_voice,"field 'linear_eva_voice'",LinearLayout.class);
        target.txt_eva_voice = Utils.findRequiredViewAsType(source,R.id.txt_eva_voice,"field 'txt_eva_voice'",TextView.class);
        target.line_view_eva_voice = Utils.findRequiredView(source,R.id.line_view_eva_voice,"field 'line_view_eva_voice'");
        target.linear_eva_tem = Utils.findRequiredViewAsType(source,R.id.linear_eva_tem,"field 'linear_eva_tem'",LinearLayout.class);
        target.txt_eva_tem = Utils.findRequiredViewAsType(source,R.id.txt_eva_tem,"field 'txt_eva_tem'",TextView.class);
        target.line_view_eva_tm = Utils.findRequiredView(source,R.id.line_view_eva_tm,"field 'line_view_eva_tm'");
        // include_zywbanner holds the included banner block as a plain View, while the pager and
        // indicator inside it are bound separately on the next two lines.
        target.include_zywbanner = Utils.findRequiredView(source,R.id.include_zywbanner,"field 'include_zywbanner'");
        target.loop_viewpager_syzy = Utils.findRequiredViewAsType(source,R.id.loop_viewpager_syzy,"field 'loop_viewpager_syzy'",BannerViewPager.class);
        target.bottom_layout_syzy = Utils.findRequiredViewAsType(source,R.id.bottom_layout_syzy,"field 'bottom_layout_syzy'",TransIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomepageFragment.ViewHolderFood target = this.holder;
        // A null holder means unbind() has already run, so a second call fails here rather than
        // silently doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // holder is cleared before the widget fields, so even if this call is reentered, the
            // later call sees null and throws.
            this.holder = null;
            // Nulls each field that the constructor set, so the holder no longer references the
            // old view tree once the view is gone.
            target.homepage_food_listview = null;
            target.txt_url_1 = null;
            target.txt_url_2 = null;
            target.txt_url_4 = null;
            target.homepagelist_layput_pj = null;
            target.homepage_listview_pj = null;
            target.txt_evaluatePercent = null;
            target.img_pj_top = null;
            target.img_pj_top1 = null;
            target.linear_eva_pak = null;
            target.txt_eva_pak = null;
            target.line_view_eva_pak = null;
            target.recycler_voice = null;
            target.linear_eva_voice = null;
            target.txt_eva_voice = null;
            target.line_view_eva_voice = null;
            target.linear_eva_tem = null;
            target.txt_eva_tem = null;
            target.line_view_eva_tm = null;
            target.include_zywbanner = null;
            target.loop_viewpager_syzy = null;
            target.bottom_layout_syzy = null;
        }
    }
}
