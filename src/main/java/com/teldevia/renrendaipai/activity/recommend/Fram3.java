/*
 * Shows the third of four recommendation questions, with options A to C, inside the shared
 * fragment_recommend layout. A tapped option is reported on the default EventBus as a SelectOption
 * tagged with page index 2. Views are bound in onCreateView, filled in onActivityCreated, animated
 * on each onResume and released in onDestroyView, so every view field is usable only between
 * binding and unbinding. The back link asks the hosting RecommendActivity to switch pages.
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

public class Fram3 extends Fragment {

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
     * Handle returned by ButterKnife.bind. Its unbind nulls every view field above and throws
     * IllegalStateException if it is called a second time.
     */
    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind goes through Fram3_ViewBinding, which throws IllegalStateException if
        // any bound id is missing from this inflated layout.
        View view = inflater.inflate(R.layout.fragment_recommend, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every view field is null, so nothing may touch the views until onCreateView
        // runs again.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each visibility change is reported to VdsAgent right after it is made, with the same
        // view and value.
        txtBefore.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(txtBefore, View.VISIBLE);
        // The counter reads 3/4, with the current page number coloured.
        txtPage.setText(Html.fromHtml("<font color='#fe7c7c'>3</font>/4"));
        txtTitle.setText("套餐价格越高，拍手等级越高，中标率越高，以下哪个选项更适 合您？");
        showOptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replayed on every resume. relayD is never animated or made visible in this class, so
        // only A to C appear as choices.
        RecommendCarAnimator.animateSlideFadeIn500(relayA);
        RecommendCarAnimator.animateSlideFadeIn1000(relayB);
        RecommendCarAnimator.animateSlideFadeIn1500(relayC);
    }

    private void showOptions(){
        relayC.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(relayC, View.VISIBLE);
        txtA.setText(Html.fromHtml("<big>A</big>. 只要中标快，价格无所谓"));
        txtB.setText(Html.fromHtml("<big>B</big>. 只要能中标，价格越低越好"));
        txtC.setText(Html.fromHtml("<big>C</big>. 不着急，不中还有赔付拿"));
    }

    @OnClick({R.id.txt_before, R.id.relay_A, R.id.relay_B, R.id.relay_C})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_before:
                RecommendActivity activity1 = (RecommendActivity) getActivity();
                if(activity1 != null){
                    // Index 1 is one below this page's own index 2 used in postSelection, so this
                    // steps back to the previous question. Nothing happens if the fragment is
                    // detached and getActivity returns null.
                    activity1.setCurrentPage(1);
                }
                break;
            case R.id.relay_A:
                // Clearing all four circles first keeps exactly one option highlighted. For
                // example, tapping A and then B leaves only txtB red.
                resetBackgrounds();
                txtA.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_red2));
                postSelection("1");
                break;
            case R.id.relay_B:
                resetBackgrounds();
                txtB.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_red2));
                postSelection("2");
                break;
            case R.id.relay_C:
                resetBackgrounds();
                txtC.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_red2));
                postSelection("3");
                break;
        }
    }

    private void resetBackgrounds() {
        txtA.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_white));
        txtB.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_white));
        txtC.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_white));
        txtD.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_white));
    }

    /**
     * Option codes are "1", "2" and "3" for A, B and C. Each tap posts a new event, so tapping the
     * same option twice posts it twice.
     */
    public void postSelection(String selection) {
        // 2 is the index of this question page
        SelectOption selectOption = new SelectOption(2, selection);
        EventBus.getDefault().post(selectOption);
    }
}
