/*
 * Lets the user pick one main package from the first list and, optionally, one extra from the
 * second, then sends both choices back. Earlier choices arrive as intent extras and the lists
 * start empty. loadApplyList fills the lists from a server response, after which each adapter is
 * given the current selection. Tapping a row toggles the stored index for that list and pushes it
 * into its adapter. Submit requires a first-list choice and shows a prompt otherwise; it then
 * posts both indexes as a SelectPair on EventBus and closes.
 */
package com.teldevia.renrendaipai.activity.package_carserver_detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.SimpleTitleDialog;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.event.SelectPair;
import com.teldevia.renrendaipai.listview.MyListView;
import com.teldevia.renrendaipai.model.ApplyServerModel1;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPackageCarServerActivity extends BaseActivity {
    private static final String TAG = "SelectPackageCarServerA";
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.listview_one)
    MyListView listviewOne;
    @BindView(R.id.listview_two)
    MyListView listviewTwo;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;

    private Intent intent;

    private ApplyServerModel1 applyModel;
    private List<ApplyServerModel1.DataBean.ExtraListABean> listA;
    private List<ApplyServerModel1.DataBean.ExtraListBBean> listB;

    private SelectCarServerAdapterA adapterA;
    private SelectCarServerAdapterB adapterB;

    /**
     * Row indexes into listA and listB, where -1 means nothing chosen; only selectedA is required
     * on submit.
     */
    private int selectedA = -1, selectedB = -1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_package_car_server);
        DSLApplication.getInstance().addActivity(this);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        DSLApplication.getRequestQueue().cancelAll(TAG);
        finish();
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.txt_submit:
                // selectedB may still be -1 here, since only the first list is mandatory.
                if (selectedA < 0) {
                    showTipDialog();
                    return;
                }
                // The pair carries row positions in the lists loaded here, not the items
                // themselves.
                EventBus.getDefault().post(new SelectPair(selectedA,selectedB));
                finish();
                break;
        }

    }

    private void initView() {
        intent = getIntent();
        // Restores earlier choices; a missing extra gives -1, meaning no selection.
        selectedA = intent.getIntExtra("selectA",-1);
        selectedB = intent.getIntExtra("selectB",-1);

        toorbarTxtMainTitle.setText("选择搭配服务");
        listA = new ArrayList<>();
        listB = new ArrayList<>();
        // The adapters get these list objects themselves, so showApplyList refills them in place
        // instead of replacing them.
        adapterA = new SelectCarServerAdapterA(listA, this);
        adapterB = new SelectCarServerAdapterB(listB, this);

        listviewOne.setAdapter(adapterA);
        listviewTwo.setAdapter(adapterB);

        loadApplyList();
        // 列表点击事件
        listviewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Tapping the chosen row clears the choice and tapping another row moves it. With
                // selectedA at 1, a tap on row 1 gives -1 and a tap on row 3 gives 3.
                if (selectedA == position) {
                    selectedA = -1;
                } else {
                    selectedA = position;
                }
                adapterA.setSelectedPosition(selectedA);
            }
        });
        listviewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (selectedB == position) {
                    selectedB = -1;
                } else {
                    selectedB = position;
                }
                adapterB.setSelectedPosition(selectedB);
            }
        });
    }

    private void loadApplyList() {
        progressbar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
        String getApplyList = "https://m.carplatform.example//apply/getApplyList.do?channel=android";
        Map<String, String> headerMap = new HashMap<>();
        // The request sends the current AppState.token in a header named token.
        headerMap.put("token", AppState.token);
        // The response is parsed into ApplyServerModel1. Both callbacks below hide the progress bar
        // before doing anything else.
        Request gsonRequest = new GsonRequest<>(Request.Method.POST
                , getApplyList, ApplyServerModel1.class, headerMap
                , new Response.Listener<ApplyServerModel1>() {
            @Override
            public void onResponse(ApplyServerModel1 response) {
                progressbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                showApplyList(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                // On failure the lists keep whatever they held, and only a short toast with the
                // message that ErrorMessages builds for the error is shown.
                ToastUtil.showShortToast(SelectPackageCarServerActivity.this,
                        ErrorMessages.getErrorMessage(error, SelectPackageCarServerActivity.this));
            }
        });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    private void showApplyList(ApplyServerModel1 response) {
        // Leaves the lists untouched when the response is missing, carries an error code other
        // than "0000", or brings an empty first list. An empty second list is still accepted.
        if (response == null || !"0000".equals(response.getErrorCode()) || response.getData().getExtraListA().size() <= 0) {
            return;
        }
        // Refilling in place keeps the adapters pointing at these same lists.
        listA.clear();
        listA.addAll(response.getData().getExtraListA());
        listB.clear();
        listB.addAll(response.getData().getExtraListB());
        // These calls also trigger notifyDataSetChanged, which is what makes the adapters draw the
        // new rows, and they reapply the selections taken from the intent.
        adapterA.setSelectedPosition(selectedA);
        adapterB.setSelectedPosition(selectedB);
    }

    /**
     * Single-button prompt shown when submit is tapped with no first-list choice; confirming only
     * closes it.
     */
    public void showTipDialog() {
        SimpleTitleDialog dialog = new SimpleTitleDialog(this);
        dialog.show();
        dialog.setTitle("请选择套餐服务")
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButtonText("确定");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
    }
}
