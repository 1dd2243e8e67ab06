/*
 * Binds a mixed list of coupon records to list rows, one row per element, with a different look
 * for unused, used and expired coupons. getItemViewType sorts each element by its model class.
 * getView inflates or recycles a row, caches its child views in a ViewHolder tag, and then fills
 * amount, threshold, validity dates, background, scope text and a note from the coupon's type and
 * suit-type codes. Only an unused coupon can show the action button, and its click handler opens a
 * screen or a picker based on those same codes. toggleExplain expands or collapses the scope text
 * of a tapped row and collapses the row expanded before it, using the position stored in each
 * holder.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.MyCouponActivity;
import com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivity;
import com.teldevia.renrendaipai.model.MyCouponListModel;
import com.teldevia.renrendaipai.utils.AppState;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CouponListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Reassigned on every getView call to the holder of the row being bound; the click listener
     * never reads it, so later binds do not change what an earlier row's button does.
     */
    private ViewHolder holder = null;
    /**
     * The caller's own list, not a copy; getView and the click handler both read it by position,
     * so the caller must call notifyDataSetChanged after changing it.
     */
    private ArrayList<Object> data;
    /**
     * Pattern "0" keeps no fraction digits and rounds half-even: "12.6" gives "13", "12.5" gives
     * "12", "13.5" gives "14", "99.00" gives "99".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0");
    private static final int TYPE_UNUSED = 0;
    private static final int TYPE_USED = 1;
    private static final int TYPE_EXPIRED = 2;
    /**
     * Scratch values overwritten by each getView call; the note text chosen after the switch reads
     * the couponType set by the case that just ran.
     */
    private String suitType;
    private String couponType;
    private String suitable;
    private View lastView;//上一次点击view
    /**
     * Position the lastView row had when it was toggled; it starts at 0 and is compared with the
     * holder's current position to tell whether that view was recycled for another row.
     */
    private int lastPosition;
    private int lastVisibility=0;

    /**
     * The context inflates rows, loads drawables and starts activities, and for suit types "2" and
     * "3" the click handler casts it to MyCouponActivity.
     */
    public CouponListAdapter(ArrayList<Object> data, Context context) {
        this.context = context;
        this.data = data;
    }

    /**
     * 控制说明view 显示隐藏
     *
     * @param convertView
     */
    public void toggleExplain(View convertView, int position) {
        // On the first call nothing has been expanded yet, so only the tapped row is toggled.
        if (lastView != null) {
            // Tapping the same row again skips this block and lets the switch below collapse it.
            if (lastPosition != position) {
                ViewHolder hold = (ViewHolder) lastView.getTag();
                // The stored view may since have been rebound to another row; for example, row 2
                // is tapped, then its view scrolls and is bound to row 9, so holder.position is 9,
                // not 2, and that row is left alone.
                if (hold.position == lastPosition && hold.explainText.getVisibility() == View.VISIBLE) {
                    hold.explainText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(hold.explainText, View.GONE);
                    lastVisibility=View.GONE;
                }
            }
        }
        // Recorded before the toggle so the next call can find and collapse this row.
        this.lastPosition=position;
        lastView = convertView;
        ViewHolder holder = (ViewHolder) convertView.getTag();
        int visibility = holder.explainText.getVisibility();
        // Only VISIBLE and GONE are handled; a view that is INVISIBLE is left as it is. Two taps
        // on the same row go GONE, VISIBLE, GONE.
        switch (visibility) {
            case View.VISIBLE:
                holder.explainText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.explainText, View.GONE);
                lastVisibility=View.GONE;
                break;
            case View.GONE:
                holder.explainText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.explainText, View.VISIBLE);
                lastVisibility=View.VISIBLE;
                break;

        }
    }

    @Override
    public int getCount() {
        // One row per list element, with no header or footer rows.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks does not matter because the three model classes are distinct.
        // Any other element also maps to TYPE_UNUSED, and getView then casts it to noUselist.
        if (data.get(position) instanceof MyCouponListModel.data.noUselist) {
            return TYPE_UNUSED;
        } else if (data.get(position) instanceof MyCouponListModel.data.hasUselist) {
            return TYPE_USED;
        } else if (data.get(position) instanceof MyCouponListModel.data.outTimeUselist) {
            return TYPE_EXPIRED;
        }
        return TYPE_UNUSED;
    }

    @Override
    public int getViewTypeCount() {
        // The list view needs every value from getItemViewType to fall in 0 up to this count minus
        // one, so this must be 3 to cover TYPE_UNUSED, TYPE_USED and TYPE_EXPIRED.
        return 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The type is read first because the switch below casts the element to the model class
        // that this type stands for.
        int type = getItemViewType(position);
        // Views are looked up only once, when a row is inflated. Recycled rows come back with
        // their holder in the tag and are rebound, so every visibility set below must be set on
        // each bind, or a value left by an earlier row would remain.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mycoupon_list_item, null);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.mycoupon_layout);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.mycoupon_item_layout);
            holder.stateImage = (ImageView) convertView.findViewById(R.id.mycoupon_item_img_state);
            holder.actionButton = (TextView) convertView.findViewById(R.id.mycoupon_item_btn);
            holder.suitTypeText = (TextView) convertView.findViewById(R.id.mycoupon_item_suittype);
            holder.moneyText = (TextView) convertView.findViewById(R.id.mycouon_item_money);
            holder.thresholdText = (TextView) convertView.findViewById(R.id.mycoupon_item_usemoney);
            holder.timeText = (TextView) convertView.findViewById(R.id.mycoupon_item_time);
            holder.explainText = (TextView) convertView.findViewById(R.id.mycoupon_item_explain);
            holder.msgText = (TextView) convertView.findViewById(R.id.mycoupon_item_msg);
            holder.moneyUnitText = (TextView) convertView.findViewById(R.id.txt_y);
            holder.discountUnitText = (TextView) convertView.findViewById(R.id.txt_z);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder is updated on every bind so toggleExplain can tell which row a recycled view
        // now shows.
        holder.position = position;
        Object obj = data.get(position);
        switch (type) {
            case TYPE_UNUSED:
                // Unused coupon: no status stamp, and the action button starts visible; the
                // coupon-type checks below may hide it again.
                MyCouponListModel.data.noUselist noUseObj = (MyCouponListModel.data.noUselist) obj;
                suitType = noUseObj.getCoupon().getSuitType();
                couponType = noUseObj.getCoupon().getType();
                suitable = noUseObj.getSuitable();
                holder.stateImage.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.actionButton, View.VISIBLE);
                // Type "3" shows the discount string as given, with the discount unit label in
                // place of the money unit; every other type shows a formatted amount with the
                // money unit.
                if ("3".equals(couponType)) {
                    holder.moneyText.setText(noUseObj.getCoupon().getDiscount());
                    holder.moneyUnitText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.moneyUnitText, View.GONE);
                    holder.discountUnitText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.discountUnitText, View.VISIBLE);
                } else {
                    // An empty amount clears moneyText, so a recycled view does not keep the
                    // previous value. A non-numeric amount makes Double.valueOf throw.
                    if (!TextUtils.isEmpty(noUseObj.getCoupon().getAmount()))
                        holder.moneyText.setText(decimalFormat.format(Double.valueOf(noUseObj.getCoupon().getAmount())));
                    else
                        holder.moneyText.setText("");
                    holder.moneyUnitText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.moneyUnitText, View.VISIBLE);
                    holder.discountUnitText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.discountUnitText, View.GONE);
                }
                if (!"3".equals(couponType) && !TextUtils.isEmpty(noUseObj.getCoupon().getAmount()))
                    holder.moneyText.setText(decimalFormat.format(Double.valueOf(noUseObj.getCoupon().getAmount())));
                // Only the exact strings "0" and "0.00" count as no threshold; "0.0" goes to the
                // else branch and shows "满0元可用", and "150.5" shows "满150元可用". A null or
                // non-numeric threshold makes Double.valueOf throw.
                if ("0".equals(noUseObj.getCoupon().getThreshold()) || "0.00".equals(noUseObj.getCoupon().getThreshold()))
                    holder.thresholdText.setText("无门槛");
                else
                    holder.thresholdText.setText("满" + decimalFormat.format(Double.valueOf(noUseObj.getCoupon().getThreshold())) + "元可用");
                // Start and end dates are joined as given; a null date is printed as "null" by
                // string concatenation.
                holder.timeText.setText("有效期:" + noUseObj.getStartDate() + "～" + noUseObj.getEndDate());
                //设置卡券背景色
                if ("1".equals(couponType)) {
                    // The button is shown only when suitable is exactly "0" and the suit type is
                    // not "4"; a suitable value of null, "" or "1" hides it.
                    if (TextUtils.isEmpty(suitable) || !"0".equals(suitable) || "4".equals(suitType)) {
                        holder.actionButton.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.actionButton, View.GONE);
                    } else {
                        holder.actionButton.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.actionButton, View.VISIBLE);
                    }
                    // Suit type "4" gets its own background whatever the coupon type; other suit
                    // types get the background for this coupon type.
                    if ("4".equals(suitType))
                        holder.rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.chewu_red));
                    else
                        holder.rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.dixian_red));
                } else if ("3".equals(couponType)) {
                    if (TextUtils.isEmpty(suitable) || !"0".equals(suitable) || "4".equals(suitType)) {
                        holder.actionButton.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.actionButton, View.GONE);
                    } else {
                        holder.actionButton.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.actionButton, View.VISIBLE);
                    }
                    if ("4".equals(suitType))
                        holder.rootLayout.setBackground(context.getResources().getDrawable(R.mipmap.chewu_red));
                    else
                        holder.rootLayout.setBackground(context.getResources().getDrawable(R.mipmap.zhekou_red));
                } else {
                    // Any coupon type other than "1" and "3" gets this background, and its action
                    // button keeps the VISIBLE state set at the top of this case.
                    holder.rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.peifu_red));
                }
                //1全平台2仅限团队使用3仅限套餐使用4仅限车务使用
                if ("1".equals(suitType)) {
                    // A platform-wide coupon has no scope list, so the explain text is hidden.
                    holder.explainText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.explainText, View.GONE);
                    holder.suitTypeText.setText("全平台");
                } else if ("2".equals(suitType)) {
                    holder.explainText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.explainText, View.VISIBLE);
                    holder.suitTypeText.setText("仅限部分团队使用");
                    // The loop joins names with commas and puts none after the last one: agents
                    // "A", "B", "C" give "仅限:A,B,C". An empty list gives "仅限:", and a null list
                    // throws.
                    StringBuffer agent = new StringBuffer();
                    for (int i = 0; i < noUseObj.getCoupon().getAgents().size(); i++) {
                        if (i == noUseObj.getCoupon().getAgents().size() - 1) {
                            agent.append(noUseObj.getCoupon().getAgents().get(i).getAgentName());
                        } else {
                            agent.append(noUseObj.getCoupon().getAgents().get(i).getAgentName() + ",");
                        }
                    }
                    holder.explainText.setText("仅限:" + agent.toString());
                } else if ("3".equals(suitType)) {
                    holder.explainText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.explainText, View.VISIBLE);
                    holder.suitTypeText.setText("仅限部分套餐使用");
                    StringBuffer package1 = new StringBuffer();
                    for (int i = 0; i < noUseObj.getCoupon().getPackages().size(); i++) {
                        if (i == noUseObj.getCoupon().getPackages().size() - 1) {
                            package1.append(noUseObj.getCoupon().getPackages().get(i).getPackageName());
                        } else {
                            package1.append(noUseObj.getCoupon().getPackages().get(i).getPackageName() + ",");
                        }
                    }
                    holder.explainText.setText("仅限:" + package1.toString());
                } else if ("4".equals(suitType)) {
                    holder.explainText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.explainText, View.VISIBLE);
                    holder.suitTypeText.setText("仅限部分车务使用");
                    StringBuffer carServer = new StringBuffer();
                    // These elements are appended directly, so their toString text is what the row
                    // shows.
                    for (int i = 0; i < noUseObj.getCoupon().getCarServerTypeSList().size(); i++) {
                        if (i == noUseObj.getCoupon().getCarServerTypeSList().size() - 1) {
                            carServer.append(noUseObj.getCoupon().getCarServerTypeSList().get(i));
                        } else {
                            carServer.append(noUseObj.getCoupon().getCarServerTypeSList().get(i) + ",");
                        }
                    }
                    holder.explainText.setText("仅限:" + carServer.toString());
                }
                break;
            // Used coupon: the stamp is shown and the button hidden, so a row recycled from an
            // unused coupon does not keep a clickable button.
            case TYPE_USED:
                MyCouponListModel.data.hasUselist hasUseObj = (MyCouponListModel.data.hasUselist) obj;
                suitType = hasUseObj.getCoupon().getSuitType();
                couponType = hasUseObj.getCoupon().getType();
                holder.stateImage.setVisibility(View.VISIBLE);
                holder.actionButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.actionButton, View.GONE);
                // The stamp drawable is set on every bind because a recycled row may hold the
                // other state's stamp.
                holder.stateImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.coupon_nouse));
                if ("3".equals(couponType)) {
                    holder.moneyText.setText(hasUseObj.getCoupon().getDiscount());
                    holder.moneyUnitText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.moneyUnitText, View.GONE);
                    holder.discountUnitText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.discountUnitText, View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(hasUseObj.getCoupon().getAmount()))
                        holder.moneyText.setText(decimalFormat.format(Double.valueOf(hasUseObj.getCoupon().getAmount())));
                    else
                        holder.moneyText.setText("");
                    holder.moneyUnitText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.moneyUnitText, View.VISIBLE);
                    holder.discountUnitText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.discountUnitText, View.GONE);
                }
                if (!"3".equals(couponType) && !TextUtils.isEmpty(hasUseObj.getCoupon().getAmount()))
                    holder.moneyText.setText(decimalFormat.format(Double.valueOf(hasUseObj.getCoupon().getAmount())));
                if ("0".equals(hasUseObj.getCoupon().getThreshold()) || "0.00".equals(hasUseObj.getCoupon().getThreshold()))
                    holder.thresholdText.setText("无门槛");
                else
                    holder.thresholdText.setText("满" + decimalFormat.format(Double.valueOf(hasUseObj.getCoupon().getThreshold())) + "元可用");
                holder.timeText.setText("有效期:" + hasUseObj.getStartDate() + "～" + hasUseObj.getEndDate());
                //设置卡券背景色
                if ("1".equals(couponType)) {
                    if ("4".equals(suitType))
                        holder.rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.chewu_hui));
                    else
                        holder.rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.dixian_hui));
                } else if ("3".equals(couponType)) {
                    if ("4".equals(suitType))
                        holder.rootLayout.setBackground(context.getResources().getDrawable(R.mipmap.chewu_hui));
                    else
                        holder.rootLayout.setBackground(context.getResources().getDrawable(R.mipmap.zhekou_hui));
                } else {
                    holder.rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.peifu_hui));
                }
                //1全平台2仅限团队使用3仅限套餐使用4仅限车务使用
                if ("1".equals(suitType)) {
                    holder.explainText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.explainText, View.GONE);
                    holder.suitTypeText.setText("全平台");
                } else if ("2".equals(suitType)) {
                    holder.explainText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.explainText, View.VISIBLE);
                    holder.suitTypeText.setText("仅限部分团队使用");
                    StringBuffer agent = new StringBuffer();
                    for (int i = 0; i < hasUseObj.getCoupon().getAgents().size(); i++) {
                        if (i == hasUseObj.getCoupon().getAgents().size() - 1) {
                            agent.append(hasUseObj.getCoupon().getAgents().get(i).getAgentName());
                        } else {
                            agent.append(hasUseObj.getCoupon().getAgents().get(i).getAgentName() + ",");
                        }
                    }
                    holder.explainText.setText("仅限:" + agent.toString());
                } else if ("3".equals(suitType)) {
                    holder.explainText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.explainText, View.VISIBLE);
                    holder.suitTypeText.setText("仅限部分套餐使用");
                    StringBuffer package1 = new StringBuffer();
                    for (int i = 0; i < hasUseObj.getCoupon().getPackages().size(); i++) {
                        if (i == hasUseObj.getCoupon().getPackages().size() - 1) {
                            package1.append(hasUseObj.getCoupon().getPackages().get(i).getPackageName());
                        } else {
                            package1.append(hasUseObj.getCoupon().getPackages().get(i).getPackageName() + ",");
                        }
                    }
                    holder.explainText.setText("仅限:" + package1.toString());
                } else if ("4".equals(suitType)) {
                    holder.explainText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.explainText, View.VISIBLE);
                    holder.suitTypeText.setText("仅限部分车务使用");
                    StringBuffer carServer = new StringBuffer();
                    for (int i = 0; i < hasUseObj.getCoupon().getCarServerTypeSList().size(); i++) {
                        if (i == hasUseObj.getCoupon().getCarServerTypeSList().size() - 1) {
                            carServer.append(hasUseObj.getCoupon().getCarServerTypeSList().get(i));
                        } else {
                            carServer.append(hasUseObj.getCoupon().getCarServerTypeSList().get(i) + ",");
                        }
                    }
                    holder.explainText.setText("仅限:" + carServer.toString());
                }
                break;
            // Expired coupon: handled the same way as a used one, but with a different stamp
            // image.
            case TYPE_EXPIRED:
                MyCouponListModel.data.outTimeUselist expiredObj = (MyCouponListModel.data.outTimeUselist) obj;
                suitType = expiredObj.getCoupon().getSuitType();
                couponType = expiredObj.getCoupon().getType();
                holder.stateImage.setVisibility(View.VISIBLE);
                holder.actionButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.actionButton, View.GONE);
                holder.stateImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.coupon_timeout));
                if ("3".equals(couponType)) {
                    holder.moneyText.setText(expiredObj.getCoupon().getDiscount());
                    holder.moneyUnitText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.moneyUnitText, View.GONE);
                    holder.discountUnitText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.discountUnitText, View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(expiredObj.getCoupon().getAmount()))
                        holder.moneyText.setText(decimalFormat.format(Double.valueOf(expiredObj.getCoupon().getAmount())));
                    else
                        holder.moneyText.setText("");
                    holder.moneyUnitText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.moneyUnitText, View.VISIBLE);
                    holder.discountUnitText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.discountUnitText, View.GONE);
                }
                if (!"3".equals(couponType) && !TextUtils.isEmpty(expiredObj.getCoupon().getAmount()))
                    holder.moneyText.setText(decimalFormat.format(Double.valueOf(expiredObj.getCoupon().getAmount())));
                if ("0".equals(expiredObj.getCoupon().getThreshold()) || "0.00".equals(expiredObj.getCoupon().getThreshold()))
                    holder.thresholdText.setText("无门槛");
                else
                    holder.thresholdText.setText("满" + decimalFormat.format(Double.valueOf(expiredObj.getCoupon().getThreshold())) + "元可用");
                holder.timeText.setText("有效期:" + expiredObj.getStartDate() + "～" + expiredObj.getEndDate());
                //设置卡券背景色
                if ("1".equals(couponType)) {
                    if ("4".equals(suitType))
                        holder.rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.chewu_hui));
                    else
                        holder.rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.dixian_hui));
                } else if ("3".equals(couponType)) {
                    if ("4".equals(suitType))
                        holder.rootLayout.setBackground(context.getResources().getDrawable(R.mipmap.chewu_hui));
                    else
                        holder.rootLayout.setBackground(context.getResources().getDrawable(R.mipmap.zhekou_hui));
                } else {
                    holder.rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.peifu_hui));
                }
                //1全平台2仅限团队使用3仅限套餐使用4仅限车务使用
                if ("1".equals(suitType)) {
                    holder.explainText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.explainText, View.GONE);
                    holder.suitTypeText.setText("全平台");
                } else if ("2".equals(suitType)) {
                    holder.explainText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.explainText, View.VISIBLE);
                    holder.suitTypeText.setText("仅限部分团队使用");
                    StringBuffer agent = new StringBuffer();
                    for (int i = 0; i < expiredObj.getCoupon().getAgents().size(); i++) {
                        if (i == expiredObj.getCoupon().getAgents().size() - 1) {
                            agent.append(expiredObj.getCoupon().getAgents().get(i).getAgentName());
                        } else {
                            agent.append(expiredObj.getCoupon().getAgents().get(i).getAgentName() + ",");
                        }
                    }
                    holder.explainText.setText("仅限:" + agent.toString());
                } else if ("3".equals(suitType)) {
                    holder.explainText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.explainText, View.VISIBLE);
                    holder.suitTypeText.setText("仅限部分套餐使用");
                    StringBuffer package1 = new StringBuffer();
                    for (int i = 0; i < expiredObj.getCoupon().getPackages().size(); i++) {
                        if (i == expiredObj.getCoupon().getPackages().size() - 1) {
                            package1.append(expiredObj.getCoupon().getPackages().get(i).getPackageName());
                        } else {
                            package1.append(expiredObj.getCoupon().getPackages().get(i).getPackageName() + ",");
                        }
                    }
                    holder.explainText.setText("仅限:" + package1.toString());
                } else if ("4".equals(suitType)) {
                    holder.explainText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.explainText, View.VISIBLE);
                    holder.suitTypeText.setText("仅限部分车务使用");
                    StringBuffer carServer = new StringBuffer();
                    for (int i = 0; i < expiredObj.getCoupon().getCarServerTypeSList().size(); i++) {
                        if (i == expiredObj.getCoupon().getCarServerTypeSList().size() - 1) {
                            carServer.append(expiredObj.getCoupon().getCarServerTypeSList().get(i));
                        } else {
                            carServer.append(expiredObj.getCoupon().getCarServerTypeSList().get(i) + ",");
                        }
                    }
                    holder.explainText.setText("仅限:" + carServer.toString());
                }
                break;
            default:
                break;
        }
        // The note text depends only on the coupon type: "1" and "3" each have their own text, and
        // any other type gets the third text.
        if ("1".equals(couponType)) {
            holder.msgText.setText("拍中付款时，可作为现金使用");
        } else if ("3".equals(couponType)) {
            holder.msgText.setText("拍中付款时，可打折");
        } else {
            holder.msgText.setText("套餐下单时使用,每月可额外获得赔付");
        }
        // A new listener is set on every bind and replaces the old one, so the position it holds
        // is always the one this row now shows.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The cast holds because only the unused case leaves the button visible; used and
                // expired rows hide it.
                MyCouponListModel.data.noUselist coupon = (MyCouponListModel.data.noUselist) data.get(position);
                String type = coupon.getCoupon().getSuitType();
                // Coupon type "1" always opens MyNeedNewActivity, whatever its suit type.
                if ("1".equals(coupon.getCoupon().getType())) {
                    Intent intent = new Intent(context, MyNeedNewActivity.class);
                    context.startActivity(intent);
                } else {
                    // The AppState tab fields are set before the activity starts so MainActivity
                    // can read them. Suit type "2" or "3" opens a picker on the hosting
                    // MyCouponActivity, and suit type "4" or any other value does nothing.
                    if ("1".equals(type)) {
                        Intent intent = new Intent(context, MainActivity.class);
                        AppState.mainTab = 2;
                        AppState.productSubTab = 1;
                        context.startActivity(intent);
                    } else if ("2".equals(type)) {
                        ((MyCouponActivity) context).showAgents(position);
                    } else if ("3".equals(type)) {
                        ((MyCouponActivity) context).showPackages(position);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the child views of one inflated row in its tag so rebinding does not have to look
     * them up again.
     */
    public class ViewHolder {
        private RelativeLayout rootLayout;
        private RelativeLayout itemLayout;
        private ImageView stateImage;
        private TextView actionButton;
        private TextView suitTypeText;
        private TextView moneyText;
        private TextView thresholdText;
        private TextView timeText;
        private TextView explainText;
        private TextView msgText;
        private TextView moneyUnitText;
        private TextView discountUnitText;
        /**
         * The list position this view was last bound to, set in getView and read by toggleExplain.
         */
        private int position;
    }
}
