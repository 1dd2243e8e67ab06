/*
 * Shows the follow-up screen for one demand and its order. It reads the demand id, order number,
 * demand status, pay status and order type from the launching Intent. From these it either shows a
 * single status message or builds a row of step titles with a current-step index, and in both
 * cases it fetches a vertical list of trace entries from the server. initViews drives the whole
 * flow: it wires the views, chooses the status view, attaches both adapters to lists this activity
 * owns, shows the progress dialog and starts loadOrderTrace. The network callbacks close the
 * dialog, and on success handleOrderTraceResponse refills traceList in place, since the trace
 * adapter already holds that list.
 */
package com.teldevia.renrendaipai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.MyneedDetail_OrderTrace_Model;
import com.teldevia.renrendaipai.myneed.adapter.MyNeedFollowAdapter;
import com.teldevia.renrendaipai.myneed.adapter.OrderStepAdapter;
import com.teldevia.renrendaipai.ui.myneed.order.bean.StepItem;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Listens for clicks only so that the toolbar back layout can close the screen. The activity adds
 * itself to DSLApplication in onCreate and removes itself in onDestroy, so those two calls stay
 * paired.
 */
public class MyNeedOrderDetail_follow_Activity extends BaseActivity implements
		View.OnClickListener {
	private Intent intent;
	private RecyclerView recyclerOne, recyclerTwo;
	private OrderStepAdapter orderStatusAdapter;
	private MyNeedFollowAdapter orderTraceAdapter;
	/**
	 * The same instance is handed to MyNeedFollowAdapter in initViews, so later updates must clear
	 * and refill it rather than assign a new list.
	 */
	private ArrayList<MyneedDetail_OrderTrace_Model.data.list> traceList = null;
	/**
	 * Rebuilt on each initStatusItems call and stays empty when no status branch matches.
	 */
	private ArrayList<StepItem> statusItems;
	/**
	 * Holds the last parsed response; the success callback sets it just before
	 * handleOrderTraceResponse reads it.
	 */
	private MyneedDetail_OrderTrace_Model orderTraceModel;
	private ProgressDialog progressDialog;

	/**
	 * Copied from Intent extras and null when an extra is absent; every check is written as
	 * "x".equals(field), so a null value matches nothing and never throws.
	 */
	private String demandStatus = null;
	private String payStatus = null;
	private String orderType = null;

	/**
	 * These "" defaults are overwritten in initViews by getStringExtra, which returns null for a
	 * missing extra, so null values can reach the request map.
	 */
	private String demandId = "";
	private String orderId = "";

	/**
	 * Stays at -1 when no branch of initStatusItems matches, so the step adapter then gets an
	 * empty list and -1.
	 */
	private int statusIndex = -1;

	private LinearLayout backLayout;
	private TextView titleText;
	private ImageView imageShow;
	private RelativeLayout recyclerShowLayout;
	private LinearLayout listShowLayout;
	private TextView jingText;

	/**
	 * Builds the step titles and the current-step index from three Intent values. payStatus "0",
	 * "1" or "2" is tested before any demandStatus value, so a pay status wins over the demand
	 * status. Example: orderType "2", payStatus "1" and demandStatus "1" give five titles and
	 * index 4, not the demandStatus "1" result of index 2. Any orderType other than "2", null
	 * included, takes the six-step path. The final demandStatus "9" check overrides both paths.
	 */
	private void initStatusItems() {
		statusItems = new ArrayList<StepItem>();
		// This path builds five steps; the other path builds six because it adds a bidding step as
		// its second item.
		if ("2".equals(orderType)) {
			if ("0".equals(payStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已接单");

				StepItem item3 = new StepItem();
				item3.setTitle("已拍中");

				StepItem item4 = new StepItem();
				item4.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item6);

				statusIndex = 3;
			} else if ("1".equals(payStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已接单");

				StepItem item3 = new StepItem();
				item3.setTitle("已拍中");

				StepItem item4 = new StepItem();
				item4.setTitle("已付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item6);

				statusIndex = 4;
			} else if ("2".equals(payStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已接单");

				StepItem item3 = new StepItem();
				item3.setTitle("已拍中");

				StepItem item4 = new StepItem();
				item4.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item6);

				statusIndex = 3;
			} else if ("7".equals(demandStatus)) {// 待审核
				StepItem item1 = new StepItem();
				item1.setTitle("待审核");

				StepItem item2 = new StepItem();
				item2.setTitle("待接单");

				StepItem item3 = new StepItem();
				item3.setTitle("代拍中");

				StepItem item4 = new StepItem();
				item4.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item6);

				statusIndex = 0;
			} else if ("0".equals(demandStatus) || "8".equals(demandStatus) || "3".equals(demandStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("待接单");

				StepItem item3 = new StepItem();
				item3.setTitle("代拍中");

				StepItem item4 = new StepItem();
				item4.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item6);

				statusIndex = 1;
			} else if ("1".equals(demandStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已接单");

				StepItem item3 = new StepItem();
				item3.setTitle("代拍中");

				StepItem item4 = new StepItem();
				item4.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item6);

				statusIndex = 2;
			} else if ("4".equals(demandStatus)) {// 已完成
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已接单");

				StepItem item3 = new StepItem();
				item3.setTitle("未拍中");

				StepItem item4 = new StepItem();
				item4.setTitle("已完成");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);

				statusIndex = 8;
			} else if ("10".equals(demandStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已接单");

				StepItem item3 = new StepItem();
				item3.setTitle("已拍中");

				StepItem item4 = new StepItem();
				item4.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item6);

				statusIndex = 3;
			}
		} else {
			if ("0".equals(payStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已竞价");

				StepItem item3 = new StepItem();
				item3.setTitle("已接单");

				StepItem item4 = new StepItem();
				item4.setTitle("已拍中");

				StepItem item5 = new StepItem();
				item5.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item5);
				statusItems.add(item6);

				statusIndex = 4;
			} else if ("1".equals(payStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已竞价");

				StepItem item3 = new StepItem();
				item3.setTitle("已接单");

				StepItem item4 = new StepItem();
				item4.setTitle("已拍中");

				StepItem item5 = new StepItem();
				item5.setTitle("已付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item5);
				statusItems.add(item6);

				statusIndex = 5;
			} else if ("2".equals(payStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已竞价");

				StepItem item3 = new StepItem();
				item3.setTitle("已接单");

				StepItem item4 = new StepItem();
				item4.setTitle("已拍中");

				StepItem item5 = new StepItem();
				item5.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item5);
				statusItems.add(item6);

				statusIndex = 4;
			} else if ("7".equals(demandStatus)) {// 待审核
				StepItem item1 = new StepItem();
				item1.setTitle("待审核");

				StepItem item2 = new StepItem();
				item2.setTitle("竞价中");

				StepItem item3 = new StepItem();
				item3.setTitle("待接单");

				StepItem item4 = new StepItem();
				item4.setTitle("代拍中");

				StepItem item5 = new StepItem();
				item5.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item5);
				statusItems.add(item6);

				statusIndex = 0;
			} else if ("0".equals(demandStatus) || "3".equals(demandStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("待审核");

				StepItem item2 = new StepItem();
				item2.setTitle("竞价中");

				StepItem item3 = new StepItem();
				item3.setTitle("待接单");

				StepItem item4 = new StepItem();
				item4.setTitle("代拍中");

				StepItem item5 = new StepItem();
				item5.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item5);
				statusItems.add(item6);

				statusIndex = 1;
			} else if ("8".equals(demandStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("待审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已竞价");

				StepItem item3 = new StepItem();
				item3.setTitle("待接单");

				StepItem item4 = new StepItem();
				item4.setTitle("代拍中");

				StepItem item5 = new StepItem();
				item5.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");
				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item5);
				statusItems.add(item6);

				statusIndex = 2;
			} else if ("1".equals(demandStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已竞价");

				StepItem item3 = new StepItem();
				item3.setTitle("已接单");

				StepItem item4 = new StepItem();
				item4.setTitle("代拍中");

				StepItem item5 = new StepItem();
				item5.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item5);
				statusItems.add(item6);

				statusIndex = 3;
			} else if ("4".equals(demandStatus)) {// 已完成
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已竞价");

				StepItem item3 = new StepItem();
				item3.setTitle("已接单");

				StepItem item4 = new StepItem();
				item4.setTitle("已代拍");

				StepItem item5 = new StepItem();
				item5.setTitle("未拍中");

				StepItem item6 = new StepItem();
				item6.setTitle("已完成");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item5);
				statusItems.add(item6);

				statusIndex = 8;
			} else if ("10".equals(demandStatus)) {
				StepItem item1 = new StepItem();
				item1.setTitle("已审核");

				StepItem item2 = new StepItem();
				item2.setTitle("已竞价");

				StepItem item3 = new StepItem();
				item3.setTitle("已接单");

				StepItem item4 = new StepItem();
				item4.setTitle("已拍中");

				StepItem item5 = new StepItem();
				item5.setTitle("待付款");

				StepItem item6 = new StepItem();
				item6.setTitle("待评价");

				statusItems.add(item1);
				statusItems.add(item2);
				statusItems.add(item3);
				statusItems.add(item4);
				statusItems.add(item5);
				statusItems.add(item6);

				statusIndex = 4;
			}
		}

		// Runs after either path has finished, so demandStatus "9" replaces whatever was built,
		// even a pay-status match. clear() is needed because the branch above may already have
		// filled the list. This branch adds five items and sets the index to 2.
		if ("9".equals(demandStatus)) {
			statusItems.clear();

			StepItem item1 = new StepItem();
			item1.setTitle("已审核");

			StepItem item2 = new StepItem();
			item2.setTitle("已接单");

			StepItem item3 = new StepItem();
			item3.setTitle("待续标");

			StepItem item4 = new StepItem();
			item4.setTitle("代拍中");

			StepItem item5 = new StepItem();
			item5.setTitle("待付款");

			StepItem item6 = new StepItem();
			item6.setTitle("待评价");

			statusItems.add(item1);
			statusItems.add(item2);
			statusItems.add(item3);
			statusItems.add(item4);
			statusItems.add(item5);

			statusIndex = 2;
		}
	}

	/**
	 * Safe to call whether or not the dialog exists or is showing. Both the success and the error
	 * callbacks call it.
	 */
	public void dismissProgress() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * Creates the dialog lazily only if initViews has not already done so. Because it can be
	 * cancelled, the user can close it while the request is still in flight, and the callbacks
	 * then find it not showing. VdsAgent is told about the dialog after show().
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the registration that onCreate added with addActivity.
		DSLApplication.getInstance().removeActivity(this);
		finish();
	}

	/**
	 * Must run after setContentView, because every findViewById call here depends on the inflated
	 * layout. It reads all five Intent extras before initStatusItems can use them.
	 */
	public void initViews() {
		intent = getIntent();
		demandId = intent.getStringExtra("demandid");
		orderId = intent.getStringExtra("orderid");
		demandStatus = intent.getStringExtra("demandStatus");
		payStatus = intent.getStringExtra("payStatus");
		orderType = intent.getStringExtra("ordertype");

		// Created here, so the lazy-creation branch in showProgress does not run on this path.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(true);

		traceList = new ArrayList<>();
		titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);
		backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
		titleText.setText(R.string.myneedorderdetail_follow_title);
		backLayout.setOnClickListener(this);

		imageShow = (ImageView) findViewById(R.id.img_show);
		recyclerShowLayout = (RelativeLayout) findViewById(R.id.recycer_show);
		listShowLayout = (LinearLayout) findViewById(R.id.liayout_show);
		jingText = (TextView) findViewById(R.id.text_jing);

		recyclerOne = (RecyclerView) findViewById(R.id.recycler_one);
		recyclerTwo = (RecyclerView) findViewById(R.id.recycler_two);

		// These three statuses never reach initStatusItems. orderStatusAdapter stays null and
		// recyclerOne gets no adapter; the step area is hidden and the text view shows one message
		// instead.
		if ("5".equals(demandStatus) || "6".equals(demandStatus) || "2".equals(demandStatus)) {// 超时、关闭或无人接单

			recyclerShowLayout.setVisibility(View.GONE);
			// Each setVisibility call is followed by a matching VdsAgent.onSetViewVisibility call
			// with the same value, and this pairing holds throughout the file.
			VdsAgent.onSetViewVisibility(recyclerShowLayout, View.GONE);
			listShowLayout.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(listShowLayout, View.VISIBLE);
			if ("5".equals(demandStatus)) {
				jingText.setText("团队接单超时");
			} else if ("6".equals(demandStatus)) {
				jingText.setText("订单已关闭");
			} else if ("2".equals(demandStatus)) {
				jingText.setText("无人接单");
			}
		} else {
			// Must come before the adapter is created, because the adapter takes statusItems and
			// statusIndex as they stand when it is constructed.
			initStatusItems();
			recyclerShowLayout.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(recyclerShowLayout, View.VISIBLE);
			listShowLayout.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(listShowLayout, View.GONE);
			orderStatusAdapter = new OrderStepAdapter(statusItems, this,statusIndex);
			LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
			linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
			recyclerOne.setLayoutManager(linearLayoutManager1);
			recyclerOne.setAdapter(orderStatusAdapter);
		}

		// Set up on both branches, so the trace list is fetched and shown even for the timeout,
		// closed and no-taker statuses.
		orderTraceAdapter = new MyNeedFollowAdapter(traceList, this);
		LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
		linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerTwo.setLayoutManager(linearLayoutManager2);
		recyclerTwo.setAdapter(orderTraceAdapter);

		// The dialog opens before the request starts; only the two callbacks in loadOrderTrace
		// close it.
		showProgress();
		loadOrderTrace();
	}

	/**
	 * Sends demandId, orderId as "orderNo" and AppState.token to ApiUrls.orderTraceListUrl.
	 * GsonRequest parses the reply into MyneedDetail_OrderTrace_Model and calls back with that
	 * model or with an error value. Each call sends a new request; nothing here stops two requests
	 * from running at once.
	 */
	public void loadOrderTrace() {
		Map<String, String> mapOrderTrace = new HashMap<>();
		mapOrderTrace.put("demandId", demandId);
		mapOrderTrace.put("orderNo", orderId);
		mapOrderTrace.put("token", AppState.token);

		Request gsonOrderTrace = new GsonRequest<MyneedDetail_OrderTrace_Model>(
				Request.Method.POST, ApiUrls.orderTraceListUrl, MyneedDetail_OrderTrace_Model.class, mapOrderTrace,
				new Response.Listener<MyneedDetail_OrderTrace_Model>() {
					@Override
					public void onResponse(MyneedDetail_OrderTrace_Model orderTracemodels) {
						dismissProgress();
						// The model is stored in the field first, because handleOrderTraceResponse
						// takes no argument and reads the field.
						orderTraceModel = orderTracemodels;
						handleOrderTraceResponse();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						dismissProgress();
						// ErrorMessages.getMessage turns the error value into toast text.
						// imageShow and traceList are left as they were on this path.
						ToastUtil.showShortToast(MyNeedOrderDetail_follow_Activity.this,ErrorMessages.getMessage(arg0, MyNeedOrderDetail_follow_Activity.this));
					}
				});
		gsonOrderTrace.setTag("tag");
		DSLApplication.getRequestQueue().add(gsonOrderTrace);
	}

	/**
	 * Must only run after orderTraceModel has been set, which the success callback ensures. On a
	 * "0000" code it expects getData() and getList() to be non-null, because addAll is called on
	 * the list directly.
	 */
	public void handleOrderTraceResponse() {
		if ("0000".equals(orderTraceModel.getErrorCode())) {
			// The list is cleared and refilled in place rather than replaced, because the adapter
			// holds this same instance. Without clear(), a second response would add its entries
			// after the old ones.
			traceList.clear();
			traceList.addAll(orderTraceModel.getData().getList());
			// On an empty list imageShow is shown, and only the non-empty branch calls
			// orderTraceAdapter.l().
			if (traceList.size() > 0) {
				imageShow.setVisibility(View.GONE);
				orderTraceAdapter.notifyDataSetChanged();
			} else {
				imageShow.setVisibility(View.VISIBLE);
			}
		} else {
			// Any code other than "0000", null included, shows imageShow and toasts the server's
			// error message. traceList keeps its earlier contents.
			imageShow.setVisibility(View.VISIBLE);
			ToastUtil.showShortToast(this, orderTraceModel.getErrorMsg());
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// The click is passed to VdsAgent before the view id is checked.
		VdsAgent.onClick(this, v);
		if (v.getId() == R.id.toorbar_layout_main_back) {
			MyNeedOrderDetail_follow_Activity.this.finish();
		}
	}

	/**
	 * The order matters: register with DSLApplication, inflate the layout, then call initViews,
	 * which needs the inflated views.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DSLApplication.getInstance().addActivity(this);
		setContentView(R.layout.myneedorderdetail_follow);
		initViews();
	}
}
