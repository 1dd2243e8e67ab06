package com.teldevia.renrendaipai.activity;

import android.os.Bundle;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.MyNeedAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.MyNeedListModel;
import com.teldevia.renrendaipai.model.ZhuCeModel;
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
import java.util.Map;

/**
 * The old "my demands" list (replaced by myneed.MyNeedNewActivity): the user's demands and orders in
 * MyNeedAdapter's rows, which ask it to end the bidding on a demand.
 */
public class MyNeedActivity extends BaseActivity {

    private final ArrayList<MyNeedListModel.data> needs = new ArrayList<>();
    private MyNeedAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_myneed);
        adapter = new MyNeedAdapter(needs, this);
        ((XListView) findViewById(R.id.xListView)).setAdapter(adapter);
        loadNeeds();
    }

    private void loadNeeds() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        GsonRequest<MyNeedListModel> request = new GsonRequest<MyNeedListModel>(Request.Method.POST, ApiUrls.demandUserListUrl, MyNeedListModel.class, params,
                new Response.Listener<MyNeedListModel>() {
                    @Override
                    public void onResponse(MyNeedListModel response) {
                        if ("0000".equals(response.getErrorCode()) && response.getData() != null) {
                            needs.clear();
                            needs.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShortToast(MyNeedActivity.this, response.getErrorMsg());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(MyNeedActivity.this, ErrorMessages.getErrorMessage(error, MyNeedActivity.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /** Closes the bidding on demandId, tells the user the backend's answer and shows the list again. */
    public void endBid(String demandId, String demandStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("demandId", demandId);
        params.put("token", AppState.token);
        GsonRequest<ZhuCeModel> request = new GsonRequest<ZhuCeModel>(Request.Method.POST, ApiUrls.closeCompetitiveUrl, ZhuCeModel.class, params,
                new Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel response) {
                        ToastUtil.showShortToast(MyNeedActivity.this, "0000".equals(response.getErrorCode()) ? "结束竞价成功" : response.getErrorMsg());
                        loadNeeds();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(MyNeedActivity.this, ErrorMessages.getErrorMessage(error, MyNeedActivity.this));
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
