/*
 * Shows a paged list of appraisals for an agent that grows as the user scrolls. onAttach reads the
 * arguments, onCreateView binds the list and the empty layout, and onActivityCreated builds the
 * adapter chain and loads page 1. Each scroll to the end bumps page and posts another request.
 * Responses append to results and switch between the list and the empty layout by the total row
 * count. reloadForAgent restarts this sequence for another agent, and onDestroyView cancels
 * outstanding requests by TAG.
 */
package com.teldevia.renrendaipai.activity.packagedetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.fragment.teampackage.LoadMoreWrapper;
import com.teldevia.renrendaipai.fragment.teampackage.LoadMoreWrapperAdapter_PJ;
import com.teldevia.renrendaipai.fragment.teampackage.OnLoadMoreListener;
import com.teldevia.renrendaipai.model.Fragment_PJ_Model;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageDetailFM5 extends Fragment {
    private final static String TAG = "PackageDetailFM5";

    private String packageId = null;
    private String agentId = null;
    private String orderAmount = null;
    private String type = null;
    private LoadMoreWrapperAdapter_PJ adapter;
    private LoadMoreWrapper wrapper;
    /**
     * page is the number sent with the next request, starting at 1, and rows is the fixed count of
     * 8 sent with it.
     */
    private int page = 1, rows = 8;
    /**
     * Accumulates rows across every page loaded for the current agent; only reloadForAgent empties
     * it.
     */
    private List<Fragment_PJ_Model.data.result> results;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empt_lay)
    LinearLayout empt_lay;

    Unbinder unbinder;

    private void initRecyclerView() {
        // Keeps the agentId request parameter from ever being null: a missing argument becomes an
        // empty string.
        if (agentId == null)
            agentId = "";
        results = new ArrayList<>();
        // The adapter is wrapped by LoadMoreWrapper, and the wrapper, not the adapter, is set on
        // the RecyclerView.
        adapter = new LoadMoreWrapperAdapter_PJ(results, getActivity());
        wrapper = new LoadMoreWrapper(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(wrapper);
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number advances before the request is sent, so loadPage asks for the
                // next page; the error listener steps it back if that request fails.
                page++;
                loadPage();
                wrapper.setLoadState(1);
            }
        });
        loadPage();
    }

    private void loadPage() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("rows", "" + rows);
        params.put("agentId", agentId);
        params.put("token", AppState.token);

        GsonRequest<Fragment_PJ_Model> gsonRequest = new GsonRequest<Fragment_PJ_Model>(Request.Method.POST,
                ApiUrls.appraiseListPageUrl,
                Fragment_PJ_Model.class,
                params,
                new Response.Listener<Fragment_PJ_Model>() {
                    @Override
                    public void onResponse(Fragment_PJ_Model response) {
                        try {
                            // New rows are appended and never replace earlier pages; a null result
                            // list throws here and is handled in the catch.
                            results.addAll(response.getData().getResult());
                            adapter.notifyDataSetChanged();
                            // The wrapper's load state depends only on whether this page returned
                            // rows: for example, 8 rows give state 2 and 0 rows give state 3.
                            if (response.getData().getResult().size() > 0)
                                wrapper.setLoadState(2);
                            else
                                wrapper.setLoadState(3);
                            // Visibility is decided by the total, so an empty later page still
                            // keeps the earlier rows on screen.
                            if (results.size() > 0) {
                                empt_lay.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(empt_lay, View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                            } else {
                                empt_lay.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(empt_lay, View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                            }
                        } catch (Exception e) {
                            // A malformed response, such as one with null data, adds nothing and
                            // applies the same total-based visibility.
                            wrapper.setLoadState(2);
                            if (results.size() > 0) {
                                empt_lay.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(empt_lay, View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                            } else {
                                empt_lay.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(empt_lay, View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors reset the load state, step page back so the failed page is
                        // requested again, and leave the list as it was.
                        if (page > 1)
                            page--;
                        wrapper.setLoadState(2);
                    }
                });
        // The shared TAG lets reloadForAgent and onDestroyView cancel any page request that is
        // still queued.
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Switches agent, clears the old agent's rows and pending requests, and loads from page 1.
     */
    public void reloadForAgent(String agentId) {
        // Call this only after onActivityCreated, since results and adapter are created there.
        this.agentId = agentId;
        // Cancelling first keeps a late page for the previous agent from being appended to the
        // cleared list.
        DSLApplication.getRequestQueue().cancelAll(TAG);
        page = 1;
        results.clear();
        adapter.notifyDataSetChanged();
        loadPage();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading begins here because initRecyclerView needs the views bound in onCreateView.
        initRecyclerView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments must be non-null; agentId read here is what the first request sends.
        packageId = getArguments().getString("packageId");
        agentId = getArguments().getString("agentId");
        orderAmount = getArguments().getString("orderAmount");
        type = getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.packagedetailfm5, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the tagged requests keeps their callbacks, which write to the bound views and
        // the wrapper, from running after the views are released.
        unbinder.unbind();
        DSLApplication.getRequestQueue().cancelAll(TAG);
    }

    @Override
    public void onResume() {
        // onResume and onStart only delegate to Fragment, so no request is made on resume.
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
