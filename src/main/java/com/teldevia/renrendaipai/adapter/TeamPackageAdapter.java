/*
 * Lists a team's packages, each row showing name, intro, total and per-use price and an order
 * button that opens TeamOrderConfirmationNewActivity with the package's agentId, packageId and
 * amount. getView binds a row and then calls updateBuyButton, which decides from
 * residueReceivingQuantity, the package type and the remaining activity times whether the button
 * orders or shows sold out. residueReceivingQuantity is set from outside through
 * setResidueReceivingQuantity, which redraws the list so every button is re-evaluated.
 * updateBuyButton works on the holder field that getView has just set, so it acts on whichever row
 * was bound last. Only the first row shows the title layout, and each position plays the scale
 * animation the first time it is shown.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.model.TeamPackageListModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeamPackageAdapter extends BaseAdapter {
    private Context context;
    private int selectedPosition = 0;
    private TeamPackageViewHolder holder;
    private String agentId = null;
    private String packageId = null;
    private ArrayList<TeamPackageListModel.data> packages;
    private String packageAmount = null;
    private String compensateAmount = null;
    private String fee = null;
    private String residueReceivingQuantity;//剩余接单数量
    private String packageType;//套餐类型
    private String residueActivityTimes;//取套餐里决定是否售罄
    /**
     * At most two fraction digits and no trailing zeros: "99.90" displays as "99.9", "100" as
     * "100".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.##");
    private Animation scaleAnimation;
    /**
     * Absent or true means the position has not animated yet; false means it already has.
     */
    private Map<Integer, Boolean> checkedPositions;//记录动画动作执行位置

    public TeamPackageAdapter(Context context, ArrayList<TeamPackageListModel.data> packages) {
        // The caller's context is kept as is, and the click handler starts an activity with it
        // without FLAG_ACTIVITY_NEW_TASK, so it needs to be an Activity context.
        this.context = context;
        this.packages = packages;
        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_0_1);
        checkedPositions = new HashMap<Integer,Boolean>();
    }
    public void updateBuyButton(int position){
        try{
            packageType = packages.get(position).getPackageType();
            residueActivityTimes = packages.get(position).getResidueActivityTimes();
            // Ordering is allowed when the quantity is above 0 and either the type is not 2 or
            // activity times remain: quantity "5", type "2", times "0" shows sold out, while
            // quantity "5", type "1" shows the order button.
            if(Integer.valueOf(residueReceivingQuantity)>0 && (Integer.valueOf(packageType)!=2 || Integer.valueOf(residueActivityTimes)>0)){
                holder.buyButton.setText("下单");
                holder.buyButton.setBackgroundResource(R.drawable.login_button_yellow_style);
                holder.buyButton.setEnabled(true);
            }else {
                holder.buyButton.setText("套餐售罄");
                holder.buyButton.setBackgroundResource(R.drawable.login_button_style_false);
                holder.buyButton.setEnabled(false);
            }
        }catch (Exception e){
            holder.buyButton.setText("下单");
            holder.buyButton.setBackgroundResource(R.drawable.login_button_yellow_style);
            holder.buyButton.setEnabled(true);
        }
    }
    public void setResidueReceivingQuantity(String residueReceivingQuantity){
        // One quantity applies to every package; notifyDataSetChanged rebinds the visible rows so
        // each button is re-evaluated with it.
        this.residueReceivingQuantity = residueReceivingQuantity;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return packages != null ? packages.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return packages != null ? packages.get(i) : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View v, ViewGroup arrg2) {
        selectedPosition = position;
        if (v == null) {
            holder = new TeamPackageViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.teampackage_list_item, null);
            holder.layout = (LinearLayout) v.findViewById(R.id.team_item_title);
            holder.nameText = (TextView) v.findViewById(R.id.team_item_name);
            holder.introText = (TextView) v.findViewById(R.id.team_item_introduc);
            holder.allMoneyText = (TextView) v.findViewById(R.id.team_item_allmoney);
            holder.onceMoneyText = (TextView) v.findViewById(R.id.team_item_oncemoney);
            holder.buyButton = (Button) v.findViewById(R.id.team_item_buy);
            v.setTag(holder);
        } else {
            holder = (TeamPackageViewHolder) v.getTag();
        }
        // The first bind of a position has no entry, so it animates and is marked false; later
        // binds skip it.
        if (checkedPositions.get(position) == null || checkedPositions.get(position)){
            v.startAnimation(scaleAnimation);
            checkedPositions.put(position,false);
        }
        packageAmount = packages.get(position).getPackageAmount();
        compensateAmount = packages.get(position).getCompensateAmount();
        fee = packages.get(position).getFee();
        // The else branch hides the title again on reused views that were first bound at position
        // 0.
        if(position==0){
            holder.layout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.layout, View.VISIBLE);
        }else {
            holder.layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.layout, View.GONE);
        }
        holder.nameText.setText(packages.get(position).getPackageName());
        holder.introText.setText(packages.get(position).getPackageIntro());
        // A null or empty amount shows the fixed text "0.00元" without going through priceFormat.
        if(packageAmount==null || "".equals(packageAmount)){
            holder.allMoneyText.setText("0.00元");
        }else {
            holder.allMoneyText.setText(priceFormat.format(Double.valueOf(packageAmount)) + "元");
        }
        if(compensateAmount==null || "".equals(compensateAmount)){
            holder.onceMoneyText.setText("0.00元");
        }else {
            // A per-use amount of "12.5" displays as "12.5元/次".
            holder.onceMoneyText.setText(priceFormat.format(Double.valueOf(compensateAmount)) + "元/次");
        }
        // Runs after holder points at this row, since updateBuyButton changes holder.buyButton.
        updateBuyButton(position);

        // A new listener replaces the old one on every bind, and the final position it captures
        // makes a click act on the package this row shows now.
        holder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Package values are read from packages when the click happens, not when the row
                // was bound.
                packageId = packages.get(position).getPackageId();
                String agentId=packages.get(position).getAgentId();
                String orderAmount=packages.get(position).getPackageAmount();

                Intent intent = new Intent(context, TeamOrderConfirmationNewActivity.class);
                intent.putExtra("agentId",agentId);
                intent.putExtra("packageId", packageId);
                intent.putExtra("orderAmount", orderAmount);
                context.startActivity(intent);
            }
        });
        return v;
    }

    /**
     * One instance per inflated row, kept as the view's tag.
     */
    public static class TeamPackageViewHolder {
        private LinearLayout layout;
        private TextView nameText;//标题
        private TextView introText;//内容
        private TextView allMoneyText;
        private TextView onceMoneyText;
        private Button buyButton;
    }
}
