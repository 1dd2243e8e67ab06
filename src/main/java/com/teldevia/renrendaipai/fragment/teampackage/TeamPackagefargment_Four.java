/*
 * Shows a fixed, numbered notice in a single TextView. onCreateView inflates the layout and binds
 * txtFront, and onActivityCreated then fills it, which only works after binding has happened.
 * onDestroyView releases the binding.
 */
package com.teldevia.renrendaipai.fragment.teampackage;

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

public class TeamPackagefargment_Four extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.txt_front)
    TextView txtFront;

    public void showNotice() {
        // The text is HTML, so the br tags render as blank lines between the five numbered items.
        txtFront.setText(Html.fromHtml("1、【待审核】新订单都需要平台审核，平台审核通过后团队才能接单帮您代拍，" +
                "平台会在一个工作日内完成审核的。<br><br>2、【标书未激活】未激活的标书也可以下单，但是需要等标书激活后，平台审核通过团队才能帮您代拍。" +
                "<br/><br>3、【赔付金】如果当月未中标，赔付金会在当月拍牌结束后的5个工作日内打款至您的赔付金账户，所以请提前设置赔付金账户。<br/><br>" +
                "4、【中标付款】拍中的用户需要在3个工作日内完成付款，您可以登录示例平台官网，找到拍中的订单，点击“去付款”按钮在线完成付款；" +
                "您也可以通过线下付款给我们。中标结果以国拍网发布的中标结果为准。" +
                "<br><br/>5、【取消订单】如果订单还未被团队接单，您可以直接联系平台客服取消订单；但是如果订单已被团队接单或者订单还处于代拍中未结束，" +
                "则需要您支付订单金额5%的违约费用。"));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so txtFront is already bound here.
        showNotice();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teampackagefragment_four, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears txtFront; showNotice must not be called after this point.
        unbinder.unbind();
    }
}
