/*
 * Shows a full-width tips dialog with one confirm button and a close image, and blocks closing by
 * outside touch. createView inflates the layout and caches both views; setListeners, which must
 * run after it, attaches a click handler to each. Each handler calls its listener from
 * setBtnClickListeners when one is set, or dismisses the dialog itself. A caller who supplies a
 * listener must therefore close the dialog from it.
 */
package com.teldevia.renrendaipai.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BidWechatTipsDialog extends BaseDialog2<BidWechatTipsDialog> {
    private Button confirmButton;
    private ImageView closeImage;

    protected DialogClickListener confirmListener, closeListener, extraListener;

    public BidWechatTipsDialog(Context context) {
        super(context);
    }

    /**
     * The second role here is close rather than cancel. Two listeners map to confirm and close,
     * three add extra, and one sets only extraListener, leaving both views on their dismiss
     * fallback unless they were set earlier. Any count outside 1 to 3 throws
     * IllegalStateException.
     */
    public void setBtnClickListeners(DialogClickListener... onBtnClickLs) {
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            extraListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            confirmListener = onBtnClickLs[0];
            closeListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            confirmListener = onBtnClickLs[0];
            closeListener = onBtnClickLs[1];
            extraListener = onBtnClickLs[2];
        }
    }

    @Override
    public View createView() {
        widthScale(1f);
        // Only outside touches are blocked in this class; setCancelable is not called.
        setCanceledOnTouchOutside(false);

        View inflate = View.inflate(context,
                R.layout.bidwechattips_dialog, null);

        confirmButton = (Button) ViewFinder.find(inflate, R.id.button);
        closeImage = (ImageView) ViewFinder.find(inflate, R.id.img_del);

        float radius = dpToPx(5);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), radius));
        return inflate;
    }

    @Override
    public void setListeners() {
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

        // The close image is wired the same way as the button, but reads closeListener instead.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (closeListener != null) {
                    closeListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }
}
