/*
 * Shows a notice dialog with a confirm button and a close image, given a DialogAnimator and a
 * DialogDecorator through the base class. createView caches both views, so it must run before
 * setListeners attaches the click handlers. Each control runs a listener registered with
 * setButtonListeners or, while that slot is null, dismisses the dialog.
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

public class SettingNotifyDialog extends BaseDialog2<SettingNotifyDialog> {
    private Button confirmButton;
    private ImageView closeImage;
    /**
     * closeListener and confirmListener start null, so both controls dismiss the dialog until
     * setButtonListeners fills them.
     */
    protected DialogClickListener closeListener;
    protected DialogClickListener confirmListener;
    protected DialogClickListener extraListener;

    public SettingNotifyDialog(Context context) {
        super(context);
    }


    @Override
    public View createView() {
        widthScale(1f);
        // Outside touches do not cancel; setCancelable is not called here, unlike the follow
        // dialogs in this package, so back-key cancelling depends on BaseDialog2.
        setCanceledOnTouchOutside(false);
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());
        View v = View.inflate(context, R.layout.dialog_setting_notify, null);
        confirmButton = ViewFinder.find(v, R.id.btn_ok);
        closeImage = ViewFinder.find(v, R.id.img_del);
        // The background is a fully transparent fill (alpha 00) with a 5 dp corner radius
        // converted to pixels, so the layout supplies the visible color.
        v.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        return v;
    }

    @Override
    public void setListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each click is first handed to VdsAgent along with the listener instance.
                VdsAgent.onClick(this, v);
                // A non-null listener fully replaces the dismiss fallback for this click.
                if (closeListener != null) {
                    closeListener.onClick();
                } else {
                    dismiss();
                }
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (confirmListener != null) {
                    confirmListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    // One listener fills only the extra slot; two are the first and second; three fill all slots.
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Zero or more than three listeners throws IllegalStateException and leaves every slot as
        // it was.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        // Slots outside the given count keep their earlier values; e.g. (a, b) and then (c) leaves
        // closeListener = a and confirmListener = b and sets extraListener = c.
        if (onBtnClickLs.length == 1) {
            extraListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            closeListener = onBtnClickLs[0];
            confirmListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            closeListener = onBtnClickLs[0];
            confirmListener = onBtnClickLs[1];
            extraListener = onBtnClickLs[2];
        }

    }
}
