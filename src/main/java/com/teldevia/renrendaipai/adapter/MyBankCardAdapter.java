/*
 * Binds a list of bank card records to list rows that show the bank name, the card number's last
 * four digits, a bank logo and a card background image. getView inflates the row layout only when
 * no recycled row is offered, caches the row's views in a MyBankHolder stored as the view tag, and
 * then refills that holder from bankList at the given position. Both images are fetched with Glide
 * from URLs built from the record's bank code, bypassing Glide's memory cache.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.SelectOrderBankModel;

import java.util.ArrayList;

public class MyBankCardAdapter extends BaseAdapter {

    /**
     * Held by reference and never copied, so the caller's later edits to the list appear once the
     * adapter is notified of a data change.
     */
    private ArrayList<SelectOrderBankModel.data> bankList;
    private Context appContext;

    public MyBankCardAdapter( ArrayList<SelectOrderBankModel.data> list, Context mcontext) {
        bankList = list;
        // Only the application context is kept, so the adapter holds no reference to the passed
        // activity or view context. Inflation and both Glide loads use it, which ties image
        // requests to the application's lifecycle.
        appContext = mcontext.getApplicationContext();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position in that case.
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

    /**
     * Row views are looked up once when a row is inflated and cached here through the view tag, so
     * recycled rows skip findViewById.
     */
    public class MyBankHolder{
        private TextView cardNameView;
        private TextView cardNumberView;
        private TextView extraLabelView;
        private ImageView bankPicView;
        private ImageView cardBgView;
    }

    // 颜色变亮方法，rgb三个分量各增亮20%
    private int brightenColor(int colorValue) {
        int red = (colorValue >> 16) & 0xFF;
        int green = (colorValue >> 8) & 0xFF;
        int blue = colorValue & 0xFF;
        red = (int) Math.floor(red * 1.2);
        green = (int) Math.floor(green * 1.2);
        blue = (int) Math.floor(blue * 1.2);
        return Color.rgb(red, green, blue);
    }

    // 调色板回调方法
    private void applyPaletteColor(@NonNull Bitmap bitmap, final View view) {
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(@NonNull Palette palette) {
                Palette.Swatch swatch = palette.getVibrantSwatch();
                if (swatch != null) {
                    int vibrantColor = brightenColor(swatch.getRgb());
                    view.setBackgroundColor(vibrantColor);
                } else {
                    view.setBackgroundColor(Color.parseColor("#f47370"));
                }
            }
        });
    }
    private void loadCardBackground(String cardBgUrl, final View cell){
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyBankHolder holder;
        View view;
        // A fresh row is inflated only when the list has no recycled view to offer. Otherwise the
        // holder saved in the recycled view's tag is reused.
        if (convertView == null) {
            holder = new MyBankHolder();
            view = LayoutInflater.from(appContext).inflate(R.layout.mybankcard_list_item, null);
            holder.cardNameView = (TextView) view.findViewById(R.id.txt_cardname);
            holder.cardNumberView = (TextView) view.findViewById(R.id.txt_cardrnum);
            holder.bankPicView = (ImageView) view.findViewById(R.id.img_bank_pic);
            holder.cardBgView = (ImageView) view.findViewById(R.id.img_bg);
            view.setTag(holder);
        } else {
            holder = (MyBankHolder) convertView.getTag();
            view = convertView;
        }
        // Every row field is rewritten on each bind, so a recycled row shows no text left over
        // from its previous position.
        holder.cardNameView.setText(bankList.get(position).getBankName());
        String cardNo = bankList.get(position).getCardNo();
        // TextUtils.isEmpty treats both null and "" as empty, and either case shows the
        // locked-card label. For example, "6222020012345678" has at least four characters and
        // shows "5678", while "123" is shorter and is shown whole.
        if (!TextUtils.isEmpty(cardNo)){
            if (cardNo.length()>=4){
                holder.cardNumberView.setText(cardNo.substring(cardNo.length() - 4, cardNo.length()));
            }else {
                holder.cardNumberView.setText(cardNo);
            }
        }else{
            holder.cardNumberView.setText("该卡已锁定");
        }
        String bankCode = bankList.get(position).getBankCode();

        // The logo URL is built by plain concatenation with the bank code. skipMemoryCache(true)
        // means the image is neither read from nor written to Glide's memory cache, so each bind
        // loads it again from the disk cache or the network.
        Glide.with(appContext)
                .load("https://m.bankcard.example//static/img/bank/" + bankCode +".png")
                .skipMemoryCache(true)
                .into(holder.bankPicView);
        // The background follows the same URL pattern with a "bg-" prefix before the bank code,
        // and it also skips the memory cache.
        Glide.with(appContext)
                .load("https://m.bankcard.example//static/img/bank/bg-" + bankCode +".png")
                .skipMemoryCache(true)
                .into(holder.cardBgView);
        return view;
    }

}
