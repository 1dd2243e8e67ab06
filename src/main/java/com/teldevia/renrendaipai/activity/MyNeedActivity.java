package com.teldevia.renrendaipai.activity;

import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * The old "my demands" list (replaced by myneed.MyNeedNewActivity); MyNeedAdapter still asks it to
 * end the bidding on a demand.
 */
public class MyNeedActivity extends BaseActivity {

    /** Closes the bidding on demandId and tells the user the backend's answer. */
    public void endBid(String demandId, String demandStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("demandId", demandId);
        params.put("token", AppState.token);
        GsonRequest<ZhuCeModel> request = new GsonRequest<ZhuCeModel>(1, ApiUrls.closeCompetitiveUrl, ZhuCeModel.class, params,
                new Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel response) {
                        ToastUtil.showShortToast(MyNeedActivity.this, response.getErrorMsg());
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
}
