/*
 * Binds team agent rows with a star rating and its one-decimal text, a service count, an avatar, a
 * this-month or last-month hit-rate percentage, up to three labels, and the agent name marked when
 * fully booked. getView assigns residueQuantity and the shared holder field before calling
 * setAgentName, which reads both, so that call has to stay the last step of a bind. Row views are
 * cached in a TeamRatingViewHolder stored as the view's tag, and Glide loads the avatar through
 * the application context.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.Homepage_Team_Model;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.DensityUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TeamRatingAdapter extends BaseAdapter {

	ArrayList<Homepage_Team_Model.data> items;
	Context context;
	private LinearLayout.LayoutParams labelLayoutParams;
	private LayoutInflater inflater;

	private String minPrice = null;
	private String maxPrice = null;
	private int position = 0;
	private String residueQuantity = null;
	private DecimalFormat priceFormat = new DecimalFormat("###################.###########");
	/**
	 * Shared by all rows; it points to the holder of the row being bound, and setAgentName writes
	 * into it.
	 */
	private TeamRatingViewHolder holder = null;

	public class TeamRatingViewHolder {
		private TextView username; 						//名称
		private TextView experience;					//服务人数
		private LinearLayout labels;					//标签
		private ImageView headPicture;					//头像显示
		private RatingBar ratingBar;					//星级
		private TextView hitChanceText;					//中标率显示
		private TextView starText;						//星级显示
	}

	public TeamRatingAdapter(ArrayList<Homepage_Team_Model.data> items, Context context) {
		super();
		this.items = items;
		// The application context stored here is the one used for the label TextViews and for
		// Glide.
		this.context = context.getApplicationContext();
		labelLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		labelLayoutParams.setMargins(0, 0, DensityUtils.dip2px(context, 7), 0);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * When residueQuantity is "0", the red fully-booked marker is appended and the text is parsed
	 * as HTML; otherwise the name is shown as plain text.
	 */
	public void setAgentName(String agentName) {
		if ("0".equals(residueQuantity)) {
			holder.username.setText(Html.fromHtml(agentName
					+ "(<font color='#EF4F4F'>已接满" + "</font>)"));
		} else {
			holder.username.setText(agentName);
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
			holder = new TeamRatingViewHolder();

			convertView = inflater.inflate(
					R.layout.homeproduct_teampackage_fragment_list_item_1, null); // 加载item的布局
			holder.username = (TextView) convertView
					.findViewById(R.id.homeproduct_teampackage_fragment_listitem_username);
			holder.experience = (TextView) convertView
					.findViewById(R.id.homeproduct_teampackage_fragment_listitem_experience);
			holder.headPicture = (ImageView) convertView
					.findViewById(R.id.team_pic);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
			holder.labels = (LinearLayout) convertView.findViewById(R.id.lay_labs);
			holder.hitChanceText = (TextView) convertView.findViewById(R.id.txtHitChance);
			holder.starText = (TextView) convertView.findViewById(R.id.txt_star);
			
			convertView.setTag(holder); // 通过setTag将convertView与holder绑定
		}else{
			holder = (TeamRatingViewHolder) convertView.getTag();
		}
			
			//给item赋值
			
			//星级评分
			try {
				// The star score is halved for the RatingBar and shown with one decimal, so 7
				// becomes 3.5 and prints as "3.5".
				float starEverage = items.get(position).getStar() / 2.0f;
				holder.ratingBar.setRating(starEverage);
				
    			DecimalFormat   decimalFormat   =   new   DecimalFormat("0.0");
    			String   p   =   decimalFormat.format(starEverage);
				holder.starText.setText(p);
			} catch (Exception e) {
			}
			

			// 接单数量
			residueQuantity = items.get(position).getResidueReceivingQuantity();
			holder.experience.setText("服务" + items.get(position).getReceivedQuantity() + "人");

			//头像显示
			((RequestBuilder) Glide.with(context).load(items.get(position).getAgentHead()).placeholder(R.mipmap.logo_station))
					.into(holder.headPicture);
			
			//判断是显示上月还是这个月的命中率
			if(DateUtils.formatCurrentDate("yyyyMM").equals(items.get(position).getHitChanceMonth())){
				//本月命中率
				if(items.get(position).getHitChance() != null && !"".equals(items.get(position).getHitChance()) ){
					// hitChance is shown when it is non-empty and trueHit is used otherwise. The
					// caption follows the month check above: the current yyyyMM means this month,
					// and anything else means last month.
					holder.hitChanceText.setText("本月中标率: " + items.get(position).getHitChance() + "%");
				}else{
					holder.hitChanceText.setText("本月中标率: " + items.get(position).getTrueHit() + "%");
				}
			}else{
				//上月命中率
				if(items.get(position).getHitChance() != null && !"".equals(items.get(position).getHitChance()) ){
					holder.hitChanceText.setText("上月中标率: " + items.get(position).getHitChance() + "%");
				}else{
					holder.hitChanceText.setText("上月中标率: " + items.get(position).getTrueHit() + "%");
				}
			}
			
			// 标签循环
			int size = items.get(position).getLabels().size();
			// The paddings are converted from dp to pixels on each bind; label text size is fixed
			// at 12sp.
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
			
			// Must stay after residueQuantity is assigned above, since setAgentName reads it to
			// decide on the marker.
			setAgentName(items.get(position).getAgentName());

		return convertView;
	}
}
