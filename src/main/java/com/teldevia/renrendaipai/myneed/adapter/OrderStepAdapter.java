/*
 * Draws an order's progress as a numbered row of steps, each sliding in from the left the first
 * time it is bound. The constructor's number is the index of the current step. Steps before it
 * show the gou_white background with no number, the current step keeps its number, and later steps
 * are dimmed. Each row has a normal line and a highlight line whose visibility and opacity are
 * reset on every bind; after that, the first row hides its highlight line and the last row hides
 * its normal line. Line width shrinks when there are more than five steps.
 */
package com.teldevia.renrendaipai.myneed.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.myneed.order.bean.StepItem;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class OrderStepAdapter extends RecyclerView.Adapter<OrderStepAdapter.StepViewHolder> {
    List<StepItem> data;
    Context context;
    /**
     * Index of the current step, 0-based, compared directly with adapter positions.
     */
    private int highlightPosition;
    /**
     * Highest position already animated, so scrolling back or rebinding a row does not replay its
     * entrance.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Set when any entrance animation ends; after that no further row animates, even one never
     * shown before.
     */
    private boolean animationDone = false;
    private boolean animateEnabled = true;
    private int offset = 0;

    public OrderStepAdapter(List<StepItem> lists, Context mContext, int number) {
        this.data = lists;
        this.context = mContext.getApplicationContext();
        this.highlightPosition = number;
    }

    /**
     * Example: position 3 starts at -500 px with alpha 0, waits 60 ms when animateEnabled is true,
     * then moves to 0 over 700 ms.
     */
    private void animateItemIn(View itemView, int position) {
        if (animationDone) {
            return;
        }
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            //把itemView放在最左侧
            itemView.setTranslationX(-500);
            itemView.setAlpha(0f);
            itemView.animate()
                    .translationX(0).alpha(1)
                    .setStartDelay(animateEnabled ? position * 20 : 0)
                    .setInterpolator(new DecelerateInterpolator(0.5f))
                    .setDuration(700)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animationDone = true;
                        }
                    })
                    .start();
        }
    }

    @Override
    public void onBindViewHolder(StepViewHolder item, int position) {
        animateItemIn(item.itemView, position);

        // The cast assumes line_normal sits inside a RelativeLayout; any other parent in the
        // layout would throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item.normalLine.getLayoutParams();
        // More than five steps use 35 dp per line, otherwise 50 dp, converted with
        // DensityUtils.dp2px.
        if (data.size() > 5) {
            params.width = DensityUtils.dp2px(context, 35);
        } else {
            params.width = DensityUtils.dp2px(context, 50);
        }
        item.normalLine.setLayoutParams(params);
        item.titleText.setText(data.get(position).getTitle());
        // Displayed numbers are 1-based, so position 0 shows "1".
        item.numberText.setText(position + 1 + "");

        // Example with highlightPosition 2: rows 0 and 1 get the gou_white background with empty
        // text, row 2 keeps its number on circie_recy_ok, and rows 3 onward are dimmed.
        if (position <= highlightPosition) {//状态为已到达时
            item.highlightLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(item.highlightLine, View.VISIBLE);
            item.normalLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(item.normalLine, View.VISIBLE);
            item.numberText.setAlpha(1f);
            item.titleText.setAlpha(1f);
            item.normalLine.setAlpha(1f);
            item.highlightLine.setAlpha(1f);
            if (position == highlightPosition) {
                item.numberText.setBackgroundResource(R.drawable.circie_recy_ok);
            } else {
                item.numberText.setBackgroundResource(R.mipmap.gou_white);
                item.numberText.setText("");
            }
        } else {
            // Steps not yet reached are dimmed to 70% alpha. Their lines are made visible again
            // too, and the first and last rows hide theirs below.
            item.highlightLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(item.highlightLine, View.VISIBLE);
            item.normalLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(item.normalLine, View.VISIBLE);
            item.numberText.setAlpha(0.7f);
            item.titleText.setAlpha(0.7f);
            item.normalLine.setAlpha(0.7f);
            item.highlightLine.setAlpha(0.7f);
            item.numberText.setBackgroundResource(R.drawable.circie_recy_ok);
        }

        // These overrides come after the visibility resets above, so a single-row list hides both
        // lines.
        if (position == 0) {
            item.highlightLine.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(item.highlightLine, View.INVISIBLE);
        }
        if (position == data.size() - 1) {
            item.normalLine.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(item.normalLine, View.INVISIBLE);
        }


    }


    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        // Inflated without attaching; the RecyclerView adds the row itself.
        View datum = LayoutInflater.from(context).inflate(R.layout.recyc_order_item, arg0, false);
        return new StepViewHolder(datum);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class StepViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView numberText;
        View normalLine;
        View highlightLine;


        public StepViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.show_title);
            numberText = (TextView) itemView.findViewById(R.id.num);
            normalLine = itemView.findViewById(R.id.line_normal);
            highlightLine = itemView.findViewById(R.id.line_highlight);
        }
    }
}
