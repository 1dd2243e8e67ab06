/*
 * Shows a paged list of campaign messages under an optional advert banner, and lets the user open,
 * mark read or delete a message. initViews, run from onActivityCreated, sets up the banner header
 * and the list, then starts the first list load through onRefresh and the banner load through
 * requestAdvert. Every request is a Volley POST that carries AppState.token and is tagged with
 * TAG, so onDestroyView can cancel all of them at once. List results accumulate in messageList,
 * which backs the adapter. The page and listGeneration fields decide which page is asked for and
 * which responses are kept.
 */
package com.teldevia.renrendaipai.activity.message.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.adapter.CampaignActiveAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.model.AdvertModel;
import com.teldevia.renrendaipai.model.CampaignActiveModel;
import com.teldevia.renrendaipai.model.MessageDetailModel;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As the XListView listener, the fragment receives pull-to-refresh as onRefresh and pull-up as
 * onLoadMore.
 */
public class FragmentMessageActive extends Fragment implements XListView.XListViewListener {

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

    private Intent intent;

    /**
     * Passed to the adapter in initViews; each change made here is followed by
     * notifyDataSetChanged so the list redraws.
     */
    private List<CampaignActiveModel.DataBean.ResultBean> messageList;
    private CampaignActiveAdapter adapter;

    /**
     * Holds the latest list response, handed from the Volley listener to onActiveListResponse
     * through this field.
     */
    private CampaignActiveModel activeModel = null;
    /**
     * Holds the latest delete response, read by onDeleteResponse right after the listener stores
     * it.
     */
    private uploadpicModel deleteResult;

    /**
     * Id of the message chosen by long press, kept as a string; requestDeleteMessage sends it as
     * newsId and onDeleteResponse matches rows against it.
     */
    private String selectedId = "";
    private int selectedPosition;

    private static final String TAG = "FragmentMessageActive";
    private View rootView;

    /**
     * 1-based page number sent with each list request; onRefresh resets it to 1 and a failed load
     * rolls it back.
     */
    private int page = 1;
    /**
     * Bumped by onRefresh; list responses issued before the latest refresh are dropped.
     */
    private int listGeneration;
    /**
     * Rows asked for per request; a response with fewer rows than this marks the end of the list.
     */
    private int pageSize = 5;

    LinearLayout topBannerLayout;

    Unbinder unbinder;

    /**
     * Advert entries shown by the banner; onAdvertResponse refills it before refreshBanner
     * rebuilds the pager from it.
     */
    List<AdvertModel.DataBean> bannerList;
    TransIndicator bannerIndicator;
    BannerViewPager bannerPager;
    private View topBannerView;

    /**
     * Opens the advert's direct URL in the in-app web view; an entry with a null or empty URL does
     * nothing when tapped.
     */
    private void openBannerLink(AdvertModel.DataBean dataBean) {
        try{
            if (!(dataBean.getDirectUrl() == null || "".equals(dataBean.getDirectUrl()))) {
                Intent intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("url", dataBean.getDirectUrl());
                startActivity(intent);
            }

        }catch (Exception e){

        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and a failed request rolls it back, so the
        // next load-more asks for the failed page again.
        page++;
        requestActiveList();
    }

    /**
     * onCreateView has already run and bound the views, so initViews can use xListView here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_active, null);
        // Binding fills the @BindView fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling by TAG drops every pending request from this fragment, so none of their
        // listeners run against the unbound views.
        DSLApplication.getRequestQueue().cancelAll(TAG);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRefresh() {
        page = 1;
        listGeneration++;
        // Clearing here and appending in onActiveListResponse means a refresh response replaces
        // the list. A load-more response still in flight is dropped, as its generation is stale.
        messageList.clear();
        requestActiveList();
    }

    /**
     * Order matters: the header is attached before setAdapter, and messageList exists before
     * onRefresh clears it.
     */
    private void initViews() {
        bannerList = new ArrayList<>();
        topBannerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_topbanner, null);
        topBannerLayout = topBannerView.findViewById(R.id.include_topbanner);
        bannerPager = (BannerViewPager) topBannerView.findViewById(R.id.loop_viewpager_text);
        bannerIndicator = (TransIndicator) topBannerView.findViewById(R.id.bottom_text_layout);
        // The header row is not selectable and counts among list positions, which is why the click
        // handlers subtract from position.
        xListView.addHeaderView(topBannerView, null, false);

        messageList = new ArrayList<>();
        adapter = new CampaignActiveAdapter(getActivity(), messageList, 1);
        xListView.setAdapter(adapter);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);

        // A click marks the message read locally and on the server, then opens its activity page
        // unless the activity has ended.
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The messageList index is position minus 2, the banner header being among the
                // rows ahead of the messages; e.g. tapping position 2 uses messageList.get(0).
                messageList.get(position - 2).setIsRead("2");
                requestMessageDetail("" + messageList.get(position - 2).getId());

                if (messageList.get(position - 2).getActivityStatus() == 2) { // 2为结束状态
                    ToastUtil.showShortToast(getActivity(), "活动已结束");
                } else {
                    // Notifying the adapter lets the row show its new read state before the web
                    // view opens.
                    adapter.notifyDataSetChanged();
                    intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                    intent.putExtra("url", messageList.get(position - 2).getActivityUrl());
                    startActivity(intent);
                }
            }
        });

        xListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedId = "" + messageList.get(position - 2).getId();
                // The index is captured here as well; the deletion in onDeleteResponse removes by
                // id.
                selectedPosition = position - 2;
                showDeleteConfirm();
                return true;
            }
        });

        // onRefresh resets paging and clears the list before the first request goes out.
        onRefresh();
        requestAdvert();
    }

    /**
     * Ends both the refresh and the load-more indicator, whichever was running, and stamps the
     * header with the current time.
     */
    private void stopRefreshing(){
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeUtils timeUtils = new TimeUtils();
        xListView.setRefreshTime(timeUtils.getCurrentTime());
    }

    /**
     * Cancel only dismisses; delete sends the request and dismisses without waiting for its
     * result.
     */
    private void showDeleteConfirm() {
        final MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.hideTitle().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips)).setContent("您确定要删除此条信息吗?").setButton1Text("取消").setButton2Text("删除");
        dialog.setButtonListeners(new DialogClickListener() {

            @Override
            public void onClick() {
                if (dialog != null)
                    dialog.dismiss();
            }
        }, new DialogClickListener() {

            @Override
            public void onClick() {
                requestDeleteMessage();
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds the pager from bannerList; onAdvertResponse calls it after each non-empty advert
     * result.
     */
    public void refreshBanner() {
        if (bannerIndicator != null) {
            bannerIndicator.removeAllViews();
        }

        // With a single banner the indicator is hidden, as there is nothing to page between.
        if (bannerList.size() == 1) {
            bannerIndicator.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bannerIndicator, View.GONE);
        } else {
            bannerIndicator.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bannerIndicator, View.VISIBLE);
        }
        boolean isTran = false;

        // PageBean pairs the banner data with the indicator layout that the pager fills.
        com.zhengsr.viewpagerlib.bean.PageBean adapter = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<AdvertModel.DataBean>()
                .setDataObjects(bannerList)   //数据源
                .setIndicator(bannerIndicator)  //指示器的布局
                .builder();
        bannerPager.setPageTransformer(isTran, new com.zhengsr.viewpagerlib.anim.MzTransformer());

        // Each page inflates R.layout.image_layout, and getItemView binds one AdvertModel.DataBean
        // to it.
        bannerPager.setPageListener(adapter, R.layout.image_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
            @Override
            public void getItemView(View view, final Object data) {
                try{
                    ImageView icon = view.findViewById(R.id.page_icon);
                    final AdvertModel.DataBean dataBean = (AdvertModel.DataBean) data;
                    // The image is sized IMAGE_MAX_HEIGHT wide by IMAGE_MAX_HEIGHT * 80 / 350
                    // high, multiplied before dividing so integer truncation happens once; e.g.
                    // 700 gives 700 by 160.
                    Glide.with(FragmentMessageActive.this.getContext())
                            .load(dataBean.getPhotoUrl())
                            .override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 80 / 350)
                            .placeholder(R.mipmap.loag_station_banner)
                            .into(icon);
                    icon.setOnClickListener(new View.OnClickListener() {

                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            openBannerLink(dataBean);
                        }
                    });

                }catch (Exception e){

                }
            }
        });
    }


    /**
     * Tells the server a message was opened; both callbacks are empty, so the result and any error
     * are ignored.
     */
    public void requestMessageDetail(String urlId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", urlId);
        params.put("token", AppState.token);
        Request request = new GsonRequest<MessageDetailModel>(
                Request.Method.POST,
                ApiUrls.newsInfoUrl,
                MessageDetailModel.class,
                params,
                new Response.Listener<MessageDetailModel>() {

                    @Override
                    public void onResponse(MessageDetailModel result) {

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        });
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Deletes the message whose id the long press stored; success goes to onDeleteResponse, and
     * network errors become a toast.
     */
    public void requestDeleteMessage() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("newsId", selectedId);
        params.put("token", AppState.token);
        Request request = new GsonRequest<uploadpicModel>(
                Request.Method.POST,
                ApiUrls.deleteNewsUrl,
                uploadpicModel.class,
                params,
                new Response.Listener<uploadpicModel>() {

                    @Override
                    public void onResponse(uploadpicModel result) {
                        deleteResult = result;

                        onDeleteResponse();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(arg0, getActivity()));
            }
        });
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Asks for the current page with pageSize rows; a refresh started after this call makes its
     * responses be ignored.
     */
    public void requestActiveList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "" + page);
        params.put("rows", "" + pageSize);
        // The snapshot is taken before sending, so the callbacks can compare it with
        // listGeneration when they run.
        final int generation = listGeneration;
        params.put("token", AppState.token);
        Request request = new GsonRequest<CampaignActiveModel>(
                Request.Method.POST,
                ApiUrls.activityNewsListUrl,
                CampaignActiveModel.class,
                params,
                new Response.Listener<CampaignActiveModel>() {

                    @Override
                    public void onResponse(CampaignActiveModel result) {
                        // A stale response returns before stopRefreshing, leaving the indicators
                        // to the newer request.
                        if (generation != listGeneration) return;
                        stopRefreshing();
                        activeModel = result;
                        onActiveListResponse();
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                if (generation != listGeneration) return;
                stopRefreshing();
                // page never drops below 1, so a failed first load asks for page 1 again.
                if (page > 1) page--;
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(arg0, getActivity()));
            }
        });





        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Fetches banner adverts for a fixed code; errors are ignored, leaving the banner as it was.
     */
    public void requestAdvert() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        params.put("code", "c95a38101d9044dd9e24a461b447636f");

        Request request = new GsonRequest<AdvertModel>(
                Request.Method.POST,
                ApiUrls.queryAdvertUrl,
                AdvertModel.class,
                params,
                new Response.Listener<AdvertModel>() {

                    @Override
                    public void onResponse(AdvertModel result) {
                        onAdvertResponse(result);
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {


            }
        });

        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }
    /**
     * Only error code "0000" changes anything: data replaces bannerList and shows the banner,
     * while an empty list hides it. Any exception, such as one from null data, hides the banner
     * too.
     */
    public void onAdvertResponse(AdvertModel result) {
        try {
            if ("0000".equals(result.getErrorCode())) {
                if (result.getData().size() > 0) {
                    bannerList.clear();
                    bannerList.addAll(result.getData());
                    refreshBanner();
                    topBannerLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(topBannerLayout, View.VISIBLE);
                } else {
                    topBannerLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(topBannerLayout, View.GONE);
                }
            }
        } catch (Exception e) {
            topBannerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(topBannerLayout, View.GONE);
        }
    }

    /**
     * Appends the new page, sets the footer when the page is short, then switches between the list
     * and the empty view. Error code "9003" opens the login screen; other codes change nothing.
     */
    public void onActiveListResponse() {
        if (activeModel.getErrorCode().equals("0000")) {
            messageList.addAll(activeModel.getData().getResult());
            adapter.notifyDataSetChanged();
            // E.g. with pageSize 5, a page of 3 rows ends paging; the footer says there are no
            // messages when nothing has been loaded, and no more otherwise.
            if (activeModel.getData().getResult().size() < pageSize) {
                if (messageList.size() <= 0) {
                    xListView.set_Nomore(getResources().getString(R.string.xlistview_footer_nomsg));
                } else {
                    xListView.set_Nomore(getResources().getString(R.string.xlistview_footer_nomore));
                }
            }

            if (messageList.size() == 0) {
                linearEmptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                xListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(xListView, View.GONE);
                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_message));
                emptyTitle.setText("暂无消息哦！");
            } else {
                xListView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(xListView, View.VISIBLE);
                linearEmptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.GONE);
            }
        } else if (activeModel.getErrorCode().equals("9003")) {
            intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * On "0000" it removes the deleted row and shows the empty view if none remain; otherwise it
     * shows the server's error message.
     */
    public void onDeleteResponse() {
        if ("0000".equals(deleteResult.getErrorCode())) {
            ToastUtil.showShortToast(getActivity(), "删除成功");
            // Removes the row whose id matches the one captured on long press, if still listed.
            for (int i = 0; i < messageList.size(); i++) {
                if (selectedId.equals("" + messageList.get(i).getId())) {
                    messageList.remove(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();

            if (messageList.size() == 0) {
                linearEmptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_message));
                emptyTitle.setText("暂无消息哦！");
            } else {
                linearEmptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.GONE);
            }
        } else {
            ToastUtil.showShortToast(getActivity(), deleteResult.getErrorMsg());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
