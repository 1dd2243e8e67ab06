/*
 * Lists a team's packages for the agent id passed in the fragment arguments, and shows an empty
 * view when the server reports an error. The lifecycle runs onAttach, which reads the id, then
 * onCreateView, which binds the views, then onActivityCreated, which builds the list and adapter
 * and sends two POST requests. One request fetches header info and passes the remaining receiving
 * quantity to the adapter. The other fetches the package list and refills the shared list. Both
 * carry the tag "tag", so onDestroyView cancels any request still pending before unbinding the
 * views.
 */
package com.teldevia.renrendaipai.fragment.teampackage;

import android.content.Context;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.viewpager.TeamRecyclerPackageAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.TeamPackageHeadModel;
import com.teldevia.renrendaipai.model.TeamPackageListModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeamPackagefargment_One extends Fragment
{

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

    /**
     * Read from the arguments in onAttach; a missing key leaves it null, and it is then sent as
     * the agentId parameter.
     */
    private String agentId = null;
    private TeamPackageHeadModel headModel = null;
    private TeamPackageListModel listModel = null;
    /**
     * The same object is handed to the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<TeamPackageListModel.data> dataList = null;

    private TeamRecyclerPackageAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String residueQuantity = null;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        setupRecycler();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        //获取Bundle中的数据
        agentId = getArguments().getString("agentId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.teampackagefragment_one, null);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Cancelling by the shared tag stops both requests from delivering responses; doing it
        // before unbind keeps callbacks from touching views that are about to be cleared.
        DSLApplication.getRequestQueue().cancelAll("tag");
        unbinder.unbind();
    }

    // ------------------------[ Action ]------------------------------

    @OnClick({R.id.empty_img, R.id.empty_title})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.empty_img:
                break;
            case R.id.empty_title:
                break;
        }
    }

    // ------------------------[ Method ]------------------------------

    public void setupRecycler()
    {
        // The list and adapter must exist before requestData, since both response callbacks use
        // them.
        dataList = new ArrayList<>();
        adapter = new TeamRecyclerPackageAdapter(dataList, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        requestData();
    }

    public void requestData()
    {
        // One map, holding the agent id and the current token, is passed to both requests.
        final Map<String, String> map = new HashMap<>();
        map.put("agentId", agentId);
        map.put("token", AppState.token);

        //请求头部基本信息
        {
            // Of the header response only the remaining receiving quantity is used, handed to the
            // adapter so its rows can use it.
            GsonRequest<TeamPackageHeadModel> request = new GsonRequest<TeamPackageHeadModel>
                    (Request.Method.POST,
                            ApiUrls.agentInfoUrl,
                            TeamPackageHeadModel.class,
                            map,
                            new Response.Listener<TeamPackageHeadModel>() //请求成功时的回调方法
                            {
                                @Override
                                public void onResponse(TeamPackageHeadModel response)
                                {
                                    headModel = response;
                                    if (headModel != null)
                                    {
                                        residueQuantity = headModel.getData().getResidueReceivingQuantity();
                                        adapter.setResidueQuantity(residueQuantity);
                                    }
                                }
                            },
                            new Response.ErrorListener() //请求失败时的回调方法
                            {
                                @Override
                                public void onErrorResponse(VolleyError error)
                                {
                                }
                            });
            request.setTag("tag");
            DSLApplication.getRequestQueue().add(request);
        }

        //请求包的列表
        {
            // On success the list response is stored and applied; on failure a toast shows the
            // message derived from the Volley error.
            GsonRequest<TeamPackageListModel> request = new GsonRequest<TeamPackageListModel>
                    (Request.Method.POST,
                            ApiUrls.agentPackageListUrl,
                            TeamPackageListModel.class,
                            map,
                            new Response.Listener<TeamPackageListModel>() //请求成功时的回调方法
                            {
                                @Override
                                public void onResponse(TeamPackageListModel response)
                                {
                                    listModel = response;
                                    handleListResponse();
                                }
                            },
                            new Response.ErrorListener() //请求失败时的回调方法
                            {
                                @Override
                                public void onErrorResponse(VolleyError error)
                                {
                                    ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(error, getActivity()));
                                }
                            });
            request.setTag("tag");
            DSLApplication.getRequestQueue().add(request);
        }
    }

    public void handleListResponse()
    {
        // "0000" is the success code: the rows are replaced and the adapter is notified. Any other
        // code shows the empty view and the server's message, and leaves the previous rows in
        // place.
        if ("0000".equals(listModel.getErrorCode()))
        {
            linearEmptyView.setVisibility(View.GONE);
            dataList.clear();
            // Clearing before adding means a repeated response replaces entries instead of
            // duplicating them.
            dataList.addAll(listModel.getData());
            adapter.notifyDataSetChanged();
        } else
        {
            linearEmptyView.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast(getActivity(), listModel.getErrorMsg());
        }
    }

}
