/*
 * Full-width evaluation dialog built from dialog_appraise and shown with a DialogAnimator;
 * touching outside does not cancel it. Tapping the show_top area calls primaryListener, and
 * tapping the close image calls secondaryListener. Either tap falls back to dismiss() when that
 * listener was never given. Both views are looked up in createView and only wired in setListeners,
 * which therefore needs createView to have run first or it dereferences null fields.
 */
package com.teldevia.renrendaipai.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 评价
 */
public class AppraiseDialog extends BaseDialog2<AppraiseDialog> {


    /**
     * Protected, so subclasses can read or replace them. setButtons fills them according to how
     * many listeners it is passed.
     */
    protected DialogClickListener primaryListener;
    protected DialogClickListener secondaryListener;
    protected DialogClickListener tertiaryListener;

    private RelativeLayout showTopLayout;
    private ImageView closeImage;

    public AppraiseDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0F);
        setCanceledOnTouchOutside(false);

        // Installed from inside createView, together with the width and cancel settings, so each
        // instance gets its own animator.
        setAnimator(new DialogAnimator());

        View inflate = View.inflate(context, R.layout.dialog_appraise, null);
        showTopLayout = (RelativeLayout) ViewFinder.find(inflate, R.id.show_top);
        closeImage = (ImageView) ViewFinder.find(inflate, R.id.img_del);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        return inflate;
    }

    @Override
    public void setListeners() {

        // The whole show_top layout is the primary target rather than one button, so a tap
        // anywhere inside that area counts.
        showTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (primaryListener != null) {
                    primaryListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        // The close image never dismisses the dialog on its own once secondaryListener is set;
        // that listener has to call dismiss itself if it wants the dialog closed.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (secondaryListener != null) {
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
        // Valid lengths are 1 to 3. For example, setButtons(a, b) makes a answer show_top and b
        // answer the close image.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }

        // A single listener lands only in tertiaryListener and leaves primaryListener and
        // secondaryListener as they were. Both views therefore keep their earlier behaviour, which
        // is dismiss() if they were never set.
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
