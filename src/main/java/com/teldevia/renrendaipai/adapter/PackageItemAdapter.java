/*
 * Binds home-page package entries to list rows. getView reuses rows through a holder kept in the
 * view tag and fills the name, the icon loaded by Glide, the times, the prices and the rating and
 * success-rate texts. It then calls showTags and showAppraises. Both helpers work through the
 * shared holder field that getView has just set, so they act on the right row only when called
 * right after getView has bound that position. At most three tags are shown per row, and
 * appraisals rotate in a ViewFlipper when there is more than one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.HomePackageModel;
import com.teldevia.renrendaipai.utils.AlwaysMarqueeTextView;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.text.DecimalFormat;
import java.util.List;

public class PackageItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private LinearLayout.LayoutParams labelParams;
    /**
     * Shared between getView and the two helper methods; it always points at the row bound most
     * recently.
     */
    private PackageItemViewHolder holder = null;

    public PackageItemAdapter(List<HomePackageModel.DataEntity> packages, Context context) {
        this.packages = packages;
        // The application context is kept for Glide and for the views built in the helpers, while
        // the inflater is created from the context passed in.
        this.context = context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        // One params instance is shared by every tag label and gives each a 6dp right margin.
        labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, 0, DensityUtils.dp2px(context, 6f), 0);
    }

    private List<HomePackageModel.DataEntity> packages;
    /**
     * Prints no grouping separators, at most eleven decimals and no trailing zeros, so 199.0 shows
     * as "199" and 199.5 as "199.5".
     */
    private DecimalFormat format = new DecimalFormat("###################.###########");

    @Override
    public int getCount() {
        return this.packages != null ? this.packages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.packages != null ? this.packages.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            holder = new PackageItemViewHolder();
            view = inflater.inflate(R.layout.homepage_list_item1_2, null);
            holder.packageName = view.findViewById(R.id.packageName);
            holder.amount = view.findViewById(R.id.txt_Amount);
            holder.compensateAmount = view.findViewById(R.id.txt_compensateAmount);
            holder.compensateMsg = view.findViewById(R.id.txt_compensateAmountMsg);
            holder.icon = view.findViewById(R.id.page_icon);
            holder.times = view.findViewById(R.id.txt_times);
            holder.hitChance = view.findViewById(R.id.txt_hitchance);
            holder.bidRateMsg = view.findViewById(R.id.txt_bidrate_msg);
            holder.tagsLayout = view.findViewById(R.id.lay_labs);
            holder.appraiseCount = view.findViewById(R.id.txt_appraise_count);
            holder.appraiseRate = view.findViewById(R.id.txt_appraise_rate);
            holder.appraiseFlipper = view.findViewById(R.id.viewFlipper);
            holder.hotMessageLayout = view.findViewById(R.id.lay_hotmessage);
            view.setTag(holder);
        } else {
            holder = (PackageItemViewHolder) view.getTag();
        }
        holder.packageName.setText(packages.get(position).getPackageName());
        // The icon is loaded again on every bind, so a recycled row gets the new package's image.
        Glide.with(context).load(packages.get(position).getHeadUrl()).into(holder.icon);
        holder.times.setText(packages.get(position).getPackageTimes() + "次");
        holder.amount.setText("¥" + format.format(packages.get(position).getPackageAmount()));
        holder.compensateAmount.setText("¥" + format.format(packages.get(position).getCompensateAmount()));

        // The rating view is shown or hidden on every bind, so a recycled row never keeps the rate
        // of an earlier package.
        holder.appraiseCount.setText(packages.get(position).getAgentAppraiseCount() + "条评论");
        if (!TextUtils.isEmpty(packages.get(position).getFavorableRate())) {
            holder.appraiseRate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.appraiseRate, View.VISIBLE);
            holder.appraiseRate.setText(Html.fromHtml("<font color='#666666'>好评率</font><font color='#F54A4A'>" + packages.get(position).getFavorableRate() + "</font>"));
        } else {
            holder.appraiseRate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.appraiseRate, View.GONE);
        }
        if (packages.get(position).getPackageSuccessRates() != null && packages.get(position).getPackageSuccessRates().size() > 0) {
            // The first success-rate entry is taken as the latest. If its month equals the current
            // date formatted as yyyyMM it is labelled as this month, otherwise as last month; its
            // rate is shown with a percent sign.
            if (DateUtils.formatCurrentDate("yyyyMM").equals(packages.get(position).getPackageSuccessRates().get(0).getMonth())) {
                holder.bidRateMsg.setText("本月中标率");
            } else {
                holder.bidRateMsg.setText("上月中标率");
            }
            holder.hitChance.setText(packages.get(position).getPackageSuccessRates().get(0).getSuccessRate() + "%");
        } else {
            // Without a monthly rate bidRateMsg is emptied; when no hit chance is present either,
            // "--" is shown.
            holder.bidRateMsg.setText("");
            if (TextUtils.isEmpty(packages.get(position).getHitChance1())) {
                holder.hitChance.setText("--");
            } else {
                holder.hitChance.setText(packages.get(position).getHitChance1() + "%");
            }
        }
        //显示标签
        showTags(position);
        //显示评价
        showAppraises(position);
        return view;
    }

    //显示评价
    public void showAppraises(int position) {
        // Fills the flipper with one scrolling text per appraisal, or hides the whole block when
        // the list is null or empty.
        if (packages.get(position).getChoiceAppraiseList() != null && packages.get(position).getChoiceAppraiseList().size() > 0) {
            holder.hotMessageLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.hotMessageLayout, View.VISIBLE);
            // Stopping and clearing first keeps a recycled row from showing or animating the
            // previous package's appraisals.
            holder.appraiseFlipper.stopFlipping();
            holder.appraiseFlipper.removeAllViews();
            for (HomePackageModel.DataEntity.Appraise appraise : packages.get(position).getChoiceAppraiseList()) {
                View view = LayoutInflater.from(context).inflate(R.layout.hot_appraise_scroll, null);
                AlwaysMarqueeTextView mAppraise = view.findViewById(R.id.txt_message);
                mAppraise.setText(appraise.getContent());
                holder.appraiseFlipper.addView(view);
            }
            // A single appraisal stays still. Flipping was already stopped above, so it cannot
            // carry over from a recycled row.
            if (packages.get(position).getChoiceAppraiseList().size() > 1) {
                holder.appraiseFlipper.startFlipping();
            }
        } else {
            holder.hotMessageLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.hotMessageLayout, View.GONE);
        }
    }

    //显示标签
    public void showTags(int position) {
        // Any exception while building labels is caught and ignored, so getView still returns the
        // row.
        try {
            // Old tag labels are removed first, so an empty tag string leaves the row without tags.
            holder.tagsLayout.removeAllViews();
            if (!TextUtils.isEmpty(packages.get(position).getTag())) {
                // Splitting on commas drops trailing empty parts, so "a,b,c,d" yields four tags
                // and only "a", "b" and "c" are shown once the count is capped at three.
                String[] tags = packages.get(position).getTag().split(",");
                int mLength = packages.get(position).getTag().split(",").length;
                // 6dp of horizontal and 2dp of vertical padding are converted to pixels once for
                // all labels in the row.
                int pw = DensityUtils.dp2px(context, 6f);
                int ph = DensityUtils.dp2px(context, 2f);
                if (mLength > 3) {
                    mLength = 3;
                }
                holder.tagsLayout.removeAllViews();
                for (int j = 0; j < mLength; j++) {
                    TextView tagView = new TextView(context);
                    tagView.setText(tags[j]);
                    tagView.setIncludeFontPadding(false);
                    tagView.setTextColor(Color.parseColor("#FFA64D"));
                    tagView.setSingleLine(true);
                    tagView.setEllipsize(TextUtils.TruncateAt.END);
                    tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tagView.setBackgroundResource(R.drawable.allpackage_txtpf_bg);
                    tagView.setPadding(pw, ph, pw, ph);
                    tagView.setLayoutParams(labelParams);
                    holder.tagsLayout.addView(tagView);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Holds the views of one inflated row, reached through the row's tag.
     */
    public static class PackageItemViewHolder {
        private TextView packageName;
        private TextView amount;
        private TextView compensateAmount;
        private TextView compensateMsg;
        private SquareAvatarImageView icon;
        private TextView times;
        private TextView hitChance;
        private TextView bidRateMsg;
        private LinearLayout tagsLayout;
        private TextView appraiseRate;
        private TextView appraiseCount;
        private ViewFlipper appraiseFlipper;
        private RelativeLayout hotMessageLayout;
    }
}
