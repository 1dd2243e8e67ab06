/*
 * Fills the rows of a list widget with offline stores, one row per ResultEntity. getView reuses a
 * recycled row through the ViewHolder kept as its tag; the holder's constructor binds its views
 * through ButterKnife. It then sets the store image through Glide, and writes the name, address,
 * opening hours and distance. A label is shown only for status 2. The list is held by reference,
 * so changes the caller makes to it are picked up on the next getView.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.OfflineStoreModel;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class OfflinestoreAdapter extends BaseAdapter {
    private List<OfflineStoreModel.DataEntity.ResultEntity> stores;
    private LayoutInflater inflater;
    /**
     * Holds the holder of the row being built in the current getView call, and is overwritten on
     * every call.
     */
    private ViewHolder holder;
    private Context context;
    private Drawable defaultLogo;
    public OfflinestoreAdapter(Context context, List<OfflineStoreModel.DataEntity.ResultEntity> list) {
        // Glide gets the application context, so image loads are not tied to the lifecycle of the
        // screen that built the adapter. The inflater uses the original context, so its theme
        // still applies to the rows.
        this.context = context.getApplicationContext();
        this.stores = list;
        this.inflater = LayoutInflater.from(context);
        defaultLogo = context.getResources().getDrawable(R.mipmap.logo_station);
    }

    public int getCount() {
        // With a null list the count is 0, so getView is never asked for a row.
        return this.stores != null ? this.stores.size() : 0;
    }

    public Object getItem(int position) {
        // With a null list this returns Integer 0 rather than a store, so callers must not cast it
        // blindly.
        return this.stores != null ? this.stores.get(position) : Integer.valueOf(0);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the row root's layout_ attributes from XML are not
            // applied.
            convertView = this.inflater.inflate(R.layout.offlinestore_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty banner falls back to a fixed default image, so a recycled row never
        // keeps the previous store's picture.
        if (stores.get(position).getBannerImg() != null&&!"".equals(stores.get(position).getBannerImg())) {
            Glide.with(context).load(stores.get(position).getBannerImg()).into(holder.imgStore);
        }else {
            Glide.with(context).load("http://images.example/store/default.jpg").into(holder.imgStore);
        }
        holder.txtStroename.setText(stores.get(position).getShopName());
        holder.txtMsg.setText(stores.get(position).getAddressAbbr());
        holder.txt_time.setText("营业时间: "+stores.get(position).getShopHours());

        // Distance is a string: "1.5" shows as "1.5km". Null or empty clears the text, so a
        // recycled row does not show a stale value.
        if (TextUtils.isEmpty(stores.get(position).getDistance())) {
            holder.txtKm.setText("");
        }else {
            holder.txtKm.setText(stores.get(position).getDistance()+"km");
        }

        // Only status 2 shows the label; any other value hides it. Each change is also reported to
        // VdsAgent.
        if (2==stores.get(position).getStatus()) {
            holder.txt_lable.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.txt_lable, View.VISIBLE);
        }else {
            holder.txt_lable.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.txt_lable, View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.img_location)
        ImageView imgLocation;
        @BindView(R.id.img_store)
        SquareAvatarImageView imgStore;
        @BindView(R.id.txt_km)
        TextView txtKm;
        @BindView(R.id.txt_msg)
        TextView txtMsg;
        @BindView(R.id.txt_stroename)
        TextView txtStroename;
        @BindView(R.id.txt_time)
        TextView txt_time;
        @BindView(R.id.txt_lable)
        TextView txt_lable;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
