/*
 * Shows a product screen with two child fragments in R.id.content, chosen by a radio group. An
 * indicator line under the tabs slides between two x positions, and a sort panel is shown only for
 * the first tab. onCreateView inflates and binds the views. onActivityCreated finds surviving
 * children by tag, then initViews sets up the toolbar, status bar, radios and line, and restores
 * the tab stored in AppState.productSubTab. onStart restores that tab again. switchTab hides both
 * children in one transaction, then shows or adds the chosen one and moves the line according to
 * lastTab. Clicks in the sort panel pass sort type 1 to 3 to the team fragment.
 */
package com.teldevia.renrendaipai.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.StatusBarHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Hosts two child tabs in R.id.content. Tab index and AppState.productSubTab use 1 for the team
 * package and 2 for clap. lastTab uses 0 and 1 for the same two tabs.
 */
public class HomeProductFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Assigned in onActivityCreated. switchTab uses it, so tabs can only be switched after that
     * callback.
     */
    private FragmentManager childFragmentManager;

    private Toolbar toolbar;

    private RadioGroup tabRadioGroup;
    private RadioButton teamRadio;
    private RadioButton clapRadio;

    private View rootView;
    /**
     * Pixel width of the indicator line, 30 dp, set by initLinePosition.
     */
    private int lineWidth;
    /**
     * Quarter-row offset: (width/2 - lineWidth)/2. For example, a width of 1080 and a lineWidth of
     * 90 give (540 - 90)/2 = 225.
     */
    private int tabStep;
    /**
     * Each child fragment stays null until its tab is first shown or until it is found again by
     * tag after a restore.
     */
    private HomeProductTeampackageFragment teamFragment;
    private HomeProductClapYourHandsFragment clapFragment;
    //上一次选中的tab：0是第一个 1是第二个
    private int lastTab = 0;
    /**
     * Indicator line. Its position comes only from animations with fillAfter; its layout margins
     * are never changed.
     */
    @BindView(R.id.img_line)
    ImageView imgLine;


    //面板
    @BindView(R.id.lay_top)
    RelativeLayout lay_top;
    /**
     * switchTab toggles lin_mid and lin_left. Tab 1 makes lin_mid invisible and lin_left gone; tab
     * 2 makes lin_mid gone and lin_left invisible.
     */
    @BindView(R.id.lin_mid)
    View lin_mid;
    @BindView(R.id.lin_left)
    View lin_left;

    /**
     * One of the three sort options. All three clickable layouts go to onViewClicked.
     */
    @BindView(R.id.lay_wt)
    RelativeLayout lay_wt;
    @BindView(R.id.img_wt)
    ImageView img_wt;
    @BindView(R.id.txt_wt)
    TextView txt_wt;

    //销量
    @BindView(R.id.lay_xj)
    RelativeLayout lay_xj;
    @BindView(R.id.img_xj)
    ImageView img_xj;
    @BindView(R.id.txt_xj)
    TextView txt_xj;

    //中标概率
    @BindView(R.id.lay_hitChance)
    RelativeLayout lay_hitChance;
    @BindView(R.id.img_hitChance)
    ImageView img_hitChance;
    @BindView(R.id.txt_hitChance)
    TextView txt_hitChance;


    /**
     * Sizes the line to 30 by 3 dp, then computes lineWidth and tabStep. It places the line under
     * the first tab at imgMarginLeft.
     */
    private void initLinePosition() {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)imgLine.getLayoutParams();
        param.width = DensityUtils.dipToPx(getActivity(), 30);
        param.height = DensityUtils.dipToPx(getActivity(), 3);
        imgLine.setLayoutParams(param);

        lineWidth = DensityUtils.dipToPx(getActivity(), 30);
        // Every line-offset formula, here and in switchTab, uses this value as the row width.
        int width=AppConstants.IMAGE_MAX_HEIGHT;
        tabStep = (width/2 - lineWidth)/2;
        // Example: if 180 dp came to 540 px, the width were 1080 and lineWidth were 90, this gives
        // ((1080 - 540)/2 - 90)/2 = 90.
        int imgMarginLeft = ((width - DensityUtils.dipToPxValue(getActivity(), 180)) / 2 - lineWidth) / 2;
        // The start and end x are equal, so the line jumps straight to the offset. fillAfter keeps
        // it there.
        Animation animation = new TranslateAnimation(imgMarginLeft, imgMarginLeft, 0, 0);
        animation.setFillAfter(true);                        //True:图片停在动画结束位置
        animation.setDuration(100);
        imgLine.startAnimation(animation);
    }

    /**
     * After a restore, the FragmentManager has already re-added the children. Finding them by the
     * tags used in switchTab stops switchTab from adding a second copy.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        if(savedInstanceState!=null){
            teamFragment = (HomeProductTeampackageFragment) childFragmentManager.findFragmentByTag("homeProductTeampackageFragment");
            clapFragment = (HomeProductClapYourHandsFragment) childFragmentManager.findFragmentByTag("homeProductClapYourHandsFragment");
        }
        // initViews needs both rootView from onCreateView and childFragmentManager from above, so
        // it must run here.
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind on the next line fills every @BindView field from this tree.
        rootView = inflater.inflate(R.layout.homeproductfragment, null);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the stored sub-tab is reset to 2 if platformType is "3" and to 1 otherwise.
        // The next restore then uses this default, not the tab last chosen.
        if(hidden){
            if ("3".equals(AppState.platformType)){
                AppState.productSubTab = 2;
            }else{
                AppState.productSubTab = 1;
            }
        }else{
            // When shown again, this reapplies the transparent status bar with dark icons.
            setStatusBarStyle();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies AppState.productSubTab on every start, not only on first creation.
        restoreSelectedTab();
    }

    @OnClick({R.id.lay_wt, R.id.lay_xj, R.id.lay_hitChance})
    public void onViewClicked(View view) {
        // Every option is first reset to grey with px2. Only the clicked one is then highlighted
        // in red with px1.
        txt_xj.setTextColor(Color.parseColor("#666666"));          //销量
        txt_wt.setTextColor(Color.parseColor("#666666"));
        txt_hitChance.setTextColor(Color.parseColor("#666666"));   //中标率
        img_xj.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.px2));           //销量
        img_wt.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.px2));
        img_hitChance.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.px2));    //中标率

        // lay_xj sends sort type 1, lay_wt sends 2 and lay_hitChance sends 3. teamFragment is
        // created by the tab-1 branch of switchTab, and that branch is the only place lay_top is
        // made visible.
        switch (view.getId()) {
            case R.id.lay_xj:
                txt_xj.setTextColor(Color.parseColor("#e7161c"));
                img_xj.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.px1));     //销量
                teamFragment.setSortType(1);
                break;
            case R.id.lay_wt:
                txt_wt.setTextColor(Color.parseColor("#e7161c"));
                img_wt.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.px1));
                teamFragment.setSortType(2);
                break;
            case R.id.lay_hitChance:    //中标率排序
                txt_hitChance.setTextColor(Color.parseColor("#e7161c"));
                img_hitChance.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.px1));          //中标率
                teamFragment.setSortType(3);
                break;
        }

    }

    /**
     * 切换两个tab对应的fragment，并移动指示线
     * 头部的面板也做相应的变化
     */
    public void switchTab(int tabIndex) {
        // Any tabIndex other than 1 or 2 leaves both children hidden and shows none.
        updateTabTextSize(tabIndex);
        // Stays null when lastTab already matches the chosen tab, so selecting the same tab again
        // does not move the line.
        Animation animation = null;
        //提起事务
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        //隐藏所有fragment
        if(teamFragment != null) {
            transaction.hide(teamFragment);
        }
        if(clapFragment != null) {
            transaction.hide(clapFragment);
        }

            // Tab 1 shows the sort panel lay_top.
            if (tabIndex == 1) {
                lin_mid.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(lin_mid, View.INVISIBLE);
                lay_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(lay_top, View.VISIBLE);
                lin_left.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(lin_left, View.GONE);
                // lastTab 1 means the line sits under the second tab. With lineWidth 90 and
                // tabStep 225, it slides from 90 + 675 = 765 back to imgMarginLeft.
                if(lastTab == 1){
                    int width=AppConstants.IMAGE_MAX_HEIGHT;
                    int imgMarginLeft = ((width - DensityUtils.dipToPxValue(getActivity(), 180)) / 2 - lineWidth) / 2;
                    animation = new TranslateAnimation(lineWidth + tabStep*3, imgMarginLeft, 0, 0);
                }

                // lastTab counts from 0, while tabIndex and productSubTab count from 1.
                lastTab = 0;

                //判断是否添加，有则直接显示，无则添加
                if (teamFragment != null) {
                    VdsAgent.onFragmentShow(transaction, teamFragment, transaction.show(teamFragment));
                } else {
                    teamFragment = new HomeProductTeampackageFragment();
                    VdsAgent.onFragmentTransactionAdd(transaction, R.id.content, teamFragment, "homeProductTeampackageFragment",
                            transaction.add(R.id.content, teamFragment, "homeProductTeampackageFragment"));
                }
            } else if (tabIndex == 2) {
                // Tab 2 hides the sort panel.
                lay_top.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(lay_top, View.GONE);
                lin_mid.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(lin_mid, View.GONE);
                lin_left.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(lin_left, View.INVISIBLE);
                // The line slides to the second position only when coming from the first tab.
                if(lastTab == 0){
                    int width=AppConstants.IMAGE_MAX_HEIGHT;
                    int imgMarginLeft = ((width - DensityUtils.dipToPxValue(getActivity(), 180)) / 2 - lineWidth) / 2;

                    animation = new TranslateAnimation(imgMarginLeft, lineWidth + tabStep*3, 0, 0);
                }
                lastTab = 1;
                if (clapFragment != null) {
                    VdsAgent.onFragmentShow(transaction, clapFragment, transaction.show(clapFragment));
                } else {
                    clapFragment = new HomeProductClapYourHandsFragment();
                    VdsAgent.onFragmentTransactionAdd(transaction, R.id.content, clapFragment, "homeProductClapYourHandsFragment",
                            transaction.add(R.id.content, clapFragment, "homeProductClapYourHandsFragment"));
                }
            }

        // fillAfter keeps the line at the end position of this 300 ms slide.
        if(animation != null){
            animation.setFillAfter(true);                        //True:图片停在动画结束位置
            animation.setDuration(300);
            imgLine.startAnimation(animation);
        }
        // commit schedules the transaction. A newly added child appears after it runs, not during
        // this call.
        transaction.commit();
    }

    /**
     * 根据保存的tab恢复选中状态
     */
    public void restoreSelectedTab() {
        // Any value other than 1 checks the clap radio, but switchTab still receives the raw
        // value.
        if(AppState.productSubTab== 1){
            teamRadio.setChecked(true);
        }else{
            clapRadio.setChecked(true);
        }
        // If setChecked above changed the checked button after the listener was attached, the
        // listener has already switched to this tab. This second call then finds lastTab set and
        // starts no animation.
        switchTab(AppState.productSubTab);
    }
    public void initViews() {
        // On KITKAT and later, the toolbar takes the StatusBarHelper height and top padding so it
        // extends under the status bar.
        toolbar = (Toolbar)rootView.findViewById(R.id.activity_main_toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarHelper statusBarHelper = new StatusBarHelper(getActivity());
            toolbar.getLayoutParams().height = statusBarHelper.getHeight();
            toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHelper.getPaddingTop(),
                    toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        }

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        //设置状态栏透明、深色字体
        setStatusBarStyle();

        // These are found with findViewById, not Butter Knife, so unbind does not clear them.
        tabRadioGroup = (RadioGroup) rootView.findViewById(R.id.homeproductfragment_rediagroup);
        teamRadio = (RadioButton) rootView.findViewById(R.id.homeproductfragment_radiobutton_team);
        clapRadio = (RadioButton) rootView.findViewById(R.id.homeproductfragment_radiobutton_clap);

        // This must run before restoreSelectedTab, because switchTab's slide uses lineWidth and
        // tabStep.
        initLinePosition();
        restoreSelectedTab();

        // Attached last, so the initial restore does not go through it. A change of check stores
        // the tab in AppState.productSubTab before switching.
        tabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);

                // The tab is stored before switching so that a later restore returns to it. Any
                // other id is ignored.
                if(checkedId == R.id.homeproductfragment_radiobutton_team){
                    AppState.productSubTab = 1;
                    switchTab(1);
                }else if(checkedId == R.id.homeproductfragment_radiobutton_clap){
                    AppState.productSubTab = 2;
                    switchTab(2);
                }


            }
        });
    }

    public void setStatusBarStyle() {
        // The light-status-bar flag needs API 23, so below M the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * 字体大小随着选中和非选中状态的变化而改变
     * @param tabIndex 需要设置字体大小的Tab
     */
    public void updateTabTextSize(int tabIndex) {
        // Both tabs are reset to 16 sp, then the chosen one grows to 18. Any other index leaves
        // both at 16.
        teamRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        clapRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (tabIndex == 1){
            teamRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }else if (tabIndex == 2){
            clapRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }
}
