/*
 * Lists bank entries tied to the current session token and hands the picked one back to the
 * caller. onCreate wires the toolbar back button and builds SelectBankAdapter over banks. It then
 * shows the progress dialog and calls loadBankList, which posts the token held in AppState to the
 * bank list URL. The response is stored in model, and refreshBankList copies its data into banks.
 * A tap copies six values from that row into fields, posts them as one BankSelectedEvent on the
 * default EventBus and finishes. onDestroy cancels requests under the shared tag.
 */
package com.teldevia.renrendaipai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.SelectBankAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.BankSelectedEvent;
import com.teldevia.renrendaipai.model.SelectOrderBankModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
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
import java.util.Map;

public class SelectOpenBank_OrderActivity extends BaseActivity implements
		View.OnClickListener {
	private SelectBankAdapter adapter;

	private LinearLayout backLayout;
	private TextView titleText;
	private ListView bankListView;
	private ArrayList<SelectOrderBankModel.data> banks;
	private ProgressDialog progressDialog;

	/**
	 * These hold the values of the last tapped row. They are filled in onItemClick just before
	 * being posted.
	 */
	private String bankId; 
	private String bankCode; 
	private String bankName;
	private String cardNo;
	private String onceLimit;
	private String payChannels;

	/**
	 * Does nothing when the dialog is null or not showing, so both callbacks can call it
	 * unconditionally.
	 */
	public void dismissDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void showDialog() {
		// Creates the dialog lazily. onCreate already builds one, so this branch only runs if the
		// field is null.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("加载中...");
			progressDialog.setCancelable(true);
		}
		progressDialog.show();
		VdsAgent.showDialog(progressDialog);
	}

	private SelectOrderBankModel model;

	public void loadBankList() {
		// The session token is the only form parameter. A null token still puts the key into the
		// HashMap, with a null value.
		Map<String, String> params = new HashMap<String, String>();
		String token = AppState.token;
		params.put("token", token);
		Request request = new GsonRequest<SelectOrderBankModel>(Request.Method.POST,
				ApiUrls.bankListUrl, SelectOrderBankModel.class, params,
				new Response.Listener<SelectOrderBankModel>() {
					public void onResponse(SelectOrderBankModel response) {
						dismissDialog();
						// The reply is stored in a field because refreshBankList reads it from
						// model rather than from an argument.
						model = response;
						refreshBankList();
					}
				}, new Response.ErrorListener() {

					public void onErrorResponse(VolleyError response) {
						dismissDialog();
						ToastUtil.showShortToast(SelectOpenBank_OrderActivity.this,ErrorMessages.getMessage(response, SelectOpenBank_OrderActivity.this));
					}
				});
		// Tagged so onDestroy can cancel it. The plain bank screen uses the same tag string.
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}

	public void refreshBankList() {
		// Calls equals on the returned code itself, so getErrorCode must not return null here. Any
		// code other than "0000" shows the server's message.
		if (model.getErrorCode().equals("0000")) {
			banks.clear();
			banks.addAll(model.getData());
			// Notifies even when the new list is empty, so a cleared result shows as an empty
			// list.
			adapter.notifyDataSetChanged();
		} else {
			ToastUtil.showShortToast(this, model.getErrorMsg());
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		// The whole toolbar back layout is the click target. Any other id falls to default and is
		// ignored.
		case R.id.toorbar_layout_main_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DSLApplication.getInstance().addActivity(this);
		setContentView(R.layout.order_select_openbank);
		banks = new ArrayList<SelectOrderBankModel.data>();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(true);
		adapter = new SelectBankAdapter(banks,
				SelectOpenBank_OrderActivity.this);
		backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
		titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);
		// The title text comes from a string resource rather than the layout.
		titleText.setText(getResources().getString(R.string.mybank_title));

		backLayout.setOnClickListener(this);
		bankListView = (ListView) findViewById(R.id.mybank_listviiew);
		bankListView.setAdapter(adapter);
		bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Instrumented
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						VdsAgent.onItemClick(this, parent, view, position, id);
						// Each value is read from the same row, using position as an index into
						// banks.
						bankId = banks.get(position).getId();
						bankCode = banks.get(position).getBankCode();
						bankName = banks.get(position).getBankName();
						cardNo = banks.get(position).getCardNo();
						onceLimit = banks.get(position).getOnceLimit();
						payChannels = banks.get(position).getPayChannels();
						// Subscribers receive the values in this order: id, code, name, card
						// number, onceLimit and pay channels. The screen then closes.
						EventBus.getDefault().post(new BankSelectedEvent(bankId, bankCode, bankName, cardNo, onceLimit, payChannels));
						finish();
					}
				});

		showDialog();
		loadBankList();

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels every queued request tagged "tag", so neither listener runs after this activity
		// is destroyed.
		DSLApplication.getRequestQueue().cancelAll("tag");
		DSLApplication.getInstance().removeActivity(this);
		finish();
	}

}
