/*
 * Shows a package's attention notice as HTML-styled text, with an empty-state panel for failures.
 * onAttach reads the arguments, onCreateView binds the views, and onActivityCreated sends one
 * tagged Volley POST with packageId and the token. A successful response sets the text. An
 * exception while doing so, or a network error, makes the empty panel visible, and only the
 * exception path also sets the message text. onDestroyView cancels pending requests before
 * releasing the bindings.
 */
package com.teldevia.renrendaipai.activity.packagedetail;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.HomePackageDetailModel;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.AppState;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class PackageDetailFM3 extends Fragment {

    private static final String TAG = "PackageDetailFM3";
    Unbinder unbinder;
    /**
     * 定义控件
     */
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;
    @BindView(R.id.txt_front)
    TextView txtFront;
    /**
     * 声明变量
     */
    private String packageId = null;
    private String agentId = null;
    private String orderAmount = null;
    private String type = null;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    /**
     * The single load entry point, run from onActivityCreated after the views are bound.
     */
    private void loadData() {
        requestPackageInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires an arguments bundle, and only packageId is sent in the request.
        packageId = getArguments().getString("packageId");
        agentId = getArguments().getString("agentId");
        orderAmount = getArguments().getString("orderAmount");
        type = getArguments().getString("type");

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.packagedetailfm3, null);
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled here, so no response reaches the fields after unbind.
        DSLApplication.getRequestQueue().cancelAll(TAG);
        unbinder.unbind();
    }

    public void requestPackageInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("packageId", packageId);
        map.put("token", AppState.token);
        GsonRequest<HomePackageDetailModel> gsonRequest = new GsonRequest<>(Request.Method.POST, "https://app.example//agent/agentPackageInfo.do?channel=android", HomePackageDetailModel.class, map, new Response.Listener<HomePackageDetailModel>() {
            @Override
            public void onResponse(HomePackageDetailModel model) {
                try {
                    txtFront.setText(Html.fromHtml(model.getData().getAttention()));
                } catch (Exception e) {
                    // Any exception from the line above, such as one caused by null data, shows
                    // the empty panel and replaces its message.
                    linearEmptyView.setVisibility(View.VISIBLE);
                    // VdsAgent is given the same view and visibility as the call above.
                    VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                    emptyMsg.setText("数据异常");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure the panel shows with whatever message its layout holds,
                // since emptyMsg is not changed here.
                linearEmptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
            }
        });
        // Matches the cancelAll(TAG) in onDestroyView.
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

}
