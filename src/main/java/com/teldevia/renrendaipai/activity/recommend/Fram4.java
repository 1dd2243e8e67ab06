/*
 * Shows the last of four recommendation questions, with options A and B and a confirm button,
 * inside the same fragment_recommend layout. Tapping an option highlights it and posts a
 * SelectOption tagged with page index 3 on the default EventBus. The confirm button hands control
 * to the hosting RecommendActivity's validateAndSubmit, and the back link switches the activity to
 * page 2. Views exist only between onCreateView and onDestroyView; they are filled in
 * onActivityCreated and animated on every onResume.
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

public class Fram4 extends Fragment {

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
     * Set in onCreateView. Calling unbind on it a second time throws IllegalStateException.
     */
    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding goes through Fram4_ViewBinding, which also attaches the click listeners that
        // lead to onViewClicked.
        View view = inflater.inflate(R.layout.fragment_recommend, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves every view field null afterwards, so later lifecycle code must not use them.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtBefore.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(txtBefore, View.VISIBLE);
        // The counter reads 4/4, marking this as the final question.
        txtPage.setText(Html.fromHtml("<font color='#fe7c7c'>4</font>/4"));
        txtTitle.setText("双标书好运翻倍，您和您的家人有两张标书吗？");
        showOptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        RecommendCarAnimator.animateSlideFadeIn500(relayA);
        // Only A and B animate. relayC and relayD get no text or animation on this page.
        RecommendCarAnimator.animateSlideFadeIn1000(relayB);
    }

    private void showOptions(){
        // Fram3 reveals relayC at this step; this page reveals btnOk instead.
        btnOk.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(btnOk, View.VISIBLE);
        txtA.setText(Html.fromHtml("<big>A</big>. 有两张标书"));
        txtB.setText(Html.fromHtml("<big>B</big>. 只有一张标书"));
    }


    @OnClick({R.id.txt_before, R.id.relay_A, R.id.relay_B, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_before:
                RecommendActivity activity1 = (RecommendActivity) getActivity();
                if(activity1 != null){
                    // Index 2 is one below this page's index 3, so this returns to the third
                    // question. It is skipped when getActivity is null after detaching.
                    activity1.setCurrentPage(2);
                }
                break;
            case R.id.relay_A:
                // Resetting all four circles, txtC and txtD included, keeps only the tapped option
                // red. For example, tapping A and then B leaves only txtB highlighted.
                resetBackgrounds();
                txtA.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_red2));
                postSelection("1");
                break;
            case R.id.relay_B:
                resetBackgrounds();
                txtB.setBackground(getResources().getDrawable(R.drawable.recorrend_circle_red2));
                postSelection("2");
                break;
            case R.id.btn_ok:
                RecommendActivity activity2 = (RecommendActivity) getActivity();
                if(activity2 != null){
                    // Fires whether or not an option has been tapped on this page. The fragment
                    // sends nothing itself and leaves submission to the activity.
                    activity2.validateAndSubmit();
                }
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
     * Option codes are "1" for A and "2" for B. Repeated taps post repeated events.
     */
    public void postSelection(String selection) {
        // 3 is the index of this question page
        SelectOption selectOption = new SelectOption(3, selection);
        EventBus.getDefault().post(selectOption);
    }
}
