/*
 * Supplies rows for a BaseAdapter-backed list of a topic's articles, each row showing a picture, a
 * title, intro text and a start time, with the divider hidden on the first row. getView reuses a
 * row view when one is passed in. It keeps the row's looked-up children in an ArticleViewHolder
 * stored as the view's tag, so findViewById runs only when a row is first inflated.
 */
package com.teldevia.renrendaipai.adapter.homefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.QueryTopic;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class ArticleListAdapter extends BaseAdapter {
    Context context;
    /**
     * Shared field reassigned on every getView call; it holds the current row's views only for
     * that call.
     */
    private ArticleViewHolder holder = null;
    List<QueryTopic.DataBean.ArticleListBean> articles;
    LayoutInflater inflater;

    public ArticleListAdapter(List<QueryTopic.DataBean.ArticleListBean> articles, Context context) {
        this.articles = articles;
        // Glide gets the application context, so loads are not tied to an activity lifecycle; the
        // inflater still uses the passed context and its theme.
        this.context = context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return articles != null ? articles.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getCount is zero when articles is null, so this fallback is reached only if an item is
        // requested anyway.
        return articles != null ? articles.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow row order rather than the article.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A null v means there is no recycled row: inflate, look up the five children once and
        // store them as the tag; otherwise reuse the tag from that earlier pass.
        if (v == null) {
            holder = new ArticleViewHolder();
            v = inflater.inflate(R.layout.article_list_item, null);
            holder.intro = (TextView) v.findViewById(R.id.txtContent);
            holder.title = (TextView) v.findViewById(R.id.txtTitle);
            holder.divider = v.findViewById(R.id.line);
            holder.avatar = (SquareAvatarImageView) v.findViewById(R.id.img);
            holder.time = (TextView) v.findViewById(R.id.txtTime);
            v.setTag(holder);
        } else {
            holder = (ArticleViewHolder) v.getTag();
        }

        // Both branches set the divider because rows are reused; VdsAgent is told of each
        // visibility change.
        if (position == 0) {
            holder.divider.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(holder.divider, View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.divider, View.VISIBLE);
        }
        // ic_launcher shows while the picture loads, which also covers the previous article's
        // image on a reused row.
        Glide.with(context).load(articles.get(position).getPic()).placeholder(R.mipmap.ic_launcher).into(holder.avatar);

        holder.title.setText(articles.get(position).getName());
        holder.intro.setText(articles.get(position).getIntro());
        holder.time.setText(articles.get(position).getStartTime());
        return v;
    }

    /**
     * Cache of one row's child views, held as that row view's tag.
     */
    public class ArticleViewHolder {
        private TextView title;
        private TextView intro;
        private TextView time;
        private SquareAvatarImageView avatar;
        private View divider;
    }
}
