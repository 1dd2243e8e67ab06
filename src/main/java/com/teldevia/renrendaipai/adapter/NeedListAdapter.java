/*
 * Binds a list of "my need" orders to rows for an Android ListView, using two row layouts. Rows
 * with no six-discount amount get a full order card, and the rest get a discount banner. getView
 * inflates or recycles a row, caches its child views in a holder stored as the view's tag, then
 * fills the row from the matching MyNeedListModel.data entry. It fills texts and colours from the
 * order's status codes and sets which buttons show. It then rewires every click listener for that
 * position, either to start another activity or to call the OrderActionListener. A one-shot
 * ten-second countdown hides the evaluate tip and refreshes the list when it ends.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.MyNeedOrderDetailActivity;
import com.teldevia.renrendaipai.activity.OrderDetailActivity;
import com.teldevia.renrendaipai.activity.TeamPackageActivity;
import com.teldevia.renrendaipai.activity.UserEvaluateActivity;
import com.teldevia.renrendaipai.activity.myneed.OrderActionListener;
import com.teldevia.renrendaipai.model.MyNeedListModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ColorTagFormatter;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Each call to getView overwrites the shared fields below (current position, agent id, bid number,
 * the last-bound holders), so they only describe the row being bound at that moment. The order's
 * own data always stays in dataList.
 */
public class NeedListAdapter extends BaseAdapter {
    /**
     * Backing list owned by the caller and read directly on every bind; a null list yields a count
     * of zero.
     */
    private ArrayList<MyNeedListModel.data> dataList;
    /**
     * Set to the position at the start of getView and read later in that same call, so during a
     * bind it always equals position.
     */
    private int currentPosition;
    private String agentId = null;
    private String agentName = null;
    private String bidNumber = null;
    /**
     * Row type codes returned by getItemViewType; only the first two are ever returned, matching
     * getViewTypeCount of 2.
     */
    private static final int VIEW_TYPE_NEED = 0;
    private static final int VIEW_TYPE_DISCOUNT = 1;
    private static final int VIEW_TYPE_EXTRA = 2;
    private Context context;
    private Animation scaleAnimation;
    /**
     * Maps row position to whether the send-need button was shown on its last bind; entries are
     * overwritten each time that row is bound.
     */
    private Map<Integer, Boolean> enabledMap;
    private Map<Integer, Boolean> stateMap;
    private OrderActionListener listener;
    /**
     * Holder of the row currently being bound, reassigned on each getView; click listeners capture
     * position, not these fields.
     */
    private NeedItemHolder needHolder = null;
    private ImageItemHolder imageHolder = null;
    /**
     * Pattern "0" prints no decimals, and DecimalFormat rounds half-even by default, so 12.5 shows
     * as "12" and 13.5 as "14".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0");
    /**
     * Starts true and is only ever set false by the countdown's onFinish, so the evaluate tip can
     * show during at most one countdown per adapter.
     */
    private boolean tipsVisible = true;
    /**
     * -1 means no row has claimed the tip yet; once a row shows it, only that position may show it
     * again.
     */
    private int tipsPosition = -1;
    private TipsCountdownTimer tipsCountdown;

    public NeedListAdapter(ArrayList<MyNeedListModel.data> dataList, Context context, OrderActionListener l) {
        this.dataList = dataList;
        this.context = context;
        this.listener = l;
        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_0_1);
        stateMap = new HashMap<>();
        enabledMap = new HashMap<>();
        // Runs for 10000 ms with 1000 ms ticks; onTick does nothing, so only onFinish matters.
        tipsCountdown = new TipsCountdownTimer(10000, 1000);
    }

    /**
     * Drops the listener reference; afterwards the end-bid, renew-bid and show buttons do nothing,
     * because their click handlers check for null.
     */
    public void clearListener() {
        this.listener = null;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never calls getView for it.
        if(dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if(dataList != null) {
            return dataList.get(i);
        }
        // When the list is null this returns the boxed integer 0 rather than a model entry.
        return 0;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recorded first so the pay-status checks further down can read
        // dataList.get(currentPosition) for this same row.
        currentPosition = position;
        int viewType = getItemViewType(position);
        View rowView = convertView;

        // Inflate only when no recycled view is passed in; a recycled view of this type already
        // carries its holder in its tag. This relies on getItemViewType matching the layout the
        // ListView recycles.
        if (viewType == VIEW_TYPE_NEED) {
            if (rowView == null) {
                needHolder = new NeedItemHolder();
                // Inflated with a null parent, so layout params in the row's root XML are not
                // applied from the list.
                rowView = LayoutInflater.from(context).inflate(R.layout.myneed_list_item, null);
                needHolder.itemTipsText = (TextView) rowView.findViewById(R.id.myneed_item_tips);
                needHolder.bidNumberText = (TextView) rowView.findViewById(R.id.myneed_item_bindnumber);
                needHolder.priceText = (TextView) rowView.findViewById(R.id.myneed_list_item_prices);
                needHolder.paymentText = (TextView) rowView.findViewById(R.id.myneed_list_item_payment);
                needHolder.generationText = (TextView) rowView.findViewById(R.id.myneed_list_item_generation);
                needHolder.stateText = (TextView) rowView.findViewById(R.id.myneed_list_item_state);
                needHolder.residualTimeText = (TextView) rowView.findViewById(R.id.myneed_list_item_residual_time);
                needHolder.agentNameText = (TextView) rowView.findViewById(R.id.myneed_agent_name);
                needHolder.monthText = (TextView) rowView.findViewById(R.id.myneed_list_item_month);
                needHolder.payButton = (Button) rowView.findViewById(R.id.btn_item_paymoney);
                needHolder.teamMessageButton = (Button) rowView.findViewById(R.id.btn_item_teammessage);
                needHolder.endOfBidButton = (Button) rowView.findViewById(R.id.btn_item_endofbid);
                needHolder.contractButton = (Button) rowView.findViewById(R.id.btn_item_contract);
                needHolder.showButton = (Button) rowView.findViewById(R.id.btn_item_show);
                needHolder.sendNeedButton=(Button) rowView.findViewById(R.id.btn_item_sendneed);
                needHolder.appraiseButton=(Button) rowView.findViewById(R.id.btn_item_appraise);
                needHolder.renewBidButton=(Button) rowView.findViewById(R.id.btn_item_renewbid);
                needHolder.agentLayout=(RelativeLayout) rowView.findViewById(R.id.myneed_isshow_agent);
                needHolder.tipsLayout=(RelativeLayout) rowView.findViewById(R.id.lay_myneed_item_tips);
                needHolder.tipsText = (TextView) rowView.findViewById(R.id.txt_tips);
                // Storing the holder in the tag lets a recycled row skip every findViewById on
                // later binds.
                rowView.setTag(needHolder);
            } else {
                needHolder = (NeedItemHolder) rowView.getTag();
            }
        } else {
            if (rowView == null) {
                imageHolder = new ImageItemHolder();
                // Both non-need row types use this banner layout, held by ImageItemHolder.
                rowView = LayoutInflater.from(context).inflate(R.layout.myneed_list_item_1, null);
                imageHolder.amountText = (TextView) rowView.findViewById(R.id.txt_sixDiscountedAmount);
                imageHolder.submitText = (TextView) rowView.findViewById(R.id.txt_submit);
                imageHolder.pictureView = (ImageView) rowView.findViewById(R.id.img_pic);
                rowView.setTag(imageHolder);
            } else {
                imageHolder = (ImageItemHolder) rowView.getTag();
            }
        }

        if (viewType == VIEW_TYPE_DISCOUNT) {
            try {
                // Renders a small currency sign followed by the discount amount in large text
                // through Html.fromHtml. Any exception in this branch, such as a null amount, is
                // swallowed and leaves the row partly filled.
                imageHolder.amountText.setText(Html.fromHtml(" <small>¥</small><big>"+dataList.get(position).getSixDiscountedAmount().toString()+"</big>"));
                // The banner width is IMAGE_MAX_HEIGHT minus 40dp of margin. The height keeps a
                // 500:80 ratio with integer division, e.g. width 1000 gives 160 and width 999
                // gives 159.
                int width = AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dip2px(context, 40.0F);
                int height = width * 80 / 500;
                RequestBuilder glide = Glide.with(context).load(R.mipmap.or_item_yh);
                // override makes Glide decode the image at exactly this size instead of measuring
                // the ImageView.
                glide = (RequestBuilder) glide.override(width,height);
                glide.into(imageHolder.pictureView);
                // An impression is reported on every bind of this row, including rebinds after
                // scrolling or notifyDataSetChanged.
                AnalyticsReporter.reportOrderListSixnoBid("show");
                imageHolder.submitText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsReporter.reportOrderListSixnoBid("click");
                        // Places the order for the entry one position above this banner, so the
                        // banner acts on the order listed just before it.
                        final MyNeedListModel.data data = dataList.get(position - 1);
                        listener.onPlaceOrder(data);
                    }
                });
            }catch (Exception e) {

            }
        } else {
            // Kept in the shared fields only for this bind; the click handlers below reread the
            // values from dataList by position instead.
            agentId=dataList.get(position).getAgentId();
            bidNumber=dataList.get(position).getBidNumber();
            needHolder.agentNameText.setText(dataList.get(position).getAgentName());
            // Hides the whole agent block when the name is null or empty, so a recycled row never
            // keeps another order's agent.
            if(TextUtils.isEmpty(dataList.get(position).getAgentName())){
                needHolder.agentLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.agentLayout, View.GONE);
            }else {
                needHolder.agentLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(needHolder.agentLayout, View.VISIBLE);
            }
            if(TextUtils.isEmpty(dataList.get(position).getPaipaiMonth())){
                needHolder.monthText.setText("-- --");
            }else {
                // The month string goes through ColorTagFormatter before HTML parsing, so colour
                // markup in it is rendered rather than shown as text.
                needHolder.monthText.setText(Html.fromHtml(ColorTagFormatter.formatTags(dataList.get(position).getPaipaiMonth())));
            }
            needHolder.bidNumberText.setText(bidNumber);
            // Demand amount is a numeric string parsed as Double and printed with no decimals plus
            // the yuan suffix.
            needHolder.priceText.setText(priceFormat.format(Double.valueOf(dataList.get(position).getDemandAmount()))+"元");
            String couponAmount = dataList.get(position).getCouponAmount();
            String demandTimes = dataList.get(position).getDemandTimes();
            // With no coupon or no demand count, the payment shown is just the compensate amount.
            // Otherwise the coupon is added: once for package type "3", or once per demand
            // otherwise. E.g. compensate 200, coupon 50 and 3 demands gives 350元, or 250元 when the
            // package type is "3".
            if(TextUtils.isEmpty(couponAmount) || TextUtils.isEmpty(demandTimes)) {
                needHolder.paymentText.setText(priceFormat.format(Double.valueOf(dataList.get(position).getCompensateAmount()))+"元");
            } else {
                String packageType = dataList.get(position).getPackageType();
                // BigDecimal keeps the sum exact; it is only turned into a double for formatting.
                BigDecimal compensateAmount = new BigDecimal(dataList.get(position).getCompensateAmount());
                BigDecimal paidAmount;
                if(packageType.equals("3")){
                    paidAmount=compensateAmount.add(new BigDecimal(couponAmount));
                }else {
                    paidAmount=compensateAmount.add(new BigDecimal(couponAmount).multiply(new BigDecimal(demandTimes)));
                }
                needHolder.paymentText.setText(Html.fromHtml(priceFormat.format(paidAmount.doubleValue())+"元"));
            }
            // Shows the raw demand count with the "times" suffix, even when it is empty.
            needHolder.generationText.setText(dataList.get(position).getDemandTimes()+"次");
            // Sets the raw status code as a fallback label; the chain below replaces it when the
            // code matches a known value.
            needHolder.stateText.setText(dataList.get(position).getDemandStatus());

            // The end time is parsed as a Double and any decimal part is dropped before formatting.
            // Empty or non-positive values show "-- --".
            if(!TextUtils.isEmpty(dataList.get(position).getCompetitiveEndTime())){
                if (Double.valueOf(dataList.get(position).getCompetitiveEndTime())>0){
                    needHolder.residualTimeText.setText(DateUtils.formatRemainingTime(Double.valueOf(dataList.get(position).getCompetitiveEndTime()).longValue()));
                }else {
                    needHolder.residualTimeText.setText("-- --");
                }
            }else {
                needHolder.residualTimeText.setText("-- --");
            }

            // The review tips block shows only for demand status "7", and is hidden otherwise so
            // recycled rows do not keep it.
            if("7".equals(dataList.get(position).getDemandStatus())){
                needHolder.tipsLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(needHolder.tipsLayout, View.VISIBLE);
            }else{
                needHolder.tipsLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.tipsLayout, View.GONE);
            }

            // The evaluate tip needs all three conditions: pay status "1", and display-appraise
            // "1". The emptiness check is already implied by the equality test.
            final boolean paySuccess = "1".equals(dataList.get(position).getPayStatus());
            final boolean appraiseDisplay = !TextUtils.isEmpty(dataList.get(position).getDisplayAppraise());
            final boolean appraiseFlag = "1".equals(dataList.get(position).getDisplayAppraise());

            if(paySuccess && appraiseDisplay && appraiseFlag) {
                // The tip shows while the countdown has not yet finished, and only on the first
                // qualifying row bound or that same row again. start is called on each such bind,
                // and the row's position is recorded so other paid rows keep the tip hidden.
                if(tipsVisible && (tipsPosition < 0 || tipsPosition == position)) {
                    needHolder.tipsText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(needHolder.tipsText, View.VISIBLE);
                    tipsCountdown.start();
                    tipsPosition = position;
                } else {
                    needHolder.tipsText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(needHolder.tipsText, View.GONE);
                }
            } else {
                needHolder.tipsText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.tipsText, View.GONE);
            }

            // The first match wins. Demand status codes 0–8 are checked first. Only if none
            // matches is pay status (0/1/2) used, and only if that also fails is compensate status
            // used. If nothing matches, the raw code set above stays, in whatever colour the
            // recycled view last had. Red marks active states, orange pending ones and grey closed
            // ones.
            if("0".equals(dataList.get(position).getDemandStatus()) || "3".equals(dataList.get(position).getDemandStatus())){
                needHolder.stateText.setText("竞价中");
                needHolder.stateText.setTextColor(Color.parseColor("#e7161c"));
            }else if("1".equals(dataList.get(position).getDemandStatus())){
                needHolder.stateText.setText("代拍中");
                needHolder.stateText.setTextColor(Color.parseColor("#e7161c"));
            }else if("2".equals(dataList.get(position).getDemandStatus())){
                needHolder.stateText.setText("无人接单");
                needHolder.stateText.setTextColor(Color.parseColor("#999999"));
            }else if("4".equals(dataList.get(position).getDemandStatus())){
                needHolder.stateText.setText("未拍中");
                needHolder.stateText.setTextColor(Color.parseColor("#999999"));
            }else if("5".equals(dataList.get(position).getDemandStatus())){
                needHolder.stateText.setText("订单关闭");
                needHolder.stateText.setTextColor(Color.parseColor("#999999"));
            }else if("6".equals(dataList.get(position).getDemandStatus())){
                needHolder.stateText.setText("订单关闭");
                needHolder.stateText.setTextColor(Color.parseColor("#999999"));
            }else if("7".equals(dataList.get(position).getDemandStatus())){
                needHolder.stateText.setText("待审核");
                needHolder.stateText.setTextColor(Color.parseColor("#ff8901"));
            }else if("8".equals(dataList.get(position).getDemandStatus())){
                needHolder.stateText.setText("待接单");
                needHolder.stateText.setTextColor(Color.parseColor("#ff8901"));
            }else if("0".equals(dataList.get(position).getPayStatus())) {
                needHolder.stateText.setText("待付款");
                needHolder.stateText.setTextColor(Color.parseColor("#ff8901"));
            }else if("1".equals(dataList.get(position).getPayStatus())){
                needHolder.stateText.setText("付款成功");
                needHolder.stateText.setTextColor(Color.parseColor("#e7161c"));
            }else if("2".equals(dataList.get(position).getPayStatus())){
                needHolder.stateText.setText("付款失败");
                needHolder.stateText.setTextColor(Color.parseColor("#999999"));
            }else if("0".equals(dataList.get(position).getCompensateStatus())) {
                needHolder.stateText.setText("待付款");
                needHolder.stateText.setTextColor(Color.parseColor("#ff8901"));
            }else if("1".equals(dataList.get(position).getCompensateStatus())){
                needHolder.stateText.setText("付款成功");
                needHolder.stateText.setTextColor(Color.parseColor("#e7161c"));
            }else if("2".equals(dataList.get(position).getCompensateStatus())){
                needHolder.stateText.setText("付款失败");
                needHolder.stateText.setTextColor(Color.parseColor("#999999"));
            }

            // The first visibility pass is driven by demand status alone. The pay-status block
            // that follows overrides the pay, show and end-bid buttons, so the order of these
            // blocks decides the final state.
            if("1".equals(dataList.get(position).getDemandStatus())){
                needHolder.payButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.payButton, View.GONE);
                needHolder.endOfBidButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.endOfBidButton, View.GONE);
                needHolder.showButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.showButton, View.GONE);
            }else if("3".equals(dataList.get(position).getDemandStatus()) || "0".equals(dataList.get(position).getDemandStatus())){
                needHolder.endOfBidButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(needHolder.endOfBidButton, View.VISIBLE);
                needHolder.payButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.payButton, View.GONE);
                needHolder.showButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.showButton, View.GONE);
            }else if("8".equals(dataList.get(position).getDemandStatus())){
                needHolder.payButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.payButton, View.GONE);
                needHolder.endOfBidButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.endOfBidButton, View.GONE);
                needHolder.showButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.showButton, View.GONE);
            }else if("0".equals(dataList.get(position).getDemandStatus()) || "2".equals(dataList.get(position).getDemandStatus()) || "4".equals(dataList.get(position).getDemandStatus()) || "5".equals(dataList.get(position).getDemandStatus())
                    || "6".equals(dataList.get(position).getDemandStatus()) || "7".equals(dataList.get(position).getDemandStatus())){
                needHolder.payButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.payButton, View.GONE);
                needHolder.endOfBidButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.endOfBidButton, View.GONE);
                needHolder.showButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.showButton, View.GONE);
            }

            // The second pass is driven by pay status. Unpaid ("0") or failed ("2") orders get a
            // pay button with a matching caption. Paid orders ("1") get the appraise button only
            // when display-appraise is "1". All three hide end-bid, and any other value hides pay,
            // show and appraise.
            if ("0".equals(dataList.get(currentPosition).getPayStatus())) {
                needHolder.payButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(needHolder.payButton, View.VISIBLE);
                needHolder.payButton.setText("去付款");
                needHolder.endOfBidButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.endOfBidButton, View.GONE);
                needHolder.showButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(needHolder.showButton, View.VISIBLE);
                needHolder.appraiseButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.appraiseButton, View.GONE);
            } else if ("1".equals(dataList.get(currentPosition).getPayStatus())) {
                needHolder.payButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.payButton, View.GONE);
                needHolder.endOfBidButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.endOfBidButton, View.GONE);
                needHolder.showButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(needHolder.showButton, View.VISIBLE);
                if(!TextUtils.isEmpty(dataList.get(position).getDisplayAppraise()) && "1".equals(dataList.get(position).getDisplayAppraise())){
                    needHolder.appraiseButton.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(needHolder.appraiseButton, View.VISIBLE);
                } else {
                    needHolder.appraiseButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(needHolder.appraiseButton, View.GONE);
                }
            } else if ("2".equals(dataList.get(currentPosition).getPayStatus())) {
                needHolder.payButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(needHolder.payButton, View.VISIBLE);
                needHolder.payButton.setText("重新付款");
                needHolder.endOfBidButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.endOfBidButton, View.GONE);
                needHolder.showButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(needHolder.showButton, View.VISIBLE);
                needHolder.appraiseButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.appraiseButton, View.GONE);
            } else {
                needHolder.payButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.payButton, View.GONE);
                needHolder.showButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.showButton, View.GONE);
                needHolder.appraiseButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.appraiseButton, View.GONE);
            }

            // Runs after the pay-status pass: orders with an empty or "1" order type in review
            // status "7" get the end-bid button back, even if the pay-status pass hid it.
            if ((TextUtils.isEmpty(dataList.get(position).getOrderType()) || "1".equals(dataList.get(position).getOrderType()))
                    && "7".equals(dataList.get(position).getDemandStatus())) {
                needHolder.endOfBidButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(needHolder.endOfBidButton, View.VISIBLE);
            }

            // The contract button shows for demand statuses 1, 4 and 9, or whenever a pay status
            // of 0, 1 or 2 is present.
            if ("1".equals(dataList.get(position).getDemandStatus()) || "4".equals(dataList.get(position).getDemandStatus()) || "9".equals(dataList.get(position).getDemandStatus())
                || "0".equals(dataList.get(currentPosition).getPayStatus()) || "1".equals(dataList.get(currentPosition).getPayStatus()) || "2".equals(dataList.get(currentPosition).getPayStatus())) {
                needHolder.contractButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(needHolder.contractButton, View.VISIBLE);
            }else{
                needHolder.contractButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.contractButton, View.GONE);
            }

            //根据付款状态显示底部
            if("1".equals(dataList.get(position).getPayStatus())){
                needHolder.showButton.setText("分享");
            } else {
                needHolder.showButton.setText("炫耀赢免单");
            }

            // The send-need button is considered only for statuses 2, 4, 5 and 6. It is hidden
            // when the bid has both fields set and either zero bid times or check status "3"; a
            // missing bid or missing field shows it. The result is recorded in enabledMap.
            if("2".equals(dataList.get(position).getDemandStatus()) || "4".equals(dataList.get(position).getDemandStatus()) || "5".equals(dataList.get(position).getDemandStatus()) || "6".equals(dataList.get(position).getDemandStatus())){
                if(dataList.get(position).getBid()!=null){
                    if(dataList.get(position).getBid().getBidTimes() != null && dataList.get(position).getBid().getCheckStatus() != null) {
                        if ("0".equals(dataList.get(position).getBid().getBidTimes())|| "3".equals(dataList.get(position).getBid().getCheckStatus())) {
                            needHolder.sendNeedButton.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(needHolder.sendNeedButton, View.GONE);
                            enabledMap.put(position, false);
                        } else {
                            needHolder.sendNeedButton.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(needHolder.sendNeedButton, View.VISIBLE);
                            enabledMap.put(position, true);
                        }
                    } else {
                        needHolder.sendNeedButton.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(needHolder.sendNeedButton, View.VISIBLE);
                        enabledMap.put(position, true);
                    }
                }else {
                    needHolder.sendNeedButton.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(needHolder.sendNeedButton, View.VISIBLE);
                    enabledMap.put(position, true);
                }
            }else{
                needHolder.sendNeedButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.sendNeedButton, View.GONE);
                enabledMap.put(position, false);
            }
            // Status "9" comes last so it overrides earlier passes: it hides end-bid and replaces
            // the label. Check status "0" or "4" hides the renew button and shows
            // renew-pending-review; any other check status shows the renew button with an
            // awaiting-renewal label.
            if("9".equals(dataList.get(position).getDemandStatus())){
                needHolder.endOfBidButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.endOfBidButton, View.GONE);
                if("0".equals(dataList.get(position).getCheckStatus()) || "4".equals(dataList.get(position).getCheckStatus())){
                    needHolder.renewBidButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(needHolder.renewBidButton, View.GONE);
                    needHolder.stateText.setText("续标待审核");
                    needHolder.stateText.setTextColor(Color.parseColor("#ff8901"));
                }else {
                    needHolder.renewBidButton.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(needHolder.renewBidButton, View.VISIBLE);
                    needHolder.stateText.setText("待续标");
                    needHolder.stateText.setTextColor(Color.parseColor("#ff8901"));
                }
            }else{
                needHolder.renewBidButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(needHolder.renewBidButton, View.GONE);
            }

            // Listeners are reassigned on every bind because recycled views would otherwise keep
            // handlers bound to an older position; each handler reads the row again from dataList
            // at click time.
            needHolder.agentNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    try {
                        String agentId=dataList.get(position).getAgentId();
                        // An empty or null agent id leaves the click with no effect; the
                        // NullPointerException catch covers a null list entry or context.
                        if("".equals(agentId) || agentId==null){

                        }else {
                            Intent intent = new Intent(context, TeamPackageActivity.class);
                            intent.putExtra("agentId", dataList.get(position).getAgentId());
                            context.startActivity(intent);
                        }
                    }catch (NullPointerException exception){
                    }

                }
            });

            needHolder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    // Passes the order id, the demand amount as the payment, and the invoice
                    // amount; "isshow_coupon" is always the string "true" here.
                    intent.putExtra("orderIds", dataList.get(position).getOrderId());
                    intent.putExtra("isshow_coupon", "true");
                    intent.putExtra("paymoney", dataList.get(position).getDemandAmount());
                    intent.putExtra("invoiceMoney", dataList.get(position).getInvoiceAmount());
                    context.startActivity(intent);
                }
            });

            needHolder.appraiseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, UserEvaluateActivity.class);
                    intent.putExtra("orderNo", dataList.get(position).getOrderId());
                    context.startActivity(intent);
                }
            });

            needHolder.teamMessageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, MyNeedOrderDetailActivity.class);
                    intent.putExtra("bidNumber", dataList.get(position).getBidNumber());
                    intent.putExtra("demandStatus", dataList.get(position).getDemandStatus());
                    intent.putExtra("payStatus",dataList.get(position).getPayStatus());
                    intent.putExtra("demandid", dataList.get(position).getDemandId());
                    intent.putExtra("demandamount", dataList.get(position).getDemandAmount());
                    intent.putExtra("checkStatus", dataList.get(position).getCheckStatus());
                    // The order type extra is set to "" when empty and passed through for "1" or
                    // "2". Any other value adds no "ordertype" extra at all.
                    if(TextUtils.isEmpty(dataList.get(position).getOrderType())){
                        intent.putExtra("ordertype","");
                    }else if("1".equals(dataList.get(position).getOrderType())){
                        intent.putExtra("ordertype","1");
                    }else if("2".equals(dataList.get(position).getOrderType())){
                        intent.putExtra("ordertype","2");
                    }
                    // Invoice and order ids are always present as extras, replaced by "" when
                    // empty, so the detail screen never sees them missing.
                    if(!TextUtils.isEmpty(dataList.get(position).getInvoiceId())){
                        intent.putExtra("invoiceId",dataList.get(position).getInvoiceId());
                    }else {
                        intent.putExtra("invoiceId","");
                    }
                    if(!TextUtils.isEmpty(dataList.get(position).getOrderId())){
                        intent.putExtra("orderid",dataList.get(position).getOrderId());
                    }else{
                        intent.putExtra("orderid","");
                    }
                    context.startActivity(intent);
                }
            });

            needHolder.endOfBidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(listener != null) {
                        // Closing is handed to the listener with the demand id and current status;
                        // with no listener the click does nothing.
                        listener.onCloseDemand(dataList.get(position).getDemandId(), dataList.get(position).getDemandStatus());
                    }
                }
            });

            needHolder.renewBidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if(listener != null) {
                        // Passes the row position along with the order, bid, id-card and package
                        // data, so the listener can tell which row to update after renewing.
                        listener.onContinueBid(position, dataList.get(position).getOrderId(),dataList.get(position).getBidNumber(),
                                dataList.get(position).getIdcardNo(), dataList.get(position).getPackageType());
                    }
                }
            });

            needHolder.contractButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    Intent intent=new Intent(context, AoTuWebviewActivity.class);
                    // The agreement page URL is the base agreement URL with the order id appended
                    // directly.
                    intent.putExtra("url", ApiUrls.agreementMainPageUrl+dataList.get(position).getOrderId());
                    context.startActivity(intent);
                }
            });

            needHolder.showButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(listener != null) {
                        // The share/show action is handed to the listener with the order id and
                        // bid number; the button caption set above depends on pay status.
                        listener.onShowWinPicture(dataList.get(position).getOrderId(), dataList.get(position).getBidNumber());
                    }
                }
            });

            needHolder.sendNeedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, MainActivity.class);
                    // Writes shared static state in AppState (main tab 2, product sub-tab 1, the
                    // row's bid number) before starting MainActivity. These writes must happen
                    // before startActivity so the new screen can read them.
                    AppState.mainTab = 2;
                    AppState.productSubTab = 1;
                    AppState.lastSyncTime = dataList.get(position).getBidNumber();
                    context.startActivity(intent);
                }
            });
        }
        return rowView;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns, otherwise the ListView
        // could hand a recycled view of the wrong layout and the tag cast would fail.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the discount amount is null: null means a full order
        // row, and any non-null value, even zero, means the banner row.
        if (dataList.get(position).getSixDiscountedAmount() == null)
            return VIEW_TYPE_NEED;
        else
            return VIEW_TYPE_DISCOUNT;
    }

    /**
     * Caches the order row's child views so recycled rows skip findViewById; it is stored as the
     * row view's tag.
     */
    public class NeedItemHolder {
        private TextView bidNumberText;
        private TextView itemTipsText;
        private TextView priceText;
        private TextView paymentText;
        private TextView generationText;
        private TextView stateText;
        private TextView residualTimeText;
        private TextView monthText;
        private TextView agentNameText;
        private TextView tipsText;
        private Button payButton;
        private Button teamMessageButton;
        private Button endOfBidButton;
        private Button contractButton;
        private Button showButton;
        private Button sendNeedButton;
        private Button renewBidButton;
        private Button appraiseButton;

        private RelativeLayout agentLayout;
        private RelativeLayout tipsLayout;
    }

    /**
     * Caches the banner row's amount text, action text and image, stored as that row's tag.
     */
    public class ImageItemHolder {
        private TextView amountText;
        private TextView submitText;
        private ImageView pictureView;
    }

    /**
     * Inner class so onFinish can flip the adapter's tipsVisible and request a refresh.
     */
    class TipsCountdownTimer extends CountDownTimer {

        public TipsCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Clearing the flag and then notifying makes every visible row rebind, and the tip
            // check in getView then hides the tip on all rows.
            tipsVisible = false;
            notifyDataSetChanged();
        }
    }
}
