/*
 * Builds a full-width, non-cancelable bind-phone dialog with a title, two content lines, a top
 * image, an image used as the confirm control and a text button. createView installs an animator
 * and decorator, inflates the layout and caches every view. setListeners and all the chainable
 * setters below then work on those cached fields, so each of them needs createView to have run.
 * The confirm image and the second button call their listener when one is registered, or dismiss
 * the dialog. The show and hide methods change view visibility and return this, so calls can be
 * chained before showing.
 */
package com.teldevia.renrendaipai.dialog2;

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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BindPhoneDialog extends BaseDialog2<BindPhoneDialog> {
    private TextView titleText, contentText, content2Text;
    private Button button2;
    private ImageView topImage, button1Image;

    protected DialogClickListener confirmListener, cancelListener, extraListener;

    public BindPhoneDialog(Context context) {
        super(context);
    }

    /**
     * One listener sets only extraListener. Two set confirm and cancel in that order, and three
     * add extra. Unset roles keep their old values, so a null confirm or cancel means that control
     * just dismisses. A count outside 1 to 3 throws IllegalStateException.
     */
    public void setBtnClickListeners(DialogClickListener... onBtnClickLs) {
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            extraListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            confirmListener = onBtnClickLs[0];
            cancelListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            confirmListener = onBtnClickLs[0];
            cancelListener = onBtnClickLs[1];
            extraListener = onBtnClickLs[2];
        }
    }

    @Override
    public View createView() {
        widthScale(1f);
        setCanceledOnTouchOutside(false);
        // Back key and outside touches are both disabled, leaving the two click handlers as this
        // class's way to close.
        setCancelable(false);
        setAnimator(new DialogAnimator());
        // The animator and decorator are set before the view is inflated and returned.
        setDecorator(new DialogDecorator());

        View inflate = View.inflate(context,
                R.layout.bindphone_dialog, null);

        titleText = (TextView) ViewFinder.find(inflate, R.id.title);
        contentText = (TextView) ViewFinder.find(inflate, R.id.content);
        content2Text = (TextView) ViewFinder.find(inflate, R.id.content2);
        topImage = (ImageView) ViewFinder.find(inflate, R.id.top_img);
        // The confirm control is an ImageView, not a Button, so it gets no button text;
        // setButton2Text affects only the second control.
        button1Image = (ImageView) ViewFinder.find(inflate, R.id.button1);
        button2 = (Button) ViewFinder.find(inflate, R.id.button2);

        float radius = dpToPx(5);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), radius));
        return inflate;
    }

    @Override
    public void setListeners() {
        // Clicks on the image go to confirmListener, and clicks on button2 go to cancelListener.
        button1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (confirmListener != null) {
                    confirmListener.onClick();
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
                if (cancelListener != null) {
                    cancelListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * set the content of the dialog
     *
     * @param content the content, can use <font color=?>XXX</font> make color
     * @return BindPhoneDialog
     */
    public BindPhoneDialog setContent(String content) {
        contentText.setText(Html.fromHtml(content));
        return this;
    }

    /**
     * set the content2 of the dialog
     *
     * @param content2 the content2, can use <font color=?>XXX</font> make color
     * @return BindPhoneDialog
     */
    public BindPhoneDialog setContent2(String content2) {
        content2Text.setText(Html.fromHtml(content2));
        return this;
    }

    /**
     * 隐藏内容
     *
     * @return BindPhoneDialog
     */
    public BindPhoneDialog hideContent() {
        contentText.setVisibility(View.GONE);
        // The visibility change is also reported to VdsAgent alongside the real change.
        VdsAgent.onSetViewVisibility(contentText, View.GONE);
        return this;
    }

    /**
     * 隐藏内容
     *
     * @return BindPhoneDialog
     */
    public BindPhoneDialog hideContent2() {
        content2Text.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(content2Text, View.GONE);
        return this;
    }

    /**
     * 隐藏顶部图片
     *
     * @return BindPhoneDialog
     */
    public BindPhoneDialog hideTopImage() {
        // Unlike the other hide methods, this one calls only setVisibility.
        topImage.setVisibility(View.GONE);
        return this;
    }

    /**
     * 隐藏标题
     *
     * @return BindPhoneDialog
     */
    public BindPhoneDialog hideTitle() {
        titleText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(titleText, View.GONE);
        return this;
    }

    /**
     * 设置图片
     *
     * @return BindPhoneDialog
     */
    public BindPhoneDialog setTopImage(Drawable drawable) {
        topImage.setImageDrawable(drawable);
        return this;
    }

    /**
     * 显示第二行内容
     *
     * @return BindPhoneDialog
     */
    public BindPhoneDialog showContent2() {
        // Reverses hideContent2; the two can be called in either order, and the last call wins.
        content2Text.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(content2Text, View.VISIBLE);
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题文字
     * @return BindPhoneDialog
     */
    public BindPhoneDialog setTitle(String title) {
        // The title is parsed with Html.fromHtml, so it may contain markup like the content lines
        // do.
        titleText.setText(Html.fromHtml(title));
        return this;
    }

    /**
     * 设置按钮内容
     *
     * @param btn2 按钮文字
     */
    public BindPhoneDialog setButton2Text(String btn2) {
        // The text is set as given, without Html.fromHtml, so markup appears literally.
        button2.setText(btn2);
        return this;
    }
}
