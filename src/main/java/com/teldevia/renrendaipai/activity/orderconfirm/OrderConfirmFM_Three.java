/*
 * Fragment that shows one block of HTML-formatted text. onAttach copies its string arguments,
 * onCreateView inflates the layout and binds txtFront, and onActivityCreated fills txtFront from
 * one of two string resources chosen by type.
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

public class OrderConfirmFM_Three extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.txt_front)
    TextView txtFront;

    private String packageId = null;
    private String agentId = null;  //代拍标的ID
    private String orderAmount = null;  //代拍金额
    /**
     * The "normal" default is replaced in onAttach by the argument. That argument is null when the
     * key is absent, and null then takes the else branch in updateFrontText.
     */
    private String type = "normal";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null here, so the fragment needs its arguments set before it
        // is attached.
        packageId = getArguments().getString("packageId");
        agentId = getArguments().getString("agentId");
        orderAmount = getArguments().getString("orderAmount");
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
        // Runs after onCreateView, so txtFront is already bound when the text is set.
        updateFrontText();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls txtFront, so updateFrontText can work only between onCreateView and
        // onDestroyView.
        unbinder.unbind();
    }

    public void updateFrontText() {
        if (ServiceMode.HIGH.getName().equals(type)) {
            txtFront.setText(Html.fromHtml(getResources().getString(R.string.normal_msg3_hign)));
        } else {
            txtFront.setText(Html.fromHtml(getResources().getString(R.string.normal_msg3)));
        }
    }

}
