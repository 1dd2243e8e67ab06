/*
 * Fills a ListView with one row per coupon package, inflating mycoupon_package_list_item and
 * keeping its views in a PackageViewHolder stored as the row's tag. getView copies the package's
 * remaining quantity and amounts into fields, then fills the name, intro, agent name and two
 * formatted money labels. It then calls refreshBuyButton, which styles the button from the
 * residueQuantity and holder fields set earlier in that same call. Tapping an enabled buy button
 * opens TeamOrderConfirmationNewActivity with the package's agentId, packageId and orderAmount
 * extras.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.model.MyCouponFragmentListModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.List;

public class MyCouponPackageAdapter extends BaseAdapter {
	private Context context;
	private List<MyCouponFragmentListModel.data.coupon.packages> packages;
	/**
	 * Holder of the row bound most recently; refreshBuyButton styles this row's button, so it must
	 * run right after getView assigns it.
	 */
	private PackageViewHolder holder;
	/**
	 * Per-row values copied in getView and overwritten on every bind, so they describe only the
	 * row bound last.
	 */
	private String residueQuantity;
	private String packageAmount, compensateAmount;
	/**
	 * Assigned only inside the buy click handler, holding the id of the package clicked last.
	 */
	private String packageId;

	private DecimalFormat moneyFormat;

	/**
	 * 构造函数
	 *
	 * @param packagelist 数据源
	 * @param context     上下文件
	 */
	public MyCouponPackageAdapter(List<MyCouponFragmentListModel.data.coupon.packages> packagelist, Context context) {
		this.packages = packagelist;
		this.context = context;
		residueQuantity = null;
		packageAmount = null;
		compensateAmount = null;
		packageId = null;
		// Allows up to eleven decimals and drops trailing zeros: "199.50" shows as 199.5 and
		// "100.00" as 100.
		moneyFormat = new DecimalFormat("###################.###########");
	}

	/**
	 * 刷新购买按钮
	 */
	public void refreshBuyButton() {
		// Only the exact string "0" counts as sold out, and the button is then disabled so its
		// listener cannot fire. Any other value, including null or empty, re-enables the button
		// and clears sold-out styling left on a recycled view.
		if ("0".equals(residueQuantity)) {
			holder.buyButton.setText("套餐售罄");
			holder.buyButton.setBackgroundResource(R.drawable.login_button_style_false);
			holder.buyButton.setEnabled(false);
		} else {
			holder.buyButton.setText("下单");
			holder.buyButton.setBackgroundResource(R.drawable.login_button_yellow_style);
			holder.buyButton.setEnabled(true);
		}
	}

	@Override
	public int getCount() {
		int nCount=0;
		// A null list counts as empty, so the list shows no rows.
		if(null!=packages){
			nCount=packages.size();
		}
		return nCount;
	}

	@Override
	public Object getItem(int position) {
		// With a null list the result is a boxed Integer 0, not null.
		Object oItem=0;
		if(null!=packages){
			oItem=packages.get(position);
		}
		return oItem;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only a fresh row inflates the layout and looks up its views; a recycled row reuses the
		// holder kept in its tag.
		if (convertView == null) {
			holder = new PackageViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.mycoupon_package_list_item, null);
			holder.title = (LinearLayout) convertView.findViewById(R.id.team_item_title);
			holder.name = (TextView) convertView.findViewById(R.id.team_item_name);
			holder.introduce = (TextView) convertView.findViewById(R.id.team_item_introduc);
			holder.allMoney = (TextView) convertView.findViewById(R.id.team_item_allmoney);
			holder.onceMoney = (TextView) convertView.findViewById(R.id.team_item_oncemoney);
			holder.buyButton = (Button) convertView.findViewById(R.id.team_item_buy);
			holder.username = (TextView) convertView.findViewById(R.id.homeproduct_teampackage_fragment_listitem_username);
			convertView.setTag(holder);
		} else {
			holder = (PackageViewHolder) convertView.getTag();
		}
		// Must be set before refreshBuyButton, which reads this field rather than the model.
		this.residueQuantity = packages.get(position).getResidueReceivingQuantity();//套餐剩余接单量
		this.packageAmount = packages.get(position).getPackageAmount();//套餐金额
		this.compensateAmount = packages.get(position).getCompensateAmount();//套餐赔偿金额
		holder.name.setText(packages.get(position).getPackageName());//套餐名称
		holder.introduce.setText(packages.get(position).getPackageIntro());//套餐简介
		holder.username.setText(packages.get(position).getAgentName());//代理人名称
		// A null or empty total shows the fixed text 0.00元. Otherwise the string is parsed, so a
		// non-numeric value throws NumberFormatException.
		if (packageAmount == null || "".equals(packageAmount)) {
			holder.allMoney.setText("0.00元");
		} else {
			holder.allMoney.setText(moneyFormat.format(Double.valueOf(packageAmount)) + "元");
		}
		// The empty case shows 0.00元 without the /次 suffix that a real amount gets; for example,
		// "5.0" becomes "5元/次".
		if (compensateAmount == null || "".equals(compensateAmount)) {
			holder.onceMoney.setText("0.00元");
		} else {
			holder.onceMoney.setText(moneyFormat.format(Double.valueOf(compensateAmount)) + "元/次");
		}
		refreshBuyButton();
		// A new listener is attached on every bind, so a recycled view orders the package it now
		// shows, using the final position captured at bind time.
		holder.buyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				packageId = packages.get(position).getPackageId();
				String agentId = packages.get(position).getAgentId();
				// Re-read from the model at click time and sent as the raw string, not the
				// formatted text shown in the row.
				String orderAmount = packages.get(position).getPackageAmount();
				Intent intent = new Intent(context, TeamOrderConfirmationNewActivity.class);
				intent.putExtra("agentId", agentId);
				intent.putExtra("packageId", packageId);
				intent.putExtra("orderAmount", orderAmount);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * 视图容器
	 */
	public static class PackageViewHolder {
		/**
		 * Private, yet the enclosing adapter reads and writes these directly, which Java permits
		 * for nested classes.
		 */
		private LinearLayout title;
		private TextView name;
		private TextView introduce;
		private TextView allMoney;
		private TextView onceMoney;
		private Button buyButton;
		private TextView username;
	}
}
