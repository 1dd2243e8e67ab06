/*
 * Shows a paged list of messages under a banner carousel header, and lets the user open or delete
 * a message. onActivityCreated runs initView, which builds the header and adapter, then starts the
 * first page load (onRefresh) and the banner load. Pull-to-refresh and load-more both go through
 * loadMessages, whose callbacks check listGeneration so that pages from before a refresh are
 * dropped. A long-press stores the row's id, a confirm dialog calls deleteMessage, and a
 * successful response removes the row with that id. Every request is tagged with TAG and cancelled
 * in onDestroyView.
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

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.activity.MessageDetailActivity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.adapter.CampaignAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.model.AdvertModel;
import com.teldevia.renrendaipai.model.CampaignModel;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.zhengsr.viewpagerlib.anim.MzTransformer;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentMessageOrder extends Fragment implements XListView.XListViewListener {
	/**
	 * Volley tag on every request from this fragment, so onDestroyView can cancel them all in one
	 * call.
	 */
	private static final String TAG = "FragmentMessageOrder";
    private Intent intent;
    LinearLayout includeTopBanner;
    BannerViewPager bannerViewPager;
    TransIndicator transIndicator;
    private List<AdvertModel.DataBean> bannerList;
    private ArrayList<CampaignModel.data.result> messageList;
    private CampaignAdapter adapter;
    private CampaignModel messageResponse = null;
    /**
     * Set by the long-press listener and read by deleteMessage when the dialog's delete button is
     * pressed.
     */
    private String selectedMessageId = "";
    private uploadpicModel deleteResult;
    /**
     * Copied from the id captured by deleteMessage, only once the server answers, and used by
     * handleDeleteResponse to find the row.
     */
    private String deletedMessageId = "";
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;
    @BindView(R.id.xListView)
    XListView xListView;
    /**
     * One-based page number for the next request; onRefresh resets it to 1, onLoadMore advances
     * it, and a failed later page rolls it back.
     */
    private int pageIndex = 1;
    /**
     * Counter raised by each refresh; a load captures it, and its callbacks ignore a response
     * whose captured value no longer matches. For example, page 3 is in flight with generation 4,
     * the user refreshes to generation 5, and page 3 is dropped instead of being appended to the
     * cleared list.
     */
    private int listGeneration = 0;
    /**
     * Rows asked for per page; a page with fewer rows than this is treated as the last one.
     */
    private int pageSize = 5;
    private View headerView;
    private int longClickPosition;
    Unbinder unbinder;
    private View rootView;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;

    /**
     * Opens the web page only when the banner has a non-null, non-empty direct URL; any exception
     * is swallowed, so a faulty banner click does nothing.
     */
    private void openAdvertLink(AdvertModel.DataBean bannerData) {
        try {
            if(bannerData.getDirectUrl()!=null && !"".equals(bannerData.getDirectUrl())){
                Intent webIntent = new Intent(getActivity(), AoTuWebviewActivity.class);
                webIntent.putExtra("url",bannerData.getDirectUrl());
                startActivity(webIntent);
            }
        }catch (Exception e){

        }
    }

    private void initView() {
        bannerList =new ArrayList<>();
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_topbanner, null);
        includeTopBanner = headerView.findViewById(R.id.include_topbanner);
        bannerViewPager = headerView.findViewById(R.id.loop_viewpager_text);
        transIndicator = headerView.findViewById(R.id.bottom_text_layout);
        // Passing false makes the header unselectable, so taps on the carousel are not delivered
        // as list item clicks.
        xListView.addHeaderView(headerView,null,false);
        messageList = new ArrayList<CampaignModel.data.result>();
        // The adapter shares messageList, so loads and deletes change this list and then call
        // notifyDataSetChanged instead of resetting the adapter.
        adapter = new CampaignAdapter(getActivity(), messageList, 1);
        xListView.setAdapter(adapter);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        // Pull gestures on the list call back into onRefresh and onLoadMore.
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // skip the list's header rows
                messageList.get(position-2).setIsRead("2");
                adapter.notifyDataSetChanged();
                String messageId = messageList.get(position-2).getId();
                intent = new Intent(getActivity(), MessageDetailActivity.class);
                intent.putExtra("id", messageId);
                startActivity(intent);
            }
        });
        xListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The id, not the position, is what the delete request and the later removal use,
                // so the right row is removed even if the list shifts before the user confirms.
                selectedMessageId = messageList.get(position-2).getId();
                longClickPosition = position-2;
                showDeleteConfirm();
                // Returning true consumes the long-press, so the click listener does not also open
                // the message.
                return true;
            }
        });
        // onRefresh clears the list and requests page 1; the banners load independently of the
        // messages.
        onRefresh();
        loadBanners();
    }

    private void stopRefreshing() {
        // Both indicators are stopped because either the refresh or the load-more gesture may have
        // started this request.
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeUtils timeUtils = new TimeUtils();
        xListView.setRefreshTime(timeUtils.getNowTime());
    }

    private void showDeleteConfirm() {
        // The first button only dismisses; the second sends the delete request, then dismisses.
        final MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.hideTitle().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setContent("您确定要删除此条信息吗?").setButton1Text("取消").setButton2Text("删除");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

        }, new DialogClickListener() {
            @Override
            public void onClick() {
                deleteMessage();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 刷新头部banner
     */
    public void refreshBanner() {
        if (transIndicator != null) {
            transIndicator.removeAllViews();
        }
        // With a single banner the page indicator is hidden.
        if(bannerList.size() == 1){
            transIndicator.setVisibility(View.GONE);
        }
        else {
            transIndicator.setVisibility(View.VISIBLE);
        }
        // Binds the banner data to the indicator so its dots follow the pages.
        com.zhengsr.viewpagerlib.bean.PageBean config = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<>()
                .setDataObjects(bannerList)
                .setIndicator(transIndicator)
                .builder();
        bannerViewPager.setPageTransformer(false, new MzTransformer());
        bannerViewPager.setPageListener(config, R.layout.image_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
            @Override
            public void getItemView(View view, final Object data) {
                try {
                    ImageView imageView = view.findViewById(R.id.page_icon);
                    AdvertModel.DataBean bannerData = (AdvertModel.DataBean)data;
                    // The requested height is IMAGE_MAX_HEIGHT*80/350 in integer math; for
                    // example, a value of 700 gives 700*80/350 = 160.
                    Glide.with(getContext()).load(bannerData.getPhotoUrl())
                            .override(AppConstants.IMAGE_MAX_HEIGHT,AppConstants.IMAGE_MAX_HEIGHT*80/350).placeholder(R.mipmap.loag_station_banner)
                            .into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openAdvertLink(bannerData);
                        }
                    });
                }catch (Exception e){

                }
            }
        });

    }

    /**
     * 保函数：deleteMessage()       
     * 描述:删除消息
     *
     */
    public void deleteMessage() {
        // Sends the id chosen by the last long-press. The success handler removes the row with
        // that same id.
        final String messageId = selectedMessageId;
        final Map<String, String> mapParam = new HashMap<>();
        mapParam.put("newsId", messageId);
        mapParam.put("token", AppState.token);

        GsonRequest<uploadpicModel> resultGsonRequest = new GsonRequest<uploadpicModel>(Request.Method.POST, ApiUrls.deleteNewsUrl, uploadpicModel.class,
                mapParam, new Response.Listener<uploadpicModel>() {
            @Override
            public void onResponse(uploadpicModel response) {
                // deletedMessageId is taken from the captured messageId rather than
                // selectedMessageId, because another long-press may change selectedMessageId
                // before this response arrives.
                deleteResult = response;
                deletedMessageId = messageId;
                handleDeleteResponse();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(error, getActivity()));
            }
        });

        resultGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(resultGsonRequest);
    }

    /**
     * 保函数：loadMessages()       
     * 描述:获取系统消息列表
     *
     */
    public void loadMessages() {
        final Map<String, String> mapParam = new HashMap<>();
        // The page and generation are captured so the callbacks can roll back the right page and
        // detect a refresh that happened meanwhile.
        final int requestedPage = pageIndex;
        final int generation = listGeneration;
        mapParam.put("page", pageIndex + "");
        mapParam.put("rows", pageSize + "");
        mapParam.put("token", AppState.token);

        GsonRequest<CampaignModel> resultGsonRequest = new GsonRequest<CampaignModel>(Request.Method.POST, ApiUrls.newsListUrl, CampaignModel.class,
                mapParam, new Response.Listener<CampaignModel>() {
            @Override
            public void onResponse(CampaignModel response) {
                if (generation != listGeneration) {
                    return;
                }
                // Stops the indicators only for a current response, so a dropped stale response
                // leaves a newer refresh spinning.
                stopRefreshing();
                messageResponse = response;
                handleMessagesResponse();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (generation != listGeneration) {
                    return;
                }
                // Undoes the advance made by onLoadMore; for example, a failed page 3 sets
                // pageIndex back to 2, so the next pull asks for page 3 again. A failed page 1
                // leaves it at 1.
                if (requestedPage > 1) {
                    pageIndex = requestedPage - 1;
                }
                stopRefreshing();
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(error, getActivity()));
            }
        });

        resultGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(resultGsonRequest);
    }
    public void loadBanners() {
        final Map<String, String> mapParam = new HashMap<>();
        mapParam.put("token", AppState.token);
        mapParam.put("code", "c95a38101d9044dd9e24a461b447636f");

        GsonRequest<AdvertModel> resultGsonRequest = new GsonRequest<AdvertModel>(Request.Method.POST, ApiUrls.queryAdvertUrl, AdvertModel.class,
                mapParam, new Response.Listener<AdvertModel>() {
            @Override
            public void onResponse(AdvertModel response) {
                handleBannerResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        resultGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(resultGsonRequest);
    }

    /**
     * 保函数：handleBannerResponse()          
     * 描述:轮播图的回调处理
     *
     */
    public void handleBannerResponse(AdvertModel response){
        try{
            // Only the "0000" code changes the header: data replaces the banner list and shows it,
            // and an empty list hides it. Any exception, such as null data, also hides it.
            if ("0000".equals(response.getErrorCode())) {
                if (response.getData().size() > 0) {
                    bannerList.clear();
                    bannerList.addAll(response.getData());
                    refreshBanner();
                    includeTopBanner.setVisibility(View.VISIBLE);
                } else {
                    includeTopBanner.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            includeTopBanner.setVisibility(View.GONE);
        }

    }
    /**
     * 保函数：handleMessagesResponse()       
     * 描述:处理获取系统消息列表的返回数据
     *
     */
    public void handleMessagesResponse() {
        // Appends the page to the list. A page shorter than pageSize sets the end-of-list footer:
        // for example, with pageSize 5, a page of 3 rows is the last one. The footer reads "no
        // messages" when the list is still empty and "no more" otherwise.
        if (messageResponse.getErrorCode().equals("0000")) {
            messageList.addAll(messageResponse.getData().getResult());
            adapter.notifyDataSetChanged();
            if (messageResponse.getData().getResult().size() < pageSize) {
                if(messageList.size()<=0){
                    xListView.set_Nomore(getResources().getString(R.string.xlistview_footer_nomsg));
                }
                else {
                    xListView.set_Nomore(getResources().getString(R.string.xlistview_footer_nomore));
                }

            }
            // The empty view replaces the list only when the list has no rows after this page.
            if (messageList.size() == 0) {
                linearEmptyView.setVisibility(View.VISIBLE);
                xListView.setVisibility(View.GONE);
                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_message));
                emptyTitle.setText("暂无消息哦！");
            } else {
                xListView.setVisibility(View.VISIBLE);
                linearEmptyView.setVisibility(View.GONE);
            }
        } else if (messageResponse.getErrorCode().equals("9003")) {
            intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 保函数：handleDeleteResponse()       
     * 描述:处理删除的返回数据
     *
     */
    public void handleDeleteResponse() {
        // On success the row is removed and the empty view is shown if no rows remain. On failure
        // the server's message is shown and the list is left unchanged.
        if ("0000".equals(deleteResult.getErrorCode())) {
            ToastUtil.showShortToast(getActivity(), "删除成功");
            // Removes the row with the id that was sent, wherever it now sits in the list.
            removeMessageById(deletedMessageId);
            adapter.notifyDataSetChanged();
            if (messageList.size() == 0) {
                linearEmptyView.setVisibility(View.VISIBLE);
                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_message));
                emptyTitle.setText("暂无消息哦！");
            } else {
                linearEmptyView.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showShortToast(getActivity(), deleteResult.getErrorMsg());
        }
    }


    /**
     * Removes only the first row whose id matches; a null id or no match leaves the list
     * unchanged.
     */
    private void removeMessageById(String messageId) {
        for (int i = 0; i < messageList.size(); i++) {
            if (messageId != null && messageId.equals(messageList.get(i).getId())) {
                messageList.remove(i);
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // The generation is raised before the list is cleared, so any load still in flight is
        // discarded instead of being appended.
        listGeneration++;
        messageList.clear();
        loadMessages();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before loading. A failed load rolls pageIndex back, so that
        // page is requested again on the next pull.
        pageIndex = pageIndex + 1;
        loadMessages();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_order, null);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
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
        // Cancelling by tag stops pending responses from reaching callbacks that would touch the
        // now-unbound views.
        DSLApplication.getRequestQueue().cancelAll(TAG);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
