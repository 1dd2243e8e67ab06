/*
 * Shows a coupon dialog with an amount, a fixed message and a QR code image loaded from a URL.
 * createView inflates the layout and keeps the five views it needs in fields. setListeners() binds
 * the exit text and the top image to firstListener and secondListener, dismissing when those are
 * null. showCoupon writes into those views, so it must run after createView, and it starts an
 * asynchronous Glide load into the QR image.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator;
import java.text.DecimalFormat;

public class CouponQrDialog extends BaseDialog2<CouponQrDialog> {

    private TextView exitText;
    private TextView moneyText;
    private TextView messageText;
    private ImageView topImage;
    private ImageView qrImage;

    /**
     * Rounds to whole units with no decimals, so 7.6 formats as 8 and 7.4 as 7.
     */
    private DecimalFormat moneyFormat=new DecimalFormat("0");

    public CouponQrDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());
        View inflate = View.inflate(context, R.layout.dialog_coupon_old1, null);
        exitText= (TextView) ViewFinder.find(inflate,R.id.tv_exit);
        moneyText=(TextView) ViewFinder.find(inflate,R.id.coupon_money);
        messageText=(TextView) ViewFinder.find(inflate,R.id.coupon_message);
        topImage=(ImageView) ViewFinder.find(inflate,R.id.show_top_2);
        qrImage=(ImageView) ViewFinder.find(inflate,R.id.img_qrcode);

        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(0x00000000, dpToPx(5)));

        return inflate;
    }

    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;

    @Override

    public void setListeners() {
        exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View v) {
                // When firstListener is set, no automatic dismiss happens; the listener decides
                // whether the dialog closes.
                if (firstListener != null) {
                    firstListener.onClick();
                } else {
                    dismiss();
                }

            }
        });
        topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View v) {
                if (secondListener != null) {
                    secondListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setListeners(DialogClickListener... onBtnClickLs) {
        // Accepts one to three listeners and throws IllegalStateException otherwise. Passing
        // exactly two sets the exit and top handlers in that order.
        if (onBtnClickLs.length < 1||onBtnClickLs.length>3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            thirdListener = onBtnClickLs[0];

        } else if (onBtnClickLs.length == 2) {
            firstListener = onBtnClickLs[0];
            secondListener = onBtnClickLs[1];

        } else if (onBtnClickLs.length == 3) {
            firstListener = onBtnClickLs[0];
            secondListener = onBtnClickLs[1];
            thirdListener = onBtnClickLs[2];
        }
    }


    public void showCoupon(String money,String pic_url,Context context){
        // A value that does not parse as a double, including "", falls into the catch and is shown
        // unformatted after the currency sign.
        try {
            moneyText.setText("￥" + moneyFormat.format(Double.valueOf(money)));
        }catch (Exception e){
            moneyText.setText("￥" + money);
        }
        // The message is fixed and does not depend on money; its font tag colours one phrase.
        messageText.setText(Html.fromHtml("添加微信客服领取<font color='#ffe792'>现金红包</font>（添加成功后的3个工作日内发放）"));

        // Uses the context argument, which hides the inherited context field in this method. Glide
        // loads pic_url in the background and sets the image when done, so the QR code may appear
        // after the dialog is already visible.
        Glide.with(context)
                .load(pic_url)
                .into(qrImage);
    }


}
