/*
 * Shows a non-cancelable dialog made of one content image and one delete image. createView
 * inflates the layout and stores both images. setListeners() makes the content image call
 * firstListener and the delete image call secondListener, and each dismisses when its listener is
 * null. The content image is filled from a Drawable or from a URL via Glide. Both setters return
 * this for chaining and need createView to have assigned the view first.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
public class DiscountRecordsDialog extends BaseDialog2<DiscountRecordsDialog> {

    private ImageView resourceImage;
    private ImageView deleteImage;

    public DiscountRecordsDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setAnimator(new DialogAnimator());
        View inflate = View.inflate(context, R.layout.dialog_discount_records, null);
        resourceImage= (ImageView) ViewFinder.find(inflate,R.id.resource_img);
        deleteImage=(ImageView) ViewFinder.find(inflate,R.id.del_img);

        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(0x00000000, dpToPx(5)));

        return inflate;
    }

    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;

    @Override
    
    public void setListeners() {
        resourceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View v) {
                // The content image is itself a click target; without firstListener, tapping it
                // simply closes the dialog.
                if (firstListener != null) {
                    firstListener.onClick();
                } else {
                    dismiss();
                }

            }
        });
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View v) {
                if (secondListener != null) {
                    secondListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setListeners(DialogClickListener... onBtnClickLs) {
        // Accepts one to three listeners and throws IllegalStateException otherwise. With two, the
        // content and delete images get them in that order.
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

    /**
     * Writes into resourceImage, which is assigned only in createView.
     */
    public DiscountRecordsDialog setResourceImage(Drawable drawable) {
        resourceImage.setImageDrawable(drawable);
        return this;
    }

    public DiscountRecordsDialog loadResource(String imgurl) {
        // Glide loads imgurl asynchronously with the inherited context, so this returns before the
        // image appears.
        Glide.with(context)
                .load(imgurl)
                .into(resourceImage);
        return this;
    }
}
