/*
 * Lists order records with their time, description, amount in yuan and a colored status label. A
 * scale animation plays the first time each position is displayed. isAnimationedMap records per
 * position whether that has happened, and getView checks and updates it before binding text.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.OrderRecordModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderRecordAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Scratch values rewritten at the start of each binding and only read within that same call.
	 */
	private String status;
	private OrderItemHolder holder = null;
	private ArrayList<OrderRecordModel.data> ords;
	private String amountStr;
	// 格式化金额
	private DecimalFormat decimalFormat = new DecimalFormat("0");

	private Animation anim;
	/**
	 * Keyed by list position, not by order. If the data changes, the flags stay with positions.
	 */
	private Map<Integer, Boolean> isAnimationedMap;

	public OrderRecordAdapter(ArrayList<OrderRecordModel.data> orders, Context mContext) {
		this.ords = orders;
		this.mContext = mContext;
		// One Animation instance is loaded once and started on every row that has not yet
		// animated.
		anim = AnimationUtils.loadAnimation(mContext, R.anim.scale_0_1);
		isAnimationedMap = new HashMap<Integer, Boolean>();
	}

	@Override
	public int getCount() {
		return ords != null ? ords.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return ords != null ? ords.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new OrderItemHolder();
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.order_record_listitem, null);
			holder.timeView = (TextView) convertView.findViewById(R.id.order_item_tradeTime);
			holder.descView = (TextView) convertView.findViewById(R.id.order_item_desn);
			holder.amountView = (TextView) convertView.findViewById(R.id.order_item_amount);
			holder.statusView = (TextView) convertView.findViewById(R.id.order_item_status);
			convertView.setTag(holder);
		} else {
			holder = (OrderItemHolder)convertView.getTag();
		}
		// 第一次进入需要加载动画
		if (isAnimationedMap.get(position) == null || isAnimationedMap.get(position)) {
			convertView.startAnimation(anim);
			isAnimationedMap.put(position, false);
		}

		status = ords.get(position).getStatus();
		amountStr = ords.get(position).getAmount();
		holder.descView.setText(ords.get(position).getDesn());
		holder.timeView.setText(ords.get(position).getTradeTime());
		// A null or empty amount shows as "0.00元", the only case that shows decimals.
		if (amountStr == null || "".equals(amountStr)) {
			holder.amountView.setText("0.00元");
		} else {
			// The "0" pattern rounds to a whole number, half to even: "12.5" shows 12元 and "13.5"
			// shows 14元. A non-numeric string makes Double.valueOf throw NumberFormatException.
			holder.amountView.setText(decimalFormat.format(Double.valueOf(amountStr)) + "元");
		}
		// Codes "0" to "5" map to fixed texts: orange for pending states, grey for failures, red
		// for paid. Anything else, null included, falls through to the orange pending-review text.
		if ("0".equals(status)) {
			holder.statusView.setText("待付款");
			holder.statusView.setTextColor(Color.parseColor("#ff8901"));
		} else if ("1".equals(status)) {
			holder.statusView.setText("付款中");
			holder.statusView.setTextColor(Color.parseColor("#ff8901"));
		} else if ("2".equals(status)) {
			holder.statusView.setText("审核失败");
			holder.statusView.setTextColor(Color.parseColor("#999999"));
		} else if ("3".equals(status)) {
			holder.statusView.setText("付款失败");
			holder.statusView.setTextColor(Color.parseColor("#999999"));
		} else if ("4".equals(status)) {
			holder.statusView.setText("付款成功");
			holder.statusView.setTextColor(Color.parseColor("#e7161c"));
		} else if ("5".equals(status)) {
			holder.statusView.setText("线下付款");
			holder.statusView.setTextColor(Color.parseColor("#e7161c"));
		} else {
			holder.statusView.setText("待审核");
			holder.statusView.setTextColor(Color.parseColor("#ff8901"));
		}
		return convertView;
	}

	public static class OrderItemHolder {
		private TextView timeView;
		private TextView descView;
		private TextView amountView;
		private TextView statusView;
	}
}
