/*
 * Shows a paged list of demands fetched from the server, with pull-to-refresh, load-more, a
 * per-second countdown on each item's competitive end time, and an empty view for no network, no
 * data or a server error. onCreateView binds the annotated fields, and onActivityCreated then runs
 * initListView. That method builds the list and adapter, starts the one-second timer and, when
 * online, triggers the first refresh. requestList posts page, rows and token and appends the
 * results to resultList, which the adapter, the countdown handler and the item click listener all
 * share. Taps on an item or on img_chui check AppState phone, token and platformType before
 * opening another screen, and onDestroyView cancels every timer.
 */
package com.teldevia.renrendaipai.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.ClapYourHandsActivity;
import com.teldevia.renrendaipai.activity.CreateNewNeedActivity;
import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity;
import com.teldevia.renrendaipai.adapter.ClapYourHandsAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.HomeProductClapYourHandsFragmentModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.LoginNavigator;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 抵押产品--拍你所想--fragment
 */

public class HomeProductClapYourHandsFragment extends Fragment implements XListView.XListViewListener {
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;
    @BindView(R.id.img_chui)
    ImageView imgChui;
    @BindView(R.id.img_tip)
    ImageView imgTip;
    @BindView(R.id.progress)
    ProgressBar progress;

    private HomeProductClapYourHandsFragmentModel responseModel;
    /**
     * Shared list the adapter renders. Only onRefresh clears it, each successful response appends
     * to it, and countdownHandler edits its items in place every second.
     */
    private ArrayList<HomeProductClapYourHandsFragmentModel.data.result> resultList;
    private Intent intent;
    private ClapYourHandsAdapter listAdapter;
    private XListView listView;
    private TimerTask refreshTask;
    /**
     * 1-based page number sent as "page". onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int page = 1;
    /**
     * Rows requested per page; a response with fewer items than this is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * A java.util.Timer runs its task on its own background thread, so the task only posts
     * messages and never touches views itself.
     */
    private Timer refreshTimer;
    Unbinder unbinder;
    private CountDownTimer showTipTimer;
    private CountDownTimer hideTipTimer;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homeproduct_clapyourhands_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    //开始自动刷新
    public void startRefreshTimer() {//开始自动刷新
        // Each tick sends a message with what set to 2 to countdownHandler, so the list update
        // runs on that handler's thread rather than the timer thread.
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 2;
                countdownHandler.sendMessage(message);
            }
        };
        // The first tick comes after 1000 ms and then one every 1000 ms, so every item loses one
        // unit per second.
        refreshTimer.schedule(refreshTask, 1000, 1000);//倒计时开始
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Timers are cancelled together with the view so no later callback reaches views that
        // unbind is about to null.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (hideTipTimer != null) {
            hideTipTimer.cancel();
        }
        if (showTipTimer != null) {
            showTipTimer.cancel();
        }
        // After this call, the bound fields such as progress and imgTip are null.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the progress bar and tip are hidden and the hide timer is cancelled. When
        // shown again, both tip timers restart.
        if (hidden) {
            progress.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(progress, View.GONE);
            imgTip.setVisibility(View.GONE);
            if (hideTipTimer != null)
                hideTipTimer.cancel();
        } else {
            startShowTipTimer();
            startHideTipTimer();
        }
    }

    private void startHideTipTimer() {
        // A one-shot 40-second timer; onTick is empty and only onFinish, which hides the tip, has
        // an effect.
        hideTipTimer = new CountDownTimer(40 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                imgTip.setVisibility(View.GONE);
            }
        };
        hideTipTimer.start();

    }

    /**
     * Called from both the success and error paths, so the pull and load-more indicators stop
     * whatever the outcome, and the header shows the current time.
     */
    private void stopListRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        TimeUtils timeUtils = new TimeUtils();
        listView.setRefreshTime(timeUtils.getCurrentTime());
    }

    @Override
    public void onPause() {
        super.onPause();
        progress.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(progress, View.GONE);

    }

    @Override
    public void onRefresh() {
        // The list is emptied before the request is sent, so it stays empty until the response
        // arrives. The page is reset so the next request starts again from the first page.
        resultList.clear();
        page = 1;
        // Restores the footer text that a short last page replaced with the all-loaded message.
        listView.set_Nomore("加载更多");
        requestList();
    }

    @Override
    public void onStart() {
        super.onStart();
        startShowTipTimer();
    }

    private void startShowTipTimer() {
        // Any pending show timer is cancelled first, so repeated onStart or unhide calls do not
        // stack several timers.
        if (showTipTimer != null) {
            showTipTimer.cancel();
        }
        // 2000 ms total with a 1000 ms tick; onFinish shows the tip once, about two seconds after
        // the start.
        showTipTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                imgTip.setVisibility(View.VISIBLE);
            }
        }.start();
    }


    //页面跳转
    public class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VdsAgent.onItemClick(this, parent, view, position, id);
            // The phone check comes before any token check. "".equals(null) is false, so a null
            // number still reaches the second test and also leads to verification.
            if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {//没验证手机号去绑定手机号
                startActivity(new Intent(getActivity(), VerificationPhoneActivity.class));
            } else {

                // Adapter positions are one ahead of resultList indices; for example, position 1
                // reads resultList.get(0).
                String bidStatus = resultList.get(position - 1).getDemandStatus().trim();
                String demandId = resultList.get(position - 1).getDemandId();
                // Only demand status "0" or "5" lets the tap continue; any other status shows the
                // bidding-ended toast.
                if ("0".equals(bidStatus) || "5".equals(bidStatus)) {
                    if (AppState.token.isEmpty()) {//去登录
                        // AppState.bidStatus is reset to 0 before the login screen opens.
                        AppState.bidStatus = 0;
                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {//有登录，有手机号,就去拍你所想
                        // Only when platformType is "3" is demandId passed on to
                        // ClapYourHandsActivity; any other type gets a toast and no navigation.
                        if ("3".equals(AppState.platformType)) {
                            intent = new Intent(getActivity(), ClapYourHandsActivity.class);
                            intent.putExtra("demandId", demandId);
                            startActivity(intent);
                        } else {
                            ToastUtil.showShortToast(getActivity(), "只有拍手才能接单");
                        }
                    }
                } else {
                    ToastUtil.showShortToast(getActivity(), "竞价已结束");
                }
            }

        }
    }

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick parses every item's competitiveEndTime as a long, subtracts 1 and stores
            // it back as a string; for example, "120" becomes "119". A non-numeric value makes
            // Long.valueOf throw NumberFormatException.
            if (msg.what == 2) {
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setCompetitiveEndTime("" + (Long.valueOf(resultList.get(i).getCompetitiveEndTime()) - 1));
                    // notifyDataSetChanged runs once for each item still at or above zero after
                    // the decrement. Values are not clamped, so they keep going below zero.
                    if (Long.valueOf(resultList.get(i).getCompetitiveEndTime()) >= 0) {
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * Must run after onCreateView, because it uses getView() and the views bound there.
     */
    public void initListView() {
        //创建listview中的数据第二步
        resultList = new ArrayList<HomeProductClapYourHandsFragmentModel.data.result>();
        //创建adapter 第三步
        listAdapter = new ClapYourHandsAdapter(resultList, getActivity());
        //获取ListView 此时的listView 是一个没有任何内容的listview 第四步
        listView = getView().findViewById(R.id.xListView);
        //填充listView 将  第二步 和 第三步 填充布局
        listView.setAdapter(listAdapter);
        // The countdown starts before any data arrives; while resultList is empty, each tick
        // changes nothing.
        startRefreshTimer();
        listView.setPullLoadEnable(true);    //上拉加载开启
        listView.setPullRefreshEnable(true); //下拉刷新开启
        listView.setXListViewListener(this);
        listView.setFocusable(true);
        listView.setOnItemClickListener(new ItemClickListener());
        /**
         * 点击重新加载
         */

        emptyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (NetworkUtils.isNetworkConnected(getActivity())) {//2.判断是否连接网络；
                    onRefresh();
                } else {
                    linearEmptyView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(listView, View.GONE);
                    emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_internet));
                    emptyTitle.setText("呀，网络出问题了,请检查网络连接~");
                }
            }
        });

        //1.判断网络连接
        if (NetworkUtils.isNetworkConnected(getActivity())) {//2.判断是否连接网络；
            onRefresh();
        } else {
            // With no network at start, the list is hidden and the empty view shows the
            // no-internet image. No request is made until a retry or pull.
            linearEmptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
            listView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(listView, View.GONE);
            emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_internet));
            emptyTitle.setText("呀，网络出问题了~");
        }
    }

    /**
     * Shows the progress bar and then starts a login: onePassLogin when AppState.address is
     * non-empty, otherwise prefetchAndLogin. Nothing here hides the bar; onPause or
     * onHiddenChanged does.
     */
    public void showProgressAndCheckLogin() {
        progress.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progress, View.VISIBLE);
        if (!TextUtils.isEmpty(AppState.address)) {
            LoginNavigator.onePassLogin(getActivity());
        } else {
            LoginNavigator.prefetchAndLogin(getActivity());
        }


    }

    //请求数据
    public void requestList() {
        // Sent as form parameters: page number, rows per page and the current token.
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("rows", "" + pageSize);
        params.put("token", AppState.token);
        GsonRequest<HomeProductClapYourHandsFragmentModel> request = new GsonRequest<>(
                Request.Method.POST, ApiUrls.demandListUrl,
                HomeProductClapYourHandsFragmentModel.class,
                params, new Response.Listener<HomeProductClapYourHandsFragmentModel>() {
                    @Override
                    public void onResponse(HomeProductClapYourHandsFragmentModel response) {
                        // The response can arrive after the view is destroyed. A null getView()
                        // means the bound fields are gone, so nothing is updated.
                        if (getView() == null) {
                            return;
                        }
                        stopListRefresh();
                        responseModel = response;
                        // Only error code "0000" counts as success; any other code shows the
                        // server's errorMsg in the empty view.
                        if ("0000".equals(responseModel.getErrorCode())) {
                            // For example, with pageSize 10 and 7 returned items, the footer
                            // switches to the all-loaded text; the 7 items are still appended.
                            if (responseModel.getData().getResult().size() < pageSize)
                                listView.set_Nomore("已经全部加载完毕");
                            resultList.addAll(responseModel.getData().getResult());
                            listAdapter.notifyDataSetChanged();
                            // The emptiness check runs after the append. An empty later page keeps
                            // the list visible as long as earlier pages filled resultList.
                            if (resultList.size() == 0) {
                                linearEmptyView.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(listView, View.GONE);
                                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
                                emptyTitle.setText("暂无数据哦！");
                            } else {
                                listView.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(listView, View.VISIBLE);
                                linearEmptyView.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(linearEmptyView, View.GONE);
                            }
                        } else {
                            linearEmptyView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(listView, View.GONE);
                            emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
                            emptyTitle.setText(responseModel.getErrorMsg());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getView() == null) {
                    return;
                }
                stopListRefresh();
                linearEmptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                listView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(listView, View.GONE);
                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
                // The error text comes from ErrorMessages for this VolleyError, and the list is
                // hidden whatever the page was.
                emptyTitle.setText(ErrorMessages.getMessage(error, getActivity()));
            }
        });
        // The request goes on the application-wide Volley queue, which delivers these listeners on
        // the main thread.
        DSLApplication.getRequestQueue().add(request);

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and requestList appends to resultList, so
        // earlier pages stay in place.
        page++;
        requestList();
    }

    /**
     * Bound to both img_tip and img_chui, but only img_chui triggers any action below.
     */
    @OnClick({R.id.img_tip, R.id.img_chui})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_chui) {
            // Without a token, the progress bar is shown and a login starts. With a token,
            // platformType "3" gets a toast and any other type opens CreateNewNeedActivity.
            if (TextUtils.isEmpty(AppState.token)) {
                showProgressAndCheckLogin();
            } else {
                if ("3".equals(AppState.platformType)) {
                    ToastUtil.showShortToast(getActivity(), "拍手不能发布竞价!");
                } else {
                    startActivity(new Intent(getActivity(), CreateNewNeedActivity.class));
                }
            }
        }
    }

}
