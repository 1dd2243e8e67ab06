/*
 * Shows a paged list of team packages fetched from the agent advert endpoint, with
 * pull-to-refresh, load-more and two sort buttons. onActivityCreated calls initViews, which builds
 * the JSONArray behind the adapter, wires the row and empty-view listeners and, when online, calls
 * onRefresh. onRefresh and onLoadMore set the page and call requestData, whose Volley callbacks
 * append rows, update the footer text and switch between the list and the empty view. page,
 * pageSize, sortType and list are shared between requestData and its callbacks, so a new sort only
 * takes effect on the next request; that is why setSortType and the sort buttons call onRefresh.
 * Tapping a row opens the detail screen for that team.
 */
package com.teldevia.renrendaipai.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.activity.allpackagedetaill.AllPackageDetailactivity;
import com.teldevia.renrendaipai.adapter.TeamProductAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.HomeProductTeampackageFragmentModel;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeProductTeampackageFragment extends Fragment implements XListView.XListViewListener {

    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView uses it to null the bound views and
     * detach the click listeners.
     */
    Unbinder unbinder;
    private TeamProductAdapter adapter;
    /**
     * Rows gathered across pages as fastjson objects. It is emptied on every refresh and appended
     * to on each successful response, and the adapter is built on it.
     */
    private JSONArray list;
    private XListView listView;
    /**
     * Agent id of the last tapped row, passed to the detail screen as the "agentId" extra.
     */
    private String teamId = null;

    /**
     * Page index, starting at 1. Both error paths read it to decide whether to replace the list
     * with the empty view.
     */
    private int page = 1;
    /**
     * Sent as "rows"; a response shorter than this marks the end of the list.
     */
    private int pageSize = 5;
    private int sortType = 1;//排序类型 1 默认，2 回收单量，3 命中几率

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;
    @BindView(R.id.img_wt)
    ImageView imgWt;
    @BindView(R.id.txt_wt)
    TextView txtWt;
    @BindView(R.id.lay_wt)
    RelativeLayout layWt;
    @BindView(R.id.img_xj)
    ImageView imgXj;
    @BindView(R.id.txt_xj)
    TextView txtXj;
    @BindView(R.id.lay_xj)
    RelativeLayout layXj;

    /**
     * Runs after onCreateView, so getView() and the bound fields already exist when initViews uses
     * them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; bind then fills the @BindView fields and hooks the @OnClick
        // handler.
        View view = inflater.inflate(R.layout.homeproduct_teampackage_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the ButterKnife-bound views. Pending list requests are cancelled first so no
        // response touches views that are now null.
        DSLApplication.getRequestQueue().cancelAll(this);
        unbinder.unbind();
    }

    /**
     * Restarts from page 1, resets the footer text and empties the rows before requesting. The
     * adapter is not notified here, only when the response arrives.
     */
    @Override
    public void onRefresh() {
        page = 1;
        pageSize = 5;
        listView.set_Nomore("加载更多");
        list.clear();
        requestData();
    }

    /**
     * Requests the next page; onResponse appends its rows to those already shown.
     */
    @Override
    public void onLoadMore() {
        page++;
        requestData();

    }

    /**
     * Called first by both callbacks. It stops both indicators because either may be running, then
     * shows the current time as the last refresh time.
     */
    private void finishRefresh() {
        listView.stopLoadMore();
        listView.stopRefresh();
        TimeUtils timeUtils = new TimeUtils();
        String str = timeUtils.getCurrentTime();
        listView.setRefreshTime(str);
    }

    /**
     * Switches between sort 1 and 2: lay_wt acts only when sortType is 1 and lay_xj only when it
     * is 2, so tapping the active button does nothing. When sortType is 3, which only setSortType
     * can set, neither button acts. Red text with the px1 icon marks the active button.
     */
    @OnClick({R.id.lay_wt, R.id.lay_xj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_wt:
                if (sortType == 1) {
                    //回收单量排序
                    txtWt.setTextColor(Color.parseColor("#e7161c"));
                    txtXj.setTextColor(Color.parseColor("#888888"));
                    imgWt.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.px1));
                    imgXj.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.px2));
                    sortType = 2;
                    onRefresh();

                }

                break;
            case R.id.lay_xj:
                if (sortType == 2) {
                    //默认排序
                    txtXj.setTextColor(Color.parseColor("#e7161c"));
                    txtWt.setTextColor(Color.parseColor("#888888"));
                    imgXj.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.px1));
                    imgWt.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.px2));
                    sortType = 1;
                    onRefresh();

                }
                break;
        }
    }

    /**
     * Stores any value and reloads from page 1; requestData turns 2 and 3 into an order key and
     * sends none for other values. The button colours are not changed here.
     */
    public void setSortType(int sort_type) {
        this.sortType = sort_type;
        onRefresh();

    }


    /**
     * Needs getView() and the bound fields, so it must run after onCreateView.
     */
    public void initViews() {

        list = new JSONArray();
        adapter = new TeamProductAdapter(list, getActivity());
        listView = (XListView) getView().findViewById(R.id.xListView);
        listView.setAdapter(adapter);

        // Both gestures are enabled and report to this fragment's onRefresh and onLoadMore.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setFocusable(true);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // XListView counts its pull-to-refresh header as position 0, so the tapped row
                // sits at position - 1 in the data list. Rows that are not fastjson JSONObjects are
                // ignored.
                if (list.get(position - 1) instanceof com.alibaba.fastjson.JSONObject) {
                    com.alibaba.fastjson.JSONObject ejsonObject = (com.alibaba.fastjson.JSONObject) list.get(position - 1);
                    // The row is converted to the model to read its agent id, name and user type.
                    HomeProductTeampackageFragmentModel.data.result result = ejsonObject.toJavaObject(HomeProductTeampackageFragmentModel.data.result.class);
                    teamId = result.getAgentId() + "";
                    //统计套餐列表进入团队列表详情
                    AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("TeamID", teamId);
                        object.put("TeamName", result.getAgentName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    instance.track("TeamlistClick", object);
                    Intent intent = new Intent(getActivity(), AllPackageDetailactivity.class);
                    intent.putExtra("agentId", teamId);
                    // User type "7" opens the detail screen in DOUBLE mode; any other value, null
                    // included, opens it in AGENT mode.
                    if ("7".equals(result.getUserType())) {
                        intent.putExtra("type", ServiceMode.DOUBLE.getName());
                    } else {
                        intent.putExtra("type", ServiceMode.AGENT.getName());
                    }
                    startActivity(intent);
                }
            }
        });

        // The empty-view image also acts as a retry button. When online it reloads; when offline
        // it keeps the no-internet state with a longer message.
        emptyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                boolean isConnected = NetworkUtils.isNetworkAvailable(getActivity());

                if (isConnected) {
                    onRefresh();

                } else {
                    linearEmptyView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(listView, View.GONE);
                    emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_internet));
                    emptyTitle.setText("呀，网络出问题了，请检查网络连接~");

                }
            }
        });

        // The first load uses the same connectivity check as retry, with a shorter offline title.
        boolean isConnected = NetworkUtils.isNetworkAvailable(getActivity());

        if (isConnected) {
            onRefresh();

        } else {
            linearEmptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
            listView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(listView, View.GONE);
            emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_internet));
            emptyTitle.setText("呀，网络出问题了~");

        }

    }

    /**
     * Builds the page, rows and token parameters plus an optional order. The request is tagged
     * with this fragment so that onDestroyView can cancel it.
     */
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("rows", pageSize + "");
        map.put("token", AppState.token);
        // For sortType 1, or any value other than 2 and 3, no order is sent.
        if (sortType == 2) {
            map.put("order", "receivedQuantity");

        } else if (sortType == 3) {
            map.put("order", "hitChance");

        }

        GsonRequest<ObjectModel> request = new GsonRequest<ObjectModel>(1, ApiUrls.agentAdvertListUrl, ObjectModel.class, map,
                new Response.Listener<ObjectModel>() {
                    @Override
                    public void onResponse(ObjectModel model) {
                        finishRefresh();
                        if (model != null) {
                            // "0000" is the only success code checked. The data is converted to a
                            // fastjson object and its "result" array is read.
                            if ("0000".equals(model.getErrorCode())) {
                                com.alibaba.fastjson.JSONObject json = (com.alibaba.fastjson.JSONObject) JSON.toJSON(model.getData());
                                // Example with pageSize 5: page 2 returning 3 rows sets the "all
                                // loaded" footer and grows the list from 5 to 8 rows.
                                if (json.getJSONArray("result").size() < pageSize) {
                                    listView.set_Nomore("已经全部加载完毕");
                                }
                                list.addAll(json.getJSONArray("result"));
                                adapter.notifyDataSetChanged();

                                // The list is checked after appending, so it is empty only when
                                // nothing has arrived since the last refresh.
                                if (list.size() == 0) {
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
                            } else if (page == 1) {
                                linearEmptyView.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(listView, View.GONE);
                                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
                                emptyTitle.setText(model.getErrorMsg());
                            }

                        } else if (page == 1) {
                            linearEmptyView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(listView, View.GONE);
                            emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
                            emptyTitle.setText("数据请求失败~");

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finishRefresh();
                // A network failure on a later page leaves the current rows visible and page keeps
                // its incremented value.
                if (page > 1) {
                    return;
                }
                linearEmptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                listView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(listView, View.GONE);
                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
                emptyTitle.setText(ErrorMessages.getMessage(error, getActivity()));
            }
        });
        // This tag is what cancelAll(this) in onDestroyView matches.
        request.setTag(this);
        DSLApplication.getRequestQueue().add(request);
    }
}
