/*
 * Lists promotion records, each showing a phone number, a registration time and whether the record
 * won a bid. Rows are reused through a view holder kept in the row's tag. The first time each
 * position is shown it plays a shared scale animation. animatedPositions records that position so
 * scrolling back to it does not replay the animation.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.PersonalPromotionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的推广的适配器类
 */
public class PersonalPromotionAdapter extends BaseAdapter {

	/**
	 * Scratch copies of the current record's values, overwritten on each getView call.
	 */
	private String registerTime = null;// 注册时间
	private String isAccept = null;// 是否中标
	private PromotionViewHolder holder = null;
	private ArrayList<PersonalPromotionModel.data.list> promotions = null;
	private Context context = null;
	private Animation scaleAnimation;
	/**
	 * Keyed by list position; only false is ever stored, so a missing key means the row has not
	 * been animated yet.
	 */
	private Map<Integer, Boolean> animatedPositions;

	public PersonalPromotionAdapter(ArrayList<PersonalPromotionModel.data.list> promotions, Context context) {
		super();
		this.promotions = promotions;
		this.context = context.getApplicationContext();

		scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_0_1);
		animatedPositions = new HashMap<>();
	}

	@Override
	public int getCount() {
		return promotions != null ? promotions.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		// With a null list this returns the boxed number 0 rather than null.
		return promotions != null ? promotions.get(i) : 0;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		if (null == convertView) {
			holder = new PromotionViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.personal_promotion_list_item, null);
			holder.phoneView = (TextView) convertView.findViewById(R.id.promotion_phone);
			holder.registeredView = (TextView) convertView.findViewById(R.id.promotion_isregist);
			holder.bidView = (TextView) convertView.findViewById(R.id.promotion_isbid);

			convertView.setTag(holder);
		} else {
			holder = (PromotionViewHolder) convertView.getTag();
		}

		// Any position with no entry in the map is animated once, then marked false so it stays
		// unanimated from then on.
		if (animatedPositions.get(position) == null || animatedPositions.get(position)) {// 滑动的时候,已经显示出的item就不再显示动画效果了
			convertView.startAnimation(scaleAnimation);
			animatedPositions.put(position, false);
		}


		registerTime = promotions.get(position).getRegisterTime();
		isAccept = promotions.get(position).getIsAccept();

		holder.phoneView.setText(promotions.get(position).getPhone());
		// A null or empty registration time shows as "暂无".
		if (registerTime == null || "".equals(registerTime)) {
			holder.registeredView.setText("暂无");
		} else {
			holder.registeredView.setText(registerTime);
		}
		if (isAccept == null || "".equals(isAccept)) {
			holder.bidView.setText("否");
		} else {
			// Only the exact value "1" counts as a win and is shown as a red "是"; null, empty or
			// any other value shows "否".
			if ("1".equals(isAccept)) {
				holder.bidView.setText(Html.fromHtml("<font color='#EF4F4F'>是</font>"));
			} else {
				holder.bidView.setText("否");
			}
		}
		return convertView;
	}

	public class PromotionViewHolder {
		private TextView phoneView;// 手机号码
		private TextView registeredView;// 注册时间
		private TextView bidView;// 是否中标
	}
}
