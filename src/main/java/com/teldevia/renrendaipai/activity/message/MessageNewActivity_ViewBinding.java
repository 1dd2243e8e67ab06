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

        target.loginImgGoback = Utils.f(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
        target.loginTxtGoback = Utils.f(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
        View backView = Utils.e(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onClick'");
        target.toorbarLayoutMainBack = Utils.c(backView, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        target.toorbarTxtMainTitle = Utils.f(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
        View goView = Utils.e(source, R.id.toorbar_txt_go, "field 'toorbarTxtGo' and method 'onClick'");
        target.toorbarTxtGo = Utils.c(goView, R.id.toorbar_txt_go, "field 'toorbarTxtGo'", TextView.class);
        this.goView = goView;
        goView.setOnClickListener(new DebouncingOnClickListener()
                {

                    @Override
                    public void a(View v) {
                        target.onClick(v);
                    }
                }



        );


        target.activityMainToolbar = Utils.f(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
        target.radiobuttonOrder = Utils.f(source, R.id.radiobutton_order, "field 'radiobuttonOrder'", RadioButton.class);
        target.radiobuttonActive = Utils.f(source, R.id.radiobutton_active, "field 'radiobuttonActive'", RadioButton.class);
        target.messageFragmentRadioGroup = Utils.f(source, R.id.messageFragment_radioGroup, "field 'messageFragmentRadioGroup'", RadioGroup.class);
        target.imgLine = Utils.f(source, R.id.img_line, "field 'imgLine'", ImageView.class);
        target.relayTop = Utils.f(source, R.id.relay_top, "field 'relayTop'", RelativeLayout.class);
        target.content = Utils.f(source, R.id.content, "field 'content'", FrameLayout.class);
        target.txt_active_num = Utils.f(source, R.id.txt_active_num, "field 'txt_active_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void a() {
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
