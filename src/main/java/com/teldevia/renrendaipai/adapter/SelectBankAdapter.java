/*
 * Shows bank cards for the user to pick one, with a check icon on the selected row and each card's
 * name, last four digits in parentheses, single-transaction limit in yuan or in units of 10,000,
 * and a logo loaded by Glide. selectedPosition starts at 0, so the first row is marked until
 * setSelectedPosition is called. That call triggers notifyDataSetChanged, and each getView
 * compares its position against the stored value to show or hide the check icon.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.SelectOrderBankModel;

import java.util.ArrayList;

public class SelectBankAdapter extends BaseAdapter {

    private ArrayList<SelectOrderBankModel.data> bankList;
    private Context context;
    /**
     * Scratch values overwritten on every getView call for the row being bound.
     */
    private String onceLimitText;
    private int wanLimit;
    private int selectedPosition = 0;
    public SelectBankAdapter( ArrayList<SelectOrderBankModel.data> list, Context mcontext) {
        bankList = list;
        context = mcontext;
    }

    // 设置选中的position,并通知列表刷新
    public void setSelectedPosition(int selectPosition) {
        selectedPosition = selectPosition;
        // notifyDataSetChanged makes the list call getView again for visible rows, which moves the
        // check icon to the new position.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return bankList != null ? bankList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bankList != null ? bankList.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class SelectBankHolder {
        private TextView cardNameView;
        private TextView cardNumberView;
        private TextView maxMoneyView;
        private ImageView bankPicView;
        private ImageView selectView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectBankHolder holder;
        if (convertView == null) {
            holder = new SelectBankHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.orderbankcard_list_item, null);
            holder.cardNameView = (TextView) convertView.findViewById(R.id.txt_cardname);
            holder.cardNumberView = (TextView) convertView.findViewById(R.id.txt_cardrnum);
            holder.maxMoneyView = (TextView) convertView.findViewById(R.id.txt_maxmoney);
            holder.bankPicView = (ImageView) convertView.findViewById(R.id.img_bank_pic);
            holder.selectView = (ImageView) convertView.findViewById(R.id.img_select);
            convertView.setTag(holder);
        } else {
            holder = (SelectBankHolder) convertView.getTag();
        }
        // 仅选中状态的前面的对号显示
        if (position == selectedPosition){
            holder.selectView.setVisibility(View.VISIBLE);
        }else {
            holder.selectView.setVisibility(View.GONE);
        }

        holder.cardNameView.setText(bankList.get(position).getBankName());
        String cardNo = bankList.get(position).getCardNo();
        // Requires a non-null card number with at least four characters, or substring throws. For
        // example, "6222020012345678" is shown as "(5678)".
        holder.cardNumberView.setText("(" + (cardNo.substring(cardNo.length() - 4, cardNo.length())) + ")");
        onceLimitText = bankList.get(position).getOnceLimit();
        // Limits of up to four characters are shown as given, in yuan. Longer limits must be
        // numeric; they are integer-divided by 10000, so the remainder is dropped. For example,
        // "50000" shows 5万 and "25000" shows 2万. A null limit fails at the length() call.
        if (onceLimitText.length() < 5){
            holder.maxMoneyView.setText("单笔最高" + onceLimitText + "元");
        }else {
            wanLimit = Integer.parseInt(onceLimitText)/10000;
            holder.maxMoneyView.setText("单笔最高" + wanLimit + "万");
        }
        String bankCode = bankList.get(position).getBankCode();
        // The placeholder image shows while the logo loads. Because the memory cache is skipped,
        // each bind fetches the logo from the disk cache or the network.
        Glide.with(context)
                .load("https://m.bankcard.example//static/img/bank/" + bankCode + ".png")
                .placeholder(R.mipmap.logo_station)
                .skipMemoryCache(true)
                .into(holder.bankPicView);
        return convertView;
    }

}
