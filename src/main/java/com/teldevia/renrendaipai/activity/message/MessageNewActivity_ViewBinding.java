package com.teldevia.renrendaipai.activity.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class MessageNewActivity_ViewBinding implements Unbinder {
    private MessageNewActivity target;

    private View backView;
    private View goView;

    @UiThread
    public MessageNewActivity_ViewBinding(MessageNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageNewActivity_ViewBinding(final MessageNewActivity target, View source) {
        this.target = target;

        target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
        target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
        View backView = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onClick'");
        target.toorbarLayoutMainBack = Utils.castView(backView, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
        View goView = Utils.findRequiredView(source, R.id.toorbar_txt_go, "field 'toorbarTxtGo' and method 'onClick'");
        target.toorbarTxtGo = Utils.castView(goView, R.id.toorbar_txt_go, "field 'toorbarTxtGo'", TextView.class);
        this.goView = goView;
        goView.setOnClickListener(new DebouncingOnClickListener()
                {

                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }



        );


        target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
        target.radiobuttonOrder = Utils.findRequiredViewAsType(source, R.id.radiobutton_order, "field 'radiobuttonOrder'", RadioButton.class);
        target.radiobuttonActive = Utils.findRequiredViewAsType(source, R.id.radiobutton_active, "field 'radiobuttonActive'", RadioButton.class);
        target.messageFragmentRadioGroup = Utils.findRequiredViewAsType(source, R.id.messageFragment_radioGroup, "field 'messageFragmentRadioGroup'", RadioGroup.class);
        target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
        target.relayTop = Utils.findRequiredViewAsType(source, R.id.relay_top, "field 'relayTop'", RelativeLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.txt_active_num = Utils.findRequiredViewAsType(source, R.id.txt_active_num, "field 'txt_active_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginImgGoback = null;
        target.loginTxtGoback = null;
        target.toorbarLayoutMainBack = null;
        target.toorbarTxtMainTitle = null;
        target.toorbarTxtGo = null;
        target.activityMainToolbar = null;
        target.radiobuttonOrder = null;
        target.radiobuttonActive = null;
        target.messageFragmentRadioGroup = null;
        target.imgLine = null;
        target.relayTop = null;
        target.content = null;
        target.txt_active_num = null;


        backView.setOnClickListener(null);
        backView = null;

        goView.setOnClickListener(null);
        goView = null;

    }
}
