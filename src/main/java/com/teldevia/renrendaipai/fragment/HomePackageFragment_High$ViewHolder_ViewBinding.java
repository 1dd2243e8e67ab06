/*
 * Fills every view field of HomePackageFragment_High.ViewHolder from a root view, and empties
 * those fields again later. The constructor looks up each field's view by its resource id under
 * source and stores it in the holder, casting it where the field has a specific type. unbind then
 * sets the same fields back to null. ButterKnife.bind(holder, view) finds this class by its name.
 * The holder reference kept between the two calls is what lets unbind succeed only once.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.teldevia.renrendaipai.R;

/**
 * The field list in the constructor and the one in unbind must stay identical. A field added to
 * only one list would be bound but never released, or cleared without ever being set.
 */
public class HomePackageFragment_High$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    private HomePackageFragment_High.ViewHolder holder;

    /**
     * Must run on the main thread. Utils.findRequiredView throws IllegalStateException when source
     * has no view with the id. The AsType variant also throws when the view is not of the
     * requested class, so the first missing or mistyped view stops all later assignments.
     */
    @UiThread
    public HomePackageFragment_High$ViewHolder_ViewBinding(HomePackageFragment_High.ViewHolder holder, View source) {
        this.holder = holder;

        // The quoted field name is used only to build the exception message if the lookup fails.
        holder.txt_pk_title = Utils.findRequiredViewAsType(source, R.id.txt_pk_title, "field 'txt_pk_title'", TextView.class);
        holder.txt_pk_tag = Utils.findRequiredViewAsType(source, R.id.txt_pk_tag, "field 'txt_pk_tag'", TextView.class);
        holder.txt_pk_compenstate_amount = Utils.findRequiredViewAsType(source, R.id.txt_pk_compenstate_amount, "field 'txt_pk_compenstate_amount'", TextView.class);
        holder.txt_pk_date = Utils.findRequiredViewAsType(source, R.id.txt_pk_date, "field 'txt_pk_date'", TextView.class);
        holder.txt_coupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txt_coupon'", TextView.class);
        holder.txt_pk_oldamount = Utils.findRequiredViewAsType(source, R.id.txt_pk_oldamount, "field 'txt_pk_oldamount'", TextView.class);
        holder.txt_pk_newamount = Utils.findRequiredViewAsType(source, R.id.txt_pk_newamount, "field 'txt_pk_newamount'", TextView.class);
        holder.lay_discountpackage = Utils.findRequiredViewAsType(source, R.id.lay_discountpackage, "field 'lay_discountpackage'", RelativeLayout.class);
        // Stored as a plain View with no cast because the field is declared as View. It is the
        // container that bindFriendSamePackage shows, hides and makes clickable.
        holder.include_friend_amepackage = Utils.findRequiredView(source, R.id.include_friend_amepackage, "field 'include_friend_amepackage'");
        holder.packageName = Utils.findRequiredViewAsType(source, R.id.packageName, "field 'packageName'", TextView.class);
        // The layout must place a SquareAvatarImageView, or a subclass of it, at this id, or the
        // cast check fails.
        holder.page_icon = Utils.findRequiredViewAsType(source, R.id.page_icon, "field 'page_icon'", SquareAvatarImageView.class);
        holder.txt_hitchance = Utils.findRequiredViewAsType(source, R.id.txt_hitchance, "field 'txt_hitchance'", TextView.class);
        holder.txt_Amount = Utils.findRequiredViewAsType(source, R.id.txt_Amount, "field 'txt_Amount'", TextView.class);
        holder.txt_compensateAmount = Utils.findRequiredViewAsType(source, R.id.txt_compensateAmount, "field 'txt_compensateAmount'", TextView.class);
        holder.txt_times = Utils.findRequiredViewAsType(source, R.id.txt_times, "field 'txt_times'", TextView.class);
        holder.txt_bidrate_msg = Utils.findRequiredViewAsType(source, R.id.txt_bidrate_msg, "field 'txt_bidrate_msg'", TextView.class);
        holder.amount_old = Utils.findRequiredViewAsType(source, R.id.amount_old, "field 'amount_old'", TextView.class);
        holder.amount_new = Utils.findRequiredViewAsType(source, R.id.amount_new, "field 'amount_new'", TextView.class);
        holder.txt_compensate_coupon = Utils.findRequiredViewAsType(source, R.id.txt_compensate_coupon, "field 'txt_compensate_coupon'", TextView.class);
        holder.txt_coupen_date = Utils.findRequiredViewAsType(source, R.id.txt_coupen_date, "field 'txt_coupen_date'", TextView.class);
        holder.linear_coupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linear_coupon'", LinearLayout.class);
        holder.txt_tagFlag = Utils.findRequiredViewAsType(source, R.id.txt_tagFlag, "field 'txt_tagFlag'", TextView.class);
        holder.relay_package = Utils.findRequiredViewAsType(source, R.id.relay_package, "field 'relay_package'", RelativeLayout.class);
        holder.line_horizontal = Utils.findRequiredView(source, R.id.line_horizontal, "field 'line_horizontal'");
        // Also an uncast View; bindBestCombination toggles its visibility to show or hide the
        // whole best-combination card.
        holder.include_bestcombination = Utils.findRequiredView(source, R.id.include_bestcombination, "field 'include_bestcombination'");
        holder.txt_best_month = Utils.findRequiredViewAsType(source, R.id.txt_best_month, "field 'txt_best_month'", TextView.class);
        holder.txt_best_zjdp = Utils.findRequiredViewAsType(source, R.id.txt_best_zjdp, "field 'txt_best_zjdp'", TextView.class);
        holder.txt_best_pkname = Utils.findRequiredViewAsType(source, R.id.txt_best_pkname, "field 'txt_best_pkname'", TextView.class);
        holder.txt_best_packageTag = Utils.findRequiredViewAsType(source, R.id.txt_best_packageTag, "field 'txt_best_packageTag'", TextView.class);
        holder.txt_best_agname = Utils.findRequiredViewAsType(source, R.id.txt_best_agname, "field 'txt_best_agname'", TextView.class);
        holder.txt_best_xsdj = Utils.findRequiredViewAsType(source, R.id.txt_best_xsdj, "field 'txt_best_xsdj'", TextView.class);
        holder.txt_best_agentTag = Utils.findRequiredViewAsType(source, R.id.txt_best_agentTag, "field 'txt_best_agentTag'", TextView.class);
        holder.txt_best_strategyName = Utils.findRequiredViewAsType(source, R.id.txt_best_strategyName, "field 'txt_best_strategyName'", TextView.class);
        holder.txt_best_strategyTag = Utils.findRequiredViewAsType(source, R.id.txt_best_strategyTag, "field 'txt_best_strategyTag'", TextView.class);
        holder.txt_best_money = Utils.findRequiredViewAsType(source, R.id.txt_best_money, "field 'txt_best_money'", TextView.class);
        holder.txt_best_xd = Utils.findRequiredViewAsType(source, R.id.txt_best_xd, "field 'txt_best_xd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the field can be cleared before the views are.
        HomePackageFragment_High.ViewHolder holder = this.holder;
        // A second unbind finds null here and throws instead of silently doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Nulling every field lets the views be garbage-collected even while the holder object
        // itself is still referenced.
        holder.txt_pk_title = null;
        holder.txt_pk_tag = null;
        holder.txt_pk_compenstate_amount = null;
        holder.txt_pk_date = null;
        holder.txt_coupon = null;
        holder.txt_pk_oldamount = null;
        holder.txt_pk_newamount = null;
        holder.lay_discountpackage = null;
        holder.include_friend_amepackage = null;
        holder.packageName = null;
        holder.page_icon = null;
        holder.txt_hitchance = null;
        holder.txt_Amount = null;
        holder.txt_compensateAmount = null;
        holder.txt_times = null;
        holder.txt_bidrate_msg = null;
        holder.amount_old = null;
        holder.amount_new = null;
        holder.txt_compensate_coupon = null;
        holder.txt_coupen_date = null;
        holder.linear_coupon = null;
        holder.txt_tagFlag = null;
        holder.relay_package = null;
        holder.line_horizontal = null;
        holder.include_bestcombination = null;
        holder.txt_best_month = null;
        holder.txt_best_zjdp = null;
        holder.txt_best_pkname = null;
        holder.txt_best_packageTag = null;
        holder.txt_best_agname = null;
        holder.txt_best_xsdj = null;
        holder.txt_best_agentTag = null;
        holder.txt_best_strategyName = null;
        holder.txt_best_strategyTag = null;
        holder.txt_best_money = null;
        holder.txt_best_xd = null;
    }
}
