/*
 * Binds each demand/order row of a list screen from MyNeedListModel.data entries and routes the
 * row's buttons to other screens or back to MyNeedActivity. getView inflates or recycles a row,
 * fills its text from the entry at that position, then works out which labels and buttons to show
 * from three string status codes: demand status, pay status and compensate status. It records a
 * per-position "send need" flag in sendStates, which the detail button's click handler later
 * reads. The adapter keeps the caller's list and never changes it. Click handlers are rebuilt on
 * every bind and capture the position, so each one reads the list entry that row shows now.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.MyNeedActivity;
import com.teldevia.renrendaipai.activity.MyNeedOrderDetailActivity;
import com.teldevia.renrendaipai.activity.OrderDetailActivity;
import com.teldevia.renrendaipai.activity.ShowOffwebviewActivity;
import com.teldevia.renrendaipai.activity.TeamPackageActivity;
import com.teldevia.renrendaipai.model.MyNeedListModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ColorTagFormatter;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A ListView adapter that reads its row count and rows straight from the list passed in, so the
 * caller's later edits show up on the next data refresh.
 */
public class MyNeedAdapter extends BaseAdapter {
	MyNeedActivity activity;
	/**
	 * Held by reference and never copied; each getView call reads it again by position, so entries
	 * must stay in place while rows are bound.
	 */
	private ArrayList<MyNeedListModel.data> dataList;
	private Animation scaleAnimation;
	private String agentId = null;//代拍师ID
	private String demandStatus = null;//订单状态
	private String bidNumber = null;//标书号
	private String payStatus = null;//支付状态
	private String agentName = null;//代拍师姓名
	/**
	 * Reassigned on every getView call; only the holder of the row being bound is valid, and
	 * listeners never read this field.
	 */
	private ViewHolder holder = null;
	/**
	 * Pattern "0" prints whole numbers only, using DecimalFormat's default half-even rounding:
	 * 12.5 becomes "12", 13.5 becomes "14" and 1500.00 becomes "1500".
	 */
	private DecimalFormat amountFormat = new DecimalFormat("0");
	/**
	 * Set to the current position at the start of getView, so within one bind it always equals
	 * position.
	 */
	private int currentPosition;
	private Map<Integer, Boolean> expandStates;
	/**
	 * Keyed by list position; getView writes an entry for every row it binds, so a row's entry
	 * exists before its detail button can be clicked.
	 */
	private Map<Integer, Boolean> sendStates;//是否发送需求

	/**
	 * Creates both state maps empty; the list and activity are stored as given, and the activity
	 * serves both as the inflater's context and as the target of endBid.
	 */
	public MyNeedAdapter(ArrayList<MyNeedListModel.data> list, MyNeedActivity activity) {
		this.dataList = list;
		this.activity = activity;
		scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_0_1);
		expandStates = new HashMap<Integer, Boolean>();
		sendStates = new HashMap<Integer, Boolean>();

	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so no row is requested.
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A null list makes this return the boxed Integer 0, not a row.
		return dataList != null ? dataList.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Every status check below that reads currentPosition reads the same entry as position.
		currentPosition = position;

		View view = convertView;
		// A null convertView means a new row: it is inflated, its views are looked up once and
		// cached in the tag. A recycled row reuses its tag, so every view must be reset below, or
		// it keeps the last row's state.
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(activity).inflate(R.layout.myneed_list_item, null);
			holder.tipsView = (TextView) view.findViewById(R.id.myneed_item_tips);
			holder.bindNumberView = (TextView) view.findViewById(R.id.myneed_item_bindnumber);
			holder.pricesView = (TextView) view.findViewById(R.id.myneed_list_item_prices);
			holder.paymentView = (TextView) view.findViewById(R.id.myneed_list_item_payment);
			holder.generationView = (TextView) view.findViewById(R.id.myneed_list_item_generation);
			holder.stateView = (TextView) view.findViewById(R.id.myneed_list_item_state);
			holder.residualTimeView = (TextView) view.findViewById(R.id.myneed_list_item_residual_time);
			holder.agentNameView = (TextView) view.findViewById(R.id.myneed_agent_name);
			holder.monthView = (TextView) view.findViewById(R.id.myneed_list_item_month);
			holder.payButton = (Button) view.findViewById(R.id.btn_item_paymoney);
			holder.teamMessageButton = (Button) view.findViewById(R.id.btn_item_teammessage);
			holder.endOfBidButton = (Button) view.findViewById(R.id.btn_item_endofbid);
			holder.contractButton = (Button) view.findViewById(R.id.btn_item_contract);
			holder.showButton = (Button) view.findViewById(R.id.btn_item_show);
			holder.sendNeedButton = (Button) view.findViewById(R.id.btn_item_sendneed);
			holder.agentLayout = (RelativeLayout) view.findViewById(R.id.myneed_isshow_agent);
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

		// agentId is written into the field here, but the agent-name click reads the id from the
		// list again.
		agentId = dataList.get(position).getAgentId();
		bidNumber = dataList.get(position).getBidNumber();
		holder.agentNameView.setText(dataList.get(position).getAgentName()); //姓名

		// The whole agent block is hidden when the name is null or empty; the analytics agent is
		// told of every visibility change made here.
		if (TextUtils.isEmpty(dataList.get(position).getAgentName())) {
			holder.agentLayout.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.agentLayout, View.GONE);
		} else {
			holder.agentLayout.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.agentLayout, View.VISIBLE);
		}
		// The month string may hold tags that ColorTagFormatter turns into HTML before it is
		// rendered; null or empty shows "-- --".
		if (TextUtils.isEmpty(dataList.get(position).getPaipaiMonth())) {
			holder.monthView.setText("-- --");
		} else {
			holder.monthView.setText(Html.fromHtml(ColorTagFormatter.formatTags(dataList.get(position).getPaipaiMonth())));
		}
		holder.bindNumberView.setText(bidNumber);
		// Double.valueOf throws on a null or non-numeric amount, so the demand amount must be a
		// numeric string; "1500.00" is shown as "1500元".
		holder.pricesView.setText(amountFormat.format(Double.valueOf(dataList.get(position).getDemandAmount())) + "元");

		//有代金券时加上代金券金额
		String couponAmount = dataList.get(position).getCouponAmount();
		String demandTimes = dataList.get(position).getDemandTimes();
		// Both coupon fields must be non-empty before the coupon total is added. Example:
		// compensate "300", coupon "50", times "3" gives "300元+150元", with 150 in red.
		if (!TextUtils.isEmpty(couponAmount) && !TextUtils.isEmpty(demandTimes)) {
			holder.paymentView.setText(Html.fromHtml(amountFormat.format(Double.valueOf(dataList.get(position).getCompensateAmount())) + "元+" + "<font color='#FF1F1F'>" + amountFormat.format(Double.valueOf(couponAmount) * Double.valueOf(demandTimes)) + "</font>" + "元"));
		} else {
			holder.paymentView.setText(amountFormat.format(Double.valueOf(dataList.get(position).getCompensateAmount())) + "元");
		}
		holder.generationView.setText(dataList.get(position).getDemandTimes() + "次");
		// The raw status code is shown first and stays only when none of the branches below match
		// it.
		holder.stateView.setText(dataList.get(position).getDemandStatus());
		// End time is parsed as a Double and any decimal part is dropped before formatting.
		if (!TextUtils.isEmpty(dataList.get(position).getCompetitiveEndTime())) {
			// The end time must be numeric when present; zero or negative values show the
			// placeholder instead of a remaining time.
			if (Double.valueOf(dataList.get(position).getCompetitiveEndTime()) > 0) {
				holder.residualTimeView.setText(DateUtils.formatRemainingTime(Double.valueOf(dataList.get(position).getCompetitiveEndTime()).longValue()));
			} else {
				holder.residualTimeView.setText("-- --");
			}

		} else {
			holder.residualTimeView.setText("-- --");
		}
		// The tips line shows only for demand status "7" and is hidden for every other code, which
		// also clears it on recycled rows.
		if ("7".equals(dataList.get(position).getDemandStatus())) {
			holder.tipsView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.tipsView, View.VISIBLE);
		} else {
			holder.tipsView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.tipsView, View.GONE);
		}
		// Demand status wins: pay status is checked only for codes outside "0" to "8", and
		// compensate status only if pay status is also not "0" to "2". Example: demand "9" with
		// pay "0" gives "待付款".
		if ("0".equals(dataList.get(position).getDemandStatus()) || "3".equals(dataList.get(position).getDemandStatus())) {
			//竞价中
			holder.stateView.setText("竞价中");
		} else if ("1".equals(dataList.get(position).getDemandStatus())) {
			//代拍中
			holder.stateView.setText("代拍中");
		} else if ("2".equals(dataList.get(position).getDemandStatus())) {
			//无人接单
			holder.stateView.setText("无人接单");
		} else if ("4".equals(dataList.get(position).getDemandStatus())) {
			//代拍结束
			holder.stateView.setText("未拍中");
		} else if ("5".equals(dataList.get(position).getDemandStatus())) {
			holder.stateView.setText("订单关闭");
		} else if ("6".equals(dataList.get(position).getDemandStatus())) {
			holder.stateView.setText("订单关闭");
		} else if ("7".equals(dataList.get(position).getDemandStatus())) {
			holder.stateView.setText("待审核");
		} else if ("8".equals(dataList.get(position).getDemandStatus())) {
			holder.stateView.setText("待接单");
		} else if ("0".equals(dataList.get(position).getPayStatus())) {
			holder.stateView.setText("待付款");
		} else if ("1".equals(dataList.get(position).getPayStatus())) {
			holder.stateView.setText("付款成功");
		} else if ("2".equals(dataList.get(position).getPayStatus())) {
			holder.stateView.setText("付款失败");
		} else if ("0".equals(dataList.get(position).getCompensateStatus())) {
			holder.stateView.setText("待付款");
		} else if ("1".equals(dataList.get(position).getCompensateStatus())) {
			holder.stateView.setText("付款成功");
		} else if ("2".equals(dataList.get(position).getCompensateStatus())) {
			holder.stateView.setText("付款失败");
		}
		// First pass: sets the pay, end-bid and show buttons from demand status alone. Only "0"
		// and "3" reach the branch that shows end-bid, because "0" is taken there before the later
		// list of codes.
		if ("1".equals(dataList.get(position).getDemandStatus())) {
			holder.payButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.payButton, View.GONE);
			holder.endOfBidButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.endOfBidButton, View.GONE);
			holder.showButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.showButton, View.GONE);
		} else if ("3".equals(dataList.get(position).getDemandStatus()) || "0".equals(dataList.get(position).getDemandStatus())) {
			holder.endOfBidButton.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.endOfBidButton, View.VISIBLE);
			holder.payButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.payButton, View.GONE);
			holder.showButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.showButton, View.GONE);
		} else if ("8".equals(dataList.get(position).getDemandStatus())) {
			holder.payButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.payButton, View.GONE);
			holder.endOfBidButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.endOfBidButton, View.GONE);
			holder.showButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.showButton, View.GONE);
		} else if ("0".equals(dataList.get(position).getDemandStatus()) || "2".equals(dataList.get(position).getDemandStatus())
				|| "4".equals(dataList.get(position).getDemandStatus()) || "5".equals(dataList.get(position).getDemandStatus())
				|| "6".equals(dataList.get(position).getDemandStatus()) || "7".equals(dataList.get(position).getDemandStatus())) {
			holder.payButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.payButton, View.GONE);
			holder.endOfBidButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.endOfBidButton, View.GONE);
			holder.showButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.showButton, View.GONE);
		}

		// Second pass: pay status overrides the pay and show buttons from the first pass. Pay "0"
		// and "2" both show a pay button and differ only in its label; end-bid is hidden whenever
		// pay status is "0", "1" or "2".
		if ("0".equals(dataList.get(currentPosition).getPayStatus())) {
			//待付款
			holder.payButton.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.payButton, View.VISIBLE);
			holder.payButton.setText("去付款");
			holder.endOfBidButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.endOfBidButton, View.GONE);
			holder.showButton.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.showButton, View.VISIBLE);

		} else if ("1".equals(dataList.get(currentPosition).getPayStatus())) {
			//付款成功
			holder.payButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.payButton, View.GONE);
			holder.endOfBidButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.endOfBidButton, View.GONE);
			holder.showButton.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.showButton, View.VISIBLE);
		} else if ("2".equals(dataList.get(currentPosition).getPayStatus())) {
			//付款失败
			holder.payButton.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.payButton, View.VISIBLE);
			// Label is set here and set back to the normal pay label for a pending payment.
			holder.payButton.setText("重新付款");
			holder.endOfBidButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.endOfBidButton, View.GONE);
			holder.showButton.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.showButton, View.VISIBLE);
		} else {
			holder.payButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.payButton, View.GONE);
			holder.showButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.showButton, View.GONE);
		}

		// The contract button shows for demand status "1" or "4", or for any known pay status "0",
		// "1" or "2".
		if ("1".equals(dataList.get(position).getDemandStatus()) || "4".equals(dataList.get(position).getDemandStatus()) ||
				"0".equals(dataList.get(currentPosition).getPayStatus()) || "1".equals(dataList.get(currentPosition).getPayStatus()) || "2".equals(dataList.get(currentPosition).getPayStatus())) {

			holder.contractButton.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.contractButton, View.VISIBLE);

		} else {
			holder.contractButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.contractButton, View.GONE);
		}

		// The re-send button can show only for demand status "2", "4", "5" or "6". Whether it is
		// visible is also stored in sendStates so the detail screen gets the same flag.
		if (("2".equals(dataList.get(position).getDemandStatus())) || ("4".equals(dataList.get(position).getDemandStatus())) || ("5".equals(dataList.get(position).getDemandStatus())) || ("6".equals(dataList.get(position).getDemandStatus()))) {
			if (dataList.get(position).getBid() != null) {
				if (dataList.get(position).getBid().getBidTimes() != null && dataList.get(position).getBid().getCheckStatus() != null) {

					// When both bid fields are present, bid times "0" or check status "3" hides
					// the button; if either field or the whole bid is missing, it shows.
					if ("0".equals(dataList.get(position).getBid().getBidTimes()) || "3".equals(dataList.get(position).getBid().getCheckStatus())) {
						holder.sendNeedButton.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(holder.sendNeedButton, View.GONE);
						sendStates.put(position, false);
					} else {
						holder.sendNeedButton.setVisibility(View.VISIBLE);
						VdsAgent.onSetViewVisibility(holder.sendNeedButton, View.VISIBLE);
						sendStates.put(position, true);
					}


				} else {
					holder.sendNeedButton.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(holder.sendNeedButton, View.VISIBLE);
					sendStates.put(position, true);
				}
			} else {
				holder.sendNeedButton.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.sendNeedButton, View.VISIBLE);
				sendStates.put(position, true);
			}
		} else {
			holder.sendNeedButton.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.sendNeedButton, View.GONE);
			sendStates.put(position, false);
		}

		// Every listener is set again on each bind, which replaces the one a recycled row had for
		// its old position.
		holder.agentNameView.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				try {
					String agentId = dataList.get(position).getAgentId();
					// The id is read again at click time; an empty or null id leaves the click
					// with no effect, and a NullPointerException in this block is swallowed.
					if (!"".equals(agentId) && agentId != null) {
						Intent intent = new Intent(activity, TeamPackageActivity.class);
						intent.putExtra("agentId", dataList.get(position).getAgentId());
						activity.startActivity(intent);
					}
				} catch (NullPointerException nullPointerException) {

				}
			}
		});
		holder.payButton.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// Sends the order id, demand amount and invoice amount as they are, plus a fixed
				// "true" coupon flag, to the order detail screen.
				Intent intent = new Intent(activity, OrderDetailActivity.class);
				intent.putExtra("orderIds", dataList.get(position).getOrderId());
				intent.putExtra("isshow_coupon", "true");
				intent.putExtra("paymoney", dataList.get(position).getDemandAmount());
				intent.putExtra("invoiceMoney", dataList.get(position).getInvoiceAmount());
				activity.startActivity(intent);

			}
		});

		//详情
		holder.teamMessageButton.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// Each extra is filled with a default when the row's value is empty: invoiceMoney
				// "0.00" when null, and invoiceId and orderid "" when empty.
				Intent intent = new Intent(activity, MyNeedOrderDetailActivity.class);
				intent.putExtra("bidNumber", dataList.get(position).getBidNumber());
				intent.putExtra("demandStatus", dataList.get(position).getDemandStatus());
				intent.putExtra("payStatus", dataList.get(position).getPayStatus());
				intent.putExtra("demandid", dataList.get(position).getDemandId());
				intent.putExtra("demandamount", dataList.get(position).getDemandAmount());
				// Reads the flag getView stored for this position, so the detail screen matches
				// the re-send button's visibility.
				intent.putExtra("issend", sendStates.get(position));
				if (dataList.get(position).getInvoiceAmount() != null) {
					intent.putExtra("invoiceMoney", dataList.get(position).getInvoiceAmount());
				} else {
					intent.putExtra("invoiceMoney", "0.00");
				}
				// ordertype is set only for empty, "1" or "2"; any other value leaves the extra
				// unset.
				if (TextUtils.isEmpty(dataList.get(position).getOrderType())) {
					intent.putExtra("ordertype", "");
				} else if ("1".equals(dataList.get(position).getOrderType())) {
					intent.putExtra("ordertype", "1");
				} else if ("2".equals(dataList.get(position).getOrderType())) {
					intent.putExtra("ordertype", "2");
				}
				if (!TextUtils.isEmpty(dataList.get(position).getInvoiceId())) {
					intent.putExtra("invoiceId", dataList.get(position).getInvoiceId());
				} else {
					intent.putExtra("invoiceId", "");
				}
				if (!TextUtils.isEmpty(dataList.get(position).getOrderId())) {
					intent.putExtra("orderid", dataList.get(position).getOrderId());
				} else {
					intent.putExtra("orderid", "");
				}
				activity.startActivity(intent);
			}
		});

		holder.endOfBidButton.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// Ending the bid is left to the activity, which gets this row's demand id and
				// status as they are at click time.
				activity.endBid(dataList.get(position).getDemandId(), dataList.get(position).getDemandStatus());
			}
		});
		holder.contractButton.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				Intent intent = new Intent(activity, AoTuWebviewActivity.class);
				intent.putExtra("title", "主合同");
				// The order id and token are added after the base URL, so the base must end where
				// the order id belongs; the token is read from AppState at click time.
				intent.putExtra("url", ApiUrls.agreementMainFitPageUrl + dataList.get(position).getOrderId() + "&token=" + AppState.token);
				activity.startActivity(intent);
			}
		});

		/**
		 * 点击晒单按钮
		 */
		holder.showButton.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// The show-off screen gets this row's order id and bid number.
				Intent intent = new Intent(activity, ShowOffwebviewActivity.class);
				intent.putExtra("orderId", dataList.get(position).getOrderId());
				intent.putExtra("bidNumber", dataList.get(position).getBidNumber());
				activity.startActivity(intent);
			}
		});

		//点击重新发布需求去首页
		holder.sendNeedButton.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// Nothing goes in the intent: the tab indexes and this row's bid number are
				// written to static AppState fields before MainActivity starts.
				Intent intent = new Intent(activity, MainActivity.class);
				AppState.mainTab = 2;
				AppState.productSubTab = 1;
				AppState.lastSyncTime = dataList.get(position).getBidNumber();
				activity.startActivity(intent);
			}
		});

		return view;
	}

	/**
	 * Holds the row's views found once at inflation and stored as the row's tag, so recycled rows
	 * skip findViewById.
	 */
	public class ViewHolder {
		private TextView tipsView;
		private TextView bindNumberView;
		private TextView pricesView;
		private TextView paymentView;
		private TextView generationView;
		private TextView stateView;
		private TextView residualTimeView;
		private TextView monthView;
		private TextView agentNameView;
		private Button payButton;
		private Button teamMessageButton;
		private Button endOfBidButton;
		private Button contractButton;
		private Button showButton;
		private Button sendNeedButton;
		private RelativeLayout agentLayout;

	}
}
