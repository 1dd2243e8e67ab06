/*
 * Shows a home list that mixes team rows and advert banners from one fastjson JSONArray. getView
 * checks each element's type: a JSONObject is converted to
 * HomeProductTeampackageFragmentModel.data.result and bound to a team row with rating, service
 * count, head picture, monthly hit rate, up to three labels and name, while any other element goes
 * to bindAdvert, which builds AdvertModel.DataBean pages for a BannerViewPager. Each getView call
 * inflates a new view and does not reuse the one passed in. residueReceivingQuantity is written
 * while binding a team row and then read by setAgentName, which also writes to the holder field,
 * so both must run for the same row in that order.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.AdvertModel;
import com.teldevia.renrendaipai.model.HomeProductTeampackageFragmentModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

/**
 * Mixed list adapter. A JSONObject entry is a team row, and any other entry is treated as a
 * JSONArray of adverts shown in a banner.
 */
public class TeamProductAdapter extends BaseAdapter {
    private Context context;
    private String agentName = null;
    private String hitChanceMonth = null;
    private int currentPosition = 0;
    /**
     * Taken from the most recently bound team row; setAgentName checks it for "0".
     */
    private String residueReceivingQuantity = null;//剩余服务数量
    private JSONArray jsonArray;
    private DecimalFormat priceFormat = new DecimalFormat("###################.##");
    private TeamProductViewHolder holder = null;
    private AdvertBannerHolder advertHolder = null;
    private LayoutInflater inflater;
    private Animation scaleAnimation;
    private Map<Integer, Boolean> checkedPositions;
    private int colorWhite;
    /**
     * One LayoutParams instance is shared by every label TextView; setMargins takes pixels, so the
     * right margin is 7 px rather than 7 dp.
     */
    private LinearLayout.LayoutParams labelParams;

    public TeamProductAdapter(JSONArray jsonArray, Context mcontext) {
        this.jsonArray = jsonArray;
        // The application context serves Glide, the label views and the advert click; because it
        // is not an Activity, that click adds FLAG_ACTIVITY_NEW_TASK.
        this.context = mcontext.getApplicationContext();
        scaleAnimation = AnimationUtils.loadAnimation(mcontext, R.anim.scale_0_1);
        checkedPositions = new HashMap<Integer, Boolean>();
        colorWhite = mcontext.getResources().getColor(R.color.white);
        labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, 0, 7, 0);
        // Rows are inflated with the caller's context, so they take that context's theme.
        inflater = LayoutInflater.from(mcontext);
    }

    /**
     * Expects the element at position to hold an array of advert objects, and rebuilds the
     * banner's pages from it on every bind.
     */
    public void bindAdvert(AdvertBannerHolder viewPagerHolder, final int position) {
        JSONArray data = jsonArray.getJSONArray(position);
        List<AdvertModel.DataBean> adverts = new ArrayList<>();
        // Each element is cast to fastjson JSON before conversion, so an element that is not a
        // JSON value throws ClassCastException.
        for (Object item : data) {
            AdvertModel.DataBean p = JSON.toJavaObject((JSON) item, AdvertModel.DataBean.class);
            adverts.add(p);
        }
        // Only a single advert hides the indicator; an empty array leaves it visible.
        if (data.size() == 1) {
            viewPagerHolder.indicator.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewPagerHolder.indicator, View.GONE);
        } else {
            viewPagerHolder.indicator.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewPagerHolder.indicator, View.VISIBLE);
        }
        // Wraps the adverts as the library's page data and links the indicator to them.
        com.zhengsr.viewpagerlib.bean.PageBean adapter = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<AdvertModel.DataBean>()
                .setDataObjects(adverts)
                .setIndicator(viewPagerHolder.indicator)
                .builder();


        viewPagerHolder.bannerViewPager.setPageTransformer(false, new com.zhengsr.viewpagerlib.anim.MzTransformer());

        // Each page is inflated from image_layout and passed to getItemView together with its
        // advert.
        viewPagerHolder.bannerViewPager.setPageListener(adapter, R.layout.image_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
            @Override
            public void getItemView(View view, final Object data) {
                // Any failure while binding a page, such as a missing page_icon view, is swallowed
                // and the page stays as inflated.
                try {
                    ImageView imageView = (ImageView) view.findViewById(R.id.page_icon);
                    final AdvertModel.DataBean advert = (AdvertModel.DataBean) data;
                    // The second size is 80/350 of IMAGE_MAX_HEIGHT with integer division, e.g.
                    // 700 gives 700*80/350 = 160; the two values go to override in that order.
                    int height = AppConstants.IMAGE_MAX_HEIGHT;
                    int width = height * 80 / 350;
                    Glide.with(context.getApplicationContext()).load(advert.getPhotoUrl()).override(height, width).placeholder(R.mipmap.loag_station_banner).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            try {
                                // Only an advert with a non-empty direct URL opens the web view;
                                // any exception while starting it is swallowed.
                                if (advert.getDirectUrl() != null && !"".equals(advert.getDirectUrl())) {
                                    Intent intent = new Intent(context, AoTuWebviewActivity.class);
                                    intent.putExtra("url", advert.getDirectUrl());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Writes to the holder field, so it must follow the getView binding of the same row; a
     * quantity of "0" appends a red "已接满" marker to the name.
     */
    public void setAgentName(String agentName) {
        if ("0".equals(residueReceivingQuantity)) {
            holder.nameText.setText(Html.fromHtml(agentName + "(<font color='#EF4F4F'>已接满</font>)"));
        } else {
            holder.nameText.setText(agentName);
        }
    }

    @Override
    public int getCount() {
        // A null array gives zero rows.
        return jsonArray != null ? jsonArray.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        // With no array, 0 is returned in place of an item.
        return jsonArray != null ? jsonArray.get(arg0) : 0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View v, final ViewGroup arrg2) {
        currentPosition = position;
        // The element's type alone decides the row kind, since both kinds share one JSONArray.
        if (jsonArray.get(position) instanceof JSONObject) {
            // A fresh holder and view are made for every call, so a team row is rebuilt even when
            // a view is passed in.
            holder = new TeamProductViewHolder();
            v = inflater.inflate(R.layout.homeproduct_teampackage_fragment_list_item, null);
            holder.nameText = (TextView) v.findViewById(R.id.homeproduct_teampackage_fragment_listitem_username);
            holder.experienceText = (TextView) v.findViewById(R.id.homeproduct_teampackage_fragment_listitem_experience);
            holder.picImg = (ImageView) v.findViewById(R.id.team_pic);
            holder.ratingBar = (StarRatingBar) v.findViewById(R.id.ratingBar);
            holder.labelsLayout = (LinearLayout) v.findViewById(R.id.lay_labs);
            holder.hitChanceText = (TextView) v.findViewById(R.id.txtHitChance);
            holder.starText = (TextView) v.findViewById(R.id.txt_star);
            v.setTag(holder);

            JSONObject item = (JSONObject) jsonArray.get(position);
            HomeProductTeampackageFragmentModel.data.result data = item.toJavaObject(HomeProductTeampackageFragmentModel.data.result.class);
            try {
                // The stored score is halved for display: a value of 9 shows 4.5 stars and "4.5";
                // any exception here leaves the rating and its text as inflated.
                float star = data.getStar() / 2.0F;
                holder.ratingBar.setClickable(false);
                holder.ratingBar.setStar(star);
                DecimalFormat df = new DecimalFormat("0.0");
                String starText = df.format(star);
                holder.starText.setText(starText);
            } catch (Exception e) {
            }

            // Kept for setAgentName at the end of this branch.
            residueReceivingQuantity = data.getResidueReceivingQuantity();
            try {
                // "12.0" displays as "服务12人"; if parsing fails, the raw value is shown unchanged.
                holder.experienceText.setText("服务" + Double.valueOf(data.getReceivedQuantity()).intValue() + "人");
            } catch (Exception e) {
                holder.experienceText.setText("服务" + data.getReceivedQuantity() + "人");
            }
            Glide.with(context).load(data.getAgentHead()).placeholder(R.mipmap.logo_station).into(holder.picImg);
            // A hit-chance month equal to the current yyyyMM is labelled as this month (本月), any
            // other value as last month (上月); each case prefers hitChance and falls back to
            // trueHit when it is null or empty.
            if (DateUtils.formatCurrentDate("yyyyMM").equals(data.getHitChanceMonth())) {
                if (data.getHitChance() == null || "".equals(data.getHitChance())) {
                    holder.hitChanceText.setText("本月中标率: " + data.getTrueHit() + "%");
                } else {
                    holder.hitChanceText.setText("本月中标率: " + data.getHitChance() + "%");
                }
            } else {
                if (data.getHitChance() == null || "".equals(data.getHitChance())) {
                    holder.hitChanceText.setText("上月中标率: " + data.getTrueHit() + "%");
                } else {
                    holder.hitChanceText.setText("上月中标率: " + data.getHitChance() + "%");
                }
            }
            // getLabels must not be null; five labels show only the first three.
            int len = data.getLabels().size();
            // Label padding is 6 dp horizontally and 2 dp vertically, converted to pixels for
            // setPadding.
            int hPading = DensityUtils.dp2px(context, 6);
            int vPading = DensityUtils.dp2px(context, 2);
            if (len > 3) {
                len = 3;
            }
            // Clears the label row before adding the capped set of labels.
            holder.labelsLayout.removeAllViews();
            for (int i = 0; i < len; i++) {
                TextView tv = new TextView(context);
                tv.setText(data.getLabels().get(i).getLabelName());
                tv.setTextColor(Color.parseColor("#ff8901"));
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setBackgroundResource(R.drawable.team_item_label_bg);
                tv.setPadding(hPading, vPading, hPading, vPading);
                tv.setLayoutParams(labelParams);
                holder.labelsLayout.addView(tv);
            }
            // Called last because it reads residueReceivingQuantity and holder, both just set for
            // this row.
            setAgentName(data.getAgentName());
        } else {
            advertHolder = new AdvertBannerHolder();
            v = inflater.inflate(R.layout.homeproduct_teampackage_fragment_list_advert_item, null);
            advertHolder.bannerViewPager = (BannerViewPager) v.findViewById(R.id.loop_viewpager_text);
            advertHolder.indicator = (TransIndicator) v.findViewById(R.id.bottom_text_layout);
            v.setTag(advertHolder);
            // The banner is rebuilt from this position's adverts each time the row is shown.
            bindAdvert(advertHolder, position);
        }

        return v;
    }

    /**
     * Holds the banner pager and its indicator for an advert row.
     */
    public static class AdvertBannerHolder {
        private BannerViewPager bannerViewPager;
        private TransIndicator indicator;
    }

    /**
     * Holds the views of a team row; a new instance is made on every team-row bind.
     */
    public class TeamProductViewHolder {
        private TextView nameText;//标题
        private TextView experienceText;
        private ImageView picImg;
        private StarRatingBar ratingBar;
        private LinearLayout labelsLayout;
        private TextView hitChanceText;
        private TextView starText;
    }

}
