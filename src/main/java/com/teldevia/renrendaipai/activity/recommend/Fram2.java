/*
 * Shows the second of four recommendation questions with four answer rows, A to D, plus a back
 * link to the first question. Tapping a row highlights its letter and posts the choice on the
 * default EventBus, with 1 as the SelectOption's first value. Tapping the back link asks the host
 * RecommendActivity for page 0. Views exist only between ButterKnife binding in onCreateView and
 * unbinding in onDestroyView. onActivityCreated fills in the texts and onResume animates the rows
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

public class Fram2 extends Fragment {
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
     * Set in onCreateView. onDestroyView calls unbind on it, so it must not be unbound anywhere
     * else, or the second call throws.
     */
    Unbinder unbinder;

    public Fram2() {
    }

    /**
     * Unlike Fram1, shows both rows C and D and reports each visibility change to VdsAgent. It
     * then fills all four option texts with the letter enlarged through HTML.
     */
    private void showOptions(){

        relayC.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(relayC, View.VISIBLE);
        relayD.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(relayD, View.VISIBLE);


        txtA.setText(Html.fromHtml("<big>A</big>. 1、2次"));
        txtB.setText(Html.fromHtml("<big>B</big>. 3、4次"));
        txtC.setText(Html.fromHtml("<big>C</big>. 5、6次"));
        txtD.setText(Html.fromHtml("<big>D</big>. 佛系，拍不中我还可以赚赔付"));
    }

    /**
     * Whites out all four letters before one is marked, so at most one letter is red after any row
     * click.
     */
    private void resetOptionBackgrounds(){
        txtA.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_white));
        txtB.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_white));
        txtC.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_white));
        txtD.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_white));
    }
    /**
     * Posts 1 as the first SelectOption value, against 0 in Fram1, with the option string running
     * from "1" to "4".
     */
    public void postSelectedOption(String select_option){
        EventBus.getDefault().post(new SelectOption(1,select_option));
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The back link is shown here and not in Fram1, which shares this layout.
        txtBefore.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(txtBefore, View.VISIBLE);

        // Renders "2/4" with only the 2 colored.
        txtPage.setText(Html.fromHtml("<font color='#fe7c7c'>2</font>/4"));
        txtTitle.setText("拍牌无法保证一次就中，您能接受几次拍中？");

        showOptions();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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


        // Replays on every resume, with rows A to D each getting their own RecommendCarAnimator
        // method.
        RecommendCarAnimator.animateSlideFadeIn500(relayA);
        RecommendCarAnimator.animateSlideFadeIn1000(relayB);
        RecommendCarAnimator.animateSlideFadeIn1500(relayC);
        RecommendCarAnimator.animateSlideFadeIn2000(relayD);
    }


    /**
     * Example: tapping row D whites out all letters, turns txtD red and posts "4". Tapping
     * txt_before posts nothing and only switches the page.
     */
    @OnClick({R.id.txt_before, R.id.relay_A, R.id.relay_B, R.id.relay_C, R.id.relay_D})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_before:
                // back to the first question
                RecommendActivity activity = (RecommendActivity) getActivity();
                // The cast assumes the host is a RecommendActivity and throws otherwise. When
                // getActivity returns null, the page change is skipped.
                if(activity!=null){
                    activity.setCurrentPage(0);
                }
                break;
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
            case R.id.relay_D:
                resetOptionBackgrounds();
                txtD.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_red2));
                postSelectedOption("4");
                break;
        }
    }
}
