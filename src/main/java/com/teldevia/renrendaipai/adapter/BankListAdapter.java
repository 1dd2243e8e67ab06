/*
 * Supplies a list with one row per bank entry, showing the bank name, its single-transaction limit
 * and a logo that Glide loads from the bank code. getView inflates a row only when there is no
 * view to reuse, and keeps the row's views in a BankViewHolder stored as the view's tag, so reused
 * rows skip the lookups. A map keyed by position makes the scale animation play only the first
 * time each position is shown.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.SelectOpenBankModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BankListAdapter extends BaseAdapter {

	private ArrayList<SelectOpenBankModel.data> items;
	private Context context;
	private String onceLimit;
	private int limitWan;
	private Animation itemAnimation;
	/**
	 * Keyed by list position. A missing entry or true means the row has not animated yet, and
	 * getView writes false once the animation starts.
	 */
	private Map<Integer, Boolean> animatedPositions;
	public class BankViewHolder {
		private TextView bankName;
		private TextView maxMoney;
		private ImageView bankIcon;
	}

	public BankListAdapter(ArrayList<SelectOpenBankModel.data> joborders,
			Context context) {
		super();
		this.items = joborders;
		this.context = context;
		// One Animation instance is loaded here and shared by every row that starts it.
		itemAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_0_1);
 		animatedPositions = new HashMap<Integer, Boolean>();
	}

	@Override
	public int getCount() {

		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : Integer.valueOf(0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 判断convertView是否为空
		// 如果不为空可复用convertView
		BankViewHolder holder = null;
		if (convertView == null) {
			holder = new BankViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.select_openbank_list_item, null); // 加载item的布局
			holder.bankName = (TextView) convertView
					.findViewById(R.id.txt_select_bankname);
			holder.bankIcon = (ImageView)convertView.findViewById(R.id.img_select_bank);
			holder.maxMoney = (TextView)convertView.findViewById(R.id.txt_maxmoney);
			convertView.setTag(holder); // 通过setTag将convertView与holder绑定
		} else {
			holder = (BankViewHolder) convertView.getTag();
		}

		// For example, position 3 shown for the first time has no entry, so it animates and stores
		// false, and scrolling back to it later does not replay the animation.
		if (animatedPositions.get(position) == null || animatedPositions.get(position)) {
			convertView.startAnimation(itemAnimation);
			animatedPositions.put(position, false);
		}


        String imageName = items.get(position).getBankCode();
        onceLimit = items.get(position).getOnceLimit();
        
        // Limits of up to four characters are shown as they are with the yuan suffix. Longer ones
        // are divided by 10000 in integer math, so "50000" becomes 5 and "15000" becomes 1,
        // dropping the remainder.
        if (onceLimit.length() < 5) {
        	holder.maxMoney.setText(onceLimit+"元");
		} else {
			limitWan = Integer.parseInt(onceLimit) / 10000;
        	holder.maxMoney.setText(limitWan+"万");
		}

		
		// The name is always set. With an empty bank code the logo falls back to the placeholder.
		holder.bankName.setText(items.get(position).getBankName());
		if(!TextUtils.isEmpty(imageName)){
			((RequestBuilder) ((RequestBuilder) Glide.with(context)
					.load("https://m.appserver.example//static/img/bank/" + imageName + ".png")
					.skipMemoryCache(true))
					.placeholder(R.mipmap.logo_station))
					.into(holder.bankIcon);
		} else {
			// Clearing the Glide target first cancels any load still pending from an earlier row
			// in this reused view, so it cannot replace the placeholder.
			Glide.with(context).clear(holder.bankIcon);
			holder.bankIcon.setImageResource(R.mipmap.logo_station);
		}

		return convertView;
	}
	
}
