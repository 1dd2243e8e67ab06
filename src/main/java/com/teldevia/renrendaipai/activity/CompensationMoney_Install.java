/*
 * Shows the user's default account for compensation payouts and offers ways to add or change it.
 * Each onStart shows a progress dialog and posts the token to defaultPayAccountUrl. bindAccount
 * then switches between a "no account" state with add-bank and add-alipay entries and an account
 * card with an update entry. Because the load runs in onStart, coming back from the add or update
 * screens refreshes the card; a WinbackState event with isWinBack true reloads it as well. Every
 * navigation click requires a non-empty AppState.phoneNumber and otherwise opens
 * VerificationPhoneActivity.
 */
package com.teldevia.renrendaipai.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.WinbackState;
import com.teldevia.renrendaipai.model.CompensationMoney_Install_Model;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class CompensationMoney_Install extends BaseActivity implements View.OnClickListener{
	private Intent intent;
	private TextView titleView,nameView,phoneCardView;
	private ImageView editView,bankLogoView;
	private LinearLayout backLayout;
	/**
	 * 没有储蓄卡
	 */
	private RelativeLayout noPromptLayout,addBankLayout,addAlipayLayout;
	/**
	 * Visible only when an account is present; it opens CompensationMoney_Update.
	 */
	private RelativeLayout updateLayout;
	@BindView(R.id.txt_tip)
	TextView txt_tip;
	@BindView(R.id.bank_type)
	TextView bank_type;
	@BindView(R.id.img_bg)
	ImageView img_bg;
	@BindView(R.id.layout_haveprompt)
	LinearLayout layout_haveprompt;

	/**
	 * account
	 */
	private CompensationMoney_Install_Model accountModel;
	/**
	 * Set from the loaded account and passed as the "accountId" extra by the edit icon; it stays
	 * "" until an account is bound.
	 */
	private String accountId="";
	private ProgressDialog loadingDialog=null;
	/**
	 * Called from both request callbacks, so the dialog closes whether the load succeeds or fails.
	 */
	public void hideLoading() {
		if (loadingDialog!=null) {
			loadingDialog.dismiss();
		}
	}
	
	public void initViews() {
		// Registers for onEventMainThread(WinbackState); onDestroy unregisters it.
		EventBus.getDefault().register(this);
		titleView=(TextView) this.findViewById(R.id.toorbar_txt_main_title);
		backLayout=(LinearLayout) this.findViewById(R.id.toorbar_layout_main_back);
		titleView.setText(R.string.title_compensionmoney_install);
		editView=(ImageView) this.findViewById(R.id.compension_edit);
		bankLogoView=(ImageView) this.findViewById(R.id.compension_img);
		nameView=(TextView) this.findViewById(R.id.compension_name);
		phoneCardView=(TextView) this.findViewById(R.id.compension_phone_card);
		
		noPromptLayout=(RelativeLayout) this.findViewById(R.id.layout_noprompt);
		addBankLayout=(RelativeLayout) this.findViewById(R.id.lay_addbankold);
		addAlipayLayout=(RelativeLayout) this.findViewById(R.id.lay_addalipay);
		updateLayout=(RelativeLayout) this.findViewById(R.id.lay_update_compensionmoney);

		// txt_tip is already set here because ButterKnife.bind runs before initViews in onCreate.
		txt_tip.setText(Html.fromHtml("<font color='#e7161c'>*</font> 每月的赔付金将会打到此账户,如需更改赔付金账户请在当月拍牌前更改"));
		
		editView.setOnClickListener(this);
		addBankLayout.setOnClickListener(this);
		addAlipayLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}
	/*************************账号请求*****************************/
	public void loadAccount() {
		Map<String, String> params =new HashMap<String, String>();
		params.put("token", AppState.token);

		// The request is tagged "tag", so onDestroy's cancelAll drops it if the screen closes
		// before a reply arrives.
		Request request=new GsonRequest<CompensationMoney_Install_Model>(Request.Method.POST, ApiUrls.defaultPayAccountUrl, CompensationMoney_Install_Model.class, params, new Response.Listener<CompensationMoney_Install_Model>() {

			@Override
			public void onResponse(CompensationMoney_Install_Model response) {
				hideLoading();
				accountModel=response;
				bindAccount();
			}
			
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				hideLoading();
				ToastUtil.showShortToast(CompensationMoney_Install.this, ErrorMessages.getMessage(error, CompensationMoney_Install.this));
			}
		});
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}
	
	/*********************加载提示*****************/
	public void showLoading() {
		// Created once. Since onStart calls this every time the screen becomes visible, the same
		// dialog is shown again on each return.
		if (loadingDialog==null) {
			loadingDialog=new ProgressDialog(this);
			loadingDialog.setMessage("加载中...");
		}
		loadingDialog.show();
		VdsAgent.showDialog(loadingDialog);
	}
	/******************绑定账户数据************************/
	public void bindAccount() {
		if ("0000".equals(accountModel.getErrorCode())) {
			// With no data, both add entries are shown and the account card and update entry are
			// hidden. The else branch does the reverse and fills the card.
			if (accountModel.getData() == null || "".equals(accountModel.getData())) {
				noPromptLayout.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(noPromptLayout, View.VISIBLE);
				layout_haveprompt.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(layout_haveprompt, View.GONE);
				updateLayout.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(updateLayout, View.GONE);
				addBankLayout.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(addBankLayout, View.VISIBLE);
				addAlipayLayout.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(addAlipayLayout, View.VISIBLE);
				
			}else {
				noPromptLayout.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(noPromptLayout, View.GONE);
				layout_haveprompt.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(layout_haveprompt, View.VISIBLE);
				updateLayout.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(updateLayout, View.VISIBLE);
				addBankLayout.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(addBankLayout, View.GONE);
				addAlipayLayout.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(addAlipayLayout, View.GONE);
				nameView.setText(accountModel.getData().getName());
				String type = accountModel.getData().getType();
				String accountCode = accountModel.getData().getAccountCode();
				accountId = accountModel.getData().getAccountId();
				// The code "ALIPAY" uses local drawables and a plain background. Any other
				// accountCode is treated as a bank code and becomes part of the image file names,
				// so code X loads X.png as the logo and bg-X.png as the card background.
				if ("ALIPAY".equals(accountCode)){
					img_bg.setVisibility(View.GONE);
					layout_haveprompt.setBackground(getResources().getDrawable(R.drawable.bank_editext_style));
					bank_type.setText("支付宝");
					bankLogoView.setImageDrawable(getResources().getDrawable(R.mipmap.alipay_circle));
				} else {
					img_bg.setVisibility(View.VISIBLE);
					layout_haveprompt.setBackground(null);
					bank_type.setText("储蓄卡");
					Glide.with(this).load("https://m.app.example//static/img/bank/" + accountCode + ".png")
							.skipMemoryCache(true).into(bankLogoView);
					Glide.with(this).load("https://m.app.example//static/img/bank/bg-" + accountCode + ".png")
							.skipMemoryCache(true).into(img_bg);
				}
				// Type "1" shows the full account and the edit icon; type "100" hides the edit
				// icon and shows only the stored part after a masked prefix. Any other type leaves
				// both views as the previous bind left them.
				if ("1".equals(type)){
					editView.setVisibility(View.VISIBLE);
					phoneCardView.setText(accountModel.getData().getAccount());

				}else if ("100".equals(type)){
					editView.setVisibility(View.GONE);
					phoneCardView.setText("**** **** **** "+accountModel.getData().getAccount());
				}


			}

		}else {
			ToastUtil.showShortToast(CompensationMoney_Install.this, accountModel.getErrorMsg());
		}
		
		
	}
	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		switch (view.getId()) {
		case R.id.toorbar_layout_main_back:
			finish();
			break;
		case R.id.lay_addbankold:
			// Each case repeats the same phone check; without a number, the user is sent to phone
			// verification instead of the chosen screen.
			if (!"".equals(AppState.phoneNumber) && AppState.phoneNumber!= null) {
				intent=new Intent(this,AddbankcardActivity.class);
				// AppState.loginCount is set to 3 only on the add-bank path, just before
				// AddbankcardActivity opens.
				AppState.loginCount=3;
				startActivity(intent);
			} else {
				startActivity(new Intent(this,VerificationPhoneActivity.class));
			}
			break;
		case R.id.lay_addalipay:
			if (!"".equals(AppState.phoneNumber) && AppState.phoneNumber!= null) {
				intent=new Intent(this,AddAlipayActivity.class);
				startActivity(intent);
			} else {
				startActivity(new Intent(this,VerificationPhoneActivity.class));
			}
			break;
		case R.id.lay_update_compensionmoney:
			if (!"".equals(AppState.phoneNumber) && AppState.phoneNumber!= null) {
				intent=new Intent(this,CompensationMoney_Update.class);
				startActivity(intent);
			} else {
				startActivity(new Intent(this,VerificationPhoneActivity.class));
			}
			break;
		case R.id.compension_edit:
			if (!"".equals(AppState.phoneNumber) && AppState.phoneNumber!= null) {
				intent=new Intent(this,AddAlipayActivity.class);
				intent.putExtra("accountId",accountId);
				// The edit icon reuses AddAlipayActivity, passing the current accountId with type
				// 2.
				intent.putExtra("type",2);
				startActivity(intent);
			} else {
				startActivity(new Intent(this,VerificationPhoneActivity.class));
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compensationoney_install);
		ButterKnife.bind(this);
		DSLApplication.getInstance().addActivity(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the EventBus subscriber registered in initViews.
		EventBus.getDefault().unregister(this);
		DSLApplication.getRequestQueue().cancelAll("tag");
		hideLoading();
		DSLApplication.getInstance().removeActivity(this);
		finish();
	}
	
	public void onEventMainThread(WinbackState message) {
		// Reloads as onStart does: shows the dialog and requests the account again.
		if (Boolean.valueOf(message.isWinBack())) {
			showLoading();
			loadAccount();
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		showLoading();
		loadAccount();
	}
}
