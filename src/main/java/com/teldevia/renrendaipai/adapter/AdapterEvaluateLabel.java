/*
 * RecyclerView adapter that shows each string of a label list as one text item. onCreateViewHolder
 * inflates the single item layout and wraps it in MyViewHolder, which binds its text view through
 * ButterKnife. onBindViewHolder writes the label at that position into the holder and tags the
 * item view with the position. The list is read each time it is used, so changes to it show after
 * the adapter is notified.
 */
package com.teldevia.renrendaipai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterEvaluateLabel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
	private Context context;
	private List <String> labels;

	public AdapterEvaluateLabel(List <String> labels, Context context) {
		this.labels = labels;
		// Only the application context is kept; it is used solely for inflating item views.
		this.context = context.getApplicationContext();
	}


	@Override
	public int getItemCount() {
		return labels.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast always succeeds because onCreateViewHolder ignores viewType and returns
		// MyViewHolder every time.
		MyViewHolder holder_MyView = (MyViewHolder) holder;
		// The tag stores the adapter position, so code reading it later gets the index the label
		// was bound at.
		holder_MyView.itemView.setTag(position);
		holder_MyView.txt_name.setText(labels.get(position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_evaluate_itemview_label, parent, false);
		return new MyViewHolder(view);
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.txt_name)
		TextView txt_name;

		public MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
