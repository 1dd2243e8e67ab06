/*
 * Shows a follow prompt with a follow button and a close image, inflated from dialog_wx_follow and
 * given a DialogAnimator and a DialogDecorator through the base class. Its behavior matches
 * WxFollowAltDialog except for the layout it inflates. createView caches both views, so it must
 * run before setListeners. Each control runs its registered listener or, while that slot is null,
 * dismisses the dialog.
 */
package com.teldevia.renrendaipai.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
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

public class WxFollowDialog extends BaseDialog2<WxFollowDialog> {
    private Button followButton;
    private ImageView closeImage;
    /**
     * closeListener and followListener start null, so both controls dismiss the dialog until
     * setButtonListeners fills them.
     */
    protected DialogClickListener closeListener;
    protected DialogClickListener followListener;
    protected DialogClickListener extraListener;

    public WxFollowDialog(Context context) {
        super(context);
    }


    @Override
    public View createView() {
        widthScale(1f);
        setCanceledOnTouchOutside(false);
        // Neither outside touches nor the back key cancel the dialog, so the close image, the
        // follow button or code calling dismiss must end it.
        setCancelable(false);
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());
        View v = View.inflate(context, R.layout.dialog_wx_follow, null);
        followButton = ViewFinder.find(v, R.id.button);
        closeImage = ViewFinder.find(v, R.id.img_del);

        // The background is a fully transparent fill (alpha 00) with a 5 dp corner radius
        // converted to pixels, so the layout supplies the visible color.
        v.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        return v;
    }

    @Override
    public void setListeners() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each click is first handed to VdsAgent along with the listener instance.
                VdsAgent.onClick(this, v);
                if (closeListener != null) {
                    closeListener.onClick();
                } else {
                    dismiss();
                }
            }
        });

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A set follow listener replaces the default dismiss, so the dialog stays open
                // unless that listener closes it.
                if (followListener != null) {
                    followListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    // One listener fills only the extra slot; two are close and follow; three are close, follow and extra.
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Zero or more than three listeners throws IllegalStateException and leaves every slot as
        // it was.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        // Slots outside the given count keep their earlier values; e.g. (a, b) and then (c) leaves
        // close = a and follow = b and sets extra = c.
        if (onBtnClickLs.length == 1) {
            extraListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            closeListener = onBtnClickLs[0];
            followListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            closeListener = onBtnClickLs[0];
            followListener = onBtnClickLs[1];
            extraListener = onBtnClickLs[2];
        }

    }
}
