/*
 * Shows an agent package's tiered compensation rates on one page of the order-confirmation pager.
 * onAttach reads the arguments, onCreateView inflates the layout and binds the four text views,
 * and onActivityCreated then posts a package-info request keyed by packageId and the stored token.
 * The response is kept in packageInfo and passed to showCompensateInfo, which fills three rate
 * labels and a longer explanation built from the same three values. Requests carry the tag "tag",
 * so onDestroyView can cancel them before the views are unbound.
 */
package com.teldevia.renrendaipai.activity.orderconfirm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.AgentPackageInfoModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class OrderConfirmFM_Two_agent extends Fragment {
    @BindView(R.id.agent_txt_1)
    TextView agentTxt1;
    @BindView(R.id.agent_txt_2)
    TextView agentTxt2;
    @BindView(R.id.agent_txt_3)
    TextView agentTxt3;
    @BindView(R.id.agent_txt_4)
    TextView agentTxt4;

    //定义相关参数
    private String packageId = null;
    private String agentId = null;
    private String orderAmount = null;
    /**
     * The default is replaced in onAttach by the "type" argument, which is null if the bundle has
     * no such key.
     */
    private String type = "normal";
    /**
     * A pattern of only '#' digits drops trailing zeros and the decimal point, so 25.0 prints as
     * "25" and 12.5 as "12.5".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");

    private AgentPackageInfoModel packageInfo; //套餐信息


    Unbinder unbinder;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments must be set before the fragment is attached, as
        // TeamOrderConfirmationNewActivity.createFragments does, or getArguments() returns null
        // here.
        packageId = getArguments().getString("packageId");
        agentId = getArguments().getString("agentId");
        orderAmount = getArguments().getString("orderAmount");
        type = getArguments().getString("type");

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the container's layout params are not
        // applied to the root.
        View v= inflater.inflate(R.layout.order_confirm_fm_two_agent,null);
        // The Unbinder is kept so onDestroyView can clear the bound fields again.
        unbinder=ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before unbinding, so a late response does not reach
        // showCompensateInfo after the views are cleared. Every queued request tagged "tag" is
        // cancelled, not only this fragment's.
        DSLApplication.getRequestQueue().cancelAll("tag");
        unbinder.unbind();
    }


    public void loadData() {
       requestPackageInfo();
    }
    /**
     * 请求套餐信息
     */
    public void requestPackageInfo() {

        /*
         * POST请求的参数
         */
        Map map = new HashMap();
        map.put("packageId", packageId);
        map.put("token", AppState.token);

        /*
         * 执行网络请求
         */
        Request request = new GsonRequest<AgentPackageInfoModel>(Request.Method.POST, ApiUrls.agentPackageInfoUrl,
                AgentPackageInfoModel.class, map, new Response.Listener<AgentPackageInfoModel>() {
            @Override
            public void onResponse(AgentPackageInfoModel response) {
                // Each response replaces the stored model before the labels are rebuilt from it.
                packageInfo = response;
                showCompensateInfo();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(OrderConfirmFM_Two_agent.this.getActivity(), ErrorMessages.getErrorMessage(error, OrderConfirmFM_Two_agent.this.getActivity()));
            }
        });
        // This tag is the one that onDestroyView cancels.
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void showCompensateInfo(){

        // Only the error code "0000" fills the labels. Any other code shows the server's errorMsg
        // as a toast.
        if ("0000".equals(packageInfo.getErrorCode())) {
            try {
                // The tiers are for 1–4, 5–9, and 10 or more orders placed in the month. A null
                // data or compensate level throws a NullPointerException, which is caught below
                // and leaves the labels unchanged.
                Double compensate1 = packageInfo.getData().getCompensateLevel().getCompensate1(); //放单1-4单
                Double compensate5 = packageInfo.getData().getCompensateLevel().getCompensate5();//放单5-9单
                Double compensate10 = packageInfo.getData().getCompensateLevel().getCompensate10();//放单10以上


                agentTxt1.setText(priceFormat.format(compensate1) + "元/次");
                agentTxt2.setText(priceFormat.format(compensate5) + "元/次");
                agentTxt3.setText(priceFormat.format(compensate10) + "元/次");

                // The same three values go into the long text. For example, rates of 20.0, 30.0
                // and 50.0 show as "20元/次", "30元/次" and "50元/次" in both places.
                agentTxt4.setText("1、此专享套餐赔付标准根据代理人当月在平台上的放单数量阶梯增长：\n\n       放单总量在1-4单时，享受"
                        + priceFormat.format(compensate1) + "元/次的赔付标准；\n\n\n       "
                        + "放单总量在5-9单时，享受" + priceFormat.format(compensate5)
                        + "元/次的赔付标准；\n\n\n       放单总量在10单及以上时，享受" + priceFormat.format(compensate10)
                        + "元/次的赔付标准；");
            } catch (NullPointerException | IllegalArgumentException e) {
            }
        } else {
            ToastUtil.showShortToast(getActivity(), packageInfo.getErrorMsg());
        }
    }

}
