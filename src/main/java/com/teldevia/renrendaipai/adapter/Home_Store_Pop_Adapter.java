/*
 * Lists address strings and marks one as selected by drawing it bold. The selected index starts at
 * 0 and changes through setSelectedPosition. getView compares it with each position on every bind.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;

import java.util.List;

public class Home_Store_Pop_Adapter extends BaseAdapter {

    private List<String> addresses;
    private Context appContext;
    private LayoutInflater inflater;

    //当前选中项的下标，默认第一个
    private int selectedPosition = 0;

    private ViewHolder currentHolder;

    public Home_Store_Pop_Adapter(List<String> addresses, Context context) {
        this.addresses = addresses;
        this.appContext = context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Out-of-range indexes are ignored without a refresh. With 3 addresses, 2 bolds the third row,
     * while 3 or -1 changes nothing. A valid index calls notifyDataSetChanged so visible rows
     * rebind and the bold moves.
     */
    public void setSelectedPosition(int position) {
        if (position >= 0 && position < addresses.size()) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return addresses != null ? addresses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return addresses != null ? addresses.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.homefragment_store_pop_item, null);
            currentHolder = new ViewHolder(convertView);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the typeface because a recycled row may still be bold from an earlier
        // selection.
        if (selectedPosition == position) {
            currentHolder.txtAddr.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            currentHolder.txtAddr.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        currentHolder.txtAddr.setText(addresses.get(position));
        return convertView;
    }

    /**
     * Holder for the single address TextView, filled by ButterKnife.bind when a row is first
     * inflated.
     */
    static class ViewHolder {

        @BindView(R.id.txt_addr)
        TextView txtAddr;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
