/*
 * Shows a list of entries for one agent and opens a detail screen for the tapped entry.
 * onActivityCreated builds the RecyclerView around dataList and calls loadData. loadData posts one
 * request for the first page of type "4" entries, stores the response in homeModel and hands it to
 * updateList. updateList appends the results or shows the empty view. onItemClick passes the
 * tapped entry's title, id and praise to TeamHomepageDetailActivity. Pending requests are
 * cancelled when the view is destroyed.
 */
package com.teldevia.renrendaipai.fragment.teampackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.TeamHomepageDetailActivity;
import com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.ItemClickListener;
import com.teldevia.renrendaipai.adapter.viewpager.Team_RecyclerAdapter_Celue;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.TeamHomePageCLModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeamPackagefargment_Three extends Fragment implements ItemClickListener {

    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;

    private Team_RecyclerAdapter_Celue adapter;
    private LinearLayoutManager layoutManager;
    private String agentId = null;
    private TeamHomePageCLModel homeModel = null;
    /**
     * Shared with the adapter: updateList adds to this same list, and setupRecyclerView replaces
     * it with a new empty one for each new view.
     */
    private ArrayList<TeamHomePageCLModel.data.result> dataList;

    //分页参数
    private int page = 1;
    /**
     * Sent as strings: page 1 and pageSize 10 become "1" and "10" under the keys "page" and
     * "rows".
     */
    private int pageSize = 10;

    private Intent intent = null;

    public TeamPackagefargment_Three() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs an "agentId" argument. This line throws if the fragment was given no arguments.
        agentId = getArguments().getString("agentId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teampackagefragment_three, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupRecyclerView();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tagged "tag" in the application-wide queue, including any still
        // pending from TeamPackagefargment_One1, which uses the same tag.
        DSLApplication.getRequestQueue().cancelAll("tag");
        unbinder.unbind();
    }


    @OnClick({R.id.empty_title, R.id.empty_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_title:
                break;
            case R.id.empty_msg:
                break;
        }
    }

    public void setupRecyclerView() {
        dataList = new ArrayList<>();
        adapter = new Team_RecyclerAdapter_Celue(dataList, getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL  );
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //载入数据
        loadData();

    }


    public void loadData() {
        Map map = new HashMap();
        map.put("agentId", agentId);
        // The type value is fixed at "4"; loadData takes no parameter to change it.
        map.put("type", "4");
        map.put("page", page + "");
        map.put("rows", pageSize + "");
        map.put("token", AppState.token);
        // Method code 1 is Volley's POST. The response arrives on the main thread, so updateList
        // may change views.
        Request request = new GsonRequest(1, ApiUrls.sysMessageListUrl,
                TeamHomePageCLModel.class, map,
                new Response.Listener<TeamHomePageCLModel>() {

                    @Override
                    public void onResponse(TeamHomePageCLModel response) {
                        homeModel = response;
                        updateList();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error ,getActivity()));
                    }
                });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void updateList() {
        // Only errorCode "0000" counts as success. Other codes only toast errorMsg and leave the
        // rows and the empty view unchanged.
        if ("0000".equals(homeModel.getErrorCode())) {
            // A null result and an empty one both show the empty view. With 3 results, for
            // example, the rows are appended and the empty view is hidden.
            if (homeModel.getData().getResult() != null && homeModel.getData().getResult().size() > 0) {
                // addAll appends, so rows from earlier responses in the same view stay in front of
                // new ones.
                dataList.addAll(homeModel.getData().getResult());
                adapter.notifyDataSetChanged();
                linearEmptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.GONE);
            } else {
                linearEmptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
            }
        } else {
            ToastUtil.showShortToast(getActivity(), homeModel.getErrorMsg());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes dataList directly; this matches the rows shown because the adapter was
        // given this same list.
        String title = dataList.get(position).getTitle();
        String id = dataList.get(position).getId();
        String praise = dataList.get(position).getPraise();

        // The intent is kept in a field but rebuilt on every tap.
        intent = new Intent(getActivity(), TeamHomepageDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("praise", praise);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

}
