/*
 * Fills a list of bid demand rows with the customer name, the demanded and compensation amounts,
 * the demand count, the add time, an optional tag, the remaining bidding time with a progress bar
 * and a status chip image. Row views are inflated once and cached in a ClapViewHolder kept as the
 * view's tag, and the single holder field is reassigned on every getView call. Only the first row
 * shows a header layout, whose click sets AppState tab values and calls refreshHomeProduct on the
 * hosting MainActivity. The chip and gender icons are chosen from the demand status,
 * AppState.platformType and the name text.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.model.Homepage_Clap_Model;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ClapListAdapter extends BaseAdapter {

	ArrayList<Homepage_Clap_Model.data> items;
	Context context;
	/**
	 * Holds the current row's end-time string between reading and using it, and is overwritten on
	 * every getView call.
	 */
	private String endTime = null;
	/**
	 * The pattern prints no grouping separators and no trailing zeros, so 1500.50 prints as
	 * "1500.5" and 2000.0 prints as "2000".
	 */
	private DecimalFormat amountFormat = new DecimalFormat(
			"###################.###########");
	/**
	 * Shared by all rows; it points to the holder of whichever row getView bound last.
	 */
	private ClapViewHolder holder = null;
	private Drawable chipDrawable;
	private Drawable chipAlternateDrawable;
	private Drawable chipDoneDrawable;
	private Drawable chipWaitDrawable;

	public ClapListAdapter(ArrayList<Homepage_Clap_Model.data> items, Context context) {
		super();
		this.items = items;
		this.context = context;

		// The four chip drawables are fetched once here and reused for every row instead of being
		// looked up on each bind.
		chipDrawable = context.getResources().getDrawable(
				R.mipmap.img_chip_jjz);
		chipWaitDrawable = context.getResources().getDrawable(
				R.mipmap.img_chip_wrjd);
		chipDoneDrawable = context.getResources().getDrawable(
				R.mipmap.img_chip_yjd);
		chipAlternateDrawable = context.getResources().getDrawable(
				R.mipmap.img_chip_yjj);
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
		if (convertView == null) {
			holder = new ClapViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.homepage_list_item, null); // 加载item的布局
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.homepagelist_item_layput);
			holder.username = (TextView) convertView
					.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_username);
			holder.prices = (TextView) convertView
					.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_prices);
			holder.payment = (TextView) convertView
					.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_payment);
			holder.generation = (TextView) convertView
					.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_generation);
			holder.residualTime = (TextView) convertView
					.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_residual_time);
			holder.personIcon = (ImageView) convertView
					.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_person);
			holder.usernameImage = (ImageView) convertView
					.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_usernameimg);
			holder.goIcon = (ImageView) convertView
					.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_go);
			holder.addTime = (TextView) convertView.findViewById(R.id.txtAddTime);
			holder.tag = (TextView) convertView.findViewById(R.id.txtTag);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.progressbar);
			convertView.setTag(holder); // 通过setTag将convertView与holder绑定
		} else {
			holder = (ClapViewHolder) convertView.getTag();
		}

		// Both branches are needed because a view reused from row 0 would otherwise keep its
		// header visible at other positions.
		if (position == 0) {
			holder.layout.setVisibility(View.VISIBLE);
			// Each visibility change is also reported to the GrowingIO VdsAgent, so the two calls
			// stay paired.
			VdsAgent.onSetViewVisibility(holder.layout, View.VISIBLE);
		} else {
			holder.layout.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.layout, View.GONE);
		}
		
		// A new listener is attached on every bind and replaces the one on a reused view.
		holder.layout.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The cast below requires the adapter to have been built with a MainActivity
				// context; any other Context throws ClassCastException when the header is clicked.
				AppState.mainTab = 2;
				AppState.productSubTab = 2;
				((MainActivity) context).refreshHomeProduct();

			}
		});
		
		// A null or empty tag hides the view and clears its text, so a reused row does not keep
		// the previous item's tag.
		if(TextUtils.isEmpty(items.get(position).getTag())){
			holder.tag.setText("");
			holder.tag.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.tag, View.GONE);
		}else{
			holder.tag.setText(items.get(position).getTag());
			holder.tag.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.tag, View.VISIBLE);
		}

		holder.addTime.setText(items.get(position).getAddTime());
		holder.username.setText(items.get(position).getRealName());
		// Amounts arrive as strings and are parsed to double before formatting; a non-numeric
		// value throws NumberFormatException.
		holder.prices.setText(amountFormat.format(Double
				.parseDouble(items.get(position).getDemandAmount())) + "元");
		holder.payment.setText(amountFormat.format(Double.parseDouble(items
				.get(position).getCompensateAmount())) + "元");
		holder.generation.setText(items.get(position).getDemandTimes() + "次");
		endTime = items.get(position).getCompetitiveEndTime();
		// Zero or less shows the bidding-ended text with an empty bar; any other value is
		// formatted as the remaining time and measured against one day in seconds below.
		if (Double.valueOf(endTime) <= 0) {
			holder.residualTime.setText("失效时间: 竞价结束");
			holder.progressBar.setProgress(0);
		} else {
			holder.residualTime.setText("失效时间: "
					+ DateUtils.formatRemainingTime(Long.valueOf(endTime)));
			
			// Integer percent of a 24-hour day still left: 43200 gives 43200*100/86400 = 50.
			// Truncation makes any value under 864 give 0.
			int progress = (Integer.valueOf(endTime) * 100)/( 24 * 60 * 60 );
			// A running bid whose percent truncates to 0 is raised to 1 so the bar still shows a
			// sliver.
			if(progress == 0){
				holder.progressBar.setProgress(1);
			}else{
				holder.progressBar.setProgress(progress);
			}
		}

		// Statuses "0" and "5" pick the chip the same way, using the alternate chip when
		// platformType is "3". Only "5" shows the person icon.
		if ("0".equals(items.get(position).getDemandStatus())) {
			if ("3".equals(AppState.platformType)) {
				holder.goIcon.setImageDrawable(chipAlternateDrawable);
			} else {
				holder.goIcon.setImageDrawable(chipDrawable);
			}
			holder.personIcon.setVisibility(View.GONE);
		} else if ("1".equals(items.get(position).getDemandStatus())) {
			holder.goIcon.setImageDrawable(chipDoneDrawable);
			holder.personIcon.setVisibility(View.GONE);
		} else if ("2".equals(items.get(position).getDemandStatus())) {
			holder.goIcon.setImageDrawable(chipWaitDrawable);
			holder.personIcon.setVisibility(View.GONE);
		} else if ("5".equals(items.get(position).getDemandStatus())) {
			if ("3".equals(AppState.platformType)) {
				holder.goIcon.setImageDrawable(chipAlternateDrawable);
			} else {
				holder.goIcon.setImageDrawable(chipDrawable);
			}
			holder.personIcon.setVisibility(View.VISIBLE);
		}

		// A name containing the female title text gets the women icon; every other name gets the
		// man icon.
		if (items.get(position).getRealName().contains("女士")) {
			holder.usernameImage.setImageDrawable(context.getResources()
					.getDrawable(R.mipmap.women));
		} else {
			holder.usernameImage.setImageDrawable(context.getResources()
					.getDrawable(R.mipmap.man));
		}

		return convertView;
	}
	
	/**
	 * Caches the row's child views so getView does not repeat findViewById for reused rows.
	 */
	public class ClapViewHolder {
		private TextView username;
		private TextView prices;
		private TextView payment;
		private TextView generation;
		private TextView residualTime;
		private ImageView usernameImage;
		private ImageView personIcon;
		private ImageView goIcon;
		private LinearLayout layout;
		private TextView tag;
		private TextView addTime;
		private ProgressBar progressBar;
	}

}
