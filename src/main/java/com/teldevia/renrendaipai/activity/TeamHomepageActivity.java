/*
 * Shows a team page: a WebView header loads the "url" extra above an XListView of results that are
 * fetched page by page for the "agentId" extra. initViews wires the views and fires the first
 * request. loadData sends the page parameters, the first listener stores the reply in
 * homePageModel, and handleResult appends it to resultList, which the adapter shares. Scrolling to
 * the end raises pageNumber and loads again, while a Refresh event posted through EventBus clears
 * the list and starts again from page 1. Tapping a row opens TeamHomepageDetailActivity with that
 * row's title, id and praise flag.
 */
package com.teldevia.renrendaipai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.TeamHomePageAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.Refresh;
import com.teldevia.renrendaipai.model.TeamHomePageCLModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.TimeUtils;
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

public class TeamHomepageActivity extends BaseActivity implements
		XListView.XListViewListener {

	private View headView;
	private WebView webView;
	private TextView titleText;
	private TextView strategyText;
	private LinearLayout backLayout;
	private WebSettings webSettings;
	private XListView listView;
	private TeamHomePageAdapter adapter;

	/**
	 * This is the same instance handed to the adapter in initViews, so appending here and calling
	 * notifyDataSetChanged updates the rows; replacing the list object would detach it from the
	 * adapter.
	 */
	private ArrayList<TeamHomePageCLModel.data.result> resultList;

	/**
	 * One-based page index sent as "page"; onLoadMore raises it before each extra request, a failed
	 * request lowers it again, and a Refresh event sets it back to 1.
	 */
	private int pageNumber = 1;
	/**
	 * Sent as "rows" on every request; nothing in this class changes it.
	 */
	private int pageSize = 5;
	private ProgressDialog progressDialog;
	private String pageUrl;
	private String agentId;
	/**
	 * Last parsed reply, set by the request listener just before handleResult reads it.
	 */
	private TeamHomePageCLModel homePageModel;
	private Intent intent;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teamhomepageactivity);
		DSLApplication.getInstance().addActivity(this);
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	/**
	 * Loads pageUrl into the header WebView and applies the settings: JavaScript on, wide viewport
	 * with overview mode so the page fits the width, single-column layout, and zoom. It must run
	 * after initHeadView has found progressBar, because the client's page callbacks touch it.
	 */
	private void init() {
		String url = pageUrl;
		webView.loadUrl(url);
		VdsAgent.loadUrl(webView, url);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				VdsAgent.loadUrl(view, url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The header's progress bar is hidden when a page finishes; onPageStarted shows it
				// again on the next navigation.
				progressBar.setVisibility(View.INVISIBLE);
				VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressBar.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
			}
		});
	}

	/**
	 * 隐藏提示框
	 */
	public void dismissLoadingDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 显示提示框
	 */
	public void showLoadingDialog() {
		// A new dialog is created here only if initViews has not already built one.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("加载中...");
			progressDialog.setCancelable(true);
		}
		progressDialog.show();
		VdsAgent.showDialog(progressDialog);
	}

	/**
	 * Order matters here: the extras must be read before initHeadView, whose init loads pageUrl,
	 * and before loadData, which sends agentId. The EventBus registration here is paired with
	 * unregister in onDestroy.
	 */
	public void initViews() {
		EventBus.getDefault().register(this);
		intent = getIntent();
		pageUrl = intent.getStringExtra("url");
		agentId = intent.getStringExtra("agentId");
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(true);
		initHeadView();
		resultList = new ArrayList<TeamHomePageCLModel.data.result>();
		adapter = new TeamHomePageAdapter(resultList, this);
		listView = (XListView) findViewById(R.id.xListView);
		titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);
		backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);

		titleText.setText(R.string.title_team_homedetail);
		// Passing false makes the header unselectable, so taps on it are not delivered to the item
		// listener as rows.
		listView.addHeaderView(headView, null, false);

		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);

		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setFocusable(true);
		backLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View arg0) {
				VdsAgent.onClick(this, arg0);
				finish();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// the list has two header rows before the first result
				String id2 = resultList.get(position - 2).getTitle();
				String id1 = resultList.get(position - 2).getId();
				String id3=resultList.get(position-2).getPraise();
				intent = new Intent(TeamHomepageActivity.this, TeamHomepageDetailActivity.class);
				intent.putExtra("title", id2);
				intent.putExtra("id", id1);
				intent.putExtra("praise", id3);
				startActivity(intent);
			}
		});
		// The first page loads as soon as the views are ready, and the dialog stays up until
		// either listener dismisses it.
		showLoadingDialog();
		loadData();
	}

	public void initHeadView() {
		headView = LayoutInflater.from(this).inflate(
				R.layout.teamhomepageactivity_head, null);
		progressBar = (ProgressBar) headView.findViewById(R.id.progressbar);
		webView = (WebView) headView.findViewById(R.id.webview);
		strategyText = (TextView) headView.findViewById(R.id.txt_strategy);
		init();
	}

	public void loadData() {

		// Every value is sent as a string: agentId, a fixed "type" of 4, page, rows and the stored
		// token; pageNumber 2 becomes "2".
		Map<String, String> params = new HashMap<String, String>();
		params.put("agentId", agentId);
		params.put("type", "4");
		params.put("page", pageNumber + "");
		params.put("rows", pageSize + "");
		params.put("token", AppState.token);

		GsonRequest<TeamHomePageCLModel> request = new GsonRequest<TeamHomePageCLModel>(
				Request.Method.POST, ApiUrls.sysMessageListUrl,
				TeamHomePageCLModel.class, params,
				new Response.Listener<TeamHomePageCLModel>() {

					@Override
					public void onResponse(TeamHomePageCLModel model) {
						// Both listeners dismiss the dialog and stop the list's refresh and
						// load-more indicators first, so neither outcome leaves them spinning.
						dismissLoadingDialog();
						stopLoading();
						homePageModel = model;
						handleResult();
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dismissLoadingDialog();
						stopLoading();
						if (pageNumber > 1) {
							pageNumber--;
						}
                        ToastUtil.showShortToast(TeamHomepageActivity.this, ErrorMessages.getErrorMessage(error,TeamHomepageActivity.this));
					}

				});
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}

	public void handleResult() {
		// Only error code "0000" is processed; any other code shows the reply's errorMsg, leaves
		// the list unchanged and steps the page back so the next load-more asks for it again.
		if ("0000".equals(homePageModel.getErrorCode())) {
			if (homePageModel.getData().getResult() != null && homePageModel
					.getData().getResult().size() > 0)
			{
				listView.setPullLoadEnable(true);
				// Example: pages 1 and 2 each bring 5 rows, so resultList holds 10; if page 3
				// comes back empty, load-more is switched off and the 10 rows stay.
				resultList.addAll(homePageModel.getData().getResult());
				adapter.notifyDataSetChanged();

			} else {
				listView.setPullLoadEnable(false);
			}
			// The strategy label depends on the whole accumulated list, not on the latest page, so
			// it stays visible after an empty later page.
			if (resultList != null && resultList.size() > 0) {
				strategyText.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(strategyText, View.VISIBLE);
			} else {
				strategyText.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(strategyText, View.GONE);
			}

		} else {

			if (pageNumber > 1) {
				pageNumber--;
			}
            ToastUtil.showShortToast(this, homePageModel.getErrorMsg());
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh sends no request; it only stops the indicators and stamps the time. A
		// reload from page 1 happens only through the Refresh event.
		stopLoading();
	}

	@Override
	public void onLoadMore() {
		// Without a connection the page number stays as it is and only a toast appears.
		if (NetworkUtils2.isConnected(this)) {
			pageNumber++;
			loadData();

		} else {
            ToastUtil.showShortToast(this,getResources().getString(R.string.net_error1));
		}
	}

	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		TimeUtils timeUtils = new TimeUtils();
		String time = timeUtils.getCurrentTime();
		// The current time is shown as the last refresh time, whether or not the request
		// succeeded.
		listView.setRefreshTime(time);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		DSLApplication.getInstance().removeActivity(this);
		finish();
	}

	//接收Refresh事件
	public void onEventMainThread(Refresh refresh) {
		if ("true".equals(refresh.getRefresh())) {
			pageNumber = 1;
			resultList.clear();
			adapter.notifyDataSetChanged();
			loadData();
		}
	}
}
