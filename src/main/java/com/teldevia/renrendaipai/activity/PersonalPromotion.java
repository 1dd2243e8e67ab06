/*
 * Shows an invite-friends promotion page with three parts: the invited-friends list and its
 * totals, a rotating ticker of other users' rewards, and buttons to share or open a code page.
 * onCreate binds the views and registers with EventBus. Every onStart shows the progress bar,
 * rebuilds the share action from the current phone number and invite code, and sends two requests
 * carrying the token; their callbacks fill the list, the counters and the ViewFlipper. The
 * activity owns the promotion list and shares it with the adapter, so the list is refilled in
 * place and never replaced. WinbackState and WinbackFlag events rerun onStart to refresh the page,
 * and onDestroy cancels requests tagged "tag" and unregisters from EventBus.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity;
import com.teldevia.renrendaipai.activity.zxing.ZxingCreatBitmapActivity;
import com.teldevia.renrendaipai.adapter.PersonalPromotionAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog2.active.ActiveRuleDialog;
import com.teldevia.renrendaipai.dialog2.active.ActiveWayDialog;
import com.teldevia.renrendaipai.event.WinbackFlag;
import com.teldevia.renrendaipai.event.WinbackState;
import com.teldevia.renrendaipai.listview.MyListView;
import com.teldevia.renrendaipai.model.PersonalPromotionModel;
import com.teldevia.renrendaipai.model.PersonalScrollModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Only the toolbar back layout uses this View.OnClickListener; the four images bound with
 * ButterKnife are routed to onViewClicked instead.
 */
public class PersonalPromotion extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.srcoll_per)
    ScrollView srcoll_per;
    @BindView(R.id.promotion_btn)
    ImageView promotion_btn;
    @BindView(R.id.img_invite_bg)
    ImageView img_invite_bg;
    @BindView(R.id.promotion_btn_mdm)
    ImageView promotion_btn_mdm;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.layout_scro)
    RelativeLayout layout_scro;
    @BindView(R.id.img_invite_rule)
    ImageView img_invite_rule;
    @BindView(R.id.img_invite_way)
    ImageView img_invite_way;
    private ImageView topBannerImage;
    private TextView noMsgText;
    private TextView titleText;
    private LinearLayout backLayout;
    /**
     * This is the list handed to PersonalPromotionAdapter in initView, so bindPromotionData must
     * change this same instance (clear, then addAll) for notifyDataSetChanged to show the new
     * rows.
     */
    private ArrayList<PersonalPromotionModel.data.list> promotionList = null; //数据
    private PersonalPromotionAdapter promotionAdapter; //适配器
    /**
     * Holds the last list response. The success callback sets it just before bindPromotionData
     * reads it, because bindPromotionData takes no parameter.
     */
    private PersonalPromotionModel promotionModel; //请求的实体类
    private MyListView promotionListView; //列表
    private TextView invitedCountText; //已邀请好友
    private TextView promoteNumText;
    private TextView expectRewardText; //预期现金
    private ProgressBar progressBar; //进度条
    private UMShareListener shareListener;
    private ShareAction shareAction;
    private UMImage shareThumb;
    private Intent pageIntent;
    /**
     * Static, so the value outlives this instance. initShare overwrites it only when a phone
     * number is present; otherwise the previous masked value, or the initial empty string, goes
     * into the share link.
     */
    private static String maskedUserName = ""; //邀请人的手机号码
    private static Bitmap shareBitmap;

    // 轮播消息
    private void showPromoteMessages(PersonalScrollModel bean) {
        // Rebuilds the ticker from a scroll response. Any exception thrown while reading the model
        // or inflating rows is caught and dropped, and the flipper keeps whatever state it had
        // reached.
        try {
            if ("0000".equals(bean.getErrorCode())) {
                // Stopping the flipper and removing its children first makes a refresh replace the
                // ticker rows rather than append duplicates to the old ones.
                this.viewFlipper.stopFlipping();
                this.viewFlipper.removeAllViews();
                // With a missing or empty list the flipper stays empty and stopped, and
                // layout_scro keeps its previous visibility; this method only ever makes it
                // visible.
                if (bean.getData() != null && bean.getData().getPromoteList().size() > 0) {
                    for (int i = 0; i < bean.getData().getPromoteList().size(); i++) {

                        View notice_flipper_item = LayoutInflater.from(PersonalPromotion.this).inflate(
                                R.layout.viewfilper_persion, null);
                        TextView textView = (TextView) notice_flipper_item.findViewById(R.id.txt_msg);
                        // The user name and reward are joined into a sentence and passed through
                        // Html.fromHtml, so any markup in those server values is rendered, not
                        // shown as text.
                        textView.setText(Html.fromHtml(bean.getData().getPromoteList().get(i).getUserName()
                                + "邀请好友获得了" + bean.getData().getPromoteList().get(i).getReward() + "元现金"));
                        this.viewFlipper.addView(notice_flipper_item);
                    }
                    this.layout_scro.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(this.layout_scro, View.VISIBLE);
                    // Flipping starts only after every row has been added.
                    this.viewFlipper.startFlipping();
                }
            }
        } catch (Exception e) {
        }
    }

    public void initView() {
        // Paired with the unregister in onDestroy. While registered, the two onEventMainThread
        // methods receive WinbackState and WinbackFlag events.
        EventBus.getDefault().register(this);

        titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);

        titleText.setText(R.string.Personal_promotion_title);
        backLayout.setOnClickListener(this);

        promotionList = new ArrayList<PersonalPromotionModel.data.list>();
        promotionAdapter = new PersonalPromotionAdapter(promotionList, this);

        topBannerImage = (ImageView) findViewById(R.id.img_promotion_top);
        noMsgText = (TextView) findViewById(R.id.nomsg_txt);
        invitedCountText = (TextView) findViewById(R.id.promotion_txt1);
        promoteNumText = (TextView) findViewById(R.id.promotion_txt2);
        expectRewardText = (TextView) findViewById(R.id.promotion_txt3);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        promotionListView = (MyListView) findViewById(R.id.mylistview);

        backLayout.setOnClickListener(this);

        promotionListView.setAdapter(promotionAdapter); //设置适配器

        // Each override keeps the width at IMAGE_MAX_HEIGHT and scales the height by the artwork's
        // ratio. Multiplying before dividing stops integer division from truncating: with a width
        // of 750 the banner height is 750 * 450 / 750 = 450, while 450 / 750 alone would be 0.
        Glide.with(this)
                .load(R.mipmap.img_promotion_top)
                .override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 450 / 750)
                .into(topBannerImage);

        Glide.with(this)
                .load(R.mipmap.invite_bg)
                .override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 368 / 690)
                .into(img_invite_bg);

        // Both button images use the 50:300 ratio, so a width of 600 gives a height of 100.
        Glide.with(this)
                .load(R.mipmap.friend_1_2)
                .override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 50 / 300)
                .into(promotion_btn);

        Glide.with(this)
                .load(R.mipmap.friend_mdm)
                .override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 50 / 300)
                .into(promotion_btn_mdm);
    }

    // 轮播公告
    public void requestPromoteScroll() {

        // Sends only AppState.token as a parameter. The reply drives the ticker through
        // showPromoteMessages; a failure shows a toast built by ErrorMessages and leaves the
        // ticker unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("token", AppState.token);

        GsonRequest<PersonalScrollModel> gsonRequest = new GsonRequest<PersonalScrollModel>(Request.Method.POST,
                ApiUrls.ruleAndPromoteUrl, PersonalScrollModel.class,
                map,
                new Response.Listener<PersonalScrollModel>() {
                    @Override
                    public void onResponse(PersonalScrollModel response) {
                        showPromoteMessages(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError response) {
                        ToastUtil.showShortToast(PersonalPromotion.this, ErrorMessages.getMessage(response, PersonalPromotion.this));
                    }
                });
        // Uses the same "tag" string that onDestroy passes to cancelAll, together with
        // the list request.
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    // 邀请好友列表数据
    public void requestPromotionData() {
        // Unlike the ticker request, both outcomes here hide the progress bar that onStart showed,
        // so the spinner goes away after either a reply or an error.
        Map<String, String> map = new HashMap<>();
        map.put("token", AppState.token);

        GsonRequest<PersonalPromotionModel> gsonRequest = new GsonRequest<PersonalPromotionModel>(Request.Method.POST,
                ApiUrls.promoteListUrl, PersonalPromotionModel.class,
                map,
                new Response.Listener<PersonalPromotionModel>() {
                    @Override
                    public void onResponse(PersonalPromotionModel response) {
                        //隐藏加载状态
                        progressBar.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
                        // Stored before binding because bindPromotionData reads this field.
                        promotionModel = response;
                        //绑定数据
                        bindPromotionData();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError response) {
                        //隐藏加载状态
                        progressBar.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
                        //提示错误消息
                        ToastUtil.showShortToast(PersonalPromotion.this, ErrorMessages.getMessage(response, PersonalPromotion.this));
                    }
                });
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Copies promotionModel into the UI only when its error code equals "0000"; any other code
     * leaves the list and counters showing their previous values.
     */
    public void bindPromotionData() {

        if ("0000".equals(promotionModel.getErrorCode())) {

            // Clearing and refilling the adapter's own list, then calling notifyDataSetChanged,
            // replaces the rows on each refresh instead of adding to them.
            promotionList.clear();
            if (promotionModel.getData() != null && promotionModel.getData().getList() != null) {
                promotionList.addAll(promotionModel.getData().getList());
            }
            promotionAdapter.notifyDataSetChanged();

            // Zero rows shows noMsgText; any rows hide it with GONE so it takes no layout space.
            if (promotionList.size() == 0) { //如果列表为空，显示暂无数据
                noMsgText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(noMsgText, View.VISIBLE);
            } else {
                noMsgText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(noMsgText, View.GONE);
            }

            if (promotionModel.getData() != null && !"".equals(promotionModel.getData())) {

                String expectReward = promotionModel.getData().getExpectReward(); //预期现金
                String realReward = promotionModel.getData().getRealReward(); //实际现金
                String totalInvited = promotionModel.getData().getTotalInvited(); //好友总数
                String promoteNum = promotionModel.getData().getPromoteNum();

                // Each counter falls back to "0" when the server string is null or empty (an
                // expectReward of "" displays as 0), so every counter is rewritten on each
                // successful bind.
                if (expectReward != null && !"".equals(expectReward)) {
                    expectRewardText.setText(expectReward);
                } else {
                    expectRewardText.setText("0");
                }

                if (promoteNum != null && !"".equals(promoteNum)) {
                    promoteNumText.setText(promoteNum);
                } else {
                    promoteNumText.setText("0");
                }

                if (totalInvited != null && !"".equals(totalInvited)) {
                    invitedCountText.setText(totalInvited);
                } else {
                    invitedCountText.setText("0");
                }
            }
        }
    }

    /**
     * 初始化分享参数
     * 初始化分享按钮方案与点击响应
     */
    public void initShare() {
        // Masks the phone number to its first three and last four characters, so "12345678901"
        // becomes "123****8901". The number needs at least four characters for the second
        // substring.
        String userName = AppState.phoneNumber;
        if (userName != null && !"".equals(userName)) {
            maskedUserName = userName.substring(0, 3) + "****" + userName.substring(userName.length() - 4, userName.length());
        }

        // The share-board callback captures shareUrl as final, so the invite code and masked name
        // stay fixed until the next onStart calls initShare again.
        final String shareUrl = ApiUrls.inviteRegPageUrl + "&inviteCode=" + AppState.inviteCode + "&userName=" + maskedUserName;
        shareThumb = new UMImage(PersonalPromotion.this, R.mipmap.wxshare);
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(final SHARE_MEDIA platform) {
                // A WeChat favourite result is matched by its enum name and gets its own message.
                // Other platforms get the success toast unless they are in the excluded list
                // below.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    ToastUtil.showShortToast(PersonalPromotion.this, platform + " 收藏成功啦");
                } else {
                    if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                            && platform != SHARE_MEDIA.EMAIL
                            && platform != SHARE_MEDIA.FLICKR
                            && platform != SHARE_MEDIA.FOURSQUARE
                            && platform != SHARE_MEDIA.TUMBLR
                            && platform != SHARE_MEDIA.POCKET
                            && platform != SHARE_MEDIA.PINTEREST
                            && platform != SHARE_MEDIA.LINKEDIN
                            && platform != SHARE_MEDIA.INSTAGRAM
                            && platform != SHARE_MEDIA.GOOGLEPLUS
                            && platform != SHARE_MEDIA.YNOTE
                            && platform != SHARE_MEDIA.EVERNOTE) {
                        ToastUtil.showShortToast(PersonalPromotion.this, platform + " 分享成功啦");
                    }
                }
            }

            @Override
            public void onError(final SHARE_MEDIA platform, final Throwable t) {
                // Failures use the same exclusion list as onResult. For platforms not excluded,
                // the throwable's message is also logged when a throwable is present.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.LINKEDIN
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    ToastUtil.showShortToast(PersonalPromotion.this, platform + " 分享失败啦");
                    if (t != null) {
                        com.orhanobut.logger.Logger.d("throw", "throw:" + t.getMessage());
                    }
                }
            }

            @Override
            public void onCancel(final SHARE_MEDIA platform) {
                // Every platform gets the cancel toast; no exclusion list applies here.
                ToastUtil.showShortToast(PersonalPromotion.this, platform + " 分享取消了");
            }
        };
        // Opening this board from onViewClicked shares nothing by itself. Only the click callback
        // builds the web page and starts a separate ShareAction for the chosen platform, among
        // WeChat, WeChat Moments, QQ and QZone.
        shareAction = new ShareAction(PersonalPromotion.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // A new UMWeb is built on each click, reusing the shareThumb created in
                        // initShare.
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle("【好牌助手】您的好友邀请您一起拍沪牌");//标题
                        web.setThumb(shareThumb);  //缩略图
                        web.setDescription("注册即送200元抵现券，更有机会赢取千元现金！点击立即参与。");//描述
                        new ShareAction(PersonalPromotion.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener)
                                .share();
                    }
                });
    }

    /**
     * 奖励规则对话框
     */
    public void showRuleDialog() {
        // The dialog can only be closed with its button, because outside touches and the back key
        // are both disabled; the button listener dismisses it.
        final ActiveRuleDialog dialog = new ActiveRuleDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 奖励途径对话框
     */
    public void showWayDialog() {
        // Uses the same non-cancelable pattern as showRuleDialog, for ActiveWayDialog.
        final ActiveWayDialog dialog = new ActiveWayDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // Only the back layout is registered with this listener, so any other id falls through the
        // switch with no action.
        switch (v.getId()) {

            case R.id.toorbar_layout_main_back: //返回事件
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: setContentView must come before ButterKnife.bind so the bound views
        // exist, and bind must come before initView, which loads images into those views.
        super.onCreate(savedInstanceState);
        // The activity stays in the application's activity stack until onDestroy removes it.
        DSLApplication.getInstance().addActivity(this);

        setContentView(R.layout.personal_promotion);

        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any still-pending requests tagged "tag", the tag both requests in this activity
        // use.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    public void onEventMainThread(WinbackState state) {
        //activity没有销毁 重新刷新数据
        if (Boolean.valueOf(state.isWinBack())) {
            onStart();
        }
    }

    @Override
    protected void onStart() {
        // Runs each time the page becomes visible, so the list, counters, ticker and share action
        // reload on every return, not only once.
        super.onStart();
        progressBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
        initShare();
        requestPromotionData();
        requestPromoteScroll();
    }

    @OnClick({R.id.img_invite_rule, R.id.img_invite_way, R.id.promotion_btn, R.id.promotion_btn_mdm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.promotion_btn:
                // Both share entry points require a phone number and a non-empty token; without
                // them the user is sent to VerificationPhoneActivity instead.
                if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null || "".equals(AppState.token)) {
                    startActivity(new Intent(PersonalPromotion.this, VerificationPhoneActivity.class));
                } else {
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                    // shareAction is built by initShare during onStart, before any of these clicks
                    // can arrive.
                    shareAction.open(config);
                }
                break;
            case R.id.promotion_btn_mdm:
                if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null || "".equals(AppState.token)) {
                    startActivity(new Intent(PersonalPromotion.this, VerificationPhoneActivity.class));
                } else {
                    startActivity(new Intent(PersonalPromotion.this, ZxingCreatBitmapActivity.class));
                }
                break;
            case R.id.img_invite_rule:
                showRuleDialog();
                break;
            case R.id.img_invite_way:
                showWayDialog();
                break;
        }
    }

    public void onEventMainThread(WinbackFlag state) {
        //activity没有销毁 重新刷新数据
        if (Boolean.valueOf(state.isWinBack())) {
            onStart();
        }
    }
}
