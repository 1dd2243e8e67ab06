/*
 * Shows a full-width dialog that neither Back nor an outside tap can close, with a resource image,
 * a clickable top layout and a close icon. createView inflates the layout and fills the view
 * fields that setListeners and every setter use, so those calls need createView to have run first.
 * A tap on the top layout or the close icon calls the matching listener stored by
 * setOnBtnClickListeners, or dismisses the dialog when that listener is null. The setters return
 * this, so the size, drawable and URL can be set in one chain.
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BenefitsDialog extends BaseDialog2<BenefitsDialog> {

    private LinearLayout topLayout;
    private ImageView resourceImage;
    private ImageView closeImage;

    /**
     * These stay null until setOnBtnClickListeners fills them, and null means a tap on that view
     * dismisses the dialog.
     */
    protected DialogClickListener topClickListener;
    protected DialogClickListener closeClickListener;
    protected DialogClickListener defaultClickListener;

    public BenefitsDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        // Turning both off means only the handlers in setListeners, or the caller, can close the
        // dialog.
        setCancelable(false);
        View inflate = View.inflate(context, R.layout.dialog_videotopic, null);
        resourceImage = (ImageView) ViewFinder.find(inflate,R.id.resource_img);
        closeImage = (ImageView) ViewFinder.find(inflate,R.id.del_img);
        topLayout = (LinearLayout)ViewFinder.find(inflate,R.id.lay_top);
        // The colour's alpha is 00, so this background is fully transparent and gives only the
        // rounded shape.
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5.0f)));
        return inflate;
    }

    @Override
    public void setListeners() {
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With a listener set, the tap goes to it alone and the dialog is not dismissed
                // here; the listener must close it if needed.
                if(topClickListener != null)
                    topClickListener.onClick();
                else
                    dismiss();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // As for the top layout, the dismiss runs only when no close listener is stored.
                if(closeClickListener != null)
                    closeClickListener.onClick();
                else
                    dismiss();
            }
        });

    }


    // One listener sets the default one; two set top and close; three set all.
    public void setOnBtnClickListeners(DialogClickListener... onBtnClickLs) {
        // Zero listeners or more than three throw. Any field the chosen length does not cover
        // keeps its previous value; for example, one listener after an earlier pair leaves top and
        // close as they were.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length >3)
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");

        if (onBtnClickLs.length == 1) {
            this.defaultClickListener = onBtnClickLs[0];
        }else if (onBtnClickLs.length == 2) {
            this.topClickListener = onBtnClickLs[0];
            this.closeClickListener = onBtnClickLs[1];
        }else if (onBtnClickLs.length == 3) {
            this.topClickListener = onBtnClickLs[0];
            this.closeClickListener = onBtnClickLs[1];
            this.defaultClickListener = onBtnClickLs[2];
        }
    }

    /**
     * Sizes are in pixels or MATCH_PARENT/WRAP_CONTENT, for example dpToPx(300) by dpToPx(120). The
     * cast requires topLayout's parent to be a LinearLayout, and createView must have run.
     */
    public BenefitsDialog setTopLayoutSize(int winth,int height){
        // The existing params object is changed in place, and passing it back through
        // setLayoutParams makes the view lay out again with the new width and height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)topLayout.getLayoutParams();
        layoutParams.width = winth;
        layoutParams.height = height;
        topLayout.setLayoutParams(layoutParams);
        return this;
    }

    public BenefitsDialog setImageDrawable(Drawable drawable){
        resourceImage.setImageDrawable(drawable);
        return this;
    }


    public BenefitsDialog setImageUrl(String url){
        // Glide loads asynchronously, so the old drawable, if any, stays until the download
        // finishes.
        Glide.with(context).load(url).into(resourceImage);
        return this;
    }

}
