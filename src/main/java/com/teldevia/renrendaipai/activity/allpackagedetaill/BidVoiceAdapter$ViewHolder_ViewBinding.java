/*
 * Fills each view field of a BidVoiceAdapter.ViewHolder from its row view, and clears those fields
 * again in unbind. ButterKnife.bind in the holder's constructor finds this class by its name and
 * runs the constructor once per holder. The binding holds the target only until the first unbind,
 * so unbind can run successfully only once.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;

public class BidVoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BidVoiceAdapter.ViewHolder target;

    /**
     * Looks up each id under source and casts the view to the field's type. The lookup throws if
     * an id is missing or the view has another class, so the row layout must keep all twelve ids
     * with matching view types.
     */
    @UiThread
    public BidVoiceAdapter$ViewHolder_ViewBinding(BidVoiceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgHead = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", AvatarImageView.class);
        target.txtName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtMoney = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
        target.txtContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        target.txt_teamname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_teamname, "field 'txt_teamname'", TextView.class);
        target.txt_time = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
        target.ratingBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", StarRatingBar.class);
        // view_line is kept as a plain View, so only the id's presence is checked, not the view's
        // class.
        target.view_line = butterknife.internal.Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.img_video_pic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_video_pic, "field 'img_video_pic'", ImageView.class);
        target.lay_video = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lay_video, "field 'lay_video'", FrameLayout.class);
        target.txt_zan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_zan, "field 'txt_zan'", TextView.class);
        target.img_zan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BidVoiceAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before nulling the fields means a second unbind fails the null check
        // above instead of running again.
        this.target = null;

        // Nulling every field releases the holder's references to its views, even if the holder
        // itself lives on.
        target.imgHead = null;
        target.txtName = null;
        target.txtMoney = null;
        target.txtContent = null;
        target.txt_teamname = null;
        target.txt_time = null;
        target.ratingBar = null;
        target.view_line = null;
        target.img_video_pic = null;
        target.lay_video = null;
        target.txt_zan = null;
        target.img_zan = null;
    }
}
