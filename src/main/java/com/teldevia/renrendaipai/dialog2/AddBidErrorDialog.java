/*
 * Full-width dialog built from the dialog_addbid_error layout, with a confirm button and a close
 * image; touching outside it does not cancel it. createView inflates the layout and keeps both
 * views, and setListeners then wires them, so setListeners depends on createView having run first.
 * Each click goes to the listener that setButtons stored for that view's slot. When that slot is
 * empty, the click dismisses the dialog instead.
 */
package com.teldevia.renrendaipai.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 加价
 */
public class AddBidErrorDialog extends BaseDialog2<AddBidErrorDialog> {


    /**
     * Slots filled by setButtons. The confirm button reads primaryListener and the close image
     * reads secondaryListener; a null slot means that view's click only dismisses the dialog.
     */
    protected DialogClickListener primaryListener;
    protected DialogClickListener secondaryListener;
    protected DialogClickListener tertiaryListener;

    private Button confirmButton;
    private ImageView closeImage;

    public AddBidErrorDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0F);
        setCanceledOnTouchOutside(false);

        // Inflated with a null parent, so the returned view has no layout parent until the base
        // dialog attaches it.
        View inflate = View.inflate(context, R.layout.dialog_addbid_error, null);
        confirmButton = (Button) ViewFinder.find(inflate, R.id.button);
        closeImage = (ImageView) ViewFinder.find(inflate, R.id.img_del);
        // "#00000000" parses as ARGB with zero alpha, so the rounded background is fully
        // transparent and only the layout's own drawing shows.
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        return inflate;
    }

    @Override
    public void setListeners() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (primaryListener != null) {
                    primaryListener.onClick();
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
                if (secondaryListener != null) {
                    secondaryListener.onClick();
                } else {
                    dismiss();
                }
            }
        });

    }

    /**
     * 设置按钮数量和点击事件
     */
    public void setButtons(DialogClickListener... onBtnClickLs) {
        // Zero or more than three listeners throw IllegalStateException before any slot changes,
        // so a rejected call keeps the earlier listeners in place.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }

        // Slots are only ever overwritten, never cleared: calling setButtons(a, b) and later
        // setButtons(c) keeps a and b and also sets tertiaryListener to c.
        if (onBtnClickLs.length == 1) {
            tertiaryListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            primaryListener = onBtnClickLs[0];
            secondaryListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            primaryListener = onBtnClickLs[0];
            secondaryListener = onBtnClickLs[1];
            tertiaryListener = onBtnClickLs[2];
        }
    }
}
