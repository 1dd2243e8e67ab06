/*
 * Builds the package tab page: two radio buttons, a sliding underline, and a content area whose
 * child fragment switchTab swaps. onActivityCreated reclaims any restored children, then initViews
 * sizes the status-bar header, parks the underline, applies the stored tab and asks the server
 * whether to show the AI icon. A button choice is written to AppState.packageSubTab before
 * switching, and onStart and each re-show read it back. onDestroyView stops the countdown and the
 * requests tagged with TAG.
 */
package com.teldevia.renrendaipai.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.IntModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.StatusBarHelper;

import java.util.HashMap;

/**
 * Hosts two child fragments on R.id.content, High and Double, and keeps only one shown. The shared
 * AppState.packageSubTab (1 for High, otherwise Double) decides which one that is.
 */
public class HomePackageFragment extends Fragment {

    /**
     * Tag set on each request queued by checkAiEntry, so onDestroyView can cancel them together.
     */
    private static final String TAG = "HomePackageFragment";
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.radiobutton_double)
    RadioButton radiobuttonDouble;
    @BindView(R.id.radiobutton_high)
    RadioButton radiobuttonHigh;
    @BindView(R.id.Packagefragment_rediagroup)
    RadioGroup PackagefragmentRediagroup;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.img_ai)
    ImageView img_ai;
    @BindView(R.id.img_ai_tip)
    ImageView img_ai_tip;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.relay_top)
    RelativeLayout relay_top;

    Unbinder unbinder;


    private View rootView;
    /**
     * Tracks the underline position, not the button number: 0 puts the line in the first slot at
     * lineOffset (High) and 1 in the second slot (Double), so switchTab(1) sets 0 and switchTab(2)
     * sets 1.
     */
    private int tabState = 0;// 0是超悦，1是双普
    private int lineOffset;
    private int lineWidth;
    private HomePackageFragment_Double doubleFragment;
    private HomePackageFragment_High highFragment;
    private FragmentManager childFragmentManager;
    private ImageTipCountdown aiTipTimer;

    /**
     * Fixes the underline at 29dp by 4dp and sets lineOffset to (IMAGE_MAX_HEIGHT / 2 - lineWidth)
     * / 2, which centres it in the first half. For example, with a 360px half and a 58px line,
     * lineOffset is (360 - 58) / 2 = 151, and the second slot, lineOffset * 3 + lineWidth = 511,
     * equals 360 + 151. The translation from lineOffset to lineOffset with fill-after just parks
     * the line there, because a TranslateAnimation moves only the drawing, not the layout
     * position.
     */
    private void setupLineIndicator() {
        RelativeLayout.LayoutParams lineLayoutParams = (RelativeLayout.LayoutParams) imgLine.getLayoutParams();
        lineLayoutParams.width = DensityUtils.dpToPx(getActivity(), 29);
        lineLayoutParams.height = DensityUtils.dpToPx(getActivity(), 4);
        imgLine.setLayoutParams(lineLayoutParams);

        lineWidth = DensityUtils.dpToPx(getActivity(), 29);
        lineOffset = ((AppConstants.IMAGE_MAX_HEIGHT / 2) - lineWidth) / 2;
        Animation animation = new TranslateAnimation(lineOffset, lineOffset, 0, 0);

        //设置图片滑动的幅度
        animation.setFillAfter(true); //表示动画结束后停在动画结束的位置上
        animation.setDuration(100); //表示动画持续的时间
        // 将动画添加到imgLine中
        imgLine.startAnimation(animation);
    }

    /**
     * Needs the ButterKnife-bound views and childFragmentManager to be set already, because
     * restoreTabState calls switchTab, which uses both.
     */
    private void initViews() {
        setStatusBarStyle();

        //初始化状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarHelper statusBarHelper = new StatusBarHelper(getActivity());
            int topHeight = statusBarHelper.getStatusBarHeight();
            relay_top.getLayoutParams().height = topHeight;
            relay_top.setPadding(relay_top.getPaddingLeft(), statusBarHelper.getStatusBarPaddingTop(), relay_top.getPaddingRight(), relay_top.getPaddingBottom());
        }
        setupLineIndicator();
        // Runs before the RadioGroup listener is installed, so setChecked here does not trigger
        // switchTab; the explicit call inside restoreTabState does the work.
        restoreTabState();
        checkAiEntry();

        // Built after checkAiEntry has queued its request. This works because Volley delivers the
        // response later on the main thread, after initViews has returned.
        aiTipTimer = new ImageTipCountdown(8000, 1000);

        PackagefragmentRediagroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobutton_high:
                        AppState.packageSubTab = 1;
                        switchTab(1);
                        break;
                    case R.id.radiobutton_double:
                        AppState.packageSubTab = 2;
                        switchTab(2);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After re-creation, the child fragment manager has already restored the children. Finding
        // them by the tags switchTab uses stops switchTab from adding a second copy of each.
        childFragmentManager = getChildFragmentManager();
        if (savedInstanceState != null) {
            highFragment = (HomePackageFragment_High) childFragmentManager.findFragmentByTag("homePackageFragment_high");
            doubleFragment = (HomePackageFragment_Double) childFragmentManager.findFragmentByTag("homePackageFragment_double");
        }

        initViews();
    }


    @OnClick({R.id.img_ai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_ai:
                Intent aiWebIntent = new Intent(getActivity(), AoTuWebviewActivity.class);
                aiWebIntent.putExtra("url","https://m.app.example/pages/activity/questionsAI.jsp");
                startActivity(aiWebIntent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmenthomepackage, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled before unbinding so its callbacks stop touching img_ai_tip.
        // Requests tagged with TAG are cancelled so checkAiEntry's listeners are not delivered
        // once the views are released.
        if (aiTipTimer != null) {
            aiTipTimer.cancel();
        }
        unbinder.unbind();
        DSLApplication.getRequestQueue().cancelAll(TAG);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {

            // Status-bar flags belong to the activity's window, so they are applied again each
            // time this page is shown.
            setStatusBarStyle();
            // Re-syncs with AppState.packageSubTab when the page is shown again, because another
            // screen may have changed it.
            restoreTabState();
            checkAiEntry();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On first display this runs after onActivityCreated, so switchTab runs twice. The second
        // run finds the child already created, only shows it, and builds no animation because
        // tabState already matches.
        restoreTabState();
    }

    /**
     * 根据选择的切换双普超悦
     *
     * @param num
     */
    public void switchTab(int num) {
        // Hides both existing children, then shows or creates the requested one in one
        // transaction. The underline animates only when tabState shows it is actually moving. Any
        // num other than 1 or 2 leaves both children hidden.
        Animation animation = null;

        updateTabTextSize(num);

        //切换ft数据
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        if (highFragment != null) {
            ft.hide(highFragment);
        }
        if (doubleFragment != null) {
            ft.hide(doubleFragment);
        }

        if (num == 1) {//超悦
            if (tabState == 1) {
                animation = new TranslateAnimation(lineOffset * 3 + lineWidth, lineOffset, 0, 0);
            }

            tabState = 0;

            if (highFragment != null) {
                ft.show(highFragment);
            } else {
                highFragment = new HomePackageFragment_High();
                ft.add(R.id.content, highFragment, "homePackageFragment_high");
            }

        } else if (num == 2) {//双普
            if (tabState == 0) {
                animation = new TranslateAnimation(lineOffset, lineOffset * 3 + lineWidth, 0, 0);
            }

            tabState = 1;

            if (doubleFragment != null) {
                ft.show(doubleFragment);
            } else {
                doubleFragment = new HomePackageFragment_Double();
                ft.add(R.id.content, doubleFragment, "homePackageFragment_double");
            }

        }
        if (animation != null) {
            animation.setFillAfter(true); //表示动画结束后停在动画结束的位置上
            animation.setDuration(300); //表示动画持续的时间
            imgLine.startAnimation(animation);
        }

        // commit() is asynchronous, but the child field is assigned before it, so a later call
        // sees the new child and shows it instead of adding another.
        ft.commit();

    }


    /**
     * Once the group listener is installed, a setChecked that changes the selection also fires the
     * listener, which calls switchTab as well. The extra call only hides and re-shows the same
     * child.
     */
    public void restoreTabState() {
        if (AppState.packageSubTab == 1) {
            radiobuttonHigh.setChecked(true);
        } else {
            radiobuttonDouble.setChecked(true);
        }
        switchTab(AppState.packageSubTab);
    }

    /**
     * Asks the server, with no parameters, whether the AI icon should appear. The icon is shown
     * and the tip countdown started only when the error code is "0000" and data is 1. Any other
     * answer, a network error, or an exception while reading the response hides it.
     */
    public void checkAiEntry() {

        HashMap<String, String> params = new HashMap<>();
        final Request<IntModel> aiIconRequest = new GsonRequest<IntModel>(Request.Method.POST, ApiUrls.aiIconUrl, IntModel.class,
                params, new Response.Listener<IntModel>() {
            @Override
            public void onResponse(IntModel response) {

                try {

                    if ("0000".equals(response.getErrorCode()) && response.getData() == 1) {
                        img_ai.setVisibility(View.VISIBLE);
                        aiTipTimer.start();
                    } else {
                        img_ai.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    img_ai.setVisibility(View.GONE);
                }
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                img_ai.setVisibility(View.GONE);
            }
        });

        aiIconRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(aiIconRequest);

    }


    public void setStatusBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Resets both buttons to 16sp and then enlarges the selected one to 18sp, so only the chosen
     * tab is large for num 1 or 2.
     */
    public void updateTabTextSize(int num) {
        radiobuttonHigh.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        radiobuttonDouble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (num == 1) {
            radiobuttonHigh.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else if (num == 2) {
            radiobuttonDouble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    class ImageTipCountdown extends CountDownTimer {

        public ImageTipCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            img_ai_tip.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // With the 8000ms timer and integer division, this matches while 3000 to 3999ms
            // remain, so the tip appears about four seconds after start and stays until onFinish.
            // It appears only while the icon itself is visible.
            if (millisUntilFinished / 1000 == 3) {
                if (img_ai.getVisibility() == View.VISIBLE) {
                    img_ai_tip.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
