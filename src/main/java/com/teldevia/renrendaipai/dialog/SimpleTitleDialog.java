/*
 * Builds a single-button dialog from the all_dialog2 layout with a title, body text and top image,
 * animated by a DialogAnimator. Outside touches and the back key do not cancel it. The confirm
 * button runs thirdListener, so a single listener passed to setButtonListeners reaches it, and
 * with no listener the button just dismisses. Title and content are parsed as HTML, and each part
 * can be hidden. Every setter returns this for chaining and needs createView to have run.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SimpleTitleDialog extends BaseDialog2<SimpleTitleDialog> {

    private TextView titleView;
    private TextView contentView;
    private ImageView topImageView;
    private Button confirmButton;

    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;

    public SimpleTitleDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setAnimator(new DialogAnimator());
        View inflate = View.inflate(context, R.layout.all_dialog2, null);
        titleView = ViewFinder.find(inflate, R.id.title);
        contentView = ViewFinder.find(inflate, R.id.content);
        topImageView = ViewFinder.find(inflate, R.id.top_img);
        confirmButton = ViewFinder.find(inflate, R.id.button);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5f)));
        return inflate;
    }

    @Override
    public void setListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Read at click time from the slot that a call with one listener fills.
                DialogClickListener dialogClickListener = thirdListener;
                if (dialogClickListener != null) {
                    dialogClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * One listener fills thirdListener, which the confirm button uses. Two fill firstListener and
     * secondListener. Three fill all slots in order. Any other count throws IllegalStateException,
     * and slots the call does not cover keep their previous value.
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
     * Html.fromHtml renders tags such as font or br, so literal angle brackets and ampersands must
     * be escaped.
     */
    public SimpleTitleDialog setContent(String contents) {
        contentView.setText(Html.fromHtml(contents));
        return this;
    }

    public SimpleTitleDialog hideContent() {
        contentView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(contentView, View.GONE);
        return this;
    }

    public SimpleTitleDialog hideTopImage() {
        topImageView.setVisibility(View.GONE);
        return this;
    }

    /**
     * GONE also frees the title's layout space, so the content moves up into it.
     */
    public SimpleTitleDialog hideTitle() {
        titleView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(titleView, View.GONE);
        return this;
    }

    /**
     * 设置顶部上的图标
     */
    public SimpleTitleDialog setTopImage(Drawable drawable) {
        // Replaces the image from the layout. A null drawable clears it.
        topImageView.setImageDrawable(drawable);
        return this;
    }

    public SimpleTitleDialog setTitle(String title) {
        titleView.setText(Html.fromHtml(title));
        return this;
    }

    /**
     * Set as plain text, unlike the title and content setters.
     */
    public SimpleTitleDialog setButtonText(String btn) {
        confirmButton.setText(btn);
        return this;
    }

}
