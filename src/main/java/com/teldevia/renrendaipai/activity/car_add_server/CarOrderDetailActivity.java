/*
 * Shows an order's payable amount and lets the user pay it by bank card, Alipay or WeChat,
 * optionally after applying a coupon. onCreate runs initViews, which reads orderNo, paymoney and
 * isshow_coupon from the launching intent and starts loadOrderCount. onStart then calls
 * loadBankList every time the screen becomes visible. submitPayment picks a channel from whichever
 * checkbox is checked: the bank path ends in resultHandler, the Alipay path in payResultHandler,
 * and the WeChat path in fillPayRequest. Coupon choices, chosen cards and payment codes come back
 * as EventBus events, which change the shared couponNo, bank fields and displayed totals that
 * later payment requests read.
 */
package com.teldevia.renrendaipai.activity.car_add_server;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.AddbankcardActivity;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.Mycoupon_Select_Activity;
import com.teldevia.renrendaipai.adapter.SelectBankAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.BankSelectedEvent;
import com.teldevia.renrendaipai.event.CodeNumber;
import com.teldevia.renrendaipai.event.CouponInfo;
import com.teldevia.renrendaipai.model.AnnouncementModel;
import com.teldevia.renrendaipai.model.MycountByOrderNo;
import com.teldevia.renrendaipai.model.Mycoupon_Count;
import com.teldevia.renrendaipai.model.PayResult;
import com.teldevia.renrendaipai.model.PayWXModel;
import com.teldevia.renrendaipai.model.PayaliPayModel;
import com.teldevia.renrendaipai.model.SelectOrderBankModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.pay.sdk.utils.BankPayTask;
import com.teldevia.renrendaipai.pay.JsonUtils;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.teldevia.renrendaipai.widget.popup.ChannelPayer;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.widget.popup.callback.PayCallbackHelper;
import com.teldevia.renrendaipai.widget.popup.payer.DefaultChannelPayer;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单详情
 */
public class CarOrderDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Filled by requestWeChatPayInfo and read by fillPayRequest; it carries the prepay fields
	 * copied into payReq.
	 */
	private PayWXModel payWxModel;
	/**
	 * Created while the activity is constructed on the main thread, so its messages run there; it
	 * receives the result map that alipayRunnable posts from its worker thread.
	 */
	Handler payResultHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			PayResult payResult;
			String resultInfo;
			String resultStatus;
			switch (msg.what) {
				// 6 is the what value alipayRunnable uses; messages with any other what are
				// ignored.
				case 6: {
					@SuppressWarnings("unchecked")
					Map<String, String> result = (Map<String, String>) msg.obj;
					payResult = new PayResult(result);
					// 支付宝返回此次支付结果
					resultInfo = payResult.getResult();
					resultStatus = payResult.getResultStatus();
					// Only status 9000 closes the screen. 8000 leaves it open with a
					// still-confirming message. Every other status, including an empty one, shows
					// the failure toast with the raw status appended.
					if (TextUtils.equals(resultStatus, "9000")) {
						ToastUtil.showShortToast(CarOrderDetailActivity.this, "支付成功");
						finish();
					} else if (TextUtils.equals(resultStatus, "8000")) {
						ToastUtil.showShortToast(CarOrderDetailActivity.this, "支付结果确认中");
					} else {
						// 判断resultStatus 为非"9000"则代表可能支付失败
						ToastUtil.showShortToast(CarOrderDetailActivity.this, "支付失败" + resultStatus);
					}
				}
				break;
			}
		}

	};
	/**
	 * Response of verifySmsCode, read afterwards by handleVerifyResult.
	 */
	private AnnouncementModel announcementModel;
	// 公告数据模型类
	private String bankCode;
	// 银行编码
	private String bankName;
	// 银行名称
	private String bankCardNo; // 银行卡号
	/**
	 * The bank fields below are set together from a tapped list row, from the first row, or from a
	 * BankSelectedEvent. requestBankPay sends only bankAccountId, and submitPayment refuses the
	 * card path while it is empty.
	 */
	private String bankAccountId;
	// 银行账户ID
	private String orderNo;
	// 订单号
	private String payMoney = "0.00";
	// 支付金额
	private String onceLimit;
	// 单笔限额
	private AnimatedLoadingDialog loadingDialog = null;
	private RelativeLayout rootLayout;
	private CheckBox bankRadio, weixinRadio, alipayRadio;
	private RelativeLayout bankBottomLayout, bankTopLayout, bindBankLayout,
			alipayLayout, weixinLayout;
	private Button submitButton, getCodeButton;
	private ProgressDialog progressDialog;
	private TextView totalMoneyText, bankNameText, bankCardText,
			onceLimitText, endMoneyText;
	private TextView titleText, resetPayText;
	private ImageView bankIcon;
	private LinearLayout backLayout, dowLayout;
	private EditText smsCodeEdit;
	/**
	 * Copied from smsCodeEdit in submitSmsCode and sent as validateCode by verifySmsCode.
	 */
	private String smsCode = null;
	// 短信验证码
	private PopupWindow bankPopup, smsPopup;
	private View bankPopupView, smsPopupView, bankFooterView;
	private ListView bankListView;
	private SelectBankAdapter bankAdapter;
	private Intent intent;
	private SmsCountDownTimer smsTimer;
	private String payChannels = "";// 支付渠道

	/**
	 * Shared by the Alipay and bank paths; each response replaces it before alipayRunnable or
	 * startBankPay reads getData().getOrderInfo().
	 */
	private PayaliPayModel payAliModel; // 支付宝和银行卡支付模型对象

	/**
	 * couponNo is sent with every payment request, and couponAmount is subtracted from payMoney
	 * for the displayed total. They start as an empty coupon number and an amount of 0.
	 */
	private String couponAmount = "0";
	private String couponThreshold = "";
	private String couponNo = "";
	/**
	 * Static, so it is shared by every instance of it; initViews sets it back to -1. -1 arrives
	 * in a CouponInfo event when no coupon is chosen, and -2 marks a coupon already bound to the
	 * order. The value is passed to the coupon picker as selectItem.
	 */
	private static int couponSelectIndex = -1;
	/**
	 * Copied from the isshow_coupon extra. Only the exact string true shows the coupon row and
	 * lets loadCouponCount send its request; a missing extra leaves null, which counts as false.
	 */
	private String isShowCoupon = "false";
	private LinearLayout couponLayout;
	/**
	 * ButterKnife fills these fields in onCreate before initViews runs, so initViews can already
	 * attach a listener to team_order_select_coupon.
	 */
	@BindView(R.id.coupon_num)
	TextView coupon_num;
	private MycountByOrderNo orderCountModel;
	/**
	 * Stays null until loadCouponCount answers; the CouponInfo handler reuses it instead of asking
	 * the server again.
	 */
	private Mycoupon_Count couponCountModel = null;

	@BindView(R.id.team_order_select_coupon)
	LinearLayout team_order_select_coupon;
	@BindView(R.id.team_order_select_coupon_num)
	TextView team_order_select_coupon_num;
	@BindView(R.id.tet_mor_pay)
	TextView tet_mor_pay;

	/**
	 * Receives the bank-card payment result from BankPayTask, which startBankPay
	 * hands this handler together with the what value 1.
	 */
	private Handler resultHandler = createPayResultHandler();

	/**
	 * Both are created fresh by startWeChatPay for each WeChat attempt, then filled and sent by
	 * fillPayRequest and sendWxRequest.
	 */
	private PayReq payReq;
	private IWXAPI wxApi;


	// 支付宝支付
	Runnable alipayRunnable = new Runnable() {
		// Runs on the thread started in requestAliPayInfo because payV2 returns only after the
		// payment flow ends. The order string comes from the latest payAliModel.
		@Override
		public void run() {
			// 构造PayTask 对象
			PayTask alipay = new PayTask(CarOrderDetailActivity.this);
			// 调用支付接口，获取支付结果
			Map<String, String> result = alipay.payV2(
					payAliModel.getData().getOrderInfo(), true);
			// Posts the map to payResultHandler with what 6, so the toast and finish run on the UI
			// thread rather than on this worker thread.
			Message msg = new Message();
			msg.what = 6;
			msg.obj = result;
			payResultHandler.sendMessage(msg);
		}
	};

	// 把控制的弹出框的控件一并创建
	private void bindPopupViews(View view) {
		// Called only once, from showSmsPopup when the popup is first inflated. Both buttons route
		// through onClick: the submit button to submitSmsCode, the code button to submitPayment.
		submitButton = (Button) view.findViewById(R.id.order_pop_submit); // 弹出框中的提交
		getCodeButton = (Button) view.findViewById(R.id.order_btn_getcode); // 获取验证码
		smsCodeEdit = (EditText) view.findViewById(R.id.order_pop_editext); // 短信验证码
		submitButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);

	}

	/**
	 * 调用微信SDK
	 */
	private void sendWxRequest() {
		// 注册appid
		wxApi.registerApp(AppState.wechatAppId);
		// 执行支付
		wxApi.sendReq(payReq);
	}

	/**
	 * Success dialog shared by the bank, SMS and CodeNumber paths. The first button only closes
	 * this screen; the second sets AppState.mainTab to 1, opens MainActivity and then closes
	 * this screen. The dialog is shown before its text and buttons are set.
	 */
	private void showPaySuccessDialog() {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.show();
		dialog.hideTitle().setContent("支付成功").setButton1Text("确定")
				.setButton2Text("首页");
		dialog.setButtonListeners(new DialogClickListener() {

			@Override
			public void onClick() {
				dialog.dismiss();
				finish();
			}
		}, new DialogClickListener() {

			@Override
			public void onClick() {
				dialog.dismiss();
				Intent intent = new Intent(CarOrderDetailActivity.this, MainActivity.class);
				AppState.mainTab = 1;
				startActivity(intent);
				finish();
			}
		});
	}


	/**
	 * Parses the JSON string that BankPayTask posts with what 1. ret_code 0000 shows the success
	 * dialog. 2008 acts only when result_pay equals PROCESSING (ignoring case) and otherwise shows
	 * nothing. Any other code shows either a platform alert with the message and code, or the
	 * payment-problem dialog, depending on whether AppState.platformType equals 3.
	 */
	private Handler createPayResultHandler() {
		return new Handler() {
			@SuppressWarnings("unused")
			public void handleMessage(android.os.Message msg) {
				// The cast happens before the what check, so every message sent to this handler
				// must carry a String or null in obj.
				String pageinfo = (String) msg.obj;
				if (msg.what == 1) {
					JSONObject jo = JsonUtils.parseObject(pageinfo);
					String out_trade_no = jo.optString("ret_code");
					String msgx = jo.optString("ret_msg");
					if ("0000".equals(out_trade_no)) {
						showPaySuccessDialog();
					} else if ("2008".equals(out_trade_no)) {
						if ("PROCESSING".equalsIgnoreCase
								(jo.optString("result_pay"))) {
							if ("3".equals(AppState.platformType)) {
								JsonUtils.showAlertDialog(
										CarOrderDetailActivity.this,
										"提示",
										msgx + "交易状态码：" + out_trade_no,
										android.R.drawable.ic_dialog_alert);
							} else {
								showPayProblemDialog();
							}
						}
					} else {
						if ("3".equals(AppState.platformType)) {
							JsonUtils.showAlertDialog(CarOrderDetailActivity.this,
									"提示", msgx + "，交易状态码:" + out_trade_no,
									android.R.drawable.ic_dialog_alert);
						} else {
							showPayProblemDialog();
						}
					}
				}
				super.handleMessage(msg);
			}

		};
	}

	/**
	 * 填充获得的支付请求参数
	 */
	private void fillPayRequest() {
		// Needs startWeChatPay to have created payReq and wxApi, and requestWeChatPayInfo to have
		// stored payWxModel. appId and packageValue come from AppState and the rest from the
		// server's prepay data; sendWxRequest then registers the app id and sends the request.
		payReq.appId = AppState.wechatAppId;
		payReq.packageValue = AppState.wechatPaySign;
		payReq.partnerId = payWxModel.getData().getPartnerid();
		payReq.prepayId = payWxModel.getData().getPrepayid();
		payReq.nonceStr = payWxModel.getData().getNoncestr();
		payReq.timeStamp = payWxModel.getData().getTimestamp();
		payReq.sign = payWxModel.getData().getSign();
		sendWxRequest();
	}
	/**
	 * 微信支付前的异步任务，完成后填充支付请求
	 */
	private class OrderInfoTask extends AsyncTask<Void, Void, Map<String, String>> {

		/**
		 * Does no background work and returns null. The task only shows a toast first and then
		 * calls fillPayRequest on the UI thread, ignoring the result argument.
		 */
		@Override
		protected Map<String, String> doInBackground(Void... params) {
			return null;
		}


		@Override
		protected void onPostExecute(Map<String, String> result) {
			fillPayRequest();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}


		@Override
		protected void onPreExecute() {
			ToastUtil.showShortToast(CarOrderDetailActivity.this, "获取订单中...");
		}

	}
	/**
	 * Relies on onCreate having bound the ButterKnife fields first. The EventBus registration here
	 * is undone in onDestroy. The progress dialog shown at the end is dismissed only when
	 * loadBankList, called from onStart, gets its response or error.
	 */
	@SuppressWarnings("deprecation")
	public void initViews() {
		orderPresenter = new DefaultChannelPayer();
		bankPresenter = new PayCallbackHelper();
		EventBus.getDefault().register(this);
		intent = getIntent(); // 使用Intent来传递订单和总金额
		// 60-second countdown that ticks once a second, built once here and started by
		// startSmsCountdown.
		smsTimer = new SmsCountDownTimer(60000, 1000);
		orderNo = intent.getStringExtra("orderNo");
		// A missing paymoney extra leaves payMoney null, which the text views below show as null元
		// and which the WeChat limit check skips.
		payMoney = intent.getStringExtra("paymoney");
		isShowCoupon = intent.getStringExtra("isshow_coupon");
		couponSelectIndex = -1;
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(true);
		backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back); // 返回标题
		titleText = (TextView) findViewById(R.id.toorbar_txt_main_title); // 头部标题
		totalMoneyText = (TextView) findViewById(R.id.txt_od_money); // 订单总金额
		endMoneyText = (TextView) findViewById(R.id.txt_end_money); // 实际支付的金额
		rootLayout = (RelativeLayout) findViewById(R.id.mLayout); // 布局
		weixinLayout = (RelativeLayout) findViewById(R.id.lay_order_weixin); // 微信
		alipayLayout = (RelativeLayout) findViewById(R.id.lay_order_alipay); // 支付宝
		weixinRadio = (CheckBox) findViewById(R.id.order_radio_weixin); // 微信支付
		alipayRadio = (CheckBox) findViewById(R.id.order_radio_alipay); // 支付宝
		bankRadio = (CheckBox) findViewById(R.id.order_radio_bank); // 银行卡
		resetPayText = (TextView) findViewById(R.id.reset_pay_txt); // 提交支付
		bankIcon = (ImageView) findViewById(R.id.order_img_bank); // 银行卡图标
		bankNameText = (TextView) findViewById(R.id.txt_order_bankname); // 银行名称
		bankCardText = (TextView) findViewById(R.id.txt_order_bankcard); // 银行账户
		onceLimitText = (TextView) findViewById(R.id.txt_onceLimit); // 单笔金额
		dowLayout = (LinearLayout) findViewById(R.id.linear_dow); // 布局
		couponLayout = (LinearLayout) findViewById(R.id.layout_isshow_coupon); // 可用红包
		bindBankLayout = (RelativeLayout) findViewById(R.id.lay_order_bindbank);
		couponLayout.setVisibility(View.GONE);
		titleText.setText("订单确认");
		totalMoneyText.setText(payMoney + "元");
		endMoneyText.setText("￥" + payMoney);
		if (payMoney != null && !"".equals(payMoney)) {
			// WeChat is offered only up to 3000, so 3000.00 keeps the row visible and 3000.01
			// hides it; a non-numeric amount throws NumberFormatException here.
			if (Double.valueOf(payMoney) <= 3000) {
				weixinLayout.setVisibility(View.VISIBLE);
			} else {
				weixinLayout.setVisibility(View.GONE);
			}
		}
		// Prompt shown until a card is chosen; fillDefaultBankInfo, a row tap or a
		// BankSelectedEvent replaces it.
		bankCardText.setText(Html.fromHtml("<font color='#999999'>"
				+ "您还未绑定银行卡，点击</font>"
				+ "<font color='#e7161c'>"
				+ "添加银行卡>></font>"));
		bindBankLayout.setOnClickListener(this);
		weixinLayout.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		bankRadio.setOnClickListener(this);
		weixinRadio.setOnClickListener(this);
		alipayRadio.setOnClickListener(this);
		resetPayText.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		team_order_select_coupon.setOnClickListener(this);
		// This list backs the adapter. handleBankListResult refills the same instance, so
		// notifyDataSetChanged sees the new rows.
		bankList = new ArrayList<SelectOrderBankModel.data>();
		bankAdapter = new SelectBankAdapter(bankList, this);
		bankPopupView = LayoutInflater.from(this).inflate(
				R.layout.pop_order_select_bank, null);
		bankFooterView = LayoutInflater.from(this).inflate(
				R.layout.orderbankcard_list_bottom, null);
		bankBottomLayout = (RelativeLayout) bankFooterView
				.findViewById(R.id.lay_bottom);
		bankListView = (ListView) bankPopupView
				.findViewById(R.id.listview_bank);
		bankTopLayout = (RelativeLayout) bankPopupView
				.findViewById(R.id.lay_top);
		bankTopLayout.setOnClickListener(this);
		bankBottomLayout.setOnClickListener(this);
		// The footer is added before setAdapter, the order older Android versions required. Its
		// lay_bottom row opens AddbankcardActivity through onClick.
		bankListView.addFooterView(bankFooterView);
		bankListView.setAdapter(bankAdapter);
		bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				bankPopup.dismiss();
				bankRadio.setChecked(true);
				alipayRadio.setChecked(false);
				weixinRadio.setChecked(false);
				// The position indexes bankList directly, since the footer comes after all the
				// card rows.
				bankAdapter.setSelectedPosition(position);
				bankCode = bankList.get(position).getBankCode();
				bankName = bankList.get(position).getBankName();
				bankAccountId = bankList.get(position).getId();
				bankCardNo = bankList.get(position).getCardNo();
				onceLimit = bankList.get(position).getOnceLimit();
				payChannels = bankList.get(position).getPayChannels();
				// Limits under five digits are shown in yuan: 5000 gives 单笔最高5000元. Longer ones
				// are shown in whole 万 by integer division, so 50000 gives 5万 and 55000 also gives
				// 5万. onceLimit must be a non-null integer string.
				if (onceLimit.length() < 5) {
					onceLimitText.setText("单笔最高" + onceLimit + "元");
				} else {
					onceLimitWan = Integer.parseInt(onceLimit) / 10000;
					onceLimitText.setText("单笔最高" + onceLimitWan + "万");
				}
				bankNameText.setText(bankName);
				// Shows the last four digits, so 6222021234567890 gives 尾号7890; the card number
				// needs at least four characters.
				bankCardText.setText("尾号"
						+ bankCardNo.substring(bankCardNo.length() - 4,
						bankCardNo.length()));
				// The bank icon is fetched from a path built from bankCode.
				Glide.with(CarOrderDetailActivity.this).load("https://m.carpay.example//static/img/bank/" + bankCode + ".png").placeholder(R.mipmap.logo_station).into(bankIcon);
			}
		});
		// Same true-only rule that loadCouponCount uses before sending its request.
		if ("true".equals(isShowCoupon)) {
			couponLayout.setVisibility(View.VISIBLE);
		} else {
			couponLayout.setVisibility(View.GONE);
		}

		// Only loadBankList's callbacks dismiss this progress dialog; loadOrderCount's callbacks
		// never touch it.
		showProgress();
		loadOrderCount();
	}

	/**
	 * 填充默认的银行卡信息
	 */
	public void fillDefaultBankInfo() {
		// Called from handleBankListResult only when the list is non-empty and no card is chosen
		// yet, so index 0 always exists.
		bankCode = bankList.get(0).getBankCode();
		bankName = bankList.get(0).getBankName();
		bankAccountId = bankList.get(0).getId();
		bankCardNo = bankList.get(0).getCardNo();
		onceLimit = bankList.get(0).getOnceLimit();
		payChannels = bankList.get(0).getPayChannels();
		if (onceLimit.length() < 5) {
			onceLimitText.setText("单笔最高" + onceLimit + "元");
		} else {
			onceLimitWan = Integer.parseInt(onceLimit) / 10000;
			onceLimitText.setText("单笔最高" + onceLimitWan + "万");
		}
		bankNameText.setText(bankName);
		// Shows the last four digits after 尾号.
		bankCardText.setText("尾号"
				+ bankCardNo.substring(bankCardNo.length() - 4,
				bankCardNo.length()));
		Glide.with(CarOrderDetailActivity.this).load("https://m.carpay.example//static/img/bank/" + bankCode + ".png").placeholder(R.mipmap.logo_station).into(bankIcon);
	}

	/**
	 * Used by resultHandler for failed or processing bank payments when platformType is not 3. The
	 * first button opens the payment-method web page and closes the dialog; the second only closes
	 * it.
	 */
	public void showPayProblemDialog() {
		MessageDialog2 dialog1 = new MessageDialog2(CarOrderDetailActivity.this);
		dialog1.show();
		dialog1.setContent("支付遇到问题?")
				.hideTitle()
				.setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
				.setButton1Text("其他支付方式")
				.setButton2Text("我已成功支付");
		dialog1.setButtonListeners(new DialogClickListener() {

			@Override
			public void onClick() {
				Intent intent = new Intent(CarOrderDetailActivity.this, AoTuWebviewActivity.class);
				intent.putExtra("title", "支付方式");
				intent.putExtra("url", ApiUrls.payInfoPageUrl);
				startActivity(intent);
				if (dialog1 != null) {
					dialog1.dismiss();
				}
			}
		}, new DialogClickListener() {

			@Override
			public void onClick() {
				if (dialog1 != null) {
					dialog1.dismiss();
				}
			}
		});
	}

	/**
	 * 功能：获取银行卡列表 参数：token：请求令牌
	 */
	public void loadBankList() {
		// Runs from onStart, so the list is fetched again whenever the screen returns, for example
		// from AddbankcardActivity. Both callbacks dismiss the progress dialog shown in initViews.
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("token", AppState.token);
		Request myrequest = new GsonRequest<SelectOrderBankModel>(
				Request.Method.POST, ApiUrls.selectBankListUrl,
				SelectOrderBankModel.class, maps,
				new Response.Listener<SelectOrderBankModel>() {
					@Override
					public void onResponse(SelectOrderBankModel response) {
						dismissProgress();
						bankListModel = response;
						handleBankListResult();
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissProgress();
				ToastUtil.showShortToast(CarOrderDetailActivity.this,
						ErrorMessages.getErrorMessage(error,
								CarOrderDetailActivity.this));
			}
		});
		// Every request in this class is given the same tag string that onDestroy later passes to
		// the request queue.
		myrequest.setTag("tag");
		DSLApplication.getRequestQueue().add(myrequest);
	}

	/**
	 * 功能：请求支付宝支付参数
	 */
	public void requestAliPayInfo() {
		// Parameters are appended to genPayDataUrl and the parameter map is null, unlike
		// requestBankPay. An unselected coupon is sent as an empty couponNo.
		String httpUrl = ApiUrls.genPayDataUrl + "&orderNo=" + orderNo + "&couponNo=" + couponNo + "&token=" + AppState.token + "&channelType=14";
		Request myrequest = new GsonRequest<PayaliPayModel>(Request.Method.POST, httpUrl, PayaliPayModel.class, null,
				new Response.Listener<PayaliPayModel>() {
					@Override
					public void onResponse(PayaliPayModel response) {
						// Dismisses the loading dialog that submitPayment showed, in both the
						// success and the error callback.
						dismissLoading();
						payAliModel = response;
						if ("0000".equals(payAliModel.getErrorCode())) {
							// Only errorCode 0000 starts the worker thread that runs
							// alipayRunnable; any other code shows a fixed failure toast.
							new Thread(alipayRunnable).start();
						} else {
							ToastUtil.showShortToast(CarOrderDetailActivity.this, "生成支付订单失败");
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissLoading();
				ToastUtil.showShortToast(CarOrderDetailActivity.this, ErrorMessages.getErrorMessage(error, CarOrderDetailActivity.this));
			}
		});
		myrequest.setTag("tag");
		DSLApplication.getRequestQueue().add(myrequest);
	}





	/**
	 * 功能：验证手机验证码 参数：token：请求令牌，validateCode：手机验证码
	 */
	public void verifySmsCode() {
		// Sends the code typed into the SMS popup. submitSmsCode has already shown the progress
		// dialog, which both callbacks dismiss.
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("validateCode", smsCode);
		maps.put("token", AppState.token);
		Request myrequest = new GsonRequest<AnnouncementModel>(
				Request.Method.POST, ApiUrls.paymentAdvanceUrl,
				AnnouncementModel.class, maps,
				new Response.Listener<AnnouncementModel>() {
					@Override
					public void onResponse(AnnouncementModel response) {
						dismissProgress();
						announcementModel = response;
						handleVerifyResult();
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissProgress();
				ToastUtil.showShortToast(CarOrderDetailActivity.this,
						ErrorMessages.getErrorMessage(error,
								CarOrderDetailActivity.this));
			}
		});
		myrequest.setTag("tag");
		DSLApplication.getRequestQueue().add(myrequest);
	}

	/**
	 * 	红包到订单支付情况
	 */
	public void loadOrderCount() {
		// Asks whether a coupon is already bound to orderNo. Errors are ignored, so on failure the
		// coupon row keeps its layout text and loadCouponCount is never called.
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("orderNo", orderNo);
		maps.put("token", AppState.token);
		Request myrequest = new GsonRequest<MycountByOrderNo>(
				Request.Method.POST, ApiUrls.couponByOrderNoUrl, MycountByOrderNo.class,
				maps, new Response.Listener<MycountByOrderNo>() {
			@Override
			public void onResponse(MycountByOrderNo response) {
				orderCountModel = response;
				applyCouponFromOrder();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		myrequest.setTag("tag");
		DSLApplication.getRequestQueue().add(myrequest);
	}

	//加载红包数量
	public void loadCouponCount() {
		// The request is built every time but sent only when isShowCoupon is true, so with the
		// coupon row hidden couponCountModel stays null. Errors are ignored.
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("orderNo", orderNo);
		maps.put("type", "1");
		maps.put("suitType", "4");
		maps.put("token", AppState.token);
		Request myrequest = new GsonRequest<Mycoupon_Count>(
				Request.Method.POST, ApiUrls.couponCountUrl, Mycoupon_Count.class,
				maps, new Response.Listener<Mycoupon_Count>() {
			@Override
			public void onResponse(Mycoupon_Count response) {
				couponCountModel = response;
				showCouponCount();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		if ("true".equals(isShowCoupon)) {
			myrequest.setTag("tag");
			DSLApplication.getRequestQueue().add(myrequest);
		}
	}


	// 银行卡支付
	public void requestBankPay() {
		// Unlike the other two channels, parameters go in the request map rather than the URL,
		// channelType is 1, and no loading dialog is shown. The response goes straight to
		// startBankPay.
		Map<String, String> maps = new HashMap<>();
		maps.put("orderNo", orderNo);
		maps.put("channelType", "1");
		maps.put("accountId", bankAccountId);
		maps.put("couponNo", couponNo);
		maps.put("token", AppState.token);
		Request myrequest = new GsonRequest<PayaliPayModel>(
				Request.Method.POST, ApiUrls.genPayDataUrl, PayaliPayModel.class,
				maps, new Response.Listener<PayaliPayModel>() {
			@Override
			public void onResponse(PayaliPayModel response) {
				payAliModel = response;
				startBankPay();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtil.showShortToast(CarOrderDetailActivity.this,
						ErrorMessages.getErrorMessage(error,
								CarOrderDetailActivity.this));
			}
		}
		);
		myrequest.setTag("tag");
		DSLApplication.getRequestQueue().add(myrequest);
	}
	/**
	 * Starts BankPayTask with resultHandler and what 1 only when errorCode is 0000. The outcome
	 * later arrives in the handler built by createPayResultHandler.
	 */
	private void startBankPay() {
		if ("0000".equals(payAliModel.getErrorCode())) {
			BankPayTask payTask = new BankPayTask();
			payTask.payProduct1(payAliModel.getData().getOrderInfo(), resultHandler, 1, this, false);
		} else {
			ToastUtil.showShortToast(CarOrderDetailActivity.this, "生成支付订单失败");
		}
	}

	/**
	 * 功能：请求微信支付参数
	 */
	public void requestWeChatPayInfo() {

		// Same URL form as requestAliPayInfo, with channelType 13. On errorCode 0000
		// startWeChatPay runs; otherwise the server's errorMsg is shown instead of a fixed text.
		String httpUrl = ApiUrls.genPayDataUrl
				+ "&orderNo="
				+ orderNo
				+ "&couponNo=" + couponNo
				+ "&token=" + AppState.token
				+ "&channelType=13";
		Request myrequest = new GsonRequest<PayWXModel>(
				Request.Method.POST, httpUrl, PayWXModel.class, null,
				new Response.Listener<PayWXModel>() {
					@Override
					public void onResponse(PayWXModel response) {
						dismissLoading();
						payWxModel = response;
						if ("0000".equals(payWxModel.getErrorCode())) {
							startWeChatPay();
						} else {
							ToastUtil.showShortToast(CarOrderDetailActivity.this,
									payWxModel.getErrorMsg());

						}

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissLoading();
				ToastUtil.showShortToast(CarOrderDetailActivity.this,
						ErrorMessages.getErrorMessage(error,
								CarOrderDetailActivity.this));
			}
		});
		myrequest.setTag("tag");
		DSLApplication.getRequestQueue().add(myrequest);
	}

	/**
	 * 功能：验证手机验证码结果处理
	 */
	public void handleVerifyResult() {
		// 0000 means the code was accepted and shows the success dialog; any other code shows the
		// server's message.
		if ("0000".equals(announcementModel.getErrorCode())) {
			showPaySuccessDialog();
		} else {
			ToastUtil.showShortToast(this, announcementModel.getErrorMsg());
		}
	}

	/**
	 * 功能: 发送验证码结果处理
	 */
	public void handleSmsSendResult() {
		// Here 9015 is the code that opens the SMS popup and starts the countdown; any other code
		// shows the server's message.
		if ("9015".equals(announcementModel.getErrorCode())) {
			startSmsCountdown();
		} else {
			ToastUtil.showShortToast(this, announcementModel.getErrorMsg());
		}
	}

	/**
	 * 功能：加载银行卡列表结果处理
	 * 更新页面上的控件
	 */
	public void handleBankListResult() {
		// Only 0000 updates the list. The bank checkbox is shown when at least one card exists and
		// hidden otherwise. A card already held in bankCardNo is kept across refreshes.
		if (bankListModel.getErrorCode().equals("0000")) {
			bankList.clear();
			bankList.addAll(bankListModel.getData());
			if (bankList.size() > 0) {
				if (bankCardNo == null || "".equals(bankCardNo)) {
					fillDefaultBankInfo();
				}
				bankRadio.setVisibility(View.VISIBLE);
			} else {
				bankRadio.setVisibility(View.GONE);
			}
			bankAdapter.notifyDataSetChanged();
		} else {
			ToastUtil.showShortToast(this, bankListModel.getErrorMsg());
		}
	}

	/**
	 * 功能：提交支付
	 * 逻辑：按选中的支付方式（银行卡、支付宝、微信）发起支付
	 */
	public void submitPayment() {
		// Checks connectivity first, then takes the first checked box in the order bank, Alipay,
		// WeChat; the click handlers keep only one box checked. Only the Alipay and WeChat paths
		// show the loading dialog.
		if (NetworkUtils2.isConnected(this)) {
			if (bankRadio.isChecked()) {
				if (TextUtils.isEmpty(bankAccountId)) {
					ToastUtil.showShortToast(this, "请选择银行卡");
				} else {
					requestBankPay();
				}
			} else if (alipayRadio.isChecked()) {
				showLoading();
				requestAliPayInfo();
			} else if (weixinRadio.isChecked()) {
				showLoading();
				requestWeChatPayInfo();
			} else {
				ToastUtil.showShortToast(this, "请选择支付方式");
			}
		} else {
			ToastUtil.showShortToast(this, getResources().getString(R.string.net_error1));
		}
	}

	/**
	 * 功能：提交验证码
	 * 逻辑：弹出框中输入验证码后提交验证
	 */
	public void submitSmsCode() {
		if (NetworkUtils2.isConnected(this)) {
			// The popup closes and the progress dialog opens only when the code is non-empty; an
			// empty code leaves the popup open with a hint toast.
			smsCode = smsCodeEdit.getText().toString();
			if (TextUtils.isEmpty(smsCode)) {
				ToastUtil.showShortToast(this, getResources().getString(R.string.order_pop_editext_hint));
			} else {
				smsPopup.dismiss();
				showProgress();
				verifySmsCode();
			}
		} else {
			ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
		}
	}

	//显示红包数量
	public void showCouponCount() {
		// With errorCode 0000 the count is the size of getData. A count of 0 or a null list shows
		// 暂无可用抵现券 and clears coupon_num; a count of 3 shows 有可用抵现券(3)张> with the 3 in red.
		if ("0000".equals(couponCountModel.getErrorCode())) {
			if (couponCountModel.getData() != null && !"".equals(couponCountModel.getData())) {
				int count = couponCountModel.getData().size();
				if (count == 0) {
					team_order_select_coupon_num.setText("暂无可用抵现券");
					coupon_num.setText("");
				} else {
					team_order_select_coupon_num.setText(Html.fromHtml("有可用抵现券(" + "<font color='#e7161c'>" + count + "</font>" + ")张" + ">"));
				}
			} else {
				team_order_select_coupon_num.setText("暂无可用抵现券");
				coupon_num.setText("");
			}
		} else {
			ToastUtil.showShortToast(this, couponCountModel.getErrorMsg());
		}
	}

	/**
	 * 功能：开始短信倒计时
	 * 逻辑：1.弹出短信验证码输入框 2. 启动倒计时
	 */
	public void startSmsCountdown() {
		ToastUtil.showShortToast(this, "手机验证码已发送请注意查收!");
		showSmsPopup();
		smsTimer.start();
	}

	/**
	 * 倒数计时
	 */
	class SmsCountDownTimer extends CountDownTimer {

		public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getCodeButton.setText("重新获取");
			getCodeButton.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick disables the button and shows whole seconds left, so 59999 ms shows 59秒;
			// onFinish re-enables it. getCodeButton exists only after showSmsPopup has bound the
			// popup views, and startSmsCountdown shows the popup before starting.
			getCodeButton.setClickable(false);
			getCodeButton.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	/**
	 * 功能：显示银行卡弹出框
	 */
	public void showBankPopup() {
		// Built once and reused, full screen width and half the screen height. The BitmapDrawable
		// background is what lets the outside-touch setting dismiss it. Every dismissal restores
		// the window alpha that dimWindow lowers below.
		if (bankPopup == null) {
			bankPopup = new PopupWindow(bankPopupView,
					AppConstants.screenWidth,
					AppConstants.screenHeight / 2);
			bankPopup.setAnimationStyle(R.style.PushDialogAnimation); // 弹出窗口的动画
			bankPopup.setFocusable(true);
			bankPopup.setTouchable(true);
			bankPopup.setBackgroundDrawable(new BitmapDrawable());
			// 点击弹出框外部关闭
			bankPopup.setOutsideTouchable(true);
			bankPopup.setContentView(bankPopupView);
			bankPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				public void onDismiss() {
					WindowAlphaUtil.resetWindowAlpha(CarOrderDetailActivity.this);
				}
			});
			bankPopup.showAtLocation(totalMoneyText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
					0);
		} else {
			bankPopup.showAtLocation(totalMoneyText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
					0);
		}
		WindowAlphaUtil.dimWindow(this); // 当弹出框出现时，屏幕透明
	}

	/**
	 * 功能：显示短信验证码输入弹出框
	 */
	public void showSmsPopup() {
		// Inflated and wired only on the first call, so the button and edit-text fields bound then
		// stay valid for later shows and for SmsCountDownTimer.
		if (smsPopup == null) {
			smsPopupView = LayoutInflater.from(this).inflate(
					R.layout.orderddetail_popupwindow, null);
			smsPopup = new PopupWindow(smsPopupView,
					AppConstants.screenWidth,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			smsPopup.setAnimationStyle(R.style.PushDialogAnimation);
			smsPopup.setFocusable(true);
			smsPopup.setTouchable(true);
			smsPopup.setBackgroundDrawable(new BitmapDrawable());
			smsPopup.setOutsideTouchable(true);
			smsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				public void onDismiss() {
					WindowAlphaUtil.resetWindowAlpha(CarOrderDetailActivity.this);
				}
			});
			bindPopupViews(smsPopupView);
			smsPopup.setContentView(smsPopupView);
			smsPopup.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
					0);

		} else {
			smsPopup.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
					0);
		}
		WindowAlphaUtil.dimWindow(this); // 当弹出框出现时，屏幕透明
	}

	/**
	 * Creates a new API handle and request for each attempt, then lets OrderInfoTask call
	 * fillPayRequest on the UI thread after its pre-execute toast.
	 */
	public void startWeChatPay() {
		wxApi = WXAPIFactory.createWXAPI(this, null);
		payReq = new PayReq();
		OrderInfoTask orderInfoTask = new OrderInfoTask();
		orderInfoTask.execute();
	}

	@Override
	public void onClick(View view) {
		// Each payment row or checkbox checks its own box and unchecks the other two, which keeps
		// the single selection that submitPayment relies on.
		switch (view.getId()) {
			case R.id.lay_order_weixin:
			case R.id.order_radio_weixin: // 微信支付
				weixinRadio.setChecked(true);
				bankRadio.setChecked(false);
				alipayRadio.setChecked(false);
				break;
			case R.id.lay_order_alipay:
			case R.id.order_radio_alipay:// 支付宝
				alipayRadio.setChecked(true);
				bankRadio.setChecked(false);
				weixinRadio.setChecked(false);
				break;
			case R.id.lay_order_bindbank:
				// With cards present, the popup opens and the bank box is checked even before a
				// row is picked. With none, AddbankcardActivity opens with AppState.loginCount set
				// to 2, and onStart reloads the list on return.
				if (bankList.size() > 0) {
					showBankPopup();
					alipayRadio.setChecked(false);
					weixinRadio.setChecked(false);
					bankRadio.setChecked(true);
				} else {
					// Reassigns the intent field; initViews has already copied the launching
					// intent's extras, so nothing reads it later.
					intent = new Intent(this, AddbankcardActivity.class);
					AppState.loginCount = 2;
					startActivity(intent);
				}
				break;
			case R.id.order_radio_bank: // 银行卡
				showBankPopup();
				alipayRadio.setChecked(false);
				weixinRadio.setChecked(false);
				bankRadio.setChecked(true);
				break;

			case R.id.lay_bottom: // 无银行卡，添加银行卡
				intent = new Intent(this, AddbankcardActivity.class);
				AppState.loginCount = 2;
				startActivity(intent);
				break;
			case R.id.lay_top: // 关闭弹出框
				bankPopup.dismiss();
				break;
			// Asking for a new code resubmits the whole payment through submitPayment.
			case R.id.order_btn_getcode: // 重新获取验证码即重新提交支付
				submitPayment();
				break;
			case R.id.order_pop_submit:// 弹出框中的“提交”
				submitSmsCode();
				break;
			case R.id.toorbar_layout_main_back: // 返回键
				finish();
				break;
			case R.id.reset_pay_txt: // 提交支付
				submitPayment();
				break;
			case R.id.team_order_select_coupon:
				// Passes the current couponId and couponSelectIndex so the picker can mark the
				// present choice; its answer comes back as a CouponInfo event.
				intent = new Intent(CarOrderDetailActivity.this, Mycoupon_Select_Activity.class);
				intent.putExtra("orderIds", orderNo);
				intent.putExtra("type", "2");
				intent.putExtra("suitType", "4");
				intent.putExtra("coupon_id", couponId);
				intent.putExtra("selectItem", couponSelectIndex);
				startActivity(intent);
				break;
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Fetches the cards on every start, not only the first one.
		loadBankList();
	}

	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView and ButterKnife.bind must come before initViews, which looks up views and
		// uses the bound fields.
		DSLApplication.getInstance().addActivity(this);
		setContentView(R.layout.car_order_detail);
		ButterKnife.bind(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the countdown so no tick touches the popup button after destruction, then
		// unregisters from EventBus to match the registration in initViews.
		if (smsTimer != null) {
			smsTimer.cancel();
		}
		// Same tag string that every request in this class was given.
		DSLApplication.getRequestQueue().cancelAll("tag");
		EventBus.getDefault().unregister(this);
		DSLApplication.getInstance().removeActivity(this);
		finish();
	}

	/**
	 * Holds the limit in 万 for display only. Integer.parseInt throws on a limit of five or more
	 * characters that is not an integer, such as 5000.50.
	 */
	private int onceLimitWan; // 单笔限额


	/**
	 * 功能：银行卡选择回调
	 */
	public void onEventMainThread(BankSelectedEvent event) {
		// EventBus delivers this on the main thread. It replaces every bank field, shows
		// dowLayout, and formats the limit and card tail the same way as a row tap, but does not
		// change the payment checkboxes.
		bankCode = event.getBankCode();
		bankName = event.getBankName();
		bankAccountId = event.getBankId();
		bankCardNo = event.getCardNo();
		onceLimit = event.getOnceLimit();
		payChannels = event.getPayChannels();
		dowLayout.setVisibility(View.VISIBLE);
		if (onceLimit.length() < 5) {
			onceLimitText.setText("单笔最高" + onceLimit + "元");
		} else {
			onceLimitWan = Integer.parseInt(onceLimit) / 10000;
			onceLimitText.setText("单笔最高" + onceLimitWan + "万");
		}
		bankNameText.setText(bankName);
		bankCardText.setText("尾号" + bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length()));
		Glide.with(CarOrderDetailActivity.this).load("https://m.carpay.example//static/img/bank/" + bankCode + ".png").placeholder(R.mipmap.logo_station).into(bankIcon);
	}


	/**
	 * Bound by ButterKnife rather than by setOnClickListener; opens the same payment-method page
	 * as the first button of showPayProblemDialog.
	 */
	@OnClick({R.id.tet_mor_pay})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tet_mor_pay:
				Intent intent = new Intent(CarOrderDetailActivity.this,
						AoTuWebviewActivity.class);
				intent.putExtra("title", "支付方式");
				intent.putExtra("url", ApiUrls.payInfoPageUrl);
				startActivity(intent);
				break;
		}
	}

	/**
	 * A coupon already bound to the order is adopted: couponSelectIndex becomes -2 and the coupon
	 * fields are filled, so payment requests send it. With a non-0000 answer or null data, the
	 * available coupon count is loaded instead. A 0000 answer with an empty couponNo does neither.
	 */
	public void applyCouponFromOrder() {
		if (null != orderCountModel && !"".equals(orderCountModel)) {

			if ("0000".equals(orderCountModel.getErrorCode()) && orderCountModel.getData() != null) {
				String conpNo = orderCountModel.getData().getCouponNo();
				String amount = orderCountModel.getData().getCoupon().getAmount();
				String threshold = orderCountModel.getData().getCoupon().getThreshold();
				if (conpNo != null && !"".equals(conpNo)) {
					couponSelectIndex = -2;
					couponNo = conpNo;
					couponAmount = amount;
					couponThreshold = threshold;
					couponId = orderCountModel.getData().getCoupon().getId();
					// A threshold of 0 or 0.00 is shown as 无门槛. Any other value, for example 100
					// with amount 20, shows ￥ 20 满100元可用.
					if (!"0".equals(couponThreshold) && !"0.00".equals(couponThreshold)) {
						team_order_select_coupon_num.setText(
								Html.fromHtml("￥ " + "<font color='#e7161c'>"
										+ couponAmount + "</font>"
										+ " 满" + couponThreshold + "元可用"));
					} else {
						team_order_select_coupon_num.setText(
								Html.fromHtml("￥ "
										+ "<font color='#e7161c'>"
										+ couponAmount + " </font>" + "无门槛"));
					}
					try {
						if (null != couponAmount && !"".equals(couponAmount)) {
							// For example, payMoney 100 and couponAmount 20 give 80.0元, because
							// String.valueOf of a double keeps one decimal for whole values. Only
							// a NullPointerException is caught, and it leaves the previous total
							// displayed.
							double endMoney = BigDecimal.valueOf(Double.valueOf(payMoney))
									.subtract(BigDecimal.valueOf(Double.valueOf(couponAmount))).doubleValue();
							endMoneyText.setText(String.valueOf(endMoney) + "元");
						} else
							endMoneyText.setText(payMoney + "元");
					} catch (NullPointerException e) {
					}
				}
			} else {
				loadCouponCount();
			}
		} else {
			loadCouponCount();
		}


	}

	/**
	 * 功能：关闭进度框
	 */
	public void dismissProgress() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * 功能：显示进度条
	 */
	public void showProgress() {
		// Builds a new dialog only if none exists; initViews has normally built one already.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("加载中...");
			progressDialog.setCancelable(true);
		}
		progressDialog.show();
	}

	/**
	 * 功能：关闭加载框
	 */
	public void dismissLoading() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	/**
	 * 功能：显示加载框
	 */
	public void showLoading() {
		// Created on the first Alipay or WeChat submit. A touch outside does not close it, but the
		// back key can.
		if (loadingDialog == null) {
			loadingDialog = new AnimatedLoadingDialog(this);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(true);
		}
		loadingDialog.show();
	}


	private SelectOrderBankModel bankListModel;
	private ArrayList<SelectOrderBankModel.data> bankList;
	private ChannelPayer orderPresenter;
	private ChannelPayer bankPresenter;

	//抵用券id
	private String couponId;

	/**
	 * 红包选择的回调方法
	 *
	 * @param event
	 */
	public void onEventMainThread(CouponInfo event) {
		// EventBus delivers this on the main thread when the picker answers. The coupon fields are
		// overwritten before the index is checked, so every payment request afterwards sends the
		// event's couponNo.
		couponNo = event.getCouponNo();
		couponAmount = event.getCouponMoney();
		couponThreshold = event.getCouponMessage();
		couponSelectIndex = event.getSelectItem();
		// -1 means no coupon. The count text is shown again from the cached couponCountModel, or
		// reloaded if it was never fetched, and the total falls back to payMoney, so 100 shows
		// 100.0元.
		if (couponSelectIndex == -1) {
			if (couponCountModel != null && !"".equals(couponCountModel)) {
				showCouponCount();
			} else {
				loadCouponCount();
			}
			coupon_num.setText("");
			double endMoney = Double.valueOf(payMoney);
			endMoneyText.setText(String.valueOf(endMoney) + "元");
		} else {
			// Same threshold rule as applyCouponFromOrder: 0 and 0.00 show 无门槛.
			if (!"0".equals(couponThreshold) && !"0.00".equals(couponThreshold)) {
				team_order_select_coupon_num.setText(
						Html.fromHtml("￥ " + "<font color='#e7161c'>"
								+ couponAmount + "</font>"
								+ " 满" + couponThreshold + "元可用"));
			} else {
				team_order_select_coupon_num.setText(
						Html.fromHtml("￥ "
								+ "<font color='#e7161c'>"
								+ couponAmount + " </font>" + "无门槛"));
			}

			// Subtracts the chosen amount, so 250 minus 50 shows 200.0元.
			double endMoney = BigDecimal.valueOf(Double.valueOf(payMoney))
					.subtract(BigDecimal.valueOf(Double.valueOf(couponAmount))).doubleValue();
			endMoneyText.setText(String.valueOf(endMoney) + "元");
		}
	}



	/**
	 * 支付结果的回调
	 *
	 * @param event
	 */
	public void onEventMainThread(CodeNumber event) {
		int code = event.getCode(); // 返回结果码 0 为支付成功， -1 为支付失败，-2 为支付取消
		// Only 0 reaches the success dialog. -2 gives a cancel toast, and -1 or any other code
		// gives the failure toast.
		switch (code) {
			case -1:
				ToastUtil.showShortToast(this, "支付失败！");
				break;
			case 0:
				showPaySuccessDialog();
				break;
			case -2:
				ToastUtil.showShortToast(this, "您取消了支付！");
				break;
			default:
				ToastUtil.showShortToast(this, "支付失败！");
				break;
		}

	}

}
