/*
 * Binds each home-list package record to a recycled ListView row. getView inflates the row once,
 * caches its child views in an ItemHolder stored as the view's tag, and then fills in the name,
 * icon, amounts, bid rate, rating and AI button. The helpers addTagLabels, addAppraiseLabels and
 * showAppraises take no row argument; they write through the shared holder field. They are
 * therefore only meaningful right after getView has set that field for the same position. Each
 * helper clears its container before adding children, so a recycled row does not pile up views
 * from earlier items.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.listener.AiDialogListener;
import com.teldevia.renrendaipai.model.HomePackageModel;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class HomePackageAdapter extends BaseAdapter {
	private List<HomePackageModel.DataEntity> items;
	private LayoutInflater inflater;
	private LinearLayout.LayoutParams tagParams;
	private Context context;
	/**
	 * Holder of the row currently being bound. getView reassigns it on every call and the helper
	 * methods read it, so its value means nothing between calls.
	 */
	private ItemHolder holder = null;
	// 是否显示智检按钮
	private boolean showAi;
	// 格式化标的金额
	private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");

	/**
	 * Receives the package id when the AI button is tapped. While it is null, taps do nothing
	 * beyond the analytics report.
	 */
	private AiDialogListener aiListener=null;

	public HomePackageAdapter(List<HomePackageModel.DataEntity> items,
							  Context context) {
		this.items = items;
		// Keeps the application context rather than the caller's, so the adapter does not hold on
		// to an Activity. The tag TextViews and the Glide loads created later use this context.
		this.context = context.getApplicationContext();
		inflater = LayoutInflater.from(context);
		// A single LayoutParams instance is given to every tag TextView in both label rows.
		// Editing it later affects all of them at once.
		tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tagParams.setMargins(0, 0, DensityUtils.dip2px(context, 6), 0);// tag右间距
	}

	/**
	 * Shows at most the first two appraise labels of the item, each as an 11sp single-line
	 * TextView ending in an ellipsis. removeAllViews runs only inside the null check, so a null
	 * label list leaves the row showing whatever it held before. Any exception is swallowed and
	 * the row is left as far as it got.
	 */
	public void addAppraiseLabels(HomePackageModel.DataEntity item){
		try{
			if(item.getAppraiseLabels()!=null){
				int listSize = item.getAppraiseLabels().size();
				int tagWidth = DensityUtils.dip2px(context, 6);
				int tagHeight = DensityUtils.dip2px(context, 2);
				if(listSize> 2){ //如果标签大于两个，则取前2个
					listSize = 2;
				}
				// Clears the labels a recycled row may still show for a previous item.
				holder.appraiseLabelLayout.removeAllViews();
				for(int i=0;i<listSize;i++){
					TextView tv = new TextView(context);
					tv.setText(item.getAppraiseLabels().get(i));
					tv.setIncludeFontPadding(false);
					tv.setTextColor(Color.parseColor("#333333"));
					tv.setSingleLine(true);
					tv.setEllipsize(TextUtils.TruncateAt.END);
					tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
					tv.setBackgroundResource(R.drawable.allpackage_appraiselabel_bg);// 设置项标签背景
					tv.setPadding(tagWidth,tagHeight, tagWidth, tagHeight);
					tv.setLayoutParams(tagParams);
					holder.appraiseLabelLayout.addView(tv);
				}
			}
		}catch (Exception e){

		}
	}

	/**
	 * Fills the comment ticker with one inflated message view per selected appraisal. If the list
	 * is null or empty, the whole block is hidden instead.
	 */
	public void showAppraises(int position){
		if(items.get(position).getChoiceAppraiseList()!=null&&items.get(position).getChoiceAppraiseList().size()>0) {
			holder.appraiseLayout.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.appraiseLayout, View.VISIBLE);
			// Stopping first matters because flipping is restarted below only for two or more
			// entries. Without it, a single-entry item on a recycled row would keep flipping from
			// its previous item.
			holder.appraiseFlipper.stopFlipping();
			holder.appraiseFlipper.removeAllViews();
			for (HomePackageModel.DataEntity.Appraise appraise : items.get(position).getChoiceAppraiseList()) {
				View view = LayoutInflater.from(context).inflate(R.layout.hot_message_scroll, null);
				TextView appraiseTv = (TextView) view.findViewById(R.id.txt_message);
				appraiseTv.setText(appraise.getContent());
				// The click only reports to the GrowingIO agent; no other action is taken.
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View view) {
						VdsAgent.onClick(this, view);
				}
				});
				holder.appraiseFlipper.addView(view);
			}
			// A single entry stays fixed; two or more rotate automatically.
			if(items.get(position).getChoiceAppraiseList().size()>1){
				holder.appraiseFlipper.startFlipping();
			}
		}else{
			holder.appraiseLayout.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.appraiseLayout, View.GONE);
		}

	}

	// 添加标签
	public  void addTagLabels(int position){
		// Adds up to three tags from the comma-separated tag string, then always appends the fixed
		// "需2张标书" tag, even when the string is empty. For example, "A,B,C,D" gives A, B, C plus
		// the fixed tag. Exceptions are swallowed, which may leave the row with only some of its
		// tags.
		try{
			int tagWidth;
			holder.labelsLayout.removeAllViews();
			tagWidth = DensityUtils.dip2px(context, 6);
			int tagHeight = DensityUtils.dip2px(context, 2);
			if(!TextUtils.isEmpty(items.get(position).getTag())){
				// String.split drops trailing empty pieces, so "A,B," gives two tags. An inner
				// empty piece, as in "A,,B", still becomes an empty tag.
				String[] labelLists = items.get(position).getTag().split(",");
				int listSize = items.get(position).getTag().split(",").length;
				if(listSize> 3){ //如果标签大于三个，则取前3个
					listSize = 3;
				}
				for(int i = 0;i < listSize;i++ ){
					TextView lbView = new TextView(context);
					lbView.setText(labelLists[i]);
					lbView.setIncludeFontPadding(false);
					lbView.setTextColor(Color.parseColor("#FFA64D"));
					lbView.setSingleLine(true);
					lbView.setEllipsize(TextUtils.TruncateAt.END);
					lbView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
					lbView.setBackgroundResource(R.drawable.allpackage_txtpf_bg);// 设置项标签背景
					lbView.setPadding(tagWidth,tagHeight, tagWidth, tagHeight);
					lbView.setLayoutParams(tagParams);
					holder.labelsLayout.addView(lbView);
				}
			}
			// This tag does not depend on the item's data and appears on every row.
			TextView goodView=new TextView(context);
			goodView.setText("需2张标书");
			goodView.setIncludeFontPadding(false);
			goodView.setTextColor(Color.parseColor("#FA5156"));
			goodView.setSingleLine(true);
			goodView.setEllipsize(TextUtils.TruncateAt.END);
			goodView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			goodView.setBackgroundResource(R.drawable.package_item_txt_needbid);// 设置项标签背景
			goodView.setPadding(tagWidth,tagHeight, tagWidth, tagHeight);
			goodView.setLayoutParams(tagParams);
			holder.labelsLayout.addView(goodView);
		}catch (Exception e){

		}

	}

	// 是否显示智检按钮
	public void setShowAi(boolean showAi) {
		this.showAi = showAi;
	}

	// 智检监听器
	public void setAiListener(AiDialogListener lis) {
		this.aiListener = lis;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty list rather than failing.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list, the result is the boxed Integer 0, not a DataEntity.
		return items != null ? items.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids do not follow an item when the list is reordered.
		return position;
	}

	/**
	 * Every field is written on each call, because a recycled convertView still shows the previous
	 * item's values. Each visibility is set in both branches for the same reason.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ItemHolder();
			// With a null parent, the row root's layout_width and layout_height from the XML are
			// not applied.
			convertView = inflater.inflate(R.layout.homepage_list_item1_3_double, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.packageName);
			holder.amountView = (TextView) convertView.findViewById(R.id.txt_Amount);
			holder.compensateView = (TextView) convertView.findViewById(R.id.txt_compensateAmount);
			holder.compensateMsgView = (TextView) convertView.findViewById(R.id.txt_compensateAmountMsg);
			holder.iconView = (SquareAvatarImageView) convertView.findViewById(R.id.page_icon);
			holder.timesView = (TextView) convertView.findViewById(R.id.txt_times);
			holder.hitChanceView = (TextView) convertView.findViewById(R.id.txt_hitchance);
			holder.bidRateMsgView = (TextView) convertView.findViewById(R.id.txt_bidrate_msg);
			holder.labelsLayout = (LinearLayout) convertView.findViewById(R.id.lay_labs);
			holder.appraiseCountView= (TextView) convertView.findViewById(R.id.txt_appraise_count);
			holder.favorableRateView=(TextView)convertView.findViewById(R.id.txt_appraise_rate);
			holder.appraiseFlipper=(ViewFlipper)convertView.findViewById(R.id.viewFlipper);
			holder.appraiseLayout=(RelativeLayout)convertView.findViewById(R.id.lay_hotmessage);
			holder.aiLayout = (RelativeLayout) convertView.findViewById(R.id.relay_ai);
			holder.aiMonthView = (TextView) convertView.findViewById(R.id.txt_ai_month);
			holder.aiRateView = (TextView) convertView.findViewById(R.id.txt_ai_rate);
			holder.aiIcon = (ImageView) convertView.findViewById(R.id.look_ai);
			holder.appraiseLabelLayout=(LinearLayout)convertView.findViewById(R.id.lay_appraiseLabel);

			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// 包名称
		holder.nameView.setText(items.get(position).getPackageName());
		// 包图标
		Glide.with(context).load(items.get(position).getHeadUrl()).into(holder.iconView);
		// Uses the format's pattern, which drops trailing zeros and a bare decimal point: 3000.0
		// shows as ¥3000 and 12.50 as ¥12.5.
		holder.amountView.setText("¥" + decimalFormat.format(items.get(position).getPackageAmount()));
		// Shows twice the compensation total as the maximum. The BigDecimal is doubled, converted
		// to double, and then formatted: a total of 150.5 gives "最高¥301".
		holder.compensateView.setText("最高¥" + decimalFormat.format(items.get(position).getCompensateAmountTotal().multiply(new BigDecimal("2")).doubleValue()));
		holder.appraiseCountView.setText(items.get(position).getAgentAppraiseCount()+"条评论");
		// The favorable rate appears only when non-empty, with the caption in grey and the value
		// in red through HTML font tags.
		if(!TextUtils.isEmpty(items.get(position).getFavorableRate())){
			holder.favorableRateView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.favorableRateView, View.VISIBLE);
			holder.favorableRateView.setText(Html.fromHtml("<font color='#666666'>好评率</font><font color='#F54A4A'>" + items.get(position).getFavorableRate() + "</font>"));
		}else{
			holder.favorableRateView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.favorableRateView, View.GONE);
		}
		// Only the first success-rate entry is used. Its month is compared as a yyyyMM string with
		// the current month; any entry that differs, however old, is captioned as last month.
		if (items.get(position).getPackageSuccessRates()!=null&&items.get(position).getPackageSuccessRates().size() > 0) {
			if (DateUtils.formatCurrentDate("yyyyMM").equals(items.get(position).getPackageSuccessRates().get(0).getMonth())) {
				holder.bidRateMsgView.setText("本月中标率");
				holder.hitChanceView.setText("" + items.get(position).getPackageSuccessRates().get(0).getSuccessRate() + "%");
			} else {
				holder.bidRateMsgView.setText("上月中标率");
				holder.hitChanceView.setText("" + items.get(position).getPackageSuccessRates().get(0).getSuccessRate() + "%");
			}
		} else {
			// Without rate history, the caption is blanked and hitChance1 is shown as a percent,
			// or "--" if it is null or empty.
			holder.bidRateMsgView.setText("");
			if (TextUtils.isEmpty(items.get(position).getHitChance1())) {
				holder.hitChanceView.setText("--");
			} else {
				holder.hitChanceView.setText(items.get(position).getHitChance1() + "%");
			}
		}
		// 有智检数据且允许显示时显示智检按钮
		try {
			// The AI icon is visible only when the item has AI rate data and showAi is on. A
			// change through setShowAi shows up on rows bound after the call.
			if (items.get(position).getPackageAiRate() != null && showAi) {
				holder.aiIcon.setVisibility(View.VISIBLE);
			}else{
				holder.aiIcon.setVisibility(View.GONE);
			}
		}catch (Exception e){
			// If the check throws, the whole AI area is hidden rather than just the icon.
			holder.aiLayout.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.aiLayout, View.GONE);
		}
		// 智检点击事件
		holder.aiIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// position is final and captured, so the listener reports the id of the item bound
				// here. It is replaced on every bind, so a recycled row never reports its previous
				// item.
				if(aiListener!=null){
					aiListener.onPackageSelected(items.get(position).getPackageId());
				}
			}
		});
		// These run last and read the holder field assigned above, so they must stay after that
		// assignment.
		addTagLabels(position);
		addAppraiseLabels(items.get(position));
		showAppraises(position);
		return convertView;
	}

	// 封装ViewHolder
	public static class ItemHolder {
		private TextView nameView,amountView,compensateView,compensateMsgView,bidRateMsgView;
		private SquareAvatarImageView iconView;
		private TextView timesView;
		private TextView hitChanceView;// 中标率
		private LinearLayout labelsLayout;
		//好评率
		private TextView favorableRateView;
		//评价数量
		private TextView appraiseCountView;
		// 评论滚动条
		private ViewFlipper appraiseFlipper;
		private RelativeLayout appraiseLayout;
		// 智检
		private RelativeLayout aiLayout;
		private TextView aiMonthView, aiRateView;
		private ImageView aiIcon;
		private LinearLayout appraiseLabelLayout;
	}

}
