/*
 * Shows a team's home page: a collapsing header with the team's name, introduction and counts,
 * above a ViewPager of four fragments with a tab indicator. initViews reads agentId from the
 * launching intent, builds the fragments and tabs, then calls loadTeamInfo. When the response has
 * data, bindHeadData fills the header and passes the introduction URL to the second fragment.
 * Tapping the like image or the like row plays a curved fading animation, bumps the shown count
 * once and posts the like to the server.
 */
package com.teldevia.renrendaipai.activity;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.viewpager.ViewPagerFragmentAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.listener.AppBarStateListener;
import com.teldevia.renrendaipai.fragment.teampackage.Fragment_PJ;
import com.teldevia.renrendaipai.fragment.teampackage.TeamPackagefargment_Four;
import com.teldevia.renrendaipai.fragment.teampackage.TeamPackagefargment_One;
import com.teldevia.renrendaipai.fragment.teampackage.TeamPackagefargment_Two;
import com.teldevia.renrendaipai.model.TeamPackageHeadModel;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class TeamPackageNewActivity extends AppCompatActivity {
    /**
     * These fields are filled by the view binding during ButterKnife.bind in onCreate and are null
     * before it runs.
     */
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbar_layout_main_back;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbar_txt_main_title;
    @BindView(R.id.line_indicator)
    TabIndicator lineIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.team_head_txt_teamname)
    TextView team_head_txt_teamname;
    @BindView(R.id.team_head_txt_teamintroduce)
    TextView team_head_txt_teamintroduce;
    @BindView(R.id.team_head_txt_zanperson)
    TextView team_head_txt_zanperson;
    @BindView(R.id.team_head_img_zan)
    ImageView team_head_img_zan;
    @BindView(R.id.layout_dianzan)
    LinearLayout layout_dianzan;
    @BindView(R.id.team_head_txt_entrustperson)
    TextView team_head_txt_entrustperson;
    @BindView(R.id.team_head_txt_lookperson)
    TextView team_head_txt_lookperson;
    /**
     * 点赞的图片（View）
     */
    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Titles and fragments are matched by index, so both lists must keep the same order and
     * length. For example, index 2 pairs fragmentPj with the third title.
     */
    private List<String> tabTitles;
    private List<Fragment> fragments;
    private ViewPagerFragmentAdapter pagerAdapter;
    private Intent intent;
    /**
     * This field is static, so all instances share it, and whichever instance last ran initViews
     * sets its value. loadTeamInfo reads it when it is called.
     */
    public static String agentId;
    /**
     * Milliseconds, passed to the like animator's setDuration.
     */
    public static final int animationDuration = 2000;//点赞动画时长
    /**
     * Still null when initFragments runs from initViews, because only bindHeadData assigns it.
     */
    private String agentPresentation = null;//团队简介

    /**
     * Null until the team info response arrives. refreshIfDataReady checks it before any header
     * value is read.
     */
    private TeamPackageHeadModel headModel = null;//头部详情
    private ProgressDialog progressDialog;
    /**
     * Formats counts that have been divided by 10000 to one decimal place. For example, 12345
     * becomes 1.2345 and is shown as 1.2 with the 万 unit.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Empty until bindHeadData runs. The collapsed app bar shows this value, so collapsing before
     * the response arrives gives an empty title.
     */
    private String agentName = "";

    private String residueQuantity = null;

    private ValueAnimator animator;
    private String likeCount;//点赞数
    /**
     * Set on the first like and never reset in this class. It is a plain instance field that is
     * not saved in state, so a new instance starts at false again.
     */
    private boolean hasLiked = false;
    /**
     * Written by startLikeAnimation before the animator is built. BezierEvaluator is an inner
     * class and reads targetY as its middle control height.
     */
    private int targetX;
    private int targetY;

    private TeamPackagefargment_One fragmentOne;
    private TeamPackagefargment_Two fragmentTwo;
    private Fragment_PJ fragmentPj;
    private TeamPackagefargment_Four fragmentFour;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.teampackage_new);
        ButterKnife.bind(this);
        initViews();

    }

    public void initViews() {

        intent = this.getIntent();
        // getStringExtra gives null when the extra is absent, and that null then goes into the
        // fragments' arguments and both requests' parameters.
        agentId = intent.getStringExtra("agentId");

        toorbar_layout_main_back = findViewById(R.id.toorbar_layout_main_back);
        toorbar_txt_main_title = findViewById(R.id.toorbar_txt_main_title);
        toorbar_txt_main_title.setText(R.string.team_home_title);

        //背景图片的透明度设置为0
        iv.getBackground().setAlpha(0);

        //初始化fragment
        initFragments();

        //        存放Fragment的容器
        fragments = new ArrayList<Fragment>();
        // This order must match tabTitles below. All four fragments carry the single Bundle built
        // in initFragments.
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        fragments.add(fragmentPj);
        fragments.add(fragmentFour);

        //        存放Tab标题的容器
        tabTitles = new ArrayList<String>();
        tabTitles.add("套餐列表");
        tabTitles.add("团队简介");
        tabTitles.add("用户评价");
        tabTitles.add("代拍须知");


        //用来存储界面的各部分数据，和对ViewPager进行填充
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);
        // The callback's position is passed straight to setCurrentItem, so it must use the same
        // indexing as tabTitles and fragments.
        lineIndicator.setTabData(viewpager, tabTitles, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int pos) {
                viewpager.setCurrentItem(pos);
            }
        });

        // The listener reacts only to the fully expanded and fully collapsed states, and any other
        // state leaves the last title in place. Expanded shows the fixed team home title;
        // collapsed shows agentName.
        appbar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                if (state == AppBarState.EXPANDED) {
                    //展开状态
                    toorbar_txt_main_title.setText(R.string.team_home_title);
                } else if (state == AppBarState.COLLAPSED) {
                    //折叠状态
                    toorbar_txt_main_title.setText(agentName);
                }
            }
        });

        //请求首页团队详情
        loadTeamInfo();

    }

    public void initFragments(){
        // One Bundle instance is given to all four fragments. It holds agentId as read in
        // initViews, and agentPresentation, which is null at this point; fragmentTwo gets the real
        // value later through setUrl.
        Bundle bundle = new Bundle();
        bundle.putString("agentId", agentId);
        bundle.putString("url", agentPresentation);

        fragmentOne = new TeamPackagefargment_One();
        fragmentOne.setArguments(bundle);
        fragmentTwo = new TeamPackagefargment_Two();
        fragmentTwo.setArguments(bundle);
        fragmentPj = new Fragment_PJ();
        fragmentPj.setArguments(bundle);
        fragmentFour = new TeamPackagefargment_Four();
        fragmentFour.setArguments(bundle);
    }

    /**
     * 请求首页团队详情
     */
    public void loadTeamInfo() {
        // Both callbacks below dismiss this dialog, on success and on error alike.
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        // agentId may be null here if the launching intent had no such extra.
        params.put("agentId", agentId);
        GsonRequest<TeamPackageHeadModel> mGsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.agentInfoUrl,
                TeamPackageHeadModel.class, params,
                new Response.Listener<TeamPackageHeadModel>() {

                    @Override
                    public void onResponse(TeamPackageHeadModel bean) {
                        dismissProgress();
                        // Only stores the response. refreshIfDataReady decides whether it holds
                        // anything to show.
                        headModel = bean;
                        refreshIfDataReady();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissProgress();
                // ErrorMessages turns the error into text, which is shown as a toast. headModel is
                // left unchanged, so the header is not filled.
                ToastUtil.show(TeamPackageNewActivity.this, ErrorMessages.getMessage(volleyError, TeamPackageNewActivity.this));
            }
        });

        mGsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

    /**
     * 提交点赞
     */
    public void submitLike() {
        // Sent without a progress dialog. The shown count and hasLiked are updated by
        // onViewClicked before this request goes out, not by its response.
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("token", AppState.token);
        hashMap.put("agentId", intent.getStringExtra("agentId"));
        GsonRequest<uploadpicModel> mGsonRequest = new GsonRequest<uploadpicModel>(Request.Method.POST, ApiUrls.updateLikeNumberUrl,
                uploadpicModel.class, hashMap,
                new Response.Listener<uploadpicModel>() {

                    // Both callbacks are empty, so neither success nor failure changes the screen
                    // or resets hasLiked.
                    @Override
                    public void onResponse(uploadpicModel bean) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });

        mGsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

    /**
     * 当前数据是否已经请求完成，刷新视图
     */
    public void refreshIfDataReady() {

        // Both checks are needed: the response object can exist while its data is null, and
        // bindHeadData calls getData() without checking again.
        if (headModel != null && headModel.getData() != null) {
            bindHeadData();
        }

    }

    /**
     * 绑定返回模型数据
     */
    public void bindHeadData() {

        residueQuantity = headModel.getData().getResidueReceivingQuantity();
        agentPresentation = headModel.getData().getAgentPresentation();
        likeCount = headModel.getData().getLikeNumber();
        // From here on, a collapsed app bar shows this name instead of an empty title.
        agentName = headModel.getData().getAgentName();
        team_head_txt_teamname.setText(headModel.getData().getAgentName());
        team_head_txt_teamintroduce.setText(headModel.getData().getAgentIntro());

        String tp = "";
        try {
            // If reading the user type throws a NullPointerException, tp stays the empty string,
            // and that is what gets written to the shared AppState.channelId.
            tp = headModel.getData().getUserType();
        } catch (NullPointerException e) {
        }
        AppState.channelId = tp;

        // Counts of five or more characters are shown in units of ten thousand. For example, 45678
        // becomes 4.5678, formatted as 4.6 with the 万 suffix, while 9999 is shown unchanged. A
        // null count leaves the view untouched.
        if (headModel.getData().getBrowseNumber() != null) {
            if (headModel.getData().getBrowseNumber().length() >= 5) {
                double a = Double.valueOf(headModel.getData().getBrowseNumber()) / 10000;
                team_head_txt_lookperson.setText(decimalFormat.format(a) + "万");
            } else {
                team_head_txt_lookperson.setText(headModel.getData().getBrowseNumber());
            }
        }

        // Applies the same five-character scaling rule to the received quantity.
        if (headModel.getData().getReceivedQuantity() != null) {
            if (headModel.getData().getReceivedQuantity().length() >= 5) {
                double b = Double.valueOf(headModel.getData().getReceivedQuantity()) / 10000;
                team_head_txt_entrustperson.setText(decimalFormat.format(b) + "万");
            } else {
                team_head_txt_entrustperson.setText(headModel.getData().getReceivedQuantity());
            }

        }

        // Applies the same rule to likes. onViewClicked uses the same five-character threshold to
        // decide whether it can bump the count on screen.
        if (likeCount != null) {
            if (likeCount.length() >= 5) {
                double c = Double.valueOf(likeCount) / 10000;
                team_head_txt_zanperson.setText(decimalFormat.format(c) + "万");
            } else {
                team_head_txt_zanperson.setText(likeCount);
            }

        }

        // fragmentTwo was created with a null url argument, so this call is how it gets the
        // introduction URL.
        fragmentTwo.setUrl(agentPresentation);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same "tag" string that both requests give to L, asking the application to
        // drop pending requests as the activity is destroyed.
        DSLApplication.getRequestQueue().cancelAll("tag");
        dismissProgress();
        // Pairs with the addActivity call in onCreate.
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }

    /**
     * 加载进度条
     */
    public void dismissProgress() {
        // Checks both null and isShowing, so either callback can call this even if the dialog was
        // never created or was already cancelled.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        // Created once and reused on later calls. setCancelable(true) lets the back key close it
        // before the response arrives.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.team_head_img_zan, R.id.layout_dianzan})
    public void onViewClicked(View view) {
        // These three ids match the @OnClick list and the ones wired by the view binding. The two
        // like targets run identical steps.
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                //返回
                this.finish();
                break;
            case R.id.team_head_img_zan://点赞
                // hasLiked blocks a second like from this instance, whichever of the two like
                // views is tapped.
                if (hasLiked) {
                    ToastUtil.show(this, "已赞");
                } else {
                    //点赞数文字改成深色
                    team_head_txt_zanperson.setTextColor(getResources().getColor(R.color.login_button_bg));
                    startLikeAnimation();
                    // The count is bumped only while it is shown unscaled, meaning under five
                    // characters. For example, 9999 becomes 10000, while 12345, shown as 1.2万,
                    // keeps its text. likeCount itself is never changed.
                    if (likeCount != null && likeCount.length() < 5) {
                        team_head_txt_zanperson.setText(String.valueOf((Long.valueOf(likeCount) + 1)));
                    }
                    // The server call comes after the local change, and hasLiked is set whatever
                    // the call's outcome.
                    submitLike();
                    hasLiked = true;
                }
                break;
            case R.id.layout_dianzan: {//点赞
                if (hasLiked) {
                    ToastUtil.show(this, "已赞");
                } else {
                    team_head_txt_zanperson.setTextColor(getResources().getColor(R.color.login_button_bg));
                    startLikeAnimation();
                    //更新点赞数显示
                    if (likeCount != null && likeCount.length() < 5) {
                        // Same guard as above, so a scaled count is never overwritten with a raw
                        // number.
                        team_head_txt_zanperson.setText(String.valueOf((Long.valueOf(likeCount) + 1)));
                    }
                    //提交点赞
                    submitLike();
                    hasLiked = true;
                }
                break;
            }
        }
    }

    @SuppressLint("NewApi")
    private void startLikeAnimation() {
        // Makes the like image's background fully opaque for the flight. initViews set it to 0, so
        // it stays hidden until a like.
        iv.getBackground().setAlpha(255);
        targetX = 100;
        targetY = 100;
        // The path starts at the image's top-left corner in parent coordinates (getBottom minus
        // getHeight equals getTop) and heads for y 0.
        animator = ValueAnimator.ofObject(new BezierEvaluator(),
                new PointF(iv.getLeft(), iv.getBottom() - iv.getHeight()),
                new PointF(targetX, 0));
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                iv.setX(pointF.x);
                iv.setY(pointF.y);

                // Once the image rises above y 150, alpha follows the rounded y. For example, y
                // 120.4 rounds to 120 and sets alpha 120, so the image fades as it nears 0. Until
                // then it keeps the 255 set at the start.
                int lastNumberForY = Math.round(pointF.y);//四舍五入
                if (lastNumberForY < 150) {
                    iv.getBackground().setAlpha(lastNumberForY);
                }

            }
        });
        animator.setTarget(iv);
        animator.setRepeatCount(0);
        animator.start();
    }

    @SuppressLint("NewApi")
    class BezierEvaluator implements TypeEvaluator<PointF> {

        @Override
        public PointF evaluate(float time, PointF startValue, PointF endValue) {
            // At time 0 the point equals the start value; at time 1, x is back at startValue.x and
            // y equals endValue.y. The x weights sum to 1 at time 0.5 (0.125+0.5+0.25+0.125) but
            // to about 1.094 at time 0.25, so x swings out and comes back.
            float timeLeft = 1.0f - time;
            PointF point = new PointF();//结果

            // point1 is the middle control point, and only its y is used: the activity's targetY,
            // which is 100.
            PointF point1 = new PointF();
            point1.set(0, targetY);

            // x stays weighted on the start point only
            point.x = timeLeft * timeLeft * timeLeft * startValue.x
                            + 4 * timeLeft * timeLeft * time * startValue.x
                            + 2 * timeLeft * time * time * startValue.x
                            + time * time * time * startValue.x;

            // Example with start y 400 and end y 0: at time 0.5 the terms are 0.125*400 +
            // 0.125*400 + 0.25*100 + 0.125*0, giving 125.
            point.y = timeLeft * timeLeft * timeLeft * startValue.y
                            + timeLeft * timeLeft * time * startValue.y
                            + 2 * timeLeft * time * time * point1.y
                            + time * time * time * endValue.y;

            return point;
        }

    }
}
