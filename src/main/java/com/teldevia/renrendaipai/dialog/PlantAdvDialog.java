/*
 * Shows a dialog that neither the back key nor an outside touch can cancel, with an image area, a
 * top layout and a delete icon. createView inflates the layout and stores the views. setListeners,
 * setTopLayoutParams, setImage and loadImage all act on those stored views, so they need
 * createView to have run first. The image comes from a Drawable through setImage or from a URL
 * through loadImage, and the three setters return the dialog for chaining. Clicks on the top
 * layout and on the delete icon go to the listeners stored by setButtonListeners, or dismiss when
 * none is stored.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
public class PlantAdvDialog extends BaseDialog2<PlantAdvDialog> {
    private LinearLayout topLayout;

    private ImageView deleteImage;
    private ImageView resourceImage;
    protected DialogClickListener topClickListener;
    protected DialogClickListener deleteClickListener;
    protected DialogClickListener thirdClickListener;

    public PlantAdvDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View inflate = View.inflate(context, R.layout.dialog_plantadv, null);
        resourceImage = (ImageView) ViewFinder.find(inflate, R.id.resource_img);
        deleteImage = (ImageView) ViewFinder.find(inflate, R.id.del_img);
        topLayout = (LinearLayout) ViewFinder.find(inflate, R.id.lay_top);


        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5.0f)));


        return inflate;
    }


    @Override
    public void setListeners() {

        // Both handlers look up their listener at click time and fall back to dismiss() when it is
        // null.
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

        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });


    }

      // One listener fills only the last slot; two or three fill the slots in order.
      public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Throws IllegalStateException for zero or more than three listeners. One listener sets
        // only thirdClickListener, so the top and delete slots keep their earlier values, and a
        // fresh dialog still dismisses on either click.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            thirdClickListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            topClickListener = onBtnClickLs[0];
            deleteClickListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            topClickListener = onBtnClickLs[0];
            deleteClickListener = onBtnClickLs[1];
            thirdClickListener = onBtnClickLs[2];
        }
    }

    /**
     * The cast requires topLayout's parent to be a LinearLayout, otherwise it throws
     * ClassCastException. Height is in pixels, and the params are set again so the change triggers
     * a new layout pass.
     */
    public PlantAdvDialog setTopLayoutParams(int winth,int height){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        layoutParams.weight=winth;
        layoutParams.height=height;
        topLayout.setLayoutParams(layoutParams);
        return this;
    }
    public PlantAdvDialog  setImage(Drawable drawable ){
        resourceImage.setImageDrawable(drawable);
        return this;
    }
     /**
      * Glide fetches the URL asynchronously into the same view that setImage writes to.
      */
     public PlantAdvDialog  loadImage(String  url ){
         Glide.with(context).load(url).into(resourceImage);
        return this;
     }



}
