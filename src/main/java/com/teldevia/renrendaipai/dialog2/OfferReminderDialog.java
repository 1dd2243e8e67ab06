/*
 * Shows a reminder dialog with cancel and confirm buttons, inflated from a layout and given a
 * DialogAnimator through the base class. createView caches both buttons, so it must run before
 * setListeners attaches the click handlers. Each button runs its registered listener or, with
 * none, dismisses the dialog, and the listeners are supplied through setButtonListeners.
 */
package com.teldevia.renrendaipai.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class OfferReminderDialog extends BaseDialog2<OfferReminderDialog> {
    private Button cancelButton;
    private Button confirmButton;
    /**
     * cancelListener and confirmListener start null, which makes their buttons dismiss the dialog
     * until setButtonListeners fills them.
     */
    protected DialogClickListener cancelListener;
    protected DialogClickListener confirmListener;
    protected DialogClickListener extraListener;

    public OfferReminderDialog(Context context) {
        super(context);
    }


    @Override
    public View createView() {
        widthScale(1f);
        // Touches outside do not close the dialog; setCancelable is not called here, so back-key
        // cancelling depends on BaseDialog2.
        setCanceledOnTouchOutside(false);
        setAnimator(new DialogAnimator());
        View v = View.inflate(context, R.layout.offer_reminder_dialog, null);
        cancelButton = ViewFinder.find(v, R.id.btnNo);
        confirmButton = ViewFinder.find(v, R.id.btnOk);
        // The background is a fully transparent fill (alpha 00) with a 5 dp corner radius
        // converted to pixels, so the layout supplies the visible color.
        v.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        return v;
    }

    @Override
    public void setListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each click is first handed to VdsAgent along with the listener instance.
                VdsAgent.onClick(this, v);
                // A set cancel listener replaces the default dismiss, so it must close the dialog
                // itself if that is wanted.
                if (cancelListener != null) {
                    cancelListener.onClick();
                } else {
                    dismiss();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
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

    // One listener fills only the extra slot; two are cancel and confirm; three are cancel, confirm and extra.
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Zero or more than three listeners throws IllegalStateException and leaves every slot as
        // it was.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        // Slots outside the given count keep their earlier values; e.g. (a, b) and then (c) leaves
        // cancel = a and confirm = b and sets extra = c.
        if (onBtnClickLs.length == 1) {
            extraListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            cancelListener = onBtnClickLs[0];
            confirmListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            cancelListener = onBtnClickLs[0];
            confirmListener = onBtnClickLs[1];
            extraListener = onBtnClickLs[2];
        }

    }
}
