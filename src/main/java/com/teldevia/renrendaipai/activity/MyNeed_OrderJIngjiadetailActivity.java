package com.teldevia.renrendaipai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.MyNeedListModel;
import com.teldevia.renrendaipai.myneed.adapter.MyNeedBidAdapter;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The quotes agents made on a demand (extra "demandid"): time, agent, amount and state of each.
 */
public class MyNeed_OrderJIngjiadetailActivity extends BaseActivity {

    private final List<MyNeedListModel.data> records = new ArrayList<>();
    private MyNeedBidAdapter adapter;
    private TextView emptyText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myneed_order_records);
        ((TextView) findViewById(R.id.toorbar_txt_main_title)).setText("竞价明细");
        findViewById(R.id.toorbar_layout_main_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyText = findViewById(R.id.txt_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyNeedBidAdapter(records, this);
        recyclerView.setAdapter(adapter);
        loadRecords();
    }

    private void loadRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("demandId", getIntent().getStringExtra("demandid"));
        params.put("token", AppState.token);
        GsonRequest<MyNeedListModel> request = new GsonRequest<MyNeedListModel>(Request.Method.POST, ApiUrls.competitiveListUrl, MyNeedListModel.class, params,
                new Response.Listener<MyNeedListModel>() {
                    @Override
                    public void onResponse(MyNeedListModel response) {
                        if ("0000".equals(response.getErrorCode()) && response.getData() != null) {
                            records.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShortToast(MyNeed_OrderJIngjiadetailActivity.this, response.getErrorMsg());
                        }
                        emptyText.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(MyNeed_OrderJIngjiadetailActivity.this, ErrorMessages.getErrorMessage(error, MyNeed_OrderJIngjiadetailActivity.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getRequestQueue().cancelAll("tag");
    }
}
