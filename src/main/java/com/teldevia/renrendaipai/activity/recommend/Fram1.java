/*
 * Shows the first of four recommendation questions with three answer rows, A to C. It highlights
 * the row the user taps and posts the choice on the default EventBus. ButterKnife injects the
 * views in onCreateView and releases them in onDestroyView, so every method that touches them must
 * run between those two calls. onActivityCreated fills in the texts and onResume animates the rows
 * in.
 */
package com.teldevia.renrendaipai.activity.recommend;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.event.SelectOption;
import com.growingio.android.sdk.autoburry.VdsAgent;

import de.greenrobot.event.EventBus;

public class Fram1 extends Fragment {
    @BindView(R.id.txt_before)
    TextView txtBefore;
    @BindView(R.id.lay)
    RelativeLayout lay;
    @BindView(R.id.txt_page)
    TextView txtPage;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_A)
    TextView txtA;
    @BindView(R.id.relay_A)
    RelativeLayout relayA;
    @BindView(R.id.txt_B)
    TextView txtB;
    @BindView(R.id.relay_B)
    RelativeLayout relayB;
    @BindView(R.id.txt_C)
    TextView txtC;
    @BindView(R.id.relay_C)
    RelativeLayout relayC;
    @BindView(R.id.txt_D)
    TextView txtD;
    @BindView(R.id.relay_D)
    RelativeLayout relayD;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Returned by ButterKnife.bind. onDestroyView calls unbind on it to null the view fields.
     */
    Unbinder unbinder;

    public Fram1() {
    }

    /**
     * Makes row C visible and reports the change to VdsAgent, then sets the option texts with the
     * letter enlarged through HTML. Row D is not touched here.
     */
    private void showOptions(){

        relayC.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(relayC, View.VISIBLE);


        txtA.setText(Html.fromHtml("<big>A</big>. 第一次拍"));
        txtB.setText(Html.fromHtml("<big>B</big>. 自己拍过"));
        txtC.setText(Html.fromHtml("<big>C</big>. 找朋友或黄牛拍过"));


    }

    /**
     * Puts the white circle back on all four letters, D included, so only the newly tapped letter
     * ends up red.
     */
    private void resetOptionBackgrounds(){
        txtA.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_white));
        txtB.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_white));
        txtC.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_white));
        txtD.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_white));
    }
    /**
     * The first SelectOption value is 0 here and 1 in Fram2, which is how the two questions share
     * one event type. In this fragment the option is a string from "1" to "3".
     */
    public void postSelectedOption(String select_option){
        EventBus.getDefault().post(new SelectOption(0,select_option));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Renders "1/4" with only the 1 colored.
        txtPage.setText(Html.fromHtml("<font color='#fe7c7c'>1</font>/4"));
        txtTitle.setText("您曾经有怎样的拍牌经历？");

        showOptions();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fram2 uses the same layout, and each fragment decides which rows and texts appear.
        View view = inflater.inflate(R.layout.fragment_recommend, null);
        this.unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();


        // Runs on every resume, so the rows animate again whenever the user returns. Rows A to C
        // each get their own RecommendCarAnimator method.
        RecommendCarAnimator.animateSlideFadeIn500(relayA);
        RecommendCarAnimator.animateSlideFadeIn1000(relayB);
        RecommendCarAnimator.animateSlideFadeIn1500(relayC);
    }


    /**
     * Example: clicking row A whites out every letter, turns txtA red and posts "1". Rows B and C
     * follow the same pattern with "2" and "3".
     */
    @OnClick({R.id.relay_A, R.id.relay_B, R.id.relay_C})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relay_A:

                resetOptionBackgrounds();
                txtA.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_red2));

                postSelectedOption("1");

                break;
            case R.id.relay_B:
                resetOptionBackgrounds();
                txtB.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_red2));
                postSelectedOption("2");
                break;
            case R.id.relay_C:
                resetOptionBackgrounds();
                txtC.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_red2));

                postSelectedOption("3");
                break;
        }
    }
}
