/*
 * Connects SelectBidActivityCopy to its layout. Each view field is looked up by id in a source
 * view and cast to its declared type, and an exception naming the field is thrown if the view is
 * missing or has another type. The five clickable views get listeners that forward to the
 * activity's onViewClicked, and they are kept in fields so unbind can detach them. unbind clears
 * the activity's view fields and listeners and may run only once; a second call throws.
 */
package com.teldevia.renrendaipai.activity.select_bid;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;

/**
 * Holds the bound activity until unbind clears it.
 */
public class SelectBidActivityCopy_ViewBinding implements Unbinder {
    private SelectBidActivityCopy target;

    /**
     * Click targets, kept only so unbind can remove their listeners.
     */
    private View viewToorbarBack;
    private View viewKaptcha;
    private View viewGetCode;
    private View viewSubmit;
    private View viewCreateBid;

    /**
     * Binds against the activity's window decor view, so the content view must already be set when
     * this runs.
     */
    @UiThread
    public SelectBidActivityCopy_ViewBinding(SelectBidActivityCopy target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBidActivityCopy_ViewBinding(final SelectBidActivityCopy target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
        target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
        // Views with click handlers are first found as plain Views, so one reference can be cast
        // into the field, stored for unbinding and given a listener.
        View viewToorbarBack = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
        target.toorbarLayoutMainBack = Utils.castView(viewToorbarBack, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
        this.viewToorbarBack = viewToorbarBack;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a reset
        // posted to the main thread runs, so a rapid double tap reaches onViewClicked only once.
        viewToorbarBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
        target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
        target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
        target.txtCardNum = Utils.findRequiredViewAsType(source, R.id.txt_card_num, "field 'txtCardNum'", ClearEditText.class);
        target.imgloginName = Utils.findRequiredViewAsType(source, R.id.imglogin_name, "field 'imgloginName'", ImageView.class);
        target.resetPwdPhonenum = Utils.findRequiredViewAsType(source, R.id.reset_pwd_phonenum, "field 'resetPwdPhonenum'", ClearEditText.class);
        target.txCode = Utils.findRequiredViewAsType(source, R.id.tx_code, "field 'txCode'", ImageView.class);
        // The captcha image is clickable so that a tap can fetch a new captcha, or a new session
        // when none exists.
        View viewKaptcha = Utils.findRequiredView(source, R.id.kaptcha_img, "field 'kaptchaImg' and method 'onViewClicked'");
        target.kaptchaImg = Utils.castView(viewKaptcha, R.id.kaptcha_img, "field 'kaptchaImg'", ImageView.class);
        this.viewKaptcha = viewKaptcha;
        viewKaptcha.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtKaptchaCode = Utils.findRequiredViewAsType(source, R.id.txt_kaptcha_code, "field 'txtKaptchaCode'", ClearEditText.class);
        target.layoutChaptCood = Utils.findRequiredViewAsType(source, R.id.layout_chapt_cood, "field 'layoutChaptCood'", RelativeLayout.class);
        target.yzmSms = Utils.findRequiredViewAsType(source, R.id.yzm_sms, "field 'yzmSms'", ImageView.class);
        View viewGetCode = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
        target.btnGetcode = Utils.castView(viewGetCode, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
        this.viewGetCode = viewGetCode;
        viewGetCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", ClearEditText.class);
        View viewSubmit = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(viewSubmit, R.id.submit_btn, "field 'submitBtn'", Button.class);
        this.viewSubmit = viewSubmit;
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
        View viewCreateBid = Utils.findRequiredView(source, R.id.txt_creatbid, "field 'txtCreatbid' and method 'onViewClicked'");
        target.txtCreatbid = Utils.castView(viewCreateBid, R.id.txt_creatbid, "field 'txtCreatbid'", TextView.class);
        this.viewCreateBid = viewCreateBid;
        viewCreateBid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Guarded by the target field: the first call nulls it, so a repeat call throws
     * IllegalStateException instead of touching cleared views.
     */
    @Override
    @CallSuper
    public void unbind() {
        SelectBidActivityCopy target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to every bound view.
        target.loginImgGoback = null;
        target.loginTxtGoback = null;
        target.toorbarLayoutMainBack = null;
        target.toorbarTxtMainTitle = null;
        target.activityMainToolbar = null;
        target.imgCard = null;
        target.txtCardNum = null;
        target.imgloginName = null;
        target.resetPwdPhonenum = null;
        target.txCode = null;
        target.kaptchaImg = null;
        target.txtKaptchaCode = null;
        target.layoutChaptCood = null;
        target.yzmSms = null;
        target.btnGetcode = null;
        target.phoneCode = null;
        target.submitBtn = null;
        target.txtTips = null;
        target.txtCreatbid = null;

        // Listeners are removed before the stored views are released, so those views no longer
        // reach the activity through the forwarding callbacks.
        viewToorbarBack.setOnClickListener(null);
        viewToorbarBack = null;
        viewKaptcha.setOnClickListener(null);
        viewKaptcha = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewCreateBid.setOnClickListener(null);
        viewCreateBid = null;
    }
}
