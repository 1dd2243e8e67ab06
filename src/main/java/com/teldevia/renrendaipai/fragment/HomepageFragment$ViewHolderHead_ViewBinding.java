/*
 * Fills a HomepageFragment.ViewHolderHead with the widgets of an inflated header view and later
 * releases them. The constructor looks up each child view by resource id and assigns it to a
 * holder field. The fields form groups such as list views, banner pagers with their indicators,
 * tab rows, package and discount cards, a block of six "hot" slots, and several included
 * sub-layouts. unbind() nulls the same fields and the holder reference. It is meant to be called
 * once per construction; a second call throws IllegalStateException. Adding a widget to the holder
 * means adding both a lookup here and a matching null assignment in unbind().
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.listview.MyListView;
import com.teldevia.renrendaipai.video.JzVideo;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

/**
 * Implements ButterKnife's Unbinder; the owner keeps the instance and calls unbind() once when the
 * header's views are discarded.
 */
public class HomepageFragment$ViewHolderHead_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); unbind() relies on this to reject
     * repeated calls.
     */
    private HomepageFragment.ViewHolderHead holder;

    /**
     * Must run on the UI thread. Every lookup is required. If source lacks any id, or the view has
     * another class, ButterKnife throws and the constructor stops, with only the fields assigned
     * before that point set on target.
     */
    @UiThread
    public HomepageFragment$ViewHolderHead_ViewBinding(final HomepageFragment.ViewHolderHead target, View source) {
        this.holder = target;

        // The description string passed to each lookup names the holder field, and ButterKnife
        // uses it only in the exception text when a lookup fails.
        target.double_package_listview = Utils.findRequiredViewAsType(source,R.id.double_package_listview,"field 'double_package_listview'",MyListView.class);
        target.homepage_package_listview = Utils.findRequiredViewAsType(source,R.id.homepage_package_listview,"field 'homepage_package_listview'",MyListView.class);
        // The field name and the id differ here: listview_team is filled from
        // R.id.homepage_listview, and the error text reports it as 'listview_team'.
        target.listview_team = Utils.findRequiredViewAsType(source,R.id.homepage_listview,"field 'listview_team'",MyListView.class);
        // Pager and indicator pairs are bound next to each other: loopViewpager goes with
        // bottomScaleLayout, and loop_top_appmenu_viewpager goes with bottom_top_appmenu_layout.
        target.loopViewpager = Utils.findRequiredViewAsType(source, R.id.loop_viewpager_text, "field 'loopViewpager'", BannerViewPager.class);
        target.bottomScaleLayout = Utils.findRequiredViewAsType(source, R.id.bottom_text_layout, "field 'bottomScaleLayout'", TransIndicator.class);
        target.loop_top_appmenu_viewpager = Utils.findRequiredViewAsType(source,R.id.loop_top_appmenu_viewpager,"field 'loop_top_appmenu_viewpager'",BannerViewPager.class);
        target.bottom_top_appmenu_layout = Utils.findRequiredViewAsType(source,R.id.bottom_top_appmenu_layout,"field 'bottom_top_appmenu_layout'",TransIndicator.class);
        // The xr, jc, middle_t and middle_b pagers are bound without an indicator field in this
        // class.
        target.loop_viewpager_xr = Utils.findRequiredViewAsType(source,R.id.loop_viewpager_xr,"field 'loop_viewpager_xr'",BannerViewPager.class);
        target.loop_viewpager_jc = Utils.findRequiredViewAsType(source, R.id.loop_viewpager_jc, "field 'loop_viewpager_jc'",BannerViewPager.class);
        target.recyclerViewBigMenu = Utils.findRequiredViewAsType(source,R.id.recyclerViewBigMenu,"field 'recyclerViewBigMenu'",RecyclerView.class);
        target.recyclerViewSmallMenu = Utils.findRequiredViewAsType(source,R.id.recyclerViewSmallMenu,"field 'recyclerViewSmallMenu'",RecyclerView.class);
        target.loop_viewpager_middle_t = Utils.findRequiredViewAsType(source,R.id.loop_viewpager_middle_t,"field 'loop_viewpager_middle_t'",BannerViewPager.class);
        target.loop_viewpager_middle_b = Utils.findRequiredViewAsType(source,R.id.loop_viewpager_middle_b,"field 'loop_viewpager_middle_b'",BannerViewPager.class);
        // jz_video is cast to the app's own JzVideo class, so the layout must declare that exact
        // view class or a subclass of it.
        target.jz_video = Utils.findRequiredViewAsType(source,R.id.jz_video,"field 'jz_video'",JzVideo.class);

        // Containers that wrap the three list views bound above, each looked up as a LinearLayout.
        target.linear_double_package = Utils.findRequiredViewAsType(source, R.id.linear_double_package, "field 'linear_double_package'", LinearLayout.class);
        target.linear_package = Utils.findRequiredViewAsType(source,R.id.linear_package, "field 'linear_package'",LinearLayout.class);
        target.linear_team = Utils.findRequiredViewAsType(source, R.id.linear_team, "field 'linear_team'", LinearLayout.class);
        // Three tab-style entries, pak, double_pak and tem, follow the same pattern: a
        // RelativeLayout container, a TextView label, and a divider held as a plain View via
        // findRequiredView, which skips the class check.
        target.linear_pak = Utils.findRequiredViewAsType(source, R.id.linear_pak, "field 'linear_pak'", RelativeLayout.class);
        target.txt_pak = Utils.findRequiredViewAsType(source, R.id.txt_pak, "field 'txt_pak'", TextView.class);
        target.line_view_pak = Utils.findRequiredView(source, R.id.line_view_pak, "field 'line_view_pak'");
        target.linear_double_pak = Utils.findRequiredViewAsType(source, R.id.linear_double_pak, "field 'linear_double_pak'", RelativeLayout.class);
        target.txt_double_pak = Utils.findRequiredViewAsType(source, R.id.txt_double_pak, "field 'txt_double_pak'", TextView.class);
        target.line_view_double_pak = Utils.findRequiredView(source, R.id.line_view_double_pak, "field 'line_view_double_pak'");
        target.linear_tem = Utils.findRequiredViewAsType(source, R.id.linear_tem, "field 'linear_tem'",RelativeLayout.class);
        target.txt_tem = Utils.findRequiredViewAsType(source, R.id.txt_tem, "field 'txt_tem'", TextView.class);
        target.line_view_tm = Utils.findRequiredView(source, R.id.line_view_tm, "field 'line_view_tm'");

        // Discount strip: the container, the day and amount texts, and view_strike, which is bound
        // as a bare View.
        target.relay_ly = Utils.findRequiredViewAsType(source, R.id.relay_ly, "field 'relay_ly'", RelativeLayout.class);
        target.txt_discountDay = Utils.findRequiredViewAsType(source, R.id.txt_discountDay, "field 'txt_discountDay'", TextView.class);
        target.txt_discountAmount = Utils.findRequiredViewAsType(source, R.id.txt_discountAmount, "field 'txt_discountAmount'", TextView.class);
        target.view_strike = Utils.findRequiredView(source, R.id.view_strike, "field 'view_strike'");

        // Field and id spellings differ here (layAppextrapackage comes from
        // R.id.lay_appextrapackage), so renaming either side needs care.
        target.layAppextrapackage = Utils.findRequiredViewAsType(source,R.id.lay_appextrapackage, "field 'layAppextrapackage'",RelativeLayout.class);
        target.packageName = Utils.findRequiredViewAsType(source, R.id.packageName, "field 'packageName'", TextView.class);
        target.txt_Amount = Utils.findRequiredViewAsType(source, R.id.txt_Amount, "field 'txt_Amount'", TextView.class);
        target.txt_compensateAmount = Utils.findRequiredViewAsType(source, R.id.txt_compensateAmount, "field 'txt_compensateAmount'", TextView.class);
        target.txt_compensateAmountMsg = Utils.findRequiredViewAsType(source, R.id.txt_compensateAmountMsg, "field 'txt_compensateAmountMsg'", TextView.class);

        // page_icon must be a SquareAvatarImageView from the avatar library; a plain ImageView in
        // the layout would make this lookup throw.
        target.page_icon = Utils.findRequiredViewAsType(source, R.id.page_icon, "field 'page_icon'", SquareAvatarImageView.class);
        target.txt_times = Utils.findRequiredViewAsType(source, R.id.txt_times, "field 'txt_times'", TextView.class);
        target.txt_hitchance = Utils.findRequiredViewAsType(source, R.id.txt_hitchance, "field 'txt_hitchance'", TextView.class);
        target.txt_bidrate_msg = Utils.findRequiredViewAsType(source, R.id.txt_bidrate_msg, "field 'txt_bidrate_msg'", TextView.class);
        target.lay_labs = Utils.findRequiredViewAsType(source, R.id.lay_labs, "field 'lay_labs'", LinearLayout.class);

        // Appraisal block: count and rate texts, a container, and viewFlipperAppraise, a
        // ViewFlipper separate from viewFlipper in the hot block.
        target.txt_appraise_count = Utils.findRequiredViewAsType(source, R.id.txt_appraise_count, "field 'txt_appraise_count'", TextView.class);
        target.txt_appraise_rate = Utils.findRequiredViewAsType(source, R.id.txt_appraise_rate, "field 'txt_appraise_rate'", TextView.class);
        target.lay_hotappraise = Utils.findRequiredViewAsType(source, R.id.lay_hotappraise, "field 'lay_hotappraise'", RelativeLayout.class);
        target.viewFlipperAppraise = Utils.findRequiredViewAsType(source, R.id.viewFlipperAppraise, "field 'viewFlipperAppraise'", ViewFlipper.class);

        // These three fields use camelCase, while their ids use underscores, for example
        // linearYingdao comes from R.id.linear_yingdao.
        target.linearYingdao = Utils.findRequiredViewAsType(source, R.id.linear_yingdao, "field 'linearYingdao'", LinearLayout.class);
        target.linearFenqi = Utils.findRequiredViewAsType(source, R.id.linear_fenqi, "field 'linearFenqi'", LinearLayout.class);
        target.linearGongpai = Utils.findRequiredViewAsType(source, R.id.linear_gongpai, "field 'linearGongpai'", LinearLayout.class);

        // Six entry containers looked up as LinearLayout, in the same order in which unbind()
        // clears them.
        target.linear_hpxh = Utils.findRequiredViewAsType(source, R.id.linear_hpxh, "field 'linear_hpxh'", LinearLayout.class);
        target.linear_njdb = Utils.findRequiredViewAsType(source, R.id.linear_njdb, "field 'linear_njdb'", LinearLayout.class);
        target.linear_wpzhp = Utils.findRequiredViewAsType(source, R.id.linear_wpzhp, "field 'linear_wpzhp'", LinearLayout.class);
        target.linear_hczdp = Utils.findRequiredViewAsType(source, R.id.linear_hczdp, "field 'linear_hczdp'", LinearLayout.class);
        target.linear_wzcx = Utils.findRequiredViewAsType(source, R.id.linear_wzcx, "field 'linear_wzcx'", LinearLayout.class);
        target.linear_bssq = Utils.findRequiredViewAsType(source, R.id.linear_bssq, "field 'linear_bssq'", LinearLayout.class);

        // Discount package card: a RelativeLayout container, seven TextViews for title, tag,
        // amounts, date and coupon, and the img_tj image.
        target.lay_discountpackage = Utils.findRequiredViewAsType(source, R.id.lay_discountpackage, "field 'lay_discountpackage'", RelativeLayout.class);
        target.txt_pk_title = Utils.findRequiredViewAsType(source, R.id.txt_pk_title, "field 'txt_pk_title'", TextView.class);
        target.txt_pk_tag = Utils.findRequiredViewAsType(source, R.id.txt_pk_tag, "field 'txt_pk_tag'", TextView.class);
        target.txt_pk_compenstate_amount = Utils.findRequiredViewAsType(source, R.id.txt_pk_compenstate_amount, "field 'txt_pk_compenstate_amount'", TextView.class);
        target.txt_pk_date = Utils.findRequiredViewAsType(source, R.id.txt_pk_date, "field 'txt_pk_date'", TextView.class);
        target.txt_coupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txt_coupon'", TextView.class);
        target.txt_pk_oldamount = Utils.findRequiredViewAsType(source, R.id.txt_pk_oldamount, "field 'txt_pk_oldamount'", TextView.class);
        target.txt_pk_newamount = Utils.findRequiredViewAsType(source, R.id.txt_pk_newamount, "field 'txt_pk_newamount'", TextView.class);
        target.img_tj = Utils.findRequiredViewAsType(source, R.id.img_tj, "field 'img_tj'", ImageView.class);

        // Hot section: the outer layoutHot, its own ViewFlipper, and lay_hotmessage, followed by
        // six slot containers.
        target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layoutHot, "field 'layoutHot'", RelativeLayout.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.lay_hotmessage = Utils.findRequiredViewAsType(source, R.id.lay_hotmessage, "field 'lay_hotmessage'", RelativeLayout.class);
        // Slots 1 and 2 are LinearLayouts, while slots 3 to 6 are RelativeLayouts, so code that
        // casts these fields must follow these types.
        target.layHot1 = Utils.findRequiredViewAsType(source, R.id.layHot1, "field 'layHot1'", LinearLayout.class);
        target.layHot2 = Utils.findRequiredViewAsType(source, R.id.layHot2, "field 'layHot2'", LinearLayout.class);
        target.layHot3 = Utils.findRequiredViewAsType(source, R.id.layHot3, "field 'layHot3'", RelativeLayout.class);
        target.layHot4 = Utils.findRequiredViewAsType(source, R.id.layHot4, "field 'layHot4'", RelativeLayout.class);
        target.layHot5 = Utils.findRequiredViewAsType(source, R.id.layHot5, "field 'layHot5'", RelativeLayout.class);
        target.layHot6 = Utils.findRequiredViewAsType(source, R.id.layHot6, "field 'layHot6'", RelativeLayout.class);
        // Slots 1 and 2 each bind five TextViews: label, title, price, compensation and content.
        target.hotLabel1 = Utils.findRequiredViewAsType(source, R.id.hotLabel1, "field 'hotLabel1'", TextView.class);
        target.hotTitle1 = Utils.findRequiredViewAsType(source, R.id.hotTitle1, "field 'hotTitle1'", TextView.class);
        target.hotPrice1 = Utils.findRequiredViewAsType(source, R.id.hotPrice1, "field 'hotPrice1'", TextView.class);
        target.hotCompensation1 = Utils.findRequiredViewAsType(source, R.id.hotCompensation1, "field 'hotCompensation1'", TextView.class);
        target.hotContent1 = Utils.findRequiredViewAsType(source, R.id.hotContent1, "field 'hotContent1'", TextView.class);
        target.hotLabel2 = Utils.findRequiredViewAsType(source, R.id.hotLabel2, "field 'hotLabel2'", TextView.class);
        target.hotTitle2 = Utils.findRequiredViewAsType(source, R.id.hotTitle2, "field 'hotTitle2'", TextView.class);
        target.hotPrice2 = Utils.findRequiredViewAsType(source, R.id.hotPrice2, "field 'hotPrice2'", TextView.class);
        target.hotCompensation2 = Utils.findRequiredViewAsType(source, R.id.hotCompensation2, "field 'hotCompensation2'", TextView.class);
        target.hotContent2 = Utils.findRequiredViewAsType(source, R.id.hotContent2, "field 'hotContent2'", TextView.class);
        // Slots 3 to 6 each bind an ImageView in place of the label and have no compensation text,
        // giving four views per slot: image, title, price and content.
        target.hotImg3 = Utils.findRequiredViewAsType(source, R.id.hotImg3, "field 'hotImg3'", ImageView.class);
        target.hotTitle3 = Utils.findRequiredViewAsType(source, R.id.hotTitle3, "field 'hotTitle3'", TextView.class);
        target.hotPrice3 = Utils.findRequiredViewAsType(source, R.id.hotPrice3, "field 'hotPrice3'", TextView.class);
        target.hotContent3 = Utils.findRequiredViewAsType(source, R.id.hotContent3, "field 'hotContent3'", TextView.class);
        target.hotImg4 = Utils.findRequiredViewAsType(source, R.id.hotImg4, "field 'hotImg4'", ImageView.class);
        target.hotTitle4 = Utils.findRequiredViewAsType(source, R.id.hotTitle4,"field 'hotTitle4'", TextView.class);
        target.hotPrice4 = Utils.findRequiredViewAsType(source, R.id.hotPrice4, "field 'hotPrice4'", TextView.class);
        target.hotContent4 = Utils.findRequiredViewAsType(source, R.id.hotContent4, "field 'hotContent4'", TextView.class);
        target.hotImg5 = Utils.findRequiredViewAsType(source, R.id.hotImg5, "field 'hotImg5'", ImageView.class);
        target.hotTitle5 = Utils.findRequiredViewAsType(source, R.id.hotTitle5, "field 'hotTitle5'", TextView.class);
        target.hotPrice5 = Utils.findRequiredViewAsType(source, R.id.hotPrice5, "field 'hotPrice5'", TextView.class);
        target.hotContent5 = Utils.findRequiredViewAsType(source, R.id.hotContent5, "field 'hotContent5'", TextView.class);
        target.hotImg6 = Utils.findRequiredViewAsType(source, R.id.hotImg6, "field 'hotImg6'", ImageView.class);
        target.hotTitle6 = Utils.findRequiredViewAsType(source, R.id.hotTitle6, "field 'hotTitle6'", TextView.class);
        target.hotPrice6 = Utils.findRequiredViewAsType(source, R.id.hotPrice6, "field 'hotPrice6'", TextView.class);
        target.hotContent6 = Utils.findRequiredViewAsType(source, R.id.hotContent6, "field 'hotContent6'", TextView.class);

        // Gradual_linear and Gradual_img keep their capitalised names as the ids do, and are bound
        // as RelativeLayout and ImageView.
        target.Gradual_linear = Utils.findRequiredViewAsType(source, R.id.Gradual_linear,"field 'Gradual_linear'", RelativeLayout.class);
        target.Gradual_img = Utils.findRequiredViewAsType(source, R.id.Gradual_img,"field 'Gradual_img'", ImageView.class);

        // Included sub-layouts such as include_banner_view, include_return and include_bidwin are
        // kept as plain Views so that only their presence is checked.
        target.include_banner_view = Utils.findRequiredView(source, R.id.include_banner_view, "field 'include_banner_view'");

        // recyclerView is filled from R.id.recyclerview, which is distinct from the big and small
        // menu RecyclerViews bound earlier.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview,"field 'recyclerView'", RecyclerView.class);
        target.include_return = Utils.findRequiredView(source, R.id.include_return, "field 'include_return'");

        target.include_bidwin = Utils.findRequiredView(source, R.id.include_bidwin, "field 'include_bidwin'");

        // Views from the return section, a date text and two images, are looked up directly in
        // source like every other field.
        target.txt_return_date = Utils.findRequiredViewAsType(source, R.id.txt_return_date,"field 'txt_return_date'", TextView.class);
        target.img_rt_jd = Utils.findRequiredViewAsType(source, R.id.img_rt_jd,"field 'img_rt_jd'", ImageView.class);
        target.img_rt_video = Utils.findRequiredViewAsType(source, R.id.img_rt_video,"field 'img_rt_video'", ImageView.class);
        // btn_yqhy and btn_fxxy are typed as TextView, so layout buttons that extend TextView pass
        // the cast check.
        target.btn_yqhy = Utils.findRequiredViewAsType(source, R.id.btn_yqhy,"field 'btn_yqhy'", TextView.class);
        target.btn_fxxy = Utils.findRequiredViewAsType(source, R.id.btn_fxxy,"field 'btn_fxxy'", TextView.class);

        // txt_cj is the last lookup; only once it succeeds is the holder fully populated.
        target.txt_cj = Utils.findRequiredViewAsType(source, R.id.txt_cj,"field 'txt_cj'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomepageFragment.ViewHolderHead target = this.holder;
        // A null holder means the bindings were already released, so a repeated call throws
        // instead of being ignored.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // holder is cleared first, so the guard above rejects any later or nested call even
            // while fields are still being nulled.
            this.holder = null;
            // Each field set in the constructor is nulled here. A field bound but not nulled would
            // keep the old view alive through the holder.
            target.double_package_listview = null;
            target.homepage_package_listview = null;
            target.listview_team = null;
            target.loopViewpager = null;
            target.bottomScaleLayout = null;
            target.loop_top_appmenu_viewpager = null;
            target.bottom_top_appmenu_layout = null;
            target.loop_viewpager_xr = null;
            target.loop_viewpager_jc = null;
            target.recyclerViewBigMenu = null;
            target.recyclerViewSmallMenu = null;
            target.loop_viewpager_middle_t = null;
            target.loop_viewpager_middle_b = null;
            target.jz_video = null;
            target.linear_double_package = null;
            target.linear_package = null;
            target.linear_team = null;

            // Nulls the tab entries, the discount strip and the extra-package card, in the same
            // order as the lookups.
            target.linear_pak = null;
            target.txt_pak = null;
            target.line_view_pak = null;
            target.linear_double_pak = null;
            target.txt_double_pak = null;
            target.line_view_double_pak = null;
            target.linear_tem = null;
            target.txt_tem = null;
            target.line_view_tm = null;
            target.relay_ly = null;
            target.txt_discountDay = null;
            target.txt_discountAmount = null;
            target.view_strike = null;
            target.layAppextrapackage = null;
            target.packageName = null;
            target.txt_Amount = null;
            target.txt_compensateAmount = null;
            target.txt_compensateAmountMsg = null;

            // Nulls the avatar block, the appraisal block and the three camelCase containers.
            target.page_icon = null;
            target.txt_times = null;
            target.txt_hitchance = null;
            target.txt_bidrate_msg = null;
            target.lay_labs = null;

            target.txt_appraise_count = null;
            target.txt_appraise_rate = null;
            target.lay_hotappraise = null;
            target.viewFlipperAppraise = null;

            target.linearYingdao = null;
            target.linearFenqi = null;
            target.linearGongpai = null;

            // Nulls the six LinearLayout entries and the discount package card, including img_tj.
            target.linear_hpxh = null;
            target.linear_njdb = null;
            target.linear_wpzhp = null;
            target.linear_hczdp = null;
            target.linear_wzcx = null;
            target.linear_bssq = null;

            target.lay_discountpackage = null;
            target.txt_pk_title = null;
            target.txt_pk_tag = null;
            target.txt_pk_compenstate_amount = null;
            target.txt_pk_date = null;
            target.txt_coupon = null;
            target.txt_pk_oldamount = null;
            target.txt_pk_newamount = null;
            target.img_tj = null;

            // Nulls the hot section's outer layout and flipper, then lay_hotmessage and the six
            // slot containers.
            target.layoutHot = null;
            target.viewFlipper = null;

            target.lay_hotmessage = null;
            target.layHot1 = null;
            target.layHot2 = null;
            target.layHot3 = null;
            target.layHot4 = null;
            target.layHot5 = null;
            target.layHot6 = null;
            // Nulls the per-slot views: five per slot for slots 1 and 2, and four per slot for
            // slots 3 to 6.
            target.hotLabel1 = null;
            target.hotTitle1 = null;
            target.hotPrice1 = null;

            target.hotCompensation1 = null;
            target.hotContent1 = null;
            target.hotLabel2 = null;
            target.hotTitle2 = null;
            target.hotPrice2 = null;
            target.hotCompensation2 = null;
            target.hotContent2 = null;
            target.hotImg3 = null;
            target.hotTitle3 = null;
            target.hotPrice3 = null;

            target.hotContent3 = null;
            target.hotImg4 = null;
            target.hotTitle4 = null;
            target.hotPrice4 = null;
            target.hotContent4 = null;
            target.hotImg5 = null;
            target.hotTitle5 = null;
            target.hotPrice5 = null;
            target.hotContent5 = null;
            target.hotImg6 = null;

            target.hotTitle6 = null;
            target.hotPrice6 = null;
            target.hotContent6 = null;

            // Nulls the remaining views: the gradient views, the included sub-layouts,
            // recyclerView, the return-section views, the two text buttons and txt_cj.
            target.Gradual_linear = null;
            target.Gradual_img = null;

            target.include_banner_view = null;
            target.recyclerView = null;
            target.include_return = null;
            target.include_bidwin = null;
            target.txt_return_date = null;
            target.img_rt_jd = null;
            target.img_rt_video = null;

            target.btn_yqhy = null;
            target.btn_fxxy = null;
            target.txt_cj = null;
        }
    }
}
