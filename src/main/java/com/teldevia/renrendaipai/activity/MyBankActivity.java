/*
 * Lists the user's bank cards and offers an add-card footer. initViews builds the list, its
 * adapter and the footer. Each onStart, or WinbackState event, requests the card list when the
 * network is available and otherwise shows the no-network empty view. A successful response
 * refills the shared bankList in place and notifies the adapter, showing the empty view when no
 * cards come back. Adding a card needs a bound phone number, so the footer click may lead to phone
 * verification instead.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity;
import com.teldevia.renrendaipai.adapter.MyBankCardAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.WinbackState;
import com.teldevia.renrendaipai.model.SelectOrderBankModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyBankActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imgGoback;
    private TextView txtGoback;
    private View footerView;
    private RelativeLayout layAddBank;//添加银行卡
    private Intent launchIntent;
    private ListView bankListView;
    private MyBankCardAdapter bankAdapter;//银行
    /**
     * The same list instance is given to the adapter; it is only cleared and refilled, never
     * replaced.
     */
    private ArrayList<SelectOrderBankModel.data> bankList;//银行
    private ProgressBar progressBar;
    /**
     * Holds the last list response; handleBankListResult reads it, so it is set just before that
     * call.
     */
    private SelectOrderBankModel bankModel = null;

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;


    public void initViews() {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        bankList = new ArrayList<>();
        bankAdapter = new MyBankCardAdapter(bankList,this);
        // The footer must be inflated here, before addFooterView below uses footerView.
        initFooterView();
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        imgGoback = (ImageView) findViewById(R.id.mybank_img_goback);
        txtGoback = (TextView) findViewById(R.id.mybank_txt_goback);
        bankListView = (ListView) findViewById(R.id.my_bank_list);

        // Added as not selectable, so only its add-card layout handles clicks, and added before
        // setAdapter is called.
        bankListView.addFooterView(footerView, null, false);
        bankListView.setHeaderDividersEnabled(false);
        bankListView.setAdapter(bankAdapter);
        imgGoback.setOnClickListener(this);
        txtGoback.setOnClickListener(this);
    }

    public void initFooterView() {
        // Inflated without a parent; its add-card layout sends clicks to this activity's onClick.
        footerView = LayoutInflater.from(this).inflate(R.layout.mybank_list_food, null);
        layAddBank = (RelativeLayout) footerView.findViewById(R.id.lay_addbankold);
        layAddBank.setOnClickListener(this);
    }

    /**
     * 加载银行卡列表
     */
    public void requestBankList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        // Sends the token; both outcomes hide the progress bar that onStart showed.
        Request bankListRequest = new GsonRequest<SelectOrderBankModel>(Request.Method.POST,
                ApiUrls.bankListUrl, SelectOrderBankModel.class, params, new Response.Listener<SelectOrderBankModel>() {
            @Override
            public void onResponse(SelectOrderBankModel response) {
                progressBar.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
                bankModel = response;
                handleBankListResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
                // A failed request leaves the list and the empty view as they were.
                ToastUtil.showShortToast(MyBankActivity.this, ErrorMessages.getErrorMessage(error, MyBankActivity.this));
            }
        });
        bankListRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(bankListRequest);
    }

    /**
     * 刷新银行卡列表
     */
    public void handleBankListResult() {
        // Only "0000" updates the screen; other codes keep the previous list. A response with zero
        // cards clears the list and shows the empty view with "暂无银行卡哟~", while one with two cards
        // hides it.
        if ("0000".equals(bankModel.getErrorCode())) {
            bankList.clear();
            bankList.addAll(bankModel.getData());
            bankAdapter.notifyDataSetChanged();
            if (bankList.size() > 0) {
                linearEmptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.GONE);
            } else {
                linearEmptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
                emptyTitle.setText("暂无银行卡哟~");
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.mybank_img_goback:
            case R.id.mybank_txt_goback:
                finish();
                break;
            case R.id.lay_addbankold:
                // With no bound phone the user goes to phone verification; otherwise
                // AddbankcardActivity opens with addBankCardFrom set to 0.
                if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null){
                    startActivity(new Intent(MyBankActivity.this, VerificationPhoneActivity.class));
                }else {
                    launchIntent = new Intent(this, AddbankcardActivity.class);
                    AppState.addBankCardFrom = 0;
                    startActivity(launchIntent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.mybank);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Passes the "tag" label used by requestBankList to the request queue, then removes the
        // activity from the application.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    public void onEventMainThread(WinbackState winbackState) {
        // A true isWinBack value re-runs onStart, which reloads the list.
        if (Boolean.valueOf(winbackState.isWinBack())) {
            onStart();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When offline, no request is sent; the no-internet empty view stays until a later
        // successful load with at least one card hides it.
        if (NetworkUtils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
            requestBankList();
        } else {//无网络样式
            linearEmptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
            emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_internet));
            emptyTitle.setText("呀，网络出问题了~");
        }
    }
}
