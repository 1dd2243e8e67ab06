package com.teldevia.renrendaipai.fragment.teampackage;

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
import com.teldevia.renrendaipai.model.Fragment_PJ_Model;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reviews tab of a team page: the agent's ("agentId" argument) appraisals, eight a page, loaded
 * as the list scrolls to its end.
 */
public class Fragment_PJ extends Fragment {
    private final static String TAG = "Fragment_PJ";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empt_lay)
    LinearLayout empt_lay;
    Unbinder unbinder;

    private String agentId;
    private int page = 1, rows = 8;
    private final List<Fragment_PJ_Model.data.result> results = new ArrayList<>();
    private LoadMoreWrapperAdapter_PJ adapter;
    private LoadMoreWrapper wrapper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.packagedetailfm5, null);
        unbinder = ButterKnife.bind(this, view);
        agentId = getArguments() == null ? null : getArguments().getString("agentId");
        if (agentId == null)
            agentId = "";
        adapter = new LoadMoreWrapperAdapter_PJ(results, getActivity());
        wrapper = new LoadMoreWrapper(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(wrapper);
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadPage();
                wrapper.setLoadState(1);
            }
        });
        page = 1;
        results.clear();
        loadPage();
        return view;
    }

    private void loadPage() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("rows", "" + rows);
        params.put("agentId", agentId);
        params.put("token", AppState.token);
        GsonRequest<Fragment_PJ_Model> request = new GsonRequest<Fragment_PJ_Model>(Request.Method.POST,
                ApiUrls.appraiseListPageUrl, Fragment_PJ_Model.class, params,
                new Response.Listener<Fragment_PJ_Model>() {
                    @Override
                    public void onResponse(Fragment_PJ_Model response) {
                        List<Fragment_PJ_Model.data.result> page = response.getData() == null ? null : response.getData().getResult();
                        if (page != null) {
                            results.addAll(page);
                            adapter.notifyDataSetChanged();
                        }
                        wrapper.setLoadState(page != null && page.size() > 0 ? 2 : 3);
                        empt_lay.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                        recyclerView.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (page > 1)
                            page--;
                        wrapper.setLoadState(2);
                    }
                });
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DSLApplication.getRequestQueue().cancelAll(TAG);
        unbinder.unbind();
    }
}
