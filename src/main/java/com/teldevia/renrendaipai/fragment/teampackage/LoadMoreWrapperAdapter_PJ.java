/*
 * Fills a RecyclerView with evaluation rows, one per entry of a result list that the caller
 * supplies and keeps. onCreateViewHolder inflates the userevaluate_item layout and binds its views
 * through the holder. onBindViewHolder then fills that row from the entry at its position: team or
 * package name, user name and avatar, comment, time, amount, star score, a picture grid and a row
 * of label chips. Because the list is the caller's own object, the caller must notify the adapter
 * after changing it.
 */
package com.teldevia.renrendaipai.fragment.teampackage;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.AppraiseAdapter1;
import com.teldevia.renrendaipai.listview.MyGridView;
import com.teldevia.renrendaipai.model.Fragment_PJ_Model;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.view.AutoItemLayout;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadMoreWrapperAdapter_PJ extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<Fragment_PJ_Model.data.result> dataList;
    private LayoutInflater inflater;

    /**
     * Wrap-content params with a 2px top margin and a 6dp right margin, reused for each label chip
     * added in onBindViewHolder.
     */
    private LinearLayout.LayoutParams layoutParams;

    public LoadMoreWrapperAdapter_PJ(List<Fragment_PJ_Model.data.result> list_news, Context context) {
        dataList = list_news;
        this.context = context;
        inflater = LayoutInflater.from(context);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 2, DensityUtils.dp2px(context, 6.0F), 0);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder myHolder = (ViewHolder) holder;
        // Package name when the entry carries an agent package, otherwise the agent's name, which
        // then requires getAgent() to be non-null.
        myHolder.txt_teamname.setText(dataList.get(position).getAgentPackage() != null ? dataList.get(position).getAgentPackage().getPackageName() : dataList.get(position).getAgent().getAgentName());

        // Nickname wins; the real name is used as the fallback even if it is empty too.
        if (!TextUtils.isEmpty(dataList.get(position).getUser().getNickName())) {
            myHolder.txtName.setText(dataList.get(position).getUser().getNickName());
        } else {
            myHolder.txtName.setText(dataList.get(position).getUser().getRealName());
        }

        // Every branch sets an image, so a recycled row never keeps the previous user's avatar.
        // Without a head URL, a null or empty real name, or one ending in "先生", gets the man
        // drawable; any other real name gets the women drawable.
        if (!TextUtils.isEmpty(dataList.get(position).getUser().getHeadUrl())) {
            Glide.with(context).load(dataList.get(position).getUser().getHeadUrl()).into(myHolder.imgHead);
        } else {
            if (dataList.get(position).getUser().getRealName() == null || "".equals(dataList.get(position).getUser().getRealName())) {
                myHolder.imgHead.setImageDrawable(context.getResources().getDrawable(R.mipmap.man));
            } else {
                if (dataList.get(position).getUser().getRealName().endsWith("先生")) {
                    myHolder.imgHead.setImageDrawable(context.getResources().getDrawable(R.mipmap.man));
                } else {
                    myHolder.imgHead.setImageDrawable(context.getResources().getDrawable(R.mipmap.women));
                }
            }
        }

        // Null and empty content both show the fixed placeholder text.
        if (dataList.get(position).getContent() != null && !"".equals(dataList.get(position).getContent())) {
            myHolder.txtContent.setText(dataList.get(position).getContent());
        } else {
            myHolder.txtContent.setText("暂无评价");
        }

        myHolder.txt_time.setText(dataList.get(position).getAddTimeS());
        myHolder.txtMoney.setText(Html.fromHtml("；¥" + dataList.get(position).getOrderAmount()));
        // Not clickable, so the bar only displays the score.
        myHolder.ratingBar.setClickable(false);
        myHolder.ratingBar.setStar(dataList.get(position).getScore());

        // Pictures come from the comma-separated getPicturs() when TextUtils.isEmpty rejects it; otherwise
        // from the bid URL plus the image URL if one exists, so the list always has at least one
        // entry. For "a,b,c" the list holds three URLs.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(dataList.get(position).getPicturs())) {
            list.addAll(Arrays.asList(dataList.get(position).getPicturs().split(",")));
        } else {
            if (!TextUtils.isEmpty(dataList.get(position).getImgUrl())) {
                list.add(dataList.get(position).getBidUrl());
                list.add(dataList.get(position).getImgUrl());
            } else {
                list.add(dataList.get(position).getBidUrl());
            }
        }

        // More than two pictures use three columns, one or two use two. For example, "a,b,c" gives
        // 3 columns, while a bid URL alone gives 2.
        if (list.size() > 2) {
            myHolder.gridview.setNumColumns(3);
        } else {
            myHolder.gridview.setNumColumns(2);
        }
        // A new grid adapter on each bind, so a recycled row shows only the current entry's
        // pictures.
        AppraiseAdapter1 adapter_ = new AppraiseAdapter1(list, context, list.size());
        myHolder.gridview.setAdapter(adapter_);

        // Hides the divider under the last row only; it is set in both branches because holders
        // are reused.
        if (position == dataList.size() - 1) {
            myHolder.view_line.setVisibility(View.GONE);
        } else {
            myHolder.view_line.setVisibility(View.VISIBLE);
        }
        try {
            if (!TextUtils.isEmpty(dataList.get(position).getLabel())) {
                // Labels are pipe-separated; split takes a regex, hence the escaped bar. For
                // example, "a|b" yields two chips.
                String[] lables = dataList.get(position).getLabel().split("\\|");
                int padding_1 = DensityUtils.dp2px(context, 6.0F);
                int padding_2 = DensityUtils.dp2px(context, 3.0F);
                // Chips from a recycled row are removed before the new ones are added.
                myHolder.lay_table.removeAllViews();
                for (String lable : lables) {
                    TextView lableView = new TextView(context);
                    lableView.setText(lable);
                    lableView.setIncludeFontPadding(false);
                    lableView.setTextColor(Color.parseColor("#999999"));
                    lableView.setEllipsize(TextUtils.TruncateAt.END);
                    lableView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    lableView.setBackgroundResource(R.drawable.pj_label_item_bg_hui);
                    lableView.setPadding(padding_1, padding_2, padding_1, padding_2);
                    // The same params object is shared by every chip.
                    lableView.setLayoutParams(layoutParams);
                    myHolder.lay_table.addView(lableView);
                }
            } else {
                // With no labels the row still has to drop chips left over from its previous
                // entry.
                myHolder.lay_table.removeAllViews();
            }
        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached; RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.userevaluate_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * _ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        AvatarImageView imgHead;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_money)
        TextView txtMoney;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_teamname)
        TextView txt_teamname;
        @BindView(R.id.txt_time)
        TextView txt_time;
        @BindView(R.id.gridview)
        MyGridView gridview;
        @BindView(R.id.ratingBar)
        StarRatingBar ratingBar;
        @BindView(R.id.view_line)
        View view_line;

        @BindView(R.id.lay_table)
        AutoItemLayout lay_table;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
