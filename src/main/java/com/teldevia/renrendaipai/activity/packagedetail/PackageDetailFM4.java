/*
 * Shows the compensation amount of one service package, fetched with a single POST request.
 * onAttach copies the package id, the discount flag and other values from the fragment's
 * arguments, and onCreateView inflates the layout and binds its views. onActivityCreated then sets
 * the HTML title and starts loadPackageDetail. The Volley response fills the amount text, or
 * reveals the empty view on failure. onDestroyView cancels the request by TAG before the bound
 * views are cleared, because the listeners write to those views.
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

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class PackageDetailFM4 extends Fragment {
    /**
     * Tag shared by every request this class queues, and matched by cancelAll in onDestroyView.
     */
    private final static String TAG = "PackageDetailFM4";

    private String packageId = null;
    private String agentId = null;
    private String orderAmount = null;
    private String type = null;
    private boolean discount = false;

    @BindView(R.id.txt_pfname)
    TextView txt_pfname;
    @BindView(R.id.txt_compensateAmount)
    TextView txt_compensateAmount;

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;

    Unbinder unbinder;

    /**
     * Formats without grouping separators, keeping up to 11 fraction digits and dropping trailing
     * zeros. In a locale that uses a dot, 1500.50 prints as 1500.5 and 2000.00 prints as 2000.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");

    private void showCompensateTitle() {
        txt_pfname.setText(Html.fromHtml(getResources().getString(R.string.compenstate_title)));
        loadPackageDetail();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showCompensateTitle();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments must be non-null, so the fragment has to be created with an arguments
        // Bundle; missing keys leave the strings null and discount false.
        packageId = getArguments().getString("packageId");
        agentId = getArguments().getString("agentId");
        orderAmount = getArguments().getString("orderAmount");
        type = getArguments().getString("type");
        discount = getArguments().getBoolean("discount", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.packagedetailfm4, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending detail request, then clears the bound views.
        DSLApplication.getRequestQueue().cancelAll(TAG);
        unbinder.unbind();
    }

    public void loadPackageDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("packageId", packageId);
        params.put("token", AppState.token);

        // Both endpoints receive the same packageId and token parameters; only the discount flag
        // read from the arguments decides which one is posted to.
        String url = "https://m.service.example//agent/agentPackageInfo.do?channel=android";
        //折后服务包详情
        if (discount)
            url = "https://m.service.example//agent/agentPackageDiscountInfo.do?channel=android";

        GsonRequest<HomePackageDetailModel> gsonRequest = new GsonRequest<HomePackageDetailModel>(Request.Method.POST,
                url,
                HomePackageDetailModel.class,
                params,
                new Response.Listener<HomePackageDetailModel>() {
                    @Override
                    public void onResponse(HomePackageDetailModel response) {
                        try {
                            // Any failure here, such as missing data or an amount that
                            // Double.valueOf cannot parse, falls through to the empty view instead
                            // of escaping the callback.
                            txt_compensateAmount.setText(decimalFormat.format(Double.valueOf(response.getData().getCompensateAmount())));
                        } catch (Exception e) {
                            linearEmptyView.setVisibility(View.VISIBLE);
                            // VdsAgent is told about each visibility change right after it is
                            // made.
                            VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                            emptyMsg.setText("数据异常");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or server error shows the same empty view and message as an
                        // unreadable response.
                        linearEmptyView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                        emptyMsg.setText("数据异常");
                    }
                });
        // Tagging lets onDestroyView cancel this request, so its listeners do not run after unbind
        // has nulled the views.
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }
}
