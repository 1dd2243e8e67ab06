/*
 * Binds a list of bidding demand records to list rows, showing each record's tag, add time, name,
 * formatted amounts, demand count, remaining time with a progress bar, a status chip and an
 * avatar. getView inflates a row only when no recycled view is offered, caches its child views in
 * a ClapYourHandsViewHolder stored as the view's tag, and fetches that holder again on reuse. The
 * chip drawables and a scale animation are loaded once in the constructor and shared by all rows.
 * checkedPositions remembers which positions have already played the animation, so a position
 * animates only the first time it is bound.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.HomeProductClapYourHandsFragmentModel;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClapYourHandsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Fetched once and handed to goImg according to demand status, so every row showing the same
     * chip shares one Drawable instance.
     */
    private Drawable drawableChipJjz;
    private Drawable drawableChipWrjd;
    private Drawable drawableChipYjd;
    private Drawable drawableChipYjj;
    private Drawable drawableChipJjjs;
    private Animation scaleAnimation;
    /**
     * Holds the remaining-time text of the row currently being bound; getView writes it and then
     * reads it for both the progress bar and the status-0 chip choice.
     */
    private String competitiveEndTime = null;
    private ArrayList<HomeProductClapYourHandsFragmentModel.data.result> list;
    /**
     * No fixed fraction digits, so trailing zeros are dropped: "1500.50" displays as "1500.5" and
     * "200.00" as "200".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");
    /**
     * Overwritten on every getView call, so it only ever refers to the row being bound at that
     * moment.
     */
    private ClapYourHandsViewHolder holder = null;
    /**
     * Keyed by list position: a missing entry or true means the row has not animated yet, and
     * false means it already has.
     */
    private Map<Integer, Boolean> checkedPositions;

    public ClapYourHandsAdapter(ArrayList<HomeProductClapYourHandsFragmentModel.data.result> list,Context mcontext) {
        this.list = list;
        // Inflation and the avatar lookups use the application context, while mcontext is used
        // only here to load the drawables and the animation.
        this.context = mcontext.getApplicationContext();
        drawableChipJjz = mcontext.getResources().getDrawable(R.mipmap.img_chip_jjz);
        drawableChipWrjd = mcontext.getResources().getDrawable(R.mipmap.img_chip_wrjd);
        drawableChipYjd = mcontext.getResources().getDrawable(R.mipmap.img_chip_yjd);
        drawableChipYjj = mcontext.getResources().getDrawable(R.mipmap.img_chip_yjj);
        drawableChipJjjs = mcontext.getResources().getDrawable(R.mipmap.img_chip_jjjs);
        scaleAnimation = AnimationUtils.loadAnimation(mcontext, R.anim.scale_0_1);
        checkedPositions = new HashMap<Integer,Boolean>();
    }

    @Override
    public int getCount() {
        // A null list yields an empty list view instead of an exception.
        return list != null ? list.size() : 0;
    }
    @Override
    public Object getItem(int arg0) {
        // With no list, 0 is returned in place of an item.
        return list != null ? list.get(arg0) : 0;
    }
    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View v, ViewGroup arrg2)  {
        if (v == null) {
            holder = new ClapYourHandsViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.homeproduct_clapyourhands_fragment_list_item, null);
            holder.usernameText = (TextView) v.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_username);
            holder.pricesText = (TextView) v.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_prices);
            holder.paymentText = (TextView) v.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_payment);
            holder.generationText = (TextView) v.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_generation);
            holder.residualTimeText = (TextView) v.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_residual_time);
            holder.usernameImg = (ImageView) v.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_usernameimg);
            holder.personImg = (ImageView) v.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_person);
            holder.goImg = (ImageView) v.findViewById(R.id.homeproduct_clapyourhands_fragment_list_item_go);
            holder.addTimeText=(TextView) v.findViewById(R.id.txtAddTime);
            holder.tagText = (TextView) v.findViewById(R.id.txtTag);//标签
            holder.progressBar=(ProgressBar)v.findViewById(R.id.progressbar);
            v.setTag(holder);
        } else {
            holder = (ClapYourHandsViewHolder) v.getTag();
        }
        // A position seen for the first time has no entry, so it animates and is marked false;
        // rebinding it later, for example after scrolling back, skips the animation.
        if (checkedPositions.get(position) == null || checkedPositions.get(position)){
            v.startAnimation(scaleAnimation);
            checkedPositions.put(position,false);
        }
        // TextUtils.isEmpty covers both null and "", and the label is cleared as well as hidden so
        // a reused row cannot keep an earlier item's tag.
        if(TextUtils.isEmpty(list.get(position).getTag())){
            holder.tagText.setText("");
            holder.tagText.setVisibility(View.GONE);
            // VdsAgent is told about each visibility change right after setVisibility.
            VdsAgent.onSetViewVisibility(holder.tagText, View.GONE);
        }else {
            holder.tagText.setText(list.get(position).getTag());
            holder.tagText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tagText, View.VISIBLE);
        }
        holder.addTimeText.setText(list.get(position).getAddTime());
        holder.usernameText.setText(list.get(position).getRealName());
        // Amounts arrive as strings and go through Double.parseDouble, so null or non-numeric text
        // throws while binding; "3000.0" displays as "3000元".
        holder.pricesText.setText(priceFormat.format(Double.parseDouble(list.get(position).getDemandAmount())) + "元");
        holder.paymentText.setText(priceFormat.format(Double.parseDouble(list.get(position).getCompensateAmount())) + "元");
        holder.generationText.setText(list.get(position).getDemandTimes() + "次");
        // Treated as a count of remaining seconds, which the progress calculation below divides by
        // the 86400 seconds of a day.
        competitiveEndTime = list.get(position).getCompetitiveEndTime();
        // Zero or a negative value means bidding is over: the text switches to the ended message
        // and the bar is emptied.
        if (Double.valueOf(competitiveEndTime) <= 0) {
            holder.residualTimeText.setText("失效时间: 竞价结束");
            holder.progressBar.setProgress(0);
        } else {
            // Long.valueOf needs an integer string, so a value such as "3600.5" passes the Double
            // check above but throws here.
            holder.residualTimeText.setText("失效时间: " + DateUtils.formatRemainingTime(Long.valueOf(competitiveEndTime)));
            // 剩余秒数占一天的百分比
            int timeProgress = Integer.valueOf(competitiveEndTime) * 100 / 86400;
            // Integer division: 43200 seconds gives 43200*100/86400 = 50, while anything under 864
            // seconds gives 0, which is raised to 1 so a running bid never shows an empty bar;
            // more than a day gives over 100, e.g. 172800 gives 200, which ProgressBar clamps to
            // its maximum.
            if (timeProgress == 0) {
                holder.progressBar.setProgress(1);
            } else {
                holder.progressBar.setProgress(timeProgress);
            }
        }
        // Status "0" shows drawableChipJjjs once time has run out, otherwise drawableChipYjj when
        // AppState.platformType is "3" and drawableChipJjz for other platforms; a status outside
        // "0", "1", "2" and "5" sets neither goImg nor personImg, so they keep what the reused row
        // last showed.
        if ("0".equals(list.get(position).getDemandStatus())) {// 0 竞价中
            if(Double.valueOf(competitiveEndTime) <= 0){
                holder.goImg.setImageDrawable(drawableChipJjjs);
            }else {
                if("3".equals(AppState.platformType)){
                    holder.goImg.setImageDrawable(drawableChipYjj);
                }else {
                    holder.goImg.setImageDrawable(drawableChipJjz);
                }
            }
            holder.personImg.setVisibility(View.GONE);
        }else if ("1".equals(list.get(position).getDemandStatus())) {// 已竞到
            holder.goImg.setImageDrawable(drawableChipYjd);
            holder.personImg.setVisibility(View.GONE);
        }else if ("2".equals(list.get(position).getDemandStatus())) {
            holder.goImg.setImageDrawable(drawableChipWrjd);
            holder.personImg.setVisibility(View.GONE);
        }else if("5".equals(list.get(position).getDemandStatus())){
            if("3".equals(AppState.platformType)){
                holder.goImg.setImageDrawable(drawableChipYjj);
            }else {
                holder.goImg.setImageDrawable(drawableChipJjz);
            }
            holder.personImg.setVisibility(View.VISIBLE);
        }
        // The avatar is chosen by whether the name contains "女士"; a null name throws here.
        if(list.get(position).getRealName().contains("女士")){
            // Unlike the chips, the avatar drawable is fetched from resources on every bind.
            holder.usernameImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.women));
        }else{
            holder.usernameImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.man));
        }
        return v;
    }

    /**
     * One instance per inflated row, attached with setTag and read back when ListView offers the
     * row for reuse.
     */
    public class ClapYourHandsViewHolder {
        private TextView usernameText;//名字
        private TextView pricesText;
        private TextView paymentText;
        private TextView generationText;
        private TextView residualTimeText;
        private ImageView usernameImg;
        private ImageView personImg;
        private ImageView goImg;
        private TextView addTimeText;
        private TextView tagText;//标签
        private ProgressBar progressBar;//进度条
    }

}
