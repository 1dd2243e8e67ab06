/*
 * Shows items in a RecyclerView, each row holding an image that Glide loads from its URL and a
 * name. onCreateViewHolder inflates the row and binds its views through the holder.
 * onBindViewHolder fills those views and sets a click on the image that opens
 * MultiPreview2Activity with just that image.
 */
package com.teldevia.renrendaipai.activity.package_carserver_detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.picter.MultiPreview2Activity;
import com.teldevia.renrendaipai.model.ApplyServerModel1;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ApplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private List<ApplyServerModel1.DataBean.ExtraListABean> items;

	private Context context;
	/**
	 * Holds the holder most recently bound; each onBindViewHolder call overwrites it.
	 */
	private ViewHolder currentHolder;

	public ApplayAdapter(List<ApplyServerModel1.DataBean.ExtraListABean> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		currentHolder = (ViewHolder) holder;
		Glide.with(context).load(items.get(position).getImgUrl()).into(currentHolder.pic);
		currentHolder.name.setText(items.get(position).getName());
		currentHolder.pic.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent intent_pic = new Intent(context, MultiPreview2Activity.class);
				// The preview gets a one-item list, so position 0 always points at the tapped
				// image.
				ArrayList<String> str = new ArrayList<>();
				str.add(items.get(position).getImgUrl());
				intent_pic.putStringArrayListExtra("listPic", str);
				intent_pic.putExtra("position", 0);
				// Starting an activity from a context that is not an Activity requires this flag,
				// and the adapter accepts any Context.
				intent_pic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_pic);
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing false for attachToRoot lets the row take its layout params from parent while
		// RecyclerView attaches it itself.
		View  view = LayoutInflater.from(context).inflate(R.layout.recycler_item_server, parent, false);
		return new ViewHolder(view);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.pic)
		ImageView pic;
		@BindView(R.id.name)
		TextView name;

		ViewHolder(View itemView) {
			super(itemView);
			// Fills pic and name through ApplayAdapter$ViewHolder_ViewBinding.
			ButterKnife.bind(this, itemView);
		}
	}
}
