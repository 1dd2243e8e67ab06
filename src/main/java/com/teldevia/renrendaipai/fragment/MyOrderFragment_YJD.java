/*
 * Loads one order status from the agent order-list endpoint into an XListView, or shows an empty
 * view with a message. initViews builds the adapter over orderList, enables pull-to-refresh and
 * row clicks, then calls onRefresh. onRefresh clears the list and calls loadOrders, whose
 * listeners append results and choose which view is visible. A successful reply also passes the
 * residue quantity to MyOrderActivity through a static setter.
 */
package com.teldevia.renrendaipai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.teldevia.renrendaipai.adapter.YjdOrderListAdapter;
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
 * 我的订单：orderStatus 为 "2" 的订单列表
 */
public class MyOrderFragment_YJD extends Fragment implements XListView.XListViewListener {

    /**
     * The adapter holds this same instance, so it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<MyOrderModel.data.list> orderList;
    private YjdOrderListAdapter adapter;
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

    /**
     * Both response listeners call this, so the refresh and load-more indicators stop whatever the
     * outcome.
     */
    private void updateRefreshTime() {
        listView.stopRefresh();
        listView.stopLoadMore();
        TimeUtils tu = new TimeUtils();
        listView.setRefreshTime(tu.getCurrentTime());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * loadOrders appends, so this clear keeps a second refresh from doubling the list.
     */
    @Override
    public void onRefresh() {
        orderList.clear();
        adapter.notifyDataSetChanged();
        loadOrders();
    }

    /**
     * No extra page is requested; this only closes the load-more indicator.
     */
    @Override
    public void onLoadMore() {
        updateRefreshTime();
    }

    /**
     * Uses getView(), so it has to run after onCreateView; onActivityCreated calls it.
     */
    public void initViews() {
        orderList = new ArrayList<>();
        adapter = new YjdOrderListAdapter(orderList, getActivity());
        listView = getView().findViewById(R.id.xListView);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setFocusable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Passes the tapped row view and its position to the adapter, which expands or
                // collapses that row's detail.
                adapter.toggleDetail(view, position);
            }
        });

        onRefresh();
    }

    /**
     * Both listeners return at once when getView() is null, so a reply arriving after
     * onDestroyView leaves the unbound views alone. Code "0000" appends the items and shows the
     * list or a no-data title. Other codes show the server message, and network failures show the
     * text from ErrorMessages.
     */
    public void loadOrders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderStatus", "2");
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
                            // Runs before the list check, so the activity receives the quantity
                            // from every successful reply, even one with no items.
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
