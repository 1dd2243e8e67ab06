/*
 * Builds a full-width, non-cancelable dialog that shows a coupon's old and new amounts, its value
 * and its expiry text. createView inflates the layout and stores the views; setListeners and every
 * text setter then read those fields, so all of them depend on createView having run. The confirm
 * and cancel buttons each call their registered listener, or dismiss the dialog when none is set.
 * Once a listener is set, the dialog stays open until that listener closes it.
 */
package com.teldevia.renrendaipai.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BackOrderCouponDialog extends BaseDialog2<BackOrderCouponDialog> {
    private ImageView topImage;
    private Button confirmButton, cancelButton;
    private TextView oldAmountText, newAmountText, expireDateText, couponMoneyText;

    protected DialogClickListener confirmListener, cancelListener, extraListener;

    public BackOrderCouponDialog(Context context) {
        super(context);
    }

    /**
     * With one listener only extraListener is set. With two, the order is confirm then cancel.
     * With three, it is confirm, cancel, extra. Roles outside the count keep their old values, so
     * a button left with a null listener keeps its dismiss fallback. Any count outside 1 to 3
     * throws IllegalStateException.
     */
    public void setBtnClickListeners(DialogClickListener... onBtnClickLs) {
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            extraListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            confirmListener = onBtnClickLs[0];
            cancelListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            confirmListener = onBtnClickLs[0];
            cancelListener = onBtnClickLs[1];
            extraListener = onBtnClickLs[2];
        }
    }

    @Override
    public View createView() {
        widthScale(1f);
        setCanceledOnTouchOutside(false);
        // Outside touches and the back key are both ignored, so closing relies on the button
        // handlers below.
        setCancelable(false);

        View inflate = View.inflate(context,
                R.layout.back_order_coupon_dialog, null);

        topImage = (ImageView) ViewFinder.find(inflate, R.id.top_img);
        newAmountText = (TextView) ViewFinder.find(inflate, R.id.amount_new);
        oldAmountText = (TextView) ViewFinder.find(inflate, R.id.amount_old);
        expireDateText = (TextView) ViewFinder.find(inflate, R.id.txt_dataTime);
        couponMoneyText = (TextView) ViewFinder.find(inflate, R.id.txt_coupon_money);

        confirmButton = (Button) ViewFinder.find(inflate, R.id.button1);
        cancelButton = (Button) ViewFinder.find(inflate, R.id.button2);

        float radius = dpToPx(5);
        // A fully transparent rounded rectangle: the layout supplies the visible colours, and
        // dpToPx(5) sets the corner radius.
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

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (cancelListener != null) {
                    cancelListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setNewAmount(String amount) {
        // Wraps the amount as ¥…元, so "30" becomes "¥30元". Html.fromHtml lets the amount include
        // markup such as a font colour.
        newAmountText.setText(Html.fromHtml("¥" + amount + "元"));
    }

    public void setOldAmount(String amount) {
        oldAmountText.setText(Html.fromHtml("¥" + amount + "元"));
    }

    public void setCouponMoney(String couponMoney) {
        couponMoneyText.setText(couponMoney);
    }

    public void setExpireDate(String expireDate) {
        // Unlike BackOrderCouponCompensateDialog, no suffix is added, so the caller supplies the
        // whole expiry wording.
        expireDateText.setText(expireDate);
    }
}
