/*
 * Shows team agent rows with a circular hit-rate ring and a this-month or last-month caption, a
 * service count, up to three label chips, a price or price range, and the agent name marked when
 * fully booked. getView stores the position, the holder and residueQuantity in fields and then
 * calls updatePrice and updateAgentName, which read that state. So both helpers give correct
 * results only after getView has set it for the same row. Row views are cached in a TeamViewHolder
 * attached as the row tag.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.Homepage_Team_Model;
import com.teldevia.renrendaipai.style.progress.CircleNumberProgress;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.DensityUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TeamPackageAdapter2 extends BaseAdapter {

	ArrayList<Homepage_Team_Model.data> items;
	Context context;
	/**
	 * One LayoutParams with a 7dp right margin is shared by every label TextView this adapter
	 * creates.
	 */
	private LinearLayout.LayoutParams labelLayoutParams;
	private LayoutInflater inflater;

	private String minPrice = null;
	private String maxPrice = null;
	/**
	 * Written at the start of getView and read by updatePrice, which takes no position argument.
	 */
	private int position = 0;
	/**
	 * Remaining order capacity of the row being bound; the value "0" makes updateAgentName append
	 * the fully-booked marker.
	 */
	private String residueQuantity = null;
	/**
	 * Prints no grouping separators and no trailing zeros, so a price parsed from "199.00" prints
	 * as "199".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("###################.###########");
	private TeamViewHolder holder = null;

	public class TeamViewHolder {
		private TextView username;
		private TextView experience;
		private TextView price;
		private TextView hitRate;
		private LinearLayout labels;
		private CircleNumberProgress progress;
	}

	public TeamPackageAdapter2(ArrayList<Homepage_Team_Model.data> items, Context context) {
		super();
		this.items = items;
		this.context = context.getApplicationContext();
		labelLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		labelLayoutParams.setMargins(0, 0, DensityUtils.dip2px(context, 7), 0);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * If both prices are empty the text is "". If only max is set it shows "¥max", and if only min
	 * is set it shows "¥min", both unformatted. If both are set, each is parsed and formatted, so
	 * "100.0" and "300" give "¥100~300".
	 */
	public void updatePrice(){
		minPrice = items.get(position).getMinPrice();
		maxPrice = items.get(position).getMaxPrice();
		if (minPrice == null || "".equals(minPrice)) {
			holder.price.setText(maxPrice == null || "".equals(maxPrice) ? "" : "¥" + maxPrice);
		} else if (maxPrice == null || "".equals(maxPrice)) {
			holder.price.setText("¥" + minPrice);
		} else {
			holder.price.setText("¥"
					+ priceFormat.format(Double
							.parseDouble(minPrice))
					+ "~"
					+ priceFormat.format(Double
							.parseDouble(maxPrice)));
		}
	}
	
	/**
	 * Reads residueQuantity from the current getView call, so it must run after that field has
	 * been set for the same row.
	 */
	public void updateAgentName(int position) {
		if ("0".equals(residueQuantity)) {
			holder.username.setText(Html.fromHtml(items.get(position)
					.getAgentName()
					+ "(<font color='#EF4F4F'>已接满" + "</font>)"));
		} else {
			holder.username.setText(items.get(position).getAgentName());
		}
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
		this.position = position;
		if (convertView == null) {
			holder = new TeamViewHolder();
			
			convertView = inflater
					.inflate(R.layout.homeproduct_teampackage_fragment_list_item1,
							null); // 加载item的布局
			holder.username = (TextView) convertView
					.findViewById(R.id.homeproduct_teampackage_fragment_listitem_username);
			holder.experience = (TextView) convertView
					.findViewById(R.id.homeproduct_teampackage_fragment_listitem_experience);
			holder.price = (TextView) convertView
					.findViewById(R.id.homeproduct_teampackage_fragment_listitem_price);
			holder.hitRate = (TextView) convertView.findViewById(R.id.txt_hitChanceMonth);
			holder.labels = (LinearLayout) convertView
					.findViewById(R.id.lay_labs);
			holder.progress = (CircleNumberProgress) convertView.findViewById(R.id.circle_progress);
			convertView.setTag(holder); // 通过setTag将convertView与holder绑定
		} else {
			holder = (TeamViewHolder) convertView.getTag();
		}
		
		//这里才是真正给item赋值
		
		//圆环进度条
		
		//判断是显示上个月还是这个月的命中率
		
		try {
			
			// Prefers hitChance and falls back to trueHit when it is empty. Parse errors are
			// handled by the catch below, which resets the ring to zero and still sets the caption.
			if(items.get(position).getHitChance() != null && !"".equals(items.get(position).getHitChance()) ){
				holder.progress.setCurrentProgress(Float.parseFloat(items.get(position).getHitChance()));
			}else{
				holder.progress.setCurrentProgress(Float.parseFloat(items.get(position).getTrueHit()));
			}
			
			// The month string is compared with the current year and month in yyyyMM form. Any
			// other value, including null, gives the last-month caption.
			if(DateUtils.formatCurrentDate("yyyyMM").equals(items.get(position).getHitChanceMonth())){
				holder.hitRate.setText("本月中标率");
			}else{
				holder.hitRate.setText("上月中标率");
			}
		} catch (Exception e) {
			holder.progress.setCurrentProgress(0);
			holder.hitRate.setText(DateUtils.formatCurrentDate("yyyyMM").equals(items.get(position).getHitChanceMonth()) ? "本月中标率" : "上月中标率");
		}
		

		// 接单数量
		residueQuantity = items.get(position).getResidueReceivingQuantity();
		// The residueQuantity just read is used later by updateAgentName, at the end of getView.
		holder.experience
				.setText(Html.fromHtml("服务" + items.get(position).getReceivedQuantity()
						+ "人"));

		// 标签循环
		int size = items.get(position).getLabels().size();
		// The paddings are converted from dp to pixels on each bind; label text size is fixed at
		// 12sp.
		int hpadding = DensityUtils.dip2px(context, 6);
		int vpadding = DensityUtils.dip2px(context, 2);

		// At most three labels are shown; with five labels only indexes 0 to 2 get chips.
		if (size > 3) {
			size = 3;
		}

		// Chips left from a reused row are removed first, otherwise each bind would add more.
		holder.labels.removeAllViews();
		for (int k = 0; k < size; k++) {
			TextView labelTxt = new TextView(context);
			labelTxt.setText(items.get(position).getLabels().get(k)
					.getLabelName());
			labelTxt.setTextColor(Color.parseColor("#ff8901"));
			labelTxt.setSingleLine(true);
			labelTxt.setEllipsize(TextUtils.TruncateAt.END);
			labelTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			labelTxt.setBackgroundResource(R.drawable.team_item_label_bg);
			labelTxt.setPadding(hpadding, vpadding, hpadding, vpadding);
			labelTxt.setLayoutParams(labelLayoutParams);
			holder.labels.addView(labelTxt);
		}
		
		// Order matters: both helpers read the holder, position and residueQuantity set earlier in
		// this call.
		updatePrice();
		updateAgentName(position);

		return convertView;
	}

}
