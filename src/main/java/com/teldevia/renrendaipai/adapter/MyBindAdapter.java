/*
 * Renders a user's bind records as list rows showing the bid number, real name, usage and bid
 * counts, valid time, activation state, a colour-coded review status, and a remark. When mode is
 * "1", it sets the visibility of each action button from the record's checkStatus and activation
 * fields and from platform flags in the global AppState. Each button is then wired either to start
 * another activity or to call back into the hosting MyBindActivity, so the context must be that
 * activity. The holder, currentStatus and currentBidNumber fields are shared scratch state that
 * every getView call overwrites.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.CreateNewBindActivity;
import com.teldevia.renrendaipai.activity.CreateNewNeedActivity;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.MyBindActivity;
import com.teldevia.renrendaipai.activity.select_bid.MyBidDetailActivity;
import com.teldevia.renrendaipai.model.MyBindListModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyBindAdapter extends BaseAdapter {
    private ArrayList<MyBindListModel.data> bindList;
    private Context context;
    /**
     * This is a field rather than a local, so it always points at the holder of the row bound most
     * recently. The click listeners read bindList and position, never this field.
     */
    private MyBindHolder holder = null;
    private String mode;
    /**
     * Computed once in the constructor from AppState. Later changes to AppState do not change it.
     */
    private Boolean extraActionsEnabled = false;
    private Animation scaleAnimation;
    private Map<Integer, Boolean> itemStates;
    /**
     * Scratch values written at the start of each getView for the row being bound. They are
     * meaningful only during that call.
     */
    private String currentBidNumber = null;
    private String currentStatus = null;
    /**
     * Each click listener overwrites this and then starts it at once, so no intent carries over
     * between clicks.
     */
    private Intent pendingIntent;

    public MyBindAdapter(ArrayList<MyBindListModel.data> list, Context mcontext, String num) {
        bindList = list;
        context = mcontext;
        // The string "1" turns on the action-button section of getView. Any other value shows the
        // remark text instead.
        mode = num;
        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_0_1);
        itemStates = new HashMap<>();

        // Both AppState flags must equal "1" at construction time for the delete button to be
        // managed in getView.
        if ("1".equals(AppState.platformType) && "1".equals(AppState.loginPlatform)) {
            extraActionsEnabled = true;
        }



    }

    @Override
    public int getCount() {
        return bindList != null ? bindList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bindList != null ? bindList.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyBindHolder {
        private TextView bindNumberView;
        private TextView addTimeView;
        private TextView timesView;
        private TextView statusView;
        private TextView activatedView;
        private TextView timesOkView;
        private TextView remarkView;
        private TextView bidNameView;
        private Button tempOrderButton;
        private Button needButton;
        private Button updateButton;
        private Button deleteButton;
        private Button remarkButton;
        private Button timesPicButton;
        private Button detailButton;
        private Button activateButton;
        private Button applyTimeButton;
        private View lineView;
    }

    /**
     * position is final because the anonymous click listeners created below capture it to look up
     * their row's record when clicked.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new MyBindHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mybind_list_item, null);
            holder.bindNumberView = (TextView) convertView.findViewById(R.id.mybind_item_bindnumber);
            holder.addTimeView = (TextView) convertView.findViewById(R.id.mybind_item_addtime);
            holder.timesView = (TextView) convertView.findViewById(R.id.mybind_item_times);
            holder.statusView = (TextView) convertView.findViewById(R.id.mybind_item_zhuangtai);
            holder.activatedView = (TextView) convertView.findViewById(R.id.mybind_item_jh);
            holder.timesOkView = (TextView) convertView.findViewById(R.id.mybind_item_times_ok);
            holder.bidNameView = (TextView) convertView.findViewById(R.id.mybind_item_bidname);
            holder.remarkView = (TextView) convertView.findViewById(R.id.txt_remarks);
            holder.tempOrderButton = (Button) convertView.findViewById(R.id.bit_temorder);
            holder.needButton = (Button) convertView.findViewById(R.id.bit_goneed);
            holder.updateButton = (Button) convertView.findViewById(R.id.bin_update);
            holder.deleteButton = (Button) convertView.findViewById(R.id.bin_delete);
            holder.remarkButton = (Button) convertView.findViewById(R.id.bin_remark);
            holder.detailButton = (Button) convertView.findViewById(R.id.bin_detail);
            holder.timesPicButton = (Button) convertView.findViewById(R.id.bin_times_pic);
            holder.lineView = convertView.findViewById(R.id.view_line);
            holder.activateButton = (Button)convertView.findViewById(R.id.bin_acitvateValidation);
            holder.applyTimeButton = (Button)convertView.findViewById(R.id.bin_applytime);
            convertView.setTag(holder);
        } else {
            holder = (MyBindHolder) convertView.getTag();
        }

        // Delete-button visibility is set here only when extra actions are enabled. The button
        // shows only when canDeleted is exactly "1".
        if (extraActionsEnabled){
            // 按是否可删除显示删除按钮
            try{
                if ("1".equals(bindList.get(position).getCanDeleted())){
                    holder.deleteButton.setVisibility(View.VISIBLE);
                }else {
                    holder.deleteButton.setVisibility(View.GONE);
                }
            }catch (NullPointerException e){
                holder.deleteButton.setVisibility(View.GONE);
            }
        }

        currentStatus = bindList.get(position).getCheckStatus();
        currentBidNumber = bindList.get(position).getBidNumber();

        holder.bindNumberView.setText(currentBidNumber);

        if (TextUtils.isEmpty(bindList.get(position).getRealName())){
            holder.bidNameView.setText("——");
        }else {
            holder.bidNameView.setText(bindList.get(position).getRealName());
        }

        // 计次、激活验证按钮
        if ("0".equals(bindList.get(position).getCheckStatus()) || "6".equals(bindList.get(position).getCheckStatus())){
            if ("1".equals(bindList.get(position).getActivated())){
                holder.activateButton.setVisibility(View.GONE);
                holder.applyTimeButton.setVisibility(View.GONE);
            }else {
                holder.activateButton.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bindList.get(position).getAppliTime())){
                    holder.applyTimeButton.setVisibility(View.VISIBLE);
                }else {
                    holder.applyTimeButton.setVisibility(View.GONE);
                }
            }
        }else{
            holder.activateButton.setVisibility(View.GONE);
            holder.applyTimeButton.setVisibility(View.GONE);
        }




        if (TextUtils.isEmpty(bindList.get(position).getUserRemark())) {
            // Html.fromHtml renders the "备注: " label in colour, followed by the remark, or by "无"
            // when the remark is null or empty.
            holder.remarkView.setText(Html.fromHtml("<font color='#EF4F4F'>备注: </font>" + "无"));
        } else {
            holder.remarkView.setText(Html.fromHtml("<font color='#EF4F4F'>备注: </font>" + bindList.get(position).getUserRemark()));
        }

        // Activated "1" maps to activated and "2" to not activated. Empty values and any other
        // code show a dash.
        if (TextUtils.isEmpty(bindList.get(position).getActivated())) {
            holder.activatedView.setText("——");
        } else {
            if ("1".equals(bindList.get(position).getActivated())) {
                holder.activatedView.setText("已激活");
            } else if ("2".equals(bindList.get(position).getActivated())) {
                holder.activatedView.setText("未激活");
            } else {
                holder.activatedView.setText("——");
            }
        }
        // Counts are shown as received, with the 次 suffix appended; no numeric parsing is done.
        if (TextUtils.isEmpty(bindList.get(position).getUsedTimes())){
            holder.timesView.setText("——");
        }else {
            holder.timesView.setText(bindList.get(position).getUsedTimes() + "次");
        }

        // The check is on getBidTimes, the same value the text shows, so a missing bid count shows
        // a dash.
        if (TextUtils.isEmpty(bindList.get(position).getBidTimes())){
            holder.timesOkView.setText("——");
        }else {
            holder.timesOkView.setText(bindList.get(position).getBidTimes() + "次");
        }
        if (TextUtils.isEmpty(bindList.get(position).getValidTime())){
            holder.addTimeView.setText("——");
        }else {
            holder.addTimeView.setText(bindList.get(position).getValidTime());
        }
        // Any status outside "0", "1", "3", "4" and "6", including null, falls through to the
        // expired label. For example, "2" shows 已过期 in grey.
        if ("0".equals(currentStatus) || "6".equals(currentStatus)) {
            holder.statusView.setText("待审核");
            holder.statusView.setTextColor(Color.parseColor("#ff8901"));
        } else if ("1".equals(currentStatus)) {
            holder.statusView.setText("未下单");
            holder.statusView.setTextColor(Color.parseColor("#999999"));
        } else if("3".equals(currentStatus)) {
            holder.statusView.setText("已下单");
            holder.statusView.setTextColor(Color.parseColor("#333333"));
        } else if("4".equals(currentStatus)){
            holder.statusView.setText("已驳回");
            holder.statusView.setTextColor(Color.parseColor("#999999"));
        }else {
            holder.statusView.setText("已过期");
            holder.statusView.setTextColor(Color.parseColor("#999999"));
        }

        if ("1".equals(mode)) {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.remarkView.setVisibility(View.GONE);
            holder.detailButton.setVisibility(View.VISIBLE);
            if ("0".equals(currentStatus) || "1".equals(currentStatus)) {
                holder.lineView.setVisibility(View.VISIBLE);
                holder.tempOrderButton.setVisibility(View.VISIBLE);
                holder.updateButton.setVisibility(View.GONE);
            }else if("4".equals(currentStatus)){
                holder.lineView.setVisibility(View.VISIBLE);
                holder.tempOrderButton.setVisibility(View.GONE);
                holder.updateButton.setVisibility(View.VISIBLE);
            } else {
                holder.lineView.setVisibility(View.GONE);
                holder.tempOrderButton.setVisibility(View.GONE);
                holder.updateButton.setVisibility(View.GONE);
            }

            // 平台条件满足时显示修改备注按钮
            if ("1".equals(AppState.platformType) && "1".equals(AppState.loginPlatform)) {
                holder.remarkButton.setVisibility(View.VISIBLE);
            } else {
                holder.remarkButton.setVisibility(View.GONE);
            }

            // 显示计次按钮
            if (("0".equals(currentStatus) || "6".equals(currentStatus)) && TextUtils.isEmpty(bindList.get(position).getTimesUrl())) {
                holder.timesPicButton.setVisibility(View.VISIBLE);
            } else {
                holder.timesPicButton.setVisibility(View.GONE);
            }


            // 备注
            holder.remarkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyBindActivity) context).prepareRemark(position, bindList.get(position).getBidNumber());
                }
            });

            // 删除
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyBindActivity) context).prepareDelete(position, bindList.get(position).getBidNumber());
                }
            });

            // 暂存
            holder.tempOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target tabs and the bid number are written to global AppState before
                    // MainActivity starts. The bid number travels in lastSyncTime, not as an
                    // intent extra.
                    pendingIntent = new Intent(context, MainActivity.class);
                    AppState.mainTab = 1;
                    AppState.productSubTab = 1;
                    AppState.lastSyncTime = bindList.get(position).getBidNumber();
                    context.startActivity(pendingIntent);
                }
            });

            // 补件
            holder.needButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pendingIntent = new Intent(context, CreateNewNeedActivity.class);
                    pendingIntent.putExtra("bidNumber", bindList.get(position).getBidNumber());
                    context.startActivity(pendingIntent);
                }
            });

            // 修改
            holder.updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Opens CreateNewBindActivity in "update" mode, prefilled with the record's
                   // phone, credentials, ID card number and both URLs.
                   pendingIntent = new Intent(context, CreateNewBindActivity.class);
                    pendingIntent.putExtra("addType", "update");
                    pendingIntent.putExtra("phone", bindList.get(position).getPhone());
                    pendingIntent.putExtra("bidNumber", bindList.get(position).getBidNumber());
                    pendingIntent.putExtra("bidPassword", bindList.get(position).getBidPassword());
                    pendingIntent.putExtra("idcardNo", bindList.get(position).getIdcardNo());
                    pendingIntent.putExtra("bidUrl", bindList.get(position).getBidUrl());
                    pendingIntent.putExtra("timesUrl", bindList.get(position).getTimesUrl()); // 计次链接
                    context.startActivity(pendingIntent);
                }
            });

            // 计次
            holder.timesPicButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends exactly the same extras as the update button, so both buttons open the
                    // same edit screen for this record.
                    pendingIntent = new Intent(context, CreateNewBindActivity.class);
                    pendingIntent.putExtra("addType", "update");
                    pendingIntent.putExtra("phone", bindList.get(position).getPhone());
                    pendingIntent.putExtra("bidNumber", bindList.get(position).getBidNumber());
                    pendingIntent.putExtra("bidPassword", bindList.get(position).getBidPassword());
                    pendingIntent.putExtra("idcardNo", bindList.get(position).getIdcardNo());
                    pendingIntent.putExtra("bidUrl", bindList.get(position).getBidUrl());
                    pendingIntent.putExtra("timesUrl", bindList.get(position).getTimesUrl()); // 计次链接
                    context.startActivity(pendingIntent);
                }
            });
            // 详情
            holder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pendingIntent = new Intent(context, MyBidDetailActivity.class);
                    pendingIntent.putExtra("bidNumber", bindList.get(position).getBidNumber());
                    context.startActivity(pendingIntent);
                }
            });

            // 激活验证
            holder.activateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pendingIntent = new Intent(context, AoTuWebviewActivity.class);
                    pendingIntent.putExtra("title", "标书激活验证");
                    // The query string is built by concatenation, appending the bid number
                    // directly after "?bidNumber=".
                    pendingIntent.putExtra("url", ApiUrls.activationPageUrl + "?bidNumber=" + bindList.get(position).getBidNumber());
                    context.startActivity(pendingIntent);
                }
            });

            // 申请次数
            holder.applyTimeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyBindActivity) context).prepareDatePicker(position, bindList.get(position).getBidNumber());
                }
            });


        } else {
            // Outside mode "1", only the divider and the remark text are toggled, and no click
            // listeners are attached during this bind.
            holder.lineView.setVisibility(View.GONE);
            holder.remarkView.setVisibility(View.VISIBLE);
        }
        return convertView;

    }
}
