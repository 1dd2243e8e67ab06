/*
 * Full-width share dialog built from dialog_chai_one and shown with an animator and a decorator.
 * It has two tappable images: share_open, which calls primaryListener, and show_top_2, which calls
 * secondaryListener. Each tap falls back to dismiss() when its listener was not supplied.
 * createView must run before setListeners, because that is where both image fields are assigned.
 */
package com.teldevia.renrendaipai.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 分享
 */
public class ShareImageDialog extends BaseDialog2<ShareImageDialog> {


    protected DialogClickListener primaryListener;
    protected DialogClickListener secondaryListener;
    protected DialogClickListener tertiaryListener;

    /**
     * Both are ImageViews. The share action is an image rather than a Button, so the layout ids
     * must point to ImageView elements or the casts fail.
     */
    private ImageView shareOpenButton,showTopButton;

    public ShareImageDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0F);
        setCanceledOnTouchOutside(false);

        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());

        View inflate = View.inflate(context, R.layout.dialog_chai_one, null);
        // The cast is unchecked at compile time, so a share_open element of another view type
        // throws ClassCastException here.
        shareOpenButton = (ImageView) ViewFinder.find(inflate, R.id.share_open);
        showTopButton = (ImageView) ViewFinder.find(inflate, R.id.show_top_2);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        return inflate;
    }

    @Override
    public void setListeners() {

        // The share tap only reaches primaryListener. With none set, the share image simply closes
        // the dialog.
        shareOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if(primaryListener != null) {
                    primaryListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        // The show_top_2 image is the secondary target and acts as the way out when no listener is
        // set.
        showTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if(secondaryListener != null) {
                    secondaryListener.onClick();
                } else {
                    dismiss();
                }
            }
        });

    }

    /**
     * 设置按钮数量和点击事件
     */
    public void setButtons(DialogClickListener... onBtnClickLs) {
        // An empty or oversized argument list throws IllegalStateException, so callers must pass
        // between one and three listeners.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }

        // Passing (share, close) sets primaryListener to share and secondaryListener to close. A
        // later single-argument call only changes tertiaryListener.
        if (onBtnClickLs.length == 1) {
            tertiaryListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            primaryListener = onBtnClickLs[0];
            secondaryListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            primaryListener = onBtnClickLs[0];
            secondaryListener = onBtnClickLs[1];
            tertiaryListener = onBtnClickLs[2];
        }
    }
}
