package com.teldevia.renrendaipai.activity.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

public class MyCouponNewActivity_ViewBinding implements Unbinder {
    private MyCouponNewActivity target;

    private View backView;
    private View goView;

    @UiThread
    public MyCouponNewActivity_ViewBinding(MyCouponNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponNewActivity_ViewBinding(final MyCouponNewActivity target, View source) {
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
        View goView = Utils.findRequiredView(source, R.id.toorbar_txt_imggo, "field 'toorbarTxtImggo' and method 'onClick'");
        target.toorbarTxtImggo = Utils.castView(goView, R.id.toorbar_txt_imggo, "field 'toorbarTxtImggo'", ImageView.class);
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
        target.lineIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'lineIndicator'", TabIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginImgGoback = null;
        target.loginTxtGoback = null;
        target.toorbarLayoutMainBack = null;
        target.toorbarTxtMainTitle = null;
        target.toorbarTxtImggo = null;
        target.activityMainToolbar = null;
        target.lineIndicator = null;
        target.viewpager = null;


        backView.setOnClickListener(null);
        backView = null;

        goView.setOnClickListener(null);
        goView = null;

    }
}
