/*
 * Screen listing car add-on services, each opening its own activity when tapped. onCreate binds
 * the views, registers the activity with the application object and loads a title and two images.
 * Every tap on a bound view lands in onViewClicked, which switches on the view id to pick the next
 * screen or to close this one. The application registration made in onCreate is undone in
 * onDestroy, so the two calls always come in pairs.
 */
package com.teldevia.renrendaipai.activity.car_add_server;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.car_add_server.changebig.ChangeBigActivity;
import com.teldevia.renrendaipai.activity.car_add_server.changehu.ChangeHuActivity;
import com.teldevia.renrendaipai.activity.car_add_server.newcar.NewCarActivity;
import com.teldevia.renrendaipai.activity.car_add_server.numselect.NumSelectActivity;
import com.teldevia.renrendaipai.activity.car_add_server.violationquery.CarVioQueryActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppConstants;

public class CarAddServerActivity extends BaseActivity {

    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.car_img)
    ImageView car_img;
    @BindView(R.id.quary_wz_img)
    ImageView quary_wz_img;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    /**
     * These four rows are clickable entries; their clicks reach onViewClicked through the binding
     * class, not through listeners set in this file.
     */
    @BindView(R.id.linear_xcsp)
    LinearLayout linearXcsp;
    @BindView(R.id.linear_njdb)
    LinearLayout linearNjdb;
    @BindView(R.id.linear_hpxh)
    LinearLayout linearHpxh;
    @BindView(R.id.linear_hczp)
    LinearLayout linearHczp;

    /**
     * Reused by every row tap; each tap overwrites it before starting the activity, so it only
     * holds the most recent request.
     */
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views must be bound before loadImages runs, because it writes to the bound title and
        // image fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caraddserver);
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy, so the application list never keeps this
        // activity after it is destroyed.
        DSLApplication.getInstance().addActivity(this);
        loadImages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        CarAddServerActivity.this.finish();
    }

    /**
     * 设置标题，并用Glide按屏幕尺寸加载图片
     */
    public void loadImages(){
        // Title comes from a string resource rather than from intent extras.
        toorbarTxtMainTitle.setText(R.string.title_car_addserver);

        // Multiplication happens before integer division, so rounding happens once; if
        // IMAGE_MAX_HEIGHT were 1080, the target would be 1080 by 216000/1053 = 205 pixels.
        Glide
                .with(this).load(R.mipmap.quary_wz_img)
                .override(
                        AppConstants.IMAGE_MAX_HEIGHT,
                        AppConstants.IMAGE_MAX_HEIGHT *200/1053
                )
                .into(quary_wz_img);

        // The height is cut to an int after scaling; a constant of 1080 would give 1080 by 1728.
        Glide.with(this)
                .load("https://m.appserver.example/static/img/ext/carService/cont.png")
                .override(AppConstants.IMAGE_MAX_HEIGHT,(int) (AppConstants.IMAGE_MAX_HEIGHT *1.6))
                .into(car_img);
    }

    /**
     * Every id listed here needs a matching case below, or its tap does nothing.
     */
    @OnClick({R.id.linear_hczp, R.id.linear_hpxh, R.id.linear_njdb, R.id.linear_xcsp, R.id.quary_wz_img, R.id.toorbar_layout_main_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This case builds its intent inline and leaves the shared intent field unchanged.
            case R.id.quary_wz_img: //查违章
                CarAddServerActivity.this.startActivity(new Intent(CarAddServerActivity.this, CarVioQueryActivity.class));
                break;
            case R.id.linear_xcsp:
                intent = new Intent(CarAddServerActivity.this, NumSelectActivity.class);
                CarAddServerActivity.this.startActivity(intent);
                break;
            case R.id.linear_njdb:
                intent = new Intent(CarAddServerActivity.this, NewCarActivity.class);
                CarAddServerActivity.this.startActivity(intent);
                break;
            case R.id.linear_hpxh:
                intent = new Intent(CarAddServerActivity.this, ChangeHuActivity.class);
                CarAddServerActivity.this.startActivity(intent);
                break;
            case R.id.linear_hczp:
                intent = new Intent(CarAddServerActivity.this, ChangeBigActivity.class);
                CarAddServerActivity.this.startActivity(intent);
                break;
            // Closing pops this screen and triggers onDestroy, which unregisters it from the
            // application.
            case R.id.toorbar_layout_main_back://返回关闭页面
                CarAddServerActivity.this.finish();
                break;
        }
    }

    /**
     * 属性动画
     *
     * @param view
     */
    public void view_animation(View view) {

        // 设置两个动画的集合
        AnimatorSet as = new AnimatorSet();
        // 要在X轴进行缩放从0.5倍变成正常
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1);
        // 要在Y轴进行缩放从0.5倍变成正常
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1);

        // 设置播放时长1s
        as.setDuration(1000);
        // 设置插值器
        as.setInterpolator(new DecelerateInterpolator());
        // 两个动画同时播放
        as.play(scaleX).with(scaleY);
        // start() returns at once; the view jumps to half size on the first frame and grows back,
        // with most growth early because of the decelerating interpolator.
        as.start();
    }
}
