/*
 * Builds rows for a list of package offers: name, icon, use count, price (shown twice),
 * compensation amount, a success-rate line, and up to three tag chips. getView takes the row's
 * PackageViewHolder from its tag and stores it in the shared holder field. addTags then reads that
 * field, so it must run right after getView has set holder for the same row. Amounts go through a
 * DecimalFormat with no grouping that drops trailing zeros. Only the first row shows the hot
 * marker.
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
import android.widget.ImageView;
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

public class PackageListAdapter extends BaseAdapter {
    private List<HomePackageModel.DataEntity> packageList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * No grouping separator and no forced decimals, with up to 11 fraction digits. For example,
     * 12.50 formats as "12.5" and 30.0 as "30".
     */
    private DecimalFormat amountFormat = new DecimalFormat("###################.###########");
    /**
     * This one LayoutParams instance, with a 6dp right margin, is shared by every tag chip in
     * every row to space the chips apart.
     */
    private LinearLayout.LayoutParams tagLayoutParams;

    public PackageListAdapter(List<HomePackageModel.DataEntity> list,Context context) {
        this.packageList = list;
        this.context = context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        this.tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.tagLayoutParams.setMargins(0, 0, DensityUtils.dp2px(context, 6), 0);
    }
    /**
     * Set by getView for the row being bound and read by addTags, so both work on the same row
     * only when called in that order.
     */
    private PackageViewHolder holder = null;

    /**
     * Rebuilds the tag chips of the row in holder from the comma-separated tag of item i. Any
     * exception, such as an index out of range or a null holder, is caught and ignored, leaving
     * whatever chips were added so far.
     */
    public void addTags(int i) {
        try {
            // Old tags are removed first since the row view may be recycled, also when the new
            // tag string is empty.
            holder.tagLayout.removeAllViews();
            if (!TextUtils.isEmpty(packageList.get(i).getTag())) {
                String[] tags;
                int childViewSize;

                // split drops trailing empty pieces but keeps inner ones. For example, "a,,b"
                // gives three chips, the middle one empty, and "a,b," gives two.
                tags = packageList.get(i).getTag().split(",");
                childViewSize = packageList.get(i).getTag().split(",").length;

                // Converts 6dp of horizontal and 2dp of vertical padding to pixels for the current
                // screen density.
                int hPadding = DensityUtils.dp2px(context, 6);
                int vPadding = DensityUtils.dp2px(context, 2);
                // 最多显示3个标签
                if (childViewSize>3) {
                    childViewSize = 3;
                }
                // For example, "x,y,z,w" yields 4 pieces capped to 3, so only x, y and z become
                // chips. Each chip is a single-line orange 11sp TextView cut with an ellipsis at
                // the end.
                for (int j = 0; j < childViewSize; j++) {
                    TextView textView = new TextView(context);
                    textView.setText(tags[j]);
                    textView.setIncludeFontPadding(false);
                    textView.setTextColor(Color.parseColor("#FFA64D"));
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    textView.setBackgroundResource(R.drawable.allpackage_txtpf_bg);
                    textView.setPadding(hPadding, vPadding, hPadding, vPadding);
                    textView.setLayoutParams(tagLayoutParams);
                    holder.tagLayout.addView(textView);
                }
            }


        } catch (Exception e) {

        }
    }

    public int getCount() {
        return this.packageList != null ? this.packageList.size() : 0;
    }

    public Object getItem(int position) {
        if (this.packageList != null) {
            return this.packageList.get(position);
        }
        // With a null list this returns Integer 0 rather than a package, so callers must check the
        // type.
        return Integer.valueOf(0);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            this.holder = new PackageViewHolder();
            // Inflated with a null parent, so the row root's XML layout_ attributes are not
            // applied. Each view is looked up once here and cached in the holder.
            convertView = this.inflater.inflate(R.layout.addbidsuccess_package_list_item, null);
            this.holder.packageNameView = convertView.findViewById(R.id.packageName);
            this.holder.amountView = convertView.findViewById(R.id.txt_Amount);
            this.holder.compensateAmountView = convertView.findViewById(R.id.txt_compensateAmount);
            this.holder.compensateMsgView = convertView.findViewById(R.id.txt_compensateAmountMsg);
            this.holder.pageIconView = convertView.findViewById(R.id.page_icon);
            this.holder.timesView = convertView.findViewById(R.id.txt_times);
            this.holder.hitChanceView = convertView.findViewById(R.id.txt_hitchance);
            this.holder.bidRateMsgView = convertView.findViewById(R.id.txt_bidrate_msg);
            this.holder.tagLayout = convertView.findViewById(R.id.lay_labs);
            this.holder.hotImageView = convertView.findViewById(R.id.img_hot);
            this.holder.amount1View = convertView.findViewById(R.id.txt_Amount1);
            this.holder.toOrderView = convertView.findViewById(R.id.txt_to_order);
            convertView.setTag(this.holder);
        } else {
            this.holder = (PackageViewHolder) convertView.getTag();
        }

        // The hot marker belongs to position 0 only; it is hidden explicitly elsewhere because a
        // recycled first row could otherwise carry it to another position.
        if (position == 0) {
            holder.hotImageView.setVisibility(View.VISIBLE);
        }else {
            holder.hotImageView.setVisibility(View.GONE);
        }
        holder.packageNameView.setText(packageList.get(position).getPackageName());
        Glide.with(this.context).load(packageList.get(position).getHeadUrl()).into(this.holder.pageIconView);
        this.holder.timesView.setText(packageList.get(position).getPackageTimes() + "次");
        // For example, an amount of 199.90 shows as "¥199.9" in both price views.
        this.holder.amountView.setText("¥" + amountFormat.format(packageList.get(position).getPackageAmount()));
        this.holder.amount1View.setText("¥" + amountFormat.format(packageList.get(position).getPackageAmount()));
        this.holder.compensateAmountView.setText("¥" + amountFormat.format(packageList.get(position).getCompensateAmount()));

        // Only the first success-rate entry is used. If its month equals the current year and
        // month in yyyyMM form, the label reads as this month's rate; any other month reads as
        // last month's. A rate of 85 shows as "85%".
        if (packageList.get(position).getPackageSuccessRates() != null && packageList.get(position).getPackageSuccessRates().size() > 0) {
            if (DateUtils.formatNow("yyyyMM").equals(packageList.get(position).getPackageSuccessRates().get(0).getMonth())) {
                this.holder.bidRateMsgView.setText("本月中标率");
            }else {
                this.holder.bidRateMsgView.setText("上月中标率");
            }
            this.holder.hitChanceView.setText(packageList.get(position).getPackageSuccessRates().get(0).getSuccessRate()+"%");
        }else {
            // Without success rates the label goes back to the layout's text, and hitChance1 is
            // shown with "%" or "--" when empty.
            this.holder.bidRateMsgView.setText("中标率");
            // Null or empty hitChance1 shows "--"; otherwise it gets a "%" suffix.
            if (TextUtils.isEmpty(packageList.get(position).getHitChance1())) {
                this.holder.hitChanceView.setText("--");
            }else {
                this.holder.hitChanceView.setText(packageList.get(position).getHitChance1() + "%");
            }
        }

        // Runs after holder has been set above for this row, which addTags relies on.
        addTags(position);
        return convertView;
    }

    /**
     * The fields are private, yet the enclosing adapter can still read and write them because it
     * is the outer class.
     */
    public static class PackageViewHolder {
        //套装名称
        private TextView packageNameView;
        //次数
        private TextView timesView;
        //套装价格
        private TextView amountView;
        //补偿金额
        private TextView compensateAmountView;
        //中标率显示文字
        private TextView bidRateMsgView;
        //补偿文字提示
        private TextView compensateMsgView;
        //中标机会
        private TextView hitChanceView;
        //套装图标
        private SquareAvatarImageView pageIconView;
        /**
         * Holds only the tag chips, which addTags clears and refills on every bind.
         */
        private LinearLayout tagLayout;
        private ImageView hotImageView;
        private TextView amount1View;
        private TextView toOrderView;


    }
}
