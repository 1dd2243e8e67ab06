/*
 * Lets the user choose which stored payout account is the default one. Each onStart shows a
 * progress dialog and posts the token to the account-list endpoint. The reply fills dataList,
 * highlights the default row in the adapter, and hides the add-Alipay row once an account of type
 * "1" exists. Tapping a non-default row stores its accountId and type, posts them to the
 * set-default endpoint, and finishes on success code "0000". The add rows below the list open the
 * add-card or add-Alipay screens, or phone verification first when no phone number is stored.
 */
package com.teldevia.renrendaipai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity;
import com.teldevia.renrendaipai.adapter.CompensationCardAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.CompensationMoney_Update_List_Model;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 受益金额 - 支付账户
 */

public class CompensationMoney_Update extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {
    private TextView titleText;
    private LinearLayout backLayout;

    /**
     * Despite the header names, this view is attached as a list footer in initView, so the
     * add-card and add-Alipay rows appear below the accounts.
     */
    private View headerView;
    private RelativeLayout addBankLayout;
    private RelativeLayout addAlipayLayout;
    private Intent intent;

    private XListView listView;
    private CompensationCardAdapter adapter;
    private CompensationMoney_Update_List_Model listResponse;
    private uploadpicModel uploadResult;

    /**
     * Scratch value for the Alipay check in handleListResponse; it is only meaningful right after
     * that loop.
     */
    private String itemType;
    /**
     * Set by a row tap and read by requestUploadInfo, so a tap must store these before the request
     * is built.
     */
    private String selectedAccountId;
    private String selectedType;

    private ProgressDialog progressDialog = null;
    /**
     * The same list object is handed to the adapter, so it is refilled in place rather than
     * replaced.
     */
    private ArrayList<CompensationMoney_Update_List_Model.data> dataList = null;
    /**
     * -1 means no row is highlighted. It is written both by a row tap and by the default found in
     * handleListResponse.
     */
    private int defaultIndex = -1;

    //停止上拉，刷新
    private void stopListLoading() {
        listView.stopLoadMore();
        listView.stopRefresh();
        TimeUtils timeUtils = new TimeUtils();
        listView.setRefreshTime(timeUtils.getCurrentTime());
    }

    //    初始化头部视图
    public void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.compensationoney_update_list_head, null);
        addBankLayout = (RelativeLayout) headerView.findViewById(R.id.lay_addbankold);//添加银行卡
        addAlipayLayout = (RelativeLayout) headerView.findViewById(R.id.lay_addalipay);//添加支付宝

        addBankLayout.setOnClickListener(this);
        addAlipayLayout.setOnClickListener(this);
    }

    //隐藏小圆圈
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    //显示小圆圈
    public void showProgress() {
        // The dialog is built once and reused, because onStart shows it again every time the
        // screen returns.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compensationoney_update);
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    //初始化界面控件
    public void initView() {
        dataList = new ArrayList<>();
        adapter = new CompensationCardAdapter(dataList, this);

        initHeaderView();
        titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        titleText.setText(R.string.title_compensionmoney_update);
        backLayout.setOnClickListener(this);

        listView = (XListView) findViewById(R.id.xListView);
        listView.addFooterView(headerView);
        listView.setAdapter(adapter);
        // Both pull gestures are off, so the list reloads only through onStart.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setFocusable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a single account there is nothing to switch to, so a tap just closes the
                // screen.
                if (dataList.size() == 1) {
                    finish();
                } else {
                    if (NetworkUtils2.isNetworkConnected(CompensationMoney_Update.this)) {
                        // The code treats list position 1 as the first account. For example,
                        // tapping the first account gives position 1, so index 0 is used. The
                        // index is kept so handleUploadResponse can highlight it on success.
                        defaultIndex = position - 1;
                        selectedAccountId = dataList.get(position - 1).getAccountId();
                        selectedType = dataList.get(position - 1).getType();

                        //已经是默认账户
                        if ("1".equals(dataList.get(position - 1).getDefalutPayAccount())) {
                            finish();
                        } else {
                            requestUploadInfo();
                        }
                    } else {
                        ToastUtil.showShortToast(CompensationMoney_Update.this, getResources().getString(R.string.net_error1));
                    }
                }
            }
        });
    }

    //    获取支付账户列表数据
    public void requestAccountList() {
        Map params = new HashMap<>();
        params.put("token", AppState.token);

        Request gsonRequest = new GsonRequest<>(
                Request.Method.POST,
                ApiUrls.payAccountListUrl,
                CompensationMoney_Update_List_Model.class,
                params, new Response.Listener<CompensationMoney_Update_List_Model>() {
            @Override
            public void onResponse(CompensationMoney_Update_List_Model response) {
                // The dialog is closed on both the success and the error path, before the reply is
                // parsed.
                dismissProgress();
                listResponse = response;
                handleListResponse();


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                ToastUtil.showShortToast(CompensationMoney_Update.this, ErrorMessages.getErrorMessage(error, CompensationMoney_Update.this));
            }
        });
        gsonRequest.setTag(this);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    //    更新默认支付账户
    public void requestUploadInfo() {
        Map params = new HashMap<>();
        params.put("accountId", selectedAccountId);
        params.put("type", selectedType);
        params.put("token", AppState.token);
        Request gsonRequest = new GsonRequest<>(
                Request.Method.POST,
                ApiUrls.setDefaultPayAccountUrl,
                uploadpicModel.class,
                params, new Response.Listener<uploadpicModel>() {
            @Override
            public void onResponse(uploadpicModel response) {
                uploadResult = response;
                handleUploadResponse();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No progress dialog is shown for this request, so a failure only shows a toast
                // and the screen stays open.
                ToastUtil.showShortToast(CompensationMoney_Update.this, ErrorMessages.getErrorMessage(error, CompensationMoney_Update.this));
            }
        });
        gsonRequest.setTag(this);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    //解析服务器返回的支付账户数据列表
    public void handleListResponse() {
        // "0000" is the success code. If the data is null or empty, nothing is touched: the old
        // rows and the add-Alipay visibility stay as they were.
        if ("0000".equals(listResponse.getErrorCode())) {
            if (listResponse.getData() != null && listResponse.getData().size() > 0) {
                //查看是否有支付宝账户
                for (int i = 0; i < listResponse.getData().size(); i++) {
                    itemType = listResponse.getData().get(i).getType();
                    if ("1".equals(itemType)) {
                        break;
                    }
                }
                // 已有支付宝账户则隐藏添加支付宝布局
                if ("1".equals(itemType)) {
                    addAlipayLayout.setVisibility(View.GONE);
                } else {
                    addAlipayLayout.setVisibility(View.VISIBLE);
                }
                // There is no break here, so if several accounts are marked default the last one
                // wins. If none is marked, defaultIndex keeps its earlier value.
                for (int i = 0; i < listResponse.getData().size(); i++) {
                    //找到对应的默认账户
                    if ("1".equals(listResponse.getData().get(i).getDefalutPayAccount())) {
                        defaultIndex = i;
                    }
                }
                // The list is cleared and refilled in place so the adapter, which holds this same
                // list, sees the new rows after notifyDataSetChanged.
                dataList.clear();
                dataList.addAll(listResponse.getData());
                adapter.setSelectedItem(defaultIndex);
                adapter.notifyDataSetChanged();
            }
        } else {
//        获取支付账户列表失败
            ToastUtil.showShortToast(CompensationMoney_Update.this, listResponse.getErrorMsg());
        }
    }


    //更新默认支付账户
    public void handleUploadResponse() {
        // On success the chosen row is highlighted and the screen closes. On failure only the
        // server message is shown.
        if ("0000".equals(uploadResult.getErrorCode())) {
            adapter.setSelectedItem(defaultIndex);
            adapter.notifyDataSetChanged();
            finish();
        } else {
//        更新默认支付账户失败
            ToastUtil.showShortToast(CompensationMoney_Update.this, uploadResult.getErrorMsg());
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when coming back from the add-card or add-Alipay screens, so a newly
        // added account shows up without any manual refresh.
        showProgress();
        requestAccountList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getRequestQueue().cancelAll(this);
        dismissProgress();
        DSLApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_addbankold://添加银行卡

                // The literal is compared first, so a null phone number does not throw; it falls
                // through to the null check and still leads to phone verification.
                if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
                    startActivity(new Intent(CompensationMoney_Update.this, VerificationPhoneActivity.class));
                } else {
                    intent = new Intent(CompensationMoney_Update.this, AddbankcardActivity.class);
                    // The shared AppState.loginCount is set to 3 only on the bank-card path, just
                    // before that screen starts.
                    AppState.loginCount = 3;
                    startActivity(intent);
                }
                break;
            case R.id.lay_addalipay://添加支付宝

                if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
                    startActivity(new Intent(CompensationMoney_Update.this, VerificationPhoneActivity.class));
                } else {
                    intent = new Intent(CompensationMoney_Update.this, AddAlipayActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.toorbar_layout_main_back:
                finish();
                break;

            default:
                break;
        }
    }
}
