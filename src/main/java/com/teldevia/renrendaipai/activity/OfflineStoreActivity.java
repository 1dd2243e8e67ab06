/*
 * Shows a paged, pull-to-refresh list of offline stores; tapping a store opens `MapStoreAcyivity`
 * with the store's entry ("entity"), which that screen reads. `onCreate` binds the annotated views with
 * ButterKnife, then `initViews` attaches the adapter and asks for the first page. `pageNumber` and
 * `pageSize` are read by `requestStores`; `onRefresh` clears the list and resets to page 1, while
 * `onLoadMore` moves to the next page. Each successful reply appends its results to `stores`,
 * which the adapter displays.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.OfflinestoreAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.OfflineStoreModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *线下实体页面
 *
 */
public class OfflineStoreActivity extends BaseActivity implements XListView.XListViewListener {

    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.xListView)
    XListView xListView;

    /**
     * One-based page index sent as "page"; `pageSize` is sent as "rows".
     */
    private int pageNumber = 1;

    private int pageSize = 10;

    /**
     * Shared with `adapter` by reference. Replies append to it, and only `onRefresh` empties it.
     */
    private List<OfflineStoreModel.DataEntity.ResultEntity> stores;

    private OfflinestoreAdapter adapter;

    /**
     * Called from both request callbacks, so the refresh and load-more indicators stop whatever
     * the outcome.
     */
    private void resetListState() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeUtils timeTool = new TimeUtils();
        xListView.setRefreshTime(timeTool.getCurrentTime());
    }

    public void initViews() {
        toorbarTxtMainTitle.setText(R.string.title_offlinestore);
        stores = new ArrayList<OfflineStoreModel.DataEntity.ResultEntity>();
        adapter = new OfflinestoreAdapter(this, stores);
        xListView.setAdapter(adapter);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                VdsAgent.onItemClick(this, arg0, view, position, id);
                Intent intent = new Intent(OfflineStoreActivity.this, MapStoreAcyivity.class);
                // List positions are one ahead of `stores` indexes, so position 1 opens the map
                // for `stores.get(0)`.
                intent.putExtra("entity", stores.get(position - 1));
                startActivity(intent);
            }
        });
        // Loads page 1 as soon as the list is wired.
        requestStores();
    }

    /**
     * 获取门店接口
     */
    public void requestStores() {
        Map<String, String> map = new HashMap<String, String>();
        // Paging values are sent as strings; the first call sends page "1" and rows "10".
        map.put("page", pageNumber + "");
        map.put("rows", pageSize + "");
        map.put("token", AppState.token);
        GsonRequest request = new GsonRequest<OfflineStoreModel>(
                Request.Method.POST,
                ApiUrls.shopListPageUrl,
                OfflineStoreModel.class,
                map,
                new Response.Listener<OfflineStoreModel>() {
                    @Override
                    public void onResponse(OfflineStoreModel response) {
                        resetListState();
                        try {
                            // Code "0000" appends this page and redraws the list; other codes show
                            // the server's message. A `NullPointerException` in this handling is
                            // caught and ignored, so nothing is shown.
                            if ("0000".equals(response.getErrorCode())) {
                                stores.addAll(response.getData().getResult());
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showShortToast(OfflineStoreActivity.this, response.getErrorMsg());
                            }
                        } catch (NullPointerException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                resetListState();
                if (pageNumber > 1) {
                    pageNumber -= 1;
                }
                ToastUtil.showShortToast(OfflineStoreActivity.this, ErrorMessages.getMessage(error, OfflineStoreActivity.this));
            }
        });
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void onRefresh() {
        // The list is cleared and the page reset before requesting, so page 1 replaces the old
        // rows instead of being appended after them.
        stores.clear();
        adapter.notifyDataSetChanged();
        pageNumber = 1;
        requestStores();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; after the first page, the next pull asks for
        // page 2 and appends it.
        pageNumber += 1;
        requestStores();
    }

    @Override
    protected void onCreate(@Nullable Bundle arg0) {
        super.onCreate(arg0);
        DSLApplication.getInstance().addActivity(this);
        // 设置当前页面的布局
        setContentView(R.layout.activity_offlinestore);
        // Binding must follow `setContentView`, because it looks views up in that layout.
        // `initViews` must follow binding, because it uses the bound fields.
        ButterKnife.bind(this);
        initViews(); // 初始化界面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    /**
     * Also reached through the binding class's click listener on the back layout.
     */
    @OnClick(R.id.toorbar_layout_main_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                // 返回上一页面
                finish();
                break;
        }
    }
}
