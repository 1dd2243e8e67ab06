/*
 * Shows a dialog that the user cannot cancel, with a top image loaded from a URL, three tappable
 * options and a close icon. createView keeps the views in fields that setListeners and setTopImage
 * use, so it has to run first. wxLayout, pyqLayout and xzLayout call firstListener, secondListener
 * and thirdListener in that order, and each falls back to dismiss when its listener is null. The
 * close icon always dismisses. setButtonListeners fills the three slots according to how many
 * listeners it receives.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class WeekFreeDialog extends BaseDialog2<WeekFreeDialog> {
    private RelativeLayout wxLayout;
    private RelativeLayout pyqLayout;
    private RelativeLayout xzLayout;
    private ImageView closeImage;
    private SquareAvatarImageView topImage;
    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;

    public WeekFreeDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        // Back key and outside-tap cancel are off, so the dialog closes only through the close
        // icon, an option without a listener, or a caller's dismiss.
        setCancelable(false);

        View inflate = View.inflate(context, R.layout.weekfree_dialog, null);
        pyqLayout = (RelativeLayout) ViewFinder.find(inflate, R.id.lay_pyq);
        wxLayout = (RelativeLayout) ViewFinder.find(inflate, R.id.lay_wx);
        xzLayout = (RelativeLayout) ViewFinder.find(inflate, R.id.lay_xz);
        closeImage = (ImageView) ViewFinder.find(inflate, R.id.img_close);
        topImage = (SquareAvatarImageView) ViewFinder.find(inflate, R.id.img_top);

        // Alpha 00 makes the rounded background fully transparent.
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        return inflate;
    }

    @Override
    public void setListeners() {
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A set listener replaces the dismiss, so it must close the dialog itself if
                // needed; the same holds for the other two options.
                if (firstListener != null) {
                    firstListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        pyqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (secondListener != null) {
                    secondListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        xzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (thirdListener != null) {
                    thirdListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        // The close icon ignores all three listeners and always dismisses.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }

    public WeekFreeDialog setTopImage(String image){
        // Glide loads the image from the given string into the square avatar view, tied to the
        // dialog's context, and the dialog is returned for chaining.
        Glide.with(context).load(image).into(topImage);
        return WeekFreeDialog.this;
    }

    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Zero or more than three listeners throw IllegalStateException.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        // One listener goes to the xzLayout slot. Two go to wxLayout and pyqLayout and leave
        // xzLayout unchanged. Three map to wxLayout, pyqLayout and xzLayout in order.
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
}
