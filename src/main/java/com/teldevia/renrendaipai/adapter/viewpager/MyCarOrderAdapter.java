/*
 * Shows a list of car orders, one row per entry: order time, type, owner name, status text, amount
 * and a shortened info text. Action buttons are chosen by the order's numeric status. getView
 * inflates a row once and binds its views through ButterKnife into a ViewHolder kept as the view's
 * tag. On each call it resets every status-dependent button and colour before applying the current
 * order's status. btnOrdermessage and btnPaymoney start detail screens with the order number,
 * while btnCancelorder, btnBackmoney and btnCancelbackmoney hand the order number to the
 * CarOrderListener given at construction.
 */
package com.teldevia.renrendaipai.adapter.viewpager;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.car_add_server.CarOrderDetailActivity;
import com.teldevia.renrendaipai.activity.car_add_server.CarOrderListener;
import com.teldevia.renrendaipai.activity.car_add_server.MyCarOrderDetailActivity;
import com.teldevia.renrendaipai.model.MyCarOrderModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.util.List;

public class MyCarOrderAdapter extends BaseAdapter {
    private List<MyCarOrderModel.DataEntity> orderList = null;
    private Context context;
    private LayoutInflater inflater;
    /**
     * No grouping and no forced zeros: up to eleven fraction digits are kept and trailing zeros
     * are dropped, so an amount of "120.50" prints as 120.5 and "100.00" as 100.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");
    /**
     * Overwritten at the start of each status check in getView with that row's status; it carries
     * no meaning between calls.
     */
    private int status;

    /**
     * May be null; the three listener-driven buttons then do nothing when clicked.
     */
    private CarOrderListener carOrderListener;

    public MyCarOrderAdapter(List<MyCarOrderModel.DataEntity> orderList, Context context,
                             CarOrderListener carOrderListener) {
        this.orderList = orderList;
        this.context = context.getApplicationContext();
        this.carOrderListener = carOrderListener;
        // The inflater is built from the caller's context, not from the application context kept
        // in the field above.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (orderList != null) {
            return orderList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (orderList != null) {
            return orderList.get(position);
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mycarorder_listitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The time text is a fixed label followed by the entry's formatted add time.
        holder.orderTime.setText("下单时间：" + orderList.get(position).getAddTimeS());
        holder.txt_type.setText(orderList.get(position).getTypeS());
        // The owner is read without a check, so every entry needs a non-null owner.
        holder.txt_name.setText(orderList.get(position).getOwner().getRealName());
        holder.state.setText(orderList.get(position).getStatusS());
        // A non-empty amount must be a numeric string, since Double.parseDouble throws otherwise;
        // a null or empty amount shows the dash placeholder.
        if (orderList.get(position).getOrderAmount() != null && !"".equals(orderList.get(position).getOrderAmount())) {
            holder.txt_money.setText(priceFormat.format(Double.parseDouble(orderList.get(position).getOrderAmount())) + "元");
        } else {
            holder.txt_money.setText("- -");
        }
        status = orderList.get(position).getStatus();
        if(orderList.get(position).getInfo() != null && !"".equals(orderList.get(position).getInfo())){
            try{
                // Info longer than five characters is cut to its first five plus an ellipsis, so
                // "abcdefgh" becomes "abcde..."; five characters or fewer are shown whole.
                if(orderList.get(position).getInfo().length() > 5){
                    String tmp = orderList.get(position).getInfo().substring(0,5)+"...";
                    holder.txt_msgtype.setText(tmp);
                }else {
                    holder.txt_msgtype.setText(orderList.get(position).getInfo());
                }
            }catch (NullPointerException e){

            }
        }else{
            holder.txt_msgtype.setText("- -");
        }
        // Every status-dependent button is hidden and the status colour is reset to the layout
        // default first, because a recycled row still shows the previous order's buttons and
        // colour. The branches below then turn on only what their status needs. A status outside
        // 1, 2, 3, 4, 6, 7 and 8 leaves all four buttons hidden in the default colour, and
        // btnOrdermessage is never part of this reset.
        holder.btnCancelorder.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.btnCancelorder, View.GONE);
        holder.btnCancelbackmoney.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.btnCancelbackmoney, View.GONE);
        holder.btnBackmoney.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.btnBackmoney, View.GONE);
        holder.btnPaymoney.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.btnPaymoney, View.GONE);
        holder.state.setTextColor(holder.defaultStateColors);
        //根据不同的订单状态显示不同的页面
        if (1 == status) {
            holder.state.setTextColor(Color.parseColor("#ff8901"));
            holder.btnCancelorder.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.btnCancelorder, View.VISIBLE);
        } else if (2 == status) {
            // Status 2 differs from status 1 only by also showing the pay button.
            holder.btnCancelorder.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.btnCancelorder, View.VISIBLE);
            holder.btnPaymoney.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.btnPaymoney, View.VISIBLE);
            holder.state.setTextColor(Color.parseColor("#ff8901"));
        }
        else if (3 == status) {
            // Statuses 3 and 4 share a colour but show different buttons: btnBackmoney for 3 and
            // btnCancelbackmoney for 4.
            holder.state.setTextColor(Color.parseColor("#e7161c"));
            holder.btnBackmoney.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.btnBackmoney, View.VISIBLE);
        } else if (4 == status) {
            holder.state.setTextColor(Color.parseColor("#e7161c"));
            holder.btnCancelbackmoney.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.btnCancelbackmoney, View.VISIBLE);
        }
        else if (7 == status) {
            // Statuses 6, 7 and 8 show no button and only change the status colour.
            holder.state.setTextColor(Color.parseColor("#999999"));
        } else if (6 == status || 8 == status) {
            holder.state.setTextColor(Color.parseColor("#333333"));
        }

        // Listeners are reassigned on every bind so that each captures this call's position;
        // otherwise a recycled row would act on the order it showed before.
        holder.btnOrdermessage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The order number is the only extra passed to MyCarOrderDetailActivity.
                Intent intent = new Intent(context, MyCarOrderDetailActivity.class);
                intent.putExtra("orderNo", orderList.get(position).getOrderNo());
                // started from the application context, so a new task is required
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        holder.btnPaymoney.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // CarOrderDetailActivity receives the order number, the raw amount string, and the
                // string "true" under isshow_coupon.
                Intent intent = new Intent(context, CarOrderDetailActivity.class);
                intent.putExtra("orderNo", orderList.get(position).getOrderNo());
                intent.putExtra("paymoney", orderList.get(position).getOrderAmount());
                intent.putExtra("isshow_coupon", "true");
                // started from the application context, so a new task is required
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        holder.btnCancelorder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // btnCancelorder reports through onError, btnBackmoney through onSuccess and
                // btnCancelbackmoney through onWarning, each passing the order number.
                if (carOrderListener != null) {
                    carOrderListener.onError(orderList.get(position).getOrderNo());
                }
            }
        });
        holder.btnBackmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (carOrderListener != null) {
                    carOrderListener.onSuccess(orderList.get(position).getOrderNo());
                }
            }
        });
        holder.btnCancelbackmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (carOrderListener != null) {
                    carOrderListener.onWarning(orderList.get(position).getOrderNo());
                }
            }
        });
        return convertView;
    }

    /**
     * Holds one row's bound views plus the original colours of the status text.
     */
    static class ViewHolder {
        @BindView(R.id.order_time)
        TextView orderTime;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.txt_type)
        TextView txt_type;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_money)
        TextView txt_money;
        @BindView(R.id.btn_cancelorder)
        Button btnCancelorder;
        @BindView(R.id.btn_cancelbackmoney)
        Button btnCancelbackmoney;
        @BindView(R.id.btn_backmoney)
        Button btnBackmoney;
        @BindView(R.id.btn_ordermessage)
        Button btnOrdermessage;
        @BindView(R.id.btn_paymoney)
        Button btnPaymoney;
        @BindView(R.id.txt_msgtype)
        TextView txt_msgtype;
        ColorStateList defaultStateColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // This must follow ButterKnife.bind, which is what assigns state. The colours saved
            // here are what getView restores before applying a status colour.
            defaultStateColors = state.getTextColors();
        }
    }
}
