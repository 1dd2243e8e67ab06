/*
 * Shows the orders returned by the competitive-list endpoint and counts each order's remaining
 * time down once per second. initViews sets up the adapter and XListView, starts the countdown,
 * then calls onRefresh. onRefresh empties orderList and calls loadOrders, whose listeners append
 * the server data and switch between the list and the empty view. A Timer thread posts a message
 * every second to countdownHandler, which changes the items in place, so orderList is shared by
 * the network callbacks, the adapter and the countdown.
 */
package com.teldevia.renrendaipai.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.adapter.CompetitiveOrderAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.MyOrderJJZModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.TimeUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的订单
 * 竞价中
 */
public class MyOrderFragment_JJZ extends Fragment implements XListView.XListViewListener {

    /**
     * The adapter holds this same instance, so it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<MyOrderJJZModel.data> orderList;
    private CompetitiveOrderAdapter adapter;
    private MyOrderJJZModel model;
    private ProgressBar progressBar;
    private XListView listView;

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_dqr, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Every end of a load, success or error, calls this, so neither the refresh nor the load-more
     * indicator stays spinning.
     */
    private void updateRefreshTime() {
        listView.stopRefresh();
        listView.stopLoadMore();
        TimeUtils tu = new TimeUtils();
        listView.setRefreshTime(tu.getCurrentTime());
    }

    /**
     * loadOrders appends rather than replaces, so without this clear each refresh would duplicate
     * every order.
     */
    @Override
    public void onRefresh() {
        orderList.clear();
        adapter.notifyDataSetChanged();
        loadOrders();
    }

    /**
     * Cancelling the Timer ends its thread and discards the scheduled task, so no countdown
     * messages are posted after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any request still pending with this fragment as its tag (set in loadOrders), so
        // its listeners do not run after the views are unbound.
        DSLApplication.getRequestQueue().cancelAll(this);
        unbinder.unbind();
    }

    /**
     * No further page is fetched; pulling up only closes the load-more indicator.
     */
    @Override
    public void onLoadMore() {
        updateRefreshTime();
    }

    /**
     * getView() must be non-null here, which holds because onActivityCreated runs after
     * onCreateView. The countdown starts before the first load, so early ticks walk an empty list
     * and change nothing.
     */
    public void initViews() {
        orderList = new ArrayList<>();
        adapter = new CompetitiveOrderAdapter(orderList, getActivity());
        listView = getView().findViewById(R.id.xListView);
        progressBar = (ProgressBar) getView().findViewById(R.id.progressbar);
        listView.setAdapter(adapter);
        startCountdown();

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setFocusable(true);

        onRefresh();
    }


    /**
     * Error code "0000" with items shows the list. "0000" with no items shows the empty view with
     * a fixed title. Any other code shows the server's message, and a Volley failure shows the
     * text from ErrorMessages.
     */
    public void loadOrders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        GsonRequest<MyOrderJJZModel> gsonJsonObjectRequest = new GsonRequest<MyOrderJJZModel>(
                1,
                ApiUrls.agentCompetitiveListUrl,
                MyOrderJJZModel.class,
                params,
                new Response.Listener<MyOrderJJZModel>() {
                    @Override
                    public void onResponse(MyOrderJJZModel response) {
                        updateRefreshTime();
                        model = response;
                        if ("0000".equals(model.getErrorCode())) {
                            orderList.addAll(model.getData());
                            adapter.notifyDataSetChanged();
                            if (orderList.size() > 0) {
                                listView.setVisibility(View.VISIBLE);
                                linearEmptyView.setVisibility(View.GONE);
                            } else {
                                listView.setVisibility(View.GONE);
                                linearEmptyView.setVisibility(View.VISIBLE);
                                emptyTitle.setText("暂无数据哦~");
                            }
                        } else {
                            listView.setVisibility(View.GONE);
                            linearEmptyView.setVisibility(View.VISIBLE);
                            emptyTitle.setText(model.getErrorMsg());
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        updateRefreshTime();
                        listView.setVisibility(View.GONE);
                        linearEmptyView.setVisibility(View.VISIBLE);
                        emptyTitle.setText(ErrorMessages.getErrorMessage(error, getActivity()));
                    }
                }
        );
        gsonJsonObjectRequest.setTag(this);
        DSLApplication.getRequestQueue().add(gsonJsonObjectRequest);
    }


    //定时器
    private Timer timer;
    private TimerTask timerTask;

    public void startCountdown() {
        // A fresh Timer is made on every call, so the previous task and the previous timer are
        // cancelled first.
        if (timer != null && timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 2;//时间倒计时
                countdownHandler.sendMessage(message);
            }
        };
        //延时1秒后，每1秒执行一次任务
        timer.schedule(timerTask, 1000, 1000);
    }
    /**
     * Each message with what == 2 subtracts one from every order's end time, so "120" becomes
     * "119" and "0" becomes "-1". The adapter is redrawn only while some item is still zero or
     * above, so once all values are negative the screen stops changing while the values keep
     * falling.
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 2) {//时间倒计时

                for (int i = 0; i < orderList.size(); i++) {

                    //CompetitiveEndTime 竞价剩余结束时间
                    orderList.get(i).setCompetitiveEndTime((Long.valueOf(orderList.get(i).getCompetitiveEndTime()) - 1 )+ "");

                    if (Long.valueOf(orderList.get(i).getCompetitiveEndTime())>=0){
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        }
    };
}
