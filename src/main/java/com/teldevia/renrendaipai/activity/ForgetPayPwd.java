/*
 * Lets a user prove ownership of a phone number by SMS or voice code before moving on to
 * SettingNewPayPwd. Getting an SMS code runs BidCardApi.postSmsVerification on a new thread,
 * stores the raw reply in the response field and signals the handler with what 1, which parses it
 * into the shared result field and starts the 60-second countdown on success. The voice-code and
 * verification calls are Volley GsonRequests tagged "tag", which onDestroy cancels together. The
 * reset button checks phone and code, shows the loading dialog and calls verifyCode, and only
 * errorCode "0000" opens SettingNewPayPwd and finishes this screen. Because the SMS path and the
 * verify path both write result, it holds whichever reply arrived last.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.LoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.google.gson.Gson;
import com.yanzhenjie.permission.PermissionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 忘记交易密码
 */
public class ForgetPayPwd extends BaseActivity implements View.OnClickListener, PermissionListener {

	private static final int REQUEST_CODE_ONE = 100;
	private static final int REQUEST_CODE_TWO = 101;
	private static final int REQUEST_CODE_THREE = 300;

	private Intent intent;
	private LinearLayout backLayout;
	private Button resetButton;
	private ZhuCeModel result;
	private EditText phoneEdit, codeEdit;
	private Button getCodeButton;
	private String phone,code;
	private TextView titleView, voiceSmsView;
	private String response;
	private LoadingDialog loadingDialog = null;
	/**
	 * Built in initViews and started only by handleSendCodeResponse after a successful send.
	 */
	private CodeCountDownTimer countDownTimer;

	// 发送验证码按钮倒计时
	class CodeCountDownTimer extends CountDownTimer {
		/**
		 * millisInFuture is the total countdown length and countDownInterval the gap between
		 * onTick calls, both in milliseconds.
		 */
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Ending the countdown makes the button clickable again and shows the voice-code link.
			getCodeButton.setText("重新获取");
			getCodeButton.setClickable(true);
			voiceSmsView.setVisibility(View.VISIBLE);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getCodeButton.setClickable(false);
			// Integer division drops the fraction, so 59,400 ms left shows "59秒"; clickable is set
			// to false again on every tick.
			getCodeButton.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	/**
	 * Does nothing until showLoading has created the dialog.
	 */
	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * The dialog is created once and reused; the back key can cancel it but a touch outside
	 * cannot.
	 */
	public void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(true);
		}
		loadingDialog.show();
	}

	Runnable requestRunnable = new Runnable() {

		@Override
		public void run() {
			// Runs on the thread started by onGetCodeClick, which sets the phone field first; the
			// reply is handed to the main thread only through the response field.
			response = BidCardApi.postSmsVerification(ApiUrls.sendMobileCodeUrl,
					"", AppState.token, phone, "4");
			@SuppressWarnings("unused")
			Message message = new Message();
			message.what = 1;
			// Only the what value 1 is sent; the handler reads the reply from the response field,
			// not from the message.
			handler.sendEmptyMessage(1);
		}
	};
	/**
	 * Created while the activity is constructed, so messages are handled on the thread that built
	 * it, where the toasts and countdown may touch views.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// A null or empty response goes to the net_error2 toast; a body that does not parse
				// as ZhuCeModel goes to net_error3 and leaves result unchanged.
				if(response!=null && !"".equals(response)){
				try {
					Gson gson = new Gson();
					result = gson.fromJson(response,
							ZhuCeModel.class);
				} catch (Exception e) {
					ToastUtil.showToast(ForgetPayPwd.this,
							getResources().getString(R.string.net_error3));
					return;
				}
				// Reached only after a non-empty body parsed, so result holds this SMS reply.
				handleSendCodeResponse();
				}else {
					ToastUtil.showToast(ForgetPayPwd.this,
							getResources().getString(R.string.net_error2));
				}
			}
		}
	};

	/**
	 * 初始化视图
	 */
	public void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
		titleView = (TextView) findViewById(R.id.toorbar_txt_main_title);
		voiceSmsView = (TextView) findViewById(R.id.txt_voice_sms);
		phoneEdit = (EditText) findViewById(R.id.reset_pwd_pay_phonenum);
		codeEdit = (EditText) findViewById(R.id.reset_pwd_pay_code);
		getCodeButton = (Button) findViewById(R.id.btn_pay_getcode);
		resetButton = (Button) findViewById(R.id.reset_pay_btn);
		titleView.setText(R.string.pay_pwd_title);
		// 60 * 1000 gives 60,000 ms in 1,000 ms steps, so the button counts down from about 59 to
		// 0.
		countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
		backLayout.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		voiceSmsView.setOnClickListener(this);
		voiceSmsView.setText(Html.fromHtml("收不到验证码？试一试 "
				+ "<font color='#3D71DA'>语音验证码</font>"));
	}

	/**
	 * 语音验证码点击事件
	 */
	public void onVoiceSmsClick() {
		// Uses a local copy of the number with only an emptiness check; the phone field is left
		// unchanged.
		String phone = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.showToast(this, "请输入手机号");
			return;
		}

		requestVoiceCode(phone);
	}

	/**
	 * 验证验证码
	 */
	public void verifyCode() {
		// phone and code are the fields that onResetClick filled just before calling this.
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", phone);
		params.put("randomCode", code);
		params.put("token", AppState.token);
		GsonRequest<ZhuCeModel> request = new GsonRequest<ZhuCeModel>(
				Request.Method.POST, ApiUrls.changePayPwdStepOneUrl,
				ZhuCeModel.class, params,
				new Response.Listener<ZhuCeModel>() {
					@Override
					public void onResponse(ZhuCeModel response) {
						// Both listeners dismiss the loading dialog that onResetClick showed
						// before the request.
						dismissLoading();
						result = response;
						onVerifyResult();
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

						dismissLoading();

						ToastUtil
								.showToast(ForgetPayPwd.this,
										ErrorMessages.getMessage(
												error,
												ForgetPayPwd.this));
					}
				});

		// Shares the tag with the voice-code request so the single cancelAll in onDestroy covers
		// both.
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}

	@Override
	public void onClick(View view) {
		// Routes the four clickable views registered in initViews.
		switch (view.getId()) {
			case R.id.reset_pay_btn:
				onResetClick();
				break;
			case R.id.btn_pay_getcode:
				onGetCodeClick();
				break;
			case R.id.toorbar_layout_main_back:
				finish();
				break;
			case R.id.txt_voice_sms:
				onVoiceSmsClick();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered with the application's activity list here and removed again in onDestroy.
		DSLApplication.getInstance().addActivity(this);
		setContentView(R.layout.forget_paypwd);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops queued or running Volley requests tagged "tag" so their listeners do not run after
		// the screen is gone.
		DSLApplication.getRequestQueue().cancelAll("tag");
		DSLApplication.getInstance().removeActivity(this);
	}

	/**
	 * 处理语音验证码（处理结果）
	 */
	public void handleVoiceCodeResponse(Voice_Model result) {
		// A null reply returns without any toast.
		if (result == null || "".equals(result)) {
			return;
		}
		// "0000" is the success code checked by every handler in this class.
		if ("0000".equals(result.getErrorCode())) {
			showVoiceCodeDialog();
		} else {
			ToastUtil.showToast(this, result.getErrorMsg());
		}
	}

	/**
	 * 下一步按钮事件
	 */
	public void onResetClick() {
		// Both fields are read before the checks; only the first failing check shows a toast, in
		// the order empty phone, phone format, empty code, no network.
		code = codeEdit.getText().toString();
		phone = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.showToast(this, "请输入手机号码!");
			phoneEdit.setFocusable(true);
		} else if (!NetworkUtils2.isMobileNumber(phone)) {
			ToastUtil.showToast(this, "手机号码格式不正确!");
			phoneEdit.setFocusable(true);
		} else if (TextUtils.isEmpty(code)) {
			ToastUtil.showToast(this, "请输入手机验证码!");
			codeEdit.setFocusable(true);
		} else if (NetworkUtils2.isNetworkConnected(this)) {
			showLoading();
			verifyCode();
		} else {
			ToastUtil.showToast(this, getResources().getString(R.string.net_error1));
		}
	}

	/**
	 * 请求语音验证码
	 */
	public void requestVoiceCode(String phone) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		// Sends the same type value "4" as the SMS request.
		params.put("type", "4");
		GsonRequest<Voice_Model> request = new GsonRequest<Voice_Model>(
				Request.Method.POST, ApiUrls.sendVoiceCodeUrl,
				Voice_Model.class, params,
				new Response.Listener<Voice_Model>() {

					@Override
					public void onResponse(Voice_Model response) {
						handleVoiceCodeResponse(response);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.showToast(ForgetPayPwd.this, ErrorMessages.getMessage(error, ForgetPayPwd.this));
					}
				});
		// Same tag as in verifyCode, so onDestroy cancels this request as well.
		request.setTag("tag");
		DSLApplication.getRequestQueue().add(request);
	}

	/**
	 * 获取短信验证码
	 */
	public void onGetCodeClick() {
		// Writes the phone field that requestRunnable reads on the new thread.
		phone = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.showToast(this, "请输入手机号码!");
			phoneEdit.setFocusable(true);
		} else if (!NetworkUtils2.isMobileNumber(phone)) {
			ToastUtil.showToast(this, "手机号码格式不正确!");
			phoneEdit.setFocusable(true);
		} else {
			// Every tap that passes the checks starts another thread, since the button is made
			// unclickable only by the countdown after a successful send.
			new Thread(requestRunnable).start();
		}
	}

	/**
	 * 处理验证结果
	 */
	public void onVerifyResult() {
		// Finishing on success removes this screen, so going back from SettingNewPayPwd does not
		// return here.
		if (result.getErrorCode().equals("0000")) {
			intent = new Intent(this, SettingNewPayPwd.class);
			startActivity(intent);
			finish();
		} else {
			phoneEdit.setFocusable(true);
			ToastUtil.showToast(this, result.getErrorMsg());
		}
	}

	/**
	 * 处理发送短信验证码（处理结果）
	 */
	public void handleSendCodeResponse() {
		// On failure the countdown is not started and the button stays clickable for another try.
		if (result.getErrorCode().equals("0000")) {
			countDownTimer.start();
			ToastUtil.showToast(this, "验证码发送成功，请注意查收!");
		} else {
			ToastUtil.showToast(this, result.getErrorMsg());
		}
	}

	/**
	 * 显示语音验证码的提示框
	 */
	public void showVoiceCodeDialog() {
		// The dialog is shown before its content is set; its button only dismisses it.
		final TitleContentDialog dialog = new TitleContentDialog(this);
		dialog.show();
		dialog.setContent("我们将以电话的方式告知你验证码，请注意接听")
				.hideTopImage().setTitle("语音验证码").setButtonText("我知道了");
		dialog.setButtonListeners(new DialogClickListener() {

			@Override
			public void onClick() {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * Empty, so denied permissions forwarded by AndPermission have no effect here.
	 */
	@Override
	public void onFailed(int requestCode, List<String> deniedPermissions) {

	}

	/**
	 * Empty as well; granted permissions trigger nothing.
	 */
	@Override
	public void onSucceed(int requestCode, List<String> grantPermissions) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Lets the framework handle the result first, then passes it to AndPermission with this
		// activity as the listener.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /*
        * 接收回调，并实现监听。
        * */
		com.yanzhenjie.permission.AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
}
