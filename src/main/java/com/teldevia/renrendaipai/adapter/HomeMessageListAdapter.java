/*
 * Binds home-page content entries to list rows that show a picture, a title and a summary, with
 * the divider line hidden on the first row. Rows are inflated through the inflater of the given
 * context and cached in a MessageViewHolder set as the row tag, while Glide loads run on the
 * application context.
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
import com.bumptech.glide.RequestBuilder;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.HomeMessageListModel;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

/**
 * 首页公共内容
 */
public class HomeMessageListAdapter extends BaseAdapter {
	Context appContext;
	ArrayList<HomeMessageListModel.data> messages;
	private MessageViewHolder holder = null;
	LayoutInflater inflater;

	public HomeMessageListAdapter(ArrayList<HomeMessageListModel.data> messages, Context context) {
		super();
		this.messages = messages;
		// Glide is given the application context, so image requests follow the app's lifecycle
		// rather than that of the screen that created the adapter.
		this.appContext = context.getApplicationContext();
		// The inflater comes from the original context, not the application context, so inflated
		// rows use that context's theme.
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return messages != null ? messages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return messages != null ? messages.get(position) : Integer.valueOf(0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new MessageViewHolder();
			convertView = inflater.inflate(R.layout.homepage_listfood_item,
					null);
			holder.summary = (TextView) convertView
					.findViewById(R.id.homepaage_foodlistitem_message);
			holder.title = (TextView) convertView.findViewById(R.id.txtTitle);
			holder.line = convertView.findViewById(R.id.line);
			holder.picture = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		// Both branches are needed because reused views carry the previous row's divider state.
		if (position == 0) {
			holder.line.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.line, View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.line, View.VISIBLE);
		}
		((RequestBuilder) Glide.with(appContext)
				.load(messages.get(position).getPic())
				.placeholder(R.mipmap.ic_launcher))
				.into(holder.picture);

		// The picture was requested above with the launcher icon as placeholder; calling into on
		// the same ImageView replaces any load a reused row had started.
		holder.title.setText(messages.get(position).getTitle());
		holder.summary.setText(messages.get(position).getSummary());

		return convertView;
	}

	/**
	 * Holds the row's child views so a reused row skips findViewById.
	 */
	public class MessageViewHolder {
		private TextView summary;
		private TextView title;
		private View line;
		private ImageView picture;
	}
}
