/*
 * Loads one order status from the agent order-list endpoint into an XListView, and switches to an
 * empty view with a message when nothing comes back or the call fails. initViews attaches the
 * adapter and pull listeners, then triggers onRefresh. onRefresh clears orderList and calls
 * loadOrders, whose listeners append data and set visibility. Successful replies also pass the
 * residue quantity to MyOrderActivity's static setter, the same one MyOrderFragment_YJD calls.
 */
package com.teldevia.renrendaipai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MyOrderActivity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.adapter.YsxOrderListAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.MyOrderModel;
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

/**
 * 我的订单：orderStatus 为 "3456" 的订单列表
 */
public class MyOrderFragment_YSX extends Fragment implements XListView.XListViewListener {

    /**
     * The adapter holds this same instance, so it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<MyOrderModel.data.list> orderList;
    private YsxOrderListAdapter adapter;
    private MyOrderModel model;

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
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Each response path calls this, so both the refresh and load-more indicators stop after every
     * load.
     */
    private void updateRefreshTime() {
        listView.stopRefresh();
        listView.stopLoadMore();
        TimeUtils tu = new TimeUtils();
        listView.setRefreshTime(tu.getCurrentTime());
    }

    /**
     * Without this clear, the appending in loadOrders would repeat every order on each refresh.
     */
    @Override
    public void onRefresh() {
        orderList.clear();
        adapter.notifyDataSetChanged();
        loadOrders();
    }

    /**
     * Nothing more is fetched; pulling up only closes the load-more indicator.
     */
    @Override
    public void onLoadMore() {
        updateRefreshTime();
    }

    /**
     * Requires getView() to be non-null; unlike MyOrderFragment_YJD, no row click listener is set
     * here.
     */
    public void initViews() {
        orderList = new ArrayList<>();
        adapter = new YsxOrderListAdapter(orderList, getActivity());
        listView = getView().findViewById(R.id.xListView);
        listView.setAdapter(adapter);

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setFocusable(true);


        onRefresh();
    }
    /**
     * A reply arriving after onDestroyView returns early through the getView() checks. Code "0000"
     * appends items and shows the list or a no-data title. Other codes show the server's message,
     * and network failures show the ErrorMessages text.
     */
    public void loadOrders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderStatus", "3456");
        params.put("token", AppState.token);
        GsonRequest<MyOrderModel> gsonJsonObjectRequest = new GsonRequest<MyOrderModel>(
                1,
                ApiUrls.agentOrderListUrl,
                MyOrderModel.class,
                params,
                new Response.Listener<MyOrderModel>() {
                    @Override
                    public void onResponse(MyOrderModel response) {
                        if (getView() == null) {
                            return;
                        }
                        updateRefreshTime();
                        model = response;
                        if ("0000".equals(model.getErrorCode())) {
                            // Called before the list is filled, so the activity's quantity is
                            // updated even when the reply has no items.
                            MyOrderActivity.setResidueQuantity(model.getData().getResidueQuantity());
                            orderList.addAll(model.getData().getList());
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
                        if (getView() == null) {
                            return;
                        }
                        updateRefreshTime();
                        listView.setVisibility(View.GONE);
                        linearEmptyView.setVisibility(View.VISIBLE);
                        emptyTitle.setText(ErrorMessages.getErrorMessage(error, getActivity()));
                    }
                });
        DSLApplication.getRequestQueue().add(gsonJsonObjectRequest);
    }
}
