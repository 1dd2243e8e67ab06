/*
 * Builds a dialog from the back_order_dialog layout with two text lines, a top image and two
 * buttons. createView inflates the layout and stores the child views in fields. setListeners then
 * wires button1 to firstListener and button2 to secondListener. Each button dismisses the dialog
 * instead when its listener is null. The chained setters return this and read the stored view
 * fields, so they only work after createView has run.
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

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BackOrderDialog extends BaseDialog2<BackOrderDialog> {

    private TextView contentView;
    private TextView content2View;
    private ImageView topImageView;
    private Button button1;
    private Button button2;

    /**
     * Listener slots filled by setButtonListeners. The click handlers read them when a click
     * happens, not when the handlers are wired.
     */
    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;
    public BackOrderDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        // With the line above, neither an outside touch nor the back key cancels the dialog, so it
        // closes through the buttons or an explicit dismiss.
        setCancelable(false);
        View inflate = View.inflate(context, R.layout.back_order_dialog, null);
        contentView = ViewFinder.find(inflate, R.id.content);
        content2View = ViewFinder.find(inflate, R.id.content2);
        topImageView = ViewFinder.find(inflate, R.id.top_img);
        button1 = ViewFinder.find(inflate, R.id.button1);
        button2 = ViewFinder.find(inflate, R.id.button2);
        // Default text shown until setContent replaces it: the first part is red and the rest dark
        // gray, both set by font tags.
        contentView.setText(Html.fromHtml("<font color='#D80C18'>0元下单</font><font color='#333333'>，拍中才付款</font>"));
        // Glide loads the image asynchronously. A later setTopImage call therefore clears the
        // pending request so this load cannot overwrite the caller's image when it finishes.
        Glide.with(context).load("https://m.app.example//static/img/icon/al-icon.png").into(topImageView);
        // The fill color has alpha 0, so the shape is transparent with a 5 dp corner radius, and
        // only the layout's own backgrounds are visible.
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5f)));
        return inflate;
    }

    @Override
    public void setListeners() {
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The field is read on each click, so setButtonListeners still takes effect after
                // setListeners has run.
                DialogClickListener dialogClickListener = firstListener;
                if (dialogClickListener != null) {
                    dialogClickListener.onClick();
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
     * The number of listeners picks the slots: one goes only to thirdListener, two go to
     * firstListener and secondListener, and three fill all slots in order. A slot the call does
     * not cover keeps its old value: passing three and then two leaves the earlier thirdListener.
     * Zero or more than three listeners throw IllegalStateException.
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
     * The input is parsed by Html.fromHtml, so tags such as font are rendered, and literal angle
     * brackets or ampersands must be escaped.
     */
    public BackOrderDialog setContent(String content) {
        contentView.setText(Html.fromHtml(content));
        return this;
    }

    public BackOrderDialog setContent2(String content2) {
        content2View.setText(Html.fromHtml(content2));
        return this;
    }

    /**
     * GONE also frees the view's layout space. content has no show method here, while content2 can
     * be shown again with showContent2.
     */
    public BackOrderDialog hideContent() {
        contentView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(contentView, View.GONE);
        return this;
    }

    public BackOrderDialog hideContent2() {
        content2View.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(content2View, View.GONE);
        return this;
    }

    public BackOrderDialog hideTopImage() {
        topImageView.setVisibility(View.GONE);
        return this;
    }

    /**
     * 设置顶部上的图标
     */
    public BackOrderDialog setTopImage(Drawable drawable) {
        Glide.with(context).clear(topImageView);
        topImageView.setImageDrawable(drawable);
        return this;
    }

    public BackOrderDialog showContent2() {
        content2View.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(content2View, View.VISIBLE);
        return this;
    }

    public BackOrderDialog setButton1Text(String btn1) {
        button1.setText(btn1);
        return this;
    }

    public BackOrderDialog setButton2Text(String btn2) {
        button2.setText(btn2);
        return this;
    }
}
