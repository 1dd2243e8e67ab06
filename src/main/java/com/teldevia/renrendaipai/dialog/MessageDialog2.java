/*
 * Builds a message dialog that the user cannot cancel, from the all_dialog layout. It holds a
 * title, two content lines, a top image and two buttons, and sets an animator and decorator on the
 * base dialog. createView stores these views in fields, so setListeners and all setters depend on
 * it having run. The title and content setters parse HTML, the show and hide methods switch
 * visibility, and each returns the dialog for chaining. button1 runs firstListener and button2
 * runs secondListener, both set by setButtonListeners; each button dismisses when its listener is
 * null.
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
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MessageDialog2 extends BaseDialog2<MessageDialog2> {
    private TextView titleText;
    private TextView contentText;
    private TextView content2Text;
    private ImageView topImage;
    private Button button1;
    private Button button2;
    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;

    public MessageDialog2(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        // With both cancel flags off, neither the back key nor a tap outside closes the dialog.
        setCancelable(false);
        // The animator and decorator are handed to the base dialog before the view is inflated.
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());

        View inflate = View.inflate(context, R.layout.all_dialog, null);
        titleText = (TextView) ViewFinder.find(inflate, R.id.title);
        contentText = (TextView) ViewFinder.find(inflate, R.id.content);
        content2Text = (TextView) ViewFinder.find(inflate, R.id.content2);
        topImage = (ImageView) ViewFinder.find(inflate, R.id.top_img);
        button1 = (Button) ViewFinder.find(inflate, R.id.button1);
        button2 = (Button) ViewFinder.find(inflate, R.id.button2);

        // Alpha 00 in #00000000 means the rounded background is transparent and only the layout's
        // views are visible.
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
                // When a listener is present no automatic dismiss happens; the listener decides
                // whether the dialog closes.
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
                // button2 follows the same rule, using secondListener.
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
        // Rejects an empty call or more than three listeners with IllegalStateException.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        // For example, passing (ok, cancel) sets firstListener to ok and secondListener to cancel.
        // Passing only (ok) stores it in thirdListener instead and leaves both button slots as
        // they were.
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

    public MessageDialog2 setContent(String content) {
        // Content is parsed by Html.fromHtml, so tags such as <br> become line breaks and <b>
        // becomes bold in the shown text.
        contentText.setText(Html.fromHtml(content));
        return MessageDialog2.this;
    }

    public MessageDialog2 setContent2(String content) {
        content2Text.setText(Html.fromHtml(content));
        return MessageDialog2.this;
    }

    public MessageDialog2 hideContent() {
        // GONE removes the line from the layout, so the views below move up.
        contentText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(contentText, View.GONE);
        return MessageDialog2.this;
    }

    public MessageDialog2 hideContent2() {
        content2Text.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(content2Text, View.GONE);
        return MessageDialog2.this;
    }

    public MessageDialog2 hideTopImage() {
        // hideTopImage and showTopImage change only visibility; setTopImage changes only the
        // drawable.
        topImage.setVisibility(View.GONE);
        return MessageDialog2.this;
    }

    /** Shows the top image again after hideTopImage. */
    public MessageDialog2 showTopImage() {
        topImage.setVisibility(View.VISIBLE);
        return MessageDialog2.this;
    }

    public MessageDialog2 hideTitle() {
        titleText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(titleText, View.GONE);
        return MessageDialog2.this;
    }

    public MessageDialog2 setTopImage(Drawable drawable) {
        topImage.setImageDrawable(drawable);
        return MessageDialog2.this;
    }

    public MessageDialog2 showContent2() {
        // Restores the second content line after hideContent2 and keeps its last text.
        content2Text.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(content2Text, View.VISIBLE);
        return MessageDialog2.this;
    }

    public MessageDialog2 setTitle(String title) {
        // The title is HTML too, so markup in it is rendered rather than shown literally.
        titleText.setText(Html.fromHtml(title));
        return MessageDialog2.this;
    }

    public MessageDialog2 setButton1Text(String text) {
        // Button text is set as given, with no HTML parsing.
        button1.setText(text);
        return MessageDialog2.this;
    }

    public MessageDialog2 setButton2Text(String text) {
        button2.setText(text);
        return MessageDialog2.this;
    }


}
