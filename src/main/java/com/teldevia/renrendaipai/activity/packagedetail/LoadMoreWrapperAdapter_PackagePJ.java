/*
 * Fills a RecyclerView with evaluation rows, one per AgentAppraisesEntity in the list given to the
 * constructor. Each bind writes the reviewer's name, package name, time, order amount, star score
 * and content into the row. It also picks an avatar drawable from the name and builds a fresh
 * AppraiseAdapter1 for the row's picture grid. Rows come from the userevaluate_item layout through
 * a ViewHolder bound by ButterKnife, so every id bound there must exist in that layout. The list
 * is held by reference, so changes the caller makes appear only after the adapter is notified.
 */
package com.teldevia.renrendaipai.activity.packagedetail;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.AppraiseAdapter1;
import com.teldevia.renrendaipai.listview.MyGridView;
import com.teldevia.renrendaipai.model.PackagePJModel;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadMoreWrapperAdapter_PackagePJ extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
    /**
     * May be null, in which case the adapter shows no rows.
     */
    private List<PackagePJModel.DataEntity.AgentAppraisesEntity> items;
    private LayoutInflater inflater;
    private Context context;

    public LoadMoreWrapperAdapter_PackagePJ(List<PackagePJModel.DataEntity.AgentAppraisesEntity> list_news, Context context) {
        this.items = list_news;
        this.context = context;
        inflater = LayoutInflater.from(context );
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes into it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reads the user's name only when a user is present; a row whose user is null shows an
        // empty name.
        viewHolder.txtName.setText(items.get(position).getUser() != null ? items.get(position).getUser().getRealName() : "");
        viewHolder.txt_teamname.setText(items.get(position).getPackageName());
          // A user whose real name ends in "先生" gets the man drawable and any other user gets
          // women. A row with no user falls back to man.
          if (items.get(position).getUser() != null && !"".equals(items.get(position))){

              if (items.get(position).getUser().getRealName().endsWith("先生")){
                  viewHolder.imgHead.setImageDrawable(context.getResources().getDrawable(R.mipmap.man));
              }else {
                  viewHolder.imgHead.setImageDrawable(context.getResources().getDrawable(R.mipmap.women));
              }
        }else {
              viewHolder.imgHead.setImageDrawable(context.getResources().getDrawable(R.mipmap.man));
          }
        // Null or empty content shows the fixed text "暂无评价" instead of a blank line.
        if(items.get(position).getContent() != null && !"".equals(items.get(position).getContent())){
            viewHolder.txtContent.setText(items.get(position).getContent());
        }else {
            viewHolder.txtContent.setText("暂无评价");
        }

        viewHolder.txt_time.setText(items.get(position).getAddTimeS());
        // The amount is appended unformatted after the "；¥" prefix and passed through
        // Html.fromHtml. For example, an amount of 120 renders as "；¥120".
        viewHolder.txtMoney.setText(Html.fromHtml("；¥" + items.get(position).getOrderAmount()));
        // Making the bar non-clickable leaves it showing the stored score without letting taps
        // change it.
        viewHolder.ratingBar.setClickable(false);
        viewHolder.ratingBar.setStar(items.get(position).getScore());



        // A new list on every bind keeps the pictures of a recycled row from carrying over into
        // this one.
        List<String> list_PJpicture = new ArrayList<>();
        // picturs is split on commas, so "a.jpg,b.jpg" gives two grid cells. When it is null or
        // empty, the single bidUrl is used instead, even if that value is null.
        if(!TextUtils.isEmpty(items.get(position).getPicturs())){
            String str = items.get(position).getPicturs();
            list_PJpicture.addAll(Arrays.asList(str.split(",")));
        }else {
            list_PJpicture.add(items.get(position).getBidUrl());
        }

        // The list size is passed in alongside the list itself.
        AppraiseAdapter1 appraiseAdapter = new AppraiseAdapter1(list_PJpicture, context, list_PJpicture.size());


        // This replaces whatever adapter the recycled row's grid held from an earlier bind.
        viewHolder.gridview.setAdapter(appraiseAdapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(
                R.layout.userevaluate_item,
                parent,
                false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        AvatarImageView imgHead;
        @BindView(R.id.txt_name)TextView txtName;
        @BindView(R.id.txt_money)TextView txtMoney;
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
        ViewHolder(View view) {
            super(view);
            // Fills the eight @BindView fields from the inflated row before any bind reads them.
            ButterKnife.bind(this, view);
        }
    }
}
