/*
 * Shows a paged list of campaign entries fetched from the message list endpoint, with pull to
 * refresh, load more, and a tap that opens the entry in a web view activity. onCreate binds the
 * views, then initView attaches an adapter over the shared results list and starts the first load
 * through onRefresh. loadCampaigns posts a request for currentPage; on success showCampaigns
 * appends that page, on failure the page number is stepped back. The results list, currentPage and
 * campaignModel are shared by the list callbacks and the network callbacks.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.CampaignExerciseAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.CampaignModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CampaignActivity_exercise extends BaseActivity implements XListView.XListViewListener {
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbar_layout_main_back;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbar_txt_main_title;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.campaign_loan_txt)
    TextView campaign_loan_txt;
    private CampaignExerciseAdapter adapter;
    /**
     * The adapter shows this very list, so entries are added or cleared in place and then
     * announced with notifyDataSetChanged.
     */
    private ArrayList<CampaignModel.data.result> results;
    private CampaignModel campaignModel = null;
    private Intent webviewIntent;
    /**
     * One-based page number sent as "page"; onRefresh resets it to 1 and onLoadMore raises it
     * before each request. pageSize goes out as "rows".
     */
    private int currentPage = 1;
    private int pageSize = 5;

    @OnClick(R.id.toorbar_layout_main_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Runs on both success and failure so whichever indicator is spinning stops; the refresh time
     * is stamped even when the load failed.
     */
    private void finishLoading() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeUtils timeUtils = new TimeUtils();
        xListView.setRefreshTime(timeUtils.getCurrentTime());
    }

    public void initView() {
        toorbar_txt_main_title.setText(R.string.exercise_title);
        results = new ArrayList<CampaignModel.data.result>();
        adapter = new CampaignExerciseAdapter(this, results);
        xListView.setAdapter(adapter);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> arg0, View view, int position,
                                    long arg3) {
                VdsAgent.onItemClick(this, arg0, view, position, arg3);
                // The list has a header row, so positions are shifted by one
                results.get(position - 1).getId();
                String title = results.get(position - 1).getTitle();
                String url = results.get(position - 1).getUrl();
                webviewIntent = new Intent(CampaignActivity_exercise.this, AoTuWebviewActivity.class);
                webviewIntent.putExtra("title", title);
                webviewIntent.putExtra("url", url);

                // Example: "page?id=3" becomes "page?id=3&nav=none&footer=none&channel=android"
                // and "page" becomes "page?nav=none&footer=none&channel=android"; this second
                // putExtra replaces the url set just above.
                if (url.contains("?")) {
                    webviewIntent.putExtra("url", url + "&nav=none&footer=none&channel=android");

                } else {
                    webviewIntent.putExtra("url", url + "?nav=none&footer=none&channel=android");

                }
                startActivity(webviewIntent);
            }

        });

        // Must come after results and adapter are created, because onRefresh clears the list and
        // notifies the adapter.
        onRefresh();

    }

    public void loadCampaigns() {
        // Sent as form fields of the POST, so numbers are turned into strings.
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "" + currentPage);
        params.put("rows", "" + pageSize);
        params.put("type", "10");

        Request request = new GsonRequest<CampaignModel>(Request.Method.POST, ApiUrls.messageListUrl,
                CampaignModel.class, params, new Response.Listener<CampaignModel>() {
            @Override
            public void onResponse(CampaignModel response) {
                finishLoading();
                campaignModel = response;
                showCampaigns();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError p0) {
                finishLoading();
                // Rolls back a failed load more: going from page 2 to 3 and failing returns to 2,
                // so the next pull asks for 3 again; page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage = currentPage - 1;
                }
                ToastUtil.show(CampaignActivity_exercise.this, ErrorMessages.getMessage(p0, CampaignActivity_exercise.this));
            }
        });
        // The tag lets onDestroy cancel this request while it is still pending.
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }


    public void showCampaigns() {
        // Only a response whose error code equals "0000" changes the list; any other code leaves
        // the list and empty label as they were and shows nothing.
        if (campaignModel.getErrorCode().equals("0000")) {
            // Appends to earlier pages: page 1 with 5 entries and then page 2 with 3 entries
            // leaves 8 rows.
            results.addAll(campaignModel.getData().getResult());
            adapter.notifyDataSetChanged();
            // The empty label depends on the whole list, so it appears only when no page has
            // returned anything, not when a later page comes back empty.
            if (results.size() == 0) {
                campaign_loan_txt.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(campaign_loan_txt, View.VISIBLE);
            } else {
                campaign_loan_txt.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(campaign_loan_txt, View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page and clearing the list before the request means the page 1 response
        // lands in an empty list instead of being appended.
        currentPage = 1;
        results.clear();
        adapter.notifyDataSetChanged();
        loadCampaigns();
    }

    @Override
    public void onLoadMore() {
        currentPage = currentPage + 1;
        loadCampaigns();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.campaign);
        // Binding must happen before initView, which uses the bound toolbar title and list fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request in the shared queue carrying this tag, so pending responses are
        // not delivered to this activity's views after it is destroyed.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }
}
