/*
 * Shows one agent's team package list and lets the user pick a package. onActivityCreated builds
 * the RecyclerView around dataList and then calls loadData. loadData posts two independent
 * requests with the same agentId and token: one fills headModel and passes the remaining receiving
 * quantity to the adapter, and the other fills listModel and refreshes dataList through
 * updateList. A tap goes to onItemClick, which refuses sold-out packages and otherwise marks the
 * row selected and reports it to the LabelSelectListener given to setItemListener. onDestroyView
 * cancels pending requests before it releases the bound views.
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

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.ItemClickListener;
import com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.LabelSelectListener;
import com.teldevia.renrendaipai.adapter.viewpager.TeamRecyclerPackageAdapter3;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.TeamPackageHeadModel;
import com.teldevia.renrendaipai.model.TeamPackageListModel;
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

public class TeamPackagefargment_One1 extends Fragment implements ItemClickListener {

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

    private TeamRecyclerPackageAdapter3 adapter;
    private LinearLayoutManager layoutManager;
    private String agentId = null;
    private TeamPackageHeadModel headModel = null;
    private TeamPackageListModel listModel = null;
    /**
     * Created in setupRecyclerView and handed to the adapter. It must stay the same object,
     * because updateList changes it in place and then calls notifyDataSetChanged.
     */
    private ArrayList<TeamPackageListModel.data> dataList = null;
    /**
     * Remaining receiving quantity as a string from the head response. onItemClick parses it with
     * Integer.valueOf, so only numeric text lets a tap through.
     */
    private String receivingQuantity = null;


    //接口回调，执行activity的相应操作
    private LabelSelectListener itemListener = null;

    public TeamPackagefargment_One1() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs arguments that carry "agentId". If no arguments were set, getArguments() returns
        // null and this line throws.
        agentId = getArguments().getString("agentId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teampackagefragment_one1, null);
        // Binding has to happen here, before onActivityCreated, because setupRecyclerView uses
        // recyclerView straight away.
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
        // Cancels every request in the application-wide queue tagged with the string "tag".
        // TeamPackagefargment_Three uses the same tag, so its pending requests are cancelled too.
        // Unbinding afterwards sets the bound view fields to null.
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

    /**
     * Runs once for each new view and starts with a fresh, empty dataList, so a recreated view
     * shows no rows until the list response arrives.
     */
    public void setupRecyclerView() {
        dataList = new ArrayList<>();
        adapter = new TeamRecyclerPackageAdapter3(dataList, getActivity(), TeamPackagefargment_One1.this);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL  );
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //载入数据
        loadData();

    }


    public void loadData() {
        // Both requests below share this map. Method code 1 passed to GsonRequest is Volley's
        // POST.
        Map map = new HashMap();
        map.put("agentId", agentId);
        map.put("token", AppState.token);

        //头部数据
        Request headRequest = new GsonRequest(1, ApiUrls.agentInfoUrl,
                TeamPackageHeadModel.class, map,
                new Response.Listener<TeamPackageHeadModel>() {

                    @Override
                    public void onResponse(TeamPackageHeadModel response) {
                        headModel = response;
                        // An answer without data is skipped. Failures of this request are
                        // ignored silently.
                        if (headModel != null && headModel.getData() != null) {
                            receivingQuantity = headModel.getData().getResidueReceivingQuantity();
                            adapter.setResidueQuantity(receivingQuantity);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        // The tag lets onDestroyView cancel this request with cancelAll("tag").
        headRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(headRequest);

        //列表数据
        Request listRequest = new GsonRequest(1, ApiUrls.agentPackageListUrl,
                TeamPackageListModel.class, map,
                new Response.Listener<TeamPackageListModel>() {

                    @Override
                    public void onResponse(TeamPackageListModel response) {
                        listModel = response;

                        // Volley delivers responses on the main thread, so updateList can change
                        // views directly.
                        updateList();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error,getActivity()));
                    }
                });
        // Tagged like the head request so the same cancelAll call covers it.
        listRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(listRequest);
    }

    public void updateList() {
        // Only errorCode "0000" counts as a usable list. Any other code, including null, shows the
        // empty view and toasts errorMsg, and the rows already shown stay as they were.
        if ("0000".equals(listModel.getErrorCode())) {
            linearEmptyView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(linearEmptyView, View.GONE);
            // Clearing before addAll means each successful response replaces the rows rather than
            // appending to them.
            dataList.clear();

            dataList.addAll(listModel.getData());
            adapter.notifyDataSetChanged();
        } else {
            linearEmptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
            ToastUtil.showShortToast(getActivity(), listModel.getErrorMsg());
        }
    }

    /**
     * The checks run in order: first the overall remaining quantity, then the row's own package
     * type and remaining activity count. Any exception ends in the empty catch and the tap does
     * nothing; this covers a non-numeric string, a null field or a position outside dataList.
     */
    @Override
    public void onItemClick(View view, int position) {
        try {
            //剩余领取数量不足时提示售罄
            if (headModel != null && headModel.getData() != null) {
                // Re-reads from headModel, which may have arrived after the list; while headModel
                // or its data is null this check is skipped.
                receivingQuantity = headModel.getData().getResidueReceivingQuantity();
                // Example: "0" or "-1" shows the sold-out toast and stops here, while "5" moves on
                // to the per-row check.
                if (Integer.valueOf(receivingQuantity) <= 0) {
                    ToastUtil.showShortToast(getActivity(), "套餐售罄");
                    return;
                }
            }

            //活动套餐判断剩余激活次数
            String packageType = dataList.get(position).getPackageType();
            String residueActivityTimes = dataList.get(position).getResidueActivityTimes();

            // Only packageType 2 is limited by residueActivityTimes. Type "2" with times "0" is
            // refused, but type "1" with times "0" can still be selected.
            if ((Integer.valueOf(packageType) == 2) && (Integer.valueOf(residueActivityTimes) <= 0)) {
                ToastUtil.showShortToast(getActivity(), "套餐售罄");
                return;
            }
            // The adapter keeps the highlighted position. The listener then receives that position
            // with an empty string as its second argument.
            adapter.setSelectedPosition(position);
            if (itemListener != null) {
                itemListener.onSelected(position, "");
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }


    /**
     * Until this is called, itemListener stays null and a tap only changes the adapter's
     * selection.
     */
    public void setItemListener(LabelSelectListener itemListener) {
        this.itemListener = itemListener;
    }

}
