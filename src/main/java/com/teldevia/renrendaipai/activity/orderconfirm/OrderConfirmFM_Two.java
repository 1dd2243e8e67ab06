/*
 * Fragment showing explanatory text that depends on the mode. It copies its arguments in onAttach,
 * binds txtFront in onCreateView and fills it in onActivityCreated. The HIGH, "doublebind" and
 * AGENT types each use an HTML string resource. Any other type, including null, gets three
 * numbered lines built in code: first with an amount taken from AppState.unreadCount, and later,
 * through updateRangeText, with a range and a count taken from a map.
 */
package com.teldevia.renrendaipai.activity.orderconfirm;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.AppState;

import java.text.DecimalFormat;
import java.util.Map;

public class OrderConfirmFM_Two extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.txt_front)
    TextView txtFront;

    private String packageId = null;
    private String agentId = null;  //代拍标的ID
    private String orderAmount = null;  //代拍金额
    private String type = "normal";
    /**
     * Prints no trailing zeros and no decimal point when the fraction is zero: 200.0 becomes "200"
     * and 12.50 becomes "12.5". There is no grouping separator.
     */
    private DecimalFormat amountFormat = new DecimalFormat("###################.###########");

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        packageId = getArguments().getString("packageId");
        agentId = getArguments().getString("agentId");
        orderAmount = getArguments().getString("orderAmount");
        // Overwrites the "normal" default. A missing key yields null, which falls through to the
        // text built in code.
        type = getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_confirm_fm_two,null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after onCreateView, so txtFront is bound at this point.
        updateFrontText();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls txtFront, so neither updateFrontText nor refreshFrontText may run after this.
        unbinder.unbind();
    }

    /**
     * Public entry that redraws the text from the current type and AppState.unreadCount. It needs
     * the view to be bound, just as updateFrontText does.
     */
    public void refreshFrontText(){
        updateFrontText();
    }

    public void updateFrontText() {
        if (ServiceMode.HIGH.getName().equals(type)) {
            txtFront.setText(Html.fromHtml(getResources().getString(R.string.high_msg)));
        } else if ("doublebind".equals(type)) {
            txtFront.setText(Html.fromHtml(getResources().getString(R.string.doublebind_msg)));
        } else if (ServiceMode.AGENT.getName().equals(type)) {
            txtFront.setText(Html.fromHtml(getResources().getString(R.string.agent_msg)));
        } else {
            // s stays "0" if the conversion or formatting below throws, so the text still shows an
            // amount.
            String s ="0";
            try {
                // Example: a value of 150 gives "150", and 99.5 gives "99.5".
                s = amountFormat.format(Double.valueOf(AppState.unreadCount));
            } catch (Exception e) {
            }

            try {
                // The items are joined with <br> because Html.fromHtml treats plain newlines as
                // ordinary whitespace.
                txtFront.setText(Html.fromHtml("1、每月赔付,每次不中赔付" + s + "元" + "<br>" +
                        "2、最多只能选择6次（即最多只能选择连续代拍6个月）" + "<br>" +
                        "3、连续代拍，拍牌策略更容易调整，中标率更高。"));
            } catch (Exception e) {
            }
        }
    }

    // Only the normal mode shows the payout range and the maximum number of times
    public void updateRangeText(Map<String, Object> map) {
        // The try also catches a null map. The mode checks mirror updateFrontText, but the first
        // three branches leave the text unchanged.
        try {
            if (ServiceMode.HIGH.getName().equals(type)) {

            } else if ("doublebind".equals(type)) {

            } else if (ServiceMode.AGENT.getName().equals(type)) {

            } else {
                // Map values are concatenated as strings, so a missing key prints "null". Example:
                // startAmount 100, endAmount 500 and maxTime 6 give the range "100~500", and 6
                // appears in both places of the second item.
                txtFront.setText(Html.fromHtml("1、每月赔付,每次不中赔付" + map.get("startAmount") + "~" + map.get("endAmount") + "元" + "<br>" +
                        "2、最多只能选择" + map.get("maxTime") + "次（即最多只能选择连续代拍" + map.get("maxTime") + "个月）" + "<br>" +
                        "3、连续代拍，拍牌策略更容易调整，中标率更高。"));
            }
        } catch (Exception e) {
        }
    }
}
