/*
 * Lists the user's orders fetched with orderStatus 7, with pull-to-refresh and an empty view for
 * no rows or for errors. ButterKnife binds the empty-view widgets in onCreateView and clears them
 * in onDestroyView, while the list view itself is looked up by id in initViews. onActivityCreated
 * calls initViews, which builds the shared orderList and adapter and triggers the first onRefresh.
 * Each refresh empties the list and requests it again, and the response callback refills it and
 * switches between list and empty view.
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MyOrderActivity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.adapter.PendingOrderAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.MyOrderModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyOrderFragment_DSH extends Fragment implements XListView.XListViewListener {

    private XListView listView;
    private PendingOrderAdapter adapter;
    private MyOrderModel orderModel;

    /**
     * Same instance the adapter reads, so it is emptied and appended to in place.
     */
    private ArrayList<MyOrderModel.data.list> orderList;

    /**
     * Returned by ButterKnife.bind; the only handle that clears the bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;

    private void resetListViewState() {
        listView.stopLoadMore();
        listView.stopRefresh();
        TimeUtils timeUtil = new TimeUtils();
        listView.setRefreshTime(timeUtil.getCurrentTime());
    }

    @Override
    public void onLoadMore() {
        resetListViewState();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_order_dqr, null);
        // Assigns the four @BindView fields from this inflated view, so it must run before any
        // callback uses them.
        unbinder = ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. Callbacks still arriving after this point find getView() null
        // and return before touching them.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Emptied before the request so the response's rows replace the old ones rather than
        // joining them.
        orderList.clear();
        adapter.notifyDataSetChanged();
        requestOrders();
    }

    public void initViews() {
        orderList = new ArrayList<MyOrderModel.data.list>();
        adapter = new PendingOrderAdapter(orderList, getActivity());
        listView = (XListView) getView().findViewById(R.id.xListView);

        listView.setAdapter(adapter);

        // Load-more is enabled, but onLoadMore only stops the indicators; no further page is
        // requested.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setFocusable(true);
        onRefresh();
    }

    public void requestOrders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderStatus", "7");
        params.put("token", AppState.token);
        GsonRequest<MyOrderModel> straightRequest = new GsonRequest<MyOrderModel>(
                Request.Method.POST, ApiUrls.agentOrderListUrl, MyOrderModel.class, params, new Response.Listener<MyOrderModel>() {
            @Override
            public void onResponse(MyOrderModel response) {
                if (getView() == null) {
                    return;
                }
                resetListViewState();
                orderModel = response;
                // Only a "0000" code counts as success: rows are appended to the list onRefresh
                // emptied, and an empty result shows the empty view with a fixed title. Any other
                // code shows the server's message there instead.
                if ("0000".equals(orderModel.getErrorCode())) {
                    MyOrderActivity.updateResidueQuantity(orderModel.getData().getResidueQuantity());

                    orderList.addAll(orderModel.getData().getList());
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
                    emptyTitle.setText(orderModel.getErrorMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getView() == null) {
                    return;
                }
                resetListViewState();
                // A network failure is shown in the empty view rather than as a toast, so the list
                // is hidden until the next successful refresh.
                listView.setVisibility(View.GONE);
                linearEmptyView.setVisibility(View.VISIBLE);
                emptyTitle.setText(ErrorMessages.getErrorMessage(error, getActivity()));
            }
        });
        DSLApplication.getRequestQueue().add(straightRequest);
    }
}
