/*
 * Shows one bidding demand, lets the user enter a compensation amount, and submits that amount as
 * a competitive bid. initViews reads demandId from the intent, starts a one-second countdown,
 * shows a progress dialog and requests the demand details. The response goes into demandModel, and
 * bindDemandData copies its fields into string fields and views. endTime is the state shared with
 * countdownHandler, which decrements it on every tick. Tapping the bid button stores the input in
 * inputAmount and posts it; a "0000" reply opens a ConfirmDialog that leads back to MainActivity.
 * Both requests carry the tag "tag", so onDestroy can cancel them together with the timer.
 */
package com.teldevia.renrendaipai.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.model.ClapYourHandsModel;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 抢单确认界面
 */
public class ClapYourHandsActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout backLayout;
	private TextView titleView;
	private Button selectBankButton;

	/**
	 * Detail rows filled by bindDemandData; residualTimeView is also rewritten on every countdown
	 * tick.
	 */
	private TextView bondMoneyView,userNameView, priceView,paymentView, generationView,residualTimeView,singlePaymentView,paymentLimitView,argumentView;
	private ProgressBar progressBar;
	
	private Intent intent;
	private ClearEditText amountInput;

	/**
	 * Keeps at most two fraction digits and drops trailing zeros: 1200.50 formats as "1200.5" and
	 * 3000 as "3000". The "0.00元" fallback for an empty bond amount is a fixed string and does not
	 * come from this format.
	 */
	private DecimalFormat moneyFormat = new DecimalFormat ("###################.##");
	//竞标输入结果
	private ZhuCeModel submitResult;
	//竞标详情
	private ClapYourHandsModel demandModel=null;

	/**
	 * Created lazily by showLoading and reused; hideLoading dismisses it only while it is showing.
	 */
	private ProgressDialog loadingDialog=null;
	private AnimatedLoadingDialog competeDialog=null;
	
	/**
	 * Comes from the "demandId" intent extra and is sent with both the detail request and the bid;
	 * it stays null if the extra is absent.
	 */
	private String demandId=null;
	/**
	 * Filled by bindDemandData from demandModel.getData(), except inputAmount, which is set only
	 * when the bid button is tapped. endTime holds the remaining seconds as a whole-number string,
	 * and the countdown rewrites it in place.
	 */
	private String realName=null,demandAmount=null,compensateAmount=null,inputAmount=null,demandTimes=null,endTime=null,managementAmount=null;

	/*
	* 定时更新【竞价剩余时间】
	* */
	private Timer timer=new Timer();

	/**
	 * Runs on the Timer's background thread, so it only posts a message and leaves the view
	 * updates to countdownHandler.
	 */
	private TimerTask pollTask;
	/**
	 * Field initialisers run when the activity is constructed on the main thread, so this Handler
	 * delivers on the UI thread and can safely touch residualTimeView.
	 */
	@SuppressLint("HandlerLeak")
	private Handler countdownHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// 2: 每秒倒计时
			if (msg.what == 2) {
				// endTime is null until the details arrive, so early ticks show "竞价结束". After it
				// is loaded as "3600", ticks give 3599, 3598 and so on. At "0" the check
				// fails; from then on every tick takes the else
				// branch. Long.valueOf needs a whole-number string here.
				if (!TextUtils.isEmpty(endTime) && Double.valueOf(endTime)>0) {
					endTime = String.valueOf(Long.valueOf(endTime)-1);
					residualTimeView.setText(DateUtils.formatRemainingTime(Long.valueOf(endTime)));
				}else {
					residualTimeView.setText("竞价结束");
					return;
				}
			}
		}
	};
	/**
	 * Opened only after a "0000" bid result. Both buttons dismiss the dialog, set
	 * AppState.mainTab, start MainActivity and finish this screen.
	 */
	private void showResultDialog(){
		final ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.show();
		dialog.setContent("竞价剩余时间<font color='#e7161c'>24小时之内</font><br><br>竞价可由用户随时终止，请留意系统消息，及时支付保证金。")
		.setTitle("接单成功")
		.setButton1Text("我的账户")
		.setButton2Text("首页");
		
		// The first listener sets mainTab to 4 and the second sets it to 1; apart from that
		// the two do the same thing.
		dialog.setButtonListeners(new DialogClickListener() {
			
			@Override
			public void onClick() {
				dialog.dismiss();
				Intent intent=new Intent(ClapYourHandsActivity.this, MainActivity.class);
				AppState.mainTab=4;
				startActivity(intent);
				finish();
				
			}
		}, new DialogClickListener() {
			
			@Override
			public void onClick() {
				dialog.dismiss();
				Intent intent=new Intent(ClapYourHandsActivity.this, MainActivity.class);
				AppState.mainTab=1;
				startActivity(intent);
				finish();
			}
		});
	
		
	}
	/**********************抢单提交结果*************************/
	public void handleSubmitResult() {
		// "0000" is the success code for both responses on this screen. Any other code shows the
		// server's errorMsg as a toast and keeps the screen open, so the user can bid again.
		if ("0000".equals(submitResult.getErrorCode())) {
			showResultDialog();
		}else {
			ToastUtil.showShortToast(this, submitResult.getErrorMsg());
		}
	}
	/***********************抢单详情****************************/
	public void handleDemandResult() {
		// On failure the detail views keep their layout defaults, and the countdown keeps showing
		// "竞价结束" because endTime stays null.
		if ("0000".equals(demandModel.getErrorCode())) {
			bindDemandData();
		}else {
			ToastUtil.showShortToast(this, demandModel.getErrorMsg());
		}
	}
	/**********************绑定数据*****************************/
	public void bindDemandData() {
		// Assumes getData() is non-null whenever the error code is "0000".
		realName=demandModel.getData().getRealName();
		demandAmount=demandModel.getData().getDemandAmount();
		compensateAmount=demandModel.getData().getCompensateAmount();
		demandTimes=demandModel.getData().getDemandTimes();
		// Assigning endTime here also restarts the running countdown: the next tick decrements
		// from this value.
		endTime=demandModel.getData().getCompetitiveEndTime();
		managementAmount = demandModel.getData().getManagementAmount();
		userNameView.setText(realName);
		generationView.setText(demandTimes+"次");
		if (!TextUtils.isEmpty(managementAmount)) {
			bondMoneyView.setText(moneyFormat.format(Double.valueOf(managementAmount))+"元");
		}else {
			bondMoneyView.setText("0.00元");
		}
		if (!TextUtils.isEmpty(demandAmount)) {
			priceView.setText(moneyFormat.format(Double.valueOf(demandAmount))+"元");
		}else {
			priceView.setText("暂无");
		}
		if (!TextUtils.isEmpty(compensateAmount)) {
			paymentView.setText(moneyFormat.format(Double.parseDouble(compensateAmount))+"元");
			// The per-payment amount is compensateAmount / demandTimes, so "1200" over "3" gives
			// 400, shown as "400元". demandTimes must parse as a number when compensateAmount is
			// present.
			singlePaymentView.setText(moneyFormat.format(Double.valueOf(compensateAmount)/Double.valueOf(demandTimes))+"元");
			paymentLimitView.setText(moneyFormat.format(Double.parseDouble(compensateAmount))+"元");
		}else {
			paymentView.setText("暂无");
		}
		// Like the tick handler, this check treats "0" as already ended.
		if (!TextUtils.isEmpty(endTime) && Double.valueOf(endTime)>0) {
			residualTimeView.setText(DateUtils.formatRemainingTime(Long.valueOf(endTime)));
		}else {
			residualTimeView.setText("竞价结束");
		}
		
		
	}
	/*********************关闭加载提示*********************/
		public void hideLoading() {
			if (loadingDialog!=null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	
		/*********************加载竞标提示*****************/
		public void showCompeteDialog() {
			// Built once and reused; the back key can cancel it, but a tap outside cannot.
			if (competeDialog==null) {
				competeDialog=new AnimatedLoadingDialog(this);
				competeDialog.setCanceledOnTouchOutside(false);
				competeDialog.setCancelable(true);
			}
			competeDialog.show();
			VdsAgent.showDialog(competeDialog);
		}
		
		/*********************加载提示*****************/
		public void showLoading() {
			if (loadingDialog==null) {
				loadingDialog=new ProgressDialog(this);
				loadingDialog.setMessage("加载中...");
				loadingDialog.setCancelable(true);
			}
			loadingDialog.show();
			VdsAgent.showDialog(loadingDialog);
		}
		
		/***********************隐藏等待窗口************************/
		public void hideCompeteDialog() {
			if (competeDialog!=null) {
				competeDialog.dismiss();
			}
		}
		/**
		 * Must run after setContentView, because every lookup below needs the inflated layout. The
		 * countdown starts before the request, and its ticks show "竞价结束" until the details fill
		 * endTime.
		 */
		public void initViews(){
			intent=getIntent();
			demandId=intent.getStringExtra("demandId");
			backLayout=(LinearLayout) this.findViewById(R.id.toorbar_layout_main_back);
			titleView=(TextView) this.findViewById(R.id.toorbar_txt_main_title);
			progressBar = (ProgressBar) this.findViewById(R.id.progressbar);
			titleView.setText(R.string.clapyourhands_confirm_title);
			amountInput=(ClearEditText) this.findViewById(R.id.clapyourhand_edittext);
			selectBankButton=(Button) this.findViewById(R.id.clapyouhannds_selectbank_btn);
			userNameView=(TextView) this.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_username);
			priceView=(TextView) this.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_prices);
			paymentView=(TextView) this.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_payment);
			generationView=(TextView) this.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_generation);
			residualTimeView=(TextView) this.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_residual_time);
			singlePaymentView=(TextView) this.findViewById(R.id.clap_txt_single_payment);
			paymentLimitView=(TextView) this.findViewById(R.id.clap_txt_payment_limit);
			bondMoneyView=(TextView) this.findViewById(R.id.clap_txt_bondmoney);
			argumentView=(TextView)findViewById(R.id.regist_argument);
			selectBankButton.setOnClickListener(this);
			backLayout.setOnClickListener(this);
			argumentView.setOnClickListener(this);
			//显示倒计时
			startCountdown();
			//加载中提示
			showLoading();
			//加载详情
			loadDemand();
		}
		/**********************循环更新倒计时****************************/
		public void startCountdown() {
			pollTask = new TimerTask() {

				@Override
				public void run() {
					Message msg = Message.obtain();
					msg.what = 2;
					countdownHandler.sendMessage(msg);
				}
			};
			// First tick after one second, then one every second until onDestroy cancels the
			// Timer.
			timer.schedule(pollTask, 1000, 1000);
		}
		/************************抢单详情请求********************/
		public void loadDemand() {
			Map<String, String> params =new  HashMap<String, String>();
			params.put("demandId", demandId);
			params.put("token", AppState.token);
			
			Request request=new GsonRequest<ClapYourHandsModel>(Request.Method.POST, ApiUrls.getCompetitiveUrl, ClapYourHandsModel.class, params, new Response.Listener<ClapYourHandsModel>() {

				@Override
				public void onResponse(ClapYourHandsModel response) {
					hideLoading();
					demandModel=response;
					handleDemandResult();
					
				}
				
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
				hideLoading();
				ToastUtil.showShortToast(ClapYourHandsActivity.this, ErrorMessages.getMessage(error, ClapYourHandsActivity.this));
					
				}
			});
			// Shares its tag with submitCompete, so a single cancelAll("tag") in onDestroy drops
			// both requests.
			request.setTag("tag");
			DSLApplication.getRequestQueue().add(request);
		}
		/*******************提交竞标数据************************/
		public void submitCompete() {
			Map<String, String> params=new HashMap<String, String>();
			params.put("demandId",demandId);
			// inputAmount is the raw text of the input field; the click handler only checks that
			// it is non-empty.
			params.put("compensateAmount",inputAmount);
			params.put("token",AppState.token);
			// Every bid request sends this fixed "reSubmit" value.
			params.put("reSubmit","doCompetitive");
			
			Request request=new GsonRequest<ZhuCeModel>(Request.Method.POST, ApiUrls.doCompetitiveUrl, ZhuCeModel.class, params, new Response.Listener<ZhuCeModel>() {

				@Override
				public void onResponse(ZhuCeModel response) {
					hideCompeteDialog();
					submitResult=response;
					handleSubmitResult();
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					hideCompeteDialog();
					ToastUtil.showShortToast(ClapYourHandsActivity.this, ErrorMessages.getMessage(error, ClapYourHandsActivity.this));
				}
			});
			request.setTag("tag");
			DSLApplication.getRequestQueue().add(request);
		}
	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		switch (view.getId()) {
		case R.id.toorbar_layout_main_back:
			finish();
			break;
		case R.id.clapyouhannds_selectbank_btn:
			// An empty amount shakes the field and shows a toast, and no request is sent.
			if (TextUtils.isEmpty(amountInput.getText())) {
				amountInput.shake();
				ToastUtil.showShortToast(ClapYourHandsActivity.this, "请输入赔付金额");
				return;
			}
			inputAmount =amountInput.getText().toString();
			// The dialog is shown before the request, and both callbacks hide it again.
			showCompeteDialog();
			//提交竞价详情
			submitCompete();
			
			break;
		case R.id.regist_argument:
			// Opens ArgumentActivity with argument_code 1.
			intent=new Intent(this, ArgumentActivity.class);
			intent.putExtra("argument_code", 1);
			startActivity(intent);
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity in the application's list; onDestroy removes it again.
		DSLApplication.getInstance().addActivity(this);
		setContentView(R.layout.clapyourhandsactivity);
		initViews();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling pending Volley requests stops their callbacks from updating the views of a
		// destroyed activity.
		DSLApplication.getRequestQueue().cancelAll("tag");
		// Cancelling stops all further ticks; a cancelled Timer cannot schedule new tasks.
		if (timer!=null) {
			timer.cancel();
		}
		
		DSLApplication.getInstance().removeActivity(this);
		finish();
	}

}
