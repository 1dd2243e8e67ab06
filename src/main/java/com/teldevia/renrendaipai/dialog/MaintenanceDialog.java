/*
 * Shows a dialog that neither the back key nor an outside touch can cancel, holding one picture
 * fetched by Glide from a fixed remote address and a close icon. createView sets a DialogAnimator,
 * inflates the layout and starts the image load. setListeners then wires the close icon, so it
 * needs createView to have run first. A click on the close icon calls closeClickListener if
 * setButtonListeners has filled it, and otherwise dismisses the dialog.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
public class MaintenanceDialog extends BaseDialog2<MaintenanceDialog> {

    private ImageView picImage;
    private ImageView deleteImage;
    protected DialogClickListener firstClickListener;
    protected DialogClickListener secondClickListener;
    protected DialogClickListener closeClickListener;

    public MaintenanceDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
         setAnimator(new DialogAnimator());

        View inflate = View.inflate(context, R.layout.maintenancedialog, null);

        picImage = (ImageView) ViewFinder.find(inflate, R.id.img_pic);
        deleteImage = (ImageView) ViewFinder.find(inflate, R.id.img_del);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5.0f)));

        // The load starts while the view is being built and completes asynchronously, so the
        // picture appears only after the download finishes.
        Glide.with(context).load("https://m.app.example//static/img/mobile/hb400.png").into(picImage);
        return inflate;
    }


    @Override
    public void setListeners() {


        // The listener is looked up at click time, so a close listener stored after setListeners
        // still runs.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeClickListener != null) {
                    closeClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }


    // One listener fills only the last slot; two or three fill the slots in order.
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Fewer than one or more than three listeners throw IllegalStateException. With one
        // listener only the close slot changes, and the first and second slots keep whatever they
        // held before.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            closeClickListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            firstClickListener = onBtnClickLs[0];
            secondClickListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            firstClickListener = onBtnClickLs[0];
            secondClickListener = onBtnClickLs[1];
            closeClickListener = onBtnClickLs[2];
        }
    }
}
