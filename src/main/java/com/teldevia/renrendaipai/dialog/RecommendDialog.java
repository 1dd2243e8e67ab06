/*
 * Shows a recommendation dialog with a top layout, a top image and a car image, using
 * DialogAnimator and DialogDecorator. Neither the back key nor an outside touch can cancel it.
 * createView inflates the layout and stores the views. setListeners wires the clicks and starts
 * the car animation, so it needs createView to have run first. Clicks on the top layout and on the
 * top image go to the listeners stored by setButtonListeners, or dismiss when none is stored.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.recommend.RecommendCarAnimator;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import java.text.DecimalFormat;

public class RecommendDialog extends BaseDialog2<RecommendDialog> {
    private RelativeLayout topLayout;

    private ImageView carImage;
    private ImageView topImage;

    protected DialogClickListener topClickListener;
    protected DialogClickListener imageClickListener;
    protected DialogClickListener thirdClickListener;
    private DecimalFormat priceFormat = new DecimalFormat("0");


    public RecommendDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());

        View inflate = View.inflate(context, R.layout.dialog_recommend, null);
        topLayout = (RelativeLayout) ViewFinder.find(inflate, R.id.show_top);
        topImage = (ImageView) ViewFinder.find(inflate, R.id.show_top_2);
        this.carImage = (ImageView) ViewFinder.find(inflate, R.id.img_car);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5.0f)));


        return inflate;
    }


    @Override
    public void setListeners() {

        // Both handlers look up their listener at click time, so listeners stored after
        // setListeners still apply.
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topClickListener != null) {
                    topClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        // The car slide-in animation is started from setListeners, so it runs each time
        // setListeners is called.
        RecommendCarAnimator.animateScaleSlideIn(carImage);

    }


    // One listener fills only the last slot; two or three fill the slots in order.
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Zero or more than three listeners throw IllegalStateException. One listener fills only
        // thirdClickListener, leaving the top and image clicks on their earlier listeners, or on
        // dismiss when none was stored.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            thirdClickListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            topClickListener = onBtnClickLs[0];
            imageClickListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            topClickListener = onBtnClickLs[0];
            imageClickListener = onBtnClickLs[1];
            thirdClickListener = onBtnClickLs[2];
        }
    }

}
