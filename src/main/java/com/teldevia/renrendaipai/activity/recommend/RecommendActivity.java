/*
 * Runs a four-step questionnaire in a pager of Fram1 to Fram4 and submits the answers for a
 * package recommendation. Pages post SelectOption events, and onEventMainThread stores each answer
 * in question1 to question4 and moves to the next page. validateAndSubmit either sends the user
 * back to the first unanswered page or calls requestRecommend. requestRecommend shows a progress
 * dialog and sends the token and the four answers. A good reply opens RecommendResultActivity and
 * finishes this screen.
 */
package com.teldevia.renrendaipai.activity.recommend;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.adapter.viewpager.ViewPagerFragmentAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.SelectOption;
import com.teldevia.renrendaipai.model.Recommendmodel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendActivity extends BaseActivity {

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    private List<Fragment> fragments;
    private ViewPagerFragmentAdapter pagerAdapter;

    private Fragment fragment1, fragment2, fragment3, fragment4;

    /**
     * Answers for pages 0 to 3. Each stays null until a SelectOption for that position arrives,
     * and validateAndSubmit treats null and empty alike.
     */
    private String question1, question2, question3, question4;

    /**
     * The whole reply goes in as an extra, so Recommendmodel must be Serializable or Parcelable.
     * Finishing afterwards keeps back from returning to the questions.
     */
    private void startResultActivity(Recommendmodel recommendmodel) {
        Intent i = new Intent(this, RecommendResultActivity.class);
        i.putExtra("Recommendmodel", recommendmodel);
        startActivity(i);
        this.finish();
    }

    private void initViews() {
        toorbarTxtMainTitle.setText("智能推荐");
        // List order fixes page positions: index 0 is Fram1, which matches question1 and
        // SelectOption position 0.
        fragments = new ArrayList<>();
        fragment1 = new Fram1();
        fragment2 = new Fram2();
        fragment3 = new Fram3();
        fragment4 = new Fram4();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);

        // Swap in a custom scroller to control the page switch animation
        try {
            // Reflection replaces ViewPager's private mScroller with a ViewPagerScroller, so page
            // changes accelerate over 500 ms. If the lookup or the set fails, the exception is
            // swallowed and the pager keeps its default scroller.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            ViewPagerScroller mScroller = new ViewPagerScroller(viewpager.getContext(), new AccelerateInterpolator());
            mField.set(viewpager, mScroller);
            mScroller.setScrollDuration(500);
        } catch (Exception e) {

        }

        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls the selected page's onResume directly on every page change, so its resume
                // code runs each time the page comes into view. Positions outside 0 to 3 are
                // ignored.
                if (position == 0) {
                    fragment1.onResume();
                } else if (1 == position) {
                    fragment2.onResume();
                } else if (2 == position) {
                    fragment3.onResume();
                } else if (3 == position) {
                    fragment4.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void requestRecommend() {
        showProgress();

        // The form is AppState.token plus the four answers; validateAndSubmit only gets here once
        // all four are non-empty.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        params.put("question1", question1);
        params.put("question2", question2);
        params.put("question3", question3);
        params.put("question4", question4);

        // Both callbacks dismiss the progress dialog first, so it closes on either outcome. The
        // error path turns the failure into a toast through ErrorMessages.
        final GsonRequest<Recommendmodel> request = new GsonRequest<Recommendmodel>(
                Request.Method.POST,
                ApiUrls.packageRecommendUrl, Recommendmodel.class,
                params,
                new Response.Listener<Recommendmodel>() {

                    @Override
                    public void onResponse(Recommendmodel recommendmodel) {
                        dismissProgress();
                        handleRecommendResult(recommendmodel);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgress();
                        ToastUtil.showShortToast(RecommendActivity.this,
                                ErrorMessages.getMessage(error,
                                        RecommendActivity.this));
                    }
                });
        DSLApplication.getRequestQueue().add(request);

    }

    private void handleRecommendResult(Recommendmodel recommendmodel) {
        // Only errorCode "0000" with non-null data counts as success. A null model, any other code
        // or missing data shows a toast and leaves the user on the questions.
        if (recommendmodel != null && "0000".equals(recommendmodel.getErrorCode()) && recommendmodel.getData() != null) {
            startResultActivity(recommendmodel);
        } else {
            ToastUtil.showShortToast(this, "数据异常");
        }
    }


    private ProgressDialog progressDialog;

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is built once and then reused. It is cancelable, so back closes it, but the
     * queued request carries on and its callbacks still run.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }

    public void setCurrentPage(int i) {
        viewpager.setCurrentItem(i);
    }

    /**
     * Answers are checked in page order, and the first missing one stops the check and moves the
     * pager there. For example, with only question1 set it shows the toast and jumps to page 1. A
     * missing fourth answer shows the toast without moving.
     */
    public void validateAndSubmit() {
        if (question1 == null || "".equals(question1)) {
            ToastUtil.showShortToast(this, "请选择");
            viewpager.setCurrentItem(0);
            return;
        }
        if (question2 == null || "".equals(question2)) {
            ToastUtil.showShortToast(this, "请选择");
            viewpager.setCurrentItem(1);
            return;
        }
        if (question3 == null || "".equals(question3)) {
            ToastUtil.showShortToast(this, "请选择");
            viewpager.setCurrentItem(2);
            return;
        }
        if (question4 == null || "".equals(question4)) {
            ToastUtil.showShortToast(this, "请选择");
            return;
        }
        requestRecommend();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        // initViews uses the views, so they must be bound first. The EventBus registration also
        // comes before initViews, so SelectOption events from the pages are received.
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in onCreate, so EventBus keeps no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    /**
     * EventBus calls this on the main thread for each SelectOption. Positions 0 to 2 store the
     * answer and advance one page, while position 3 only stores it. A repeated pick on the same
     * page overwrites the earlier answer.
     */
    public void onEventMainThread(SelectOption selectOption) {
        int position = selectOption.getPosition();
        String option = selectOption.getSelectOption();

        if (position == 0) {
            question1 = option;
            viewpager.setCurrentItem(1);
        } else if (1 == position) {
            question2 = option;
            viewpager.setCurrentItem(2);
        } else if (2 == position) {
            question3 = option;
            viewpager.setCurrentItem(3);
        } else if (3 == position) {
            question4 = option;
        }
    }

    @OnClick(R.id.toorbar_layout_main_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }
}
