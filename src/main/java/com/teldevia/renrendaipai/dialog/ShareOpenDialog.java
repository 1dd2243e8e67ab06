/*
 * Shows a share dialog with an open image and a top image as its two click targets. createView
 * inflates the layout and caches both images. setListeners() binds the open image to firstListener
 * and the top image to secondListener, and each falls back to dismiss when unset. The varargs
 * setListeners stores the listeners and the handlers read them only when a click happens, so the
 * two setListeners methods can be called in either order.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator;
public class ShareOpenDialog extends BaseDialog2<ShareOpenDialog> {

    private ImageView openImage;
    private ImageView topImage;

    public ShareOpenDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        // Only outside taps are blocked; cancelability is not changed in this class.
        setCanceledOnTouchOutside(false);
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());
        // Both images must be found here, because setListeners sets listeners on them.
        View inflate = View.inflate(context, R.layout.dialog_coupon_share_chai, null);
        openImage= (ImageView) ViewFinder.find(inflate,R.id.share_open);
        topImage= (ImageView) ViewFinder.find(inflate,R.id.show_top_2);

        // Uses the transparent ARGB colour 0x00000000 for the rounded background, so the layout's
        // own images give the visible shape.
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(0x00000000, dpToPx(5)));

        return inflate;
    }

    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;

    @Override

    public void setListeners() {
        openImage.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View v) {
                // A set firstListener replaces the default dismissal, so it must dismiss the
                // dialog itself when the dialog should close.
                if (firstListener != null) {
                    firstListener.onClick();
                } else {
                    dismiss();
                }

            }
        });
        topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View view) {
                if (secondListener != null) {
                    secondListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setListeners(DialogClickListener... onBtnClickLs) {
        // Accepts one to three listeners and throws IllegalStateException otherwise. With one
        // argument only thirdListener changes, so both images keep their previous behaviour.
        if (onBtnClickLs.length < 1||onBtnClickLs.length>3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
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
