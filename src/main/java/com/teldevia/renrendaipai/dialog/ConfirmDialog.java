/*
 * Builds a confirm dialog that the user cannot cancel, from the all_dialog layout, with a title,
 * two content lines, a top image and two buttons. createView keeps these views in fields, so
 * setListeners and every setter need it to have run first. The title and content setters parse
 * their input as HTML, and each show, hide and set method returns the dialog so calls can be
 * chained. button1 and button2 call firstListener and secondListener set by setButtonListeners,
 * and fall back to dismiss when their listener is null.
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
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ConfirmDialog extends BaseDialog2<ConfirmDialog> {
    private TextView titleText;
    private TextView contentText;
    private TextView content2Text;
    private ImageView topImage;
    private Button button1;
    private Button button2;
    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        // Back presses and outside taps do not close the dialog, so it stays up until a button or
        // a caller dismisses it.
        setCancelable(false);
        View inflate = View.inflate(context, R.layout.all_dialog, null);
        titleText = (TextView) ViewFinder.find(inflate, R.id.title);
        contentText = (TextView) ViewFinder.find(inflate, R.id.content);
        content2Text = (TextView) ViewFinder.find(inflate, R.id.content2);
        topImage = (ImageView) ViewFinder.find(inflate, R.id.top_img);
        button1 = (Button) ViewFinder.find(inflate, R.id.button1);
        button2 = (Button) ViewFinder.find(inflate, R.id.button2);
        // The #00000000 fill has alpha 00, giving a fully transparent rounded background behind
        // the layout.
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        return inflate;
    }

    @Override
    public void setListeners() {
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A non-null listener takes over the click entirely, so it has to dismiss the
                // dialog itself if the dialog should close.
                if (firstListener != null) {
                    firstListener.onClick();
                } else {
                    dismiss();
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same rule as button1, using secondListener.
                if (secondListener != null) {
                    secondListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * 设置按钮事件监听，最多3个，最少1个
     */
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Zero or more than three listeners throw IllegalStateException before any slot changes.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        // The slot depends on the count: one listener goes to thirdListener, two go to
        // firstListener and secondListener for button1 and button2, and three fill all slots in
        // order. Slots that the call does not fill keep their earlier values.
        if (onBtnClickLs.length == 1) {
            thirdListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            firstListener = onBtnClickLs[0];
            secondListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            firstListener = onBtnClickLs[0];
            secondListener = onBtnClickLs[1];
            thirdListener = onBtnClickLs[2];
        }
    }

    public ConfirmDialog setContent(String content) {
        // Html.fromHtml turns markup into styled text, so "<b>a</b>" shows a bold a, and a literal
        // "<" must be written as "&lt;".
        contentText.setText(Html.fromHtml(content));
        return ConfirmDialog.this;
    }

    public ConfirmDialog setContent2(String content) {
        content2Text.setText(Html.fromHtml(content));
        return ConfirmDialog.this;
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden line gives up its space in the layout.
     */
    public ConfirmDialog hideContent() {
        contentText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(contentText, View.GONE);
        return ConfirmDialog.this;
    }

    public ConfirmDialog hideContent2() {
        content2Text.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(content2Text, View.GONE);
        return ConfirmDialog.this;
    }

    public ConfirmDialog hideTopImage() {
        topImage.setVisibility(View.GONE);
        return ConfirmDialog.this;
    }

    /** Shows the top image again after hideTopImage. */
    public ConfirmDialog showTopImage() {
        topImage.setVisibility(View.VISIBLE);
        return ConfirmDialog.this;
    }

    public ConfirmDialog hideTitle() {
        titleText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(titleText, View.GONE);
        return ConfirmDialog.this;
    }

    /**
     * Only replaces the drawable; after hideTopImage, showTopImage is still needed for the image
     * to appear.
     */
    public ConfirmDialog setTopImage(Drawable drawable) {
        topImage.setImageDrawable(drawable);
        return ConfirmDialog.this;
    }

    public ConfirmDialog showContent2() {
        // Undoes hideContent2 and keeps whatever text was last set.
        content2Text.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(content2Text, View.VISIBLE);
        return ConfirmDialog.this;
    }

    public ConfirmDialog setTitle(String title) {
        // The title is parsed as HTML like the content, so markup in it is rendered rather than
        // shown literally.
        titleText.setText(Html.fromHtml(title));
        return ConfirmDialog.this;
    }

    public ConfirmDialog setButton1Text(String text) {
        // Button labels are set as plain text and are not parsed as HTML like the title and
        // content.
        button1.setText(text);
        return ConfirmDialog.this;
    }

    public ConfirmDialog setButton2Text(String text) {
        button2.setText(text);
        return ConfirmDialog.this;
    }


}
