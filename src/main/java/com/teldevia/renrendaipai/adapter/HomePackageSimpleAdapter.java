/*
 * Binds home-list package records to rows of a reduced layout showing the name, icon, package
 * amount, compensation, bid rate and tag labels. getView fills or reuses a SimpleItemHolder stored
 * as the view's tag and assigns it to the shared holder field. It then calls addTagLabels, which
 * reads that field, so the assignment must come first for the same position.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.HomePackageModel;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.DensityUtils;

import java.text.DecimalFormat;
import java.util.List;

public class HomePackageSimpleAdapter extends BaseAdapter {
	private List<HomePackageModel.DataEntity> dataList;
	private LayoutInflater inflater;
	private LinearLayout.LayoutParams tagParams;
	private Context context;
	/**
	 * Row currently being bound, reassigned on each getView call and read by addTagLabels.
	 */
	private SimpleItemHolder holder = null;
	// 格式化标的金额
	private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");

	public HomePackageSimpleAdapter(
			List<HomePackageModel.DataEntity> dataList, Context context) {
		this.dataList = dataList;

		// Keeps the application context so that tag views and Glide loads do not tie the adapter
		// to an Activity.
		this.context = context.getApplicationContext();
		inflater = LayoutInflater.from(context);
		tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// One LayoutParams instance is shared by every tag view this adapter creates.
		tagParams.setMargins(0, 0, DensityUtils.dip2px(context, 6), 0);// tag右间距
	}

	// 添加标签
	public  void addTagLabels(int position){
		// Clears the row, adds at most the first three comma-separated tags, and then always
		// appends the fixed "需2张标书" tag. A tag string of "X,Y" gives X, Y and the fixed tag.
		// Errors are swallowed, leaving whatever was added so far.
		try{
			int tagWidth;
			holder.labelsLayout.removeAllViews();
			tagWidth = DensityUtils.dip2px(context, 6);
			int tagHeight = DensityUtils.dip2px(context, 2);
			if(!TextUtils.isEmpty(dataList.get(position).getTag())){
				String[] labelLists = dataList.get(position).getTag().split(",");
				int listSize = dataList.get(position).getTag().split(",").length;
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
			// This tag is added for every item, whatever its data.
			TextView goodView = new TextView(context);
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

	@Override
	public int getCount() {
		// A null list counts as empty.
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns the boxed Integer 0 rather than an item.
		return dataList != null ? dataList.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
				// A recycled convertView keeps the previous item's texts, so every bound field is
				// set on each call.
				if (convertView == null) {
					holder = new SimpleItemHolder();
					convertView = inflater.inflate(R.layout.homepage_list_item1_2_double, null);
					holder.nameView = (TextView) convertView
							.findViewById(R.id.packageName);
					holder.amountView = (TextView) convertView.findViewById(R.id.txt_Amount);
					holder.compensateView = (TextView) convertView.findViewById(R.id.txt_compensateAmount);
					holder.compensateMsgView = (TextView) convertView.findViewById(R.id.txt_compensateAmountMsg);
					holder.iconView = (SquareAvatarImageView) convertView
							.findViewById(R.id.page_icon);
					holder.timesView = (TextView) convertView.findViewById(R.id.txt_times);
					holder.hitChanceView = (TextView) convertView
							.findViewById(R.id.txt_hitchance);
					holder.bidRateMsgView = (TextView) convertView.findViewById(R.id.txt_bidrate_msg);
					holder.labelsLayout = (LinearLayout) convertView.findViewById(R.id.lay_labs);

					convertView.setTag(holder);
				} else {
					holder = (SimpleItemHolder) convertView.getTag();
				}
				// 包名称
				holder.nameView.setText(dataList.get(position).getPackageName());
				// 包图标
				Glide.with(context).load(dataList.get(position).getHeadUrl()).into(holder.iconView);
				holder.amountView.setText("¥"+ decimalFormat.format(dataList.get(position).getPackageAmount()));
				// Shows the single compensation amount followed by "x2" instead of multiplying it:
				// 150 shows as "¥150x2", and 80.50 shows as "¥80.5x2".
				holder.compensateView.setText("¥"+ decimalFormat.format(dataList.get(position).getCompensateAmount())+"x2");
				// Only the first rate entry counts. Its yyyyMM month, if equal to the current
				// month, gives the this-month caption; any other month gives last month. The
				// percentage text is the same in both cases.
				if (dataList.get(position).getPackageSuccessRates()!=null&&dataList.get(position).getPackageSuccessRates().size()>0){
					if (DateUtils.formatCurrentDate("yyyyMM").equals(dataList.get(position).getPackageSuccessRates().get(0).getMonth())) {
						holder.bidRateMsgView.setText("本月中标率");
					} else {
						holder.bidRateMsgView.setText("上月中标率");
					}
					holder.hitChanceView.setText(""+dataList.get(position).getPackageSuccessRates().get(0).getSuccessRate()+"%");
				}else{
					// Without rate history, the caption is cleared and hitChance1 is shown, or
					// "--" if it is null or empty.
					holder.bidRateMsgView.setText("");
					if (TextUtils.isEmpty(dataList.get(position).getHitChance1())){
						holder.hitChanceView.setText("--");
					}else{
						holder.hitChanceView.setText(dataList.get(position).getHitChance1()+"%");
					}
				}
				// Must follow the holder assignment above, since addTagLabels works on the holder
				// field.
				addTagLabels(position);
		return convertView;
	}


	// 封装ViewHolder
	public static class SimpleItemHolder {
		private TextView nameView,amountView,compensateView,compensateMsgView,bidRateMsgView;
		private SquareAvatarImageView iconView;
		private TextView timesView;
		private TextView hitChanceView;// 中标率
		private LinearLayout labelsLayout;
	}
}
