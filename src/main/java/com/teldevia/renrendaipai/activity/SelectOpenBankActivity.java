/*
 * Shows a list of banks fetched from the server and reports the one the user taps. onCreate builds
 * the adapter over the banks list, shows the progress dialog and starts loadBankList. The Volley
 * callback closes the dialog, stores the reply in model, and refreshBankList copies its data into
 * banks. A tap posts a BankInfo event with the chosen bank's code and name on the default EventBus
 * and closes the screen. onDestroy cancels requests still queued under the shared tag.
 */
package com.teldevia.renrendaipai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.BankListAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.BankInfo;
import com.teldevia.renrendaipai.model.SelectOpenBankModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class SelectOpenBankActivity extends BaseActivity implements View.OnClickListener {
	
	private ImageView goBackImage;
	private TextView backText;
	private BankListAdapter adapter;
	private ListView bankListView;
	private ArrayList<SelectOpenBankModel.data> banks;
	private ProgressDialog progressDialog;
	/**
	 * Does nothing when the dialog is null or already hidden, so both request callbacks can call
	 * it without checking first.
	 */
	public void dismissDialog(){
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
	public void showDialog(){
		// Builds the dialog only when it is missing. onCreate already creates one, so normally
		// this just shows it.
		if(progressDialog == null){
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("加载中...");
			progressDialog.setCancelable(true);
		}
		progressDialog.show();
		VdsAgent.showDialog(progressDialog);
	}
	private SelectOpenBankModel model;
	public void loadBankList() {
		// Sends a POST with a null params map and parses the reply into SelectOpenBankModel.
		Request request = new GsonRequest<SelectOpenBankModel>(Request.Method.POST,
				ApiUrls.queryBankUrl, SelectOpenBankModel.class, null,
				new Response.Listener<SelectOpenBankModel>() {
					public void onResponse(SelectOpenBankModel response) {
						dismissDialog();
						// The reply is kept in a field because refreshBankList reads it from there
						// instead of taking it as an argument.
						model = response;
						refreshBankList();
					}
				}, new Response.ErrorListener() {

					public void onErrorResponse(VolleyError response) {
						dismissDialog();
						ToastUtil.showShortToast(SelectOpenBankActivity.this, ErrorMessages.getMessage(response, SelectOpenBankActivity.this));
					}
				});
		// The tag lets onDestroy cancel this request. The order-bank screen uses the same tag
		// string.
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}

	public void refreshBankList() {
		// Only the "0000" code fills the list. Comparing from the literal side sends a null code
		// to the error toast instead of throwing.
		if ("0000".equals(model.getErrorCode())) {
			// Clearing first means a repeated load replaces the rows instead of appending
			// duplicates.
			banks.clear();
			banks.addAll(model.getData());
			if (banks.size() > 0) {
				adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtil.showShortToast(this, model.getErrorMsg());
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
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DSLApplication.getInstance().addActivity(this);
		setContentView(R.layout.select_openbank);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(true);
		banks = new ArrayList<SelectOpenBankModel.data>();
		adapter = new BankListAdapter(banks, SelectOpenBankActivity.this);
		goBackImage = (ImageView) findViewById(R.id.mybank_img_goback);
		backText = (TextView) findViewById(R.id.mybank_txt_goback);
		goBackImage.setOnClickListener(this);
		backText.setOnClickListener(this);
		bankListView = (ListView) findViewById(R.id.open_bank_listviiew);
		bankListView.setAdapter(adapter);
		bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// Uses position as an index into banks. Whatever is subscribed to BankInfo
				// receives the code and name before this screen closes.
				EventBus.getDefault().post(new BankInfo(banks.get(position).getBankCode(), banks.get(position).getBankName()));
				finish();
			}
		});
		showDialog();
		loadBankList();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels every queued request tagged "tag", so no response callback runs against this
		// finished activity.
		DSLApplication.getRequestQueue().cancelAll("tag");
		DSLApplication.getInstance().removeActivity(this);
		finish();
	}

}
