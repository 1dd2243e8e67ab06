/*
 * Shows an order for payment and starts the chosen payment: it loads the order from the server,
 * shows the amount, invoice fee and coupon, and lets the user pick a bank card, Alipay or WeChat.
 * initViews chains requestOrderDetail into onOrderDetailLoaded, updateOrderInfo and the coupon
 * lookup. onStart refreshes the saved-card list behind the card popup. Bank-card results return
 * through payRequestHandler and Alipay results through payResultHandler, while CodeNumber events
 * report other outcomes. Coupon and card choices from other screens arrive as EventBus events that
 * overwrite the coupon and bank fields later pay requests read.
 */
package com.teldevia.renrendaipai.activity;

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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.SelectBankAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.BankSelectedEvent;
import com.teldevia.renrendaipai.event.CodeNumber;
import com.teldevia.renrendaipai.event.CouponInfo;
import com.teldevia.renrendaipai.model.AnnouncementModel;
import com.teldevia.renrendaipai.model.MycountByOrderNo;
import com.teldevia.renrendaipai.model.Mycoupon_Count;
import com.teldevia.renrendaipai.model.OrderDetalModel;
import com.teldevia.renrendaipai.model.PayResult;
import com.teldevia.renrendaipai.model.PayWXModel;
import com.teldevia.renrendaipai.model.PayaliPayModel;
import com.teldevia.renrendaipai.model.SelectOrderBankModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.pay.bank.helper.BankPayTask;
import com.teldevia.renrendaipai.pay.JsonUtils;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.widget.popup.ChannelPayer;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.widget.popup.callback.PayCallbackHelper;
import com.teldevia.renrendaipai.widget.popup.payer.DefaultChannelPayer;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 活动名称: 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {


	private RelativeLayout mainLayout;
	private LinearLayout backLayout;//返回
	private TextView titleText;//标题

	private ImageView bankLogoView;//银行卡
	private EditText codeEditText;//验证码
	private TextView bankNameText;//银行名字
	private TextView bankCardText;//银行卡尾号
	private TextView orderMoneyText;//支付金额
	private TextView onceLimitText;//限制金额
	private TextView payTotalText;//实付金额
	private TextView invoiceMoneyText;//发票金额
	private TextView couponText;
	private TextView resetPayText;

	private RelativeLayout weixinLayout;//微信布局
	private RelativeLayout alipayLayout;
	private RelativeLayout bindBankLayout;//绑定银行卡布局

	private Button getCodeButton;//获取验证码
	private Button submitButton;//提交

	private CheckBox weixinCheckBox;//微信选择
	private CheckBox alipayCheckBox;
	private CheckBox bankCheckBox;//绑定银行卡

	private PopupWindow bankPopup;//银行卡示listview
	private View bankPopupView;
	private SelectBankAdapter bankAdapter;
	private ListView bankListView;
	private View bankFooterView;
	private RelativeLayout bankTopLayout;
	private RelativeLayout bankBottomLayout;

	private PopupWindow orderPopup;//验证码弹出框
	private View orderPopupView;

	private ProgressDialog progressDialog;//dialog

	private Intent intent;

	/**
	 * Pay channel of the selected card, copied from the order's card list, the popup list or a
	 * BankSelectedEvent; empty until a card is chosen.
	 */
	private String payChannels = "";

	/**
	 * Fields describing the currently selected card. requestBankPay sends bankId, and onPayClicked
	 * refuses a bank payment while it is empty.
	 */
	private String bankCode;
	private String bankName;
	private String bankId;
	private String bankCardNo;
	private String onceLimit;//限额
	/**
	 * Limit in units of ten thousand, set only when onceLimit has five or more characters; the
	 * card item click handler shows the conversion.
	 */
	private int onceLimitWan;

	/**
	 * Order identifier from the "orderIds" extra. It is sent as orderIds, orderNo or no_order
	 * depending on the endpoint, and passed to the evaluation screen after a successful payment.
	 */
	private String orderIds;

	private IWXAPI wxApi;
	private PayReq payReq;
	private LinearLayout dowLayout;//下拉框
	private AnimatedLoadingDialog loadingDialog = null;

	/**
	 * Amount as a decimal string, replaced by the "paymoney" extra in initViews. updateOrderInfo
	 * falls back to the order's amount when it is "0.00", empty or null. It is parsed with
	 * Double.valueOf and BigDecimal, so it must hold a plain number by the time totals are
	 * computed.
	 */
	private String payMoney = "0.00";

	private OrderDetalModel orderDetail;
	/**
	 * Cards that came with the order detail, kept apart from bankItems, which backs the popup
	 * list. The bind-card row uses this list's size to choose between the popup and the add-card
	 * screen.
	 */
	private ArrayList<OrderDetalModel.data.bankList> bankList = null;

	/**
	 * Code typed into the verification popup, read in onSubmitCode and sent by requestVerifyCode.
	 */
	private String validateCode = null;
	private AnnouncementModel announcement;
	private SelectOrderBankModel bankListModel;
	private PayWXModel wxPayModel;
	private PayaliPayModel aliPayModel;

	private ChannelPayer dataProvider;
	private ChannelPayer dataHelper;

	private CodeCountDownTimer countDownTimer;//倒计时

	private LinearLayout couponLayout;//优惠券
	private LinearLayout couponShowLayout;//优惠券
	@BindView(R.id.coupon_num)
	TextView coupon_num;
	@BindView(R.id.tet_mor_pay)
	TextView tet_mor_pay;
	/**
	 * Last coupon-count response. It stays null until requestCouponCount answers, and the
	 * CouponInfo handler requests it again while it is still null.
	 */
	private Mycoupon_Count couponCount = null;
	/**
	 * Deduction applied to the total, as a decimal string. Defaults to "0" and is set from the
	 * order's default coupon or from a CouponInfo event.
	 */
	private String couponAmount = "0";
	private String couponThreshold = "";
	/**
	 * Coupon number sent with every pay request; empty means no coupon.
	 */
	private String couponNo = "";
	private String couponId;
	/**
	 * Set from the "isshow_coupon" extra. Only the exact string "true" shows the invoice and
	 * coupon section, adds the invoice fee to totals and lets the coupon-count request be queued.
	 */
	private String isShowCoupon = "false";


	/**
	 * Invoice fee as a decimal string. initViews forces "0.00" when the extra is empty and the
	 * coupon section is shown.
	 */
	private String invoiceMoney = "0.00";

	private MycountByOrderNo myCountByOrder;//订单对应的优惠券

	/**
	 * Backing list of the card popup adapter, refilled by onBankListLoaded. Item clicks index into
	 * it by position.
	 */
	private ArrayList<SelectOrderBankModel.data> bankItems;

	/**
	 * Selected coupon position passed to the coupon screen. -1 means no coupon is chosen, and -2
	 * is set when the order already carries a coupon. The field is static, so its value outlives
	 * this activity and is shared by every instance.
	 */
	private static int couponSelectIndex = -1;

	/**
	 * Receives the Alipay SDK result posted by payRunnable. The handler is created with the
	 * default Looper while the activity is built on the main thread, so handleMessage runs there
	 * even though the SDK call does not.
	 */
	Handler payResultHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// 6 is the message code payRunnable uses.
				case 6:

					// msg.obj is the raw result map from payV2, wrapped so its status can be read.
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);

					String resultInfo = payResult.getResult();

					String resultStatus = payResult.getResultStatus();

					// 判断resultStatus 为“9000”则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// On success the platform type decides: "3" shows a success dialog in
						// place, and any other value opens the evaluation screen for this order
						// and closes this one. The bank result handler and the CodeNumber handler
						// split the same way.
						if("3".equals(AppState.platformType)){
							showPaySuccess();
						}else{
							intent = new Intent(OrderDetailActivity.this, UserEvaluateActivity.class);
							intent.putExtra("orderNo",orderIds);
							intent.putExtra("show_pay_suc",true);
							startActivity(intent);
							finish();
						}
					} else {
						// “8000”代表支付结果确认中
						if (TextUtils.equals(resultStatus, "8000")) {
							ToastUtil.showShortToast(OrderDetailActivity.this, "支付结果确认中");
						} else {
							// 其他值判断为支付失败
							ToastUtil.showShortToast(OrderDetailActivity.this, "支付失败" + resultStatus);

						}
					}
					break;
			}
		}
	};

	/** 银行卡支付结果的Handler */
	private Handler payRequestHandler = createResultHandler();

	/**
	 * Runs the Alipay SDK call off the main thread because payV2 blocks until the user finishes.
	 * requestAliPay starts it only after the server returned "0000", so aliPayModel is already
	 * set.
	 */
	Runnable payRunnable = new Runnable() {

		@Override
		public void run() {
			PayTask alipay = new PayTask(OrderDetailActivity.this);
			// The order string comes from the server response; the second argument asks the SDK to
			// show its own loading UI.
			Map<String, String> result = alipay.payV2(aliPayModel.getData().getOrderInfo(), true);

			Message msg = new Message();
			msg.what = 6;
			msg.obj = result;
			payResultHandler.sendMessage(msg);
		}
	};

	/**
	 * Copies the server's prepay fields into payReq and sends it. startWxPayFlow must already have
	 * created payReq and wxApi, and requestWxPay must have stored wxPayModel.
	 */
	private void startWxPay(){
		payReq.appId = AppState.wechatAppId;
		payReq.packageValue = AppState.wechatPaySign;
		payReq.partnerId = wxPayModel.getData().getPartnerid();
		payReq.prepayId = wxPayModel.getData().getPrepayid();
		payReq.nonceStr = wxPayModel.getData().getNoncestr();
		payReq.timeStamp = wxPayModel.getData().getTimestamp();
		payReq.sign = wxPayModel.getData().getSign();
		sendWxRequest();
	}

	/**
	 * The popup's buttons are looked up inside its inflated view rather than the activity layout,
	 * and both route back to onClick. getCodeButton must be bound here before the countdown ticks.
	 */
	private void bindOrderPopupViews(View view){
		submitButton = (Button)view.findViewById(R.id.order_pop_submit);
		getCodeButton = (Button)view.findViewById(R.id.order_btn_getcode);
		codeEditText = (EditText) view.findViewById(R.id.order_pop_editext);
		submitButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
	}

	/**
	 * send wx pay request
	 */
	private void sendWxRequest(){
		// The app id is registered on every send because startWxPayFlow recreates wxApi for each
		// attempt.
		wxApi.registerApp(AppState.wechatAppId);
		wxApi.sendReq(payReq);
	}

	/**
	 * 显示支付成功界面
	 */
	private void showPaySuccess(){
		// The dialog is shown before its text and listeners are set. The first button only closes
		// this screen, and the second returns to MainActivity after setting AppState.mainTab
		// to 1.
		final ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.show();
		confirmDialog.hideTitle().setContent("支付成功").setButton1Text("确定")
				.setButton2Text("首页");
		confirmDialog.setButtonListeners(new DialogClickListener() {

			@Override
			public void onClick() {
				confirmDialog.dismiss();
				finish();
			}
		}, new DialogClickListener() {

			@Override
			public void onClick() {
				confirmDialog.dismiss();
				Intent dIntent = new Intent(OrderDetailActivity.this, MainActivity.class);
				AppState.mainTab = 1;
				startActivity(dIntent);
				finish();
			}
		});
	}

	/**
	 * Returns the result handler to display the payment result.
	 */
	private Handler createResultHandler() {
		// Builds the handler passed to BankPayTask. Messages with what 1 carry the result as a
		// JSON string.
		Handler handler;
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String result = (String) msg.obj;
				// Other message codes are only forwarded to the base class.
				if (msg.what == 1) {
					JSONObject json = JsonUtils.toJsonObject(result);
					String ret_code = json.optString("ret_code");
					String ret_msg = json.optString("ret_msg");
					// "0000" is treated as success and follows the same platform split as the
					// Alipay path.
					if ("0000".equals(ret_code)) {
						if("3".equals(AppState.platformType)){
							showPaySuccess();
						}else{
							intent = new Intent(OrderDetailActivity.this, UserEvaluateActivity.class);
							intent.putExtra("orderNo",orderIds);
							intent.putExtra("show_pay_suc",true);
							startActivity(intent);
							finish();
						}
					} else if ("2008".equals(ret_code)) {
						// For "2008", only a result_pay of PROCESSING, in any letter case,
						// produces a dialog; any other result_pay shows nothing.
						if ("PROCESSING".equalsIgnoreCase(json.optString("result_pay"))) {
							if("3".equals(AppState.platformType)){
								JsonUtils.showDialog(OrderDetailActivity.this, "提示", json.optString("ret_msg") + "交易状态码：" + ret_code,
										android.R.drawable.ic_dialog_alert);
							}else{
								showPayProblemDialog();
							}

						}
					} else {
						// Every other code shows the server message and code on platform "3", or
						// the generic pay-problem dialog elsewhere.
						if("3".equals(AppState.platformType)){
							JsonUtils.showDialog(OrderDetailActivity.this, "提示", ret_msg + "，交易状态码:" + ret_code, android.R.drawable.ic_dialog_alert);
						}else{
							showPayProblemDialog();
						}
					}

				}
				super.handleMessage(msg);
			}
		};
		return handler;
	}

	/**
	 * show loading dialog to assume we are waiting server response
	 */
	public void showProgressDialog(){
		// Reuses the dialog built in initViews; a new one is created here only if none exists yet.
		if (progressDialog == null){
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("加载中...");
			progressDialog.setCancelable(true);
		}
		progressDialog.show();
	}

	/**
	 * 隐藏等待动画
	 */
	public void dismissLoadingDialog()
	{
		// Does nothing when the dialog was never created or is already hidden.
		if(loadingDialog != null && loadingDialog.isShowing())
		{
			loadingDialog.dismiss();
		}
	}

	/**
	 * 显示等待动画
	 */
	public void showLoadingDialog()
	{
		// Created lazily. A touch outside does not close it, but the back key does.
		if(loadingDialog == null)
		{
			loadingDialog = new AnimatedLoadingDialog(this);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(true);
		}
		loadingDialog.show();
	}

	/**
	 * Wires the screen and starts the first load. It must run after setContentView and
	 * ButterKnife.bind, because it looks up views and later callbacks write to the bound
	 * coupon_num.
	 */
	public void initViews() {

		dataProvider = new DefaultChannelPayer();
		dataHelper = new PayCallbackHelper();
		// Registration lets the three onEventMainThread methods receive bank, coupon and
		// payment-result events; onDestroy unregisters.
		EventBus.getDefault().register(this);

		intent = getIntent();
		// Sixty seconds with a one-second tick, used for the resend button in the code popup.
		countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);

		// Any of these extras may be absent. payMoney is patched later in updateOrderInfo, and
		// invoiceMoney is patched below only when the coupon section is shown.
		orderIds = intent.getStringExtra("orderIds");
		isShowCoupon = intent.getStringExtra("isshow_coupon");
		invoiceMoney = intent.getStringExtra("invoiceMoney");
		payMoney = intent.getStringExtra("paymoney");
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(true);

		// Filled from the order detail in updateOrderInfo.
		bankList = new ArrayList<OrderDetalModel.data.bankList>();
		//初始化控件
		backLayout = (LinearLayout)findViewById(R.id.toorbar_layout_main_back);
		titleText = (TextView)findViewById(R.id.toorbar_txt_main_title);

		orderMoneyText = (TextView)findViewById(R.id.txt_od_money);
		payTotalText = (TextView) findViewById(R.id.txt_end_money);

		mainLayout = (RelativeLayout) findViewById(R.id.mLayout);
		weixinLayout = (RelativeLayout)findViewById(R.id.lay_order_weixin);
		alipayLayout = (RelativeLayout)findViewById(R.id.lay_order_alipay);
		weixinCheckBox = (CheckBox)findViewById(R.id.order_radio_weixin);
		alipayCheckBox = (CheckBox)findViewById(R.id.order_radio_alipay);
		bankCheckBox = (CheckBox)findViewById(R.id.order_radio_bank);
		invoiceMoneyText = (TextView)findViewById(R.id.txt_od_invoice_money);

		couponLayout = (LinearLayout) findViewById(R.id.team_order_select_coupon);

		couponText = (TextView)findViewById(R.id.team_order_select_coupon_num);
		resetPayText = (TextView)findViewById(R.id.reset_pay_txt);
		bankLogoView = (ImageView)findViewById(R.id.order_img_bank);
		bankNameText = (TextView)findViewById(R.id.txt_order_bankname);
		bankCardText = (TextView)findViewById(R.id.txt_order_bankcard);
		onceLimitText = (TextView)findViewById(R.id.txt_onceLimit);
		dowLayout = (LinearLayout) findViewById(R.id.linear_dow);
		couponShowLayout = (LinearLayout)findViewById(R.id.layout_isshow_coupon);
		bindBankLayout = (RelativeLayout)findViewById(R.id.lay_order_bindbank);
		titleText.setText("订单确认");
		bankCardText.setText(Html.fromHtml("<font color='#999999'>"+"您还未绑定银行卡，点击</font>"+"<font color='#e7161c'>"+"添加银行卡>></font>"));
		couponLayout.setOnClickListener(this);
		bindBankLayout.setOnClickListener(this);
		weixinLayout.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);

		bankCheckBox.setOnClickListener(this);
		weixinCheckBox.setOnClickListener(this);
		alipayCheckBox.setOnClickListener(this);
		resetPayText.setOnClickListener(this);
		backLayout.setOnClickListener(this);

		bankItems = new ArrayList<>();

		// The popup view and its footer are inflated once here and reused every time showBankPopup
		// runs. The footer row opens the add-card screen.
		bankAdapter = new SelectBankAdapter(bankItems, OrderDetailActivity.this);
		bankPopupView = LayoutInflater.from(OrderDetailActivity.this).inflate(
				R.layout.pop_order_select_bank, null);
		bankFooterView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.orderbankcard_list_bottom
				, null);
		bankBottomLayout = (RelativeLayout)bankFooterView.findViewById(R.id.lay_bottom);
		bankListView = (ListView) bankPopupView.findViewById(R.id.listview_bank);
		bankTopLayout = (RelativeLayout)bankPopupView.findViewById(R.id.lay_top);
		bankTopLayout.setOnClickListener(this);
		bankBottomLayout.setOnClickListener(this);
		bankListView.addFooterView(bankFooterView);
		bankListView.setAdapter(bankAdapter);

		// Picking a card closes the popup, checks the bank box and unchecks the others, and copies
		// the card's fields into the selection that requestBankPay uses.
		bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				bankPopup.dismiss();
				bankCheckBox.setChecked(true);
				alipayCheckBox.setChecked(false);
				weixinCheckBox.setChecked(false);
				bankAdapter.setSelectedPosition(position);
				bankCode = bankItems.get(position).getBankCode();
				bankName = bankItems.get(position).getBankName();
				bankId = bankItems.get(position).getId();
				bankCardNo = bankItems.get(position).getCardNo();
				onceLimit = bankItems.get(position).getOnceLimit();
				payChannels = bankItems.get(position).getPayChannels();
				// Limits with fewer than five characters are shown in yuan. Longer ones are
				// converted to units of ten thousand by integer division, so "50000" shows 5 and
				// "15000" shows 1.
				if (onceLimit.length() < 5) {
					onceLimitText.setText("单笔最高" + onceLimit + "元");
				} else {
					onceLimitWan = (Integer.parseInt(onceLimit)) / 10000;
					onceLimitText.setText("单笔最高" + onceLimitWan + "万");
				}
				bankNameText.setText(bankName);
				// Only the last four characters of the card number are shown.
				bankCardText.setText("尾号" + bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length()));
				// The logo URL is built from bankCode, and the fallback image is set through placeholder.
				Glide.with(OrderDetailActivity.this).load("https://m.app.example//static/img/bank/" + bankCode + ".png")
						.placeholder(R.mipmap.logo_station).into(bankLogoView);
			}
		});

		// With the coupon section shown, an empty invoice extra becomes "0.00" so the later
		// Double.valueOf sums have a number to parse.
		if("true".equals(isShowCoupon)){
			if (TextUtils.isEmpty(invoiceMoney)) {//不用发票时 发票默认为0
				invoiceMoney = "0.00";
				invoiceMoneyText.setText("0.00" + "元");
			}else{
				invoiceMoneyText.setText(invoiceMoney + "元");
			}
			couponShowLayout.setVisibility(View.VISIBLE);
		}else{
			couponShowLayout.setVisibility(View.GONE);
		}

		// Platform type "3" hides the coupon row.
		if ("3".equals(AppState.platformType)) {
			couponLayout.setVisibility(View.GONE);
		} else {
			couponLayout.setVisibility(View.VISIBLE);
		}

		// Both callbacks of requestOrderDetail dismiss this dialog.
		showProgressDialog();
		requestOrderDetail();
	}

	/**
	 * update order info on the ui
	 */
	public void updateOrderInfo()
	{
		// A missing or zero amount from the caller is replaced by the server amount, so "0.00"
		// from the intent never reaches the totals.
		if ("0.00".equals(payMoney) || "".equals(payMoney) || payMoney == null) {
			payMoney = orderDetail.getData().getAmount();
		}

		// Clearing the list first keeps repeated loads from duplicating cards.
		bankList.clear();
		bankList.addAll(orderDetail.getData().getBankList());
		orderMoneyText.setText(payMoney + "元");

		//<=3000元支持微信支付
		if (payMoney != null && !"".equals(payMoney)) {
			// Amounts above 3000 hide the WeChat row: "3000.00" still shows it, while "3000.01"
			// hides it.
			if (Double.valueOf(payMoney) > 3000) {
				weixinLayout.setVisibility(View.GONE);
			}else{
				weixinLayout.setVisibility(View.VISIBLE);
			}
		}

		// Example: payMoney "100.00", invoiceMoney "6.00" and couponAmount "10" give 96.0, shown
		// as "96.0元" because String.valueOf prints the double as is. Without the coupon section
		// the total is just the amount prefixed with ￥.
		if("true".equals(isShowCoupon)){
			if (couponAmount != null && !"".equals(couponAmount)) {
				payTotalText.setText(String.valueOf(BigDecimal.valueOf(Double.valueOf(payMoney))
						.add(BigDecimal.valueOf(Double.valueOf(invoiceMoney)))
						.subtract(BigDecimal.valueOf(Double.valueOf(couponAmount))).doubleValue())+"元");
			}else{
				payTotalText.setText(String.valueOf(Double.valueOf(payMoney)
						+Double.valueOf(invoiceMoney))+"元");
			}
		}else{
			payTotalText.setText("￥"+payMoney);
		}
		// The first card from the order is preselected, so a bank payment can go ahead without
		// opening the popup. With no cards the bank checkbox is hidden.
		if (bankList.size() > 0) {
			bankCheckBox.setVisibility(View.VISIBLE);
			bankCode = bankList.get(0).getBankCode();
			bankName = bankList.get(0).getBankName();
			bankId = bankList.get(0).getId();
			bankCardNo = bankList.get(0).getCardNo();
			onceLimit = bankList.get(0).getOnceLimit();
			payChannels = bankList.get(0).getPayChannels();
			if (onceLimit.length() < 5) {
				onceLimitText.setText("单笔最高" + onceLimit + "元");
			} else {
				onceLimitWan = (Integer.parseInt(onceLimit)) / 10000;
				onceLimitText.setText("单笔最高" + onceLimitWan + "万");
			}
			bankNameText.setText(bankName);
			bankCardText.setText("尾号" + bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length()));
			Glide.with(OrderDetailActivity.this).load("https://m.app.example//static/img/bank/" + bankCode + ".png")
					.placeholder(R.mipmap.logo_station).into(bankLogoView);
		} else {
			bankCheckBox.setVisibility(View.GONE);
		}
	}

	/**
	 * Used for unconfirmed or failed bank payments outside platform "3". The first button opens
	 * the payment-methods page, and the second only closes the dialog.
	 */
	public void showPayProblemDialog(){
		final MessageDialog2 messageDialog = new MessageDialog2(this);
		messageDialog.show();
		messageDialog.setContent("支付遇到问题?").hideTitle().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
				.setButton1Text("其他支付方式").setButton2Text("我已成功支付");
		messageDialog.setButtonListeners(new DialogClickListener() {
			@Override
			public void onClick() {
				Intent intent = new Intent(OrderDetailActivity.this, AoTuWebviewActivity.class);
				intent.putExtra("title","支付方式");
				intent.putExtra("url",ApiUrls.payMethodsUrl);
				startActivity(intent);
				if(messageDialog != null){
					messageDialog.dismiss();
				}
			}
		}, new DialogClickListener() {
			@Override
			public void onClick() {
				if(messageDialog != null){
					messageDialog.dismiss();
				}

			}
		});
	}


	/**
	 * Get the bank list data from server
	 */
	public void requestBankList() {
		// The card list depends only on the token, and the response goes to onBankListLoaded.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", AppState.token);
		GsonRequest<SelectOrderBankModel> request = new GsonRequest<SelectOrderBankModel>(
				Request.Method.POST, ApiUrls.bankListUrl,
				SelectOrderBankModel.class, map,
				new Response.Listener<SelectOrderBankModel>() {
					@Override
					public void onResponse(SelectOrderBankModel response) {
						dismissProgressDialog();
						bankListModel = response;
						onBankListLoaded();
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissProgressDialog();
				ToastUtil.showShortToast(OrderDetailActivity.this,
						ErrorMessages.getErrorMessage(error, OrderDetailActivity.this));
			}

		});
		// Every request uses the same tag so that onDestroy can cancel them all at once.
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}


	/**
	 * Request the order detail model from server
	 */
	public void requestOrderDetail(){
		// The answer is stored in orderDetail before onOrderDetailLoaded reads it. On error the
		// screen stays without order data.
		Map<String, String> map = new HashMap<String, String>();
		map.put("orderIds", orderIds);
		map.put("token", AppState.token);
		GsonRequest<OrderDetalModel> request = new GsonRequest<OrderDetalModel>(Request.Method.POST,
				ApiUrls.toPayUrl, OrderDetalModel.class, map, new Response.Listener<OrderDetalModel>() {
			@Override
			public void onResponse(OrderDetalModel response) {
				dismissProgressDialog();
				orderDetail = response;
				onOrderDetailLoaded();
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				dismissProgressDialog();
				ToastUtil.showShortToast(OrderDetailActivity.this, ErrorMessages.getErrorMessage(error, OrderDetailActivity.this));
			}
		});
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);

	}

	/**
	 * Request alipay api and get the order data from server
	 */
	public void requestAliPay(){
		// Parameters travel in the query string, and the body map is null. With no coupon chosen,
		// couponNo is sent with an empty value.
		String requestUrl = ApiUrls.alipayAppPayUrl + "orderIds=" + orderIds+"&"+
				"couponNo="+ couponNo +"&"
				+ "token=" + AppState.token;
		GsonRequest<PayaliPayModel> request = new GsonRequest<PayaliPayModel>(Request.Method.POST,
				requestUrl, PayaliPayModel.class, null,
				new Response.Listener<PayaliPayModel>() {
					@Override
					public void onResponse(PayaliPayModel response) {
						dismissLoadingDialog();
						aliPayModel = response;
						// The SDK thread starts only after the server's "0000"; any other code
						// shows the server message.
						if ("0000".equals(aliPayModel.getErrorCode())) {
							// 支付宝支付
							Thread payThread = new Thread(payRunnable);
							payThread.start();
						} else {
							ToastUtil.showShortToast(OrderDetailActivity.this, aliPayModel.getErrorMsg());
						}
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				dismissLoadingDialog();
				ToastUtil.showShortToast(OrderDetailActivity.this, ErrorMessages.getErrorMessage(error, OrderDetailActivity.this));
			}
		});
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}

	/**
	 * submit the verify code to the server
	 */
	public void requestVerifyCode(){
		// Sends the typed code; onAnnouncementLoaded handles the answer.
		Map<String, String> map = new HashMap<String, String>();
		map.put("validateCode", validateCode);
		map.put("token", AppState.token);
		GsonRequest<AnnouncementModel> request = new GsonRequest<AnnouncementModel>(Request.Method.POST,
				ApiUrls.paymentAdvanceUrl, AnnouncementModel.class, map,
				new Response.Listener<AnnouncementModel>() {
					@Override
					public void onResponse(AnnouncementModel response) {
						dismissProgressDialog();
						announcement = response;
						onAnnouncementLoaded();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dismissProgressDialog();
						ToastUtil.showShortToast(OrderDetailActivity.this,ErrorMessages.getErrorMessage(error, OrderDetailActivity.this));
					}
				});

		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}

	/**
	 * request default coupon by this order
	 */
	public void requestMyCountByOrder(){
		// Asks whether the order already has a coupon attached. Errors are ignored, and in that
		// case no coupon count is requested either.
		Map<String, String> map = new HashMap<String, String>();
		map.put("orderNo", orderIds);
		map.put("token", AppState.token);
		GsonRequest<MycountByOrderNo> request = new GsonRequest<MycountByOrderNo>(Request.Method.POST,
				ApiUrls.couponByOrderNoUrl, MycountByOrderNo.class, map,
				new Response.Listener<MycountByOrderNo>() {
					@Override
					public void onResponse(MycountByOrderNo response) {
						myCountByOrder = response;
						applyCouponFromOrder();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}

	/**
	 * request coupon list count model
	 */
	public void requestCouponCount(){
		// Type "1" and suitType "-4" are fixed values; suitType matches what the coupon screen
		// receives.
		Map<String, String> map = new HashMap<String, String>();
		map.put("orderNo", orderIds);
		map.put("type", "1");
		map.put("suitType", "-4");
		map.put("token", AppState.token);
		GsonRequest<Mycoupon_Count> request = new GsonRequest<Mycoupon_Count>(Request.Method.POST,
				ApiUrls.couponCountUrl, Mycoupon_Count.class, map,
				new Response.Listener<Mycoupon_Count>() {
					@Override
					public void onResponse(Mycoupon_Count response) {
						couponCount = response;
						onCouponCountLoaded();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		// The request is built every time but queued only when the coupon section is shown;
		// otherwise couponCount stays null.
		if("true".equals(isShowCoupon)){
			request.setTag("tag");
			DSLApplication.getRequestQueue().add(request);
		}

	}

	/**
	 * 发起银行卡支付
	 */
	public void requestBankPay() {
		// Sends the selected card id and coupon. No loading dialog is shown on this path, and
		// onBankPayLoaded handles the answer.
		Map<String, String> map = new HashMap<String, String>();
		map.put("no_order", orderIds);
		map.put("userBankId", bankId);
		map.put("couponNo",couponNo);
		map.put("token", AppState.token);
		GsonRequest<PayaliPayModel> request = new GsonRequest<PayaliPayModel>(
				Request.Method.POST, ApiUrls.paymentDataUrl,
				PayaliPayModel.class, map,
				new Response.Listener<PayaliPayModel>() {
					@Override
					public void onResponse(PayaliPayModel response) {
						aliPayModel = response;
						onBankPayLoaded();
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtil.showShortToast(OrderDetailActivity.this,
						ErrorMessages.getErrorMessage(error, OrderDetailActivity.this));
			}
		});
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}

	/**
	 * Request wx api and get the order info from server
	 */
	public void requestWxPay(){
		// Uses the same query-string style as requestAliPay. On "0000" the WeChat flow starts with
		// the stored wxPayModel.
		String requestUrl = ApiUrls.wechatAppPayUrl + "orderIds=" + orderIds + "&"
				+ "couponNo="+ couponNo +"&"

				+ "token=" + AppState.token;
		GsonRequest<PayWXModel> request = new GsonRequest<PayWXModel>(Request.Method.POST,
				requestUrl, PayWXModel.class, null,
				new Response.Listener<PayWXModel>() {
					@Override
					public void onResponse(PayWXModel response) {
						dismissLoadingDialog();
						wxPayModel = response;
						if ("0000".equals(wxPayModel.getErrorCode())) {
							startWxPayFlow();
						} else {
							ToastUtil.showShortToast(OrderDetailActivity.this, wxPayModel.getErrorMsg());
						}
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				dismissLoadingDialog();
				ToastUtil.showShortToast(OrderDetailActivity.this, ErrorMessages.getErrorMessage(error, OrderDetailActivity.this));
			}
		});
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}
	/**
	 * check order result for validate verify code
	 */
	public void onAnnouncementLoaded(){
		// "0000" after code verification shows the success dialog whatever the platform type.
		if ("0000".equals(announcement.getErrorCode())) {
			//交易成功
			showPaySuccess();
		} else {
			ToastUtil.showShortToast(this, announcement.getErrorMsg());
		}
	}

	/**
	 * Error code "9015" opens the code popup and starts the resend countdown; any other code just
	 * shows the server message.
	 */
	public void onAnnouncementError(){
		if ("9015".equals(announcement.getErrorCode())) {
			startCountDown();
		} else {
			ToastUtil.showShortToast(this, announcement.getErrorMsg());
		}
	}

	/**
	 * update bank list info and update UI
	 */
	public void onBankListLoaded(){
		// On success the popup list is replaced, and the bank checkbox is shown only if at least
		// one card exists. notifyDataSetChanged refreshes the popup.
		if (bankListModel.getErrorCode().equals("0000")) {
			bankItems.clear();
			bankItems.addAll(bankListModel.getData());
			if (bankItems.size() > 0) {
				bankCheckBox.setVisibility(View.VISIBLE);
			} else {
				bankCheckBox.setVisibility(View.GONE);
			}
			bankAdapter.notifyDataSetChanged();
		} else {
			ToastUtil.showShortToast(OrderDetailActivity.this, bankListModel.getErrorMsg());
		}
	}

	/**
	 * onClick for pay button
	 */
	public void onPayClicked(){

		// The checks run in the order bank, Alipay, WeChat. The click handlers keep only one box
		// checked, so one branch applies. With no box checked the user is asked to choose.
		if (NetworkUtils2.isNetworkConnected(this)) {

			if (bankCheckBox.isChecked()) {
				if(TextUtils.isEmpty(bankId)){
					ToastUtil.showShortToast(this,"请选择银行卡");
				}else{
					requestBankPay();
				}
			} else if (alipayCheckBox.isChecked()) {
				// 支付宝支付
				showLoadingDialog();
				requestAliPay();
			} else if (weixinCheckBox.isChecked()) {
				// 微信支付
				showLoadingDialog();
				requestWxPay();
			} else {
				ToastUtil.showShortToast(OrderDetailActivity.this, "请选择支付方式");
			}

		}else{
			ToastUtil.showShortToast(this, getResources().getString(R.string.net_error1));
		}

	}

	/**
	 * on Submit verify code onClick
	 */
	public void onSubmitCode(){
		if (NetworkUtils2.isNetworkConnected(this)) {

			// The code is read when the user submits; an empty field keeps the popup open and
			// shows a hint.
			validateCode = codeEditText.getText().toString();

			if(!TextUtils.isEmpty(validateCode)){
				orderPopup.dismiss();
				showProgressDialog();
				requestVerifyCode();
			}else{
				ToastUtil.showShortToast(OrderDetailActivity.this, getResources().getString(R.string.order_pop_editext_hint));
			}

		}else{
			ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
		}
	}

	/**
	 * on coupon count loaded UI
	 */
	public void onCouponCountLoaded(){
		// A null list and an empty list both show the no-coupon text and clear coupon_num;
		// otherwise the count is shown in red.
		if ("0000".equals(couponCount.getErrorCode())) {
			if(couponCount.getData() != null && !"".equals(couponCount.getData())){
				int size = couponCount.getData().size();
				if(size == 0){
					couponText.setText("暂无可用抵现券");
					coupon_num.setText("");
				}else{
					couponText.setText(Html.fromHtml("有可用抵现券"+"("+"<font color='#e7161c'>"+size+"</font>"+")"+"张>"));
				}
			}else{
				couponText.setText("暂无可用抵现券");
				coupon_num.setText("");
			}
		} else {
			ToastUtil.showShortToast(OrderDetailActivity.this, couponCount.getErrorMsg());
		}
	}

	/**
	 * on order detail loaded
	 */
	public void onOrderDetailLoaded(){
		// The coupon lookup starts only after the order info is on screen, because
		// applyCouponFromOrder reads the payMoney that updateOrderInfo settles.
		if("0000".equals(orderDetail.getErrorCode())){
			updateOrderInfo();
			requestMyCountByOrder();

			AppState.shareCount.equals("0");

		}else{
			ToastUtil.showShortToast(OrderDetailActivity.this,orderDetail.getErrorMsg());
		}
	}

	/**
	 * on bank pay order data loaded
	 */
	public void onBankPayLoaded(){
		// Handles the bank payment order data. The order info goes to BankPayTask with the result
		// handler and message code 1, which is the code createResultHandler checks.
		if ("0000".equals(aliPayModel.getErrorCode())) {
			BankPayTask task = new BankPayTask();
			task.payProduct1(aliPayModel.getData().getOrderInfo(), payRequestHandler,
					1,
					OrderDetailActivity.this, false);
		} else {
			ToastUtil.showShortToast(OrderDetailActivity.this, aliPayModel.getErrorMsg());
		}
	}

	/**
	 * 启动验证码倒计时
	 */
	public void startCountDown(){
		// Called when the server asks for an SMS code. It shows the popup first, so getCodeButton
		// is bound before the timer ticks.
		ToastUtil.showShortToast(OrderDetailActivity.this, "手机验证码已发送请注意查收!");
		showOrderPopup();
		countDownTimer.start();
	}


	/**
	 * pop up bank card list up
	 */
	public void showBankPopup(){
		// Built once and reused, and anchored to the bottom of the window. In both cases the
		// window is dimmed after showing, and the dismiss listener restores it.
		if(bankPopup == null){
			bankPopup = new PopupWindow(bankPopupView, AppConstants.IMAGE_MAX_WIDTH,
					AppConstants.IMAGE_WIDTH_LARGE / 2);
			//点击空白处时，隐藏掉pop窗口
			bankPopup.setAnimationStyle(R.style.PushDialogAnimation);
			bankPopup.setFocusable(true);
			bankPopup.setTouchable(true);
			bankPopup.setBackgroundDrawable(new BitmapDrawable());
			bankPopup.setOutsideTouchable(true);
			bankPopup.setContentView(bankPopupView);

			bankPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowAlphaUtil.resetWindowAlpha(OrderDetailActivity.this);
				}
			});
			bankPopup.showAtLocation(orderMoneyText,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		}else{
			bankPopup.showAtLocation(orderMoneyText,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}

		WindowAlphaUtil.dimWindow(OrderDetailActivity.this);
	}

	/**
	 * pop up order validate
	 */
	public void showOrderPopup(){
		// Created on first use, which is also when the submit and get-code buttons are bound;
		// before that getCodeButton is null.
		if(orderPopup == null){
			orderPopupView = LayoutInflater.from(OrderDetailActivity.this).inflate(
					R.layout.orderddetail_popupwindow, null);

			orderPopup = new PopupWindow(orderPopupView,AppConstants.IMAGE_MAX_WIDTH,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			//点击空白处时，隐藏掉pop窗口
			orderPopup.setAnimationStyle(R.style.PushDialogAnimation);
			orderPopup.setFocusable(true);
			orderPopup.setTouchable(true);
			orderPopup.setBackgroundDrawable(new BitmapDrawable());
			orderPopup.setOutsideTouchable(true);
			orderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {//弹窗消失   恢复背景不透明度
				@Override
				public void onDismiss() {
					WindowAlphaUtil.resetWindowAlpha(OrderDetailActivity.this);
				}
			});
			bindOrderPopupViews(orderPopupView);
			orderPopup.setContentView(orderPopupView);
			orderPopup.showAtLocation(mainLayout,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}else{
			orderPopup.showAtLocation(mainLayout,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		WindowAlphaUtil.dimWindow(OrderDetailActivity.this);
	}

	/**
	 * start wx pay flow
	 */
	public void startWxPayFlow(){
		// A new API object and a new request are made for every payment attempt.
		wxApi = WXAPIFactory.createWXAPI(OrderDetailActivity.this, null);
		payReq = new PayReq();

		// OrderInfoTask shows a toast first and calls startWxPay after its empty background step,
		// so the request is sent from the main thread.
		new OrderInfoTask().execute();

	}

	/**
	 * No work is done in the background; onPostExecute ignores the null result and only triggers
	 * startWxPay.
	 */
	private class OrderInfoTask extends AsyncTask<Void, Void, Map<String, String>>{

		@Override
		protected void onPostExecute(Map<String, String> result) {
			startWxPay();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPreExecute() {
			ToastUtil.showShortToast(OrderDetailActivity.this, "获取订单中...");
		}

		@Override
		protected Map<String, String> doInBackground(Void... params) {
			return null;
		}


	}

	/**
	 * Bound by ButterKnife. It opens the same payment-methods page as the first button of the
	 * pay-problem dialog.
	 */
	@OnClick({R.id.tet_mor_pay})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tet_mor_pay:
				Intent intent = new Intent(OrderDetailActivity.this, AoTuWebviewActivity.class);
				intent.putExtra("title", "支付方式");
				intent.putExtra("url", ApiUrls.payMethodsUrl);
				startActivity(intent);
				break;

		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Order matters: the layout must be set before ButterKnife.bind, and both must come before
		// initViews looks up views.
		super.onCreate(savedInstanceState);
		DSLApplication.getInstance().addActivity(this);
		setContentView(R.layout.order_detail);
		ButterKnife.bind(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels pending tagged requests so their listeners do not update this destroyed screen,
		// then unregisters from EventBus.
		DSLApplication.getRequestQueue().cancelAll("tag");
		EventBus.getDefault().unregister(this);
		DSLApplication.getInstance().removeActivity(this);
		this.finish();
	}

	/**
	 * Posted when a card is chosen on another screen. It overwrites the current selection and
	 * shows dowLayout, but does not change the checkboxes.
	 */
	public void onEventMainThread(BankSelectedEvent event){
		bankCode = event.getBankCode();
		bankName = event.getBankName();
		bankId = event.getBankId();
		bankCardNo = event.getCardNo();
		onceLimit = event.getOnceLimit();
		payChannels = event.getPayChannels();
		dowLayout.setVisibility(View.VISIBLE);
		// Same limit formatting as the popup click handler.
		if (onceLimit.length() < 5) {
			onceLimitText.setText("单笔最高" + onceLimit + "元");
		} else {
			onceLimitWan = (Integer.parseInt(onceLimit)) / 10000;
			onceLimitText.setText("单笔最高" + onceLimitWan + "万");
		}
		bankNameText.setText(bankName);
		bankCardText.setText("尾号" + bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length()));
		Glide.with(OrderDetailActivity.this).load("https://m.app.example//static/img/bank/" + bankCode + ".png")
				.placeholder(R.mipmap.logo_station).into(bankLogoView);
	}

	@Override
	protected void onStart() {
		// Runs on every return to the screen, so a card added through AddbankcardActivity appears
		// in the popup.
		super.onStart();
		//刷新数据
		//获取银行列表
		requestBankList();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.toorbar_layout_main_back://返回
				finish();
				break;
			// AppState.loginCount is set to 2 before the add-card screen opens, both here and from
			// the bind-card row.
			case R.id.lay_bottom://添加新银行卡
				intent = new Intent(OrderDetailActivity.this, AddbankcardActivity.class);
				AppState.loginCount=2;
				startActivity(intent);
				break;
			// Passes the current coupon id and selected index so the coupon screen can mark the
			// current choice. The choice comes back as a CouponInfo event.
			case R.id.team_order_select_coupon://使用抵用券
				intent = new Intent(OrderDetailActivity.this, Mycoupon_Select_Activity.class);
				intent.putExtra("orderIds",orderIds);
				intent.putExtra("type","2");
				intent.putExtra("suitType", "-4");
				intent.putExtra("coupon_id",couponId);
				intent.putExtra("selectItem",couponSelectIndex);
				startActivity(intent);
				break;
			case R.id.lay_top://银行列表布局
				bankPopup.dismiss();
				break;
			case R.id.order_pop_submit://提交验证码
				onSubmitCode();
				break;
			// The get-code button repeats the pay action, so it sends the payment request to the
			// server again.
			case R.id.order_btn_getcode://获取验证码
				onPayClicked();
				break;
			case R.id.lay_order_alipay://支付宝布局
			case R.id.order_radio_alipay:
				alipayCheckBox.setChecked(true);
				bankCheckBox.setChecked(false);
				weixinCheckBox.setChecked(false);
				break;
			// Tapping the bank checkbox opens the card popup even when the card list is empty.
			case R.id.order_radio_bank://绑定银行卡
				showBankPopup();
				alipayCheckBox.setChecked(false);
				weixinCheckBox.setChecked(false);
				bankCheckBox.setChecked(true);
				break;
			case R.id.lay_order_weixin://微信布局
			case R.id.order_radio_weixin://微信布局
				weixinCheckBox.setChecked(true);
				bankCheckBox.setChecked(false);
				alipayCheckBox.setChecked(false);
				break;
			// If the order came with cards the popup opens; if not, the user goes straight to the
			// add-card screen.
			case R.id.lay_order_bindbank://绑定新银行卡
				if (bankList.size() > 0) {
					showBankPopup();
					alipayCheckBox.setChecked(false);
					weixinCheckBox.setChecked(false);
					bankCheckBox.setChecked(true);
				}else{
					intent = new Intent(OrderDetailActivity.this, AddbankcardActivity.class);
					AppState.loginCount=2;
					startActivity(intent);
				}
				break;
			case R.id.reset_pay_txt://去支付
				onPayClicked();
				break;
		}
	}

	/**
	 * Applies the order's preassigned coupon. It falls back to counting available coupons when
	 * there is no response, the code is not "0000" or the data is null.
	 */
	public void applyCouponFromOrder(){
		if (myCountByOrder == null || "".equals(myCountByOrder)) {
			//订单没有默认优惠券时，查询可用优惠券数量
			requestCouponCount();
		} else {
			if (!"0000".equals(myCountByOrder.getErrorCode()) ||myCountByOrder.getData() == null) {
				requestCouponCount();
			}else{
				String no = myCountByOrder.getData().getCouponNo();
				String amount = myCountByOrder.getData().getCoupon().getAmount();
				String coupon_Thres = myCountByOrder.getData().getCoupon().getThreshold();
				// A preassigned coupon disables the coupon row and sets the index to -2, so the
				// user cannot swap it on this screen.
				if (no != null && !"".equals(no)) {
					couponLayout.setEnabled(false);
					couponSelectIndex = -2;
					couponNo = no;
					couponAmount = amount;
					couponThreshold = coupon_Thres;
					couponId = myCountByOrder.getData().getCoupon().getId();

					// A threshold of "0" or "0.00" is shown as no threshold; any other value is
					// shown as a minimum spend.
					if ("0".equals(couponThreshold) || "0.00".equals(couponThreshold)) {
						couponText.setText(Html.fromHtml("￥ "+"<font color='#e7161c'>"+couponAmount+" </font>"+"无门槛"));
					} else {
						couponText.setText(Html.fromHtml("￥ "+"<font color='#e7161c'>"+couponAmount+"</font>"+ " 满"+couponThreshold+"元可用" ));
					}


					// Example: payMoney "200.00", an empty invoiceMoney and couponAmount "20" take
					// the second branch and show "180.0元". A null payMoney makes Double.valueOf
					// throw NullPointerException, which is caught here and leaves the previous
					// total shown.
					try{
						if((invoiceMoney == null || "".equals(invoiceMoney)) && (couponAmount == null || "".equals(couponAmount))){

							payTotalText.setText(payMoney+"元");
						}else if(invoiceMoney == null || "".equals(invoiceMoney)){
							payTotalText.setText(String.valueOf(BigDecimal.valueOf(Double.valueOf(payMoney))
									.subtract(BigDecimal.valueOf(Double.valueOf(couponAmount))).doubleValue())+"元");
						}else if(couponAmount == null || "".equals(couponAmount)){
							payTotalText.setText(String.valueOf(Double.valueOf(payMoney)
									+Double.valueOf(invoiceMoney))+"元");
						}else{
							payTotalText.setText(String.valueOf(BigDecimal.valueOf(Double.valueOf(payMoney))
									.add(BigDecimal.valueOf(Double.valueOf(invoiceMoney)))
									.subtract(BigDecimal.valueOf(Double.valueOf(couponAmount))).doubleValue())+"元");
						}
					}catch (NullPointerException e){}
				}
			}
		}
	}


	/**
	 * close the process progress dialog
	 */
	public void dismissProgressDialog(){
		// Closes the dialog only if it is showing; every request callback that follows
		// showProgressDialog calls it.
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}

	public void onEventMainThread(CouponInfo event){
		// The coupon number is stored as received, and pay requests send it as it is.
		couponNo = event.getCouponNo();
		if (!TextUtils.isEmpty(event.getDiscount())) {
			// 折扣券：抵扣金额 = 总额 - 总额 × 折扣 / 10
			BigDecimal sub = new BigDecimal("0");
			// Example: payMoney "200.00" with discount "8.5" gives 200.00 × 8.5 / 10 = 170.000,
			// then 200.00 − 170.000 = 30.00 after rounding, so couponAmount becomes "30.00".
			// payMoney must be set here, since BigDecimal cannot parse null.
			BigDecimal total = new BigDecimal(payMoney);
			BigDecimal discount = new BigDecimal(event.getDiscount());
			BigDecimal save = total.multiply(discount).divide(new BigDecimal("10"));
			BigDecimal finalSave = total.subtract(save).setScale(2, BigDecimal.ROUND_HALF_UP);
			couponAmount = finalSave.toString();
		}else{
			couponAmount = event.getCouponMoney();
		}
		couponThreshold = event.getCouponMessage();
		// -1 means the coupon was cleared: the count text is restored and the total drops the
		// coupon. Any other index shows the coupon and subtracts it from the total.
		couponSelectIndex = event.getSelectItem();
		if (couponSelectIndex == -1) {
			if (couponCount == null || "".equals(couponCount)) {
				requestCouponCount();
			} else {
				onCouponCountLoaded();
			}
			coupon_num.setText("");
			// Without a coupon the total is amount plus invoice fee, for example "100.00" and
			// "6.00" give "106.0元".
			payTotalText.setText(String.valueOf(Double.valueOf(payMoney)+Double.valueOf(invoiceMoney))+"元");
		} else {
			if ("0".equals(couponThreshold) || "0.00".equals(couponThreshold)) {
				couponText.setText(Html.fromHtml("￥ "+"<font color='#e7161c'>"+couponAmount+" </font>"+"无门槛"));
			} else {
				couponText.setText(Html.fromHtml("￥ "+"<font color='#e7161c'>"+couponAmount+"</font>"+ " 满"+couponThreshold+"元可用" ));
			}
			payTotalText.setText(String.valueOf(BigDecimal.valueOf(Double.valueOf(payMoney))
					.add(BigDecimal.valueOf(Double.valueOf(invoiceMoney)))
					.subtract(BigDecimal.valueOf(Double.valueOf(couponAmount))).doubleValue())+"元");
		}

	}

	/**
	 * Maps the event code to an outcome: 0 is success with the usual platform split, -2 is a
	 * cancel by the user, and -1 or any other code is a failure.
	 */
	public void onEventMainThread(CodeNumber event){
		int code = event.getCode();
		switch(code){
			case 0:
				if("3".equals(AppState.platformType)){
					showPaySuccess();
				}else{
					//支付完成后跳转到评论页面
					intent = new Intent(OrderDetailActivity.this, UserEvaluateActivity.class);
					intent.putExtra("orderNo",orderIds);
					intent.putExtra("show_pay_suc",true);
					startActivity(intent);
					finish();
				}
				break;
			case -1:
				ToastUtil.showShortToast(OrderDetailActivity.this, "支付失败！");
				break;
			case -2:
				ToastUtil.showShortToast(OrderDetailActivity.this, "您取消了支付！");
				break;
			default:
				ToastUtil.showShortToast(OrderDetailActivity.this, "支付失败！");
				break;
		}
	}

	/**
	 * Drives the resend button's text and clickability during the sixty-second wait.
	 */
	class CodeCountDownTimer extends CountDownTimer{
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getCodeButton.setText("重新获取");
			getCodeButton.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The button stays unclickable while the timer ticks; for example, 59 500 ms left
			// shows "59秒". onFinish makes it clickable again with the retry text.
			getCodeButton.setClickable(false);
			getCodeButton.setText(millisUntilFinished/1000 + "秒");
		}
	}



}
