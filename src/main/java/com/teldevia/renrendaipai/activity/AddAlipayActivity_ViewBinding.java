/*
 * Connects the fields of an AddAlipayActivity to the views of its layout and sends clicks on four
 * of them to the activity's single onViewClicked method, which tells them apart by the clicked
 * view. The constructor looks up each view under source by its id and stores it in the target's
 * field. The views that also get a click handler are kept in this object's own fields. unbind
 * reverses this by clearing the target's view fields and detaching the four listeners, and it may
 * be called only once per binding.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;

public class AddAlipayActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private AddAlipayActivity target;

    /**
     * These are the views that carry a click listener, held only so unbind can remove the listener
     * again; the other bound views need no such reference.
     */
    private View viewTxtVoiceSms;
    private View viewToorbarLayoutMainBack;
    private View viewCompensionmoneySubmitBtn;
    private View viewRegistBtnGetcode;

    @UiThread
    public AddAlipayActivity_ViewBinding(AddAlipayActivity target) {
        // Binding against the window's decor view means every id is searched in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAlipayActivity_ViewBinding(final AddAlipayActivity target, View source) {
        this.target = target;

        View view;
        // For clickable views the lookup and the field assignment are split, so the same View
        // reference can be stored here and given a listener. The message names both the field and
        // the method, for the error reported if the id is not found.
        view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
        target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
        viewToorbarLayoutMainBack = view;
        // Every wired view goes through the same target.onViewClicked, passing the clicked view so
        // the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are assigned straight from source and are not remembered
        // by the binding.
        target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
        target.compensionmoney_alipay_name = Utils.findRequiredViewAsType(source, R.id.compensionmoney_alipay_name, "field 'compensionmoney_alipay_name'", ClearEditText.class);
        target.compensionmoney_alipay_realname = Utils.findRequiredViewAsType(source, R.id.compensionmoney_alipay_realname, "field 'compensionmoney_alipay_realname'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.regist_btn_getcode, "field 'regist_btn_getcode' and method 'onViewClicked'");
        target.regist_btn_getcode = Utils.castView(view, R.id.regist_btn_getcode, "field 'regist_btn_getcode'", Button.class);
        viewRegistBtnGetcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.compensionmoney_alipay_phone = Utils.findRequiredViewAsType(source, R.id.compensionmoney_alipay_phone, "field 'compensionmoney_alipay_phone'", ClearEditText.class);
        target.compensionmoney_alipay_code = Utils.findRequiredViewAsType(source, R.id.compensionmoney_alipay_code, "field 'compensionmoney_alipay_code'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.compensionmoney_submit_btn, "field 'compensionmoney_submit_btn' and method 'onViewClicked'");
        target.compensionmoney_submit_btn = Utils.castView(view, R.id.compensionmoney_submit_btn, "field 'compensionmoney_submit_btn'", Button.class);
        viewCompensionmoneySubmitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_voice_sms, "field 'txt_voice_sms' and method 'onViewClicked'");
        target.txt_voice_sms = Utils.castView(view, R.id.txt_voice_sms, "field 'txt_voice_sms'", TextView.class);
        viewTxtVoiceSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAlipayActivity target = this.target;
        // A cleared target marks a binding that was already unbound, so a repeated call fails
        // instead of touching stale views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toorbar_layout_main_back = null;
        target.toorbar_txt_main_title = null;
        target.compensionmoney_alipay_name = null;
        target.compensionmoney_alipay_realname = null;
        target.regist_btn_getcode = null;
        target.compensionmoney_alipay_phone = null;
        target.compensionmoney_alipay_code = null;
        target.compensionmoney_submit_btn = null;
        target.txt_voice_sms = null;
        target.progressbar = null;

        // Each anonymous listener captures target, so leaving them on the views would keep the
        // activity reachable from its views after unbinding.
        viewToorbarLayoutMainBack.setOnClickListener(null);
        viewToorbarLayoutMainBack = null;
        viewRegistBtnGetcode.setOnClickListener(null);
        viewRegistBtnGetcode = null;
        viewCompensionmoneySubmitBtn.setOnClickListener(null);
        viewCompensionmoneySubmitBtn = null;
        viewTxtVoiceSms.setOnClickListener(null);
        viewTxtVoiceSms = null;
    }

}
