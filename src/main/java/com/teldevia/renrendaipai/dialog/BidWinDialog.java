/*
 * Shows a dialog from the dialog_bidwinopen layout with a clickable image, a close icon and a top
 * area whose size can be set. A click on the image runs firstListener and a click on the close
 * icon runs secondListener. Each dismisses the dialog instead when its listener is null. The image
 * comes from either a Drawable or a URL loaded through Glide. Every setter relies on the view
 * fields that createView assigns.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BidWinDialog extends BaseDialog2<BidWinDialog> {

    private ImageView resourceImageView;
    private ImageView closeImageView;
    private LinearLayout topLayout;

    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;
    public BidWinDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View inflate = View.inflate(context, R.layout.dialog_bidwinopen, null);
        resourceImageView = ViewFinder.find(inflate, R.id.resource_img);
        closeImageView = ViewFinder.find(inflate, R.id.del_img);
        topLayout = ViewFinder.find(inflate, R.id.lay_top);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5f)));
        return inflate;
    }

    @Override
    public void setListeners() {
        resourceImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Looked up at click time, so listeners set after setListeners still apply.
                DialogClickListener dialogClickListener = firstListener;
                if (dialogClickListener != null) {
                    dialogClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DialogClickListener dialogClickListener = secondListener;
                if (dialogClickListener != null) {
                    dialogClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * One listener only sets thirdListener, so the image and close handlers receive listeners only
     * from a call with two or three (first, second, then third). Slots the call does not cover
     * keep their previous value. Lengths outside 1 to 3 throw IllegalStateException.
     */
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        } else if (onBtnClickLs.length == 1) {
            this.thirdListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            this.firstListener = onBtnClickLs[0];
            this.secondListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            this.firstListener = onBtnClickLs[0];
            this.secondListener = onBtnClickLs[1];
            this.thirdListener = onBtnClickLs[2];
        }
    }

    /**
     * The values go straight into the layout params, so they are pixels or the LayoutParams
     * constants MATCH_PARENT and WRAP_CONTENT. The cast throws ClassCastException unless
     * topLayout's params are LinearLayout.LayoutParams.
     */
    public BidWinDialog setTopSize(int winth, int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        params.width = winth;
        params.height = height;
        // Setting the params again requests a new layout, so the changed size takes effect.
        topLayout.setLayoutParams(params);
        return this;
    }

    public BidWinDialog setImage(Drawable drawable) {
        resourceImageView.setImageDrawable(drawable);
        return this;
    }

    public BidWinDialog setImageUrl(String imageUrl) {
        // Glide loads the image asynchronously and sets it when the load finishes. If setImage is
        // called before that, the loaded image replaces the drawable it set.
        Glide.with(context).load(imageUrl).into(resourceImageView);
        return this;
    }
}
