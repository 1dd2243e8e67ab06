/*
 * Renders package entries with a success-rate line chart. Positions 0 and 1 use a larger layout
 * with a people count, an intro, a badge image and compensation text. All other positions use a
 * compact layout with the latest rate and a month label. Each call inflates a new row and ignores
 * convertView, so rows are never reused and the two layouts cannot be mixed up. The chart series
 * comes from the first non-empty source among packageSuccessRates, hitChanceList and trueHitList,
 * reversed so that the entry at index 0, which the month label treats as latest, is plotted last.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.HomePackageModel;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.chart.ChartUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PackageListAdapter2 extends BaseAdapter {
    private List<HomePackageModel.DataEntity> packages;
    private LayoutInflater inflater;
    private Context context;

    public PackageListAdapter2(List<HomePackageModel.DataEntity> packages, Context context) {
        this.packages = packages;
        this.context = context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Prints no grouping separators and drops trailing zeros, so 299.0 shows as "299".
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
        View mView;
        PackageViewHolder holder = null;
        ChartViewHolder holder1 = null;
        // Only one of holder and holder1 is created per call, chosen by position, and each later
        // branch tests the same positions so it uses the holder that exists.
        if (position == 0 || position == 1) {
            holder = new PackageViewHolder();
            mView = inflater.inflate(R.layout.homepage_list_item1, null);
            holder.chart = (CombinedChart) mView.findViewById(R.id.chart);
            holder.packageName = (TextView) mView.findViewById(R.id.packageName);
            holder.residueTime = (TextView) mView.findViewById(R.id.txt_residuetime);
            holder.tag = (TextView) mView.findViewById(R.id.txt_tag);
            holder.tagImage = (ImageView) mView.findViewById(R.id.tag_img);
            holder.intro = (TextView) mView.findViewById(R.id.txt_intro);
            holder.amount = (TextView) mView.findViewById(R.id.txt_Amount);
            holder.compensateAmount = (TextView) mView.findViewById(R.id.txt_compensateAmount);
            holder.compensateMsg = (TextView) mView.findViewById(R.id.txt_compensateAmountMsg);
        } else {
            holder1 = new ChartViewHolder();
            mView = inflater.inflate(R.layout.homepage_list_item2, null);
            holder1.chart = (CombinedChart) mView.findViewById(R.id.chart);
            holder1.packageName = (TextView) mView.findViewById(R.id.packageName);
            holder1.hitChance = (TextView) mView.findViewById(R.id.txtHitChance);
            holder1.tag = (TextView) mView.findViewById(R.id.txt_tag);
            holder1.amount = (TextView) mView.findViewById(R.id.txt_Amount);
            holder1.month = (TextView) mView.findViewById(R.id.txt_month);
        }
        // A rate that is not a number makes Float.parseFloat throw; the catch then skips the chart
        // update while the text fields below are still filled.
        try {
            List<Entry> lineEntry = new ArrayList<>();
            //将当前套餐的中标率集合添加到lineEntry中
            if (packages.get(position).getPackageSuccessRates() != null && packages.get(position).getPackageSuccessRates().size() > 0) {
                List<String> ms = new ArrayList<>();
                for (HomePackageModel.DataEntity.packageSuccessRates rate : packages.get(position).getPackageSuccessRates()) {
                    ms.add(rate.getSuccessRate());
                }
                // Reversing makes the x index run from oldest to latest: rates "30", "20", "10"
                // become points (0,10), (1,20) and (2,30).
                Collections.reverse(ms); //倒序
                for (int i = 0; i < ms.size(); i++) {
                    lineEntry.add(new Entry(i, Float.parseFloat(ms.get(i))));
                }
            } else if (packages.get(position).getHitChanceList() != null && packages.get(position).getHitChanceList().size() > 0) {
                List<String> ms = new ArrayList<>();
                // The list is copied before reversing, so the order inside the model is left
                // untouched.
                ms.addAll(packages.get(position).getHitChanceList());
                Collections.reverse(ms); //倒序
                for (int i = 0; i < ms.size(); i++) {
                    lineEntry.add(new Entry(i, Float.parseFloat(ms.get(i))));
                }
            } else {
                //没有中标率的情况下取真实中标率
                if (packages.get(position).getTrueHitList() != null && packages.get(position).getTrueHitList().size()>0){
                    // These values are already floats and are plotted without parsing. If this
                    // list is also empty, no points are added.
                    List<Float> ms = new ArrayList<>();
                    ms.addAll(packages.get(position).getTrueHitList());
                    Collections.reverse(ms); //倒序
                    for (int i = 0; i < ms.size(); i++) {
                        lineEntry.add(new Entry(i, ms.get(i)));
                    }
                }
            }
            // Both layouts get the same chart setup and line colour; only the holder whose chart
            // is used differs.
            if (lineEntry.size() > 0) {
                if (position == 0 || position == 1) {
                    ArrayList<String> titles1 = new ArrayList<>();
                    ChartUtils.initChart(holder.chart, titles1, 100, 0, false);
                    LineDataSet leftDataSet = ChartUtils.createLineDataSet(lineEntry, null, Color.parseColor("#E6896B")
                            , Color.parseColor("#E6896B"), true, context);
                    ChartUtils.setLineData(holder.chart, new LineData(leftDataSet));
                } else {
                    ArrayList<String> titles1 = new ArrayList<>();
                    ChartUtils.initChart(holder1.chart, titles1, 100, 0, false);
                    LineDataSet leftDataSet = ChartUtils.createLineDataSet(lineEntry, null, Color.parseColor("#E6896B")
                            , Color.parseColor("#E6896B"), true, context);
                    ChartUtils.setLineData(holder1.chart, new LineData(leftDataSet));
                }
            } else {
                // With no points from any source, the chart is cleared instead of being drawn.
                if (position == 0 || position == 1) {
                    ChartUtils.clearChart(holder.chart);
                } else {
                    ChartUtils.clearChart(holder1.chart);
                }
            }
        } catch (Exception e) {
        }
        if (position == 0 || position == 1) {
            holder.packageName.setText(packages.get(position).getPackageName());
            holder.residueTime.setText(Html.fromHtml("累计<font color='#FF8901'>" + packages.get(position).getPeopleNum() + "人</font>选择"));
            holder.tag.setText(packages.get(position).getTag());
            // Position 0 shows the pack_h badge and position 1 the pack_x badge.
            if (position == 0)
                holder.tagImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.pack_h));
            else
                holder.tagImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.pack_x));
            holder.intro.setText(packages.get(position).getPackageIntro());
            holder.amount.setText("¥" + format.format(packages.get(position).getPackageAmount()));
            // Package type "3" shows the compensation amount with the six-misses text. Type "4"
            // appends "X2" with the per-miss text. Any other type leaves both views as the layout
            // inflated them.
            if ("3".equals(packages.get(position).getPackageType())) {
                holder.compensateAmount.setText("¥" + format.format(packages.get(position).getCompensateAmount()));
                holder.compensateMsg.setText("6次不中赔付");
            } else if ("4".equals(packages.get(position).getPackageType())) {
                holder.compensateAmount.setText("¥" + format.format(packages.get(position).getCompensateAmount()) + "X2");
                holder.compensateMsg.setText("每次不中赔付");
            }
        } else {
            holder1.packageName.setText(packages.get(position).getPackageName());
            holder1.tag.setText(packages.get(position).getTag());
            // Compact rows take the rate and month label from the first success-rate entry.
            // Otherwise they show hitChance1 when it is not null, and trueHit1 after that; in
            // those two cases the month view keeps its layout text.
            if (packages.get(position).getPackageSuccessRates() != null && packages.get(position).getPackageSuccessRates().size() > 0) {
                holder1.hitChance.setText(packages.get(position).getPackageSuccessRates().get(0).getSuccessRate() + "%");
                if (DateUtils.formatCurrentDate("yyyyMM").equals(packages.get(position).getPackageSuccessRates().get(0).getMonth())) {
                    holder1.month.setText("本月中标率");
                } else {
                    holder1.month.setText("上月中标率");
                }
            }else if (packages.get(position).getHitChance1() != null){
                holder1.hitChance.setText(packages.get(position).getHitChance1() + "%");
            }else {
                holder1.hitChance.setText(packages.get(position).getTrueHit1() + "%");
            }
            holder1.amount.setText("¥" + format.format(packages.get(position).getPackageAmount()));
        }
        return mView;
    }

    /**
     * Views of the larger layout used at positions 0 and 1.
     */
    public static class PackageViewHolder {
        private CombinedChart chart;
        private TextView packageName;
        private TextView residueTime;
        private TextView tag;
        private ImageView tagImage;
        private TextView intro;
        private TextView amount;
        private TextView compensateAmount;
        private TextView compensateMsg;
    }

    /**
     * Views of the compact layout used at every position from 2 on.
     */
    public static class ChartViewHolder {
        private CombinedChart chart;
        private TextView packageName;
        private TextView hitChance;
        private TextView tag;
        private TextView amount;
        private TextView month;
    }
}
