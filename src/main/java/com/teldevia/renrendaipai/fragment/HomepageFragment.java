/*
 * Builds a home screen from one pull-to-refresh XListView whose adapter shows bid demands, with an
 * inflated head view above and a footer view below that carry banners, menus, package and
 * appraisal tabs, articles and promotion cards. onActivityCreated runs initViews to create the
 * lists, adapters and view holders, then queues a batch of Volley requests. Most responses copy
 * server data into a fragment-owned list, notify its adapter and show or hide a section. onDestroy
 * cancels requests tagged TAG, a one-second Timer and Handler tick the bid countdowns, and
 * EventBus events or a pull gesture rerun loadAllData.
 */
package com.teldevia.renrendaipai.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;
import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.Agency_A_Activity;
import com.teldevia.renrendaipai.activity.ClapYourHandsActivity;
import com.teldevia.renrendaipai.activity.EvaluateActivity;
import com.teldevia.renrendaipai.activity.HelpCenterActivity;
import com.teldevia.renrendaipai.activity.JzVideo.JzVideoActivity;
import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.TeamPackageActivity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.activity.allpackagedetaill.AllPackageDetailactivity;
import com.teldevia.renrendaipai.activity.allpackagedetaill.BidVoiceAdapter;
import com.teldevia.renrendaipai.activity.allpackagedetaill.ItemCheckListener;
import com.teldevia.renrendaipai.activity.car_add_server.CarAddServerActivity;
import com.teldevia.renrendaipai.activity.car_add_server.changebig.ChangeBigActivity;
import com.teldevia.renrendaipai.activity.car_add_server.changehu.ChangeHuActivity;
import com.teldevia.renrendaipai.activity.car_add_server.delay.DelayActivity;
import com.teldevia.renrendaipai.activity.car_add_server.newcar.NewCarActivity;
import com.teldevia.renrendaipai.activity.car_add_server.numselect.NumSelectActivity;
import com.teldevia.renrendaipai.activity.message.MessageNewActivity;
import com.teldevia.renrendaipai.activity.package_carserver_detail.PackageCarServerDetailactivity1;
import com.teldevia.renrendaipai.activity.packagedetail.PackageDetailActivity;
import com.teldevia.renrendaipai.activity.packagediscountdetail.list.PackageDiscountListActivity;
import com.teldevia.renrendaipai.activity.recommend.RecommendActivity;
import com.teldevia.renrendaipai.activity.recommend.RecommendResultActivity;
import com.teldevia.renrendaipai.adapter.ClapListAdapter;
import com.teldevia.renrendaipai.adapter.HomePackageSimpleAdapter;
import com.teldevia.renrendaipai.adapter.HomeMessageListAdapter;
import com.teldevia.renrendaipai.adapter.Home_Adapter_PJ_1;
import com.teldevia.renrendaipai.adapter.PackageItemAdapter;
import com.teldevia.renrendaipai.adapter.TeamPackageAdapter2;
import com.teldevia.renrendaipai.adapter.homefragment.AppMenuAdapter;
import com.teldevia.renrendaipai.adapter.homefragment.AppMenuBigAdapter;
import com.teldevia.renrendaipai.adapter.homefragment.ArticleListAdapter;
import com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.ItemClickListener;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.AdvertDialog;
import com.teldevia.renrendaipai.dialog.AdvertListDialog;
import com.teldevia.renrendaipai.dialog.BidWinDialog;
import com.teldevia.renrendaipai.dialog.DiscountRecordsDialog;
import com.teldevia.renrendaipai.dialog.MaintenanceDialog;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.event.LoginFlag;
import com.teldevia.renrendaipai.event.PackageRefreshEvent;
import com.teldevia.renrendaipai.fragment.recycler.ReturnGitAdapter;
import com.teldevia.renrendaipai.listview.MyListView;
import com.teldevia.renrendaipai.model.AdvertModel;
import com.teldevia.renrendaipai.model.AppMenu;
import com.teldevia.renrendaipai.model.ApplyExtraPackageModel;
import com.teldevia.renrendaipai.model.BannerListModel;
import com.teldevia.renrendaipai.model.BidVoiceModel;
import com.teldevia.renrendaipai.model.BidWinTips;
import com.teldevia.renrendaipai.model.CareRecordModel;
import com.teldevia.renrendaipai.model.CheckShareOrderModel;
import com.teldevia.renrendaipai.model.DeleteUrlModel;
import com.teldevia.renrendaipai.model.DoubleBindIdModel;
import com.teldevia.renrendaipai.model.Fragment_PJ_Model;
import com.teldevia.renrendaipai.model.HomeMessageListModel;
import com.teldevia.renrendaipai.model.HomeMessageModel;
import com.teldevia.renrendaipai.model.HomePackageModel;
import com.teldevia.renrendaipai.model.HomeVideo;
import com.teldevia.renrendaipai.model.Homepage_Clap_Model;
import com.teldevia.renrendaipai.model.Homepage_Team_Model;
import com.teldevia.renrendaipai.model.IntModel;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.model.QueryTopic;
import com.teldevia.renrendaipai.model.Recommendmodel;
import com.teldevia.renrendaipai.model.ReturnGiftModel;
import com.teldevia.renrendaipai.model.StringModel;
import com.teldevia.renrendaipai.model.ViewpagerHeaderModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.CachedStringRequest;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.ListViewUtil;
import com.teldevia.renrendaipai.utils.LoginNavigator;
import com.teldevia.renrendaipai.utils.StatusBarHelper;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.ViewUtils;
import com.teldevia.renrendaipai.video.JzVideo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhengsr.viewpagerlib.anim.MzTransformer;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import de.greenrobot.event.EventBus;

import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback for three widgets: XListView pull gestures reach onRefresh and
 * onLoadMore, and the two adapters built in initViews with this as their third argument reach the
 * item callbacks. onItemClick indexes couponList, the list given to ReturnGitAdapter, and
 * onItemCheck indexes bidVoiceList, the list given to BidVoiceAdapter, so adapter positions and
 * list indexes line up because each adapter draws that same list instance.
 */
public class HomepageFragment extends Fragment implements XListView.XListViewListener,
        ItemClickListener, ItemCheckListener {
    /**
     * Tag set on the queued Volley requests; onDestroy passes it to cancelAll so pending requests
     * of this screen are dropped and their listeners no longer run.
     */
    private static final String TAG = "HomepageFragment";
    /**
     * Holds the most recent ButterKnife binding. Each view holder constructor stores its binding
     * here, and initViews then overwrites it with the binding of rootView, so that is the one
     * onDestroyView releases.
     */
    Unbinder unbinder;
    /**
     * Inflated with no parent by createHeadView and createFoodView, then added to xListView as
     * non-selectable header and footer rows; initViews creates them before anything touches
     * headHolder or foodHolder.
     */
    private View headView, foodView;
    /**
     * Null until createHeadView runs inside initViews. The response binders dereference these
     * holders directly, and many wrap their work in try blocks so a missing view or an early call
     * ends quietly instead of crashing.
     */
    private ViewHolderHead headHolder = null;
    private ViewHolderFood foodHolder = null;
    /**
     * Annotated for ButterKnife but also looked up by findViewById in initViews, because initViews
     * configures the list before ButterKnife.bind(this, rootView) runs.
     */
    @BindView(R.id.xListView)
    XListView xListView;
    /**
     * Used only where the team list arrives as raw text from CachedStringRequest; the other
     * endpoints go through GsonRequest, whose listeners receive a parsed model.
     */
    private Gson gson = new Gson();
    /**
     * The hosting activity, cast once in initViews. Banner, hot-area and coupon taps set
     * AppState.mainTab to 5 and then call refreshHomeProduct on it instead of starting a new
     * screen.
     */
    private MainActivity mainActivity;
    /**
     * Scratch intents shared by the navigation paths. Each path assigns a fresh Intent before
     * calling startActivity, so extras never carry over from one tap to the next; the fields just
     * keep the last intent built.
     */
    private Intent intent;
    private Intent navIntent;
    /**
     * Last parsed team list answer. loadAllData assigns it right before bindTeams reads it; when
     * parsing throws, the assignment never happens and bindTeams is skipped.
     */
    private Homepage_Team_Model teamModel;
    private Homepage_Clap_Model clapModel;
    private HomeMessageModel messageModel;
    private HomeMessageListModel messageListModel;
    private Fragment_PJ_Model appraiseModel;
    private BannerListModel bannerListModel;
    private DoubleBindIdModel doubleBindModel = null;
    /**
     * Rolling notice answer kept after binding: the flipper's click handler maps the displayed
     * child index into its data to find the notice id, and onHiddenChanged checks its size to
     * decide whether to restart flipping.
     */
    private HomeMessageListModel latestMessageModel;
    /**
     * Unread message answer; updateMessageIcon parses its data as an integer to choose the toolbar
     * icon.
     */
    private DeleteUrlModel unreadCountModel;
    /**
     * Becomes non-null only after requestCareRecord receives a 0000 answer with data; until then a
     * tap on lay_discountpackage does nothing.
     */
    private CareRecordModel careRecordModel = null;
    /**
     * Set by requestExtraPackage on a 0000 answer with data. showTags and the lay_appextrapackage
     * tap read it, and the tap is ignored while it is null.
     */
    private ApplyExtraPackageModel extraPackageModel = null;
    private String lastMessageId;
    /**
     * Formats money with at most two fraction digits, no grouping and no trailing zeros: 1200.0
     * prints 1200, 99.5 prints 99.5, 12.346 prints 12.35 using DecimalFormat's default half-even
     * rounding. Every amount on this screen goes through this one instance.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.##");
    private ViewpagerHeaderModel headerModel;
    /**
     * Each list below is created once in initViews and handed to an adapter that keeps the
     * reference. Binders therefore refill these lists with clear and addAll and then notify the
     * adapter; assigning a new list to a field would leave the adapter drawing the old one.
     */
    private ArrayList<ViewpagerHeaderModel.DataEntity> headerList;
    private List<ViewpagerHeaderModel.DataEntity> hotPackageList;
    private ArrayList<Homepage_Team_Model.data> teamList;
    /**
     * Bid demands drawn by clapAdapter in the main list. countdownHandler changes each item's end
     * time in place every tick, which only reaches the screen because the adapter holds this same
     * list instance.
     */
    private ArrayList<Homepage_Clap_Model.data> clapDemandList;
    private ArrayList<HomeMessageListModel.data> messageList;
    private List<Fragment_PJ_Model.data.result> appraiseList;
    private ClapListAdapter clapAdapter;
    private TeamPackageAdapter2 teamAdapter;
    private HomeMessageListAdapter messageAdapter;
    private Home_Adapter_PJ_1 appraiseAdapter;
    private ArticleListAdapter foodAdapter;
    /**
     * Created in onActivityCreated and recreated lazily by showProgressDialog if still null; the
     * team list listeners and onPause dismiss it.
     */
    private ProgressDialog progressDialog = null;
    private StringModel discountRecordModel = null;
    private CheckShareOrderModel shareOrderModel = null;
    private ReturnGiftModel returnGiftModel = null;
    /**
     * Banner lists, each the data of one BannerViewPager. The binders and handleBannerCodes refill
     * them in place and then rebuild the pager through the matching setup method, which reads the
     * list again.
     */
    private ArrayList<AdvertModel.DataBean> topBannerList;
    private List<AdvertModel.DataBean> syzyBannerList;
    private List<AdvertModel.DataBean> xrBannerList;
    private List<AdvertModel.DataBean> jcBannerList;
    private List<AdvertModel.DataBean> middleTopBannerList, middleBottomBannerList;
    private List<HomePackageModel.DataEntity> homePackageList, doublePackageList;
    /**
     * Adapters built once in initViews over the lists above; each binder notifies its adapter
     * after refilling the list.
     */
    private PackageItemAdapter packageAdapter;
    private HomePackageSimpleAdapter doublePackageAdapter;
    private QueryTopic queryTopicModel;
    /**
     * Return-gift coupons drawn by returnGiftAdapter; onItemClick and receiveCoupon both index
     * this list by adapter position.
     */
    private List<ReturnGiftModel.DataBean.CouponListBean> couponList;
    private ReturnGitAdapter returnGiftAdapter;

    /**
     * Pixel distance over which the title bar fades in; recomputed on every scroll as the top
     * row's height minus 270.
     */
    private int scrollRange = 0;
    private String pendingKeyword = "";
    /**
     * Selects which appraisal list loadAppraises requests, "0" or "1". switchEvaluateTab changes
     * it and reloads only when the value actually changes.
     */
    private String agentType = "0";
    private List<QueryTopic.DataBean.ArticleListBean> articleList;
    /**
     * The layout inflated in onCreateView. initViews binds ButterKnife to it, which fills the
     * toolbar fields and wires onViewClicked for homepage_title.
     */
    private View rootView;
    /**
     * homepage_title and homepage_title_layput are also fetched by findViewById in initViews,
     * which runs before the ButterKnife bind, so updateStatusBar and the toolbar sizing can use
     * them early.
     */
    @BindView(R.id.homepage_title)
    ImageView homepage_title;
    @BindView(R.id.homepage_title_layputs)
    Toolbar homepage_title_layput;
    @BindView(R.id.homepage_txt_title)
    TextView homepage_txt_title;
    /**
     * Scheduled by startCountdown; each run posts a what==2 message to countdownHandler.
     */
    private TimerTask countdownTask;

    // countdown refreshes are paused while the list is being dragged
    private boolean refreshEnabled = true;
    /**
     * Single background timer thread for the countdown; onDestroyView cancels it, which stops
     * further ticks.
     */
    private Timer countdownTimer = new Timer();
    /**
     * Receives the what==2 ticks from the TimerTask, moving adapter updates off the Timer thread
     * onto the thread whose Looper this Handler was created with.
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 2) {
                // Each tick lowers every demand's competitiveEndTime, kept as a decimal string, by
                // one: "120" becomes "119" and "0" becomes "-1". The strings must parse as long
                // values.
                for (int i = 0; i < clapDemandList.size(); i++) {
                    clapDemandList.get(i).setCompetitiveEndTime("" + (Long.valueOf(clapDemandList.get(i).getCompetitiveEndTime()) - 1));
                    // The adapter is redrawn only while that demand's value is still zero or more
                    // and refreshEnabled is true, meaning the list is not being dragged and the
                    // screen is not paused. The call sits inside the loop, so one tick can notify
                    // once per demand still counting.
                    if (Long.valueOf(clapDemandList.get(i).getCompetitiveEndTime()) >= 0 && refreshEnabled) {
                        clapAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };
    /**
     * Adapter and list for the voice tab's video entries; onItemCheck reads bidVoiceList at the
     * tapped position.
     */
    private BidVoiceAdapter bidVoiceAdapter;
    private List<BidVoiceModel.DataBean.ResultBean> bidVoiceList;

    /**
     * Accepts only a 0000 answer with at least one menu item, then builds the paged top menu;
     * anything thrown by setupTopMenu is swallowed and ends quietly.
     */
    public void handleTopMenuResponse(final AppMenu menuModel) {
        try {
            if (menuModel == null || !"0000".equals(menuModel.getErrorCode()) || menuModel.getData() == null || menuModel.getData().size() == 0) {
                return;
            }
            setupTopMenu(menuModel);
        } catch (Exception e) {
        }
    }

    /**
     * A pull on the list header reruns the whole loadAllData batch. The spinner stops when the
     * team list request answers, since both its success and error listeners call
     * stopRefreshAndUpdateTime.
     */
    @Override
    public void onRefresh() {
        loadAllData();
    }

    /**
     * Load-more is turned off in initViews with setPullLoadEnable(false); if this is called anyway
     * it only resets the indicators without fetching anything.
     */
    @Override
    public void onLoadMore() {
        stopRefreshAndUpdateTime();
    }

    /**
     * Stops both the refresh header and the load-more footer, then stamps the header with the
     * string from TimeUtils.getRefreshTime. The team list listeners and the double-package error
     * listener call it.
     */
    private void stopRefreshAndUpdateTime() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeUtils t = new TimeUtils();
        String time = t.getRefreshTime();
        xListView.setRefreshTime(time);
    }

    /**
     * Ignores a null or non-0000 answer, keeping the current packages. Otherwise the list is
     * cleared before addAll, so if data is null the exception is swallowed after the clear and the
     * list stays empty until the next usable answer.
     */
    public void bindHomePackages(HomePackageModel model) {
        if (null == model) {
            return;
        }
        if (!"0000".equals(model.getErrorCode())) {
            return;
        }
        try {
            homePackageList.clear();
            homePackageList.addAll(model.getData());
            packageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Falls back to the questionnaire page RecommendActivity on a null answer, a non-0000 code or
     * missing data; only a complete answer opens RecommendResultActivity carrying the whole model.
     */
    private void handleRecommendResponse(Recommendmodel model) {
        if (null == model) {
            openRecommendPage();
            return;
        }
        if (!"0000".equals(model.getErrorCode())) {
            openRecommendPage();
            return;
        }
        if (model.getData() == null) {
            openRecommendPage();
            return;
        }
        openRecommendResult(model);
    }

    /**
     * On a missing or rejected answer the section is hidden only when no appraisals are shown
     * already, so a failed reload keeps older ones visible. A 0000 answer replaces the list; with
     * rows it shows the section, redraws and recomputes the height of the nested MyListView, and
     * with none it hides the section.
     */
    public void bindAppraises(Fragment_PJ_Model model) {
        if (model == null || "".equals(model)) {
            if (appraiseList.size() <= 0) {
                foodHolder.homepagelist_layput_pj.setVisibility(View.GONE);
            }
            return;
        }
        if (!"0000".equals(model.getErrorCode())) {
            if (appraiseList.size() <= 0) {
                foodHolder.homepagelist_layput_pj.setVisibility(View.GONE);
            }
            return;
        }
        appraiseList.clear();
        appraiseList.addAll(model.getData().getResult());
        if (appraiseList.size() > 0) {
            foodHolder.homepagelist_layput_pj.setVisibility(View.VISIBLE);
            appraiseAdapter.notifyDataSetChanged();
            ListViewUtil.setListViewHeight(foodHolder.homepage_listview_pj);
        } else {
            foodHolder.homepagelist_layput_pj.setVisibility(View.GONE);
        }
    }

    /**
     * Resets all three evaluation tabs to 16sp grey text with hidden underlines, hides both top
     * images and both content views, then highlights only the tapped tab at 18sp with its
     * underline and shows the content that belongs to it.
     */
    private void switchEvaluateTab(View v) {
        foodHolder.txt_eva_voice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        foodHolder.txt_eva_pak.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        foodHolder.txt_eva_tem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        foodHolder.txt_eva_voice.setTextColor(Color.parseColor("#666666"));
        foodHolder.txt_eva_pak.setTextColor(Color.parseColor("#666666"));
        foodHolder.txt_eva_tem.setTextColor(Color.parseColor("#666666"));
        foodHolder.line_view_eva_voice.setVisibility(View.GONE);
        foodHolder.line_view_eva_pak.setVisibility(View.GONE);
        foodHolder.line_view_eva_tm.setVisibility(View.GONE);
        foodHolder.img_pj_top.setVisibility(View.GONE);
        foodHolder.img_pj_top1.setVisibility(View.GONE);
        foodHolder.homepage_listview_pj.setVisibility(View.GONE);
        foodHolder.recycler_voice.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.linear_eva_pak:
                foodHolder.txt_eva_pak.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                foodHolder.txt_eva_pak.setTextColor(Color.parseColor("#333333"));
                foodHolder.line_view_eva_pak.setVisibility(View.VISIBLE);
                // The two appraisal tabs share one list and differ only in agentType, reloading on
                // a change only: tapping linear_eva_tem while agentType is "0" sets "1" and calls
                // loadAppraises, while a second tap just reshows the rows already loaded.
                if (!agentType.equals("0")) {
                    agentType = "0";
                    loadAppraises();
                }
                foodHolder.img_pj_top1.setVisibility(View.VISIBLE);
                foodHolder.homepage_listview_pj.setVisibility(View.VISIBLE);
                break;
            case R.id.linear_eva_tem:
                foodHolder.txt_eva_tem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                foodHolder.txt_eva_tem.setTextColor(Color.parseColor("#333333"));
                foodHolder.line_view_eva_tm.setVisibility(View.VISIBLE);
                if (!agentType.equals("1")) {
                    agentType = "1";
                    loadAppraises();
                }
                foodHolder.img_pj_top1.setVisibility(View.VISIBLE);
                foodHolder.homepage_listview_pj.setVisibility(View.VISIBLE);
                break;
            case R.id.linear_eva_voice:
                foodHolder.txt_eva_voice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                foodHolder.txt_eva_voice.setTextColor(Color.parseColor("#333333"));
                foodHolder.line_view_eva_voice.setVisibility(View.VISIBLE);
                // The voice tab refetches bid voices on every tap, unlike the appraisal tabs.
                requestBidVoices();
                foodHolder.img_pj_top.setVisibility(View.VISIBLE);
                foodHolder.recycler_voice.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same reset-then-highlight pattern for the three package tabs, but each tab's content was
     * already loaded by loadAllData, so switching only changes visibility and sends no request.
     */
    private void switchPackageTab(View v) {
        headHolder.linear_team.setVisibility(View.GONE);
        headHolder.linear_package.setVisibility(View.GONE);
        headHolder.linear_double_package.setVisibility(View.GONE);
        headHolder.txt_double_pak.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        headHolder.txt_pak.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        headHolder.txt_tem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        headHolder.txt_double_pak.setTextColor(Color.parseColor("#666666"));
        headHolder.txt_pak.setTextColor(Color.parseColor("#666666"));
        headHolder.txt_tem.setTextColor(Color.parseColor("#666666"));
        headHolder.line_view_double_pak.setVisibility(View.GONE);
        headHolder.line_view_pak.setVisibility(View.GONE);
        headHolder.line_view_tm.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.linear_double_pak:
                headHolder.txt_double_pak.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                headHolder.txt_double_pak.setTextColor(Color.parseColor("#333333"));
                headHolder.line_view_double_pak.setVisibility(View.VISIBLE);
                headHolder.linear_double_package.setVisibility(View.VISIBLE);
                break;
            case R.id.linear_pak:
                headHolder.txt_pak.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                headHolder.txt_pak.setTextColor(Color.parseColor("#333333"));
                headHolder.line_view_pak.setVisibility(View.VISIBLE);
                headHolder.linear_package.setVisibility(View.VISIBLE);
                break;
            case R.id.linear_tem:
                headHolder.txt_tem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                headHolder.txt_tem.setTextColor(Color.parseColor("#333333"));
                headHolder.line_view_tm.setVisibility(View.VISIBLE);
                headHolder.linear_team.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * teamModel must already be set; loadAllData's listener assigns it right before calling this.
     * A 0000 answer replaces the team rows and any other code shows the server's error message as
     * a toast.
     */
    public void bindTeams() {
        if ("0000".equals(teamModel.getErrorCode())) {
            teamList.clear();
            teamList.addAll(teamModel.getData());
            teamAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShortToast(getActivity(), teamModel.getErrorMsg());
        }
    }

    /**
     * Replaces the demands that countdownHandler decrements; a non-0000 code toasts the server
     * message and keeps the current demands.
     */
    public void bindClapDemands() {
        if ("0000".equals(clapModel.getErrorCode())) {
            clapDemandList.clear();
            clapDemandList.addAll(clapModel.getData());
            clapAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShortToast(getActivity(), clapModel.getErrorMsg());
        }
    }

    /**
     * Replaces the notice rows behind messageAdapter on a 0000 answer and toasts the server's
     * message otherwise; the parameter must be non-null.
     */
    public void bindMessageList(HomeMessageListModel homeMessageListModel_listview) {
        if ("0000".equals(homeMessageListModel_listview.getErrorCode())) {
            messageList.clear();
            messageList.addAll(homeMessageListModel_listview.getData());
            messageAdapter.notifyDataSetChanged();
            ListViewUtil.setListViewHeight(foodHolder.homepage_listview_pj);
        } else {
            ToastUtil.showShortToast(getActivity(), homeMessageListModel_listview.getErrorMsg());
        }
    }

    /**
     * A 0000 answer replaces the articles and recomputes homepage_food_listview's height so the
     * nested list shows all its rows; other codes toast the server message.
     */
    public void bindArticles(QueryTopic model){
        if ("0000".equals(model.getErrorCode())) {
            articleList.clear();
            articleList.addAll(model.getData().getArticleList());
            foodAdapter.notifyDataSetChanged();
            ListViewUtil.setListViewHeight(foodHolder.homepage_food_listview);
        } else {
            ToastUtil.showShortToast(getActivity(), model.getErrorMsg());
        }
    }

    void onTopBannerSelected(AdvertModel.DataBean banner) {
    }

    /**
     * Only a 0000 answer replaces the banners, reports the first one to onTopBannerSelected and
     * rebuilds the pager. A null model throws NullPointerException before anything changes, and
     * the catch ends the call.
     */
    public void bindTopBanner(AdvertModel bannerListModel) {
        try {
            if ("0000".equals(bannerListModel.getErrorCode())) {
                topBannerList.clear();
                topBannerList.addAll(bannerListModel.getData());
                if (topBannerList.size() > 0) {
                    onTopBannerSelected(topBannerList.get(0));
                }
                initTopBanner();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Rebuilds the top banner pager from topBannerList. The indicator's child views are removed
     * first, then a PageBean ties the list to that indicator, and each page inflates
     * image_circle_layout and is filled in getItemView.
     */
    public void initTopBanner() {
        if (headHolder.bottomScaleLayout != null) {
            headHolder.bottomScaleLayout.removeAllViews();
        }
        com.zhengsr.viewpagerlib.bean.PageBean mAdapter = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<AdvertModel.DataBean>()
                .setDataObjects(topBannerList).setIndicator(headHolder.bottomScaleLayout).builder();

        // Called per page with its view and its banner: loads backgroundPic through Glide with a
        // placeholder and sends taps to onTopBannerClick. A NullPointerException, such as a
        // missing page_icon, is caught and leaves that page blank.
        headHolder.loopViewpager.setPageListener(mAdapter, R.layout.image_circle_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
            @Override
            public void getItemView(View view, Object data) {
                try {
                    ImageView imageView = (ImageView) view.findViewById(R.id.page_icon);
                    final AdvertModel.DataBean bean = (AdvertModel.DataBean) data;

                    Glide.with(getContext()).load(bean.getBackgroundPic())
                            .placeholder(R.mipmap.loag_station_banner).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            // Reports the tap to GrowingIO's automatic click tracking before the
                            // fragment handles it.
                            VdsAgent.onClick(this, v);
                            onTopBannerClick(bean);
                        }
                    });
                } catch (NullPointerException e) {
                }
            }
        });
        // Page changes report the newly selected banner to onTopBannerSelected.
        headHolder.loopViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Reduces the pager index modulo the banner count so any index maps onto the list:
                // with 3 banners, index 7 selects banner 1.
                int index = i % topBannerList.size();
                onTopBannerSelected(topBannerList.get(index));
            }
        });
    }

    /**
     * Records a FigureClick event with the banner's code and name, even when the banner has no
     * target. A null or empty directUrl then stops; otherwise the URL is tested by substring in
     * the order below and the first match wins, so a URL containing both apply_proxy and
     * carService.jsp opens Agency_A_Activity.
     */
    public void onTopBannerClick(AdvertModel.DataBean bean) {
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject attributes = new JSONObject();
        try {
            attributes.put("FigureID", bean.getCode());
            attributes.put("FigureName", bean.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        instance.track("FigureClick", attributes);
        // A banner without a target still records the click but opens nothing.
        if (bean.getDirectUrl() == null || "".equals(bean.getDirectUrl())) {
            return;
        }
        if (bean.getDirectUrl().contains("apply_proxy")) {
            navIntent = new Intent(getActivity(), Agency_A_Activity.class);
            startActivity(navIntent);
        } else if (bean.getDirectUrl().contains("passport/login.jsp")) {
            // A user with a non-empty AppState.token only gets a toast; without a token the login
            // screen opens with loginfast set to true.
            if (!TextUtils.isEmpty(AppState.token)) {
                ToastUtil.showShortToast(getActivity(),
                        "\u60a8\u662f\u661f\u6cb3\u5e73\u53f0\u7684\u8001\u670b\u53cb, \u65e0\u6cd5\u4eab\u53d7\u65b0\u4eba\u4e13\u4eab\u6d3b\u52a8");
            } else {
                navIntent = new Intent(getActivity(), LoginActivity.class);
                navIntent.putExtra("loginfast", true);
                startActivity(navIntent);
            }
        } else if (bean.getDirectUrl().contains("pages/invite_friend/all_friends.jsp")) {
            navIntent = new Intent(getActivity(), AoTuWebviewActivity.class);
            navIntent.putExtra("title", "\u9080\u8bf7\u6709\u793c");
            navIntent.putExtra("url", ApiUrls.inviteFriendsUrl);
            startActivity(navIntent);
        } else if (bean.getDirectUrl().contains("activity/aotu_order.jsp")) {
            navIntent = new Intent(getActivity(), AoTuWebviewActivity.class);
            navIntent.putExtra("url", bean.getDirectUrl());
            navIntent.putExtra("title", "0\u5143\u4ee3\u62cd\u5957\u9910");
            startActivity(navIntent);
        } else if (bean.getDirectUrl().contains("carService.jsp")) {
            intent = new Intent(getActivity(), CarAddServerActivity.class);
            startActivity(intent);
        } else if (bean.getDirectUrl().contains("/pages/shop/shop_list.jsp")) {
            // Sets AppState.mainTab to 5 and asks the main activity to refreshHomeProduct; no new
            // activity is started for this target.
            AppState.mainTab = 5;
            mainActivity.refreshHomeProduct();
        } else {
            // Any other target opens as a web page titled with the banner's name.
            navIntent = new Intent(getActivity(), AoTuWebviewActivity.class);
            navIntent.putExtra("url", bean.getDirectUrl());
            navIntent.putExtra("title", bean.getName());
            startActivity(navIntent);
        }
    }

    /**
     * Shows MaintenanceDialog with one button listener that only dismisses it;
     * requestMaintenanceCheck calls this three seconds after a matching answer.
     */
    public void showPromptDialog() {
        final MaintenanceDialog dialog = new MaintenanceDialog(getActivity());
        dialog.show();
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds the paged top menu: old indicator views are cleared, the indicator is shown only
     * for two or more items, the items are cut into pages, and each page becomes a four-column
     * grid. Visibility follows the item count, not the page count, so five items give one page
     * with a visible indicator.
     */
    public void setupTopMenu(AppMenu appMenu) {
        if (headHolder.bottom_top_appmenu_layout != null) {
            headHolder.bottom_top_appmenu_layout.removeAllViews();
        }
        if (appMenu.getData().size() <= 1) {
            headHolder.bottom_top_appmenu_layout.setVisibility(View.GONE);
        } else {
            headHolder.bottom_top_appmenu_layout.setVisibility(View.VISIBLE);
        }

        // split the menu into pages of eight items
        List<List<AppMenu.DataBean>> dataList = new ArrayList<List<AppMenu.DataBean>>();

        // Page count is the item count divided by eight, rounded up: 19 items give 19 / 8 = 2
        // remainder 3, so 3 pages, and 16 items give exactly 2. An empty list gives 0 pages and no
        // data, though callers reject empty menus first.
        int mPagerCount = 1;
        int itemNum = 8;
        if (appMenu.getData().size() % itemNum == 0) {
            mPagerCount = appMenu.getData().size() / itemNum;
        } else {
            mPagerCount = appMenu.getData().size() / itemNum + 1;
        }

        int FirstPosition = 0;
        // Every page but the last takes 8 items; the last takes the remainder, or 8 when the count
        // divides evenly. For 19 items the pages hold 8, 8 and 3 while FirstPosition walks 0
        // through 18. itemNum is still 8 when the last-page remainder is computed, so the modulo
        // uses the right divisor.
        for (int i = 1; i <= mPagerCount; i++) {
            List<AppMenu.DataBean> addList = new ArrayList<>();
            if (i != mPagerCount) {
                itemNum = 8;
            } else {
                if (appMenu.getData().size() % itemNum == 0) {
                    itemNum = 8;
                } else {
                    itemNum = appMenu.getData().size() % itemNum;
                }
            }
            for (int j = 0; j < itemNum; j++) {
                addList.add(appMenu.getData().get(FirstPosition));
                FirstPosition++;
            }
            dataList.add(addList);
        }

        final com.zhengsr.viewpagerlib.bean.PageBean mAdapter = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<List<AppMenu.DataBean>>()
                .setDataObjects(dataList).setIndicator(headHolder.bottom_top_appmenu_layout).builder();
        // A null transformer clears any page animation, so menu pages slide flat while the image
        // banners use MzTransformer.
        headHolder.loop_top_appmenu_viewpager.setPageTransformer(false, null);
        headHolder.loop_top_appmenu_viewpager.setPageListener(mAdapter, R.layout.top_menu_list_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
            @Override
            public void getItemView(View view, final Object data) {
                try {
                    // Each page's data is one sub-list of up to eight items; a four-column grid
                    // lays them out in at most two rows.
                    RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                    List<AppMenu.DataBean> mDatas = (List<AppMenu.DataBean>) data;
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
                    RecyclerView.Adapter mAdapter = new AppMenuAdapter(mDatas, getActivity());
                    mRecyclerView.setLayoutManager(manager);
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } catch (NullPointerException e) {
                }
            }
        });
    }

    /**
     * Fills the big-icon grid with AppMenuBigAdapter in four columns, skipping null, non-0000 or
     * empty answers; any failure ends quietly and leaves the grid as it was.
     */
    public void setupBigMenu(AppMenu appMenu) {
        try {
            if (appMenu == null || !"0000".equals(appMenu.getErrorCode())
                    || appMenu.getData() == null || appMenu.getData().size() == 0) {
                return;
            }
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
            RecyclerView.Adapter mAdapter = new AppMenuBigAdapter(appMenu.getData(), getActivity());
            headHolder.recyclerViewBigMenu.setLayoutManager(manager);
            headHolder.recyclerViewBigMenu.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Same as setupBigMenu but with AppMenuAdapter and recyclerViewSmallMenu; requestSmallMenu
     * feeds it.
     */
    public void setupSmallMenu(AppMenu appMenu) {
        try {
            if (appMenu == null || !"0000".equals(appMenu.getErrorCode())
                    || appMenu.getData() == null || appMenu.getData().size() == 0) {
                return;
            }
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
            RecyclerView.Adapter mAdapter = new AppMenuAdapter(appMenu.getData(), getActivity());
            headHolder.recyclerViewSmallMenu.setLayoutManager(manager);
            headHolder.recyclerViewSmallMenu.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the footer syzy pager from syzyBannerList with MzTransformer and an indicator shown
     * only for two or more banners; taps open the banner link through openBannerWebview.
     */
    public void setupSyzyBanner() {
        if (foodHolder.bottom_layout_syzy != null) {
            foodHolder.bottom_layout_syzy.removeAllViews();
        }
        if (syzyBannerList.size() <= 1) {
            foodHolder.bottom_layout_syzy.setVisibility(View.GONE);
        } else {
            foodHolder.bottom_layout_syzy.setVisibility(View.VISIBLE);
        }
        final com.zhengsr.viewpagerlib.bean.PageBean mAdapter = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<AdvertModel.DataBean>()
                .setDataObjects(syzyBannerList).setIndicator(foodHolder.bottom_layout_syzy).builder();
        foodHolder.loop_viewpager_syzy.setPageTransformer(false, new MzTransformer());
        foodHolder.loop_viewpager_syzy.setPageListener(mAdapter, R.layout.image_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
            @Override
            public void getItemView(View view, final Object data) {
                try {
                    ImageView mImageView = (ImageView) view.findViewById(R.id.page_icon);
                    int imageMaxHeight = AppConstants.IMAGE_MAX_HEIGHT;
                    final AdvertModel.DataBean bean = (AdvertModel.DataBean) data;
                    // Requests the image at width IMAGE_MAX_HEIGHT and height IMAGE_MAX_HEIGHT *
                    // 80 / 350 in integer math: a value of 1080 gives 1080 by 246, since 86400 /
                    // 350 = 246.86 truncates.
                    Glide.with(getContext()).load(bean.getPhotoUrl())
                            .override(imageMaxHeight, imageMaxHeight * 80 / 350)
                            .placeholder(R.mipmap.loag_station_banner).into(mImageView);
                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            openBannerWebview(bean);
                        }
                    });
                } catch (NullPointerException e) {
                }
            }
        });
    }

    /**
     * A 0000 answer with banners refills the list, rebuilds the pager and shows include_zywbanner;
     * a 0000 answer with none hides it; any other code or a null model leaves it unchanged.
     */
    public void bindSyzyBanner(AdvertModel bannerListModel) {
        try {
            if ("0000".equals(bannerListModel.getErrorCode())) {
                if (bannerListModel.getData().size() > 0) {
                    syzyBannerList.clear();
                    syzyBannerList.addAll(bannerListModel.getData());
                    setupSyzyBanner();
                    foodHolder.include_zywbanner.setVisibility(View.VISIBLE);
                } else {
                    foodHolder.include_zywbanner.setVisibility(View.GONE);
                }
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Unlike the syzy banner, an empty 0000 answer leaves the middle-bottom pager untouched
     * instead of hiding it.
     */
    public void bindMiddleBottomBanner(AdvertModel bannerListModel) {
        try {
            if ("0000".equals(bannerListModel.getErrorCode())) {
                if (bannerListModel.getData().size() > 0) {
                    middleBottomBannerList.clear();
                    middleBottomBannerList.addAll(bannerListModel.getData());
                    setupMiddleBottomBanner();
                }
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Builds the middle-bottom pager with no indicator attached; page layout and click handling
     * match the other image_layout banners.
     */
    public void setupMiddleBottomBanner() {
        com.zhengsr.viewpagerlib.bean.PageBean mAdapter = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<AdvertModel.DataBean>()
                .setDataObjects(middleBottomBannerList).builder();
        headHolder.loop_viewpager_middle_b.setPageTransformer(false, new MzTransformer());
        headHolder.loop_viewpager_middle_b.setPageListener(mAdapter, R.layout.image_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
            @Override
            public void getItemView(View view, final Object data) {
                try {
                    ImageView mImageView = (ImageView) view.findViewById(R.id.page_icon);
                    final AdvertModel.DataBean bean = (AdvertModel.DataBean) data;
                    Glide.with(getContext()).load(bean.getPhotoUrl())
                            .placeholder(R.mipmap.loag_station_banner).into(mImageView);
                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            openBannerWebview(bean);
                        }
                    });
                } catch (NullPointerException e) {
                }
            }
        });
    }

    /**
     * Same rule as the middle-bottom banner: only a 0000 answer with data replaces the middle-top
     * banners.
     */
    public void bindMiddleTopBanner(AdvertModel bannerListModel) {
        try {
            if ("0000".equals(bannerListModel.getErrorCode())) {
                if (bannerListModel.getData().size() > 0) {
                    middleTopBannerList.clear();
                    middleTopBannerList.addAll(bannerListModel.getData());
                    setupMiddleTopBanner();
                }
            }
        } catch (NullPointerException e) {
        }
    }

    public void setupMiddleTopBanner() {
        com.zhengsr.viewpagerlib.bean.PageBean mAdapter = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<AdvertModel.DataBean>()
                .setDataObjects(middleTopBannerList).builder();
        headHolder.loop_viewpager_middle_t.setPageTransformer(false, new MzTransformer());
        headHolder.loop_viewpager_middle_t.setPageListener(mAdapter, R.layout.image_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
            @Override
            public void getItemView(View view, final Object data) {
                try {
                    ImageView mImageView = (ImageView) view.findViewById(R.id.page_icon);
                    final AdvertModel.DataBean bean = (AdvertModel.DataBean) data;
                    Glide.with(getContext()).load(bean.getPhotoUrl())
                            .placeholder(R.mipmap.loag_station_banner).into(mImageView);
                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            openBannerWebview(bean);
                        }
                    });
                } catch (NullPointerException e) {
                }
            }
        });
    }

    /**
     * Wires the screen once per view: registers with EventBus, fits the toolbar under the status
     * bar, creates the lists and adapters, inflates the head and footer, loads fixed images,
     * attaches adapters and listeners, and binds ButterKnife. Lists must exist before the
     * adapters, and the holders before any image load targets their views.
     */
    public void initViews() {
        EventBus.getDefault().register(this);
        homepage_title_layput = (Toolbar) getView().findViewById(R.id.homepage_title_layputs);
        homepage_title = (ImageView) getView().findViewById(R.id.homepage_title);
        updateStatusBar();
        // On KitKat and later the toolbar takes the helper's title bar height and gains top
        // padding equal to the status bar height, so its content sits below the transparent status
        // bar that updateStatusBar sets on Marshmallow and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarHelper helper = new StatusBarHelper(getActivity());
            homepage_title_layput.getLayoutParams().height = helper.getTitleBarHeight();
            homepage_title_layput.setPadding(homepage_title_layput.getPaddingLeft(), helper.getStatusBarHeight(),
                    homepage_title_layput.getPaddingRight(), homepage_title_layput.getPaddingBottom());
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(homepage_title_layput);
        // The fragment assumes its host is a MainActivity; any other host makes this cast throw.
        mainActivity = (MainActivity) getActivity();
        headerList = new ArrayList<>();
        topBannerList = new ArrayList<>();
        syzyBannerList = new ArrayList<>();
        xrBannerList = new ArrayList<>();
        jcBannerList = new ArrayList<>();
        homePackageList = new ArrayList<>();
        doublePackageList = new ArrayList<>();
        articleList=new ArrayList<>();
        middleTopBannerList = new ArrayList<>();
        middleBottomBannerList = new ArrayList<>();
        teamList = new ArrayList<Homepage_Team_Model.data>();
        clapDemandList = new ArrayList<Homepage_Clap_Model.data>();
        messageList = new ArrayList<HomeMessageListModel.data>();
        appraiseList = new ArrayList<>();
        hotPackageList = new ArrayList<>();
        couponList = new ArrayList<>();
        bidVoiceList = new ArrayList<>();
        // Each adapter receives the list instance it will draw; the bid voice and return-gift
        // adapters also get this fragment as their click callback. The cast succeeds because
        // bidVoiceList was just created as an ArrayList.
        bidVoiceAdapter = new BidVoiceAdapter((ArrayList<BidVoiceModel.DataBean.ResultBean>) bidVoiceList, getActivity(), this);
        returnGiftAdapter = new ReturnGitAdapter(couponList, getActivity(), this);
        teamAdapter = new TeamPackageAdapter2(teamList, getActivity());
        clapAdapter = new ClapListAdapter(clapDemandList, getActivity());
        messageAdapter = new HomeMessageListAdapter(messageList, getActivity());
        foodAdapter=new ArticleListAdapter(articleList,getActivity());
        appraiseAdapter = new Home_Adapter_PJ_1(appraiseList, getActivity());
        packageAdapter = new PackageItemAdapter(homePackageList, getActivity());
        doublePackageAdapter = new HomePackageSimpleAdapter(doublePackageList, getActivity());
        xListView = (XListView) getView().findViewById(R.id.xListView);
        // createHeadView and createFoodView must run before anything below touches headHolder or
        // foodHolder.
        createHeadView();
        createFoodView();
        startCountdown();
        // Renders a short HTML string with one coloured span into txt_cj through Html.fromHtml.
        headHolder.txt_cj.setText(Html.fromHtml("\u5206\u4eab\u559c\u60a6\u53ef\u62bd<font color='#FF5C5C'>\u514d\u5355</font>\u5927\u5956"));
        // Loads the voice-tab top image with no disk cache entry, sized IMAGE_MAX_HEIGHT minus
        // 12dp wide and that width * 420 / 1055 high: a width of 1055 gives 420 and a width of
        // 1000 gives 398.
        Glide.with(this).load("https://media.app-host.example/mediaCenter/20220512/2022051211003631.jpg")
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).override(AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dp2px(getActivity(), 12)
                , (AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dp2px(getActivity(), 12)) * 420 / 1055).into(foodHolder.img_pj_top);

        // The appraisal-tab top image uses the same size rule and the same disk cache setting.
        Glide.with(this).load("https://media.app-host.example/mediaCenter/20220621/2022062117151064.jpg")
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).override(AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dp2px(getActivity(), 12)
                , (AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dp2px(getActivity(), 12)) * 420 / 1055).into(foodHolder.img_pj_top1);

        // The animated image is sized IMAGE_MAX_HEIGHT by IMAGE_MAX_HEIGHT * 240 / 1125, for
        // example 1125 by 240, and its decoded resource is kept in Glide's disk cache.
        Glide.with(this).load(R.drawable.gif_tj).override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 240 / 1125)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(headHolder.img_tj);
        // Header and footer are added before setAdapter(clapAdapter) below; before KitKat,
        // ListView rejects addHeaderView once an adapter is set. The false argument makes these
        // rows non-selectable.
        xListView.addHeaderView(headView, null, false);
        xListView.addFooterView(foodView, null, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The head and food views are list headers, not yet inside rootView when it is bound, so
        // their @OnClick views get onViewClicked here.
        bindHeaderClicks(headView);
        bindHeaderClicks(foodView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Return-gift coupons scroll horizontally in headHolder.recyclerView.
        headHolder.recyclerView.setLayoutManager(linearLayoutManager);
        headHolder.recyclerView.setAdapter(returnGiftAdapter);
        // Forces Gradual_linear to width IMAGE_MAX_HEIGHT and height IMAGE_MAX_HEIGHT * 300 / 375,
        // for example 1080 wide by 864 high.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headHolder.Gradual_linear.getLayoutParams();
        lp.width = AppConstants.IMAGE_MAX_HEIGHT;
        lp.height = AppConstants.IMAGE_MAX_HEIGHT * 300 / 375;
        headHolder.Gradual_linear.setLayoutParams(lp);

        headHolder.recyclerView.setAdapter(returnGiftAdapter);
        headHolder.double_package_listview.setAdapter(doublePackageAdapter);
        headHolder.homepage_package_listview.setAdapter(packageAdapter);
        foodHolder.homepage_food_listview.setAdapter(foodAdapter);
        foodHolder.homepage_listview_pj.setAdapter(appraiseAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Bid voices are stacked vertically in recycler_voice.
        foodHolder.recycler_voice.setLayoutManager(mLinearLayoutManager);
        foodHolder.recycler_voice.setAdapter(bidVoiceAdapter);
        headHolder.listview_team.setAdapter(teamAdapter);
        // The main list's own adapter is clapAdapter, so demand rows follow the header rows and
        // ClapDemandClickListener has to offset positions.
        xListView.setAdapter(clapAdapter);
        // Pull-to-refresh is on and load-more is off, so onRefresh drives reloads and pulling up
        // never reaches onLoadMore.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        // Each nested MyListView gets its own click listener; their positions map straight into
        // their lists, while the main list uses ClapDemandClickListener with its header offset.
        xListView.setOnItemClickListener(new ClapDemandClickListener());
        headHolder.listview_team.setOnItemClickListener(new TeamClickListener());
        headHolder.double_package_listview.setOnItemClickListener(new DoublePackageClickListener());
        headHolder.homepage_package_listview.setOnItemClickListener(new PackageClickListener());
        foodHolder.homepage_food_listview.setOnItemClickListener(new ArticleClickListener());
        xListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state 0 is idle and 1 is touch scrolling in AbsListView: countdown
                // redraws resume at rest and pause while a finger drags. State 2, a fling, leaves
                // the flag as it was.
                if (scrollState == 0) {
                    refreshEnabled = true;
                } else if (scrollState == 1) {
                    refreshEnabled = false;
                }
            }

            // fades the title bar in while the header scrolls away
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                try {
                    // getChildAt(0) is the top row on screen and -getTop() is how far it has
                    // scrolled off. With a 1000px row, scrollRange is 730; at 365px off while item
                    // 1 is on top, factor is 0.5, giving background alpha 127 and view alpha 0.5.
                    View topChildView = xListView.getChildAt(0);
                    if (topChildView != null) {
                        int top = -topChildView.getTop();
                        scrollRange = topChildView.getHeight() - 270;
                        if (top > 0 && top <= scrollRange && firstVisibleItem == 1) {
                            float factor = top / (float) scrollRange;
                            homepage_title_layput.getBackground().setAlpha((int) (255 * factor));
                            homepage_txt_title.setAlpha(factor);
                            homepage_title.setAlpha(factor);
                        } else if (top == 0) {
                            homepage_title_layput.getBackground().setAlpha(0);
                            homepage_txt_title.setAlpha(0f);
                            homepage_title.setAlpha(0f);
                        } else if (firstVisibleItem > 1) {
                            homepage_title_layput.getBackground().setAlpha(255);
                            homepage_txt_title.setAlpha(1f);
                            homepage_title.setAlpha(1f);
                        }
                    }
                    // Stops every JZVideoPlayer once the head video view leaves the screen.
                    if (!ViewUtils.isVisibleOnScreen(headHolder.jz_video)) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                } catch (NullPointerException e) {
                }
            }
        });
    }

    /**
     * Opens the banner link in AoTuWebviewActivity only when it begins with http, which also
     * admits https; a null, empty or other link does nothing, and any exception is swallowed.
     */
    private void openBannerWebview(AdvertModel.DataBean bannerModel) {
        try {
            if (bannerModel.getDirectUrl() == null || "".equals(bannerModel.getDirectUrl())) {
            } else if (!bannerModel.getDirectUrl().startsWith("http")) {
            } else {
                intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("title", bannerModel.getName());
                intent.putExtra("url", bannerModel.getDirectUrl());
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Extracts one frame of the video at url with MediaMetadataRetriever, passing an empty header
     * map to setDataSource, and asks getFrameAtTime for a frame without a time. An
     * IllegalArgumentException from a bad source is printed and yields null, and release runs in
     * finally either way.
     */
    public static Bitmap createVideoThumbnail(String url) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(url, new HashMap<String, String>());
                return retriever.getFrameAtTime();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                retriever.release();
            }
            return null;
        } catch (Throwable thrown) {
            // release() may declare a checked exception; pass it on unchanged
            throw HomepageFragment.<RuntimeException>sneakyThrow(thrown);
        }
    }

    /**
     * Because T is erased, the unchecked cast does nothing at run time and the original throwable
     * is rethrown unwrapped; the declared RuntimeException return type only lets callers write
     * throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A 0000 answer with notices stops the flipper, removes its old views and adds one inflated
     * row per notice; flipping restarts only for more than one notice. A 0000 answer with none
     * hides the section, other codes leave it, and exceptions are swallowed.
     */
    public void bindHotMessages(final HomeMessageListModel bean) {
        try {
            if ("0000".equals(bean.getErrorCode())) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    headHolder.lay_hotmessage.setVisibility(View.VISIBLE);
                    // Stopping and clearing first keeps old notices from staying beside the new
                    // ones after a reload.
                    headHolder.viewFlipper.stopFlipping();
                    headHolder.viewFlipper.removeAllViews();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // lastMessageId ends up holding the id of the last notice in the answer.
                        lastMessageId = bean.getData().get(i).getId();
                        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.home_message_scroll, null);
                        TextView txt_message = (TextView) mView.findViewById(R.id.txt_message);
                        txt_message.setText(bean.getData().get(i).getSummary());
                        mView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // A tap reads which child is showing and looks up the id at that
                                // index in latestMessageModel; loadAllData stores that model
                                // before calling this method, so child i and data entry i describe
                                // the same notice.
                                int postion = headHolder.viewFlipper.getDisplayedChild();
                                openNoticeById(latestMessageModel.getData().get(postion).getId());
                            }
                        });
                        headHolder.viewFlipper.addView(mView);
                    }
                    if (bean.getData().size() > 1) {
                        headHolder.viewFlipper.startFlipping();
                    }
                } else {
                    headHolder.lay_hotmessage.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Turns extraPackageModel's comma-separated tag into at most three single-line, ellipsized
     * labels: "A,B,C,D" yields A, B and C. Old labels are removed only when a tag exists, so an
     * empty tag leaves them as they were; any exception, such as a null model, is swallowed.
     */
    public void showTags() {
        try {
            if (!TextUtils.isEmpty(extraPackageModel.getData().getTag())) {
                String[] str = extraPackageModel.getData().getTag().split(",");
                int str_length = extraPackageModel.getData().getTag().split(",").length;
                // setPadding takes left, top, right, bottom, so padding_ud (6dp) pads the sides
                // and padding_lr (2dp) the top and bottom.
                int padding_ud = DensityUtils.dp2px(getActivity(), 6);
                int padding_lr = DensityUtils.dp2px(getActivity(), 2);
                if (str_length > 3) {
                    str_length = 3;
                }
                headHolder.lay_labs.removeAllViews();
                // One LayoutParams instance with a 6dp right margin is shared by every label.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.setMargins(0, 0, DensityUtils.dp2px(getActivity(), 6), 0);
                for (int index = 0; index < str_length; index++) {
                    TextView lable = new TextView(getActivity());
                    lable.setText(str[index]);
                    lable.setIncludeFontPadding(false);
                    lable.setTextColor(Color.parseColor("#FFA64D"));
                    lable.setSingleLine(true);
                    lable.setEllipsize(TextUtils.TruncateAt.END);
                    lable.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    lable.setBackgroundResource(R.drawable.allpackage_txtpf_bg);
                    lable.setPadding(padding_ud, padding_lr, padding_ud, padding_lr);
                    lable.setLayoutParams(linearParams);
                    headHolder.lay_labs.addView(lable);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the extra package card for the current token with a POST (Volley method 1). An
     * unusable answer or a network error hides the card; otherwise the model is stored, the card
     * shown and filled, its tags and choice appraises rebuilt, and a PrivilegeShow event recorded.
     */
    public void requestExtraPackage() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        String url = "https://m.app-host.example//agentPackage/isShowApplyExtraPackage.do?channel=android";
        com.android.volley.Response.Listener<ApplyExtraPackageModel> rl = new com.android.volley.Response.Listener<ApplyExtraPackageModel>() {
            @Override
            public void onResponse(ApplyExtraPackageModel model) {
                try {
                    // data must be non-null here because showTags and the fields below read it
                    // without further checks.
                    if (model == null || !"0000".equals(model.getErrorCode()) || model.getData() == null) {
                        headHolder.layAppextrapackage.setVisibility(View.GONE);
                        return;
                    } else {
                        extraPackageModel = model;
                        headHolder.layAppextrapackage.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    return;
                }
                // Filling runs in its own try block, so a bad field skips the rest of the card but
                // not the analytics event after it.
                try {
                    headHolder.packageName.setText(extraPackageModel.getData().getPackageName());
                    Glide.with(getActivity()).load(extraPackageModel.getData().getHeadUrl()).into(headHolder.page_icon);
                    headHolder.txt_times.setText(extraPackageModel.getData().getPackageTimes() + "\u6b21");
                    // Amounts are formatted with priceFormat after a currency sign; the package
                    // amount gets an extra small-tag suffix rendered through Html.fromHtml.
                    headHolder.txt_Amount.setText(Html.fromHtml("\u00a5" + priceFormat.format(extraPackageModel.getData().getPackageAmount())
                            + "<small>\u8d77</small>"));
                    headHolder.txt_compensateAmount.setText("\u00a5" + priceFormat.format(extraPackageModel.getData().getCompensateAmount()));
                    // With success rates present, only the first entry is used: its month is
                    // compared with the current month formatted yyyyMM to pick one of two labels,
                    // and its rate is shown with a percent sign. Without rates, hitChance1 with a
                    // percent sign is shown, or -- when empty.
                    if (extraPackageModel.getData().getPackageSuccessRates() != null && extraPackageModel.getData().getPackageSuccessRates().size() > 0) {
                        if (DateUtils.getCurrentDate("yyyyMM").equals(extraPackageModel.getData().getPackageSuccessRates().get(0).getMonth())) {
                            headHolder.txt_bidrate_msg.setText("\u672c\u6708\u4e2d\u6807\u7387");
                        } else {
                            headHolder.txt_bidrate_msg.setText("\u4e0a\u6708\u4e2d\u6807\u7387");
                        }
                        headHolder.txt_hitchance.setText(extraPackageModel.getData().getPackageSuccessRates().get(0).getSuccessRate() + "%");
                    } else {
                        if (TextUtils.isEmpty(extraPackageModel.getData().getHitChance1())) {
                            headHolder.txt_hitchance.setText("--");
                        } else {
                            headHolder.txt_hitchance.setText(extraPackageModel.getData().getHitChance1() + "%");
                        }
                    }
                    headHolder.txt_appraise_count.setText(extraPackageModel.getData().getAgentAppraiseCount() + "\u6761\u8bc4\u8bba");

                    // The favourable rate line appears only when the server sends a rate; the HTML
                    // colours the label and the value differently.
                    if (!TextUtils.isEmpty(extraPackageModel.getData().getFavorableRate())) {
                        headHolder.txt_appraise_rate.setVisibility(View.VISIBLE);
                        headHolder.txt_appraise_rate.setText(Html.fromHtml("<font color='#666666'>\u597d\u8bc4\u7387</font><font color='#F54A4A'>" + extraPackageModel.getData().getFavorableRate() + "</font>"));
                    } else {
                        headHolder.txt_appraise_rate.setVisibility(View.GONE);
                    }
                    // Discount fields have their own try block, so a failure here still lets
                    // showTags and bindChoiceAppraises run. discountType 1 shows the
                    // strike-through view and the limited-days row; any other value hides both.
                    try {
                        if (extraPackageModel.getData().getDiscountType() == 1) {
                            headHolder.view_strike.setVisibility(View.VISIBLE);
                            headHolder.relay_ly.setVisibility(View.VISIBLE);
                            headHolder.txt_discountDay.setText("\u9650\u65f6" + extraPackageModel.getData().getDiscountDay() + "\u5929");
                            headHolder.txt_discountAmount.setText(priceFormat.format(extraPackageModel.getData().getDiscountAmount()));
                        } else {
                            headHolder.view_strike.setVisibility(View.GONE);
                            headHolder.relay_ly.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }

                    showTags();
                    // model here is the same object just stored in extraPackageModel.
                    bindChoiceAppraises(model);
                } catch (Exception e) {

                }

                // The PrivilegeShow event carries the user id, the current time and the location
                // home; it is sent whenever the card was shown, even if filling it failed.
                try {
                    AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
                    JSONObject attributes = new JSONObject();
                    try {
                        attributes.put("uid", AppState.userId);
                        attributes.put("showtime", DateUtils.getCurrentTime());
                        attributes.put("showlocation", "home");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    instance.track("PrivilegeShow", attributes);
                } catch (Exception e) {

                }
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                headHolder.layAppextrapackage.setVisibility(View.GONE);
            }
        };

        com.android.volley.Request request = new GsonRequest<ApplyExtraPackageModel>(1, url, ApplyExtraPackageModel.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Fetches the user's care record with the token by POST. A usable answer is stored, shows
     * lay_discountpackage with a start-end date range and the coupon amount through priceFormat,
     * and records PrivilegeShow; a null, rejected or data-less answer or a network error hides the
     * card.
     */
    public void requestCareRecord() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        String url = "https://m.app-host.example//careRecord/getUserCareRecord?channel=android";
        com.android.volley.Response.Listener<CareRecordModel> rl = new com.android.volley.Response.Listener<CareRecordModel>() {
            @Override
            public void onResponse(CareRecordModel model) {
                try {
                    if (model == null || !"0000".equals(model.getErrorCode()) || model.getData() == null) {
                        headHolder.lay_discountpackage.setVisibility(View.GONE);
                        return;
                    } else {
                        careRecordModel = model;
                        headHolder.lay_discountpackage.setVisibility(View.VISIBLE);
                    }
                    headHolder.txt_pk_date.setText(model.getData().getAddTimeS() + "-" + model.getData().getEndTimeS());
                    // couponAmount is read through doubleValue, so a null amount throws here and
                    // the return skips the tracking below.
                    headHolder.txt_coupon.setText("\u4f18\u60e0\u5238 \u6700\u9ad8" + priceFormat.format(model.getData().getCouponAmount().doubleValue()) + "\u5143");
                } catch (Exception e) {
                    return;
                }

                try {
                    AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
                    JSONObject attributes = new JSONObject();
                    try {
                        attributes.put("uid", AppState.userId);
                        attributes.put("showtime", DateUtils.getCurrentTime());
                        attributes.put("showlocation", "home");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    instance.track("PrivilegeShow", attributes);
                } catch (Exception e) {
                }
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                headHolder.lay_discountpackage.setVisibility(View.GONE);
            }
        };

        com.android.volley.Request request = new GsonRequest<CareRecordModel>(1, url, CareRecordModel.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Queues the main batch at once: team list, home packages, double packages, appraises, bid
     * voices, hot packages, articles, agent info, rolling notices, the top banner, the six coded
     * banners, and the unread count when logged in. Responses arrive in any order and each binds
     * its own section, so none depends on another's result.
     */
    public void loadAllData() {
        com.android.volley.Response.Listener<String> teamListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The team list answer closes the progress dialog and the pull-refresh spinner, on
                // success or failure alike.
                dismissProgressDialog();
                stopRefreshAndUpdateTime();
                try {
                    // Parsed by hand because CachedStringRequest delivers text; a malformed body
                    // shows the net_error3 toast and keeps the previous teamModel.
                    teamModel = gson.fromJson(response.toString(), Homepage_Team_Model.class);

                } catch (Exception e) {
                    ToastUtil.showShortToast(getActivity(),
                            getResources().getString(R.string.net_error3));
                    return;
                }
                bindTeams();
            }
        };
        // On a network error the team rows stay as they were; the dialog and spinner still close
        // and the mapped error message is toasted.
        com.android.volley.Response.ErrorListener teamErrorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                stopRefreshAndUpdateTime();
                ToastUtil.showShortToast(getActivity(),
                        ErrorMessages.getMessage(error, getActivity()));
            }
        };
        // Posts to agentIndexUrl with method 1 and no parameters; any caching is decided inside
        // CachedStringRequest.
        CachedStringRequest teamRequest = new CachedStringRequest(1, ApiUrls.agentIndexUrl, teamListener,
                teamErrorListener);
        teamRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(teamRequest);
        Map<String, String> packageParams = new HashMap<String, String>();
        packageParams.put("token", AppState.token);
        packageParams.put("type", "1");
        com.android.volley.Response.Listener<HomePackageModel> packageListener = new com.android.volley.Response.Listener<HomePackageModel>() {
            @Override
            public void onResponse(HomePackageModel model) {
                bindHomePackages(model);
            }
        };
        com.android.volley.Response.ErrorListener packageError = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
        // Home packages are requested with the token and type 1; errors are ignored, leaving the
        // current list.
        com.android.volley.Request packageRequest = new GsonRequest<HomePackageModel>(1, ApiUrls.getAgentPackageListUrl, HomePackageModel.class, packageParams,
                packageListener, packageError);
        packageRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(packageRequest);

        // Double packages are requested with the token only.
        Map<String, String> doublePkParams = new HashMap<String, String>();
        doublePkParams.put("token", AppState.token);
        com.android.volley.Response.Listener<HomePackageModel> doublePkListener = new com.android.volley.Response.Listener<HomePackageModel>() {
            @Override
            public void onResponse(HomePackageModel model) {
                try {
                    // Double packages are replaced only on a 0000 answer; unlike home packages, a
                    // network failure here also stops the spinner and toasts the mapped error
                    // message.
                    if (model != null && "0000".equals(model.getErrorCode())) {
                        doublePackageList.clear();
                        doublePackageList.addAll(model.getData());
                        doublePackageAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        };
        com.android.volley.Response.ErrorListener doublePkError = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopRefreshAndUpdateTime();
                ToastUtil.showShortToast(getActivity(),
                        ErrorMessages.getMessage(error, getActivity()));
            }
        };
        com.android.volley.Request doublePkRequest = new GsonRequest<HomePackageModel>(1, ApiUrls.doubleBidPackageListUrl, HomePackageModel.class, doublePkParams,
                doublePkListener, doublePkError);
        doublePkRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(doublePkRequest);
        // Appraises follow the current agentType, so a refresh reloads whichever appraisal tab is
        // selected.
        loadAppraises();
        requestBidVoices();
        requestHeaderModel();
        Map<String, String> params = new HashMap<String, String>();
        // The articles request asks for 5 entries of the topic identified by the fixed code
        // parameter.
        params.put("code", "d8dc56873fa84d668eb099ddf686cbf0");
        params.put("token", AppState.token);
        params.put("limit","5");
        com.android.volley.Response.Listener<QueryTopic> rl = new com.android.volley.Response.Listener<QueryTopic>() {
            @Override
            public void onResponse(QueryTopic model) {
                bindArticles(model);
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request = new GsonRequest<QueryTopic>(1, ApiUrls.queryTopicUrl, QueryTopic.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);

        HashMap<String, String> params2 = new HashMap<>();
        String url2 = ApiUrls.agentInfoByTypeUrl;
        com.android.volley.Response.Listener<DoubleBindIdModel> rl2 = new com.android.volley.Response.Listener<DoubleBindIdModel>() {
            @Override
            public void onResponse(DoubleBindIdModel model) {
                doubleBindModel = model;
            }
        };
        com.android.volley.Response.ErrorListener el2 = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request2 = new GsonRequest<DoubleBindIdModel>(1, url2, DoubleBindIdModel.class, params2,
                rl2, el2);
        request2.setTag(TAG);
        DSLApplication.getRequestQueue().add(request2);

        Map<String, String> params3 = new HashMap<String, String>();
        // Rolling notices are requested with type 5 and no token.
        params3.put("type", "5");
        com.android.volley.Response.Listener<HomeMessageListModel> rl3 = new com.android.volley.Response.Listener<HomeMessageListModel>() {
            @Override
            public void onResponse(HomeMessageListModel model) {
                // Stored before binding so the flipper's click handler can index the same data the
                // rows were built from.
                latestMessageModel = model;
                bindHotMessages(model);
            }
        };
        com.android.volley.Response.ErrorListener el3 = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request3 = new GsonRequest<HomeMessageListModel>(1, ApiUrls.rollingNoticeListUrl, HomeMessageListModel.class, params3,
                rl3, el3);
        request3.setTag(TAG);
        DSLApplication.getRequestQueue().add(request3);
        Map<String, String> params4 = new HashMap<String, String>();
        params4.put("token", AppState.token);
        params4.put("code", "4653adccabea46da94a550e3d4300742");
        com.android.volley.Response.Listener<AdvertModel> rl4 = new com.android.volley.Response.Listener<AdvertModel>() {
            @Override
            public void onResponse(AdvertModel model) {
                // The top banner slot's fixed code selects which adverts come back; bindTopBanner
                // rebuilds the pager.
                bindTopBanner(model);
            }
        };
        com.android.volley.Response.ErrorListener el4 = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request4 = new GsonRequest<AdvertModel>(1, ApiUrls.queryAdvertUrl, AdvertModel.class, params4,
                rl4, el4);
        request4.setTag(TAG);
        DSLApplication.getRequestQueue().add(request4);

        // The six other banner slots arrive in one request handled by handleBannerCodes.
        requestHomeBanners();
        Map<String, String> params5 = new HashMap<String, String>();
        params5.put("token", AppState.token);
        com.android.volley.Response.Listener<DeleteUrlModel> rl5 = new com.android.volley.Response.Listener<DeleteUrlModel>() {
            @Override
            public void onResponse(DeleteUrlModel model) {
                unreadCountModel = model;
                updateMessageIcon();
            }
        };
        com.android.volley.Response.ErrorListener el5 = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request5 = new GsonRequest<DeleteUrlModel>(1, ApiUrls.unreadCountUrl, DeleteUrlModel.class, params5,
                rl5, el5);
        // The unread count request is built either way but queued only when a token exists, so
        // logged-out users keep the current icon.
        if (!TextUtils.isEmpty(AppState.token)) {
            request5.setTag(TAG);
            DSLApplication.getRequestQueue().add(request5);
        }
    }

    /**
     * Asks for bid-win tips with the token; every answer, null included, goes to showBidWinDialog,
     * which decides whether a dialog appears. Errors are ignored.
     */
    public void requestBidWinTips() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        String url = ApiUrls.bidWinTipsUrl;
        com.android.volley.Response.Listener<BidWinTips> rl = new com.android.volley.Response.Listener<BidWinTips>() {
            @Override
            public void onResponse(BidWinTips model) {
                showBidWinDialog(model);
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        };
        com.android.volley.Request request = new GsonRequest<BidWinTips>(1, url, BidWinTips.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Posts the token and, on a 0000 answer whose data equals 6, shows the maintenance prompt
     * three seconds later. The Handler is created inside the listener on Volley's delivery thread,
     * the main thread by default.
     */
    public void requestMaintenanceCheck() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        String url = "https://m.app-host.example//order/queryUserMaintenance.do?channel=android";
        com.android.volley.Response.Listener<IntModel> rl = new com.android.volley.Response.Listener<IntModel>() {
            @Override
            public void onResponse(IntModel model) {
                try {
                    if (model != null && "0000".equals(model.getErrorCode()) && model.getData() == 6) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showPromptDialog();
                            }
                        }, 3000);
                    }
                } catch (Exception e) {
                }
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request = new GsonRequest<IntModel>(1, url, IntModel.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Any 0000 answer stores the model, opens DiscountRecordsDialog and records PrivilegeShow with
     * location model; other answers and errors show nothing.
     */
    public void requestDiscountRecords() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        String url = "https://m.app-host.example//order/queryUserDiscountRecords.do?channel=android";
        com.android.volley.Response.Listener<StringModel> rl = new com.android.volley.Response.Listener<StringModel>() {
            @Override
            public void onResponse(StringModel model) {
                try {
                    if (model == null || !"0000".equals(model.getErrorCode())) {
                    } else {
                        discountRecordModel = model;
                        showDiscountDialog();
                        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
                        JSONObject attributes = new JSONObject();
                        try {
                            attributes.put("uid", AppState.userId);
                            attributes.put("showtime", DateUtils.getCurrentTime());
                            attributes.put("showlocation", "model");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        instance.track("PrivilegeShow", attributes);
                    }
                } catch (Exception e) {
                }
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request = new GsonRequest<StringModel>(1, url, StringModel.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Sends no parameters and stores the answer whatever it is, then shows include_bidwin only for
     * a 0000 answer with data. A null answer throws inside the try and hides the section, as does
     * a network error. btn_fxxy later reads the bid number from this stored model.
     */
    public void requestShareOrderCheck() {
        HashMap<String, String> params = new HashMap<>();
        String url = ApiUrls.checkShareOrderUrl;
        com.android.volley.Response.Listener<CheckShareOrderModel> rl = new com.android.volley.Response.Listener<CheckShareOrderModel>() {
            @Override
            public void onResponse(CheckShareOrderModel model) {
                try {
                    shareOrderModel = model;
                    if ("0000".equals(model.getErrorCode()) && model.getData() != null) {
                        headHolder.include_bidwin.setVisibility(View.VISIBLE);
                    } else {
                        headHolder.include_bidwin.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    headHolder.include_bidwin.setVisibility(View.GONE);
                }
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                headHolder.include_bidwin.setVisibility(View.GONE);
            }
        };
        com.android.volley.Request request = new GsonRequest<CheckShareOrderModel>(1, url, CheckShareOrderModel.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Posts client android. A 0000 answer with coupons loads two fixed images, shows
     * include_return, refills couponList and shows the start and end dates joined by a separator;
     * empty coupons, other codes, exceptions and errors all hide the section.
     */
    public void requestReturnGift() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("client", "android");
        String url = ApiUrls.returnGiftUrl;
        com.android.volley.Response.Listener<ReturnGiftModel> rl = new com.android.volley.Response.Listener<ReturnGiftModel>() {
            @Override
            public void onResponse(ReturnGiftModel model) {
                try {
                    returnGiftModel = model;
                    if ("0000".equals(model.getErrorCode()) && model.getData().getCouponList().size() > 0) {
                        // Each image is half of IMAGE_MAX_HEIGHT minus 40dp wide and that width /
                        // 1.32 high, truncated: with 1080 and a density of 3, 540 - 120 = 420 wide
                        // and 318 high.
                        Glide.with(getActivity()).load(R.mipmap.rt_jd).override(AppConstants.IMAGE_MAX_HEIGHT / 2 - DensityUtils.dp2px(getActivity(), 40),
                                (int) ((AppConstants.IMAGE_MAX_HEIGHT / 2 - DensityUtils.dp2px(getActivity(), 40)) / 1.32)).into(headHolder.img_rt_jd);
                        Glide.with(getActivity()).load(R.mipmap.plabt_adv).override(AppConstants.IMAGE_MAX_HEIGHT / 2 - DensityUtils.dp2px(getActivity(), 40),
                                (int) ((AppConstants.IMAGE_MAX_HEIGHT / 2 - DensityUtils.dp2px(getActivity(), 40)) / 1.32)).into(headHolder.img_rt_video);
                        headHolder.include_return.setVisibility(View.VISIBLE);
                        couponList.clear();
                        couponList.addAll(model.getData().getCouponList());
                        returnGiftAdapter.notifyDataSetChanged();
                        headHolder.txt_return_date.setText(model.getData().getStartDate() + "\uff5e" + model.getData().getEndDate());
                    } else {
                        headHolder.include_return.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    headHolder.include_return.setVisibility(View.GONE);
                }
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                headHolder.include_return.setVisibility(View.GONE);
            }
        };
        com.android.volley.Request request = new GsonRequest<ReturnGiftModel>(1, url, ReturnGiftModel.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Claims the coupon with code on the server. On success the local item at position gets flag 1
     * and the row redraws, so the next tap on it takes onItemClick's flag-1 branch instead of
     * claiming again; rejected answers toast and network errors are ignored.
     */
    public void receiveCoupon(String code, final int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("couponCode", code);
        String url = ApiUrls.sendReturnGiftCouponUrl;
        com.android.volley.Response.Listener<ObjectModel> rl = new com.android.volley.Response.Listener<ObjectModel>() {
            @Override
            public void onResponse(ObjectModel model) {
                try {
                    if ("0000".equals(model.getErrorCode())) {
                        ToastUtil.showShortToast(getActivity(), "\u9886\u53d6\u6210\u529f\uff01");
                        couponList.get(position).setCouponFlag(1);
                        returnGiftAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showLongToast(getActivity(), "\u9886\u53d6\u5931\u8d25\uff01");
                    }
                } catch (Exception e) {
                }
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request = new GsonRequest<ObjectModel>(1, url, ObjectModel.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Rebuilds the appraisal flipper from the package's choice appraises, one inflated row per
     * entry with no click handling; flipping starts only for two or more. A null or empty list
     * hides the section, and model.getData() must be non-null, which requestExtraPackage checks
     * before calling.
     */
    public void bindChoiceAppraises(ApplyExtraPackageModel model) {
        if (model.getData().getChoiceAppraiseList() != null && model.getData().getChoiceAppraiseList().size() > 0) {
            headHolder.lay_hotappraise.setVisibility(View.VISIBLE);
            headHolder.viewFlipperAppraise.stopFlipping();
            headHolder.viewFlipperAppraise.removeAllViews();
            for (HomePackageModel.DataEntity.Appraise appraise : model.getData().getChoiceAppraiseList()) {
                View mView = LayoutInflater.from(getActivity()).inflate(R.layout.hot_appraise_scroll, null);
                TextView txt_message = (TextView) mView.findViewById(R.id.txt_message);
                txt_message.setText(appraise.getContent());
                headHolder.viewFlipperAppraise.addView(mView);
            }
            if (model.getData().getChoiceAppraiseList().size() > 1) {
                headHolder.viewFlipperAppraise.startFlipping();
            }
        } else {
            headHolder.lay_hotappraise.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the answer's data, converted with toString and followed by a suffix, in
     * txt_evaluatePercent; null data throws and is swallowed, leaving the text unchanged.
     */
    public void requestEvaluateRate() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        String url = "https://m.app-host.example//agent/getAppraisesFavorableRate?channel=android";
        com.android.volley.Response.Listener<ObjectModel> rl = new com.android.volley.Response.Listener<ObjectModel>() {
            @Override
            public void onResponse(ObjectModel m) {
                try {
                    foodHolder.txt_evaluatePercent.setText(m.getData().toString() + "\u597d\u8bc4");
                } catch (Exception e) {
                }
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request = new GsonRequest<ObjectModel>(1, url, ObjectModel.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Opens the discount dialog with a fixed image. Its first button dismisses and, if
     * discountRecordModel still has data, opens PackageDiscountListActivity and records
     * PrivilegeClick with location model; the second only dismisses. If loading or wiring throws,
     * the dialog is dismissed at once.
     */
    public void showDiscountDialog() {
        final DiscountRecordsDialog dialog = new DiscountRecordsDialog(getActivity());
        dialog.show();
        try {
            dialog.loadResource("https://m.app-host.example//static/img/mobile/six-zhuanshu.png");
            dialog.setListeners(new DialogClickListener() {
                @Override
                public void onClick() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The model is checked at tap time, so the dialog still closes when the data
                    // is missing and nothing else happens.
                    if (discountRecordModel == null || discountRecordModel.getData() == null) {
                        return;
                    }
                    navIntent = new Intent(getActivity(), PackageDiscountListActivity.class);
                    startActivity(navIntent);
                    AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
                    JSONObject attributes = new JSONObject();
                    try {
                        attributes.put("uid", AppState.userId);
                        attributes.put("clicktime", DateUtils.getCurrentTime());
                        attributes.put("clicklocation", "model");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    instance.track("PrivilegeClick", attributes);
                }
            }, new DialogClickListener() {
                @Override
                public void onClick() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
        }
    }

    /**
     * Ignores null, non-0000 or data-less tips. Otherwise a dialog with a fixed image appears; its
     * first button dismisses and opens a web page built by filling showOffNewAppPageUrl with
     * Index_regular and the bid number, the second only dismisses.
     */
    public void showBidWinDialog(final BidWinTips tips) {
        if (tips == null || !"0000".equals(tips.getErrorCode())) {
            return;
        }
        if (tips.getData() == null || "".equals(tips.getData())) {
            return;
        }
        final BidWinDialog dialog = new BidWinDialog(getActivity());
        dialog.show();
        dialog.setImageUrl("https://media.app-host.example/mediaCenter/20211019/bidWin.png");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                navIntent = new Intent(getActivity(),
                        AoTuWebviewActivity.class);
                navIntent.putExtra("url",
                        String.format(ApiUrls.showOffNewAppPageUrl,
                                "Index_regular", tips.getData().getBidNumber()));
                startActivity(navIntent);
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the adverts of one banner slot in a list dialog whose button only dismisses; a failure
     * while filling dismisses it.
     */
    public void showAdvertListDialog(List<AdvertModel.DataBean> adverts) {
        final AdvertListDialog dialog = new AdvertListDialog(getActivity());
        dialog.show();
        try {
            dialog.setAdvertList(adverts);
            dialog.setButtonListeners(new DialogClickListener() {
                @Override
                public void onClick() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemLongClick(View v, int position) {

    }

    /**
     * Coupon row tap: a coupon already flagged 1 sends the main activity to tab 5 through
     * refreshHomeProduct, any other flag sends a claim request. A bad position or missing activity
     * is swallowed.
     */
    @Override
    public void onItemClick(View v, int position) {
        try {
            ReturnGiftModel.DataBean.CouponListBean bean = couponList.get(position);
            if (bean.getCouponFlag() == 1) {
                AppState.mainTab = 5;
                mainActivity.refreshHomeProduct();
            } else {
                receiveCoupon(bean.getCouponCode(), position);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows only the first advert of a 0000 answer. Its first button dismisses and opens directUrl
     * in the web view when it is not empty; the second only dismisses.
     */
    public void showAdvertDialog(final AdvertModel model) {
        if (model == null || !"0000".equals(model.getErrorCode())) {
            return;
        }
        if (model.getData() == null || model.getData().size() == 0) {
            return;
        }
        final AdvertDialog dialog = new AdvertDialog(getActivity());
        dialog.show();
        try {
            final String directUrl = model.getData().get(0).getDirectUrl();
            dialog.setImageUrl(model.getData().get(0).getPhotoUrl());
            dialog.setOnBtnClickListeners(new DialogClickListener() {
                @Override
                public void onClick() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (TextUtils.isEmpty(directUrl)) {
                        return;
                    }
                    navIntent = new Intent(getActivity(), AoTuWebviewActivity.class);
                    navIntent.putExtra("url", directUrl);
                    startActivity(navIntent);
                }
            }, new DialogClickListener() {
                @Override
                public void onClick() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
        }
    }

    /**
     * Two advert slots are requested separately and each answer feeds showAdvertDialog, so two
     * advert dialogs can appear at once when both slots have data.
     */
    public void requestBannerAdverts() {
        Map<String, String> params4 = new HashMap<String, String>();
        params4.put("token", AppState.token);
        params4.put("code", "bfd2239550f1478eae51725ee1b263f1");
        com.android.volley.Response.Listener<AdvertModel> rl4 = new com.android.volley.Response.Listener<AdvertModel>() {
            @Override
            public void onResponse(AdvertModel model) {
                showAdvertDialog(model);
            }
        };
        com.android.volley.Response.ErrorListener el4 = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request4 = new GsonRequest<AdvertModel>(1, ApiUrls.queryAdvertUrl, AdvertModel.class, params4,
                rl4, el4);
        request4.setTag(TAG);
        DSLApplication.getRequestQueue().add(request4);

        Map<String, String> params5 = new HashMap<String, String>();
        params5.put("token", AppState.token);
        params5.put("code", "fd1d05f3174b40dfa350db02e46af314");
        com.android.volley.Response.Listener<AdvertModel> rl5 = new com.android.volley.Response.Listener<AdvertModel>() {
            @Override
            public void onResponse(AdvertModel model) {
                showAdvertDialog(model);
            }
        };
        com.android.volley.Response.ErrorListener el5 = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request5 = new GsonRequest<AdvertModel>(1, ApiUrls.queryAdvertUrl, AdvertModel.class, params5,
                rl5, el5);
        request5.setTag(TAG);
        DSLApplication.getRequestQueue().add(request5);
    }

    /**
     * Asks for the latest questionnaire with the token; a network error goes straight to the
     * questionnaire page and any answer goes through handleRecommendResponse.
     */
    private void requestRecommend() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        String url = ApiUrls.latestQuestionnaireUrl;
        com.android.volley.Response.Listener<Recommendmodel> rl = new com.android.volley.Response.Listener<Recommendmodel>() {
            @Override
            public void onResponse(Recommendmodel model) {
                handleRecommendResponse(model);
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                openRecommendPage();
            }
        };
        com.android.volley.Request request = new GsonRequest<Recommendmodel>(1, url, Recommendmodel.class, params,
                rl, el);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Passes the whole Recommendmodel as an intent extra to RecommendResultActivity.
     */
    private void openRecommendResult(Recommendmodel model) {
        intent = new Intent(getActivity(), RecommendResultActivity.class);
        intent.putExtra("Recommendmodel", model);
        startActivity(intent);
    }

    /**
     * Requests page 1 with 2 rows of bid voices. A 0000 answer replaces bidVoiceList; an exception
     * such as missing data is logged with its message and the list stays as it was or empty after
     * the clear.
     */
    public void requestBidVoices() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "1");
        params.put("rows", "2");
        String url = ApiUrls.bidVoiceListUrl;
        com.android.volley.Response.Listener<BidVoiceModel> rl = new com.android.volley.Response.Listener<BidVoiceModel>() {
            @Override
            public void onResponse(BidVoiceModel bidVoiceModel) {
                try{
                    if ("0000".equals(bidVoiceModel.getErrorCode())) {
                        bidVoiceList.clear();
                        bidVoiceList.addAll(bidVoiceModel.getData().getResult());
                        bidVoiceAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    com.orhanobut.logger.Logger.i("\u9519\u8bef\u4fe1\u606f",e.getMessage());
                }
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request = new GsonRequest<BidVoiceModel>(1, url, BidVoiceModel.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Requests the hot packages with the token and stores the answer in headerModel before
     * binding, since bindHotPackages reads the field rather than a parameter.
     */
    private void requestHeaderModel() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        String url = ApiUrls.highCompensatePackagesUrl;
        com.android.volley.Response.Listener<ViewpagerHeaderModel> rl = new com.android.volley.Response.Listener<ViewpagerHeaderModel>() {
            @Override
            public void onResponse(ViewpagerHeaderModel model) {
                headerModel = model;
                bindHotPackages();
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request = new GsonRequest<ViewpagerHeaderModel>(1, url, ViewpagerHeaderModel.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * All six slots and the area start hidden, so a shorter answer leaves the unused ones hidden;
     * list index i fills slot i + 1 and entries past the sixth are ignored. With four packages,
     * slots 1 to 4 show and 5 and 6 stay hidden; a non-0000 answer leaves the whole area hidden.
     */
    public void bindHotPackages() {
        headHolder.layoutHot.setVisibility(View.GONE);
        headHolder.layHot1.setVisibility(View.GONE);
        headHolder.layHot2.setVisibility(View.GONE);
        headHolder.layHot3.setVisibility(View.GONE);
        headHolder.layHot4.setVisibility(View.GONE);
        headHolder.layHot5.setVisibility(View.GONE);
        headHolder.layHot6.setVisibility(View.GONE);
        if ("0000".equals(headerModel.getErrorCode())) {
            hotPackageList.clear();
            hotPackageList.addAll(headerModel.getData());
            if (hotPackageList.size() > 0) {
                headHolder.layoutHot.setVisibility(View.VISIBLE);
                for (int i = 0; i < hotPackageList.size(); i++) {
                    // Each slot is filled in its own try, so one malformed package leaves only its
                    // own slot partly filled.
                    try {
                        if (i == 0) {
                            headHolder.layHot1.setVisibility(View.VISIBLE);
                            headHolder.hotLabel1.setText(hotPackageList.get(i).getTag());
                            headHolder.hotTitle1.setText(hotPackageList.get(i).getPackageName());
                            headHolder.hotPrice1.setText("\u00a5" + priceFormat.format(hotPackageList.get(i).getPackageAmount()));
                            // Slots 1 and 2 show label, title, price and a separate compensation
                            // view; type 4 appends X2 to the compensation and type 3 does not,
                            // while other types leave compensation and content text unset.
                            if ("3".equals(hotPackageList.get(i).getPackageType())) {
                                headHolder.hotCompensation1.setText("\u00a5" + priceFormat.format(hotPackageList.get(i).getCompensateAmount()));
                                headHolder.hotContent1.setText("6\u6b21\u4e0d\u4e2d\u8d54\u4ed8");
                            } else if ("4".equals(hotPackageList.get(i).getPackageType())) {
                                headHolder.hotCompensation1.setText("\u00a5" + priceFormat.format(hotPackageList.get(i).getCompensateAmount()) + "X2");
                                headHolder.hotContent1.setText("\u6bcf\u6b21\u4e0d\u4e2d\u8d54\u4ed8");
                            }
                        } else if (i == 1) {
                            headHolder.layHot2.setVisibility(View.VISIBLE);
                            headHolder.hotLabel2.setText(hotPackageList.get(i).getTag());
                            headHolder.hotTitle2.setText(hotPackageList.get(i).getPackageName());
                            headHolder.hotPrice2.setText("\u00a5" + priceFormat.format(hotPackageList.get(i).getPackageAmount()));
                            if ("3".equals(hotPackageList.get(i).getPackageType())) {
                                headHolder.hotCompensation2.setText("\u00a5" + priceFormat.format(hotPackageList.get(i).getCompensateAmount()));
                                headHolder.hotContent2.setText("6\u6b21\u4e0d\u4e2d\u8d54\u4ed8");
                            } else if ("4".equals(hotPackageList.get(i).getPackageType())) {
                                headHolder.hotCompensation2.setText("\u00a5" + priceFormat.format(hotPackageList.get(i).getCompensateAmount()) + "X2");
                                headHolder.hotContent2.setText("\u6bcf\u6b21\u4e0d\u4e2d\u8d54\u4ed8");
                            }
                        } else if (i == 2) {
                            // Slots 3 to 6 show an image and fold the compensation into one HTML
                            // line with the amount in bold, again with X2 only for type 4.
                            headHolder.layHot3.setVisibility(View.VISIBLE);
                            Glide.with(this).load(hotPackageList.get(i).getImageUrl()).into(headHolder.hotImg3);
                            headHolder.hotTitle3.setText(hotPackageList.get(i).getPackageName());
                            headHolder.hotPrice3.setText("\u00a5" + priceFormat.format(hotPackageList.get(i).getPackageAmount()));
                            if ("3".equals(hotPackageList.get(i).getPackageType())) {
                                headHolder.hotContent3.setText(Html.fromHtml("6\u6b21\u4e0d\u4e2d\u8d54\u4ed8" + "<font color='#333333'><B>" + priceFormat.format(hotPackageList.get(i).getCompensateAmount()) + "</B></font>\u5143"));
                            } else if ("4".equals(hotPackageList.get(i).getPackageType())) {
                                headHolder.hotContent3.setText(Html.fromHtml("\u6bcf\u6b21\u4e0d\u4e2d\u8d54\u4ed8" + "<font color='#333333'><B>" + priceFormat.format(hotPackageList.get(i).getCompensateAmount()) + "</B></font>X2\u5143"));
                            }
                        } else if (i == 3) {
                            headHolder.layHot4.setVisibility(View.VISIBLE);
                            Glide.with(this).load(hotPackageList.get(i).getImageUrl()).into(headHolder.hotImg4);
                            headHolder.hotTitle4.setText(hotPackageList.get(i).getPackageName());
                            headHolder.hotPrice4.setText("\u00a5" + priceFormat.format(hotPackageList.get(i).getPackageAmount()));
                            if ("3".equals(hotPackageList.get(i).getPackageType())) {
                                headHolder.hotContent4.setText(Html.fromHtml("6\u6b21\u4e0d\u4e2d\u8d54\u4ed8" + "<font color='#333333'><B>" + priceFormat.format(hotPackageList.get(i).getCompensateAmount()) + "</B></font>\u5143"));
                            } else if ("4".equals(hotPackageList.get(i).getPackageType())) {
                                headHolder.hotContent4.setText(Html.fromHtml("\u6bcf\u6b21\u4e0d\u4e2d\u8d54\u4ed8" + "<font color='#333333'><B>" + priceFormat.format(hotPackageList.get(i).getCompensateAmount()) + "</B></font>X2\u5143"));
                            }
                        } else if (i == 4) {
                            headHolder.layHot5.setVisibility(View.VISIBLE);
                            Glide.with(this).load(hotPackageList.get(i).getImageUrl()).into(headHolder.hotImg5);
                            headHolder.hotTitle5.setText(hotPackageList.get(i).getPackageName());
                            headHolder.hotPrice5.setText("\u00a5" + priceFormat.format(hotPackageList.get(i).getPackageAmount()));
                            if ("3".equals(hotPackageList.get(i).getPackageType())) {
                                headHolder.hotContent5.setText(Html.fromHtml("6\u6b21\u4e0d\u4e2d\u8d54\u4ed8" + "<font color='#333333'><B>" + priceFormat.format(hotPackageList.get(i).getCompensateAmount()) + "</B></font>\u5143"));
                            } else if ("4".equals(hotPackageList.get(i).getPackageType())) {
                                headHolder.hotContent5.setText(Html.fromHtml("\u6bcf\u6b21\u4e0d\u4e2d\u8d54\u4ed8" + "<font color='#333333'><B>" + priceFormat.format(hotPackageList.get(i).getCompensateAmount()) + "</B></font>X2\u5143"));
                            }
                        } else if (i == 5) {
                            headHolder.layHot6.setVisibility(View.VISIBLE);
                            Glide.with(this).load(hotPackageList.get(i).getImageUrl()).into(headHolder.hotImg6);
                            headHolder.hotTitle6.setText(hotPackageList.get(i).getPackageName());
                            headHolder.hotPrice6.setText("\u00a5" + priceFormat.format(hotPackageList.get(i).getPackageAmount()));
                            if ("3".equals(hotPackageList.get(i).getPackageType())) {
                                headHolder.hotContent6.setText(Html.fromHtml("6\u6b21\u4e0d\u4e2d\u8d54\u4ed8" + "<font color='#333333'><B>" + priceFormat.format(hotPackageList.get(i).getCompensateAmount()) + "</B></font>\u5143"));
                            } else if ("4".equals(hotPackageList.get(i).getPackageType())) {
                                headHolder.hotContent6.setText(Html.fromHtml("\u6bcf\u6b21\u4e0d\u4e2d\u8d54\u4ed8" + "<font color='#333333'><B>" + priceFormat.format(hotPackageList.get(i).getCompensateAmount()) + "</B></font>X2\u5143"));
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    class ViewHolderHead {
        ViewHolderHead(View view) {
            unbinder = ButterKnife.bind(this, view);
        }

        @BindView(R.id.bottom_text_layout)
        TransIndicator bottomScaleLayout;
        @BindView(R.id.loop_viewpager_text)
        BannerViewPager loopViewpager;
        @BindView(R.id.img_tj)
        ImageView img_tj;
        @BindView(R.id.homepage_package_listview)
        MyListView homepage_package_listview;
        @BindView(R.id.double_package_listview)
        MyListView double_package_listview;
        @BindView(R.id.homepage_listview)
        MyListView listview_team;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.linear_yingdao)
        LinearLayout linearYingdao;
        @BindView(R.id.linear_gongpai)
        LinearLayout linearGongpai;
        @BindView(R.id.linear_fenqi)
        LinearLayout linearFenqi;
        @BindView(R.id.img_rt_jd)
        ImageView img_rt_jd;
        @BindView(R.id.img_rt_video)
        ImageView img_rt_video;
        @BindView(R.id.viewFlipper)
        ViewFlipper viewFlipper;
        @BindView(R.id.jz_video)
        JzVideo jz_video;
        @BindView(R.id.txt_cj)
        TextView txt_cj;
        @BindView(R.id.Gradual_img)
        ImageView Gradual_img;
        @BindView(R.id.Gradual_linear)
        RelativeLayout Gradual_linear;
        @BindView(R.id.btn_fxxy)
        TextView btn_fxxy;
        @BindView(R.id.btn_yqhy)
        TextView btn_yqhy;
        @BindView(R.id.linear_hpxh)
        LinearLayout linear_hpxh;
        @BindView(R.id.linear_wpzhp)
        LinearLayout linear_wpzhp;
        @BindView(R.id.linear_wzcx)
        LinearLayout linear_wzcx;
        @BindView(R.id.linear_njdb)
        LinearLayout linear_njdb;
        @BindView(R.id.linear_bssq)
        LinearLayout linear_bssq;
        @BindView(R.id.linear_hczdp)
        LinearLayout linear_hczdp;
        @BindView(R.id.loop_top_appmenu_viewpager)
        BannerViewPager loop_top_appmenu_viewpager;
        @BindView(R.id.bottom_top_appmenu_layout)
        TransIndicator bottom_top_appmenu_layout;
        @BindView(R.id.recyclerViewBigMenu)
        RecyclerView recyclerViewBigMenu;
        @BindView(R.id.recyclerViewSmallMenu)
        RecyclerView recyclerViewSmallMenu;
        @BindView(R.id.hotCompensation1)
        TextView hotCompensation1;
        @BindView(R.id.hotCompensation2)
        TextView hotCompensation2;
        @BindView(R.id.hotContent1)
        TextView hotContent1;
        @BindView(R.id.hotContent2)
        TextView hotContent2;
        @BindView(R.id.hotContent3)
        TextView hotContent3;
        @BindView(R.id.hotContent4)
        TextView hotContent4;
        @BindView(R.id.hotContent5)
        TextView hotContent5;
        @BindView(R.id.hotContent6)
        TextView hotContent6;
        @BindView(R.id.hotImg3)
        ImageView hotImg3;
        @BindView(R.id.hotImg4)
        ImageView hotImg4;
        @BindView(R.id.hotImg5)
        ImageView hotImg5;
        @BindView(R.id.hotImg6)
        ImageView hotImg6;
        @BindView(R.id.hotLabel1)
        TextView hotLabel1;
        @BindView(R.id.hotLabel2)
        TextView hotLabel2;
        @BindView(R.id.hotPrice1)
        TextView hotPrice1;
        @BindView(R.id.hotPrice2)
        TextView hotPrice2;
        @BindView(R.id.hotPrice3)
        TextView hotPrice3;
        @BindView(R.id.hotPrice4)
        TextView hotPrice4;
        @BindView(R.id.hotPrice5)
        TextView hotPrice5;
        @BindView(R.id.hotPrice6)
        TextView hotPrice6;
        @BindView(R.id.hotTitle1)
        TextView hotTitle1;
        @BindView(R.id.hotTitle2)
        TextView hotTitle2;
        @BindView(R.id.hotTitle3)
        TextView hotTitle3;
        @BindView(R.id.hotTitle4)
        TextView hotTitle4;
        @BindView(R.id.hotTitle5)
        TextView hotTitle5;
        @BindView(R.id.hotTitle6)
        TextView hotTitle6;
        @BindView(R.id.layHot1)
        LinearLayout layHot1;
        @BindView(R.id.layHot2)
        LinearLayout layHot2;
        @BindView(R.id.layHot3)
        RelativeLayout layHot3;
        @BindView(R.id.layHot4)
        RelativeLayout layHot4;
        @BindView(R.id.layHot5)
        RelativeLayout layHot5;
        @BindView(R.id.layHot6)
        RelativeLayout layHot6;
        @BindView(R.id.include_bidwin)
        View include_bidwin;
        @BindView(R.id.txt_pk_date)
        TextView txt_pk_date;
        @BindView(R.id.txt_coupon)
        TextView txt_coupon;
        @BindView(R.id.lay_discountpackage)
        RelativeLayout lay_discountpackage;
        @BindView(R.id.txt_pk_tag)
        TextView txt_pk_tag;
        @BindView(R.id.txt_pk_title)
        TextView txt_pk_title;
        @BindView(R.id.txt_pk_oldamount)
        TextView txt_pk_oldamount;
        @BindView(R.id.txt_pk_compenstate_amount)
        TextView txt_pk_compenstate_amount;
        @BindView(R.id.txt_pk_newamount)
        TextView txt_pk_newamount;
        @BindView(R.id.packageName)
        TextView packageName;
        @BindView(R.id.page_icon)
        SquareAvatarImageView page_icon;
        @BindView(R.id.txt_times)
        TextView txt_times;
        @BindView(R.id.txt_Amount)
        TextView txt_Amount;
        @BindView(R.id.txt_compensateAmount)
        TextView txt_compensateAmount;
        @BindView(R.id.txt_compensateAmountMsg)
        TextView txt_compensateAmountMsg;
        @BindView(R.id.txt_bidrate_msg)
        TextView txt_bidrate_msg;
        @BindView(R.id.txt_hitchance)
        TextView txt_hitchance;
        @BindView(R.id.txt_appraise_count)
        TextView txt_appraise_count;
        @BindView(R.id.txt_appraise_rate)
        TextView txt_appraise_rate;
        @BindView(R.id.lay_appextrapackage)
        RelativeLayout layAppextrapackage;
        @BindView(R.id.txt_pak)
        TextView txt_pak;
        @BindView(R.id.txt_double_pak)
        TextView txt_double_pak;
        @BindView(R.id.txt_tem)
        TextView txt_tem;
        @BindView(R.id.linear_double_pak)
        RelativeLayout linear_double_pak;
        @BindView(R.id.linear_pak)
        RelativeLayout linear_pak;
        @BindView(R.id.linear_tem)
        RelativeLayout linear_tem;
        @BindView(R.id.line_view_double_pak)
        View line_view_double_pak;
        @BindView(R.id.line_view_pak)
        View line_view_pak;
        @BindView(R.id.line_view_tm)
        View line_view_tm;
        @BindView(R.id.linear_double_package)
        LinearLayout linear_double_package;
        @BindView(R.id.linear_package)
        LinearLayout linear_package;
        @BindView(R.id.linear_team)
        LinearLayout linear_team;
        @BindView(R.id.txt_return_date)
        TextView txt_return_date;
        @BindView(R.id.lay_hotmessage)
        RelativeLayout lay_hotmessage;
        @BindView(R.id.include_return)
        View include_return;
        @BindView(R.id.loop_viewpager_middle_b)
        BannerViewPager loop_viewpager_middle_b;
        @BindView(R.id.loop_viewpager_middle_t)
        BannerViewPager loop_viewpager_middle_t;
        @BindView(R.id.loop_viewpager_xr)
        BannerViewPager loop_viewpager_xr;
        @BindView(R.id.loop_viewpager_jc)
        BannerViewPager loop_viewpager_jc;
        @BindView(R.id.layoutHot)
        RelativeLayout layoutHot;
        @BindView(R.id.lay_labs)
        LinearLayout lay_labs;
        @BindView(R.id.viewFlipperAppraise)
        ViewFlipper viewFlipperAppraise;
        @BindView(R.id.lay_hotappraise)
        RelativeLayout lay_hotappraise;
        @BindView(R.id.relay_ly)
        RelativeLayout relay_ly;
        @BindView(R.id.txt_discountDay)
        TextView txt_discountDay;
        @BindView(R.id.txt_discountAmount)
        TextView txt_discountAmount;
        @BindView(R.id.view_strike)
        View view_strike;
        @BindView(R.id.include_banner_view)
        View include_banner_view;
    }

    /**
     * Named access to the footer view inflated from homepage_list_food, bound the same way.
     */
    class ViewHolderFood {
        ViewHolderFood(View view) {
            unbinder = ButterKnife.bind(this, view);
        }

        @BindView(R.id.linear_eva_voice)
        LinearLayout linear_eva_voice;
        @BindView(R.id.linear_eva_pak)
        LinearLayout linear_eva_pak;
        @BindView(R.id.linear_eva_tem)
        LinearLayout linear_eva_tem;
        @BindView(R.id.txt_eva_voice)
        TextView txt_eva_voice;
        @BindView(R.id.txt_eva_pak)
        TextView txt_eva_pak;
        @BindView(R.id.txt_eva_tem)
        TextView txt_eva_tem;
        @BindView(R.id.line_view_eva_voice)
        View line_view_eva_voice;
        @BindView(R.id.line_view_eva_pak)
        View line_view_eva_pak;
        @BindView(R.id.line_view_eva_tm)
        View line_view_eva_tm;
        @BindView(R.id.homepage_listview_pj)
        MyListView homepage_listview_pj;
        @BindView(R.id.img_pj_top)
        ImageView img_pj_top;
        @BindView(R.id.img_pj_top1)
        ImageView img_pj_top1;
        @BindView(R.id.homepage_food_listview)
        MyListView homepage_food_listview;
        @BindView(R.id.homepagelist_layput_pj)
        LinearLayout homepagelist_layput_pj;
        @BindView(R.id.include_zywbanner)
        View include_zywbanner;
        @BindView(R.id.bottom_layout_syzy)
        TransIndicator bottom_layout_syzy;
        @BindView(R.id.loop_viewpager_syzy)
        BannerViewPager loop_viewpager_syzy;
        @BindView(R.id.txt_evaluatePercent)
        TextView txt_evaluatePercent;
        @BindView(R.id.recycler_voice)
        RecyclerView recycler_voice;
        @BindView(R.id.txt_url_2)
        TextView txt_url_2;
        @BindView(R.id.txt_url_1)
        TextView txt_url_1;
        @BindView(R.id.txt_url_4)
        TextView txt_url_4;
    }

    private void bindHeaderClicks(View part) {
        int[] ids = {R.id.homepagelist_layput_pj, R.id.linear_yingdao, R.id.linear_fenqi, R.id.linear_gongpai,
                R.id.linear_hpxh, R.id.linear_bssq, R.id.linear_njdb, R.id.linear_wpzhp, R.id.linear_hczdp,
                R.id.linear_wzcx, R.id.lay_discountpackage, R.id.linear_pak, R.id.linear_double_pak, R.id.linear_tem,
                R.id.linear_eva_pak, R.id.linear_eva_voice, R.id.linear_eva_tem, R.id.lay_appextrapackage, R.id.btn_yqhy,
                R.id.btn_fxxy, R.id.img_rt_jd, R.id.img_rt_video, R.id.txt_url_1, R.id.txt_url_2, R.id.txt_url_4,
                R.id.img_tj, R.id.layHot1, R.id.layHot2, R.id.layHot3, R.id.layHot4, R.id.layHot5, R.id.layHot6,
                R.id.layoutHot};
        for (int id : ids) {
            View view = part.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClicked(v);
                    }
                });
            }
        }
    }

    /**
     * Inflated without a parent, so the layout's root layout_ attributes are not applied at
     * inflation; the ListView supplies layout parameters when the view is added as a header.
     */
    public void createHeadView() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.homepage_list_head, null);
        headHolder = new ViewHolderHead(headView);
    }

    public void createFoodView() {
        foodView = LayoutInflater.from(getActivity()).inflate(R.layout.homepage_list_food, null);
        foodHolder = new ViewHolderFood(foodView);
    }

    /**
     * Shows the progress dialog, which onPause dismisses once the login screen takes over, then
     * uses onePassLogin when AppState.address is set and prefetchAndLogin otherwise.
     */
    public void navigateToLogin() {
        showProgressDialog();
        if (!TextUtils.isEmpty(AppState.address)) {
            LoginNavigator.onePassLogin(getActivity());
        } else {
            LoginNavigator.prefetchAndLogin(getActivity());
        }
    }

    /**
     * Opens the notice at postion in messageList in the web view with the share image enabled and,
     * when the title is not empty, a share title.
     */
    public void openNotice(int postion) {
        try {
            String id = messageList.get(postion).getId();
            String platformTitle = messageList.get(postion).getTitle();
            navIntent = new Intent(getActivity(), AoTuWebviewActivity.class);
            navIntent.putExtra("url", ApiUrls.noticeDetailUrl + id);
            if (!TextUtils.isEmpty(messageList.get(postion).getTitle())) {
                navIntent.putExtra("share_title", messageList.get(postion).getTitle());
            }
            navIntent.putExtra("showShareImg", true);
            navIntent.putExtra("title", "\u5e73\u53f0\u516c\u544a");
            startActivity(navIntent);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Opens a notice by id in the web view, with the id appended to noticeDetailUrl and the share
     * image enabled.
     */
    public void openNoticeById(String platformId) {
        try {
            navIntent = new Intent(getActivity(), AoTuWebviewActivity.class);
            navIntent.putExtra("title", "\u5e73\u53f0\u516c\u544a");
            navIntent.putExtra("url", ApiUrls.noticeDetailUrl + platformId);
            navIntent.putExtra("showShareImg", true);
            startActivity(navIntent);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Posts rows 3, the current agentType and the token; an answer goes to bindAppraises, and an
     * error hides the section only when no appraisals are shown yet.
     */
    private void loadAppraises() {
        Map<String, String> appraiseParams = new HashMap<String, String>();
        appraiseParams.put("rows", "3");
        appraiseParams.put("agentType", agentType);
        appraiseParams.put("token", AppState.token);
        com.android.volley.Response.Listener<Fragment_PJ_Model> appraiseListener = new com.android.volley.Response.Listener<Fragment_PJ_Model>() {
            @Override
            public void onResponse(Fragment_PJ_Model model) {
                bindAppraises(model);
            }
        };
        com.android.volley.Response.ErrorListener appraiseError = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (appraiseList.size() <= 0) {
                    foodHolder.homepagelist_layput_pj.setVisibility(View.GONE);
                }
            }
        };
        com.android.volley.Request appraiseRequest = new GsonRequest<Fragment_PJ_Model>(1, ApiUrls.appraiseNewListPageUrl, Fragment_PJ_Model.class, appraiseParams,
                appraiseListener, appraiseError);
        appraiseRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(appraiseRequest);
    }

    /**
     * A 0000 answer with banners refills xrBannerList, rebuilds the pager and shows it; an empty
     * 0000 answer hides it; other codes change nothing.
     */
    public void bindXrBanner(AdvertModel bannerListModel) {
        try {
            if ("0000".equals(bannerListModel.getErrorCode())) {
                if (bannerListModel.getData().size() > 0) {
                    xrBannerList.clear();
                    xrBannerList.addAll(bannerListModel.getData());
                    setupXrBanner();
                    headHolder.loop_viewpager_xr.setVisibility(View.VISIBLE);
                } else {
                    headHolder.loop_viewpager_xr.setVisibility(View.GONE);
                }
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Builds the xr pager with MzTransformer and no indicator; taps open the banner link through
     * openBannerWebview.
     */
    public void setupXrBanner() {
        com.zhengsr.viewpagerlib.bean.PageBean mAdapter = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<AdvertModel.DataBean>()
                .setDataObjects(xrBannerList).builder();
        headHolder.loop_viewpager_xr.setPageTransformer(false, new MzTransformer());
        headHolder.loop_viewpager_xr.setPageListener(mAdapter, R.layout.image_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
            @Override
            public void getItemView(View view, final Object data) {
                try {
                    ImageView mImageView = (ImageView) view.findViewById(R.id.page_icon);
                    final AdvertModel.DataBean bean = (AdvertModel.DataBean) data;
                    Glide.with(getContext()).load(bean.getPhotoUrl())
                            .placeholder(R.mipmap.loag_station_banner).into(mImageView);
                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            openBannerWebview(bean);
                        }
                    });
                } catch (NullPointerException e) {
                }
            }
        });
    }

    /**
     * Builds the jc pager from jcBannerList the same way.
     */
    public void setupTeamBanner() {
        com.zhengsr.viewpagerlib.bean.PageBean mAdapter = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<AdvertModel.DataBean>()
                .setDataObjects(jcBannerList).builder();
        headHolder.loop_viewpager_jc.setPageTransformer(false, new MzTransformer());
        headHolder.loop_viewpager_jc.setPageListener(mAdapter, R.layout.image_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
            @Override
            public void getItemView(View view, final Object data) {
                try {
                    ImageView mImageView = (ImageView) view.findViewById(R.id.page_icon);
                    final AdvertModel.DataBean bean = (AdvertModel.DataBean) data;
                    Glide.with(getContext()).load(bean.getPhotoUrl())
                            .placeholder(R.mipmap.loag_station_banner).into(mImageView);
                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            openBannerWebview(bean);
                        }
                    });
                } catch (NullPointerException e) {
                }
            }
        });
    }

    /**
     * Mirrors bindXrBanner for the jc pager.
     */
    public void bindTeamBanner(AdvertModel bannerListModel) {
        try {
            if ("0000".equals(bannerListModel.getErrorCode())) {
                if (bannerListModel.getData().size() > 0) {
                    jcBannerList.clear();
                    jcBannerList.addAll(bannerListModel.getData());
                    setupTeamBanner();
                    headHolder.loop_viewpager_jc.setVisibility(View.VISIBLE);
                } else {
                    headHolder.loop_viewpager_jc.setVisibility(View.GONE);
                }
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Sends all six slot codes as one comma-joined parameter; the answer maps each code to its
     * adverts and handleBannerCodes dispatches them.
     */
    private void requestHomeBanners() {
        String codes = "69bafb90bb374c8b9fa371059be98a6f,2155b5b7dd954c8e8a243afb485d2c50,e2b31f7e72b54a0ba84ce502ce3fc34c,fd094ebe1da7402d96f4bb9ad1d186a6,6df7f2bd8a794ff383e64de7ccbacd10,d43a25b563224b8ab5af991de20bb390";
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        params.put("codes", codes);
        String url = ApiUrls.queryAdvertMapUrl;
        com.android.volley.Response.Listener<ObjectModel> rl = new com.android.volley.Response.Listener<ObjectModel>() {
            @Override
            public void onResponse(ObjectModel model) {
                handleBannerCodes(model);
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request = new GsonRequest<ObjectModel>(1, url, ObjectModel.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    // the response maps each advert slot code to its list of adverts
    void handleBannerCodes(ObjectModel model) {
        // A non-0000 answer or a null model returns before any banner changes.
        Map<String, Object> social;
        try {
            if (!"0000".equals(model.getErrorCode())) {
                return;
            }
            // model.getData() is turned back into JSON text with fastjson and reparsed as a
            // JSONObject, which implements Map<String, Object> and lets the loop walk the slot
            // codes.
            String data = com.alibaba.fastjson.JSON.toJSONString(model.getData());
            social = com.alibaba.fastjson.JSON.parseObject(data);
        } catch (NullPointerException e) {
            return;
        }
        try {
            for (Map.Entry<String, Object> entry : social.entrySet()) {
                // A failure on one entry is swallowed, so the remaining slots still bind.
                try {
                    String code = entry.getKey();
                    // Each value's text is parsed as a JSON array of AdvertModel.DataBean.
                    List<AdvertModel.DataBean> datastr = com.alibaba.fastjson.JSON.parseArray(entry.getValue().toString(), AdvertModel.DataBean.class);
                    // Keys are compared with the same literal codes sent in requestHomeBanners,
                    // and each routes its adverts to one banner list and rebuilds that pager. The
                    // first two keys checked keep their old banners when empty, the next three
                    // hide their pager when empty, the last opens AdvertListDialog, and unknown
                    // keys are ignored.
                    if ("69bafb90bb374c8b9fa371059be98a6f".equals(code)) {
                        if (datastr != null && datastr.size() > 0) {
                            middleBottomBannerList.clear();
                            middleBottomBannerList.addAll(datastr);
                            setupMiddleBottomBanner();
                        }
                    } else if ("2155b5b7dd954c8e8a243afb485d2c50".equals(code)) {
                        if (datastr != null && datastr.size() > 0) {
                            middleTopBannerList.clear();
                            middleTopBannerList.addAll(datastr);
                            setupMiddleTopBanner();
                        }
                    } else if ("e2b31f7e72b54a0ba84ce502ce3fc34c".equals(code)) {
                        if (datastr != null && datastr.size() > 0) {
                            jcBannerList.clear();
                            jcBannerList.addAll(datastr);
                            setupTeamBanner();
                            headHolder.loop_viewpager_jc.setVisibility(View.VISIBLE);
                        } else {
                            headHolder.loop_viewpager_jc.setVisibility(View.GONE);
                        }
                    } else if ("fd094ebe1da7402d96f4bb9ad1d186a6".equals(code)) {
                        if (datastr != null && datastr.size() > 0) {
                            xrBannerList.clear();
                            xrBannerList.addAll(datastr);
                            setupXrBanner();
                            headHolder.loop_viewpager_xr.setVisibility(View.VISIBLE);
                        } else {
                            headHolder.loop_viewpager_xr.setVisibility(View.GONE);
                        }
                    } else if ("6df7f2bd8a794ff383e64de7ccbacd10".equals(code)) {
                        if (datastr != null && datastr.size() > 0) {
                            syzyBannerList.clear();
                            syzyBannerList.addAll(datastr);
                            setupSyzyBanner();
                            foodHolder.include_zywbanner.setVisibility(View.VISIBLE);
                        } else {
                            foodHolder.include_zywbanner.setVisibility(View.GONE);
                        }
                    } else if ("d43a25b563224b8ab5af991de20bb390".equals(code)) {
                        if (datastr != null && datastr.size() > 0) {
                            showAdvertListDialog(datastr);
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Requests the app menu for moduleCode 102 and appType 2 and hands it to setupBigMenu; errors
     * are ignored.
     */
    public void requestBigMenu() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        params.put("moduleCode", "102");
        params.put("appType", "2");
        String url = "https://m.app-host.example//app/getAppMenuList?channel=android";
        com.android.volley.Response.Listener<AppMenu> rl = new com.android.volley.Response.Listener<AppMenu>() {
            @Override
            public void onResponse(AppMenu model) {
                setupBigMenu(model);
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request = new GsonRequest<AppMenu>(1, url, AppMenu.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Same request with moduleCode 101, feeding the small grid.
     */
    public void requestSmallMenu() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        params.put("moduleCode", "101");
        params.put("appType", "2");
        String url = "https://m.app-host.example//app/getAppMenuList?channel=android";
        com.android.volley.Response.Listener<AppMenu> rl = new com.android.volley.Response.Listener<AppMenu>() {
            @Override
            public void onResponse(AppMenu model) {
                setupSmallMenu(model);
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request = new GsonRequest<AppMenu>(1, url, AppMenu.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Requests the home video with the token and passes the answer to playHomeVideo; errors are
     * ignored.
     */
    public void requestHomeVideo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        String url = "https://m.app-host.example//mediaCenter/getVideo?channel=android";
        com.android.volley.Response.Listener<HomeVideo> rl = new com.android.volley.Response.Listener<HomeVideo>() {
            @Override
            public void onResponse(HomeVideo model) {
                playHomeVideo(model);
            }
        };
        com.android.volley.Response.ErrorListener el = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        };
        com.android.volley.Request request = new GsonRequest<HomeVideo>(1, url, HomeVideo.class, params,
                rl, el);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Prepares jz_video with the video URL, shows the placeholder drawable in its thumbnail until
     * Glide replaces it with picUrl stretched by FIT_XY, and clears JZVideoPlayer.SAVE_PROGRESS, a
     * static flag that applies to every player. A null model or data is swallowed.
     */
    private void playHomeVideo(HomeVideo model) {
        try {
            headHolder.jz_video.setUp(model.getData().getVideoUrl(), 0, "");
            headHolder.jz_video.thumbImageView.setImageResource(R.drawable.loag_station_banner);
            Glide.with(this).load(model.getData().getPicUrl()).into(headHolder.jz_video.thumbImageView);
            headHolder.jz_video.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            JZVideoPlayer.SAVE_PROGRESS = false;
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing without a token or without a 0000 answer carrying data; otherwise a count above
     * 0 shows the message_talk icon and 0 or less shows talk. The count is parsed before the try,
     * and getResources throws IllegalStateException once the fragment is detached, which is
     * caught.
     */
    public void updateMessageIcon() {
        if (TextUtils.isEmpty(AppState.token)) {
            return;
        }
        if (unreadCountModel != null && "0000".equals(unreadCountModel.getErrorCode())
                && !TextUtils.isEmpty(unreadCountModel.getData())) {
            int unreadCount = Integer.parseInt(unreadCountModel.getData());
            try {
                if (unreadCount > 0) {
                    homepage_title.setImageDrawable(getResources().getDrawable(R.mipmap.message_talk));
                } else {
                    homepage_title.setImageDrawable(getResources().getDrawable(R.mipmap.talk));
                }
            } catch (IllegalStateException e) {
            }
        }
    }

    @OnClick({R.id.homepagelist_layput_pj, R.id.homepage_title, R.id.linear_yingdao, R.id.linear_fenqi,
            R.id.linear_gongpai, R.id.linear_hpxh, R.id.linear_bssq, R.id.linear_njdb, R.id.linear_wpzhp,
            R.id.linear_hczdp, R.id.linear_wzcx, R.id.lay_discountpackage, R.id.linear_pak, R.id.linear_double_pak,
            R.id.linear_tem, R.id.linear_eva_pak, R.id.linear_eva_voice, R.id.linear_eva_tem,
            R.id.lay_appextrapackage, R.id.btn_yqhy, R.id.btn_fxxy, R.id.img_rt_jd, R.id.img_rt_video,
            R.id.txt_url_1, R.id.txt_url_2, R.id.txt_url_4, R.id.img_tj, R.id.layHot1, R.id.layHot2,
            R.id.layHot3, R.id.layHot4, R.id.layHot5, R.id.layHot6, R.id.layoutHot})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reads the bid number from shareOrderModel, so it relies on requestShareOrderCheck
            // having stored an answer with data.
            case R.id.btn_fxxy:
                navIntent = new Intent(getActivity(), AoTuWebviewActivity.class);
                navIntent.putExtra("url", String.format(ApiUrls.showOffNewAppPageUrl, "Index_regular",
                        shareOrderModel.getData().getBidNumber()));
                startActivity(navIntent);
                AnalyticsReporter.trackEvent("ShareFun");
                break;
            case R.id.btn_yqhy:
                navIntent = new Intent(getActivity(), AoTuWebviewActivity.class);
                navIntent.putExtra("title", "\u9080\u8bf7\u6709\u793c");
                navIntent.putExtra("url", ApiUrls.inviteFriendsUrl);
                startActivity(navIntent);
                AnalyticsReporter.trackEvent("InviteFriends");
                break;
            // Logged-out users go through navigateToLogin instead of the message list.
            case R.id.homepage_title:
                if (TextUtils.isEmpty(AppState.token)) {
                    navigateToLogin();
                    break;
                }
                intent = new Intent(getActivity(), MessageNewActivity.class);
                startActivity(intent);
                break;
            case R.id.homepagelist_layput_pj:
                startActivity(new Intent(getActivity(), EvaluateActivity.class));
                break;
            case R.id.img_tj:
                requestRecommend();
                break;
            // Does nothing until extraPackageModel is set. The target screen gets the agent id,
            // package id and amount as strings with type HIGH, and PrivilegeClick is then recorded
            // with location home.
            case R.id.lay_appextrapackage:
                if (extraPackageModel != null) {
                    intent = new Intent(getActivity(), PackageCarServerDetailactivity1.class);
                    // The intent assigned just above is replaced in both branches, so extraType
                    // alone decides the screen: 1 opens PackageCarServerDetailactivity1 and
                    // anything else AllPackageDetailactivity.
                    if (!TextUtils.isEmpty(extraPackageModel.getData().getExtraType()) && "1".equals(extraPackageModel.getData().getExtraType())) {
                        intent = new Intent(getActivity(), PackageCarServerDetailactivity1.class);
                    } else {
                        intent = new Intent(getActivity(), AllPackageDetailactivity.class);
                    }
                    intent.putExtra("agentId", "" + extraPackageModel.getData().getAgentId());
                    intent.putExtra("packageId", "" + extraPackageModel.getData().getPackageId());
                    intent.putExtra("orderAmount", "" + extraPackageModel.getData().getPackageAmount());
                    intent.putExtra("type", ServiceMode.HIGH.getName());
                    startActivity(intent);
                    AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
                    JSONObject attributes = new JSONObject();
                    try {
                        attributes.put("uid", AppState.userId);
                        attributes.put("clicktime", DateUtils.getCurrentTime());
                        attributes.put("clicklocation", "home");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    instance.track("PrivilegeClick", attributes);
                }
                break;
            // Ignored until requestCareRecord has stored a model; afterwards opens the gift
            // package page and records PrivilegeClick with location home.
            case R.id.lay_discountpackage:
                if (careRecordModel != null) {
                    intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                    intent.putExtra("url", "https://m.app-host.example/pages/product/list_package_giftNew.jsp");
                    startActivity(intent);
                    AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
                    JSONObject attributes = new JSONObject();
                    try {
                        attributes.put("uid", AppState.userId);
                        attributes.put("clicktime", DateUtils.getCurrentTime());
                        attributes.put("clicklocation", "home");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    instance.track("PrivilegeClick", attributes);
                }
                break;
            // Sets AppState.mainTab to 5 before calling refreshHomeProduct on the main activity.
            case R.id.layoutHot:
                AppState.mainTab = 5;
                mainActivity.refreshHomeProduct();
                break;
            case R.id.linear_bssq:
                intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("title", "\u56fd\u62cd\u6807\u4e66\u7533\u8bf7");
                intent.putExtra("url", ApiUrls.bidDocumentApplyUrl);
                startActivity(intent);
                break;
            case R.id.linear_double_pak:
            case R.id.linear_pak:
            case R.id.linear_tem:
                switchPackageTab(view);
                break;
            case R.id.linear_hpxh:
                intent = new Intent(getActivity(), NumSelectActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_njdb:
                intent = new Intent(getActivity(), NewCarActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_yingdao:
                intent = new Intent(getActivity(), HelpCenterActivity.class);
                startActivity(intent);
                break;
            // Also records the tap with the return-gift start date, so returnGiftModel must
            // already hold data.
            case R.id.img_rt_jd:
                AppState.mainTab = 5;
                mainActivity.refreshHomeProduct();
                AnalyticsReporter.trackReturnGiftClick(returnGiftModel.getData().getStartDate(), "JDcard");
                break;
            case R.id.img_rt_video:
                navIntent = new Intent(getActivity(), AoTuWebviewActivity.class);
                navIntent.putExtra("title", "\u5e73\u53f0\u4f18\u52bf");
                navIntent.putExtra("url", "https://m.app-host.example//pages/common/platformstrength.jsp");
                startActivity(navIntent);
                AnalyticsReporter.trackReturnGiftClick(returnGiftModel.getData().getStartDate(), "PlatformAdvantage");
                break;
            // Each hot slot opens the package at its fixed index in hotPackageList, slot 1 at
            // index 0 through slot 6 at index 5.
            case R.id.layHot1:
                openHotPackage(hotPackageList.get(0));
                break;
            case R.id.layHot2:
                openHotPackage(hotPackageList.get(1));
                break;
            case R.id.layHot3:
                openHotPackage(hotPackageList.get(2));
                break;
            case R.id.layHot4:
                openHotPackage(hotPackageList.get(3));
                break;
            case R.id.layHot5:
                openHotPackage(hotPackageList.get(4));
                break;
            case R.id.layHot6:
                openHotPackage(hotPackageList.get(5));
                break;
            case R.id.linear_eva_pak:
            case R.id.linear_eva_tem:
            case R.id.linear_eva_voice:
                switchEvaluateTab(view);
                break;
            case R.id.linear_fenqi:
                intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("title", "\u8f66\u724c\u5206\u671f");
                intent.putExtra("url", ApiUrls.plateInstallmentUrl);
                startActivity(intent);
                break;
            case R.id.linear_gongpai:
                intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("title", "\u4ee3\u62cd\u516c\u724c");
                intent.putExtra("url", ApiUrls.publicPlateUrl);
                startActivity(intent);
                break;
            case R.id.linear_hczdp:
                intent = new Intent(getActivity(), ChangeBigActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_wpzhp:
                intent = new Intent(getActivity(), ChangeHuActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_wzcx:
                intent = new Intent(getActivity(), DelayActivity.class);
                startActivity(intent);
                break;
            // txt_url_1 and txt_url_4 open the same bidQueryUrl under different titles.
            case R.id.txt_url_1:
                intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("title", "\u6807\u4e66\u6b21\u6570\u67e5\u8be2");
                intent.putExtra("url", ApiUrls.bidQueryUrl);
                startActivity(intent);
                break;
            case R.id.txt_url_2:
                intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("title", "\u6807\u4e66\u6fc0\u6d3b\u67e5\u8be2");
                intent.putExtra("url", ApiUrls.bidActivationQueryUrl);
                startActivity(intent);
                break;
            case R.id.txt_url_4:
                intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("title", "\u62cd\u5356\u7ed3\u679c\u67e5\u8be2");
                intent.putExtra("url", ApiUrls.bidQueryUrl);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * listview_team has no header rows, so postion indexes teamList directly. A TeamlistClick
     * event with the team id and name is recorded before AllPackageDetailactivity opens with type
     * agent.
     */
    public class TeamClickListener implements AdapterView.OnItemClickListener {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, final int postion, long id) {
            VdsAgent.onItemClick(this, parent, view, postion, id);
            String agentId = teamList.get(postion).getAgentId();
            AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
            JSONObject attributes = new JSONObject();
            try {
                attributes.put("TeamID", agentId);
                attributes.put("TeamName", teamList.get(postion).getAgentName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            instance.track("TeamlistClick", attributes);
            navIntent = new Intent(getActivity(), AllPackageDetailactivity.class);
            navIntent.putExtra("agentId", agentId);
            navIntent.putExtra("type", "agent");
            startActivity(navIntent);
        }
    }

    public class ClapDemandClickListener implements AdapterView.OnItemClickListener {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int postion,
                                long id) {
            VdsAgent.onItemClick(this, parent, view, postion,
                    id);
            // the list's two header rows come before the first demand
            int pos = postion - 2;
            // With the offset, list position 2 is demand 0; a tap on a header row gives a negative
            // index, which get rejects with IndexOutOfBoundsException, caught here so the tap does
            // nothing.
            try {
                String demandStatus = clapDemandList.get(pos).getDemandStatus().trim();
                String demandId = clapDemandList.get(pos).getDemandId();
                // Only demands whose trimmed status is 0 or 5 are open to action. Without a token
                // AppState.bidStatus is reset to 0 and login starts; with platformType 3 the
                // demand opens in ClapYourHandsActivity; other users get a toast. Any other status
                // shows a different toast.
                if ("0".equals(demandStatus) || "5".equals(demandStatus)) {
                    if (AppState.token.isEmpty()) {
                        AppState.bidStatus = 0;
                        navigateToLogin();
                    } else if ("3".equals(AppState.platformType)) {
                        navIntent = new Intent(getActivity(), ClapYourHandsActivity.class);
                        navIntent.putExtra("demandId", demandId);
                        startActivity(navIntent);
                    } else {
                        ToastUtil.showShortToast(getActivity(), "\u53ea\u6709\u62cd\u624b\u624d\u80fd\u63a5\u5355");
                    }
                } else {
                    ToastUtil.showShortToast(getActivity(), "\u7ade\u4ef7\u5df2\u7ed3\u675f");
                }
            } catch (IndexOutOfBoundsException e) {

            }
        }
    }

    /**
     * Routes by package type: 4 opens AllPackageDetailactivity as DOUBLE; 3 opens
     * PackageCarServerDetailactivity1 when extraType is 1 and AllPackageDetailactivity otherwise,
     * as HIGH; other types do nothing. Ids and amount are passed as strings, and a
     * NullPointerException shows a data error toast.
     */
    public class DoublePackageClickListener implements AdapterView.OnItemClickListener {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, final int postion,
                                long id) {
            VdsAgent.onItemClick(this, parent, view, postion,
                    id);
            try {
                if ("4".equals(doublePackageList.get(postion).getPackageType())) {
                    intent = new Intent(getActivity(), AllPackageDetailactivity.class);
                    intent.putExtra("agentId", "" + doublePackageList.get(postion).getAgentId());
                    intent.putExtra("packageId", "" + doublePackageList.get(postion).getPackageId());
                    intent.putExtra("orderAmount", "" + doublePackageList.get(postion).getPackageAmount());
                    intent.putExtra("type", ServiceMode.DOUBLE.getName());
                    startActivity(intent);
                } else if ("3".equals(doublePackageList.get(postion).getPackageType())) {
                    Intent detailIntent;
                    if (!TextUtils.isEmpty(doublePackageList.get(postion).getExtraType()) && "1".equals(doublePackageList.get(postion).getExtraType())) {
                        detailIntent = new Intent(getActivity(), PackageCarServerDetailactivity1.class);
                    } else {
                        detailIntent = new Intent(getActivity(), AllPackageDetailactivity.class);
                    }
                    detailIntent.putExtra("agentId", "" + doublePackageList.get(postion).getAgentId());
                    detailIntent.putExtra("packageId", "" + doublePackageList.get(postion).getPackageId());
                    detailIntent.putExtra("orderAmount", "" + doublePackageList.get(postion).getPackageAmount());
                    detailIntent.putExtra("type", ServiceMode.HIGH.getName());
                    startActivity(detailIntent);
                }
            } catch (NullPointerException e) {
                ToastUtil.showShortToast(getActivity(), "\u6570\u636e\u5f02\u5e38");
            }
        }
    }

    /**
     * Same routing as DoublePackageClickListener, applied to homePackageList.
     */
    public class PackageClickListener implements AdapterView.OnItemClickListener {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, final int postion,
                                long id) {
            VdsAgent.onItemClick(this, parent, view, postion,
                    id);
            try {
                if ("4".equals(homePackageList.get(postion).getPackageType())) {
                    intent = new Intent(getActivity(), AllPackageDetailactivity.class);
                    intent.putExtra("agentId", "" + homePackageList.get(postion).getAgentId());
                    intent.putExtra("packageId", "" + homePackageList.get(postion).getPackageId());
                    intent.putExtra("orderAmount", "" + homePackageList.get(postion).getPackageAmount());
                    intent.putExtra("type", ServiceMode.DOUBLE.getName());
                    startActivity(intent);
                } else if ("3".equals(homePackageList.get(postion).getPackageType())) {
                    Intent detailIntent;
                    if (!TextUtils.isEmpty(homePackageList.get(postion).getExtraType()) && "1".equals(homePackageList.get(postion).getExtraType())) {
                        detailIntent = new Intent(getActivity(), PackageCarServerDetailactivity1.class);
                    } else {
                        detailIntent = new Intent(getActivity(), AllPackageDetailactivity.class);
                    }
                    detailIntent.putExtra("agentId", "" + homePackageList.get(postion).getAgentId());
                    detailIntent.putExtra("packageId", "" + homePackageList.get(postion).getPackageId());
                    detailIntent.putExtra("orderAmount", "" + homePackageList.get(postion).getPackageAmount());
                    detailIntent.putExtra("type", ServiceMode.HIGH.getName());
                    startActivity(detailIntent);
                }
            } catch (NullPointerException e) {
                ToastUtil.showShortToast(getActivity(), "\u6570\u636e\u5f02\u5e38");
            }
        }
    }

    /**
     * Opens the tapped article in the web view, appending its code as the id parameter of the
     * topic detail page.
     */
    public class ArticleClickListener implements AdapterView.OnItemClickListener {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, final int postion,
                                long id) {
            VdsAgent.onItemClick(this, parent, view, postion,
                    id);
            String  articleId = articleList.get(postion).getCode();
            navIntent = new Intent(getActivity(), AoTuWebviewActivity.class);
            navIntent.putExtra("title", "\u6587\u7ae0\u8be6\u60c5");
            navIntent.putExtra("url", "https://m.app-host.example/pages/common/topicdetail.jsp?id="+articleId);
            startActivity(navIntent);
        }
    }

    /**
     * Delegates to openNotice with the tapped position, which indexes messageList.
     */
    public class PlatformNoticeClickListener implements AdapterView.OnItemClickListener {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, final int postion,
                                long id) {
            VdsAgent.onItemClick(this, parent, view, postion,
                    id);
            openNotice(postion);
        }
    }

    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread; a package refresh
     * event reloads the loadAllData batch.
     */
    public void onEventMainThread(PackageRefreshEvent event) {
        loadAllData();
    }

    // ticks the bid countdowns once a second
    public void startCountdown() {
        // The TimerTask runs on the Timer's thread, so it only posts a pooled Message with what 2
        // for the Handler to process.
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 2;
                countdownHandler.sendMessage(message);
            }
        };
        // First tick one second after starting, then every second; Timer.schedule uses fixed
        // delay, so a late tick pushes back the following ones.
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

    /**
     * Type 4 opens TeamPackageActivity as DOUBLE with only the agent id; type 3 opens
     * PackageCarServerDetailactivity1 for extraType 1 or PackageDetailActivity otherwise, as HIGH
     * with agent id, package id and amount. Other types do nothing, and a NullPointerException
     * shows a data error toast.
     */
    private void openHotPackage(ViewpagerHeaderModel.DataEntity model) {
        try {
            if ("4".equals(model.getPackageType())) {
                int agentId = model.getAgentId();
                Intent intent = new Intent(getActivity(),
                        TeamPackageActivity.class);
                intent.putExtra("agentId", "" + agentId);
                intent.putExtra("type", ServiceMode.DOUBLE.getName());
                startActivity(intent);
            } else if ("3".equals(model.getPackageType())) {
                if (!TextUtils.isEmpty(model.getExtraType()) && "1".equals(model.getExtraType())) {
                    intent = new Intent(getActivity(), PackageCarServerDetailactivity1.class);
                } else {
                    intent = new Intent(getActivity(), PackageDetailActivity.class);
                }
                intent.putExtra("agentId", "" + model.getAgentId());
                intent.putExtra("packageId", "" + model.getPackageId());
                intent.putExtra("orderAmount", "" + model.getPackageAmount());
                intent.putExtra("type", ServiceMode.HIGH.getName());
                startActivity(intent);
            }
        } catch (NullPointerException e) {
            ToastUtil.showShortToast(getActivity(), "\u6570\u636e\u5f02\u5e38");
        }
    }

    /**
     * Inflates the layout without a parent and keeps it in rootView; the fragment attaches the
     * returned view, and initViews later reaches it through getView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.homepagefragment, null);
        return rootView;
    }

    /**
     * Runs after the view exists, so initViews can use getView. The progress dialog is then
     * created and shown, the main batch queued, and the promotion, menu, evaluation rate, video,
     * return-gift and share checks requested once.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("\u52a0\u8f7d\u4e2d...");
        progressDialog.setCancelable(true);
        showProgressDialog();
        loadAllData();
        requestMaintenanceCheck();
        requestCareRecord();
        requestExtraPackage();
        requestDiscountRecords();
        requestBidWinTips();
        requestBannerAdverts();
        requestSmallMenu();
        requestBigMenu();
        requestEvaluateRate();
        requestHomeVideo();
        requestReturnGift();
        requestShareOrderCheck();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Cancels the pending requests tagged TAG so their listeners do not run after the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DSLApplication.getRequestQueue().cancelAll(TAG);
    }

    /**
     * Leaving the screen stops all videos, pauses countdown redraws and closes the progress
     * dialog, including one opened by navigateToLogin.
     */
    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
        refreshEnabled = false;
        dismissProgressDialog();
    }

    /**
     * Countdown redraws resume with the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshEnabled = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stops the countdown timer, releases the binding held in unbinder and unregisters from
     * EventBus, matching the register call in initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On Marshmallow and later lets content draw behind a transparent status bar; initViews pads
     * the toolbar by the status bar height to leave room for it.
     */
    public void updateStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * When hidden, the notice flipper stops and videos are released. When shown again, the status
     * bar is restored, flipping restarts for more than one notice, and the promotion and dialog
     * requests repeat; loadAllData, the menus, the video and the evaluation rate are not reloaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            headHolder.viewFlipper.stopFlipping();
            JZVideoPlayer.releaseAllVideos();
        } else {
            updateStatusBar();
            try {
                if (latestMessageModel != null && latestMessageModel.getData() != null && latestMessageModel.getData().size() > 1) {
                    headHolder.viewFlipper.startFlipping();
                }
            } catch (Exception e) {
            }
            requestMaintenanceCheck();
            requestCareRecord();
            requestExtraPackage();
            requestDiscountRecords();
            requestBidWinTips();
            requestBannerAdverts();
            requestReturnGift();
            requestShareOrderCheck();
        }
    }

    /**
     * Does nothing when the dialog was never created or is not showing.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates the dialog lazily with the same message and cancelable setting as onActivityCreated,
     * shows it and reports the display to GrowingIO through VdsAgent.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("\u52a0\u8f7d\u4e2d...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }

    /**
     * Opens the questionnaire page, the fallback whenever a recommendation answer is missing or
     * fails.
     */
    private void openRecommendPage() {
        intent = new Intent(getActivity(), RecommendActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the tapped bid voice's video in JzVideoActivity with its picture and URL, then records
     * an allvideo event labelled with the package name; only the event is guarded by try.
     */
    @Override
    public void onItemCheck(View view, final int position) {
        intent = new Intent(getActivity(), JzVideoActivity.class);
        intent.putExtra("pic", bidVoiceList.get(position).getPic());
        intent.putExtra("video_url", bidVoiceList.get(position).getUrl());
        startActivity(intent);
        try {
            AnalyticsReporter.trackLabeledEvent("allvideo", bidVoiceList.get(position).getPackageName());
        } catch (Exception e) {
        }
    }

    /**
     * A login event reloads the batch so the token-based requests go out again with the new
     * AppState.token.
     */
    public void onEventMainThread(LoginFlag event) {
        loadAllData();
    }
}
