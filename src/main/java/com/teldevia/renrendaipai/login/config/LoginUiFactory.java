/*
 * Builds the two UnifyUiConfig layouts for the one-tap login page: a full-screen page and a
 * dialog. Each method first creates its custom views, then hands every text, colour, size, offset
 * and resource name to a UnifyUiConfig.Builder and finishes with build. Both methods add an
 * inflated custom_other_login block. Its button opens LoginActivity and then closes the one-tap
 * page through the shared DSLApplication.quickLogin object. The dialog also adds a close icon that
 * only closes the page. Nothing is cached, so every call inflates fresh views and builds a new
 * config.
 */
package com.teldevia.renrendaipai.login.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;

/**
 * Holds no state; the two static factories do not depend on each other.
 */
public class LoginUiFactory {
    /**
     * 创建全屏登录UI配置
     */
    public static UnifyUiConfig createFullScreenLoginConfig(final Context context) {
        // Inflated with a null parent, so the layout root's own layout attributes are dropped and
        // the params set below are the only ones it has.
        RelativeLayout otherLogin = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.custom_other_login, null);
        // The width is 300 dp, the same number passed to setLoginBtnWidth below, and the height
        // wraps the content.
        RelativeLayout.LayoutParams layoutParamsOtherLogin = new RelativeLayout.LayoutParams(
                DensityUtils.dpToPx(context, 300),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only the top margin is non-zero. Its 320 dp is larger than every top offset given to the
        // builder for logo, number, slogan and button (50, 155, 200, 250).
        layoutParamsOtherLogin.setMargins(0, DensityUtils.dpToPx(context, 320), 0, DensityUtils.dpToPx(context, 0));
        // Centred horizontally and pinned to the parent's top, so the margin above is measured
        // from the top edge.
        layoutParamsOtherLogin.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsOtherLogin.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        otherLogin.setLayoutParams(layoutParamsOtherLogin);
        // btn_other must exist in custom_other_login; otherwise findViewById returns null and the
        // setOnClickListener call throws.
        Button button = otherLogin.findViewById(R.id.btn_other);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // VdsAgent.onClick receives the listener and the view before the click is handled.
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(context, LoginActivity.class);
                // context may be a non-Activity context here, and starting an activity from one
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Runs after startActivity, so the one-tap page closes only once the launch has
                // been requested; DSLApplication.quickLogin must already be set when this runs.
                DSLApplication.quickLogin.quitActivity();
            }
        });
        // Builder chain for the full-screen page. The status bar and navigation bar get the same
        // colour value with a white title, and the logo is shown. The privacy checkbox is visible
        // and starts unchecked through setPrivacyState(false). Both protocol links come from
        // ApiUrls. The custom view built above joins the page through addCustomView under the tag
        // relative, so it must be fully set up before this chain runs.
        return new UnifyUiConfig.Builder()
                // 状态栏：背景颜色
                .setStatusBarColor(Color.parseColor("#353A48"))
                // 状态栏：字体颜色-深色
                .setStatusBarDarkColor(false)
                // 导航栏：标题
                .setNavigationTitle("登录")
                // 导航栏：标题颜色
                .setNavigationTitleColor(Color.WHITE)
                // 导航栏：背景色
                .setNavigationBackgroundColor(Color.parseColor("#353A48"))
                // 导航栏：照片
                .setNavigationIcon("delete")
                // 导航栏：照片宽度
                .setNavigationBackIconWidth(20)
                // 导航栏：照片高度
                .setNavigationBackIconHeight(20)
                // 导航栏：隐藏
                .setHideNavigation(false)
                // logo：资源名称
                .setLogoIconName("login_launcher")
                // logo：宽度
                .setLogoWidth(80)
                // logo：高度
                .setLogoHeight(80)
                // logo：偏移的X坐标
                .setLogoXOffset(0)
                // logo：据顶部距离
                .setLogoTopYOffset(50)
                // logo：显示
                .setHideLogo(false)
                // 号码：字体颜色
                .setMaskNumberColor(Color.parseColor("#333333"))
                // 号码：字体大小 vp单位
                .setMaskNumberSize(24)
                // 号码：水平偏移量
                .setMaskNumberXOffset(0)
                // 号码：据顶部距离
                .setMaskNumberTopYOffset(155)
                // 号码：据底部距离
                .setMaskNumberBottomYOffset(0)
                // 支持登录：字体大小 vp单位
                .setSloganSize(14)
                // 支持登录：字体颜色
                .setSloganColor(Color.parseColor("#999999"))
                // 支持登录：水平偏移量
                .setSloganXOffset(0)
                // 支持登录：据顶部距离
                .setSloganTopYOffset(200)
                // 支持登录：据底部距离
                .setSloganBottomYOffset(0)
                // 一键登录按钮：名称
                .setLoginBtnText("一键登录")
                // 一键登录按钮：字体颜色
                .setLoginBtnTextColor(Color.WHITE)
                // 一键登录按钮：背景资源名称
                .setLoginBtnBackgroundRes("login_button_style_1")
                // 一键登录按钮：宽
                .setLoginBtnWidth(300)
                // 一键登录按钮：高
                .setLoginBtnHeight(45)
                // 一键登录按钮：字体大小
                .setLoginBtnTextSize(17)
                // 一键登录按钮：水平偏移量
                .setLoginBtnXOffset(0)
                // 一键登录按钮：据顶部距离
                .setLoginBtnTopYOffset(250)
                // 一键登录按钮：据底部距离
                .setLoginBtnBottomYOffset(0)
                // 二次协议：开头文字
                .setPrivacyTextStart("点击登录即表示已阅读并同意")
                // 二次协议：标题
                .setProtocolText("注册协议")
                // 二次协议：链接地址
                .setProtocolLink(ApiUrls.agreementRegisterPageUrl)
                // 二次协议：第二个标题
                .setProtocol2Text("隐私协议")
                // 二次协议：第二个链接地址
                .setProtocol2Link(ApiUrls.privacyPolicyPageUrl)
                // 二次协议：文本颜色
                .setPrivacyTextColor(Color.parseColor("#888888"))
                // 二次协议：协议颜色
                .setPrivacyProtocolColor(Color.parseColor("#33A0FF"))
                // 二次协议：勾选框隐藏
                .setHidePrivacyCheckBox(false)
                // 二次协议：是否默认勾选
                .setPrivacyState(false)
                // 二次协议：字号
                .setPrivacySize(11)
                // 二次协议：右边距偏移量
                .setPrivacyMarginRight(20)
                // 二次协议：据底部距离
                .setPrivacyBottomYOffset(20)
                // 二次协议：是否居中
                .setPrivacyTextGravityCenter(true)
                // 二次协议：勾选框-选中资源
                .setCheckedImageName("radio_check")
                // 二次协议：勾选框-没有选中资源
                .setUnCheckedImageName("radio_uncheck")
                // 二次协议：勾选框-位置
                .setCheckBoxGravity(Gravity.TOP)
                // 二次协议：标题
                .setProtocolPageNavTitle("服务协议")
                // 增加其他登录
                .addCustomView(otherLogin, "relative", 0, null)
                // 完成
                .build(context);
    }

    /**
     * 创建弹窗登录UI配置
     */
    public static UnifyUiConfig createDialogLoginConfig(final Activity activity) {
        //自定义关闭授权页的按钮
        ImageView closeImageView = new ImageView(activity);
        // Custom close control: FIT_XY stretches the image to the 15 dp square set below, and the
        // transparent background leaves only the image visible.
        closeImageView.setImageResource(R.mipmap.del_x);
        closeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        closeImageView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(activity, 15),
                DensityUtils.dpToPx(activity, 15));
        closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
        // These margins are plain pixel values, while the size above goes through dpToPx, so their
        // on-screen distance depends on screen density.
        closeLayoutParams.topMargin = 30;
        closeLayoutParams.rightMargin = 30;
        closeImageView.setLayoutParams(closeLayoutParams);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only closes the one-tap page; unlike the other-login button, it starts no
                // activity.
                DSLApplication.quickLogin.quitActivity();
            }
        });

        // Same block and button as the full-screen page, but placed 150 dp from the top instead of
        // 320, in line with the smaller top offsets this dialog passes to the builder (5, 40, 90).
        RelativeLayout otherLogin = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.custom_other_login, null);
        RelativeLayout.LayoutParams layoutParamsOtherLogin = new RelativeLayout.LayoutParams(
                DensityUtils.dpToPx(activity, 300),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsOtherLogin.setMargins(0, DensityUtils.dpToPx(activity, 150), 0, DensityUtils.dpToPx(activity, 0));
        layoutParamsOtherLogin.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsOtherLogin.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        otherLogin.setLayoutParams(layoutParamsOtherLogin);
        Button button = otherLogin.findViewById(R.id.btn_other);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                DSLApplication.quickLogin.quitActivity();
            }
        });

        //获取屏幕的宽高
        WindowManager manager = activity.getWindow().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Screen height from DensityUtils.getScreenHeight, passed as the second argument of
        // setDialogMode below.
        int heightDp = DensityUtils.getScreenHeight(activity);
        // Builder chain for the dialog. A background image is set, the title is a single space,
        // and the navigation colour #00000000 has alpha 0, so it is fully transparent. The default
        // back icon gets zero width and height, and the logo is hidden. The privacy box starts
        // checked through setPrivacyState(true), the opposite of the full-screen page.
        // closeImageView goes into the title bar through POSITION_IN_TITLE_BAR, and build uses the
        // application context although the views were created with the activity.
        return new UnifyUiConfig.Builder()
                //授权页背景
                .setBackgroundImage("yd_dialog_bg")
                //导航栏：标题
                .setNavigationTitle(" ")
                //导航栏：标题颜色
                .setNavigationTitleColor(Color.parseColor("#ffffff"))
                //导航栏：背景色
                .setNavigationBackgroundColor(Color.parseColor("#00000000"))
                //导航栏：照片
                .setNavigationIcon("delete")
                //导航栏：照片宽度
                .setNavigationBackIconWidth(0)
                //导航栏：照片高度
                .setNavigationBackIconHeight(0)
                //导航栏：隐藏
                .setHideNavigation(false)
                //logo：资源名称
                .setLogoIconName("login_launcher")
                //logo：宽度
                .setLogoWidth(80)
                //logo：高度
                .setLogoHeight(80)
                //logo：偏移的X坐标
                .setLogoXOffset(0)
                //logo：据顶部距离
                .setLogoTopYOffset(50)
                //logo：隐藏
                .setHideLogo(true)
                //号码：字体颜色
                .setMaskNumberColor(Color.parseColor("#333333"))
                //号码：字体大小 vp单位
                .setMaskNumberSize(24)
                //号码：水平偏移量
                .setMaskNumberXOffset(0)
                //号码：据顶部距离
                .setMaskNumberTopYOffset(5)
                //号码：据底部距离
                .setMaskNumberBottomYOffset(0)
                //支持：字体大小 vp单位
                .setSloganSize(14)
                //支持：字体颜色
                .setSloganColor(Color.parseColor("#999999"))
                //支持：水平偏移量
                .setSloganXOffset(0)
                //支持：据顶部距离
                .setSloganTopYOffset(40)
                //支持：据底部距离
                .setSloganBottomYOffset(0)
                //一键登录按钮：名称
                .setLoginBtnText("本机号码一键登录")
                //一键登录按钮：字体颜色
                .setLoginBtnTextColor(Color.WHITE)
                //一键登录按钮：背景资源名称
                .setLoginBtnBackgroundRes("login_button_style_1")
                //一键登录按钮：宽
                .setLoginBtnWidth(300)
                //一键登录按钮：高
                .setLoginBtnHeight(45)
                //一键登录按钮：字体大小
                .setLoginBtnTextSize(17)
                //一键登录按钮：水平偏移量
                .setLoginBtnXOffset(0)
                //一键登录按钮：据顶部距离
                .setLoginBtnTopYOffset(90)
                //一键登录按钮：据底部距离
                .setLoginBtnBottomYOffset(0)

                //二次协议：开头文字
                .setPrivacyTextStart("点击登录即表示已阅读并同意")
                //二次协议：标题
                //二次协议：链接地址
                .setProtocolText("注册协议")
                .setProtocolLink(ApiUrls.agreementRegisterPageUrl)
                .setProtocol2Text("隐私协议")
                .setProtocol2Link(ApiUrls.privacyPolicyPageUrl)
                //二次协议：文本颜色
                .setPrivacyTextColor(Color.parseColor("#888888"))
                //二次协议：协议颜色
                .setPrivacyProtocolColor(Color.parseColor("#33A0FF"))
                //二次协议：勾选框：是否默认勾选
                .setPrivacyState(true)
                //二次协议：字号
                .setPrivacySize(12)
                //二次协议：据底部距离
                .setPrivacyBottomYOffset(20)
                //二次协议：是否居中
                .setPrivacyTextGravityCenter(true)
                //二次协议：勾选框-选中资源
                .setCheckedImageName("yd_checkbox_checked2")
                //二次协议：勾选框-没有选中资源
                .setUnCheckedImageName("yd_checkbox_unchecked2")
                //  协议页 导航栏标题
                .setProtocolPageNavTitle("示例平台服务条款")
                //协议页 导航栏 左侧返回箭头的资源
                .setProtocolPageNavBackIcon("yd_checkbox_checked2")
                //协议页 导航栏 背景色
                .setProtocolPageNavColor(Color.WHITE)
                //切换方式 弹窗显示
                .setDialogMode(
                        true,
                        heightDp,
                        360,
                        0,
                        0,
                        true)
                //自定义关闭按钮
                .addCustomView(closeImageView, "close_btn", UnifyUiConfig.POSITION_IN_TITLE_BAR, null)
                //增加其他登录
                .addCustomView(otherLogin, "relative", 0, null)
                .build(activity.getApplicationContext());
    }
}
