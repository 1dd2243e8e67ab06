/*
 * Fills a ListView with one row per agent from a coupon model list, inflating
 * mycoupon_team_list_item and keeping its text views in an AgentViewHolder stored as the row's
 * tag. getView saves the row index and that row's holder in the fields position and holder, and
 * reads the remaining-quantity string into residueQuantity. It then calls updatePrice and
 * updateStatusText, which read those fields rather than parameters. Tapping the details label
 * opens TeamPackageActivity with the row's agent id as the "agentId" extra.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.TeamPackageActivity;
import com.teldevia.renrendaipai.model.MyCouponFragmentListModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.List;

public class MyCouponAgentAdapter extends BaseAdapter {

	private Context context;//上下文件
	private List<MyCouponFragmentListModel.data.coupon.agents> agents;//数据源
	private String minPrice;//代理人套餐最低单价
	private String maxPrice;//代理人套餐最高单价
	private String residueQuantity;//代理人套餐剩余量
	/**
	 * Holder of the row bound most recently; updatePrice and updateStatusText write into it, so
	 * they reach the intended row only when called right after getView has assigned it.
	 */
	private AgentViewHolder holder;
	/**
	 * Index of the row bound most recently by getView; updatePrice reads the agent at this index.
	 */
	private int position = 0;
	private DecimalFormat moneyFormat;//保留小数点后2位

	/**
	 * 构造函数
	 *
	 * @param aglist   数据源
	 * @param context 上下文件
	 */
	public MyCouponAgentAdapter(List<MyCouponFragmentListModel.data.coupon.agents> aglist, Context context) {
		this.agents = aglist;
		this.context = context;
		minPrice = null;
		maxPrice = null;
		residueQuantity = null;
		// Shows at most two decimals and drops trailing zeros, so "12.50" prints as 12.5 and
		// "30.00" as 30.
		moneyFormat = new DecimalFormat("###################.##");
		holder = null;
	}

	/**
	 * Fills the price label from the agent at the stored position. When both bounds are present,
	 * each is parsed and formatted: min "12.50" and max "30" give "12.5～30元". When one bound is
	 * null or empty, the other is shown as its raw string with no formatting, so max "30.00" alone
	 * gives "30.00元". A non-numeric bound in the two-sided case throws NumberFormatException.
	 */
	public void updatePrice() {
		this.minPrice = agents.get(position).getMinPrice();
		this.maxPrice = agents.get(position).getMaxPrice();
		if (minPrice == null || "".equals(minPrice)) {
			holder.price.setText(maxPrice + "元");
		} else if (maxPrice == null || "".equals(maxPrice)) {
			holder.price.setText(minPrice + "元");
		} else {
			holder.price.setText(moneyFormat.format(Double.parseDouble(minPrice)) + "～" + moneyFormat.format(Double.parseDouble(maxPrice)) + "元");
		}
	}

	/**
	 * Reads residueQuantity, so getView must set it for the same row before calling this.
	 */
	public void updateStatusText(int position) {
		// Only the exact string "0" marks the agent full; the name then gets a red HTML suffix
		// through Html.fromHtml; the name itself is escaped so it shows as plain text.
		if ("0".equals(residueQuantity)) {
			holder.details.setText("套餐售罄");
			holder.details.setBackgroundResource(R.drawable.circle_red_to_gray_style);
			holder.agentName.setText(Html.fromHtml(TextUtils.htmlEncode(String.valueOf(agents.get(position).getAgentName())) + "(<font color='#EF4F4F'>已接满</font>)"));
		} else {
			// This branch also resets the label text, background and plain name, because a
			// recycled view may still carry an earlier row's sold-out styling.
			holder.details.setText("查看套餐");
			holder.details.setBackgroundResource(R.drawable.circle_red_style);
			holder.agentName.setText(agents.get(position).getAgentName());
		}
	}

	@Override
	public int getCount() {
		int nCount = 0;
		// A null list counts as empty, so the list shows no rows.
		if(null!=agents){
			nCount=agents.size();
		}
		return nCount;
	}

	@Override
	public Object getItem(int position) {
		// With a null list the result is a boxed Integer 0, not null.
		Object oTemp=0;
		if(null!=agents){
			oTemp=agents.get(position);
		}
		return oTemp;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Stored before updatePrice runs, because that method reads this field instead of taking
		// the index.
		this.position = position;
		// Only a fresh row inflates the layout and looks up its views; a recycled row reuses the
		// holder kept in its tag.
		if (convertView == null) {
			holder = new AgentViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.mycoupon_team_list_item, null);
			holder.agentName = (TextView) convertView.findViewById(R.id.homeproduct_teampackage_fragment_listitem_username);
			holder.experience = (TextView) convertView.findViewById(R.id.homeproduct_teampackage_fragment_listitem_experience);
			holder.price = (TextView) convertView.findViewById(R.id.homeproduct_teampackage_fragment_listitem_price);
			holder.introduce = (TextView) convertView.findViewById(R.id.homeproduct_teampackage_fragment_listitem_messageintroduce);
			holder.details = (TextView) convertView.findViewById(R.id.team_head_txt_teamdetails);
			convertView.setTag(holder);
		} else {
			holder = (AgentViewHolder) convertView.getTag();
		}
		// Set before updateStatusText, which tests this field for "0".
		residueQuantity = agents.get(position).getResidueReceivingQuantity();//代理人套餐剩余抢单量
		holder.introduce.setText(agents.get(position).getAgentIntro());//代理人介绍
		holder.experience.setText(agents.get(position).getAgentAge() + "年");//从业经验
		updatePrice();
		updateStatusText(position);
		// A new listener is attached on every bind, so a recycled view opens the agent it now
		// shows. It uses the final parameter captured at bind time, not the position field, which
		// later binds overwrite.
		holder.details.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				String agnetId = agents.get(position).getAgentId();
				Intent intent = new Intent(context, TeamPackageActivity.class);
				intent.putExtra("agentId", agnetId);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * 列表视图对象
	 */
	public class AgentViewHolder {
		/**
		 * Private, yet the enclosing adapter reads and writes these directly, which Java permits
		 * for nested classes.
		 */
		private TextView agentName;//名字
		private TextView experience;//经验值
		private TextView price;//价格
		private TextView introduce;//简介
		private TextView details;//套餐查看详情
	}
}
