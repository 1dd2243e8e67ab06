/*
 * Collects a bid's number, password, phone and ID number, plus two uploaded screenshot URLs, and
 * posts them to the add-bid or update-bid endpoint. onCreate binds the views, registers with
 * EventBus and calls initViews, which reads the launching intent's extras and prefills the form.
 * The bid picture URL is shared with the upload screen through AppState.lastLoginTime, and the
 * times-screenshot URL arrives through onTextChanged; a BidInfoEvent can fill the form and the
 * extra realName, usedTimes and validTime values. Pressing submit runs validateAndSubmit, then
 * showLoading, submitBid and handleSubmitResult, which routes by addType; onDestroy cancels
 * requests tagged "tag" and clears the shared picture URL.
 */
package com.teldevia.renrendaipai.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.teldevia.renrendaipai.activity.listener.TextCallback;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.event.BidInfoEvent;
import com.teldevia.renrendaipai.event.TypeHolder;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.LoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加新标书
 * 
 */

public class CreateNewBindActivity extends BaseActivity implements View.OnClickListener, TextCallback {

	private EditText bidNumberEdit;
	private EditText bidPasswordEdit;
	private EditText idCardEdit;
	private TextView idPictureText;
	private Button submitButton;
	private LoadingDialog loadingDialog = null;
	/**
	 * Response of the latest submit, set only in onResponse and read right after by
	 * handleSubmitResult.
	 */
	private uploadpicModel uploadResult = null;
	private TextView titleText;
	private TextView attentionText1, attentionText2, attentionText3;

	private String attentionMsg1 = null;
	private String attentionMsg2 = null;
	private String attentionMsg3 = null;
	/**
	 * Selects the title, endpoint and after-success path: "update", "finish" and "re_finish" each
	 * have their own branch, and null or any other value is treated as a new bid.
	 */
	private String addType = "";
	private String bidNumber = null;
	/**
	 * Bid number last filled in by a BidInfoEvent; if the user submits a different number, the
	 * event's realName, usedTimes and validTime are cleared so they are not sent with it.
	 */
	private String lastBidNumber = null;
	private String bidPassword = null;
	private String idcardNo = null;
	private String bidUrl = "";
	private String timesUrl = "";

	private String phone = "";
	private String extraUrl = "";
	private String idCardError = "";
	private Intent intent;

	@BindView(R.id.radio_DL)
	RadioButton radioDL;
	@BindView(R.id.radio_QT)
	RadioButton radioQT;
	@BindView(R.id.paper_bid)
	TextView paperBid;
	@BindView(R.id.Electronics_bid)
	TextView ElectronicsBid;

	@BindView(R.id.createnewbind_txt_bidtimes)
	TextView createnewbind_txt_bidtimes;
	@BindView(R.id.radio_Z)
	RadioButton radio_Z;
	@BindView(R.id.radio_D)
	RadioButton radio_D;

	@BindView(R.id.img_photo)
	ImageView img_photo;
	@BindView(R.id.layout_img_photo)
	RelativeLayout layout_img_photo;
	@BindView(R.id.layout_img_times_photo)
	RelativeLayout layout_img_times_photo;
	@BindView(R.id.img_times_photo)
	ImageView img_times_photo;
	@BindView(R.id.radiogroup)
	RadioGroup radiogroup;
	@BindView(R.id.radiogroup_times)
	RadioGroup radiogroup_times;

	@BindView(R.id.img_bid_example)
	ImageView img_bid_example;

	@BindView(R.id.img_times_example)
	ImageView img_times_example;

	@BindView(R.id.txt_careful)
	TextView txt_careful;
	@BindView(R.id.txt_securt_pic)
	TextView txt_securt_pic;
	@BindView(R.id.createnewbind_editxt_phone)
	EditText createnewbind_editxt_phone;

	private Button selectPictureButton;
	private LinearLayout backLayout;
	/**
	 * Chooses the ID check in validateAndSubmit: TRUE runs full ID-card validation, FALSE only
	 * limits length to 20. It starts TRUE, so full validation applies until radio_QT is checked.
	 */
	private Boolean isDlSelected = Boolean.TRUE;
	/**
	 * These three are filled only by onEventMainThread; submitBid turns any null among them into
	 * an empty string before sending.
	 */
	private String realName = null;
	private String usedTimes = null;
	private String validTime = null;

	/**
	 * Example images opened by the two example thumbnails; radiogroup_times switches both
	 * together.
	 */
	private String bidExampleUrl = ApiUrls.yangli2ImageUrl;
	private String timesExampleUrl = ApiUrls.yangli3ImageUrl;

	/**
	 * Read from the intent; only used when addType is "re_finish", where 1 or 2 picks the
	 * TypeHolder posted and any other value posts nothing.
	 */
	private int eventType = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DSLApplication.getInstance().addActivity(this);
		setContentView(R.layout.create_new_bind);
		ButterKnife.bind(this);
		// Registered before initViews so a BidInfoEvent can fill the form as soon as views exist;
		// onDestroy unregisters it.
		EventBus.getDefault().register(this);
		initViews();

	}

	private void showSuccessDialog() {
		// 跳转页面
		final ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.show();
		// The dialog is shown before its texts are set; only the update path calls this method.
		dialog.setContent("您可选择套餐或发布竞价").setButton1Text("我的标书").setButton2Text("去下单");
		if (!TextUtils.isEmpty(addType) && ("update").equals(addType)) {
			dialog.setTitle("标书修改成功");
		} else {
			dialog.setTitle("标书添加成功");
		}
		// The first button just closes this screen; the second also moves on to MainActivity.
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
				intent = new Intent(CreateNewBindActivity.this, MainActivity.class);
				// These AppState values are set for MainActivity to read, with lastSyncTime
				// carrying the bid number that was just submitted.
				AppState.mainTab = 2;
				AppState.productSubTab = 1;
				AppState.lastSyncTime = bidNumber;
				startActivity(intent);
				finish();

			}
		});
	}

	/**
	 * 关闭进度dialog
	 */
	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 显示进度dialog
	 */
	public void showLoading() {
		// The dialog is created once and reused on later submits; back cancels it, a touch outside
		// does not.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.show(this);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(true);
		}
        Dialog dialog = this.loadingDialog;
        dialog.show();
        // Reports the shown dialog to the GrowingIO agent after showing it.
        VdsAgent.showDialog(dialog);
	}

	public void initViews() {
		intent = getIntent();
		// Missing extras give 0 or null, so bidUrl, phone and timesUrl may become null here,
		// replacing their "" initial values.
		eventType = intent.getIntExtra("eventType", 0);
		addType = intent.getStringExtra("addType");
		bidNumber = intent.getStringExtra("bidNumber");
		bidPassword = intent.getStringExtra("bidPassword");
		idcardNo = intent.getStringExtra("idcardNo");
		bidUrl = intent.getStringExtra("bidUrl");
		phone = intent.getStringExtra("phone");
		timesUrl = intent.getStringExtra("timesUrl");
		// ButterKnife fields are already bound in onCreate; these others are looked up by hand.
		bidNumberEdit = (EditText) findViewById(R.id.createnewbind_editxt_bidNumber);
		bidPasswordEdit = (EditText) findViewById(R.id.createnewbind_editxt_bidpwd);
		idCardEdit = (EditText) findViewById(R.id.createnewbind_editxt_idcard);
		idPictureText = (TextView) findViewById(R.id.createnewbind_txt_idpicture);
		submitButton = (Button) findViewById(R.id.btn_createnewbind);
		txt_careful.setText(Html.fromHtml("<font color='#e7161c'>*</font>注意事项"));
		attentionMsg1 = getResources().getString(R.string.createnewbind_attention1);
		attentionMsg2 = getResources().getString(R.string.createnewbind_attention2);
		attentionMsg3 = getResources().getString(R.string.createnewbind_attention3);
		backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
		titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);

		attentionText1 = (TextView) findViewById(R.id.txt_createbind_1);
		attentionText2 = (TextView) findViewById(R.id.txt_createbind_2);
		attentionText3 = (TextView) findViewById(R.id.txt_createbind_3);
		if (!TextUtils.isEmpty(addType) && ("update").equals(addType)) {
			titleText.setText("修改标书");
		} else {
			titleText.setText(R.string.create_newbind_title);
		}
		if (!TextUtils.isEmpty(phone)) {
			createnewbind_editxt_phone.setText(phone);
		}

		txt_securt_pic.setText(
				Html.fromHtml("*不知道参拍截图在哪里？<font color='#ED1C24'>点击查看</font>"));

		attentionText1.setText(Html.fromHtml(attentionMsg1));
		attentionText2.setText(Html.fromHtml(attentionMsg2));
		attentionText3.setText(Html.fromHtml(attentionMsg3));

		idPictureText.setOnClickListener(this);
		createnewbind_txt_bidtimes.setOnClickListener(this);
		paperBid.setOnClickListener(this);
		img_photo.setOnClickListener(this);
		img_times_photo.setOnClickListener(this);
		ElectronicsBid.setOnClickListener(this);
		attentionText2.setOnClickListener(this);
		attentionText3.setOnClickListener(this);
		selectPictureButton = (Button) findViewById(R.id.btn_select_bind_picter);
		selectPictureButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		txt_securt_pic.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		img_bid_example.setOnClickListener(this);
		img_times_example.setOnClickListener(this);
		layout_img_photo.setOnClickListener(this);
		layout_img_times_photo.setOnClickListener(this);
		if (!TextUtils.isEmpty(bidNumber)) {
			bidNumberEdit.setText(bidNumber);
		}
		if (!TextUtils.isEmpty(bidPassword)) {
			bidPasswordEdit.setText(bidPassword);
		}
		if (!TextUtils.isEmpty(idcardNo)) {
			idCardEdit.setText(idcardNo);
		}
		if (!TextUtils.isEmpty(bidUrl)) {
			// A bid picture passed in the intent is copied into AppState.lastLoginTime, where
			// validateAndSubmit and onStart look for the uploaded picture.
			AppState.lastLoginTime = bidUrl;
			idPictureText.setText("标书已上传");
		}
		if (!TextUtils.isEmpty(timesUrl)) {
			createnewbind_txt_bidtimes.setText("参拍次数截图已上传");
		}

		// Starts with the same pair of examples that radio_D selects.
		Glide.with(this).load(ApiUrls.yangli2ImageUrl).into(img_bid_example);
		Glide.with(this).load(ApiUrls.yangli3ImageUrl).into(img_times_example);
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			@Instrumented
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				VdsAgent.onCheckedChanged(this, group, checkedId);
				// Any other id leaves the current choice unchanged.
				switch (checkedId) {
				case R.id.radio_DL:
					isDlSelected = Boolean.TRUE;
					break;
				case R.id.radio_QT:
					isDlSelected = Boolean.FALSE;
					break;
				default:
					break;
				}
			}
		});
		radiogroup_times.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			@Instrumented
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				VdsAgent.onCheckedChanged(this, group, checkedId);
				switch (checkedId) {
				case R.id.radio_D:
					bidExampleUrl = ApiUrls.yangli2ImageUrl;
					timesExampleUrl = ApiUrls.yangli3ImageUrl;
					Glide.with(CreateNewBindActivity.this).load(ApiUrls.yangli2ImageUrl).into(img_bid_example);
					Glide.with(CreateNewBindActivity.this).load(ApiUrls.yangli3ImageUrl).into(img_times_example);
					break;
				case R.id.radio_Z:
					bidExampleUrl = ApiUrls.yangliImageUrl;
					timesExampleUrl = ApiUrls.yangli4ImageUrl;
					Glide.with(CreateNewBindActivity.this).load(ApiUrls.yangliImageUrl).into(img_bid_example);
					Glide.with(CreateNewBindActivity.this).load(ApiUrls.yangli4ImageUrl).into(img_times_example);
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * 提交标书请求
	 */
	public void submitBid() {
		Map<String, String> params = new HashMap<String, String>();
		String apiUrl = "";
		// Only these three and timesUrl are defaulted here; the form fields were already set from
		// the EditTexts by validateAndSubmit.
		if (realName == null) {
			realName = "";
		}
		if (usedTimes == null) {
			usedTimes = "";
		}
		if (validTime == null) {
			validTime = "";
		}
		// The endpoint and the reSubmit marker both follow addType, so update and add never mix.
		if (!TextUtils.isEmpty(addType) && ("update").equals(addType)) {
			apiUrl = ApiUrls.updateBidUrl;
			params.put("reSubmit", "updateBid ");
		} else {
			apiUrl = ApiUrls.addBidUrl;
			params.put("reSubmit", "addBid");
		}
		// Null when neither the intent nor the upload callback supplied a times screenshot.
		if (timesUrl == null) {
			timesUrl = "";
		}
		params.put("phone", phone); //手机号
		params.put("bidNumber", bidNumber);
		params.put("bidPassword", bidPassword);
		params.put("idcardNo", idcardNo);
		params.put("bidUrl", bidUrl);
		params.put("timesUrl", timesUrl);

		params.put("realName", realName);
		params.put("usedTimes", usedTimes);
		params.put("validTime", validTime);
		params.put("token", AppState.token);
		// 1 = POST
		Request<uploadpicModel> gsonRequest = new GsonRequest<uploadpicModel>(Request.Method.POST, apiUrl,
				uploadpicModel.class, params, new Response.Listener<uploadpicModel>() {

					@Override
					public void onResponse(uploadpicModel response) {
						// Both callbacks close the loading dialog opened by validateAndSubmit
						// before doing anything else.
						dismissLoading();
						uploadResult = response;
						handleSubmitResult();
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dismissLoading();
						ToastUtil.showShortToast(CreateNewBindActivity.this,
								ErrorMessages.getErrorMessage(error, CreateNewBindActivity.this));
					}
				});
		// The tag lets onDestroy cancel this request, so a late reply is not delivered to a
		// destroyed screen.
		gsonRequest.setTag("tag");
		DSLApplication.getRequestQueue().add(gsonRequest);
	}

	/**
	 * 处理上传返回数据
	 */
	public void handleSubmitResult() {
		// "0000" marks success; any other code only shows the server's message and keeps the
		// screen open for another try.
		if ("0000".equals(uploadResult.getErrorCode())) {
			// Clears the shared picture URL so a later bid does not reuse this upload.
			AppState.lastLoginTime = "";
			// An analytics failure is ignored so it cannot stop the navigation below.
			try {
				AnalyticsReporter.reportUserAddBid(bidNumber);
			} catch (Exception e) {
			}

			// Example: addType "re_finish" with eventType 2 posts TypeHolder(2) and closes; with
			// eventType 0 it just closes. "update" waits for the dialog's buttons; null goes to
			// BidSuccPageActivity.
			if (!TextUtils.isEmpty(addType) && ("re_finish").equals(addType)) {
				if (eventType == 1) {
					EventBus.getDefault().post(new TypeHolder(1));
				} else if (eventType == 2) {
					EventBus.getDefault().post(new TypeHolder(2));
				}
				finish();
			} else if (!TextUtils.isEmpty(addType) && ("finish").equals(addType)) {
				ToastUtil.showShortToast(CreateNewBindActivity.this, "标书添加成功");
				finish();
			} else if (!TextUtils.isEmpty(addType) && ("update").equals(addType)) {
				showSuccessDialog();
			} else {
				startActivity(new Intent(CreateNewBindActivity.this, BidSuccPageActivity.class));
				finish();
			}
		} else {
			ToastUtil.showShortToast(CreateNewBindActivity.this, uploadResult.getErrorMsg());
		}
	}

	/**
	 * 校验用户的输入是否正确
	 */
	public void validateAndSubmit() {
		// Reads the current form into the fields, overwriting any values from the intent or an
		// event.
		bidNumber = bidNumberEdit.getText().toString();
		bidPassword = bidPasswordEdit.getText().toString();
		phone = createnewbind_editxt_phone.getText().toString();

		// Upper-casing makes a lowercase x in an ID number arrive as X.
		idcardNo = idCardEdit.getText().toString().toUpperCase();
		// A picture uploaded on this visit replaces the intent's bidUrl; otherwise the intent's
		// value stays.
		if (!TextUtils.isEmpty(AppState.lastLoginTime)) {
			bidUrl = AppState.lastLoginTime;
		}
		// Checks run in order and the first failure shows its toast and returns, so the user sees
		// one message at a time; for example "1234567" passes the empty check and fails the
		// 8-length check.
		if (TextUtils.isEmpty(bidNumber)) {
			ToastUtil.showShortToast(CreateNewBindActivity.this,
					getResources().getString(R.string.createnewbind_bindbum));
			return;
		}
		// 标书必须是8位
		if (bidNumber.length() != 8) {
			ToastUtil.showShortToast(CreateNewBindActivity.this,
					getResources().getString(R.string.createnewbind_bindbum_length));
			return;
		}
		if (TextUtils.isEmpty(bidPassword)) {
			ToastUtil.showShortToast(CreateNewBindActivity.this,
					getResources().getString(R.string.createnewbind_binpwd));
			return;
		}
		// The password must be exactly 4 characters.
		if (bidPassword.length() != 4) {
			ToastUtil.showShortToast(CreateNewBindActivity.this,
					getResources().getString(R.string.createnewbind_binpwd_length));
			return;
		}

		// 手机号
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.showShortToast(CreateNewBindActivity.this, getResources().getString(R.string.createnewbind_phone));
			return;
		}

		if (TextUtils.isEmpty(idcardNo)) {
			ToastUtil.showShortToast(CreateNewBindActivity.this,
					getResources().getString(R.string.createnewbind_bincard));
			return;
		}
		// 电拍标的情况下判断
		if (isDlSelected) {
			try {
				// A non-empty return is taken as the error text to show; if one of the caught
				// exceptions is thrown, the error becomes empty and the ID passes.
				idCardError = NetworkUtils2.validateIdCard(idcardNo);
			} catch (NumberFormatException e) {
				idCardError = "";
			} catch (ParseException e) {
				idCardError = "";
			} catch (java.text.ParseException e) {
				idCardError = "";
			} finally {
				if (!("").equals(idCardError)) {
					ToastUtil.showShortToast(CreateNewBindActivity.this, idCardError);
					return;
				}
			}
		}
		// 非电拍标的情况下判断
		else {
			// Example: a 21-character number is rejected, a 20-character one passes.
			if (idcardNo.length() > 20) {
				ToastUtil.showShortToast(CreateNewBindActivity.this, "证件号长度不大于20位");
				return;
			}
		}
		// Example: an event filled 12345678 and the user typed 87654321, so the event's extra data
		// is dropped; this happens before the picture check, so it stays cleared even if that
		// check fails.
		if (lastBidNumber != null && !lastBidNumber.equals(bidNumber)) {
			realName = "";
			usedTimes = "";
			validTime = "";
		}

		if (TextUtils.isEmpty(bidUrl)) {
			ToastUtil.showShortToast(CreateNewBindActivity.this,
					getResources().getString(R.string.createnewbind_binpictuer));
			return;
		}
		if (!NetworkUtils2.isNetworkAvailable(CreateNewBindActivity.this)) {
			ToastUtil.showShortToast(CreateNewBindActivity.this, getResources().getString(R.string.net_error1));
			return;
		}
		// The loading dialog opens just before the request and is closed by either callback in
		// submitBid.
		showLoading();
		// 正式提交
		submitBid();
	}

	/**
	 * 获取参拍次数图片的URL，回调接口
	 */
	@Override
	public void onTextChanged(String bid_times_Url) {
		// Called by UploadBind_TimesPictur through the listener set in onClick; onStart then shows
		// the uploaded label.
		timesUrl = bid_times_Url;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		// These four cases fall through to one action, so the button, label and both photo views
		// all open the bid picture upload screen.
		case R.id.btn_select_bind_picter:
			// 跳转页面
		case R.id.createnewbind_txt_idpicture:
		case R.id.img_photo:
		case R.id.layout_img_photo:
			intent = new Intent(CreateNewBindActivity.this, UploadBindPictur.class);
			startActivity(intent);
			break;
		case R.id.toorbar_layout_main_back:
			finish();
			break;
		case R.id.btn_createnewbind:
			validateAndSubmit();
			break;
		case R.id.createnewbind_txt_bidtimes:
		case R.id.img_times_photo:
		case R.id.layout_img_times_photo:
			intent = new Intent(CreateNewBindActivity.this, UploadBind_TimesPictur.class);
			// The listener is set before starting the upload screen so its result can reach
			// onTextChanged.
			UploadBind_TimesPictur.setUploadListener(this);
			startActivity(intent);
			break;
		// These two always show fixed examples and do not follow radiogroup_times.
		case R.id.paper_bid:
			intent = new Intent(CreateNewBindActivity.this, WatchImagePhotoview.class);
			intent.putExtra("position", 6);
			intent.putExtra("pic_url", ApiUrls.yangliImageUrl);
			startActivity(intent);
			
			break;
		case R.id.Electronics_bid:
			intent = new Intent(CreateNewBindActivity.this, WatchImagePhotoview.class);
			intent.putExtra("position", 6);
			intent.putExtra("pic_url", ApiUrls.yangli2ImageUrl);
			startActivity(intent);
			
			break;
		case R.id.txt_securt_pic:
			intent = new Intent(CreateNewBindActivity.this, AoTuWebviewActivity.class); // 跳转到网页
			intent.putExtra("url", ApiUrls.guidePageUrl);
			intent.putExtra("title", "如何查看已参拍次数");
			startActivity(intent);
			break;
		case R.id.img_bid_example:// 显示图片
			intent = new Intent(CreateNewBindActivity.this, WatchImagePhotoview.class);
			intent.putExtra("position", 6);
			intent.putExtra("pic_url", bidExampleUrl);
			startActivity(intent);
			break;
		case R.id.img_times_example:// 显示图片
			intent = new Intent(CreateNewBindActivity.this, WatchImagePhotoview.class);
			intent.putExtra("position", 6);
			intent.putExtra("pic_url", timesExampleUrl);
			startActivity(intent);
			break;
		// This and the next case open the same page with the same title.
		case R.id.txt_createbind_2:

			intent = new Intent(CreateNewBindActivity.this, AoTuWebviewActivity.class); // 跳转到网页
			intent.putExtra("url", ApiUrls.personalQueryPageUrl);
			intent.putExtra("title", getResources().getString(R.string.homepage_text_d1));
			startActivity(intent);

			break;
		case R.id.txt_createbind_3:
			intent = new Intent(CreateNewBindActivity.this, AoTuWebviewActivity.class); // 跳转到网页
			intent.putExtra("url", ApiUrls.personalQueryPageUrl);
			intent.putExtra("title", getResources().getString(R.string.homepage_text_d1));
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Drops the pending submit so its callbacks do not run after this screen is gone.
		DSLApplication.getRequestQueue().cancelAll("tag");
		// Clears the shared picture URL so the next instance of this screen starts with no
		// uploaded picture.
		AppState.lastLoginTime = "";
		DSLApplication.getInstance().removeActivity(this);
		finish();
	}

	/**
	 * greenrobot EventBus calls methods with this name on the main thread, so the views can be set
	 * directly.
	 */
	public void onEventMainThread(BidInfoEvent event) {
		if (event != null) {
			try {
				// Appending "" turns the event's bid number into text whatever its type.
				bidNumberEdit.setText(event.getBidNumber() + "");
				bidPasswordEdit.setText(event.getBidPassword());
				createnewbind_editxt_phone.setText(event.getPhone());

				idCardEdit.setText(event.getIdcardNo());
				// Kept so validateAndSubmit can tell whether the user later changed the number.
				lastBidNumber = event.getBidNumber() + "";

				realName = event.getRealName();
				usedTimes = event.getUsedTimes();
				validTime = event.getValidTime();

			} catch (Exception e) {
			}

		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs again on return from the upload screens; a non-empty shared URL means the bid
		// picture was uploaded, so the button offers a re-upload.
		if (!TextUtils.isEmpty(AppState.lastLoginTime)) {
			idPictureText.setText("标书已上传");
			selectPictureButton.setText("重新上传");
		}
		if (!TextUtils.isEmpty(timesUrl)) {
			createnewbind_txt_bidtimes.setText("参拍次数截图已上传");
		}

	}

	public void view_animatior(View v) {
		// Slides the view from 150 pixels above its place down into place over 1.5 seconds.
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(v, "translationY", -150.0f, 0);
		animator1.setDuration(1500);
		animator1.start();
	}
}
