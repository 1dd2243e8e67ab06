/*
 * Shows a coupon dialog from the dialog_coupon_new layout with an exit text and a second clickable
 * image. The exit text runs thirdListener, or dismisses the dialog when none is set. The image
 * writes a flag to the CouponDialog preferences and then dismisses, without looking at any
 * listener. It turns off cancel on outside touch but does not call setCancelable(false), and it
 * installs its own animator and decorator.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CouponDialog extends BaseDialog2<CouponDialog> {

    private TextView exitView;
    private ImageView showTop2View;

    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;


    public CouponDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());
        View inflate = View.inflate(context, R.layout.dialog_coupon_new, null);
        exitView = ViewFinder.find(inflate, R.id.tv_exit);
        showTop2View = ViewFinder.find(inflate, R.id.show_top_2);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5f)));
        return inflate;
    }

    @Override
    public void setListeners() {
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // thirdListener is the slot that a call to setButtonListeners with one listener
                // fills, so a single listener is enough to handle the exit text.
                DialogClickListener dialogClickListener = thirdListener;
                if (dialogClickListener != null) {
                    dialogClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        showTop2View.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Stores the string "false" under the key dialog in a private preferences file.
                // commit writes it synchronously before dismiss runs.
                SharedPreferences preferences = context.getSharedPreferences("CouponDialog", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("dialog","false");
                edit.commit();
                dismiss();
            }
        });
    }

    /**
     * One listener sets thirdListener, the slot the exit text reads. Two listeners set
     * firstListener and secondListener, and three set all three slots in order. Other lengths
     * throw IllegalStateException, and slots the call does not cover keep their old value.
     */
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        } else if (onBtnClickLs.length == 1) {
            this.thirdListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            this.firstListener = onBtnClickLs[0];
            this.secondListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            this.firstListener = onBtnClickLs[0];
            this.secondListener = onBtnClickLs[1];
            this.thirdListener = onBtnClickLs[2];
        }
    }
}
