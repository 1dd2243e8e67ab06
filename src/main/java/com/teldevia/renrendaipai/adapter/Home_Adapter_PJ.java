/*
 * Binds a list of review records to rows that show the reviewer, agent name, time, amount, star
 * score, a picture grid and a row of tag chips. getView inflates userevaluate_item only when no
 * recycled row is given and keeps a holder in the view tag. On every call it rewrites each field
 * from results at that position, so a reused row keeps nothing from its previous record. Each bind
 * gives the picture grid a fresh AppraiseAdapter1 and rebuilds the tags in lay_table. The list
 * passed in is kept by reference.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.listview.MyGridView;
import com.teldevia.renrendaipai.model.Fragment_PJ_Model;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.view.AutoItemLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Home_Adapter_PJ extends BaseAdapter {

    private List<Fragment_PJ_Model.data.result> results;
    private Context appContext;
    private LayoutInflater inflater;

    /**
     * Holder of the row being bound by the latest getView call; it only matters during that call.
     */
    private holder currentHolder;

    /**
     * One params instance is shared by every tag TextView added in getView: 0 left, 2 px top, 6 dp
     * right and 0 bottom, so tags sit 6 dp apart.
     */
    private LinearLayout.LayoutParams itemLayoutParams;

    public Home_Adapter_PJ(List<Fragment_PJ_Model.data.result> results, Context context) {
        this.results = results;
        this.appContext = context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        //动态添加TextView使用的LayoutParams
        itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.setMargins(0, 2, DensityUtils.dpToPx(context, 6), 0);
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
        // A null convertView means no recycled row is available, so a new row is inflated and
        // given a holder. Otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.userevaluate_item, null);
            currentHolder = new holder(convertView);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (holder) convertView.getTag();
        }

        currentHolder.txt_teamname.setText(results.get(position).getAgent().getAgentName());
        // The display name falls back to the real name when the nickname is null or empty.
        if (!TextUtils.isEmpty(results.get(position).getUser().getNickName()))
            currentHolder.txtName.setText(results.get(position).getUser().getNickName());
        else
            currentHolder.txtName.setText(results.get(position).getUser().getRealName());
        if (!TextUtils.isEmpty(results.get(position).getUser().getHeadUrl())) {
            //设置用户头像
            Glide.with(appContext).load(results.get(position).getUser().getHeadUrl()).into(currentHolder.imgHead);
        } else {
            // Without a head URL, the default avatar is chosen from the real name. A name ending
            // in "先生", or a null or empty name, gets R.mipmap.man; any other name gets
            // R.mipmap.women.
            if (results.get(position).getUser().getRealName() != null && !"".equals(results.get(position).getUser().getRealName())) {
                if (results.get(position).getUser().getRealName().endsWith("先生")) {
                    currentHolder.imgHead.setImageDrawable(appContext.getResources().getDrawable(R.mipmap.man));
                } else
                    currentHolder.imgHead.setImageDrawable(appContext.getResources().getDrawable(R.mipmap.women));
            } else
                currentHolder.imgHead.setImageDrawable(appContext.getResources().getDrawable(R.mipmap.man));
        }
        // Null or empty content shows "暂无评价", so the row never keeps the previous record's text.
        if (results.get(position).getContent() == null || "".equals(results.get(position).getContent()))
            currentHolder.txtContent.setText("暂无评价");
        else
            currentHolder.txtContent.setText(results.get(position).getContent());
        currentHolder.txt_time.setText(results.get(position).getAddTimeS());
        // The amount is prefixed with "；¥" and passed through Html.fromHtml, so any markup in the
        // amount string is rendered rather than shown literally.
        currentHolder.txtMoney.setText(Html.fromHtml("；¥" + results.get(position).getOrderAmount()));
        currentHolder.ratingBar.setClickable(false);
        currentHolder.ratingBar.setStar(results.get(position).getScore());
        // Picture URLs come from the comma-separated picturs field. If that field is empty, they
        // are bidUrl plus imgUrl when imgUrl is present, else bidUrl alone. Example: "a,b,c" gives
        // 3 entries, and an empty picturs with an imgUrl gives 2.
        final List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(results.get(position).getPicturs())) {
            list.addAll(Arrays.asList(results.get(position).getPicturs().split(",")));
        } else {
            if (!TextUtils.isEmpty(results.get(position).getImgUrl())) {
                list.add(results.get(position).getBidUrl());
                list.add(results.get(position).getImgUrl());
            } else {
                list.add(results.get(position).getBidUrl());
            }
        }
        AppraiseAdapter1 adapter = new AppraiseAdapter1(list, appContext, list.size());
        // More than two pictures use three columns, and one or two pictures use two. For example,
        // 3 entries give 3 columns and 2 entries give 2.
        if (list.size() > 2) {
            currentHolder.gridview.setNumColumns(3);
        } else {
            currentHolder.gridview.setNumColumns(2);
        }
        currentHolder.gridview.setAdapter(adapter);
        try {

            // Tags are a |-separated string, and the pattern is escaped because split takes a
            // regex, so "fast|polite" becomes two chips. The container is emptied in both branches
            // because a recycled row still holds its last record's chips.
            if (!TextUtils.isEmpty(results.get(position).getLabel())) {
                //按竖线分割
                String[] labels = results.get(position).getLabel().split("\\|");
                // Padding is converted from dp once per bind and applied to every chip.
                int horizontalPadding = DensityUtils.dpToPx(appContext, 6);
                int verticalPadding = DensityUtils.dpToPx(appContext, 3);
                currentHolder.lay_table.removeAllViews();
                //将标签显示在相关容器上
                for (String str : labels) {
                    TextView textView = new TextView(appContext);
                    textView.setText(str);
                    textView.setIncludeFontPadding(false);      //设置是否要为字体预留出空间。
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    textView.setBackgroundResource(R.drawable.pj_label_item_bg_hui);
                    textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    textView.setLayoutParams(itemLayoutParams);
                    currentHolder.lay_table.addView(textView);
                }
            } else {
                currentHolder.lay_table.removeAllViews();
            }

        } catch (Exception e) {

        }
        return convertView;
    }

    /**
     * Row holder. ButterKnife.bind fills each annotated field from the row through
     * Home_Adapter_PJ$holder_ViewBinding and fails if an id is absent from the layout.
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
        @BindView(R.id.gridview)
        MyGridView gridview;
        @BindView(R.id.ratingBar)
        StarRatingBar ratingBar;
        @BindView(R.id.lay_table)
        AutoItemLayout lay_table;


        holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
