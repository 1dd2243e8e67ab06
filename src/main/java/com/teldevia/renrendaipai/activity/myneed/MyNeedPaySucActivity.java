/*
 * Runs the screen shown after an order is paid. It reads the order number from the launching
 * intent, fills in the title, a reward headline and three promotional images, and sends every
 * click through one handler. The order number is the only state kept from launch until the main
 * button opens the evaluation screen with it. The activity registers itself with the application
 * container when created and unregisters when destroyed.
 */
package com.teldevia.renrendaipai.activity.myneed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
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
import com.teldevia.renrendaipai.activity.UserEvaluateActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WeChatUtils;

public class MyNeedPaySucActivity extends BaseActivity {

    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.img_select_number)
    ImageView img_select_number;
    @BindView(R.id.img_invite)
    ImageView img_invite;
    @BindView(R.id.img_stage)
    ImageView img_stage;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * Holds the launching intent after initViews, then is overwritten by the evaluation intent
     * when the main button is clicked.
     */
    private Intent intent;// 意图

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myneedpaysuc);
        // Must run before initViews, since the @BindView fields stay null until bound and
        // initViews writes to them.
        ButterKnife.bind(this);

        // 加入全局的activity容器
        DSLApplication.getInstance().addActivity(this);

        initViews();

    }

    @Override
    protected void onDestroy() {
        // The removal below pairs with the addActivity call in onCreate, so the container holds
        // this instance only while it lives.
        super.onDestroy();
        // 将自己从activity容器中删除
        DSLApplication.getInstance().removeActivity(this);
    }

    private void initViews() {
        intent = getIntent();
        // getStringExtra gives null when the extra is absent, and that null is forwarded to the
        // evaluation screen unchecked.
        orderNo = intent.getStringExtra("orderNo");
        toorbarTxtMainTitle.setText("支付成功");

        // The font tag renders the reward amount in red inside the plain headline.
        title.setText(Html.fromHtml("发布评价赢<font color='#E7161C'>10元</font>现金红包"));

        // Each image is decoded at a fixed size: width is IMAGE_MAX_HEIGHT minus 30dp in pixels,
        // height is that width times 345 / 150 in integer arithmetic, so only the final division
        // truncates; a width of 690 px gives 1587 px.
        Glide.with(MyNeedPaySucActivity.this).load(R.mipmap.pay_success_num).override(AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dip2px(MyNeedPaySucActivity.this, 30.0F), (AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dip2px(MyNeedPaySucActivity.this, 30.0F)) * 345 / 150).into(img_select_number);
        Glide.with(MyNeedPaySucActivity.this).load(R.mipmap.pay_success_invite).override(AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dip2px(MyNeedPaySucActivity.this, 30.0F), (AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dip2px(MyNeedPaySucActivity.this, 30.0F)) * 345 / 150).into(img_invite);
        Glide.with(MyNeedPaySucActivity.this).load(R.mipmap.pay_success_stage).override(AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dip2px(MyNeedPaySucActivity.this, 30.0F), (AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dip2px(MyNeedPaySucActivity.this, 30.0F)) * 345 / 150).into(img_stage);
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.button, R.id.img_select_number, R.id.img_invite, R.id.img_stage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.button:
                intent = new Intent(MyNeedPaySucActivity.this, UserEvaluateActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                // finish() drops this page from the back stack, unlike the two web-page cases
                // below, which leave it open.
                finish();
                break;
            case R.id.img_select_number:
                // Copies a fixed text through WeChatUtils and confirms with a short toast; no
                // screen opens.
                WeChatUtils.copyText("demo_wechat_001", this);
                ToastUtil.showShortToast(MyNeedPaySucActivity.this, "微信号复制成功，可前往微信中添加");
                break;
            case R.id.img_invite: {
                // Both image cases open the same web view activity and differ only in the title
                // and the url taken from ApiUrls.
                Intent webIntent = new Intent(MyNeedPaySucActivity.this, AoTuWebviewActivity.class);
                webIntent.putExtra("title", "邀请好友");
                webIntent.putExtra("url", ApiUrls.allFriendsPageUrl);
                startActivity(webIntent);
                break;
            }
            case R.id.img_stage: {
                Intent webIntent = new Intent(MyNeedPaySucActivity.this, AoTuWebviewActivity.class);
                webIntent.putExtra("title", "车牌分期");
                webIntent.putExtra("url", ApiUrls.instalmentsPageUrl);
                startActivity(webIntent);
                break;
            }
        }
    }
}
