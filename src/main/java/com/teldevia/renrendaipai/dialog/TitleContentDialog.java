/*
 * Builds a single-button dialog from the all_dialog2 layout with a title, body text and top image,
 * and installs a DialogAnimator and a DialogDecorator. Outside touches and the back key do not
 * cancel it. The confirm button runs thirdListener, or dismisses when it is null, so a single
 * listener passed to setButtonListeners is enough. It also holds two ChannelPayer references given
 * through chained setters. Every view setter needs the fields that createView assigns.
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
import com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.widget.popup.ChannelPayer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TitleContentDialog extends BaseDialog2<TitleContentDialog> {

    private TextView titleView;
    private TextView contentView;
    private ImageView topImageView;
    private Button confirmButton;

    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;
    /**
     * Both start as null and are assigned only by setChannelPayer and setPayCallback.
     */
    private ChannelPayer channelPayer;
    private ChannelPayer payCallback;
    public TitleContentDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());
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
                // Read at click time, so a listener set after setListeners still applies.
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
     * With one listener, only thirdListener is set, and that is the slot the confirm button reads.
     * With two, firstListener and secondListener are set. With three, all three slots are set in
     * order. Other lengths throw IllegalStateException, and slots the call does not cover keep
     * their old value.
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
     * Parsed by Html.fromHtml, so font tags color parts of the text and literal < or & must be
     * escaped.
     */
    public TitleContentDialog setContent(String contents) {
        contentView.setText(Html.fromHtml(contents));
        return this;
    }

    public TitleContentDialog hideContent() {
        contentView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(contentView, View.GONE);
        return this;
    }

    public TitleContentDialog hideTopImage() {
        topImageView.setVisibility(View.GONE);
        return this;
    }

    /**
     * GONE removes the title from layout, and no method here shows it again.
     */
    public TitleContentDialog hideTitle() {
        titleView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(titleView, View.GONE);
        return this;
    }

    /**
     * 设置顶部上的图标
     */
    public TitleContentDialog setTopImage(Drawable drawable) {
        // Replaces the layout's image. Passing null leaves the ImageView empty.
        topImageView.setImageDrawable(drawable);
        return this;
    }

    public TitleContentDialog setTitle(String title) {
        titleView.setText(Html.fromHtml(title));
        return this;
    }

    /**
     * Plain text, not parsed as HTML.
     */
    public TitleContentDialog setButtonText(String btn) {
        confirmButton.setText(btn);
        return this;
    }

    /** Keeps the screen's pay helpers with the dialog. */
    public TitleContentDialog setChannelPayer(ChannelPayer channelPayer) {
        this.channelPayer = channelPayer;
        return this;
    }

    /**
     * Stores the reference as given and returns this so the call can be chained.
     */
    public TitleContentDialog setPayCallback(ChannelPayer payCallback) {
        this.payCallback = payCallback;
        return this;
    }
}
