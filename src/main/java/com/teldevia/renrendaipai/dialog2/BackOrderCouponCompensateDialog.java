/*
 * Builds a full-width coupon-compensation dialog that shows an old amount, a new amount, a coupon
 * value and an expiry date, and that neither the back key nor an outside touch can close.
 * createView inflates the layout and caches its views in fields. setListeners then wires the two
 * buttons to those fields, so createView must run first. Each button calls its registered listener
 * if there is one and otherwise dismisses the dialog, so a caller who supplies a listener also
 * takes over closing it.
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

public class BackOrderCouponCompensateDialog extends BaseDialog2<BackOrderCouponCompensateDialog> {
    private ImageView topImage;
    private Button confirmButton, cancelButton;
    private TextView oldAmountText, newAmountText, expireDateText, couponMoneyText;

    protected DialogClickListener confirmListener, cancelListener, extraListener;

    public BackOrderCouponCompensateDialog(Context context) {
        super(context);
    }

    /**
     * The number of listeners decides their roles: one fills only extraListener, two fill confirm
     * then cancel, and three fill confirm, cancel and extra. Fields the count does not reach keep
     * their earlier values, and a button whose listener is still null falls back to dismiss.
     * Passing zero or more than three listeners throws IllegalStateException.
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
        // With both cancel paths turned off, the two buttons are the only way this class closes
        // the dialog.
        setCancelable(false);

        View inflate = View.inflate(context,
                R.layout.back_order_coupon_compensate_dialog, null);

        topImage = (ImageView) ViewFinder.find(inflate, R.id.top_img);
        newAmountText = (TextView) ViewFinder.find(inflate, R.id.amount_new);
        oldAmountText = (TextView) ViewFinder.find(inflate, R.id.amount_old);
        expireDateText = (TextView) ViewFinder.find(inflate, R.id.txt_dataTime);
        couponMoneyText = (TextView) ViewFinder.find(inflate, R.id.txt_coupon_money);

        confirmButton = (Button) ViewFinder.find(inflate, R.id.button1);
        cancelButton = (Button) ViewFinder.find(inflate, R.id.button2);

        float radius = dpToPx(5);
        // The fill colour has zero alpha, so only the layout's own backgrounds show. The 5 passed
        // through dpToPx sets the corner radius.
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
        // For amount "12.5" the text becomes "¥12.5元". Because it goes through Html.fromHtml, the
        // amount may carry markup. A null amount prints as "¥null元". This setter and the ones
        // below throw NullPointerException if called before createView.
        newAmountText.setText(Html.fromHtml("¥" + amount + "元"));
    }

    public void setOldAmount(String amount) {
        oldAmountText.setText(Html.fromHtml("¥" + amount + "元"));
    }

    public void setCouponMoney(String couponMoney) {
        couponMoneyText.setText(couponMoney);
    }

    public void setExpireDate(String expireDate) {
        // The suffix 到期 is appended here, so callers pass the bare date; null would print as
        // "null到期".
        expireDateText.setText(expireDate + "到期");
    }
}
