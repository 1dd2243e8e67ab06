/*
 * Shows winning-bid reviews for one agent or package in three tabs: featured text reviews, all
 * text reviews, and video reviews. Text reviews page through an XListView with pull-to-refresh and
 * pull-up loading. Videos page through a RecyclerView wrapped in LoadMoreWrapper, which asks for
 * the next page when scrolled to the end. The type field decides which list is visible and which
 * request reloadData sends, while choiseStatus filters the text request. Each list has its own
 * page counter and backing list, and every response appends to that list, so a reload must reset
 * the page and clear the list first.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.JzVideo.JzVideoActivity;
import com.teldevia.renrendaipai.activity.allpackagedetaill.BidVoiceAdapter;
import com.teldevia.renrendaipai.activity.allpackagedetaill.ItemCheckListener;
import com.teldevia.renrendaipai.adapter.Home_Adapter_PJ;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.fragment.teampackage.LoadMoreWrapper;
import com.teldevia.renrendaipai.fragment.teampackage.OnLoadMoreListener;
import com.teldevia.renrendaipai.model.BidVoiceModel;
import com.teldevia.renrendaipai.model.Fragment_PJ_Model;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives XListView refresh and load-more callbacks for the text list, and item taps from
 * BidVoiceAdapter for the video list.
 */
public class EvaluateActivity extends BaseActivity implements XListView.XListViewListener, ItemCheckListener {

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
    @BindView(R.id.xListView)
    XListView xListView;

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;
    @BindView(R.id.txt_all_evaluation)
    TextView txt_all_evaluation;
    @BindView(R.id.txt_selection_evaluation)
    TextView txt_selection_evaluation;
    @BindView(R.id.txt_selection_video)
    TextView txt_selection_video;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Backing list shared with voiceAdapter. loadVoiceData appends to it and reloadData clears it.
     * Its size also decides whether the video tab is shown.
     */
    private List<BidVoiceModel.DataBean.ResultBean> voiceList;
    private BidVoiceAdapter voiceAdapter;
    /**
     * Wraps voiceAdapter. Its load state is set to 1 when the next page is requested, and to 2 or
     * 3 by loadVoiceData's callbacks.
     */
    private LoadMoreWrapper loadMoreWrapper;
    @BindView(R.id.recycler_voice)
    RecyclerView recycler_voice;

    /**
     * Latest text-review response, stored by the success callback and read by showEvaluateResult.
     * It stays null until the first response arrives.
     */
    private Fragment_PJ_Model pjModel;
    private static final String TAG = "EvaluateActivity";
    /**
     * 1-based page for text reviews, sent together with rows=5. reloadData and onRefresh reset it
     * to 1, and onLoadMore increments it.
     */
    private int evaluatePage = 1;
    private int evaluateRows = 5;

    /**
     * A separate counter for videos, so paging one list never shifts the other.
     */
    private int voicePage =1;
    private int voiceRows =5;


    public String agentId = null;
    public String packageId = null;
    private List<Fragment_PJ_Model.data.result> pjResultList;//评价数据集合
    private Home_Adapter_PJ pjAdapter;//评价adapter
    /**
     * When true, the video tab stays visible even if no videos have loaded.
     */
    private boolean showMoreInto;
    /**
     * Holds the launching intent at first; onItemCheck later overwrites it with the video-player
     * intent.
     */
    private Intent intent;
    private String choiseStatus = null;//为空查全部，"2"为精选
    private int type = 1;//根据type切换tab--1是精选评价，2是视频，3是全部评价
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initData();
    }

    /**
     * Reads the launch extras, wires both lists, then loads the starting tab. A missing agentId or
     * packageId stays null and is left out of requests, and a missing type defaults to 1, the
     * featured tab.
     */
    private void initData() {
        intent = getIntent();
        agentId = intent.getStringExtra("agentId");
        packageId = intent.getStringExtra("packageId");
        type = intent.getIntExtra("type",1);
        showMoreInto = intent.getBooleanExtra("showMoreInto",false);

        toorbarTxtMainTitle.setText("中标评价");

        pjResultList = new ArrayList<>();
        pjAdapter = new Home_Adapter_PJ(pjResultList, EvaluateActivity.this);
        xListView.setAdapter(pjAdapter);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        // 设置监听器
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);

        voiceList = new ArrayList<>();
        voiceAdapter = new BidVoiceAdapter(voiceList, this, this);
        loadMoreWrapper = new LoadMoreWrapper(voiceAdapter);
        recycler_voice.setLayoutManager(new LinearLayoutManager(this));
        recycler_voice.setAdapter(loadMoreWrapper);
        // 滑到底部时加载下一页视频
        recycler_voice.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so that loadVoiceData sends the next
                // page number.
                voicePage +=1;
                loadVoiceData();
                // State 1 is set here; loadVoiceData's callbacks set it to 2 or 3.
                loadMoreWrapper.setLoadState(1);
            }
        });

        //加载全部评论或视频
        selectInitialTab();
        // When type is 2, selectInitialTab has already loaded videos. For the text tabs, this
        // extra load fills voiceList so that updateListVisibility can decide whether to show the
        // video tab.
        if (type != 2){
            loadVoiceData();
        }


        //如果没网络的时候展示默认状态图
        if (!NetworkUtils.isNetworkAvailable(this)) {
            recycler_voice.setVisibility(View.GONE);
            xListView.setVisibility(View.GONE);
            linearEmptyView.setVisibility(View.VISIBLE);
            emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_internet));//配置空view图片
            emptyTitle.setText("呀，网络出问题了~");
        }




    }

    /**
     * 关闭刷新状态
     */
    private void finishRefresh() {
        // Both header and footer are stopped because the same callback ends either a
        // pull-to-refresh or a pull-up load. It runs on success and on failure, so neither
        // indicator is left spinning.
        xListView.stopRefresh();
        xListView.stopLoadMore();
        // 刷新时间
        TimeUtils timeUtils = new TimeUtils();
        xListView.setRefreshTime(timeUtils.getCurrentTime());
    }


    /**
     * 根据type来控制视频和评论的显示与隐藏
     */
    public void updateListVisibility() {
        // Exactly one list is visible: videos for type 2, and the text list for types 1 and 3.
        if (type == 2) {//显示视频
            recycler_voice.setVisibility(View.VISIBLE);
            xListView.setVisibility(View.GONE);
            linearEmptyView.setVisibility(View.GONE);
        } else {//显示文字评论
            recycler_voice.setVisibility(View.GONE);
            xListView.setVisibility(View.VISIBLE);
        }

        // The video tab hides only when showMoreInto is false and no videos are loaded. Because
        // this runs after each successful response, the tab appears once a non-empty video page
        // arrives.
        if(!showMoreInto&&voiceList.size()==0){ //如果是显示更多按钮，则不需要根据类型隐藏tab
            txt_selection_video.setVisibility(View.GONE);
        }else {
            txt_selection_video.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 获取中标音频
     */
    public void loadVoiceData(){
        // Unlike loadEvaluateData, this sends packageId and no token, and it skips empty ids as
        // well as null ones. Example: voicePage 2 with voiceRows 5 sends page=2, rows=5.
        Map<String, String> map = new HashMap<>();
        map.put("page", ""+voicePage);
        map.put("rows", ""+voiceRows);
        if (!TextUtils.isEmpty(agentId)) {
            map.put("agentId", agentId);
        }
        if (!TextUtils.isEmpty(packageId)) {
            map.put("packageId", packageId);
        }

        // 1 为 POST 请求
        GsonRequest<BidVoiceModel> request = new GsonRequest<>(Request.Method.POST, ApiUrls.bidVoiceListUrl,
                BidVoiceModel.class, map,
                new Response.Listener<BidVoiceModel>() {
                    @Override
                    public void onResponse(BidVoiceModel response) {
                        progressbar.setVisibility(View.GONE);
                        try{
                         // Results are appended only for code 0000. The size check below still
                         // reads getData on any code, and a null data or result falls into the
                         // catch, which sets state 2.
                         if ("0000".equals(response.getErrorCode())){
                            voiceList.addAll(response.getData().getResult());
                            // 刷新列表
                            loadMoreWrapper.notifyDataSetChanged();
                         }
                            // A non-empty page selects state 2 and an empty page selects state 3.
                            // Example: a page returning 0 videos sets 3.
                            if (response.getData().getResult().size() > 0) {
                                loadMoreWrapper.setLoadState(2);
                            } else {
                                loadMoreWrapper.setLoadState(3);
                            }
                        }catch (Exception e){
                            loadMoreWrapper.setLoadState(2);
                        }


                        // Runs after every successful response so that the video tab's visibility
                        // follows voiceList's new size.
                        updateListVisibility();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failure only hides the spinner, sets state 2 and steps voicePage back to
                        // the page that failed; voiceList is left as it was.
                        progressbar.setVisibility(View.GONE);
                        if (voicePage > 1) {
                            voicePage -= 1;
                        }
                        loadMoreWrapper.setLoadState(2);
                    }
                });
        request.setTag("EvaluateActivity");
        DSLApplication.getRequestQueue().add(request);
    }
    /**
     * 将三个tab重置为未选中样式
     */
    public void resetTabs() {
        // Runs before selectTab highlights one tab, so exactly one tab ends up with white text on
        // the selected background.
        txt_all_evaluation.setTextColor(Color.parseColor("#333333"));
        txt_selection_evaluation.setTextColor(Color.parseColor("#333333"));
        txt_selection_video.setTextColor(Color.parseColor("#333333"));
        txt_all_evaluation.setBackground(getResources().getDrawable(R.drawable.unselected_evaluation_bg));
        txt_selection_evaluation.setBackground(getResources().getDrawable(R.drawable.unselected_evaluation_bg));
        txt_selection_video.setBackground(getResources().getDrawable(R.drawable.unselected_evaluation_bg));
    }

    /**
     * 根据外部传入的type来初始化tab显示
     */
    public void selectInitialTab() {
        // Any type other than 1 or 2, including 3, selects the all-reviews tab, and selectTab then
        // rewrites type to match.
        if(type == 1){
            selectTab(R.id.txt_selection_evaluation);
        }else if(type == 2){
            selectTab(R.id.txt_selection_video);
        }else {
            selectTab(R.id.txt_all_evaluation);
        }
    }

    /**
     * 重新查询刷新数据
     */
    public void reloadData() {
        // Only the current tab's list is cleared and refetched; the other list and its page
        // counter are untouched.
        if (type == 2) {
            voicePage = 1;//从第一页开始
            voiceList.clear();
            loadVoiceData();
        } else {
            evaluatePage = 1;//重置条数
            pjResultList.clear();//清空集合
            loadEvaluateData();
        }
    }

    /**
     * 获取评论的数据
     */
    public void loadEvaluateData() {
        // token is always sent. agentId and choiseStatus are added only when non-null, so the
        // all-reviews tab omits the filter entirely.
        Map<String, String> map = new HashMap<>();
        map.put("page", evaluatePage + "");
        map.put("rows", evaluateRows + "");
        map.put("token", AppState.token);

        if (agentId != null) {
            map.put("agentId", agentId);
        }
        if (choiseStatus != null) {
            map.put("choiseStatus", choiseStatus);
        }

        // 1 为 POST 请求
        GsonRequest<Fragment_PJ_Model> request = new GsonRequest<>(Request.Method.POST, ApiUrls.appraiseListPageUrl,
                Fragment_PJ_Model.class, map,
                new Response.Listener<Fragment_PJ_Model>() {
                    @Override
                    public void onResponse(Fragment_PJ_Model response) {
                        progressbar.setVisibility(View.GONE);
                        // finishRefresh runs on both paths, stopping whichever XListView indicator
                        // started this load.
                        finishRefresh();
                        pjModel = response;
                        showEvaluateResult();
                        updateListVisibility();
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progressbar.setVisibility(View.GONE);
                        finishRefresh();
                        if (evaluatePage > 1) {
                            evaluatePage = evaluatePage - 1;
                        }
                        // Failure leaves pjResultList as it was, which is already empty when the
                        // load came from a reload or a refresh.
                        ToastUtil.showShortToast(EvaluateActivity.this, ErrorMessages.getMessage(volleyError, EvaluateActivity.this));
                    }

                });

        request.setTag("EvaluateActivity");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * 展示评论数据
     */
    public void showEvaluateResult() {
        if (pjModel != null && !"".equals(pjModel)) {
            // Code 0000 appends the page, and 9003 opens LoginActivity without touching the list.
            // Any other code changes nothing on screen.
            if (pjModel.getErrorCode().equals("0000")) {
                // Missing data or result throws a NullPointerException, which is ignored. The
                // empty check below then runs on whatever the list already holds.
                try {
                    //分页拼接
                    pjResultList.addAll(pjModel.getData().getResult());
                    pjAdapter.notifyDataSetChanged();

                    // A page shorter than evaluateRows marks the end. Example: with rows 5, page 2
                    // returns 3 items and the list holds 8, so the footer shows the no-more text.
                    // If page 1 returns 0 items, the list is empty and the no-message text is used
                    // instead.
                    if (pjModel.getData().getResult().size() < evaluateRows) { //返回条数小于rows说明没有更多数据了
                        if (pjResultList.size() <= 0) {
                            xListView.set_Nomore(getResources().getString(R.string.xlistview_footer_nomsg));
                        } else{
                            xListView.set_Nomore(getResources().getString(R.string.xlistview_footer_nomore));
                        }
                    }
                } catch (NullPointerException e) {
                }

                // 操作空显示的view
                // 如果数据为空，初始化空显示的view
                if (pjResultList.size() == 0) {
                    // Example: a refresh clears the list and page 1 returns nothing, so the size
                    // is 0 and the empty view replaces the list.
                    linearEmptyView.setVisibility(View.VISIBLE);
                    xListView.setVisibility(View.GONE);
                    emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_evaluate));//配置空view图片
                    emptyTitle.setText("暂无评价哦~");
                } else {
                    xListView.setVisibility(View.VISIBLE);
                    linearEmptyView.setVisibility(View.GONE);
                }
            } else if (pjModel.getErrorCode().equals("9003")) {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else {
            // Reached only while pjModel is null.
            linearEmptyView.setVisibility(View.VISIBLE);
            xListView.setVisibility(View.GONE);
            emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_evaluate));//配置空view图片
            emptyTitle.setText("数据加载失败");
        }
    }


    @OnClick({R.id.toorbar_layout_main_back, R.id.txt_all_evaluation, R.id.txt_selection_evaluation, R.id.txt_selection_video})
    public void onViewClicked(View view) {
        // Every tab click goes through selectTab, which reloads even when the tapped tab is
        // already selected.
        switch (view.getId()) {
            //返回
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            //全部评价
            case R.id.txt_all_evaluation:
                selectTab(R.id.txt_all_evaluation);
                break;
            //精选评价
            case R.id.txt_selection_evaluation:
                selectTab(R.id.txt_selection_evaluation);
                break;
            //视频评价
            case R.id.txt_selection_video:
                selectTab(R.id.txt_selection_video);
                break;
        }
    }

    /**
     * 点击的时候配置三个tab的选中样式，以及对type和choiseStatus的赋值，然后重新加载数据
     * @param id 被选中tab的id
     */
    public void selectTab(int id) {
        // Styles are reset first, then one tab is highlighted and type and choiseStatus are set,
        // and only then is the reload started. The order matters because reloadData picks its
        // request from the new type.
        resetTabs();
        switch (id) {
            case R.id.txt_all_evaluation:
                txt_all_evaluation.setTextColor(Color.parseColor("#FFFFFF"));
                txt_all_evaluation.setBackground(getResources().getDrawable(R.drawable.selected_evaluation_bg));
                choiseStatus = null;
                type = 3;
                break;

            case R.id.txt_selection_evaluation:
                txt_selection_evaluation.setTextColor(Color.parseColor("#FFFFFF"));
                txt_selection_evaluation.setBackground(getResources().getDrawable(R.drawable.selected_evaluation_bg));
                choiseStatus = "2";
                type = 1;
                break;

            case R.id.txt_selection_video:
                txt_selection_video.setTextColor(Color.parseColor("#FFFFFF"));
                txt_selection_video.setBackground(getResources().getDrawable(R.drawable.selected_evaluation_bg));
                // choiseStatus is left unchanged here; both text tabs set it themselves when they
                // are selected.
                type = 2;
                break;
        }
        progressbar.setVisibility(View.VISIBLE);
        reloadData();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Always refetches text reviews from page 1, whichever tab is current.
        evaluatePage = 1;//重置条数
        pjResultList.clear();//清空集合
        loadEvaluateData();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Advances the text page; showEvaluateResult appends the new rows to those already shown.
        evaluatePage = evaluatePage + 1;
        loadEvaluateData();
    }

    //点击视频评价条目，跳转播放
    @Override
    public void onItemCheck(View v, int position) {
        // position indexes voiceList directly, so it must match the adapter's data.
        intent = new Intent(this, JzVideoActivity.class);
        intent.putExtra("pic",voiceList.get(position).getPic());
        intent.putExtra("video_url",voiceList.get(position).getUrl());
        startActivity(intent);
        // The report runs after the player has been started, and any exception from it is ignored,
        // so a reporting error never reaches the caller.
        try {
            AnalyticsReporter.reportDetailBidVoice("allvideo",voiceList.get(position).getPackageName());
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the application's registry, then passes the tag set in
        // loadVoiceData to the request queue's c method.
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        DSLApplication.getRequestQueue().cancelAll("EvaluateActivity");
        finish();
    }
}
