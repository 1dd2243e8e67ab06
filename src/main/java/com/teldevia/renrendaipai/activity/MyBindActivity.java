/*
 * Shows the user's bids fetched from the server in a pull-to-refresh list, and lets the user
 * delete a bid, edit its remark or set its apply date, each through a dialog followed by a POST
 * request. The public prepare methods store a row index and bid number in shared fields. The
 * dialog handlers and response callbacks later read those fields back, so only the most recent row
 * choice is acted on. A response with error code "0000" updates bindList in place and notifies the
 * adapter, and any other code shows the server's message. onStart reloads the list whenever the
 * network is available, and the header's add entry first asks the server which entry screen to
 * open.
 */
package com.teldevia.renrendaipai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.ocr_upload.OcrAddBidActivity;
import com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity;
import com.teldevia.renrendaipai.activity.select_bid.SelectBidActivity;
import com.teldevia.renrendaipai.adapter.MyBindAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.dialog.RemarkDialog;
import com.teldevia.renrendaipai.event.WinbackState;
import com.teldevia.renrendaipai.model.MyBindListModel;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MyBindActivity extends BaseActivity implements View.OnClickListener,
		XListView.XListViewListener, DatePicker.OnDateChangedListener {

	/**
	 * Used as the request tag only by submitApplyTime; every other request uses the literal "tag".
	 */
	private static final String TAG = "MyBindActivity";
	/**
	 * These four empty-state views are filled by ButterKnife.bind in onCreate and are null before
	 * that call.
	 */
	@BindView(R.id.empty_img)
	ImageView emptyImg;
	@BindView(R.id.empty_title)
	TextView emptyTitle;
	@BindView(R.id.empty_msg)
	TextView emptyMsg;
	@BindView(R.id.linear_empty_view)
	LinearLayout linearEmptyView;
	private TextView titleText;
	private LinearLayout backLayout;
	private ProgressBar progressBar;
	private XListView listView;
	private View headerView;
	private MyBindAdapter adapter;
	private RelativeLayout addBidLayout;
	/**
	 * Holds the latest delete or remark response, assigned just before onDeleteResult or
	 * onRemarkResult reads it.
	 */
	private ObjectModel resultModel;
	private MyBindListModel listModel;
	/**
	 * bidNumber is set by the prepare methods; applyTime is the eight-digit string built when the
	 * date dialog is confirmed.
	 */
	private String bidNumber, applyTime;
	/**
	 * Index into bindList of the row chosen by the last prepare call; the remark dialog and the
	 * delete and remark results all use it.
	 */
	private int position;
	private Intent intent;
	/**
	 * The adapter keeps this same list object, so showBindList clears and refills it instead of
	 * replacing it.
	 */
	private ArrayList<MyBindListModel.data> bindList = null;
	/**
	 * month is kept 1-based (January = 1), unlike Calendar and DatePicker, which count months from
	 * 0.
	 */
	private int year, month, day;

	/**
	 * Seeds the picker fields with today's date once, from initViews; later dialogs start from the
	 * last date picked, not from today.
	 */
	private void initDate() {

		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR); //获取当前年份
		month = calendar.get(Calendar.MONTH) + 1;//获取当前月份
		day = calendar.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码

	}


	/**
	 * Ends both pull gestures and stamps the list header with the current time; called from the
	 * list and delete success paths.
	 */
	private void stopListRefreshing() {
		listView.stopRefresh();//停止刷新
		listView.stopLoadMore();//停止加载更多
		TimeUtils timeUtils = new TimeUtils();
		listView.setRefreshTime(timeUtils.getCurrentTime());
	}


	/**
	 * Builds the date dialog around a DatePicker whose changes arrive through onDateChanged, so
	 * the first button's handler only reads the year, month and day fields and never reads the
	 * picker directly.
	 */
	private void showDatePickerDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(MyBindActivity.this);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Zero-pads month and day to two digits: month 3 and day 7 append "03" then "07",
				// giving an eight-character string for a four-digit year.
				StringBuffer sb = new StringBuffer();
				sb.append(year);
				if (month >= 10) {
					sb.append(month);
				} else {
					sb.append(0);
					sb.append(month);
				}
				if (day >= 10) {
					sb.append(day);
				} else {
					sb.append(0);
					sb.append(day);
				}
				applyTime = sb.toString();
				dialog.dismiss();
				//标书报名时间
				AnalyticsReporter.reportBidApplyTime("bidlist");
				// submitApplyTime reads the applyTime and bidNumber fields, so applyTime has to be
				// assigned before this call.
				submitApplyTime();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alertDialog = builder.create();

		//创建提醒对话框的窗口对象
		View v = View.inflate(this, R.layout.date_picker_dialog1, null);
		DatePicker datePicker = (DatePicker) v.findViewById(R.id.datePicker);
		alertDialog.setTitle("设置日期");
		alertDialog.setView(v);
		//显示提示对话框
		alertDialog.show();
		// The picker is initialized after show with month - 1, converting the stored 1-based month
		// back to DatePicker's 0-based month.
		datePicker.init(year, month - 1, day, this);
	}

	/**
	 * Stores the row and only asks for confirmation; nothing is deleted until the dialog's second
	 * button is pressed.
	 */
	public void prepareDelete(int position, String bidNumber) {
		this.position = position;
		this.bidNumber = bidNumber;
		showDeleteDialog();

	}

	public void showDeleteDialog() {
		final MessageDialog2 dialog = new MessageDialog2(this);
		dialog.show();
		dialog.setContent("删除标书会导致对应的订单也会被删除！确认是否删除该标书？")
				.showTopImage().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
				.setButton1Text("取消").setButton2Text("确认删除");
		// The first listener only dismisses; the second also calls deleteBid, which sends the
		// bidNumber stored by prepareDelete.
		dialog.setButtonListeners(new DialogClickListener() {
			@Override
			public void onClick() {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		}, new DialogClickListener() {

			@Override
			public void onClick() {
				if (dialog != null) {
					dialog.dismiss();
				}
				deleteBid();
			}
		});


	}

	public void initViews() {
		// Registers for onEventMainThread; onDestroy unregisters, so the two calls stay paired.
		EventBus.getDefault().register(this);

		bindList = new ArrayList<MyBindListModel.data>();
		adapter = new MyBindAdapter(bindList, this, "1");
		titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);
		backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
		titleText.setText(R.string.mybind_title);

		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		listView = (XListView) findViewById(R.id.xListView);
		headerView = LayoutInflater.from(this).inflate(R.layout.myneed_list_head, null);
		addBidLayout = (RelativeLayout) headerView.findViewById(R.id.lay_addbid);
		addBidLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		// Only pull-to-refresh is enabled, which leaves onLoadMore with nothing to do.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setFocusable(true);
		initDate();
	}

	//准备修改备注
	public void prepareRemark(int position, String bidNumber) {
		this.position = position;
		this.bidNumber = bidNumber;
		showRemarkDialog();
	}

	public void showRemarkDialog() {
		final RemarkDialog remarkDialog = new RemarkDialog(this);
		remarkDialog.show();
		// Pre-fills the dialog with the row's current remark, so position must be a valid index
		// into the current bindList.
		remarkDialog.setRemark(bindList.get(position).getUserRemark());
		remarkDialog.setOnButtonClickListeners(new DialogClickListener() {

			@Override
			public void onClick() {
				remarkDialog.dismiss();
			}
		}, new DialogClickListener() {
			@Override
			public void onClick() {
				// An empty remark only shows a toast and leaves the dialog open for another try.
				if (TextUtils.isEmpty(remarkDialog.getRemark())) {
					ToastUtil.showShortToast(MyBindActivity.this, "备注不能为空");
				} else {

					// The remark is passed on so onRemarkResult can write it into the row once the
					// server accepts it.
					updateRemark(remarkDialog.getRemark());
					remarkDialog.dismiss();
				}
			}
		});

	}

	/**
	 * Posts the token to the list URL; both callbacks stop the refresh gestures and hide the
	 * progress bar, and success stores the response in listModel before calling showBindList.
	 */
	public void loadBindList() {

		Map<String, String> params = new HashMap<>();
		params.put("token", AppState.token);
		// 1: POST
		GsonRequest<MyBindListModel> listGsonRequest = new GsonRequest<MyBindListModel>(
				Request.Method.POST, ApiUrls.bidListUrl, MyBindListModel.class, params,
				new Response.Listener<MyBindListModel>() {
					@Override
					public void onResponse(MyBindListModel response) {
						stopListRefreshing();
						progressBar.setVisibility(View.INVISIBLE);
						listModel = response;
						showBindList();
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						stopListRefreshing();
						progressBar.setVisibility(View.INVISIBLE);
						ToastUtil.showShortToast(MyBindActivity.this,
								ErrorMessages.getMessage(error, MyBindActivity.this));
					}
				});
		listGsonRequest.setTag("tag");
		DSLApplication.getRequestQueue().add(listGsonRequest);
	}


	//查看是否走标书录入流程
	public void queryBindEntry() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", AppState.token);
		GsonRequest<Voice_Model> versionRequest = new GsonRequest<Voice_Model>(
				Request.Method.POST, "https://m.app.example//parameter/queryParameter.do?channel=android", Voice_Model.class, params,
				new Response.Listener<Voice_Model>() {
					@Override

					public void onResponse(Voice_Model response) {
						progressBar.setVisibility(View.INVISIBLE);
						navigateToBindPage(response);

					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						progressBar.setVisibility(View.INVISIBLE);
						ToastUtil.showShortToast(MyBindActivity.this,
								ErrorMessages.getMessage(error, MyBindActivity.this));

					}
				});

		versionRequest.setTag("tag");
		DSLApplication.getRequestQueue().add(versionRequest);
	}


	/**
	 * Deletes the bid stored by prepareDelete; on success the response is kept in resultModel and
	 * onDeleteResult applies it.
	 */
	public void deleteBid() {

		final MyBindListModel.data deletedRow = bindList.get(position);
		Map<String, String> params = new HashMap<String, String>();
		params.put("bidNumber", bidNumber);
		params.put("token", AppState.token);
		GsonRequest<ObjectModel> deleteBidRequest = new GsonRequest<ObjectModel>(
				Request.Method.POST, ApiUrls.deleteBidUrl, ObjectModel.class, params,
				new Response.Listener<ObjectModel>() {
					@Override
					public void onResponse(ObjectModel response) {
						stopListRefreshing();
						progressBar.setVisibility(View.INVISIBLE);
						resultModel = response;
						onDeleteResult(deletedRow);
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						progressBar.setVisibility(View.INVISIBLE);
						ToastUtil.showShortToast(MyBindActivity.this,
								ErrorMessages.getMessage(error, MyBindActivity.this));
					}
				});
		deleteBidRequest.setTag("tag");
		DSLApplication.getRequestQueue().add(deleteBidRequest);
	}

	/**
	 * remark is final so the success callback can hand the same text to onRemarkResult.
	 */
	public void updateRemark(final String remark) {
		progressBar.setVisibility(View.VISIBLE);
		Map<String, String> params = new HashMap<String, String>();
		params.put("bidNumber", bidNumber);
		params.put("userRemark", remark);
		params.put("token", AppState.token);
		GsonRequest<ObjectModel> updateRemarkRequest = new GsonRequest<ObjectModel>(
				Request.Method.POST, ApiUrls.editRemarkUrl, ObjectModel.class,
				params, new Response.Listener<ObjectModel>() {
			@Override
			public void onResponse(ObjectModel response) {
				progressBar.setVisibility(View.INVISIBLE);
				resultModel = response;
				onRemarkResult(remark);
			}
		},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						progressBar.setVisibility(View.INVISIBLE);
						ToastUtil.showShortToast(MyBindActivity.this,
								ErrorMessages.getMessage(error, MyBindActivity.this));
					}
				});
		updateRemarkRequest.setTag("tag");
		DSLApplication.getRequestQueue().add(updateRemarkRequest);
	}

	public void showBindList() {
		// Only error code "0000" replaces the list; any other code keeps the rows already shown
		// and displays the server message.
		if ("0000".equals(listModel.getErrorCode())) {
			bindList.clear();
			bindList.addAll(listModel.getData());
			adapter.notifyDataSetChanged();

			if (bindList.size() > 0) {
				linearEmptyView.setVisibility(View.GONE);
			} else {
				// An empty result shows the no-data image and title instead of an empty list.
				linearEmptyView.setVisibility(View.VISIBLE);
				emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
				emptyTitle.setText("暂无标书哟~");
			}
		} else {
			ToastUtil.showShortToast(this, listModel.getErrorMsg());
		}
	}

	//跳转至标书录入页面
	public void navigateToBindPage(Voice_Model model) {

		// Data "1" opens SelectBidActivity and "3" opens OcrAddBidActivity. Any other data, a
		// non-"0000" code, or any exception (a null model, for example) opens
		// CreateNewBindActivity.
		try {
			if ("0000".equals(model.getErrorCode())) {
				if ("1".equals(model.getData())) {
					startActivity(new Intent(MyBindActivity.this, SelectBidActivity.class));
				} else if ("3".equals(model.getData())) {
					startActivity(new Intent(MyBindActivity.this, OcrAddBidActivity.class));
				} else {
					startActivity(new Intent(MyBindActivity.this, CreateNewBindActivity.class));
				}
			} else {
				startActivity(new Intent(MyBindActivity.this, CreateNewBindActivity.class));
			}
		} catch (Exception e) {
			startActivity(new Intent(MyBindActivity.this, CreateNewBindActivity.class));
		}
	}

	public void onDeleteResult(MyBindListModel.data deletedRow) {

		if ("0000".equals(resultModel.getErrorCode())) {
			ToastUtil.showShortToast(this, "删除成功");
			// Removes the deleted row locally instead of reloading the whole list.
			bindList.remove(deletedRow);
			adapter.notifyDataSetChanged();
			if (bindList.isEmpty()) {
				linearEmptyView.setVisibility(View.VISIBLE);
				emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
				emptyTitle.setText("暂无标书哟~");
			}
		} else {
			ToastUtil.showShortToast(this, resultModel.getErrorMsg());
		}
	}

	public void onRemarkResult(String userRemark) {

		if ("0000".equals(resultModel.getErrorCode())) {
			ToastUtil.showShortToast(this, "备注成功");
			// Patches the remark into the stored row rather than reloading, so the list reflects
			// the edit at once.
			bindList.get(position).setUserRemark(userRemark);
			adapter.notifyDataSetChanged();

		} else {
			ToastUtil.showShortToast(this, resultModel.getErrorMsg());
		}
	}


	public void onDateSetResult(ObjectModel resultModel) {

		if ("0000".equals(resultModel.getErrorCode())) {
			ToastUtil.showShortToast(this, "设置成功！");
			// Unlike delete and remark, a new apply date reloads the whole list from the server.
			loadBindList();
		} else {
			ToastUtil.showShortToast(this, resultModel.getErrorMsg());
		}
	}

	/**
	 * Stores the row, then opens the date dialog whose confirmation sends the date for this
	 * bidNumber.
	 */
	public void prepareDatePicker(int position, String bidNumber) {
		this.position = position;
		this.bidNumber = bidNumber;
		showDatePickerDialog();
	}

	public void submitApplyTime() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("bidNumber", bidNumber);
		params.put("applyTime", applyTime);
		params.put("token", AppState.token);
		progressBar.setVisibility(View.VISIBLE);
		GsonRequest<ObjectModel> updateRemarkRequest = new GsonRequest<ObjectModel>(
				Request.Method.POST, ApiUrls.addBidApplyTimeUrl, ObjectModel.class,
				params, new Response.Listener<ObjectModel>() {
			@Override
			public void onResponse(ObjectModel response) {
				progressBar.setVisibility(View.GONE);
				onDateSetResult(response);
			}
		},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						progressBar.setVisibility(View.GONE);
						ToastUtil.showShortToast(MyBindActivity.this,
								ErrorMessages.getMessage(error, MyBindActivity.this));
					}
				});
		updateRemarkRequest.setTag(TAG);
		DSLApplication.getRequestQueue().add(updateRemarkRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.lay_addbid:
				// A user with an empty or null phone number is sent to phone verification before
				// any bid entry; the "".equals check comes first and handles null without
				// throwing.
				if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
					startActivity(new Intent(this, VerificationPhoneActivity.class));
				} else {
					queryBindEntry();
				}
				break;
			case R.id.toorbar_layout_main_back:
				this.finish();
				break;
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DSLApplication.getInstance().addActivity(this);
		// The layout has to be set before ButterKnife.bind and initViews, because both look up
		// views in it.
		setContentView(R.layout.mybind);
		ButterKnife.bind(this);
		initViews();
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		this.year = year;
		// Adds 1 so month stays 1-based, matching initDate and the date string built on confirm.
		this.month = monthOfYear + 1;
		this.day = dayOfMonth;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes initViews' EventBus registration and removes this activity from the application's
		// activity list.
		EventBus.getDefault().unregister(this);
		DSLApplication.getRequestQueue().cancelAll("tag");
		DSLApplication.getRequestQueue().cancelAll(TAG);
		DSLApplication.getInstance().removeActivity(this);
		finish();
	}

	/**
	 * EventBus delivers posted WinbackState events here on the main thread; when isWinBack is
	 * true, onStart is called directly to rerun the network check and reload.
	 */
	public void onEventMainThread(WinbackState event) {
		Boolean isRefresh = Boolean.valueOf(event.isWinBack());
		if (isRefresh) {
			onStart();
		}
	}

	@Override
	public void onRefresh() {
		// A pull-down gesture reloads the full list; stopListRefreshing runs from the callbacks.
		loadBindList();
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	protected void onStart() {
		// This runs each time the activity becomes visible, so the list is reloaded on every
		// return, including from the screens started here.
		super.onStart();
		if (NetworkUtils.isNetworkAvailable(this)) {
			progressBar.setVisibility(View.VISIBLE);
			loadBindList();
		} else {
			// Offline, the current rows are left in place and the empty view shows the no-internet
			// image and message.
			linearEmptyView.setVisibility(View.VISIBLE);
			emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_internet));
			emptyTitle.setText("呀，网络出问题了~");
		}
	}
}
