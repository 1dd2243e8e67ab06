/*
 * Lists the user's transaction records in a pull-to-refresh XListView, fetched in one request from
 * ApiUrls.tradeRecordUrl. Each onStart calls setupViews, which builds a fresh list and adapter,
 * looks up the views not bound by ButterKnife, and either requests data or shows the no-network
 * empty state. The reply is stored in recordModel, and updateRecordList then chooses between the
 * list and the empty view. Both callbacks call resetRefresh, so the pull indicators stop whatever
 * the outcome.
 */
package com.teldevia.renrendaipai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.OrderRecordAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.OrderRecordModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderTransactionRecord extends BaseActivity implements XListView.XListViewListener {

    private LinearLayout backLayout;
    private TextView titleView;
    private XListView listView;
    private ProgressBar progressBar;
    private OrderRecordAdapter adapter;
    /**
     * Owned by the adapter built in setupViews; updateRecordList changes it in place, so the
     * adapter shows the new rows after notifyDataSetChanged.
     */
    private ArrayList<OrderRecordModel.data> dataList;
    /**
     * Holds the latest reply, which updateRecordList reads; it must be set before that call, as
     * the success callback does.
     */
    private OrderRecordModel recordModel;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.order_record);
        // Views and data are set up in onStart rather than here, so they are rebuilt each time the
        // screen becomes visible again.
        ButterKnife.bind(this);
    }

    /**
     * Stops both pull indicators and stamps the header with the current time; it runs on success,
     * on failure and on load-more.
     */
    private void resetRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        TimeUtils timeutils = new TimeUtils();
        listView.setRefreshTime(timeutils.getCurrentTime());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same "tag" string that showRecords passes when it sends its request.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    public void setupViews() {
        // A new list and adapter replace the old ones on every onStart, so rows from an earlier
        // visit are gone until the fetch returns.
        dataList = new ArrayList<>();
        adapter = new OrderRecordAdapter(dataList, this);
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        titleView = (TextView) findViewById(R.id.toorbar_txt_main_title);
        titleView.setText(R.string.order_record_title);
        listView = (XListView) findViewById(R.id.xListView);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setFocusable(true);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // When offline, no request is sent and the list is swapped for the no-network empty view;
        // with the list hidden, pull-to-refresh is not available.
        if (NetworkUtils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.VISIBLE);
            showRecords();
        } else {
            listView.setVisibility(View.GONE);
            linearEmptyView.setVisibility(View.VISIBLE);
            emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_internet));
            emptyTitle.setText("呀，网络出问题了~");
        }

    }

    public void showRecords() {

        // Only the token is sent, with no paging parameter, so the whole record set arrives in one
        // reply.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);

        GsonRequest<OrderRecordModel> vRequest = new GsonRequest<OrderRecordModel>(Request.Method.POST, ApiUrls.tradeRecordUrl,
                OrderRecordModel.class, params,
                new Response.Listener<OrderRecordModel>() {

                    @Override
                    public void onResponse(OrderRecordModel response) {
                        resetRefresh();
                        progressBar.setVisibility(View.INVISIBLE);
                        recordModel = response;
                        updateRecordList();

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                resetRefresh();
                progressBar.setVisibility(View.INVISIBLE);
                // The toast text comes from ErrorMessages.getMessage for the error received; the
                // list keeps whatever it showed before.
                ToastUtil.showShortToast(OrderTransactionRecord.this,ErrorMessages.getMessage(error, OrderTransactionRecord.this));

            }
        });
        vRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(vRequest);
    }

    /**
     * There are three outcomes: "0000" with rows shows the list, "0000" with no rows shows the
     * empty view, and any other code shows the empty view with the server's errorMsg as its title.
     */
    public void updateRecordList() {
        if ("0000".equals(recordModel.getErrorCode())) {
            if (recordModel.getData().size()>0) {
                listView.setVisibility(View.VISIBLE);
                linearEmptyView.setVisibility(View.GONE);
                // Clear then addAll replaces the rows, so repeated refreshes never duplicate
                // entries.
                dataList.clear();
                dataList.addAll(recordModel.getData());
                adapter.notifyDataSetChanged();
            } else {
                listView.setVisibility(View.GONE);
                linearEmptyView.setVisibility(View.VISIBLE);
                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
                emptyTitle.setText("暂无交易记录哦~");
            }
        } else {
            listView.setVisibility(View.GONE);
            linearEmptyView.setVisibility(View.VISIBLE);
            emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
            emptyTitle.setText(recordModel.getErrorMsg());
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh resends the full request; resetRefresh runs when its reply arrives.
        showRecords();

    }

    @Override
    public void onLoadMore() {
        // No further page is fetched; a load-more pull only stops the indicators.
        resetRefresh();

    }

    @Override
    protected void onStart() {
        super.onStart();
        setupViews();
    }
}
