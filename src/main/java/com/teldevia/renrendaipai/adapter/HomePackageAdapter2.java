/*
 * Builds the rows of a home-page list whose items come in three kinds: package entries, a staff
 * carousel model and an advert carousel model, picked in getView by the item's runtime type. Each
 * call inflates a new row and stores its views in a new holder held by one of the shared holder
 * fields. It then calls bind methods that read those fields, so they act on whichever row getView
 * built last and must run right after it. Carousel data is copied into staffList or advertList
 * before the pager is set up from that list. AI icon visibility follows showAi, and AI and staff
 * taps go to listeners the caller supplies.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.content.Intent;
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

import cn.carbs.android.avatarimageview.library.AvatarImageView;
import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.listener.AiDialogListener;
import com.teldevia.renrendaipai.activity.listener.StaffActionListener;
import com.teldevia.renrendaipai.model.AdvertModel;
import com.teldevia.renrendaipai.model.CustomerServiceStaffListModel;
import com.teldevia.renrendaipai.model.HomePackageModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.utils.AlwaysMarqueeTextView;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomePackageAdapter2 extends BaseAdapter {

	/**
	 * Only optional digits, so trailing zeros and a bare decimal point are dropped: 199.50 prints
	 * as "199.5" and 200.0 as "200", with no grouping separators.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("###################.###########");
	private Context context;
	private List<Object> items;
	private LayoutInflater inflater;
	/**
	 * Holders for the row getView is building now; each is replaced on every call of its kind, and
	 * the bind and setup methods read them instead of taking the views as parameters.
	 */
	private PackageViewHolder packageHolder = null;
	private AdvertBannerHolder advertHolder = null;
	private CustomerBannerHolder customerHolder = null;
	/**
	 * Filled by bindCustomerData and handed to the pager in setupCustomerBanner; each bind clears
	 * and refills it, so it holds the data of the last staff row bound.
	 */
	private List<CustomerServiceStaffListModel.DataBean> staffList;
	private List<AdvertModel.DataBean> advertList;
	private StaffActionListener actionListener;
	/**
	 * One params object shared by every tag and appraise label, giving each a 6dp right margin so
	 * labels in a row are spaced apart.
	 */
	private LinearLayout.LayoutParams labelParams;
	private boolean showAi; // 是否显示AI
	private AiDialogListener aiListener = null;

	/**
	 * The application context is kept for Glide, new TextViews and starting activities, while the
	 * inflater and the dp conversion use the context passed in.
	 */
	public HomePackageAdapter2(List<Object> items, Context context, StaffActionListener actionListener) {
		super();
		this.items = items;
		this.context = context.getApplicationContext();
		this.inflater = LayoutInflater.from(context);
		this.actionListener = actionListener;
		advertList = new ArrayList<>();
		staffList = new ArrayList<>();
		labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		labelParams.setMargins(0, 0, DensityUtils.dp2px(context, 6F), 0);
	}

	public static class PackageViewHolder {
		private TextView packageNameView; // 套餐名称
		private TextView amountView; // 套餐金额
		private TextView compensateAmountView; // 补偿金额
		private TextView compensateMsgView; // 补偿金额提示语
		private SquareAvatarImageView pageIconView; // 头像
		private TextView timesView; // 投标次数
		private TextView hitChanceView; // 中标率
		private TextView bidRateMsgView; // 中标率标记  本月中标率、上月中标率
		private LinearLayout labsLayout;
		private LinearLayout appraiseLayout;
		private TextView appraiseRateView;
		private TextView appraiseCountView;
		private ViewFlipper viewFlipper;
		private RelativeLayout hotMessageLayout;
		private RelativeLayout aiLayout;
		private TextView aiMonthView;
		private TextView aiRateView;
		private ImageView aiIconView;
	}

	public static class AdvertBannerHolder {
		private BannerViewPager viewPager;
		private TransIndicator indicator;
	}

	public static class CustomerBannerHolder {
		private BannerViewPager viewPager;
		private TransIndicator indicator;
		private RelativeLayout switchLayout; // 切换轮播
		private ImageView arrowView; // 切换轮播箭头
	}

	/**
	 * 按数据类型创建套餐、客服轮播或广告轮播条目
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Items must be a HomePackageModel.DataEntity, a CustomerServiceStaffListModel or an
		// AdvertModel; anything matching neither of the first two checks is cast to AdvertModel in
		// the last branch.
		if (items.get(position) instanceof HomePackageModel.DataEntity) {
			// A new row is inflated on every call and convertView is not reused, so each bind
			// below starts from the layout's default state.
			packageHolder = new PackageViewHolder();
			convertView = inflater.inflate(R.layout.homepage_list_item1_2, null);

			packageHolder.packageNameView = (TextView) convertView.findViewById(R.id.packageName);
			packageHolder.amountView = (TextView) convertView.findViewById(R.id.txt_Amount);
			packageHolder.compensateAmountView = (TextView) convertView.findViewById(R.id.txt_compensateAmount);
			packageHolder.compensateMsgView = (TextView) convertView.findViewById(R.id.txt_compensateAmountMsg);
			packageHolder.pageIconView = (SquareAvatarImageView) convertView.findViewById(R.id.page_icon);
			packageHolder.timesView = (TextView) convertView.findViewById(R.id.txt_times);
			packageHolder.hitChanceView = (TextView) convertView.findViewById(R.id.txt_hitchance);
			packageHolder.bidRateMsgView = (TextView) convertView.findViewById(R.id.txt_bidrate_msg);
			packageHolder.labsLayout = (LinearLayout) convertView.findViewById(R.id.lay_labs);
			packageHolder.appraiseLayout = (LinearLayout) convertView.findViewById(R.id.lay_appraiseLabel);
			packageHolder.appraiseCountView = (TextView) convertView.findViewById(R.id.txt_appraise_count);
			packageHolder.appraiseRateView = (TextView) convertView.findViewById(R.id.txt_appraise_rate);
			packageHolder.viewFlipper = (ViewFlipper) convertView.findViewById(R.id.viewFlipper);
			packageHolder.hotMessageLayout = (RelativeLayout) convertView.findViewById(R.id.lay_hotmessage);
			packageHolder.aiLayout = (RelativeLayout) convertView.findViewById(R.id.relay_ai);
			packageHolder.aiMonthView = (TextView) convertView.findViewById(R.id.txt_ai_month);
			packageHolder.aiRateView = (TextView) convertView.findViewById(R.id.txt_ai_rate);
			packageHolder.aiIconView = (ImageView) convertView.findViewById(R.id.look_ai);

			final HomePackageModel.DataEntity entity = (HomePackageModel.DataEntity) items.get(position);
			packageHolder.packageNameView.setText(entity.getPackageName());

			Glide.with(context)
					.load(entity.getHeadUrl())
					.into(packageHolder.pageIconView);
			packageHolder.timesView.setText(entity.getPackageTimes() + "次");
			// Package and compensation amounts both go through priceFormat, so 88.00 shows as
			// "¥88".
			packageHolder.amountView.setText("¥" + priceFormat.format(entity.getPackageAmount()));
			packageHolder.compensateAmountView.setText("¥" + priceFormat.format(entity.getCompensateAmount()));
			packageHolder.appraiseCountView.setText(entity.getAgentAppraiseCount() + "条评论");
			if (!TextUtils.isEmpty(entity.getFavorableRate())) {
				packageHolder.appraiseRateView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(packageHolder.appraiseRateView, View.VISIBLE);
				packageHolder.appraiseRateView.setText(Html.fromHtml("<font color='#666666'>好评率</font><font color='#F54A4A'>" + entity.getFavorableRate() + "</font>"));
			} else {
				packageHolder.appraiseRateView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(packageHolder.appraiseRateView, View.GONE);
			}

			// Win-rate source, in order: the first packageSuccessRates entry when the list is
			// non-empty, then hitChance1, then "--" when both are missing.
			if (entity.getPackageSuccessRates() != null  && entity.getPackageSuccessRates().size() > 0) {
				String monthNow = DateUtils.formatNow("yyyyMM");
				HomePackageModel.DataEntity.packageSuccessRates successRates = entity.getPackageSuccessRates().get(0);
				// The entry's month string is compared with today formatted as yyyyMM; a match
				// labels the rate as this month's, and any other value, including an older month,
				// labels it as last month's.
				if (monthNow.equals(successRates.getMonth())) {
					packageHolder.bidRateMsgView.setText("本月中标率");
				} else {
					packageHolder.bidRateMsgView.setText("上月中标率");
				}
				packageHolder.hitChanceView.setText(successRates.getSuccessRate() + "%");
			} else if (TextUtils.isEmpty(entity.getHitChance1())) {
				packageHolder.hitChanceView.setText("--");
			} else {
				packageHolder.hitChanceView.setText(entity.getHitChance1() + "%");
			}

			// The icon is shown only when the package has an AI rate and showAi was turned on
			// through setShowAi; if this check throws, the whole AI area is hidden instead.
			try {
				if (entity.getPackageAiRate() != null && showAi) {
					packageHolder.aiIconView.setVisibility(View.VISIBLE);
				} else {
					packageHolder.aiIconView.setVisibility(View.GONE);
				}
			} catch (Exception e) { // catch null pointer
				packageHolder.aiLayout.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(packageHolder.aiLayout, View.GONE);
			}

			// entity is final and captured, so a tap reports the package id of this row even after
			// packageHolder points at a later row.
			packageHolder.aiIconView.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					if (aiListener != null) {
						aiListener.onPackageSelected(entity.getPackageId());
					}
				}
			});

			// These three bind calls read packageHolder, which still refers to this row only
			// because nothing has replaced it since it was created above.
			bindTags(entity);

			bindAppraiseLabels(entity);

			bindHotAppraise(position);

		} else if (items.get(position) instanceof CustomerServiceStaffListModel) {
			// bindCustomerData below reaches the pager and indicator through customerHolder, so
			// the holder must be filled before that call.
			customerHolder = new CustomerBannerHolder();
			convertView = inflater.inflate(R.layout.homepackage_fragment_list_customer_item, null);
			customerHolder.viewPager = (BannerViewPager) convertView.findViewById(R.id.loop_viewpager_text);
			customerHolder.indicator = (TransIndicator) convertView.findViewById(R.id.bottom_text_layout);
			customerHolder.arrowView = (ImageView) convertView.findViewById(R.id.img_jiantou);
			customerHolder.switchLayout = (RelativeLayout) convertView.findViewById(R.id.switch_lay);
			bindCustomerData((CustomerServiceStaffListModel) items.get(position));
			// The pager is copied into a final local so the arrow click keeps moving this row's
			// pager after customerHolder is replaced by a later row.
			final BannerViewPager rowPager = customerHolder.viewPager;
			customerHolder.arrowView.setOnClickListener(new View.OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View arg0) {
					VdsAgent.onClick(this, arg0);
					// Each arrow tap advances the carousel by one page from its current one.
					rowPager.setCurrentItem(rowPager.getCurrentItem() + 1);
				}
			});
		} else {
			advertHolder = new AdvertBannerHolder();
			convertView = inflater.inflate(R.layout.homepackage_fragment_list_advert_item, null);
			advertHolder.viewPager = (BannerViewPager) convertView.findViewById(R.id.loop_viewpager_text);
			advertHolder.indicator = (TransIndicator) convertView.findViewById(R.id.bottom_text_layout);
			bindAdvertData((AdvertModel) items.get(position));
		}

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns the boxed number 0 rather than null.
		return items != null ? items.get(position) : 0;
	}

	/**
	 * 显示套餐评论标签tag，最多2个
	 */
	public void bindAppraiseLabels(HomePackageModel.DataEntity entity) {
		// Shows at most the first two appraise labels, e.g. a list of five gives two labels; a
		// null list leaves the layout untouched, and any exception thrown while building is
		// swallowed.
		try {
			if (entity.getAppraiseLabels() != null) {
				int count = entity.getAppraiseLabels().size();
				int paddingLeftRight = DensityUtils.dp2px(context, 6F);
				int paddingTopDown = DensityUtils.dp2px(context, 2F);
				if (count > 2) {
					count = 2;
				}
				// Clears earlier children so labels are not stacked twice on the same layout.
				packageHolder.appraiseLayout.removeAllViews();
				for (int i = 0; i < count; i++) {
					TextView textView = new TextView(context);
					textView.setText(entity.getAppraiseLabels().get(i));
					// 去除文字上下的间距
					textView.setIncludeFontPadding(false);
					textView.setTextColor(Color.parseColor("#333333"));
					textView.setSingleLine(true);
					textView.setEllipsize(TextUtils.TruncateAt.END);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F);
					textView.setBackgroundResource(R.drawable.allpackage_appraiselabel_bg);
					textView.setPadding(paddingLeftRight, paddingTopDown, paddingLeftRight, paddingTopDown);
					textView.setLayoutParams(labelParams);
					packageHolder.appraiseLayout.addView(textView);
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * 绑定客服数据
	 */
	public void bindCustomerData(CustomerServiceStaffListModel bannerListModel) {
		// Only a response whose error code is "0000" and whose data list is non-empty replaces
		// staffList and rebuilds the banner; otherwise the carousel is left unconfigured, and
		// exceptions, such as a null data list, are swallowed.
		try {
			if ("0000".equals(bannerListModel.getErrorCode())) {
				if (bannerListModel.getData().size() > 0) {
					staffList.clear();
					staffList.addAll(bannerListModel.getData());
					setupCustomerBanner();
				}

			}
		} catch (Exception e) {
		}

	}

	/**
	 * 配置客服banner
	 */
	public void setupCustomerBanner() {
		// Old indicator dots are removed before the pager is given a new PageBean, so they do not
		// pile up.
		if (customerHolder.indicator != null) {
			customerHolder.indicator.removeAllViews();
		}
		// The PageBean ties staffList to the indicator; the pager then inflates
		// item_customer_layout per staff and calls getItemView to fill each page.
		final com.zhengsr.viewpagerlib.bean.PageBean pagerBeans = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<CustomerServiceStaffListModel.DataBean>()
				.setDataObjects(staffList)
				.setIndicator(customerHolder.indicator).builder();
		customerHolder.viewPager.setPageTransformer(false, new com.zhengsr.viewpagerlib.anim.MzTransformer());
		customerHolder.viewPager.setPageListener(pagerBeans, R.layout.item_customer_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {

			@Override
			public void getItemView(View view, final Object data) {
				try {
					AvatarImageView iconView = (AvatarImageView) view.findViewById(R.id.page_icon);
					TextView nameView = (TextView) view.findViewById(R.id.name);
					TextView tagView = (TextView) view.findViewById(R.id.tag);
					TextView introView = (TextView) view.findViewById(R.id.intro);
					TextView weixinView = (TextView) view.findViewById(R.id.weixin);
					// data is one element of staffList, so the cast holds as long as only
					// CustomerServiceStaffListModel.DataBean objects are added to it.
					final CustomerServiceStaffListModel.DataBean staff = (CustomerServiceStaffListModel.DataBean) data;
					Glide.with(context)
							.load(staff.getStaffHeadUrl())
							.placeholder(R.mipmap.logo_station)
							.into(iconView);
					nameView.setText(staff.getStaffName());
					tagView.setText(staff.getStaffTag());
					introView.setText(staff.getStaffProfile());
					// Tapping the WeChat field passes the whole staff object to actionListener; a
					// failure in the listener is printed and does not reach the click dispatch.
					weixinView.setOnClickListener(new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View view) {
							VdsAgent.onClick(this, view);
							try {
								actionListener.onStaffSelected(staff);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} catch (NullPointerException e) {
				}


			}
		});
	}

	/**
	 * 绑定热评消息数据
	 */
	public void bindHotAppraise(int position) {
		// The item at position must be a HomePackageModel.DataEntity; getView calls this only from
		// its package branch.
		HomePackageModel.DataEntity entity1 = (HomePackageModel.DataEntity) items.get(position);
		if (entity1.getChoiceAppraiseList() != null && entity1.getChoiceAppraiseList().size() > 0) {
			packageHolder.hotMessageLayout.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(packageHolder.hotMessageLayout, View.VISIBLE);
			// 初始化，数据逐次累加，删除所有，再次添加
			packageHolder.viewFlipper.stopFlipping();
			packageHolder.viewFlipper.removeAllViews();
			for (HomePackageModel.DataEntity.Appraise appraise : entity1.getChoiceAppraiseList()) {
				// 这里通过Layoutinflater填充item布局
				View view = LayoutInflater.from(context).inflate(R.layout.hot_appraise_scroll, null);
				AlwaysMarqueeTextView textView = (AlwaysMarqueeTextView) view.findViewById(R.id.txt_message);
				textView.setText(appraise.getContent());
				packageHolder.viewFlipper.addView(view);
			}
			// With two or more appraises the flipper cycles them; with exactly one it stays
			// static.
			if (entity1.getChoiceAppraiseList().size() > 1) { // 只有一条不需要自动播放
				packageHolder.viewFlipper.startFlipping();
			}
		} else {
			// A null or empty appraise list hides the whole hot-message strip.
			packageHolder.hotMessageLayout.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(packageHolder.hotMessageLayout, View.GONE);
		}
	}


	/**
	 * 配置广告banner
	 */
	public void setupAdvertBanner() {
		if (advertHolder.indicator != null) {
			advertHolder.indicator.removeAllViews();
		}
		// The indicator is hidden when there are zero or one adverts, as there is nothing to page
		// between.
		if (advertList.size() <= 1) {
			advertHolder.indicator.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(advertHolder.indicator, View.GONE);
		} else {
			advertHolder.indicator.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(advertHolder.indicator, View.VISIBLE);
		}

		// Same wiring as the staff banner: advertList drives the pages, and each page is inflated
		// from image_layout and filled in getItemView.
		final com.zhengsr.viewpagerlib.bean.PageBean pagerBeans = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<AdvertModel.DataBean>()
				.setDataObjects(advertList)
				.setIndicator(advertHolder.indicator).builder();
		advertHolder.viewPager.setPageTransformer(false, new com.zhengsr.viewpagerlib.anim.MzTransformer());
		advertHolder.viewPager.setPageListener(pagerBeans, R.layout.image_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {

			@Override
			public void getItemView(View view, final Object data) {
				try {
					ImageView imageView = (ImageView) view.findViewById(R.id.page_icon);
					final AdvertModel.DataBean advert = (AdvertModel.DataBean) data;
					// The image is requested at IMAGE_MAX_HEIGHT wide and IMAGE_MAX_HEIGHT*80/350
					// high, a 350:80 ratio with integer division, so a value of 700 would give
					// 160.
					Glide.with(context)
							.load(advert.getPhotoUrl())
							.override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 80 / 350)
							.placeholder(R.mipmap.loag_station_banner)
							.into(imageView);
					// 轮播图点击
					imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							openAdvert(advert);
						}
					});
				} catch (NullPointerException e) {
				}
			}
		});
	}

	/**
	 * Adverts with a null or empty target link are not clickable through; otherwise the web view
	 * activity opens with the advert name as title and the link as url, and any exception is
	 * swallowed.
	 */
	private void openAdvert(final AdvertModel.DataBean advert) {
		try {
			if (advert.getDirectUrl() == null || "".equals(advert.getDirectUrl())) {
				return;
			}
			Intent aoTuWeb = new Intent(context, AoTuWebviewActivity.class);
			// context 是 ApplicationContext，启动Activity需要新任务标记
			aoTuWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			aoTuWeb.putExtra("title", advert.getName());
			aoTuWeb.putExtra("url", advert.getDirectUrl());
			context.startActivity(aoTuWeb);
		} catch (Exception e) {
		}
	}

	/**
	 * 绑定广告数据
	 */
	public void bindAdvertData(AdvertModel bannerListModel) {
		try {
			// Same rule as the staff data: error code "0000" and at least one entry, or the banner
			// is not set up; only a NullPointerException is swallowed here.
			if ("0000".equals(bannerListModel.getErrorCode())) {
				if (bannerListModel.getData().size() > 0) {
					advertList.clear();
					advertList.addAll(bannerListModel.getData());
					setupAdvertBanner();
				}

			}
		} catch (NullPointerException e) {

		}

	}

	/**
	 * 显示套餐标签，最多3个
	 */
	public void bindTags(HomePackageModel.DataEntity entity) {
		try {
			if (!TextUtils.isEmpty(entity.getTag())) {
				// Tags come as one comma-separated string; "A,B,C,D" shows A, B and C, and "A,,B"
				// gives an empty middle label.
				String[] labs = entity.getTag().split(",");
				int count = entity.getTag().split(",").length;
				int paddingLeftRight = DensityUtils.dp2px(context, 6F);
				int paddingTopDown = DensityUtils.dp2px(context, 2F);
				// Caps the labels at three, drawn in order from the start of the split.
				if (count > 3) {
					count = 3;
				}
				packageHolder.labsLayout.removeAllViews();
				for (int i = 0; i < count; i++) {
					TextView textView = new TextView(context);
					textView.setText(labs[i]);
					// 去除文字上下的间距
					textView.setIncludeFontPadding(false);
					textView.setTextColor(Color.parseColor("#FFA64D"));
					textView.setSingleLine(true);
					textView.setEllipsize(TextUtils.TruncateAt.END);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F);
					textView.setBackgroundResource(R.drawable.allpackage_txtpf_bg);
					textView.setPadding(paddingLeftRight, paddingTopDown, paddingLeftRight, paddingTopDown);
					textView.setLayoutParams(labelParams);
					packageHolder.labsLayout.addView(textView);
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Read only when a package row is built, so rows already on screen keep their icon state until
	 * rebuilt.
	 */
	public void setShowAi(boolean showAi1) {
		this.showAi = showAi1;
	}

	public void setAiListener(AiDialogListener showAiDialogListener) {
		this.aiListener = showAiDialogListener;
	}
}
