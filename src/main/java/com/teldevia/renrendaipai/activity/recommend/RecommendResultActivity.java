/*
 * Shows a list of recommended service packages built from a Recommendmodel passed in the launching
 * Intent. onCreate binds the views and calls setupPage, which writes the urgency summary, joins
 * the three package ids and queues one request. Its success callback reveals the content panel and
 * fills resultList; an error response or missing input shows the empty view instead. Tapping a row
 * forwards that package's agent, id, amount and type to TeamOrderConfirmationNewActivity and
 * closes this screen. The bottom button reopens RecommendActivity.
 */
package com.teldevia.renrendaipai.activity.recommend;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.ItemClickListener;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.RecommendResultModel;
import com.teldevia.renrendaipai.model.Recommendmodel;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the row click listener passed to the adapter; only onItemClick reacts, and
 * onItemLongClick does nothing.
 */
public class RecommendResultActivity extends BaseActivity implements ItemClickListener{


    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toorbar_txt_main_go)
    TextView toorbar_txt_main_go;
    @BindView(R.id.txt_result)
    TextView txtResult;
    @BindView(R.id.txt_btn)
    TextView txtBtn;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.lay_content)
    RelativeLayout layContent;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;

    /**
     * Rows shown by the list. setupPage creates it empty and handleRecommendResult only appends to
     * it, so onItemClick uses positions as indexes into it.
     */
    List<RecommendResultModel.data> resultList;

    private ProgressDialog progressDialog;
    private Intent intent;

    private RecommendRecAdapter recAdapter;

    /**
     * Read from the Intent extra "Recommendmodel"; it stays null when the extra is absent, which
     * setupPage treats as bad data.
     */
    private Recommendmodel recommendModel = null;
    private RecommendResultModel resultModel = null;
    /**
     * Comma-joined ids of the three recommended packages, sent as the packageIds request
     * parameter.
     */
    private String packageIds = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_result);
        ButterKnife.bind(this);
        // Registers with the application's activity list; onDestroy removes it again, so the two
        // calls must stay paired.
        DSLApplication.getInstance().addActivity(this);

        setupPage();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
    }

    private void setupPage() {
        // Both panels start hidden, so nothing shows until a validation failure or the request
        // outcome picks one. Each visibility change is also reported to VdsAgent.
        layContent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(layContent, View.GONE);
        linearEmptyView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(linearEmptyView, View.GONE);
        intent = getIntent();
        recommendModel = (Recommendmodel) intent.getSerializableExtra("Recommendmodel");

        toorbarTxtMainTitle.setText("智能推荐");
        toorbar_txt_main_go.setText("关闭");
        // The list and adapter are set up before any early return, so the RecyclerView always has
        // an adapter, even when only the empty view is shown.
        resultList = new ArrayList<>();
        recAdapter = new RecommendRecAdapter(this, this, (ArrayList<RecommendResultModel.data>) resultList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(recAdapter);

        try {
            // A missing extra shows the empty view with the bad-data message, and no request is
            // sent.
            if (recommendModel == null) {
                linearEmptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                layContent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(layContent, View.GONE);
                emptyMsg.setText("数据异常");
                return;
            }
            // The dialog is shown before the level check; dismissProgress in either request
            // callback hides it.
            showProgress();
            // Level 1 is shown as low urgency and 2 as medium; any other value, such as 0 or 4, is
            // shown as high. Html.fromHtml applies the yellow font colour and the line break.
            if (1 == recommendModel.getData().getDemandLevel()) {
                txtResult.setText(Html.fromHtml("系统分析，您对沪牌的紧迫程度：<font color='#fded3d'>低</font><br>我们为您推荐了以下套餐："));
            } else if (2 == recommendModel.getData().getDemandLevel()) {
                txtResult.setText(Html.fromHtml("系统分析，您对沪牌的紧迫程度：<font color='#fded3d'>中</font><br>我们为您推荐了以下套餐："));
            } else {
                txtResult.setText(Html.fromHtml("系统分析，您对沪牌的紧迫程度：<font color='#fded3d'>高</font><br>我们为您推荐了以下套餐："));
            }

            // Always joins all three ids in order 1, 2, 3; for ids 11, 12 and 13 this gives
            // "11,12,13".
            packageIds = recommendModel.getData().getPackageId1() + "," +
                    recommendModel.getData().getPackageId2() + "," +
                    recommendModel.getData().getPackageId3();
            requestRecommendResults();
        } catch (NullPointerException e) {
            dismissProgress();
            linearEmptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
            layContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layContent, View.GONE);
            emptyMsg.setText("数据异常");
            return;
        }
        // Reached only when the request was queued; any exception from the analytics report is
        // swallowed, so it cannot stop the page.
        try {
            AnalyticsReporter.reportPackageForm(recommendModel.getData().getDemandLevel()+"");
        }catch (Exception e){}
    }

    /**
     * Sends token and packageIds as POST parameters and handles the parsed RecommendResultModel in
     * the callbacks. The request is only queued here, so results arrive after setupPage has
     * returned.
     */
    private void requestRecommendResults() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        params.put("packageIds", packageIds);

        GsonRequest<RecommendResultModel> request = new GsonRequest<>(Request.Method.POST, ApiUrls.packageListByIdsUrl,
                RecommendResultModel.class, params,
                new Response.Listener<RecommendResultModel>() {
                    @Override
                    public void onResponse(RecommendResultModel response) {
                        // On any parsed response the content panel is shown before the error code
                        // is checked.
                        dismissProgress();
                        linearEmptyView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(linearEmptyView, View.GONE);
                        layContent.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(layContent, View.VISIBLE);
                        handleRecommendResult(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request hides the content and shows the empty view with the
                        // same message as bad input.
                        dismissProgress();
                        linearEmptyView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                        layContent.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(layContent, View.GONE);
                        emptyMsg.setText("数据异常");
                    }
                }
        );

        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Appends rows only for a non-null model whose error code is "0000"; any other code leaves the
     * list unchanged. Because it appends instead of replacing, every accepted response adds its
     * rows after the existing ones.
     */
    private void handleRecommendResult(RecommendResultModel model) {
        if (model != null) {
            if ("0000".equals(model.getErrorCode())) {
                resultList.addAll(model.getData());
                recAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Creates the dialog once and reuses it. It is cancelable, so the user can close it while the
     * request is still running.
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

    /**
     * The back arrow and the toolbar action both just close the screen. The bottom button opens
     * RecommendActivity and closes this one, so it does not stay in the back stack.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.toorbar_txt_main_go, R.id.txt_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
            case R.id.toorbar_txt_main_go:
                finish();
                break;
            case R.id.txt_btn:{
                startActivity(new Intent(this,RecommendActivity.class));
                finish();
            }

        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as an index into resultList.
        String packageId = resultList.get(position).getPackageId();
        int agentId= resultList.get(position).getAgentId();
        // An agentId of 12 becomes the string "12", the form in which this screen passes it to the
        // order screen.
        String agentIdstr=""+agentId;
        String orderAmount = resultList.get(position).getPackageAmount();
        String type = "";
        // Package type "3" maps to the name of ServiceMode.HIGH and "4" to "doublebind"; any other
        // value leaves type empty.
        if ("3".equals(resultList.get(position).getPackageType())) {
            type = ServiceMode.HIGH.getName();
        } else if ("4".equals(resultList.get(position).getPackageType())) {
            type = "doublebind";
        }

        Intent intent = new Intent(RecommendResultActivity.this, TeamOrderConfirmationNewActivity.class);
        intent.putExtra("agentId", agentIdstr);
        intent.putExtra("packageId", packageId);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("type", type);
        startActivity(intent);
        // Closing after starting the order screen means going back from it skips this result list.
        finish();
    }
}
