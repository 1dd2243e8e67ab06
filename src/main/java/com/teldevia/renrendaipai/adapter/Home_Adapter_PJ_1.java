/*
 * Binds review records to a compact row: reviewer, agent, time, amount, stars with a numeric
 * score, and one thumbnail that opens a full-screen image view on tap. Each getView either
 * inflates userevaluate_item_1 with a new holder or reuses the tagged one. It then rewrites every
 * field for that position. The last row hides its divider line.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;
import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.WatchImagePhotoview;
import com.teldevia.renrendaipai.model.Fragment_PJ_Model;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class Home_Adapter_PJ_1 extends BaseAdapter {
    private List<Fragment_PJ_Model.data.result> results;
    private Context appContext;
    private LayoutInflater inflater;
    /**
     * Holder of the row most recently bound, shared between getView calls.
     */
    private holder currentHolder;

    public Home_Adapter_PJ_1(List<Fragment_PJ_Model.data.result> results, Context context) {
        this.results = results;
        this.appContext = context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return results != null ? results.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return results != null ? results.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A holder is inflated and tagged only for new rows; recycled rows carry their holder in
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.userevaluate_item_1, null);
            currentHolder = new holder(convertView);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (holder) convertView.getTag();
        }
        currentHolder.txt_teamname.setText(results.get(position).getAgent().getAgentName());
        if (!TextUtils.isEmpty(results.get(position).getUser().getNickName()))
            currentHolder.txtName.setText(results.get(position).getUser().getNickName());
        else
            currentHolder.txtName.setText(results.get(position).getUser().getRealName());
        // The head image loads through Glide when a URL exists. Otherwise a default icon is picked
        // from the real name: names ending in "先生", and missing names, get R.mipmap.man.
        if (!TextUtils.isEmpty(results.get(position).getUser().getHeadUrl())) {
            //设置用户头像
            Glide.with(appContext).load(results.get(position).getUser().getHeadUrl()).into(currentHolder.imgHead);
        } else {
            if (results.get(position).getUser().getRealName() != null && !"".equals(results.get(position).getUser().getRealName())) {
                if (results.get(position).getUser().getRealName().endsWith("先生")) {
                    currentHolder.imgHead.setImageDrawable(appContext.getResources().getDrawable(R.mipmap.man));
                } else
                    currentHolder.imgHead.setImageDrawable(appContext.getResources().getDrawable(R.mipmap.women));
            } else
                currentHolder.imgHead.setImageDrawable(appContext.getResources().getDrawable(R.mipmap.man));

        }
        if (results.get(position).getContent() == null || "".equals(results.get(position).getContent()))
            currentHolder.txtContent.setText("暂无评价");
        else
            currentHolder.txtContent.setText(results.get(position).getContent());
        currentHolder.txt_time.setText(results.get(position).getAddTimeS());
        // Here the amount is rendered as HTML with no prefix, unlike the other review adapter.
        currentHolder.txtMoney.setText(Html.fromHtml(results.get(position).getOrderAmount()));
        currentHolder.ratingBar.setClickable(false);
        currentHolder.ratingBar.setStar(results.get(position).getScore());
        // The score text is the raw score joined with "分", so its format follows the score's Java
        // string form.
        currentHolder.txt_ratin.setText(results.get(position).getScore() + "分");
        // The logo placeholder shows while the bid image loads.
        Glide.with(appContext).load(results.get(position).getBidUrl()).placeholder(R.mipmap.logo_station).into(currentHolder.page_icon);
        // A new listener is set on every bind and replaces the one a recycled row had. It
        // therefore captures this call's position and opens the bid image of the row being shown.
        currentHolder.page_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to VdsAgent before handling it.
                VdsAgent.onClick(this, v);
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an activity.
                Intent intent = new Intent(appContext, WatchImagePhotoview.class);
                intent.putExtra("position", 6);
                intent.putExtra("pic_url", results.get(position).getBidUrl());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        });
        // The divider is hidden only on the last row, for example position 4 of 5 results.
        // INVISIBLE keeps the divider's layout space. Every other row sets it back to VISIBLE
        // because a recycled row may carry the hidden state.
        if (position == results.size() - 1) {
            currentHolder.view_line.setVisibility(View.INVISIBLE);
            // VdsAgent is told about each visibility change alongside the real setVisibility call.
            VdsAgent.onSetViewVisibility(currentHolder.view_line, View.INVISIBLE);
        } else {
            currentHolder.view_line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(currentHolder.view_line, View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Row holder, filled by ButterKnife.bind through Home_Adapter_PJ_1$holder_ViewBinding when the
     * row is first inflated.
     */
    static class holder {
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
        @BindView(R.id.ratingBar)
        StarRatingBar ratingBar;
        @BindView(R.id.txt_ratin)
        TextView txt_ratin;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.page_icon)
        SquareAvatarImageView page_icon;

        holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
