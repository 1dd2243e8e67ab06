/*
 * Shows a full-width advertising dialog that neither Back nor an outside tap can close, with an ad
 * image, a close icon and a check row whose box flips when any part of the row is tapped.
 * createView inflates the layout and stores its views in fields, and setListeners, isChecked and
 * the setters all read those fields, so they need createView to have run first. Taps on the image
 * or close icon go to the listeners stored by setOnBtnClickListeners; when that listener is null,
 * the dialog dismisses itself instead. The setters return this, so calls can be chained.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AdvertDialog extends BaseDialog2<AdvertDialog> {

    private CheckBox checkBox;
    private ImageView advertImage;
    private ImageView closeImage;

    private LinearLayout checkLayout;

    /**
     * These stay null until setOnBtnClickListeners sets them. A null image or close listener makes
     * that view's tap dismiss the dialog.
     */
    protected DialogClickListener imageClickListener;
    protected DialogClickListener closeClickListener;
    protected DialogClickListener defaultClickListener;


    public AdvertDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        // With both turned off, neither an outside tap nor the Back key closes the dialog, so the
        // click handlers below decide when it goes away.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View inflate = View.inflate(context, R.layout.dialog_advert, null);
        checkLayout = (LinearLayout) ViewFinder.find(inflate,R.id.lay_check);
        checkBox = (CheckBox) ViewFinder.find(inflate,R.id.checkbox);
        advertImage = (ImageView) ViewFinder.find(inflate,R.id.resource_img);
        closeImage = (ImageView) ViewFinder.find(inflate,R.id.del_img);
        // The background colour has alpha 00, so it is fully transparent and only the rounded clip
        // shape and the layout's own content show.
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5.0f)));
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A tap anywhere in the row flips the box: checked becomes unchecked and unchecked
                // becomes checked, so the user need not hit the small box itself.
                if (checkBox.isChecked()){
                    checkBox.setChecked(false);
                }else {
                    checkBox.setChecked(true);
                }
            }
        });
        return inflate;
    }

    @Override
    public void setListeners() {
        advertImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A non-null listener replaces the dismiss entirely. The dialog stays open unless
                // that listener closes it.
                if(imageClickListener != null)
                    imageClickListener.onClick();
                else
                    dismiss();
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same rule as the image: with a close listener set, tapping the icon leaves the
                // dialog open unless the listener dismisses it.
                if(closeClickListener != null)
                    closeClickListener.onClick();
                else
                    dismiss();
            }
        });
    }

    /**
     * Valid only after createView has run. Until then the view fields are null, and the same
     * holds for the setters below.
     */
    public boolean isChecked(){
        return checkBox.isChecked();
    }


    // One listener sets the default one; two set image and close; three set all.
    public void setOnBtnClickListeners(DialogClickListener... onBtnClickLs) {
        // An empty call or one with four listeners throws. Fields that the chosen length does not
        // cover keep their earlier values, so a one-listener call after a two-listener call leaves
        // image and close unchanged. Null entries are stored as given and send that view back to
        // the dismiss fallback.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length >3)
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");

        if (onBtnClickLs.length == 1) {
            this.defaultClickListener = onBtnClickLs[0];
        }else if (onBtnClickLs.length == 2) {
            this.imageClickListener = onBtnClickLs[0];
            this.closeClickListener = onBtnClickLs[1];
        }else if (onBtnClickLs.length == 3) {
            this.imageClickListener = onBtnClickLs[0];
            this.closeClickListener = onBtnClickLs[1];
            this.defaultClickListener = onBtnClickLs[2];
        }
    }

    public AdvertDialog setImageDrawable(Drawable drawable){
        advertImage.setImageDrawable(drawable);
        return this;
    }


    public AdvertDialog setImageUrl(String url){
        // Glide loads the URL asynchronously, so this returns before the picture appears, and the
        // request follows the lifecycle of context.
        Glide.with(context).load(url).into(advertImage);
        return this;
    }


    public void showCheckLayout(){
        checkLayout.setVisibility(View.VISIBLE);
        // VdsAgent is given the same visibility value right after the view itself changes.
        VdsAgent.onSetViewVisibility(checkLayout, View.VISIBLE);
    }
}
