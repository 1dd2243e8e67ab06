/*
 * Binds a list of payout-account records to rows, each showing an icon, a name, a type label,
 * account text and a check mark for one selected position. getView inflates the row layout only
 * when no recycled view is given, caches its children in a CardViewHolder stored as the view's
 * tag, and rebinds every field from cardList on each call. A caller marks the chosen row through
 * setSelectedItem, which only stores the index, so the new check mark appears only when the list
 * next redraws its rows. Accounts with the ALIPAY code use local drawables, and every other code
 * loads its icon and background through Glide by account code.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.CompensationMoney_Update_List_Model;

import java.util.ArrayList;

public class CompensationCardAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CompensationMoney_Update_List_Model.data> cardList;
    /**
     * Holder of the row bound most recently; getView reassigns it on every call, so it only means
     * something inside one getView call.
     */
    private CardViewHolder holder = null;
    /**
     * Position whose row shows the checked icon; -1 matches no position, so no row is checked
     * until setSelectedItem is called.
     */
    private int selectedItem = -1;

    public CompensationCardAdapter(ArrayList<CompensationMoney_Update_List_Model.data> cardList, Context context) {

        this.cardList = cardList;
        this.context = context;

    }

    /**
     * Only stores the index; each row picks up the new check state the next time getView runs for
     * it.
     */
    public void setSelectedItem(int selectItem) {
        selectedItem = selectItem;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list shows nothing.
        return cardList != null ? cardList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cardList != null ? cardList.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A null convertView means no recycled row is available: the layout is inflated and its
        // seven child views are looked up once, then kept in the tag so later reuses skip
        // findViewById.
        if (convertView == null) {
            holder = new CardViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.compensationmoney_update_listitem, null);
            holder.cardImage = (ImageView) convertView.findViewById(R.id.compension_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.compension_name);
            holder.accountView = (TextView) convertView.findViewById(R.id.compension_phone_card);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.compension_check);
            holder.backgroundImage = (ImageView) convertView.findViewById(R.id.img_bg);
            holder.bankTypeView = (TextView) convertView.findViewById(R.id.bank_type);
            holder.promptLayout = (LinearLayout) convertView.findViewById(R.id.layout_haveprompt);
            convertView.setTag(holder);
        } else {
            holder = (CardViewHolder) convertView.getTag();
        }

        //设置被选中图标的状态
        if (selectedItem == position) {
            // Both branches set the icon explicitly, because a recycled view may still show the
            // check state of the row it displayed before.
            holder.checkImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.bank_check));
        } else {
            holder.checkImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.bank_nocheck));
        }

        holder.nameView.setText(cardList.get(position).getName());

        cardList.get(position).getDefalutPayAccount();
        String type = cardList.get(position).getType();
        String accountCode = cardList.get(position).getAccountCode();
        // The account code picks the row style: ALIPAY hides the background image, gives the
        // prompt layout a drawable background and uses a local circular icon, while any other code
        // gets the card type label and remote images.
        if ("ALIPAY".equals(accountCode)) {
            holder.bankTypeView.setText("支付宝");
            holder.backgroundImage.setVisibility(View.GONE);
            holder.promptLayout.setBackground(context.getResources().getDrawable(R.drawable.bank_editext_style));
            holder.cardImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.alipay_circle));
        } else {
            holder.bankTypeView.setText("储蓄卡");
            holder.backgroundImage.setVisibility(View.VISIBLE);
            // Clearing the background undoes the ALIPAY styling if this view last showed an ALIPAY
            // row. Both images below come from addresses built from the account code, e.g. code X
            // gives files bg-X.png for the background and X.png for the icon;
            // skipMemoryCache(true) makes Glide bypass its in-memory cache for these requests.
            holder.promptLayout.setBackground(null);
            ((RequestBuilder) Glide.with(context).load("https://m.auction-app.example//static/img/bank/bg-" + accountCode + ".png")
                    .skipMemoryCache(true))
                    .into(holder.backgroundImage);
            ((RequestBuilder) Glide.with(context).load("https://m.auction-app.example//static/img/bank/" + accountCode + ".png")
                    .skipMemoryCache(true))
                    .into(holder.cardImage);
        }

        // Type "1" shows the account text unchanged and type "100" prefixes three masked groups,
        // e.g. account 1234 becomes "**** **** **** 1234"; any other type leaves accountView's
        // text as it was.
        if ("1".equals(type)) {
            holder.accountView.setText(cardList.get(position).getAccount());
        } else if ("100".equals(type)) {
            holder.accountView.setText("**** **** **** " + cardList.get(position).getAccount());
        }
        return convertView;
    }

    /**
     * Caches one row's child views so rebinding avoids repeated lookups; as a non-static inner
     * class each instance keeps a reference to its adapter.
     */
    public class CardViewHolder {

        private ImageView cardImage;//账户的图标
        private ImageView backgroundImage;//账户的背景
        private TextView nameView;//账户的名字
        private TextView bankTypeView;//账户的类型（支付宝  or 储蓄卡）
        private TextView accountView; //账户的账号
        private ImageView checkImage; //是否为选中状态的图标
        private LinearLayout promptLayout;

    }
}
