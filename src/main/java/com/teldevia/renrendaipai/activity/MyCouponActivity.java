/*
 * Shows the user's coupons in a pull-to-refresh list and lets them redeem a code. On create it
 * binds views, builds the lists and adapters, then posts the token to the coupon list endpoint if
 * a network is available. The response is stored in couponList and merged by updateCouponList into
 * one list ordered unused, used, expired. Redeeming posts the entered code, and a success result
 * reloads the list. Two popups list the agents or packages of an unused coupon, picked by its
 * index in the latest response.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.CouponListAdapter;
import com.teldevia.renrendaipai.adapter.NoUseCouponPackageAdapter;
import com.teldevia.renrendaipai.adapter.NoUseCouponAgentAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.model.DeleteUrlModel;
import com.teldevia.renrendaipai.model.MyCouponListModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 优惠券
 */
@Deprecated
public class MyCouponActivity extends AppCompatActivity implements View.OnClickListener, XListView.XListViewListener {
	/**
	 * Latest coupon list response; null until the first load returns, and read by showPackages and
	 * showAgents.
	 */
	private MyCouponListModel couponList;
	private CouponListAdapter couponAdapter;
	private LinearLayout backLayout;
	private XListView couponListView;
	/**
	 * Backing list of couponAdapter, holding unused, then used, then expired items. It is cleared
	 * and refilled in place on each successful load, so the adapter keeps the same list object.
	 */
	private ArrayList<Object> allCoupons = null;
	private ArrayList<MyCouponListModel.data.noUselist> noUseCoupons = null;
	private ArrayList<MyCouponListModel.data.hasUselist> hasUseCoupons = null;
	private ArrayList<MyCouponListModel.data.outTimeUselist> outTimeCoupons = null;
	private AnimatedLoadingDialog loadingDialog = null;
	/**
	 * Last redeem response, set just before handleExchangeResult reads it.
	 */
	private DeleteUrlModel exchangeResult;
	private String couponCode;
	private ClearEditText codeEdit;
	private Button codeButton;
	private TextView titleText;
	private ImageView ruleImage;
	private ProgressBar progressBar;
	private Intent webIntent;
	@BindView(R.id.empt_img)
	ImageView emptImg;
	@BindView(R.id.empt_txt)
	TextView emptTxt;
	@BindView(R.id.empt_btn)
	Button empt_btn;
	@BindView(R.id.empt_txtmsg)
	TextView empt_txtmsg;
	private LinearLayout emptyLayout;
	private View teamView, packageView;
	private ListView teamListView, packageListView;
	/**
	 * Backing lists of the two popup adapters, refilled in place for whichever coupon is chosen.
	 */
	private ArrayList<MyCouponListModel.data.noUselist.coupon.agents> listTeam;
	private ArrayList<MyCouponListModel.data.noUselist.coupon.packages> listPackage;
	private NoUseCouponAgentAdapter teamAdpter;
	private NoUseCouponPackageAdapter packageAdapter;
	private PopupWindow teampopupWindow, packagepopupWindow;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycoupon);
		// Binding must follow setContentView, so the views exist, and must come before initViews,
		// which sets a listener on empt_btn.
		ButterKnife.bind(this);
		// 添加Activity到堆栈
		DSLApplication.getInstance().addActivity(this);
		initViews();
		// Without a network no request is sent, and the empty layout shows the no-internet state
		// instead of the list.
		if (NetworkUtils.isNetworkAvailable(this)) {
			progressBar.setVisibility(View.VISIBLE);
			loadCoupons();
		} else {
			couponListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptImg.setImageDrawable(MyCouponActivity.this.getResources().getDrawable(R.mipmap.qx_no_internet));
			emptTxt.setText("呀，网络出问题了~");
		}

	}

	/**
	 * Pull-to-refresh ends here. It sends a new coupon request, stops the header and footer
	 * indicators and stamps the current time.
	 */
	private void refreshList() {
		loadCoupons();
		// 告知控件刷新完毕
		couponListView.stopRefresh();
		couponListView.stopLoadMore();
		// 获取系统时间并格式化
		TimeUtils timeUtils = new TimeUtils();
		String refreshTime = timeUtils.getNowTime();
		couponListView.setRefreshTime(refreshTime);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both requests carry the tag "tag", so this cancels any load or redeem still in flight,
		// and Volley then skips their callbacks after the views are gone.
		DSLApplication.getRequestQueue().cancelAll("tag");
		// 移除Activity到堆栈
		DSLApplication.getInstance().removeActivity(this);
		finish();
	}

	@Override
	public void onRefresh() {
		refreshList();
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * Reads the code field. An empty entry only shows a prompt; otherwise the code is stored in
	 * couponCode for exchangeCoupon to send.
	 */
	public void submitCouponCode() {
		couponCode = codeEdit.getText().toString();
		if (TextUtils.isEmpty(couponCode)) {
			ToastUtil.showShortToast(this, "请输入优惠码");
		} else {
			showLoading();
			exchangeCoupon();
		}

	}

	/**
	 * Does nothing if the dialog was never created or is already hidden.
	 */
	public void hideLoading() {
		if (null != loadingDialog && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Creates the dialog once and reuses it afterwards. Back can cancel it, but touches outside it
	 * cannot.
	 */
	public void showLoading() {
		if (null == loadingDialog) {
			loadingDialog = new AnimatedLoadingDialog(MyCouponActivity.this);
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	public void initViews() {
		// Lists and adapters are created before any view uses them, and the adapters keep these
		// same list objects for the activity's life.
		allCoupons = new ArrayList<Object>();
		hasUseCoupons = new ArrayList<MyCouponListModel.data.hasUselist>();
		noUseCoupons = new ArrayList<MyCouponListModel.data.noUselist>();
		outTimeCoupons = new ArrayList<MyCouponListModel.data.outTimeUselist>();
		listTeam = new ArrayList<MyCouponListModel.data.noUselist.coupon.agents>();
		listPackage = new ArrayList<MyCouponListModel.data.noUselist.coupon.packages>();
		teamAdpter = new NoUseCouponAgentAdapter(listTeam, MyCouponActivity.this);
		packageAdapter = new NoUseCouponPackageAdapter(listPackage, MyCouponActivity.this);
		couponAdapter = new CouponListAdapter(allCoupons, this);
		titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);
		backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
		ruleImage = (ImageView) findViewById(R.id.toorbar_txt_imggo);
		emptyLayout = (LinearLayout) findViewById(R.id.mycoupon_select_nouse);
		titleText.setText(R.string.mycoupon_title);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		couponListView = (XListView) findViewById(R.id.xListView);
		codeEdit = (ClearEditText) findViewById(R.id.mycoupon_code_editext);
		codeButton = (Button) findViewById(R.id.btn_code);
		codeButton.setOnClickListener(this);

		// The popup content views are inflated once here without a parent and reused by every
		// popup show.
		teamView = LayoutInflater.from(MyCouponActivity.this).inflate(R.layout.mycoupon_team_listview, null);
		packageView = LayoutInflater.from(MyCouponActivity.this).inflate(R.layout.mycoupon_package_listview, null);
		teamListView = (ListView) teamView.findViewById(R.id.listview_team);
		packageListView = (ListView) packageView.findViewById(R.id.listview_package);
		teamListView.setAdapter(teamAdpter);
		packageListView.setAdapter(packageAdapter);
		backLayout.setOnClickListener(this);
		ruleImage.setOnClickListener(this);
		empt_btn.setOnClickListener(this);
		couponListView.setAdapter(couponAdapter);
		// Only pull-down refresh is turned on; load-more is turned off.
		couponListView.setPullLoadEnable(false);
		couponListView.setPullRefreshEnable(true);
		couponListView.setXListViewListener(this);
		couponListView.setFocusable(true);
	}

	public void loadCoupons() {
		Map<String, String> params = new HashMap<String, String>();
		// The session token is the only parameter. On success the progress bar is hidden and the
		// parsed model goes to updateCouponList; on error the bar is hidden and a message is
		// toasted.
		params.put("token", AppState.token);
		GsonRequest<MyCouponListModel> gsonRequest = new GsonRequest<MyCouponListModel>(Request.Method.POST, ApiUrls.couponListUrl,
				MyCouponListModel.class, params, new Response.Listener<MyCouponListModel>() {

					@Override
					public void onResponse(MyCouponListModel response) {
						progressBar.setVisibility(View.INVISIBLE);
						couponList = response;
						updateCouponList();
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						progressBar.setVisibility(View.INVISIBLE);
						ToastUtil.showShortToast(MyCouponActivity.this, ErrorMessages.getMessage(error, MyCouponActivity.this));
					}
				});
		gsonRequest.setTag("tag");
		DSLApplication.getRequestQueue().add(gsonRequest);
	}

	// 兑换结果
	public void handleExchangeResult() {
		// A null result gives a generic failure toast. Error code "0000" counts as success and
		// reloads the list with the progress bar shown. Any other code toasts the server message.
		if (null != exchangeResult) {
			if ("0000".equals(exchangeResult.getErrorCode())) {
				ToastUtil.showShortToast(MyCouponActivity.this, "兑换成功");
				progressBar.setVisibility(View.VISIBLE);
				loadCoupons();
			} else {
				ToastUtil.showShortToast(MyCouponActivity.this, exchangeResult.getErrorMsg());
			}

		} else {
			ToastUtil.showShortToast(MyCouponActivity.this, "兑换失败");
		}
	}

	public void exchangeCoupon() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", AppState.token);
		params.put("couponCode", couponCode);
		// Sends the stored code with the token and a fixed reSubmit value. Both callbacks hide the
		// loading dialog that submitCouponCode showed.
		params.put("reSubmit", "convertCode");

		GsonRequest<DeleteUrlModel> gsonRequest = new GsonRequest<DeleteUrlModel>(Request.Method.POST, ApiUrls.couponCodeConvertUrl,
				DeleteUrlModel.class, params, new Response.Listener<DeleteUrlModel>() {

					@Override
					public void onResponse(DeleteUrlModel response) {
						hideLoading();
						exchangeResult = response;
						handleExchangeResult();
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						hideLoading();
						ToastUtil.showShortToast(MyCouponActivity.this, ErrorMessages.getMessage(error, MyCouponActivity.this));
					}
				});
		gsonRequest.setTag("tag");

		DSLApplication.getRequestQueue().add(gsonRequest);
	}

	public void updateCouponList() {
		// On a "0000" code the four lists are cleared and refilled from the response, so a reload
		// replaces the rows rather than appending to them. For example, 2 unused, 1 used and 3
		// expired coupons give 6 rows: unused at positions 0-1, used at 2 and expired at 3-5.
		if ("0000".equals(couponList.getErrorCode())) {
			hasUseCoupons.clear();
			noUseCoupons.clear();
			outTimeCoupons.clear();
			allCoupons.clear();
			hasUseCoupons.addAll(couponList.getData().getHasUselist());
			noUseCoupons.addAll(couponList.getData().getNoUselist());
			outTimeCoupons.addAll(couponList.getData().getOutTimeUselist());
			allCoupons.addAll(noUseCoupons);
			allCoupons.addAll(hasUseCoupons);
			allCoupons.addAll(outTimeCoupons);
			couponAdapter.notifyDataSetChanged();
			// With no coupons at all, the list is hidden and the empty layout shows the no-coupon
			// image, the hint text and the invite button.
			if (allCoupons.size() > 0) {
				couponListView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
			} else {
				couponListView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
				empt_txtmsg.setVisibility(View.VISIBLE);
				empt_btn.setVisibility(View.VISIBLE);
				emptImg.setImageDrawable(MyCouponActivity.this.getResources().getDrawable(R.mipmap.qx_no_coupon));
				emptTxt.setText("竟然一张优惠券都没有~");
				empt_txtmsg.setText(Html.fromHtml("偷偷告诉你，邀请好友下单可获得<font color='#E7161C'>大额优惠券</font>"));
			}
		} else {
			// Any other code hides the list, shows the load-failure state and toasts the server
			// message.
			couponListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptImg.setImageDrawable(MyCouponActivity.this.getResources().getDrawable(R.mipmap.qx_no_order_data));
			emptTxt.setText("数据加载失败~");
			ToastUtil.showShortToast(MyCouponActivity.this, couponList.getErrorMsg());
		}
	}

	/**
	 * The popup is built on the first call only, with focus and outside touch enabled and a
	 * dismiss listener that restores the window alpha. Every call shows it at the bottom centre
	 * over the list and then dims the window.
	 */
	public void showTeamPopupWindow() {

		if (null == teampopupWindow) {
			teampopupWindow = new PopupWindow(teamView, AppConstants.IMAGE_MAX_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
			teampopupWindow.setAnimationStyle(R.style.PushDialogAnimation);
			teampopupWindow.setFocusable(true);
			teampopupWindow.setTouchable(true);
			// An empty background drawable lets outside touches dismiss the popup.
			teampopupWindow.setBackgroundDrawable(new BitmapDrawable());
			teampopupWindow.setOutsideTouchable(true);
			teampopupWindow.setContentView(teamView);
			teampopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					// 恢复屏幕透明度
					WindowAlphaUtil.resetWindowAlpha(MyCouponActivity.this);
				}
			});
			teampopupWindow.showAtLocation(couponListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			teampopupWindow.showAtLocation(couponListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		WindowAlphaUtil.dimWindow(MyCouponActivity.this);

	}

	/**
	 * Same build-once, show and dim sequence as the agent popup, using the package content view.
	 */
	public void showPackagePopupWindow() {

		if (null == packagepopupWindow) {
			packagepopupWindow = new PopupWindow(packageView, AppConstants.IMAGE_MAX_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
			packagepopupWindow.setAnimationStyle(R.style.PushDialogAnimation);
			packagepopupWindow.setFocusable(true);
			packagepopupWindow.setTouchable(true);
			packagepopupWindow.setBackgroundDrawable(new BitmapDrawable());
			packagepopupWindow.setOutsideTouchable(true);
			packagepopupWindow.setContentView(packageView);
			packagepopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					// 恢复屏幕透明度
					WindowAlphaUtil.resetWindowAlpha(MyCouponActivity.this);
				}
			});
			packagepopupWindow.showAtLocation(couponListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			packagepopupWindow.showAtLocation(couponListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		WindowAlphaUtil.dimWindow(MyCouponActivity.this);

	}

	/**
	 * position indexes the no-use list of the last response, so couponList must already hold a
	 * successful load. The package list is replaced, not appended to, before the popup opens.
	 */
	public void showPackages(int position) {
		listPackage.clear();
		listPackage.addAll(couponList.getData().getNoUselist().get(position).getCoupon().getPackages());
		packageAdapter.notifyDataSetChanged();
		showPackagePopupWindow();
	}

	/**
	 * Same steps as showPackages, but it fills the agent list and opens the agent popup.
	 */
	public void showAgents(int position) {
		listTeam.clear();
		listTeam.addAll(couponList.getData().getNoUselist().get(position).getCoupon().getAgents());
		teamAdpter.notifyDataSetChanged();
		showTeamPopupWindow();
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// Back closes the screen. The rule icon and the empty-state button each open the web view
		// activity with a title and a page address from ApiUrls.
		switch (view.getId()) {
			case R.id.btn_code:
				submitCouponCode();
				break;
			case R.id.toorbar_layout_main_back:
				MyCouponActivity.this.finish();
				break;
			case R.id.toorbar_txt_imggo:
				webIntent = new Intent(this, AoTuWebviewActivity.class);
				webIntent.putExtra("title", "优惠券使用说明");
				webIntent.putExtra("url", ApiUrls.couponHelpPageUrl);
				startActivity(webIntent);
				break;
			case R.id.empt_btn:
				webIntent = new Intent(this, AoTuWebviewActivity.class);
				webIntent.putExtra("title", "邀请好友");
				webIntent.putExtra("url", ApiUrls.allFriendsPageUrl);
				startActivity(webIntent);
				break;
			default:
				break;
		}
	}
}
